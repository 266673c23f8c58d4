/*
 * Carries four strings for one word, two of them nullable, with kotlinx.serialization support,
 * value equality and a conversion to ShadowWordHelp. Every element is optional, so the mask-aware
 * constructor never rejects input. When a value is absent, it fills "" for word and hint and null
 * for ipa and prosody_note. toWordHelp passes word and hint through and turns blank nullable
 * strings into null. serialize skips any field still at its default unless the encoder asks for
 * defaults. Element indexes 0 to 3 are shared by the descriptor, childSerializers and the
 * deserialize switch.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.ShadowWordHelp;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import java.util.Objects;

@Serializable
public final class ShadowWordHelpDto {
   public static final ShadowWordHelpDto.Companion Companion = new ShadowWordHelpDto.Companion();
   public final String word;
   public final String ipa;
   public final String hint;
   public final String prosodyNote;

   // Used by the serializer; each bit of seen1 marks a field that was present in the input.
   public ShadowWordHelpDto(int seen1, String word, String ipa, String hint, String prosodyNote) {
      super();
      // There is no required-field check here. With seen1 0, as for an empty object, the result is
      // word "", ipa null, hint "" and prosodyNote null.
      if ((seen1 & 1) == 0) {
         this.word = "";
      } else {
         this.word = word;
      }

      if ((seen1 & 2) == 0) {
         this.ipa = null;
      } else {
         this.ipa = ipa;
      }

      if ((seen1 & 4) == 0) {
         this.hint = "";
      } else {
         this.hint = hint;
      }

      if ((seen1 & 8) == 0) {
         this.prosodyNote = null;
      } else {
         this.prosodyNote = prosodyNote;
      }

   }

   // Blank ipa and prosody notes become null.
   public final ShadowWordHelp toWordHelp() {
      String ipa = this.ipa;
      // StringsKt.isBlank is true for empty or whitespace-only text, so "  " maps to null like a
      // missing value. Non-blank text is kept unchanged, surrounding spaces included.
      if (ipa != null && !StringsKt.isBlank(ipa)) {
         ipa = this.ipa;
      } else {
         ipa = null;
      }

      String note = this.prosodyNote;
      String prosodyNote;
      if (note != null && !StringsKt.isBlank(note)) {
         prosodyNote = this.prosodyNote;
      } else {
         prosodyNote = null;
      }

      // word and hint pass through as read, so an empty word or hint stays "" rather than becoming
      // null.
      return new ShadowWordHelp(this.word, ipa, this.hint, prosodyNote);
   }

   @Override
   public final String toString() {
      return "ShadowWordHelpDto(word=" + this.word + ", ipa=" + this.ipa + ", hint=" + this.hint + ", prosodyNote=" + this.prosodyNote + ")";
   }

   @Override
   public final int hashCode() {
       int result = Objects.hashCode(this.word);
       result = result * 31 + Objects.hashCode(this.ipa);
       result = result * 31 + Objects.hashCode(this.hint);
       result = result * 31 + Objects.hashCode(this.prosodyNote);
       return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShadowWordHelpDto)) {
         return false;
      } else {
         ShadowWordHelpDto dto = (ShadowWordHelpDto)other;
         if (!Intrinsics.areEqual(this.word, dto.word)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ipa, dto.ipa)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hint, dto.hint)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.prosodyNote, dto.prosodyNote);
         }
      }
   }

   public static final class $serializer implements GeneratedSerializer<ShadowWordHelpDto> {
      public static final ShadowWordHelpDto.$serializer INSTANCE = new ShadowWordHelpDto.$serializer();
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // Follows element order; only ipa and prosody_note are wrapped with getNullable, and word
         // and hint are read with decodeStringElement.
         return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
      }

      @Override
      public final ShadowWordHelpDto deserialize(Decoder decoder) {
         SerialDescriptor descriptor = ShadowWordHelpDto.$serializer.descriptor;
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         boolean decoding = true;
         int seen1 = 0;
         String word = null;
         String ipa = null;
         String hint = null;
         String prosodyNote = null;

         while(decoding) {
            // Keys arrive in input order; -1 ends the object, and any index beyond 3 throws
            // UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
            case -1:
               decoding = false;
               break;
            case 0:
               word = composite.decodeStringElement(descriptor, 0);
               seen1 |= 1;
               break;
            case 1:
               // An explicit null sets bit 2 and stores null, which gives the same field value as
               // an absent ipa.
               ipa = (String)composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, ipa);
               seen1 |= 2;
               break;
            case 2:
               hint = composite.decodeStringElement(descriptor, 2);
               seen1 |= 4;
               break;
            case 3:
               prosodyNote = (String)composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, prosodyNote);
               seen1 |= 8;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }

         composite.endStructure(descriptor);
         // For example, {"word":"th","hint":"tongue"} gives seen1 1 | 4 = 5, so ipa and
         // prosodyNote become null.
         return new ShadowWordHelpDto(seen1, word, ipa, hint, prosodyNote);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(Encoder encoder, ShadowWordHelpDto value) {
         SerialDescriptor descriptor = ShadowWordHelpDto.$serializer.descriptor;
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         String text = value.word;
         // Becomes true only when prosody_note is to be written; the check and the write are
         // split, but they decide the same way as for the other fields.
         boolean encodeProsodyNote = false;
         // With defaults off, an empty word is skipped, and decoding then restores "" from the
         // constructor default.
         if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(text, "")) {
            composite.encodeStringElement(descriptor, 0, value.word);
         }

         String ipa = value.ipa;
         // A null ipa is left out unless defaults are requested; a non-null ipa is written as is,
         // even when blank.
         if (composite.shouldEncodeElementDefault(descriptor, 1) || ipa != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.ipa);
         }

         text = value.hint;
         if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(text, "")) {
            composite.encodeStringElement(descriptor, 2, value.hint);
         }

         text = value.prosodyNote;
         if (composite.shouldEncodeElementDefault(descriptor, 3) || text != null) {
            encodeProsodyNote = true;
         }

         if (encodeProsodyNote) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.prosodyNote);
         }

         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.super.typeParametersSerializers();
      }

      static {
         // The serial name is the full class name and the element count is 4. All four addElement
         // calls pass true for optional, which matches the constructor having no required check.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ShadowWordHelpDto", INSTANCE, 4);
         generatedDescriptor.addElement("word", true);
         generatedDescriptor.addElement("ipa", true);
         generatedDescriptor.addElement("hint", true);
         generatedDescriptor.addElement("prosody_note", true);
         descriptor = generatedDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer<ShadowWordHelpDto> serializer() {
         return ShadowWordHelpDto.$serializer.INSTANCE;
      }
   }
}
