package unnamed;

/**
 * Chat message. messageId, senderId, threadId and corrections must be non-null. Content is not
 * checked here, but hashCode dereferences it and copy$default requires it.
 */
public final class Message {
    public final ChoiceList corrections;
    public final MessageContent content;
    public final String clientRefId;
    public final String messageId;
    public final ReplyHint replyHint;
    public final String senderId;
    public final Integer shadowBestScore;
    public final String suggestedRewrite;
    public final String threadId;
    public final long timestamp;

    public Message(String messageId, String senderId, String threadId, MessageContent content, long timestamp, ChoiceList corrections, String suggestedRewrite, Integer shadowBestScore, String clientRefId, ReplyHint replyHint) {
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
    public Message(String messageId, String senderId, String threadId, MessageContent content, long timestamp, ChoiceList corrections, String suggestedRewrite, String clientRefId, ReplyHint replyHint, int mask) {
        // Bits: 0x20 sets corrections to ChoiceLists.EMPTY, 0x40 nulls suggestedRewrite, 0x100
        // nulls clientRefId, 0x200 nulls replyHint. shadowBestScore is always null through this
        // constructor. Example: mask 0x300 keeps corrections and rewrite but drops clientRefId and
        // replyHint.
        this(messageId, senderId, threadId, content, timestamp, (mask & 0x20) != 0 ? ChoiceLists.EMPTY : corrections,
                (mask & 0x40) != 0 ? null : suggestedRewrite, null,
                (mask & 0x100) != 0 ? null : clientRefId, (mask & 0x200) != 0 ? null : replyHint);
    }

    /**
     * Copy that can replace only messageId (bit 1), content (bit 8) and clientRefId (bit 0x100). A
     * set bit keeps the original value, a clear bit takes the argument. For example, i = 0x109
     * copies everything unchanged, while i = 0 takes all three arguments. Every other field is
     * always copied as is.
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
        ChoiceList corrections = message.corrections;
        String suggestedRewrite = message.suggestedRewrite;
        Integer num = message.shadowBestScore;
        String clientRefId = (i & 0x100) != 0 ? message.clientRefId : str2;
        ReplyHint replyHint = message.replyHint;
        // These checks run on the merged values, so a null messageId or content passed with its
        // bit clear throws here.
        messageId.getClass();
        senderId.getClass();
        threadId.getClass();
        content.getClass();
        corrections.getClass();
        return new Message(messageId, senderId, threadId, content, timestamp, corrections, suggestedRewrite, num, clientRefId, replyHint);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Message)) {
                return false;
            }
            Message message = (Message) other;
            if (!Equality.equal(this.messageId, message.messageId)) {
                return false;
            }
            if (!Equality.equal(this.senderId, message.senderId)) {
                return false;
            }
            if (!Equality.equal(this.threadId, message.threadId)) {
                return false;
            }
            if (!Equality.equal(this.content, message.content)) {
                return false;
            }
            if (this.timestamp != message.timestamp) {
                return false;
            }
            if (!Equality.equal(this.corrections, message.corrections)) {
                return false;
            }
            if (!Equality.equal(this.suggestedRewrite, message.suggestedRewrite)) {
                return false;
            }
            if (!Equality.equal(this.shadowBestScore, message.shadowBestScore)) {
                return false;
            }
            if (!Equality.equal(this.clientRefId, message.clientRefId)) {
                return false;
            }
            if (!Equality.equal(this.replyHint, message.replyHint)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are hashed in the same order equals compares them, each step multiplying by 31.
        // Nullable fields count as 0, and timestamp goes through the long combiner.
        int combine = HashUtils2.combine(HashUtils2.combine(this.messageId.hashCode() * 31, this.senderId, 31), this.threadId, 31);
        int combineLong = HashUtils2.combineLong((this.content.hashCode() + combine) * 31, 31, this.timestamp);
        int hashWith = Definitions.hashWith(this.corrections, combineLong, 31);
        String str = this.suggestedRewrite;
        int hashCode = (hashWith + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.shadowBestScore;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.clientRefId;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        ReplyHint replyHint = this.replyHint;
        return hashCode3 + (replyHint != null ? replyHint.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return HashUtils2.startBuilder("Message(messageId=", this.messageId, ", senderId=", this.senderId, ", threadId=")
                .append(this.threadId).append(", content=").append(this.content)
                .append(", timestamp=").append(this.timestamp).append(", corrections=").append(this.corrections)
                .append(", suggestedRewrite=").append(this.suggestedRewrite).append(", shadowBestScore=").append(this.shadowBestScore)
                .append(", clientRefId=").append(this.clientRefId).append(", replyHint=").append(this.replyHint)
                .append(")").toString();
    }
}
