/*
 * Supplies delays from a SampleSource, giving zero while disabled; awaitDelay returns the part of
 * sampleRate that the source did not consume.
 */
package unnamed

class DelayedSampler(
    val source: SampleSource,
    var enabled: Boolean
) : DelayProvider {
    /**
     * An empty buffer also yields 0 without reading.
     */
    override fun delayFor(time: Long, sampleRate: Long, index: Int): Long =
        if (enabled && !source.buffer.isEmpty) source.toTime(source.normalize(source.buffer.read(source.normalize(source.toSamples(sampleRate))))) else 0L

    // A closed source consumes nothing, so the whole remainder is passed on.
    override suspend fun awaitDelay(skip: SampleDelay, sampleRate: SampleDelay): SampleDelay {
        if (!enabled) return SampleDelay(0L)
        val consumed = if (source.closed) SampleDelay(0L) else source.await(sampleRate)
        return sampleRate - consumed
    }
}
