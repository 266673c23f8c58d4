/*
 * Describes a reference word for encoding and decoding: its text under the wire name w, an
 * optional list of integers called display, and a language tag that falls back to "en". Every
 * element is optional. The mask-taking constructor, the only one here, substitutes "" for a
 * missing word, null for a missing display and "en" for a missing lang. childSerializers,
 * deserialize and serialize all take the list serializer from the shared lazily built array.
 * serialize leaves out any element equal to its fallback unless the encoder asks for defaults, so
 * decoding the output rebuilds an equal object.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;

@Serializable
public final class PaRefWordDto {
    public static final Companion Companion = new Companion();

    // Element serializers by index; only display needs one, created lazily on first use.
    public static final Lazy[] serializers = {
        null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(IntSerializer.INSTANCE)),
        null
    };

    /**
     * Never null: a missing w becomes the empty string.
     */
    public final String word;

    /**
     * Raw List; when present it holds the integers read by ArrayListSerializer(IntSerializer), and
     * it is null when absent or explicitly null.
     */
    public final List display;

    /**
     * Never null; it is "en" when the input has no lang.
     */
    public final String lang;

    // Used by the serializer; bit n of seen is set when element n was present in the input.
    public PaRefWordDto(int seen, String word, String lang, List display) {
        // Bit 0 marks w, so seen = 2 (display only) gives word "" and lang "en". The argument
        // order word, lang, display differs from the element order w, display, lang, so callers
        // must pass lang third.
        this.word = (seen & 1) == 0 ? "" : word;
        if ((seen & 2) == 0) {
            this.display = null;
        } else {
            this.display = display;
        }
        // Bit 2 marks lang; when it is absent the stored value is "en", whatever lang argument was
        // passed.
        if ((seen & 4) == 0) {
            this.lang = "en";
            return;
        }
        this.lang = lang;
    }

    public int hashCode() {
        // Equals the usual 31-based combination of word, display and lang, with a null display
        // counted as 0. word and lang are dereferenced directly, which relies on the constructor's
        // non-null fallbacks.
        return this.lang.hashCode() + ((((this.word.hashCode() * 31) + (this.display == null ? 0 : this.display.hashCode())) * 31));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaRefWordDto)) {
            return false;
        }
        PaRefWordDto other = (PaRefWordDto) obj;
        return Intrinsics.areEqual(this.word, other.word) &&
               Intrinsics.areEqual(this.display, other.display) &&
               Intrinsics.areEqual(this.lang, other.lang);
    }

    public String toString() {
        return "PaRefWordDto(w=" + this.word + ", display=" + this.display + ", lang=" + this.lang + ")";
    }

    public static final class $serializer implements GeneratedSerializer<PaRefWordDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Three optional elements at indices 0 to 2 named w, display and lang. These indices
            // must line up with the serializers array, the seen bits and the decode branches
            // below.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "com.fennolor.aimatee.data.dto.PaRefWordDto", INSTANCE, 3
            );
            generatedDescriptor.addElement("w", true);
            generatedDescriptor.addElement("display", true);
            generatedDescriptor.addElement("lang", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Only display is nullable; w and lang use the plain string serializer, so an explicit
            // null for either fails to decode.
            KSerializer nullable = BuiltinSerializersKt.getNullable(
                (KSerializer) PaRefWordDto.serializers[1].getValue()
            );
            return new KSerializer[]{StringSerializer.INSTANCE, nullable, StringSerializer.INSTANCE};
        }

        @Override
        public final PaRefWordDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            int seen = 0;
            String word = null;
            List list = null;
            String lang = null;
            boolean decoding = true;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // Nested checks: -1 ends the loop, 0 is w, 1 is display, 2 is lang, and anything
                // else throws UnknownFieldException.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            lang = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            seen |= 4;
                        } else {
                            // Reads the list with the shared lazy serializer, which gives null for
                            // an explicit null.
                            list = (List) compositeDecoder.decodeNullableSerializableElement(
                                serialDescriptor, 1,
                                (DeserializationStrategy) PaRefWordDto.serializers[1].getValue(),
                                list
                            );
                            seen |= 2;
                        }
                    } else {
                        word = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Values are passed as word, lang, display to match the constructor's parameter order.
            return new PaRefWordDto(seen, word, lang, list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PaRefWordDto value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = PaRefWordDto.serializers;
            // w is written only when it differs from "" or defaults are forced. For example, a
            // word of "" with lang "en" and no display encodes as an empty structure under Json's
            // default settings.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) ||
                !Intrinsics.areEqual(value.word, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 0, value.word);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) ||
                value.display != null) {
                compositeEncoder.encodeNullableSerializableElement(
                    serialDescriptor, 1,
                    (SerializationStrategy) lazySerializers[1].getValue(),
                    value.display
                );
            }
            // lang follows the same rule against its "en" fallback.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) ||
                !Intrinsics.areEqual(value.lang, "en")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 2, value.lang);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared serializer, typed as a raw KSerializer.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
