// Stand-in for the app's backend, which can't be had: practice decks and cards built from the user's own mistakes,
// phrases and coworkers' lines; attempts graded from the answer sent; warm-ups once a day; shadowing, line TTS and
// pronunciation (server-scored, or client-scored results submitted against a PA request).
package stubs

import io.ktor.server.routing.Route
import kotlinx.serialization.json.JsonObject
import java.time.LocalDate

private const val DECK_SIZE = 5
private val GRADES = mapOf("AGAIN" to 0.0, "HARD" to 0.5, "GOOD" to 0.8, "EASY" to 1.0)
private val BASE_LINES = listOf("Could you walk me through the main risks?", "Let's circle back on this after lunch.",
    "I'd like to give a quick update on my progress.", "Can we agree on the next steps before we leave?")

internal fun StandInServer.practiceRoutes(r: Route) = with(r) {
    on(GET, "/practice/decks/today") { deckJson(u, deck(u, u.today().toString())) }
    on(POST, "/practice/decks/today") {
        body.int("tz")?.let { u.tz = it }
        val d = deck(u, u.today().toString())
        if (body.bool("more") == true) {
            val added = candidates(u).filter { it.deckDate == null }.take(3)
            added.forEach { addToDeck(d, it) }
            d.moreAdded = added.size
        }
        deckJson(u, d)
    }
    on(GET, "/practice/decks/{date}") { deckJson(u, u.decks[path("date")] ?: fail(404, "not_found")) }
    on(GET, "/practice/decks") {
        u.decks.descendingMap().values.take(query("limit")?.toIntOrNull() ?: 14).map { d ->
            val full = deckJson(u, d)
            JsonObject(full.filterKeys { it in listOf("deck_date", "total", "done", "avg_score", "xp", "complete", "card_results", "attempt_count") })
        }
    }
    on(POST, "/practice/decks/{weekOf}/replay") {
        val d = u.decks[path("weekOf")] ?: fail(404, "not_found")
        d.plays += sessionJson(d)
        d.attemptNo++; d.sessionId = newId("session"); d.scores.clear(); d.completedAt = null; d.startedAt = nowIso()
        deckJson(u, d)
    }
    on(GET, "/practice/stats") { statsJson(u) }
    on(GET, "/practice/cards") {
        var cards = candidates(u, create = query("ensure") == "1")
        query("card_id")?.let { id -> cards = listOfNotNull(u.cards[id]) }
        query("mistake_entry_id")?.let { id -> cards = cards.filter { it.itemId == "mistake:$id" } }
        query("deck_filter")?.let { f -> cards = cards.filter { it.skill.equals(f, true) || it.type.equals(f, true) || it.deckDate == f } }
        query("before")?.let { b -> cards = cards.filter { (it.deckDate ?: "9999") < b } }
        headers["X-Practice-Preparing"] = "0"
        if (u.used("cards", 'd') >= caps(u).cardsDaily) headers["X-Practice-Daily-Limit"] = "reached"
        cards.take(query("limit")?.toIntOrNull() ?: 20).map { cardJson(u, it) }
    }
    on(POST, "/practice/cards/{id}/attempt") {
        val card = u.cards[path("id")] ?: fail(404, "not_found")
        body.str("client_attempt_id")?.let { u.attempts[it] }?.let { return@on it }
        if (card.state == "SUSPENDED") fail(409, "card_suspended")
        checkCardCap(u)
        val choice = body.int("choice_index")
        val grade = body.str("grade")?.uppercase()
        val correctIndex = (card.detail.objAt("flashcard") ?: card.detail.objAt("cloze"))?.int("correct_index")
        val (correct, score) = when {
            choice != null -> (choice == correctIndex).let { it to if (it) 1.0 else 0.0 }
            grade != null -> (GRADES[grade] ?: fail(400, "bad_request", "message" to "Unknown grade.")).let { (it > 0) to it }
            else -> fail(400, "bad_request", "message" to "grade or choice_index is required")
        }
        // A mistake's card answered right fixes the mistake; answered wrong, it is open again.
        u.mistakes.values.firstOrNull { card.itemId == "mistake:${it.id}" }?.let { it.fixedAt = if (correct) it.fixedAt ?: nowIso() else null }
        val i = card.intervalDays
        card.intervalDays = if (!correct) 0 else when (grade) { "HARD" -> 1; "EASY" -> maxOf(3, i * 3); else -> maxOf(1, i * 2) }
        card.dueAt = u.today().plusDays(card.intervalDays.toLong()).toString()
        card.state = if (card.intervalDays >= 3) "REVIEW" else "LEARNING"
        card.result = when {
            card.type == "CLOZE" -> obj("cloze" to obj("chosen_index" to (choice ?: -1), "correct" to correct))
            choice != null -> obj("flashcard_choice" to obj("chosen_index" to choice, "correct" to correct,
                "grade" to if (correct) "GOOD" else "AGAIN", "next_interval_days" to card.intervalDays))
            else -> obj("flashcard" to obj("grade" to grade, "next_interval_days" to card.intervalDays, "next_due_at" to card.dueAt))
        }
        val xp = if (correct) 10 else 2
        val progress = scoreCard(u, card, score, xp)
        obj("attempt_id" to newId("attempt"), "correct" to correct,
            "explanation" to (if (correct) "Correct. " else "Not quite. ") + card.explanation, "card" to cardJson(u, card),
            "srs" to obj("due_at" to card.dueAt, "interval_days" to card.intervalDays), "xp_awarded" to xp, "deck" to progress)
            .also { res -> body.str("client_attempt_id")?.let { u.attempts[it] = res } }
    }
    on(POST, "/practice/cards/{id}/shadow") {
        val card = u.cards[path("id")] ?: fail(404, "not_found")
        val ref = card.detail.objAt("shadowing")?.str("reference_text") ?: fail(400, "bad_request", "message" to "Not a shadowing card.")
        val line = u.shadowLines.getOrPut("card:${card.id}") { ShadowLine("card:${card.id}", "PRACTICE", card.id, null, ref) }
        val take = shadowTake(this, line, card = true)
        val score = take.pron?.num("pron_score") ?: 0.0
        val xp = if (take.pron == null) 0 else if (score >= 70) 10 else 4
        if (take.pron != null) card.result = obj("shadowing" to obj("best_pron_score" to line.best, "attempts" to line.attempts,
            "turn_id" to take.pron.str("turn_id"), "attempt_audio_url" to take.audioUrl, "attempts_remaining" to take.remaining))
        obj("attempt_id" to newId("attempt"), "pronunciation" to take.pron, "attempt_audio_url" to take.audioUrl,
            "attempts_remaining" to take.remaining, "different_sentence" to take.different, "no_speech" to (take.pron == null),
            "xp_awarded" to xp, "deck" to take.pron?.let { scoreCard(u, card, score / 100, xp) }, "card" to cardJson(u, card),
            "word_help" to take.pron?.let(::wordHelp))
    }
    wavRoute("/practice/cards/{id}/audio") { u, call ->
        u.cards[call.parameters["id"]]?.detail?.objAt("shadowing")?.str("reference_text")
            ?.let { Fake.synth(it, "coach").let { sy -> Fake.wav(sy.pcm, sy.rate) } }
    }
    on(POST, "/practice/items/{id}/suspend") {
        val hit = u.cards.values.filter { it.itemId == path("id") || it.id == path("id") }.ifEmpty { fail(404, "not_found") }
        hit.forEach { it.state = "SUSPENDED" }
    }
    on(POST, "/practice/warmup") {
        val cap = caps(u).warmupsDaily
        fun quota() = obj("warmups_used_today" to u.used("warmups", 'd').toInt(), "cap" to cap)
        if (u.used("warmups", 'd') >= cap)
            failWith(409, obj("message_ids" to emptyList<String>(), "cards_sent" to 0, "skipped" to "daily_cap", "quota" to quota()))
        val skills = body.strings("skill_filter").map { it.uppercase() }
        val cards = candidates(u).filter { skills.isEmpty() || it.skill in skills }.take(3)
        if (cards.isEmpty()) return@on obj("message_ids" to emptyList<String>(), "cards_sent" to 0, "skipped" to "no_cards", "quota" to quota())
        u.use("warmups", 'd'); val t = ensureThread(u, "aimatee-thread")!!
        val ids = cards.map { c ->
            val prompt = c.detail.objAt("flashcard")?.str("front") ?: c.detail.objAt("cloze")?.str("sentence_with_blank")
                ?: c.detail.objAt("shadowing")?.str("reference_text")
            postMessage(u, t, "aimatee", obj("kind" to "card", "text" to "Warm-up: $prompt", "card" to cardJson(u, c)), null).id
        }
        obj("message_ids" to ids, "cards_sent" to ids.size, "quota" to quota())
    }

    // ---- line TTS and shadowing ----
    on(POST, "/tts/lines") {
        val text = body.str("text")?.trim()?.takeIf { it.isNotEmpty() } ?: fail(400, "bad_request", "message" to "text is required")
        if (text.length > 400) fail(422, "tts_failed", "message" to "Line too long to synthesize.")
        val persona = body.str("agent_persona") ?: body.str("agent") ?: "aimatee"
        val source = body.objAt("source") ?: body
        val sy = Fake.synth(text, persona)
        val key = "line-" + Fake.h(text + source.str("kind") + source.str("id"))
        media["$key.wav"] = Fake.wav(sy.pcm, sy.rate); val refHash = "ref-" + Fake.h(text)
        u.shadowLines.getOrPut(key) { ShadowLine(key, source.str("kind").orEmpty(), source.str("id").orEmpty(), source.str("turn_id"), text) }
            .refHash = refHash
        obj("line_key" to key, "audio_url" to "/media/$key.wav", "duration_ms" to (sy.seconds * 1000).toLong(),
            "voice_id" to "${persona.lowercase()}-standin", "words" to sy.words.map { (w, o, d) -> obj("word" to w, "offset_ms" to o,
                "duration_ms" to d) },
            "pa_ref" to paRef(text, refHash))
    }
    on(GET, "/shadowing/lines") {
        u.shadowLines.values.filter { it.sourceKind.equals(query("source_kind"), true) && it.sourceId == query("source_id") }.map { l ->
            obj("line_key" to l.key, "turn_id" to l.turnId, "best_score" to l.best, "attempts" to l.attempts,
                "attempts_remaining" to lineRemaining(u, l), "last_attempt_at" to l.last)
        }
    }
    on(POST, "/shadowing/attempts") {
        val f = input.form
        val text = f["reference_text"]?.takeIf { it.isNotBlank() } ?: fail(400, "bad_request", "message" to "reference_text is required")
        val key = "line-" + Fake.h(text + f["source_kind"] + f["source_id"])
        val line = u.shadowLines.getOrPut(key) { ShadowLine(key, f["source_kind"].orEmpty(), f["source_id"].orEmpty(), f["turn_id"], text) }
        val before = line.best
        val take = shadowTake(this, line)
        val xp = if (take.pron == null) 0 else 5 + if (line.best > before && line.best >= 80) 5 else 0
        u.xpTotal += xp
        obj("attempt_id" to newId("attempt"), "line_key" to key, "pronunciation" to take.pron, "attempt_audio_url" to take.audioUrl,
            "best_score" to line.best, "attempts_remaining" to take.remaining, "xp_awarded" to xp, "xp_bonus" to (xp > 5),
            "different_sentence" to take.different, "no_speech" to (take.pron == null), "word_help" to take.pron?.let(::wordHelp))
    }

    // ---- pronunciation ----
    on(GET, "/pronunciation/quota") { pronQuotaJson(u) }
    on(PATCH, "/pronunciation/preferences") {
        u.pronEnabled = body.bool("enabled") ?: fail(400, "bad_request", "message" to "enabled is required")
        pronQuotaJson(u)
    }
    on(GET, "/pronunciation/config") {
        if (clientEngine) pronConfig() else fail(404, "not_configured", "message" to "No on-device model is offered by this server.")
    }
    on(GET, "/pronunciation/phonemes") {
        val days = query("days")?.toIntOrNull() ?: 14
        val since = u.today().minusDays(days.toLong())
        val turns = u.pronTurns.filter { u.dateOf(it.str("created_at") ?: nowIso()) > since }
        val words = turns.flatMap { t -> t.list("words").mapNotNull { it as? JsonObject } }
        val hits = words.filter { it.str("word").orEmpty().contains("th", true) }
        val scored = words.sumOf { it.str("word").orEmpty().length }
        obj("window_days" to days, "status" to if (scored < 50) "not_enough_data" else if (hits.isEmpty()) "all_good" else "ok", "phonemes_scored" to scored,
            "turns_scanned" to turns.size, "min_phonemes_needed" to 50, "phonemes" to if (hits.isEmpty()) emptyList() else listOf(
                obj("ipa" to "θ", "kind" to "consonant", "attempts" to hits.size, "errors" to hits.count { (it.num("accuracy") ?: 100.0) < 70 })))
    }
    on(GET, "/pronunciation/sessions") {
        u.pronTurns.groupBy { it.str("source_id").orEmpty() }.map { (id, turns) ->
            obj("source_id" to id, "surface" to turns.first().str("surface"), "started_at" to turns.first().str("created_at"),
                "turn_count" to turns.size, "avg_pron_score" to Fake.r1(turns.mapNotNull { it.num("pron_score") }.average()),
                "avg_accuracy_score" to Fake.r1(turns.mapNotNull { it.num("accuracy_score") }.average()),
                "total_audio_seconds" to Fake.r1(turns.sumOf { it.num("audio_seconds") ?: 0.0 }))
        }.reversed().take(query("limit")?.toIntOrNull() ?: 50)
    }
    on(GET, "/pronunciation/sessions/{id}/turns") { u.pronTurns.filter { it.str("source_id") == path("id") } }
    // The device's answer to a PA request handed out on a call or meeting socket (PaRequests.kt).
    on(POST, "/pronunciation/submit") {
        val result = body.objAt("result") ?: fail(400, "bad_request", "message" to "result is required")
        completePa(u, body.str("request_id"), result)?.let { obj("turn_id" to it.str("turn_id"), "pronunciation" to it) }
            ?: fail(404, "unknown_request", "request_id" to body.str("request_id"))
    }
    on(POST, "/pronunciation/skip") {
        u.paRequests.remove(body.str("request_id")) ?: fail(404, "unknown_request", "request_id" to body.str("request_id"))
        obj("ok" to true)
    }
}

