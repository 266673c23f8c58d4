package unnamed

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession

/** An ONNX Runtime session with the environment its tensors are created in. */
class OnnxSession(@JvmField val environment: OrtEnvironment, @JvmField val session: OrtSession) : AutoCloseable {
    override fun close() {
        session.close()
    }
}

class SileroVadCompanion
