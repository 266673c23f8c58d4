package com.fennolor.aimatee.data.dto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.AppHelpers;
import unnamed.DetectedPhrase;
import unnamed.MessageTranslation;
import unnamed.PhraseKind;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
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
public final class MessageTranslationDto {
    public static final Companion Companion = new Companion();
    /**
     * Only slot 3 (detected_phrases) holds a serializer; the other slots are null and are never
     * read.
     */
    public static final Lazy[] fieldSerializers;

    public final String messageId;

    public final String targetLang;

    public final String translatedText;

    /**
     * Holds DetectedPhraseDto elements, and is an empty list rather than null when the element was
     * absent from the input.
     */
    public final List detectedPhrases;

    public final String createdAt;

    static {
        // The supplier runs only on the first getValue, so building the list serializer is
        // deferred until a translation is actually encoded or decoded.
        Function0 supplier = () -> new ArrayListSerializer(DetectedPhraseDto.$serializer.INSTANCE);
        fieldSerializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, supplier), null};
    }

    /**
     * The mask bits follow descriptor order: 1 message_id, 2 target_lang, 4 translated_text, 8
     * detected_phrases, 16 created_at; the required ones sum to 1+2+4+16 = 23 = 0x17.
     */
    public MessageTranslationDto(int seen, String messageId, String targetLang, String translatedText, List detectedPhrases, String createdAt) {
        // all fields except detected_phrases are required
        if (23 != (seen & 0x17)) {
            // For example, seen = 0x0F (created_at missing) masks to 7 rather than 23, so this
            // reports the missing element by its descriptor name.
            PluginExceptionsKt.throwMissingFieldException(seen, 23, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.messageId = messageId;
        this.targetLang = targetLang;
        this.translatedText = translatedText;
        if ((seen & 8) == 0) {
            this.detectedPhrases = CollectionsKt.emptyList();
        } else {
            this.detectedPhrases = detectedPhrases;
        }
        // createdAt needs no default because the mask check above guarantees that it was decoded.
        this.createdAt = createdAt;
    }

    public final MessageTranslation toDomain() {
        List<DetectedPhraseDto> list = this.detectedPhrases;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (DetectedPhraseDto detectedPhraseDto : list) {
            String phrase = detectedPhraseDto.phrase;
            String categoryName = detectedPhraseDto.kind;
            Object category;
            try {
                // Upper-casing with Locale.ROOT lets "idiom" match IDIOM in every locale; a name
                // with no matching constant makes valueOf throw, and that is captured as a
                // Result.Failure.
                category = PhraseKind.valueOf(categoryName.toUpperCase(Locale.ROOT));
            } catch (Throwable e) {
                category = new Result.Failure(e);
            }
            if (category instanceof Result.Failure) {
                // Any unrecognised kind becomes IDIOM, so a single bad phrase entry never fails
                // the whole translation.
                category = PhraseKind.IDIOM;
            }
            String explanation = detectedPhraseDto.shortGloss;
            // A gloss that is empty or all whitespace becomes null, so the domain layer only needs
            // a null check to know whether an explanation exists.
            if (explanation == null || StringsKt.isBlank(explanation)) {
                explanation = null;
            }
            // Only the gloss is normalised; the phrase text is passed through untrimmed.
            arrayList.add(new DetectedPhrase(phrase, (PhraseKind) category, explanation));
        }
        ImmutableList detectedPhraseList = ExtensionsKt.toImmutableList(arrayList);
        long createdAtMillis = AppHelpers.parseTimestamp(this.createdAt);
        // messageId, targetLang and translatedText are passed through unchanged, so an empty
        // translated text stays empty.
        return new MessageTranslation(this.messageId, this.targetLang, this.translatedText, detectedPhraseList, createdAtMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageTranslationDto)) {
            return false;
        }
        MessageTranslationDto messageTranslationDto = (MessageTranslationDto) obj;
        // Equality compares all five fields by value, and the phrase list is compared element by
        // element.
        return Intrinsics.areEqual(this.messageId, messageTranslationDto.messageId) && Intrinsics.areEqual(this.targetLang, messageTranslationDto.targetLang) && Intrinsics.areEqual(this.translatedText, messageTranslationDto.translatedText) && Intrinsics.areEqual(this.detectedPhrases, messageTranslationDto.detectedPhrases) && Intrinsics.areEqual(this.createdAt, messageTranslationDto.createdAt);
    }

    @Override
    public final int hashCode() {
        // Uses the same five fields as equals with multiplier 31, so equal objects hash equally.
        int result = Objects.hashCode(this.messageId);
        result = result * 31 + Objects.hashCode(this.targetLang);
        result = result * 31 + Objects.hashCode(this.translatedText);
        result = result * 31 + Objects.hashCode(this.detectedPhrases);
        result = result * 31 + Objects.hashCode(this.createdAt);
        return result;
    }

    @Override
    public final String toString() {
        return "MessageTranslationDto(messageId=" + this.messageId + ", targetLang=" + this.targetLang + ", translatedText=" + this.translatedText + ", detectedPhrases=" + this.detectedPhrases + ", createdAt=" + this.createdAt + ")";
    }

    public static final class $serializer implements GeneratedSerializer<MessageTranslationDto> {
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            // detected_phrases is the only optional element and sits at index 3 between required
            // ones, which is why the required mask 0x17 skips bit 8.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MessageTranslationDto", INSTANCE, 5);
            generatedDescriptor.addElement("message_id", false);
            generatedDescriptor.addElement("target_lang", false);
            generatedDescriptor.addElement("translated_text", false);
            generatedDescriptor.addElement("detected_phrases", true);
            generatedDescriptor.addElement("created_at", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order must match the descriptor, with the lazy list serializer at index 3 and
            // string serializers everywhere else.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, (KSerializer) MessageTranslationDto.fieldSerializers[3].getValue(), stringSerializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final MessageTranslationDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            Lazy[] serializers = MessageTranslationDto.fieldSerializers;
            List list = null;
            String messageId = null;
            String targetLang = null;
            String translatedText = null;
            String createdAt = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor2);
                // The nested ifs dispatch on the index just as a switch would: -1 ends the loop, 0
                // to 4 decode their element, and any other index throws UnknownFieldException.
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    createdAt = composite.decodeStringElement(descriptor2, 4);
                                    seen |= 16;
                                } else {
                                    throw new UnknownFieldException(index);
                                }
                            } else {
                                // The earlier list is passed back in, so a repeated
                                // detected_phrases element is handled by the decoder instead of
                                // being silently dropped here.
                                list = (List) composite.decodeSerializableElement(descriptor2, 3, (DeserializationStrategy) serializers[3].getValue(), list);
                                seen |= 8;
                            }
                        } else {
                            translatedText = composite.decodeStringElement(descriptor2, 2);
                            seen |= 4;
                        }
                    } else {
                        targetLang = composite.decodeStringElement(descriptor2, 1);
                        seen |= 2;
                    }
                } else {
                    messageId = composite.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                }
            }
            composite.endStructure(descriptor2);
            // Elements that were never read are still null here; the constructor rejects missing
            // required ones and defaults the phrase list to empty.
            return new MessageTranslationDto(seen, messageId, targetLang, translatedText, list, createdAt);
        }

        @Override
        public final void serialize(Encoder encoder, MessageTranslationDto messageTranslationDto) {
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            Lazy[] serializers = MessageTranslationDto.fieldSerializers;
            output.encodeStringElement(descriptor2, 0, messageTranslationDto.messageId);
            output.encodeStringElement(descriptor2, 1, messageTranslationDto.targetLang);
            output.encodeStringElement(descriptor2, 2, messageTranslationDto.translatedText);
            // An empty phrase list is omitted unless the format asks to encode defaults, and
            // decoding then restores it as empty.
            if (output.shouldEncodeElementDefault(descriptor2, 3) || !Intrinsics.areEqual(messageTranslationDto.detectedPhrases, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(descriptor2, 3, (SerializationStrategy) serializers[3].getValue(), messageTranslationDto.detectedPhrases);
            }
            // created_at is always written, after the optional element, so the encoded elements
            // keep descriptor index order.
            output.encodeStringElement(descriptor2, 4, messageTranslationDto.createdAt);
            output.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, which is the entry point that callers use to obtain this
         * class's serializer.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