private fun StandInServer.checkCardCap(u: User) {
    val cap = caps(u).cardsDaily
    if (u.used("cards", 'd') >= cap) failWith(429, obj("error" to "practice_daily_limit", "cap" to cap,
        "used" to u.used("cards", 'd').toInt(), "reset_at" to u.resetAt('d')))
}

/** A practice card's 429 carries the month's quota; a line attempt's carries reset_at and refill. */
private fun StandInServer.checkShadowingCap(u: User, card: Boolean) {
    val cap = caps(u).shadowingMonthly ?: return
    if (u.used("shadowing", 'm') < cap) return
    if (card) failWith(429, obj("error" to "shadowing_cap_reached", "message" to "You've used this month's shadowing attempts.",
        "quota" to obj("shadowing_used_this_month" to u.used("shadowing", 'm').toInt(), "cap" to cap)))
    failWith(429, obj("error" to "shadowing_cap_reached",
        "message" to "You've used this month's shadowing attempts.", "reset_at" to u.resetAt('m'), "refill" to "MONTHLY"))
}

private class Take(val pron: JsonObject?, val audioUrl: String?, val different: Boolean, val remaining: Int)

/** One shadowing attempt at [line]: caps, then a score from the audio (merged with a client's result_json), best kept. */
private fun StandInServer.shadowTake(c: Ctx, line: ShadowLine, card: Boolean = false): Take {
    val u = c.u
    checkShadowingCap(u, card)
    if (lineRemaining(u, line) <= 0) fail(429, "line_attempts_exhausted", "message" to "No attempts left for this line today.",
        "reset_at" to u.resetAt('d'))
    val client = c.input.form["result_json"]?.let { runCatching { JSON.parseToJsonElement(it) as JsonObject }.getOrNull() }
    if (client != null && line.refHash != null && c.input.form["ref_hash"] != line.refHash)
        fail(409, "ref_stale", "message" to "The reference changed.", "pa_ref" to paRef(line.text, line.refHash!!))
    val (pcm, rate) = Fake.parseWav(c.input.files["audio"] ?: fail(400, "bad_request", "message" to "audio part is required"))
    val s = Fake.analyze(pcm, rate)
    if (s.voiced < 0.25 && client == null) return Take(null, null, false, lineRemaining(u, line))
    if (line.day != u.today().toString()) { line.day = u.today().toString(); line.dayAttempts = 0 }
    line.dayAttempts++; line.attempts++; line.last = nowIso()
    u.use("shadowing", 'm'); u.use("activity", 'd')
    val server = Fake.pronunciation(s, line.text, newId("pturn"), line.sourceId, line.sourceKind, "SCRIPTED")
    val pron = client?.let { withClientResult(server, it) } ?: server
    recordPron(u, pron)
    line.best = maxOf(line.best, (pron.num("pron_score") ?: 0.0).toInt())
    val audio = newId("take") + ".wav"
    media[audio] = Fake.wav(pcm, rate)
    val expected = line.text.split(' ').size * 0.4
    return Take(pron, "/media/$audio", s.voiced < expected * 0.4 || s.voiced > expected * 2.5, lineRemaining(u, line))
}

