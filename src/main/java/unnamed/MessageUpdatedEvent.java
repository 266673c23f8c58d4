/*
 * A chat stream event that pairs a thread id with a message. Equality, hashing and text cover both
 * values.
 */
package unnamed;

public final class MessageUpdatedEvent extends ChatStreamEvent {
    public final String threadId;
    public final Message message;

    public MessageUpdatedEvent(String str, Message message) {
        this.threadId = str;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MessageUpdatedEvent) {
                MessageUpdatedEvent messageUpdatedEvent = (MessageUpdatedEvent) obj;
                // Plain equals calls mean a null threadId or message on this instance throws
                // instead of returning false.
                if (this.threadId.equals(messageUpdatedEvent.threadId) && this.message.equals(messageUpdatedEvent.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is message hash + 31 × thread hash. For example, a thread hash of 2 and a
        // message hash of 5 give 67.
        return this.message.hashCode() + (this.threadId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MessageUpdated(threadId=" + this.threadId + ", message=" + this.message + ")";
    }
}
