/*
 * Holds the reply to sending a message, a message id and a queued flag, and converts it to and
 * from kotlinx.serialization formats as message_id and queued. Its only constructor is fed by the
 * nested $serializer. The serializer decodes elements into locals, records each one in a bit mask
 * and passes the mask along. The constructor demands message_id and gives queued a default of
 * false. Serialization always writes message_id and writes queued only when true or when the
 * encoder asks for defaults.
 */
package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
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
public final class SendMessageResponse {
    public static final Companion Companion = new Companion();

    /**
     * Wire name message_id; decoding fails if it is missing.
     */
    public final String messageId;

    public final boolean queued;

    // Used by the generated serializer; seenMask marks which fields were decoded.
    public SendMessageResponse(String messageId, int seenMask, boolean queued) {
        // Bit 0 stands for message_id. For example, input {"queued":true} yields seenMask 2, and 2
        // & 1 is 0, so a missing-field error is raised for message_id.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            // Ends the branch so the fields are never assigned after that failure.
            throw null;
        }
        this.messageId = messageId;
        // Bit 1 clear means queued was absent, so it defaults to false. For example,
        // {"message_id":"m1"} decodes with seenMask 1 and queued false.
        if ((seenMask & 2) == 0) {
            this.queued = false;
        } else {
            this.queued = queued;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendMessageResponse)) {
            return false;
        }
        SendMessageResponse sendMessageResponse = (SendMessageResponse) obj;
        return Intrinsics.areEqual(this.messageId, sendMessageResponse.messageId) && this.queued == sendMessageResponse.queued;
    }

    @Override
    public final int hashCode() {
        // The hash of messageId times 31, plus 1231 if queued or 1237 if not, so objects that are
        // equal under equals share a hash.
        return (this.messageId.hashCode() * 31) + Boolean.hashCode(this.queued);
    }

    @Override
    public final String toString() {
        return "SendMessageResponse(messageId=" + this.messageId + ", queued=" + this.queued + ")";
    }

    public static final class $serializer implements GeneratedSerializer<SendMessageResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The descriptor fixes index 0 as message_id (required) and index 1 as queued
            // (optional); deserialize, serialize and childSerializers all use these indices.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.SendMessageResponse", INSTANCE, 2);
            generatedDescriptor.addElement("message_id", false);
            generatedDescriptor.addElement("queued", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final SendMessageResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            boolean reading = true;
            // Each decoded element sets bit 1 shifted left by its index, so the constructor can
            // see which fields arrived.
            int seenMask = 0;
            boolean queued = false;
            String messageId = null;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                // -1 means the decoder has reached the end of the structure.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    messageId = compositeDecoder.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    queued = compositeDecoder.decodeBooleanElement(descriptor, 1);
                    seenMask |= 2;
                } else {
                    // Indices other than 0 and 1 have no matching field.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            return new SendMessageResponse(messageId, seenMask, queued);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, SendMessageResponse sendMessageResponse) {
            encoder.getClass();
            sendMessageResponse.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            String messageId = sendMessageResponse.messageId;
            boolean queued = sendMessageResponse.queued;
            compositeEncoder.encodeStringElement(descriptor, 0, messageId);
            // queued is left out while false unless the encoder asks for defaults, which matches
            // the false default applied on decode.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || queued) {
                compositeEncoder.encodeBooleanElement(descriptor, 1, queued);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public final KSerializer<SendMessageResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
