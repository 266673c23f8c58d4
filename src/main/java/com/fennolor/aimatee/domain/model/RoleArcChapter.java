package com.fennolor.aimatee.domain.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.Definitions;
import unnamed.HashUtils;
import unnamed.HashUtils2;
import unnamed.LazySerializerInit;
import unnamed.bb2;
import unnamed.eg1;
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
 * Serializable chapter of a role arc. Id, sequence and title must be present in the input. Beats
 * falls back to eg1.n when it is absent.
 */
@m35
public final class RoleArcChapter {
    public static final Companion Companion = new Companion();
    // Element serializers created on first use, indexed by element position
    public static final yi2[] $childSerializers;
    public final String chapterId;
    public final int sequence;
    public final String title;
    public final List beats;

    static {
        LazySerializerInit init = new LazySerializerInit(8);
        // Only position 3 (beats) needs a looked-up serializer. Positions 0 to 2 use the fixed
        // String and Int serializers in childSerializers(), so they stay null.
        $childSerializers = new yi2[]{null, null, null, f82.K(ql2.PUBLICATION, init)};
    }

    // Used by the serializer; seen0 has one bit set for each element that was read
    public RoleArcChapter(int seen0, String chapterId, int sequence, String title, List beats) {
        // Mask 7 requires the bits for id, sequence and title. Example: seen0 = 11 (binary 1011)
        // gives 11 & 7 = 3, so title is reported missing.
        if (7 != (seen0 & 7)) {
            k92.e0(seen0, 7, $serializer.INSTANCE.getDescriptor());
            // If k92.e0 returns, throw null still stops construction with a NullPointerException.
            throw null;
        }
        this.chapterId = chapterId;
        this.sequence = sequence;
        this.title = title;
        // Bit 8 marks beats as read. Without it, the null local from deserialize is discarded and
        // eg1.n is stored instead.
        if ((seen0 & 8) == 0) {
            this.beats = eg1.n;
            return;
        }
        this.beats = beats;
    }

    @Override
    public final String toString() {
        return Definitions.builderWithInt(sequence, "RoleArcChapter(id=", chapterId, ", sequence=", ", title=")
                .append(title).append(", beats=").append(beats).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Covers the same four fields as equals. A field added to one must be added to the other,
        // or equal chapters may hash differently.
        int result = chapterId.hashCode() * 31;
        int withTitle = HashUtils2.mixString(HashUtils.mixInt(sequence, result, 31), title, 31);
        return beats.hashCode() + withTitle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoleArcChapter)) {
            return false;
        } else {
            RoleArcChapter chapter = (RoleArcChapter) other;
            if (!bb2.B0(this.chapterId, chapter.chapterId)) {
                return false;
            } else if (this.sequence != chapter.sequence) {
                return false;
            } else if (!bb2.B0(this.title, chapter.title)) {
                return false;
            } else {
                return bb2.B0(this.beats, chapter.beats);
            }
        }
    }

    @u81
    public static final class $serializer implements GeneratedSerializer<RoleArcChapter> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Names are listed in index order 0 to 3, and serialize, deserialize and the seen bits
            // rely on that order. "id" is the wire name of chapterId, so renaming the field alone
            // does not change the format.
            x14 generatedDescriptor = new x14("com.fennolor.aimatee.domain.model.RoleArcChapter", INSTANCE, 4);
            generatedDescriptor.k("id", false);
            generatedDescriptor.k("sequence", false);
            generatedDescriptor.k("title", false);
            generatedDescriptor.k("beats", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final void serialize(Encoder encoder, RoleArcChapter value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            fr0 output = encoder.beginStructure(descriptor);
            yi2[] childSerializers = RoleArcChapter.$childSerializers;
            String chapterId = value.chapterId;
            List beats = value.beats;
            output.r(descriptor, 0, chapterId);
            output.m(1, value.sequence, descriptor);
            output.r(descriptor, 2, value.title);
            // Beats is written only when it differs from eg1.n or output.D returns true. A reader
            // falls back to eg1.n, so skipping it loses nothing on a round trip.
            if (output.D(descriptor) || !bb2.B0(beats, eg1.n)) {
                output.s(descriptor, 3, (p35) childSerializers[3].getValue(), beats);
            }

            output.b(descriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            yi2[] childSerializers = RoleArcChapter.$childSerializers;
            KSerializer[] serializers = new KSerializer[4];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = IntSerializer.INSTANCE;
            serializers[2] = stringSerializer;
            serializers[3] = (KSerializer) childSerializers[3].getValue();
            return serializers;
        }

        @Override
        public final RoleArcChapter deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            er0 input = decoder.beginStructure(descriptor);
            yi2[] childSerializers = RoleArcChapter.$childSerializers;
            // Elements may arrive in any order. Each case sets its own bit so the constructor can
            // tell which ones were read.
            boolean reading = true;
            int seen = 0;
            int sequence = 0;
            String chapterId = null;
            String title = null;
            List beats = null;

            while (reading) {
                int index = input.w(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        chapterId = input.t(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        sequence = input.m(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        title = input.t(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        beats = (List) input.i(descriptor, 3, (y81) childSerializers[3].getValue(), beats);
                        seen |= 8;
                        break;
                    default:
                        // Indices outside -1 to 3 are not elements of this descriptor and go to
                        // vz.e.
                        vz.e(index);
                        return null;
                }
            }

            input.b(descriptor);
            // Required elements and defaults are enforced by the constructor, not by this loop.
            return new RoleArcChapter(seen, chapterId, sequence, title, beats);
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
