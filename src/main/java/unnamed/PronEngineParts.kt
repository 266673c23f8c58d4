package unnamed

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// The parts PronEngine.kt runs a clip through: the model files and their ONNX Runtime sessions
// (AssetHolder: the token model and the Silero VAD), the words of the reference (Utterance), the
// token lexicon (AlignModel), the CTC forced alignment over the model's log-probabilities
// (PhoneAligner) and the scores from it (AssessmentEngine, ScoringConfig, ModelParser).

class PronunciationResultCompanion

/** The 512-point real FFT of MelSpectrogram: a 256-point complex FFT with its tables. */
class FftPlan {
    @JvmField val size = 256
    @JvmField val outputBins = 257
    @JvmField val re = DoubleArray(size)
    @JvmField val im = DoubleArray(size)
    @JvmField val bitReverse = IntArray(size) { Integer.reverse(it) ushr (32 - 8) }
    @JvmField val cosTable = DoubleArray(size / 2) { cos(2 * PI * it / size) }
    @JvmField val sinTable = DoubleArray(size / 2) { -sin(2 * PI * it / size) }
    @JvmField val cosPost = DoubleArray(outputBins) { cos(2 * PI * it / (2 * size)) }
    @JvmField val sinPost = DoubleArray(outputBins) { -sin(2 * PI * it / (2 * size)) }
}

/** The words of the reference a clip is scored against (a PA reference's JSON: words with w and lang, ref_hash, text). */
class Utterance(val words: List<UtteranceWord>, val refHash: String, val text: String) {
    companion object {
        fun parse(rawJson: String): Utterance {
            val json = Json.parseToJsonElement(rawJson).jsonObject
            val words = json["words"]?.jsonArray.orEmpty().map { word ->
                val o = word.jsonObject
                UtteranceWord(o.getValue("w").jsonPrimitive.content, o["lang"]?.jsonPrimitive?.content ?: "en")
            }
            return Utterance(words, json["ref_hash"]?.jsonPrimitive?.content.orEmpty(), json["text"]?.jsonPrimitive?.content.orEmpty())
        }
    }
}

class UtteranceWord(val text: String, val language: String)

/** OnDeviceScorer's name for the reference. */
typealias TargetPhrase = Utterance

/** How the engine runs one clip. */
class ScoreOptions(
    val numWorkers: Int = 2,
    val surface: SessionType = SessionType.SHADOWING,
    val recordingUserOffsetMs: Long? = null,
    /** The model's clip (shadowing): the speaking rate is measured on it. */
    val referencePcm: ShortArray? = null,
    val detectSpeech: Boolean = true,
    val loadTimeoutMs: Long = 30_000L,
    val scoreTimeoutMs: Long = 8_000L,
) {
    val threads: Int get() = numWorkers
    val inCall: Boolean get() = surface == SessionType.VOICE_CALL || surface == SessionType.MEETING
    val profile: SessionType get() = surface
}

class DbInput(val samples: FloatArray)

enum class AudioSource { NONE, VAD, ENERGY }

/** The speech part of a clip ([startSample] to [endSample] of the whole) and how it was found. */
class ScoredAudio(
    val samples: FloatArray,
    val startSample: Int,
    val endSample: Int,
    val source: AudioSource,
    val leading: Int = 0,
    val trailing: Int = 0,
    val streamError: String? = null,
)

class QualityGate(val mel: FloatArray, val frames: Int, val request: RequestParams)

/** The model's log-probabilities, row-major [shape frames, 127 tokens]. */
class SessionOutput(val logits: FloatArray, val shape: Int)

class RequestParams(
    val pcm: ShortArray,
    val utterance: Utterance,
    val options: ScoreOptions,
    val startNanos: Long,
    val loaded: CompletableDeferred<Unit>,
    val guard: OnceGuard,
)

class OnceGuard {
    val lock = Any()
    var done = false
    var onCancel: (() -> Unit)? = null
}

class Analysis(
    val samples: FloatArray,
    val alignment: Alignment,
    val utterance: Utterance,
    val profile: SessionType,
    val tokenRate: Double?,
    val trimOffsetMs: Int,
    val pcmMs: Int,
)

fun Lazy<*>.closeIfInitialized() {
    if (isInitialized()) (value as? AutoCloseable)?.close()
}

/** Frame energies (25 ms frames every 10 ms, in dB) and the level speech is above. */
object SpeechEnergy {
    fun frameEnergies(samples: FloatArray): FloatArray {
        val frames = if (samples.size < 400) 0 else (samples.size - 400) / 160 + 1
        return FloatArray(frames) { f ->
            var sum = 0.0
            for (i in f * 160 until f * 160 + 400) sum += samples[i] * samples[i]
            (10 * Math.log10(sum / 400 + 1e-10)).toFloat()
        }
    }

