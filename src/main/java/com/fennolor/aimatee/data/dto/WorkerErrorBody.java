/*
 * Holds an error reply from the worker and converts it to and from any kotlinx.serialization
 * format. Decoding runs through $serializer.deserialize, which reads fields in any order and sets
 * one bit per field it sees. It then passes that mask to the four-argument constructor, so absent
 * fields get defaults rather than decoded values. Encoding goes back through serialize, which
 * writes a field only when it differs from its default or the format asks for defaults. The static
 * descriptor fixes the wire names and the element indexes 0 to 2 that both directions share, so
 * error, message and current_tier must keep that order.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


/**
 * Error envelope returned by the worker. Every field is optional on the wire.
 *
 * Field set:
 * - `error` defaults to an empty string when absent.
 * - `message` is the human-readable text, if any.
 * - `currentTier` is read from `current_tier`, if any.
 */
@Serializable
public final class WorkerErrorBody {
    public static final Companion Companion = new Companion();
    public final String error;
    public final String message;
    public final String currentTier;

    /** Deserialization constructor; bits of {@code seen} mark the fields present in the input. */
    public WorkerErrorBody(int seen, String error, String message, String currentTier) {
        // Bit 1 is error, bit 2 is message and bit 4 is currentTier. If the input holds only
        // message, seen is 2, so error becomes the empty string and currentTier stays null. After
        // this constructor error is never null.
        this.error = (seen & 1) == 0 ? "" : error;
        this.message = (seen & 2) == 0 ? null : message;
        this.currentTier = (seen & 4) == 0 ? null : currentTier;
    }

    /**
     * Compares all three fields by value with null-safe Intrinsics.areEqual, so two bodies decoded
     * from the same input are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkerErrorBody)) {
            return false;
        }
        WorkerErrorBody workerErrorBody = (WorkerErrorBody) other;
        if (!Intrinsics.areEqual(this.error, workerErrorBody.error) || !Intrinsics.areEqual(this.message, workerErrorBody.message) || !Intrinsics.areEqual(this.currentTier, workerErrorBody.currentTier)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier 31, and a null message or currentTier adds
        // 0. error is dereferenced directly because the constructor never leaves it null. Example:
        // error "" with both others null gives ((0*31)+0)*31+0 = 0.
        int x = ((this.error.hashCode() * 31) + (this.message == null ? 0 : this.message.hashCode())) * 31;
        String str = this.currentTier;
        return x + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "WorkerErrorBody(error=" + this.error + ", message=" + this.message + ", currentTier=" + this.currentTier + ")";
    }

    /**
     * This single serializer instance is returned by Companion.serializer() and keeps no per-call
     * state, so one instance serves every call.
     */
    public static final class $serializer implements GeneratedSerializer<WorkerErrorBody> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order matches the element indexes: index 0 is a non-null string, and indexes 1
            // and 2 accept null.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final WorkerErrorBody deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            boolean running = true;
            int seen = 0;
            String error = null;
            String message = null;
            String currentTier = null;
            // Loops until decodeElementIndex returns -1 for the end of the structure. Fields may
            // arrive in any order, and each one sets its own bit in seen.
            while (running) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    running = false;
                } else if (decodeElementIndex == 0) {
                    error = beginStructure.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    // A null value on the wire still sets bit 2, so an explicit null and a missing
                    // key both end as a null message.
                    message = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, message);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    currentTier = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, currentTier);
                    seen |= 4;
                } else {
                    // Any index other than -1, 0, 1 or 2 is rejected rather than skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // endStructure has to close the object after the loop and before the instance is built
            // from the collected values.
            beginStructure.endStructure(descriptor2);
            return new WorkerErrorBody(seen, error, message, currentTier);
        }

        @Override
        public final void serialize(Encoder encoder, WorkerErrorBody workerErrorBody) {
            String currentTier = workerErrorBody.currentTier;
            String message = workerErrorBody.message;
            String error = workerErrorBody.error;
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Defaults are skipped unless the format asks for them.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(error, "")) {
                // Example: with error "" and a format that does not encode defaults, the error key
                // is left out entirely. Decoding that output restores "" through the constructor,
                // so the value survives a round trip.
                beginStructure.encodeStringElement(descriptor2, 0, error);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || message != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, message);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || currentTier != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, currentTier);
            }
            beginStructure.endStructure(descriptor2);
        }

        static {
            // There are three elements, all marked optional (true), which is why decoding may end
            // without any of them. The third element is named current_tier on the wire, while the
            // field is currentTier.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.WorkerErrorBody", INSTANCE, 3);
            generatedDescriptor.addElement("error", true);
            generatedDescriptor.addElement("message", true);
            generatedDescriptor.addElement("current_tier", true);
            descriptor = generatedDescriptor;
        }
    }

    /**
     * Entry point for callers that need the serializer object, for example to pass it to a
     * format's encode or decode call.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
