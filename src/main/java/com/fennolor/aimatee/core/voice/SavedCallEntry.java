package com.fennolor.aimatee.core.voice;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.ComposerSetters;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.CoroutineErrors;
import unnamed.Equality;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializerMarker;
import unnamed.HashUtils;
import unnamed.HashUtils2;
import unnamed.MeetingRoomComposables;
import unnamed.Serializable2;

/**
 * Six fields are required in encoded form; audioFilePath alone may be null.
 */
@Serializable2
public final class SavedCallEntry {
    public static final Companion Companion = new Companion();
    public final String agentName;
    public final String audioFilePath;
    public final String callId;
    public final String durationDisplay;
    public final int pronunciationScore;
    public final long savedAtEpochMillis;

    /**
     * All six bits (0x3F) are required, including audioFilePath. A null value is accepted, but an
     * absent key is not.
     */
    public /* synthetic */ SavedCallEntry(int mask, String callId, String agentName, String durationDisplay, int pronunciationScore, long savedAtEpochMillis, String audioFilePath) {
        if (0x3F != (mask & 0x3F)) {
            ComposerSetters.throwMissingFieldException(mask, 0x3F, $serializer.INSTANCE.getDescriptor());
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
     * The three display strings are rejected if null; audioFilePath may be null.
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

    @Override
    public final boolean equals(Object obj) {
        // All six fields take part, matching hashCode.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedCallEntry)) {
            return false;
        }
        SavedCallEntry savedCallEntry = (SavedCallEntry) obj;
        if (!Equality.areEqual(this.callId, savedCallEntry.callId)) {
            return false;
        }
        if (!Equality.areEqual(this.agentName, savedCallEntry.agentName)) {
            return false;
        }
        if (!Equality.areEqual(this.durationDisplay, savedCallEntry.durationDisplay)) {
            return false;
        }
        if (this.pronunciationScore != savedCallEntry.pronunciationScore) {
            return false;
        }
        if (this.savedAtEpochMillis != savedCallEntry.savedAtEpochMillis) {
            return false;
        }
        if (!Equality.areEqual(this.audioFilePath, savedCallEntry.audioFilePath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31-based chain over the three strings, then the score and the timestamp.
        int stringsHash = HashUtils2.combineString(HashUtils2.combineString(this.callId.hashCode() * 31, this.agentName, 31), this.durationDisplay, 31);
        long j = this.savedAtEpochMillis;
        int combinedHash = HashUtils2.combineLong(HashUtils.combineInt(this.pronunciationScore, stringsHash, 31), 31, j);
        String str = this.audioFilePath;
        // A null audioFilePath contributes 0.
        return combinedHash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = HashUtils2.startBuilder("SavedCallEntry(callId=", this.callId, ", agentName=", this.agentName, ", durationDisplay=");
        HashUtils2.appendStringAndInt(sb, this.durationDisplay, ", pronunciationScore=", this.pronunciationScore, ", savedAtEpochMillis=");
        sb.append(this.savedAtEpochMillis);
        sb.append(", audioFilePath=");
        sb.append(this.audioFilePath);
        sb.append(")");
        return sb.toString();
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<SavedCallEntry> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The JSON keys are these names, and their order fixes the indices 0 to 5 used
            // everywhere below.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.core.voice.SavedCallEntry", INSTANCE, 6);
            generatedDescriptor.k("callId", false);
            generatedDescriptor.k("agentName", false);
            generatedDescriptor.k("durationDisplay", false);
            generatedDescriptor.k("pronunciationScore", false);
            generatedDescriptor.k("savedAtEpochMillis", false);
            generatedDescriptor.k("audioFilePath", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order must match the descriptor; only index 5 is wrapped as nullable.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, LongSerializer.INSTANCE, MeetingRoomComposables.nullable(stringSerializer)};
        }

        @Override
        public final SavedCallEntry deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.c(descriptor);
            String callId2 = null;
            String durationDisplay2 = null;
            String agentName2 = null;
            String audioFilePath = null;
            // These values are placeholders; the constructor rejects any field whose mask bit was
            // never set.
            long savedAtEpochMillis2 = 0;
            int pronunciationScore2 = 0;
            int mask = 0;
            boolean decoding = true;
            while (decoding) {
                int index = compositeDecoder.w(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        callId2 = compositeDecoder.t(descriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        agentName2 = compositeDecoder.t(descriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        durationDisplay2 = compositeDecoder.t(descriptor, 2);
                        mask |= 4;
                        break;
                    case 3:
                        pronunciationScore2 = compositeDecoder.m(descriptor, 3);
                        mask |= 8;
                        break;
                    case 4:
                        savedAtEpochMillis2 = compositeDecoder.h(descriptor, 4);
                        mask |= 16;
                        break;
                    case 5:
                        // The current value is passed in, and an explicit null still sets bit 32.
                        audioFilePath = (String) compositeDecoder.j(descriptor, 5, StringSerializer.INSTANCE, audioFilePath);
                        mask |= 32;
                        break;
                    default:
                        // An index outside 0 to 5 aborts decoding with an exception.
                        CoroutineErrors.throwUnknownIndex(index);
                        return null;
                }
            }
            compositeDecoder.b(descriptor);
            return new SavedCallEntry(mask, callId2, agentName2, durationDisplay2, pronunciationScore2, savedAtEpochMillis2, audioFilePath);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, SavedCallEntry savedCallEntry) {
            encoder.getClass();
            savedCallEntry.getClass();
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.c(descriptor);
            compositeEncoder.r(descriptor, 0, savedCallEntry.callId);
            compositeEncoder.r(descriptor, 1, savedCallEntry.agentName);
            compositeEncoder.r(descriptor, 2, savedCallEntry.durationDisplay);
            compositeEncoder.m(3, savedCallEntry.pronunciationScore, descriptor);
            compositeEncoder.C(descriptor, 4, savedCallEntry.savedAtEpochMillis);
            // An explicit null is written rather than omitting the key, so decoding still sets bit
            // 32.
            compositeEncoder.B(descriptor, 5, StringSerializer.INSTANCE, savedCallEntry.audioFilePath);
            compositeEncoder.b(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