private fun StandInServer.lineRemaining(u: User, l: ShadowLine) =
    caps(u).shadowingPerLine - if (l.day == u.today().toString()) l.dayAttempts else 0

internal fun paRef(text: String, refHash: String) = obj("v" to 1, "g2p" to "standin", "ref_hash" to refHash, "text" to text,
    "sentence_type" to if (text.trim().endsWith("?")) "question" else "statement",
    "words" to text.split(' ').filter { it.isNotBlank() }.mapIndexed { i, it -> obj("w" to it.trim('.', ',', '!', '?').lowercase(),
        "display" to listOf(i), "lang" to "en") })

private fun wordHelp(pron: JsonObject) = pron.list("words").mapNotNull { it as? JsonObject }.filter { (it.num("accuracy") ?: 100.0) < 60 }
    .map { obj("word" to it.str("word"), "hint" to "Say \"${it.str("word")}\" slowly, stressing each sound.") }

// ---- decks and cards -------------------------------------------------------------------------------------------
/** Cards from the user's material: a cloze per open mistake, a flashcard per phrase, a shadowing card per line. */
private fun candidates(u: User, create: Boolean = true): List<Card> {
    if (create) {
        for (m in u.mistakes.values) card(u, "mistake:${m.id}") {
            val blanked = if (m.example.contains(m.correction)) m.example.replaceFirst(m.correction, "___") else "___"
            val choices = listOf(m.correction, m.surface, m.surface.uppercase().let { if (it == m.surface) "${m.surface}s" else it }).distinct()
                .sortedBy { Fake.h(it + m.id) }
            Card(newId("card"), "CLOZE", "GRAMMAR", "mistake:${m.id}", obj("kind" to "MISTAKE", "label" to "Your ${m.category} slip",
                "thread_id" to m.threads.firstOrNull()), "Write \"${m.correction}\", not \"${m.surface}\".",
                obj("cloze" to obj("sentence_with_blank" to blanked, "choices" to choices, "correct_index" to choices.indexOf(m.correction),
                    "targets_past_mistake" to true, "prompt" to "Fill the gap")))
        }
        val phrases = (u.memory.mapNotNull { it.phrase } + Fake.IDIOMS.keys).distinct()
        for (p in phrases.take(8)) card(u, "phrase:$p") {
            val gloss = Fake.IDIOMS[p] ?: "a phrase you used"
            val choices = (listOf(gloss) + Fake.IDIOMS.values.filter { it != gloss }.sortedBy { Fake.h(it + p) }.take(2)).sortedBy { Fake.h(it + p + "c") }
            Card(newId("card"), "FLASHCARD", "VOCABULARY", "phrase:$p", obj("kind" to "PHRASE", "label" to "Workplace phrase"),
                "\"$p\" means $gloss.", obj("flashcard" to obj("front" to p, "context_sentence" to "Let's $p tomorrow.", "back_meaning" to gloss,
                    "phrase_kind" to "IDIOM", "choices" to choices, "correct_index" to choices.indexOf(gloss))))
        }
        val lines = u.messages.values.filter { it.sender != u.id && it.content.str("kind") == "text" }.takeLast(4)
            .map { (it.content.str("text").orEmpty().substringBefore(". ") + ".") to it } + BASE_LINES.map { it to null }
        for ((line, msg) in lines) card(u, "line:${Fake.h(line)}") {
            val agent = msg?.let { u.agent(it.sender) }
            Card(newId("card"), "SHADOWING", "PRONUNCIATION", "line:${Fake.h(line)}",
                obj("kind" to if (msg == null) "LIBRARY" else "CHAT", "label" to (agent?.name ?: "Aimatee"), "thread_id" to msg?.threadId,
                    "agent_persona" to agent?.persona), "Copy the rhythm of the line.",
                obj("shadowing" to obj("reference_text" to line, "model_audio_url" to "", "max_seconds" to 15, "focus_words" to Fake.keywords(line),
                    "pa_ref" to paRef(line, "ref-" + Fake.h(line)))))
        }
    }
    val today = u.today().toString()
    val rank = HashMap<String, Int>()
    val due = u.cards.values.filter { it.state != "SUSPENDED" && (it.dueAt ?: "") <= today }
    due.forEach { c -> rank[c.id] = due.count { it.type == c.type && rank.containsKey(it.id) } }
    return due.sortedWith(compareBy({ it.dueAt != null }, { it.type != "CLOZE" }, { rank[it.id] }))
}

