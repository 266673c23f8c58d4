/*
 * Describes a request that reports content and reads and writes it through kotlinx.serialization
 * under snake_case keys. It has a required reason plus an optional message id, message text,
 * thread id, agent id and note, all strings. Callers use the six-argument constructor, which
 * rejects a null reason. The nested serializer decodes keys in any order into a six-bit mask. The
 * mask constructor throws when reason is absent and sets to null every optional field whose key
 * was missing. Encoding always writes reason and omits null optional fields unless the encoder
 * asks for defaults, so encoding and then decoding yields an equal object.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class ContentReportRequest {
    /**
     * Gives access to the serializer through Companion.serializer().
     */
    public static final Companion Companion = new Companion();
    /**
     * Serialized under reason. It is the only element the descriptor marks as required.
     */
    public final String reason;
    public final String messageId;
    public final String messageText;
    public final String threadId;
    public final String agentId;
    public final String note;

    /**
     * reason.getClass() throws NullPointerException for a null reason before any field is stored.
     * The other five arguments may be null and are stored unchanged.
     */
    public ContentReportRequest(String reason, String msgId, String msgText, String threadId, String agentId, String note) {
        reason.getClass();
        this.reason = reason;
        this.messageId = msgId;
        this.messageText = msgText;
        this.threadId = threadId;
        this.agentId = agentId;
        this.note = note;
    }

    /**
     * Used by deserialize. Bit 1 (reason) is required. Bits 2, 4, 8, 16 and 0x20 stand for
     * message_id, message_text, thread_id, agent_id and note. An unset bit forces that field to
     * null even if a value was passed.
     */
    public ContentReportRequest(int presentFields, String reason, String msgId, String msgText, String threadId, String agentId, String note) {
        // Example: a mask of 0x21 keeps reason and note and nulls the other four fields. A mask of
        // 0x20 lacks bit 1 and throws MissingFieldException.
        if(1 != (presentFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(presentFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.reason = reason;
        if((presentFields & 2) == 0) {
            this.messageId = null;
        }
        else {
            this.messageId = msgId;
        }
        if((presentFields & 4) == 0) {
            this.messageText = null;
        }
        else {
            this.messageText = msgText;
        }
        if((presentFields & 8) == 0) {
            this.threadId = null;
        }
        else {
            this.threadId = threadId;
        }
        if((presentFields & 16) == 0) {
            this.agentId = null;
        }
        else {
            this.agentId = agentId;
        }
        // The early return ends the constructor once note is null. Each branch assigns note
        // exactly once, as the final field requires.
        if((presentFields & 0x20) == 0) {
            this.note = null;
            return;
        }
        this.note = note;
    }

    /**
     * Compares all six fields in declaration order. Intrinsics.areEqual treats two nulls as equal.
     */
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof ContentReportRequest)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.reason, ((ContentReportRequest)object).reason)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.messageId, ((ContentReportRequest)object).messageId)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.messageText, ((ContentReportRequest)object).messageText)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.threadId, ((ContentReportRequest)object).threadId)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.agentId, ((ContentReportRequest)object).agentId)) {
            return false;
        }
        return Intrinsics.areEqual(this.note, ((ContentReportRequest)object).note);
    }

    /**
     * Applies the 31-multiplier fold by hand, with a null optional field counting as 0; reason is
     * hashed without a null check. Example: with reason "a" and all other fields null, the result
     * is 97 * 31^5 = 2777027647, which overflows int and wraps to -1517939649. That wrap is
     * harmless for hashing.
     */
    public final int hashCode() {
        int reasonPart = this.reason.hashCode() * 0x1F;
        String msgId = this.messageId;
        int msgIdHash = (msgId == null ? 0 : msgId.hashCode());
        String msgText = this.messageText;
        int withMsgId = (msgIdHash + reasonPart) * 0x1F;
        int msgTextHash = (msgText == null ? 0 : msgText.hashCode());
        String thread = this.threadId;
        int withMsgText = (msgTextHash + withMsgId) * 0x1F;
        int threadHash = (thread == null ? 0 : thread.hashCode());
        String agent = this.agentId;
        int withThread = (threadHash + withMsgText) * 0x1F;
        int agentHash = (agent == null ? 0 : agent.hashCode());
        String noteText = this.note;
        return (agentHash + withThread) * 0x1F + ((noteText == null ? 0 : noteText.hashCode()));
    }

    public final String toString() {
        return "ContentReportRequest(reason=" + this.reason + ", messageId=" + this.messageId + ", messageText=" + this.messageText + ", threadId=" + this.threadId + ", agentId=" + this.agentId + ", note=" + this.note + ")";
    }

    public static final class $serializer implements GeneratedSerializer<ContentReportRequest> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Only reason is added with false (required). The five other keys are added with true
            // (optional).
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ContentReportRequest", $serializer.INSTANCE, 6);
            generatedDescriptor.addElement("reason", false);
            generatedDescriptor.addElement("message_id", true);
            generatedDescriptor.addElement("message_text", true);
            generatedDescriptor.addElement("thread_id", true);
            generatedDescriptor.addElement("agent_id", true);
            generatedDescriptor.addElement("note", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        /**
         * reason uses the plain string serializer. The other five elements use nullable wrappers
         * so that an explicit null is accepted.
         */
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer messageIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer messageTextSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            return new KSerializer[]{stringSerializer, messageIdSerializer, messageTextSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        /**
         * Loops over decodeElementIndex until it returns -1, storing each value and setting bit 1
         * << index. The constructor then checks reason and nulls the absent optional fields.
         */
        public ContentReportRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String reason = null;
            int presentFields = 0;
            String messageId = null;
            String messageText = null;
            String threadId = null;
            String agentId = null;
            String note = null;
            boolean reading = true;
            while(reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch(index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        reason = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        presentFields |= 1;
                        break;
                    }
                    case 1: {
                        // An explicit null still sets bit 2, so messageId is null whether the key
                        // was absent or null. The same holds for the next four cases.
                        messageId = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, messageId);
                        presentFields |= 2;
                        break;
                    }
                    case 2: {
                        messageText = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, messageText);
                        presentFields |= 4;
                        break;
                    }
                    case 3: {
                        threadId = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, threadId);
                        presentFields |= 8;
                        break;
                    }
                    case 4: {
                        agentId = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, agentId);
                        presentFields |= 16;
                        break;
                    }
                    case 5: {
                        note = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, note);
                        presentFields |= 0x20;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Example: {"reason":"spam","note":"x"} gives presentFields = 0x21, so messageId,
            // messageText, threadId and agentId are null.
            return new ContentReportRequest(presentFields, reason, messageId, messageText, threadId, agentId, note);
        }

        @Override  // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        /**
         * Reads all six fields, then writes the elements in index order inside a single
         * beginStructure/endStructure pair.
         */
        public void serialize(Encoder encoder, ContentReportRequest request) {
            encoder.getClass();
            request.getClass();
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            String reason = request.reason;
            String note = request.note;
            String agentId = request.agentId;
            String threadId = request.threadId;
            String messageText = request.messageText;
            String messageId = request.messageId;
            // Required element, so it is written unconditionally.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, reason);
            // Each optional field is skipped when it is null, unless shouldEncodeElementDefault
            // asks for defaults. On decoding, the missing bit restores the same null.
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || messageId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, messageId);
            }
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || messageText != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, messageText);
            }
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || threadId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, threadId);
            }
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || agentId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, agentId);
            }
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || note != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, note);
            }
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
