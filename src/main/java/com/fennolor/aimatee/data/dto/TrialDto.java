/*
 * Holds a trial period's start, end and active flag and converts it to and from a structure with
 * the keys started_at, ends_at and active through kotlinx.serialization. Deserialization reads
 * elements in whatever order the decoder reports them. It records each element it saw as one bit
 * in an int mask and passes the values plus the mask to the constructor, which uses null or false
 * for any field that was not seen. Serialization writes a field only when it differs from that
 * default or when the encoder asks for defaults, so an object it writes decodes back equal to
 * itself.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class TrialDto {
    /**
     * Companion.serializer() hands out the single $serializer instance for this type.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Null both when started_at was missing from the input and when it was present as an explicit
     * null.
     */
    public final String startedAt;

    public final String endsAt;

    /**
     * False both when the input said false and when the active key was missing.
     */
    public final boolean active;

    // Fields whose bit is not set in the seen mask take their default values.
    public TrialDto(String startedAt, int seen, String endsAt, boolean active) {
        // Bit 1 stands for element 0 (started_at). For example, a mask of 6 leaves startedAt null
        // even if a non-null value was passed in.
        if ((seen & 1) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = startedAt;
        }
        if ((seen & 2) == 0) {
            this.endsAt = null;
        } else {
            this.endsAt = endsAt;
        }
        // Bit 4 stands for element 2. The early return skips the last assignment, so the final
        // field is assigned exactly once on each path.
        if ((seen & 4) == 0) {
            this.active = false;
            return;
        }
        this.active = active;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TrialDto)) return false;
        TrialDto that = (TrialDto) other;
        // Intrinsics.areEqual is null-safe, so two instances with null timestamps compare equal.
        return Intrinsics.areEqual(this.startedAt, that.startedAt) && Intrinsics.areEqual(this.endsAt, that.endsAt) && this.active == that.active;
    }

    @Override
    public final int hashCode() {
        // A null field hashes as 0, which keeps hashCode consistent with equals for two null
        // timestamps.
        int result = this.startedAt == null ? 0 : this.startedAt.hashCode();
        result = result * 31 + (this.endsAt == null ? 0 : this.endsAt.hashCode());
        return result * 31 + Boolean.hashCode(this.active);
    }

    @Override
    public final String toString() {
        return "TrialDto(startedAt=" + this.startedAt + ", endsAt=" + this.endsAt + ", active=" + this.active + ')';
    }

    public static final class $serializer implements GeneratedSerializer<TrialDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The element order fixes indices 0 to 2, which every switch case and mask bit below
            // relies on. Passing true marks each element optional, so any of them may be absent
            // from the input.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.TrialDto", INSTANCE, 3);
            desc.addElement("started_at", true);
            desc.addElement("ends_at", true);
            desc.addElement("active", true);
            descriptor = desc;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer string = StringSerializer.INSTANCE;
            // The order matches the descriptor. Both timestamps are wrapped as nullable so that
            // null can be written and read; the boolean is not wrapped.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BooleanSerializer.INSTANCE};
        }

        @Override
        public final TrialDto deserialize(Decoder decoder) {
            SerialDescriptor desc = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            int seen = 0;
            boolean active = false;
            String startedAt = null;
            String endsAt = null;
            // Loops until decodeElementIndex returns -1 and takes elements in the order the input
            // gives them. For example, input with only "active": true yields index 2 and then -1,
            // so seen ends as 4.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        startedAt = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, startedAt);
                        seen |= 1;
                        break;
                    case 1:
                        endsAt = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, endsAt);
                        seen |= 2;
                        break;
                    case 2:
                        active = input.decodeBooleanElement(desc, 2);
                        seen |= 4;
                        break;
                    default:
                        // An index outside 0 to 2 fails the whole decode instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the object is built, so no field values reach the
            // constructor until the decoder has finished the structure.
            input.endStructure(desc);
            return new TrialDto(startedAt, seen, endsAt, active);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, TrialDto value) {
            boolean active = value.active;
            String endsAt = value.endsAt;
            String startedAt = value.startedAt;
            SerialDescriptor desc = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // shouldEncodeElementDefault lets the encoder's settings force output. Otherwise a
            // null startedAt is left out, matching the null the constructor uses when the key is
            // missing.
            if (output.shouldEncodeElementDefault(desc, 0) || startedAt != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, startedAt);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || endsAt != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, endsAt);
            }
            // A false flag is left out unless defaults are requested. For example, with defaults
            // off, active=false plus two null timestamps encodes as an empty structure.
            if (output.shouldEncodeElementDefault(desc, 2) || active) {
                output.encodeBooleanElement(desc, 2, active);
            }
            output.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }
}
