package com.fennolor.aimatee.domain.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.Category;
import unnamed.ComposerSetters;
import unnamed.CoroutineErrors;
import unnamed.DecodingStrategy;
import unnamed.EmptyItems;
import unnamed.Equality;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializerMarker;
import unnamed.HashUtils;
import unnamed.HashUtils2;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.Serializable2;
import unnamed.SerializationSaver;
import unnamed.SerializerSupplier;
import unnamed.StructureDecoder;
import unnamed.StructureEncoder;
import unnamed.UserRole;

/**
 * A role's arc: its slug, role, title, version and chapters.
 */
@Serializable2
public final class RoleArc {
    public static final Companion Companion = new Companion();
    public final String slug;
    public final UserRole role;
    public final String title;
    public final int version;
    public final List chapters;

    /**
     * Indexed by element position. Only role (1) and chapters (4) need lazily created serializers,
     * so the other slots are null.
     */
    public static final LazyValue[] serializers;

    static {
        serializers = new LazyValue[]{null, LazyFactory.create(Category.PUBLICATION, new SerializerSupplier(5)), null, null, LazyFactory.create(Category.PUBLICATION, new SerializerSupplier(6))};
    }

    /**
     * Each bit in seen marks one element that was decoded, in descriptor order: slug 1, role 2,
     * title 4, version 8, chapters 16.
     */
    public RoleArc(int seen, String slug, UserRole role, String title, int version, List chapters) {
        // slug, role and title are required. For example, seen = 7 passes, while seen = 5 (no
        // role) throws the missing-fields error.
        if (7 != (seen & 7)) {
            ComposerSetters.throwMissingFields(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.slug = slug;
        this.role = role;
        this.title = title;
        // An absent version defaults to 1 and absent chapters to an empty list. These defaults
        // must match the ones serialize checks before omitting a field.
        if ((seen & 8) == 0) {
            this.version = 1;
        } else {
            this.version = version;
        }
        if ((seen & 16) == 0) {
            this.chapters = EmptyItems.INSTANCE;
        } else {
            this.chapters = chapters;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoleArc)) return false;
        RoleArc arc = (RoleArc) other;
        if (!Equality.areEqual(this.slug, arc.slug)) return false;
        if (this.role != arc.role) return false;
        if (!Equality.areEqual(this.title, arc.title)) return false;
        if (this.version != arc.version) return false;
        if (!Equality.areEqual(this.chapters, arc.chapters)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same fields that equals compares, with multiplier 31, so equal arcs hash
        // equally.
        int h = this.slug.hashCode() * 31;
        int f = HashUtils2.hashString((this.role.hashCode() + h) * 31, this.title, 31);
        return this.chapters.hashCode() + HashUtils.hashInt(this.version, f, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RoleArc(slug=");
        sb.append(this.slug);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(", title=");
        int i = this.version;
        HashUtils2.appendFields(sb, this.title, ", version=", i, ", chapters=");
        return sb.append(this.chapters).append(")").toString();
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<RoleArc> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order of addElement calls fixes each element's index. The serializers array, the
            // seen bits and both switch statements rely on those indexes.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.domain.model.RoleArc", INSTANCE, 5);
            generatedDescriptor.addElement("slug", false);
            generatedDescriptor.addElement("role", false);
            generatedDescriptor.addElement("title", false);
            // true marks version and chapters as optional on the wire.
            generatedDescriptor.addElement("version", true);
            generatedDescriptor.addElement("chapters", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            final LazyValue[] kSerializerArr2 = RoleArc.serializers;
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) kSerializerArr2[1].getValue(), StringSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) kSerializerArr2[4].getValue()};
        }

        @Override
        public final RoleArc deserialize(Decoder decoder) {
            final SerialDescriptor serialDescriptor2 = $serializer.descriptor;
            final StructureDecoder compositeDecoder = decoder.beginStructure(serialDescriptor2);
            final LazyValue[] kSerializerArr2 = RoleArc.serializers;
            String str = null;
            boolean z = true;
            int i = 0;
            int i2 = 0;
            UserRole farkleRole = null;
            String str2 = null;
            List list = null;
            // Elements may arrive in any order. Each one sets its bit in i, and -1 ends the loop.
            // An unknown index throws.
            while (z) {
                int i3 = compositeDecoder.decodeElementIndex(serialDescriptor2);
                switch (i3) {
                    case 0:
                        str = compositeDecoder.decodeStringElement(serialDescriptor2, 0);
                        i |= 1;
                        break;
                    case 1:
                        // The value decoded so far is passed in, so a repeated element is decoded
                        // against it.
                        farkleRole = (UserRole) compositeDecoder.decodeSerializableElement(serialDescriptor2, 1, (DecodingStrategy) kSerializerArr2[1].getValue(), farkleRole);
                        i |= 2;
                        break;
                    case 2:
                        str2 = compositeDecoder.decodeStringElement(serialDescriptor2, 2);
                        i |= 4;
                        break;
                    case 3:
                        i2 = compositeDecoder.decodeIntElement(serialDescriptor2, 3);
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
            // The constructor checks the required bits and fills in defaults for the optional
            // ones.
            return new RoleArc(i, str, farkleRole, str2, i2, list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, RoleArc value) {
            final SerialDescriptor serialDescriptor2 = $serializer.descriptor;
            final StructureEncoder compositeEncoder = encoder.beginStructure(serialDescriptor2);
            final LazyValue[] kSerializerArr2 = RoleArc.serializers;
            compositeEncoder.encodeStringElement(serialDescriptor2, 0, value.slug);
            compositeEncoder.encodeSerializableElement(serialDescriptor2, 1, (SerializationSaver) kSerializerArr2[1].getValue(), value.role);
            compositeEncoder.encodeStringElement(serialDescriptor2, 2, value.title);
            // version is written only when it differs from 1, unless the encoder is set to encode
            // defaults. On decode an absent version becomes 1 again.
            if (compositeEncoder.shouldEncodeDefaults(serialDescriptor2) || value.version != 1) {
                compositeEncoder.encodeIntElement(3, value.version, serialDescriptor2);
            }
            // An empty chapters list is omitted in the same way and decodes back to an empty list.
            if (compositeEncoder.shouldEncodeDefaults(serialDescriptor2) || !Equality.areEqual(value.chapters, EmptyItems.INSTANCE)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor2, 4, (SerializationSaver) kSerializerArr2[4].getValue(), value.chapters);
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
