/*
 * Carries the result of one attempt and maps it to and from a keyed serialized form through
 * kotlinx.serialization. The attempt data is two ids, a nullable pronunciation object, an audio
 * URL, three counters, three flags, a word-help list and a nullable stars object.
 * $serializer.deserialize reads elements by index and records each one it sees as a bit in a mask.
 * It then hands that mask to the mask constructor, so absent keys fall back to defaults. serialize
 * writes the fields in the same index order, and the descriptor built in the $serializer static
 * block fixes the key names and indices that every serializer method and $childSerializers depend
 * on.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

@Serializable
public final class ShadowAttemptResponseDto {

    /**
     * Set to "" when attempt_id is missing from the input, so an empty id and an absent key look
     * the same after decoding.
     */
    public final String attemptId;

    public final String lineKey;

    /**
     * Null both when the pronunciation key is absent and when the input holds an explicit null,
     * because this element is read through a nullable wrapper serializer.
     */
    public final PronunciationDto pronunciation;

    public final String attemptAudioUrl;

    /**
     * Defaults to 0 when best_score is absent, so a real score of zero cannot be told apart from a
     * missing key once decoded.
     */
    public final int bestScore;

    public final int attemptsRemaining;

    public final int xpAwarded;

    public final boolean xpBonus;

    public final boolean differentSentence;

    public final boolean noSpeech;

    /**
     * Raw List whose elements are ShadowWordHelpDto, as fixed by the list serializer held in
     * $childSerializers slot 10; it becomes an empty list rather than null when word_help is
     * absent.
     */
    public final List wordHelp;

    /**
     * Null when stars_awarded is absent or explicitly null, read through a nullable wrapper just
     * like pronunciation.
     */
    public final StarsAwardedDto starsAwarded;

    public static final Companion Companion = new Companion();
    /**
     * Indexed by element number from the descriptor, twelve slots in all; only slot 10 holds a
     * lazily built serializer, and childSerializers, deserialize and serialize all read that slot
     * from here.
     */
    public static final Lazy[] $childSerializers;

    // Each bit of i tells whether the matching field was present; missing fields get their defaults.
    public ShadowAttemptResponseDto(final int i, final String str, final String str2,
            final PronunciationDto shadowPronunciationDto, final String str3, final int bestScore, final int i2,
            final int xpAwarded, final boolean xpBonus, final boolean z, final boolean noSpeech, final List list,
            final StarsAwardedDto starsAwardedDto) {
        // Example: a mask of 17 (bits 0x1 and 0x10) keeps attemptId and bestScore from the
        // arguments and sets every other field to its default, such as "" for lineKey, null for
        // pronunciation and an empty list for wordHelp.
        if ((i & 1) == 0) {
            this.attemptId = "";
        } else {
            this.attemptId = str;
        }
        if ((i & 2) == 0) {
            this.lineKey = "";
        } else {
            this.lineKey = str2;
        }
        if ((i & 4) == 0) {
            this.pronunciation = null;
        } else {
            this.pronunciation = shadowPronunciationDto;
        }
        if ((i & 8) == 0) {
            this.attemptAudioUrl = "";
        } else {
            this.attemptAudioUrl = str3;
        }
        if ((i & 16) == 0) {
            this.bestScore = 0;
        } else {
            this.bestScore = bestScore;
        }
        if ((i & 32) == 0) {
            this.attemptsRemaining = 0;
        } else {
            this.attemptsRemaining = i2;
        }
        if ((i & 64) == 0) {
            this.xpAwarded = 0;
        } else {
            this.xpAwarded = xpAwarded;
        }
        if ((i & 128) == 0) {
            this.xpBonus = false;
        } else {
            this.xpBonus = xpBonus;
        }
        if ((i & 256) == 0) {
            this.differentSentence = false;
        } else {
            this.differentSentence = z;
        }
        if ((i & 512) == 0) {
            this.noSpeech = false;
        } else {
            this.noSpeech = noSpeech;
        }
        // An absent word_help yields an empty list instead of null, and serialize compares against
        // the same empty list, so the two sides agree on what counts as the default.
        if ((i & 1024) == 0) {
            this.wordHelp = CollectionsKt.emptyList();
        } else {
            this.wordHelp = list;
        }
        if ((i & 2048) == 0) {
            this.starsAwarded = null;
        } else {
            this.starsAwarded = starsAwardedDto;
        }
    }

    /**
     * Compares every field in declaration order and returns at the first difference;
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so wordHelp and
     * the nested DTOs are compared by their own equality.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadowAttemptResponseDto)) {
            return false;
        }
        final ShadowAttemptResponseDto shadowAttemptResponseDto = (ShadowAttemptResponseDto) other;
        if (!Intrinsics.areEqual(this.attemptId, shadowAttemptResponseDto.attemptId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lineKey, shadowAttemptResponseDto.lineKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pronunciation, shadowAttemptResponseDto.pronunciation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attemptAudioUrl, shadowAttemptResponseDto.attemptAudioUrl)) {
            return false;
        }
        if (this.bestScore != shadowAttemptResponseDto.bestScore) {
            return false;
        }
        if (this.attemptsRemaining != shadowAttemptResponseDto.attemptsRemaining) {
            return false;
        }
        if (this.xpAwarded != shadowAttemptResponseDto.xpAwarded) {
            return false;
        }
        if (this.xpBonus != shadowAttemptResponseDto.xpBonus) {
            return false;
        }
        if (this.differentSentence != shadowAttemptResponseDto.differentSentence) {
            return false;
        }
        if (this.noSpeech != shadowAttemptResponseDto.noSpeech) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wordHelp, shadowAttemptResponseDto.wordHelp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.starsAwarded, shadowAttemptResponseDto.starsAwarded)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields into a running total with factor 31, in the same order equals checks them,
     * so equal objects produce equal hashes; Objects.hashCode gives 0 for a null field and int
     * overflow simply wraps around.
     */
    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.attemptId);
        result = result * 31 + Objects.hashCode(this.lineKey);
        result = result * 31 + Objects.hashCode(this.pronunciation);
        result = result * 31 + Objects.hashCode(this.attemptAudioUrl);
        result = result * 31 + Integer.hashCode(this.bestScore);
        result = result * 31 + Integer.hashCode(this.attemptsRemaining);
        result = result * 31 + Integer.hashCode(this.xpAwarded);
        result = result * 31 + Boolean.hashCode(this.xpBonus);
        result = result * 31 + Boolean.hashCode(this.differentSentence);
        result = result * 31 + Boolean.hashCode(this.noSpeech);
        result = result * 31 + Objects.hashCode(this.wordHelp);
        result = result * 31 + Objects.hashCode(this.starsAwarded);
        return result;
    }

    /**
     * Prints every field, with nested DTOs and the word-help list rendered through their own
     * toString.
     */
    @Override
    public final String toString() {
        return "ShadowAttemptResponseDto(attemptId=" + this.attemptId + ", lineKey=" + this.lineKey + ", pronunciation=" + this.pronunciation + ", attemptAudioUrl=" + this.attemptAudioUrl + ", bestScore=" + this.bestScore + ", attemptsRemaining=" + this.attemptsRemaining + ", xpAwarded=" + this.xpAwarded + ", xpBonus=" + this.xpBonus + ", differentSentence=" + this.differentSentence + ", noSpeech=" + this.noSpeech + ", wordHelp=" + this.wordHelp + ", starsAwarded=" + this.starsAwarded + ")";
    }

    static {
        // The lambda builds the list serializer only on first access; the PUBLICATION mode lets
        // concurrent first callers each run it, but every reader then sees the first value that
        // was published.
        Function0 lazyInitializer = () -> new ArrayListSerializer(ShadowWordHelpDto.$serializer.INSTANCE);
        // Only word_help needs a lazily built serializer; the other slots stay empty.
        $childSerializers = new Lazy[]{null, null, null, null, null, null, null, null,
                null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, lazyInitializer), null};
    }

    /**
     * Single shared serializer that reads and writes the twelve elements by index; INSTANCE and
     * descriptor are both assigned in the static block at the bottom of this class.
     */
    public static final class $serializer implements GeneratedSerializer<ShadowAttemptResponseDto> {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
            super();
        }

        /**
         * Returns one serializer per element in descriptor order, so position 2 must stay the
         * nullable pronunciation serializer and position 10 the list serializer taken from
         * $childSerializers; the two object elements use getNullable wrappers because their fields
         * may hold null.
         */
        @Override
        public final KSerializer[] childSerializers() {
            final Lazy[] $childSerializers = ShadowAttemptResponseDto.$childSerializers;
            final StringSerializer stringSerializer = StringSerializer.INSTANCE;
            final IntSerializer intSerializer = IntSerializer.INSTANCE;
            final BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer,
                    BuiltinSerializersKt.getNullable(PronunciationDto.$serializer.INSTANCE), stringSerializer,
                    intSerializer, intSerializer, intSerializer, booleanSerializer,
                    booleanSerializer, booleanSerializer, (KSerializer) $childSerializers[10].getValue(),
                    BuiltinSerializersKt.getNullable(StarsAwardedDto.$serializer.INSTANCE)};
        }

        /**
         * Loops over decodeElementIndex until it reports -1, stores each decoded value in a local
         * and sets that element's bit in mask, then builds the object through the mask constructor
         * so unseen elements take their defaults. Example: input with only line_key and no_speech
         * leaves mask at 0x2 | 0x200 = 514.
         */
        @Override
        public final ShadowAttemptResponseDto deserialize(final Decoder decoder) {
            final SerialDescriptor $serializer$descriptor = $serializer.descriptor;
            final CompositeDecoder beginStructure = decoder.beginStructure($serializer$descriptor);
            final Lazy[] $childSerializers = ShadowAttemptResponseDto.$childSerializers;
            StarsAwardedDto starsAwarded = null;
            // Serves as the loop flag: any nonzero value keeps reading, and the -1 case sets it to
            // 0 to end the loop.
            int i = 1;
            List list = null;
            int mask = 0;
            String attemptId = null;
            String lineKey = null;
            PronunciationDto shadowPronunciationDto = null;
            String attemptAudioUrl = null;
            int bestScore = 0;
            int attemptsRemaining = 0;
            int xpAwarded = 0;
            boolean xpBonus = false;
            boolean differentSentence = false;
            boolean noSpeech = false;
            while (i != 0) {
                final int w = beginStructure.decodeElementIndex($serializer$descriptor);
                switch (w) {
                    case -1:
                        i = 0;
                        continue;
                    case 0:
                        attemptId = beginStructure.decodeStringElement($serializer$descriptor, 0);
                        mask |= 0x1;
                        continue;
                    case 1:
                        lineKey = beginStructure.decodeStringElement($serializer$descriptor, 1);
                        mask |= 0x2;
                        continue;
                    case 2:
                        // The previous local value is passed back in, and the bit is set even when
                        // the decoded value is an explicit null; the constructor then stores that
                        // null, which matches the default anyway.
                        shadowPronunciationDto = (PronunciationDto) beginStructure.decodeNullableSerializableElement(
                                $serializer$descriptor, 2, PronunciationDto.$serializer.INSTANCE,
                                shadowPronunciationDto);
                        mask |= 0x4;
                        continue;
                    case 3:
                        attemptAudioUrl = beginStructure.decodeStringElement($serializer$descriptor, 3);
                        mask |= 0x8;
                        continue;
                    case 4:
                        bestScore = beginStructure.decodeIntElement($serializer$descriptor, 4);
                        mask |= 0x10;
                        continue;
                    case 5:
                        attemptsRemaining = beginStructure.decodeIntElement($serializer$descriptor, 5);
                        mask |= 0x20;
                        continue;
                    case 6:
                        xpAwarded = beginStructure.decodeIntElement($serializer$descriptor, 6);
                        mask |= 0x40;
                        continue;
                    case 7:
                        xpBonus = beginStructure.decodeBooleanElement($serializer$descriptor, 7);
                        mask |= 0x80;
                        continue;
                    case 8:
                        differentSentence = beginStructure.decodeBooleanElement($serializer$descriptor, 8);
                        mask |= 0x100;
                        continue;
                    case 9:
                        noSpeech = beginStructure.decodeBooleanElement($serializer$descriptor, 9);
                        mask |= 0x200;
                        continue;
                    case 10:
                        // Reads the word list with the lazily built serializer from slot 10,
                        // passing the current list local in as the previous value.
                        list = (List) beginStructure.decodeSerializableElement($serializer$descriptor, 10,
                                (DeserializationStrategy) $childSerializers[10].getValue(), list);
                        mask |= 0x400;
                        continue;
                    case 11:
                        starsAwarded = (StarsAwardedDto) beginStructure.decodeNullableSerializableElement(
                                $serializer$descriptor, 11, StarsAwardedDto.$serializer.INSTANCE, starsAwarded);
                        mask |= 0x800;
                        continue;
                    // An index outside 0 to 11 means the decoder reported an element this
                    // descriptor does not declare, so decoding stops with UnknownFieldException
                    // and no object is built.
                    default:
                        throw new UnknownFieldException(w);
                }
            }
            // The structure is closed before construction, so the decoder finishes the whole
            // element before the mask constructor runs.
            beginStructure.endStructure($serializer$descriptor);
            return new ShadowAttemptResponseDto(mask, attemptId, lineKey, shadowPronunciationDto, attemptAudioUrl,
                    bestScore, attemptsRemaining, xpAwarded, xpBonus, differentSentence, noSpeech, list, starsAwarded);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        /**
         * Writes elements in index order between beginStructure and endStructure, comparing each
         * field with the same default the constructor assigns. When the format does not force
         * defaults, an object decoded from input with missing keys is written back with those same
         * keys left out.
         */
        @Override
        public final void serialize(final Encoder encoder, final ShadowAttemptResponseDto shadowAttemptResponseDto) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            final Lazy[] $childSerializers = ShadowAttemptResponseDto.$childSerializers;
            // Fields equal to their defaults are skipped unless the format asks for defaults.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 0)
                    || !Intrinsics.areEqual(shadowAttemptResponseDto.attemptId, "")) {
                beginStructure.encodeStringElement(descriptor, 0, shadowAttemptResponseDto.attemptId);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 1)
                    || !Intrinsics.areEqual(shadowAttemptResponseDto.lineKey, "")) {
                beginStructure.encodeStringElement(descriptor, 1, shadowAttemptResponseDto.lineKey);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || shadowAttemptResponseDto.pronunciation != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 2, PronunciationDto.$serializer.INSTANCE,
                        shadowAttemptResponseDto.pronunciation);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 3)
                    || !Intrinsics.areEqual(shadowAttemptResponseDto.attemptAudioUrl, "")) {
                beginStructure.encodeStringElement(descriptor, 3, shadowAttemptResponseDto.attemptAudioUrl);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || shadowAttemptResponseDto.bestScore != 0) {
                beginStructure.encodeIntElement(descriptor, 4, shadowAttemptResponseDto.bestScore);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || shadowAttemptResponseDto.attemptsRemaining != 0) {
                beginStructure.encodeIntElement(descriptor, 5, shadowAttemptResponseDto.attemptsRemaining);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || shadowAttemptResponseDto.xpAwarded != 0) {
                beginStructure.encodeIntElement(descriptor, 6, shadowAttemptResponseDto.xpAwarded);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || shadowAttemptResponseDto.xpBonus) {
                beginStructure.encodeBooleanElement(descriptor, 7, shadowAttemptResponseDto.xpBonus);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || shadowAttemptResponseDto.differentSentence) {
                beginStructure.encodeBooleanElement(descriptor, 8, shadowAttemptResponseDto.differentSentence);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || shadowAttemptResponseDto.noSpeech) {
                beginStructure.encodeBooleanElement(descriptor, 9, shadowAttemptResponseDto.noSpeech);
            }
            // Compares wordHelp to an empty list by content, so any empty list is omitted, not
            // only the instance the constructor assigns.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 10)
                    || !Intrinsics.areEqual(shadowAttemptResponseDto.wordHelp, CollectionsKt.emptyList())) {
                beginStructure.encodeSerializableElement(descriptor, 10,
                        (SerializationStrategy) $childSerializers[10].getValue(), shadowAttemptResponseDto.wordHelp);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 11) || shadowAttemptResponseDto.starsAwarded != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 11, StarsAwardedDto.$serializer.INSTANCE,
                        shadowAttemptResponseDto.starsAwarded);
            }
            beginStructure.endStructure(descriptor);
        }

        /**
         * Defers to the interface default, since this class declares no type parameters.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            final $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Registers twelve element names in index order, which fixes indices 0 to 11 for the
            // switch in deserialize and for the mask bits. Passing true marks each element as
            // optional, so a missing key is filled by a default rather than rejected.
            final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ShadowAttemptResponseDto", $serializer, 12);
            generatedDescriptor.addElement("attempt_id", true);
            generatedDescriptor.addElement("line_key", true);
            generatedDescriptor.addElement("pronunciation", true);
            generatedDescriptor.addElement("attempt_audio_url", true);
            generatedDescriptor.addElement("best_score", true);
            generatedDescriptor.addElement("attempts_remaining", true);
            generatedDescriptor.addElement("xp_awarded", true);
            generatedDescriptor.addElement("xp_bonus", true);
            generatedDescriptor.addElement("different_sentence", true);
            generatedDescriptor.addElement("no_speech", true);
            generatedDescriptor.addElement("word_help", true);
            generatedDescriptor.addElement("stars_awarded", true);
            descriptor = generatedDescriptor;
        }
    }

    /**
     * Lookup point for the serializer; serializer() always returns the single $serializer
     * instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
