package unnamed

object TimingUtils {

    val flowLimiter = FlowLimiter(limit = 23)

    val flagContextElement = FlagContextElement()

    val delayCounter = DelayCounter(1)

    val lazyRetry = LazyRetry(1)

    /**
     * Runs the measuring block at default priority and returns the amount it
     * recorded, packed by this [SampleSource].
     */
    suspend fun SampleSource.measureElapsed(
        maxSampleMs: Long
    ): PackedOffset {
        val consumed = FloatHolder()
        // Suspends until the block finishes, so consumed holds its final amount.
        run(
            monitor = RunPriority.Default,
            block = measureBlock(this, maxSampleMs, consumed),
        )
        // The recorded float is packed by this source before being wrapped.
        return PackedOffset(toPacked(consumed.value))
    }

    fun newPollingFlow(
        state: PollState,
        direction: PollDirection,
        enabled: Boolean,
        reversed: Boolean,
        source: PollSource
    ): LocalKey {
        return PollingFlowElement(state, direction, enabled, reversed, source)
    }

}
