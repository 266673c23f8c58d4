/*
 * Reports an activity event with an optional message id, as a Result.
 */
package unnamed

interface ActivityRepository {
    suspend fun report(event: ActivityEvent, messageId: String?): Result<Unit>
}
