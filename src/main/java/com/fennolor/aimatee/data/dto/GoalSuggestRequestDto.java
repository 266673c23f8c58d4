/*
 * Builds a request with a required kind, a context string, a difficulty string and a list of
 * strings to avoid, and converts it to and from kotlinx.serialization formats. A static Lazy array
 * indexed by element number holds the one child serializer that must be built, the string-list
 * serializer for avoid, and $serializer reads it in childSerializers, deserialize and serialize.
 * deserialize marks each element it reads in seen1, and the seen1 constructor fills any absent
 * field with its default: an empty string for context, "STANDARD" for difficulty and an empty list
 * for avoid. serialize leaves out each optional element that equals its default unless the format
 * encodes defaults, so a round trip restores the same values.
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
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

@Serializable
public final class GoalSuggestRequestDto {
    public static final Companion Companion = new Companion();
    // Lazily created child serializers; only the avoid list needs one.
    public static final Lazy[] serializers;
    public final String kind;
    public final String context;
    public final String difficulty;
    public final List avoid;

    static {
        // PUBLICATION mode lets concurrent first calls each run the supplier but publishes only
        // one result. Slots 0 to 2 stay null and must not be read, because those elements use
        // StringSerializer directly.
        Function0 supplier = () -> new ArrayListSerializer(StringSerializer.INSTANCE);
        serializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, supplier)};
    }

    /**
     * Stores the arguments as given, with no defaults or null checks.
     */
    public GoalSuggestRequestDto(String kind, String context, String difficulty, List avoid) {
        this.kind = kind;
        this.context = context;
        this.difficulty = difficulty;
        this.avoid = avoid;
    }

    // Used by the serializer: the bits of seen1 mark which fields were read, missing ones take their defaults.
    public GoalSuggestRequestDto(int seen1, String kind, String context, String difficulty, List avoid) {
        // Only kind is required. For example, seen1 = 14 (context, difficulty and avoid) gives 14
        // & 1 = 0 and throws.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        if ((seen1 & 2) == 0) {
            this.context = "";
        } else {
            this.context = context;
        }

        if ((seen1 & 4) == 0) {
            this.difficulty = "STANDARD";
        } else {
            this.difficulty = difficulty;
        }

        // Example: seen1 = 1 (kind only) yields context "", difficulty "STANDARD" and an empty
        // avoid list.
        if ((seen1 & 8) == 0) {
            this.avoid = CollectionsKt.emptyList();
            return;
        }
        this.avoid = avoid;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoalSuggestRequestDto)) {
            return false;
        }
        GoalSuggestRequestDto dto = (GoalSuggestRequestDto) o;
        if (!Intrinsics.areEqual(kind, dto.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(context, dto.context)) {
            return false;
        }
        if (!Intrinsics.areEqual(difficulty, dto.difficulty)) {
            return false;
        }
        if (!Intrinsics.areEqual(avoid, dto.avoid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode accepts null fields, so instances built with nulls through the plain
        // constructor still hash; the list contributes its element-based hash.
        int result = Objects.hashCode(this.kind);
        result = result * 31 + Objects.hashCode(this.context);
        result = result * 31 + Objects.hashCode(this.difficulty);
        result = result * 31 + Objects.hashCode(this.avoid);
        return result;
    }

    @Override
    public final String toString() {
        return "GoalSuggestRequestDto(kind=" + this.kind + ", context=" + this.context + ", difficulty=" + this.difficulty + ", avoid=" + this.avoid + ")";
    }

    public static final class $serializer implements GeneratedSerializer<GoalSuggestRequestDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.GoalSuggestRequestDto", INSTANCE, 4);
            // Indices 0 to 3 match the Lazy array slots, the switch cases and seen1 bits 1, 2, 4
            // and 8; only kind is non-optional.
            serialDescriptor.addElement("kind", false);
            serialDescriptor.addElement("context", true);
            serialDescriptor.addElement("difficulty", true);
            serialDescriptor.addElement("avoid", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = GoalSuggestRequestDto.serializers;
            // The first three elements share the plain string serializer, and slot 3 forces
            // creation of the lazy list serializer.
            Object[] result = new KSerializer[4];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            result[0] = stringSerializer;
            result[1] = stringSerializer;
            result[2] = stringSerializer;
            result[3] = serializers[3].getValue();
            return (KSerializer[]) result;
        }

        @Override
        public final GoalSuggestRequestDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = GoalSuggestRequestDto.serializers;
            boolean reading = true;
            int seen1 = 0;
            String kind = null;
            String context = null;
            String difficulty = null;
            List avoid = null;

            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        kind = input.decodeStringElement(descriptor, 0);
                        seen1 |= 1;
                        break;
                    case 1:
                        context = input.decodeStringElement(descriptor, 1);
                        seen1 |= 2;
                        break;
                    case 2:
                        difficulty = input.decodeStringElement(descriptor, 2);
                        seen1 |= 4;
                        break;
                    case 3:
                        // The list serializer comes from the shared Lazy slot, and the previous
                        // list is passed as the old value in case the key repeats.
                        avoid = (List) input.decodeSerializableElement(descriptor, 3, (DeserializationStrategy) serializers[3].getValue(), avoid);
                        seen1 |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // Defaults for a missing context, difficulty or avoid are applied by the constructor.
            return new GoalSuggestRequestDto(seen1, kind, context, difficulty, avoid);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, GoalSuggestRequestDto value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] serializers = GoalSuggestRequestDto.serializers;
            String kind = value.kind;
            List avoid = value.avoid;
            String difficulty = value.difficulty;
            String context = value.context;
            output.encodeStringElement(descriptor, 0, kind);
            // Optional fields are written when the format wants defaults or the value differs from the default.
            if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(context, "")) {
                output.encodeStringElement(descriptor, 1, context);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(difficulty, "STANDARD")) {
                output.encodeStringElement(descriptor, 2, difficulty);
            }
            // List equality compares contents, so any empty list counts as the default and is
            // skipped, not only the shared empty-list instance.
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(avoid, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(descriptor, 3, (SerializationStrategy) serializers[3].getValue(), avoid);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the interface default applies.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
