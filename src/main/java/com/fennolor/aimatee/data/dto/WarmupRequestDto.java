/*
 * Carries the options for a warmup request (an optional skill list, an optional week value and an
 * auto flag) and converts them to and from a serialized structure through the nested $serializer.
 * Every element is optional: decoding tracks the keys it sees in a seen1 mask, and the mask
 * constructor sets absent ones to null, null and false. The three-argument constructor builds
 * instances directly in code. The list serializer is created lazily in a static array that
 * deserialize, serialize and childSerializers share, indexed like the descriptor elements.
 */
package com.fennolor.aimatee.data.dto;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

@Serializable
public final class WarmupRequestDto {

    // Lazily created serializers of the fields, indexed like the descriptor elements
    public static final Lazy[] $childSerializers;

    /**
     * Read from key "skill_filter" as a list of strings, and null rather than an empty list when
     * absent.
     */
    public final List skillFilter;

    /**
     * Read from key "week_of" and left null when absent.
     */
    public final String weekOf;

    /**
     * Read from key "auto" and false when absent.
     */
    public final boolean auto;

    static {
        // PUBLICATION mode lets threads that read it at the same time on first use each build a
        // serializer, but all then use the first one stored.
        Function0 skillFilterSerializer = () -> new ArrayListSerializer(StringSerializer.INSTANCE);
        // Only slot 0 needs a lazy entry; slots 1 and 2 are null because week_of and auto use
        // StringSerializer and BooleanSerializer directly.
        $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, skillFilterSerializer), null, null};
    }

    public static final Companion Companion = new Companion();

    // Used by the serializer; each bit of seen1 marks a field that was present in the input
    public WarmupRequestDto(int seen1, List list, String str, boolean z) {
        // Example: input {"auto":true} gives seen1 = 4, so skillFilter is null, weekOf is null and
        // auto is true.
        if ((seen1 & 1) == 0) {
            this.skillFilter = null;
        } else {
            this.skillFilter = list;
        }
        if ((seen1 & 2) == 0) {
            this.weekOf = null;
        } else {
            this.weekOf = str;
        }
        if ((seen1 & 4) == 0) {
            this.auto = false;
        } else {
            this.auto = z;
        }
    }

    /**
     * Stores the given list reference itself, so later changes to that list show in this object;
     * skillFilter and weekOf may be null.
     */
    public WarmupRequestDto(ArrayList skillFilter, String weekOf, boolean auto) {
        this.skillFilter = skillFilter;
        this.weekOf = weekOf;
        this.auto = auto;
    }

    public java.lang.String toString() {
        return "WarmupRequestDto(skillFilter=" + this.skillFilter + ", weekOf=" + this.weekOf + ", auto=" + this.auto + ")";
    }

    @Override
    public int hashCode() {
        // Example: skillFilter null, weekOf null and auto true give ((0 * 31 + 0) * 31) +
        // Boolean.hashCode(true) = 1231.
        int result = this.skillFilter == null ? 0 : this.skillFilter.hashCode();
        return (((result * 31) + (this.weekOf != null ? this.weekOf.hashCode() : 0)) * 31) + Boolean.hashCode(this.auto);
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WarmupRequestDto)) {
            return false;
        }
        // The lists are compared through their own equals, and auto is compared directly as a
        // primitive.
        return Intrinsics.areEqual(this.skillFilter, ((WarmupRequestDto) other).skillFilter) && Intrinsics.areEqual(this.weekOf, ((WarmupRequestDto) other).weekOf) && this.auto == ((WarmupRequestDto) other).auto;
    }

    public static final class $serializer implements GeneratedSerializer<WarmupRequestDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.WarmupRequestDto", INSTANCE, 3);
            // All three elements are optional, so an empty input object decodes to null, null and
            // false.
            generatedDescriptor.addElement("skill_filter", true);
            generatedDescriptor.addElement("week_of", true);
            generatedDescriptor.addElement("auto", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // getValue creates the list serializer on first use, and it is wrapped as nullable to
            // match the nullable field.
            return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) WarmupRequestDto.$childSerializers[0].getValue()),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
        }

        @Override
        public final WarmupRequestDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Read once so that each pass through case 0 uses the same lazy holder.
            Lazy[] childSerializers = WarmupRequestDto.$childSerializers;
            boolean reading = true;
            int seen1 = 0;
            boolean auto = false;
            List skillFilter = null;
            String weekOf = null;
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Passes the current list in as the previous value for this element.
                        skillFilter = (List) input.decodeNullableSerializableElement(descriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), skillFilter);
                        seen1 |= 1;
                        break;
                    case 1:
                        weekOf = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, weekOf);
                        seen1 |= 2;
                        break;
                    case 2:
                        // Decoded as a plain boolean, matching BooleanSerializer in
                        // childSerializers.
                        auto = input.decodeBooleanElement(descriptor, 2);
                        seen1 |= 4;
                        break;
                    default:
                        // An index above 2 is not declared by this descriptor.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // Absent fields are filled with their defaults inside the mask constructor.
            return new WarmupRequestDto(seen1, skillFilter, weekOf, auto);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, WarmupRequestDto dto) {
            boolean auto = dto.auto;
            String weekOf = dto.weekOf;
            List skillFilter = dto.skillFilter;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] childSerializers = WarmupRequestDto.$childSerializers;
            // Fields holding their default value are only written when the encoder asks for defaults
            if (output.shouldEncodeElementDefault(descriptor, 0) || skillFilter != null) {
                // Uses the same lazily created list serializer as decoding.
                output.encodeNullableSerializableElement(descriptor, 0, (SerializationStrategy) childSerializers[0].getValue(), skillFilter);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || weekOf != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, weekOf);
            }
            // auto is at its default only when false, so true is always written and false only
            // when defaults are requested.
            if (output.shouldEncodeElementDefault(descriptor, 2) || auto) {
                output.encodeBooleanElement(descriptor, 2, auto);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the interface default is kept.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the same instance on every call.
            return $serializer.INSTANCE;
        }
    }
}
