// Stand-in for the app's backend, which can't be had: voice calls (REST + /voice/calls/{id}/stream) and meetings
// (REST + /meetings/{id}/room). User audio: 16 kHz 16-bit mono PCM in base64; agent audio: synthesized 24 kHz PCM.
// Transcripts, replies and scores are computed from the audio and text the client sent. Frames are JSON with a "kind".
// voice in: CAPABILITIES, AUDIO_CHUNK {seq, pcm_b64, end_of_turn}, END (closes the user's turn), PING {t}, PA_SUBMIT, PA_SKIP
//   (PaRequests.kt: PA_REQUEST out when the client scores on the device).
// voice out: VOICE_TRANSPORT {state: CONNECTED|CAP_REACHED, reason}, PARTIAL_TRANSCRIPT {speaker_kind: USER|AGENT, text,
//   is_final, ts}, AGENT_AUDIO_CHUNK {seq, pcm_b64, end_of_turn, mime}, PRONUNCIATION_RESULT {PronunciationDto fields},
//   PRONUNCIATION_QUOTA_STATUS {PronunciationQuotaDto fields}, CALL_ENDING {remaining_sec}, CALL_ENDED {reason: ENDED|
//   CAP_REACHED}, PA_SUBMIT_ERROR {request_id, code}, PONG {t}.
// room in: a first CAPABILITIES frame, AUDIO_CHUNK, CEDE_TURN, RAISE_HAND {raised}, PAUSE {paused}, PING {t}.
// room out: ROOM_STATE {meeting_id, owner_id, attendees [{id, kind: user|agent, display_name}], agenda [{id, title,
//   user_slot}], current_speaker_id, current_agenda_item_id, user_slot_pending}, CREW_PROGRESS {joined, total},
//   TURN_GRANTED {speaker_id, agenda_item_id}, PARTIAL_TRANSCRIPT {speaker_id, text, is_final, ts}, AGENT_AUDIO_CHUNK
//   {speaker_id, seq, pcm_b64, end_of_turn}, TIME_BUDGET {remaining_sec, budget_sec, elapsed_sec, warning, metered, paused,
//   pause_left_sec}, USER_TURN_ENDPOINT, USER_TURN_EMPTY {regranted}, AGENDA_UPDATE {current_agenda_item_id,
//   completed_item_ids}, GOAL_PROGRESS {goals [{id, text, source, achieved, evidence}], newly_achieved_ids}, HAND_RAISED
//   {raiser_id, raised}, WRAP_UP {reason: AGENDA_DONE|TIME_UP}, PRONUNCIATION_RESULT, MEETING_ENDED {reason, cause}, PONG.
package stubs

import io.ktor.server.routing.Route
import kotlinx.serialization.json.JsonObject
import java.time.Duration
import java.time.Instant
import java.util.Base64

private val AIMATEE = Agent("aimatee", "AIMATEE", "Aimatee", "AI mate", "AMERICAN", "Ready when you are", emptyList())
private const val USER_RATE = 16_000
private val PRESET_KINDS = listOf("SPRINT_PLANNING", "INTERVIEW", "CUSTOM")

