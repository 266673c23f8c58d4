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

import unnamed.BuilderUtils;
import unnamed.Category;
import unnamed.ComposerSetters;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.CoroutineErrors;
import unnamed.DeserializationStrategy;
import unnamed.EmptyList;
import unnamed.Equality;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializerMarker;
import unnamed.HashUtils;
import unnamed.HashUtils2;
import unnamed.KSerializerElement;
import unnamed.LazyFactory;
import unnamed.LazyValueFactory;
import unnamed.MeetingRoomComposables;
import unnamed.SerializationSaver;
import unnamed.Serializable2;

/**
 * Wire form of a shadowing exercise. reference_text, model_audio_url and max_seconds are required;
 * the other four keys may be absent and then take the defaults set in the mask constructor.
 */
@Serializable2
public final class PracticeShadowingDto {
   public final String referenceText;
   public final String modelAudioUrl;
   public final int maxSeconds;
   public final List focusWords;
   public final String translation;
   public final JsonElement paRef;
   public final PracticePhonemeDrillDto phoneme;
   public static final Companion Companion = new Companion();
   // Lazily created element serializers; only focus_words needs one.
   public static final KSerializerElement[] serializers = new KSerializerElement[]{
      null,
      null,
      null,
      LazyFactory.lazy(Category.PUBLICATION, new LazyValueFactory(18)),
      null,
      null,
      null
   };

   /**
    * Performs no checks. referenceText and modelAudioUrl must be non-null because hashCode
    * dereferences both. A null focusWords would not equal a decoded object without focus words,
    * which holds the empty list.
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
      // Bits 0 to 2 are the required elements. With seen = 11 (bits 0, 1, 3) the test gives 11 & 7
      // = 3, so max_seconds is reported missing.
      if (7 != (seen & 7)) {
         ComposerSetters.throwMissingField(seen, 7, $serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.referenceText = referenceText;
      this.modelAudioUrl = modelAudioUrl;
      this.maxSeconds = maxSeconds;
      // An absent focus_words yields the empty list rather than null, so callers can iterate
      // without a null check.
      if ((seen & 8) == 0) {
         this.focusWords = EmptyList.INSTANCE;
      } else {
         this.focusWords = focusWords;
      }

      // translation, pa_ref and phoneme default to null when their key is absent. A key present
      // with JSON null also leaves null, so the two cases look the same after decoding.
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
    * Compares all seven fields. Keep equals, hashCode, toString and the serializer in step when a
    * field is added or removed.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PracticeShadowingDto)) {
         return false;
      } else {
         PracticeShadowingDto dto = (PracticeShadowingDto) other;
         if (!Equality.areEqual(this.referenceText, dto.referenceText)) {
            return false;
         } else if (!Equality.areEqual(this.modelAudioUrl, dto.modelAudioUrl)) {
            return false;
         } else if (this.maxSeconds != dto.maxSeconds) {
            return false;
         } else if (!Equality.areEqual(this.focusWords, dto.focusWords)) {
            return false;
         } else if (!Equality.areEqual(this.translation, dto.translation)) {
            return false;
         } else if (!Equality.areEqual(this.paRef, dto.paRef)) {
            return false;
         } else {
            return Equality.areEqual(this.phoneme, dto.phoneme);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Nullable fields add 0 when null. The two required strings are dereferenced directly and
      // throw if null.
      int result = HashUtils2.hashStep(this.referenceText.hashCode() * 31, this.modelAudioUrl, 31);
      result = HashUtils.combineInt(this.maxSeconds, result, 31);
      result = BuilderUtils.combineList(this.focusWords, result, 31);
      String translation = this.translation;
      result = (result + (translation == null ? 0 : translation.hashCode())) * 31;
      JsonElement paRef = this.paRef;
      result = (result + (paRef == null ? 0 : paRef.hashCode())) * 31;
      PracticePhonemeDrillDto phoneme = this.phoneme;
      return result + (phoneme != null ? phoneme.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return HashUtils2.buildHead(
         "PracticeShadowingDto(referenceText=", this.referenceText, ", modelAudioUrl=", this.modelAudioUrl, ", maxSeconds="
         )
         .append(this.maxSeconds)
         .append(", focusWords=")
         .append(this.focusWords)
         .append(", translation=")
         .append(this.translation)
         .append(", paRef=")
         .append(this.paRef)
         .append(", phoneme=")
         .append(this.phoneme)
         .append(")")
         .toString();
   }

   @GeneratedSerializerMarker
   public static final class $serializer implements GeneratedSerializer<PracticeShadowingDto> {
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      /**
       * Each array position must equal the element index in the descriptor. Slot 3 reuses the lazy
       * serializer, so decoding and encoding share one instance. Slots 4 to 6 are nullable because
       * those keys accept JSON null.
       */
      @Override
      public final KSerializer[] childSerializers() {
         KSerializer[] childSerializers = new KSerializer[7];
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         childSerializers[0] = stringSerializer;
         childSerializers[1] = stringSerializer;
         childSerializers[2] = IntSerializer.INSTANCE;
         childSerializers[3] = (KSerializer) PracticeShadowingDto.serializers[3].getValue();
         childSerializers[4] = MeetingRoomComposables.nullable(stringSerializer);
         childSerializers[5] = MeetingRoomComposables.nullable(JsonElementSerializer.INSTANCE);
         childSerializers[6] = MeetingRoomComposables.nullable(PracticePhonemeDrillDto.$serializer.INSTANCE);
         return childSerializers;
      }

