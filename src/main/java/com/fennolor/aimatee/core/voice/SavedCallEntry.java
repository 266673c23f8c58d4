/*
 * Holds a saved call's id, agent name, preformatted duration text, pronunciation score, save time
 * in epoch milliseconds and an optional audio file path. It converts the entry with
 * kotlinx.serialization. The nested $serializer declares six required elements at indexes 0 to 5.
 * On reading, it accepts them in any order, records each in a bit mask and passes the mask to the
 * synthetic constructor, which rejects incomplete input. audioFilePath is the only nullable field
 * and goes through a nullable string serializer.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class SavedCallEntry {
    public static final Companion Companion = new Companion();
    public final String agentName;
    public final String audioFilePath;
    public final String callId;
    /**
     * The duration is kept as display text, not a number, so it is written and read back exactly
     * as formatted.
     */
    public final String durationDisplay;
    public final int pronunciationScore;
    public final long savedAtEpochMillis;

    /**
     * Called by deserialize with bits 1, 2, 4, 8, 16 and 32 for the six elements in index order;
     * all present gives 63, which is 0x3F. Because audioFilePath is declared required, input that
     * omits it gives mask 31 and throws, while an explicit null passes.
     */
    public /* synthetic */ SavedCallEntry(int mask, String callId, String agentName, String durationDisplay, int pronunciationScore, long savedAtEpochMillis, String audioFilePath) {
        if (0x3F != (mask & 0x3F)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 0x3F, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.callId = callId;
        this.agentName = agentName;
        this.durationDisplay = durationDisplay;
        this.pronunciationScore = pronunciationScore;
        this.savedAtEpochMillis = savedAtEpochMillis;
        this.audioFilePath = audioFilePath;
    }

    /**
     * callId, agentName and durationDisplay must be non-null, which getClass enforces, while
     * audioFilePath may be null. pronunciationScore and savedAtEpochMillis are stored without
     * range checks.
     */
    public SavedCallEntry(String callId, String agentName, String durationDisplay, int pronunciationScore, long savedAtEpochMillis, String audioFilePath) {
        callId.getClass();
        agentName.getClass();
        durationDisplay.getClass();
        this.callId = callId;
        this.agentName = agentName;
        this.durationDisplay = durationDisplay;
        this.pronunciationScore = pronunciationScore;
        this.savedAtEpochMillis = savedAtEpochMillis;
        this.audioFilePath = audioFilePath;
    }

    /**
     * Equality needs all six fields to match, and two null audio paths count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedCallEntry)) {
            return false;
        }
        SavedCallEntry savedCallEntry = (SavedCallEntry) obj;
        if (!Intrinsics.areEqual(this.callId, savedCallEntry.callId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agentName, savedCallEntry.agentName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationDisplay, savedCallEntry.durationDisplay)) {
            return false;
        }
        if (this.pronunciationScore != savedCallEntry.pronunciationScore) {
            return false;
        }
        if (this.savedAtEpochMillis != savedCallEntry.savedAtEpochMillis) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioFilePath, savedCallEntry.audioFilePath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the six fields in equals order with multiplier 31; a null audioFilePath
        // contributes 0.
        int result = Objects.hashCode(this.callId);
        result = result * 31 + Objects.hashCode(this.agentName);
        result = result * 31 + Objects.hashCode(this.durationDisplay);
        result = result * 31 + Integer.hashCode(this.pronunciationScore);
        result = result * 31 + Long.hashCode(this.savedAtEpochMillis);
        result = result * 31 + Objects.hashCode(this.audioFilePath);
        return result;
    }

    @Override
    public final String toString() {
        return "SavedCallEntry(callId=" + this.callId + ", agentName=" + this.agentName + ", durationDisplay=" + this.durationDisplay + ", pronunciationScore=" + this.pronunciationScore + ", savedAtEpochMillis=" + this.savedAtEpochMillis + ", audioFilePath=" + this.audioFilePath + ")";
    }

    /**
     * Generated serializer singleton whose descriptor is built once, when the class loads.
     */
    public static final class $serializer implements GeneratedSerializer<SavedCallEntry> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // These six calls fix the indexes 0 to 5 that childSerializers, deserialize, serialize
            // and the mask bits rely on. false marks each element as required, including the
            // nullable audioFilePath.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.core.voice.SavedCallEntry", INSTANCE, 6);
            generatedDescriptor.addElement("callId", false);
            generatedDescriptor.addElement("agentName", false);
            generatedDescriptor.addElement("durationDisplay", false);
            generatedDescriptor.addElement("pronunciationScore", false);
            generatedDescriptor.addElement("savedAtEpochMillis", false);
            generatedDescriptor.addElement("audioFilePath", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The last child wraps the string serializer as nullable to match audioFilePath; the
            // others follow descriptor order.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final SavedCallEntry deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String callId2 = null;
            String durationDisplay2 = null;
            String agentName2 = null;
            String audioFilePath = null;
            long savedAtEpochMillis2 = 0;
            int pronunciationScore2 = 0;
            int mask = 0;
            boolean decoding = true;
            // The loop ends on -1. Every other index decodes its element and sets its mask bit,
            // and any index above 5 throws UnknownFieldException.
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        callId2 = compositeDecoder.decodeStringElement(descriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        agentName2 = compositeDecoder.decodeStringElement(descriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        durationDisplay2 = compositeDecoder.decodeStringElement(descriptor, 2);
                        mask |= 4;
                        break;
                    case 3:
                        pronunciationScore2 = compositeDecoder.decodeIntElement(descriptor, 3);
                        mask |= 8;
                        break;
                    case 4:
                        savedAtEpochMillis2 = compositeDecoder.decodeLongElement(descriptor, 4);
                        mask |= 16;
                        break;
                    case 5:
                        // The value decoded so far is passed as the old value, and the element may
                        // decode to null. Either way bit 32 is set, so an explicit null counts as
                        // present.
                        audioFilePath = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, audioFilePath);
                        mask |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is ended before the constructor checks the mask. For example, input
            // missing only pronunciationScore gives 63 minus 8, so mask 55 throws.
            compositeDecoder.endStructure(descriptor);
            return new SavedCallEntry(mask, callId2, agentName2, durationDisplay2, pronunciationScore2, savedAtEpochMillis2, audioFilePath);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, SavedCallEntry savedCallEntry) {
            encoder.getClass();
            // Every field is written in index order, and audioFilePath goes through the nullable
            // path, so null is a legal value.
            savedCallEntry.getClass();
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            compositeEncoder.encodeStringElement(descriptor, 0, savedCallEntry.callId);
            compositeEncoder.encodeStringElement(descriptor, 1, savedCallEntry.agentName);
            compositeEncoder.encodeStringElement(descriptor, 2, savedCallEntry.durationDisplay);
            compositeEncoder.encodeIntElement(descriptor, 3, savedCallEntry.pronunciationScore);
            compositeEncoder.encodeLongElement(descriptor, 4, savedCallEntry.savedAtEpochMillis);
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, savedCallEntry.audioFilePath);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Hands out the shared $serializer singleton for use with Json or another kotlinx format.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
