// Stand-in for the app's backend, which can't be had: chat threads and messages (with unread counts, agent replies,
// unsay, retry), voice memos, translations, and the /chat/stream and /agents/{id}/presence sockets.
//
// /chat/stream frames, server -> client:
//   {"kind":"MESSAGE","thread_id":T,"message":MessageDto}          a new message (the user's own, an agent's reply)
//   {"kind":"MESSAGE_UPDATED","thread_id":T,"message":MessageDto}  a message changed (unsay), or the thread was marked read
//                                                                  (its last message, so the app fetches the unread counts)
//   {"kind":"THREAD_UPDATED","thread_id":T,"unread_count":N}        unread count changed (new message)
//   {"kind":"MESSAGE","thread_id":"missions","message":{"event":"mission_completed"|"beat_advanced",...}}
//   {"kind":"PING","t":epochMs} every 25 s
// /agents/{id}/presence frames, server -> client (on connect, for each crew agent, on every pause/unpause, and when a
// coworker starts and stops typing a reply):
//   {"kind":"AGENT_ADDED","type":"agent","action":"added","slug":AGENT_ID,"paused":B,"presence":"ONLINE"|"AWAY"|"TYPING"}
package stubs

import io.ktor.server.routing.Route
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

private val SELF_TALK = Regex("\\b(I|my|I'm|I've|me)\\b", RegexOption.IGNORE_CASE)
private val WORK_TALK = Regex("\\b(work|job|team|meeting|project|sprint|deadline|client|customer|boss|manager|office|release|launch|report|plan)s?\\b",
    RegexOption.IGNORE_CASE)
/** Where a coworker's reply waits while they type it. */
private val typists = Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in-typing").apply { isDaemon = true } }

