package unnamed

/** Turns the current subscriber count into start and stop commands for [collector]. */
internal class StartStopEmitSuspendLambda(
    private val params: wh5,
) {
    suspend fun run(collector: tn1, count: Int) {
        val targetEventWrapper = params.o
        // Any positive subscriber count emits START.
        if (count > 0) {
            collector.emit(ea5.START)
        } else {
            // x36.T always runs with params.n first. STOP is emitted only when params.o is
            // positive.
            x36.T(params.n)
            if (targetEventWrapper > 0L) {
                collector.emit(ea5.STOP)
                x36.T(targetEventWrapper)
            }
            // STOP_AND_RESET_REPLAY_CACHE always ends the zero-count sequence.
            collector.emit(ea5.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
