/*
 * Builds a report input from the message, the current thread id and an optional reason, runs
 * reportContent, and sets selectedThreadId to true on success or to false after logging a failure.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.moderation.ReportContentUseCase
import timber.log.Timber

/** Reports a message, then publishes whether the report succeeded. */
internal class ReportContentSuspendLambda(
    private val viewModel: ChatViewModel,
    private val target: ReportReason,
    private val report: ThreadMessage,
    private val reason: String,
) {
    suspend fun run() {
        val msg = report
        val threadId = viewModel.threadId.value
        // An empty or whitespace-only reason is sent as null.
        val cleanReason = reason.takeIf { !it.isBlank() }
        val useCaseInput = ReportContentUseCase.Input(
            target,
            msg.messageId,
            msg.text,
            threadId,
            "aimatee",
            cleanReason,
        )
        // Exactly one of the two branches below runs, since a Result is either a success or a
        // failure.
        val result = viewModel.reportContent.invoke(useCaseInput)
        if (result.isSuccess) {
            viewModel.selectedThreadId.value = true
        }
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            Timber.e(throwable, "Report failed for %s", msg.messageId)
            viewModel.selectedThreadId.value = false
        }
    }
}
