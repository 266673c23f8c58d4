package unnamed

/** What became of one on-device scoring attempt, as pronunciation telemetry reports it. */
interface PronOutcome

/** Scored on the device. */
class PronScored(@JvmField val pronunciation: LocalPronunciation) : PronOutcome

/** The clip held no speech. */
data object PronNoSpeech : PronOutcome

/** Scoring ran out of time. */
data object PronTimeout : PronOutcome

/** The engine failed. */
class PronFailed : PronOutcome

/** The device cannot run the engine. */
class PronUnsupported(@JvmField val reason: ModelSkipReason) : PronOutcome

/** The model is not on the device yet. */
data object PronModelNotReady : PronOutcome

/** An attempt that is not reported. */
data object PronIgnored : PronOutcome

/** Where a clip scored on the device came from; [backend] is the value telemetry reports. */
class PronSurface(@JvmField val backend: String)

/** Analytics event "pron_engine_unavailable": why the on-device engine cannot run. */
class PronEngineUnavailableEvent(@JvmField val reason: String) :
    AnalyticsEvent("pron_engine_unavailable", mapOf("reason" to reason))

class PronModelDownloadCompanion

class PronScoredLocallyEventCompanion

class LocalPronunciationCompanion
