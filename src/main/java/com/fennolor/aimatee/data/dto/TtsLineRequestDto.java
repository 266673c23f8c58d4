/*
 * Describes a request to turn one line of text into speech: the text, an agent_persona, and a
 * nested source that identifies where the line came from by kind, id and an optional turn_id. Both
 * the outer type and SourceDto pair a plain constructor for callers with a mask constructor used
 * during deserialization, where each element read sets one bit. The outer type requires all three
 * elements and SourceDto requires kind and id. A mask missing any of those bits therefore fails
 * with a missing-field error instead of producing an object with null fields. The nested source is
 * always encoded and decoded through SourceDto's own serializer, so one request passes through
 * both $serializer singletons in turn.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class TtsLineRequestDto {
    /**
     * Companion.serializer() returns the outer $serializer singleton.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Names the origin of a line. Only turnId may be absent or null.
     */
    @Serializable
    public static final class SourceDto {
        public static final Companion Companion = new Companion();

        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * hashCode calls kind.hashCode() directly, so kind must not be null.
         */
        public final String kind;

        /**
         * Like kind, id is dereferenced in hashCode and so must be non-null.
         */
        public final String id;

        /**
         * May be null; equals, hashCode and serialize each handle the null case.
         */
        public final String turnId;

        /**
         * Constructor for callers. It performs no checks, so non-null kind and id are a
         * precondition for hashCode to work.
         */
        public SourceDto(String kind, String id, String turnId) {
            this.kind = kind;
            this.id = id;
            this.turnId = turnId;
        }

        // kind and id are required; turnId defaults to null when absent from the seen mask.
        public SourceDto(int seen, String kind, String id, String turnId) {
            // The value 3 covers bits 1 and 2 (kind and id). For example, input with kind and
            // turn_id but no id gives seen 5, and 5 & 3 = 1, which is not 3. Decoding then fails
            // with a missing-field error built from the mask and the descriptor.
            if (3 != (seen & 3)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.kind = kind;
            this.id = id;
            // Bit 4 stands for turn_id. When it is clear, turnId stays null whatever argument was
            // passed.
            if ((seen & 4) == 0) {
                this.turnId = null;
                return;
            }
            this.turnId = turnId;
        }

        @Override
        public final boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof SourceDto)) return false;
            SourceDto that = (SourceDto) other;
            return Intrinsics.areEqual(this.kind, that.kind) && Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.turnId, that.turnId);
        }

        @Override
        public final int hashCode() {
            // kind and id are hashed without null checks; only turnId falls back to 0.
            int result = this.kind.hashCode();
            result = result * 31 + this.id.hashCode();
            return result * 31 + (this.turnId == null ? 0 : this.turnId.hashCode());
        }

        @Override
        public final String toString() {
            return "SourceDto(kind=" + this.kind + ", id=" + this.id + ", turnId=" + this.turnId + ')';
        }

        public static final class $serializer implements GeneratedSerializer<SourceDto> {
            public static final $serializer INSTANCE = new $serializer();
            private static final SerialDescriptor descriptor;

            static {
                // kind and id are declared non-optional and turn_id optional, which matches the
                // mask of 3 that the constructor demands.
                PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.TtsLineRequestDto.SourceDto", INSTANCE, 3);
                desc.addElement("kind", false);
                desc.addElement("id", false);
                desc.addElement("turn_id", true);
                descriptor = desc;
            }

            private $serializer() {}

            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.super.typeParametersSerializers();
            }

            @Override
            public final KSerializer[] childSerializers() {
                StringSerializer string = StringSerializer.INSTANCE;
                // Only the third serializer is nullable, so an explicit null is accepted for
                // turn_id but not for kind or id.
                return new KSerializer[]{string, string, BuiltinSerializersKt.getNullable(string)};
            }

            @Override
            public final SourceDto deserialize(Decoder decoder) {
                SerialDescriptor desc = $serializer.descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                boolean reading = true;
                int seen = 0;
                String kind = null;
                String id = null;
                String turnId = null;
                // Reads elements in input order until -1 ends the structure; any index other than
                // 0 to 2 fails with UnknownFieldException.
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            kind = input.decodeStringElement(desc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            id = input.decodeStringElement(desc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            turnId = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, turnId);
                            seen |= 4;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(desc);
                // Required-field checking happens in the constructor, after the whole structure
                // has been read and closed.
                return new SourceDto(seen, kind, id, turnId);
            }

            @Override
            public final void serialize(Encoder encoder, SourceDto value) {
                SerialDescriptor desc = $serializer.descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                String kind = value.kind;
                String turnId = value.turnId;
                // kind and id are written unconditionally because they have no default to fall
                // back on.
                output.encodeStringElement(desc, 0, kind);
                output.encodeStringElement(desc, 1, value.id);
                // turn_id is written only when it is non-null or when the encoder wants defaults.
                // Leaving it out decodes back to null, so the round trip stays equal.
                if (output.shouldEncodeElementDefault(desc, 2) || turnId != null) {
                    output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, turnId);
                }
                output.endStructure(desc);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }
        }
    }

    /**
     * Required, like agentPersona and source; hashCode dereferences all three.
     */
    public final String text;

    public final String agentPersona;

    public final SourceDto source;

    /**
     * Constructor for callers. It applies no checks, so all three arguments must be non-null for
     * hashCode to work.
     */
    public TtsLineRequestDto(String text, String agentPersona, SourceDto source) {
        this.text = text;
        this.agentPersona = agentPersona;
        this.source = source;
    }

    // All three fields are required; a missing bit in the seen mask fails deserialization.
    public TtsLineRequestDto(int seen, String text, String agentPersona, SourceDto source) {
        // The value 7 covers bits 1, 2 and 4. For example, input with text and source but no
        // agent_persona gives seen 5, and 5 & 7 is not 7, so decoding fails.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.text = text;
        this.agentPersona = agentPersona;
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TtsLineRequestDto)) return false;
        TtsLineRequestDto that = (TtsLineRequestDto) other;
        return Intrinsics.areEqual(this.text, that.text) && Intrinsics.areEqual(this.agentPersona, that.agentPersona) && Intrinsics.areEqual(this.source, that.source);
    }

    @Override
    public final int hashCode() {
        int result = this.text.hashCode();
        result = result * 31 + this.agentPersona.hashCode();
        return result * 31 + this.source.hashCode();
    }

    @Override
    public final String toString() {
        return "TtsLineRequestDto(text=" + this.text + ", agentPersona=" + this.agentPersona + ", source=" + this.source + ')';
    }

    public static final class $serializer implements GeneratedSerializer<TtsLineRequestDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // All three elements are marked non-optional, which is what makes the full mask of 7
            // mandatory.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.TtsLineRequestDto", INSTANCE, 3);
            desc.addElement("text", false);
            desc.addElement("agent_persona", false);
            desc.addElement("source", false);
            descriptor = desc;
        }

        private $serializer() {}

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final KSerializer[] childSerializers() {
            // source uses SourceDto's serializer, so the nested object's own required-field rules
            // apply inside the outer structure.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, SourceDto.$serializer.INSTANCE};
        }

        @Override
        public final TtsLineRequestDto deserialize(Decoder decoder) {
            SerialDescriptor desc = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            int seen = 0;
            String text = null;
            String agentPersona = null;
            SourceDto source = null;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        text = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        agentPersona = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The nested source is fully decoded, including its kind and id check,
                        // before the outer loop continues. A bad source therefore fails before the
                        // outer mask check runs.
                        source = (SourceDto) input.decodeSerializableElement(desc, 2, SourceDto.$serializer.INSTANCE, source);
                        seen |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The mask is checked only here, so an absent element is reported after all present
            // ones have been read.
            return new TtsLineRequestDto(seen, text, agentPersona, source);
        }

        @Override
        public final void serialize(Encoder encoder, TtsLineRequestDto value) {
            SerialDescriptor desc = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // All three elements are written unconditionally in descriptor order, so no
            // default-skipping logic is needed.
            output.encodeStringElement(desc, 0, value.text);
            output.encodeStringElement(desc, 1, value.agentPersona);
            output.encodeSerializableElement(desc, 2, SourceDto.$serializer.INSTANCE, value.source);
            output.endStructure(desc);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