    class Summary(val floor: Float, val peak: Float, val threshold: Float)

    /** The floor is the quietest tenth, the threshold a third of the way from it to the peak. */
    fun summarize(levels: FloatArray): Summary {
        if (levels.isEmpty()) return Summary(-100f, -100f, -100f)
        val sorted = levels.sorted()
        val floor = sorted[sorted.size / 10]
        val peak = sorted.last()
        return Summary(floor, peak, floor + (peak - floor) / 3)
    }
}

/** Finds speech by energy alone, when the VAD can't run. */
class FallbackScorer {
    fun extract(vad: Any?, samples: FloatArray): ScoredAudio? {
        val levels = SpeechEnergy.frameEnergies(samples)
        val summary = SpeechEnergy.summarize(levels)
        if (summary.peak - summary.floor < 10f) return null
        val first = levels.indexOfFirst { it > summary.threshold }
        val last = levels.indexOfLast { it > summary.threshold }
        if (first < 0) return null
        return trimmed(samples, first * 160, last * 160 + 400, AudioSource.ENERGY)
    }

    companion object {
        val instance = FallbackScorer()

        /** [start] to [end] widened by 100 ms each side, within the clip. */
        fun trimmed(samples: FloatArray, start: Int, end: Int, source: AudioSource): ScoredAudio {
            val from = (start - 1_600).coerceAtLeast(0)
            val to = (end + 1_600).coerceAtMost(samples.size)
            return ScoredAudio(samples.copyOfRange(from, to), from, to, source, start - from, to - end)
        }
    }
}

/**
 * The engine's model files as ONNX Runtime sessions: the token model (model.int8.onnx, through
 * OnnxLogProbModel) and the Silero VAD (silero_vad.onnx). PronEngine reaches them through its
 * holder ([modelHolder], whose [payload] they are). [load] opens them once, with the thread count set.
 */
class AssetHolder(private val store: ModelStore) : AutoCloseable {
    val modelHolder: AssetHolder get() = this
    val payload: Any get() = this
    val lock = ReentrantReadWriteLock()

    @Volatile var sessionVersion = 0
        private set

    private var threads = 1
    private var model: OnnxLogProbModel? = null
    private var vad: SileroVad? = null

    fun hasFile(name: String): Boolean = store.file(name).isFile

    fun setThreads(count: Int) {
        if (count == threads) return
        close()
        threads = count
    }

    fun load() {
        if (model != null) return
        val env = OrtEnvironment.getEnvironment()
        fun open(name: String): OrtSession = OrtSession.SessionOptions().use { options ->
            options.setIntraOpNumThreads(threads)
            env.createSession(store.file(name).path, options)
        }
        model = OnnxLogProbModel(env, open(MODEL), ModelConfig(false))
        if (hasFile(VAD)) vad = SileroVad(OnnxSession(env, open(VAD)))
        sessionVersion++
    }

    /** Loads the sessions ahead of the first clip; whether the model is there to load. */
    fun warmup(): Boolean {
        if (!hasFile(MODEL)) return false
        lock.writeLock().lock()
        try {
            load()
        } finally {
            lock.writeLock().unlock()
        }
        return true
    }

    /**
     * The speech of the clip by the VAD (512-sample chunks at or above [SPEECH_PROBABILITY]),
     * widened by 100 ms; null when no chunk is speech. Without the VAD file, by energy.
     */
    fun extractSpeech(input: DbInput): ScoredAudio? {
        val samples = input.samples
        val detector = vad ?: return FallbackScorer.instance.extract(null, samples)
        detector.reset()
        var first = -1
        var last = -1
        for (chunk in 0 until samples.size / 512) {
            val p = detector.process(samples.copyOfRange(chunk * 512, chunk * 512 + 512))
            if (p >= SPEECH_PROBABILITY) {
                if (first < 0) first = chunk
                last = chunk
            }
        }
        if (first < 0) return null
        return FallbackScorer.trimmed(samples, first * 512, last * 512 + 512, AudioSource.VAD)
    }

    /** The model's log-probabilities for [gate]'s log-mel frames. */
    fun runSession(version: Int, gate: QualityGate): Any {
        check(version == sessionVersion) { "session $version was replaced" }
        val output = checkNotNull(model).runInference(gate.mel, gate.frames, null)
            ?: throw IllegalStateException("the model gave no log-probabilities")
        return SessionOutput(output.logProbs, output.numFrames)
    }

    override fun close() {
        model?.close()
        vad?.close()
        model = null
        vad = null
    }

    private companion object {
        const val MODEL = "model.int8.onnx"
        const val VAD = "silero_vad.onnx"
        const val SPEECH_PROBABILITY = 0.5f
    }
}