internal fun StandInServer.chatRoutes(r: Route) = with(r) {
    on(GET, "/chat/inbox") { u.threads.values.map { threadJson(u, it) } }
    on(GET, "/chat/threads/{id}/messages") {
        val t = ensureThread(u, path("id")) ?: fail(404, "not_found")
        var list = u.messages.values.filter { it.threadId == t.id }
        query("before")?.let { b -> val i = list.indexOfFirst { it.id == b }; list = if (i >= 0) list.take(i) else list.filter { it.ts < b } }
        list.takeLast(query("limit")?.toIntOrNull()?.coerceIn(1, 500) ?: 100).map(::msgJson)
    }
    on(POST, "/chat/threads/{id}/messages") {
        val t = ensureThread(u, path("id")) ?: fail(404, "not_found")
        val content = body.objAt("content") ?: fail(400, "bad_request", "message" to "content is required")
        val text = content.str("text").orEmpty()
        if (text.isBlank() && content.str("audio_url") == null) fail(400, "bad_request", "message" to "empty message")
        if (text.length > 4000) fail(413, "message_too_long")
        val ref = body.str("client_ref_id")
        u.messages.values.firstOrNull { ref != null && it.clientRef == ref }?.let { return@on obj("message_id" to it.id, "queued" to false) }
        val cap = caps(u).messagesMonthly
        if (cap != null && u.used("messages", 'm') >= cap)
            failWith(429, quotaError(u, "quota_exceeded", "dm", 'm', null, "You've used this month's messages."))
        u.use("messages", 'm')
        val m = userMessage(u, t, obj("kind" to (content.str("kind") ?: "text"), "text" to text.ifBlank { null },
            "audio_url" to content.str("audio_url"), "duration_sec" to content.int("duration_sec")), text, body.str("client_ref_id"))
        obj("message_id" to m.id, "queued" to false)
    }
    on(POST, "/chat/threads/{id}/read") {
        val t = ensureThread(u, path("id")) ?: fail(404, "not_found")
        t.unread = 0
        t.lastMessageId?.let { u.messages[it] }?.let { chatEvent(u, obj("kind" to "MESSAGE_UPDATED", "thread_id" to t.id, "message" to msgJson(it))) }
        obj("ok" to true, "thread_id" to t.id, "unread_count" to 0)
    }
    on(POST, "/chat/messages/{id}/unsay") {
        val m = u.messages[path("id")] ?: fail(404, "not_found")
        if (m.sender != u.id) fail(403, "forbidden", "message" to "Only your own messages can be unsent.")
        m.content = obj("kind" to "system", "text" to "Message unsent")
        m.rewrite = null
        u.memory.removeIf { it.msgId == m.id }
        chatEvent(u, obj("kind" to "MESSAGE_UPDATED", "thread_id" to m.threadId, "message" to msgJson(m)))
    }
    on(POST, "/chat/messages/{id}/retry") {
        val m = u.messages[path("id")] ?: fail(404, "not_found")
        if (m.sender != u.id) fail(400, "bad_request", "message" to "Only your own messages get a reply.")
        val t = u.threads.getValue(m.threadId)
        val text = m.content.str("text") ?: m.content.str("transcript") ?: fail(409, "unsent", "message" to "The message was unsent.")
        val reply = agentReply(u, t, text, Fake.fixes(text).first) ?: fail(409, "agent_paused")
        obj("message_id" to reply.id, "queued" to false)
    }
    on(POST, "/chat/threads/{id}/voice-memo") {
        val t = ensureThread(u, path("id")) ?: fail(404, "not_found")
        val (pcm, rate) = Fake.parseWav(input.files["audio"] ?: fail(400, "bad_request", "message" to "audio part is required"))
        val speech = Fake.analyze(pcm, rate)
        if (speech.seconds > 120) fail(413, "audio_too_long", "message" to "Voice memos can be 2 minutes at most.")
        if (voiceRemaining(u) < speech.seconds)
            failWith(429, quotaError(u, "voice_cap_reached", "call", 'd', "VOICE", "You're out of voice minutes for today."))
        val transcript = Fake.transcribe(speech) ?: fail(422, "transcription_failed", "message" to "We couldn't hear any speech.")
        useVoice(u, speech.seconds)
        val name = newId("memo") + ".wav"
        media[name] = Fake.wav(pcm, rate)
        val m = userMessage(u, t, obj("kind" to "voice_note", "audio_url" to "/media/$name", "duration_sec" to speech.seconds.toInt(),
            "transcript" to transcript), transcript, input.form["client_ref_id"])
        val turnId = newId("pturn")
        // A device that scores memos itself (pa_client=1) is asked to while the engine is offered (PaRequests.kt).
        val pa = if (pronAllowed(u) && clientEngine && input.form["pa_client"] == "1")
            newPa(u, speech, Turn(turnId, u.id, "USER", transcript), "DM", t.id).with("surface" to "DM_VOICE_MEMO") else null
        val pron = if (pronAllowed(u) && pa == null) Fake.pronunciation(speech, transcript, turnId, t.id, "DM").also { recordPron(u, it) } else null
        obj("message_id" to m.id, "pronunciation_turn_id" to turnId, "transcript" to transcript, "audio_url" to "/media/$name",
            "pronunciation" to pron, "pa_request" to pa)
    }

    // ---- translation ----
    on(POST, "/messages/{id}/translate") {
        val m = u.messages[path("id")] ?: fail(404, "not_found")
        val lang = body.str("target_lang")?.takeIf { it.isNotBlank() } ?: fail(400, "bad_request", "message" to "target_lang is required")
        val text = m.content.str("text") ?: m.content.str("transcript").orEmpty()
        obj("message_id" to m.id, "target_lang" to lang, "translated_text" to Fake.translate(text, lang),
            "detected_phrases" to Fake.phrases(text), "created_at" to nowIso()).also { u.translations["${m.id}|$lang"] = it }
    }
    on(GET, "/messages/{id}/translate") { u.translations["${path("id")}|${query("target_lang")}"] ?: fail(404, "not_found") }
    on(GET, "/chat/threads/{id}/translations") {
        val t = findThread(u, path("id")) ?: fail(404, "not_found")
        val lang = query("target_lang").orEmpty()
        obj("translations" to u.messages.values.filter { it.threadId == t.id }
            .mapNotNull { m -> u.translations["${m.id}|$lang"]?.let { m.id to it } }.toMap())
    }

    // ---- sockets ----
    socket("/chat/stream", { _, _ -> null }) { user, conn ->
        synchronized(lock) { user.chatConns += conn }
        val pinger = launch { while (true) { delay(25_000); conn.send(obj("kind" to "PING", "t" to System.currentTimeMillis())) } }
        try { readFrames { } } finally { pinger.cancel(); synchronized(lock) { user.chatConns -= conn } }
    }
    socket("/agents/{id}/presence", { call, user ->
        val id = call.parameters["id"].orEmpty()
        if (id.equals("AIMATEE", true) || user.agent(id) != null) null else 404 to "not_found"
    }) { user, conn ->
        synchronized(lock) {
            user.presenceConns += conn
            user.crew.forEach { conn.send(presenceFrame(it)) }
        }
        try { readFrames { } } finally { synchronized(lock) { user.presenceConns -= conn } }
    }
}

