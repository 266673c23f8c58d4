// Stand-in for the app's backend, which can't be had: plain computed stand-ins for its AI parts (crew text, agent
// replies, writing fixes, "speech recognition", pronunciation scores, speech audio, translation). Every answer is
// derived from the input (text, audio bytes, profile), so different input gives a different answer.
package stubs

import kotlinx.serialization.json.JsonObject
import java.io.ByteArrayOutputStream
import java.nio.*
import java.util.zip.CRC32
import kotlin.math.*

internal object Fake {
    fun h(s: String): Int = s.hashCode() and 0x7fffffff

    private val PERSONAS = listOf("SARAH", "JAKE", "EMMA", "PRIYA", "CARLOS", "ALEX")
    private val ACCENTS = mapOf("SARAH" to "AMERICAN", "JAKE" to "AUSTRALIAN", "EMMA" to "BRITISH", "PRIYA" to "INDIAN_ENGLISH",
        "CARLOS" to "MEXICAN_AMERICAN", "ALEX" to "SINGAPOREAN")
    private val TITLES = mapOf("DEV" to listOf("Tech Lead", "Product Manager", "QA Engineer", "Staff Engineer"),
        "DESIGNER" to listOf("Design Lead", "Product Manager", "Frontend Engineer", "UX Researcher"),
        "PM" to listOf("Engineering Manager", "Head of Design", "Data Analyst", "Customer Success Lead"),
        "SALES" to listOf("Sales Director", "Account Executive", "Solutions Engineer", "Customer Success Lead"),
        "MARKETING" to listOf("Marketing Director", "Content Strategist", "Growth Analyst", "Brand Designer"))
    private val STOP = setOf("about", "after", "again", "because", "could", "would", "should", "their", "there", "these",
        "those", "which", "while", "with", "this", "that", "have", "from", "what", "when", "where", "your", "will", "just",
        "really", "think", "today", "been", "into", "them", "they", "were", "than", "then", "some", "more", "very", "also")

    /** Four coworkers picked and described from the profile (role, company, goal). */
    fun crew(profile: JsonObject, role: String): List<Agent> {
        val seed = h(role + profile.str("company_context") + profile.str("goal"))
        val company = profile.str("company_context")?.takeIf { it.isNotBlank() } ?: "the team"
        val goal = profile.str("goal")?.takeIf { it.isNotBlank() } ?: "speaking up in meetings"
        return PERSONAS.sortedBy { h(it + seed) }.take(4).mapIndexed { i, p ->
            val name = p.lowercase().replaceFirstChar { it.uppercase() }
            val status = listOf("Heads-down on $company's next release", "Reviewing the $company roadmap",
                "Between meetings, ping me", "Prepping a demo for $company")[(seed + i) % 4]
            val souls = listOf("Mentor" to "patient and encouraging", "Challenger" to "direct and demanding", "Buddy" to "casual and funny")
                .mapIndexed { k, (label, style) ->
                    obj("soul_id" to "${p.lowercase()}-soul-$k", "soul_label" to label, "soul_idx" to k,
                        "soul_blurb" to "$name is $style, and keeps you working on $goal.")
                }
            Agent(p.lowercase(), p, name, TITLES.getValue(role)[i], ACCENTS.getValue(p), status, souls)
        }
    }

    fun keywords(text: String, n: Int = 2): List<String> =
        Regex("[A-Za-z][A-Za-z'-]{3,}").findAll(text).map { it.value.lowercase() }.filter { it !in STOP && !it.endsWith("ly") }.distinct()
            .sortedByDescending { it.length }.take(n).toList()

    /** An agent's chat reply: acknowledges the user's words, asks about them, and points out one fix. */
    fun reply(agent: String, soul: String?, userName: String, text: String, goal: String?, n: Int, fixes: List<Fix>): String {
        val topic = keywords(text).joinToString(" and ").ifEmpty { "that" }
        val seed = h(text) + n
        val opener = listOf("Got it", "Thanks for the update", "Interesting", "Good point", "Makes sense")[seed % 5]
        val question = listOf("What would you do next about $topic?", "Can you tell me more about $topic?",
            "How does $topic affect your week?", "Who else should hear about $topic?")[(seed / 5) % 4]
        val tone = when (soul) { "Challenger" -> " Be specific."; "Buddy" -> " :)"; else -> "" }
        val tip = fixes.firstOrNull()?.let { " Small tip: say \"${it.correction}\" instead of \"${it.surface}\"." } ?: ""
        val coach = if (agent == "Aimatee" && goal != null) " That fits your goal: $goal." else ""
        return "$opener, $userName. $question$tone$tip$coach"
    }

