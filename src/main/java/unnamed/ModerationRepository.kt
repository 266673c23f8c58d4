/*
 * Files a report with a reason; every other detail may be null.
 */
package unnamed

interface ModerationRepository {
    suspend fun report(
        reason: ReportReason,
        messageId: String?,
        messageText: String?,
        threadId: String?,
        agentId: String?,
        freeText: String?,
    ): Result<Unit>
}
