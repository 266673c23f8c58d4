/*
 * Sends one feedback report, with success or failure carried by the returned Result.
 */
package unnamed

interface FeedbackService {
    suspend fun submit(report: FeedbackReport): Result<Unit>
}
