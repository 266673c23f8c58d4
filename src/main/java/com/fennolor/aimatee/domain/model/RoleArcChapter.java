/*
 * Holds one chapter of a role arc (an id, a sequence number, a title and a list of beats) and
 * converts it to and from any kotlinx.serialization format. The nested serializer writes the
 * elements in a fixed order and leaves out beats when it is an empty list, unless the encoder asks
 * for defaults. Reading loops over the element indices the decoder reports and records each one as
 * a bit in a mask. That mask goes to the mask-taking constructor, which rejects a chapter missing
 * id, sequence or title and fills in an absent beats with an empty list. The list serializer is
 * built once, on demand, and is shared by the write, read and childSerializers paths through
 * $childSerializers.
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
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

@Serializable
public final class RoleArcChapter {
    /**
     * Entry point for callers that need this class's serializer without naming the nested
     * $serializer type.
     */
    public static final Companion Companion = new Companion();
    // Element serializers created on first use, indexed by element position
    public static final Lazy[] $childSerializers;
    /**
     * Written and read under the key "id", not "chapterId", as the descriptor below declares.
     */
    public final String chapterId;
    public final int sequence;
    public final String title;
    /**
     * Elements are RoleArcBeat values, going by the list serializer in slot 3; an empty list,
     * never null, when the input had no beats.
     */
    public final List beats;

    static {
        // Builds the serializer for the beats list, whose elements use RoleArcBeat's own
        // serializer.
        Function0 init = () -> new ArrayListSerializer(RoleArcBeat.$serializer.INSTANCE);
        // Slots 0 to 2 stay null because string and int elements use fixed serializers;
        // PUBLICATION lets racing threads each build one, but all of them see a single published
        // value.
        $childSerializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, init)};
    }

    // Used by the serializer; seen0 has one bit set for each element that was read
    public RoleArcChapter(int seen0, String chapterId, int sequence, String title, List beats) {
        // Bits 1, 2 and 4 are id, sequence and title. For example, seen0 = 11 (binary 1011, title
        // missing) gives 11 & 7 = 3, which is not 7, so construction fails with a missing-field
        // error.
        if (7 != (seen0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.chapterId = chapterId;
        this.sequence = sequence;
        this.title = title;
        // Bit 8 is beats; when it is clear, the beats argument is ignored and the field becomes
        // the shared empty list.
        if ((seen0 & 8) == 0) {
            this.beats = CollectionsKt.emptyList();
            return;
        }
        this.beats = beats;
    }

    @Override
    public final String toString() {
        // Labels chapterId as "id", matching its serial key rather than its field name.
        return "RoleArcChapter(id=" + this.chapterId + ", sequence=" + this.sequence + ", title=" + this.title + ", beats=" + this.beats + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so the result agrees with
        // equals; null strings hash to 0.
        int result = Objects.hashCode(this.chapterId);
        result = result * 31 + Integer.hashCode(this.sequence);
        result = result * 31 + Objects.hashCode(this.title);
        result = result * 31 + Objects.hashCode(this.beats);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoleArcChapter)) {
            return false;
        } else {
            RoleArcChapter chapter = (RoleArcChapter) other;
            if (!Intrinsics.areEqual(this.chapterId, chapter.chapterId)) {
                return false;
            } else if (this.sequence != chapter.sequence) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, chapter.title)) {
                return false;
            } else {
                // Beats are compared as lists, element by element in order, so the same beats in a
                // different order make the chapters unequal.
                return Intrinsics.areEqual(this.beats, chapter.beats);
            }
        }
    }

    public static final class $serializer implements GeneratedSerializer<RoleArcChapter> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The true flag marks beats as optional, which is why a missing "beats" key is
            // accepted while the other three are not.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.domain.model.RoleArcChapter", INSTANCE, 4);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("sequence", false);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("beats", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final void serialize(Encoder encoder, RoleArcChapter value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] childSerializers = RoleArcChapter.$childSerializers;
            String chapterId = value.chapterId;
            List beats = value.beats;
            output.encodeStringElement(descriptor, 0, chapterId);
            output.encodeIntElement(descriptor, 1, value.sequence);
            output.encodeStringElement(descriptor, 2, value.title);
            // An empty beats list is skipped unless the format wants defaults written; reading
            // that output back leaves bit 8 clear and restores an empty list, so the round trip is
            // equal.
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(beats, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(descriptor, 3, (SerializationStrategy) childSerializers[3].getValue(), beats);
            }

            output.endStructure(descriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] childSerializers = RoleArcChapter.$childSerializers;
            // The array order must match the descriptor's element indices 0 to 3, since formats
            // look up element serializers by position.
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
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = RoleArcChapter.$childSerializers;
            boolean reading = true;
            // Collects one bit per element index actually read; the constructor checks this mask,
            // not the placeholder values below.
            int seen = 0;
            // Placeholder only: if sequence never arrives, its bit stays clear and the constructor
            // throws instead of keeping 0.
            int sequence = 0;
            String chapterId = null;
            String title = null;
            List beats = null;

            while (reading) {
                // -1 signals that the structure has ended; any other value is the index of the
                // next element present in the input, in whatever order the input holds them.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        chapterId = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        sequence = input.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        title = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // The beats read so far are passed in as the previous value; a repeated
                        // beats key is simply read again and its bit stays set.
                        beats = (List) input.decodeSerializableElement(descriptor, 3, (DeserializationStrategy) childSerializers[3].getValue(), beats);
                        seen |= 8;
                        break;
                    default:
                        // Any index outside 0 to 3 means the decoder reported an element this
                        // descriptor does not define.
                        throw new UnknownFieldException(index);
                }
            }

            // Must run before building the object so the decoder can finish and check the
            // enclosing structure.
            input.endStructure(descriptor);
            return new RoleArcChapter(seen, chapterId, sequence, title, beats);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the interface default is used.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
