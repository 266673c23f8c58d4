package com.fennolor.aimatee.data.dto;

import java.util.Collection;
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
import unnamed.BuilderUtils;
import unnamed.ChildSerializerLambda;
import unnamed.CoroutineErrors;
import unnamed.CorrectionType;
import unnamed.HashUtils;
import unnamed.HashUtils2;
import unnamed.MistakeEntry;
import unnamed.ax3;
import unnamed.ay3;
import unnamed.bb2;
import unnamed.dy3;
import unnamed.eg1;
import unnamed.er0;
import unnamed.f82;
import unnamed.fr0;
import unnamed.ib0;
import unnamed.k92;
import unnamed.m35;
import unnamed.p35;
import unnamed.ql2;
import unnamed.u81;
import unnamed.x14;
import unnamed.y81;
import unnamed.yi2;
import unnamed.zr4;

@m35
public final class MistakeEntryDto {

   /**
    * One slot per descriptor index, nine in all. Only index 7 (source_thread_ids) has an entry,
    * and it is read through getValue where used.
    */
   public static final yi2[] $childSerializers;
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
    * Bit i of seen marks descriptor index i as read. For example, seen = 127 (indices 0 to 6)
    * passes the 95 check and leaves source_thread_ids and fixed_at at their defaults.
    */
   public MistakeEntryDto(int seen, String entryId, String userId, String category, String surface,
         String correction, int count, String lastSeenAt, List sourceThreadIds, String fixedAt) {
      // 95 marks the required fields: everything except count, source_thread_ids and fixed_at
      if (95 != (seen & 95)) {
         k92.e0(seen, 95, MistakeEntryDtoSerializer.INSTANCE.getDescriptor());
         // Reached only if the call above returns. No field is assigned on this path.
         throw null;
      }
      this.entryId = entryId;
      this.userId = userId;
      this.category = category;
      this.surface = surface;
      this.correction = correction;
      if ((seen & 32) == 0) {
         // An absent count means 1, not 0. serialize omits exactly count == 1, so the two values
         // must stay in step.
         this.count = 1;
      } else {
         this.count = count;
      }
      this.lastSeenAt = lastSeenAt;
      if ((seen & 128) == 0) {
         // This is the same eg1.n value that serialize compares against before omitting the field.
         this.sourceThreadIds = eg1.n;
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
    * milliseconds, and the thread id list to an ay3.
    */
   public final MistakeEntry toDomain() {
      Object parsed;
      try {
         String name = this.category.toUpperCase(Locale.ROOT);
         parsed = CorrectionType.valueOf(name);
      } catch (Throwable e) {
         // valueOf throws for a name with no matching constant. The failure is wrapped here
         // instead of propagating.
         parsed = new zr4(e);
      }

      // Unknown categories fall back to GRAMMAR
      CorrectionType category = (CorrectionType) (parsed instanceof zr4 ? CorrectionType.GRAMMAR : parsed);
      // last_seen_at is required, so it is always parsed.
      long lastSeenAt = AppHelpers.parseDateToEpochMillis(this.lastSeenAt);

      // Convert the thread ids into a persistent set, reusing it if it already is one
      Collection threadIds = this.sourceThreadIds;
      // An existing ay3 is reused as is.
      ay3 sourceThreadIds = threadIds instanceof ay3 ? (ay3) threadIds : null;
      if (sourceThreadIds == null) {
         dy3 builder = threadIds instanceof dy3 ? (dy3) threadIds : null;
         if (builder != null) {
            // A dy3 whose n is already set returns that n. Otherwise an ay3 is built from its o, p
            // and q and stored back into n, so later reads give the same object.
            sourceThreadIds = builder.n;
            if (sourceThreadIds == null) {
               ax3 map = builder.q.build();
               sourceThreadIds = builder.n = new ay3(builder.o, builder.p, map);
            }
         }

         if (sourceThreadIds == null) {
            // Covers lists that are neither type. An empty list yields ay3.q itself, and no
            // builder is created.
            sourceThreadIds = ay3.q;
            if (!threadIds.isEmpty()) {
               dy3 newBuilder = new dy3(sourceThreadIds);
               // Adds the elements in list order to a builder seeded with ay3.q.
               newBuilder.addAll(threadIds);
               sourceThreadIds = newBuilder.n;
               if (sourceThreadIds == null) {
                  ax3 map = newBuilder.q.build();
                  sourceThreadIds = new ay3(newBuilder.o, newBuilder.p, map);
                  newBuilder.n = sourceThreadIds;
               }
            }
         }
      }

      String fixedAt = this.fixedAt;
      // A missing fixed_at stays null rather than becoming 0.
      Long fixedAtMillis = fixedAt != null ? Long.valueOf(AppHelpers.parseDateToEpochMillis(fixedAt)) : null;

      return new MistakeEntry(this.entryId, this.userId, category, this.surface, this.correction, this.count, lastSeenAt, sourceThreadIds, fixedAtMillis);
   }

   /**
    * Compares all nine fields. hashCode covers the same ones, so both need changing together.
    */
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof MistakeEntryDto)) {
         return false;
      }
      MistakeEntryDto dto = (MistakeEntryDto) o;
      if (!bb2.B0(this.entryId, dto.entryId)) {
         return false;
      }
      if (!bb2.B0(this.userId, dto.userId)) {
         return false;
      }
      if (!bb2.B0(this.category, dto.category)) {
         return false;
      }
      if (!bb2.B0(this.surface, dto.surface)) {
         return false;
      }
      if (!bb2.B0(this.correction, dto.correction)) {
         return false;
      }
      if (this.count != dto.count) {
         return false;
      }
      if (!bb2.B0(this.lastSeenAt, dto.lastSeenAt)) {
         return false;
      }
      if (!bb2.B0(this.sourceThreadIds, dto.sourceThreadIds)) {
         return false;
      }
      if (!bb2.B0(this.fixedAt, dto.fixedAt)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int hash = HashUtils2.combine(HashUtils2.combine(HashUtils2.combine(HashUtils2.combine(
            this.entryId.hashCode() * 31, this.userId, 31), this.category, 31), this.surface, 31), this.correction, 31);
      hash = HashUtils2.combine(HashUtils.combineInt(this.count, hash, 31), this.lastSeenAt, 31);
      hash = BuilderUtils.combineHash(this.sourceThreadIds, hash, 31);
      String fixedAt = this.fixedAt;
      return hash + (fixedAt == null ? 0 : fixedAt.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder builder = HashUtils2.startBuilder("MistakeEntryDto(entryId=", this.entryId, ", userId=", this.userId, ", category=");
      BuilderUtils.appendPairs(builder, this.category, ", surface=", this.surface, ", correction=");
      HashUtils2.appendWithInt(builder, this.correction, ", count=", this.count, ", lastSeenAt=");
      return HashUtils2.appendAndFinish(builder.append(this.lastSeenAt).append(", sourceThreadIds=").append(this.sourceThreadIds).append(", fixedAt="), this.fixedAt, ")");
   }

   @u81
   public static final class MistakeEntryDtoSerializer implements GeneratedSerializer<MistakeEntryDto> {
      public static final MistakeEntryDtoSerializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private MistakeEntryDtoSerializer() {
      }

      @Override
      public final KSerializer<?>[] childSerializers() {
         yi2[] lazySerializers = MistakeEntryDto.$childSerializers;
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // Position i matches descriptor index i. Index 7 comes from $childSerializers, and index
         // 8 is wrapped because fixed_at may be null.
         return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, (KSerializer) lazySerializers[7].getValue(), ib0.S(stringSerializer)};
      }

      @Override
      public final MistakeEntryDto deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         er0 input = decoder.c(descriptor);
         yi2[] lazySerializers = MistakeEntryDto.$childSerializers;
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
            int index = input.w(descriptor);
            switch(index) {
            case 0:
               entryId = input.t(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               userId = input.t(descriptor, 1);
               seen |= 2;
               break;
            case 2:
               category = input.t(descriptor, 2);
               seen |= 4;
               break;
            case 3:
               surface = input.t(descriptor, 3);
               seen |= 8;
               break;
            case 4:
               correction = input.t(descriptor, 4);
               seen |= 16;
               break;
            case 5:
               count = input.m(descriptor, 5);
               seen |= 32;
               break;
            case 6:
               lastSeenAt = input.t(descriptor, 6);
               seen |= 64;
               break;
            case 7:
               sourceThreadIds = (List) input.i(descriptor, 7, (y81) lazySerializers[7].getValue(), sourceThreadIds);
               seen |= 128;
               break;
            case 8:
               fixedAt = (String) input.j(descriptor, 8, StringSerializer.INSTANCE, fixedAt);
               seen |= 256;
               break;
            case -1:
               readMore = false;
               break;
            default:
               // Any index other than 0..8 or -1 is rejected. The return is reached only if that
               // call returns.
               CoroutineErrors.throwUnknownIndex(index);
               return null;
            }
         }

         input.b(descriptor);
         // Argument order must match the constructor's parameters. Most of them are Strings, so a
         // swap would still compile.
         return new MistakeEntryDto(seen, entryId, userId, category, surface, correction, count, lastSeenAt, sourceThreadIds, fixedAt);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(Encoder encoder, MistakeEntryDto value) {
         SerialDescriptor descriptor = this.getDescriptor();
         fr0 output = encoder.c(descriptor);
         yi2[] lazySerializers = MistakeEntryDto.$childSerializers;
         output.r(descriptor, 0, value.entryId);
         output.r(descriptor, 1, value.userId);
         output.r(descriptor, 2, value.category);
         output.r(descriptor, 3, value.surface);
         output.r(descriptor, 4, value.correction);
         // Optional fields are written only when they differ from their defaults
         if (output.D(descriptor) || value.count != 1) {
            output.m(5, value.count, descriptor);
         }

         output.r(descriptor, 6, value.lastSeenAt);
         // Compared against eg1.n, the value the constructor uses when the field is absent.
         if (output.D(descriptor) || !bb2.B0(value.sourceThreadIds, eg1.n)) {
            output.s(descriptor, 7, (p35) lazySerializers[7].getValue(), value.sourceThreadIds);
         }
         if (output.D(descriptor) || value.fixedAt != null) {
            output.B(descriptor, 8, StringSerializer.INSTANCE, value.fixedAt);
         }

         output.b(descriptor);
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         return GeneratedSerializer.super.typeParametersSerializers();
      }

      static {
         // INSTANCE is assigned first because the descriptor is constructed with the serializer as
         // an argument.
         MistakeEntryDtoSerializer serializer = new MistakeEntryDtoSerializer();
         INSTANCE = serializer;
         x14 serialDescriptor = new x14("com.fennolor.aimatee.data.dto.MistakeEntryDto", serializer, 9);
         // Wire names in index order. false marks the six fields in mask 95, and true marks the
         // three with constructor fallbacks.
         serialDescriptor.k("entry_id", false);
         serialDescriptor.k("user_id", false);
         serialDescriptor.k("category", false);
         serialDescriptor.k("surface", false);
         serialDescriptor.k("correction", false);
         serialDescriptor.k("count", true);
         serialDescriptor.k("last_seen_at", false);
         serialDescriptor.k("source_thread_ids", true);
         serialDescriptor.k("fixed_at", true);
         descriptor = serialDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer<MistakeEntryDto> serializer() {
         return MistakeEntryDto.MistakeEntryDtoSerializer.INSTANCE;
      }
   }
   
   static {
	      ChildSerializerLambda sourceThreadIdsSerializer = new ChildSerializerLambda(6);
	      // Nine slots to line up with the nine descriptor indices. Only index 7 is filled.
	      $childSerializers = new yi2[]{null, null, null, null, null, null, null, f82.K(ql2.PUBLICATION, sourceThreadIdsSerializer), null};
	   }
}
