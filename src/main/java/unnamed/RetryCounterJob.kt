package unnamed

/**
 * Mode 0 moves [owner] to index 0, mode 1 applies [step], any other mode steps back by one.
 */
class RetryCounterJob(
    private val owner: SavedStateReader,
    private val step: Int,
    private val mode: Int,
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> owner.attempt(0)
            1 -> owner.reset(step)
            else -> {
                // At count zero nothing happens, so the index never goes below zero. A count of 3
                // calls attempt(2).
                val n = owner.current().count
                if (n > 0) {
                    owner.attempt(n - 1)
                }
            }
        }
    }
}
