/*
 * Holds one mission in a role arc: its slug, type, required flag, reward and three optional texts
 * for target agent, target surface and narrative. It converts to and from any
 * kotlinx.serialization format. The nested serializer writes the four required elements every time
 * and writes each optional text only when it is non-null or the encoder asks for defaults. Reading
 * collects the elements present into a bit mask and passes it to the mask-taking constructor. That
 * constructor throws unless all of slug, type, required and reward arrived, and sets every
 * optional text that did not arrive to null. The optional texts use snake_case keys such as
 * "target_agent", while the fields use camelCase.
 */
package com.fennolor.aimatee.domain.model;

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
public final class RoleArcMission {
    /**
     * Gives callers this class's serializer through the companion rather than the nested
     * $serializer type.
     */
    public static final Companion Companion = new Companion();
    public final String slug;
    public final String type;
    public final boolean required;
    /**
     * Read and written as a plain int; no range is enforced here, so zero and negative rewards
     * pass through unchanged.
     */
    public final int reward;
    /**
     * Null when the input had no "target_agent" key or gave it as null; both cases produce the
     * same object.
     */
    public final String targetAgent;
    public final String targetSurface;
    public final String narrativeText;

    // Used by the serializer; seen0 has one bit set for each element that was read
    public RoleArcMission(int seen0, String slug, String type, boolean required, int reward, String targetAgent, String targetSurface, String narrativeText) {
        // Mask 15 covers slug, type, required and reward (bits 1, 2, 4, 8). For example, seen0 =
        // 0x17 (binary 10111, reward missing) gives 0x17 & 0xf = 7, not 15, so it throws.
        if (15 != (seen0 & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.slug = slug;
        this.type = type;
        this.required = required;
        this.reward = reward;
        // Each optional text checks its own bit (0x10, 0x20, 0x40). For example, seen0 = 0x1F
        // keeps targetAgent and nulls targetSurface and narrativeText.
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
        // Prints null for optional texts that are absent, so absence and an explicit null print
        // the same way.
        return "RoleArcMission(slug=" + this.slug + ", type=" + this.type + ", required=" + this.required + ", reward=" + this.reward + ", targetAgent=" + this.targetAgent + ", targetSurface=" + this.targetSurface + ", narrativeText=" + this.narrativeText + ")";
    }

    @Override
    public final int hashCode() {
        // Combines all seven fields in declaration order with multiplier 31, matching the fields
        // that equals compares.
        int result = Objects.hashCode(this.slug);
        result = result * 31 + Objects.hashCode(this.type);
        result = result * 31 + Boolean.hashCode(this.required);
        result = result * 31 + Integer.hashCode(this.reward);
        result = result * 31 + Objects.hashCode(this.targetAgent);
        result = result * 31 + Objects.hashCode(this.targetSurface);
        result = result * 31 + Objects.hashCode(this.narrativeText);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoleArcMission)) {
            return false;
        } else {
            RoleArcMission mission = (RoleArcMission) other;
            if (!Intrinsics.areEqual(this.slug, mission.slug)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, mission.type)) {
                return false;
            } else if (this.required != mission.required) {
                return false;
            } else if (this.reward != mission.reward) {
                return false;
            } else if (!Intrinsics.areEqual(this.targetAgent, mission.targetAgent)) {
                return false;
            } else if (!Intrinsics.areEqual(this.targetSurface, mission.targetSurface)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.narrativeText, mission.narrativeText);
            }
        }
    }

    public static final class $serializer implements GeneratedSerializer<RoleArcMission> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Seven elements; their order here fixes the indices 0 to 6 used by serialize,
            // deserialize and childSerializers.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.domain.model.RoleArcMission", INSTANCE, 7);
            generatedDescriptor.addElement("slug", false);
            generatedDescriptor.addElement("type", false);
            generatedDescriptor.addElement("required", false);
            generatedDescriptor.addElement("reward", false);
            // The last three elements are flagged optional, so inputs may omit them without a
            // missing-field error.
            generatedDescriptor.addElement("target_agent", true);
            generatedDescriptor.addElement("target_surface", true);
            generatedDescriptor.addElement("narrative_text", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Each optional text needs a nullable wrapper so formats can describe and accept null
            // for it; the three wrappers wrap the same string serializer.
            KSerializer targetAgentSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer targetSurfaceSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer narrativeTextSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            // The order must line up with descriptor indices 0 to 6.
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
            CompositeEncoder output = encoder.beginStructure(descriptor);
            String slug = value.slug;
            String narrativeText = value.narrativeText;
            String targetSurface = value.targetSurface;
            String targetAgent = value.targetAgent;
            output.encodeStringElement(descriptor, 0, slug);
            output.encodeStringElement(descriptor, 1, value.type);
            output.encodeBooleanElement(descriptor, 2, value.required);
            output.encodeIntElement(descriptor, 3, value.reward);
            // A null target is left out of the output unless defaults are requested; reading that
            // output leaves bit 0x10 clear, which again yields null, so the round trip is equal.
            if (output.shouldEncodeElementDefault(descriptor, 4) || targetAgent != null) {
                // The nullable encode call handles null itself, so the plain string serializer is
                // enough here.
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, targetAgent);
            }

            if (output.shouldEncodeElementDefault(descriptor, 5) || targetSurface != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, targetSurface);
            }

            if (output.shouldEncodeElementDefault(descriptor, 6) || narrativeText != null) {
                output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, narrativeText);
            }

            output.endStructure(descriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final RoleArcMission deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seen = 0;
            // Placeholders for required values; if one is never read, its bit stays clear and the
            // constructor throws before the placeholder can be kept.
            boolean required = false;
            int reward = 0;
            String slug = null;
            String type = null;
            String targetAgent = null;
            String targetSurface = null;
            String narrativeText = null;

            while (reading) {
                // -1 ends the loop; elements may arrive in any order, and each sets its own bit.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        slug = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        type = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        required = input.decodeBooleanElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        reward = input.decodeIntElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        // An explicit null in the input still sets bit 0x10, which leaves
                        // targetAgent null just as an absent key would.
                        targetAgent = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, targetAgent);
                        seen |= 0x10;
                        break;
                    case 5:
                        targetSurface = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, targetSurface);
                        seen |= 0x20;
                        break;
                    case 6:
                        narrativeText = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, narrativeText);
                        seen |= 0x40;
                        break;
                    default:
                        // The decoder reported an index this seven-element descriptor does not
                        // define.
                        throw new UnknownFieldException(index);
                }
            }

            // Closes the structure before construction so the decoder's end-of-object checks run
            // first.
            input.endStructure(descriptor);
            // Validation of required elements happens inside the constructor, not in this loop.
            return new RoleArcMission(seen, slug, type, required, reward, targetAgent, targetSurface, narrativeText);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the interface default is used.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