/** The model's tokens (tokens.txt: a symbol and its id a line; id 0 the CTC blank) and each word's tokens. */
class AlignModel(private val store: ModelStore) {
    val symbols: Map<Int, String> by lazy {
        store.file("tokens.txt").readLines().mapNotNull { line ->
            val parts = line.trim().split(Regex("\\s+"))
            parts.getOrNull(1)?.toIntOrNull()?.let { it to parts[0] }
        }.toMap()
    }
    private val ids: Map<String, Int> by lazy { symbols.entries.associate { (id, symbol) -> symbol to id } }

    /** The token ids of [word]: its letters (lower case) that the model has tokens for. */
    fun lookup(word: String): List<Int> = word.lowercase().mapNotNull { ids[it.toString()] }
}

class PhoneAlignment(val symbol: String, val frames: Int, val gop: Double)

/** One word aligned: its tokens, and its first and last frame (null when it got none). */
class WordAlignment(val word: String, val phones: List<PhoneAlignment>, val startFrame: Int?, val endFrame: Int?)

/** The reference aligned over the clip's frames; [msPerFrame] converts frames to time. */
class Alignment(val words: List<WordAlignment>, val frames: Int, val msPerFrame: Double)

/**
 * CTC forced alignment (Viterbi) of the reference's tokens over the model's log-probabilities;
 * each token's goodness of pronunciation is the mean, over its frames, of its log-probability
 * less the best one.
 */
class PhoneAligner(store: ModelStore) {
    private val lexicon = AlignModel(store)

    fun decode(logits: FloatArray, frames: Int, utterance: Utterance, audioMs: Int, check: () -> Unit): Alignment {
        val classes = if (frames == 0) 0 else logits.size / frames
        val words = utterance.words.map { it.text to lexicon.lookup(it.text) }
        val tokens = words.flatMap { it.second }
        val msPerFrame = audioMs.toDouble() / frames.coerceAtLeast(1)
        val path = viterbi(logits, frames, classes, tokens, check)
        val framesOf = Array(tokens.size) { mutableListOf<Int>() }
        path?.forEachIndexed { t, state -> if (state % 2 == 1) framesOf[state / 2] += t }
        var k = 0
        val aligned = words.map { (text, ids) ->
            val first = k
            val phones = ids.map { id ->
                val own = framesOf[k++]
                val gop = if (own.isEmpty()) Double.NEGATIVE_INFINITY else own.map { t ->
                    val row = t * classes
                    var best = Float.NEGATIVE_INFINITY
                    for (c in 0 until classes) best = maxOf(best, logits[row + c])
                    (logits[row + id] - best).toDouble()
                }.average()
                PhoneAlignment(lexicon.symbols[id].orEmpty(), own.size, gop)
            }
            val span = (first until k).flatMap { framesOf[it] }
            WordAlignment(text, phones, span.minOrNull(), span.maxOrNull())
        }
        return Alignment(aligned, frames, msPerFrame)
    }

    /** The best state per frame (even states are blanks, state 2i+1 token i), or null when the tokens don't fit. */
    private fun viterbi(logits: FloatArray, frames: Int, classes: Int, tokens: List<Int>, check: () -> Unit): IntArray? {
        val states = 2 * tokens.size + 1
        if (tokens.isEmpty() || frames < tokens.size) return null
        fun label(s: Int) = if (s % 2 == 0) 0 else tokens[s / 2]
        val score = Array(frames) { DoubleArray(states) { Double.NEGATIVE_INFINITY } }
        val from = Array(frames) { IntArray(states) }
        score[0][0] = logits[label(0)].toDouble()
        score[0][1] = logits[label(1)].toDouble()
        for (t in 1 until frames) {
            if (t % 50 == 0) check()
            for (s in 0 until states) {
                var best = score[t - 1][s]
                var arg = s
                if (s >= 1 && score[t - 1][s - 1] > best) { best = score[t - 1][s - 1]; arg = s - 1 }
                if (s >= 2 && s % 2 == 1 && label(s) != label(s - 2) && score[t - 1][s - 2] > best) { best = score[t - 1][s - 2]; arg = s - 2 }
                score[t][s] = best + logits[t * classes + label(s)]
                from[t][s] = arg
            }
        }
        var s = if (score[frames - 1][states - 1] >= score[frames - 1][states - 2]) states - 1 else states - 2
        if (score[frames - 1][s] == Double.NEGATIVE_INFINITY) return null
        val path = IntArray(frames)
        for (t in frames - 1 downTo 0) {
            path[t] = s
            s = from[t][s]
        }
        return path
    }
}

/** How goodness of pronunciation becomes a 0–100 accuracy: a logistic curve centred on [center]. */
class ScoringConfig(val version: String, val center: Double, val slope: Double) : AutoCloseable {
    /** The model's own curve, used until a calibration file replaces it. */
    constructor(store: ModelStore) : this("default-${store.version}", DEFAULT_CENTER, DEFAULT_SLOPE)

