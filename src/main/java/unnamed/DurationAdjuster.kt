/*
 * Extends a delay: the drop builder's offset locates a drop, the owner measures it, and the result
 * is delay plus drop plus an offset taken at the drop's end.
 */
package unnamed

internal class DurationAdjuster(private val owner: SampleSource) : suspend (DurationValue) -> DurationValue {
    override suspend operator fun invoke(initial: DurationValue): DurationValue {
        var delay = initial
        val skipDur = owner.dropBuilder.offset(delay)
        val truePart = delay.add(skipDur)
        val dropDur = owner.measure(truePart)
        val dropAt = truePart.add(dropDur)
        return delay.add(dropDur.add(owner.dropBuilder.offsetBy(dropAt, dropDur)))
    }
}
