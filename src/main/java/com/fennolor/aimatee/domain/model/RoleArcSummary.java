/*
 * Holds a short summary of a role arc: a slug, a UserRole, a title and a version number. It
 * converts to and from any kotlinx.serialization format. The role is written and read through
 * UserRole's own serializer, which is fetched once, on demand, into $childSerializers and reused
 * by every path. The version defaults to 1: it is written only when it differs from 1 (or when the
 * encoder asks for defaults), and the mask-taking constructor restores 1 when it is absent. The
 * constructor throws if slug, role or title was not read.
 */
package com.fennolor.aimatee.domain.model;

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
import kotlin.jvm.functions.Function0;

@Serializable
public final class RoleArcSummary {
    /**
     * Gives callers this class's serializer through the companion rather than the nested
     * $serializer type.
     */
    public static final Companion Companion = new Companion();
    // Element serializers created on first use, indexed by element position
    public static final Lazy[] $childSerializers;
    public final String slug;
    /**
     * Never left unset by the serializer path, since a missing "role" key fails the required-bit
     * check.
     */
    public final UserRole role;
    public final String title;
    /**
     * Defaults to 1, not 0, when the input has no "version" key.
     */
    public final int version;

    static {
        // Defers to UserRole's companion serializer, so role encoding follows whatever that
        // serializer defines.
        Function0 init = () -> UserRole.Companion.serializer();
        // Only slot 1 is filled, because the other three elements use fixed string and int
        // serializers.
        $childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, init), null, null};
    }

    // Used by the serializer; seen0 has one bit set for each element that was read
    public RoleArcSummary(int seen0, String slug, UserRole role, String title, int version) {
        // Bits 1, 2 and 4 are slug, role and title. For example, seen0 = 13 (binary 1101, role
        // missing) gives 13 & 7 = 5, so it throws.
        if (7 != (seen0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.slug = slug;
        this.role = role;
        this.title = title;
        // Bit 8 is version; when it is clear, the version argument (0 from deserialize) is ignored
        // in favour of 1.
        if ((seen0 & 8) == 0) {
            this.version = 1;
            return;
        }
        this.version = version;
    }

    @Override
    public final String toString() {
        return "RoleArcSummary(slug=" + this.slug + ", role=" + this.role + ", title=" + this.title + ", version=" + this.version + ")";
    }

    @Override
    public final int hashCode() {
        // Combines fields in declaration order with multiplier 31; a null role hashes to 0.
        int result = Objects.hashCode(this.slug);
        result = result * 31 + Objects.hashCode(this.role);
        result = result * 31 + Objects.hashCode(this.title);
        result = result * 31 + Integer.hashCode(this.version);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoleArcSummary)) {
            return false;
        } else {
            RoleArcSummary summary = (RoleArcSummary) other;
            if (!Intrinsics.areEqual(this.slug, summary.slug)) {
                return false;
            } else if (this.role != summary.role) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, summary.title)) {
                return false;
            } else {
                return this.version == summary.version;
            }
        }
    }

    public static final class $serializer implements GeneratedSerializer<RoleArcSummary> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Four elements; only version carries the optional flag.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.domain.model.RoleArcSummary", INSTANCE, 4);
            generatedDescriptor.addElement("slug", false);
            generatedDescriptor.addElement("role", false);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("version", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] childSerializers = RoleArcSummary.$childSerializers;
            KSerializer[] serializers = new KSerializer[4];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            // Forces the lazy role serializer so callers that inspect element serializers get a
            // real one.
            serializers[1] = (KSerializer) childSerializers[1].getValue();
            serializers[2] = stringSerializer;
            serializers[3] = IntSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final void serialize(Encoder encoder, RoleArcSummary value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] childSerializers = RoleArcSummary.$childSerializers;
            String slug = value.slug;
            int version = value.version;
            output.encodeStringElement(descriptor, 0, slug);
            // Uses the shared lazy role serializer instead of asking UserRole's companion on every
            // write.
            output.encodeSerializableElement(descriptor, 1, (SerializationStrategy) childSerializers[1].getValue(), value.role);
            output.encodeStringElement(descriptor, 2, value.title);
            // For example, version 3 is written and version 1 is skipped; reading skipped output
            // restores 1, so both round-trip.
            if (output.shouldEncodeElementDefault(descriptor, 3) || version != 1) {
                output.encodeIntElement(descriptor, 3, version);
            }

            output.endStructure(descriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final RoleArcSummary deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = RoleArcSummary.$childSerializers;
            boolean reading = true;
            int seen = 0;
            // Placeholder 0 never ends up in the object when version is absent, because the
            // constructor substitutes 1.
            int version = 0;
            String slug = null;
            UserRole role = null;
            String title = null;

            while (reading) {
                // -1 ends reading; other values index the descriptor elements in whatever order
                // the input holds them.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        slug = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // Passes the role read so far as the previous value; a repeated role key
                        // is read again with its bit kept set.
                        role = (UserRole) input.decodeSerializableElement(descriptor, 1, (DeserializationStrategy) childSerializers[1].getValue(), role);
                        seen |= 2;
                        break;
                    case 2:
                        title = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        version = input.decodeIntElement(descriptor, 3);
                        seen |= 8;
                        break;
                    default:
                        // The decoder reported an index outside the four declared elements.
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // Missing required elements are reported by this constructor, after the decoder has
            // closed the structure.
            return new RoleArcSummary(seen, slug, role, title, version);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so the interface default applies.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