internal fun StandInServer.callRoutes(r: Route) = with(r) {
    // ---- voice calls ----
    on(POST, "/voice/calls/start") {
        val id = body.str("agent_id") ?: body.str("student_id")
        val agent = if (id == null || id.equals("aimatee", true)) AIMATEE else u.agent(id) ?: fail(404, "not_found", "message" to "Unknown agent.")
        if (voiceRemaining(u) <= 0) failWith(429, quotaError(u, "voice_cap_reached", "call", 'd', "VOICE", "You're out of voice minutes for today."))
        if (u.calls.values.any { it.endedAt == null && it.conn != null })
            failWith(503, obj("error" to "busy", "message" to "You're already on a call.", "retry_after_sec" to 10))
        val call = Call(newId("call"), agent).also { u.calls[it.id] = it }
        obj("call_id" to call.id, "transport" to obj("kind" to "ws", "ws_path" to "/voice/calls/${call.id}/stream"))
    }
    on(POST, "/voice/calls/{id}/end") {
        val c = u.calls[path("id")] ?: fail(404, "not_found")
        if (c.endedAt != null) return@on obj()
        val reported = body.int("duration_sec") ?: body.num("duration_ms")?.let { (it / 1000).toInt() } ?: c.seconds.toInt()
        val extra = reported.coerceAtMost(7200) - c.seconds
        if (extra > 0) useVoice(u, extra)
        c.durationSec = maxOf(reported, c.seconds.toInt())
        endCall(c, "ENDED")
        u.use("activity", 'd')
        val amount = minOf(3, c.turns.count { it.kind == "USER" } / 2)
        if (amount == 0) return@on obj()
        u.stars += nowIso() to amount
        obj("stars_awarded" to obj("award_id" to newId("award"), "amount" to amount, "reason" to "voice_call", "source" to "call",
            "week_total" to u.weekStars()))
    }
    on(GET, "/voice/calls/{id}/summary") {
        val c = u.calls[path("id")] ?: fail(404, "not_found")
        val prons = u.pronTurns.filter { it.str("source_id") == c.id }
        val userTurns = c.turns.filter { it.kind == "USER" }
        val summary = if (c.endedAt == null) obj("state" to "pending") else {
            val topics = userTurns.flatMap { Fake.keywords(it.text) }.distinct().take(3)
            val score = prons.avgOf("pron_score")
            obj("summary" to "You talked with ${c.agent.name} for ${c.durationSec / 60} min ${c.durationSec % 60} s in ${userTurns.size} turns" +
                    (if (topics.isEmpty()) "." else " about ${topics.joinToString(", ")}."),
                "highlights" to userTurns.sortedByDescending { it.text.length }.take(2).map { it.text },
                "review_language" to "en", "score" to score?.let { Fake.r1(it) / 100 }, "state" to "ready",
                "to_fix" to prons.flatMap { p -> p.list("words").mapNotNull { it as? JsonObject } }
                    .filter { (it.num("accuracy") ?: 100.0) < 60 }.mapNotNull { it.str("word") }.distinct().take(3).map { "Practise saying \"$it\"." })
        }
        obj("call_id" to c.id, "agent_id" to c.agent.id, "duration_sec" to c.durationSec, "user_speaking_sec" to c.userSeconds.toInt(),
            "started_at" to c.startedAt, "ended_at" to c.endedAt,
            "pronunciation_score" to prons.avgOf("pron_score")?.toInt(),
            "prosody_score" to prons.avgOf("prosody_score")?.toInt(), "summary" to summary)
    }
    on(GET, "/voice/calls/{id}/transcript") {
        val c = u.calls[path("id")] ?: fail(404, "not_found")
        obj("call_id" to c.id, "turns" to c.turns.map { turnJson(it, "speaker_kind") })
    }
    socket("/voice/calls/{id}/stream", { call, user ->
        val c = user.calls[call.parameters["id"]]
        when { c == null -> 404 to "not_found"; c.endedAt != null -> 409 to "call_ended"; else -> null }
    }) { user, conn ->
        val c = synchronized(lock) { user.calls.getValue(call.parameters["id"]!!) }
        synchronized(lock) {
            c.conn?.close("replaced"); c.conn = conn
            conn.send(obj("kind" to "VOICE_TRANSPORT", "state" to "CONNECTED"))
            if (c.turns.isEmpty()) agentCallTurn(user, c, "Hi ${user.name}, it's ${c.agent.name}. How is your day going?")
        }
        try { readFrames { f -> synchronized(lock) { onCallFrame(user, c, conn, f) } } }
        finally { synchronized(lock) { if (c.conn === conn) c.conn = null } }
    }

    // ---- meetings ----
    on(GET, "/meetings") { u.meetings.values.map { meetingJson(u, it, detail = false) } }
    on(GET, "/meetings/goal-presets") {
        val c = caps(u)
        obj("presets" to PRESET_KINDS.associateWith { kind ->
                Fake.suggestGoals(kind, u.profile?.str("goal").orEmpty() + " " + u.profile?.str("company_context").orEmpty(), null, emptyList())
                    .ifEmpty { listOf("Give a clear update", "Ask a clarifying question", "Agree on a next step") }
            }, "default_goal_count" to 3, "goals_per_size" to mapOf("SHORT" to 2, "STANDARD" to 3, "LONG" to 4),
            "max_custom_goals" to 3, "custom_goal_max_chars" to 120, "custom_goals_unlocked" to c.paidFeatures)
    }
    on(POST, "/meetings/goals/suggest") {
        val kind = body.str("kind")?.takeIf { it.isNotBlank() } ?: fail(400, "bad_request", "message" to "kind is required")
        val context = body.str("context").orEmpty(); val avoid = body.strings("avoid")
        if (context.length > 500 || avoid.size > 24) fail(400, "bad_request", "message" to "context ≤ 500 chars, avoid ≤ 24 items")
        obj("goals" to Fake.suggestGoals(kind, context.ifBlank { u.profile?.str("goal").orEmpty() }, body.str("difficulty"), avoid),
            "context" to context)
    }
    on(POST, "/meetings") { createMeeting(this, interview = false) }
    on(POST, "/meetings/interview") { createMeeting(this, interview = true) }
    on(GET, "/meetings/{id}") { meetingJson(u, meeting(u, path("id")), detail = true) }
    on(POST, "/meetings/{id}/start") {
        val m = meeting(u, path("id"))
        if (m.status == "COMPLETED") fail(409, "meeting_ended")
        if (m.status == "SCHEDULED") { m.status = "IN_PROGRESS"; m.startedAt = nowIso() }
        meetingJson(u, m, detail = true)
    }
    on(POST, "/meetings/{id}/end") {
        val m = meeting(u, path("id"))
        if (m.status == "COMPLETED") fail(409, "meeting_ended")
        val intent = body.str("intent")?.uppercase()?.takeIf { it in listOf("REVIEW", "EXIT", "NATURAL") } ?: fail(400, "bad_request")
        val userTurns = m.turns.count { it.kind == "USER" }
        val reverted = intent == "EXIT" && userTurns == 0
        if (reverted) refund(u, m)
        m.status = "COMPLETED"; m.endedAt = nowIso(); m.startedAt = m.startedAt ?: m.endedAt
        m.reviewState = if (intent == "EXIT") "NONE" else "READY"
        if (m.reviewState == "READY") {
            m.stars = minOf(3.0, userTurns * 0.5 + m.achieved.size * 0.5).also { u.stars += nowIso() to it.toInt() }
            for (t in m.turns.filter { it.kind == "USER" }) Fake.fixes(t.text).let { (fx, rw) -> recordMistakes(u, "meeting:${m.id}", fx, rw) }
        }
        u.use("activity", 'd')
        m.conn?.let { it.send(obj("kind" to "MEETING_ENDED", "reason" to intent, "cause" to "user")); it.close("ended") }
        obj("ok" to true, "meeting" to meetingJson(u, m, detail = true), "reviewed" to (m.reviewState == "READY"),
            "quota_charged" to m.charged, "reverted" to reverted)
    }
    on(DELETE, "/meetings/{id}") {
        val m = meeting(u, path("id"))
        if (m.status == "IN_PROGRESS") fail(409, "meeting_in_progress")
        if (m.status == "SCHEDULED" && u.used("cancels", 'm') < caps(u).freeCancelsMonthly) { u.use("cancels", 'm'); refund(u, m) }
        m.conn?.close("deleted")
        u.meetings.remove(m.id).let { null }
    }
    on(GET, "/meetings/{id}/review") { reviewJson(u, meeting(u, path("id"))) }
    on(GET, "/meetings/{id}/transcript") {
        val m = meeting(u, path("id"))
        obj("meeting_id" to m.id, "turns" to m.turns.map { turnJson(it, "speaker_kind").with("speaker_id" to it.speakerId) })
    }
    on(GET, "/meetings/{id}/prep-state") { obj("state" to "READY", "meeting_id" to meeting(u, path("id")).id) }
    socket("/meetings/{id}/room", { call, user -> if (user.meetings[call.parameters["id"]] == null) 404 to "not_found" else null }) { user, conn ->
        val m = synchronized(lock) { user.meetings.getValue(call.parameters["id"]!!) }
        synchronized(lock) {
            m.conn?.close("replaced"); m.conn = conn
            if (m.status == "COMPLETED") {
                conn.send(obj("kind" to "MEETING_ENDED", "reason" to "ENDED", "cause" to "already_ended"))
                conn.close("ended")
            } else {
                if (m.status == "SCHEDULED") { m.status = "IN_PROGRESS"; m.startedAt = nowIso() }
                conn.send(roomState(user, m))
                conn.send(obj("kind" to "CREW_PROGRESS", "joined" to m.agentIds.size, "total" to m.agentIds.size))
                if (m.turns.none { it.kind == "AGENT" }) agentMeetingTurn(user, m, null) else grantUser(user, m)
            }
        }
        try { readFrames { f -> synchronized(lock) { onRoomFrame(user, m, conn, f) } } }
        finally { synchronized(lock) { if (m.conn === conn) m.conn = null } }
    }
}

