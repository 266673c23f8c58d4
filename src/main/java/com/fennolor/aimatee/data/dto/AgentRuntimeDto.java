/*
 * Carries one agent's runtime state, read from or written to a serialized form with the keys
 * agent_slug, paused and presence, and turns it into a ToggleEvent. $serializer.deserialize reads
 * the elements in any order and records each one it sees as a bit. It hands the values and that
 * bitmask to the four-argument constructor, which rejects a missing agent_slug and fills in false
 * and "ONLINE" for the other two. Encoding always writes agent_slug and skips paused and presence
 * when they hold those same defaults, unless the format asks for defaults. toModel upper-cases the
 * slug and maps presence through Companion.parsePresence.
 */
package com.fennolor.aimatee.data.dto;

import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.Presence;
import unnamed.ToggleEvent;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class AgentRuntimeDto {

    /**
     * Required element at index 0; decoding fails when it is absent, so it has no default.
     */
    public final String agentSlug;

    /**
     * Element index 1; false when the key is absent from the input.
     */
    public final boolean paused;

    /**
     * Kept as the raw string rather than a Presence, so any value decodes and an unknown one is
     * only mapped to ONLINE inside toModel; "ONLINE" when absent.
     */
    public final String presence;

    public static final AgentRuntimeDto.Companion Companion = new AgentRuntimeDto.Companion();

    /**
     * Upper-cases with Locale.ROOT so the slug does not change with the device's default locale.
     * For example, slug "helper" and presence "online" give ToggleEvent("HELPER", paused,
     * Presence.ONLINE). A null agentSlug would throw NullPointerException here.
     */
    public final ToggleEvent toModel() {
        String slug = this.agentSlug.toUpperCase(Locale.ROOT);
        Presence parsedPresence = AgentRuntimeDto.Companion.parsePresence(this.presence);
        return new ToggleEvent(slug, this.paused, parsedPresence);
    }

    // seenFields is the bitmask of the properties present in the decoded input
    public AgentRuntimeDto(String agentSlug, int seenFields, String presence, boolean paused) {
        // Bit 1 marks agent_slug; without it the else branch reports a missing field using the
        // required mask 1 and the descriptor's element names.
        if ((seenFields & 1) != 0) {
            this.agentSlug = agentSlug;
            // Bits 2 and 4 mark paused and presence. The defaults chosen here must match the
            // values serialize compares against, so that an omitted element decodes back to the
            // same value.
            if ((seenFields & 2) == 0) {
                this.paused = false;
            } else {
                this.paused = paused;
            }

            if ((seenFields & 4) == 0) {
                this.presence = "ONLINE";
            } else {
                this.presence = presence;
            }

        } else {
            // The throw null ends this branch so the final fields count as definitely assigned;
            // control only reaches it if the call returns.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, AgentRuntimeDto.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public String toString() {
        return "AgentRuntimeDto(agentSlug=" + this.agentSlug + ", paused=" + this.paused + ", presence=" + this.presence + ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order equals compares them, multiplying by 31 at each
        // step; Objects.hashCode turns a null into 0.
        int result = Objects.hashCode(this.agentSlug);
        result = result * 31 + Boolean.hashCode(this.paused);
        result = result * 31 + Objects.hashCode(this.presence);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AgentRuntimeDto)) {
            return false;
        } else {
            AgentRuntimeDto dto = (AgentRuntimeDto)other;
            // Intrinsics.areEqual is a null-safe equals, so two null slugs compare equal.
            if (!Intrinsics.areEqual(this.agentSlug, dto.agentSlug)) {
                return false;
            } else if (this.paused != dto.paused) {
                return false;
            } else {
                return Intrinsics.areEqual(this.presence, dto.presence);
            }
        }
    }

    /**
     * Single shared instance built in the static block, together with the descriptor that names
     * the three elements and their indexes.
     */
    public static final class $serializer implements GeneratedSerializer<AgentRuntimeDto> {

        public static final AgentRuntimeDto.$serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Entry i is the serializer for element index i, so this order must follow the
            // addElement order in the static block.
            KSerializer[] serializers = new KSerializer[3];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = BooleanSerializer.INSTANCE;
            serializers[2] = stringSerializer;
            return serializers;
        }

        @Override
        public AgentRuntimeDto deserialize(Decoder decoder) {
            // Reads elements in whatever order decodeElementIndex reports them until it returns
            // -1. Each index stores its value and sets its bit, and an index outside 0 to 2 throws
            // UnknownFieldException. For input {"agent_slug":"a","presence":"away"}, seenFields
            // ends as 1|4 = 5 and paused stays false.
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seenFields = 0;
            String agentSlug = null;
            boolean paused = false;
            String presence = null;
            boolean reading = true;

            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        agentSlug = input.decodeStringElement(desc, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        paused = input.decodeBooleanElement(desc, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        presence = input.decodeStringElement(desc, 2);
                        seenFields |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // The structure is closed before the constructor runs, so a missing agent_slug is
            // reported only after all input has been read.
            input.endStructure(desc);
            return new AgentRuntimeDto(agentSlug, seenFields, presence, paused);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AgentRuntimeDto value) {
            // agent_slug is always written. paused and presence are written only when they differ
            // from false and "ONLINE", or when shouldEncodeElementDefault asks for defaults. With
            // paused false and presence "ONLINE", the output holds agent_slug alone.
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            String agentSlug = value.agentSlug;
            String presence = value.presence;
            boolean paused = value.paused;
            output.encodeStringElement(desc, 0, agentSlug);
            if (output.shouldEncodeElementDefault(desc, 1) || paused) {
                output.encodeBooleanElement(desc, 1, paused);
            }

            if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(presence, "ONLINE")) {
                output.encodeStringElement(desc, 2, presence);
            }

            output.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        static {
            // The addElement order fixes the element indexes 0, 1 and 2; the boolean marks an
            // element optional, so only agent_slug is required.
            AgentRuntimeDto.$serializer serializer = new AgentRuntimeDto.$serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.AgentRuntimeDto", serializer, 3);
            generatedDescriptor.addElement("agent_slug", false);
            generatedDescriptor.addElement("paused", true);
            generatedDescriptor.addElement("presence", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {

        // Unknown presence values fall back to ONLINE
        public static Presence parsePresence(String value) {
            // valueOf throws IllegalArgumentException for a name not in Presence and
            // NullPointerException for null. Catching Throwable turns both into a Result.Failure,
            // which the return maps to ONLINE. Upper-casing first lets "online" and "Online" both
            // match ONLINE.
            Object result;
            try {
                String upper = value.toUpperCase(Locale.ROOT);
                result = Presence.valueOf(upper);
            } catch (Throwable e) {
                result = new Result.Failure(e);
            }

            return (Presence) (result instanceof Result.Failure ? Presence.ONLINE : result);
        }

        /**
         * Returns the shared $serializer, for callers that look up the serializer through the
         * companion.
         */
        public final KSerializer serializer() {
            return AgentRuntimeDto.$serializer.INSTANCE;
        }
    }
}
