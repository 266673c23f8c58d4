/*
 * Holds a list of goal strings plus an optional context string and converts it to and from any
 * kotlinx.serialization format. Decoding runs through $serializer.deserialize, which reads
 * elements by index and records each one it sees as a bit in a mask. It hands that mask to the
 * three-argument constructor, where unseen fields fall back to an empty list and null. Encoding
 * leaves out fields that still equal those defaults. Both paths read the static $childSerializers
 * array, which the static block fills when the class loads, and Companion.serializer() returns the
 * single $serializer instance.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

@Serializable
public final class GoalSuggestResponseDto {
    /**
     * Static holder so Java callers can reach the serializer as
     * GoalSuggestResponseDto.Companion.serializer().
     */
    public static final Companion Companion = new Companion();

    // Lazily created child serializers; only the goals list has one
    public static final Lazy[] $childSerializers;

    /**
     * Never null when built by deserialize: an absent element becomes an empty list, and a present
     * one comes from the non-nullable list serializer. hashCode calls goals.hashCode() without a
     * null check, so direct callers must not pass null goals with bit 0 set.
     */
    public final List goals;

    /**
     * May be null both when the element is absent and when it arrives with a null value, because
     * it is decoded through the nullable path.
     */
    public final String context;

    static {
        // Runs only on the first getValue() and builds a serializer for an ordered list of
        // non-null strings.
        Function0 goalsSerializerFactory = () -> new ArrayListSerializer(StringSerializer.INSTANCE);
        // PUBLICATION mode lets racing threads each build a serializer but publishes only the
        // first value. Slot 1 stays null because context uses StringSerializer directly.
        $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, goalsSerializerFactory), null};
    }

    // Bit 0 of i marks goals as present, bit 1 marks context as present
    public GoalSuggestResponseDto(String context, int i, List goals) {
        // Example: a decode that saw only context passes i = 2, so goals becomes the empty list
        // and context keeps the decoded value; i = 3 keeps both arguments.
        List emptyGoals = CollectionsKt.emptyList();
        this.goals = (i & 1) == 0 ? emptyGoals : goals;
        if ((i & 2) == 0) {
            this.context = null;
        } else {
            this.context = context;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoalSuggestResponseDto)) {
            return false;
        }
        GoalSuggestResponseDto goalSuggestResponseDto = (GoalSuggestResponseDto) obj;
        return Intrinsics.areEqual(this.goals, goalSuggestResponseDto.goals) && Intrinsics.areEqual(this.context, goalSuggestResponseDto.context);
    }

    @Override
    public final int hashCode() {
        // A null context adds 0, so empty goals with a null context hash to 31 * 1 = 31, since an
        // empty list's hashCode is 1.
        int hashCode = this.goals.hashCode() * 31;
        String str = this.context;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "GoalSuggestResponseDto(goals=" + this.goals + ", context=" + this.context + ")";
    }

    public static final class $serializer implements GeneratedSerializer<GoalSuggestResponseDto> {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element indexes follow the addElement order, with 0 for goals and 1 for context. The
            // true flag marks both as optional, so a payload without them still decodes.
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.GoalSuggestResponseDto", INSTANCE, 2);
            descriptorBuilder.addElement("goals", true);
            descriptorBuilder.addElement("context", true);
            descriptor = descriptorBuilder;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] childSerializers = GoalSuggestResponseDto.$childSerializers;
            // The context slot is wrapped as nullable so formats know it may hold null.
            return new KSerializer[]{(KSerializer) childSerializers[0].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final GoalSuggestResponseDto deserialize(Decoder decoder) {
            // getClass() acts as a null check and throws NullPointerException for a null decoder.
            decoder.getClass();
            SerialDescriptor generatedDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(generatedDescriptor);
            Lazy[] childSerializers = GoalSuggestResponseDto.$childSerializers;
            boolean running = true;
            int i = 0;
            String str = null;
            List list = null;
            while (running) {
                // -1 means the decoder has no more elements. Indexes may come in any order, and a
                // repeated key just sets the same bit again.
                int index = compositeDecoder.decodeElementIndex(generatedDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    list = (List) compositeDecoder.decodeSerializableElement(generatedDescriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), list);
                    i |= 1;
                } else {
                    if (index != 1) {
                        // Any index beyond the two declared elements aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                    str = (String) compositeDecoder.decodeNullableSerializableElement(generatedDescriptor, 1, StringSerializer.INSTANCE, str);
                    i |= 2;
                }
            }
            // endStructure must close the object before the constructor runs.
            compositeDecoder.endStructure(generatedDescriptor);
            return new GoalSuggestResponseDto(str, i, (List) list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, GoalSuggestResponseDto goalSuggestResponseDto) {
            encoder.getClass();
            goalSuggestResponseDto.getClass();
            String context = goalSuggestResponseDto.context;
            List goals = goalSuggestResponseDto.goals;
            SerialDescriptor generatedDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(generatedDescriptor);
            Lazy[] childSerializers = GoalSuggestResponseDto.$childSerializers;
            // Fields still holding their default values are skipped unless the encoder asks for them
            if (compositeEncoder.shouldEncodeElementDefault(generatedDescriptor, 0) || !Intrinsics.areEqual(goals, CollectionsKt.emptyList())) {
                compositeEncoder.encodeSerializableElement(generatedDescriptor, 0, (SerializationStrategy) childSerializers[0].getValue(), goals);
            }
            // A null context is written only when the encoder asks for defaults. Either way it
            // decodes back to null, through the absent-bit path or the nullable path.
            if (compositeEncoder.shouldEncodeElementDefault(generatedDescriptor, 1) || context != null) {
                compositeEncoder.encodeNullableSerializableElement(generatedDescriptor, 1, StringSerializer.INSTANCE, context);
            }
            compositeEncoder.endStructure(generatedDescriptor);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // These classes take no type parameters, so the interface default is used.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared singleton; no new serializer is made per call.
            return $serializer.INSTANCE;
        }

        public Companion() {
        }
    }
}