    fun accuracy(gop: Double): Double =
        if (gop == Double.NEGATIVE_INFINITY) 0.0 else 100.0 / (1.0 + exp(-slope * (gop - center)))

    override fun close() = Unit

    companion object {
        const val DEFAULT_CENTER = -5.0
        const val DEFAULT_SLOPE = 0.8
    }
}

/** Reads a calibration file: {"version", "gop_center", "gop_slope"}. */
object ModelParser {
    fun parseConfig(raw: String): ScoringConfig {
        val json = runCatching { Json.parseToJsonElement(raw) as JsonObject }.getOrNull()
            ?: throw ConfigException("not a JSON object")
        val version = json["version"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() } ?: throw ConfigException("no version")
        val center = json["gop_center"]?.jsonPrimitive?.doubleOrNull ?: throw ConfigException("no gop_center")
        val slope = json["gop_slope"]?.jsonPrimitive?.doubleOrNull?.takeIf { it > 0 } ?: throw ConfigException("no positive gop_slope")
        return ScoringConfig(version, center, slope)
    }
}

/**
 * Scores an aligned clip: each token's accuracy from its goodness of pronunciation, a word's the
 * mean of its tokens' (a word that got no frames is omitted); fluency from the pace (against the
 * model clip's, when there is one) and the pauses between words; completeness from the words said.
 */
class AssessmentEngine(private val store: ModelStore) : AutoCloseable {
    fun assess(analysis: Analysis, config: ScoringConfig): Pair<PronunciationResult, Alignment> {
        val alignment = analysis.alignment
        val ms = alignment.msPerFrame
        var previousEnd: Int? = null
        val words = alignment.words.map { word ->
            val start = word.startFrame
            val end = word.endFrame
            if (start == null || end == null) {
                WordResult(word.word, true, 0, ErrorKind.OMISSION, emptyList(), null, 0, null)
            } else {
                val phones = word.phones.map { PhonemeEntry(it.symbol, round1(config.accuracy(it.gop))) }
                val accuracy = phones.map { it.accuracy }.average().roundToInt()
                val gap = previousEnd?.let { ((start - it - 1) * ms).roundToInt() }
                previousEnd = end
                WordResult(
                    word.word, true, accuracy,
                    if (accuracy < 60) ErrorKind.MISPRONUNCIATION else ErrorKind.NONE,
                    phones,
                    analysis.trimOffsetMs + (start * ms).roundToInt(),
                    ((end - start + 1) * ms).roundToInt(),
                    gap?.takeIf { it > 0 },
                )
            }
        }
        val said = words.filter { it.errorType != ErrorKind.OMISSION }
        val accuracy = if (words.isEmpty()) 0.0 else words.map { it.accuracy ?: 0 }.average()
        val completeness = if (words.isEmpty()) 0.0 else 100.0 * said.size / words.size
        val speechMs = said.sumOf { it.durationMs }.coerceAtLeast(1)
        val tokens = said.sumOf { it.phonemes.size }
        val tokenRate = tokens * 1000.0 / speechMs
        val pace = analysis.tokenRate?.let { ref -> 100.0 - 60.0 * abs(ln(tokenRate / ref)) }
            ?: (100.0 - 8.0 * abs(said.size * 1000.0 / speechMs - 2.5))
        val pauses = said.sumOf { (it.breakBeforeMs ?: 0).coerceAtLeast(300) - 300 }
        val fluency = (pace - pauses / 50.0).coerceIn(0.0, 100.0)
        val prosody = ((accuracy + fluency) / 2 - 5).coerceIn(0.0, 100.0)
        val pron = 0.5 * accuracy + 0.3 * fluency + 0.2 * completeness
        val gops = alignment.words.flatMap { it.phones }.map { it.gop }.filter { it.isFinite() }
        val result = PronunciationResult(
            ENGINE, store.version, config.version, analysis.utterance.refHash, analysis.profile,
            round1(accuracy), round1(fluency), round1(completeness), round1(prosody), round1(pron),
            said.joinToString(" ") { it.word }, completeness < 50.0, 0, analysis.pcmMs, analysis.trimOffsetMs, 0L,
            words,
            mapOf("gop_mean" to round1(if (gops.isEmpty()) 0.0 else gops.average()), "token_rate" to round1(tokenRate),
                "speech_ms" to speechMs, "rms" to round1(sqrt(analysis.samples.map { it * it.toDouble() }.average()))),
        )
        return result to alignment
    }

    override fun close() = Unit

    private fun round1(v: Double) = (v * 10).roundToInt() / 10.0

    private companion object {
        const val ENGINE = "aimatee-ctc"
    }
}
