/*
 * Holds the outcome of a cloze answer, pairing the chosen option index with whether it was
 * correct, and reads and writes it through kotlinx.serialization as chosen_index and correct. Both
 * keys are required. deserialize records the keys it sees in a two-bit mask, and the mask
 * constructor throws unless both bits are set. serialize always writes both keys, in index order.
 * Equality, hashing and toString use the two fields.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


@Serializable
public final class ClozeResultDto {
    /**
     * Gives access to the serializer through Companion.serializer().
     */
    public static final Companion Companion = new Companion();
    public final int chosenIndex;
    public final boolean correct;

    public ClozeResultDto(int chosenIndex, boolean correct) {
        this.chosenIndex = chosenIndex;
        this.correct = correct;
    }

    /**
     * Called by deserialize. presentFields & 3 must equal 3, where bit 1 is chosen_index and bit 2
     * is correct. For example, a mask of 1 means correct was missing, and MissingFieldException is
     * thrown.
     */
    public ClozeResultDto(int presentFields, int chosenIndex, boolean correct) {
        if(3 != (presentFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(presentFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.chosenIndex = chosenIndex;
        this.correct = correct;
    }

    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof ClozeResultDto)) {
            return false;
        }
        if(this.chosenIndex != ((ClozeResultDto)object).chosenIndex) {
            return false;
        }
        return this.correct == ((ClozeResultDto)object).correct;
    }

    public final int hashCode() {
        // Matches the usual 31-multiplier fold over the two fields. For chosenIndex 2 and correct
        // true it gives 2 * 31 + 1231 = 1293.
        return Boolean.hashCode(this.correct) + Integer.hashCode(this.chosenIndex) * 0x1F;
    }

    public final String toString() {
        return "ClozeResultDto(chosenIndex=" + this.chosenIndex + ", correct=" + this.correct + ")";
    }

    public static final class $serializer implements GeneratedSerializer<ClozeResultDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ClozeResultDto", $serializer.INSTANCE, 2);
            // Both elements are added with false, so a decoder treats both keys as required.
            generatedDescriptor.addElement("chosen_index", false);
            generatedDescriptor.addElement("correct", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        public KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        /**
         * Uses an if/else chain in place of a switch. Any index other than -1, 0 or 1 reaches
         * UnknownFieldException.
         */
        public ClozeResultDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            int chosenIndex = 0;
            // These starting values never reach an object: the constructor throws unless both keys
            // were read.
            boolean correct = false;
            int reading = 1;
            int presentFields = 0;
            while(reading != 0) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if(index == -1) {
                    reading = 0;
                }
                else if(index == 0) {
                    chosenIndex = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                    presentFields |= 1;
                }
                else {
                    if(index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    correct = compositeDecoder.decodeBooleanElement(serialDescriptor, 1);
                    presentFields |= 2;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new ClozeResultDto(presentFields, chosenIndex, correct);
        }

        @Override  // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        /**
         * Has no default checks: both elements are required, so both are written every time.
         */
        public void serialize(Encoder encoder, ClozeResultDto dto) {
            encoder.getClass();
            dto.getClass();
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeIntElement(serialDescriptor, 0, dto.chosenIndex);
            compositeEncoder.encodeBooleanElement(serialDescriptor, 1, dto.correct);
            compositeEncoder.endStructure(serialDescriptor);
        }

        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }


    /**
     * Returns the shared $serializer instance for encode and decode calls.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

}
