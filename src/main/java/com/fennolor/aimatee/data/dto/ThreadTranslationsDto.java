/*
 * Wraps a map from string keys to MessageTranslationDto values and converts it with
 * kotlinx.serialization. The map serializer is built lazily and kept at index 0 of the static
 * serializers array, which serialize, deserialize and childSerializers all read. A missing
 * translations element decodes to an empty map, and an empty map is left out on encoding unless
 * the format asks for defaults, so the two directions round-trip.
 */
package com.fennolor.aimatee.data.dto;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ThreadTranslationsDto {
    public static final Companion Companion = new Companion();
    /**
     * Holds one lazily built serializer, at index 0 for the translations map. PUBLICATION mode
     * lets concurrent first calls each run the factory, while every reader ends up with the single
     * value that gets published.
     */
    public static final Lazy[] serializers;
    public final Map<String, MessageTranslationDto> translations;

    static {
        // Keys use the plain string serializer and values use MessageTranslationDto's serializer;
        // LinkedHashMapSerializer builds a LinkedHashMap, so entries keep the order in which they
        // were decoded.
        Function0 translationsSerializerFactory = () -> new LinkedHashMapSerializer(StringSerializer.INSTANCE, MessageTranslationDto.$serializer.INSTANCE);
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, translationsSerializerFactory)};
    }

    /**
     * Bit 0 of mask records whether translations was present; when it is clear the map argument is
     * ignored and the field becomes an empty map instead of null.
     */
    public ThreadTranslationsDto(int mask, Map map) {
        this.translations = (mask & 1) == 0 ? MapsKt.emptyMap() : map;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadTranslationsDto)) {
            return false;
        }
        return Intrinsics.areEqual(this.translations, ((ThreadTranslationsDto) obj).translations);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Delegates to the map, whose hash depends only on its entries, so equal maps of different
        // implementations hash alike, in line with equals.
        return this.translations.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ThreadTranslationsDto(translations=" + this.translations + ")";
    }

    public static final class $serializer implements GeneratedSerializer<ThreadTranslationsDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ThreadTranslationsDto", $serializer, 1);
            // Marked optional, so a missing key is not an error and falls back to the empty map.
            generatedDescriptor.addElement("translations", true);
            descriptor = generatedDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, ThreadTranslationsDto threadTranslationsDto) {
            encoder.getClass();
            threadTranslationsDto.getClass();
            Map map = threadTranslationsDto.translations;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = ThreadTranslationsDto.serializers;
            // Map equality ignores the implementation, so any empty map counts as the default and
            // is skipped unless defaults are encoded; a map with at least one entry is always
            // written.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(map, MapsKt.emptyMap())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (SerializationStrategy) lazySerializers[0].getValue(), map);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = ThreadTranslationsDto.serializers;
            // Reads the same lazy instance that serialize and deserialize use.
            return new KSerializer[]{(KSerializer) lazySerializers[0].getValue()};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final ThreadTranslationsDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = ThreadTranslationsDto.serializers;
            // Placeholder that the constructor reads only if the element arrives and sets the mask
            // bit.
            Map map = null;
            boolean reading = true;
            int mask = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    // Index 0 is the only element, so any other index aborts decoding with
                    // UnknownFieldException.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The map decoded so far is passed in as the previous value for this element.
                    map = (Map) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), map);
                    // Plain assignment is enough because the only element uses bit 0.
                    mask = 1;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The constructor turns a mask of 0 into an empty map.
            return new ThreadTranslationsDto(mask, map);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared singleton, so every caller uses one serializer and one
            // descriptor.
            return $serializer.INSTANCE;
        }
    }
}
