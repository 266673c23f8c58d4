/*
 * Holds an error body sent when a feature is limited by quota or plan, converts it to and from
 * serialized form, and turns it into a QuotaInfo for the rest of the app. Only error is required;
 * the other six elements are nullable strings or a Boolean that default to null, and serialize
 * omits them while they are null unless the format asks for defaults. isQuotaBlocked classifies
 * the error code against quotaErrorCodes plus plan_required. toQuotaInfo resolves a LevelKind from
 * topup_kind or, failing that, from feature, then parses reset_at and refill into a timestamp and
 * a ResetPeriod. The plan_required code also forces the period to NEVER and counts toward topup
 * availability once a kind is resolved.
 */
package com.fennolor.aimatee.data.dto;

import java.util.Locale;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.AppHelpers;
import unnamed.EnumLookup;
import unnamed.LevelKind;
import unnamed.QuotaInfo;
import unnamed.ResetPeriod;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class QuotaErrorDto {
    public static final Companion Companion = new Companion();
    /**
     * Error codes that mark a usage cap. plan_required is checked separately because toQuotaInfo
     * treats it differently from these codes.
     */
    public static final Set quotaErrorCodes = SetsKt.setOf(new String[]{"quota_exceeded", "voice_cap_reached",
            "shadowing_cap_reached", "warmup_cap_reached"});
    public final String error;
    public final String message;
    public final String resetAt;
    public final String refill;
    public final Boolean canBuyTopup;
    public final String topupKind;
    public final String feature;

    // "seen" is the bit mask of the properties present in the decoded input
    public QuotaErrorDto(int seen, String error, String message, String resetAt, String refill, Boolean canBuyTopup,
            String topupKind, String feature) {
        // Only bit 1 (error) is mandatory. An absent optional element becomes null, and an
        // explicit null decodes to null too, so the two cases can no longer be told apart
        // afterward.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.error = error;
        if ((seen & 2) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((seen & 4) == 0) {
            this.resetAt = null;
        } else {
            this.resetAt = resetAt;
        }
        if ((seen & 8) == 0) {
            this.refill = null;
        } else {
            this.refill = refill;
        }
        if ((seen & 0x10) == 0) {
            this.canBuyTopup = null;
        } else {
            this.canBuyTopup = canBuyTopup;
        }
        if ((seen & 0x20) == 0) {
            this.topupKind = null;
        } else {
            this.topupKind = topupKind;
        }
        if ((seen & 0x40) == 0) {
            this.feature = null;
            return;
        }
        this.feature = feature;
    }

    /**
     * True for any code in quotaErrorCodes and for plan_required. Matching is exact and
     * case-sensitive, so "QUOTA_EXCEEDED" returns false.
     */
    public final boolean isQuotaBlocked() {
        Set codes = QuotaErrorDto.quotaErrorCodes;
        String error = this.error;
        return codes.contains(error) || Intrinsics.areEqual(error, "plan_required");
    }

    /**
     * fallbackMessage supplies the text only when the body carried no message.
     */
    public final QuotaInfo toQuotaInfo(String fallbackMessage) {
        // topupKind is tried first through EnumLookup.findByName, and the feature name is
        // consulted only when that gives null.
        LevelKind kind = EnumLookup.findByName(topupKind);
        ResetPeriod parsedPeriod = null;
        if (kind == null) {
            // fall back to the feature name when the topup kind is unknown
            String feature = this.feature;
            String featureKey;
            if (feature != null) {
                featureKey = feature.toLowerCase(Locale.ROOT);
            } else {
                featureKey = null;
            }
            if (featureKey != null) {
                // The string's hash is compared against three constants first, and equals against
                // the literal then confirms the match. So only "meeting", "call" and "shadowing"
                // map to a kind (MEETING_SLOTS, CALL_SECONDS and SHADOW), and any other feature,
                // including one whose hash merely collides, leaves kind null.
                int hashCode = featureKey.hashCode();
                if (hashCode != -1972565310) {
                    if (hashCode != 3045982) {
                        if (hashCode == 942033467 && featureKey.equals("meeting")) {
                            kind = LevelKind.MEETING_SLOTS;
                        } else {
                            kind = null;
                        }
                    } else if (featureKey.equals("call")) {
                        kind = LevelKind.CALL_SECONDS;
                    } else {
                        kind = null;
                    }
                } else if (featureKey.equals("shadowing")) {
                    kind = LevelKind.SHADOW;
                } else {
                    kind = null;
                }
            } else {
                kind = null;
            }
        }
        // A resolved kind whose active flag is false is dropped, which later also makes
        // topupAvailable false.
        if (kind == null || !kind.active) {
            kind = null;
        }
        String message = this.message;
        // The server's message takes priority. fallbackMessage is used only when message is null,
        // not when it is empty.
        String resolvedMessage = message == null ? fallbackMessage : message;
        String resetAt = this.resetAt;
        Long resetAtMillis;
        if (resetAt != null) {
            // A blank or whitespace-only reset_at is treated as absent, so the parser only
            // receives non-blank text. For example, "  " gives a null resetAtMillis.
            if (StringsKt.isBlank(resetAt)) {
                resetAt = null;
            }
            if (resetAt != null) {
                resetAtMillis = AppHelpers.parseDateToEpochMillis(resetAt);
            } else {
                resetAtMillis = null;
            }
        } else {
            resetAtMillis = null;
        }
        String error = this.error;
        boolean planRequired = Intrinsics.areEqual(error, "plan_required");
        ResetPeriod period = ResetPeriod.NEVER;
        // For plan_required the period stays NEVER whatever refill says. Otherwise refill is
        // uppercased and matched: WEEKLY, DAILY, NEVER and MONTHLY map to their periods, while any
        // other text or a null refill leaves the period null. For example, "daily" gives DAILY but
        // "yearly" gives null.
        if (!planRequired) {
            String refill = this.refill;
            String refillKey;
            if (refill != null) {
                // Locale.ROOT keeps uppercasing independent of the device locale, for the same
                // reason as the feature lowercasing above.
                refillKey = refill.toUpperCase(Locale.ROOT);
            } else {
                refillKey = null;
            }
            if (refillKey != null) {
                switch (refillKey) {
                    case "WEEKLY":
                        parsedPeriod = ResetPeriod.WEEKLY;
                        break;
                    case "DAILY":
                        parsedPeriod = ResetPeriod.DAILY;
                        break;
                    case "NEVER":
                        // period still holds ResetPeriod.NEVER at this point, so "NEVER" maps to
                        // it.
                        parsedPeriod = period;
                        break;
                    case "MONTHLY":
                        parsedPeriod = ResetPeriod.MONTHLY;
                        break;
                    default:
                        break;
                }
            }
            period = parsedPeriod;
        }
        // A topup is offered only when a kind survived the checks above and either the server
        // allows buying one or the error is plan_required. Example: canBuyTopup null with
        // quota_exceeded gives false, while plan_required with an active kind gives true.
        boolean topupAvailable = kind != null
                && (Intrinsics.areEqual(canBuyTopup, Boolean.TRUE) || Intrinsics.areEqual(error, "plan_required"));
        // Reported separately so that QuotaInfo can tell a plan gate from a spent quota.
        boolean isPlanRequired = Intrinsics.areEqual(error, "plan_required");
        return new QuotaInfo(resolvedMessage, resetAtMillis, period, topupAvailable, kind, isPlanRequired);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuotaErrorDto)) {
            return false;
        }
        QuotaErrorDto dto = (QuotaErrorDto) o;
        if (!Intrinsics.areEqual(error, dto.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, dto.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(resetAt, dto.resetAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(refill, dto.refill)) {
            return false;
        }
        if (!Intrinsics.areEqual(canBuyTopup, dto.canBuyTopup)) {
            return false;
        }
        if (!Intrinsics.areEqual(topupKind, dto.topupKind)) {
            return false;
        }
        if (!Intrinsics.areEqual(feature, dto.feature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // error is required at decode time, so it is dereferenced directly, and the other fields
        // add 0 when null. The fields are folded in declaration order with multiplier 31,
        // consistent with the fields equals compares.
        int errorHash = error.hashCode() * 31;
        String message = this.message;
        int withMessage = (errorHash + (message == null ? 0 : message.hashCode())) * 31;
        String resetAt = this.resetAt;
        int withResetAt = (withMessage + (resetAt == null ? 0 : resetAt.hashCode())) * 31;
        String refill = this.refill;
        int withRefill = (withResetAt + (refill == null ? 0 : refill.hashCode())) * 31;
        Boolean canBuyTopup = this.canBuyTopup;
        int withCanBuyTopup = (withRefill + (canBuyTopup == null ? 0 : canBuyTopup.hashCode())) * 31;
        String topupKind = this.topupKind;
        int withTopupKind = (withCanBuyTopup + (topupKind == null ? 0 : topupKind.hashCode())) * 31;
        String feature = this.feature;
        return withTopupKind + (feature != null ? feature.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "QuotaErrorDto(error=" + this.error + ", message=" + this.message + ", resetAt=" + this.resetAt + ", refill=" + this.refill + ", canBuyTopup=" + this.canBuyTopup + ", topupKind=" + this.topupKind + ", feature=" + this.feature + ")";
    }

    public static final class $serializer implements GeneratedSerializer<QuotaErrorDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // This element order fixes the indices 0..6 used by decodeElementIndex, the mask bits
            // and the serialize calls. The names are the wire keys (reset_at, can_buy_topup,
            // topup_kind), and only error is non-optional.
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.QuotaErrorDto", INSTANCE, 7);
            descriptorBuilder.addElement("error", false);
            descriptorBuilder.addElement("message", true);
            descriptorBuilder.addElement("reset_at", true);
            descriptorBuilder.addElement("refill", true);
            descriptorBuilder.addElement("can_buy_topup", true);
            descriptorBuilder.addElement("topup_kind", true);
            descriptorBuilder.addElement("feature", true);
            descriptor = descriptorBuilder;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Every slot except error is wrapped as nullable, so an explicit null in the input
            // decodes to null instead of failing.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final QuotaErrorDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int reading = 1;
            int seen = 0;
            String error = null;
            String message = null;
            String resetAt = null;
            String refill = null;
            Boolean canBuyTopup = null;
            String topupKind = null;
            String feature = null;
            // Reads elements in any order until -1, setting 1 shifted by the index for each one,
            // and an index outside 0..6 raises UnknownFieldException. Example: input carrying only
            // error and feature gives seen = 0x41.
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        error = composite.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        // The current local is passed as the element's previous value, so a
                        // repeated key is decoded with the first result at hand.
                        message = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, message);
                        seen |= 2;
                        continue;
                    case 2:
                        resetAt = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, resetAt);
                        seen |= 4;
                        continue;
                    case 3:
                        refill = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, refill);
                        seen |= 8;
                        continue;
                    case 4:
                        canBuyTopup = (Boolean) composite.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, canBuyTopup);
                        seen |= 0x10;
                        continue;
                    case 5:
                        topupKind = (String) composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, topupKind);
                        seen |= 0x20;
                        continue;
                    case 6:
                        feature = (String) composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, feature);
                        seen |= 0x40;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the structure opened above and must follow the last element read.
            composite.endStructure(descriptor);
            // The constructor checks bit 1 and raises the missing-field error if error was absent;
            // every other clear bit becomes null.
            return new QuotaErrorDto(seen, error, message, resetAt, refill, canBuyTopup, topupKind, feature);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, QuotaErrorDto dto) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            String error = dto.error;
            String feature = dto.feature;
            String topupKind = dto.topupKind;
            Boolean canBuyTopup = dto.canBuyTopup;
            String refill = dto.refill;
            String resetAt = dto.resetAt;
            String message = dto.message;
            // error is written unconditionally. Each optional element is written when defaults are
            // requested or when it is non-null, so an object read from input lacking those keys,
            // or holding explicit nulls, is written back without them.
            composite.encodeStringElement(descriptor, 0, error);
            if (composite.shouldEncodeElementDefault(descriptor, 1) || message != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, message);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 2) || resetAt != null) {
                composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, resetAt);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 3) || refill != null) {
                composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, refill);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 4) || canBuyTopup != null) {
                composite.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, canBuyTopup);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 5) || topupKind != null) {
                composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, topupKind);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 6) || feature != null) {
                composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, feature);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * The entry point for callers that need this type's serializer, for example to decode an
         * error body.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
