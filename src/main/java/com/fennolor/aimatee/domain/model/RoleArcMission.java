package com.fennolor.aimatee.domain.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.BuilderUtils;
import unnamed.HashUtils;
import unnamed.HashUtils2;
import unnamed.bb2;
import unnamed.er0;
import unnamed.fr0;
import unnamed.ib0;
import unnamed.k92;
import unnamed.m35;
import unnamed.u81;
import unnamed.vz;
import unnamed.x14;

/**
 * Serializable mission. Slug, type, required and reward must be present. The three target and
 * narrative strings are nullable and become null when absent.
 */
@m35
public final class RoleArcMission {
    public static final Companion Companion = new Companion();
    public final String slug;
    public final String type;
    public final boolean required;
    public final int reward;
    public final String targetAgent;
    public final String targetSurface;
    public final String narrativeText;

    // Used by the serializer; seen0 has one bit set for each element that was read
    public RoleArcMission(int seen0, String slug, String type, boolean required, int reward, String targetAgent, String targetSurface, String narrativeText) {
        // Mask 0xf requires bits 1, 2, 4 and 8 (slug, type, required, reward). Example: seen0 =
        // 0x17 gives 0x17 & 0xf = 7, so reward is reported missing even though target_agent was
        // read.
        if (15 != (seen0 & 0xf)) {
            k92.e0(seen0, 15, $serializer.INSTANCE.getDescriptor());
            // If k92.e0 returns, throw null still stops construction with a NullPointerException.
            throw null;
        }
        this.slug = slug;
        this.type = type;
        this.required = required;
        this.reward = reward;
        // Optional bits 0x10, 0x20 and 0x40 belong to indices 4, 5 and 6. A missing bit yields
        // null, the same value the decoder local already holds.
        if ((seen0 & 0x10) == 0) {
            this.targetAgent = null;
        } else {
            this.targetAgent = targetAgent;
        }
        if ((seen0 & 0x20) == 0) {
            this.targetSurface = null;
        } else {
            this.targetSurface = targetSurface;
        }
        if ((seen0 & 0x40) == 0) {
            this.narrativeText = null;
            return;
        }
        this.narrativeText = narrativeText;
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashUtils2.openBuilder("RoleArcMission(slug=", slug, ", type=", type, ", required=");
        builder.append(required);
        builder.append(", reward=");
        builder.append(reward);
        builder.append(", targetAgent=");
        BuilderUtils.appendPair(builder, targetAgent, ", targetSurface=", targetSurface, ", narrativeText=");
        return HashUtils2.closeBuilder(builder, narrativeText, ")");
    }

    @Override
    public final int hashCode() {
        // Covers all seven fields in declaration order, matching equals. Null optional strings
        // contribute 0.
        int withRequired = HashUtils2.mixBoolean(HashUtils2.mixString(slug.hashCode() * 31, type, 31), 31, required);
        int withReward = HashUtils.mixInt(this.reward, withRequired, 31);
        String targetAgent = this.targetAgent;
        int withAgent = (withReward + (targetAgent == null ? 0 : targetAgent.hashCode())) * 31;
        String targetSurface = this.targetSurface;
        int withSurface = (withAgent + (targetSurface == null ? 0 : targetSurface.hashCode())) * 31;
        String narrativeText = this.narrativeText;
        return withSurface + (narrativeText != null ? narrativeText.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoleArcMission)) {
            return false;
        } else {
            RoleArcMission mission = (RoleArcMission) other;
            if (!bb2.B0(this.slug, mission.slug)) {
                return false;
            } else if (!bb2.B0(this.type, mission.type)) {
                return false;
            } else if (this.required != mission.required) {
                return false;
            } else if (this.reward != mission.reward) {
                return false;
            } else if (!bb2.B0(this.targetAgent, mission.targetAgent)) {
                return false;
            } else if (!bb2.B0(this.targetSurface, mission.targetSurface)) {
                return false;
            } else {
                return bb2.B0(this.narrativeText, mission.narrativeText);
            }
        }
    }

    @u81
    public static final class $serializer implements GeneratedSerializer<RoleArcMission> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Seven names in index order 0 to 6. The snake_case names are the wire keys for
            // targetAgent, targetSurface and narrativeText, so changing them changes the format.
            x14 generatedDescriptor = new x14("com.fennolor.aimatee.domain.model.RoleArcMission", INSTANCE, 7);
            generatedDescriptor.k("slug", false);
            generatedDescriptor.k("type", false);
            generatedDescriptor.k("required", false);
            generatedDescriptor.k("reward", false);
            generatedDescriptor.k("target_agent", true);
            generatedDescriptor.k("target_surface", true);
            generatedDescriptor.k("narrative_text", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer targetAgentSerializer = ib0.S(stringSerializer);
            KSerializer targetSurfaceSerializer = ib0.S(stringSerializer);
            KSerializer narrativeTextSerializer = ib0.S(stringSerializer);
            return new KSerializer[]{
                    stringSerializer,
                    stringSerializer,
                    BooleanSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    targetAgentSerializer,
                    targetSurfaceSerializer,
                    narrativeTextSerializer
            };
        }

        @Override
        public final void serialize(Encoder encoder, RoleArcMission value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            fr0 output = encoder.beginStructure(descriptor);
            String slug = value.slug;
            String narrativeText = value.narrativeText;
            String targetSurface = value.targetSurface;
            String targetAgent = value.targetAgent;
            output.r(descriptor, 0, slug);
            output.r(descriptor, 1, value.type);
            output.q(descriptor, 2, value.required);
            // m takes the index before the value and the descriptor last, unlike r and q.
            output.m(3, value.reward, descriptor);
            // Each optional string is written only when non-null or when output.D returns true.
            // Decoding an absent one gives null, so the round trip keeps the value.
            if (output.D(descriptor) || targetAgent != null) {
                output.B(descriptor, 4, StringSerializer.INSTANCE, targetAgent);
            }

            if (output.D(descriptor) || targetSurface != null) {
                output.B(descriptor, 5, StringSerializer.INSTANCE, targetSurface);
            }

            if (output.D(descriptor) || narrativeText != null) {
                output.B(descriptor, 6, StringSerializer.INSTANCE, narrativeText);
            }

            output.b(descriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final RoleArcMission deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            er0 input = decoder.beginStructure(descriptor);
            boolean reading = true;
            // Seen collects bit 1 << index for every element read. The constructor checks it.
            int seen = 0;
            // Required and reward start as false and 0, but if their bits are never set the
            // constructor rejects the input.
            boolean required = false;
            int reward = 0;
            String slug = null;
            String type = null;
            String targetAgent = null;
            String targetSurface = null;
            String narrativeText = null;

            while (reading) {
                int index = input.w(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        slug = input.t(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        type = input.t(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        required = input.s(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        reward = input.m(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        targetAgent = (String) input.j(descriptor, 4, StringSerializer.INSTANCE, targetAgent);
                        seen |= 0x10;
                        break;
                    case 5:
                        targetSurface = (String) input.j(descriptor, 5, StringSerializer.INSTANCE, targetSurface);
                        seen |= 0x20;
                        break;
                    case 6:
                        narrativeText = (String) input.j(descriptor, 6, StringSerializer.INSTANCE, narrativeText);
                        seen |= 0x40;
                        break;
                    default:
                        vz.e(index);
                        return null;
                }
            }

            input.b(descriptor);
            return new RoleArcMission(seen, slug, type, required, reward, targetAgent, targetSurface, narrativeText);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
