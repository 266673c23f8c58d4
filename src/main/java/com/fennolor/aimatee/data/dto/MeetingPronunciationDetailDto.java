/*
 * Carries one pronunciation result: scored text, accuracy and fluency scores, a list of
 * MeetingMispronouncedWordDto entries, and an optional turn id, engine and extra-word count. It
 * also converts that result to and from any kotlinx.serialization format. Reading goes through
 * $serializer.deserialize, which records in a bit mask which of the seven elements appeared and
 * hands it to the mask constructor, where absent elements fall back to defaults. Writing goes
 * through $serializer.serialize, which leaves out elements still at those same defaults unless the
 * encoder asks for them, so a round trip keeps the values. The descriptor's element order, the
 * childSerializers slots, the mask bits and the decode switch cases must all agree, with index 3
 * being the word list.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

@Serializable
public final class MeetingPronunciationDetailDto {
    /**
     * Shared entry point; callers get this class's serializer from Companion.serializer() instead
     * of building one.
     */
    public static final Companion Companion = new Companion();
    // Lazily created serializers for elements that need one of their own; only the list element has one.
    public static final Lazy[] childSerializers;
    /**
     * Becomes the empty string when the input has no text element; a present value is kept as
     * given.
     */
    public final String text;
    /**
     * Both scores become 0.0 when absent, and the code places no range on them.
     */
    public final double accuracy;
    public final double fluency;
    /**
     * Raw List of MeetingMispronouncedWordDto read through the lazy list serializer; it is null
     * when absent, which is distinct from an empty list that was present.
     */
    public final List mispronouncedWords;
    /**
     * turnId, engine and extraWords stay null both when absent and when given as explicit null, so
     * the two cases can't be told apart after reading.
     */
    public final String turnId;
    public final String engine;
    /**
     * Boxed so that a missing count reads as null rather than 0.
     */
    public final Integer extraWords;

    static {
        // The list serializer is built only on first use of slot 3; PUBLICATION mode lets
        // concurrent first calls each run the lambda while all of them see one stored result.
        Function0 initializer = () -> new ArrayListSerializer(MeetingMispronouncedWordDto.$serializer.INSTANCE);
        childSerializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer), null,
                null, null};
    }

    // Each bit of mask tells whether the matching field was present in the input.
    public MeetingPronunciationDetailDto(int mask, String text, double accuracy, double fluency,
            List mispronouncedWords, String turnId, String engine, Integer extraWords) {
        // Example: input holding only text and fluency gives mask 1|4 = 5, so text and fluency are
        // kept, accuracy becomes 0.0 and the four nullable fields become null.
        this.text = (mask & 1) == 0 ? "" : text;
        if ((mask & 2) == 0) {
            this.accuracy = 0.0;
        } else {
            this.accuracy = accuracy;
        }
        if ((mask & 4) == 0) {
            this.fluency = 0.0;
        } else {
            this.fluency = fluency;
        }
        if ((mask & 8) == 0) {
            this.mispronouncedWords = null;
        } else {
            this.mispronouncedWords = mispronouncedWords;
        }
        if ((mask & 0x10) == 0) {
            this.turnId = null;
        } else {
            this.turnId = turnId;
        }
        if ((mask & 0x20) == 0) {
            this.engine = null;
        } else {
            this.engine = engine;
        }
        if ((mask & 0x40) == 0) {
            this.extraWords = null;
            return;
        }
        this.extraWords = extraWords;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingPronunciationDetailDto)) {
            return false;
        }
        MeetingPronunciationDetailDto dto = (MeetingPronunciationDetailDto) other;
        if (!Intrinsics.areEqual(text, dto.text)) {
            return false;
        }
        // Double.compare instead of == makes NaN equal to NaN and 0.0 unequal to -0.0, matching
        // Double.hashCode below so equal objects hash alike.
        if (Double.compare(accuracy, dto.accuracy) != 0) {
            return false;
        }
        if (Double.compare(fluency, dto.fluency) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(mispronouncedWords, dto.mispronouncedWords)) {
            return false;
        }
        if (!Intrinsics.areEqual(turnId, dto.turnId)) {
            return false;
        }
        if (!Intrinsics.areEqual(engine, dto.engine)) {
            return false;
        }
        if (!Intrinsics.areEqual(extraWords, dto.extraWords)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same seven fields with multiplier 31 in the order equals checks them;
        // Objects.hashCode gives 0 for null fields.
        int result = Objects.hashCode(this.text);
        result = result * 31 + Double.hashCode(this.accuracy);
        result = result * 31 + Double.hashCode(this.fluency);
        result = result * 31 + Objects.hashCode(this.mispronouncedWords);
        result = result * 31 + Objects.hashCode(this.turnId);
        result = result * 31 + Objects.hashCode(this.engine);
        result = result * 31 + Objects.hashCode(this.extraWords);
        return result;
    }

    @Override
    public final String toString() {
        // Uses the Java field names, not the snake_case element names seen on the wire.
        return "MeetingPronunciationDetailDto(text=" + this.text + ", accuracy=" + this.accuracy + ", fluency=" + this.fluency + ", mispronouncedWords=" + this.mispronouncedWords + ", turnId=" + this.turnId + ", engine=" + this.engine + ", extraWords=" + this.extraWords + ")";
    }

    /**
     * Stateless singleton that describes the structure to formats and turns decoder and encoder
     * calls into instances and back.
     */
    public static final class $serializer implements GeneratedSerializer<MeetingPronunciationDetailDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name is the fully qualified class name and 7 is the element count;
            // addElement(name, true) marks each element optional so input may omit any of them,
            // and the snake_case names are the keys formats see.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor(
                    "com.fennolor.aimatee.data.dto.MeetingPronunciationDetailDto", INSTANCE, 7);
            generated.addElement("text", true);
            generated.addElement("accuracy", true);
            generated.addElement("fluency", true);
            generated.addElement("mispronounced_words", true);
            generated.addElement("turn_id", true);
            generated.addElement("engine", true);
            generated.addElement("extra_words", true);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] childSerializers = MeetingPronunciationDetailDto.childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer wordsSerializer = BuiltinSerializersKt.getNullable((KSerializer) childSerializers[3].getValue());
            KSerializer turnIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer engineSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer extraWordsSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            KSerializer[] serializers = new KSerializer[7];
            serializers[0] = stringSerializer;
            // accuracy and fluency share the primitive double serializer and cannot be null.
            serializers[2] = serializers[1] = DoubleSerializer.INSTANCE;
            serializers[3] = wordsSerializer;
            serializers[4] = turnIdSerializer;
            serializers[5] = engineSerializer;
            serializers[6] = extraWordsSerializer;
            return serializers;
        }

        @Override
        public final MeetingPronunciationDetailDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = MeetingPronunciationDetailDto.childSerializers;
            double accuracy = 0.0;
            double fluency = 0.0;
            Integer extraWords = null;
            int reading = 1;
            String turnId = null;
            String engine = null;
            int mask = 0;
            String text = null;
            List mispronouncedWords = null;
            while (reading != 0) {
                // -1 means no elements remain; any other index outside 0 to 6 falls to the default
                // branch and throws UnknownFieldException.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        text = input.decodeStringElement(descriptor, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        accuracy = input.decodeDoubleElement(descriptor, 1);
                        mask |= 2;
                        continue;
                    case 2:
                        fluency = input.decodeDoubleElement(descriptor, 2);
                        mask |= 4;
                        continue;
                    case 3:
                        // The value read so far is passed as the previous value, so a repeated key
                        // reaches the decoder with the earlier result in hand.
                        mispronouncedWords = (List) input.decodeNullableSerializableElement(descriptor, 3,
                                (DeserializationStrategy) childSerializers[3].getValue(), mispronouncedWords);
                        mask |= 8;
                        continue;
                    case 4:
                        turnId = (String) input.decodeNullableSerializableElement(descriptor, 4,
                                StringSerializer.INSTANCE, turnId);
                        mask |= 0x10;
                        continue;
                    case 5:
                        engine = (String) input.decodeNullableSerializableElement(descriptor, 5,
                                StringSerializer.INSTANCE, engine);
                        mask |= 0x20;
                        continue;
                    case 6:
                        extraWords = (Integer) input.decodeNullableSerializableElement(descriptor, 6,
                                IntSerializer.INSTANCE, extraWords);
                        mask |= 0x40;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed after the loop so the decoder can finish reading before the
            // instance is built.
            input.endStructure(descriptor);
            return new MeetingPronunciationDetailDto(mask, text, accuracy, fluency, mispronouncedWords, turnId,
                    engine, extraWords);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, MeetingPronunciationDetailDto dto) {
            Integer extraWords = dto.extraWords;
            String engine = dto.engine;
            String turnId = dto.turnId;
            List mispronouncedWords = dto.mispronouncedWords;
            double fluency = dto.fluency;
            double accuracy = dto.accuracy;
            String text = dto.text;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] childSerializers = MeetingPronunciationDetailDto.childSerializers;
            // Default values are written only when the output asks for them.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(text, "")) {
                output.encodeStringElement(descriptor, 0, text);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || Double.compare(accuracy, 0.0) != 0) {
                output.encodeDoubleElement(descriptor, 1, accuracy);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || Double.compare(fluency, 0.0) != 0) {
                output.encodeDoubleElement(descriptor, 2, fluency);
            }
            // A null list is written only when defaults are requested, and then as an explicit
            // null.
            if (output.shouldEncodeElementDefault(descriptor, 3) || mispronouncedWords != null) {
                output.encodeNullableSerializableElement(descriptor, 3,
                        (SerializationStrategy) childSerializers[3].getValue(), mispronouncedWords);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || turnId != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, turnId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || engine != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, engine);
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || extraWords != null) {
                output.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, extraWords);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Keeps the interface default because the class declares no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer singleton for use with a format's encode and decode
         * calls.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
