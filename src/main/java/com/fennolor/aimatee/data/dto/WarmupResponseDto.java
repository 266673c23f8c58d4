/*
 * Represents a warmup reply made of a list of strings under message_ids, an int cards_sent, a
 * nullable skipped string and a nested quota of two ints, and converts it to and from any
 * kotlinx.serialization format. Each class's $serializer follows a fixed descriptor: serialize
 * writes elements in index order and leaves out those still equal to their defaults unless the
 * format asks for defaults. deserialize records each decoded element as a bit in a seen mask and
 * passes it to the synthetic constructor, which puts the default in place of every unset bit. As a
 * result, an absent key and a default-valued key read back the same way.
 */
package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Warmup response. Missing fields fall back to defaults.
 */
@Serializable
public final class WarmupResponseDto {

    /**
     * Becomes an empty list when message_ids is absent, and is decoded through the lazily built
     * list serializer held in serializers[0].
     */
    public final List messageIds;

    public final int cardsSent;

    /**
     * Null both when the skipped key is absent and when it carries an explicit null, so after
     * decoding the two cases cannot be told apart.
     */
    public final String skipped;

    /**
     * Stateless singleton reached through Companion.serializer(). Element indexes 0 to 3 fixed by
     * the static block are the same numbers used by serialize, deserialize, childSerializers and
     * the seen bits, so adding or reordering an element means updating all of them together.
     */
    public static final class $serializer implements GeneratedSerializer<WarmupResponseDto> {
        public static final WarmupResponseDto.$serializer INSTANCE = new WarmupResponseDto.$serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The 4 is the element count. Every addElement passes true, which marks each key as
            // optional so a decoder accepts objects that omit it.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.WarmupResponseDto", INSTANCE, 4);
            generatedDescriptor.addElement("message_ids", true);
            generatedDescriptor.addElement("cards_sent", true);
            generatedDescriptor.addElement("skipped", true);
            generatedDescriptor.addElement("quota", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, WarmupResponseDto value) {
            WarmupQuotaDto quota = value.quota;
            String skipped = value.skipped;
            int cardsSent = value.cardsSent;
            List messageIds = value.messageIds;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Only index 0 holds a Lazy. The int, String and quota serializers are referenced
            // directly in the calls below.
            Lazy[] serializers = WarmupResponseDto.serializers;
            // Fields equal to their defaults are only written when the format asks for defaults
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(messageIds, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(descriptor, 0, (SerializationStrategy) serializers[0].getValue(), messageIds);
            }
            // Example: with defaults not requested, a cardsSent of 0 writes no cards_sent key, and
            // decoding that output gives 0 again through the constructor default.
            if (output.shouldEncodeElementDefault(descriptor, 1) || cardsSent != 0) {
                output.encodeIntElement(descriptor, 1, cardsSent);
            }
            // A null skipped is the default, so it is written only when the format requests
            // defaults.
            if (output.shouldEncodeElementDefault(descriptor, 2) || skipped != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, skipped);
            }
            // Compared with equals against a fresh WarmupQuotaDto, so a quota of 0 used and cap 0
            // is left out, while a quota of 2 used and cap 5 is written.
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(quota, new WarmupQuotaDto())) {
                output.encodeSerializableElement(descriptor, 3, WarmupResponseDto.WarmupQuotaDto.$serializer.INSTANCE, quota);
            }
            output.endStructure(descriptor);
        }

        @Override
        public WarmupResponseDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = WarmupResponseDto.serializers;
            List messageIds = null;
            int cardsSent = 0;
            WarmupQuotaDto quota = null;
            String skipped = null;
            // Bits 1, 2, 4 and 8 stand for element indexes 0 to 3. A local left null or 0 here is
            // discarded by the constructor unless its bit gets set.
            int seen = 0;
            boolean more = true;
            while (more) {
                // Elements arrive in whatever order the input has them. A value of -1 marks the
                // end of the structure, and any index outside 0..3 aborts with
                // UnknownFieldException.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        more = false;
                        break;
                    case 0:
                        // The value decoded so far is passed as the previous value; before any
                        // message_ids key it is still null.
                        messageIds = (List) input.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) serializers[0].getValue(), messageIds);
                        seen |= 1;
                        break;
                    case 1:
                        cardsSent = input.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        skipped = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, skipped);
                        seen |= 4;
                        break;
                    case 3:
                        quota = (WarmupResponseDto.WarmupQuotaDto) input.decodeSerializableElement(descriptor, 3, WarmupResponseDto.WarmupQuotaDto.$serializer.INSTANCE, quota);
                        seen |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Example: input holding only cards_sent 3 leaves seen at 2, so the constructor fills
            // in an empty list, a null skipped and a zeroed quota.
            input.endStructure(descriptor);
            return new WarmupResponseDto(seen, messageIds, cardsSent, skipped, quota);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] serializers = WarmupResponseDto.serializers;
            KSerializer listSerializer = (KSerializer) serializers[0].getValue();
            KSerializer intSerializer = IntSerializer.INSTANCE;
            KSerializer stringSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer quotaSerializer = WarmupResponseDto.WarmupQuotaDto.$serializer.INSTANCE;
            return new KSerializer[]{listSerializer, intSerializer, stringSerializer, quotaSerializer};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }
    public final WarmupQuotaDto quota;

    public static final WarmupResponseDto.Companion Companion = new WarmupResponseDto.Companion();

    /**
     * PUBLICATION lets racing threads each build the list serializer while only one result is
     * kept. Entries 1 to 3 are null because those elements use serializers referenced directly.
     */
    public static final Lazy[] serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null, null, null};

    /**
     * Compares all four fields. The list and the quota use their own equals, so distinct objects
     * with equal contents compare equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WarmupResponseDto) {
                if (!Intrinsics.areEqual(this.messageIds, ((WarmupResponseDto) other).messageIds)) {
                    return false;
                } else if (this.cardsSent != ((WarmupResponseDto) other).cardsSent) {
                    return false;
                } else if (!Intrinsics.areEqual(this.skipped, ((WarmupResponseDto) other).skipped)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.quota, ((WarmupResponseDto) other).quota)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Uses the usual 31-multiplier combination, and a null field contributes 0 through
        // Objects.hashCode.
        int result = Objects.hashCode(this.messageIds);
        result = result * 31 + Integer.hashCode(this.cardsSent);
        result = result * 31 + Objects.hashCode(this.skipped);
        result = result * 31 + Objects.hashCode(this.quota);
        return result;
    }

    public String toString() {
        return "WarmupResponseDto(messageIds=" + this.messageIds + ", cardsSent=" + this.cardsSent + ", skipped=" + this.skipped + ", quota=" + this.quota + ')';
    }

    /**
     * Two counters nested as the quota element. Both default to 0 and follow the same
     * omit-defaults and seen-mask scheme as the outer class, using bits 1 and 2.
     */
    @Serializable
    public static final class WarmupQuotaDto {
        public static final WarmupResponseDto.WarmupQuotaDto.Companion Companion = new WarmupResponseDto.WarmupQuotaDto.Companion();

        public final int warmupsUsedToday;
        public final int cap;

        /**
         * This no-argument form supplies the default used when quota is absent, and it is the
         * value serialize compares against to decide whether to omit quota.
         */
        public WarmupQuotaDto() {
            this.warmupsUsedToday = 0;
            this.cap = 0;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof WarmupResponseDto.WarmupQuotaDto) {
                    if (this.warmupsUsedToday != ((WarmupResponseDto.WarmupQuotaDto) other).warmupsUsedToday) {
                        return false;
                    } else if (this.cap != ((WarmupResponseDto.WarmupQuotaDto) other).cap) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        /**
         * Example: warmupsUsedToday 2 and cap 5 give 2 * 31 + 5 = 67.
         */
        public int hashCode() {
            return Integer.hashCode(this.warmupsUsedToday) * 31 + Integer.hashCode(this.cap);
        }

        public String toString() {
            return "WarmupQuotaDto(warmupsUsedToday=" + this.warmupsUsedToday + ", cap=" + this.cap + ")";
        }

        public static final class $serializer implements GeneratedSerializer<WarmupResponseDto.WarmupQuotaDto> {
            public static final WarmupResponseDto.WarmupQuotaDto.$serializer INSTANCE = new WarmupResponseDto.WarmupQuotaDto.$serializer();
            private static final SerialDescriptor descriptor;

            static {
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.WarmupResponseDto.WarmupQuotaDto", INSTANCE, 2);
                // Both keys are optional, so an empty object decodes to 0 used and cap 0.
                generatedDescriptor.addElement("warmups_used_today", true);
                generatedDescriptor.addElement("cap", true);
                descriptor = generatedDescriptor;
            }

            private $serializer() {
            }

            @Override
            public void serialize(Encoder encoder, WarmupResponseDto.WarmupQuotaDto value) {
                int cap = value.cap;
                int warmupsUsedToday = value.warmupsUsedToday;
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeEncoder output = encoder.beginStructure(descriptor);
                // Each counter is omitted when it is 0, unless the format requests defaults.
                if (output.shouldEncodeElementDefault(descriptor, 0) || warmupsUsedToday != 0) {
                    output.encodeIntElement(descriptor, 0, warmupsUsedToday);
                }
                if (output.shouldEncodeElementDefault(descriptor, 1) || cap != 0) {
                    output.encodeIntElement(descriptor, 1, cap);
                }
                output.endStructure(descriptor);
            }

            @Override
            public WarmupResponseDto.WarmupQuotaDto deserialize(Decoder decoder) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeDecoder input = decoder.beginStructure(descriptor);
                int seen = 0;
                int warmupsUsedToday = 0;
                int cap = 0;
                boolean more = true;
                while (more) {
                    // The same loop as the outer deserializer: -1 ends it, and any index other
                    // than 0 or 1 throws.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            more = false;
                            break;
                        case 0:
                            warmupsUsedToday = input.decodeIntElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            cap = input.decodeIntElement(descriptor, 1);
                            seen |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(descriptor);
                return new WarmupResponseDto.WarmupQuotaDto(seen, warmupsUsedToday, cap);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer[] childSerializers() {
                KSerializer intSerializer = IntSerializer.INSTANCE;
                return new KSerializer[]{intSerializer, intSerializer};
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.super.typeParametersSerializers();
            }
        }

        /**
         * Deserialization constructor; bits of {@code seen} mark which fields were present.
         */
        public WarmupQuotaDto(int seen, int warmupsUsedToday, int cap) {
            // An unset bit keeps 0 even if a nonzero argument is passed, so any caller of this
            // constructor must set the bit for each value it wants kept.
            if ((seen & 1) == 0) {
                this.warmupsUsedToday = 0;
            } else {
                this.warmupsUsedToday = warmupsUsedToday;
            }
            if ((seen & 2) == 0) {
                this.cap = 0;
            } else {
                this.cap = cap;
            }
        }

        public static final class Companion {
            public final KSerializer serializer() {
                return WarmupResponseDto.WarmupQuotaDto.$serializer.INSTANCE;
            }
        }
    }

    public static final class Companion {
        /**
         * Returns the shared outer $serializer, for callers that need a KSerializer for this type.
         */
        public final KSerializer serializer() {
            return WarmupResponseDto.$serializer.INSTANCE;
        }
    }

    /**
     * Deserialization constructor; bits of {@code seen} mark which fields were present.
     */
    public WarmupResponseDto(int seen, List messageIds, int cardsSent, String skipped, WarmupQuotaDto quota) {
        WarmupQuotaDto warmupQuotaDto;
        // Each unset bit selects the default instead of the argument. For example, seen 10 has
        // bits 2 and 8, so only cardsSent and quota come from the arguments.
        if ((seen & 1) == 0) {
            this.messageIds = CollectionsKt.emptyList();
        } else {
            this.messageIds = messageIds;
        }
        if ((seen & 2) == 0) {
            this.cardsSent = 0;
        } else {
            this.cardsSent = cardsSent;
        }
        if ((seen & 4) == 0) {
            this.skipped = null;
        } else {
            this.skipped = skipped;
        }
        if ((seen & 8) == 0) {
            // A new default quota is created for each instance rather than shared; it equals any
            // other default quota through WarmupQuotaDto.equals.
            warmupQuotaDto = new WarmupQuotaDto();
        } else {
            warmupQuotaDto = quota;
        }
        this.quota = warmupQuotaDto;
    }
}
