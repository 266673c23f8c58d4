/*
 * Carries one turn's pronunciation scores: turn ids, text, pron, accuracy and fluency, an optional
 * prosody score, an optional MeetingMispronouncedWordDto list and an engine label. It also
 * converts that turn to and from kotlinx.serialization formats. $serializer.deserialize walks the
 * elements the decoder reports, sets one mask bit per element seen, and hands mask and values to
 * the mask constructor. That constructor replaces absent elements with defaults: the empty string
 * for turn_id and text, 0.0 for the three primitive scores, and null for the rest.
 * $serializer.serialize leaves out values still at those defaults unless the encoder asks for
 * defaults. Descriptor order, mask bits, childSerializers slots and switch cases all use the same
 * nine indices, with slot 7 for the word list.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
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
public final class MeetingPronunciationTurnDto {
    /**
     * Gives callers the serializer through Companion.serializer().
     */
    public static final Companion Companion = new Companion();
    // Lazily created serializers for elements that need one of their own; only the word list has one.
    public static final Lazy[] childSerializers;
    /**
     * Non-null with an empty-string default, unlike meetingTurnId, which defaults to null and may
     * also be null on the wire.
     */
    public final String turnId;
    public final String meetingTurnId;
    public final String text;
    /**
     * pron, accuracy and fluency are primitives that become 0.0 when absent, so a missing score
     * and a score of zero look the same after reading.
     */
    public final double pron;
    public final double accuracy;
    public final double fluency;
    /**
     * Boxed and nullable, so unlike the three scores above, a missing prosody stays recognisable
     * as null.
     */
    public final Double prosody;
    /**
     * Null when absent, which is distinct from an empty list that was present in the input.
     */
    public final List words;
    public final String engine;

    static {
        // Builds the list serializer for words only when it is first asked for; PUBLICATION mode
        // may run the lambda more than once under contention but publishes a single value.
        Function0 initializer = () -> new ArrayListSerializer(MeetingMispronouncedWordDto.$serializer.INSTANCE);
        childSerializers = new Lazy[]{null, null, null, null, null, null, null,
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer), null};
    }

    // Each bit of mask tells whether the matching field was present in the input.
    public MeetingPronunciationTurnDto(int mask, String turnId, String meetingTurnId, String text, double pron,
            double accuracy, double fluency, Double prosody, List words, String engine) {
        // Example: input with turn_id "t1", pron 80.5 and an empty words array gives mask 1|8|0x80
        // = 0x89; those three fields keep their values, text becomes "", accuracy and fluency
        // become 0.0, and meetingTurnId, prosody and engine become null.
        if ((mask & 1) == 0) {
            this.turnId = "";
        } else {
            this.turnId = turnId;
        }
        if ((mask & 2) == 0) {
            this.meetingTurnId = null;
        } else {
            this.meetingTurnId = meetingTurnId;
        }
        if ((mask & 4) == 0) {
            this.text = "";
        } else {
            this.text = text;
        }
        if ((mask & 8) == 0) {
            this.pron = 0.0;
        } else {
            this.pron = pron;
        }
        if ((mask & 0x10) == 0) {
            this.accuracy = 0.0;
        } else {
            this.accuracy = accuracy;
        }
        if ((mask & 0x20) == 0) {
            this.fluency = 0.0;
        } else {
            this.fluency = fluency;
        }
        if ((mask & 0x40) == 0) {
            this.prosody = null;
        } else {
            this.prosody = prosody;
        }
        if ((mask & 0x80) == 0) {
            this.words = null;
        } else {
            this.words = words;
        }
        if ((mask & 0x100) == 0) {
            this.engine = null;
            return;
        }
        this.engine = engine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingPronunciationTurnDto)) {
            return false;
        }
        MeetingPronunciationTurnDto dto = (MeetingPronunciationTurnDto) other;
        if (!Intrinsics.areEqual(turnId, dto.turnId)) {
            return false;
        }
        if (!Intrinsics.areEqual(meetingTurnId, dto.meetingTurnId)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, dto.text)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, consistent with
        // Double.hashCode; prosody is compared through Double.equals, which follows the same
        // rules.
        if (Double.compare(pron, dto.pron) != 0) {
            return false;
        }
        if (Double.compare(accuracy, dto.accuracy) != 0) {
            return false;
        }
        if (Double.compare(fluency, dto.fluency) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(prosody, dto.prosody)) {
            return false;
        }
        if (!Intrinsics.areEqual(words, dto.words)) {
            return false;
        }
        if (!Intrinsics.areEqual(engine, dto.engine)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the nine fields with multiplier 31 in the order equals compares them;
        // Objects.hashCode gives 0 for null fields.
        int result = Objects.hashCode(this.turnId);
        result = result * 31 + Objects.hashCode(this.meetingTurnId);
        result = result * 31 + Objects.hashCode(this.text);
        result = result * 31 + Double.hashCode(this.pron);
        result = result * 31 + Double.hashCode(this.accuracy);
        result = result * 31 + Double.hashCode(this.fluency);
        result = result * 31 + Objects.hashCode(this.prosody);
        result = result * 31 + Objects.hashCode(this.words);
        result = result * 31 + Objects.hashCode(this.engine);
        return result;
    }

    @Override
    public final String toString() {
        // Uses the Java field names, not the snake_case wire names.
        return "MeetingPronunciationTurnDto(turnId=" + this.turnId + ", meetingTurnId=" + this.meetingTurnId + ", text=" + this.text + ", pron=" + this.pron + ", accuracy=" + this.accuracy + ", fluency=" + this.fluency + ", prosody=" + this.prosody + ", words=" + this.words + ", engine=" + this.engine + ")";
    }

    /**
     * Stateless singleton that describes the nine elements and converts between encoder and
     * decoder calls and instances.
     */
    public static final class $serializer implements GeneratedSerializer<MeetingPronunciationTurnDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Nine optional elements named in snake_case; each is added with optional set to true,
            // so input missing any of them is accepted. Their order must match the constructor's
            // mask bits and the decode switch.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor(
                    "com.fennolor.aimatee.data.dto.MeetingPronunciationTurnDto", INSTANCE, 9);
            generated.addElement("turn_id", true);
            generated.addElement("meeting_turn_id", true);
            generated.addElement("text", true);
            generated.addElement("pron", true);
            generated.addElement("accuracy", true);
            generated.addElement("fluency", true);
            generated.addElement("prosody", true);
            generated.addElement("words", true);
            generated.addElement("engine", true);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] childSerializers = MeetingPronunciationTurnDto.childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer meetingTurnIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, meetingTurnIdSerializer, stringSerializer, doubleSerializer,
                    doubleSerializer, doubleSerializer, BuiltinSerializersKt.getNullable(doubleSerializer),
                    BuiltinSerializersKt.getNullable((KSerializer) childSerializers[7].getValue()),
                    BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final MeetingPronunciationTurnDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = MeetingPronunciationTurnDto.childSerializers;
            double pron = 0.0;
            double accuracy = 0.0;
            double fluency = 0.0;
            Double prosody = null;
            int reading = 1;
            List words = null;
            String engine = null;
            int mask = 0;
            String turnId = null;
            String meetingTurnId = null;
            String text = null;
            while (reading != 0) {
                // -1 ends the loop; indices 0 to 8 map to elements, and any other index throws
                // UnknownFieldException.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        turnId = input.decodeStringElement(descriptor, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        // Passing the current value as the previous value lets the decoder see the
                        // earlier reading if the key appears again.
                        meetingTurnId = (String) input.decodeNullableSerializableElement(descriptor, 1,
                                StringSerializer.INSTANCE, meetingTurnId);
                        mask |= 2;
                        continue;
                    case 2:
                        text = input.decodeStringElement(descriptor, 2);
                        mask |= 4;
                        continue;
                    case 3:
                        pron = input.decodeDoubleElement(descriptor, 3);
                        mask |= 8;
                        continue;
                    case 4:
                        accuracy = input.decodeDoubleElement(descriptor, 4);
                        mask |= 0x10;
                        continue;
                    case 5:
                        fluency = input.decodeDoubleElement(descriptor, 5);
                        mask |= 0x20;
                        continue;
                    case 6:
                        // prosody goes through the nullable object path with a boxed Double,
                        // unlike the primitive decodeDoubleElement used for pron, accuracy and
                        // fluency, so an explicit null is accepted here.
                        prosody = (Double) input.decodeNullableSerializableElement(descriptor, 6,
                                DoubleSerializer.INSTANCE, prosody);
                        mask |= 0x40;
                        continue;
                    case 7:
                        words = (List) input.decodeNullableSerializableElement(descriptor, 7,
                                (DeserializationStrategy) childSerializers[7].getValue(), words);
                        mask |= 0x80;
                        continue;
                    case 8:
                        engine = (String) input.decodeNullableSerializableElement(descriptor, 8,
                                StringSerializer.INSTANCE, engine);
                        mask |= 0x100;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before construction so the decoder can finish reading.
            input.endStructure(descriptor);
            return new MeetingPronunciationTurnDto(mask, turnId, meetingTurnId, text, pron, accuracy, fluency,
                    prosody, words, engine);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, MeetingPronunciationTurnDto dto) {
            String engine = dto.engine;
            List words = dto.words;
            Double prosody = dto.prosody;
            double fluency = dto.fluency;
            double accuracy = dto.accuracy;
            double pron = dto.pron;
            String text = dto.text;
            String meetingTurnId = dto.meetingTurnId;
            String turnId = dto.turnId;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] childSerializers = MeetingPronunciationTurnDto.childSerializers;
            // Default values are written only when the output asks for them.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(turnId, "")) {
                output.encodeStringElement(descriptor, 0, turnId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || meetingTurnId != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, meetingTurnId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(text, "")) {
                output.encodeStringElement(descriptor, 2, text);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || Double.compare(pron, 0.0) != 0) {
                output.encodeDoubleElement(descriptor, 3, pron);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || Double.compare(accuracy, 0.0) != 0) {
                output.encodeDoubleElement(descriptor, 4, accuracy);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || Double.compare(fluency, 0.0) != 0) {
                output.encodeDoubleElement(descriptor, 5, fluency);
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || prosody != null) {
                output.encodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE, prosody);
            }
            // words is written whenever it is non-null, including an empty list; a null list
            // appears only as an explicit null when defaults are requested.
            if (output.shouldEncodeElementDefault(descriptor, 7) || words != null) {
                output.encodeNullableSerializableElement(descriptor, 7,
                        (SerializationStrategy) childSerializers[7].getValue(), words);
            }
            if (output.shouldEncodeElementDefault(descriptor, 8) || engine != null) {
                output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, engine);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Uses the interface default because the class has no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer singleton.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
