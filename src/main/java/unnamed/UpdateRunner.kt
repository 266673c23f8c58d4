package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Applies updates to the current data while an initializer runs. */
class UpdateRunner(
	val mutex: Mutex,
	val initState: InitState,
	val holder: DataHolder,
	val dataWriter: DataWriter,
) {
	/** Applies [transform] to the current data and writes the result if it changed. */
	suspend fun updateData(transform: suspend (Any?) -> Any?): Any? = mutex.withLock {
		check(!initState.initialized) {
			"InitializerApi.updateData should not be called after initialization is complete."
		}

		// Kotlin's Mutex is not reentrant, so calling updateData from inside transform would wait
		// forever.
		val updated = transform(holder.value)
		if (updated != holder.value) {
			// The write happens before holder changes, so a failed write keeps the old value.
			dataWriter.write(updated, false)
			holder.value = updated
		}

		holder.value
	}
}
