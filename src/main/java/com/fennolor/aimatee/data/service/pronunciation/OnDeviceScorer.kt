/*
 * Decides whether a pronunciation attempt can be scored on the device, and scores it with a
 * locally built engine. Synchronous queries read the cached remote config, while prepare and score
 * fetch it first. Each then checks the enable flag, the RAM threshold and whether a model is named
 * before asking engineFor for the engine. engineFor keeps one engine per model manifest and closes
 * the previous engine when the manifest changes. Before warmup or scoring, syncCalibration
 * installs a verified calibration file once per sha256, or requests its download once per sha256.
 * An out-of-memory flag, set by memory failures and cleared by success, feeds deviceSupport, and a
 * memory-trim callback releases the engine session when memory runs low.
 */
package com.fennolor.aimatee.data.service.pronunciation

import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.fennolor.aimatee.domain.usecase.pronunciation.PronTelemetry
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import timber.log.Timber
import unnamed.AssetHolder
import unnamed.CalibrationLoaded
import unnamed.CalibrationRejected
import unnamed.ClientEngineDisabled
import unnamed.ConfigException
import unnamed.DeviceSupport
import unnamed.DeviceSupportReason
import unnamed.DeviceSupported
import unnamed.EngineError
import unnamed.EngineNotReady
import unnamed.EngineResult
import unnamed.FailureResult
import unnamed.FileNameValidator
import unnamed.ManifestFile
import unnamed.ModelManifest
import unnamed.ModelParser
import unnamed.ModelSkipReason
import unnamed.ModelSkipped
import unnamed.ModelStore
import unnamed.name
import unnamed.PaReference
import unnamed.PhonemeScorer
import unnamed.PronEngine
import unnamed.PronunciationEngineConfig
import unnamed.ScoreOptions
import unnamed.ScoreOutcome
import unnamed.ScoreRequest
import unnamed.SuccessResult
import unnamed.PronSurface as Surface
import unnamed.TargetPhrase
import unnamed.UnsupportedDeviceState

/**
 * Scores pronunciation attempts with the on-device engine.
 *
 * Declines, in the order they are checked:
 *   1. [ClientEngineDisabled] — the remote config turns the client engine off.
 *   2. [ModelSkipped]`(LOW_RAM)` — the device has less RAM than [PronunciationEngineConfig.minRamMb].
 *   3. [ModelSkipped]`(NO_MODEL)` — the config names no model.
 *   4. [EngineNotReady] — the model is not on disk yet.
 *   5. [EngineError] — the engine failed or ran out of memory.
 */
