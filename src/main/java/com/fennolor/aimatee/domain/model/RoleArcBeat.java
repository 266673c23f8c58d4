package com.fennolor.aimatee.domain.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.BuilderUtils;
import unnamed.Category;
import unnamed.ComposerSetters;
import unnamed.CoroutineErrors;
import unnamed.DecodingStrategy;
import unnamed.Definitions;
import unnamed.EmptyItems;
import unnamed.Equality;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializerMarker;
import unnamed.HashUtils;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.MeetingRoomComposables;
import unnamed.Serializable2;
import unnamed.SerializationSaver;
import unnamed.SerializerSupplier;
import unnamed.StructureDecoder;
import unnamed.StructureEncoder;

/**
 * One ordered learning beat in a role arc.
 */
@Serializable2
public final class RoleArcBeat {
    public static final Companion Companion = new Companion();
    public final String id;
    public final int sequence;
    public final String beatKind;
    public final String title;
    public final List missions;

    public static final LazyValue[] serializers;

    static {
        // Only missions (index 4) needs a lazily created serializer.
        serializers = new LazyValue[]{null, null, null, null, LazyFactory.create(Category.PUBLICATION, new SerializerSupplier(7))};
    }

    /**
     * Note the parameter order: sequence comes before id here, unlike the element order.
     * deserialize passes its arguments in this order.
     */
    public RoleArcBeat(int seen, int sequence, String id, String beatKind, String title, List missions) {
        // id and sequence are required (bits 1 and 2). For example, seen = 3 yields a beat with
        // null beatKind, null title and empty missions.
        if (3 != (seen & 3)) {
            ComposerSetters.throwMissingFields(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.sequence = sequence;
        if ((seen & 4) == 0) {
            this.beatKind = null;
        } else {
            this.beatKind = beatKind;
        }
        if ((seen & 8) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seen & 16) == 0) {
            this.missions = EmptyItems.INSTANCE;
        } else {
            this.missions = missions;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoleArcBeat)) return false;
        RoleArcBeat beat = (RoleArcBeat) other;
        if (!Equality.areEqual(this.id, beat.id)) return false;
        if (this.sequence != beat.sequence) return false;
        if (!Equality.areEqual(this.beatKind, beat.beatKind)) return false;
        if (!Equality.areEqual(this.title, beat.title)) return false;
        if (!Equality.areEqual(this.missions, beat.missions)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int h = this.id.hashCode() * 31;
        int d = HashUtils.hashInt(this.sequence, h, 31);
        // A null beatKind or title contributes 0 to the hash.
        int hashCode = (d + (this.beatKind == null ? 0 : this.beatKind.hashCode())) * 31;
        return this.missions.hashCode() + ((hashCode + (this.title != null ? this.title.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder b = Definitions.startBuilder(this.sequence, "RoleArcBeat(id=", this.id, ", sequence=", ", beatKind=");
        BuilderUtils.appendStrings(b, this.beatKind, ", title=", this.title, ", missions=");
        return b.append(this.missions).append(")").toString();
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<RoleArcBeat> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.domain.model.RoleArcBeat", INSTANCE, 5);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("sequence", false);
            // The wire name is beat_kind even though the field is named beatKind.
            generatedDescriptor.addElement("beat_kind", true);
            generatedDescriptor.addElement("title", true);
            generatedDescriptor.addElement("missions", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            final LazyValue[] kSerializerArr2 = RoleArcBeat.serializers;
            // beat_kind and title use nullable serializers, so an explicit null decodes without
            // error.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, MeetingRoomComposables.nullable(StringSerializer.INSTANCE), MeetingRoomComposables.nullable(StringSerializer.INSTANCE), (KSerializer) kSerializerArr2[4].getValue()};
        }

        @Override
        public final RoleArcBeat deserialize(Decoder decoder) {
            final SerialDescriptor serialDescriptor2 = $serializer.descriptor;
            final StructureDecoder compositeDecoder = decoder.beginStructure(serialDescriptor2);
            final LazyValue[] kSerializerArr2 = RoleArcBeat.serializers;
            List list = null;
            String str = null;
            String str2 = null;
            String str3 = null;
            boolean z = true;
            int i = 0;
            int i2 = 0;
            // Elements may arrive in any order, and each decoded element sets its bit. Decoding
            // ends at -1, and an unknown index throws.
            while (z) {
                int i3 = compositeDecoder.decodeElementIndex(serialDescriptor2);
                switch (i3) {
                    case 0:
                        i |= 1;
                        str = compositeDecoder.decodeStringElement(serialDescriptor2, 0);
                        break;
                    case 1:
                        i2 = compositeDecoder.decodeIntElement(serialDescriptor2, 1);
                        i |= 2;
                        break;
                    case 2:
                        str2 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor2, 2, StringSerializer.INSTANCE, str2);
                        i |= 4;
                        break;
                    case 3:
                        str3 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor2, 3, StringSerializer.INSTANCE, str3);
                        i |= 8;
                        break;
                    case 4:
                        list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor2, 4, (DecodingStrategy) kSerializerArr2[4].getValue(), list);
                        i |= 16;
                        break;
                    case -1:
                        z = false;
                        break;
                    default:
                        CoroutineErrors.throwUnknownField(i3);
                        return null;
                }
            }
            compositeDecoder.endStructure(serialDescriptor2);
            // Arguments are passed as (seen, sequence, id, ...) to match the constructor.
            return new RoleArcBeat(i, i2, str, str2, str3, list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, RoleArcBeat value) {
            final SerialDescriptor serialDescriptor2 = $serializer.descriptor;
            final StructureEncoder compositeEncoder = encoder.beginStructure(serialDescriptor2);
            final LazyValue[] kSerializerArr2 = RoleArcBeat.serializers;
            compositeEncoder.encodeStringElement(serialDescriptor2, 0, value.id);
            compositeEncoder.encodeIntElement(1, value.sequence, serialDescriptor2);
            // A null beatKind or title is left out unless the encoder is set to encode defaults. A
            // missing field decodes back to null, so the value survives a round trip.
            if (compositeEncoder.shouldEncodeDefaults(serialDescriptor2) || value.beatKind != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor2, 2, StringSerializer.INSTANCE, value.beatKind);
            }
            if (compositeEncoder.shouldEncodeDefaults(serialDescriptor2) || value.title != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor2, 3, StringSerializer.INSTANCE, value.title);
            }
            // An empty missions list is omitted and decodes back as an empty list.
            if (compositeEncoder.shouldEncodeDefaults(serialDescriptor2) || !Equality.areEqual(value.missions, EmptyItems.INSTANCE)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor2, 4, (SerializationSaver) kSerializerArr2[4].getValue(), value.missions);
            }
            compositeEncoder.endStructure(serialDescriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
