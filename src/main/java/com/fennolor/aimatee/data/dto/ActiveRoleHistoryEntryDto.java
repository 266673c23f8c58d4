/*
 * Holds one role record: a required role string, a required set_at string and an optional
 * restored_from string, and converts it to and from kotlinx.serialization formats. The nested
 * $serializer singleton describes the three elements with their wire names and writes them in
 * index order. It reads them back in any order, recording in a bitmask which ones arrived. The
 * public constructor checks that mask before building the object, and Companion.serializer() hands
 * out the same singleton.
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


/**
 * One entry of the active-role history.
 */
@Serializable
public final class ActiveRoleHistoryEntryDto {
    /**
     * Gives callers the shared $serializer instance through serializer().
     */
    public static final Companion Companion = new Companion();
    public final String role;
    public final String setAt;
    public final String restoredFrom;

    /**
     * Deserialization constructor; the bits of {@code seen} mark the fields present in the input.
     */
    public ActiveRoleHistoryEntryDto(int seen, String role, String setAt, String restoredFrom) {
        // Mask 3 covers bits 1 and 2, which deserialize sets for role (index 0) and set_at (index
        // 1); input with only role gives seen == 1, fails this test and raises a missing-field
        // error naming set_at.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this statement is never reached; it
            // only ends the branch for Java so the final fields need no assignment here.
            throw null;
        }
        this.role = role;
        this.setAt = setAt;
        // Bit 4 marks restored_from; when the key is absent the field becomes null, so an absent
        // key and an explicit null yield equal objects.
        if ((seen & 4) == 0) {
            this.restoredFrom = null;
        } else {
            this.restoredFrom = restoredFrom;
        }
    }

    @Override
    public final String toString() {
        return "ActiveRoleHistoryEntryDto(role=" + this.role + ", setAt=" + this.setAt
                + ", restoredFrom=" + this.restoredFrom + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with multiplier 31; a null restoredFrom contributes 0, which
        // keeps the hash consistent with equals.
        return ((this.role.hashCode() * 31) + this.setAt.hashCode()) * 31
                + (this.restoredFrom == null ? 0 : this.restoredFrom.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActiveRoleHistoryEntryDto)) {
            return false;
        }
        ActiveRoleHistoryEntryDto dto = (ActiveRoleHistoryEntryDto) other;
        // Intrinsics.areEqual is null-aware, so two entries that both have a null restoredFrom
        // compare equal.
        return Intrinsics.areEqual(this.role, dto.role)
                && Intrinsics.areEqual(this.setAt, dto.setAt)
                && Intrinsics.areEqual(this.restoredFrom, dto.restoredFrom);
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return ActiveRoleHistoryEntryDto.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ActiveRoleHistoryEntryDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final void serialize(Encoder encoder, ActiveRoleHistoryEntryDto value) {
            SerialDescriptor serialDesc = getDescriptor();
            // Every element must be written between beginStructure and the matching endStructure
            // on the same descriptor.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeStringElement(serialDesc, 0, value.role);
            output.encodeStringElement(serialDesc, 1, value.setAt);
            // restored_from is written only when non-null or when the format asks for defaults, so
            // the key is normally left out for null; role and set_at are always written.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.restoredFrom != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.restoredFrom);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final ActiveRoleHistoryEntryDto deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder cmpositeDecoder = decoder.beginStructure(serialDesc);
            String role = null;
            String setAt = null;
            String restoredFrom = null;
            int flag = 1;
            int seen = 0;
            // Keys may arrive in any order; the loop keeps asking for the next element index until
            // the decoder returns -1, and each element read ORs its own bit into seen.
            while (flag != 0) {
                int index = cmpositeDecoder.decodeElementIndex(serialDesc);
                if (index == -1) {
                    flag = 0;
                } else if (index == 0) {
                    role = cmpositeDecoder.decodeStringElement(serialDesc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    setAt = cmpositeDecoder.decodeStringElement(serialDesc, 1);
                    seen |= 2;
                } else if (index != 2) {
                    // Any index outside 0..2 is not in this descriptor, so decoding stops with an
                    // exception.
                    throw new UnknownFieldException(index);
                } else {
                    // The value read so far is passed as the previous value; for a plain string
                    // serializer it is simply replaced.
                    restoredFrom = (String)
                            cmpositeDecoder.decodeNullableSerializableElement(
                                    serialDesc, 2, StringSerializer.INSTANCE, restoredFrom);
                    seen |= 4;
                }
            }
            cmpositeDecoder.endStructure(serialDesc);
            // Fields never seen are still null here; the constructor rejects a missing role or
            // set_at and leaves a missing restored_from as null.
            return new ActiveRoleHistoryEntryDto(seen, role, setAt, restoredFrom);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The descriptor carries the serial name and three elements; the order of addElement
            // calls fixes indices 0, 1 and 2, and the true flag marks only restored_from as
            // optional.
            PluginGeneratedSerialDescriptor extensionDescriptor =
                    new PluginGeneratedSerialDescriptor(
                            "com.fennolor.aimatee.data.dto.ActiveRoleHistoryEntryDto",
                            serializer,
                            3);
            extensionDescriptor.addElement("role", false);
            extensionDescriptor.addElement("set_at", false);
            extensionDescriptor.addElement("restored_from", true);
            descriptor = extensionDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The array order must match the descriptor indices; only restored_from is wrapped as
            // nullable.
            StringSerializer string = StringSerializer.INSTANCE;
            return new KSerializer[] {
                string, string, BuiltinSerializersKt.getNullable(string)
            };
        }
    }
}
