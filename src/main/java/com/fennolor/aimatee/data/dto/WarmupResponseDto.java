package com.fennolor.aimatee.data.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.Category;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.CoroutineErrors;
import unnamed.DeserializationStrategy;
import unnamed.EmptyList;
import unnamed.Equality;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializerMarker;
import unnamed.HashUtils;
import unnamed.KSerializerElement;
import unnamed.LazyFactory;
import unnamed.MeetingRoomComposables;
import unnamed.Serializable2;
import unnamed.SerializationSaver;
import unnamed.SerializerFactory;

/**
 * Warmup response. Missing fields fall back to defaults.
 */
@Serializable2
public final class WarmupResponseDto {

    /**
     * messageIds falls back to the shared empty list when absent. hashCode calls it without a null
     * check, so it is expected to be non-null.
     */
    public final List messageIds;

    public final int cardsSent;

    /**
     * skipped is the only nullable field: hashCode maps null to 0, and its child serializer is
     * wrapped as nullable.
     */
    public final String skipped;

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<WarmupResponseDto> {
        public static final WarmupResponseDto.$serializer INSTANCE = new WarmupResponseDto.$serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The four element names are registered in this order, which fixes indices 0 to 3.
            // Those indices are used by serialize, the deserialize switch, the seen bits and
            // childSerializers, so reordering the names silently swaps fields.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.WarmupResponseDto", INSTANCE, 4);
            generatedDescriptor.k("message_ids", true);
            generatedDescriptor.k("cards_sent", true);
            generatedDescriptor.k("skipped", true);
            generatedDescriptor.k("quota", true);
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
            CompositeEncoder output = encoder.c(descriptor);
            // Slot 0 of serializers supplies the list serializer. The other slots are null because
            // those fields name their serializers directly.
            KSerializerElement[] serializers = WarmupResponseDto.serializers;
            // Fields equal to their defaults are only written when the format asks for defaults
            if (output.D(descriptor) || !Equality.B0(messageIds, EmptyList.n)) {
                output.s(descriptor, 0, (SerializationSaver) serializers[0].getValue(), messageIds);
            }
            if (output.D(descriptor) || cardsSent != 0) {
                output.m(1, cardsSent, descriptor);
            }
            if (output.D(descriptor) || skipped != null) {
                output.B(descriptor, 2, StringSerializer.INSTANCE, skipped);
            }
            // The omission test compares against a freshly built quota holding 0 and 0. The
            // deserialization constructor fills in the same values when quota is absent, so an
            // omitted quota reads back equal.
            if (output.D(descriptor) || !Equality.B0(quota, new WarmupQuotaDto())) {
                output.s(descriptor, 3, WarmupResponseDto.WarmupQuotaDto.$serializer.INSTANCE, quota);
            }
            output.b(descriptor);
        }