      @Override
      public final PracticeShadowingDto deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         KSerializerElement[] lazySerializers = PracticeShadowingDto.serializers;
         boolean reading = true;
         // Bit i is set once element i has been read. The constructor uses the mask both to reject
         // missing required keys and to pick defaults.
         int decodedState = 0;
         int maxSeconds = 0;
         // A starting value reaches a field only if its bit is set. Otherwise the mask check
         // rejects it or a default replaces it.
         String referenceText = null;
         String modelAudioUrl = null;
         List focusWords = null;
         String translation = null;
         JsonElement paRef = null;
         PracticePhonemeDrillDto phoneme = null;

         while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
               // -1 marks the end of the structure's elements.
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
                  // A repeated key decodes again and the later value replaces the earlier one. The
                  // previous list is handed to the decoder as the old value.
                  focusWords = (List) composite.decodeSerializableElement(descriptor, 3, (DeserializationStrategy) lazySerializers[3].getValue(), focusWords);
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
               // Any index outside 0 to 6 ends decoding through throwUnknownIndex.
               default:
                  CoroutineErrors.throwUnknownIndex(index);
                  return null;
            }
         }

         composite.endStructure(descriptor);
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
         KSerializerElement[] lazySerializers = PracticeShadowingDto.serializers;
         String referenceText = value.referenceText;
         PracticePhonemeDrillDto phoneme = value.phoneme;
         JsonElement paRef = value.paRef;
         String translation = value.translation;
         List focusWords = value.focusWords;
         composite.encodeStringElement(descriptor, 0, referenceText);
         composite.encodeStringElement(descriptor, 1, value.modelAudioUrl);
         composite.encodeIntElement(2, value.maxSeconds, descriptor);
         // An empty focus list is left out unless the format asks for defaults. Decoding the
         // missing key restores the empty list, so the round trip keeps equality.
         if (composite.shouldEncodeElementDefault(descriptor) || !Equality.areEqual(focusWords, EmptyList.INSTANCE)) {
            composite.encodeSerializableElement(descriptor, 3, (SerializationSaver) lazySerializers[3].getValue(), focusWords);
         }

         // Null optional values are likewise omitted, and an absent key decodes back to null.
         if (composite.shouldEncodeElementDefault(descriptor) || translation != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, translation);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || paRef != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, JsonElementSerializer.INSTANCE, paRef);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || phoneme != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, PracticePhonemeDrillDto.$serializer.INSTANCE, phoneme);
         }

         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.super.typeParametersSerializers();
      }

      static {
         // INSTANCE is set before the descriptor is built because the descriptor holds the
         // serializer.
         $serializer serializer = new $serializer();
         INSTANCE = serializer;
         // The serial name is this literal string; renaming or moving the class does not update
         // it.
         GeneratedDescriptor generated = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.PracticeShadowingDto", serializer, 7);
         // Element order fixes the indexes and mask bits used above: element i is bit 1 << i. The
         // boolean marks the key as optional. Reordering or inserting elements means changing
         // every index and mask constant together.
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
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }
}