private fun card(u: User, itemId: String, make: () -> Card) {
    if (u.cards.values.none { it.itemId == itemId }) make().also { u.cards[it.id] = it }
}

private fun deck(u: User, date: String): Deck = u.decks.getOrPut(date) {
    Deck(date).also { d -> candidates(u).filter { it.deckDate == null || it.deckDate!! < date }.take(DECK_SIZE).forEach { addToDeck(d, it) } }
}

private fun addToDeck(d: Deck, c: Card) {
    c.deckDate = d.date; c.position = d.cardIds.size; d.cardIds += c.id
}

/** Records a scored card in its deck; returns DeckProgressDto (with a star the first time the deck is complete). */
private fun scoreCard(u: User, c: Card, score: Double, xp: Int): JsonObject? {
    u.xpTotal += xp; u.use("cards", 'd'); u.use("activity", 'd')
    val d = c.deckDate?.let { u.decks[it] } ?: return null
    d.scores[c.id] = score
    d.xp += xp
    var stars: JsonObject? = null
    if (d.scores.keys.containsAll(d.cardIds) && d.completedAt == null) {
        d.completedAt = nowIso()
        if (!d.bonusAwarded) {
            d.bonusAwarded = true; u.stars += nowIso() to 1
            stars = obj("award_id" to newId("award"), "amount" to 1, "reason" to "deck_complete", "source" to "practice",
                "week_total" to u.weekStars())
        }
    }
    return obj("deck_date" to d.date, "session_id" to d.sessionId, "attempt_no" to d.attemptNo, "done" to d.scores.size,
        "total" to d.cardIds.size, "complete" to (d.completedAt != null), "bonus_awarded" to (stars != null), "stars_awarded" to stars)
}

