package unnamed

// Walks the linked entries from the head, exposing each index through the cursor before yielding its value.
class HeapEmitter(
    private val heapSource: LinkedValueView,
    private val sinkOut: CursorHolder,
) {
    suspend fun emit(collector: ValueYielder) {
        val source = heapSource
        val storage = source.storage
        val links = storage.links
        var index = storage.head
        val cursor = sinkOut
        // Int.MAX_VALUE ends the chain, so a head equal to it yields nothing.
        while (index != Int.MAX_VALUE) {
            // Next index is bits 31 to 61 of the link word. It is read before yielding, so the
            // walk proceeds even if this entry's link changes meanwhile.
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            cursor.index = index
            val value = source.storage.values[index]
            collector.yieldValue(value)
            index = next
        }
    }
}
