/*
 * Holds the full record of one meeting as read from or written to a serialized form, with 22
 * elements each bound to a snake_case key. Decoding runs through $serializer.deserialize, which
 * reads elements in any order and sets one bit per element seen in a mask. It then passes the
 * values and the mask to the mask-taking constructor, which throws if any of six required keys is
 * absent and fills defaults for absent optional ones. Encoding through serialize always writes the
 * required elements and skips an optional one that still equals its default, unless the encoder
 * asks for defaults. The three list elements share lazily built serializers kept in
 * $childSerializers by element index, and equals, hashCode and toString each cover all 22 fields.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Instances are immutable because every field is public final and set once. The only constructor
 * takes the presence mask, so a direct caller must set the bit for every element it supplies, or
 * that argument is dropped in favour of the default.
 */
@Serializable
public final class MeetingDetailDto {
   /**
    * Lets callers reach the serializer singleton through MeetingDetailDto.Companion.serializer()
    * without naming the nested $serializer class.
    */
   public static final Companion Companion = new Companion();
   /**
    * Indexed by element position, matching the descriptor. Only slots 10, 16 and 20
    * (attendeeAgentIds, agenda, goals) hold values, and the code reads no other slot, so the null
    * entries are never dereferenced.
    */
   public static final Lazy[] $childSerializers;
   public final String meetingId;
   public final String source;
   public final String title;
   public final String ownerKind;
   public final String ownerId;
   public final String difficultyTier;
   public final String size;
   /**
    * Null both when the key is absent and when it arrives as an explicit null, so after decoding
    * the two cases cannot be told apart.
    */
   public final Integer estimatedMinutes;
   public final String status;
   public final String prepState;
   /**
    * Raw List, but the serializer in slot 10 fixes its elements as strings; slots 16 and 20 do the
    * same for agenda (MeetingAgendaItemDto) and goals (MeetingGoalDto).
    */
   public final List attendeeAgentIds;
   public final String scheduledFor;
   public final String startedAt;
   public final String endedAt;
   public final String createdAt;
   public final String purpose;
   public final List agenda;
   public final String userSlotTask;
   /**
    * Compared with Double.equals through areEqual, so NaN equals NaN and 0.0 differs from -0.0 in
    * equals and hashCode.
    */
   public final Double weightedStars;
   public final String reviewState;
   public final List goals;
   public final MeetingInterviewConfigDto interview;

