package unnamed

import com.fennolor.aimatee.data.service.pronunciation.PronPaths
import java.io.File
import kotlinx.serialization.json.JsonElement

/**
 * What one run of the on-device engine gave (PronEngine.scoreAudio; OnDeviceScorerKt.mapEngineResult
 * maps it to a [ScoreOutcome]). PronEngine's names for the cases are the nested aliases.
 */
interface EngineOutcome {
    typealias Empty = NoSpeech
    typealias NoModel = Unsupported
    typealias Failure = FailureResult
    typealias Skipped = unnamed.Skipped
}

/** OnDeviceScorer's name for the engine's outcome. */
typealias EngineResult = EngineOutcome

/** Scored: the engine's [result], the VAD's error text when speech was trimmed by energy only, the threads used. */
open class EngineSuccess(
    @JvmField val result: PronunciationResult,
    @JvmField val warning: String?,
    @JvmField val threads: Int,
) : EngineOutcome

typealias SuccessResult = EngineSuccess

/** PronEngine's scored result, with the alignment and timings of the run. */
class ScoreResult(
    report: PronunciationResult,
    @JvmField val alignment: Alignment,
    @JvmField val trimOffsetMs: Int,
    @JvmField val pcmMs: Int,
    @JvmField val elapsedMs: Long,
    @JvmField val lockMs: Long,
    @JvmField val sessionVersion: Int,
    @JvmField val source: AudioSource,
    streamError: String?,
    threads: Int,
) : EngineSuccess(report, streamError, threads)

/** The clip held too little speech to score. */
data object NoSpeech : EngineOutcome

/** Loading or scoring ran out of time. */
data object Skipped : EngineOutcome

/** The model is not on the device. */
data object Unsupported : EngineOutcome

/** The engine was closed while scoring. */
data object Cancelled : EngineOutcome

/** The engine failed with [exception]. */
class FailureResult(@JvmField val exception: Throwable) : EngineOutcome {
    val cause: Throwable get() = exception
}

/** Where a clip comes from, as the engine records it (OnDeviceScorerKt.toEngine). */
enum class SessionType { SHADOWING, DM_VOICE_MEMO, VOICE_CALL, MEETING }

/** A word's error, in the order OnDeviceScorerKt.toDomain maps; [label] is its name in the result JSON. */
enum class ErrorKind(@JvmField val label: String) {
    NONE("None"),
    OMISSION("Omission"),
    MISPRONUNCIATION("Mispronunciation"),
    UNEXPECTED_BREAK("UnexpectedBreak"),
    MISSING_BREAK("MissingBreak"),
    MONOTONE("Monotone"),
}

/** One word of an engine result. */
class WordResult(
    @JvmField val word: String,
    @JvmField val scored: Boolean,
    @JvmField val accuracy: Int?,
    @JvmField val errorType: ErrorKind,
    @JvmField val phonemes: List<PhonemeEntry>,
    @JvmField val offsetMs: Int?,
    @JvmField val durationMs: Int,
    @JvmField val breakBeforeMs: Int?,
)

/** One phoneme (a model token) of a word and its accuracy. */
class PhonemeEntry(@JvmField val phoneme: String, @JvmField val accuracy: Double)

/** PronEngine's name for the engine result. */
typealias PronReport = PronunciationResult

/** The result with the run's latency set. */
fun PronunciationResult.copy(elapsedMs: Long): PronunciationResult = PronunciationResult(
    engine, engineVersion, calibrationVersion, refHash, surface, accuracyScore, fluencyScore, completenessScore,
    prosodyScore, pronScore, recognizedText, wrongSentence, extraWords, audioMs, trimOffsetMs, elapsedMs, words, features,
)

/** OnDeviceScorer's names for the scorer's outcomes. */
typealias ClientEngineDisabled = PronIgnored
typealias ModelSkipped = PronUnsupported
typealias EngineNotReady = PronModelNotReady
typealias EngineError = PronFailed

/** What became of a calibration file (OnDeviceScorer). */
sealed interface CalibrationOutcome
class CalibrationLoaded(val version: String) : CalibrationOutcome
class CalibrationRejected(val reason: String, val version: String) : CalibrationOutcome

/** A calibration file that can't be used. */
class ConfigException(message: String) : Exception(message)

/** The files of one model version. */
data class ModelManifest(val version: String, val files: List<ManifestFile>)

data class ManifestFile(val name: String, val sha256: String, val bytes: Long)

/** The engine's name for the calibration file: its version. */
val Calibration.name: String get() = version

/** Why this device can't run the on-device engine. */
enum class UnsupportedReason { LOW_RAM, NO_MODEL, OUT_OF_MEMORY }

typealias DeviceSupportReason = UnsupportedReason

/** Where the engine's files of one model version lie (filesDir/pron/<version>), and whether they are all there. */
class ModelStore(filesDir: File, private val manifest: ModelManifest) {
    val version: String get() = manifest.version
    val dir: File = PronPaths.INSTANCE.modelDir(filesDir, manifest.version)

    fun file(name: String): File = File(dir, name)

    /** Every file of the manifest is on disk at its full length (the downloader verified its hash). */
    fun isReady(): Boolean = manifest.files.all { file(it.name).let { f -> f.isFile && f.length() == it.bytes } }

    companion object {
        fun sha256(file: File): String = FileHasher.sha256(file)
    }
}

/** The ordered fields of one JSON object of the result record. */
class JsonMapBuilder(capacity: Int) {
    @JvmField val values = LinkedHashMap<String, JsonElement>(capacity)

    fun put(key: String, value: JsonElement) {
        values[key] = value
    }
}

/** Failures the decompiled helpers raise. */
object CoroutineErrors {
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun require(message: String): Nothing = throw IllegalArgumentException(message)
}

class MelCompanion
