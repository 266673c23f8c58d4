/*
 * Holds the result of a role switch, a nullable previous role, a current role and a restored flag,
 * and converts it to and from kotlinx.serialization formats as previous_role, current_role and
 * restored. The only constructor takes the decoded values plus a bit mask from the nested
 * $serializer. That serializer sets bit 1 for previous_role, 2 for current_role and 4 for restored
 * as each one is read. The constructor requires current_role and falls back to null and false for
 * the other two. Serialization mirrors this by omitting those two fields while they hold their
 * defaults, unless the encoder asks for defaults.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class RoleSwitchResultDto {
    public static final Companion Companion = new Companion();

    /**
     * Null both when previous_role is absent from the input and when it is present with a null
     * value.
     */
    public final String previousRole;

    public final String currentRole;

    public final boolean restored;

    // Used by the generated serializer; seenMask marks which fields were decoded.
    public RoleSwitchResultDto(String previousRole, int seenMask, String currentRole, boolean restored) {
        // current_role is bit 2. For example, {"previous_role":"viewer"} gives seenMask 1, and 1 &
        // 2 is 0, so decoding stops with a missing-field error.
        if (2 != (seenMask & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 2, $serializer.INSTANCE.getDescriptor());
            // Ends the branch so no field is assigned after that failure.
            throw null;
        }
        // An absent previous_role becomes null, matching the nullable serializer used for that
        // element.
        if ((seenMask & 1) == 0) {
            this.previousRole = null;
        } else {
            this.previousRole = previousRole;
        }
        this.currentRole = currentRole;
        // Bit 4 clear means restored was absent, so it defaults to false. For example,
        // {"current_role":"editor","restored":true} gives seenMask 6 and keeps true.
        if ((seenMask & 4) == 0) {
            this.restored = false;
        } else {
            this.restored = restored;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoleSwitchResultDto)) {
            return false;
        }
        RoleSwitchResultDto roleSwitchResultDto = (RoleSwitchResultDto) obj;
        // Intrinsics.areEqual treats two null previous roles as equal, so results without a
        // previous role still compare by value.
        return Intrinsics.areEqual(this.previousRole, roleSwitchResultDto.previousRole) && Intrinsics.areEqual(this.currentRole, roleSwitchResultDto.currentRole) && this.restored == roleSwitchResultDto.restored;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode maps a null previousRole to 0. So a result with no previous role,
        // current role r and restored false hashes to (0 * 31 + r.hashCode()) * 31 + 1237.
        int result = Objects.hashCode(this.previousRole);
        result = result * 31 + Objects.hashCode(this.currentRole);
        result = result * 31 + Boolean.hashCode(this.restored);
        return result;
    }

    @Override
    public final String toString() {
        return "RoleSwitchResultDto(previousRole=" + this.previousRole + ", currentRole=" + this.currentRole + ", restored=" + this.restored + ")";
    }

    public static final class $serializer implements GeneratedSerializer<RoleSwitchResultDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order sets index 0 to previous_role (optional), 1 to current_role (required)
            // and 2 to restored (optional). The mask bits in deserialize are 1 shifted left by
            // these indices.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.RoleSwitchResultDto", INSTANCE, 3);
            generatedDescriptor.addElement("previous_role", true);
            generatedDescriptor.addElement("current_role", false);
            generatedDescriptor.addElement("restored", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The first slot is wrapped as nullable because previous_role may be null; slot order
            // follows the descriptor indices.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BooleanSerializer.INSTANCE};
        }

        @Override
        public final RoleSwitchResultDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seenMask = 0;
            boolean restored = false;
            String previousRole = null;
            String currentRole = null;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // Read through the nullable string serializer, so an explicit null value
                    // decodes to null.
                    previousRole = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, previousRole);
                    seenMask |= 1;
                } else if (index == 1) {
                    currentRole = compositeDecoder.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    restored = compositeDecoder.decodeBooleanElement(descriptor, 2);
                    seenMask |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            // The mask lets the constructor tell absent fields apart from fields explicitly given
            // their default values.
            return new RoleSwitchResultDto(previousRole, seenMask, currentRole, restored);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, RoleSwitchResultDto roleSwitchResultDto) {
            encoder.getClass();
            roleSwitchResultDto.getClass();
            String previousRole = roleSwitchResultDto.previousRole;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // previous_role is written only when it is non-null or the encoder includes defaults,
            // so a null previous role is normally left out of the output.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || previousRole != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, previousRole);
            }
            String currentRole = roleSwitchResultDto.currentRole;
            boolean restored = roleSwitchResultDto.restored;
            compositeEncoder.encodeStringElement(descriptor, 1, currentRole);
            // restored is written only when true or when defaults are requested, mirroring its
            // false default on decode.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || restored) {
                compositeEncoder.encodeBooleanElement(descriptor, 2, restored);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer<RoleSwitchResultDto> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
