/*
 * Carries a response of ten fields (strings, ints, booleans, nested PronunciationDto,
 * PracticeCardDto and DeckProgressDto objects, and a list of ShadowWordHelpDto), converts it to
 * and from kotlinx.serialization formats, and gives it value equality. Reading goes through the
 * nested $serializer. Its deserialize reads elements into locals, marks each in the seen1 mask,
 * and then calls the mask-aware constructor, which fills a default for each absent field and
 * rejects input without card. Writing walks indexes 0 to 9 and skips fields still at those
 * defaults unless the encoder asks for defaults. The descriptor, childSerializers and
 * $childSerializers all share that index order, so a field must keep the same position in each.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

@Serializable
public final class ShadowResponseDto {
   /**
    * Gives callers the $serializer singleton through serializer() without naming the nested class.
    */
   public static final ShadowResponseDto.Companion Companion = new ShadowResponseDto.Companion();
   /**
    * Indexed like the descriptor elements. Null slots belong to fields whose serializer
    * childSerializers builds directly. Slot 9 is read through getValue() by childSerializers,
    * deserialize and serialize.
    */
   public static final Lazy[] $childSerializers;
   public final String attemptId;
   public final PronunciationDto pronunciation;
   public final String attemptAudioUrl;
   public final int attemptsRemaining;
   /**
    * The only field the constructor requires; it has no default, so decoding fails when card is
    * absent.
    */
   public final PracticeCardDto card;
   public final boolean differentSentence;
   public final boolean noSpeech;
   public final int xpAwarded;
   public final DeckProgressDto deck;
   /**
    * An empty list when word_help is absent; its elements are read with
    * ShadowWordHelpDto.$serializer.
    */
   public final List wordHelp;

   static {
      // only word_help needs a lazily created serializer
      Function0 factory = () -> new ArrayListSerializer(ShadowWordHelpDto.$serializer.INSTANCE);
      // PUBLICATION mode lets several threads run the factory at the same time, but every caller
      // gets the single value that was stored first.
      $childSerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory)};
   }

   // Used by the serializer; each bit of seen1 marks a field that was present in the input.
   public ShadowResponseDto(int seen1, String attemptId, PronunciationDto pronunciation, String attemptAudioUrl, int attemptsRemaining, PracticeCardDto card, boolean differentSentence, boolean noSpeech, int xpAwarded, DeckProgressDto deck, List wordHelp) {
      super();
      // Bit 16 is card, at index 4. For example, input holding only xp_awarded gives seen1 128,
      // and 128 & 16 is 0, so this branch reports the missing field.
      if (16 != (seen1 & 16)) {
         // throwMissingFieldException throws a MissingFieldException built from the seen mask and
         // the expected mask, so construction ends here.
         PluginExceptionsKt.throwMissingFieldException(seen1, 16, ShadowResponseDto.$serializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         // Each bit is 1 shifted left by the element index. Input with card and xp_awarded gives
         // seen1 16 | 128 = 144, so every test below except the one for bit 128 picks the default.
         if ((seen1 & 1) == 0) {
            this.attemptId = "";
         } else {
            this.attemptId = attemptId;
         }

         if ((seen1 & 2) == 0) {
            this.pronunciation = null;
         } else {
            this.pronunciation = pronunciation;
         }

         if ((seen1 & 4) == 0) {
            this.attemptAudioUrl = "";
         } else {
            this.attemptAudioUrl = attemptAudioUrl;
         }

         if ((seen1 & 8) == 0) {
            this.attemptsRemaining = 0;
         } else {
            this.attemptsRemaining = attemptsRemaining;
         }

         // Assigned without a bit test because the check above has already proved bit 16 is set.
         this.card = card;
         if ((seen1 & 32) == 0) {
            this.differentSentence = false;
         } else {
            this.differentSentence = differentSentence;
         }

         if ((seen1 & 64) == 0) {
            this.noSpeech = false;
         } else {
            this.noSpeech = noSpeech;
         }

         if ((seen1 & 128) == 0) {
            this.xpAwarded = 0;
         } else {
            this.xpAwarded = xpAwarded;
         }

         if ((seen1 & 256) == 0) {
            this.deck = null;
         } else {
            this.deck = deck;
         }

         // These defaults have to match the values serialize compares against. Otherwise a field
         // could be skipped on writing and come back different on reading.
         if ((seen1 & 512) == 0) {
            this.wordHelp = CollectionsKt.emptyList();
         } else {
            this.wordHelp = wordHelp;
         }
      }
   }

   @Override
   public final String toString() {
      return "ShadowResponseDto(attemptId=" + this.attemptId + ", pronunciation=" + this.pronunciation + ", attemptAudioUrl=" + this.attemptAudioUrl + ", attemptsRemaining=" + this.attemptsRemaining + ", card=" + this.card + ", differentSentence=" + this.differentSentence + ", noSpeech=" + this.noSpeech + ", xpAwarded=" + this.xpAwarded + ", deck=" + this.deck + ", wordHelp=" + this.wordHelp + ")";
   }

   @Override
   public final int hashCode() {
       // Folds the fields in declaration order with factor 31. It covers the same ten fields as
       // equals, so equal objects hash alike.
       int result = Objects.hashCode(this.attemptId);
       result = result * 31 + Objects.hashCode(this.pronunciation);
       result = result * 31 + Objects.hashCode(this.attemptAudioUrl);
       result = result * 31 + Integer.hashCode(this.attemptsRemaining);
       result = result * 31 + Objects.hashCode(this.card);
       result = result * 31 + Boolean.hashCode(this.differentSentence);
       result = result * 31 + Boolean.hashCode(this.noSpeech);
       result = result * 31 + Integer.hashCode(this.xpAwarded);
       result = result * 31 + Objects.hashCode(this.deck);
       result = result * 31 + Objects.hashCode(this.wordHelp);
       return result;
   }

   @Override
   public final boolean equals(Object other) {
      // Fields are compared in declaration order and the first difference returns false;
      // Intrinsics.areEqual treats two nulls as equal.
      if (this == other) {
         return true;
      } else if (!(other instanceof ShadowResponseDto)) {
         return false;
      } else {
         ShadowResponseDto dto = (ShadowResponseDto)other;
         if (!Intrinsics.areEqual(this.attemptId, dto.attemptId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pronunciation, dto.pronunciation)) {
            return false;
         } else if (!Intrinsics.areEqual(this.attemptAudioUrl, dto.attemptAudioUrl)) {
            return false;
         } else if (this.attemptsRemaining != dto.attemptsRemaining) {
            return false;
         } else if (!Intrinsics.areEqual(this.card, dto.card)) {
            return false;
         } else if (this.differentSentence != dto.differentSentence) {
            return false;
         } else if (this.noSpeech != dto.noSpeech) {
            return false;
         } else if (this.xpAwarded != dto.xpAwarded) {
            return false;
         } else if (!Intrinsics.areEqual(this.deck, dto.deck)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.wordHelp, dto.wordHelp);
         }
      }
   }

   /**
    * Singleton read/write strategy for the response, reached through INSTANCE; it holds no
    * per-call state, so one instance serves every call.
    */
   public static final class $serializer implements GeneratedSerializer<ShadowResponseDto> {
      public static final ShadowResponseDto.$serializer INSTANCE = new ShadowResponseDto.$serializer();
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         Lazy[] childSerializers = ShadowResponseDto.$childSerializers;
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // Positions match descriptor indexes 0 to 9. Pronunciation and deck are wrapped with
         // getNullable because they accept null, and slot 9 forces the lazy list serializer into
         // existence.
         return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(PronunciationDto.$serializer.INSTANCE), stringSerializer, IntSerializer.INSTANCE, PracticeCardDto.$serializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DeckProgressDto.$serializer.INSTANCE), (KSerializer)childSerializers[9].getValue()};
      }

      @Override
      public final ShadowResponseDto deserialize(Decoder decoder) {
         SerialDescriptor descriptor = ShadowResponseDto.$serializer.descriptor;
         // Paired with endStructure after the loop, so the decoder finishes the object before the
         // constructor runs.
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         Lazy[] childSerializers = ShadowResponseDto.$childSerializers;
         // Locals start at placeholders. The constructor ignores any local whose seen1 bit stays
         // clear, so these placeholder values never reach a field.
         List wordHelp = null;
         boolean decoding = true;
         DeckProgressDto deck = null;
         int seen1 = 0;
         String attemptId = null;
         PronunciationDto pronunciation = null;
         String attemptAudioUrl = null;
         int attemptsRemaining = 0;
         PracticeCardDto card = null;
         boolean differentSentence = false;
         boolean noSpeech = false;
         int xpAwarded = 0;

         while(decoding) {
            // Returns the descriptor index of the next element present, or -1 once the object
            // ends. The loop therefore visits elements in input order, not index order.
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
            case -1:
               decoding = false;
               break;
            case 0:
               // A repeated key is read again and overwrites the local, and OR-ing the same bit a
               // second time changes nothing.
               attemptId = composite.decodeStringElement(descriptor, 0);
               seen1 |= 1;
               break;
            case 1:
               // The current local is passed as the previous value. An explicit null still sets
               // bit 2 and ends with the same null as absence.
               pronunciation = (PronunciationDto)composite.decodeNullableSerializableElement(descriptor, 1, PronunciationDto.$serializer.INSTANCE, pronunciation);
               seen1 |= 2;
               break;
            case 2:
               attemptAudioUrl = composite.decodeStringElement(descriptor, 2);
               seen1 |= 4;
               break;
            case 3:
               attemptsRemaining = composite.decodeIntElement(descriptor, 3);
               seen1 |= 8;
               break;
            case 4:
               card = (PracticeCardDto)composite.decodeSerializableElement(descriptor, 4, PracticeCardDto.$serializer.INSTANCE, card);
               seen1 |= 16;
               break;
            case 5:
               differentSentence = composite.decodeBooleanElement(descriptor, 5);
               seen1 |= 32;
               break;
            case 6:
               noSpeech = composite.decodeBooleanElement(descriptor, 6);
               seen1 |= 64;
               break;
            case 7:
               xpAwarded = composite.decodeIntElement(descriptor, 7);
               seen1 |= 128;
               break;
            case 8:
               deck = (DeckProgressDto)composite.decodeNullableSerializableElement(descriptor, 8, DeckProgressDto.$serializer.INSTANCE, deck);
               seen1 |= 256;
               break;
            case 9:
               // Reads through the lazy ArrayListSerializer in slot 9, which is created on first
               // use.
               wordHelp = (List)composite.decodeSerializableElement(descriptor, 9, (DeserializationStrategy)childSerializers[9].getValue(), wordHelp);
               seen1 |= 512;
               break;
            default:
               // An index outside 0 to 9 has no field to go to, so decoding stops with an
               // exception instead of dropping the element.
               throw new UnknownFieldException(index);
            }
         }

         composite.endStructure(descriptor);
         // seen1 travels with the raw values so the constructor can tell an absent field from one
         // that was read.
         return new ShadowResponseDto(seen1, attemptId, pronunciation, attemptAudioUrl, attemptsRemaining, card, differentSentence, noSpeech, xpAwarded, deck, wordHelp);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(Encoder encoder, ShadowResponseDto value) {
         SerialDescriptor descriptor = ShadowResponseDto.$serializer.descriptor;
         // Elements are written in index order 0 to 9 between beginStructure and endStructure.
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         Lazy[] childSerializers = ShadowResponseDto.$childSerializers;
         // shouldEncodeElementDefault carries the encoder's setting for defaults. When it is
         // false, a field equal to its constructor default is skipped: attemptsRemaining 0 writes
         // no attempts_remaining element, and decoding restores 0.
         if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.attemptId, "")) {
            composite.encodeStringElement(descriptor, 0, value.attemptId);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 1) || value.pronunciation != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, PronunciationDto.$serializer.INSTANCE, value.pronunciation);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(value.attemptAudioUrl, "")) {
            composite.encodeStringElement(descriptor, 2, value.attemptAudioUrl);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 3) || value.attemptsRemaining != 0) {
            composite.encodeIntElement(descriptor, 3, value.attemptsRemaining);
         }

         // card has no default, so it is written every time.
         composite.encodeSerializableElement(descriptor, 4, PracticeCardDto.$serializer.INSTANCE, value.card);
         if (composite.shouldEncodeElementDefault(descriptor, 5) || value.differentSentence) {
            composite.encodeBooleanElement(descriptor, 5, value.differentSentence);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 6) || value.noSpeech) {
            composite.encodeBooleanElement(descriptor, 6, value.noSpeech);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 7) || value.xpAwarded != 0) {
            composite.encodeIntElement(descriptor, 7, value.xpAwarded);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 8) || value.deck != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, DeckProgressDto.$serializer.INSTANCE, value.deck);
         }

         // Compared by List equality, so any empty list counts as the default and is left out when
         // defaults are off.
         if (composite.shouldEncodeElementDefault(descriptor, 9) || !Intrinsics.areEqual(value.wordHelp, CollectionsKt.emptyList())) {
            composite.encodeSerializableElement(descriptor, 9, (SerializationStrategy)childSerializers[9].getValue(), value.wordHelp);
         }

         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         // Keeps the interface default, since the class has no type parameters.
         return GeneratedSerializer.super.typeParametersSerializers();
      }

      static {
         // The serial name is the full class name and the element count is 10. The order of the
         // addElement calls fixes each element's index, and the snake_case names are the keys the
         // decoder matches.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ShadowResponseDto", INSTANCE, 10);
         generatedDescriptor.addElement("attempt_id", true);
         generatedDescriptor.addElement("pronunciation", true);
         generatedDescriptor.addElement("attempt_audio_url", true);
         generatedDescriptor.addElement("attempts_remaining", true);
         // false marks card as required, which matches the bit 16 check in the constructor.
         generatedDescriptor.addElement("card", false);
         generatedDescriptor.addElement("different_sentence", true);
         generatedDescriptor.addElement("no_speech", true);
         generatedDescriptor.addElement("xp_awarded", true);
         generatedDescriptor.addElement("deck", true);
         generatedDescriptor.addElement("word_help", true);
         descriptor = generatedDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer<ShadowResponseDto> serializer() {
         return ShadowResponseDto.$serializer.INSTANCE;
      }
   }
}