class OnDeviceScorer(
    private val context: Context,
    private val cachedConfig: () -> PronunciationEngineConfig,
    private val fetchConfig: suspend () -> PronunciationEngineConfig,
    private val totalRamMb: () -> Int = { deviceTotalRamMb(context) },
    private val deviceInfo: () -> DeviceInfo = { DeviceInfo.current(totalRamMb()) },
    private val embeddedManifest: ModelManifest = defaultManifest(),
    private val engineFactory: (ModelManifest) -> EngineHandle = { manifest -> defaultEngine(context, manifest) },
    private val filesDir: File = context.filesDir,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val telemetry: PronTelemetry? = null,
    val requestDownload: () -> Unit = {},
) : PhonemeScorer {

    // Secondary constructor for callers that supply only telemetry and the download callback;
    // every other parameter keeps its default, and totalRamMb is given the same device reading the
    // default would use.
    constructor(
        context: Context,
        cachedConfig: () -> PronunciationEngineConfig,
        fetchConfig: suspend () -> PronunciationEngineConfig,
        telemetry: PronTelemetry,
        requestDownload: () -> Unit,
    ) : this(
        context = context,
        cachedConfig = cachedConfig,
        fetchConfig = fetchConfig,
        telemetry = telemetry,
        requestDownload = requestDownload,
        totalRamMb = { deviceTotalRamMb(context) },
    )

    /** The engine cached for one model version. */
    class Held(val manifest: ModelManifest, val handle: EngineHandle) {
        /** The calibration sha256 that was last acted on. */
        @Volatile var calibrationHandled: String? = null
        /** The calibration sha256 whose download was last requested. */
        @Volatile var calibrationRequested: String? = null
    }

    // Serializes the check, close and rebuild in engineFor, so two concurrent callers cannot both
    // build an engine for the same manifest or close each other's.
    private val engineLock = Any()
    // Volatile because the trim-memory callback reads it outside engineLock.
    @Volatile private var held: Held? = null

    /** Set when the engine runs out of memory; cleared by the next successful engine result. */
    @Volatile private var ranOutOfMemory = false

    init {
        // Registered on the application context, so the callback is tied to the process rather
        // than to any activity.
        context.applicationContext.registerComponentCallbacks(object : ComponentCallbacks2 {
            override fun onConfigurationChanged(newConfig: Configuration) = Unit
            override fun onLowMemory() = Unit
            override fun onTrimMemory(level: Int) {
                // Returns if no engine has been built yet, or if the current one is already
                // closed.
                val engine = held?.handle?.engine ?: return
                if (engine.isClosed) return
                // Releases on RUNNING_LOW, RUNNING_CRITICAL and any level at or above BACKGROUND.
                // Levels such as RUNNING_MODERATE or UI_HIDDEN keep the session. For example,
                // level 80 releases it and level 20 does not.
                if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW ||
                    level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL ||
                    level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
                ) {
                    // releaseSession suspends, so it runs in the engine's own scope instead of
                    // blocking the callback.
                    engine.scope.launch { engine.releaseSession() }
                }
            }
        })
    }

    // Uses the cached config so callers can ask without a suspending fetch.
    override fun unsupportedReason(): ModelSkipReason? = unsupportedReason(cachedConfig())

    override fun deviceSupport(): DeviceSupport = deviceSupport(cachedConfig())

    /** Maps [unsupportedReason] and the out-of-memory flag to a [DeviceSupport]. */
    private fun deviceSupport(config: PronunciationEngineConfig): DeviceSupport {
        // Config reasons take priority; OUT_OF_MEMORY is reported only when RAM and model checks
        // both pass.
        val reason = when (unsupportedReason(config)) {
            ModelSkipReason.LOW_RAM -> DeviceSupportReason.LOW_RAM
            ModelSkipReason.NO_MODEL -> DeviceSupportReason.NO_MODEL
            null -> if (ranOutOfMemory) DeviceSupportReason.OUT_OF_MEMORY else null
        }
        // Example: a 3000 MB device with minRamMb 4000 yields UnsupportedDeviceState(LOW_RAM,
        // 3000, 4000).
        return reason?.let {
            UnsupportedDeviceState(
                it,
                totalRamMb(),
                config.minRamMb,
            )
        } ?: DeviceSupported
    }

    /** Why the client engine cannot run with [config], or null if it can. */
    private fun unsupportedReason(config: PronunciationEngineConfig): ModelSkipReason? {
        // RAM is checked first, so a low-RAM device whose config also names no model reports
        // LOW_RAM.
        val reason = when {
            totalRamMb() < config.minRamMb -> ModelSkipReason.LOW_RAM
            config.model == null -> ModelSkipReason.NO_MODEL
            else -> null
        }
        // Telemetry is sent only when the client engine is enabled, and again on every call, so
        // deviceSupport, prepare and score can each report the same reason.
        if (reason != null && config.useClientEngine()) telemetry?.engineUnavailable(reason)
        return reason
    }

    // Reading this can build the engine for the cached config's model, or replace the current one,
    // as a side effect.
    override val isReady: Boolean get() = engineFor(cachedConfig()).handle.isReady.invoke()

    override suspend fun prepare() {
        // Fetches fresh config so warmup follows the same gates score will apply.
        val config = fetchConfig()
        // Warmup is only permitted once scoring itself is permitted.
        if (!config.useClientEngine() || unsupportedReason(config) != null) return

        val held = engineFor(config)
        // Calibration is synced before the readiness check, so a missing calibration can be
        // requested even while the model is still absent.
        syncCalibration(held, config)
        if (!held.handle.isReady.invoke()) return // no model on disk, no warmup.
        try {
            // A false result means the warmup did not run.
            val warmedUp = held.handle.engine.runOnEngine(false) { bundle -> bundle.warmup() }
            if (!warmedUp) {
                Timber.w("OnDeviceScorer.prepare: warmup skipped (model missing or engine closed)")
            }
        } catch (e: OutOfMemoryError) {
            // Memory exhaustion during warmup is recorded rather than thrown, so prepare returns
            // normally.
            noteOutOfMemory(e)
        }
    }

    override suspend fun score(
        pcm: ShortArray,
        sampleRate: Int,
        reference: PaReference,
        surface: Surface,
        request: ScoreRequest,
    ): ScoreOutcome {
        // The checks below follow the decline order listed in the class documentation.
        val config = fetchConfig()
        if (!config.useClientEngine()) return ClientEngineDisabled

        val skip = unsupportedReason(config)
        if (skip != null) return ModelSkipped(skip)

        val held = engineFor(config)
        // Unlike prepare, score returns here without syncing calibration when the model is
        // missing.
        if (!held.handle.isReady.invoke()) return EngineNotReady

        return try {
            // Parsing comes first, so a malformed reference fails before any calibration I/O and
            // is mapped to EngineError by the generic catch.
            val target = TargetPhrase.parse(reference.rawJson)

            syncCalibration(held, config)

            val engine = held.handle.engine
            val opts = ScoreOptions(
                numWorkers = request.numWorkers,
                surface = surface.toEngine(),
                recordingUserOffsetMs = request.recordingUserOffsetMs,
                referencePcm = request.refClip,
            )
            // Engine failures come back as a FailureResult rather than an exception, so the OOM
            // flag is updated before the result is mapped.
            val result = engine.scoreAudio(pcm, sampleRate, target, opts)
            noteEngineResult(result)
            mapEngineResult(result, deviceInfo())
        } catch (e: CancellationException) {
            throw e
        } catch (e: OutOfMemoryError) {
            noteOutOfMemory(e)
            EngineError(e)
        } catch (e: Exception) {
            Timber.e(e, "OnDeviceScorer.score failed before the engine ran")
            EngineError(e)
        }
    }

    // A success clears the flag, a memory failure sets it, and any other failure leaves it
    // unchanged.
    private fun noteEngineResult(result: EngineResult) {
        when (result) {
            is SuccessResult -> ranOutOfMemory = false
            is FailureResult -> if (isMemoryFailure(result.cause)) noteOutOfMemory(result.cause)
        }
    }

    /** Marks the device as out of memory so [deviceSupport] reports it. */
    private fun noteOutOfMemory(e: Throwable) {
        Timber.e(e, "OnDeviceScorer: the engine ran out of memory")
        // Stays set for this instance until an engine call returns SuccessResult.
        ranOutOfMemory = true
    }

    /** Decide, once per calibration version, whether this request can use it or must ask for it. */
    private suspend fun syncCalibration(held: Held, config: PronunciationEngineConfig) {
        // With no calibration in the config nothing changes, and any override already on the
        // engine stays.
        val spec = config.calibration ?: return
        // Held is created per manifest, so a new model version starts with null markers and the
        // calibration is applied again to the new engine.
        if (held.calibrationHandled == spec.sha256) return
        val file = PronPaths.INSTANCE.calibrationFile(filesDir, spec.name)
        // Hashing and reading the file run on the IO dispatcher.
        withContext(ioDispatcher) {
            // Same integrity gate as the model: an unverified calibration is not applied.
            if (file.isFile && ModelStore.sha256(file) == spec.sha256) {
                val engine = held.handle.engine
                val outcome = try {
                    val raw = file.readText()
                    try {
                        val override = ModelParser.parseConfig(raw)
                        // The override is set only after parsing succeeds, so a rejected file
                        // leaves the previous override or the default in place.
                        engine.modelOverride = override
                        CalibrationLoaded(override.version)
                    } catch (refused: ConfigException) {
                        // The reported version is the one still in effect: the current override if
                        // present, otherwise the default model.
                        CalibrationRejected(refused.message.orEmpty(), (engine.modelOverride ?: engine.defaultModel.value).version)
                    }
                } catch (e: IOException) {
                    val active = (engine.modelOverride ?: engine.defaultModel.value)
                    CalibrationRejected("cannot read ${file.name}: ${e.message}", active.version)
                }
                when (outcome) {
                    is CalibrationLoaded -> Timber.i("Calibration %s installed", outcome.version)
                    is CalibrationRejected -> Timber.w(
                        "Calibration %s rejected (%s); keeping %s",
                        spec.name,
                        outcome.reason,
                        outcome.version,
                    )
                }
                // Set on both outcomes, so a rejected file with the same sha256 is not read again;
                // a new sha256 triggers another attempt.
                held.calibrationHandled = spec.sha256
            } else if (held.calibrationRequested != spec.sha256) {
                held.calibrationRequested = spec.sha256
                Timber.i("Calibration %s is not on disk, requesting the download", spec.name)
                requestDownload()
            }
        }
    }

    /** The engine for [config]'s model, rebuilt only when the model version changes. */
    private fun engineFor(config: PronunciationEngineConfig): Held {
        // Falls back to the embedded manifest when the config names no model; score and prepare
        // stop at NO_MODEL first, so only isReady reaches that fallback.
        val manifest = config.model?.let { spec ->
            ModelManifest(
                version = spec.version,
                files = spec.files.map {
                    ManifestFile(
                        bytes = it.bytes,
                        name = it.name,
                        sha256 = it.sha256,
                    )
                },
            )
        } ?: embeddedManifest

        synchronized(engineLock) {
            // Reuse depends on equality of the whole manifest, not on the version string alone.
            held?.let { if (it.manifest == manifest) return it }
            // The old engine is closed before its replacement is built; the trim callback skips
            // closed engines.
            held?.handle?.engine?.close() // the old model leaves with the old version.
            // The factory runs while engineLock is held, so other callers wait until the new
            // engine is stored.
            return Held(manifest, engineFactory(manifest)).also { held = it }
        }
    }

    companion object {
        const val THREADS = 2
        private const val BYTES_PER_MB = 1024L * 1024L

        fun deviceTotalRamMb(context: Context): Int {
            // A debug override, when present, replaces the real reading.
            PaDebugOverride.forcedTotalRamMb()?.let { return it }
            val memoryInfo = ActivityManager.MemoryInfo()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(memoryInfo)
            // Integer division rounds down: totalMem 8,000,000,000 bytes gives 7629 MB.
            return (memoryInfo.totalMem / BYTES_PER_MB).toInt()
        }

        private fun defaultEngine(context: Context, manifest: ModelManifest): EngineHandle {
            val store = ModelStore(context.filesDir, manifest)
            val engine = PronEngine(store, AssetHolder(store))
            // The readiness check is a reference to the store's function, so every isReady call
            // re-evaluates it.
            return EngineHandle(engine, store::isReady)
        }

        /** The manifest of the bundled model, used when the remote config does not name the model to use. */
        private fun defaultManifest(): ModelManifest {
            // Parsed afresh each time a scorer is built with the default manifest; keys other than
            // version and files are ignored.
            val json = Json.parseToJsonElement(
                "{ \"version\": \"zipa-cr-small-int8-v1\", \"files\": [ { \"name\": \"model.int8.onnx\", \"sha256\": \"d0e28b68164e8b1fbd6105100c01798828aa0855000ce9bbbd1a2cec233adf13\", \"bytes\": 70677672 }, { \"name\": \"silero_vad.onnx\", \"sha256\": \"1a153a22f4509e292a94e67d6f9b85e8deb25b4988682b7e174c65279d8788e3\", \"bytes\": 2327524 }, { \"name\": \"tokens.txt\", \"sha256\": \"f8e042a0c9130532b22d03ec7cae2f75a23fbec70c450c31a8efb51787b2b8fe\", \"bytes\": 769 } ], \"source_note\": \"ZIPA-CR small (anyspeech/zipa-small-crctc-500k), INT8 dynamic-quantized by modeltools; silero_vad.onnx and tokens.txt from the same modeltools bundle. Copied from D:/AI/modeltools-project/app/assets/models (default PRON_ASSETS_SRC). Plan K1/K8: not in the APK, ships via R2 pron/models/<version>/ after T6.1.\" } "
            ).jsonObject
            // getValue throws if a key is missing, and .long throws if bytes is not an integer, so
            // a malformed entry fails construction.
            val files = json.getValue("files").jsonArray.map { entry ->
                entry.jsonObject.let { file ->
                    ManifestFile(
                        name = file.getValue("name").jsonPrimitive.content,
                        // Lowercase the sha256 at the parse boundary.
                        sha256 = file.getValue("sha256").jsonPrimitive.content.lowercase(Locale.ROOT),
                        bytes = file.getValue("bytes").jsonPrimitive.long,
                    )
                }
            }
            val version = json.getValue("version").jsonPrimitive.content
            // Reject unsafe version and file names.
            require(FileNameValidator.isValidName(version)) { "unsafe model version '$version'" }
            files.forEach { require(FileNameValidator.isValidName(it.name)) { "unsafe model file name '${it.name}'" } }
            return ModelManifest(version = version, files = files)
        }
    }

    // Pairs an engine with the readiness check of the store it was built on.
    class EngineHandle(val engine: PronEngine, val isReady: () -> Boolean)

    /** Device details passed along with engine results. */
    data class DeviceInfo(val model: String?, val ramMb: Int, val abi: String?) {
        companion object {
            /**
             * Uses the first entry of SUPPORTED_ABIS, or null if there is none.
             */
            fun current(ramMb: Int): DeviceInfo = DeviceInfo(
                model = Build.MODEL,
                ramMb = ramMb,
                abi = Build.SUPPORTED_ABIS?.firstOrNull(),
            )
        }
    }
}