private fun StandInServer.cardJson(u: User, c: Card): JsonObject {
    val locked = u.used("cards", 'd') >= caps(u).cardsDaily
    val detail = c.detail.objAt("shadowing")?.let { obj("shadowing" to it.with("model_audio_url" to "/practice/cards/${c.id}/audio?kind=model")) } ?: c.detail
    // The app reads a card as PENDING or COMPLETED: answered in its deck's play, or not due again yet.
    val answered = c.deckDate?.let { u.decks[it] }?.scores?.containsKey(c.id) == true || (c.dueAt ?: "") > u.today().toString()
    return JsonObject(obj("card_id" to c.id, "card_type" to c.type, "skill" to c.skill, "item_id" to c.itemId, "source" to c.source,
        "state" to if (c.state == "SUSPENDED") c.state else if (answered) "COMPLETED" else "PENDING", "explanation" to c.explanation, "result" to c.result, "deck_date" to c.deckDate, "position" to c.position,
        "locked" to locked, "lock_reason" to if (locked) "daily_limit" else null) + detail)
}

private fun StandInServer.deckJson(u: User, d: Deck): JsonObject {
    val cards = d.cardIds.mapNotNull { u.cards[it] }
    val cap = caps(u).cardsDaily
    val used = u.used("cards", 'd').toInt()
    return obj("deck_date" to d.date, "total" to cards.size, "done" to d.scores.size,
        "avg_score" to d.scores.values.takeIf { it.isNotEmpty() }?.average()?.let { Fake.r1(it * 100) }, "xp" to d.xp, "cap" to cap, "used" to used,
        "complete" to (d.completedAt != null), "cards" to cards.map { cardJson(u, it) },
        "card_results" to cards.map { c ->
            d.scores[c.id]?.let { if (it >= 0.8) "good" else if (it >= 0.5) "mid" else "bad" } ?: "pending"
        }, "stats" to statsJson(u), "session_id" to d.sessionId, "attempt_no" to d.attemptNo, "attempt_count" to d.attemptNo,
        "latest_attempt" to obj("session_id" to d.sessionId, "attempt_no" to d.attemptNo), "sessions" to d.plays + sessionJson(d), "generating" to false, "pending_cards" to 0,
        "unlimited" to false, "extra_due" to 0, "more_added" to d.moreAdded, "daily_limit_reached" to (used >= cap),
        "daily_limit_resets_at" to if (used >= cap) u.resetAt('d') else null)
}

