package unnamed

/** Translates chat messages into the learner's language (the members its callers use). */
interface MessageTranslationService {
    /** Translates one message; a null [targetLang] means the user's language. */
    suspend fun translate(messageId: String, targetLang: String?): Result<MessageTranslation>

    /** The stored translations of a thread's messages, by message id; failures reach the caller. */
    suspend fun getThreadTranslations(threadId: String, targetLang: String?): Map<String, MessageTranslation>
}