    // ---- writing fixes -----------------------------------------------------------------------------------------
    data class Fix(val category: String, val surface: String, val correction: String)

    private val CONTRACTIONS = mapOf("dont" to "don't", "cant" to "can't", "wont" to "won't", "doesnt" to "doesn't",
        "isnt" to "isn't", "didnt" to "didn't", "im" to "I'm", "ive" to "I've", "thats" to "that's")
    private val RULES: List<Triple<String, Regex, (MatchResult) -> String>> = listOf(
        Triple("capitalization", Regex("\\bi\\b")) { _ -> "I" },
        Triple("punctuation", Regex("\\b(" + CONTRACTIONS.keys.joinToString("|") + ")\\b", RegexOption.IGNORE_CASE)) { m ->
            CONTRACTIONS.getValue(m.value.lowercase()) },
        Triple("grammar", Regex("\\b(he|she|it) don't\\b", RegexOption.IGNORE_CASE)) { m -> "${m.groupValues[1]} doesn't" },
        Triple("grammar", Regex("\\bI am agree\\b", RegexOption.IGNORE_CASE)) { _ -> "I agree" },
        Triple("grammar", Regex("\\bmore better\\b", RegexOption.IGNORE_CASE)) { _ -> "better" },
        Triple("grammar", Regex("\\bI have (\\d+) years old\\b", RegexOption.IGNORE_CASE)) { m -> "I am ${m.groupValues[1]} years old" },
        Triple("vocabulary", Regex("\\bdiscuss about\\b", RegexOption.IGNORE_CASE)) { _ -> "discuss" },
        Triple("vocabulary", Regex("\\binformations\\b", RegexOption.IGNORE_CASE)) { _ -> "information" })

    /** The fixes found in [text] and the rewritten sentence (null when nothing changes). */
    fun fixes(text: String): Pair<List<Fix>, String?> {
        val found = mutableListOf<Fix>()
        var out = text
        for ((category, regex, fix) in RULES) {
            out = regex.replace(out) { m -> fix(m).also { if (it != m.value) found += Fix(category, m.value, it) } }
        }
        out = out.trim().replaceFirstChar { it.uppercase() }
        if (out.isNotEmpty() && out.last().isLetterOrDigit()) out += "."
        return found to out.takeIf { it != text.trim() && found.isNotEmpty() }
    }

    // ---- speech ------------------------------------------------------------------------------------------------
    class Speech(val seconds: Double, val voiced: Double, val rms: Double, val seed: Int)