// ---- voice call internals -------------------------------------------------------------------------------------
private fun StandInServer.onCallFrame(u: User, c: Call, conn: Conn, f: JsonObject) {
    when (kindOf(f)) {
        "AUDIO_CHUNK" -> {
            if (c.endedAt != null) return
            conn.seq = f.int("seq")
            val bytes = decode(f.str("pcm_b64")).also { c.pending.write(it) }
            val sec = bytes.size / (USER_RATE * 2.0); c.seconds += sec; c.userSeconds += sec
            useVoice(u, sec)
            if (capCheck(u, c)) return
            if (f.bool("end_of_turn") == true) userCallTurn(u, c)
        }
        "END" -> if (c.pending.size() > 0 && c.endedAt == null) userCallTurn(u, c)
        "PING" -> conn.send(obj("kind" to "PONG", "t" to f["t"]))
        "PA_SUBMIT", "PA_SKIP" -> paFrame(u, conn, f)
        "CAPABILITIES" -> conn.capabilities = f.strings("capabilities")
    }
}

/** Sends CALL_ENDING near the end of the voice pool, and ends the call with CAP_REACHED when it is used up. */
private fun StandInServer.capCheck(u: User, c: Call): Boolean {
    val left = voiceRemaining(u)
    if (left in 1..30 && !c.warned) { c.warned = true; c.conn?.send(obj("kind" to "CALL_ENDING", "remaining_sec" to left)) }
    if (left > 0) return false
    c.conn?.send(obj("kind" to "VOICE_TRANSPORT", "state" to "CAP_REACHED", "reason" to "voice_cap_reached"))
    c.durationSec = c.seconds.toInt(); endCall(c, "CAP_REACHED")
    return true
}

