package unnamed

import ai.onnxruntime.OrtSession

class OnnxLogProbModelCompanion

/** How the log-probability model runs: [shrinkMemoryArena] gives the CPU arena back after each run. */
class ModelConfig(@JvmField val shrinkMemoryArena: Boolean)

/** Per-frame log probabilities, row-major [numFrames, 127], copied out of the session's result. */
class LogProbOutput(@JvmField val logProbs: FloatArray, @JvmField val numFrames: Int)

/** The run options of one inference, handed to a [RunInterceptor] (which may terminate the run through them). */
class RunOptionsHandle(@JvmField val id: Int, @JvmField val runOptions: OrtSession.RunOptions)

/**
 * Wraps one inference of OnnxLogProbModel.runInference: [proceed] runs the session. A null result
 * makes the model run [proceed] itself.
 */
fun interface RunInterceptor {
    fun intercept(handle: RunOptionsHandle, proceed: () -> Any?): Any?
}
