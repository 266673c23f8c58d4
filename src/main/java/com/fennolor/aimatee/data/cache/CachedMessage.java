/*
 * Stores one cached message record and defines its kotlinx.serialization form of 13 elements. The
 * record holds identifiers, content fields, a timestamp, and optional correction and reply-hint
 * data. Five elements (messageId, senderId, threadId, contentKind, timestamp) must always be
 * present; the other eight are written only when they differ from their defaults, and are restored
 * to null or an empty list when absent. The nested $serializer writes fields by descriptor index
 * and, when decoding, gathers values plus a bit mask of seen elements, passing both to the mask
 * constructor. That constructor enforces the required set and fills in defaults. Nested
 * CachedCorrection and CachedReplyHint values go through their own serializers.
 */
package com.fennolor.aimatee.data.cache;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class CachedMessage {
    public static final Companion Companion = new Companion();
    /**
     * Per-element serializer table indexed like the descriptor. Only slot 9 (corrections) is
     * filled, with a list serializer over CachedCorrection built on first use. PUBLICATION mode
     * lets concurrent first callers each build one, but all of them then see a single published
     * value. The other slots stay null because those elements reference their serializers
     * directly.
     */
    public static final Lazy[] serializers = {null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(CachedCorrection.$serializer.INSTANCE)), null, null, null};
    /**
     * Raw List; the serializer treats its elements as CachedCorrection values.
     */
    public final List corrections;
    public final String cardJson;
    public final String audioUrl;
    public final String contentKind;
    public final String contentText;
    /**
     * A nullable box, so an absent duration is null rather than 0.
     */
    public final Integer durationSec;
    public final String messageId;
    public final CachedReplyHint replyHint;
    public final String senderId;
    public final String suggestedRewrite;
    public final String threadId;
    /**
     * Required element 8; a primitive long, so it never holds null.
     */
    public final long timestamp;
    public final String transcript;

    public static final class $serializer implements GeneratedSerializer<CachedMessage> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer cachedMessageSerializer = new $serializer();
            INSTANCE = cachedMessageSerializer;
            // The count 13 must match the addElement calls. Each call's position is the index used
            // by serialize, deserialize, childSerializers and the serializers array.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.cache.CachedMessage", cachedMessageSerializer, 13);
            generatedDescriptor.addElement("messageId", false);
            generatedDescriptor.addElement("senderId", false);
            generatedDescriptor.addElement("threadId", false);
            generatedDescriptor.addElement("contentKind", false);
            // The true flag marks an element as optional: it may be missing from input and may be
            // left out of output. Only elements 0-3 and 8 are declared with false.
            generatedDescriptor.addElement("contentText", true);
            generatedDescriptor.addElement("audioUrl", true);
            generatedDescriptor.addElement("durationSec", true);
            generatedDescriptor.addElement("transcript", true);
            generatedDescriptor.addElement("timestamp", false);
            generatedDescriptor.addElement("corrections", true);
            generatedDescriptor.addElement("suggestedRewrite", true);
            generatedDescriptor.addElement("cardJson", true);
            generatedDescriptor.addElement("replyHint", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = CachedMessage.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Nullable wrappers mark the optional elements that may hold null. Corrections (slot
            // 9) uses the lazy list serializer and is not nullable, and timestamp uses the plain
            // long serializer.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), LongSerializer.INSTANCE, (KSerializer) serializers[9].getValue(), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(CachedReplyHint.$serializer.INSTANCE)};
        }

        @Override
        public final CachedMessage deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // Fetched once so that case 9 can reuse the same lazy list serializer.
            Lazy[] serializers = CachedMessage.serializers;
            // bit n is set once element n has been read
            int seenMask = 0;
            // Locals start as null or 0 and are replaced only for elements actually read; the
            // mask, not these values, decides which fields get defaults.
            String messageId = null;
            String senderId = null;
            String threadId = null;
            String contentKind = null;
            String contentText = null;
            String audioUrl = null;
            Integer durationSec = null;
            String transcript = null;
            List corrections = null;
            String suggestedRewrite = null;
            String cardJson = null;
            CachedReplyHint cachedReplyHint = null;
            long timestamp = 0;
            boolean reading = true;
            while (reading) {
                // Returns element indices in input order until -1. Any order is accepted, and a
                // repeated scalar element simply overwrites the earlier value.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        messageId = composite.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        senderId = composite.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        threadId = composite.decodeStringElement(serialDescriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        contentKind = composite.decodeStringElement(serialDescriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        // The current local is passed as the previous value, which is null on a
                        // first read. A present element holding an explicit null still sets bit
                        // 16, and the field ends up null either way.
                        contentText = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, contentText);
                        seenMask |= 16;
                        break;
                    case 5:
                        audioUrl = (String) composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, audioUrl);
                        seenMask |= 32;
                        break;
                    case 6:
                        durationSec = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, durationSec);
                        seenMask |= 64;
                        break;
                    case 7:
                        transcript = (String) composite.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, transcript);
                        seenMask |= 128;
                        break;
                    case 8:
                        timestamp = composite.decodeLongElement(serialDescriptor, 8);
                        seenMask |= 256;
                        break;
                    case 9:
                        // Decoded through slot 9's list serializer, with any list read earlier
                        // passed in as the previous value.
                        corrections = (List) composite.decodeSerializableElement(serialDescriptor, 9, (DeserializationStrategy) serializers[9].getValue(), corrections);
                        seenMask |= 512;
                        break;
                    case 10:
                        suggestedRewrite = (String) composite.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, suggestedRewrite);
                        seenMask |= 1024;
                        break;
                    case 11:
                        cardJson = (String) composite.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, cardJson);
                        seenMask |= 2048;
                        break;
                    case 12:
                        cachedReplyHint = (CachedReplyHint) composite.decodeNullableSerializableElement(serialDescriptor, 12, CachedReplyHint.$serializer.INSTANCE, cachedReplyHint);
                        seenMask |= 4096;
                        break;
                    default:
                        // Indices beyond 12 abort decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // The mask comes first, then the values in descriptor order. For example, input
            // carrying only the five required elements yields mask 1 + 2 + 4 + 8 + 256 = 271.
            return new CachedMessage(seenMask, messageId, senderId, threadId, contentKind, contentText, audioUrl, durationSec, transcript, timestamp, corrections, suggestedRewrite, cardJson, cachedReplyHint);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, CachedMessage cachedMessage) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = CachedMessage.serializers;
            // Required elements are always written, whatever their value.
            composite.encodeStringElement(serialDescriptor, 0, cachedMessage.messageId);
            composite.encodeStringElement(serialDescriptor, 1, cachedMessage.senderId);
            composite.encodeStringElement(serialDescriptor, 2, cachedMessage.threadId);
            composite.encodeStringElement(serialDescriptor, 3, cachedMessage.contentKind);
            // optional elements are written only when set or when defaults must be encoded
            boolean encodeContentText = composite.shouldEncodeElementDefault(serialDescriptor, 4);
            String contentText = cachedMessage.contentText;
            // A null value is left out unless the format asks for defaults; decoding then restores
            // null, so the round trip gives an equal object.
            if (encodeContentText || contentText != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, contentText);
            }
            boolean encodeAudioUrl = composite.shouldEncodeElementDefault(serialDescriptor, 5);
            String audioUrl = cachedMessage.audioUrl;
            if (encodeAudioUrl || audioUrl != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, audioUrl);
            }
            boolean encodeDurationSec = composite.shouldEncodeElementDefault(serialDescriptor, 6);
            Integer durationSec = cachedMessage.durationSec;
            if (encodeDurationSec || durationSec != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, durationSec);
            }
            boolean encodeTranscript = composite.shouldEncodeElementDefault(serialDescriptor, 7);
            String transcript = cachedMessage.transcript;
            if (encodeTranscript || transcript != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, transcript);
            }
            // timestamp is required and always written, as index 8 between transcript and
            // corrections.
            composite.encodeLongElement(serialDescriptor, 8, cachedMessage.timestamp);
            boolean encodeCorrections = composite.shouldEncodeElementDefault(serialDescriptor, 9);
            List corrections = cachedMessage.corrections;
            // The default for corrections is the empty list, compared with equals, so any empty
            // List (a new ArrayList, for instance) counts as the default and is skipped. On
            // decode, the absent element becomes emptyList(), which still equals the original.
            if (encodeCorrections || !Intrinsics.areEqual(corrections, CollectionsKt.emptyList())) {
                composite.encodeSerializableElement(serialDescriptor, 9, (SerializationStrategy) serializers[9].getValue(), corrections);
            }
            boolean encodeSuggestedRewrite = composite.shouldEncodeElementDefault(serialDescriptor, 10);
            String suggestedRewrite = cachedMessage.suggestedRewrite;
            if (encodeSuggestedRewrite || suggestedRewrite != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, suggestedRewrite);
            }
            boolean encodeCardJson = composite.shouldEncodeElementDefault(serialDescriptor, 11);
            String cardJson = cachedMessage.cardJson;
            if (encodeCardJson || cardJson != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, cardJson);
            }
            boolean encodeReplyHint = composite.shouldEncodeElementDefault(serialDescriptor, 12);
            CachedReplyHint cachedReplyHint = cachedMessage.replyHint;
            if (encodeReplyHint || cachedReplyHint != null) {
                // When present, the reply hint is written as a nested structure through
                // CachedReplyHint's own serializer.
                composite.encodeNullableSerializableElement(serialDescriptor, 12, CachedReplyHint.$serializer.INSTANCE, cachedReplyHint);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Entry point returning the single $serializer instance for this class.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the serializer; elements 0-3 and 8 are required, the rest fall back to defaults.
    public CachedMessage(int seenMask, String messageId, String senderId, String threadId, String contentKind, String contentText, String audioUrl, Integer durationSec, String transcript, long timestamp, List corrections, String suggestedRewrite, String cardJson, CachedReplyHint cachedReplyHint) {
        // Fetched up front so that a missing corrections element defaults to the shared empty
        // list.
        List emptyList = CollectionsKt.emptyList();
        // 271 is 256 + 8 + 4 + 2 + 1, the bits of elements 8, 3, 2, 1 and 0. A record lacking only
        // timestamp gives 271 - 256 = 15 in those bits, so the check fails and the missing-field
        // error is raised.
        if (271 != (seenMask & 271)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 271, $serializer.INSTANCE.getDescriptor());
            // The call above does not return; this throw lets Java see that the branch ends, so
            // the final fields stay definitely assigned.
            throw null;
        }
        this.messageId = messageId;
        this.senderId = senderId;
        this.threadId = threadId;
        this.contentKind = contentKind;
        // Each optional field takes its decoded value only when its bit is set and is null
        // otherwise; for example, bit 16 clear means contentText was absent from the input.
        if ((seenMask & 16) == 0) {
            this.contentText = null;
        } else {
            this.contentText = contentText;
        }
        if ((seenMask & 32) == 0) {
            this.audioUrl = null;
        } else {
            this.audioUrl = audioUrl;
        }
        if ((seenMask & 64) == 0) {
            this.durationSec = null;
        } else {
            this.durationSec = durationSec;
        }
        if ((seenMask & 128) == 0) {
            this.transcript = null;
        } else {
            this.transcript = transcript;
        }
        this.timestamp = timestamp;
        // Unlike the other optional fields, a missing corrections element defaults to the empty
        // list instead of null.
        if ((seenMask & 512) == 0) {
            this.corrections = emptyList;
        } else {
            this.corrections = corrections;
        }
        if ((seenMask & 1024) == 0) {
            this.suggestedRewrite = null;
        } else {
            this.suggestedRewrite = suggestedRewrite;
        }
        if ((seenMask & 2048) == 0) {
            this.cardJson = null;
        } else {
            this.cardJson = cardJson;
        }
        if ((seenMask & 4096) == 0) {
            this.replyHint = null;
        } else {
            this.replyHint = cachedReplyHint;
        }
    }

    /**
     * Direct constructor for callers: no mask and no defaults, so every argument is stored exactly
     * as passed.
     */
    public CachedMessage(String messageId, String senderId, String threadId, String contentKind, String contentText, String audioUrl, Integer durationSec, String transcript, long timestamp, ArrayList corrections, String suggestedRewrite, String cardJson, CachedReplyHint cachedReplyHint) {
        this.messageId = messageId;
        this.senderId = senderId;
        this.threadId = threadId;
        this.contentKind = contentKind;
        this.contentText = contentText;
        this.audioUrl = audioUrl;
        this.durationSec = durationSec;
        this.transcript = transcript;
        this.timestamp = timestamp;
        this.corrections = corrections;
        this.suggestedRewrite = suggestedRewrite;
        this.cardJson = cardJson;
        this.replyHint = cachedReplyHint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedMessage)) {
            return false;
        }
        CachedMessage cachedMessage = (CachedMessage) obj;
        // Compares all 13 fields: timestamp by value, and the rest through Intrinsics.areEqual,
        // which is null-safe. List equality means an ArrayList and emptyList() with the same
        // elements compare equal.
        return Intrinsics.areEqual(this.messageId, cachedMessage.messageId) && Intrinsics.areEqual(this.senderId, cachedMessage.senderId) && Intrinsics.areEqual(this.threadId, cachedMessage.threadId) && Intrinsics.areEqual(this.contentKind, cachedMessage.contentKind) && Intrinsics.areEqual(this.contentText, cachedMessage.contentText) && Intrinsics.areEqual(this.audioUrl, cachedMessage.audioUrl) && Intrinsics.areEqual(this.durationSec, cachedMessage.durationSec) && Intrinsics.areEqual(this.transcript, cachedMessage.transcript) && this.timestamp == cachedMessage.timestamp && Intrinsics.areEqual(this.corrections, cachedMessage.corrections) && Intrinsics.areEqual(this.suggestedRewrite, cachedMessage.suggestedRewrite) && Intrinsics.areEqual(this.cardJson, cachedMessage.cardJson) && Intrinsics.areEqual(this.replyHint, cachedMessage.replyHint);
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier hash over the same fields in the same order as equals. Null
        // fields add 0, and Long.hashCode folds the timestamp's high and low 32 bits together.
        int result = Objects.hashCode(this.messageId);
        result = result * 31 + Objects.hashCode(this.senderId);
        result = result * 31 + Objects.hashCode(this.threadId);
        result = result * 31 + Objects.hashCode(this.contentKind);
        result = result * 31 + Objects.hashCode(this.contentText);
        result = result * 31 + Objects.hashCode(this.audioUrl);
        result = result * 31 + Objects.hashCode(this.durationSec);
        result = result * 31 + Objects.hashCode(this.transcript);
        result = result * 31 + Long.hashCode(this.timestamp);
        result = result * 31 + Objects.hashCode(this.corrections);
        result = result * 31 + Objects.hashCode(this.suggestedRewrite);
        result = result * 31 + Objects.hashCode(this.cardJson);
        result = result * 31 + Objects.hashCode(this.replyHint);
        return result;
    }

    @Override
    public final String toString() {
        // Lists every field; the nested corrections and reply hint are rendered through their own
        // toString.
        return "CachedMessage(messageId=" + this.messageId + ", senderId=" + this.senderId + ", threadId=" + this.threadId + ", contentKind=" + this.contentKind + ", contentText=" + this.contentText + ", audioUrl=" + this.audioUrl + ", durationSec=" + this.durationSec + ", transcript=" + this.transcript + ", timestamp=" + this.timestamp + ", corrections=" + this.corrections + ", suggestedRewrite=" + this.suggestedRewrite + ", cardJson=" + this.cardJson + ", replyHint=" + this.replyHint + ")";
    }
}
