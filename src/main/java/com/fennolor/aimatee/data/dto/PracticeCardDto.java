package com.fennolor.aimatee.data.dto;

import java.util.ArrayList;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.FlashcardChoiceResult;
import unnamed.ReviewRating;
import unnamed.FlashcardResult;
import unnamed.CardStatus;
import unnamed.CardType;
import unnamed.PhonemeDrill;
import unnamed.PracticeShadowing;
import unnamed.PhraseKind;
import unnamed.Skill;
import unnamed.PracticeResult;
import unnamed.PracticeFlashcard;
import unnamed.PracticeSource;
import unnamed.ConversationKind2;
import unnamed.PracticeCardData;
import unnamed.PracticeCloze;
import unnamed.ShadowingResult;
import unnamed.StatusFactory;
import unnamed.ClozeResult;
import unnamed.PaReference;
import unnamed.PhonemeKind;
import unnamed.PhonemePosition;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

/**
 * The Kotlin serialization plugin pairs this class with the nested $serializer, which
 * Companion.serializer() exposes; field names here map to snake_case wire names set in the
 * serializer's descriptor.
 */
@Serializable
public final class PracticeCardDto {

   /**
    * card_id through explanation are required elements 0 to 6; a decoded card always has all seven
    * set.
    */
   public final String cardId;
   public final String cardType;
   public final String skill;
   public final String itemId;
   public final PracticeSourceDto source;
   public final String state;
   public final String explanation;
   public final PracticeFlashcardDto flashcard;
   public final PracticeShadowingDto shadowing;
   public final PracticeClozeDto cloze;
   public final PracticeResultDto result;
   /**
    * Empty string when the element is absent from decoded input, and the serializer omits it again
    * when it is still empty.
    */
   public final String deckDate;
   /**
    * Defaults to -1 when absent, so -1 stands for "no position given" on both decode and encode.
    */
   public final int position;
   public final boolean locked;
   public final String lockReason;

   /**
    * Direct constructor for code that builds a card itself: it always starts unlocked with no lock
    * reason, and deckDate and position are stored exactly as given, without the defaults the
    * serializer applies.
    */
   public PracticeCardDto(String cardId, String cardType, String skill, String itemId, PracticeSourceDto source,
      String state, String explanation, PracticeFlashcardDto flashcard, PracticeShadowingDto shadowing,
      PracticeClozeDto cloze, PracticeResultDto result, String deckDate, int position) {
      this.cardId = cardId;
      this.cardType = cardType;
      this.skill = skill;
      this.itemId = itemId;
      this.source = source;
      this.state = state;
      this.explanation = explanation;
      this.flashcard = flashcard;
      this.shadowing = shadowing;
      this.cloze = cloze;
      this.result = result;
      this.deckDate = deckDate;
      this.position = position;
      this.locked = false;
      this.lockReason = null;
   }

