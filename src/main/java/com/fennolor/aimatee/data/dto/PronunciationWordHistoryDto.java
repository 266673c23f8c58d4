package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.BuiltinSerializersKt;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Intrinsics;
import unnamed.IntHash;
import unnamed.ObjectHash;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.PronunciationWordHistory;
import unnamed.Serializable;
import unnamed.SerializationExceptions;
import unnamed.SerializerMarker;
import unnamed.StringBuilders;
import unnamed.Timestamps;
import unnamed.UnknownIndexThrower;

@Serializable
public final class PronunciationWordHistoryDto {
    public static final Companion Companion = new Companion();

    public final String word;

    public final int attempts;

    public final double averageAccuracy;

    public final Double lastScore;

    public final String lastSeenAt;

    public final int mispronouncedCount;

    @SerializerMarker
    public static final class $serializer implements GeneratedSerializer<PronunciationWordHistoryDto> {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The order of the addElement calls fixes the element indices 0 to 5. The deserialize
            // switch, the seen bits, the serialize calls and childSerializers all rely on that
            // order, so reordering one means reordering all.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PronunciationWordHistoryDto", instance, 6);
            // The second argument marks the element optional. Only "word" is passed false, so it
            // is the one key the input must contain.
            generatedDescriptor.addElement("word", false);
            // Serial names are snake_case, while the Java fields are camelCase.
            generatedDescriptor.addElement("attempts", true);
            generatedDescriptor.addElement("average_accuracy", true);
            generatedDescriptor.addElement("last_score", true);
            generatedDescriptor.addElement("last_seen_at", true);
            generatedDescriptor.addElement("mispronounced_count", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            KSerializer nullableDoubleSerializer = BuiltinSerializersKt.getNullable(doubleSerializer);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Entries follow the element indices. "last_score" is the only nullable one, and index
            // 4 reuses the string serializer used for index 0.
            return new KSerializer[]{stringSerializer, intSerializer, doubleSerializer, nullableDoubleSerializer, stringSerializer, intSerializer};
        }

