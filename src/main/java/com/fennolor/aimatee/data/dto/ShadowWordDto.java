/*
 * Carries a required word string, a double, an error-type string that defaults to "None", two
 * optional Long values and a list of ShadowPhonemeDto, with kotlinx.serialization support and
 * value equality. The nested $serializer reads elements into locals and a seen1 mask, then calls
 * the mask-aware constructor, which rejects input without word and fills defaults for the rest.
 * serialize writes word every time and the other fields only when they differ from those defaults
 * or the encoder asks for defaults. Element indexes 0 to 5 are shared by the descriptor,
 * childSerializers and $childSerializers.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

@Serializable
public final class ShadowWordDto {
   public static final ShadowWordDto.Companion Companion = new ShadowWordDto.Companion();
   public static final Lazy[] $childSerializers;
   public final String word;
   public final double accuracy;
   public final String errorType;
   /**
    * Null both when duration_ms is absent and when the input holds an explicit null.
    */
   public final Long offsetMs;
   public final Long durationMs;
   public final List phonemes;

   static {
      // only phonemes needs a lazily created serializer
      Function0 factory = () -> new ArrayListSerializer(ShadowPhonemeDto.$serializer.INSTANCE);
      // Slot 5 matches the phonemes index; the other slots stay null because childSerializers
      // builds their serializers directly.
      $childSerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory)};
   }

   // Used by the serializer; each bit of seen1 marks a field that was present in the input.
   public ShadowWordDto(double accuracy, int seen1, Long offsetMs, Long durationMs, String word, String errorType, List phonemes) {
      // deserialize passes accuracy first and seen1 second, so any call has to follow this
      // parameter order, not the field order.
      super();
      // Bit 1 is word at index 0, the only required element; without it construction stops with a
      // MissingFieldException.
      if (1 != (seen1 & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 1, ShadowWordDto.$serializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.word = word;
         if ((seen1 & 2) == 0) {
            this.accuracy = 0.0D;
         } else {
            this.accuracy = accuracy;
         }

         // Absent error_type becomes the string "None", not null or empty, and serialize leaves
         // "None" out when defaults are off.
         if ((seen1 & 4) == 0) {
            this.errorType = "None";
         } else {
            this.errorType = errorType;
         }

         if ((seen1 & 8) == 0) {
            this.offsetMs = null;
         } else {
            this.offsetMs = offsetMs;
         }

         if ((seen1 & 16) == 0) {
            this.durationMs = null;
         } else {
            this.durationMs = durationMs;
         }

         if ((seen1 & 32) == 0) {
            this.phonemes = CollectionsKt.emptyList();
         } else {
            this.phonemes = phonemes;
         }
      }
   }

   @Override
   public final String toString() {
      return "ShadowWordDto(word=" + this.word + ", accuracy=" + this.accuracy + ", errorType=" + this.errorType + ", offsetMs=" + this.offsetMs + ", durationMs=" + this.durationMs + ", phonemes=" + this.phonemes + ")";
   }

   @Override
   public final int hashCode() {
       int result = Objects.hashCode(this.word);
       // Double.hashCode and the Double.compare test in equals both treat 0.0 and -0.0 as
       // different and NaN as equal to NaN, so equal objects keep equal hashes.
       result = result * 31 + Double.hashCode(this.accuracy);
       result = result * 31 + Objects.hashCode(this.errorType);
       result = result * 31 + Objects.hashCode(this.offsetMs);
       result = result * 31 + Objects.hashCode(this.durationMs);
       result = result * 31 + Objects.hashCode(this.phonemes);
       return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShadowWordDto)) {
         return false;
      } else {
         ShadowWordDto dto = (ShadowWordDto)other;
         if (!Intrinsics.areEqual(this.word, dto.word)) {
            return false;
         } else if (Double.compare(this.accuracy, dto.accuracy) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.errorType, dto.errorType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.offsetMs, dto.offsetMs)) {
            return false;
         } else if (!Intrinsics.areEqual(this.durationMs, dto.durationMs)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.phonemes, dto.phonemes);
         }
      }
   }

   public static final class $serializer implements GeneratedSerializer<ShadowWordDto> {
      public static final ShadowWordDto.$serializer INSTANCE = new ShadowWordDto.$serializer();
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         Lazy[] childSerializers = ShadowWordDto.$childSerializers;
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         LongSerializer longSerializer = LongSerializer.INSTANCE;
         // In index order: word, accuracy, error_type, the two nullable Longs, then the lazy
         // phoneme list from slot 5.
         return new KSerializer[]{stringSerializer, DoubleSerializer.INSTANCE, stringSerializer, BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer), (KSerializer)childSerializers[5].getValue()};
      }

      @Override
      public final ShadowWordDto deserialize(Decoder decoder) {
         SerialDescriptor descriptor = ShadowWordDto.$serializer.descriptor;
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         Lazy[] childSerializers = ShadowWordDto.$childSerializers;
         // Placeholders only; a local whose bit stays clear is replaced by the constructor
         // default.
         int seen1 = 0;
         Long offsetMs = null;
         Long durationMs = null;
         String word = null;
         String errorType = null;
         double accuracy = 0.0D;
         boolean decoding = true;
         List phonemes = null;

         while(decoding) {
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
            case -1:
               decoding = false;
               break;
            case 0:
               // A missing word is not caught in the loop; bit 1 simply stays clear and the
               // constructor throws.
               word = composite.decodeStringElement(descriptor, 0);
               seen1 |= 1;
               break;
            case 1:
               accuracy = composite.decodeDoubleElement(descriptor, 1);
               seen1 |= 2;
               break;
            case 2:
               errorType = composite.decodeStringElement(descriptor, 2);
               seen1 |= 4;
               break;
            case 3:
               // An explicit null and an absent key both end as null, but only the explicit one
               // sets bit 8.
               offsetMs = (Long)composite.decodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, offsetMs);
               seen1 |= 8;
               break;
            case 4:
               durationMs = (Long)composite.decodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, durationMs);
               seen1 |= 16;
               break;
            case 5:
               phonemes = (List)composite.decodeSerializableElement(descriptor, 5, (DeserializationStrategy)childSerializers[5].getValue(), phonemes);
               seen1 |= 32;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }

         composite.endStructure(descriptor);
         // For example, {"word":"cat","accuracy":87.5} gives seen1 1 | 2 = 3, so errorType becomes
         // "None", both Longs are null and phonemes is an empty list.
         return new ShadowWordDto(accuracy, seen1, offsetMs, durationMs, word, errorType, phonemes);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(Encoder encoder, ShadowWordDto value) {
         SerialDescriptor descriptor = ShadowWordDto.$serializer.descriptor;
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         Lazy[] childSerializers = ShadowWordDto.$childSerializers;
         // word has no default, so it is written without a default check.
         composite.encodeStringElement(descriptor, 0, value.word);
         // Double.compare counts -0.0 as different from 0.0, so -0.0 is written even with defaults
         // off, and so is NaN.
         if (composite.shouldEncodeElementDefault(descriptor, 1) || Double.compare(value.accuracy, 0.0D) != 0) {
            composite.encodeDoubleElement(descriptor, 1, value.accuracy);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(value.errorType, "None")) {
            composite.encodeStringElement(descriptor, 2, value.errorType);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 3) || value.offsetMs != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, value.offsetMs);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 4) || value.durationMs != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, value.durationMs);
         }

         // Any empty list equals emptyList(), so an empty phoneme list is left out when defaults
         // are off.
         if (composite.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(value.phonemes, CollectionsKt.emptyList())) {
            composite.encodeSerializableElement(descriptor, 5, (SerializationStrategy)childSerializers[5].getValue(), value.phonemes);
         }

         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.super.typeParametersSerializers();
      }

      static {
         // Element count 6. The snake_case names are the input keys, and the order of the
         // addElement calls fixes the index the switch in deserialize uses.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ShadowWordDto", INSTANCE, 6);
         // false makes word required, which matches the bit 1 check in the constructor.
         generatedDescriptor.addElement("word", false);
         generatedDescriptor.addElement("accuracy", true);
         generatedDescriptor.addElement("error_type", true);
         generatedDescriptor.addElement("offset_ms", true);
         generatedDescriptor.addElement("duration_ms", true);
         generatedDescriptor.addElement("phonemes", true);
         descriptor = generatedDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer<ShadowWordDto> serializer() {
         return ShadowWordDto.$serializer.INSTANCE;
      }
   }
}
