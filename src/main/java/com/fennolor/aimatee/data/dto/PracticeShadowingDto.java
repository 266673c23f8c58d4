/*
 * Holds one shadowing exercise and converts it to and from JSON through kotlinx.serialization. Its
 * parts are reference text, a model audio URL, a time limit, optional focus words, a translation,
 * a raw JSON pa_ref and an optional phoneme drill. The nested $serializer reads elements in
 * whatever order the decoder reports them and sets one bit in a mask for each element it reads. It
 * then passes that mask to the mask-taking constructor, which rejects input lacking any of the
 * first three elements and fills defaults for the rest. Encoding mirrors this: the three required
 * elements are always written, and the others are skipped when they equal their default unless the
 * format asks for defaults.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class PracticeShadowingDto {
   public final String referenceText;
   public final String modelAudioUrl;
   public final int maxSeconds;
   /**
    * Untyped List; the serializer treats it as a list of strings, and it becomes an empty list
    * rather than null when focus_words is absent from the input.
    */
   public final List focusWords;
   public final String translation;
   /**
    * Kept as a JSON tree instead of a typed object, so pa_ref may hold any JSON shape; null when
    * the key is absent.
    */
   public final JsonElement paRef;
   public final PracticePhonemeDrillDto phoneme;
   public static final Companion Companion = new Companion();
   // Lazily created element serializers; only focus_words needs one.
   public static final Lazy[] serializers = new Lazy[]{
      null,
      null,
      null,
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)),
      null,
      null,
      null
   };

   /**
    * Stores every argument as given, with no required-field check and no defaulting, unlike the
    * mask-taking constructor below.
    */
   public PracticeShadowingDto(String referenceText, String modelAudioUrl, int maxSeconds, List focusWords, String translation, JsonElement paRef, PracticePhonemeDrillDto phoneme) {
      this.referenceText = referenceText;
      this.modelAudioUrl = modelAudioUrl;
      this.maxSeconds = maxSeconds;
      this.focusWords = focusWords;
      this.translation = translation;
      this.paRef = paRef;
      this.phoneme = phoneme;
   }

   // Used by the serializer; seen holds one bit per decoded element.
   public PracticeShadowingDto(int seen, String referenceText, String modelAudioUrl, int maxSeconds, List focusWords, String translation, JsonElement paRef, PracticePhonemeDrillDto phoneme) {
      // Bits 1, 2 and 4 mark reference_text, model_audio_url and max_seconds, and all three must
      // be present; a mask of 5 (text and max_seconds only) gives 5 & 7 = 5, not 7, so
      // throwMissingFieldException reports the missing name using the descriptor.
      if (7 != (seen & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.referenceText = referenceText;
      this.modelAudioUrl = modelAudioUrl;
      this.maxSeconds = maxSeconds;
      // Bit 8 is focus_words; when it is clear the field gets an empty list, which is also the
      // value serialize compares against to decide whether to omit it.
      if ((seen & 8) == 0) {
         this.focusWords = CollectionsKt.emptyList();
      } else {
         this.focusWords = focusWords;
      }

      // Bits 16, 32 and 64 cover translation, pa_ref and phoneme, and each falls back to null when
      // its bit is clear.
      if ((seen & 16) == 0) {
         this.translation = null;
      } else {
         this.translation = translation;
      }

      if ((seen & 32) == 0) {
         this.paRef = null;
      } else {
         this.paRef = paRef;
      }

      if ((seen & 64) == 0) {
         this.phoneme = null;
      } else {
         this.phoneme = phoneme;
      }
   }

   /**
    * Compares all seven fields in declaration order with null-tolerant equality, so two focus
    * lists match only with the same strings in the same order.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PracticeShadowingDto)) {
         return false;
      } else {
         PracticeShadowingDto dto = (PracticeShadowingDto) other;
         if (!Intrinsics.areEqual(this.referenceText, dto.referenceText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.modelAudioUrl, dto.modelAudioUrl)) {
            return false;
         } else if (this.maxSeconds != dto.maxSeconds) {
            return false;
         } else if (!Intrinsics.areEqual(this.focusWords, dto.focusWords)) {
            return false;
         } else if (!Intrinsics.areEqual(this.translation, dto.translation)) {
            return false;
         } else if (!Intrinsics.areEqual(this.paRef, dto.paRef)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.phoneme, dto.phoneme);
         }
      }
   }

   @Override
   public final int hashCode() {
       // Chains the same seven fields as equals with the multiply-by-31 pattern, so equal objects
       // hash alike; null fields contribute 0.
       int result = Objects.hashCode(this.referenceText);
       result = result * 31 + Objects.hashCode(this.modelAudioUrl);
       result = result * 31 + Integer.hashCode(this.maxSeconds);
       result = result * 31 + Objects.hashCode(this.focusWords);
       result = result * 31 + Objects.hashCode(this.translation);
       result = result * 31 + Objects.hashCode(this.paRef);
       result = result * 31 + Objects.hashCode(this.phoneme);
       return result;
   }

   @Override
   public final String toString() {
       return "PracticeShadowingDto(referenceText=" + this.referenceText + ", modelAudioUrl=" + this.modelAudioUrl + ", maxSeconds=" + this.maxSeconds + ", focusWords=" + this.focusWords + ", translation=" + this.translation + ", paRef=" + this.paRef + ", phoneme=" + this.phoneme + ")";
   }

   /**
    * Single stateless instance that maps this class onto the seven-element descriptor built in its
    * static block.
    */
   public static final class $serializer implements GeneratedSerializer<PracticeShadowingDto> {
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Serializers in descriptor order; indices 4 to 6 are wrapped as nullable so a JSON null
         // is accepted there, while indices 0 to 3 are not wrapped.
         KSerializer[] childSerializers = new KSerializer[7];
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         childSerializers[0] = stringSerializer;
         childSerializers[1] = stringSerializer;
         childSerializers[2] = IntSerializer.INSTANCE;
         // Shares the lazily built list-of-strings serializer with deserialize and serialize.
         childSerializers[3] = (KSerializer) PracticeShadowingDto.serializers[3].getValue();
         childSerializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
         childSerializers[5] = BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE);
         childSerializers[6] = BuiltinSerializersKt.getNullable(PracticePhonemeDrillDto.$serializer.INSTANCE);
         return childSerializers;
      }

      @Override
      public final PracticeShadowingDto deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         Lazy[] lazySerializers = PracticeShadowingDto.serializers;
         boolean reading = true;
         // Locals start at 0 or null and change only when their element is read; the constructor
         // later swaps in defaults for whatever bits remain clear.
         int decodedState = 0;
         int maxSeconds = 0;
         String referenceText = null;
         String modelAudioUrl = null;
         List focusWords = null;
         String translation = null;
         JsonElement paRef = null;
         PracticePhonemeDrillDto phoneme = null;

         while (reading) {
            // -1 means the object is finished; indices 0 to 6 each fill one local and set bit 1 <<
            // index, and any other index raises UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  reading = false;
                  continue;
               case 0:
                  referenceText = composite.decodeStringElement(descriptor, 0);
                  decodedState |= 1;
                  continue;
               case 1:
                  modelAudioUrl = composite.decodeStringElement(descriptor, 1);
                  decodedState |= 2;
                  continue;
               case 2:
                  maxSeconds = composite.decodeIntElement(descriptor, 2);
                  decodedState |= 4;
                  continue;
               case 3:
                  focusWords = (List) composite.decodeSerializableElement(descriptor, 3, (DeserializationStrategy) lazySerializers[3].getValue(), focusWords);
                  // The bit is set even for an empty list, so an explicit [] and a missing key
                  // both end up as an empty list.
                  decodedState |= 8;
                  continue;
               case 4:
                  translation = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, translation);
                  decodedState |= 16;
                  continue;
               case 5:
                  paRef = (JsonElement) composite.decodeNullableSerializableElement(descriptor, 5, JsonElementSerializer.INSTANCE, paRef);
                  decodedState |= 32;
                  continue;
               case 6:
                  phoneme = (PracticePhonemeDrillDto) composite.decodeNullableSerializableElement(descriptor, 6, PracticePhonemeDrillDto.$serializer.INSTANCE, phoneme);
                  decodedState |= 64;
                  continue;
               default:
                  throw new UnknownFieldException(index);
            }
         }

         composite.endStructure(descriptor);
         // The mask, not the locals, decides which fields get defaults; a mask of 7 | 16 = 23
         // keeps translation but yields an empty focusWords and null paRef and phoneme.
         return new PracticeShadowingDto(decodedState, referenceText, modelAudioUrl, maxSeconds, focusWords, translation, paRef, phoneme);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(Encoder encoder, PracticeShadowingDto value) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         Lazy[] lazySerializers = PracticeShadowingDto.serializers;
         String referenceText = value.referenceText;
         PracticePhonemeDrillDto phoneme = value.phoneme;
         JsonElement paRef = value.paRef;
         String translation = value.translation;
         List focusWords = value.focusWords;
         // The three required elements are written unconditionally; the optional ones below follow
         // the omit-if-default rule.
         composite.encodeStringElement(descriptor, 0, referenceText);
         composite.encodeStringElement(descriptor, 1, value.modelAudioUrl);
         composite.encodeIntElement(descriptor, 2, value.maxSeconds);
         // focus_words is written only when the format asks for defaults or the list differs from
         // an empty list; ["a"] is written, [] is left out, and reading it back restores [].
         if (composite.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(focusWords, CollectionsKt.emptyList())) {
            composite.encodeSerializableElement(descriptor, 3, (SerializationStrategy) lazySerializers[3].getValue(), focusWords);
         }

         // The nullable elements use null as their default, so a null translation, pa_ref or
         // phoneme leaves its key out unless defaults are forced.
         if (composite.shouldEncodeElementDefault(descriptor, 4) || translation != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, translation);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 5) || paRef != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, JsonElementSerializer.INSTANCE, paRef);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 6) || phoneme != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, PracticePhonemeDrillDto.$serializer.INSTANCE, phoneme);
         }

         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         // No type parameters, so this defers to the interface's default.
         return GeneratedSerializer.super.typeParametersSerializers();
      }

      static {
         $serializer serializer = new $serializer();
         INSTANCE = serializer;
         // Element order fixes the indices used by the decode switch, the encode calls and the
         // mask (index n is bit 1 << n); the boolean marks an element optional, and only the first
         // three are required.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PracticeShadowingDto", serializer, 7);
         generated.addElement("reference_text", false);
         generated.addElement("model_audio_url", false);
         generated.addElement("max_seconds", false);
         generated.addElement("focus_words", true);
         generated.addElement("translation", true);
         generated.addElement("pa_ref", true);
         generated.addElement("phoneme", true);
         descriptor = generated;
      }
   }

   public static final class Companion {
      /**
       * Gives callers the serializer without reaching into $serializer directly.
       */
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }
}
