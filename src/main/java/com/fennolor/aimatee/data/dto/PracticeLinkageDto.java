/*
 * Converts four values to and from the keys harvested, card_count, dealt_count and deck_filter
 * using a kotlinx.serialization serializer. The four values are a boolean, two ints and a nullable
 * string. Decoding records in a bit mask which keys arrived, then passes the mask to the only
 * constructor. That constructor fills in false, 0, 0 or null for anything absent. Encoding leaves
 * out any value equal to that default unless the format asks for defaults, so decoding the output
 * rebuilds an equal object.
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
import java.util.Objects;

// com.fennolor.aimatee.data.dto.PracticeLinkageDto
@Serializable
public final class PracticeLinkageDto {
    /**
     * Shared entry point: serializer() returns the singleton $serializer as this type's
     * KSerializer.
     */
    public static final Companion Companion = new Companion();
    /**
     * Only the mask constructor sets these fields. Absent keys leave harvested false, both counts
     * 0 and deckFilter null.
     */
    public final int cardCount;
    public final String deckFilter;
    public final int dealtCount;
    public final boolean harvested;

    /**
     * Returns true for the same instance and false for any object that is not a
     * PracticeLinkageDto, null included. Otherwise it compares the three primitives, then
     * deckFilter with a null-safe check in which two nulls count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PracticeLinkageDto)) {
                return false;
            }
            PracticeLinkageDto practiceLinkageDto = (PracticeLinkageDto) obj;
            if (this.harvested != practiceLinkageDto.harvested) {
                return false;
            }
            if (this.cardCount != practiceLinkageDto.cardCount) {
                return false;
            }
            if (this.dealtCount != practiceLinkageDto.dealtCount) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deckFilter, practiceLinkageDto.deckFilter)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Combines the fields in the same order as equals, multiplying by 31 at each step; a null
     * deckFilter adds 0. Example: harvested=false, cardCount=3, dealtCount=0, deckFilter=null
     * gives ((1237*31+3)*31+0)*31+0 = 36854350.
     */
    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.harvested);
        result = result * 31 + Integer.hashCode(this.cardCount);
        result = result * 31 + Integer.hashCode(this.dealtCount);
        result = result * 31 + Objects.hashCode(this.deckFilter);
        return result;
    }

    @Override
    public final String toString() {
        return "PracticeLinkageDto(harvested=" + this.harvested + ", cardCount=" + this.cardCount + ", dealtCount=" + this.dealtCount + ", deckFilter=" + this.deckFilter + ")";
    }

    /**
     * Singleton serializer. The descriptor fixes element indices 0 to 3, and childSerializers,
     * deserialize and serialize must all use those same indices.
     */
    public static final class $serializer implements GeneratedSerializer<PracticeLinkageDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Each element is added with the optional flag set, so any key may be missing without
            // error. The position of each addElement call is the index decodeElementIndex reports
            // for that key.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PracticeLinkageDto", $serializer, 4);
            generatedDescriptor.addElement("harvested", true);
            generatedDescriptor.addElement("card_count", true);
            generatedDescriptor.addElement("dealt_count", true);
            generatedDescriptor.addElement("deck_filter", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Element serializers by index: boolean for 0, the shared int serializer for 1 and 2, and
         * a nullable string for 3, so deck_filter may be an explicit null.
         */
        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] kSerializerArr = new KSerializer[4];
            kSerializerArr[0] = BooleanSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            kSerializerArr[1] = intSerializer;
            kSerializerArr[2] = intSerializer;
            kSerializerArr[3] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return kSerializerArr;
        }

        @Override
        public final PracticeLinkageDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Locals start at the field defaults. Reading element n sets bit 1<<n, so
            // {"card_count":5} leaves mask 2 and builds cardCount 5 with every other field at its
            // default.
            boolean reading = true;
            int mask = 0;
            int cardCount = 0;
            int dealtCount = 0;
            boolean harvested = false;
            String deckFilter = null;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        harvested = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        cardCount = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        dealtCount = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                        mask |= 4;
                        break;
                    case 3:
                        deckFilter = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, deckFilter);
                        mask |= 8;
                        break;
                    // Any index outside 0..3 stops decoding with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the structure opened by beginStructure before the object is built.
            compositeDecoder.endStructure(serialDescriptor);
            // The arguments run mask, cardCount, dealtCount, deckFilter, harvested, which is not
            // the order of the fields.
            return new PracticeLinkageDto(mask, cardCount, dealtCount, deckFilter, harvested);
        }

        @Override
        public final void serialize(Encoder encoder, PracticeLinkageDto practiceLinkageDto) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Each element is written only when the encoder wants defaults or the value differs
            // from its default (false, 0 or null). On decoding, the mask constructor restores any
            // value that was left out.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || practiceLinkageDto.harvested) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 0, practiceLinkageDto.harvested);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || practiceLinkageDto.cardCount != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 1, practiceLinkageDto.cardCount);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || practiceLinkageDto.dealtCount != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 2, practiceLinkageDto.dealtCount);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || practiceLinkageDto.deckFilter != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, practiceLinkageDto.deckFilter);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Each bit of the mask marks a field read from the input; unmarked fields take their defaults.
    public PracticeLinkageDto(int i, int i2, int i3, String str, boolean z) {
        // Bit 1 guards harvested, 2 cardCount, 4 dealtCount and 8 deckFilter. With mask 0, every
        // other argument is ignored.
        if ((i & 1) == 0) {
            this.harvested = false;
        } else {
            this.harvested = z;
        }
        if ((i & 2) == 0) {
            this.cardCount = 0;
        } else {
            this.cardCount = i2;
        }
        if ((i & 4) == 0) {
            this.dealtCount = 0;
        } else {
            this.dealtCount = i3;
        }
        if ((i & 8) == 0) {
            this.deckFilter = null;
        } else {
            this.deckFilter = str;
        }
    }
}
