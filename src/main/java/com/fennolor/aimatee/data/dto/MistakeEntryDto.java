/*
 * Holds one mistake record in its wire form, with snake_case keys and timestamps kept as strings,
 * and converts it to the domain MistakeEntry. The nested $serializer decodes elements into locals
 * and tracks which keys were present in a bit mask; the constructor checks that mask against the
 * required set before applying defaults. serialize always writes the required fields, and writes
 * the optional count, source_thread_ids and fixed_at only when they differ from those defaults or
 * the format asks for defaults. The list serializer for source_thread_ids lives in a lazily built
 * static array, indexed by element position, that childSerializers, deserialize and serialize
 * share.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.AppHelpers;
import unnamed.CorrectionType;
import unnamed.MistakeEntry;
import kotlin.Lazy;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableSet;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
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
import kotlin.jvm.functions.Function0;

@Serializable
public final class MistakeEntryDto {

   /**
    * Indexed by element position, like the descriptor. Only slot 7, the String list for
    * source_thread_ids, is filled; the other slots stay null because their serializers are used
    * directly.
    */
   public static final Lazy[] $childSerializers;
   public final String entryId;
   public final String userId;
   public final String category;
   public final String surface;
   public final String correction;
   public final int count;
   public final String lastSeenAt;
   public final List sourceThreadIds;
   public final String fixedAt;
   public static final Companion Companion = new Companion();

   /**
    * Bit i of seen marks element i as read. With every key except fixed_at, seen is 255, so 255 &
    * 95 == 95 passes and fixedAt stays null. If count is also missing, bit 32 is clear and count
    * becomes 1.
    */
   public MistakeEntryDto(int seen, String entryId, String userId, String category, String surface,
         String correction, int count, String lastSeenAt, List sourceThreadIds, String fixedAt) {
      // 95 marks the required fields: everything except count, source_thread_ids and fixed_at
      if (95 != (seen & 95)) {
         // Throws a missing-field exception built from the mask. The throw null after it never
         // runs and only stops this path from completing with the final fields unassigned.
         PluginExceptionsKt.throwMissingFieldException(seen, 95, $serializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.entryId = entryId;
      this.userId = userId;
      this.category = category;
      this.surface = surface;
      this.correction = correction;
      if ((seen & 32) == 0) {
         // A missing count defaults to 1, not 0, and serialize uses the same 1 as its skip value.
         this.count = 1;
      } else {
         this.count = count;
      }
      this.lastSeenAt = lastSeenAt;
      if ((seen & 128) == 0) {
         this.sourceThreadIds = CollectionsKt.emptyList();
      } else {
         this.sourceThreadIds = sourceThreadIds;
      }
      if ((seen & 256) == 0) {
         this.fixedAt = null;
         return;
      }
      this.fixedAt = fixedAt;
   }

   /**
    * Converts wire strings to domain values: category to CorrectionType, both timestamps to epoch
    * milliseconds, and the thread id list to a persistent set.
    */
   public final MistakeEntry toDomain() {
      Object parsed;
      try {
         String name = this.category.toUpperCase(Locale.ROOT);
         parsed = CorrectionType.valueOf(name);
      } catch (Throwable e) {
         // valueOf throws for a name that matches no constant. Any throwable is caught here and
         // turned into a Result.Failure marker instead of propagating.
         parsed = new Result.Failure(e);
      }

      // Unknown categories fall back to GRAMMAR
      CorrectionType category = (CorrectionType) (parsed instanceof Result.Failure ? CorrectionType.GRAMMAR : parsed);
      long lastSeenAt = AppHelpers.parseDateToEpochMillis(this.lastSeenAt);

      // Convert the thread ids into a persistent set, reusing it if it already is one
      ImmutableSet sourceThreadIds = ExtensionsKt.toPersistentSet(this.sourceThreadIds);

      String fixedAt = this.fixedAt;
      // fixedAt stays null when absent; only a present string is parsed and boxed as a Long.
      Long fixedAtMillis = fixedAt != null ? Long.valueOf(AppHelpers.parseDateToEpochMillis(fixedAt)) : null;

      // count is passed through as decoded, not recomputed from the ids. Because the set drops
      // duplicates, ids ["a","a","b"] become a set of two even when count is 3.
      return new MistakeEntry(this.entryId, this.userId, category, this.surface, this.correction, this.count, lastSeenAt, sourceThreadIds, fixedAtMillis);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof MistakeEntryDto)) {
         return false;
      }
      MistakeEntryDto dto = (MistakeEntryDto) o;
      if (!Intrinsics.areEqual(this.entryId, dto.entryId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.userId, dto.userId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.category, dto.category)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.surface, dto.surface)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.correction, dto.correction)) {
         return false;
      }
      if (this.count != dto.count) {
         return false;
      }
      if (!Intrinsics.areEqual(this.lastSeenAt, dto.lastSeenAt)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.sourceThreadIds, dto.sourceThreadIds)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.fixedAt, dto.fixedAt)) {
         return false;
      }
      return true;
   }

   /**
    * Folds the same nine fields as equals with factor 31. Objects.hashCode of a List hashes its
    * elements, which keeps this consistent with equals.
    */
   @Override
   public final int hashCode() {
       int result = Objects.hashCode(this.entryId);
       result = result * 31 + Objects.hashCode(this.userId);
       result = result * 31 + Objects.hashCode(this.category);
       result = result * 31 + Objects.hashCode(this.surface);
       result = result * 31 + Objects.hashCode(this.correction);
       result = result * 31 + Integer.hashCode(this.count);
       result = result * 31 + Objects.hashCode(this.lastSeenAt);
       result = result * 31 + Objects.hashCode(this.sourceThreadIds);
       result = result * 31 + Objects.hashCode(this.fixedAt);
       return result;
   }

   @Override
   public final String toString() {
       return "MistakeEntryDto(entryId=" + this.entryId + ", userId=" + this.userId + ", category=" + this.category + ", surface=" + this.surface + ", correction=" + this.correction + ", count=" + this.count + ", lastSeenAt=" + this.lastSeenAt + ", sourceThreadIds=" + this.sourceThreadIds + ", fixedAt=" + this.fixedAt + ")";
   }

   /**
    * INSTANCE and the descriptor are both set in the static block at the end, INSTANCE first, so
    * the descriptor can reference it.
    */
   public static final class $serializer implements GeneratedSerializer<MistakeEntryDto> {
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer<?>[] childSerializers() {
         // Element 7's serializer comes from the shared lazy array, so childSerializers,
         // deserialize and serialize all use the same ArrayListSerializer instance.
         Lazy[] lazySerializers = MistakeEntryDto.$childSerializers;
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, (KSerializer) lazySerializers[7].getValue(), BuiltinSerializersKt.getNullable(stringSerializer)};
      }

      /**
       * Reads elements in any order. Each index sets its bit, -1 ends the loop, and any other
       * index throws UnknownFieldException.
       */
      @Override
      public final MistakeEntryDto deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         Lazy[] lazySerializers = MistakeEntryDto.$childSerializers;
         boolean readMore = true;
         int seen = 0;
         String entryId = null;
         String userId = null;
         String category = null;
         String surface = null;
         String correction = null;
         int count = 0;
         String lastSeenAt = null;
         String fixedAt = null;
         List sourceThreadIds = null;

         while(readMore) {
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            case 0:
               entryId = input.decodeStringElement(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               userId = input.decodeStringElement(descriptor, 1);
               seen |= 2;
               break;
            case 2:
               category = input.decodeStringElement(descriptor, 2);
               seen |= 4;
               break;
            case 3:
               surface = input.decodeStringElement(descriptor, 3);
               seen |= 8;
               break;
            case 4:
               correction = input.decodeStringElement(descriptor, 4);
               seen |= 16;
               break;
            case 5:
               count = input.decodeIntElement(descriptor, 5);
               seen |= 32;
               break;
            case 6:
               lastSeenAt = input.decodeStringElement(descriptor, 6);
               seen |= 64;
               break;
            case 7:
               // Passing in the previous list lets a repeated key replace it. The list serializer
               // is built on its first use here or elsewhere.
               sourceThreadIds = (List) input.decodeSerializableElement(descriptor, 7, (DeserializationStrategy) lazySerializers[7].getValue(), sourceThreadIds);
               seen |= 128;
               break;
            case 8:
               fixedAt = (String) input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, fixedAt);
               seen |= 256;
               break;
            case -1:
               readMore = false;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }

         input.endStructure(descriptor);
         // The local null and 0 values are placeholders; the constructor replaces them with 1 and
         // an empty list when count or the thread ids are missing.
         return new MistakeEntryDto(seen, entryId, userId, category, surface, correction, count, lastSeenAt, sourceThreadIds, fixedAt);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      /**
       * Always writes the six required fields; count, source_thread_ids and fixed_at are written
       * only when they differ from 1, an empty list and null, or when defaults are requested.
       */
      @Override
      public final void serialize(Encoder encoder, MistakeEntryDto value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         Lazy[] lazySerializers = MistakeEntryDto.$childSerializers;
         output.encodeStringElement(descriptor, 0, value.entryId);
         output.encodeStringElement(descriptor, 1, value.userId);
         output.encodeStringElement(descriptor, 2, value.category);
         output.encodeStringElement(descriptor, 3, value.surface);
         output.encodeStringElement(descriptor, 4, value.correction);
         // Optional fields are written only when they differ from their defaults
         if (output.shouldEncodeElementDefault(descriptor, 5) || value.count != 1) {
            output.encodeIntElement(descriptor, 5, value.count);
         }

         output.encodeStringElement(descriptor, 6, value.lastSeenAt);
         // Any empty list equals emptyList(), so an empty mutable list is omitted too and reads
         // back as the empty default.
         if (output.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(value.sourceThreadIds, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(descriptor, 7, (SerializationStrategy) lazySerializers[7].getValue(), value.sourceThreadIds);
         }
         if (output.shouldEncodeElementDefault(descriptor, 8) || value.fixedAt != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.fixedAt);
         }

         output.endStructure(descriptor);
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         return GeneratedSerializer.super.typeParametersSerializers();
      }

      static {
         $serializer serializer = new $serializer();
         INSTANCE = serializer;
         // Nine elements, with count, source_thread_ids and fixed_at flagged optional, matching
         // the bits 32, 128 and 256 left out of the constructor's 95 mask.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MistakeEntryDto", serializer, 9);
         serialDescriptor.addElement("entry_id", false);
         serialDescriptor.addElement("user_id", false);
         serialDescriptor.addElement("category", false);
         serialDescriptor.addElement("surface", false);
         serialDescriptor.addElement("correction", false);
         serialDescriptor.addElement("count", true);
         serialDescriptor.addElement("last_seen_at", false);
         serialDescriptor.addElement("source_thread_ids", true);
         serialDescriptor.addElement("fixed_at", true);
         descriptor = serialDescriptor;
      }
   }

   /**
    * Holder for the static serializer() accessor exposed through the Companion field.
    */
   public static final class Companion {
      public final KSerializer<MistakeEntryDto> serializer() {
         return MistakeEntryDto.$serializer.INSTANCE;
      }
   }
   
   static {
	      // Nothing is built until element 7 is first needed. In PUBLICATION mode, concurrent
	      // first callers may each run this factory, but afterwards all of them see one published
	      // serializer.
	      Function0 sourceThreadIdsSerializer = () -> new ArrayListSerializer(StringSerializer.INSTANCE);
	      $childSerializers = new Lazy[]{null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, sourceThreadIdsSerializer), null};
	   }
}
