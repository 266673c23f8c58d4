/*
 * Holds the summary of one voice call as an immutable value and converts it to and from structured
 * data, such as JSON, through kotlinx.serialization. When writing, the nested $serializer emits
 * fields in descriptor order. It skips any optional field that still holds its default, unless the
 * format asks for defaults. When reading, it accepts keys in any order and records each field it
 * saw as one bit in an int mask. The constructor takes that mask, fills every absent field with
 * its default, and rejects input that lacks call_id. The static childSerializers array is shared
 * by serialize, deserialize and childSerializers(), so the state serializer and the two list
 * serializers are each built at most once and then reused.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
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

/** 음성 통화 요약 DTO. */
@Serializable
public final class VoiceCallSummaryDto {
    /**
     * This is the only required field. The constructor throws if bit 0 of the mask is clear, and
     * serialize writes it unconditionally.
     */
    public final String callId;
    public final String agentId;
    /**
     * This is a primitive int, so an absent duration_sec becomes 0 rather than null. A value of 0
     * is also omitted on output unless defaults are requested.
     */
    public final int durationSec;
    public final Integer userSpeakingSec;
    public final String startedAt;
    public final String endedAt;
    public final Integer pronunciationScore;
    public final Integer prosodyScore;
    /**
     * Unlike the other object fields, equals compares this by reference. Its serializer comes
     * lazily from slot 8 of childSerializers.
     */
    public final PronunciationAvailabilityDto pronunciationState;
    public final String pronunciationResetsAt;
    public final PracticeLinkageDto practice;
    /**
     * This is a raw List whose elements are VoiceCallTranscriptTurnDto, going by the slot 11
     * serializer. It is null when the transcript key is absent.
     */
    public final List transcript;
    /**
     * This is a raw List that is read and written with the slot 12 serializer for
     * MeetingPronunciationDetailDto elements. It is null when the key is absent.
     */
    public final List pronunciationDetail;
    /**
     * When the summary key is absent, the constructor puts a new VoiceCallSummaryBodyDto here
     * instead of null.
     */
    public final VoiceCallSummaryBodyDto summary;
    /**
     * This is the entry point that kotlinx.serialization uses to reach the $serializer singleton
     * for this class.
     */
    public static final VoiceCallSummaryDto.Companion Companion = new VoiceCallSummaryDto.Companion();
    /** 필드 인덱스별 지연 생성 serializer; 필요 없는 자리는 null. */
    public static final Lazy[] childSerializers;

