/*
 * Describes where a practice item came from, as a kind and a label plus an optional thread id and
 * agent persona, and converts it to and from JSON through kotlinx.serialization. The JSON elements
 * are named kind, label, thread_id and agent_persona. The nested $serializer decodes elements in
 * the order the decoder yields them, sets one mask bit for each, and passes the mask to the
 * mask-taking constructor. That constructor demands kind and label and sets the other two to null
 * when they are absent. On encoding, kind and label are always written, and the two optional
 * strings are left out when null unless the format asks for defaults.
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
import java.util.Objects;

@Serializable
public final class PracticeSourceDto {
   public final String kind;
   public final String label;
   public final String threadId;
   public final String agentPersona;
   public static final Companion Companion = new Companion();

   /**
    * Stores arguments as given; no required-field check happens on this path.
    */
   public PracticeSourceDto(String kind, String label, String threadId, String agentPersona) {
      this.kind = kind;
      this.label = label;
      this.threadId = threadId;
      this.agentPersona = agentPersona;
   }

   // Used by the serializer; seen holds one bit per decoded element.
   public PracticeSourceDto(int seen, String kind, String label, String threadId, String agentPersona) {
      // Bits 1 and 2 are kind and label; a mask of 13 (everything except label) gives 13 & 3 = 1,
      // so decoding fails with a missing-field error naming label.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.kind = kind;
      this.label = label;
      // thread_id (bit 4) and agent_persona (bit 8) fall back to null, the same value serialize
      // treats as their default.
      if ((seen & 4) == 0) {
         this.threadId = null;
      } else {
         this.threadId = threadId;
      }

      if ((seen & 8) == 0) {
         this.agentPersona = null;
      } else {
         this.agentPersona = agentPersona;
      }
   }

   @Override
   public final boolean equals(Object other) {
      // Compares all four strings in order with null-tolerant equality.
      if (this == other) {
         return true;
      } else if (!(other instanceof PracticeSourceDto)) {
         return false;
      } else {
         PracticeSourceDto dto = (PracticeSourceDto) other;
         if (!Intrinsics.areEqual(this.kind, dto.kind)) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, dto.label)) {
            return false;
         } else if (!Intrinsics.areEqual(this.threadId, dto.threadId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.agentPersona, dto.agentPersona);
         }
      }
   }

   @Override
   public final int hashCode() {
       // Multiply-by-31 chain over the same four fields as equals; null fields contribute 0.
       int result = Objects.hashCode(this.kind);
       result = result * 31 + Objects.hashCode(this.label);
       result = result * 31 + Objects.hashCode(this.threadId);
       result = result * 31 + Objects.hashCode(this.agentPersona);
       return result;
   }

   @Override
   public final String toString() {
       return "PracticeSourceDto(kind=" + this.kind + ", label=" + this.label + ", threadId=" + this.threadId + ", agentPersona=" + this.agentPersona + ")";
   }

   public static final class $serializer implements GeneratedSerializer<PracticeSourceDto> {
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // Order matches descriptor indices 0 to 3; only the last two are wrapped to accept JSON
         // null.
         return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
      }

      @Override
      public final PracticeSourceDto deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         String kind = null;
         String label = null;
         String threadId = null;
         String agentPersona = null;
         boolean reading = true;
         int decodedState = 0;

         while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            // The nested checks act as a switch: -1 ends the loop, 0 to 3 each fill one field and
            // set bit 1 << index, and any other index throws UnknownFieldException.
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index != 3) {
                           throw new UnknownFieldException(index);
                        } else {
                           agentPersona = (String) composite.decodeNullableSerializableElement(
                              descriptor, 3, StringSerializer.INSTANCE, agentPersona
                           );
                           decodedState |= 8;
                        }
                     } else {
                        threadId = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, threadId);
                        decodedState |= 4;
                     }
                  } else {
                     label = composite.decodeStringElement(descriptor, 1);
                     decodedState |= 2;
                  }
               } else {
                  kind = composite.decodeStringElement(descriptor, 0);
                  decodedState |= 1;
               }
            } else {
               reading = false;
            }
         }

         composite.endStructure(descriptor);
         // When the input holds only kind and label, the mask is 3, so threadId and agentPersona
         // come out null.
         return new PracticeSourceDto(decodedState, kind, label, threadId, agentPersona);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(Encoder encoder, PracticeSourceDto value) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         String kind = value.kind;
         String agentPersona = value.agentPersona;
         String threadId = value.threadId;
         // kind and label are written unconditionally, in descriptor order.
         composite.encodeStringElement(descriptor, 0, kind);
         composite.encodeStringElement(descriptor, 1, value.label);
         // A null threadId is normally omitted, so thread_id appears in the output only when set
         // or when the format forces defaults; agent_persona below follows the same rule.
         if (composite.shouldEncodeElementDefault(descriptor, 2) || threadId != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, threadId);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 3) || agentPersona != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, agentPersona);
         }

         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.super.typeParametersSerializers();
      }

      static {
         $serializer serializer = new $serializer();
         INSTANCE = serializer;
         // Element order fixes the indices used in decode, encode and the mask; kind and label are
         // marked required, and the other two are marked optional.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PracticeSourceDto", serializer, 4);
         generated.addElement("kind", false);
         generated.addElement("label", false);
         generated.addElement("thread_id", true);
         generated.addElement("agent_persona", true);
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