   static {
      // With PUBLICATION, concurrent first calls to getValue may each build a list serializer, but
      // only one value is stored and every later call returns it.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
      $childSerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null, null, null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(MeetingAgendaItemDto.$serializer.INSTANCE)), null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(MeetingGoalDto.$serializer.INSTANCE)), null};
   }

   // Bit n of seen is set when element n was present; 16663 marks the required elements.
   public MeetingDetailDto(int seen, String meetingId, String source, String title, String ownerKind, String ownerId, String difficultyTier, String size, Integer estimatedMinutes, String status, String prepState, List attendeeAgentIds, String scheduledFor, String startedAt, String endedAt, String createdAt, String purpose, List agenda, String userSlotTask, Double weightedStars, String reviewState, List goals, MeetingInterviewConfigDto interview) {
      // 16663 = 1+2+4+16+256+16384, the bits for elements 0, 1, 2, 4, 8 and 14 (meetingId, source,
      // title, ownerId, status, createdAt). Input carrying all of them except createdAt gives seen
      // & 16663 = 279, so the check fails and the exception is built from both masks and the
      // descriptor.
      if (16663 != (seen & 16663)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 16663, $serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.meetingId = meetingId;
      this.source = source;
      this.title = title;
      // Bit 8 is 2 to the power 3, element 3. Every optional field below follows the same pattern
      // with bit 2^index (for example 32768 = 2^15 for purpose). A clear bit means the passed
      // argument is ignored and the default is used.
      if ((seen & 8) == 0) {
         this.ownerKind = "AGENT";
      } else {
         this.ownerKind = ownerKind;
      }

      this.ownerId = ownerId;
      if ((seen & 32) == 0) {
         this.difficultyTier = "";
      } else {
         this.difficultyTier = difficultyTier;
      }

      if ((seen & 64) == 0) {
         this.size = "STANDARD";
      } else {
         this.size = size;
      }

      if ((seen & 128) == 0) {
         this.estimatedMinutes = null;
      } else {
         this.estimatedMinutes = estimatedMinutes;
      }

      // Status is required, so its bit 256 was already checked by the guard and needs no branch;
      // the same holds for createdAt below.
      this.status = status;
      if ((seen & 512) == 0) {
         this.prepState = null;
      } else {
         this.prepState = prepState;
      }

      // Absent lists become empty lists rather than null, which is why hashCode and equals treat
      // the three list fields as never null.
      if ((seen & 1024) == 0) {
         this.attendeeAgentIds = CollectionsKt.emptyList();
      } else {
         this.attendeeAgentIds = attendeeAgentIds;
      }

      if ((seen & 2048) == 0) {
         this.scheduledFor = null;
      } else {
         this.scheduledFor = scheduledFor;
      }

      if ((seen & 4096) == 0) {
         this.startedAt = null;
      } else {
         this.startedAt = startedAt;
      }

      if ((seen & 8192) == 0) {
         this.endedAt = null;
      } else {
         this.endedAt = endedAt;
      }

      // Bit 16384 is guaranteed by the guard at the top, so createdAt is assigned without a
      // default.
      this.createdAt = createdAt;
      if ((seen & 32768) == 0) {
         this.purpose = "";
      } else {
         this.purpose = purpose;
      }

      if ((seen & 65536) == 0) {
         this.agenda = CollectionsKt.emptyList();
      } else {
         this.agenda = agenda;
      }

      if ((seen & 131072) == 0) {
         // The defaults chosen in this constructor ("AGENT", "", "STANDARD", null, empty list)
         // must stay identical to the values serialize compares against. Otherwise a value skipped
         // on encode would decode back as something different.
         this.userSlotTask = "";
      } else {
         this.userSlotTask = userSlotTask;
      }

      if ((seen & 262144) == 0) {
         this.weightedStars = null;
      } else {
         this.weightedStars = weightedStars;
      }

      if ((seen & 524288) == 0) {
         this.reviewState = null;
      } else {
         this.reviewState = reviewState;
      }

      if ((seen & 1048576) == 0) {
         this.goals = CollectionsKt.emptyList();
      } else {
         this.goals = goals;
      }

      // The nested config defaults to null, the only optional object element.
      if ((seen & 2097152) == 0) {
         this.interview = null;
      } else {
         this.interview = interview;
      }

   }

   @Override
   public final String toString() {
      // Prints every field in declaration order. Lists use their own toString, and null fields
      // print as "null".
      return "MeetingDetailDto(meetingId=" + this.meetingId + ", source=" + this.source + ", title=" + this.title + ", ownerKind=" + this.ownerKind + ", ownerId=" + this.ownerId + ", difficultyTier=" + this.difficultyTier + ", size=" + this.size + ", estimatedMinutes=" + this.estimatedMinutes + ", status=" + this.status + ", prepState=" + this.prepState + ", attendeeAgentIds=" + this.attendeeAgentIds + ", scheduledFor=" + this.scheduledFor + ", startedAt=" + this.startedAt + ", endedAt=" + this.endedAt + ", createdAt=" + this.createdAt + ", purpose=" + this.purpose + ", agenda=" + this.agenda + ", userSlotTask=" + this.userSlotTask + ", weightedStars=" + this.weightedStars + ", reviewState=" + this.reviewState + ", goals=" + this.goals + ", interview=" + this.interview + ")";
   }

   @Override
   public final int hashCode() {
      // Folds fields with the 31 multiplier in declaration order, with int overflow wrapping as
      // Java defines. Nullable fields add 0 when null, while required fields and the defaulted
      // strings and lists are called directly. With two fields the result would be h(meetingId)*31
      // + h(source).
      int result = this.meetingId.hashCode();
      result = result * 31 + this.source.hashCode();
      result = result * 31 + this.title.hashCode();
      result = result * 31 + this.ownerKind.hashCode();
      result = result * 31 + this.ownerId.hashCode();
      result = result * 31 + this.difficultyTier.hashCode();
      result = result * 31 + this.size.hashCode();
      result = result * 31 + (this.estimatedMinutes == null ? 0 : this.estimatedMinutes.hashCode());
      result = result * 31 + this.status.hashCode();
      result = result * 31 + (this.prepState == null ? 0 : this.prepState.hashCode());
      result = result * 31 + this.attendeeAgentIds.hashCode();
      result = result * 31 + (this.scheduledFor == null ? 0 : this.scheduledFor.hashCode());
      result = result * 31 + (this.startedAt == null ? 0 : this.startedAt.hashCode());
      result = result * 31 + (this.endedAt == null ? 0 : this.endedAt.hashCode());
      result = result * 31 + this.createdAt.hashCode();
      result = result * 31 + this.purpose.hashCode();
      result = result * 31 + this.agenda.hashCode();
      result = result * 31 + this.userSlotTask.hashCode();
      result = result * 31 + (this.weightedStars == null ? 0 : this.weightedStars.hashCode());
      result = result * 31 + (this.reviewState == null ? 0 : this.reviewState.hashCode());
      result = result * 31 + this.goals.hashCode();
      result = result * 31 + (this.interview == null ? 0 : this.interview.hashCode());
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity is a shortcut, and instanceof is false for null and for other classes. Fields are
      // then compared in the same order as hashCode, returning false at the first difference.
      // areEqual treats two nulls as equal. A field added to one of equals or hashCode must be
      // added to the other.
      if (this == other) {
         return true;
      } else if (!(other instanceof MeetingDetailDto)) {
         return false;
      } else {
         MeetingDetailDto that = (MeetingDetailDto)other;
         if (!Intrinsics.areEqual(this.meetingId, that.meetingId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.source, that.source)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ownerKind, that.ownerKind)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ownerId, that.ownerId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.difficultyTier, that.difficultyTier)) {
            return false;
         } else if (!Intrinsics.areEqual(this.size, that.size)) {
            return false;
         } else if (!Intrinsics.areEqual(this.estimatedMinutes, that.estimatedMinutes)) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
         } else if (!Intrinsics.areEqual(this.prepState, that.prepState)) {
            return false;
         } else if (!Intrinsics.areEqual(this.attendeeAgentIds, that.attendeeAgentIds)) {
            return false;
         } else if (!Intrinsics.areEqual(this.scheduledFor, that.scheduledFor)) {
            return false;
         } else if (!Intrinsics.areEqual(this.startedAt, that.startedAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.endedAt, that.endedAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.purpose, that.purpose)) {
            return false;
         } else if (!Intrinsics.areEqual(this.agenda, that.agenda)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userSlotTask, that.userSlotTask)) {
            return false;
         } else if (!Intrinsics.areEqual(this.weightedStars, that.weightedStars)) {
            return false;
         } else if (!Intrinsics.areEqual(this.reviewState, that.reviewState)) {
            return false;
         } else if (!Intrinsics.areEqual(this.goals, that.goals)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.interview, that.interview);
         }
      }
   }

   /**
    * Singleton serializer. Its descriptor is built once in the static block, and the indices there
    * drive deserialize, serialize, childSerializers and the constructor's bit mask.
    */
   public static final class $serializer implements GeneratedSerializer<MeetingDetailDto> {
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         INSTANCE = new $serializer();
         // The serial name is the class's qualified name. 22 is the element count and must equal
         // the number of addElement calls and the size of the arrays in childSerializers and
         // $childSerializers.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingDetailDto", INSTANCE, 22);
         // The position of each addElement call is the element index and mask bit. The flag is
         // true for optional keys, and the six false entries are exactly the bits in 16663.
         // Renaming a key changes the wire format, and reordering shifts every later index and
         // bit.
         generatedDescriptor.addElement("meeting_id", false);
         generatedDescriptor.addElement("source", false);
         generatedDescriptor.addElement("title", false);
         generatedDescriptor.addElement("owner_kind", true);
         generatedDescriptor.addElement("owner_id", false);
         generatedDescriptor.addElement("difficulty_tier", true);
         generatedDescriptor.addElement("size", true);
         generatedDescriptor.addElement("estimated_minutes", true);
         generatedDescriptor.addElement("status", false);
         generatedDescriptor.addElement("prep_state", true);
         generatedDescriptor.addElement("attendee_agent_ids", true);
         generatedDescriptor.addElement("scheduled_for", true);
         generatedDescriptor.addElement("started_at", true);
         generatedDescriptor.addElement("ended_at", true);
         generatedDescriptor.addElement("created_at", false);
         generatedDescriptor.addElement("purpose", true);
         generatedDescriptor.addElement("agenda", true);
         generatedDescriptor.addElement("user_slot_task", true);
         generatedDescriptor.addElement("weighted_stars", true);
         generatedDescriptor.addElement("review_state", true);
         generatedDescriptor.addElement("goals", true);
         generatedDescriptor.addElement("interview", true);
         descriptor = generatedDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         Lazy[] childSerializers = MeetingDetailDto.$childSerializers;
         Object[] serializers = new KSerializer[22];
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         serializers[0] = stringSerializer;
         serializers[1] = stringSerializer;
         serializers[2] = stringSerializer;
         serializers[3] = stringSerializer;
         serializers[4] = stringSerializer;
         serializers[5] = stringSerializer;
         serializers[6] = stringSerializer;
         serializers[7] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
         serializers[8] = stringSerializer;
         serializers[9] = BuiltinSerializersKt.getNullable(stringSerializer);
         // Forces the shared lazy slot, so this array and the encode and decode paths use the same
         // list serializer instance.
         serializers[10] = childSerializers[10].getValue();
         serializers[11] = BuiltinSerializersKt.getNullable(stringSerializer);
         serializers[12] = BuiltinSerializersKt.getNullable(stringSerializer);
         serializers[13] = BuiltinSerializersKt.getNullable(stringSerializer);
         serializers[14] = stringSerializer;
         serializers[15] = stringSerializer;
         serializers[16] = childSerializers[16].getValue();
         serializers[17] = stringSerializer;
         serializers[18] = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
         serializers[19] = BuiltinSerializersKt.getNullable(stringSerializer);
         serializers[20] = childSerializers[20].getValue();
         serializers[21] = BuiltinSerializersKt.getNullable(MeetingInterviewConfigDto.$serializer.INSTANCE);
         return (KSerializer[]) serializers;
      }

      @Override
      public final MeetingDetailDto deserialize(Decoder decoder) {
         // Locals start null and are only meaningful where their bit ends up set, since the
         // constructor replaces the rest with defaults.
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeDecoder input = decoder.beginStructure(descriptor);
         Lazy[] childSerializers = MeetingDetailDto.$childSerializers;
         String meetingId = null;
         String source = null;
         String title = null;
         String ownerKind = null;
         String ownerId = null;
         String difficultyTier = null;
         String size = null;
         Integer estimatedMinutes = null;
         String status = null;
         String prepState = null;
         List attendeeAgentIds = null;
         String scheduledFor = null;
         String startedAt = null;
         String endedAt = null;
         String createdAt = null;
         String purpose = null;
         List agenda = null;
         String userSlotTask = null;
         Double weightedStars = null;
         String reviewState = null;
         List goals = null;
         MeetingInterviewConfigDto interview = null;
         int seen = 0;
         boolean reading = true;

         while(reading) {
            // Keys may come in any order, and decodeElementIndex returns -1 once the structure has
            // no more elements. If a key repeats, the later value wins. The nullable and list
            // branches also pass the earlier value as the previous-value argument.
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            case -1:
               reading = false;
               continue;
            case 0:
               meetingId = input.decodeStringElement(descriptor, 0);
               seen |= 1;
               continue;
            case 1:
               source = input.decodeStringElement(descriptor, 1);
               seen |= 2;
               continue;
            case 2:
               title = input.decodeStringElement(descriptor, 2);
               seen |= 4;
               continue;
            case 3:
               ownerKind = input.decodeStringElement(descriptor, 3);
               seen |= 8;
               continue;
            case 4:
               ownerId = input.decodeStringElement(descriptor, 4);
               seen |= 16;
               continue;
            case 5:
               difficultyTier = input.decodeStringElement(descriptor, 5);
               seen |= 32;
               continue;
            case 6:
               size = input.decodeStringElement(descriptor, 6);
               seen |= 64;
               continue;
            case 7:
               estimatedMinutes = (Integer) input.decodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, estimatedMinutes);
               seen |= 128;
               continue;
            case 8:
               status = input.decodeStringElement(descriptor, 8);
               seen |= 256;
               continue;
            case 9:
               prepState = (String) input.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, prepState);
               seen |= 512;
               continue;
            case 10:
               // Uses the serializer from slot 10 and casts the result back to List, because the
               // lazy array is untyped.
               attendeeAgentIds = (List) input.decodeSerializableElement(descriptor, 10, (DeserializationStrategy) childSerializers[10].getValue(), attendeeAgentIds);
               seen |= 1024;
               continue;
            case 11:
               scheduledFor = (String) input.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, scheduledFor);
               seen |= 2048;
               continue;
            case 12:
               startedAt = (String) input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, startedAt);
               seen |= 4096;
               continue;
            case 13:
               endedAt = (String) input.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, endedAt);
               seen |= 8192;
               continue;
            case 14:
               createdAt = input.decodeStringElement(descriptor, 14);
               seen |= 16384;
               continue;
            case 15:
               purpose = input.decodeStringElement(descriptor, 15);
               seen |= 32768;
               continue;
            case 16:
               agenda = (List) input.decodeSerializableElement(descriptor, 16, (DeserializationStrategy) childSerializers[16].getValue(), agenda);
               seen |= 65536;
               continue;
            case 17:
               userSlotTask = input.decodeStringElement(descriptor, 17);
               seen |= 131072;
               continue;
            case 18:
               weightedStars = (Double) input.decodeNullableSerializableElement(descriptor, 18, DoubleSerializer.INSTANCE, weightedStars);
               seen |= 262144;
               continue;
            case 19:
               reviewState = (String) input.decodeNullableSerializableElement(descriptor, 19, StringSerializer.INSTANCE, reviewState);
               seen |= 524288;
               continue;
            case 20:
               goals = (List) input.decodeSerializableElement(descriptor, 20, (DeserializationStrategy) childSerializers[20].getValue(), goals);
               seen |= 1048576;
               continue;
            case 21:
               interview = (MeetingInterviewConfigDto) input.decodeNullableSerializableElement(descriptor, 21, MeetingInterviewConfigDto.$serializer.INSTANCE, interview);
               seen |= 2097152;
               continue;
            // Any index outside 0 to 21 has no field here, so decoding stops with
            // UnknownFieldException carrying that index.
            default:
               throw new UnknownFieldException(index);
            }
         }

         // Closes the structure before the constructor runs its required-field check. A missing
         // required key is therefore reported only after the whole object has been read.
         input.endStructure(descriptor);
         // Passing seen is what lets the constructor tell an absent key from a decoded value and
         // apply defaults.
         return new MeetingDetailDto(seen, meetingId, source, title, ownerKind, ownerId, difficultyTier, size, estimatedMinutes, status, prepState, attendeeAgentIds, scheduledFor, startedAt, endedAt, createdAt, purpose, agenda, userSlotTask, weightedStars, reviewState, goals, interview);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(Encoder encoder, MeetingDetailDto value) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeEncoder output = encoder.beginStructure(descriptor);
         Lazy[] childSerializers = MeetingDetailDto.$childSerializers;
         // Elements 0, 1, 2, 4, 8 and 14 are required and always written. Each optional element is
         // written only if shouldEncodeElementDefault returns true for its index or the value
         // differs from the constructor's default. For example, with defaults off, size "STANDARD"
         // is omitted and decodes back to "STANDARD" because bit 64 stays clear, so the round trip
         // gives an equal object.
         output.encodeStringElement(descriptor, 0, value.meetingId);
         output.encodeStringElement(descriptor, 1, value.source);
         output.encodeStringElement(descriptor, 2, value.title);
         if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(value.ownerKind, "AGENT")) {
            output.encodeStringElement(descriptor, 3, value.ownerKind);
         }

         output.encodeStringElement(descriptor, 4, value.ownerId);
         if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(value.difficultyTier, "")) {
            output.encodeStringElement(descriptor, 5, value.difficultyTier);
         }

         if (output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(value.size, "STANDARD")) {
            output.encodeStringElement(descriptor, 6, value.size);
         }

         if (output.shouldEncodeElementDefault(descriptor, 7) || value.estimatedMinutes != null) {
            output.encodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, value.estimatedMinutes);
         }

         output.encodeStringElement(descriptor, 8, value.status);
         if (output.shouldEncodeElementDefault(descriptor, 9) || value.prepState != null) {
            output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.prepState);
         }

         // The check uses list equality, so any empty list counts as the default and is skipped,
         // not only the instance the constructor created.
         if (output.shouldEncodeElementDefault(descriptor, 10) || !Intrinsics.areEqual(value.attendeeAgentIds, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(descriptor, 10, (SerializationStrategy) childSerializers[10].getValue(), value.attendeeAgentIds);
         }

         if (output.shouldEncodeElementDefault(descriptor, 11) || value.scheduledFor != null) {
            output.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, value.scheduledFor);
         }

         if (output.shouldEncodeElementDefault(descriptor, 12) || value.startedAt != null) {
            output.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, value.startedAt);
         }

         if (output.shouldEncodeElementDefault(descriptor, 13) || value.endedAt != null) {
            output.encodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, value.endedAt);
         }

         output.encodeStringElement(descriptor, 14, value.createdAt);
         if (output.shouldEncodeElementDefault(descriptor, 15) || !Intrinsics.areEqual(value.purpose, "")) {
            output.encodeStringElement(descriptor, 15, value.purpose);
         }

         if (output.shouldEncodeElementDefault(descriptor, 16) || !Intrinsics.areEqual(value.agenda, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(descriptor, 16, (SerializationStrategy) childSerializers[16].getValue(), value.agenda);
         }

         if (output.shouldEncodeElementDefault(descriptor, 17) || !Intrinsics.areEqual(value.userSlotTask, "")) {
            output.encodeStringElement(descriptor, 17, value.userSlotTask);
         }

         if (output.shouldEncodeElementDefault(descriptor, 18) || value.weightedStars != null) {
            output.encodeNullableSerializableElement(descriptor, 18, DoubleSerializer.INSTANCE, value.weightedStars);
         }

         if (output.shouldEncodeElementDefault(descriptor, 19) || value.reviewState != null) {
            output.encodeNullableSerializableElement(descriptor, 19, StringSerializer.INSTANCE, value.reviewState);
         }

         if (output.shouldEncodeElementDefault(descriptor, 20) || !Intrinsics.areEqual(value.goals, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(descriptor, 20, (SerializationStrategy) childSerializers[20].getValue(), value.goals);
         }

         if (output.shouldEncodeElementDefault(descriptor, 21) || value.interview != null) {
            // Written with the nested type's own serializer; a null interview is only emitted when
            // the encoder asks for defaults.
            output.encodeNullableSerializableElement(descriptor, 21, MeetingInterviewConfigDto.$serializer.INSTANCE, value.interview);
         }

         // Closes the object after the last possible element, index 21, so element order on output
         // follows the descriptor.
         output.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         // MeetingDetailDto has no type parameters, so this defers to the interface's default.
         return GeneratedSerializer.super.typeParametersSerializers();
      }
   }

   public static final class Companion {
      /**
       * Returns the same singleton the descriptor was registered with, so every caller shares one
       * descriptor and one set of lazy child serializers.
       */
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }
}