    static {
        // The state serializer is not looked up until slot 8 is first read.
        Function0 stateSerializerFactory = () -> PronunciationAvailabilityDto.Companion.serializer();
        // PUBLICATION takes no lock. Concurrent first reads may each run the factory, but every
        // caller ends up seeing the one value that was published first.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Slot positions equal descriptor element indices: 8 is pronunciation_state, 11 is
        // transcript and 12 is pronunciation_detail. Every other slot stays null because those
        // fields use plain singleton serializers directly.
        childSerializers = new Lazy[]{null, null, null, null, null, null, null, null,
                LazyKt.lazy(mode, stateSerializerFactory), null, null,
                LazyKt.lazy(mode, () -> new ArrayListSerializer(VoiceCallTranscriptTurnDto.$serializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(MeetingPronunciationDetailDto.$serializer.INSTANCE)),
                null};
    }

    /** 직렬화용 생성자: seenMask 에 비트가 없는 필드는 기본값을 쓴다. callId 는 필수. */
    public VoiceCallSummaryDto(int seenMask, String callId, String agentId, int durationSec, Integer userSpeakingSec, String startedAt, String endedAt, Integer pronunciationScore, Integer prosodyScore, PronunciationAvailabilityDto pronunciationState, String pronunciationResetsAt, PracticeLinkageDto practice, List transcript, List pronunciationDetail, VoiceCallSummaryBodyDto summary) {
        super();
        // Bit 0 stands for call_id. Without it, the library raises a missing-field exception built
        // from the mask and the descriptor, so no instance is created with an unset callId.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.callId = callId;
        // Field i tests bit 1 << i: index 1 is 2, index 4 is 0x10 and index 13 is 0x2000. A clear
        // bit means the key was never read, so the field's default replaces the decoder's
        // placeholder. For example, mask 0x805 keeps callId, durationSec and transcript, and every
        // other field falls back to its default.
        if ((seenMask & 2) == 0) {
            this.agentId = null;
        } else {
            this.agentId = agentId;
        }
        if ((seenMask & 4) == 0) {
            // A missing duration reads as 0, which cannot be told apart from an explicit 0.
            this.durationSec = 0;
        } else {
            this.durationSec = durationSec;
        }
        if ((seenMask & 8) == 0) {
            this.userSpeakingSec = null;
        } else {
            this.userSpeakingSec = userSpeakingSec;
        }
        if ((seenMask & 0x10) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = startedAt;
        }
        if ((seenMask & 0x20) == 0) {
            this.endedAt = null;
        } else {
            this.endedAt = endedAt;
        }
        if ((seenMask & 0x40) == 0) {
            this.pronunciationScore = null;
        } else {
            this.pronunciationScore = pronunciationScore;
        }
        if ((seenMask & 0x80) == 0) {
            this.prosodyScore = null;
        } else {
            this.prosodyScore = prosodyScore;
        }
        if ((seenMask & 0x100) == 0) {
            this.pronunciationState = null;
        } else {
            this.pronunciationState = pronunciationState;
        }
        if ((seenMask & 0x200) == 0) {
            this.pronunciationResetsAt = null;
        } else {
            this.pronunciationResetsAt = pronunciationResetsAt;
        }
        if ((seenMask & 0x400) == 0) {
            this.practice = null;
        } else {
            this.practice = practice;
        }
        if ((seenMask & 0x800) == 0) {
            this.transcript = null;
        } else {
            this.transcript = transcript;
        }
        if ((seenMask & 0x1000) == 0) {
            this.pronunciationDetail = null;
        } else {
            this.pronunciationDetail = pronunciationDetail;
        }
        // This is the only default that is an object rather than null or 0. serialize compares
        // against a fresh body like this one to decide whether to omit the summary key.
        this.summary = (seenMask & 0x2000) == 0 ? new VoiceCallSummaryBodyDto() : summary;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check comes first. After that, fields are compared in declaration order and
        // the method returns false at the first mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoiceCallSummaryDto)) {
            return false;
        }
        VoiceCallSummaryDto dto = (VoiceCallSummaryDto) other;
        // Intrinsics.areEqual treats two nulls as equal; otherwise it calls equals on the left
        // value.
        if (!Intrinsics.areEqual(callId, dto.callId)) {
            return false;
        }
        if (!Intrinsics.areEqual(agentId, dto.agentId)) {
            return false;
        }
        if (durationSec != dto.durationSec) {
            return false;
        }
        if (!Intrinsics.areEqual(userSpeakingSec, dto.userSpeakingSec)) {
            return false;
        }
        if (!Intrinsics.areEqual(startedAt, dto.startedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(endedAt, dto.endedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(pronunciationScore, dto.pronunciationScore)) {
            return false;
        }
        if (!Intrinsics.areEqual(prosodyScore, dto.prosodyScore)) {
            return false;
        }
        // This is a reference comparison, so two distinct state objects that are equal by value
        // would still make the DTOs unequal.
        if (pronunciationState != dto.pronunciationState) {
            return false;
        }
        if (!Intrinsics.areEqual(pronunciationResetsAt, dto.pronunciationResetsAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(practice, dto.practice)) {
            return false;
        }
        // The lists are compared element by element through List.equals, which also takes order
        // into account.
        if (!Intrinsics.areEqual(transcript, dto.transcript)) {
            return false;
        }
        if (!Intrinsics.areEqual(pronunciationDetail, dto.pronunciationDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(summary, dto.summary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds the same fields that equals checks, in the same order, with multiplier
        // 31. Objects.hashCode turns null into 0, so equal instances always produce equal hashes.
        int result = Objects.hashCode(this.callId);
        result = result * 31 + Objects.hashCode(this.agentId);
        result = result * 31 + Integer.hashCode(this.durationSec);
        result = result * 31 + Objects.hashCode(this.userSpeakingSec);
        result = result * 31 + Objects.hashCode(this.startedAt);
        result = result * 31 + Objects.hashCode(this.endedAt);
        result = result * 31 + Objects.hashCode(this.pronunciationScore);
        result = result * 31 + Objects.hashCode(this.prosodyScore);
        result = result * 31 + Objects.hashCode(this.pronunciationState);
        result = result * 31 + Objects.hashCode(this.pronunciationResetsAt);
        result = result * 31 + Objects.hashCode(this.practice);
        result = result * 31 + Objects.hashCode(this.transcript);
        result = result * 31 + Objects.hashCode(this.pronunciationDetail);
        result = result * 31 + Objects.hashCode(this.summary);
        return result;
    }

    @Override
    public final String toString() {
        // Null fields print as "null", and lists and nested DTOs print through their own toString.
        return "VoiceCallSummaryDto(callId=" + this.callId + ", agentId=" + this.agentId + ", durationSec=" + this.durationSec + ", userSpeakingSec=" + this.userSpeakingSec + ", startedAt=" + this.startedAt + ", endedAt=" + this.endedAt + ", pronunciationScore=" + this.pronunciationScore + ", prosodyScore=" + this.prosodyScore + ", pronunciationState=" + this.pronunciationState + ", pronunciationResetsAt=" + this.pronunciationResetsAt + ", practice=" + this.practice + ", transcript=" + this.transcript + ", pronunciationDetail=" + this.pronunciationDetail + ", summary=" + this.summary + ")";
    }

    public static final class Companion {
        /**
         * Returns the shared singleton instead of creating a serializer on each call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * This is a stateless singleton. Its descriptor lists 14 serial names, and their order fixes
     * every index used in serialize, deserialize and childSerializers.
     */
    public static final class $serializer implements GeneratedSerializer<VoiceCallSummaryDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
            super();
        }

        @Override
        public final void serialize(Encoder encoder, VoiceCallSummaryDto value) {
            // Fields are copied into locals first. Output order still follows element indices 0 to
            // 13 below.
            VoiceCallSummaryBodyDto summary = value.summary;
            List pronunciationDetail = value.pronunciationDetail;
            List transcript = value.transcript;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] serializers = VoiceCallSummaryDto.childSerializers;
            String callId = value.callId;
            PracticeLinkageDto practice = value.practice;
            String pronunciationResetsAt = value.pronunciationResetsAt;
            PronunciationAvailabilityDto pronunciationState = value.pronunciationState;
            Integer prosodyScore = value.prosodyScore;
            Integer pronunciationScore = value.pronunciationScore;
            String endedAt = value.endedAt;
            String startedAt = value.startedAt;
            Integer userSpeakingSec = value.userSpeakingSec;
            int durationSec = value.durationSec;
            String agentId = value.agentId;
            // call_id is always written, since it has no default to fall back on.
            output.encodeStringElement(descriptor, 0, callId);
            // D: 기본값이어도 인코딩해야 하는지 여부
            if (output.shouldEncodeElementDefault(descriptor, 1) || agentId != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, agentId);
            }
            // Each optional element is written only when the format asks for defaults or the value
            // differs from its default. For example, with Json's default settings, a durationSec
            // of 0 or a null agentId produces no key at all.
            if (output.shouldEncodeElementDefault(descriptor, 2) || durationSec != 0) {
                output.encodeIntElement(descriptor, 2, durationSec);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || userSpeakingSec != null) {
                output.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, userSpeakingSec);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || startedAt != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, startedAt);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || endedAt != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, endedAt);
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || pronunciationScore != null) {
                output.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, pronunciationScore);
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || prosodyScore != null) {
                output.encodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, prosodyScore);
            }
            if (output.shouldEncodeElementDefault(descriptor, 8) || pronunciationState != null) {
                // The slot 8 serializer is created on its first use here and reused afterwards.
                output.encodeNullableSerializableElement(descriptor, 8,
                        (SerializationStrategy) serializers[8].getValue(), pronunciationState);
            }
            if (output.shouldEncodeElementDefault(descriptor, 9) || pronunciationResetsAt != null) {
                output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE,
                        pronunciationResetsAt);
            }
            if (output.shouldEncodeElementDefault(descriptor, 10) || practice != null) {
                output.encodeNullableSerializableElement(descriptor, 10, PracticeLinkageDto.$serializer.INSTANCE,
                        practice);
            }
            if (output.shouldEncodeElementDefault(descriptor, 11) || transcript != null) {
                // The list serializer from slot 11 writes each element with the turn serializer; a
                // null list is handled by the nullable element call.
                output.encodeNullableSerializableElement(descriptor, 11,
                        (SerializationStrategy) serializers[11].getValue(), transcript);
            }
            if (output.shouldEncodeElementDefault(descriptor, 12) || pronunciationDetail != null) {
                output.encodeNullableSerializableElement(descriptor, 12,
                        (SerializationStrategy) serializers[12].getValue(), pronunciationDetail);
            }
            // This default check builds a new VoiceCallSummaryBodyDto on every call and relies on
            // that class's equals. A summary equal to the default is omitted like the other
            // defaults.
            if (output.shouldEncodeElementDefault(descriptor, 13) || !Intrinsics.areEqual(summary, new VoiceCallSummaryBodyDto())) {
                // This element is encoded as non-nullable, so summary is expected to be non-null
                // at this point.
                output.encodeSerializableElement(descriptor, 13, VoiceCallSummaryBodyDto.$serializer.INSTANCE,
                        summary);
            }
            // This closes the object opened by beginStructure, and it must come after every
            // element write.
            output.endStructure(descriptor);
        }

        @Override
        public final VoiceCallSummaryDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            // The locals start at placeholder values. The constructor replaces any whose bit stays
            // clear, so a placeholder never stands in for an unseen key.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = VoiceCallSummaryDto.childSerializers;
            String callId = null;
            String agentId = null;
            int durationSec = 0;
            Integer userSpeakingSec = null;
            String startedAt = null;
            String endedAt = null;
            Integer pronunciationScore = null;
            Integer prosodyScore = null;
            PronunciationAvailabilityDto pronunciationState = null;
            String pronunciationResetsAt = null;
            PracticeLinkageDto practice = null;
            List transcript = null;
            List pronunciationDetail = null;
            VoiceCallSummaryBodyDto summary = null;
            // Index i sets bit 1 << i, so all 14 fields fit in this one int.
            int bitMask0 = 0;
            boolean decoding = true;
            while (decoding) {
                // Keys may arrive in any order. The decoder maps each key to its descriptor index
                // and returns -1 once the object ends.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        callId = input.decodeStringElement(descriptor, 0);
                        bitMask0 |= 1;
                        break;
                    case 1:
                        // The current value is passed as the previous one, so a repeated key is
                        // decoded again with the earlier result available to the serializer.
                        agentId = (String) input.decodeNullableSerializableElement(descriptor, 1,
                                StringSerializer.INSTANCE, agentId);
                        bitMask0 |= 2;
                        break;
                    case 2:
                        // This reads a non-nullable int; unlike the other number fields, there is
                        // no nullable path.
                        durationSec = input.decodeIntElement(descriptor, 2);
                        bitMask0 |= 4;
                        break;
                    case 3:
                        userSpeakingSec = (Integer) input.decodeNullableSerializableElement(descriptor, 3,
                                IntSerializer.INSTANCE, userSpeakingSec);
                        bitMask0 |= 8;
                        break;
                    case 4:
                        startedAt = (String) input.decodeNullableSerializableElement(descriptor, 4,
                                StringSerializer.INSTANCE, startedAt);
                        bitMask0 |= 0x10;
                        break;
                    case 5:
                        endedAt = (String) input.decodeNullableSerializableElement(descriptor, 5,
                                StringSerializer.INSTANCE, endedAt);
                        bitMask0 |= 0x20;
                        break;
                    case 6:
                        pronunciationScore = (Integer) input.decodeNullableSerializableElement(descriptor, 6,
                                IntSerializer.INSTANCE, pronunciationScore);
                        bitMask0 |= 0x40;
                        break;
                    case 7:
                        prosodyScore = (Integer) input.decodeNullableSerializableElement(descriptor, 7,
                                IntSerializer.INSTANCE, prosodyScore);
                        bitMask0 |= 0x80;
                        break;
                    case 8:
                        pronunciationState = (PronunciationAvailabilityDto) input.decodeNullableSerializableElement(descriptor,
                                8, (DeserializationStrategy) serializers[8].getValue(), pronunciationState);
                        bitMask0 |= 0x100;
                        break;
                    case 9:
                        pronunciationResetsAt = (String) input.decodeNullableSerializableElement(descriptor, 9,
                                StringSerializer.INSTANCE, pronunciationResetsAt);
                        bitMask0 |= 0x200;
                        break;
                    case 10:
                        practice = (PracticeLinkageDto) input.decodeNullableSerializableElement(descriptor, 10,
                                PracticeLinkageDto.$serializer.INSTANCE, practice);
                        bitMask0 |= 0x400;
                        break;
                    case 11:
                        transcript = (List) input.decodeNullableSerializableElement(descriptor, 11,
                                (DeserializationStrategy) serializers[11].getValue(), transcript);
                        bitMask0 |= 0x800;
                        break;
                    case 12:
                        pronunciationDetail = (List) input.decodeNullableSerializableElement(descriptor, 12,
                                (DeserializationStrategy) serializers[12].getValue(), pronunciationDetail);
                        bitMask0 |= 0x1000;
                        break;
                    case 13:
                        // summary is decoded as non-nullable, matching how serialize writes it.
                        summary = (VoiceCallSummaryBodyDto) input.decodeSerializableElement(descriptor, 13,
                                VoiceCallSummaryBodyDto.$serializer.INSTANCE, summary);
                        bitMask0 |= 0x2000;
                        break;
                    default:
                        // Any index outside 0 to 13 stops decoding with an exception.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is finished first, so the instance is built only after the whole
            // object has been consumed.
            input.endStructure(descriptor);
            // The mask decides which arguments the constructor keeps. A mask without bit 0 makes
            // the constructor throw.
            return new VoiceCallSummaryDto(bitMask0, callId, agentId, durationSec, userSpeakingSec, startedAt, endedAt,
                    pronunciationScore, prosodyScore, pronunciationState, pronunciationResetsAt, practice, transcript,
                    pronunciationDetail, summary);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Array order matches the descriptor indices. Nullable wrappers mark the elements that
            // accept null, while call_id, duration_sec and summary stay non-nullable.
            Lazy[] serializers = VoiceCallSummaryDto.childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Slots 8, 11 and 12 are read from the shared lazy array, so this call can trigger
            // their creation.
            return new KSerializer[]{stringSerializer, nullableString, intSerializer,
                    BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer),
                    BuiltinSerializersKt.getNullable(intSerializer),
                    BuiltinSerializersKt.getNullable((KSerializer) serializers[8].getValue()),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(PracticeLinkageDto.$serializer.INSTANCE),
                    BuiltinSerializersKt.getNullable((KSerializer) serializers[11].getValue()),
                    BuiltinSerializersKt.getNullable((KSerializer) serializers[12].getValue()),
                    VoiceCallSummaryBodyDto.$serializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class takes no type parameters, so the interface default is used.
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            $serializer obj;
            obj = new $serializer();
            INSTANCE = obj;
            final PluginGeneratedSerialDescriptor serialDesc;
            // The 14 elements are added in field declaration order. The second argument of
            // addElement marks an element as optional, so call_id is the only required key.
            serialDesc = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.VoiceCallSummaryDto", obj, 14);
            // These serial names are the snake_case keys seen in the data, not the Java field
            // names, so renaming one here changes the wire format.
            serialDesc.addElement("call_id", false);
            serialDesc.addElement("agent_id", true);
            serialDesc.addElement("duration_sec", true);
            serialDesc.addElement("user_speaking_sec", true);
            serialDesc.addElement("started_at", true);
            serialDesc.addElement("ended_at", true);
            serialDesc.addElement("pronunciation_score", true);
            serialDesc.addElement("prosody_score", true);
            serialDesc.addElement("pronunciation_state", true);
            serialDesc.addElement("pronunciation_resets_at", true);
            serialDesc.addElement("practice", true);
            serialDesc.addElement("transcript", true);
            serialDesc.addElement("pronunciation_detail", true);
            serialDesc.addElement("summary", true);
            descriptor = serialDesc;
        }
    }
}