    /** Duration, voiced time and loudness of 16-bit little-endian mono PCM. */
    fun analyze(pcm: ByteArray, rate: Int): Speech {
        val samples = ByteBuffer.wrap(pcm, 0, pcm.size - pcm.size % 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val n = samples.remaining()
        val frame = (rate / 50).coerceAtLeast(1)
        var voicedFrames = 0
        var energy = 0.0
        var i = 0
        while (i < n) {
            val end = min(n, i + frame)
            var e = 0.0
            for (k in i until end) { val v = samples.get(k).toDouble(); e += v * v }
            energy += e
            if (sqrt(e / (end - i)) > 300) voicedFrames++
            i = end
        }
        val crc = CRC32().apply { update(pcm) }.value.toInt() and 0x7fffffff
        return Speech(n.toDouble() / rate, voicedFrames * frame.toDouble() / rate, if (n == 0) 0.0 else sqrt(energy / n), crc)
    }

    private val SENTENCES = listOf("I finished the login screen yesterday", "today I will review the pull request",
        "the release is blocked by one failing test", "we should ask the client for more details",
        "can we move the demo to Friday", "I think the new design is much clearer", "our numbers went up this week",
        "let me share my screen", "I need help with the deployment", "the customer liked the proposal",
        "we can ship it after the review", "I agree with the plan but the timeline is tight")

    /** A stand-in transcript: as many words as the voiced time allows, picked by the audio's checksum; null = silence. */
    fun transcribe(s: Speech): String? {
        if (s.voiced < 0.25) return null
        val count = (s.voiced * 2.4).roundToInt().coerceIn(1, 40)
        // Unlike a speech recognizer, which returns the words spoken, this stub ignores what was
        // said. It uses the voiced time only to pick a word count and the audio's checksum only to
        // pick a starting sentence. It then chains words from the fixed SENTENCES list. For
        // example, 2.5 s voiced gives round(2.5 × 2.4) = 6 words, starting at sentence seed % 12
        // and running on into the next sentence if that one is shorter. Under 0.25 s voiced,
        // transcribe has already returned null.
        val words = generateSequence(s.seed % SENTENCES.size) { it + 1 }.flatMap { SENTENCES[it % SENTENCES.size].split(' ') }
            .take(count).toList()
        return words.joinToString(" ").replaceFirstChar { it.uppercase() } + "."
    }

    /** PronunciationDto computed from the audio's loudness, voiced time and pace against [text]. */
    fun pronunciation(s: Speech, text: String, turnId: String, sourceId: String, surface: String, mode: String = "UNSCRIPTED"): JsonObject {
        val words = text.split(Regex("\\s+")).map { it.trim('.', ',', '!', '?') }.filter { it.isNotEmpty() }
        val loud = (s.rms / 3000.0).coerceAtMost(1.0)
        val pace = words.size / s.voiced.coerceAtLeast(0.3)
        val accuracy = (55 + 35 * loud + s.seed % 9 - 4).coerceIn(0.0, 100.0)
        val fluency = (100 - abs(pace - 2.4) * 15 - (1 - s.voiced / s.seconds.coerceAtLeast(0.01)) * 20).coerceIn(0.0, 100.0)
        val completeness = (s.voiced / (words.size * 0.35).coerceAtLeast(0.1) * 100).coerceIn(0.0, 100.0)
        val prosody = ((accuracy + fluency) / 2 - 3).coerceIn(0.0, 100.0)
        var offset = 0L
        val wordJson = words.map { w ->
            val acc = (accuracy + h(w.lowercase()) % 21 - 10).coerceIn(0.0, 100.0)
            val dur = (s.voiced * 1000 / words.size.coerceAtLeast(1)).toLong()
            obj("word" to w, "accuracy" to r1(acc), "error_type" to if (acc < 60) "Mispronunciation" else "None",
                "offset_ms" to offset, "duration_ms" to dur).also { offset += dur }
        }
        // Unlike a pronunciation assessment, which reports the text it heard, this stub copies the
        // reference text into recognized_text. All the scores come from loudness, voiced time,
        // pace and hashes, never from how each word sounded.
        return obj("turn_id" to turnId, "source_id" to sourceId, "surface" to surface, "mode" to mode, "reference_text" to text,
            "recognized_text" to text, "accuracy_score" to r1(accuracy), "fluency_score" to r1(fluency),
            "completeness_score" to r1(completeness), "prosody_score" to r1(prosody),
            "pron_score" to r1(0.5 * accuracy + 0.3 * fluency + 0.2 * completeness), "words" to wordJson,
            "audio_seconds" to r1(s.seconds), "ts" to System.currentTimeMillis(), "created_at" to nowIso(),
            "engine" to "standin", "engine_version" to "1")
    }

    fun r1(v: Double) = (v * 10).roundToInt() / 10.0

    class Synth(val pcm: ByteArray, val rate: Int, val words: List<Triple<String, Long, Long>>) {
        val seconds: Double get() = pcm.size / 2.0 / rate
    }

    /** "Speech" for [text]: one tone per word, pitch from the word and the voice, length from the word's letters. */
    fun synth(text: String, voice: String, rate: Int = 24_000): Synth {
        val out = ByteArrayOutputStream()
        val words = mutableListOf<Triple<String, Long, Long>>()
        for (w in text.split(Regex("\\s+")).filter { it.isNotBlank() }) {
            val seconds = (0.12 + 0.05 * w.count { it.isLetterOrDigit() }).coerceAtMost(0.6)
            val freq = 140.0 + h(voice) % 60 + h(w) % 90
            val n = (seconds * rate).toInt()
            words += Triple(w, out.size() / 2 * 1000L / rate, (seconds * 1000).toLong())
            for (i in 0 until n) {
                val env = min(1.0, min(i, n - i) / (rate * 0.01))
                val v = (sin(2 * PI * freq * i / rate) * env * 6000).toInt()
                out.write(v and 0xff); out.write((v shr 8) and 0xff)
            }
            out.write(ByteArray((0.06 * rate).toInt() * 2))
        }
        return Synth(out.toByteArray(), rate, words)
    }

    fun wav(pcm: ByteArray, rate: Int): ByteArray = ByteBuffer.allocate(44 + pcm.size).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt(36 + pcm.size); put("WAVEfmt ".toByteArray()); putInt(16); putShort(1); putShort(1)
        putInt(rate); putInt(rate * 2); putShort(2); putShort(16); put("data".toByteArray()); putInt(pcm.size); put(pcm)
    }.array()

