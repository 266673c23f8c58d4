/*
 * Carries a request to switch to a new role, plus a confirm flag, and converts it to and from
 * kotlinx.serialization formats under the wire names new_role and confirm. Code that builds a
 * request in Java uses the one-argument constructor, which always sets confirm to true. The nested
 * $serializer reads elements into locals and records each one in a bit mask. It passes that mask
 * to the three-argument constructor, which rejects input lacking new_role and fills in the default
 * for confirm. Companion.serializer() hands out the single serializer instance.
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
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class RoleSwitchRequest {
    /**
     * Static entry point, so callers obtain the serializer as
     * RoleSwitchRequest.Companion.serializer().
     */
    public static final Companion Companion = new Companion();

    public final String newRole;

    /**
     * True both from the one-argument constructor and when confirm is absent from decoded input.
     */
    public final boolean confirm;

    public RoleSwitchRequest(String newRole) {
        // getClass() throws NullPointerException for a null role, so this constructor never
        // produces a request with a null newRole.
        newRole.getClass();
        this.newRole = newRole;
        this.confirm = true;
    }

    // Used by the generated serializer; seenMask marks which fields were decoded.
    public RoleSwitchRequest(String newRole, int seenMask, boolean confirm) {
        // Bit 0 records new_role. For example, input {"confirm":false} gives seenMask 2, and 2 & 1
        // is 0, so decoding fails with a missing-field error.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            // Ends the branch so the fields are never assigned after a missing-field failure.
            throw null;
        }
        this.newRole = newRole;
        // Bit 1 clear means confirm was absent, so it takes the same true default as the public
        // constructor. For example, {"new_role":"editor"} yields seenMask 1 and confirm true.
        if ((seenMask & 2) == 0) {
            this.confirm = true;
        } else {
            this.confirm = confirm;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoleSwitchRequest)) {
            return false;
        }
        RoleSwitchRequest roleSwitchRequest = (RoleSwitchRequest) obj;
        return Intrinsics.areEqual(this.newRole, roleSwitchRequest.newRole) && this.confirm == roleSwitchRequest.confirm;
    }

    @Override
    public final int hashCode() {
        // Computed as role.hashCode() * 31 + Boolean.hashCode(confirm), where the flag contributes
        // 1231 for true and 1237 for false, so requests that are equal under equals share a hash.
        return (this.newRole.hashCode() * 31) + Boolean.hashCode(this.confirm);
    }

    @Override
    public final String toString() {
        return "RoleSwitchRequest(newRole=" + this.newRole + ", confirm=" + this.confirm + ")";
    }

    public static final class $serializer implements GeneratedSerializer<RoleSwitchRequest> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name and element names define the wire format. Element order fixes index
            // 0 as new_role (required) and index 1 as confirm (optional), and both deserialize and
            // serialize rely on those indices.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.RoleSwitchRequest", INSTANCE, 2);
            generatedDescriptor.addElement("new_role", false);
            generatedDescriptor.addElement("confirm", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order must match the descriptor's element indices: a string for new_role, then a
            // boolean for confirm.
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final RoleSwitchRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seenMask = 0;
            // Placeholders until the element is read; the seen mask, not these values, decides
            // whether defaults apply.
            boolean confirm = false;
            String newRole = null;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                // -1 signals that the structure has no more elements.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    newRole = compositeDecoder.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    confirm = compositeDecoder.decodeBooleanElement(descriptor, 1);
                    seenMask |= 2;
                } else {
                    // Any index beyond the two declared elements is rejected.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Passing the mask lets the constructor tell an explicit false apart from an absent
            // confirm.
            return new RoleSwitchRequest(newRole, seenMask, confirm);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, RoleSwitchRequest roleSwitchRequest) {
            encoder.getClass();
            roleSwitchRequest.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            String newRole = roleSwitchRequest.newRole;
            boolean confirm = roleSwitchRequest.confirm;
            compositeEncoder.encodeStringElement(descriptor, 0, newRole);
            // "confirm" defaults to true, so it is only written when false unless defaults are encoded.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || !confirm) {
                compositeEncoder.encodeBooleanElement(descriptor, 1, confirm);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer<RoleSwitchRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
