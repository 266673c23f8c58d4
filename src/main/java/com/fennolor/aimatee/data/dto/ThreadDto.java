/*
 * Holds a conversation thread record and converts it with kotlinx.serialization through the nested
 * serializer singleton. The record has an id and kind, optional agent, persona and channel
 * strings, an optional nested last message, an unread count, and pin and mute flags. Decoding
 * walks element indices, stores each value in a local and sets bit n of a mask for index n, then
 * passes everything to the constructor. The constructor requires thread_id and kind and
 * substitutes null, 0 or false for each other element that was absent. Encoding always writes the
 * two required strings and writes any other element only if it differs from that default or the
 * format asks for defaults. The nested last message goes through MessageDto's own serializer in
 * both directions.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;

@Serializable
public final class ThreadDto {
    public static final Companion Companion = new Companion();
    public final String agentId;
    public final String channelId;
    public final boolean isMuted;
    public final boolean isPinned;
    public final String kind;
    public final MessageDto lastMessage;
    public final String persona;
    public final int unreadCount;
    public final String threadId;

    /**
     * Each argument is taken only when its mask bit is set. For example, mask 67 (binary 1000011)
     * sets bits 0, 1 and 6, so threadId, kind and unreadCount come from the arguments, while
     * agentId, persona, channelId and lastMessage become null and both flags become false.
     */
    public ThreadDto(int mask, String threadId, String kind, String agentId, String persona, String channelId, MessageDto lastMessage, int unreadCount, boolean isPinned, boolean isMuted) {
        // Bits 0 and 1 mark the required fields thread_id and kind.
        if (3 != (mask & 3)) {
            // Throws MissingFieldException naming thread_id and/or kind, whichever lacks its bit.
            PluginExceptionsKt.throwMissingFieldException(mask, 3, $serializer.INSTANCE.getDescriptor());
            // Unreachable after the throwing call; it lets Java accept that the final fields stay
            // unassigned on this path.
            throw null;
        }
        this.threadId = threadId;
        this.kind = kind;
        // Bits 2 to 5 (values 4, 8, 16 and 32) cover agent_id, persona, channel_id and
        // last_message, and each of these defaults to null.
        if ((mask & 4) == 0) {
            this.agentId = null;
        } else {
            this.agentId = agentId;
        }
        if ((mask & 8) == 0) {
            this.persona = null;
        } else {
            this.persona = persona;
        }
        if ((mask & 16) == 0) {
            this.channelId = null;
        } else {
            this.channelId = channelId;
        }
        if ((mask & 32) == 0) {
            this.lastMessage = null;
        } else {
            this.lastMessage = lastMessage;
        }
        // Bit 6 (value 64) is unread_count, which defaults to 0, the same value serialize treats
        // as omittable.
        if ((mask & 64) == 0) {
            this.unreadCount = 0;
        } else {
            this.unreadCount = unreadCount;
        }
        // Bits 7 (value 128) and 8 (value 256) are is_pinned and is_muted, and each defaults to
        // false.
        if ((mask & 128) == 0) {
            this.isPinned = false;
        } else {
            this.isPinned = isPinned;
        }
        if ((mask & 256) == 0) {
            this.isMuted = false;
        } else {
            this.isMuted = isMuted;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadDto)) {
            return false;
        }
        ThreadDto threadDto = (ThreadDto) obj;
        // Compares all nine properties in the same order hashCode uses them; lastMessage is
        // compared through MessageDto's equals.
        if (!Intrinsics.areEqual(this.threadId, threadDto.threadId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, threadDto.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agentId, threadDto.agentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.persona, threadDto.persona)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelId, threadDto.channelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastMessage, threadDto.lastMessage)) {
            return false;
        }
        if (this.unreadCount != threadDto.unreadCount) {
            return false;
        }
        if (this.isPinned != threadDto.isPinned) {
            return false;
        }
        return this.isMuted == threadDto.isMuted;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the nine properties with multiplier 31, counting null as 0 and hashing booleans
        // through Boolean.hashCode (1231 for true, 1237 for false). For example, null strings, no
        // message, count 0 and both flags false stay at 0 through seven steps, then give 1237,
        // then 1237*31+1237 = 39584.
        int result = Objects.hashCode(this.threadId);
        result = result * 31 + Objects.hashCode(this.kind);
        result = result * 31 + Objects.hashCode(this.agentId);
        result = result * 31 + Objects.hashCode(this.persona);
        result = result * 31 + Objects.hashCode(this.channelId);
        result = result * 31 + Objects.hashCode(this.lastMessage);
        result = result * 31 + Integer.hashCode(this.unreadCount);
        result = result * 31 + Boolean.hashCode(this.isPinned);
        result = result * 31 + Boolean.hashCode(this.isMuted);
        return result;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The last message appears through its own toString.
        return "ThreadDto(threadId=" + this.threadId + ", kind=" + this.kind + ", agentId=" + this.agentId + ", persona=" + this.persona + ", channelId=" + this.channelId + ", lastMessage=" + this.lastMessage + ", unreadCount=" + this.unreadCount + ", isPinned=" + this.isPinned + ", isMuted=" + this.isMuted + ")";
    }

    /**
     * Singleton serializer that maps index 0 to thread_id, 1 kind, 2 agent_id, 3 persona, 4
     * channel_id, 5 last_message, 6 unread_count, 7 is_pinned and 8 is_muted; these indices must
     * agree across the descriptor, serialize, deserialize and childSerializers.
     */
    public static final class $serializer implements GeneratedSerializer<ThreadDto> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // INSTANCE exists before the descriptor is built because the descriptor is given it to
            // obtain child serializers; 9 must equal the number of elements added below.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.ThreadDto", $serializer, 9);
            // Only the first two elements are non-optional, matching bits 0 and 1 checked in the
            // constructor.
            generatedDescriptor.addElement("thread_id", false);
            generatedDescriptor.addElement("kind", false);
            generatedDescriptor.addElement("agent_id", true);
            generatedDescriptor.addElement("persona", true);
            generatedDescriptor.addElement("channel_id", true);
            generatedDescriptor.addElement("last_message", true);
            generatedDescriptor.addElement("unread_count", true);
            generatedDescriptor.addElement("is_pinned", true);
            generatedDescriptor.addElement("is_muted", true);
            descriptor = generatedDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            // Falls back to the interface default, since this class has no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, ThreadDto threadDto) {
            // Calling getClass() on null throws NullPointerException, so these two lines reject a
            // null encoder or thread before encoding starts.
            encoder.getClass();
            threadDto.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            String threadId = threadDto.threadId;
            boolean isMuted = threadDto.isMuted;
            boolean isPinned = threadDto.isPinned;
            int unreadCount = threadDto.unreadCount;
            MessageDto messageDto = threadDto.lastMessage;
            String channelId = threadDto.channelId;
            String persona = threadDto.persona;
            String agentId = threadDto.agentId;
            // The two required strings are written unconditionally, at indices 0 and 1.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, threadId);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, threadDto.kind);
            // Each optional element is written only when the format encodes defaults or the value
            // differs from its default. With a format that skips defaults, a thread with no agent,
            // persona, channel or message, zero unread and both flags false is written with just
            // thread_id and kind.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || agentId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, agentId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || persona != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, persona);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || channelId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, channelId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || messageDto != null) {
                // The nested message is written by MessageDto's serializer, wrapped as a nullable
                // element.
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, MessageDto.$serializer.INSTANCE, messageDto);
            }
            // An unread count of 0 counts as the default and is skipped, as false flags are below.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || unreadCount != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 6, unreadCount);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || isPinned) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 7, isPinned);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || isMuted) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 8, isMuted);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer agentIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer personaSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer channelIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            // Order must match element indices: two plain strings, three nullable strings, a
            // nullable message, then one int and two booleans.
            return new KSerializer[]{stringSerializer, stringSerializer, agentIdSerializer, personaSerializer, channelIdSerializer, BuiltinSerializersKt.getNullable(MessageDto.$serializer.INSTANCE), IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final ThreadDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Placeholder values; the constructor replaces any whose mask bit stays clear with the
            // element's default.
            int unreadCount = 0;
            boolean reading = true;
            int mask = 0;
            boolean isMuted = false;
            boolean isPinned = false;
            String threadId = null;
            String kind = null;
            String agentId = null;
            String persona = null;
            String channelId = null;
            MessageDto messageDto = null;
            while (reading) {
                // The decoder returns -1 once no elements remain, which ends the loop.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // Each case stores the value and sets bit 1 << index; a repeated key overwrites
                // the local and sets the same bit again.
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        mask |= 1;
                        threadId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        break;
                    case 1:
                        kind = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        // The value decoded so far for this index is passed in as the previous
                        // value.
                        agentId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, agentId);
                        mask |= 4;
                        break;
                    case 3:
                        persona = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, persona);
                        mask |= 8;
                        break;
                    case 4:
                        channelId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, channelId);
                        mask |= 16;
                        break;
                    case 5:
                        // Decodes the nested message with MessageDto's serializer; an explicit
                        // null in the input yields null but still sets bit 32.
                        messageDto = (MessageDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, MessageDto.$serializer.INSTANCE, messageDto);
                        mask |= 32;
                        break;
                    case 6:
                        unreadCount = compositeDecoder.decodeIntElement(serialDescriptor, 6);
                        mask |= 64;
                        break;
                    case 7:
                        isPinned = compositeDecoder.decodeBooleanElement(serialDescriptor, 7);
                        mask |= 128;
                        break;
                    case 8:
                        isMuted = compositeDecoder.decodeBooleanElement(serialDescriptor, 8);
                        mask |= 256;
                        break;
                    default:
                        // Any index outside 0 to 8 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The constructor, not this loop, checks that thread_id and kind both arrived.
            return new ThreadDto(mask, threadId, kind, agentId, persona, channelId, messageDto, unreadCount, isPinned, isMuted);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, so every caller uses one serializer and one descriptor.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
