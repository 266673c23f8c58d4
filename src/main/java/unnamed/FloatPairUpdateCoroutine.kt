package unnamed

/** Packs [offset] and [range] into one long (raw float bits, high and low half) and passes it to [style] with the owner's sample source. */
class FloatPairUpdateCoroutine(
    private val owner: FloatPairOwner,
    private val offset: Float,
    private val range: Float
) {
    suspend fun invoke() {
        val d = owner.sampleSource
        // Offset bits fill the high 32 bits; masking range stops its sign extension from
        // overwriting them.
        style(d, (offset.toRawBits().toLong() shl 32) or (range.toRawBits().toLong() and 0xffffffffL))
    }
}
