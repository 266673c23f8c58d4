package com.fennolor.aimatee.data.dto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.AppHelpers;
import unnamed.Correction;
import unnamed.CorrectionType;
import unnamed.FallbackContent;
import kotlin.ranges.IntRange;
import unnamed.Message;
import unnamed.MessageContent;
import unnamed.PracticeCardContent;
import unnamed.PracticeCardData;
import unnamed.ReplyHint;
import unnamed.ReplyHintWord;
import unnamed.SystemContent;
import unnamed.TextContent2;
import unnamed.VoiceContent;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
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
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

@Serializable
public final class MessageDto {
    public static final Companion Companion = new Companion();
    /**
     * Holds one lazy slot per serialized element, indexed in descriptor order; only slot 5
     * (corrections) is filled, and every other slot is null and is never read.
     */
    public static final Lazy[] fieldSerializers;

    public final String messageId;

    public final String threadId;

    public final String senderId;

    public final MessageContentDto content;

    public final String timestamp;

    /**
     * Holds CorrectionDto elements; it is an empty list, not null, when the corrections element
     * was absent from the input.
     */
    public final List corrections;

    public final String suggestedRewrite;

    public final Integer shadowBestScore;

    public final String clientRefId;

    public final ReplyHintDto replyHint;

    static {
        Function0 supplier = () -> new ArrayListSerializer(CorrectionDto.Companion.serializer());
        // PUBLICATION mode may run the supplier more than once under concurrent first use, but all
        // callers then see the single value that was published.
        fieldSerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, supplier), null, null, null, null};
    }

    /**
     * Bit i of seen is set when descriptor element i was decoded, so the mask is how the
     * constructor tells an absent element from one decoded as null.
     */
    public MessageDto(int seen, String messageId, String threadId, String senderId, MessageContentDto content, String timestamp, List list, String str, Integer num, String str2, ReplyHintDto replyHintDto) {
        // the first five fields are required
        if (31 != (seen & 0x1f)) {
            // For example, seen = 0x1D (thread_id missing) masks to 29 rather than 31, so this
            // reports the missing field by its descriptor name.
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.messageId = messageId;
        this.threadId = threadId;
        this.senderId = senderId;
        this.content = content;
        this.timestamp = timestamp;
        if ((seen & 0x20) == 0) {
            this.corrections = CollectionsKt.emptyList();
        } else {
            this.corrections = list;
        }
        if ((seen & 0x40) == 0) {
            this.suggestedRewrite = null;
        } else {
            this.suggestedRewrite = str;
        }
        if ((seen & 0x80) == 0) {
            this.shadowBestScore = null;
        } else {
            this.shadowBestScore = num;
        }
        if ((seen & 0x100) == 0) {
            this.clientRefId = null;
        } else {
            this.clientRefId = str2;
        }
        if ((seen & 0x200) == 0) {
            this.replyHint = null;
            return;
        }
        this.replyHint = replyHintDto;
    }

    /**
     * Builds the domain message from the decoded fields. A card that fails to convert, or an
     * unknown correction type, falls back to a default instead of propagating the error.
     */
    public final Message toDomain() {
        MessageContentDto messageContentDto = this.content;
        String text = messageContentDto.text;
        // Upper-casing with Locale.ROOT makes "voice_note" and "Voice_Note" both match VOICE_NOTE
        // whatever the device locale is, because locale-specific case rules would change letters
        // such as "i".
        String upperCase = messageContentDto.kind.toUpperCase(Locale.ROOT);
        MessageContent messageContent;
        resolved: {
            // The switch narrows by the string's hash and each case then confirms with equals, so
            // a hash match with a different string still falls through to the text default below.
            switch (upperCase.hashCode()) {
                case 1445414804:
                    if (upperCase.equals("PRACTICE_CARD")) {
                        PracticeCardDto card = messageContentDto.card;
                        if (card != null) {
                            Object result;
                            try {
                                PracticeCardData cardData = card.toDomain();
                                result = new PracticeCardContent(cardData);
                            } catch (Throwable e) {
                                result = new Result.Failure(e);
                            }
                            messageContent = (PracticeCardContent) (result instanceof Result.Failure ? null : result);
                            if (messageContent == null) {
                                messageContent = FallbackContent.INSTANCE;
                            }
                        } else {
                            messageContent = FallbackContent.INSTANCE;
                        }
                        break resolved;
                    }
                    break;
                case -1833998801:
                    if (upperCase.equals("SYSTEM")) {
                        // A null text becomes "", so SystemContent is never built with null text.
                        messageContent = new SystemContent(text != null ? text : "");
                        break resolved;
                    }
                    break;
                case -1000385793:
                    if (upperCase.equals("VOICE_NOTE")) {
                        String audioUrl = messageContentDto.audioUrl;
                        if (audioUrl == null) {
                            audioUrl = "";
                        }
                        Integer durationSec = messageContentDto.durationSec;
                        // A missing audio URL becomes "" and a missing duration becomes 0, while
                        // the transcript is passed through even when it is null.
                        messageContent = new VoiceContent(audioUrl, durationSec != null ? durationSec.intValue() : 0, messageContentDto.transcript);
                        break resolved;
                    }
                    break;
            }
            // unknown kinds are shown as plain text
            messageContent = new TextContent2(text != null ? text : "");
        }
        long timestampMillis = AppHelpers.parseTimestamp(this.timestamp);
        List<CorrectionDto> list = this.corrections;
        // The list is pre-sized to the number of corrections; collectionSizeOrDefault uses 10 only
        // when the input is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (CorrectionDto correctionDto : list) {
            List range = correctionDto.range;
            // The range list is read positionally as [start, end]: a missing start becomes 0 and a
            // negative start is clamped to 0, so [-3, 5] gives 0..5.
            Integer startValue = (Integer) CollectionsKt.getOrNull(range, 0);
            int start = startValue != null ? startValue : 0;
            if (start < 0) {
                start = 0;
            }
            // a missing or too small end bound yields an empty range
            Integer endValue = (Integer) CollectionsKt.getOrNull(range, 1);
            // Traced: range [4] gives end 3 and the empty range 4..3; range [4, 1] also raises end
            // to 3; range [2, 6] keeps 2..6.
            int end = endValue != null ? endValue : start - 1;
            int minEnd = start - 1;
            if (end < minEnd) {
                end = minEnd;
            }
            IntRange span = new IntRange(start, end);
            String correctionText = correctionDto.text;
            String typeName = correctionDto.type;
            Object type;
            try {
                // valueOf throws for any name that is not a CorrectionType constant after
                // upper-casing; the catch turns that into a Result.Failure, which the check below
                // maps to GRAMMAR.
                type = CorrectionType.valueOf(typeName.toUpperCase(Locale.ROOT));
            } catch (Throwable e) {
                type = new Result.Failure(e);
            }
            if (type instanceof Result.Failure) {
                type = CorrectionType.GRAMMAR;
            }
            String note = correctionDto.note;
            arrayList.add(new Correction(span, correctionText, (CorrectionType) type, note));
        }
        ImmutableList correctionList = ExtensionsKt.toImmutableList(arrayList);
        String rewrite = this.suggestedRewrite;
        // A rewrite that is empty or all whitespace becomes null, so a null check alone tells
        // callers whether a rewrite exists.
        if (rewrite == null || StringsKt.isBlank(rewrite)) {
            rewrite = null;
        }
        Integer score = this.shadowBestScore;
        if (score != null) {
            // coerceIn pins the score to 0..100: 135 becomes 100 and -4 becomes 0, and a null
            // score stays null.
            score = RangesKt.coerceIn(score.intValue(), 0, 100);
        }
        String refId = this.clientRefId;
        // A blank client reference is treated as absent, the same as the rewrite above.
        String clientRef = (refId == null || StringsKt.isBlank(refId)) ? null : refId;
        ReplyHint replyHint2 = null;
        ReplyHintDto replyHintDto = this.replyHint;
        if (replyHintDto != null) {
            String nudge = replyHintDto.hint;
            String translation = replyHintDto.translation;
            // A hint is kept only when its translation or hint text has visible characters, so a
            // hint that carries vocabulary but blank text is dropped entirely.
            if (!StringsKt.isBlank(translation) || !StringsKt.isBlank(nudge)) {
                ArrayList arrayList2 = new ArrayList();
                // Words with a blank term or meaning are removed before trimming, so ("  ", "x")
                // disappears while (" cat ", "animal ") becomes ("cat", "animal").
                for (Object obj : replyHintDto.vocabulary) {
                    ReplyHintWordDto replyHintWordDto = (ReplyHintWordDto) obj;
                    if (!StringsKt.isBlank(replyHintWordDto.term) && !StringsKt.isBlank(replyHintWordDto.meaning)) {
                        arrayList2.add(obj);
                    }
                }
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                for (ReplyHintWordDto replyHintWordDto2 : (ArrayList<ReplyHintWordDto>) arrayList2) {
                    String word = StringsKt.trim(replyHintWordDto2.term).toString();
                    String gloss = StringsKt.trim(replyHintWordDto2.meaning).toString();
                    arrayList3.add(new ReplyHintWord(word, gloss));
                }
                // Trimming happens only after the blank check above, so surrounding whitespace
                // never decides whether a hint is kept.
                translation = StringsKt.trim(translation).toString();
                nudge = StringsKt.trim(nudge).toString();
                ImmutableList wordList = ExtensionsKt.toImmutableList(arrayList3);
                replyHint2 = new ReplyHint(wordList, translation, nudge);
            }
        }
        String id = this.messageId;
        String sender = this.senderId;
        String thread = this.threadId;
        // Message takes the sender before the thread, which differs from the field order here
        // (thread, then sender); keep the argument order when editing this call.
        return new Message(id, sender, thread, messageContent, timestampMillis, correctionList, rewrite, score, clientRef, replyHint2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageDto)) {
            return false;
        }
        MessageDto messageDto = (MessageDto) obj;
        // Equality compares all ten fields by value; lists compare element by element, so two DTOs
        // decoded from identical input are equal.
        return Intrinsics.areEqual(this.messageId, messageDto.messageId) && Intrinsics.areEqual(this.threadId, messageDto.threadId) && Intrinsics.areEqual(this.senderId, messageDto.senderId) && Intrinsics.areEqual(this.content, messageDto.content) && Intrinsics.areEqual(this.timestamp, messageDto.timestamp) && Intrinsics.areEqual(this.corrections, messageDto.corrections) && Intrinsics.areEqual(this.suggestedRewrite, messageDto.suggestedRewrite) && Intrinsics.areEqual(this.shadowBestScore, messageDto.shadowBestScore) && Intrinsics.areEqual(this.clientRefId, messageDto.clientRefId) && Intrinsics.areEqual(this.replyHint, messageDto.replyHint);
    }

    @Override
    public final int hashCode() {
        // Combines the same ten fields that equals uses, with multiplier 31, so equal objects hash
        // equally; a null field contributes 0.
        int result = Objects.hashCode(this.messageId);
        result = result * 31 + Objects.hashCode(this.threadId);
        result = result * 31 + Objects.hashCode(this.senderId);
        result = result * 31 + Objects.hashCode(this.content);
        result = result * 31 + Objects.hashCode(this.timestamp);
        result = result * 31 + Objects.hashCode(this.corrections);
        result = result * 31 + Objects.hashCode(this.suggestedRewrite);
        result = result * 31 + Objects.hashCode(this.shadowBestScore);
        result = result * 31 + Objects.hashCode(this.clientRefId);
        result = result * 31 + Objects.hashCode(this.replyHint);
        return result;
    }

    @Override
    public final String toString() {
        return "MessageDto(messageId=" + this.messageId + ", threadId=" + this.threadId + ", senderId=" + this.senderId + ", content=" + this.content + ", timestamp=" + this.timestamp + ", corrections=" + this.corrections + ", suggestedRewrite=" + this.suggestedRewrite + ", shadowBestScore=" + this.shadowBestScore + ", clientRefId=" + this.clientRefId + ", replyHint=" + this.replyHint + ")";
    }

    /**
     * The descriptor's element order fixes the indices used by the seen mask, the fieldSerializers
     * slots and both the decode and encode paths, so all of them must change together.
     */
    public static final class $serializer implements GeneratedSerializer<MessageDto> {
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MessageDto", INSTANCE, 10);
            // The first argument is the wire key; true marks an element optional, and these flags
            // match the bits the constructor treats as optional.
            generatedDescriptor.addElement("message_id", false);
            generatedDescriptor.addElement("thread_id", false);
            generatedDescriptor.addElement("sender_id", false);
            generatedDescriptor.addElement("content", false);
            generatedDescriptor.addElement("timestamp", false);
            generatedDescriptor.addElement("corrections", true);
            generatedDescriptor.addElement("suggested_rewrite", true);
            generatedDescriptor.addElement("shadow_best_score", true);
            generatedDescriptor.addElement("client_ref_id", true);
            generatedDescriptor.addElement("reply_hint", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = MessageDto.fieldSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The serializers follow descriptor order; the optional scalars and the reply hint are
            // wrapped as nullable so that an explicit null in the input decodes.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, MessageContentDto.$serializer.INSTANCE, stringSerializer, (KSerializer) serializers[5].getValue(), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(ReplyHintDto.$serializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final MessageDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = descriptor;
            // The loop runs until decodeElementIndex returns -1; any index outside 0..9 throws
            // UnknownFieldException.
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            Lazy[] serializers = MessageDto.fieldSerializers;
            MessageContentDto messageContentDto = null;
            List list = null;
            ReplyHintDto replyHintDto = null;
            String messageId = null;
            String threadId = null;
            String senderId = null;
            String timestamp = null;
            String suggestedRewrite = null;
            Integer shadowBestScore = null;
            String clientRefId = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        messageId = composite.decodeStringElement(descriptor2, 0);
                        seen |= 1;
                        break;
                    case 1:
                        threadId = composite.decodeStringElement(descriptor2, 1);
                        seen |= 2;
                        break;
                    case 2:
                        senderId = composite.decodeStringElement(descriptor2, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // The previously decoded value is passed back in, so a repeated element
                        // goes through the decoder again and the last read wins.
                        messageContentDto = (MessageContentDto) composite.decodeSerializableElement(descriptor2, 3, MessageContentDto.$serializer.INSTANCE, messageContentDto);
                        seen |= 8;
                        break;
                    case 4:
                        timestamp = composite.decodeStringElement(descriptor2, 4);
                        seen |= 16;
                        break;
                    case 5:
                        list = (List) composite.decodeSerializableElement(descriptor2, 5, (DeserializationStrategy) serializers[5].getValue(), list);
                        seen |= 32;
                        break;
                    case 6:
                        suggestedRewrite = (String) composite.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, suggestedRewrite);
                        seen |= 64;
                        break;
                    case 7:
                        shadowBestScore = (Integer) composite.decodeNullableSerializableElement(descriptor2, 7, IntSerializer.INSTANCE, shadowBestScore);
                        seen |= 128;
                        break;
                    case 8:
                        clientRefId = (String) composite.decodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, clientRefId);
                        seen |= 256;
                        break;
                    case 9:
                        replyHintDto = (ReplyHintDto) composite.decodeNullableSerializableElement(descriptor2, 9, ReplyHintDto.$serializer.INSTANCE, replyHintDto);
                        seen |= 512;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor2);
            // Elements that were never read are still null here; the constructor then either
            // substitutes their defaults or throws for a missing required field.
            return new MessageDto(seen, messageId, threadId, senderId, messageContentDto, timestamp, list, suggestedRewrite, shadowBestScore, clientRefId, replyHintDto);
        }

        @Override
        public final void serialize(Encoder encoder, MessageDto messageDto) {
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            Lazy[] serializers = MessageDto.fieldSerializers;
            // The five required elements are written unconditionally and in index order.
            output.encodeStringElement(descriptor2, 0, messageDto.messageId);
            output.encodeStringElement(descriptor2, 1, messageDto.threadId);
            output.encodeStringElement(descriptor2, 2, messageDto.senderId);
            output.encodeSerializableElement(descriptor2, 3, MessageContentDto.$serializer.INSTANCE, messageDto.content);
            output.encodeStringElement(descriptor2, 4, messageDto.timestamp);
            // An optional element that equals its default (an empty list or null) is skipped
            // unless the format asks to encode defaults, and decoding restores the same default
            // when it is omitted.
            if (output.shouldEncodeElementDefault(descriptor2, 5) || !Intrinsics.areEqual(messageDto.corrections, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(descriptor2, 5, (SerializationStrategy) serializers[5].getValue(), messageDto.corrections);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 6) || messageDto.suggestedRewrite != null) {
                output.encodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, messageDto.suggestedRewrite);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 7) || messageDto.shadowBestScore != null) {
                output.encodeNullableSerializableElement(descriptor2, 7, IntSerializer.INSTANCE, messageDto.shadowBestScore);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 8) || messageDto.clientRefId != null) {
                output.encodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, messageDto.clientRefId);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 9) || messageDto.replyHint != null) {
                output.encodeNullableSerializableElement(descriptor2, 9, ReplyHintDto.$serializer.INSTANCE, messageDto.replyHint);
            }
            output.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, so every caller uses the same descriptor and the same
         * lazily built list serializer.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
