/*
 * Carries the result for one spoken line: a line key, an audio URL, a duration, a voice id, a list
 * of word entries, and an arbitrary JSON value under pa_ref. Every element is optional.
 * Deserialization sets one bit per element read, and the mask constructor fills gaps with an empty
 * string, zero, an empty list or null. The word list's serializer lives in the shared
 * fieldSerializers table, is created on first use, and is fetched from there by childSerializers,
 * deserialize and serialize. Serialization skips any field equal to its default unless the encoder
 * wants defaults, so an encoded object still decodes to an equal one.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class TtsLineResponseDto {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer serializer() {
            // Companion.serializer() returns the $serializer singleton for this type.
            return $serializer.INSTANCE;
        }
    }

    // Per-field serializers, created lazily; only "words" (index 4) needs one.
    public static final Lazy[] fieldSerializers = new Lazy[]{
            null,
            null,
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(TtsLineWordDto.$serializer.INSTANCE)),
            null
    };

    /**
     * Empty string when line_key is absent.
     */
    public final String lineKey;

    public final String audioUrl;

    /**
     * 0 when duration_ms is absent. A 0 is also left out on write unless defaults are requested.
     */
    public final long durationMs;

    public final String voiceId;

    /**
     * Untyped List holding TtsLineWordDto elements as produced by the ArrayListSerializer in
     * fieldSerializers[4]. It is empty when words is absent.
     */
    public final List words;

    /**
     * Any JSON value, kept undecoded. Null when pa_ref is absent or present as an explicit null.
     */
    public final JsonElement paRef;

    // Fields whose bit is not set in the seen mask take their default values.
    public TtsLineResponseDto(int seen, String lineKey, String audioUrl, long durationMs, String voiceId, List words, JsonElement paRef) {
        String lineKeyValue;
        String audioUrlValue;
        long durationValue;
        String voiceIdValue;
        List wordsValue;
        // Bits 1, 2, 4, 8, 16 and 32 map to elements 0 to 5. For example, input holding only
        // audio_url and words gives seen 18, so lineKey and voiceId become empty, durationMs
        // becomes 0, and paRef becomes null.
        if ((seen & 1) == 0) {
            lineKeyValue = "";
        } else {
            lineKeyValue = lineKey;
        }
        if ((seen & 2) == 0) {
            audioUrlValue = "";
        } else {
            audioUrlValue = audioUrl;
        }
        if ((seen & 4) == 0) {
            durationValue = 0L;
        } else {
            durationValue = durationMs;
        }
        if ((seen & 8) == 0) {
            voiceIdValue = "";
        } else {
            voiceIdValue = voiceId;
        }
        if ((seen & 16) == 0) {
            wordsValue = CollectionsKt.emptyList();
        } else {
            wordsValue = words;
        }
        this.lineKey = lineKeyValue;
        this.audioUrl = audioUrlValue;
        this.durationMs = durationValue;
        this.voiceId = voiceIdValue;
        this.words = wordsValue;
        // paRef is the only field whose default is null; every other field gets a non-null default
        // here.
        if ((seen & 32) == 0) {
            this.paRef = null;
        } else {
            this.paRef = paRef;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TtsLineResponseDto)) return false;
        TtsLineResponseDto that = (TtsLineResponseDto) other;
        return Intrinsics.areEqual(this.lineKey, that.lineKey) && Intrinsics.areEqual(this.audioUrl, that.audioUrl) && this.durationMs == that.durationMs && Intrinsics.areEqual(this.voiceId, that.voiceId) && Intrinsics.areEqual(this.words, that.words) && Intrinsics.areEqual(this.paRef, that.paRef);
    }

    @Override
    public final int hashCode() {
        // lineKey, audioUrl, voiceId and words are dereferenced directly. Only paRef is
        // null-checked, since it is the one field whose default is null.
        int result = this.lineKey.hashCode();
        result = result * 31 + this.audioUrl.hashCode();
        result = result * 31 + Long.hashCode(this.durationMs);
        int result2 = result * 31 + this.voiceId.hashCode();
        result = result2 * 31 + this.words.hashCode();
        return result * 31 + (this.paRef == null ? 0 : this.paRef.hashCode());
    }

    @Override
    public final String toString() {
        return "TtsLineResponseDto(lineKey=" + this.lineKey + ", audioUrl=" + this.audioUrl + ", durationMs=" + this.durationMs + ", voiceId=" + this.voiceId + ", words=" + this.words + ", paRef=" + this.paRef + ')';
    }

    public static final class $serializer implements GeneratedSerializer<TtsLineResponseDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Six optional elements. Their order fixes indices 0 to 5 for the switch, the mask
            // bits and fieldSerializers.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.TtsLineResponseDto", INSTANCE, 6);
            desc.addElement("line_key", true);
            desc.addElement("audio_url", true);
            desc.addElement("duration_ms", true);
            desc.addElement("voice_id", true);
            desc.addElement("words", true);
            desc.addElement("pa_ref", true);
            descriptor = desc;
        }

        private $serializer() {}

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Index 4 takes its serializer from the lazy table, so childSerializers, deserialize
            // and serialize all share one list serializer. pa_ref is the only nullable element.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) TtsLineResponseDto.fieldSerializers[4].getValue(), BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE)};
        }

        @Override
        public final TtsLineResponseDto deserialize(Decoder decoder) {
            SerialDescriptor desc = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Fetched once, so every case below reads the same table.
            Lazy[] serializers = TtsLineResponseDto.fieldSerializers;
            int seen = 0;
            String lineKey = null;
            String audioUrl = null;
            String voiceId = null;
            List words = null;
            long durationMs = 0L;
            boolean reading = true;
            JsonElement paRef = null;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        lineKey = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        audioUrl = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        durationMs = input.decodeLongElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        voiceId = input.decodeStringElement(desc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        // The list is decoded with the lazily created serializer. Any list already
                        // decoded is passed back as the previous value.
                        words = (List) input.decodeSerializableElement(desc, 4, (DeserializationStrategy) serializers[4].getValue(), words);
                        seen |= 16;
                        break;
                    case 5:
                        // Accepts any JSON value, including an explicit null.
                        paRef = (JsonElement) input.decodeNullableSerializableElement(desc, 5, JsonElementSerializer.INSTANCE, paRef);
                        seen |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // No element is required, so this construction never fails on a missing field; an
            // empty structure gives a mask of 0 and all defaults.
            return new TtsLineResponseDto(seen, lineKey, audioUrl, durationMs, voiceId, words, paRef);
        }

        @Override
        public final void serialize(Encoder encoder, TtsLineResponseDto value) {
            JsonElement paRef = value.paRef;
            List words = value.words;
            String voiceId = value.voiceId;
            long durationMs = value.durationMs;
            String audioUrl = value.audioUrl;
            String lineKey = value.lineKey;
            SerialDescriptor desc = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] serializers = TtsLineResponseDto.fieldSerializers;
            // Intrinsics.areEqual compares by value, so an empty lineKey is left out when defaults
            // are not encoded.
            if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(lineKey, "")) {
                output.encodeStringElement(desc, 0, lineKey);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(audioUrl, "")) {
                output.encodeStringElement(desc, 1, audioUrl);
            }
            // A zero duration is skipped unless defaults are wanted; decoding then restores 0
            // through the mask constructor.
            if (output.shouldEncodeElementDefault(desc, 2) || durationMs != 0L) {
                output.encodeLongElement(desc, 2, durationMs);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(voiceId, "")) {
                output.encodeStringElement(desc, 3, voiceId);
            }
            // areEqual falls through to List.equals, so any empty list counts as the default and
            // is skipped, not only the emptyList() instance.
            if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(words, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(desc, 4, (SerializationStrategy) serializers[4].getValue(), words);
            }
            // A null paRef is skipped unless defaults are wanted; a non-null JsonElement is always
            // written.
            if (output.shouldEncodeElementDefault(desc, 5) || paRef != null) {
                output.encodeNullableSerializableElement(desc, 5, JsonElementSerializer.INSTANCE, paRef);
            }
            output.endStructure(desc);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
