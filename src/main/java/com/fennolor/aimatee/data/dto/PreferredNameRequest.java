/*
 * Wraps a single preferred name for sending or receiving as a JSON object with one preferred_name
 * element through kotlinx.serialization. The key must be present, but its value may be null. The
 * $serializer decodes the value as a nullable string, and the mask-taking constructor throws a
 * missing-field error only when the key never appeared. Encoding always writes the element,
 * including when the value is null.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PreferredNameRequest {
   public final String preferredName;
   public static final Companion Companion = new Companion();

   /**
    * Accepts null as well as any string; nothing is trimmed or checked.
    */
   public PreferredNameRequest(String preferredName) {
      this.preferredName = preferredName;
   }

   // Used by the serializer; seen holds one bit per decoded element.
   public PreferredNameRequest(int seen, String preferredName) {
      // Bit 1 means preferred_name was read; a mask of 0, as from an empty object, triggers the
      // missing-field error even though a null value is allowed.
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.preferredName = preferredName;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PreferredNameRequest)) {
         return false;
      } else {
         // Null-tolerant comparison, so two requests with null names are equal.
         return Intrinsics.areEqual(this.preferredName, ((PreferredNameRequest) other).preferredName);
      }
   }

   @Override
   public final int hashCode() {
      // Null hashes to 0, consistent with equals treating two null names as equal.
      String preferredName = this.preferredName;
      if (preferredName == null) {
         return 0;
      }

      return preferredName.hashCode();
   }

   @Override
   public final String toString() {
       return "PreferredNameRequest(preferredName=" + this.preferredName + ")";
   }

   public static final class $serializer implements GeneratedSerializer<PreferredNameRequest> {
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Nullable wrapper, matching the decode and encode calls, so a JSON null is accepted for
         // the single element.
         return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
      }

      @Override
      public final PreferredNameRequest deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         boolean reading = true;
         int decodedState = 0;
         String preferredName = null;

         while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  throw new UnknownFieldException(index);
               } else {
                  preferredName = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, preferredName);
                  // Plain assignment rather than OR, which gives the same mask because there is
                  // only one element.
                  decodedState = 1;
               }
            } else {
               reading = false;
            }
         }

         composite.endStructure(descriptor);
         return new PreferredNameRequest(decodedState, preferredName);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(Encoder encoder, PreferredNameRequest value) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         // Written without any default check, so a null name still appears as preferred_name with
         // an explicit null value.
         composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.preferredName);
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
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PreferredNameRequest", serializer, 1);
         // Marked non-optional, which is what makes the constructor's bit-1 check fail when the
         // key is missing.
         generated.addElement("preferred_name", false);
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