/**
 * The thread [id] if it exists or may be opened: the AI-mate thread, or "coworker:<crew agent id>" (the app's id for a
 * coworker's DM before it knows the thread's own), which is that coworker's DM thread, opened under an id of its own.
 */
internal fun ensureThread(u: User, id: String): ChatThread? {
    findThread(u, id)?.let { return it }
    val t = when {
        id == "aimatee-thread" -> ChatThread(id, "AIMATEE", "aimatee", "AIMATEE")
        id.startsWith("coworker:") -> u.agent(id.removePrefix("coworker:"))?.let { ChatThread(newId("thread"), "DM", it.id, it.persona) }
        else -> null
    } ?: return null
    u.threads[t.id] = t
    return t
}

/** The thread [id] names, if it exists: by its own id, or a coworker's DM by "coworker:<crew agent id>". */
internal fun findThread(u: User, id: String): ChatThread? = u.threads[id] ?: dmThread(u, id.removePrefix("coworker:").takeIf { it != id })

/** The DM thread of the crew agent [agentId], if it has one. */
internal fun dmThread(u: User, agentId: String?): ChatThread? =
    u.agent(agentId ?: return null)?.let { a -> u.threads.values.firstOrNull { it.kind == "DM" && it.agentId == a.id } }

/** Stores a message, moves the thread's preview and unread count, and tells the chat sockets. */
internal fun postMessage(u: User, t: ChatThread, sender: String, content: JsonObject, clientRef: String?,
                         rewrite: String? = null, hint: JsonObject? = null, corrections: List<JsonObject> = emptyList()): Msg {
    val m = Msg(newId("msg"), t.id, sender, content, clientRef, rewrite, hint, corrections)
    u.messages[m.id] = m
    t.lastMessageId = m.id
    if (sender != u.id) t.unread++
    chatEvent(u, obj("kind" to "MESSAGE", "thread_id" to t.id, "message" to msgJson(m)))
    chatEvent(u, obj("kind" to "THREAD_UPDATED", "thread_id" to t.id, "unread_count" to t.unread))
    return m
}

