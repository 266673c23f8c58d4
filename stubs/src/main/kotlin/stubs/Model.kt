// Stand-in for the app's backend, which can't be had: the in-memory store (one User holds everything of one
// account), JSON helpers, time periods and the quota/plan arithmetic.
package stubs

import kotlinx.serialization.json.*
import java.io.ByteArrayOutputStream
import java.time.*
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicLong

internal val JSON = Json { ignoreUnknownKeys = true; isLenient = true; encodeDefaults = true; explicitNulls = false }

// ---- JSON helpers ------------------------------------------------------------------------------------------------
/** Kotlin value -> JSON; null entries of maps are left out, so optional fields are simply absent. */
internal fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.filter { it.value != null }.associate { it.key.toString() to j(it.value) })
    is Iterable<*> -> JsonArray(v.map(::j))
    else -> JsonPrimitive(v.toString())
}

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject(pairs.filter { it.second != null }.associate { it.first to j(it.second) })

internal fun JsonObject.str(k: String): String? = (this[k] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
internal fun JsonObject.int(k: String): Int? =
    (this[k] as? JsonPrimitive)?.let { it.intOrNull ?: it.doubleOrNull?.toInt() ?: it.content.toIntOrNull() }
internal fun JsonObject.num(k: String): Double? = (this[k] as? JsonPrimitive)?.let { it.doubleOrNull ?: it.content.toDoubleOrNull() }
internal fun JsonObject.bool(k: String): Boolean? = (this[k] as? JsonPrimitive)?.let { it.booleanOrNull ?: it.content.toBooleanStrictOrNull() }
internal fun JsonObject.objAt(k: String): JsonObject? = this[k] as? JsonObject
internal fun JsonObject.list(k: String): List<JsonElement> = (this[k] as? JsonArray) ?: emptyList()
internal fun JsonObject.strings(k: String): List<String> = list(k).mapNotNull { (it as? JsonPrimitive)?.content }
internal fun JsonObject.with(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(this + obj(*pairs))

// ---- ids and time ------------------------------------------------------------------------------------------------
private val counter = AtomicLong()
internal fun newId(prefix: String) = "$prefix-${counter.incrementAndGet()}"
internal fun nowIso(): String = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()

// ---- the store ---------------------------------------------------------------------------------------------------
internal class User(val id: String, val email: String) {
    val createdAt = nowIso()
    var profile: JsonObject? = null                          // ProfileUpsertRequest as sent
    var preferredName: String? = null
    var tier = "FREE"                                        // FREE until /billing/verify grants PRO or CAREER
    var tz = 0                                               // minutes east of UTC, from tz / tz_offset_minutes
    var pronEnabled = true; var analyticsOptOut = false; var notificationPrefs = JsonObject(emptyMap())
    var voicePrefs: JsonObject? = null; var voiceTopupSeconds = 0; var meetingTopupSlots = 0
    var xpTotal = 0; val roleHistory = mutableListOf<JsonObject>()
    val archivedProfiles = HashMap<String, JsonObject>()     // role -> profile, for /me/role/restore
    val crew = mutableListOf<Agent>(); val memory = mutableListOf<Mem>()
    val threads = LinkedHashMap<String, ChatThread>(); val messages = LinkedHashMap<String, Msg>()
    val mistakes = LinkedHashMap<String, Mistake>()          // "category|surface" -> entry
    val cards = LinkedHashMap<String, Card>()
    val decks = java.util.TreeMap<String, Deck>()            // by date
    val attempts = HashMap<String, JsonObject>()             // client_attempt_id -> answer, for retries
    val meetings = LinkedHashMap<String, Meeting>(); val calls = LinkedHashMap<String, Call>()
    val pronTurns = mutableListOf<JsonObject>()              // PronunciationDto of every scored turn
    val paRequests = HashMap<String, PaRequest>()            // open PA requests, by request id (PaRequests.kt)
    val shadowLines = LinkedHashMap<String, ShadowLine>()
    val translations = HashMap<String, JsonObject>()         // "messageId|lang" -> MessageTranslationDto
    val usage = HashMap<String, Double>()                    // "feature@<period><start>" -> amount used
    val missions = HashMap<String, String>()                 // mission slug -> COMPLETED | SKIPPED
    val stars = mutableListOf<Pair<String, Int>>()           // (when, how many)
    val purchases = LinkedHashMap<String, JsonObject>()      // purchase token -> what it granted
    val pushTokens = LinkedHashSet<String>(); val activity = mutableListOf<JsonObject>()
    val feedback = mutableListOf<JsonObject>(); val reports = mutableListOf<JsonObject>()
    val chatConns = mutableListOf<Conn>(); val presenceConns = mutableListOf<Conn>()

    val role: String get() = profile?.str("role")?.uppercase()?.takeIf { it in ROLES } ?: "DEV"
    val name: String get() = preferredName ?: email.substringBefore('@').replaceFirstChar { it.uppercase() }
    fun agent(id: String?): Agent? = crew.firstOrNull { it.id.equals(id, true) || it.persona.equals(id, true) }
}

internal val ROLES = listOf("DEV", "DESIGNER", "PM", "SALES", "MARKETING")

internal class Agent(val id: String, val persona: String, val name: String, val role: String, val accent: String,
                     val status: String, val souls: List<JsonObject>) {
    var soulId: String? = souls.firstOrNull()?.str("soul_id"); var soulText: String? = null
    var paused = false
    var typing = 0                                           // replies being typed (ChatRoutes.kt answer)
}

internal class Mem(val id: String, val ns: String, val category: String, val text: String, val msgId: String?, val agentId: String?,
                   val agentName: String?, val threadId: String?, val phrase: String? = null, val phraseKind: String? = null) {
    val createdAt = nowIso()
}

internal class ChatThread(val id: String, val kind: String, val agentId: String, val persona: String?,
                          var unread: Int = 0, var lastMessageId: String? = null)

internal class Msg(val id: String, val threadId: String, val sender: String, var content: JsonObject, val clientRef: String?,
                   var rewrite: String? = null, var hint: JsonObject? = null, val corrections: List<JsonObject> = emptyList(),
                   val ts: String = nowIso())

internal class Mistake(val id: String, val category: String, val surface: String, val correction: String, var example: String = correction,
                       var count: Int = 0, var lastSeen: String = nowIso(), val threads: MutableSet<String> = LinkedHashSet()) {
    var fixedAt: String? = null                              // when its practice card was answered right; a wrong answer clears it
}

internal class Card(val id: String, val type: String, val skill: String, val itemId: String, val source: JsonObject,
                    val explanation: String, val detail: JsonObject, var state: String = "NEW", var result: JsonObject? = null,
                    var deckDate: String? = null, var position: Int = 0, var intervalDays: Int = 0, var dueAt: String? = null)

internal class Deck(val date: String, val cardIds: MutableList<String> = mutableListOf(), var sessionId: String = newId("session"),
                    var attemptNo: Int = 1, val scores: MutableMap<String, Double> = LinkedHashMap(), var xp: Int = 0,
                    var completedAt: String? = null, var moreAdded: Int? = null, var bonusAwarded: Boolean = false,
                    var startedAt: String = nowIso(), val plays: MutableList<JsonObject> = mutableListOf())

internal class Turn(val id: String, val speakerId: String, val kind: String, val text: String, val startedAt: String = nowIso(),
                    var score: Int? = null)

internal class Call(val id: String, val agent: Agent, val startedAt: String = nowIso(), var endedAt: String? = null,
                    val turns: MutableList<Turn> = mutableListOf(), val pending: ByteArrayOutputStream = ByteArrayOutputStream(),
                    var seconds: Double = 0.0, var userSeconds: Double = 0.0, var durationSec: Int = 0, var conn: Conn? = null,
                    var warned: Boolean = false)

internal class Meeting(val id: String, val source: String, val title: String, val purpose: String, val agentIds: List<String>,
                       val scheduledFor: String?, val size: String, val goals: List<JsonObject>, val interview: JsonObject?,
                       val agenda: List<JsonObject>, val difficulty: String, val usedTopup: Boolean) {
    val createdAt = nowIso()
    var status = "SCHEDULED"                                 // SCHEDULED -> IN_PROGRESS -> COMPLETED
    var startedAt: String? = null; var endedAt: String? = null
    var reviewState: String? = null                          // READY | NONE once ended
    var stars: Double? = null; var charged = 1.0; var agendaIndex = 0
    var paused = false; var wrapped = false; var handRaised = false
    var conn: Conn? = null; val turns = mutableListOf<Turn>()
    val achieved = LinkedHashMap<String, String>()           // goal id -> when
    val pending = ByteArrayOutputStream()
}

internal class ShadowLine(val key: String, val sourceKind: String, val sourceId: String, val turnId: String?, val text: String,
                          var refHash: String? = null, var best: Int = 0, var attempts: Int = 0, var day: String = "",
                          var dayAttempts: Int = 0, var last: String = "")

// ---- periods, usage and quota ------------------------------------------------------------------------------------
internal fun User.offset(): ZoneOffset = ZoneOffset.ofTotalSeconds(tz.coerceIn(-840, 840) * 60)
internal fun User.today(): LocalDate = LocalDate.now(offset())

private fun User.periodStart(p: Char): LocalDate = when (p) {
    'd' -> today()
    'w' -> today().with(DayOfWeek.MONDAY)
    else -> today().withDayOfMonth(1)
}

/** When period 'd' (day), 'w' (week) or 'm' (month) next starts, as an ISO instant in the user's offset. */
internal fun User.resetAt(p: Char): String {
    val start = periodStart(p)
    val next = when (p) { 'd' -> start.plusDays(1); 'w' -> start.plusWeeks(1); else -> start.plusMonths(1) }
    return next.atStartOfDay().toInstant(offset()).toString()
}

internal fun User.dateOf(iso: String): LocalDate = Instant.parse(iso).atOffset(offset()).toLocalDate()

internal fun User.weekStart(): LocalDate = periodStart('w')
internal fun User.weekStars(): Int = stars.filter { dateOf(it.first) >= weekStart() }.sumOf { it.second }
internal fun List<JsonObject>.avgOf(key: String): Double? = mapNotNull { it.num(key) }.takeIf { it.isNotEmpty() }?.average()

internal fun User.used(feature: String, p: Char): Double = usage["$feature@$p${periodStart(p)}"] ?: 0.0
internal fun User.use(feature: String, p: Char, amount: Double = 1.0) {
    val key = "$feature@$p${periodStart(p)}"
    usage[key] = ((usage[key] ?: 0.0) + amount).coerceAtLeast(0.0)
}

internal fun StandInServer.caps(u: User): Caps = planCaps[u.tier] ?: planCaps["FREE"] ?: DEFAULT_CAPS.getValue("FREE")

internal fun StandInServer.voiceRemaining(u: User): Int =
    (caps(u).voiceSecondsDaily - u.used("voice", 'd').toInt()).coerceAtLeast(0) + u.voiceTopupSeconds

/** Counts voice seconds; what goes past the daily pool is taken from bought top-up seconds. */
internal fun StandInServer.useVoice(u: User, seconds: Double) {
    val cap = caps(u).voiceSecondsDaily
    val before = u.used("voice", 'd')
    u.use("voice", 'd', seconds)
    val overflow = (u.used("voice", 'd') - cap).coerceAtLeast(0.0) - (before - cap).coerceAtLeast(0.0)
    u.voiceTopupSeconds = (u.voiceTopupSeconds - overflow.toInt()).coerceAtLeast(0)
}

private fun refill(p: Char) = when (p) { 'd' -> "DAILY"; 'w' -> "WEEKLY"; else -> "MONTHLY" }

/** The body of a 429/403 quota refusal (QuotaErrorDto). */
internal fun quotaError(u: User, error: String, feature: String, p: Char, topupKind: String?, message: String) = obj(
    "error" to error, "message" to message, "reset_at" to u.resetAt(p), "refill" to refill(p),
    "can_buy_topup" to (topupKind != null), "topup_kind" to topupKind, "feature" to feature)

/** GET /quota (QuotaStateDto), computed from the counted use and the plan's caps. */
internal fun StandInServer.quotaJson(u: User): JsonObject {
    val c = caps(u)
    val voiceUsed = u.used("voice", 'd').toInt()
    val meetingsUsed = u.used("meetings", 'w')
    val messagesUsed = u.used("messages", 'm').toInt()
    val shadowUsed = u.used("shadowing", 'm').toInt()
    fun pool(cap: Int?, used: Int, p: Char) = obj("pool_cap" to (cap ?: 0), "pool_used" to used, "topup_remaining" to 0,
        "locked" to false, "unlimited" to (cap == null), "period" to refill(p), "resets_at" to u.resetAt(p))
    return obj("tier" to u.tier, "plan" to u.tier, "voice_seconds_used_today" to voiceUsed, "voice_seconds_cap_daily" to c.voiceSecondsDaily,
        "meetings_used_this_week" to meetingsUsed, "meetings_cap_weekly" to c.meetingsWeekly,
        "meeting_free_cancels_used" to u.used("cancels", 'm').toInt(), "meeting_free_cancels_per_month" to c.freeCancelsMonthly,
        "messages_used_this_month" to messagesUsed, "messages_cap_monthly" to c.messagesMonthly,
        "daily_reset_at" to u.resetAt('d'), "weekly_reset_at" to u.resetAt('w'), "vm_monthly_reset_at" to u.resetAt('m'),
        "cycle_resets_at" to u.resetAt('m'), "voice_meetings_refill" to refill('d'), "voice_meetings_reset_at" to u.resetAt('d'),
        "trial" to trialJson(u),
        "practice_warmups_used_today" to u.used("warmups", 'd').toInt(), "practice_warmups_per_day" to c.warmupsDaily,
        "practice_cards_used_today" to u.used("cards", 'd').toInt(), "practice_cards_per_day" to c.cardsDaily,
        "shadowing_attempts_used_this_month" to shadowUsed, "shadowing_attempts_per_month" to c.shadowingMonthly,
        "had_paid_plan" to u.purchases.values.any { it.str("kind") == "SUBSCRIPTION" },
        "had_topup_purchase" to u.purchases.values.any { it.str("kind") == "TOPUP" }, "features" to obj(
            "dm" to pool(c.messagesMonthly, messagesUsed, 'm'),
            "call" to obj("pool_cap_seconds" to c.voiceSecondsDaily, "pool_used_seconds" to voiceUsed,
                "topup_remaining_seconds" to u.voiceTopupSeconds, "per_call_max_seconds" to c.voiceSecondsDaily, "locked" to false),
            "meeting" to obj("pool_cap_slots" to c.meetingsWeekly, "pool_used_slots" to meetingsUsed.toInt(),
                "topup_remaining_slots" to u.meetingTopupSlots, "locked" to false, "metered" to true, "max_meeting_seconds" to c.meetingSeconds),
            "shadowing" to pool(c.shadowingMonthly, shadowUsed, 'm')))
}

/** How long a FREE account's trial runs from its creation; the trial grants no paid plan (the FREE caps stay). */
private const val TRIAL_DAYS = 7L

/** The trial window (TrialDto) of a FREE account, from its creation; none on a paid plan. */
private fun trialJson(u: User): JsonObject? {
    if (u.tier != "FREE") return null
    val ends = Instant.parse(u.createdAt).plus(Duration.ofDays(TRIAL_DAYS))
    return obj("started_at" to u.createdAt, "ends_at" to ends.toString(), "active" to Instant.now().isBefore(ends))
}

internal fun StandInServer.pronQuotaJson(u: User): JsonObject {
    val cap = caps(u).pronunciationSecondsMonthly
    return obj("used_seconds" to u.used("pron", 'm').toInt(), "cap_seconds" to (cap ?: 0), "resets_at" to u.resetAt('m'),
        "enabled" to u.pronEnabled, "unlimited" to (cap == null), "disabled" to !u.pronEnabled,
        "disabled_reason" to if (u.pronEnabled) null else "user_disabled")
}

// ---- DTO views ---------------------------------------------------------------------------------------------------
internal fun userJson(u: User): JsonObject {
    val p = u.profile
    return obj("user_id" to u.id, "email" to u.email, "display_name" to u.name, "role" to p?.let { u.role },
        "company_context" to p?.str("company_context"), "english_level" to p?.str("english_level"),
        "native_language" to p?.str("native_language"), "goal" to p?.str("goal"), "struggle" to p?.str("struggle"),
        "created_at" to u.createdAt, "needs_onboarding" to (p == null || u.crew.isEmpty()),
        "active_role_history" to u.roleHistory, "preferred_name" to u.preferredName)
}

internal fun agentJson(u: User, a: Agent): JsonObject {
    val soul = a.souls.firstOrNull { it.str("soul_id") == a.soulId }
    return obj("agent_id" to a.id, "persona" to a.persona, "display_name" to a.name, "role" to a.role, "accent" to a.accent,
        "status_message" to a.status, "presence" to presence(a), "soul_id" to a.soulId, "soul_label" to soul?.str("soul_label"),
        "soul_text_override" to a.soulText, "available_souls" to a.souls, "stats" to obj(
            "dm_message_count" to u.messages.values.count { it.threadId == dmThread(u, a.id)?.id && it.sender == u.id },
            "call_count" to u.calls.values.count { it.agent === a },
            "meeting_count" to u.meetings.values.count { a.id in it.agentIds && it.status == "COMPLETED" },
            "last_interaction_at" to u.messages.values.lastOrNull { it.threadId == dmThread(u, a.id)?.id }?.ts))
}

internal fun presence(a: Agent) = if (a.paused) "AWAY" else if (a.typing > 0) "TYPING" else "ONLINE"

internal fun msgJson(m: Msg) = obj(
    "message_id" to m.id, "thread_id" to m.threadId, "sender_id" to m.sender, "content" to m.content, "timestamp" to m.ts,
    "suggested_rewrite" to m.rewrite, "client_ref_id" to m.clientRef, "reply_hint" to m.hint, "corrections" to m.corrections.ifEmpty { null })

internal fun threadJson(u: User, t: ChatThread) = obj("thread_id" to t.id, "kind" to t.kind, "agent_id" to t.agentId, "persona" to t.persona,
    "last_message" to t.lastMessageId?.let { u.messages[it] }?.let(::msgJson), "unread_count" to t.unread,
    "is_pinned" to (t.kind == "AIMATEE"), "is_muted" to false)

internal fun memJson(m: Mem) = obj(
    "entry_id" to m.id, "namespace" to m.ns, "category" to m.category, "text" to m.text, "source_message_id" to m.msgId,
    "source_agent_id" to m.agentId, "agent_name" to m.agentName, "phrase" to m.phrase, "phrase_kind" to m.phraseKind, "created_at" to m.createdAt)
