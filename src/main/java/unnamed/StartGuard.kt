/*
 * Wraps a SharedBuffer as a SpeechEngineHolder: cancel and progress pass straight through,
 * awaitResult unwraps ResultWrapper.value, and start is gated by isEnabled.
 */
package unnamed

// Starts the inner engine only while isEnabled allows it; otherwise runs onDisabled.
class StartGuard(
    private val inner: SharedBuffer,
    private val isEnabled: ExpandToggle,
    private val onDisabled: ExpandToggle,
) : SpeechEngineHolder {
    override fun cancel() = inner.cancel()

    override suspend fun awaitResult(): Any? = (inner.awaitResult() as ResultWrapper).value

    override fun progress(): Float = inner.progress()

    override fun start(): Boolean {
        // When disabled, onDisabled runs and false is returned without touching the recorder.
        if (!(isEnabled.invoke() as Boolean)) {
            onDisabled.invoke()
            return false
        }
        return (inner.engine as VoiceRecorder).start()
    }
}