/** One play of [d] (DeckSessionDto): the current one, or an earlier one kept when a replay started. */
private fun sessionJson(d: Deck): JsonObject = obj("session_id" to d.sessionId, "deck_date" to d.date, "attempt_no" to d.attemptNo,
    "status" to if (d.completedAt != null) "complete" else "in_progress", "done" to d.scores.size, "total" to d.cardIds.size,
    "avg_score" to d.scores.values.takeIf { it.isNotEmpty() }?.average()?.let { Fake.r1(it * 100) }, "xp" to d.xp,
    "complete" to (d.completedAt != null), "started_at" to d.startedAt, "completed_at" to d.completedAt,
    "card_results" to d.cardIds.map { id -> d.scores[id]?.let { if (it >= 0.8) "good" else if (it >= 0.5) "mid" else "bad" } ?: "pending" })

private fun statsJson(u: User): JsonObject {
    val days = u.decks.values.mapNotNull { d -> d.completedAt?.let { u.dateOf(it) } }.distinct().sorted()
    var best = 0; var run = 0; var prev: LocalDate? = null
    for (d in days) { run = if (prev != null && prev.plusDays(1) == d) run + 1 else 1; best = maxOf(best, run); prev = d }
    val current = if (prev != null && prev >= u.today().minusDays(1)) run else 0
    return obj("xp_total" to u.xpTotal, "streak_days" to current, "best_streak" to best,
        "decks_completed" to u.decks.values.count { it.completedAt != null }, "last_complete_date" to prev?.toString())
}