        @Override
        public WarmupResponseDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.c(descriptor);
            KSerializerElement[] serializers = WarmupResponseDto.serializers;
            // These starting values are placeholders. The constructor uses them only for fields
            // whose seen bit is set.
            List messageIds = null;
            int cardsSent = 0;
            WarmupQuotaDto quota = null;
            String skipped = null;
            // Bit n of seen is set when element n arrives, that is 1 << index. For input with only
            // cards_sent and quota, seen ends as 2 | 8 = 10, so messageIds becomes the empty list
            // and skipped stays null.
            int seen = 0;
            boolean more = true;
            while (more) {
                int index = input.w(descriptor);
                switch (index) {
                    // Index -1 ends the element loop. Any index outside 0 to 3 goes to the error
                    // path rather than being skipped.
                    case -1:
                        more = false;
                        break;
                    case 0:
                        messageIds = (List) input.i(descriptor, 0, (DeserializationStrategy) serializers[0].getValue(), messageIds);
                        seen |= 1;
                        break;
                    case 1:
                        cardsSent = input.m(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        skipped = (String) input.j(descriptor, 2, StringSerializer.INSTANCE, skipped);
                        seen |= 4;
                        break;
                    case 3:
                        quota = (WarmupResponseDto.WarmupQuotaDto) input.i(descriptor, 3, WarmupResponseDto.WarmupQuotaDto.$serializer.INSTANCE, quota);
                        seen |= 8;
                        break;
                    default:
                        CoroutineErrors.e(index);
                        return null;
                }
            }
            // The structure is closed only after the loop, once every element has been read.
            input.b(descriptor);
            return new WarmupResponseDto(seen, messageIds, cardsSent, skipped, quota);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializerElement[] serializers = WarmupResponseDto.serializers;
            KSerializer listSerializer = (KSerializer) serializers[0].getValue();
            KSerializer intSerializer = IntSerializer.INSTANCE;
            // The nullable wrapper matches skipped, which may be null. The other three children
            // are non-null.
            KSerializer stringSerializer = MeetingRoomComposables.nullable(StringSerializer.INSTANCE);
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
     * Slot 0 holds the lazily built list serializer. Positions line up with descriptor indices.
     */
    public static final KSerializerElement[] serializers = new KSerializerElement[]{LazyFactory.K(Category.PUBLICATION, new SerializerFactory(13)), null, null, null};

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WarmupResponseDto) {
                if (!Equality.B0(this.messageIds, ((WarmupResponseDto) other).messageIds)) {
                    return false;
                } else if (this.cardsSent != ((WarmupResponseDto) other).cardsSent) {
                    return false;
                } else if (!Equality.B0(this.skipped, ((WarmupResponseDto) other).skipped)) {
                    return false;
                } else if (!Equality.B0(this.quota, ((WarmupResponseDto) other).quota)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // The fields are combined with multiplier 31 in the same order equals compares them, so
        // equal objects hash alike. messageIds and quota are dereferenced directly; only skipped
        // is null-guarded.
        int hash = this.messageIds.hashCode() * 31;
        hash = HashUtils.d(this.cardsSent, hash, 31);
        hash += this.skipped == null ? 0 : this.skipped.hashCode();
        hash *= 31;
        return hash + this.quota.hashCode();
    }

    public String toString() {
        return "WarmupResponseDto(messageIds=" + this.messageIds + ", cardsSent=" + this.cardsSent + ", skipped=" + this.skipped + ", quota=" + this.quota + ')';
    }

    @Serializable2
    public static final class WarmupQuotaDto {
        public static final WarmupResponseDto.WarmupQuotaDto.Companion Companion = new WarmupResponseDto.WarmupQuotaDto.Companion();

        public final int warmupsUsedToday;
        public final int cap;

        /**
         * Both counters start at 0. This matches the serializer, which omits zeros by default, and
         * the deserialization constructor, so the default instance round-trips.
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

        public int hashCode() {
            return Integer.hashCode(this.warmupsUsedToday) * 31 + Integer.hashCode(this.cap);
        }

        public String toString() {
            return HashUtils.g(this.warmupsUsedToday, this.cap, "WarmupQuotaDto(warmupsUsedToday=", ", cap=", ")");
        }

        @GeneratedSerializerMarker
        public static final class $serializer implements GeneratedSerializer<WarmupResponseDto.WarmupQuotaDto> {
            public static final WarmupResponseDto.WarmupQuotaDto.$serializer INSTANCE = new WarmupResponseDto.WarmupQuotaDto.$serializer();
            private static final SerialDescriptor descriptor;

            static {
                GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.WarmupResponseDto.WarmupQuotaDto", INSTANCE, 2);
                generatedDescriptor.k("warmups_used_today", true);
                generatedDescriptor.k("cap", true);
                descriptor = generatedDescriptor;
            }

            private $serializer() {
            }

            @Override
            public void serialize(Encoder encoder, WarmupResponseDto.WarmupQuotaDto value) {
                int cap = value.cap;
                int warmupsUsedToday = value.warmupsUsedToday;
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeEncoder output = encoder.c(descriptor);
                // A zero counter reads back the same as an absent one, since deserialization also
                // yields 0.
                if (output.D(descriptor) || warmupsUsedToday != 0) {
                    output.m(0, warmupsUsedToday, descriptor);
                }
                if (output.D(descriptor) || cap != 0) {
                    output.m(1, cap, descriptor);
                }
                output.b(descriptor);
            }

            @Override
            public WarmupResponseDto.WarmupQuotaDto deserialize(Decoder decoder) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeDecoder input = decoder.c(descriptor);
                int seen = 0;
                int warmupsUsedToday = 0;
                int cap = 0;
                boolean more = true;
                while (more) {
                    int index = input.w(descriptor);
                    switch (index) {
                        case -1:
                            more = false;
                            break;
                        case 0:
                            warmupsUsedToday = input.m(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            cap = input.m(descriptor, 1);
                            seen |= 2;
                            break;
                        default:
                            CoroutineErrors.e(index);
                            return null;
                    }
                }
                input.b(descriptor);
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
            // Bit 1 stands for warmups_used_today and bit 2 for cap. For example, seen = 2 keeps
            // the decoded cap and forces warmupsUsedToday to 0.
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
        public final KSerializer serializer() {
            return WarmupResponseDto.$serializer.INSTANCE;
        }
    }

    /**
     * Deserialization constructor; bits of {@code seen} mark which fields were present.
     */
    public WarmupResponseDto(int seen, List messageIds, int cardsSent, String skipped, WarmupQuotaDto quota) {
        WarmupQuotaDto warmupQuotaDto;
        // Absent fields take the defaults that serialize leaves out: an empty list, 0, null, and a
        // quota of 0 and 0.
        if ((seen & 1) == 0) {
            this.messageIds = EmptyList.n;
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
        // Each missing quota gets its own new WarmupQuotaDto rather than a shared instance.
        if ((seen & 8) == 0) {
            warmupQuotaDto = new WarmupQuotaDto();
        } else {
            warmupQuotaDto = quota;
        }
        this.quota = warmupQuotaDto;
    }
}
