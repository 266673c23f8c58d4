package com.fennolor.aimatee.domain.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.HashUtils2;
import unnamed.LazySerializerInit;
import com.fennolor.aimatee.domain.model.UserRole;
import unnamed.bb2;
import unnamed.er0;
import unnamed.f82;
import unnamed.fr0;
import unnamed.k92;
import unnamed.m35;
import unnamed.p35;
import unnamed.ql2;
import unnamed.u81;
import unnamed.vz;
import unnamed.x14;
import unnamed.y81;
import unnamed.yi2;

/**
 * Serializable summary of a role arc. Slug, role and title must be present, and version defaults
 * to 1.
 */
@m35
public final class RoleArcSummary {
    public static final Companion Companion = new Companion();
    // Element serializers created on first use, indexed by element position
    public static final yi2[] $childSerializers;
    public final String slug;
    public final UserRole role;
    public final String title;
    public final int version;

    static {
        LazySerializerInit init = new LazySerializerInit(9);
        // Only role at position 1 needs a looked-up serializer. The others use the String and Int
        // serializers directly, so they stay null.
        $childSerializers = new yi2[]{null, f82.K(ql2.PUBLICATION, init), null, null};
    }

    // Used by the serializer; seen0 has one bit set for each element that was read
    public RoleArcSummary(int seen0, String slug, UserRole role, String title, int version) {
        // Mask 7 requires slug, role and title. Example: seen0 = 13 (binary 1101) gives 13 & 7 =
        // 5, so role is reported missing.
        if (7 != (seen0 & 7)) {
            k92.e0(seen0, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.slug = slug;
        this.role = role;
        this.title = title;
        // Without bit 8, version becomes 1, not the 0 that deserialize holds in its local.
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
        // Hash and equals cover the same four fields. Keep them in step when fields change.
        int result = slug.hashCode() * 31;
        int withTitle = HashUtils2.mixString((role.hashCode() + result) * 31, title, 31);
        return Integer.hashCode(version) + withTitle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoleArcSummary)) {
            return false;
        } else {
            RoleArcSummary summary = (RoleArcSummary) other;
            if (!bb2.B0(this.slug, summary.slug)) {
                // Role is compared with !=, so two summaries match only when they hold the same
                // UserRole instance.
                return false;
            } else if (this.role != summary.role) {
                return false;
            } else if (!bb2.B0(this.title, summary.title)) {
                return false;
            } else {
                return this.version == summary.version;
            }
        }
    }

    @u81
    public static final class $serializer implements GeneratedSerializer<RoleArcSummary> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Names are in index order 0 to 3, which serialize, deserialize and the seen bits
            // depend on.
            x14 generatedDescriptor = new x14("com.fennolor.aimatee.domain.model.RoleArcSummary", INSTANCE, 4);
            generatedDescriptor.k("slug", false);
            generatedDescriptor.k("role", false);
            generatedDescriptor.k("title", false);
            generatedDescriptor.k("version", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            yi2[] childSerializers = RoleArcSummary.$childSerializers;
            KSerializer[] serializers = new KSerializer[4];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = (KSerializer) childSerializers[1].getValue();
            serializers[2] = stringSerializer;
            serializers[3] = IntSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final void serialize(Encoder encoder, RoleArcSummary value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            fr0 output = encoder.beginStructure(descriptor);
            yi2[] childSerializers = RoleArcSummary.$childSerializers;
            String slug = value.slug;
            int version = value.version;
            output.r(descriptor, 0, slug);
            output.s(descriptor, 1, (p35) childSerializers[1].getValue(), value.role);
            output.r(descriptor, 2, value.title);
            // Version is written only when it is not 1 or output.D returns true, since a reader
            // treats the missing element as 1. Example: version 1 is omitted and version 2 is
            // written.
            if (output.D(descriptor) || version != 1) {
                output.m(3, version, descriptor);
            }

            output.b(descriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final RoleArcSummary deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            er0 input = decoder.beginStructure(descriptor);
            yi2[] childSerializers = RoleArcSummary.$childSerializers;
            boolean reading = true;
            int seen = 0;
            // Version starts at 0 here, but the constructor replaces it with 1 unless bit 8 was
            // set.
            int version = 0;
            String slug = null;
            UserRole role = null;
            String title = null;

            while (reading) {
                int index = input.w(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        slug = input.t(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        role = (UserRole) input.i(descriptor, 1, (y81) childSerializers[1].getValue(), role);
                        seen |= 2;
                        break;
                    case 2:
                        title = input.t(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        version = input.m(descriptor, 3);
                        seen |= 8;
                        break;
                    default:
                        vz.e(index);
                        return null;
                }
            }

            input.b(descriptor);
            return new RoleArcSummary(seen, slug, role, title, version);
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
