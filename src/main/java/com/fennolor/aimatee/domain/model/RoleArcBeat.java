/*
 * Immutable serializable model for one beat, with a hand-shaped kotlinx.serialization serializer.
 * deserialize records which elements it saw in a bitmask, using bit 1 << index, and passes it to
 * the constructor. The constructor requires id and sequence and defaults the other fields:
 * beat_kind and title to null, missions to an empty list. serialize writes the optional fields
 * only when they differ from those defaults, unless the encoder asks for defaults. The
 * descriptor's element order fixes the indexes used by the serializers array, the decode switch
 * and the mask bits.
 */
package com.fennolor.aimatee.domain.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * One ordered learning beat in a role arc.
 */
@Serializable
public final class RoleArcBeat {
    /**
     * Entry point used to get this class's serializer.
     */
    public static final Companion Companion = new Companion();
    public final String id;
    public final int sequence;
    /**
     * Serialized under the name beat_kind, not beatKind.
     */
    public final String beatKind;
    public final String title;
    public final List missions;

    /**
     * Only slot 4 (missions) holds a serializer. The string and int elements use their built-in
     * serializers directly.
     */
    public static final Lazy[] serializers;

    static {
        // PUBLICATION mode may build the list serializer more than once under a race, but one
        // value is published.
        serializers = new Lazy[]{null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(RoleArcMission.$serializer.INSTANCE))};
    }

    /**
     * The parameter order is seen, sequence, id, unlike the element order id then sequence, so
     * callers must pass sequence before id.
     */
    public RoleArcBeat(int seen, int sequence, String id, String beatKind, String title, List missions) {
        // Bits 1 (id) and 2 (sequence) are required. For example, seen = 1 means no sequence, so
        // it throws MissingFieldException.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Never reached, because the helper always throws.
            throw null;
        }
        this.id = id;
        this.sequence = sequence;
        // With seen = 3, beatKind and title end up null and missions empty. An explicit null in
        // the input also gives null, so the two cases cannot be told apart afterwards.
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
        // A missing missions list becomes an empty list rather than null.
        if ((seen & 16) == 0) {
            this.missions = CollectionsKt.emptyList();
        } else {
            this.missions = missions;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoleArcBeat)) return false;
        RoleArcBeat beat = (RoleArcBeat) other;
        if (!Intrinsics.areEqual(this.id, beat.id)) return false;
        if (this.sequence != beat.sequence) return false;
        if (!Intrinsics.areEqual(this.beatKind, beat.beatKind)) return false;
        if (!Intrinsics.areEqual(this.title, beat.title)) return false;
        if (!Intrinsics.areEqual(this.missions, beat.missions)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same five fields as equals with factor 31, so equal beats hash equally.
        int result = Objects.hashCode(this.id);
        result = result * 31 + Integer.hashCode(this.sequence);
        result = result * 31 + Objects.hashCode(this.beatKind);
        result = result * 31 + Objects.hashCode(this.title);
        result = result * 31 + Objects.hashCode(this.missions);
        return result;
    }

    @Override
    public final String toString() {
        return "RoleArcBeat(id=" + this.id + ", sequence=" + this.sequence + ", beatKind=" + this.beatKind + ", title=" + this.title + ", missions=" + this.missions + ")";
    }

    public static final class $serializer implements GeneratedSerializer<RoleArcBeat> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order here sets the indexes used by the serializers array, the decode switch
            // and the constructor's mask bits.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.domain.model.RoleArcBeat", INSTANCE, 5);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("sequence", false);
            // The three optional elements match the defaults the constructor fills in.
            generatedDescriptor.addElement("beat_kind", true);
            generatedDescriptor.addElement("title", true);
            generatedDescriptor.addElement("missions", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            final Lazy[] kSerializerArr2 = RoleArcBeat.serializers;
            // beat_kind and title use nullable string serializers, so an explicit null decodes
            // without error.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) kSerializerArr2[4].getValue()};
        }

        /**
         * Decodes elements in any order until the end signal, then leaves validation and defaults
         * to the constructor.
         */
        @Override
        public final RoleArcBeat deserialize(Decoder decoder) {
            final SerialDescriptor serialDescriptor2 = $serializer.descriptor;
            final CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor2);
            final Lazy[] kSerializerArr2 = RoleArcBeat.serializers;
            List list = null;
            String str = null;
            String str2 = null;
            String str3 = null;
            boolean z = true;
            int i = 0;
            int i2 = 0;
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
                        // Nullable decoding accepts a JSON null here, and bit 4 is still set,
                        // marking the field as seen.
                        str2 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor2, 2, StringSerializer.INSTANCE, str2);
                        i |= 4;
                        break;
                    case 3:
                        str3 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor2, 3, StringSerializer.INSTANCE, str3);
                        i |= 8;
                        break;
                    case 4:
                        list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor2, 4, (DeserializationStrategy) kSerializerArr2[4].getValue(), list);
                        i |= 16;
                        break;
                    // -1 is the decoder's end-of-structure signal and the only way to leave the
                    // loop.
                    case -1:
                        z = false;
                        break;
                    // Any index outside 0..4 stops decoding with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(i3);
                }
            }
            compositeDecoder.endStructure(serialDescriptor2);
            // i2 is the decoded sequence and str is the id, in the constructor's parameter order.
            return new RoleArcBeat(i, i2, str, str2, str3, list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, RoleArcBeat value) {
            final SerialDescriptor serialDescriptor2 = $serializer.descriptor;
            final CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor2);
            final Lazy[] kSerializerArr2 = RoleArcBeat.serializers;
            compositeEncoder.encodeStringElement(serialDescriptor2, 0, value.id);
            compositeEncoder.encodeIntElement(serialDescriptor2, 1, value.sequence);
            // A null beatKind is omitted unless the encoder wants defaults, and omitting it
            // decodes back to null.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor2, 2) || value.beatKind != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor2, 2, StringSerializer.INSTANCE, value.beatKind);
            }
            // title follows the same rule as beatKind: it is left out when null.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor2, 3) || value.title != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor2, 3, StringSerializer.INSTANCE, value.title);
            }
            // missions are left out when they equal an empty list, which matches the constructor's
            // default.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor2, 4) || !Intrinsics.areEqual(value.missions, CollectionsKt.emptyList())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor2, 4, (SerializationStrategy) kSerializerArr2[4].getValue(), value.missions);
            }
            compositeEncoder.endStructure(serialDescriptor2);
        }

        /**
         * The interface default applies because RoleArcBeat has no type parameters.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    /**
     * Returns the single shared serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
