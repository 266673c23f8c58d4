package unnamed

/** The wall clock [CallTurnAudioStore] stamps clip reads with, in milliseconds. */
object ClockSource : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