   // Used by the serializer; bits in seen mark which elements were present.
   public PracticeCardDto(int seen, String cardId, String cardType, String skill, String itemId,
      PracticeSourceDto source, String state, String explanation, PracticeFlashcardDto flashcard,
      PracticeShadowingDto shadowing, PracticeClozeDto cloze, PracticeResultDto result, String deckDate,
      int position, boolean locked, String lockReason) {
      // 0x7f covers bits 0 to 6, the seven required elements. For example, input with every
      // required element except explanation gives seen = 0x3f, so 0x3f != 127 and the helper
      // throws MissingFieldException naming the absent element.
      if (127 != (seen & 0x7f)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 127, $serializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.cardId = cardId;
      this.cardType = cardType;
      this.skill = skill;
      this.itemId = itemId;
      this.source = source;
      this.state = state;
      this.explanation = explanation;
      // Each optional element takes the decoded value only when its bit is set; a present element
      // that was explicitly null still ends up null here.
      if ((seen & 0x80) == 0) {
         this.flashcard = null;
      } else {
         this.flashcard = flashcard;
      }
      if ((seen & 0x100) == 0) {
         this.shadowing = null;
      } else {
         this.shadowing = shadowing;
      }
      if ((seen & 0x200) == 0) {
         this.cloze = null;
      } else {
         this.cloze = cloze;
      }
      if ((seen & 0x400) == 0) {
         this.result = null;
      } else {
         this.result = result;
      }
      // Absent deck_date, position and locked get "", -1 and false. These values must match the
      // checks in serialize, or a round trip would add or drop elements.
      this.deckDate = (seen & 0x800) == 0 ? "" : deckDate;
      this.position = (seen & 0x1000) == 0 ? -1 : position;
      this.locked = (seen & 0x2000) == 0 ? false : locked;
      // lock_reason is bit 0x4000, the highest of the fifteen bits; when it is absent the
      // constructor returns early with the field left null.
      if ((seen & 0x4000) == 0) {
         this.lockReason = null;
         return;
      }
      this.lockReason = lockReason;
   }

   // Unrecognised enum values fall back to a default instead of failing.
   public final PracticeCardData toDomain() {
      // Each enum field is parsed the same way: the text is upper-cased with Locale.ROOT so locale
      // rules such as dotted and dotless i cannot change the name, then passed to valueOf. Any
      // Throwable, including one from a null string or a name with no matching constant, becomes a
      // Result.Failure marker that the next line swaps for the fallback constant.
      Object parsedCardType;
      try {
         String upper = cardType.toUpperCase(Locale.ROOT);
         parsedCardType = CardType.valueOf(upper);
      } catch (Throwable t) {
         parsedCardType = new Result.Failure(t);
      }
      // The ternary either casts the parsed constant or uses UNKNOWN, so an unrecognised card_type
      // string still yields a usable card instead of an exception.
      CardType type = (CardType) (parsedCardType instanceof Result.Failure ? CardType.UNKNOWN : parsedCardType);

      Object parsedSkillValue;
      try {
         String upper = skill.toUpperCase(Locale.ROOT);
         parsedSkillValue = Skill.valueOf(upper);
      } catch (Throwable t) {
         parsedSkillValue = new Result.Failure(t);
      }
      Skill parsedSkill = (Skill) (parsedSkillValue instanceof Result.Failure ? Skill.UNKNOWN : parsedSkillValue);

      PracticeSourceDto sourceDto = this.source;
      Object parsedKind;
      try {
         // The source kind is parsed inside the try like the other enums, but label, threadId and
         // agentPersona are copied into PracticeSource unchanged.
         String upper = sourceDto.kind.toUpperCase(Locale.ROOT);
         parsedKind = ConversationKind2.valueOf(upper);
      } catch (Throwable t) {
         parsedKind = new Result.Failure(t);
      }
      ConversationKind2 kind = (ConversationKind2) (parsedKind instanceof Result.Failure ? ConversationKind2.UNKNOWN : parsedKind);
      PracticeSource sourceData = new PracticeSource(kind, sourceDto.label, sourceDto.threadId, sourceDto.agentPersona);

      Object parsedStatus;
      try {
         String upper = state.toUpperCase(Locale.ROOT);
         parsedStatus = CardStatus.valueOf(upper);
      } catch (Throwable t) {
         parsedStatus = new Result.Failure(t);
      }
      // Unlike the other enums, an unrecognised state falls back to PENDING.
      CardStatus status = (CardStatus) (parsedStatus instanceof Result.Failure ? CardStatus.PENDING : parsedStatus);

      PracticeFlashcardDto flashcardDto = this.flashcard;
      PracticeFlashcard flashcardData;
      if (flashcardDto != null) {
         // A missing phrase kind stays null, while a present but unrecognised one becomes
         // PhraseKind.UNKNOWN, so the domain can tell the two cases apart.
         String phraseKindValue = flashcardDto.phraseKind;
         PhraseKind phraseKind;
         if (phraseKindValue != null) {
            Object parsedPhraseKind;
            try {
               String upper = phraseKindValue.toUpperCase(Locale.ROOT);
               parsedPhraseKind = PhraseKind.valueOf(upper);
            } catch (Throwable t) {
               parsedPhraseKind = new Result.Failure(t);
            }
            phraseKind = (PhraseKind) (parsedPhraseKind instanceof Result.Failure ? PhraseKind.UNKNOWN : parsedPhraseKind);
         } else {
            phraseKind = null;
         }
         String example = flashcardDto.example;
         // A blank or whitespace-only example becomes null, so later code only sees an example
         // when it has visible text.
         String exampleText = example != null && !StringsKt.isBlank(example) ? example : null;
         ImmutableList choices = ExtensionsKt.toImmutableList(flashcardDto.choices);
         String contextTranslation = flashcardDto.contextTranslation;
         // A null context translation becomes "" and any translation is trimmed, so the domain
         // flashcard never holds null for it; choices are copied into an immutable list.
         flashcardData = new PracticeFlashcard(flashcardDto.front, flashcardDto.contextSentence, flashcardDto.backMeaning,
            phraseKind, exampleText, choices, flashcardDto.correctIndex,
            StringsKt.trim(contextTranslation == null ? "" : contextTranslation).toString());
      } else {
         flashcardData = null;
      }

      PracticeShadowingDto shadowingDto = this.shadowing;
      PracticeShadowing shadowingData;
      if (shadowingDto != null) {
         ImmutableList focusWords = ExtensionsKt.toImmutableList(shadowingDto.focusWords);
         String translation = shadowingDto.translation;
         // The shadowing translation gets the same treatment: null becomes "" and surrounding
         // whitespace is removed.
         String trimmedTranslation = StringsKt.trim(translation == null ? "" : translation).toString();
         PaReference paReference = PaReferenceDto.Companion.fromJson(shadowingDto.paRef);
         PracticePhonemeDrillDto phoneme = shadowingDto.phoneme;
         PhonemeDrill drill;
         if (phoneme != null) {
            // Whitespace is trimmed first, then slashes are stripped from both ends. For example "
            // /θ/ " becomes "θ", while "//" becomes empty, and in that case no drill is built at
            // all, whatever the other phoneme fields hold.
            String ipa = StringsKt.trim(StringsKt.trim(phoneme.ipa).toString(), new char[]{'/'});
            if (ipa.length() == 0) {
               drill = null;
            } else {
               PhonemeKind phonemeKind = PhonemeKind.parse(phoneme.kind);
               String tip = phoneme.tip;
               // Tip and target word follow the translation rule: null becomes "" and the result
               // is trimmed.
               String trimmedTip = StringsKt.trim(tip == null ? "" : tip).toString();
               String targetWord = phoneme.targetWord;
               String trimmedTargetWord = StringsKt.trim(targetWord != null ? targetWord : "").toString();
               PhonemePosition phonemePosition = PhonemePosition.parse(phoneme.position);
               Iterable empty = CollectionsKt.emptyList();
               // A null example-word list is treated as empty, and blank entries are dropped
               // without trimming the rest. For example ["think", " ", "thin"] keeps two words.
               Iterable exampleWordsSource = phoneme.exampleWords == null ? empty : phoneme.exampleWords;
               ArrayList exampleWords = new ArrayList<>();
               for (Object word : exampleWordsSource) {
                  if (!StringsKt.isBlank((String) word)) {
                     exampleWords.add(word);
                  }
               }
               ImmutableList exampleWordSet = ExtensionsKt.toImmutableList(exampleWords);
               // Match tokens are cleaned in the same way as example words: a null list is treated
               // as empty and blank tokens are removed.
               Iterable matchTokensSource = phoneme.matchTokens != null ? phoneme.matchTokens : empty;
               ArrayList matchTokens = new ArrayList<>();
               for (Object token : matchTokensSource) {
                  if (!StringsKt.isBlank((String) token)) {
                     matchTokens.add(token);
                  }
               }
               ImmutableList matchTokenSet = ExtensionsKt.toImmutableList(matchTokens);
               String contrast = phoneme.contrast;
               String trimmedContrast;
               String contrastText;
               // The contrast gets the same whitespace-then-slash stripping as the ipa field.
               // "/s/" gives "s", while null, "  " or "/" leave contrastText null.
               if (contrast == null || (trimmedContrast = StringsKt.trim(contrast).toString()) == null
                  || (contrastText = StringsKt.trim(trimmedContrast, new char[]{'/'})) == null
                  || contrastText.length() <= 0) {
                  contrastText = null;
               }
               drill = new PhonemeDrill(ipa, phonemeKind, trimmedTip, trimmedTargetWord, phonemePosition,
                  exampleWordSet, matchTokenSet, contrastText);
            }
         } else {
            drill = null;
         }
         // referenceText, modelAudioUrl and maxSeconds are passed through as received; only the
         // translation, focus words and drill are normalised above.
         shadowingData = new PracticeShadowing(shadowingDto.referenceText, shadowingDto.modelAudioUrl,
            shadowingDto.maxSeconds, focusWords, trimmedTranslation, paReference, drill);
      } else {
         shadowingData = null;
      }

      PracticeClozeDto clozeDto = this.cloze;
      PracticeCloze clozeData;
      if (clozeDto != null) {
         // Cloze fields are passed through unchanged except that the choices are copied into an
         // immutable list.
         clozeData = new PracticeCloze(clozeDto.sentenceWithBlank, ExtensionsKt.toImmutableList(clozeDto.choices), clozeDto.correctIndex, clozeDto.targetsPastMistake, clozeDto.prompt);
      } else {
         clozeData = null;
      }

      PracticeResultDto resultDto = this.result;
      PracticeResult resultData;
      if (resultDto != null) {
         FlashcardResultDto flashcardResult = resultDto.flashcard;
         FlashcardChoiceResultDto flashcardChoice = resultDto.flashcardChoice;
         // An explicit choice result wins; otherwise it is derived from the flashcard result.
         FlashcardChoiceResult choiceData;
         if (flashcardChoice != null) {
            ReviewRating rating = StatusFactory.parseRating(flashcardChoice.grade);
            choiceData = new FlashcardChoiceResult(flashcardChoice.chosenIndex, flashcardChoice.correct, rating,
               flashcardChoice.nextIntervalDays);
         } else if (flashcardResult != null) {
            // The fallback only applies when both chosenIndex and correct are present. For
            // example, a flashcard result with chosenIndex 2 and correct true gives a choice
            // result of (2, true, parsed grade, nextIntervalDays); if either value is null, no
            // choice result is built.
            Boolean correct = flashcardResult.correct;
            Integer chosenIndex = flashcardResult.chosenIndex;
            if (chosenIndex != null && correct != null) {
               int chosen = chosenIndex;
               boolean correctValue = correct;
               ReviewRating rating = StatusFactory.parseRating(flashcardResult.grade);
               choiceData = new FlashcardChoiceResult(chosen, correctValue, rating, flashcardResult.nextIntervalDays);
            } else {
               choiceData = null;
            }
         } else {
            choiceData = null;
         }

         // The flashcard result is built whenever its DTO exists, even when it also fed the
         // derived choice result above, so both can come from the same object.
         FlashcardResult flashcardResultData;
         if (flashcardResult != null) {
            ReviewRating rating = StatusFactory.parseRating(flashcardResult.grade);
            flashcardResultData = new FlashcardResult(rating, flashcardResult.nextIntervalDays, flashcardResult.nextDueAt);
         } else {
            flashcardResultData = null;
         }

         ClozeResultDto clozeResult = resultDto.cloze;
         ClozeResult clozeResultData;
         if (clozeResult != null) {
            clozeResultData = new ClozeResult(clozeResult.chosenIndex, clozeResult.correct);
         } else {
            clozeResultData = null;
         }

         ShadowingResultDto shadowingResult = resultDto.shadowing;
         ShadowingResult shadowingResultData;
         if (shadowingResult != null) {
            shadowingResultData = new ShadowingResult(shadowingResult.bestPronScore, shadowingResult.attempts,
               shadowingResult.attemptsRemaining, shadowingResult.turnId, shadowingResult.attemptAudioUrl);
         } else {
            shadowingResultData = null;
         }

         resultData = new PracticeResult(flashcardResultData, clozeResultData, shadowingResultData, choiceData);
      } else {
         resultData = null;
      }

      boolean locked = this.locked;
      // dailyLimit is true only when the card is locked and the reason equals "daily_limit"
      // exactly; a card that carries that reason but is not locked gets false.
      boolean dailyLimit = locked && Intrinsics.areEqual(this.lockReason, "daily_limit");
      return new PracticeCardData(this.cardId, type, parsedSkill, this.itemId, sourceData, status, this.explanation,
         flashcardData, shadowingData, clozeData, resultData, this.deckDate, this.position, locked, dailyLimit);
   }

   /**
    * Compares all fifteen fields in a null-safe way; it must stay in step with hashCode when
    * fields are added or removed.
    */
   @Override
   public final boolean equals(Object other){
        if (this == other){
            return true;
        }

        if (!(other instanceof PracticeCardDto)){
            return false;
        }
        
        PracticeCardDto that = (PracticeCardDto) other;

        return Intrinsics.areEqual(this.cardId, that.cardId)
            && Intrinsics.areEqual(this.cardType, that.cardType)
            && Intrinsics.areEqual(this.skill, that.skill)
            && Intrinsics.areEqual(this.itemId, that.itemId)
            && Intrinsics.areEqual(this.source, that.source)
            && Intrinsics.areEqual(this.state, that.state)
            && Intrinsics.areEqual(this.explanation, that.explanation)
            && Intrinsics.areEqual(this.flashcard, that.flashcard)
            && Intrinsics.areEqual(this.shadowing, that.shadowing)
            && Intrinsics.areEqual(this.cloze, that.cloze)
            && Intrinsics.areEqual(this.result, that.result)
            && Intrinsics.areEqual(this.deckDate, that.deckDate)
            && this.position == that.position
            && this.locked == that.locked
            && Intrinsics.areEqual(this.lockReason, that.lockReason);
            
   }

   /**
    * Folds every field in with the usual multiplier of 31; Objects.hashCode maps null fields to 0,
    * so a card with empty optional parts still hashes.
    */
   @Override
   public final int hashCode(){
       int result = Objects.hashCode(this.cardId);
       result = result * 31 + Objects.hashCode(this.cardType);
       result = result * 31 + Objects.hashCode(this.skill);
       result = result * 31 + Objects.hashCode(this.itemId);
       result = result * 31 + Objects.hashCode(this.source);
       result = result * 31 + Objects.hashCode(this.state);
       result = result * 31 + Objects.hashCode(this.explanation);
       result = result * 31 + Objects.hashCode(this.flashcard);
       result = result * 31 + Objects.hashCode(this.shadowing);
       result = result * 31 + Objects.hashCode(this.cloze);
       result = result * 31 + Objects.hashCode(this.result);
       result = result * 31 + Objects.hashCode(this.deckDate);
       result = result * 31 + Integer.hashCode(this.position);
       result = result * 31 + Boolean.hashCode(this.locked);
       result = result * 31 + Objects.hashCode(this.lockReason);
       return result;
   }

   /**
    * Produces text of the form PracticeCardDto(cardId=…, …, lockReason=…) covering every field,
    * with null fields printed as "null".
    */
   @Override
   public final String toString(){
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append("(");
        sb.append("cardId")
          .append("=")
          .append(cardId)
          .append(", ");
        sb.append("cardType")
          .append("=")
          .append(cardType)
          .append(", ");
        sb.append("skill")
          .append("=")
          .append(skill)
          .append(", ");
        sb.append("itemId")
          .append("=")
          .append(itemId)
          .append(", ");
        sb.append("source")
          .append("=")
          .append(source)
          .append(", ");
        sb.append("state")
          .append("=")
          .append(state)
          .append(", ");
        sb.append("explanation")
          .append("=")
          .append(explanation)
          .append(", ");
        sb.append("flashcard")
          .append("=")
          .append(flashcard)
          .append(", ");
        sb.append("shadowing")
          .append("=")
          .append(shadowing)
          .append(", ");
        sb.append("cloze")
          .append("=")
          .append(cloze)
          .append(", ");
        sb.append("result")
          .append("=")
          .append(result)
          .append(", ");
        sb.append("deckDate")
          .append("=")
          .append(deckDate)
          .append(", ");
        sb.append("position")
          .append("=")
          .append(position)
          .append(", ");
        sb.append("locked")
          .append("=")
          .append(locked)
          .append(", ");
        sb.append("lockReason")
          .append("=")
          .append(lockReason);
        sb.append(")");
        return sb.toString();
  }

    /**
     * Stateless singleton that maps PracticeCardDto to and from the fifteen-element structure
     * described by the static descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<PracticeCardDto> {

        public static final PracticeCardDto.$serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

      /**
       * Array positions must match descriptor indices 0 to 14. Elements 7 to 10 and 14 are wrapped
       * as nullable, while deck_date keeps a plain string serializer even though it is optional.
       */
      @Override
      public final KSerializer[] childSerializers() {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         KSerializer flashcardSerializer = BuiltinSerializersKt.getNullable(PracticeFlashcardDto.$serializer.INSTANCE);
         KSerializer shadowingSerializer = BuiltinSerializersKt.getNullable(PracticeShadowingDto.$serializer.INSTANCE);
         KSerializer clozeSerializer = BuiltinSerializersKt.getNullable(PracticeClozeDto.$serializer.INSTANCE);
         KSerializer resultSerializer = BuiltinSerializersKt.getNullable(PracticeResultDto.$serializer.INSTANCE);
         KSerializer lockReasonSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
         return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer,
            PracticeSourceDto.$serializer.INSTANCE, stringSerializer, stringSerializer, flashcardSerializer,
            shadowingSerializer, clozeSerializer, resultSerializer, stringSerializer, IntSerializer.INSTANCE,
            BooleanSerializer.INSTANCE, lockReasonSerializer};
      }

