/*
 * Holds one mission record in its serialized form, with snake_case keys, and carries the
 * kotlinx.serialization serializer for it. The nested $serializer's deserialize walks the input
 * one element at a time. It records each key it meets as a bit in an int mask, then passes that
 * mask and the raw values to the bitmask constructor. The constructor rejects input that lacks any
 * required key and fills the absent optional fields with defaults. serialize runs the other way:
 * it always writes the four required fields, and writes each optional one only when the format
 * asks for defaults or the value differs from the default the constructor would supply.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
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
public final class MissionDto {

    /**
     * Static entry point, so callers can fetch the serializer as
     * MissionDto.Companion.serializer().
     */
    public static final Companion Companion = new Companion();

    /**
     * Every field is public final and is set only by the bitmask constructor. The nullable String
     * fields are null when their key was absent, while narrativeText, rewardStars, starsEarned and
     * isRequired fall back to "", 0, 0 and false.
     */
    public final String missionId;

    public final String arcSlug;

    public final String beatSlug;

    public final String type;

    public final String title;

    public final String narrativeText;

    public final String targetAgentId;

    public final String targetMeetingId;

    public final String targetSurface;

    public final String state;

    public final int rewardStars;

    public final int starsEarned;

    public final boolean isRequired;

    public final String meetingKind;

    /**
     * Bit i of seen is set when descriptor element i was read, so the bit order here must match
     * the addElement order and the deserialize switch. Example: input with mission_id, arc_slug,
     * type, title and state gives seen = 1|2|8|16|512 = 539, and 539 & 537 == 537 passes. Without
     * state, seen = 27 and 27 & 537 = 25, so the check fails.
     */
    public MissionDto(int seen, String missionId, String arcSlug, String beatSlug,
            String type, String title, String narrativeText,
            String targetAgentId, String targetMeetingId, String targetSurface,
            String state, int rewardStars, int starsEarned, boolean isRequired,
            String meetingKind) {
        // 537 marks the required fields: mission_id, type, title and state
        if (537 != (seen & 537)) {
            // Throws a missing-field exception built from the mask and descriptor. The throw null
            // after it never runs; it only keeps this branch from completing normally, which
            // Java's definite-assignment rules for the final fields require.
            PluginExceptionsKt.throwMissingFieldException(seen, 537, MissionDto.$serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            // Required values are stored without a default branch because the mask check has
            // already proved that their bits are set.
            this.missionId = missionId;
            if ((seen & 2) == 0) {
                this.arcSlug = null;
            } else {
                this.arcSlug = arcSlug;
            }

            if ((seen & 4) == 0) {
                this.beatSlug = null;
            } else {
                this.beatSlug = beatSlug;
            }

            this.type = type;
            this.title = title;
            if ((seen & 32) == 0) {
                // An absent narrative_text becomes the empty string, not null. Since serialize
                // treats "" as the default and omits it, an explicitly empty value and a missing
                // key look the same after a round trip.
                this.narrativeText = "";
            } else {
                this.narrativeText = narrativeText;
            }

            if ((seen & 64) == 0) {
                this.targetAgentId = null;
            } else {
                this.targetAgentId = targetAgentId;
            }

            if ((seen & 128) == 0) {
                this.targetMeetingId = null;
            } else {
                this.targetMeetingId = targetMeetingId;
            }

            if ((seen & 256) == 0) {
                this.targetSurface = null;
            } else {
                this.targetSurface = targetSurface;
            }

            this.state = state;
            // Absent reward_stars, stars_earned and is_required become 0, 0 and false, which are
            // the same values serialize compares against before skipping them.
            if ((seen & 1024) == 0) {
                this.rewardStars = 0;
            } else {
                this.rewardStars = rewardStars;
            }

            if ((seen & 2048) == 0) {
                this.starsEarned = 0;
            } else {
                this.starsEarned = starsEarned;
            }

            if ((seen & 4096) == 0) {
                this.isRequired = false;
            } else {
                this.isRequired = isRequired;
            }

            if ((seen & 8192) == 0) {
                this.meetingKind = null;
            } else {
                this.meetingKind = meetingKind;
            }

        }
    }

    /**
     * Compares all fourteen fields in declaration order and returns at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MissionDto)) {
            return false;
        } else {
            MissionDto dto = (MissionDto) o;
            if (!Intrinsics.areEqual(this.missionId, dto.missionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.arcSlug, dto.arcSlug)) {
                return false;
            } else if (!Intrinsics.areEqual(this.beatSlug, dto.beatSlug)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, dto.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, dto.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.narrativeText, dto.narrativeText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.targetAgentId, dto.targetAgentId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.targetMeetingId, dto.targetMeetingId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.targetSurface, dto.targetSurface)) {
                return false;
            } else if (!Intrinsics.areEqual(this.state, dto.state)) {
                return false;
            } else if (this.rewardStars != dto.rewardStars) {
                return false;
            } else if (this.starsEarned != dto.starsEarned) {
                return false;
            } else if (this.isRequired != dto.isRequired) {
                return false;
            } else {
                return Intrinsics.areEqual(this.meetingKind, dto.meetingKind);
            }
        }
    }

    /**
     * Folds the same fourteen fields as equals with the usual multiply-by-31 step, so equal
     * objects hash alike. A null string contributes 0 via Objects.hashCode.
     */
    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.missionId);
        result = result * 31 + Objects.hashCode(this.arcSlug);
        result = result * 31 + Objects.hashCode(this.beatSlug);
        result = result * 31 + Objects.hashCode(this.type);
        result = result * 31 + Objects.hashCode(this.title);
        result = result * 31 + Objects.hashCode(this.narrativeText);
        result = result * 31 + Objects.hashCode(this.targetAgentId);
        result = result * 31 + Objects.hashCode(this.targetMeetingId);
        result = result * 31 + Objects.hashCode(this.targetSurface);
        result = result * 31 + Objects.hashCode(this.state);
        result = result * 31 + Integer.hashCode(this.rewardStars);
        result = result * 31 + Integer.hashCode(this.starsEarned);
        result = result * 31 + Boolean.hashCode(this.isRequired);
        result = result * 31 + Objects.hashCode(this.meetingKind);
        return result;
    }

    @Override
    public final String toString() {
        return "MissionDto(missionId=" + this.missionId + ", arcSlug=" + this.arcSlug + ", beatSlug=" + this.beatSlug + ", type=" + this.type + ", title=" + this.title + ", narrativeText=" + this.narrativeText + ", targetAgentId=" + this.targetAgentId + ", targetMeetingId=" + this.targetMeetingId + ", targetSurface=" + this.targetSurface + ", state=" + this.state + ", rewardStars=" + this.rewardStars + ", starsEarned=" + this.starsEarned + ", isRequired=" + this.isRequired + ", meetingKind=" + this.meetingKind + ")";
    }

    /**
     * Single serializer shared through INSTANCE. Its descriptor, childSerializers, deserialize and
     * serialize all depend on the same element index order, 0 to 13.
     */
    public static final class $serializer implements GeneratedSerializer<MissionDto> {

        public static final MissionDto.$serializer INSTANCE = new MissionDto.$serializer();

        private static final SerialDescriptor descriptor;

        static {
            // Built once at class initialisation. INSTANCE is already assigned here because its
            // field initializer comes earlier in the class, so the descriptor can refer to it.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.fennolor.aimatee.data.dto.MissionDto",
                    INSTANCE,
                    14
            );
            // The second argument flags the element as optional. The four false entries sit at
            // indexes 0, 3, 4 and 9, which are exactly the bits 1, 8, 16 and 512 that make up the
            // constructor's 537 mask.
            serialDescriptor.addElement("mission_id", false);
            serialDescriptor.addElement("arc_slug", true);
            serialDescriptor.addElement("beat_slug", true);
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("title", false);
            serialDescriptor.addElement("narrative_text", true);
            serialDescriptor.addElement("target_agent_id", true);
            serialDescriptor.addElement("target_meeting_id", true);
            serialDescriptor.addElement("target_surface", true);
            serialDescriptor.addElement("state", false);
            serialDescriptor.addElement("reward_stars", true);
            serialDescriptor.addElement("stars_earned", true);
            serialDescriptor.addElement("is_required", true);
            serialDescriptor.addElement("meeting_kind", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer arcSlugSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer beatSlugSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer targetAgentIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer targetMeetingIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer targetSurfaceSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer meetingKindSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            return new KSerializer[]{stringSerializer, arcSlugSerializer, beatSlugSerializer, stringSerializer,
                    stringSerializer, stringSerializer, targetAgentIdSerializer, targetMeetingIdSerializer,
                    targetSurfaceSerializer, stringSerializer, IntSerializer.INSTANCE, IntSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE, meetingKindSerializer};
        }

        /**
         * Reads elements in whatever order the decoder reports them, so input key order does not
         * matter. Each branch stores its value and sets that element's bit.
         */
        @Override
        public final MissionDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean readMore = true;
            // Locals start at null, 0 or false. For any optional bit left unset, the constructor
            // discards these placeholders and uses its own defaults.
            int seen = 0;
            String missionId = null;
            String arcSlug = null;
            String beatSlug = null;
            String type = null;
            String title = null;
            String narrativeText = null;
            String targetAgentId = null;
            String targetMeetingId = null;
            String targetSurface = null;
            String state = null;
            int rewardStars = 0;
            int starsEarned = 0;
            boolean isRequired = false;
            String meetingKind = null;

            while (readMore) {
                // decodeElementIndex returns the descriptor index of the next element present in
                // the input, or -1 when the structure has no more.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case 0:
                        missionId = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The current value is handed back to the decoder as the previous value,
                        // so a repeated key simply overwrites what was read before.
                        arcSlug = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, arcSlug);
                        seen |= 2;
                        break;
                    case 2:
                        beatSlug = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, beatSlug);
                        seen |= 4;
                        break;
                    case 3:
                        type = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        title = input.decodeStringElement(descriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        narrativeText = input.decodeStringElement(descriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        targetAgentId = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, targetAgentId);
                        seen |= 64;
                        break;
                    case 7:
                        targetMeetingId = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, targetMeetingId);
                        seen |= 128;
                        break;
                    case 8:
                        targetSurface = (String) input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, targetSurface);
                        seen |= 256;
                        break;
                    case 9:
                        state = input.decodeStringElement(descriptor, 9);
                        seen |= 512;
                        break;
                    case 10:
                        rewardStars = input.decodeIntElement(descriptor, 10);
                        seen |= 1024;
                        break;
                    case 11:
                        starsEarned = input.decodeIntElement(descriptor, 11);
                        seen |= 2048;
                        break;
                    case 12:
                        isRequired = input.decodeBooleanElement(descriptor, 12);
                        seen |= 4096;
                        break;
                    case 13:
                        meetingKind = (String) input.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, meetingKind);
                        seen |= 8192;
                        break;
                    case -1:
                        readMore = false;
                        break;
                    // Any index outside 0 to 13 is reported as an unknown field rather than being
                    // skipped.
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // Required-field checking and default filling happen in the constructor, after
            // endStructure has closed the input.
            return new MissionDto(seen, missionId, arcSlug, beatSlug, type, title, narrativeText, targetAgentId,
                    targetMeetingId, targetSurface, state, rewardStars, starsEarned, isRequired, meetingKind);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes elements in index order. Each optional element is emitted when
         * shouldEncodeElementDefault reports that the format wants defaults, or when its value
         * differs from the constructor default. Reading the output back therefore yields an equal
         * object either way.
         */
        @Override
        public final void serialize(Encoder encoder, MissionDto value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.missionId);
            // Optional fields are written only when they differ from their defaults
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.arcSlug != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.arcSlug);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.beatSlug != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.beatSlug);
            }
            output.encodeStringElement(descriptor, 3, value.type);
            output.encodeStringElement(descriptor, 4, value.title);
            // narrative_text is non-null, so it is compared against its empty-string default and
            // written with the plain string encoder instead of the nullable one.
            if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(value.narrativeText, "")) {
                output.encodeStringElement(descriptor, 5, value.narrativeText);
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || value.targetAgentId != null) {
                output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.targetAgentId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || value.targetMeetingId != null) {
                output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.targetMeetingId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 8) || value.targetSurface != null) {
                output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.targetSurface);
            }
            output.encodeStringElement(descriptor, 9, value.state);
            if (output.shouldEncodeElementDefault(descriptor, 10) || value.rewardStars != 0) {
                output.encodeIntElement(descriptor, 10, value.rewardStars);
            }
            if (output.shouldEncodeElementDefault(descriptor, 11) || value.starsEarned != 0) {
                output.encodeIntElement(descriptor, 11, value.starsEarned);
            }
            // isRequired is written only when true, unless defaults are requested, matching its
            // false default.
            if (output.shouldEncodeElementDefault(descriptor, 12) || value.isRequired) {
                output.encodeBooleanElement(descriptor, 12, value.isRequired);
            }
            if (output.shouldEncodeElementDefault(descriptor, 13) || value.meetingKind != null) {
                output.encodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, value.meetingKind);
            }
            output.endStructure(descriptor);
        }

        /**
         * MissionDto has no type parameters, so this delegates to the interface default.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    /**
     * Holder for the static serializer() accessor exposed through the Companion field.
     */
    public static final class Companion {

        public final KSerializer<MissionDto> serializer() {
            return MissionDto.$serializer.INSTANCE;
        }
    }
}
