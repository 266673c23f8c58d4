/*
 * Holds four nullable nested feature objects (dm, call, meeting and shadowing) and converts them
 * to and from kotlinx.serialization formats. Companion.serializer() hands out the single
 * $serializer. Its deserialize reads elements in whatever order the input gives, records each one
 * it sees in a bit mask, and passes that mask to the constructor, which sets every unseen field to
 * null. Its serialize writes only the non-null fields unless the encoder asks for defaults.
 * equals, hashCode and toString all work over the four fields in declaration order.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class QuotaFeaturesDto {
    /**
     * The single Companion instance is where callers get the $serializer singleton through
     * serializer().
     */
    public static final Companion Companion = new Companion();

    /**
     * Each field defaults to null when its key is missing from the input; deserialize fills them
     * by element index: dm 0, call 1, meeting 2 and shadowing 3.
     */
    public final FeatureDto dm;
    public final CallFeatureDto call;
    public final MeetingFeatureDto meeting;
    public final FeatureDto shadowing;

    /**
     * Bit i of seen0 says whether element i was read, and a cleared bit forces null even when a
     * non-null argument is passed; for example, seen0 = 5 (binary 0101) keeps dm and meeting and
     * nulls call and shadowing.
     */
    public QuotaFeaturesDto(int seen0, FeatureDto dm, CallFeatureDto call, MeetingFeatureDto meeting, FeatureDto shadowing) {
        if ((seen0 & 0x1) == 0) {
            this.dm = null;
        } else {
            this.dm = dm;
        }
        if ((seen0 & 0x2) == 0) {
            this.call = null;
        } else {
            this.call = call;
        }
        if ((seen0 & 0x4) == 0) {
            this.meeting = null;
        } else {
            this.meeting = meeting;
        }
        if ((seen0 & 0x8) == 0) {
            this.shadowing = null;
        } else {
            this.shadowing = shadowing;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuotaFeaturesDto)) return false;
        QuotaFeaturesDto that = (QuotaFeaturesDto) other;
        if (!Intrinsics.areEqual(this.dm, that.dm)) return false;
        if (!Intrinsics.areEqual(this.call, that.call)) return false;
        if (!Intrinsics.areEqual(this.meeting, that.meeting)) return false;
        if (!Intrinsics.areEqual(this.shadowing, that.shadowing)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the 31 multiplier, with null counting as 0,
        // and int overflow simply wraps; if only shadowing is set to an object hashing to 7 the
        // result is 7, while if only dm is set to it the result is 7 * 31 * 31 * 31 = 208537.
        int result = (this.dm != null ? this.dm.hashCode() : 0);
        result = 31 * result + (this.call != null ? this.call.hashCode() : 0);
        result = 31 * result + (this.meeting != null ? this.meeting.hashCode() : 0);
        result = 31 * result + (this.shadowing != null ? this.shadowing.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QuotaFeaturesDto(dm=" + this.dm + ", call=" + this.call + ", meeting=" + this.meeting + ", shadowing=" + this.shadowing + ")";
    }

    public static final class $serializer implements GeneratedSerializer<QuotaFeaturesDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name is the fully qualified class name and 4 is the element count;
            // passing true to addElement marks each element optional, so any key may be missing
            // from the input.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.QuotaFeaturesDto", INSTANCE, 4);
            generated.addElement("dm", true);
            generated.addElement("call", true);
            generated.addElement("meeting", true);
            generated.addElement("shadowing", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public QuotaFeaturesDto deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            FeatureDto dm = null;
            CallFeatureDto call = null;
            MeetingFeatureDto meeting = null;
            FeatureDto shadowing = null;
            boolean reading = true;
            // seenMask gathers one bit per element read, using the same bit layout that the
            // constructor checks.
            int seenMask = 0;
            while (reading) {
                // decodeElementIndex gives the index of the next element in input order, or -1
                // once the structure is finished, so the keys may arrive in any order.
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        // The current value is passed in as the previous value, so a repeated key
                        // is decoded together with whatever was read for it before.
                        dm = (FeatureDto) composite.decodeNullableSerializableElement(desc, 0, FeatureDto.$serializer.INSTANCE, dm);
                        seenMask |= 1;
                        break;
                    }
                    case 1: {
                        call = (CallFeatureDto) composite.decodeNullableSerializableElement(desc, 1, CallFeatureDto.$serializer.INSTANCE, call);
                        seenMask |= 2;
                        break;
                    }
                    case 2: {
                        meeting = (MeetingFeatureDto) composite.decodeNullableSerializableElement(desc, 2, MeetingFeatureDto.$serializer.INSTANCE, meeting);
                        seenMask |= 4;
                        break;
                    }
                    case 3: {
                        shadowing = (FeatureDto) composite.decodeNullableSerializableElement(desc, 3, FeatureDto.$serializer.INSTANCE, shadowing);
                        seenMask |= 8;
                        break;
                    }
                    default: {
                        // Any index other than -1 through 3 stops decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure has to come after the loop so the decoder can close the object before
            // the DTO is built from the mask.
            composite.endStructure(desc);
            return new QuotaFeaturesDto(seenMask, dm, call, meeting, shadowing);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, QuotaFeaturesDto value) {
            FeatureDto shadowing = value.shadowing;
            MeetingFeatureDto meeting = value.meeting;
            CallFeatureDto call = value.call;
            FeatureDto dm = value.dm;
            SerialDescriptor desc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            // A null field is left out unless shouldEncodeElementDefault reports that the format
            // wants defaults written, and in that case null is written explicitly.
            if (composite.shouldEncodeElementDefault(desc, 0) || dm != null) {
                composite.encodeNullableSerializableElement(desc, 0, FeatureDto.$serializer.INSTANCE, dm);
            }
            if (composite.shouldEncodeElementDefault(desc, 1) || call != null) {
                composite.encodeNullableSerializableElement(desc, 1, CallFeatureDto.$serializer.INSTANCE, call);
            }
            if (composite.shouldEncodeElementDefault(desc, 2) || meeting != null) {
                composite.encodeNullableSerializableElement(desc, 2, MeetingFeatureDto.$serializer.INSTANCE, meeting);
            }
            if (composite.shouldEncodeElementDefault(desc, 3) || shadowing != null) {
                composite.encodeNullableSerializableElement(desc, 3, FeatureDto.$serializer.INSTANCE, shadowing);
            }
            composite.endStructure(desc);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Lists one serializer per element in index order, each wrapped by getNullable to
            // match the nullable fields; the FeatureDto serializer serves both dm and shadowing.
            return new KSerializer[] { BuiltinSerializersKt.getNullable((KSerializer)FeatureDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)CallFeatureDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)MeetingFeatureDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)FeatureDto.$serializer.INSTANCE) };
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class declares no type parameters, so the interface's default is kept.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return QuotaFeaturesDto.$serializer.INSTANCE;
        }
    }
}
