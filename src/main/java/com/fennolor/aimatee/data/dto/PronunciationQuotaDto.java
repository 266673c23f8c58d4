/*
 * Carries a pronunciation quota read from a payload with snake_case keys and converts it to a
 * PronunciationQuota. All seven elements are optional. For a missing used_seconds, cap_seconds,
 * resets_at, disabled, disabled_reason, enabled or unlimited, the mask-taking constructor
 * substitutes 0, 0, an empty string, false, null, true and false. serialize omits any field equal
 * to that same default unless the encoder asks for defaults. toPronunciationQuota works out a
 * QuotaStatus, first from the disabled_reason text and then from the enabled and disabled flags.
 */
package com.fennolor.aimatee.data.dto;

import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.PronunciationQuota;
import unnamed.QuotaStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class PronunciationQuotaDto {

    public static final Companion Companion = new Companion();
    public final boolean disabled;
    public final String disabledReason;
    public final boolean enabled;
    public final int capSeconds;

    public final String resetsAt;
    public final boolean unlimited;

    public final int usedSeconds;

    public static final class $serializer implements GeneratedSerializer<PronunciationQuotaDto> {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Indices 0 to 6 follow this order and line up with childSerializers, the decode
            // switch, the mask bits and the serialize checks. Every element is flagged optional,
            // so none triggers a missing-field error.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PronunciationQuotaDto", INSTANCE, 7);
            generatedDescriptor.addElement("used_seconds", true);
            generatedDescriptor.addElement("cap_seconds", true);
            generatedDescriptor.addElement("resets_at", true);
            generatedDescriptor.addElement("disabled", true);
            generatedDescriptor.addElement("disabled_reason", true);
            generatedDescriptor.addElement("enabled", true);
            generatedDescriptor.addElement("unlimited", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // disabled_reason at index 4 is the only nullable element, so its serializer is
            // wrapped with getNullable. The other elements use plain int, string and boolean
            // serializers.
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, stringSerializer, booleanSerializer, BuiltinSerializersKt.getNullable(stringSerializer), booleanSerializer, booleanSerializer};
        }

        @Override
        public final PronunciationQuotaDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int seenMask = 0;
            int usedSeconds = 0;
            int capSeconds = 0;
            String resetsAt = null;
            boolean enabled = false;
            String disabledReason = null;
            boolean unlimited = false;
            boolean disabled = false;
            // Reads until decodeElementIndex returns -1. Each branch stores its value and sets its
            // own bit, 1 shifted left by the index, so a repeated key overwrites the earlier
            // value.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        usedSeconds = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        capSeconds = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2:
                        resetsAt = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seenMask |= 4;
                        continue;
                    case 3:
                        disabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 3);
                        seenMask |= 8;
                        continue;
                    case 4:
                        // A null in the input is accepted and stored as null, and bit 16 is still
                        // set.
                        disabledReason = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, disabledReason);
                        seenMask |= 16;
                        continue;
                    case 5:
                        enabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 5);
                        seenMask |= 32;
                        continue;
                    case 6:
                        unlimited = compositeDecoder.decodeBooleanElement(serialDescriptor, 6);
                        seenMask |= 64;
                        continue;
                    default:
                        // An index outside 0 to 6 stops decoding with an exception.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Passes the arguments in descriptor order together with the mask, so the constructor
            // can replace unread fields with their defaults.
            return new PronunciationQuotaDto(seenMask, usedSeconds, capSeconds, resetsAt, disabled, disabledReason, enabled, unlimited);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PronunciationQuotaDto pronunciationQuotaDto) {
            encoder.getClass();
            pronunciationQuotaDto.getClass();
            boolean unlimited = pronunciationQuotaDto.unlimited;
            boolean enabled = pronunciationQuotaDto.enabled;
            String disabledReason = pronunciationQuotaDto.disabledReason;
            boolean disabled = pronunciationQuotaDto.disabled;
            String resetsAt = pronunciationQuotaDto.resetsAt;
            int capSeconds = pronunciationQuotaDto.capSeconds;
            int usedSeconds = pronunciationQuotaDto.usedSeconds;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // D tells whether default values are written as well; m writes an int element (index, value, descriptor)
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || usedSeconds != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 0, usedSeconds);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || capSeconds != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 1, capSeconds);
            }
            // resetsAt defaults to the empty string, so "" is omitted and any other text is
            // written.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(resetsAt, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 2, resetsAt);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || disabled) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 3, disabled);
            }
            // disabledReason defaults to null, so only a non-null reason is written unless
            // defaults are requested.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || disabledReason != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, disabledReason);
            }
            // enabled defaults to true, so the test is inverted: when defaults are skipped, only a
            // false value is written.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !enabled) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 5, enabled);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || unlimited) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 6, unlimited);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        private $serializer() {
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return PronunciationQuotaDto.$serializer.INSTANCE;
        }
    }

    // Deserialization constructor: bit n of seenMask marks the n-th serial element as read.
    public PronunciationQuotaDto(int seenMask, int usedSeconds, int capSeconds, String resetsAt, boolean disabled, String disabledReason, boolean enabled, boolean unlimited) {
        // Each unset bit falls back to the default assigned in its branch. An empty object
        // therefore decodes to 0, 0, "", false, null, true and false.
        if ((seenMask & 1) == 0) {
            this.usedSeconds = 0;
        } else {
            this.usedSeconds = usedSeconds;
        }
        if ((seenMask & 2) == 0) {
            this.capSeconds = 0;
        } else {
            this.capSeconds = capSeconds;
        }
        if ((seenMask & 4) == 0) {
            this.resetsAt = "";
        } else {
            this.resetsAt = resetsAt;
        }
        if ((seenMask & 8) == 0) {
            this.disabled = false;
        } else {
            this.disabled = disabled;
        }
        if ((seenMask & 16) == 0) {
            this.disabledReason = null;
        } else {
            this.disabledReason = disabledReason;
        }
        if ((seenMask & 32) == 0) {
            // enabled is the only field whose default is true, which matches the inverted check in
            // serialize.
            this.enabled = true;
        } else {
            this.enabled = enabled;
        }
        if ((seenMask & 64) == 0) {
            this.unlimited = false;
        } else {
            this.unlimited = unlimited;
        }
    }

    /**
     * Works out the status in a fixed order. Recognised reason text is checked first and wins over
     * the flags. When the reason is null or unrecognised, the flags decide.
     */
    public final PronunciationQuota toPronunciationQuota() {
        String status;
        String reason = this.disabledReason;
        if (reason != null) {
            // Lower-cases with Locale.ROOT so the match ignores case and does not depend on the
            // device locale. For example, "Quota_Exhausted" becomes "quota_exhausted".
            status = reason.toLowerCase(Locale.ROOT);
            // getClass() only asserts that the lower-cased string is non-null.
            status.getClass();
        } else {
            status = null;
        }
        QuotaStatus active = QuotaStatus.ACTIVE;
        QuotaStatus userDisabled = QuotaStatus.USER_DISABLED;
        // QUOTA_EXHAUSTED is the starting value. It is kept when the reason says so, or when the
        // flags show enabled true and disabled true.
        QuotaStatus quotaStatus = QuotaStatus.QUOTA_EXHAUSTED;
        // Reason text overrides the flags. For example, a reason of "USER_DISABLED" gives
        // USER_DISABLED even when enabled is true, and "active" gives ACTIVE even when disabled is
        // true.
        if (Intrinsics.areEqual(status, "active")) {
            quotaStatus = active;
        } else if (Intrinsics.areEqual(status, "quota_exhausted")) {
            // stays QUOTA_EXHAUSTED
        } else if (Intrinsics.areEqual(status, "user_disabled")) {
            quotaStatus = userDisabled;
        } else if (!this.enabled) {
            // no known reason: fall back to the enabled and disabled flags
            quotaStatus = userDisabled;
        } else if (!this.disabled) {
            // Reached only with enabled true. disabled false gives ACTIVE; disabled true skips
            // this branch, so the status stays QUOTA_EXHAUSTED.
            quotaStatus = active;
        }
        // Passes the resolved status on together with the raw flags and counters. The
        // disabledReason text itself is not passed on.
        return new PronunciationQuota(this.usedSeconds, this.capSeconds, this.resetsAt, this.disabled, quotaStatus, this.enabled, this.unlimited);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PronunciationQuotaDto)) {
            return false;
        }
        PronunciationQuotaDto pronunciationQuotaDto = (PronunciationQuotaDto) other;
        // Compares all seven fields. Intrinsics.areEqual handles the strings, including a null
        // disabledReason.
        return this.usedSeconds == pronunciationQuotaDto.usedSeconds && this.capSeconds == pronunciationQuotaDto.capSeconds && Intrinsics.areEqual(this.resetsAt, pronunciationQuotaDto.resetsAt) && this.disabled == pronunciationQuotaDto.disabled && Intrinsics.areEqual(this.disabledReason, pronunciationQuotaDto.disabledReason) && this.enabled == pronunciationQuotaDto.enabled && this.unlimited == pronunciationQuotaDto.unlimited;
    }

    @Override
    public final int hashCode() {
        // Folds the same seven fields that equals compares, with a multiplier of 31.
        // Objects.hashCode gives 0 for a null string, so a null disabledReason does not throw
        // here.
        int result = Integer.hashCode(this.usedSeconds);
        result = result * 31 + Integer.hashCode(this.capSeconds);
        result = result * 31 + Objects.hashCode(this.resetsAt);
        result = result * 31 + Boolean.hashCode(this.disabled);
        result = result * 31 + Objects.hashCode(this.disabledReason);
        result = result * 31 + Boolean.hashCode(this.enabled);
        result = result * 31 + Boolean.hashCode(this.unlimited);
        return result;
    }

    @Override
    public final String toString() {
        // Lists every field by its Java name rather than its serial key.
        return "PronunciationQuotaDto(usedSeconds=" + this.usedSeconds + ", capSeconds=" + this.capSeconds + ", resetsAt=" + this.resetsAt + ", disabled=" + this.disabled + ", disabledReason=" + this.disabledReason + ", enabled=" + this.enabled + ", unlimited=" + this.unlimited + ")";
    }
}
