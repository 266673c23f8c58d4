/*
 * Immutable serializable model with a hand-shaped kotlinx.serialization serializer. deserialize
 * reads elements in any order and builds a bitmask of the fields it saw, using bit 1 << index. It
 * passes that mask to the constructor, which rejects data missing slug, role or title and fills in
 * version 1 and an empty chapters list when those are absent. serialize leaves out version and
 * chapters when they hold those defaults, unless the encoder asks for defaults. The serializers
 * array, the descriptor element order and the mask bits must all use the same indexes.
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

import unnamed.UserRole;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * A role's arc: its slug, role, title, version and chapters.
 */
@Serializable
public final class RoleArc {
    /**
     * Entry point used to get this class's serializer.
     */
    public static final Companion Companion = new Companion();
    public final String slug;
    public final UserRole role;
    public final String title;
    public final int version;
    public final List chapters;

    /**
     * Indexed by element position. Only the role (1) and chapters (4) slots hold serializers, and
     * the plain string and int elements leave theirs null.
     */
    public static final Lazy[] serializers;

    static {
        // PUBLICATION mode may build a serializer more than once when threads race, but only one
        // built value is published and used.
        serializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> UserRole.Companion.serializer()), null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(RoleArcChapter.$serializer.INSTANCE))};
    }

    /**
     * seen is the presence mask from deserialize. Bit 1 is slug, 2 is role, 4 is title, 8 is
     * version and 16 is chapters.
     */
    public RoleArc(int seen, String slug, UserRole role, String title, int version, List chapters) {
        // The three required bits must all be set. For example, seen = 5 has slug and title but no
        // role, so it throws MissingFieldException naming the missing field.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // Never reached, because the helper always throws.
            throw null;
        }
        this.slug = slug;
        this.role = role;
        this.title = title;
        // Without bit 8, the decoded 0 placeholder is ignored and version becomes 1. With seen =
        // 31, the decoded values are kept as they are.
        if ((seen & 8) == 0) {
            this.version = 1;
        } else {
            this.version = version;
        }
        // A missing chapters list becomes an empty list rather than null.
        if ((seen & 16) == 0) {
            this.chapters = CollectionsKt.emptyList();
        } else {
            this.chapters = chapters;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoleArc)) return false;
        RoleArc arc = (RoleArc) other;
        if (!Intrinsics.areEqual(this.slug, arc.slug)) return false;
        // role is compared by reference, so two arcs are equal only if they share the same role
        // instance.
        if (this.role != arc.role) return false;
        if (!Intrinsics.areEqual(this.title, arc.title)) return false;
        if (this.version != arc.version) return false;
        if (!Intrinsics.areEqual(this.chapters, arc.chapters)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same five fields as equals with factor 31, so equal arcs always get equal
        // hashes.
        int result = Objects.hashCode(this.slug);
        result = result * 31 + Objects.hashCode(this.role);
        result = result * 31 + Objects.hashCode(this.title);
        result = result * 31 + Integer.hashCode(this.version);
        result = result * 31 + Objects.hashCode(this.chapters);
        return result;
    }

    @Override
    public final String toString() {
        return "RoleArc(slug=" + this.slug + ", role=" + this.role + ", title=" + this.title + ", version=" + this.version + ", chapters=" + this.chapters + ")";
    }

    public static final class $serializer implements GeneratedSerializer<RoleArc> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order here sets the indexes used by serializers, the deserialize switch and
            // the constructor's mask bits. Reordering these lines would break all three.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.domain.model.RoleArc", INSTANCE, 5);
            generatedDescriptor.addElement("slug", false);
            generatedDescriptor.addElement("role", false);
            generatedDescriptor.addElement("title", false);
            // Only version and chapters are marked optional, and they match the defaults the
            // constructor applies.
            generatedDescriptor.addElement("version", true);
            generatedDescriptor.addElement("chapters", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Returns the child serializers in element order. Slots 1 and 4 come from the lazy
            // array.
            final Lazy[] kSerializerArr2 = RoleArc.serializers;
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) kSerializerArr2[1].getValue(), StringSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) kSerializerArr2[4].getValue()};
        }

        @Override
        public final RoleArc deserialize(Decoder decoder) {
            // Keeps reading element indexes until the decoder reports the end, then hands the
            // collected values and mask to the constructor for validation and defaults.
            final SerialDescriptor serialDescriptor2 = $serializer.descriptor;
            final CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor2);
            final Lazy[] kSerializerArr2 = RoleArc.serializers;
            String str = null;
            boolean z = true;
            int i = 0;
            int i2 = 0;
            UserRole farkleRole = null;
            String str2 = null;
            List list = null;
            while (z) {
                int i3 = compositeDecoder.decodeElementIndex(serialDescriptor2);
                switch (i3) {
                    case 0:
                        str = compositeDecoder.decodeStringElement(serialDescriptor2, 0);
                        i |= 1;
                        break;
                    case 1:
                        // The previous value is passed in, so a repeated element is decoded with
                        // the earlier result available.
                        farkleRole = (UserRole) compositeDecoder.decodeSerializableElement(serialDescriptor2, 1, (DeserializationStrategy) kSerializerArr2[1].getValue(), farkleRole);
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
            // Missing-field checks and defaults happen in the constructor, not in this loop.
            return new RoleArc(i, str, farkleRole, str2, i2, list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, RoleArc value) {
            final SerialDescriptor serialDescriptor2 = $serializer.descriptor;
            final CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor2);
            final Lazy[] kSerializerArr2 = RoleArc.serializers;
            compositeEncoder.encodeStringElement(serialDescriptor2, 0, value.slug);
            compositeEncoder.encodeSerializableElement(serialDescriptor2, 1, (SerializationStrategy) kSerializerArr2[1].getValue(), value.role);
            compositeEncoder.encodeStringElement(serialDescriptor2, 2, value.title);
            // version is written only when it is not 1 or when the encoder wants defaults encoded,
            // so the usual default of 1 is left out of the output.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor2, 3) || value.version != 1) {
                compositeEncoder.encodeIntElement(serialDescriptor2, 3, value.version);
            }
            // chapters are left out when they equal an empty list, which matches the constructor's
            // default on the way back in.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor2, 4) || !Intrinsics.areEqual(value.chapters, CollectionsKt.emptyList())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor2, 4, (SerializationStrategy) kSerializerArr2[4].getValue(), value.chapters);
            }
            compositeEncoder.endStructure(serialDescriptor2);
        }

        /**
         * The interface default applies because RoleArc has no type parameters.
         */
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