private fun endCall(c: Call, reason: String) {
    c.endedAt = nowIso()
    c.conn?.let { it.send(obj("kind" to "CALL_ENDED", "reason" to reason)); it.close(reason.lowercase()) }
}

private fun StandInServer.userCallTurn(u: User, c: Call) {
    val conn = c.conn ?: return
    val turn = hear(u, c.pending, "CALL", c.id, conn, "speaker_kind" to "USER")?.also { c.turns += it } ?: return
    val soul = c.agent.souls.firstOrNull { it.str("soul_id") == c.agent.soulId }?.str("soul_label")
    agentCallTurn(u, c, Fake.reply(c.agent.name, soul, u.name, turn.text, u.profile?.str("goal"), c.turns.size, emptyList()))
}

private fun StandInServer.agentCallTurn(u: User, c: Call, text: String) {
    c.turns += Turn(newId("turn"), c.agent.id, "AGENT", text)
    val conn = c.conn ?: return
    conn.send(obj("kind" to "PARTIAL_TRANSCRIPT", "speaker_kind" to "AGENT", "text" to text, "is_final" to true, "ts" to System.currentTimeMillis()))
    val seconds = sendSpeech(conn, text, c.agent.persona, "mime" to "audio/pcm;rate=24000")
    c.seconds += seconds; useVoice(u, seconds); capCheck(u, c)
}