    /** PCM and sample rate of an uploaded WAV (raw bytes are taken as 16 kHz PCM). */
    fun parseWav(bytes: ByteArray): Pair<ByteArray, Int> {
        if (bytes.size < 12 || String(bytes, 0, 4) != "RIFF") return bytes to 16_000
        val b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        var rate = 16_000; var pos = 12
        while (pos + 8 <= bytes.size) {
            val id = String(bytes, pos, 4)
            val len = b.getInt(pos + 4).coerceIn(0, bytes.size - pos - 8)
            if (id == "fmt " && len >= 8) rate = b.getInt(pos + 12)
            if (id == "data") return bytes.copyOfRange(pos + 8, pos + 8 + len) to rate
            pos += 8 + len + (len and 1)
        }
        return ByteArray(0) to rate
    }

    // ---- language ----------------------------------------------------------------------------------------------
    private val GLOSSARY = mapOf(
        "vi" to mapOf("hello" to "xin chào", "thanks" to "cảm ơn", "meeting" to "cuộc họp", "today" to "hôm nay", "team" to "nhóm"),
        "es" to mapOf("hello" to "hola", "thanks" to "gracias", "meeting" to "reunión", "today" to "hoy", "team" to "equipo"))
    val IDIOMS = mapOf("touch base" to "talk briefly", "circle back" to "return to it later", "on the same page" to "in agreement",
        "heads up" to "an early warning", "ballpark" to "a rough estimate", "low-hanging fruit" to "easy wins", "ship it" to "release it")

    // Unlike a translator, which renders the whole text, this stub only swaps the few GLOSSARY
    // words it knows for "vi" and "es", keeping the punctuation around them. The first two letters
    // of lang choose the table, so "ES-mx" uses "es". For example, "hello team." with "es" gives
    // "[es] hola equipo.". Any other word, or any other language, passes through unchanged behind
    // the "[lang] " prefix.
    fun translate(text: String, lang: String): String = "[$lang] " + text.split(' ').joinToString(" ") { w ->
        val core = w.trim('.', ',', '!', '?').lowercase()
        GLOSSARY[lang.take(2).lowercase()]?.get(core)?.let { w.replace(w.trim('.', ',', '!', '?'), it) } ?: w
    }

    fun phrases(text: String) = IDIOMS.filterKeys { text.contains(it, ignoreCase = true) }
        .map { (p, g) -> obj("phrase" to p, "kind" to "IDIOM", "short_gloss" to g) }

    // ---- meetings ----------------------------------------------------------------------------------------------
    fun agenda(source: String, title: String, purpose: String): List<String> = when (source.uppercase()) {
        "INTERVIEW" -> listOf("Introductions", "A recent project you are proud of", "A problem you solved", "Your questions")
        "STANDUP" -> listOf("Yesterday", "Today", "Blockers")
        else -> listOf("Open: $title", "Discuss: ${purpose.ifBlank { title }.take(60)}", "Agree on next steps")
    }

    fun suggestGoals(kind: String, context: String, difficulty: String?, avoid: List<String>): List<String> {
        val topics = keywords(context, 3).ifEmpty { listOf(kind.lowercase().replace('_', ' ')) }
        val pool = topics.flatMap { t ->
            listOf("Explain $t in two sentences", "Ask one clarifying question about $t", "Summarise the decision on $t",
                "Disagree politely about $t", "Give a concrete example of $t", "Agree on an owner for $t")
        }.sortedBy { h(it + kind + context) }
        val n = if (difficulty.equals("HARD", true)) 4 else 3
        return pool.filter { g -> avoid.none { it.equals(g, true) } }.take(n)
    }

    fun meetingLine(agent: String, agendaTitle: String, userText: String?, n: Int): String {
        val topic = userText?.let { keywords(it).joinToString(" and ") }?.ifEmpty { null }
        return if (topic == null) "Hi everyone, $agent here. Let's start with $agendaTitle. What's your view?"
        else listOf("Thanks. About $topic, can you give one concrete example?", "Good, so $topic. What is the next step?",
            "I see. How sure are you about $topic?")[(h(userText.orEmpty()) + n) % 3] + " Next up: $agendaTitle."
    }
}
