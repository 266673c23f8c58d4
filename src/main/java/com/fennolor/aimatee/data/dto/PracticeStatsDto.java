/*
 * Carries practice progress counters (XP total, current streak, best streak and completed decks)
 * plus a last completion date, read from and written to JSON via kotlinx.serialization. toModel
 * converts these values to the PracticeStats model. Every element is optional: the mask-taking
 * constructor fills 0 for any missing counter and null for a missing date, so even an empty object
 * decodes. The nested $serializer sets one mask bit per element it reads. When writing, it omits
 * counters that are 0 and a null date unless the format asks for defaults.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.PracticeStats;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class PracticeStatsDto {
   public final int xpTotal;
   public final int streakDays;
   public final int bestStreak;
   public final int decksCompleted;
   /**
    * Kept as the raw input string; no date parsing happens in this class.
    */
   public final String lastCompleteDate;
   public static final Companion Companion = new Companion();

   // Used by the serializer; seen holds one bit per decoded element.
   public PracticeStatsDto(int seen, int xpTotal, int streakDays, int bestStreak, int decksCompleted, String lastCompleteDate) {
      // No element is required, so there is no missing-field check; bit 1 is xp_total, and a clear
      // bit yields 0, as for the other counters below.
      if ((seen & 1) == 0) {
         this.xpTotal = 0;
      } else {
         this.xpTotal = xpTotal;
      }

      if ((seen & 2) == 0) {
         this.streakDays = 0;
      } else {
         this.streakDays = streakDays;
      }

      if ((seen & 4) == 0) {
         this.bestStreak = 0;
      } else {
         this.bestStreak = bestStreak;
      }

      if ((seen & 8) == 0) {
         this.decksCompleted = 0;
      } else {
         this.decksCompleted = decksCompleted;
      }

      // Bit 16 is last_complete_date; an absent key gives null, while an empty or blank string is
      // kept here and only dropped by toModel.
      if ((seen & 16) == 0) {
         this.lastCompleteDate = null;
      } else {
         this.lastCompleteDate = lastCompleteDate;
      }
   }

   // A blank last completion date is treated as absent.
   public final PracticeStats toModel() {
      String lastCompleteDate = this.lastCompleteDate;
      // isBlank covers both empty and whitespace-only strings, so "" and "   " both become null;
      // any string with a non-space character passes through unchanged.
      String date = lastCompleteDate != null && !StringsKt.isBlank(lastCompleteDate) ? lastCompleteDate : null;
      // Counters are passed through unchanged, in the order xpTotal, streakDays, bestStreak,
      // decksCompleted, followed by the normalized date.
      return new PracticeStats(this.xpTotal, this.streakDays, this.bestStreak, this.decksCompleted, date);
   }

   @Override
   public final boolean equals(Object other) {
      // Compares the four ints directly and the date with null-tolerant equality; a blank date and
      // a null date differ here even though toModel maps both to null.
      if (this == other) {
         return true;
      } else if (!(other instanceof PracticeStatsDto)) {
         return false;
      } else {
         PracticeStatsDto dto = (PracticeStatsDto) other;
         if (this.xpTotal != dto.xpTotal) {
            return false;
         } else if (this.streakDays != dto.streakDays) {
            return false;
         } else if (this.bestStreak != dto.bestStreak) {
            return false;
         } else if (this.decksCompleted != dto.decksCompleted) {
            return false;
         } else {
            return Intrinsics.areEqual(this.lastCompleteDate, dto.lastCompleteDate);
         }
      }
   }

   @Override
   public final int hashCode() {
       // Multiply-by-31 chain over the same five fields as equals; a null date contributes 0.
       int result = Integer.hashCode(this.xpTotal);
       result = result * 31 + Integer.hashCode(this.streakDays);
       result = result * 31 + Integer.hashCode(this.bestStreak);
       result = result * 31 + Integer.hashCode(this.decksCompleted);
       result = result * 31 + Objects.hashCode(this.lastCompleteDate);
       return result;
   }

   @Override
   public final String toString() {
       return "PracticeStatsDto(xpTotal=" + this.xpTotal + ", streakDays=" + this.streakDays + ", bestStreak=" + this.bestStreak + ", decksCompleted=" + this.decksCompleted + ", lastCompleteDate=" + this.lastCompleteDate + ")";
   }

   public static final class $serializer implements GeneratedSerializer<PracticeStatsDto> {
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         IntSerializer intSerializer = IntSerializer.INSTANCE;
         // Order matches descriptor indices 0 to 4: four int serializers, then a nullable string
         // for the date.
         return new KSerializer[]{intSerializer, intSerializer, intSerializer, intSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
      }

      @Override
      public final PracticeStatsDto deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         boolean reading = true;
         int decodedState = 0;
         // Counters start at 0 and the date at null, the same values the constructor uses for
         // clear bits.
         int xpTotal = 0;
         int streakDays = 0;
         int bestStreak = 0;
         int decksCompleted = 0;
         String lastCompleteDate = null;

         while (reading) {
            // -1 ends reading; indices 0 to 4 set the matching field and bit 1 << index, and any
            // other index throws UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index != 3) {
                           if (index != 4) {
                              throw new UnknownFieldException(index);
                           } else {
                              lastCompleteDate = (String) composite.decodeNullableSerializableElement(
                                 descriptor, 4, StringSerializer.INSTANCE, lastCompleteDate
                              );
                              decodedState |= 16;
                           }
                        } else {
                           decksCompleted = composite.decodeIntElement(descriptor, 3);
                           decodedState |= 8;
                        }
                     } else {
                        bestStreak = composite.decodeIntElement(descriptor, 2);
                        decodedState |= 4;
                     }
                  } else {
                     streakDays = composite.decodeIntElement(descriptor, 1);
                     decodedState |= 2;
                  }
               } else {
                  xpTotal = composite.decodeIntElement(descriptor, 0);
                  decodedState |= 1;
               }
            } else {
               reading = false;
            }
         }

         composite.endStructure(descriptor);
         // Input holding only xp_total and streak_days gives mask 3, so bestStreak and
         // decksCompleted are 0 and the date is null.
         return new PracticeStatsDto(decodedState, xpTotal, streakDays, bestStreak, decksCompleted, lastCompleteDate);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(Encoder encoder, PracticeStatsDto value) {
         String lastCompleteDate = value.lastCompleteDate;
         int decksCompleted = value.decksCompleted;
         int bestStreak = value.bestStreak;
         int streakDays = value.streakDays;
         int xpTotal = value.xpTotal;
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         // A counter of 0 equals its default and is skipped unless the format forces defaults;
         // stats of 120, 0, 5, 0 with no date write only xp_total and best_streak, and these
         // decode back to the same values.
         if (composite.shouldEncodeElementDefault(descriptor, 0) || xpTotal != 0) {
            composite.encodeIntElement(descriptor, 0, xpTotal);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 1) || streakDays != 0) {
            composite.encodeIntElement(descriptor, 1, streakDays);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 2) || bestStreak != 0) {
            composite.encodeIntElement(descriptor, 2, bestStreak);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 3) || decksCompleted != 0) {
            composite.encodeIntElement(descriptor, 3, decksCompleted);
         }

         // A null date is omitted in the same way; a blank string is not null and is written.
         if (composite.shouldEncodeElementDefault(descriptor, 4) || lastCompleteDate != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, lastCompleteDate);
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
         // All five elements are marked optional, which lets decoding accept an object with any of
         // them missing.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PracticeStatsDto", serializer, 5);
         generated.addElement("xp_total", true);
         generated.addElement("streak_days", true);
         generated.addElement("best_streak", true);
         generated.addElement("decks_completed", true);
         generated.addElement("last_complete_date", true);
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