// ---- meeting internals ----------------------------------------------------------------------------------------
private fun StandInServer.createMeeting(ctx: Ctx, interview: Boolean): JsonObject = with(ctx) {
    val source = if (interview) "INTERVIEW" else (body.str("source") ?: body.str("kind") ?: "CUSTOM").uppercase()
    val title = body.str("title")?.ifBlank { null } ?: if (interview) "Interview practice" else fail(400, "bad_request", "message" to "title is required")
    val agents = body.strings("agent_ids").map { u.agent(it) ?: fail(400, "bad_request", "message" to "Unknown agent $it.") }
        .ifEmpty { u.crew.take(if (interview) 1 else 2) }.ifEmpty { fail(409, "crew_required", "message" to "Generate your crew first.") }
    val goals = body.list("goals").mapNotNull { it as? JsonObject }
    if (goals.size > 5 || goals.any { it.str("text").orEmpty().length !in 1..120 }) fail(400, "bad_request", "message" to "Up to 5 goals of 1..120 chars.")
    val c = caps(u)
    if (source == "CUSTOM" && !c.paidFeatures) failWith(403, quotaError(u, "plan_required", "meeting", 'w', null, "Custom meetings need a paid plan."))
    val usedTopup = u.used("meetings", 'w') >= c.meetingsWeekly
    if (usedTopup && u.meetingTopupSlots <= 0) failWith(429, quotaError(u, "quota_exceeded", "meeting", 'w', "MEETING", "You've used this week's meetings."))
    if (usedTopup) u.meetingTopupSlots-- else u.use("meetings", 'w')
    val id = newId("meeting")
    val purpose = body.str("purpose").orEmpty()
    val agenda = Fake.agenda(source, title, purpose).mapIndexed { i, t -> obj("id" to "$id-a${i + 1}", "title" to t, "user_slot" to (interview || i % 2 == 1)) }
    val m = Meeting(id, source, title, purpose, agents.map { it.id }, body.str("scheduled_for"), body.str("size") ?: "STANDARD",
        goals.mapIndexed { i, g -> obj("id" to "$id-g${i + 1}", "text" to g.str("text"), "source" to if (g.str("ref") != null) "PRESET" else "CUSTOM") },
        body.objAt("interview"), agenda, (body.objAt("interview") ?: body.objAt("custom"))?.str("difficulty")?.uppercase() ?: "MEDIUM", usedTopup)
    u.meetings[id] = m
    created()
    meetingJson(u, m, detail = true)
}

private fun meeting(u: User, id: String) = u.meetings[id] ?: fail(404, "not_found")

private fun refund(u: User, m: Meeting) {
    if (m.charged == 0.0) return
    if (m.usedTopup) u.meetingTopupSlots++ else u.use("meetings", 'w', -1.0)
    m.charged = 0.0
}

private fun meetingJson(u: User, m: Meeting, detail: Boolean): JsonObject {
    val base = obj("meeting_id" to m.id, "source" to m.source, "title" to m.title, "owner_kind" to "USER", "owner_id" to u.id,
        "difficulty_tier" to m.difficulty, "size" to m.size, "estimated_minutes" to 5 + 5 * m.agenda.size, "status" to m.status,
        "prep_state" to "READY", "attendee_agent_ids" to m.agentIds, "scheduled_for" to m.scheduledFor, "started_at" to m.startedAt,
        "ended_at" to m.endedAt, "created_at" to m.createdAt, "weighted_stars" to m.stars, "review_state" to m.reviewState)
    if (!detail) return base
    return base.with("purpose" to m.purpose, "agenda" to m.agenda,
        "user_slot_task" to m.agenda.firstOrNull { it.bool("user_slot") == true }?.let { "Lead: ${it.str("title")}" },
        "goals" to goalsJson(m), "interview" to m.interview)
}

private fun goalsJson(m: Meeting) = m.goals.map { g ->
    val at = m.achieved[g.str("id")]
    g.with("achieved" to (at != null), "achieved_at" to at, "evidence" to at?.let { m.turns.lastOrNull { t -> t.kind == "USER" }?.text })
}

private fun turnJson(t: Turn, kindKey: String) =
    obj("turn_id" to t.id, kindKey to t.kind, "text" to t.text, "started_at" to t.startedAt, "shadow_best_score" to t.score)

private fun reviewJson(u: User, m: Meeting): JsonObject {
    val state = m.reviewState ?: if (m.status == "COMPLETED") "NONE" else "PENDING"
    if (state != "READY") return obj("meeting_id" to m.id, "state" to state)
    val said = m.turns.filter { it.kind == "USER" }
    val prons = u.pronTurns.filter { it.str("source_id") == m.id }
    val corrections = said.flatMap { t -> Fake.fixes(t.text).first.map { f ->
        obj("original" to f.surface, "better" to f.correction, "note" to "A ${f.category} fix from: \"${t.text}\"", "tab" to "LANGUAGE") } }
    val words = said.sumOf { it.text.split(' ').size }
    val level = (50 + words / 4.0 + (prons.avgOf("pron_score") ?: 50.0) / 4).coerceAtMost(100.0)
    return obj("meeting_id" to m.id, "state" to "READY", "review_language" to "en", "english_level_delta" to Fake.r1((level - 60) / 20),
        "english_level_score" to Fake.r1(level), "english_level_band" to if (level >= 75) "B2" else if (level >= 60) "B1" else "A2",
        "weighted_stars" to (m.stars ?: 0.0), "pronunciation_score" to prons.avgOf("pron_score")?.toInt(),
        "prosody_score" to prons.avgOf("prosody_score")?.toInt(), "corrections" to corrections,
        "practice" to obj("harvested" to true, "card_count" to corrections.size, "dealt_count" to 0, "deck_filter" to "GRAMMAR"),
        "interview" to if (m.source != "INTERVIEW") null else obj("review_language" to "en",
            "clarity" to obj("score" to (3.0 + words / 40).coerceAtMost(5.0), "note" to "Clarity across ${said.size} answers."),
            "summary" to "You answered ${said.size} questions with $words words in total.",
            "strengths" to said.take(2).map { "You said: ${it.text}" }, "improvements" to corrections.map { "Say \"${it.str("better")}\"." }))
}

