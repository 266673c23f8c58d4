/*
 * Carries error details and maps them to and from a keyed serialized form through
 * kotlinx.serialization. It has two string fields with empty-string defaults and five nullable
 * extras, among them an untyped JSON element and a millisecond count. $serializer.deserialize
 * reads keys by index into locals, tracks which ones appeared in a bit mask, and passes both to
 * the mask constructor, which fills defaults for the rest. serialize writes back only elements
 * that differ from those defaults unless the format asks for defaults. The names and indices come
 * from the descriptor built in the $serializer static block.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class ShadowErrorDto {

    /**
     * Set to "" when the error key is missing, so an empty value and an absent key are
     * indistinguishable after decoding.
     */
    public final String error;

    public final String message;

    /**
     * Null when reset_at is absent or explicitly null; read as a plain string with no parsing.
     */
    public final String resetAt;

    public final String refill;

    /**
     * Kept as an untyped JsonElement, so whatever JSON value sits under pa_ref is stored as a
     * tree, or null when the key is missing or null.
     */
    public final JsonElement paRef;

    public final String reason;

    /**
     * Boxed Long, so a missing retry_after_ms (null) stays distinct from a value of 0.
     */
    public final Long retryAfterMs;

    public static final Companion Companion = new Companion();

    // Each bit of i tells whether the matching field was present; missing fields get their defaults.
    public ShadowErrorDto(final int i, final String str, final String str2, final String str3, final String str4,
            final JsonElement b,
            final String str5, final Long n) {
        // Example: a mask of 0x41 = 65 keeps error and retryAfterMs from the arguments, sets
        // message to "" and leaves resetAt, refill, paRef and reason null.
        if ((i & 1) == 0) {
            this.error = "";
        } else {
            this.error = str;
        }
        if ((i & 2) == 0) {
            this.message = "";
        } else {
            this.message = str2;
        }
        if ((i & 4) == 0) {
            this.resetAt = null;
        } else {
            this.resetAt = str3;
        }
        if ((i & 8) == 0) {
            this.refill = null;
        } else {
            this.refill = str4;
        }
        if ((i & 16) == 0) {
            this.paRef = null;
        } else {
            this.paRef = b;
        }
        if ((i & 32) == 0) {
            this.reason = null;
        } else {
            this.reason = str5;
        }
        if ((i & 64) == 0) {
            this.retryAfterMs = null;
        } else {
            this.retryAfterMs = n;
        }
    }

    /**
     * Checks all seven fields in declaration order and returns false at the first mismatch;
     * Intrinsics.areEqual counts two nulls as equal, and paRef is compared through JsonElement
     * equality.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadowErrorDto)) {
            return false;
        }
        final ShadowErrorDto shadowErrorDto = (ShadowErrorDto) other;
        if (!Intrinsics.areEqual(this.error, shadowErrorDto.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, shadowErrorDto.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resetAt, shadowErrorDto.resetAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refill, shadowErrorDto.refill)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paRef, shadowErrorDto.paRef)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, shadowErrorDto.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retryAfterMs, shadowErrorDto.retryAfterMs)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the seven fields with factor 31 in the same order equals uses; null fields
     * contribute 0 through Objects.hashCode, and overflow wraps around.
     */
    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.error);
        result = result * 31 + Objects.hashCode(this.message);
        result = result * 31 + Objects.hashCode(this.resetAt);
        result = result * 31 + Objects.hashCode(this.refill);
        result = result * 31 + Objects.hashCode(this.paRef);
        result = result * 31 + Objects.hashCode(this.reason);
        result = result * 31 + Objects.hashCode(this.retryAfterMs);
        return result;
    }

    @Override
    public final String toString() {
        return "ShadowErrorDto(error=" + this.error + ", message=" + this.message + ", resetAt=" + this.resetAt + ", refill=" + this.refill + ", paRef=" + this.paRef + ", reason=" + this.reason + ", retryAfterMs=" + this.retryAfterMs + ")";
    }

    /**
     * Single shared serializer for the seven elements; INSTANCE and descriptor are set in the
     * static block at the end of this class.
     */
    public static final class $serializer implements GeneratedSerializer<ShadowErrorDto> {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
            super();
        }

        /**
         * Returns seven serializers in element order; every element after message is wrapped with
         * getNullable to match its nullable field, and pa_ref uses JsonElementSerializer so any
         * JSON value is accepted there.
         */
        @Override
        public final KSerializer[] childSerializers() {
            final StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer,
                    BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
        }

        /**
         * Reads elements until decodeElementIndex reports -1, ORs each seen element's bit into n,
         * and builds the object through the mask constructor. Example: input holding only error
         * and reason gives n = 0x1 | 0x20 = 33.
         */
        @Override
        public final ShadowErrorDto deserialize(final Decoder decoder) {
            final SerialDescriptor $serializer$descriptor = $serializer.descriptor;
            final CompositeDecoder beginStructure = decoder.beginStructure($serializer$descriptor);
            // Stays true until the decoder signals the end of the structure with -1.
            boolean reading = true;
            int n = 0;
            String error = null;
            String message = null;
            String resetAt = null;
            String refill = null;
            JsonElement jsonElement = null;
            String reason = null;
            Long retryAfterMs = null;
            while (reading) {
                final int w = beginStructure.decodeElementIndex($serializer$descriptor);
                switch (w) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        error = beginStructure.decodeStringElement($serializer$descriptor, 0);
                        n |= 0x1;
                        continue;
                    case 1:
                        message = beginStructure.decodeStringElement($serializer$descriptor, 1);
                        n |= 0x2;
                        continue;
                    case 2:
                        resetAt = (String) beginStructure.decodeNullableSerializableElement($serializer$descriptor, 2,
                                StringSerializer.INSTANCE, resetAt);
                        n |= 0x4;
                        continue;
                    case 3:
                        refill = (String) beginStructure.decodeNullableSerializableElement($serializer$descriptor, 3,
                                StringSerializer.INSTANCE, refill);
                        n |= 0x8;
                        continue;
                    case 4:
                        // The previous jsonElement value is passed back in, and the bit is set
                        // even if the decoded value is null.
                        jsonElement = (JsonElement) beginStructure.decodeNullableSerializableElement($serializer$descriptor,
                                4, JsonElementSerializer.INSTANCE, jsonElement);
                        n |= 0x10;
                        continue;
                    case 5:
                        reason = (String) beginStructure.decodeNullableSerializableElement($serializer$descriptor, 5,
                                StringSerializer.INSTANCE, reason);
                        n |= 0x20;
                        continue;
                    case 6:
                        retryAfterMs = (Long) beginStructure.decodeNullableSerializableElement($serializer$descriptor, 6,
                                LongSerializer.INSTANCE, retryAfterMs);
                        n |= 0x40;
                        continue;
                    // An index the descriptor does not declare aborts decoding with
                    // UnknownFieldException before any object is built.
                    default:
                        throw new UnknownFieldException(w);
                }
            }
            beginStructure.endStructure($serializer$descriptor);
            return new ShadowErrorDto(n, error, message, resetAt, refill, jsonElement, reason, retryAfterMs);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        /**
         * Handles the first two elements with a labelled block and a shared equal flag, then
         * writes each of the five nullable elements when defaults are forced or the field is
         * non-null.
         */
        @Override
        public final void serialize(final Encoder encoder, final ShadowErrorDto shadowErrorDto) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            final boolean d = beginStructure.shouldEncodeElementDefault(descriptor, 0);
            boolean b = true;
            boolean equal = false;
            // Breaking out of Label_0126 skips the write only when defaults are not forced for
            // index 0 and error equals ""; in every other case encodeStringElement runs.
            Label_0126: {
                if (!d) {
                    equal = Intrinsics.areEqual(shadowErrorDto.error, "");
                    if (equal) {
                        break Label_0126;
                    }
                }
                beginStructure.encodeStringElement(descriptor, 0, shadowErrorDto.error);
            }
            // When defaults are not forced for index 1, equal becomes true only if message is ""
            // (b is always true here); when they are forced, equal keeps whatever value the error
            // check left in it.
            if (!beginStructure.shouldEncodeElementDefault(descriptor, 1)) {
                equal = Intrinsics.areEqual(shadowErrorDto.message, "");
                if (equal) {
                    equal = b;
                }
                else {
                    equal = false;
                }
            }
            if (!equal) {
                beginStructure.encodeStringElement(descriptor, 1, shadowErrorDto.message);
            }
            // Each nullable extra is written whenever it is set; a null value is written only when
            // the format forces defaults for that index.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || shadowErrorDto.resetAt != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, shadowErrorDto.resetAt);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || shadowErrorDto.refill != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, shadowErrorDto.refill);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || shadowErrorDto.paRef != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 4, JsonElementSerializer.INSTANCE, shadowErrorDto.paRef);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || shadowErrorDto.reason != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, shadowErrorDto.reason);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || shadowErrorDto.retryAfterMs != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 6, LongSerializer.INSTANCE, shadowErrorDto.retryAfterMs);
            }
            beginStructure.endStructure(descriptor);
        }

        /**
         * Uses the interface default, since the class has no type parameters.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            final $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Registers seven element names in index order, fixing the indices used by the switch
            // in deserialize and by the mask bits; true marks each element as optional, so missing
            // keys are filled with defaults.
            final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ShadowErrorDto", $serializer, 7);
            generatedDescriptor.addElement("error", true);
            generatedDescriptor.addElement("message", true);
            generatedDescriptor.addElement("reset_at", true);
            generatedDescriptor.addElement("refill", true);
            generatedDescriptor.addElement("pa_ref", true);
            generatedDescriptor.addElement("reason", true);
            generatedDescriptor.addElement("retry_after_ms", true);
            descriptor = generatedDescriptor;
        }
    }

    /**
     * Lookup point for the serializer; serializer() returns the single $serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