      /**
       * Elements can arrive in any order. Each index reads its value and sets bit (1 << index),
       * and the loop ends when decodeElementIndex returns -1. For example, input with only the
       * seven required elements plus position gives seen = 0x7f | 0x1000 = 0x107f, so the
       * constructor keeps position and defaults the other optional fields.
       */
      @Override
      public final PracticeCardDto deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeDecoder input = decoder.beginStructure(descriptor);
         boolean reading = true;
         int seen = 0;
         String cardId = null;
         String cardType = null;
         String skill = null;
         String itemId = null;
         PracticeSourceDto source = null;
         String state = null;
         String explanation = null;
         PracticeFlashcardDto flashcard = null;
         PracticeShadowingDto shadowing = null;
         PracticeClozeDto cloze = null;
         PracticeResultDto result = null;
         String deckDate = null;
         // These starting values are placeholders; the mask constructor ignores them for any
         // element whose bit is unset.
         int position = 0;
         boolean locked = false;
         String lockReason = null;

         while(reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  cardId = input.decodeStringElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  cardType = input.decodeStringElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  skill = input.decodeStringElement(descriptor, 2);
                  seen |= 4;
                  break;
               case 3:
                  itemId = input.decodeStringElement(descriptor, 3);
                  seen |= 8;
                  break;
               case 4:
                  // Nested objects receive the previous value as the old value, so a repeated
                  // element is decoded again in its place; the last occurrence wins.
                  source = (PracticeSourceDto) input.decodeSerializableElement(descriptor, 4, PracticeSourceDto.$serializer.INSTANCE, source);
                  seen |= 0x10;
                  break;
               case 5:
                  state = input.decodeStringElement(descriptor, 5);
                  seen |= 0x20;
                  break;
               case 6:
                  explanation = input.decodeStringElement(descriptor, 6);
                  seen |= 0x40;
                  break;
               case 7:
                  flashcard = (PracticeFlashcardDto) input.decodeNullableSerializableElement(descriptor, 7, PracticeFlashcardDto.$serializer.INSTANCE, flashcard);
                  seen |= 0x80;
                  break;
               case 8:
                  shadowing = (PracticeShadowingDto) input.decodeNullableSerializableElement(descriptor, 8, PracticeShadowingDto.$serializer.INSTANCE, shadowing);
                  seen |= 0x100;
                  break;
               case 9:
                  cloze = (PracticeClozeDto) input.decodeNullableSerializableElement(descriptor, 9, PracticeClozeDto.$serializer.INSTANCE, cloze);
                  seen |= 0x200;
                  break;
               case 10:
                  result = (PracticeResultDto) input.decodeNullableSerializableElement(descriptor, 10, PracticeResultDto.$serializer.INSTANCE, result);
                  seen |= 0x400;
                  break;
               case 11:
                  deckDate = input.decodeStringElement(descriptor, 11);
                  seen |= 0x800;
                  break;
               case 12:
                  position = input.decodeIntElement(descriptor, 12);
                  seen |= 0x1000;
                  break;
               case 13:
                  locked = input.decodeBooleanElement(descriptor, 13);
                  seen |= 0x2000;
                  break;
               case 14:
                  lockReason = (String) input.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, lockReason);
                  seen |= 0x4000;
                  break;
               // Any index outside 0 to 14 stops decoding with UnknownFieldException.
               default:
                  throw new UnknownFieldException(index);
            }
         }

         // The structure is closed before the constructor runs, so a missing required element is
         // reported only after all input has been read.
         input.endStructure(descriptor);
         return new PracticeCardDto(seen, cardId, cardType, skill, itemId, source, state, explanation, flashcard, shadowing, cloze, result, deckDate, position, locked, lockReason);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return PracticeCardDto.$serializer.descriptor;
      }

      @Override
      public final void serialize(Encoder encoder, PracticeCardDto value) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeEncoder output = encoder.beginStructure(descriptor);
         String cardId = value.cardId;
         String lockReason = value.lockReason;
         boolean locked = value.locked;
         int position = value.position;
         String deckDate = value.deckDate;
         PracticeResultDto result = value.result;
         PracticeClozeDto cloze = value.cloze;
         PracticeShadowingDto shadowing = value.shadowing;
         PracticeFlashcardDto flashcard = value.flashcard;
         // The seven required elements are always written, in index order, whatever their values.
         output.encodeStringElement(descriptor, 0, cardId);
         output.encodeStringElement(descriptor, 1, value.cardType);
         output.encodeStringElement(descriptor, 2, value.skill);
         output.encodeStringElement(descriptor, 3, value.itemId);
         output.encodeSerializableElement(descriptor, 4, PracticeSourceDto.$serializer.INSTANCE, value.source);
         output.encodeStringElement(descriptor, 5, value.state);
         output.encodeStringElement(descriptor, 6, value.explanation);
         // Optional elements are written only when they differ from their defaults.
         if (output.shouldEncodeElementDefault(descriptor, 7) || flashcard != null) {
            output.encodeNullableSerializableElement(descriptor, 7, PracticeFlashcardDto.$serializer.INSTANCE, flashcard);
         }
         if (output.shouldEncodeElementDefault(descriptor, 8) || shadowing != null) {
            output.encodeNullableSerializableElement(descriptor, 8, PracticeShadowingDto.$serializer.INSTANCE, shadowing);
         }
         if (output.shouldEncodeElementDefault(descriptor, 9) || cloze != null) {
            output.encodeNullableSerializableElement(descriptor, 9, PracticeClozeDto.$serializer.INSTANCE, cloze);
         }
         if (output.shouldEncodeElementDefault(descriptor, 10) || result != null) {
            output.encodeNullableSerializableElement(descriptor, 10, PracticeResultDto.$serializer.INSTANCE, result);
         }
         if (output.shouldEncodeElementDefault(descriptor, 11) || !Intrinsics.areEqual(deckDate, "")) {
            output.encodeStringElement(descriptor, 11, deckDate);
         }
         // With default encoding off, a position of -1 and a locked value of false are left out,
         // which lines up with the defaults the mask constructor restores on decode.
         if (output.shouldEncodeElementDefault(descriptor, 12) || position != -1) {
            output.encodeIntElement(descriptor, 12, position);
         }
         if (output.shouldEncodeElementDefault(descriptor, 13) || locked) {
            output.encodeBooleanElement(descriptor, 13, locked);
         }
         // A null lock reason is written only when the format asks for defaults; otherwise the
         // element is omitted, and decoding it again yields null.
         if (output.shouldEncodeElementDefault(descriptor, 14) || lockReason != null) {
            output.encodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, lockReason);
         }
         output.endStructure(descriptor);
      }

      /**
       * Uses the interface default, since PracticeCardDto has no type parameters.
       */
      @Override
      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.super.typeParametersSerializers();
      }

      static {
         // The singleton must exist before the descriptor, because the descriptor is built with a
         // reference to it.
         PracticeCardDto.$serializer serializer = new PracticeCardDto.$serializer();
         INSTANCE = serializer;
         // Elements are added in index order, and the boolean marks an element as optional. The
         // seven false entries are the ones checked by the 0x7f mask, and the eight true entries
         // are the bits from 0x80 to 0x4000 that the mask constructor defaults.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PracticeCardDto", serializer, 15);
         generated.addElement("card_id", false);
         generated.addElement("card_type", false);
         generated.addElement("skill", false);
         generated.addElement("item_id", false);
         generated.addElement("source", false);
         generated.addElement("state", false);
         generated.addElement("explanation", false);
         generated.addElement("flashcard", true);
         generated.addElement("shadowing", true);
         generated.addElement("cloze", true);
         generated.addElement("result", true);
         generated.addElement("deck_date", true);
         generated.addElement("position", true);
         generated.addElement("locked", true);
         generated.addElement("lock_reason", true);
         descriptor = generated;
      }
   }

   public static final Companion Companion = new Companion();

   /**
    * Holds the static entry point that serialization looks up for this class.
    */
   public static final class Companion {

      /**
       * Returns the shared $serializer instance; no new serializer is created per call.
       */
      public final KSerializer serializer() {
         return PracticeCardDto.$serializer.INSTANCE;
      }
   }
}
