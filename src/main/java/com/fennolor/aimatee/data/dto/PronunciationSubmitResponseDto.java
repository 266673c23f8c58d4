/*
 * Holds the response to a pronunciation submission, a turn id string and a nested
 * PronunciationDto, and converts it to and from the serial format through the nested $serializer
 * singleton that Companion.serializer() returns. pronunciation is required; turn_id is optional
 * with a default of "". deserialize builds a bit mask of the elements it saw. The mask-taking
 * constructor throws a missing-field error if the pronunciation bit is absent, and otherwise fills
 * a missing turnId with "". The nested object is read and written by PronunciationDto's own
 * serializer in both directions.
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


@Serializable
public final class PronunciationSubmitResponseDto {

    public static final Companion Companion = new Companion();

    public final String turnId;

    public final PronunciationDto pronunciation;

    // Used by the generated serializer; pronunciation is required, turnId defaults to "".
    public PronunciationSubmitResponseDto(int seen,
                                          String turnId,
                                          PronunciationDto pronunciation) {
        // Only bit 2 (pronunciation) is required. seen = 1 gives 1 & 2 = 0, so the exception
        // reports pronunciation. seen = 2 passes and turnId becomes "".
        if (2 != (seen & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2, $serializer.INSTANCE.getDescriptor());
            // Not reached, since the call above throws; it ends the branch without assigning the
            // final fields.
            throw null;
        }
        if ((seen & 1) == 0) {
            this.turnId = "";
        } else {
            this.turnId = turnId;
        }
        // Stored as decoded; the mask check above guarantees the element was read.
        this.pronunciation = pronunciation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PronunciationSubmitResponseDto)) return false;
        PronunciationSubmitResponseDto that = (PronunciationSubmitResponseDto) other;
        if (!Intrinsics.areEqual(this.turnId, that.turnId)) return false;
        if (!Intrinsics.areEqual(this.pronunciation, that.pronunciation)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares; the nested part comes from
        // PronunciationDto.hashCode.
        int result = turnId.hashCode();
        result = 31 * result + pronunciation.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PronunciationSubmitResponseDto(turnId=" + turnId + ", pronunciation=" + pronunciation + ")";
    }

    public static final class $serializer implements GeneratedSerializer<PronunciationSubmitResponseDto> {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor g = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PronunciationSubmitResponseDto", INSTANCE, 2);
            // turn_id is optional (true) and pronunciation required (false). This order fixes
            // indices 0 and 1 for every serializer method below.
            g.addElement("turn_id", true);
            g.addElement("pronunciation", false);
            descriptor = g;
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] arr = new KSerializer[2];
            arr[0] = StringSerializer.INSTANCE;
            // Index 1 uses PronunciationDto's serializer, the same one deserialize and serialize
            // use for the nested element.
            arr[1] = PronunciationDto.$serializer.INSTANCE;
            return arr;
        }

        @Override
        public PronunciationSubmitResponseDto deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            String turnId = null;
            PronunciationDto obj = null;
            int n = 0;
            boolean more = true;
            while (more) {
                int idx = input.decodeElementIndex(desc);
                if (idx == -1) {
                    more = false;
                } else if (idx == 0) {
                    turnId = input.decodeStringElement(desc, 0);
                    n |= 1;
                } else if (idx == 1) {
                    // The current obj is passed as the previous value; it is null unless the
                    // element already appeared earlier in the input.
                    obj = (PronunciationDto) input.decodeSerializableElement(desc, 1, PronunciationDto.$serializer.INSTANCE, obj);
                    n |= 2;
                } else {
                    // Indices other than 0 and 1 are rejected.
                    throw new UnknownFieldException(idx);
                }
            }
            input.endStructure(desc);
            // Validation of the mask happens in the constructor, not here.
            return new PronunciationSubmitResponseDto(n, turnId, obj);
        }

        @Override
        public void serialize(Encoder encoder, PronunciationSubmitResponseDto self) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // turnId is skipped when it equals "" and the encoder does not ask for defaults;
            // decoding restores "" for the missing element.
            if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(self.turnId, "")) {
                output.encodeStringElement(desc, 0, self.turnId);
            }
            // pronunciation is always written, because it is a required element.
            output.encodeSerializableElement(desc, 1, PronunciationDto.$serializer.INSTANCE, self.pronunciation);
            output.endStructure(desc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
