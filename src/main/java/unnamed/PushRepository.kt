/*
 * Registers and unregisters a push token, reporting each outcome as a Result.
 */
package unnamed

interface PushRepository {
    suspend fun register(token: String): Result<Unit>

    suspend fun unregister(token: String): Result<Unit>
}
