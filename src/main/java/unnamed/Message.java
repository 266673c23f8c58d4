/*
 * Immutable chat message record with ids, content, a timestamp, a list of corrections, and an
 * optional rewrite, score, client reference and reply hint. There are three ways to build one: the
 * full constructor, a mask constructor that swaps chosen arguments for defaults, and copy$default,
 * which copies an existing message while replacing up to three fields. Equality and hashing cover
 * all ten fields and handle null fields without throwing.
 */
package unnamed;

import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;
import java.util.Objects;

public final class Message {
    public final ImmutableList corrections;
    public final MessageContent content;
    public final String clientRefId;
    public final String messageId;
    public final ReplyHint replyHint;
    public final String senderId;
    public final Integer shadowBestScore;
    public final String suggestedRewrite;
    public final String threadId;
    public final long timestamp;

    /** The cache file's serializer (the row is CachedMessage). */
    public static kotlinx.serialization.KSerializer<Message> serializer() {
        // Returns the shared serializer singleton rather than creating one per call.
        return MessageSerializer.INSTANCE;
    }

    /**
     * messageId, senderId, threadId and corrections must be non-null, enforced by getClass().
     * Content, suggestedRewrite, shadowBestScore, clientRefId and replyHint may be null here.
     */
    public Message(String messageId, String senderId, String threadId, MessageContent content, long timestamp, ImmutableList corrections, String suggestedRewrite, Integer shadowBestScore, String clientRefId, ReplyHint replyHint) {
        messageId.getClass();
        senderId.getClass();
        threadId.getClass();
        corrections.getClass();
        this.messageId = messageId;
        this.senderId = senderId;
        this.threadId = threadId;
        this.content = content;
        this.timestamp = timestamp;
        this.corrections = corrections;
        this.suggestedRewrite = suggestedRewrite;
        this.shadowBestScore = shadowBestScore;
        this.clientRefId = clientRefId;
        this.replyHint = replyHint;
    }

    // Arguments whose bit is set in mask are replaced by their defaults.
    public Message(String messageId, String senderId, String threadId, MessageContent content, long timestamp, ImmutableList corrections, String suggestedRewrite, String clientRefId, ReplyHint replyHint, int mask) {
        // Bits: 0x20 sets corrections to ExtensionsKt.persistentListOf(), 0x40 nulls suggestedRewrite, 0x100
        // nulls clientRefId, 0x200 nulls replyHint. shadowBestScore is always null through this
        // constructor. Example: mask 0x300 keeps corrections and rewrite but drops clientRefId and
        // replyHint.
        this(messageId, senderId, threadId, content, timestamp, (mask & 0x20) != 0 ? ExtensionsKt.persistentListOf() : corrections,
                (mask & 0x40) != 0 ? null : suggestedRewrite, null,
                (mask & 0x100) != 0 ? null : clientRefId, (mask & 0x200) != 0 ? null : replyHint);
    }

    /**
     * A set bit in i keeps the original value, the opposite sense of the mask constructor: bit 1
     * keeps messageId, 8 keeps content, 0x100 keeps clientRefId, and a clear bit takes the
     * argument instead. Every other field is copied unchanged. Example: i = 0x109 keeps all three
     * and returns an equal message; i = 8 replaces messageId with str and clientRefId with str2.
     */
    public static Message copy$default(Message message, String str, MessageContent messageContent, String str2, int i) {
        String messageId = (i & 1) != 0 ? message.messageId : str;
        String senderId = message.senderId;
        String threadId = message.threadId;
        MessageContent content;
        if ((i & 8) != 0) {
            content = message.content;
        } else {
            content = messageContent;
        }
        long timestamp = message.timestamp;
        ImmutableList corrections = message.corrections;
        String suggestedRewrite = message.suggestedRewrite;
        Integer num = message.shadowBestScore;
        String clientRefId = (i & 0x100) != 0 ? message.clientRefId : str2;
        ReplyHint replyHint = message.replyHint;
        // Unlike the main constructor, this path also requires non-null content, so a null
        // content, whether kept or passed in, throws NullPointerException.
        messageId.getClass();
        senderId.getClass();
        threadId.getClass();
        content.getClass();
        corrections.getClass();
        return new Message(messageId, senderId, threadId, content, timestamp, corrections, suggestedRewrite, num, clientRefId, replyHint);
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order with null-safe equality, after the cheap
        // identity test.
        if (this != other) {
            if (!(other instanceof Message)) {
                return false;
            }
            Message message = (Message) other;
            if (!Intrinsics.areEqual(this.messageId, message.messageId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.senderId, message.senderId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.threadId, message.threadId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.content, message.content)) {
                return false;
            }
            if (this.timestamp != message.timestamp) {
                return false;
            }
            if (!Intrinsics.areEqual(this.corrections, message.corrections)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.suggestedRewrite, message.suggestedRewrite)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.shadowBestScore, message.shadowBestScore)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.clientRefId, message.clientRefId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.replyHint, message.replyHint)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode maps null to 0, so any nullable field may be absent. The running result
        // is multiplied by 31 before each next field is added.
        int result = Objects.hashCode(this.messageId);
        result = result * 31 + Objects.hashCode(this.senderId);
        result = result * 31 + Objects.hashCode(this.threadId);
        result = result * 31 + Objects.hashCode(this.content);
        result = result * 31 + Long.hashCode(this.timestamp);
        result = result * 31 + Objects.hashCode(this.corrections);
        result = result * 31 + Objects.hashCode(this.suggestedRewrite);
        result = result * 31 + Objects.hashCode(this.shadowBestScore);
        result = result * 31 + Objects.hashCode(this.clientRefId);
        result = result * 31 + Objects.hashCode(this.replyHint);
        return result;
    }

    @Override
    public final String toString() {
        // Lists all ten fields in declaration order; null fields print as null.
        return "Message(messageId=" + this.messageId + ", senderId=" + this.senderId + ", threadId=" + this.threadId + ", content=" + this.content + ", timestamp=" + this.timestamp + ", corrections=" + this.corrections + ", suggestedRewrite=" + this.suggestedRewrite + ", shadowBestScore=" + this.shadowBestScore + ", clientRefId=" + this.clientRefId + ", replyHint=" + this.replyHint + ")";
    }
}
