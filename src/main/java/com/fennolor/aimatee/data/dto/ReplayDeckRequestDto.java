/*
 * Carries a request made of a nullable integer tz, a nullable replayKey that is written under the
 * key replay_key, and a restart flag, and converts it with kotlinx.serialization. Callers build it
 * directly with the three-argument constructor. Decoding goes through $serializer, which tracks
 * the keys it has seen in a bit mask and hands that mask to the second constructor to fill in the
 * defaults (null, null, false). Encoding leaves out any value equal to its default unless the
 * encoder asks for defaults.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class ReplayDeckRequestDto {
    public static final Companion Companion = new Companion();

    /**
     * tz and replayKey default to null and restart defaults to false whenever their keys are
     * absent.
     */
    public final Integer tz;
    public final String replayKey;
    public final boolean restart;

    /**
     * Sets all three values exactly as given and applies no defaults.
     */
    public ReplayDeckRequestDto(Integer tz, String replayKey, boolean restart) {
        this.tz = tz;
        this.replayKey = replayKey;
        this.restart = restart;
    }

    /**
     * Used by deserialize, where bit 0 covers tz, bit 1 covers replayKey and bit 2 covers restart,
     * and a cleared bit replaces the argument with the default; for example, seen0 = 4 gives tz
     * null, replayKey null and restart as passed.
     */
    public ReplayDeckRequestDto(int seen0, Integer tz, String replayKey, boolean restart) {
        if ((seen0 & 0x1) == 0) {
            this.tz = null;
        } else {
            this.tz = tz;
        }
        if ((seen0 & 0x2) == 0) {
            this.replayKey = null;
        } else {
            this.replayKey = replayKey;
        }
        if ((seen0 & 0x4) == 0) {
            this.restart = false;
        } else {
            this.restart = restart;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReplayDeckRequestDto)) return false;
        ReplayDeckRequestDto that = (ReplayDeckRequestDto) other;
        if (!Intrinsics.areEqual(this.tz, that.tz)) return false;
        if (!Intrinsics.areEqual(this.replayKey, that.replayKey)) return false;
        if (this.restart != that.restart) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For example, tz null and replayKey null leave result at 0, then restart true adds
        // Boolean.hashCode(true) = 1231 for a total of 1231, whereas restart false would give
        // 1237.
        int result = (this.tz != null ? this.tz.hashCode() : 0);
        result = 31 * result + (this.replayKey != null ? this.replayKey.hashCode() : 0);
        result = 31 * result + Boolean.hashCode(this.restart);
        return result;
    }

    @Override
    public String toString() {
        return "ReplayDeckRequestDto(tz=" + this.tz + ", replayKey=" + this.replayKey + ", restart=" + this.restart + ")";
    }

    public static final class $serializer implements GeneratedSerializer<ReplayDeckRequestDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ReplayDeckRequestDto", INSTANCE, 3);
            generated.addElement("tz", true);
            // The key on the wire is replay_key, so input that spells it replayKey does not match
            // this element.
            generated.addElement("replay_key", true);
            generated.addElement("restart", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public ReplayDeckRequestDto deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            Integer tz = null;
            String replayKey = null;
            boolean reading = true;
            // restart starts at false, the same default the constructor applies when the key is
            // absent.
            boolean restart = false;
            int seenMask = 0;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        tz = (Integer) composite.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, tz);
                        seenMask |= 1;
                        break;
                    }
                    case 1: {
                        replayKey = (String) composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, replayKey);
                        seenMask |= 2;
                        break;
                    }
                    case 2: {
                        // decodeBooleanElement returns a primitive, so unlike tz and replayKey no
                        // previous value is passed in.
                        restart = composite.decodeBooleanElement(desc, 2);
                        seenMask |= 4;
                        break;
                    }
                    default: {
                        // Any index other than -1 through 2 stops decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(desc);
            return new ReplayDeckRequestDto(seenMask, tz, replayKey, restart);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ReplayDeckRequestDto value) {
            boolean restart = value.restart;
            String replayKey = value.replayKey;
            Integer tz = value.tz;
            SerialDescriptor desc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            // tz and replayKey are skipped when null and restart is skipped when false, unless
            // shouldEncodeElementDefault asks for defaults; without defaults, a request built as
            // (null, null, false) writes an empty object.
            if (composite.shouldEncodeElementDefault(desc, 0) || tz != null) {
                composite.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, tz);
            }
            if (composite.shouldEncodeElementDefault(desc, 1) || replayKey != null) {
                composite.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, replayKey);
            }
            if (composite.shouldEncodeElementDefault(desc, 2) || restart) {
                composite.encodeBooleanElement(desc, 2, restart);
            }
            composite.endStructure(desc);
        }

        @Override
        public KSerializer[] childSerializers() {
            // tz and replayKey get nullable wrappers, while restart uses the plain boolean
            // serializer because a primitive boolean cannot be null.
            return new KSerializer[] { BuiltinSerializersKt.getNullable((KSerializer)IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), (KSerializer)BooleanSerializer.INSTANCE };
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return ReplayDeckRequestDto.$serializer.INSTANCE;
        }
    }
}
