/*
 * A plain data holder for six profile strings (role, company context, English level, native
 * language, goal, struggle), with value equality and a nested kotlinx.serialization serializer
 * that maps it to and from a structured format. Encoding writes all six strings in a fixed element
 * order; decoding accepts elements in any order, records each one in a bitmask, and hands that
 * mask to a dedicated constructor that throws if any element never arrived. Three elements use
 * snake_case wire names that differ from the Java field names. The Companion exposes the
 * serializer singleton as the usual entry point.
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
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class ProfileUpsertRequest {
    public static final Companion Companion = new Companion();
    public final String role;
    public final String companyContext;
    public final String englishLevel;
    public final String nativeLanguage;
    public final String goal;
    public final String struggle;

    /** Used by the generated serializer; all six fields must have been read. */
    public ProfileUpsertRequest(int seen, String role, String companyContext, String englishLevel, String nativeLanguage, String goal, String struggle) {
        // 63 (0x3f) is one bit per field in element order, so any missing element leaves a zero
        // bit: for example, input without "struggle" gives seen = 31, which is not 63, so decoding
        // fails with a missing-field error naming the absent element.
        if (63 != (seen & 0x3f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
            // Never reached, since the call above always throws; it only ends this branch so the
            // fields below stay definitely assigned.
            throw null;
        }
        this.role = role;
        this.companyContext = companyContext;
        this.englishLevel = englishLevel;
        this.nativeLanguage = nativeLanguage;
        this.goal = goal;
        this.struggle = struggle;
    }

    public ProfileUpsertRequest(String role, String companyContext, String englishLevel, String nativeLanguage, String goal, String struggle) {
        // Each getClass() call throws NullPointerException on a null argument, so a null is
        // rejected before any field is set.
        role.getClass();
        companyContext.getClass();
        englishLevel.getClass();
        nativeLanguage.getClass();
        goal.getClass();
        struggle.getClass();
        this.role = role;
        this.companyContext = companyContext;
        this.englishLevel = englishLevel;
        this.nativeLanguage = nativeLanguage;
        this.goal = goal;
        this.struggle = struggle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProfileUpsertRequest)) {
            return false;
        }
        ProfileUpsertRequest request = (ProfileUpsertRequest) o;
        // Intrinsics.areEqual is a null-safe equals, so two null fields compare equal.
        if (!Intrinsics.areEqual(role, request.role)) {
            return false;
        }
        if (!Intrinsics.areEqual(companyContext, request.companyContext)) {
            return false;
        }
        if (!Intrinsics.areEqual(englishLevel, request.englishLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(nativeLanguage, request.nativeLanguage)) {
            return false;
        }
        if (!Intrinsics.areEqual(goal, request.goal)) {
            return false;
        }
        if (!Intrinsics.areEqual(struggle, request.struggle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined in the same order equals checks them, with the 31 multiplier, and
        // Objects.hashCode treats null as 0.
        int result = Objects.hashCode(this.role);
        result = result * 31 + Objects.hashCode(this.companyContext);
        result = result * 31 + Objects.hashCode(this.englishLevel);
        result = result * 31 + Objects.hashCode(this.nativeLanguage);
        result = result * 31 + Objects.hashCode(this.goal);
        result = result * 31 + Objects.hashCode(this.struggle);
        return result;
    }

    @Override
    public final String toString() {
        return "ProfileUpsertRequest(role=" + this.role + ", companyContext=" + this.companyContext + ", englishLevel=" + this.englishLevel + ", nativeLanguage=" + this.nativeLanguage + ", goal=" + this.goal + ", struggle=" + this.struggle + ")";
    }

    /**
     * A stateless singleton; the descriptor built once in the static block below is shared by
     * every encode and decode.
     */
    public static final class $serializer implements GeneratedSerializer<ProfileUpsertRequest> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The count of 6 must match the elements added below, and element indexes 0 to 5 must
            // line up with the child serializers, the decode switch and the seen bits.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ProfileUpsertRequest", INSTANCE, 6);
            // The false flag marks each element as not optional, which is why the seen-constructor
            // demands every bit.
            generatedDescriptor.addElement("role", false);
            // Wire names use snake_case, so input must say company_context, english_level and
            // native_language, not the Java field names.
            generatedDescriptor.addElement("company_context", false);
            generatedDescriptor.addElement("english_level", false);
            generatedDescriptor.addElement("native_language", false);
            generatedDescriptor.addElement("goal", false);
            generatedDescriptor.addElement("struggle", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // One String serializer per element index, in descriptor order.
            KSerializer[] serializers = new KSerializer[6];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            serializers[5] = stringSerializer;
            return serializers;
        }

        @Override
        public final ProfileUpsertRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder structureDecoder = decoder.beginStructure(descriptor);
            // reading keeps the loop going until the decoder reports the end of the structure;
            // seen gathers one bit per element decoded.
            int reading = 1;
            int seen = 0;
            String role = null;
            String companyContext = null;
            String englishLevel = null;
            String nativeLanguage = null;
            String goal = null;
            String struggle = null;
            while (reading != 0) {
                // Returns the next element's index in whatever order the input holds it, or -1
                // once the structure is exhausted.
                int index = structureDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        role = structureDecoder.decodeStringElement(descriptor, 0);
                        // Each case sets bit 1 << index, so a repeated element simply overwrites
                        // the earlier value without changing the mask.
                        seen |= 1;
                        continue;
                    case 1:
                        companyContext = structureDecoder.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        englishLevel = structureDecoder.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        nativeLanguage = structureDecoder.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        goal = structureDecoder.decodeStringElement(descriptor, 4);
                        seen |= 0x10;
                        continue;
                    case 5:
                        struggle = structureDecoder.decodeStringElement(descriptor, 5);
                        seen |= 0x20;
                        continue;
                    default:
                        // Any index outside 0 to 5 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure must be closed before the object is built, so a format can check the
            // input is fully consumed.
            structureDecoder.endStructure(descriptor);
            // Validation is left to the constructor: input lacking only "goal" reaches here with
            // seen = 0x2F (47) and throws there.
            return new ProfileUpsertRequest(seen, role, companyContext, englishLevel, nativeLanguage, goal, struggle);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, ProfileUpsertRequest value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder structureEncoder = encoder.beginStructure(descriptor);
            // All six elements are always written, in index order; none are skipped or defaulted.
            structureEncoder.encodeStringElement(descriptor, 0, value.role);
            structureEncoder.encodeStringElement(descriptor, 1, value.companyContext);
            structureEncoder.encodeStringElement(descriptor, 2, value.englishLevel);
            structureEncoder.encodeStringElement(descriptor, 3, value.nativeLanguage);
            structureEncoder.encodeStringElement(descriptor, 4, value.goal);
            structureEncoder.encodeStringElement(descriptor, 5, value.struggle);
            structureEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The type has no type parameters, so this defers to the interface's default.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Returns the shared serializer instance for use with encoding and decoding calls.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