private fun roomState(u: User, m: Meeting) = obj("kind" to "ROOM_STATE", "meeting_id" to m.id, "owner_id" to u.id,
    "attendees" to listOf(obj("id" to u.id, "kind" to "user", "display_name" to u.name)) +
        m.agentIds.map { id -> obj("id" to id, "kind" to "agent", "display_name" to (u.agent(id)?.name ?: id)) },
    "agenda" to m.agenda, "current_speaker_id" to m.turns.lastOrNull()?.speakerId,
    "current_agenda_item_id" to m.agenda.getOrNull(m.agendaIndex)?.str("id"), "user_slot_pending" to (m.turns.lastOrNull()?.kind == "AGENT"))

private fun StandInServer.onRoomFrame(u: User, m: Meeting, conn: Conn, f: JsonObject) {
    when (kindOf(f)) {
        "AUDIO_CHUNK" -> {
            if (m.status != "IN_PROGRESS" || m.paused) return
            conn.seq = f.int("seq")
            m.pending.write(decode(f.str("pcm_b64")))
            if (!m.wrapped && elapsed(m) >= caps(u).meetingSeconds) { m.wrapped = true; conn.send(obj("kind" to "WRAP_UP", "reason" to "TIME_UP")) }
            if (f.bool("end_of_turn") == true) userMeetingTurn(u, m, conn)
        }
        "CEDE_TURN" -> if (m.status == "IN_PROGRESS") agentMeetingTurn(u, m, null)
        "RAISE_HAND" -> {
            val raised = f.bool("raised") == true
            m.handRaised = raised
            conn.send(obj("kind" to "HAND_RAISED", "raiser_id" to u.id, "raised" to raised))
            if (raised) grantUser(u, m)
        }
        "PAUSE" -> { m.paused = f.bool("paused") == true; conn.send(timeBudget(u, m)) }
        "PING" -> conn.send(obj("kind" to "PONG", "t" to f["t"]))
        "PA_SUBMIT", "PA_SKIP" -> paFrame(u, conn, f)
        "CAPABILITIES" -> conn.capabilities = f.strings("capabilities")
    }
}

private fun StandInServer.userMeetingTurn(u: User, m: Meeting, conn: Conn) {
    val pending = m.pending.size() > 0
    val turn = if (pending) hear(u, m.pending, "MEETING", m.id, conn, "speaker_id" to u.id, pre = "USER_TURN_ENDPOINT") else null
    if (turn == null) { conn.send(obj("kind" to "USER_TURN_EMPTY", "regranted" to true)); grantUser(u, m); return }
    m.turns += turn
    val goal = m.goals.getOrNull(m.turns.count { it.kind == "USER" } - 1)?.str("id")
    if (goal != null) {
        m.achieved[goal] = nowIso()
        conn.send(obj("kind" to "GOAL_PROGRESS", "goals" to goalsJson(m), "newly_achieved_ids" to listOf(goal)))
    }
    m.agendaIndex++
    val done = m.agenda.take(m.agendaIndex).mapNotNull { it.str("id") }
    conn.send(obj("kind" to "AGENDA_UPDATE", "current_agenda_item_id" to m.agenda.getOrNull(m.agendaIndex)?.str("id"), "completed_item_ids" to done))
    if (m.agendaIndex >= m.agenda.size) {
        if (!m.wrapped) { m.wrapped = true; conn.send(obj("kind" to "WRAP_UP", "reason" to "AGENDA_DONE")) }
    } else agentMeetingTurn(u, m, turn.text)
}

