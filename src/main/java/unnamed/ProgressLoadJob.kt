package unnamed

import kotlinx.coroutines.delay

// Long-running jobs of a ChatViewModel; the variant picks which one runs.
class ProgressLoadJob(
    private val variant: Int,
    private val viewModel: ChatViewModel,
) {
    suspend fun execute() {
        when (variant) {
            0 -> {
                // Clears the error four seconds after the job starts; cancelling the job during
                // the delay leaves the error in place.
                delay(4000L)
                val errorState = viewModel.errorMessage
                while (true) {
                    val value = errorState.value
                    // The loop retries until the clear is not overwritten by a concurrent write,
                    // and publishes only after the clear succeeds.
                    if (errorState.compareAndSet(value, null)) {
                        viewModel.publishUiState()
                        break
                    }
                }
            }
            1 -> {
                val presence = viewModel.observeAgentPresence.invoke("aimatee")
                val errorLogger = ErrorLoggingLambda(3, null, 1)
                TransformedFlow(presence, 2, errorLogger).collect(StateCollector(viewModel, 0))
            }
            2 -> {
                val roleFlow = Equality.mapLatest(viewModel.senderRole, ChatFlowMapper(0, viewModel, null))
                val errorLogger = ErrorLoggingLambda(3, null, 2)
                TransformedFlow(roleFlow, 2, errorLogger).collect(StateCollector(viewModel, 1))
            }
            3 -> {
                val threadId = viewModel.threadId
                val threadFlow = Equality.mapLatest(
                    Equality.distinctUntilChanged(StateFlowSource(threadId, 1)),
                    ChatFlowMapper(1, viewModel, null)
                )
                val senderRole = viewModel.senderRole
                val combine = CombineTransform(3, null, 1)
                val combined = FlowCombiner(threadFlow, senderRole, combine, 0)
                val step = ChatFlowStep(viewModel, null, 2)
                // Wrapping order matters: combine, then step, then retry, with error logging
                // outermost, so it sees failures the retry stage lets through.
                val stepped = OperatorFlow(combined, step, 2)
                val retry = ChatRetryHandler(viewModel, null, 0)
                val retried = TransformedFlow(stepped, 3, retry)
                val errorLogger = ErrorLoggingLambda(3, null, 3)
                val logged = TransformedFlow(retried, 2, errorLogger)
                // Collecting here only drives the chain; each emitted value is passed to
                // NoOpCollector.
                logged.collect(NoOpCollector.instance)
            }
            4 -> {
                // The send is cancelled 60000 ms after start unless this job is cancelled first.
                delay(60000L)
                ChatViewModel.cancelSend(viewModel)
            }
            5 -> {
                val inbox = viewModel.observeInbox.invoke("user")
                val errorLogger = ErrorLoggingLambda(3, null, 4)
                TransformedFlow(inbox, 2, errorLogger).collect(StateCollector(viewModel, 2))
            }
            else -> {
                val currentUser = viewModel.observeCurrentUser.invoke(Unit)
                val errorLogger = ErrorLoggingLambda(3, null, 5)
                TransformedFlow(currentUser, 2, errorLogger).collect(StateCollector(viewModel, 3))
            }
        }
    }
}
