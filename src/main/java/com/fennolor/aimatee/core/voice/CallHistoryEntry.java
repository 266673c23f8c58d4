/*
 * Holds one finished call's record: call id, agent id, start time in epoch milliseconds and
 * duration in seconds. It converts the record to and from kotlinx.serialization formats. The
 * nested $serializer declares four required elements at indexes 0 to 3 and writes them in that
 * order. When reading, it accepts them in any order, sets one mask bit per element and passes the
 * mask to the synthetic constructor, which throws unless all four bits are set. CallHistoryStore
 * reaches this serializer through Companion.serializer() to write JSON files.
 */
package com.fennolor.aimatee.core.voice;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class CallHistoryEntry {
    public static final Companion Companion = new Companion();
    public final String agentId;
    public final String callId;
    public final int durationSec;
    public final long startedAtEpochMillis;

    /**
     * Used by deserialize. Bit 1 marks callId, 2 agentId, 4 startedAtEpochMillis and 8
     * durationSec, so all four give 0xF. For example, input that lacks durationSec yields mask 7,
     * and because 7 & 0xF is not 0xF the missing-field exception names the absent element.
     */
    public /* synthetic */ CallHistoryEntry(int mask, String callId, String agentId, long startedAtEpochMillis, int durationSec) {
        if (0xF != (mask & 0xF)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 0xF, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.callId = callId;
        this.agentId = agentId;
        this.startedAtEpochMillis = startedAtEpochMillis;
        this.durationSec = durationSec;
    }

    /**
     * Arguments come in a different order from the fields and the serial form, with durationSec
     * first and agentId last. callId and agentId are null-checked through getClass, which throws
     * NullPointerException. No values are range-checked, so a negative duration is stored as
     * given.
     */
    public CallHistoryEntry(int durationSec, long startedAtEpochMillis, String callId, String agentId) {
        callId.getClass();
        agentId.getClass();
        this.callId = callId;
        this.agentId = agentId;
        this.startedAtEpochMillis = startedAtEpochMillis;
        this.durationSec = durationSec;
    }

    /**
     * Two entries are equal only when all four fields match; the string fields are compared
     * null-safely.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallHistoryEntry)) {
            return false;
        }
        CallHistoryEntry callHistoryEntry = (CallHistoryEntry) obj;
        if (!Intrinsics.areEqual(this.callId, callHistoryEntry.callId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agentId, callHistoryEntry.agentId)) {
            return false;
        }
        if (this.startedAtEpochMillis != callHistoryEntry.startedAtEpochMillis) {
            return false;
        }
        if (this.durationSec != callHistoryEntry.durationSec) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the four fields in equals order with the multiplier 31, so equal entries hash
        // alike.
        int result = Objects.hashCode(this.callId);
        result = result * 31 + Objects.hashCode(this.agentId);
        result = result * 31 + Long.hashCode(this.startedAtEpochMillis);
        result = result * 31 + Integer.hashCode(this.durationSec);
        return result;
    }

    @Override
    public final String toString() {
        return "CallHistoryEntry(callId=" + this.callId + ", agentId=" + this.agentId + ", startedAtEpochMillis=" + this.startedAtEpochMillis + ", durationSec=" + this.durationSec + ")";
    }

    public static final class $serializer implements GeneratedSerializer<CallHistoryEntry> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // This element order fixes the indexes 0 to 3 that childSerializers, deserialize,
            // serialize and the mask bits all rely on. false marks each element as not optional,
            // so reordering or adding an element means changing all of these together.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.core.voice.CallHistoryEntry", INSTANCE, 4);
            generatedDescriptor.addElement("callId", false);
            generatedDescriptor.addElement("agentId", false);
            generatedDescriptor.addElement("startedAtEpochMillis", false);
            generatedDescriptor.addElement("durationSec", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Child serializers follow descriptor order: two strings, then a long, then an int.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, LongSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final CallHistoryEntry deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String callId2 = null;
            String agentId2 = null;
            long startedAtEpochMillis = 0;
            int durationSec = 0;
            int mask = 0;
            boolean decoding = true;
            // decodeElementIndex returns -1 when the structure is finished. Every other index
            // decodes one element and sets its bit, and an index above 3 throws
            // UnknownFieldException. A repeated element overwrites the earlier value.
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == 3) {
                                    durationSec = compositeDecoder.decodeIntElement(descriptor, 3);
                                    mask |= 8;
                                } else {
                                    throw new UnknownFieldException(index);
                                }
                            } else {
                                startedAtEpochMillis = compositeDecoder.decodeLongElement(descriptor, 2);
                                mask |= 4;
                            }
                        } else {
                            agentId2 = compositeDecoder.decodeStringElement(descriptor, 1);
                            mask |= 2;
                        }
                    } else {
                        callId2 = compositeDecoder.decodeStringElement(descriptor, 0);
                        mask |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
            // The structure is closed before construction, so a missing element surfaces from the
            // constructor only after all input was read.
            compositeDecoder.endStructure(descriptor);
            return new CallHistoryEntry(mask, callId2, agentId2, startedAtEpochMillis, durationSec);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, CallHistoryEntry callHistoryEntry) {
            encoder.getClass();
            callHistoryEntry.getClass();
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            compositeEncoder.encodeStringElement(descriptor, 0, callHistoryEntry.callId);
            compositeEncoder.encodeStringElement(descriptor, 1, callHistoryEntry.agentId);
            compositeEncoder.encodeLongElement(descriptor, 2, callHistoryEntry.startedAtEpochMillis);
            compositeEncoder.encodeIntElement(descriptor, 3, callHistoryEntry.durationSec);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer instance, which CallHistoryStore.record passes to Json to
         * encode entries.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