/** Transcribes and scores the user's buffered audio; null when it held no speech. */
private fun StandInServer.hear(u: User, pending: java.io.ByteArrayOutputStream, surface: String, sourceId: String, conn: Conn,
                               who: Pair<String, Any?>, pre: String? = null): Turn? {
    val s = Fake.analyze(pending.toByteArray().also { pending.reset() }, USER_RATE)
    val text = Fake.transcribe(s) ?: return null
    pre?.let { conn.send(obj("kind" to it)) }
    val turn = Turn(newId("turn"), u.id, "USER", text)
    conn.send(obj("kind" to "PARTIAL_TRANSCRIPT", who, "text" to text, "is_final" to true, "ts" to System.currentTimeMillis()))
    u.use("activity", 'd')
    // A client that scores on the device is asked to (PaRequests.kt); else the turn is scored here.
    if (pronAllowed(u) && !requestPa(u, conn, s, turn, surface, sourceId)) {
        val pron = Fake.pronunciation(s, text, turn.id, sourceId, surface).also { recordPron(u, it) }
        turn.score = pron.num("pron_score")?.toInt()
        conn.send(pron.with("kind" to "PRONUNCIATION_RESULT"))
        conn.send(pronQuotaJson(u).with("kind" to "PRONUNCIATION_QUOTA_STATUS"))
    }
    return turn
}

private fun StandInServer.agentMeetingTurn(u: User, m: Meeting, userText: String?) {
    val conn = m.conn ?: return
    val agent = u.agent(m.agentIds[m.turns.count { it.kind == "AGENT" } % m.agentIds.size]) ?: AIMATEE
    val item = m.agenda[m.agendaIndex.coerceAtMost(m.agenda.size - 1)]
    val line = Fake.meetingLine(agent.name, item.str("title").orEmpty(), userText, m.turns.size)
    conn.send(obj("kind" to "TURN_GRANTED", "speaker_id" to agent.id, "agenda_item_id" to item.str("id")))
    m.turns += Turn(newId("turn"), agent.id, "AGENT", line)
    conn.send(obj("kind" to "PARTIAL_TRANSCRIPT", "speaker_id" to agent.id, "text" to line, "is_final" to true, "ts" to System.currentTimeMillis()))
    sendSpeech(conn, line, agent.persona, "speaker_id" to agent.id)
    grantUser(u, m)
}

private fun StandInServer.grantUser(u: User, m: Meeting) {
    val conn = m.conn ?: return
    conn.send(obj("kind" to "TURN_GRANTED", "speaker_id" to u.id, "agenda_item_id" to m.agenda.getOrNull(m.agendaIndex)?.str("id")))
    conn.send(timeBudget(u, m))
}

private fun StandInServer.timeBudget(u: User, m: Meeting): JsonObject {
    val budget = caps(u).meetingSeconds
    val elapsed = elapsed(m)
    return obj("kind" to "TIME_BUDGET", "remaining_sec" to (budget - elapsed).coerceAtLeast(0), "budget_sec" to budget,
        "elapsed_sec" to elapsed, "warning" to (budget - elapsed < 60), "metered" to true, "paused" to m.paused,
        "pause_left_sec" to if (m.paused) 300 else null)
}

private fun elapsed(m: Meeting): Int = m.startedAt?.let { Duration.between(Instant.parse(it), Instant.now()).seconds.toInt() } ?: 0

// ---- shared -----------------------------------------------------------------------------------------------------
/** Streams synthesized speech for [text] as AGENT_AUDIO_CHUNK frames of half a second; returns its length in seconds. */
private fun sendSpeech(conn: Conn, text: String, voice: String, extra: Pair<String, Any?>): Double {
    val sy = Fake.synth(text, voice)
    val chunks = sy.pcm.toList().chunked(sy.rate).map { it.toByteArray() }
    chunks.forEachIndexed { i, chunk ->
        conn.send(obj("kind" to "AGENT_AUDIO_CHUNK", "seq" to i, "pcm_b64" to Base64.getEncoder().encodeToString(chunk),
            "end_of_turn" to (i == chunks.lastIndex), extra))
    }
    return sy.seconds
}

private fun kindOf(f: JsonObject): String? = (f.str("kind") ?: f.str("type"))?.uppercase()

private fun decode(b64: String?): ByteArray = runCatching { Base64.getDecoder().decode(b64.orEmpty()) }.getOrDefault(ByteArray(0))
