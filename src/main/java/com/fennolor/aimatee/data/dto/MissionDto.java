package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.BuilderUtils;
import unnamed.CoroutineErrors;
import unnamed.Definitions;
import unnamed.HashUtils;
import unnamed.HashUtils2;
import unnamed.bb2;
import unnamed.er0;
import unnamed.fr0;
import unnamed.ib0;
import unnamed.k92;
import unnamed.m35;
import unnamed.u81;
import unnamed.x14;

/**
 * Wire model of one mission. The serializer below maps each field to the snake_case name in its
 * descriptor and fills a default for any optional field that is absent.
 */
@m35
public final class MissionDto {

    public static final Companion Companion = new Companion();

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
     * Only the deserializer builds this. Bit i of seen is set when descriptor index i was read;
     * state is index 9, for example, so it sets bit 512. For unset bits the argument is ignored
     * and the field's default is used instead.
     */
    public MissionDto(int seen, String missionId, String arcSlug, String beatSlug,
            String type, String title, String narrativeText,
            String targetAgentId, String targetMeetingId, String targetSurface,
            String state, int rewardStars, int starsEarned, boolean isRequired,
            String meetingKind) {
        // 537 marks the required fields: mission_id, type, title and state
        if (537 != (seen & 537)) {
            // With seen = 25 (mission_id, type, title), 25 & 537 gives 25, not 537, so the missing
            // state fails this check.
            k92.e0(seen, 537, MissionDto.MissionDtoSerializer.INSTANCE.getDescriptor());
            // Reached only if the call above returns. The throw ends the branch before any final
            // field is assigned.
            throw null;
        } else {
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
                // An absent narrative_text becomes an empty string, not null. serialize skips
                // writing exactly this value, so it survives a round trip.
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
            if ((seen & 1024) == 0) {
                // Absent counts and the flag fall back to 0 and false. These are the same values
                // serialize leaves out.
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
     * Compares all fourteen fields. hashCode mixes the same fields, so a new field has to be added
     * to both.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MissionDto)) {
            return false;
        } else {
            MissionDto dto = (MissionDto) o;
            if (!bb2.B0(this.missionId, dto.missionId)) {
                return false;
            } else if (!bb2.B0(this.arcSlug, dto.arcSlug)) {
                return false;
            } else if (!bb2.B0(this.beatSlug, dto.beatSlug)) {
                return false;
            } else if (!bb2.B0(this.type, dto.type)) {
                return false;
            } else if (!bb2.B0(this.title, dto.title)) {
                return false;
            } else if (!bb2.B0(this.narrativeText, dto.narrativeText)) {
                return false;
            } else if (!bb2.B0(this.targetAgentId, dto.targetAgentId)) {
                return false;
            } else if (!bb2.B0(this.targetMeetingId, dto.targetMeetingId)) {
                return false;
            } else if (!bb2.B0(this.targetSurface, dto.targetSurface)) {
                return false;
            } else if (!bb2.B0(this.state, dto.state)) {
                return false;
            } else if (this.rewardStars != dto.rewardStars) {
                return false;
            } else if (this.starsEarned != dto.starsEarned) {
                return false;
            } else if (this.isRequired != dto.isRequired) {
                return false;
            } else {
                return bb2.B0(this.meetingKind, dto.meetingKind);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Multiplier 31 chain in field order. A null field contributes 0, and the last field is
        // added without a final multiply.
        int hash = this.missionId.hashCode() * 31;
        String arcSlug = this.arcSlug;
        hash = (hash + (arcSlug == null ? 0 : arcSlug.hashCode())) * 31;
        String beatSlug = this.beatSlug;
        hash = HashUtils2.combine(HashUtils2.combine(HashUtils2.combine(
                (hash + (beatSlug == null ? 0 : beatSlug.hashCode())) * 31, this.type, 31), this.title, 31),
                this.narrativeText, 31);
        String targetAgentId = this.targetAgentId;
        hash = (hash + (targetAgentId == null ? 0 : targetAgentId.hashCode())) * 31;
        String targetMeetingId = this.targetMeetingId;
        hash = (hash + (targetMeetingId == null ? 0 : targetMeetingId.hashCode())) * 31;
        String targetSurface = this.targetSurface;
        hash = HashUtils2.combine((hash + (targetSurface == null ? 0 : targetSurface.hashCode())) * 31, this.state, 31);
        hash = HashUtils.combineInt(this.rewardStars, hash, 31);
        hash = HashUtils2.combineBoolean(HashUtils.combineInt(this.starsEarned, hash, 31), 31, this.isRequired);
        String meetingKind = this.meetingKind;
        return hash + (meetingKind != null ? meetingKind.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashUtils2.startBuilder("MissionDto(missionId=", this.missionId, ", arcSlug=", this.arcSlug, ", beatSlug=");
        BuilderUtils.appendPairs(builder, this.beatSlug, ", type=", this.type, ", title=");
        BuilderUtils.appendPairs(builder, this.title, ", narrativeText=", this.narrativeText, ", targetAgentId=");
        BuilderUtils.appendPairs(builder, this.targetAgentId, ", targetMeetingId=", this.targetMeetingId, ", targetSurface=");
        BuilderUtils.appendPairs(builder, this.targetSurface, ", state=", this.state, ", rewardStars=");
        Definitions.appendIntPairs(builder, this.rewardStars, ", starsEarned=", this.starsEarned, ", isRequired=");
        builder.append(this.isRequired).append(", meetingKind=").append(this.meetingKind).append(")");
        return builder.toString();
    }

    @u81
    public static final class MissionDtoSerializer implements GeneratedSerializer<MissionDto> {

        /**
         * INSTANCE must stay declared above the static block. Static initializers run in textual
         * order, and the descriptor is created with INSTANCE, which would still be null if
         * declared below it.
         */
        public static final MissionDto.MissionDtoSerializer INSTANCE = new MissionDto.MissionDtoSerializer();

        private static final SerialDescriptor descriptor;

        static {
            // 14 is the element count. It must equal the number of k calls and the length of the
            // childSerializers array.
            x14 serialDescriptor = new x14(
                    "com.fennolor.aimatee.data.dto.MissionDto",
                    INSTANCE,
                    14
            );
            // Wire names are added in index order, and that index drives the seen bits and the
            // switch in deserialize. The boolean is false exactly for the four fields in mask 537
            // and true for every field with a constructor fallback.
            serialDescriptor.k("mission_id", false);
            serialDescriptor.k("arc_slug", true);
            serialDescriptor.k("beat_slug", true);
            serialDescriptor.k("type", false);
            serialDescriptor.k("title", false);
            serialDescriptor.k("narrative_text", true);
            serialDescriptor.k("target_agent_id", true);
            serialDescriptor.k("target_meeting_id", true);
            serialDescriptor.k("target_surface", true);
            serialDescriptor.k("state", false);
            serialDescriptor.k("reward_stars", true);
            serialDescriptor.k("stars_earned", true);
            serialDescriptor.k("is_required", true);
            serialDescriptor.k("meeting_kind", true);
            descriptor = serialDescriptor;
        }

        private MissionDtoSerializer() {}

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer arcSlugSerializer = ib0.S(stringSerializer);
            KSerializer beatSlugSerializer = ib0.S(stringSerializer);
            KSerializer targetAgentIdSerializer = ib0.S(stringSerializer);
            KSerializer targetMeetingIdSerializer = ib0.S(stringSerializer);
            KSerializer targetSurfaceSerializer = ib0.S(stringSerializer);
            KSerializer meetingKindSerializer = ib0.S(stringSerializer);
            // Position i must hold the serializer for descriptor index i. The wrapped entries sit
            // at the six indices whose fields default to null: 1, 2, 6, 7, 8 and 13.
            return new KSerializer[]{stringSerializer, arcSlugSerializer, beatSlugSerializer, stringSerializer,
                    stringSerializer, stringSerializer, targetAgentIdSerializer, targetMeetingIdSerializer,
                    targetSurfaceSerializer, stringSerializer, IntSerializer.INSTANCE, IntSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE, meetingKindSerializer};
        }

        @Override
        public final MissionDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            er0 input = decoder.c(descriptor);
            boolean readMore = true;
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

            // Reads element indices until -1. Fields may arrive in any order, and a repeated index
            // overwrites the earlier value while its bit stays set.
            while (readMore) {
                int index = input.w(descriptor);
                switch (index) {
                    case 0:
                        missionId = input.t(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        arcSlug = (String) input.j(descriptor, 1, StringSerializer.INSTANCE, arcSlug);
                        seen |= 2;
                        break;
                    case 2:
                        beatSlug = (String) input.j(descriptor, 2, StringSerializer.INSTANCE, beatSlug);
                        seen |= 4;
                        break;
                    case 3:
                        type = input.t(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        title = input.t(descriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        narrativeText = input.t(descriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        targetAgentId = (String) input.j(descriptor, 6, StringSerializer.INSTANCE, targetAgentId);
                        seen |= 64;
                        break;
                    case 7:
                        targetMeetingId = (String) input.j(descriptor, 7, StringSerializer.INSTANCE, targetMeetingId);
                        seen |= 128;
                        break;
                    case 8:
                        targetSurface = (String) input.j(descriptor, 8, StringSerializer.INSTANCE, targetSurface);
                        seen |= 256;
                        break;
                    case 9:
                        state = input.t(descriptor, 9);
                        seen |= 512;
                        break;
                    case 10:
                        rewardStars = input.m(descriptor, 10);
                        seen |= 1024;
                        break;
                    case 11:
                        starsEarned = input.m(descriptor, 11);
                        seen |= 2048;
                        break;
                    case 12:
                        isRequired = input.s(descriptor, 12);
                        seen |= 4096;
                        break;
                    case 13:
                        meetingKind = (String) input.j(descriptor, 13, StringSerializer.INSTANCE, meetingKind);
                        seen |= 8192;
                        break;
                    case -1:
                        readMore = false;
                        break;
                    default:
                        // Any index other than 0..13 or -1 is rejected. The return is reached only
                        // if that call returns.
                        CoroutineErrors.throwUnknownIndex(index);
                        return null;
                }
            }

            input.b(descriptor);
            // Argument order must match the constructor's parameters. Most of them are Strings, so
            // a swapped pair would still compile.
            return new MissionDto(seen, missionId, arcSlug, beatSlug, type, title, narrativeText, targetAgentId,
                    targetMeetingId, targetSurface, state, rewardStars, starsEarned, isRequired, meetingKind);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, MissionDto value) {
            SerialDescriptor descriptor = this.getDescriptor();
            fr0 output = encoder.c(descriptor);
            // The required fields (indices 0, 3, 4 and 9) are written unconditionally.
            output.r(descriptor, 0, value.missionId);
            // Optional fields are written only when they differ from their defaults
            if (output.D(descriptor) || value.arcSlug != null) {
                output.B(descriptor, 1, StringSerializer.INSTANCE, value.arcSlug);
            }
            if (output.D(descriptor) || value.beatSlug != null) {
                output.B(descriptor, 2, StringSerializer.INSTANCE, value.beatSlug);
            }
            output.r(descriptor, 3, value.type);
            output.r(descriptor, 4, value.title);
            // The skipped value must equal the constructor fallback for that bit (null, "", 0 or
            // false). Otherwise a field left out here would decode to something different.
            if (output.D(descriptor) || !bb2.B0(value.narrativeText, "")) {
                output.r(descriptor, 5, value.narrativeText);
            }
            if (output.D(descriptor) || value.targetAgentId != null) {
                output.B(descriptor, 6, StringSerializer.INSTANCE, value.targetAgentId);
            }
            if (output.D(descriptor) || value.targetMeetingId != null) {
                output.B(descriptor, 7, StringSerializer.INSTANCE, value.targetMeetingId);
            }
            if (output.D(descriptor) || value.targetSurface != null) {
                output.B(descriptor, 8, StringSerializer.INSTANCE, value.targetSurface);
            }
            output.r(descriptor, 9, value.state);
            if (output.D(descriptor) || value.rewardStars != 0) {
                output.m(10, value.rewardStars, descriptor);
            }
            if (output.D(descriptor) || value.starsEarned != 0) {
                output.m(11, value.starsEarned, descriptor);
            }
            if (output.D(descriptor) || value.isRequired) {
                output.q(descriptor, 12, value.isRequired);
            }
            if (output.D(descriptor) || value.meetingKind != null) {
                output.B(descriptor, 13, StringSerializer.INSTANCE, value.meetingKind);
            }
            output.b(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {

        /**
         * Always returns the same shared serializer instance.
         */
        public final KSerializer<MissionDto> serializer() {
            return MissionDto.MissionDtoSerializer.INSTANCE;
        }
    }
}