        @Override
        public final PronunciationWordHistoryDto deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            String word = null;
            Double lastScore = null;
            String lastSeenAt = null;
            double averageAccuracy = 0.0d;
            int attempts = 0;
            int mispronouncedCount = 0;
            boolean done = false;
            // Element n sets bit 1 << n. For example, input holding only "word" and "last_score"
            // ends with mask 1 | 8 = 9.
            int seenMask = 0;
            while (!done) {
                int index = compositeDecoder.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        done = true;
                        break;
                    case 0:
                        word = compositeDecoder.decodeStringElement(desc, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        attempts = compositeDecoder.decodeIntElement(desc, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        averageAccuracy = compositeDecoder.decodeDoubleElement(desc, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        // An explicit null for "last_score" still sets bit 8 and yields null, the
                        // same as leaving the key out.
                        lastScore = (Double) compositeDecoder.decodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, lastScore);
                        seenMask |= 8;
                        break;
                    case 4:
                        lastSeenAt = compositeDecoder.decodeStringElement(desc, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        mispronouncedCount = compositeDecoder.decodeIntElement(desc, 5);
                        seenMask |= 32;
                        break;
                    default:
                        // Any index other than -1 to 5 is reported here, so the loop never quietly
                        // skips input it cannot map.
                        UnknownIndexThrower.throwUnknownIndex(index);
                        return null;
                }
            }
            compositeDecoder.endStructure(desc);
            return new PronunciationWordHistoryDto(seenMask, word, attempts, averageAccuracy, lastScore, lastSeenAt, mispronouncedCount);
        }

        @Override // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PronunciationWordHistoryDto value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            compositeEncoder.encodeStringElement(desc, 0, value.word);
            // Elements still at their default value are only written when the format asks for defaults.
            if (compositeEncoder.shouldEncodeElementDefault(desc) || value.attempts != 0) {
                compositeEncoder.encodeIntElement(1, value.attempts, desc);
            }
            // Double.compare is used instead of ==, so -0.0 and NaN differ from the 0.0 default
            // and are written out.
            if (compositeEncoder.shouldEncodeElementDefault(desc) || Double.compare(value.averageAccuracy, 0.0) != 0) {
                compositeEncoder.encodeDoubleElement(desc, 2, value.averageAccuracy);
            }
            if (compositeEncoder.shouldEncodeElementDefault(desc) || value.lastScore != null) {
                compositeEncoder.encodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, value.lastScore);
            }
            if (compositeEncoder.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(value.lastSeenAt, "")) {
                compositeEncoder.encodeStringElement(desc, 4, value.lastSeenAt);
            }
            if (compositeEncoder.shouldEncodeElementDefault(desc) || value.mispronouncedCount != 0) {
                compositeEncoder.encodeIntElement(5, value.mispronouncedCount, desc);
            }
            compositeEncoder.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public final PronunciationWordHistory toDomain() {
        // lastSeenAt is "" when "last_seen_at" was absent, so Timestamps.parse receives an empty
        // string in that case.
        return new PronunciationWordHistory(this.word, this.attempts, this.averageAccuracy, this.lastScore, Timestamps.parse(this.lastSeenAt), this.mispronouncedCount);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PronunciationWordHistoryDto)) {
            return false;
        }
        PronunciationWordHistoryDto otherDto = (PronunciationWordHistoryDto) other;
        // averageAccuracy is compared with Double.compare, the same test serialize uses to decide
        // whether it equals the default.
        if (!Intrinsics.areEqual(this.word, otherDto.word) || this.attempts != otherDto.attempts || Double.compare(this.averageAccuracy, otherDto.averageAccuracy) != 0 || !Intrinsics.areEqual(this.lastScore, otherDto.lastScore) || !Intrinsics.areEqual(this.lastSeenAt, otherDto.lastSeenAt) || this.mispronouncedCount != otherDto.mispronouncedCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every field that equals compares is folded in here, and a null lastScore counts as 0, so
        // equal objects hash alike.
        int combineString = ObjectHash.combineString((ObjectHash.combineDouble(this.averageAccuracy, IntHash.combine(this.attempts, this.word.hashCode() * 31, 31), 31) + (this.lastScore == null ? 0 : this.lastScore.hashCode())) * 31, this.lastSeenAt, 31);
        return Integer.hashCode(this.mispronouncedCount) + combineString;
    }

    public final String toString() {
        StringBuilder sb = StringBuilders.builder(this.attempts, "PronunciationWordHistoryDto(word=", this.word, ", attempts=", ", averageAccuracy=");
        sb.append(this.averageAccuracy);
        sb.append(", lastScore=");
        sb.append(this.lastScore);
        sb.append(", lastSeenAt=");
        sb.append(this.lastSeenAt);
        sb.append(", mispronouncedCount=");
        sb.append(this.mispronouncedCount);
        sb.append(")");
        return sb.toString();
    }

    // Bit n of seen1 tells whether element n was present in the decoded input.
    public PronunciationWordHistoryDto(int seen1, String word, int attempts, double averageAccuracy, Double lastScore, String lastSeenAt, int mispronouncedCount) {
        // Only "word" is required: without bit 1 the constructor throws a missing-field error
        // instead of building an object with a null word.
        if ((seen1 & 1) == 0) {
            SerializationExceptions.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.word = word;
        // Each absent optional element takes the same default that serialize skips (0, 0.0, null,
        // "" and 0), so omitting a default value and decoding it again gives an equal object.
        if ((seen1 & 2) == 0) {
            this.attempts = 0;
        } else {
            this.attempts = attempts;
        }
        if ((seen1 & 4) == 0) {
            this.averageAccuracy = 0.0;
        } else {
            this.averageAccuracy = averageAccuracy;
        }
        if ((seen1 & 8) == 0) {
            this.lastScore = null;
        } else {
            this.lastScore = lastScore;
        }
        if ((seen1 & 16) == 0) {
            this.lastSeenAt = "";
        } else {
            this.lastSeenAt = lastSeenAt;
        }
        if ((seen1 & 32) == 0) {
            this.mispronouncedCount = 0;
        } else {
            this.mispronouncedCount = mispronouncedCount;
        }
    }

    public static final class Companion {
        /**
         * This returns the single shared $serializer instance created in its static initializer.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
