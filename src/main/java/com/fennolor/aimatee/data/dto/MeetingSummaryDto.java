/*
 * Holds one meeting summary as final public fields and converts it to and from a
 * kotlinx.serialization format through the nested $serializer singleton. Decoding reads the
 * element indices the decoder reports, keeps each value in a local and sets one bit per index in a
 * presence mask. It then passes the mask and values to the masked constructor, which rejects
 * absent required elements and fills defaults for absent optional ones. Encoding always writes
 * required elements and skips an optional one that equals its default, unless the encoder asks for
 * defaults. The element order in the descriptor's static block, the switch cases,
 * childSerializers, the mask bits and the defaults must all stay aligned index for index.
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
public final class MeetingSummaryDto {

    /**
     * Its serializer() returns the $serializer singleton, which is the object callers hand to a
     * format to encode or decode this class.
     */
    public static final Companion Companion = new Companion();
    public final String meetingId;
    public final String source;
    public final String title;
    public final String ownerKind;
    public final String ownerId;
    public final String difficultyTier;
    public final String size;
    /**
     * Boxed so it can be null, both when estimated_minutes is absent from the input and when it is
     * sent as an explicit null.
     */
    public final Integer estimatedMinutes;
    public final String status;
    public final String prepState;
    /**
     * Raw List of strings, decoded and encoded through the list serializer in serializers[10]; it
     * becomes an empty list when attendee_agent_ids is absent.
     */
    public final List attendeeAgentIds;
    public final String scheduledFor;
    public final String startedAt;
    public final String endedAt;
    public final String createdAt;
    /**
     * Nullable Double; null when weighted_stars is absent or sent as null.
     */
    public final Double weightedStars;
    public final String reviewState;
    /**
     * Serializers indexed by element position. Only slot 10, the attendee id list, needs a built
     * serializer; the other slots stay null because deserialize and serialize use shared singleton
     * serializers for them directly. PUBLICATION mode lets concurrent first reads each build an
     * ArrayListSerializer, but only one instance is kept and returned afterwards.
     */
    public static final Lazy[] serializers = {null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null, null, null, null, null, null};

    public static final class $serializer implements GeneratedSerializer<MeetingSummaryDto> {

        /**
         * The private constructor keeps this the only instance, so Companion.serializer() and the
         * masked constructor's error path share one descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Assigned once in the static block below and never changed afterwards.
         */
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class declares no type parameters, so the interface's default implementation is
            // kept.
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Slot 10 of the lazy array is resolved here, so the first call builds the list
            // serializer if no earlier call has.
            Lazy[] kSerializers = MeetingSummaryDto.serializers;
            // One serializer per element, in descriptor order 0 to 16. Elements 7, 9, 11, 12, 13,
            // 15 and 16 are wrapped with getNullable, which must match the nullable decode and
            // encode calls used for those indices in deserialize and serialize.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) kSerializers[10].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final MeetingSummaryDto deserialize(Decoder decoder) {
            // Calling getClass() on a null decoder throws NullPointerException, so this line
            // serves as the null check.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            // Opens the object; every path that returns normally reaches endStructure after the
            // loop.
            CompositeDecoder compositeDecodec = decoder.beginStructure(serialDescriptor);
            Lazy[] kSerializers = MeetingSummaryDto.serializers;
            String startedAt = null;
            String scheduledFor = null;
            List attendeeIds = null;
            String prepState = null;
            String endedAt = null;
            Integer estimatedMinutes = null;
            // Presence mask: bit n is set once element n has been read. For example, reading
            // meeting_id and title gives 0x1 | 0x4 = 0x5.
            int idx = 0;
            Double weightedStars = null;
            String reviewState = null;
            String title = null;
            String ownerKind = null;
            String ownerId = null;
            String difficultyTier = null;
            String size = null;
            String status = null;
            // Stays true until the decoder reports that no elements remain.
            boolean decoding = true;
            String meetingId = null;
            String source = null;
            String createdAt = null;
            while (decoding) {
                // Indices arrive in input order, not descriptor order, so each case only stores
                // its value and sets its bit; all checks are left to the constructor.
                int idx2 = compositeDecodec.decodeElementIndex(serialDescriptor);
                switch (idx2) {
                    // -1 is the decoder's done marker, which ends the loop.
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        meetingId = compositeDecodec.decodeStringElement(serialDescriptor, 0);
                        idx |= 0x1;
                        break;
                    case 1:
                        source = compositeDecodec.decodeStringElement(serialDescriptor, 1);
                        idx |= 0x2;
                        break;
                    case 2:
                        title = compositeDecodec.decodeStringElement(serialDescriptor, 2);
                        idx |= 0x4;
                        break;
                    case 3:
                        ownerKind = compositeDecodec.decodeStringElement(serialDescriptor, 3);
                        idx |= 0x8;
                        break;
                    case 4:
                        ownerId = compositeDecodec.decodeStringElement(serialDescriptor, 4);
                        idx |= 0x10;
                        break;
                    case 5:
                        difficultyTier = compositeDecodec.decodeStringElement(serialDescriptor, 5);
                        idx |= 0x20;
                        break;
                    case 6:
                        size = compositeDecodec.decodeStringElement(serialDescriptor, 6);
                        idx |= 0x40;
                        break;
                    case 7:
                        // The nullable decode accepts an explicit null. The current local is
                        // passed as the previous value, and the local is reassigned with whatever
                        // the decoder returns.
                        estimatedMinutes = (Integer) compositeDecodec.decodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, estimatedMinutes);
                        idx |= 0x80;
                        break;
                    case 8:
                        status = compositeDecodec.decodeStringElement(serialDescriptor, 8);
                        idx |= 0x100;
                        break;
                    case 9:
                        prepState = (String) compositeDecodec.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, prepState);
                        idx |= 0x200;
                        break;
                    case 10:
                        // The list element is not nullable, so an explicit null here fails inside
                        // the decoder rather than being stored.
                        attendeeIds = (List) compositeDecodec.decodeSerializableElement(serialDescriptor, 10, (DeserializationStrategy) kSerializers[10].getValue(), attendeeIds);
                        idx |= 0x400;
                        break;
                    case 11:
                        scheduledFor = (String) compositeDecodec.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, scheduledFor);
                        idx |= 0x800;
                        break;
                    case 12:
                        startedAt = (String) compositeDecodec.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, startedAt);
                        idx |= 0x1000;
                        break;
                    case 13:
                        endedAt = (String) compositeDecodec.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, endedAt);
                        idx |= 0x2000;
                        break;
                    case 14:
                        createdAt = compositeDecodec.decodeStringElement(serialDescriptor, 14);
                        idx |= 0x4000;
                        break;
                    case 15:
                        weightedStars = (Double) compositeDecodec.decodeNullableSerializableElement(serialDescriptor, 15, DoubleSerializer.INSTANCE, weightedStars);
                        idx |= 0x8000;
                        break;
                    case 16:
                        reviewState = (String) compositeDecodec.decodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, reviewState);
                        idx |= 0x10000;
                        break;
                    default:
                        // Any index outside 0 to 16 means the decoder and this switch disagree
                        // about the descriptor, and decoding stops with this exception.
                        throw new UnknownFieldException(idx2);
                }
            }
            compositeDecodec.endStructure(serialDescriptor);
            // The constructor, not this method, checks required elements and applies defaults,
            // using the mask built above.
            return new MeetingSummaryDto(idx, meetingId, source, title, ownerKind, ownerId, difficultyTier, size, estimatedMinutes, status, prepState, attendeeIds, scheduledFor, startedAt, endedAt, createdAt, weightedStars, reviewState);
        }

        @Override
        public final void serialize(Encoder encoder, MeetingSummaryDto value) {
            // Both getClass() calls act as null checks on the encoder and the value.
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            // Opened here and closed by endStructure at the end; the elements in between are
            // written in descriptor order.
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] kSerializers = MeetingSummaryDto.serializers;
            // Required elements (indices 0, 1, 2, 4, 8 and 14) are always written.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.meetingId);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.source);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, value.title);
            // ownerKind is omitted when it equals its default "AGENT", unless
            // shouldEncodeElementDefault says the format wants defaults. On decoding, the absent
            // key leaves bit 0x8 clear and the constructor restores "AGENT", so the round trip
            // keeps the value.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.ownerKind, "AGENT")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 3, value.ownerKind);
            }
            compositeEncoder.encodeStringElement(serialDescriptor, 4, value.ownerId);
            // Same rule for difficultyTier: it is skipped when it equals the constructor's default
            // for bit 0x20.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(value.difficultyTier, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 5, value.difficultyTier);
            }
            // A size of "STANDARD" is skipped; decoding brings it back through the cleared bit
            // 0x40.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(value.size, "STANDARD")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 6, value.size);
            }
            // Nullable optional elements are skipped when null, and an absent key decodes back to
            // null, so nothing is lost. The same rule applies to indices 9, 11, 12, 13, 15 and 16
            // below.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || value.estimatedMinutes != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, value.estimatedMinutes);
            }
            compositeEncoder.encodeStringElement(serialDescriptor, 8, value.status);
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || value.prepState != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, value.prepState);
            }
            // areEqual uses List equality, so any empty list is skipped, not only the shared empty
            // list the constructor assigns.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || !Intrinsics.areEqual(value.attendeeAgentIds, CollectionsKt.emptyList())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 10, (SerializationStrategy) kSerializers[10].getValue(), value.attendeeAgentIds);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || value.scheduledFor != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, value.scheduledFor);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || value.startedAt != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, value.startedAt);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || value.endedAt != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, value.endedAt);
            }
            compositeEncoder.encodeStringElement(serialDescriptor, 14, value.createdAt);
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 15) || value.weightedStars != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 15, DoubleSerializer.INSTANCE, value.weightedStars);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 16) || value.reviewState != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, value.reviewState);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        static {
            // The descriptor is named by the fully qualified class name and has 17 elements. Each
            // addElement call takes the next index, 0 to 16, so inserting or reordering a line
            // shifts every later index.
            PluginGeneratedSerialDescriptor generatedClassSerialDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.MeetingSummaryDto", INSTANCE, 17);
            // Serial names are snake_case keys, so the keys in the encoded form differ from the
            // Java field names.
            generatedClassSerialDescriptor.addElement("meeting_id", false);
            generatedClassSerialDescriptor.addElement("source", false);
            generatedClassSerialDescriptor.addElement("title", false);
            // true marks an element as optional with a default in the masked constructor. The
            // false elements (0, 1, 2, 4, 8 and 14) are exactly the bits in the required mask
            // 0x4117.
            generatedClassSerialDescriptor.addElement("owner_kind", true);
            generatedClassSerialDescriptor.addElement("owner_id", false);
            generatedClassSerialDescriptor.addElement("difficulty_tier", true);
            generatedClassSerialDescriptor.addElement("size", true);
            generatedClassSerialDescriptor.addElement("estimated_minutes", true);
            generatedClassSerialDescriptor.addElement("status", false);
            generatedClassSerialDescriptor.addElement("prep_state", true);
            generatedClassSerialDescriptor.addElement("attendee_agent_ids", true);
            generatedClassSerialDescriptor.addElement("scheduled_for", true);
            generatedClassSerialDescriptor.addElement("started_at", true);
            generatedClassSerialDescriptor.addElement("ended_at", true);
            generatedClassSerialDescriptor.addElement("created_at", false);
            generatedClassSerialDescriptor.addElement("weighted_stars", true);
            generatedClassSerialDescriptor.addElement("review_state", true);
            descriptor = generatedClassSerialDescriptor;
        }
    }

    // Used by the serializer: each bit of i marks the matching field as present; absent optional fields get their defaults.
    public MeetingSummaryDto(int i, String meetingId, String source, String title, String ownerKind, String ownerId, String difficultyTier, String size, Integer estimatedMinutes, String status, String prepState, List attendeeAgentIds, String scheduledFor, String startedAt, String endedAt, String createdAt, Double weightedStars, String reviewState) {
        // 0x4117 (16663) covers bits 0, 1, 2, 4, 8 and 14, the required elements. For example,
        // input without created_at leaves bit 0x4000 clear, so i & 0x4117 = 0x0117, which is not
        // 0x4117, and throwMissingFieldException reports the missing names taken from the
        // descriptor.
        if (16663 != (i & 0x4117)) {
            PluginExceptionsKt.throwMissingFieldException(i, 16663, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.meetingId = meetingId;
        this.source = source;
        this.title = title;
        // Each optional field tests its own bit. A clear bit means the key was absent and the
        // default is stored; a set bit stores the decoded value, which for nullable elements can
        // itself be null.
        if ((i & 8) == 0) {
            this.ownerKind = "AGENT";
        } else {
            this.ownerKind = ownerKind;
        }
        this.ownerId = ownerId;
        if ((i & 0x20) == 0) {
            this.difficultyTier = "";
        } else {
            this.difficultyTier = difficultyTier;
        }
        if ((i & 0x40) == 0) {
            this.size = "STANDARD";
        } else {
            this.size = size;
        }
        if ((i & 0x80) == 0) {
            this.estimatedMinutes = null;
        } else {
            this.estimatedMinutes = estimatedMinutes;
        }
        this.status = status;
        if ((i & 0x200) == 0) {
            this.prepState = null;
        } else {
            this.prepState = prepState;
        }
        if ((i & 0x400) == 0) {
            // An absent list becomes Kotlin's empty list, which is the same value serialize
            // compares against before writing element 10.
            this.attendeeAgentIds = CollectionsKt.emptyList();
        } else {
            this.attendeeAgentIds = attendeeAgentIds;
        }
        if ((i & 0x800) == 0) {
            this.scheduledFor = null;
        } else {
            this.scheduledFor = scheduledFor;
        }
        if ((i & 0x1000) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = startedAt;
        }
        if ((i & 0x2000) == 0) {
            this.endedAt = null;
        } else {
            this.endedAt = endedAt;
        }
        this.createdAt = createdAt;
        // 32768 is 0x8000, bit 15, written in decimal; likewise 65536 below is 0x10000, bit 16.
        if ((32768 & i) == 0) {
            this.weightedStars = null;
        } else {
            this.weightedStars = weightedStars;
        }
        if ((i & 65536) == 0) {
            this.reviewState = null;
        } else {
            this.reviewState = reviewState;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeetingSummaryDto)) {
            return false;
        }
        MeetingSummaryDto other = (MeetingSummaryDto) obj;
        if (!Intrinsics.areEqual(this.meetingId, other.meetingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerKind, other.ownerKind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerId, other.ownerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.difficultyTier, other.difficultyTier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, other.size)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.estimatedMinutes, other.estimatedMinutes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prepState, other.prepState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attendeeAgentIds, other.attendeeAgentIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scheduledFor, other.scheduledFor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startedAt, other.startedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endedAt, other.endedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weightedStars, other.weightedStars)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reviewState, other.reviewState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same 17 fields, in the same order, with multiplier 31. Objects.hashCode maps
        // null to 0, and int overflow wraps, so the result stays consistent with equals.
        int result = Objects.hashCode(this.meetingId);
        result = result * 31 + Objects.hashCode(this.source);
        result = result * 31 + Objects.hashCode(this.title);
        result = result * 31 + Objects.hashCode(this.ownerKind);
        result = result * 31 + Objects.hashCode(this.ownerId);
        result = result * 31 + Objects.hashCode(this.difficultyTier);
        result = result * 31 + Objects.hashCode(this.size);
        result = result * 31 + Objects.hashCode(this.estimatedMinutes);
        result = result * 31 + Objects.hashCode(this.status);
        result = result * 31 + Objects.hashCode(this.prepState);
        result = result * 31 + Objects.hashCode(this.attendeeAgentIds);
        result = result * 31 + Objects.hashCode(this.scheduledFor);
        result = result * 31 + Objects.hashCode(this.startedAt);
        result = result * 31 + Objects.hashCode(this.endedAt);
        result = result * 31 + Objects.hashCode(this.createdAt);
        result = result * 31 + Objects.hashCode(this.weightedStars);
        result = result * 31 + Objects.hashCode(this.reviewState);
        return result;
    }

    @Override
    public final String toString() {
        // Includes every field value, including the title and owner id, so anything that logs this
        // string also records them.
        return "MeetingSummaryDto(meetingId=" + this.meetingId + ", source=" + this.source + ", title=" + this.title + ", ownerKind=" + this.ownerKind + ", ownerId=" + this.ownerId + ", difficultyTier=" + this.difficultyTier + ", size=" + this.size + ", estimatedMinutes=" + this.estimatedMinutes + ", status=" + this.status + ", prepState=" + this.prepState + ", attendeeAgentIds=" + this.attendeeAgentIds + ", scheduledFor=" + this.scheduledFor + ", startedAt=" + this.startedAt + ", endedAt=" + this.endedAt + ", createdAt=" + this.createdAt + ", weightedStars=" + this.weightedStars + ", reviewState=" + this.reviewState + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return MeetingSummaryDto.$serializer.INSTANCE;
        }
    }
}
