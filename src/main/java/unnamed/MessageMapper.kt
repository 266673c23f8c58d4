package unnamed

import com.fennolor.aimatee.data.cache.CachedCorrection
import com.fennolor.aimatee.data.cache.CachedMessage
import com.fennolor.aimatee.data.cache.CachedReplyHint
import com.fennolor.aimatee.data.cache.CachedReplyHintWord
import com.fennolor.aimatee.data.dto.PracticeCardDto
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.json.Json

/**
 * This version's [Message] and its cache row [CachedMessage], and the cache merge of
 * [ChatCacheStore]. The first commit's MessageMapper.java maps another version's message and
 * practice-card models (kept, out of the build); merge and prune follow it unchanged.
 */
object MessageMapper {
    private val json = Json { ignoreUnknownKeys = true }

    /** A practice card has no domain-to-DTO mapping in this version; it is cached as the fallback kind. */
    @JvmStatic
    fun toCachedMessage(message: Message): CachedMessage {
        val c = message.content
        val kind = when (c) {
            is TextContent2 -> "TEXT"
            is VoiceContent -> "VOICE"
            is SystemContent -> "SYSTEM"
            else -> "PRACTICE_CARD_FALLBACK"
        }
        val corrections = ArrayList<CachedCorrection>()
        for (x in message.corrections) {
            val k = x as Correction
            corrections.add(CachedCorrection(k.span.first, k.span.last, k.text, k.type.name, k.note))
        }
        val hint = message.replyHint?.let { h ->
            CachedReplyHint(h.translation, h.nudge, ArrayList(h.words.map { (it as ReplyHintWord).let { w -> CachedReplyHintWord(w.word, w.gloss) } }))
        }
        return CachedMessage(
            message.messageId, message.senderId, message.threadId, kind,
            (c as? TextContent2)?.text ?: (c as? SystemContent)?.text,
            (c as? VoiceContent)?.audioUrl, (c as? VoiceContent)?.durationSec, (c as? VoiceContent)?.transcript,
            message.timestamp, corrections, message.suggestedRewrite, null, hint,
        )
    }

    /** Missing columns read back as "" (text, audio URL) and 0 (duration); unknown kinds as text. */
    @JvmStatic
    fun fromCachedMessage(row: CachedMessage): Message {
        val text = row.contentText ?: ""
        val content: MessageContent = when (row.contentKind) {
            "SYSTEM" -> SystemContent(text)
            "VOICE" -> VoiceContent(row.audioUrl ?: "", row.durationSec ?: 0, row.transcript)
            "PRACTICE_CARD_FALLBACK" -> FallbackContent.INSTANCE
            "PRACTICE_CARD" -> row.cardJson?.let { s ->
                runCatching {
                    val ser = PracticeCardDto.Companion.serializer()
                    PracticeCardContent(json.decodeFromString(ser, s).toDomain())
                }.getOrNull()
            } ?: FallbackContent.INSTANCE
            else -> TextContent2(text)
        }
        val corrections = row.corrections.map {
            val k = it as CachedCorrection
            Correction(IntRange(k.spanFirst, k.spanLast), k.fixedText, runCatching { CorrectionType.valueOf(k.category) }.getOrDefault(CorrectionType.GRAMMAR), k.explanation)
        }.toImmutableList()
        val hint = row.replyHint?.let { h ->
            ReplyHint(h.vocabulary.map { (it as CachedReplyHintWord).let { w -> ReplyHintWord(w.term, w.meaning) } }.toImmutableList(), h.translation, h.hint)
        }
        return Message(row.messageId, row.senderId, row.threadId, content, row.timestamp, corrections, row.suggestedRewrite, null, null, hint)
    }

    /**
     * The batch's messages whose ids are not held back in [seenCache], plus existing messages newer
     * than the batch that it does not hold, by time. An empty batch only prunes the cache.
     */
    @JvmStatic
    fun mergeMessages(existing: List<Message>, incoming: List<Message>, seenCache: LinkedHashMap<String, CacheEntry>, now: Long): List<Message> {
        val ids = incoming.mapTo(HashSet()) { it.messageId }
        val newest = incoming.maxOfOrNull { it.timestamp }
        if (newest != null) seenCache.entries.removeAll { CachePredicate(newest, 16, ids).invoke(it) }
        val toInsert = incoming.filter { !seenCache.containsKey(it.messageId) }
        val stale = if (newest == null) emptyList() else existing.filter { it.timestamp > newest && it.messageId !in ids }
        pruneCache(seenCache, now)
        return (toInsert + stale).sortedBy { it.timestamp }
    }

    /** Drops entries older than ten minutes, then trims the cache to 256 entries (oldest first). */
    @JvmStatic
    fun pruneCache(seenCache: MutableMap<String, CacheEntry>, now: Long) {
        seenCache.entries.removeAll { now - it.value.timestamp > 600_000L }
        while (seenCache.size > 256) seenCache.remove(seenCache.keys.first())
    }
}