/** A message from the user: stored with its rewrite, mined for mistakes and memories, then answered. */
private fun StandInServer.userMessage(u: User, t: ChatThread, content: JsonObject, text: String, clientRef: String?): Msg {
    val (fixes, rewrite) = Fake.fixes(text)
    u.use("activity", 'd')
    // CorrectionDto: the fixed span's [start, end] (inclusive) in the sent text, the better wording, GRAMMAR | VOCAB | USAGE.
    val corrections = fixes.mapNotNull { f -> text.indexOf(f.surface).takeIf { it >= 0 }?.let { i ->
        obj("range" to listOf(i, i + f.surface.length - 1), "text" to f.correction, "note" to "A ${f.category} fix.",
            "type" to when (f.category) { "grammar" -> "GRAMMAR"; "vocabulary" -> "VOCAB"; else -> "USAGE" })
    } }
    val m = postMessage(u, t, u.id, content, clientRef, rewrite, corrections = corrections)
    recordMistakes(u, t.id, fixes, rewrite)
    val agent = u.agent(t.agentId)
    if (text.length >= 12 && SELF_TALK.containsMatchIn(text))
        u.memory += Mem(newId("mem"), t.agentId, if (WORK_TALK.containsMatchIn(text)) "work" else "personal", "${u.name} said: $text", m.id, t.agentId, agent?.name ?: "Aimatee", t.id)
    for (p in Fake.phrases(text))
        u.memory += Mem(newId("mem"), t.agentId, "vocabulary", "Used \"${p.str("phrase")}\"", m.id, t.agentId, agent?.name ?: "Aimatee",
            t.id, p.str("phrase"), "IDIOM")
    answer(u, t, text, fixes)
    return m
}

/**
 * The thread's agent answers [text]: a coworker types for a while first, the longer the message the longer (its presence
 * TYPING meanwhile, told to the presence sockets); the AI mate and a paused coworker answer at once, as [agentReply] does.
 */
private fun StandInServer.answer(u: User, t: ChatThread, text: String, fixes: List<Fake.Fix>) {
    val agent = u.agent(t.agentId)
    if (agent == null || agent.paused) { agentReply(u, t, text, fixes); return }
    agent.typing++
    u.presenceConns.forEach { it.send(presenceFrame(agent)) }
    typists.schedule({
        synchronized(lock) {
            agentReply(u, t, text, fixes)
            agent.typing--
            u.presenceConns.forEach { it.send(presenceFrame(agent)) }
        }
    }, (800L + 20L * text.length).coerceAtMost(4_000), TimeUnit.MILLISECONDS)
}

internal fun recordMistakes(u: User, threadId: String, fixes: List<Fake.Fix>, example: String?) {
    for (f in fixes) {
        val e = u.mistakes.getOrPut("${f.category}|${f.surface.lowercase()}") { Mistake(newId("mistake"), f.category, f.surface, f.correction) }
        if (example != null && example.contains(f.correction)) e.example = example
        e.count++; e.lastSeen = nowIso(); e.threads += threadId
    }
}

/** The thread's agent answers [text]; a paused coworker does not answer (null). */
private fun agentReply(u: User, t: ChatThread, text: String, fixes: List<Fake.Fix>): Msg? {
    val agent = u.agent(t.agentId)
    if (agent?.paused == true) return null
    val soul = agent?.souls?.firstOrNull { it.str("soul_id") == agent.soulId }?.str("soul_label")
    val n = u.messages.values.count { it.threadId == t.id }
    val reply = Fake.reply(agent?.name ?: "Aimatee", soul, u.name, text, u.profile?.str("goal")?.ifBlank { null }, n, fixes)
    val hint = u.profile?.str("native_language")?.ifBlank { null }?.let { obj("translation" to Fake.translate(reply, it)) }
    return postMessage(u, t, agent?.id ?: "aimatee", obj("kind" to "text", "text" to reply), null, hint = hint)
}

internal fun StandInServer.pronAllowed(u: User): Boolean =
    u.pronEnabled && caps(u).pronunciationSecondsMonthly.let { it == null || u.used("pron", 'm') < it }

/** Keeps a pronunciation turn and counts its seconds against the monthly pronunciation pool. */
internal fun recordPron(u: User, pron: JsonObject) {
    u.pronTurns += pron; u.use("pron", 'm', pron.num("audio_seconds") ?: 0.0)
}
