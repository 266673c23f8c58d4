/*
 * Requests goal suggestions for one meeting kind and merges the answer into
 * MeetingCalendarViewModel's uiState. The request is built from the state snapshot passed in at
 * launch. The merge reads the live state inside update, so the answer is ignored if the meeting
 * kind has changed or loading is no longer set. On success, the suggested goals replace the
 * current list, an undo snapshot keeps the previous goals and position, and the suggestion history
 * is trimmed. On failure, only the loading flag and the status change. invokeSuspend uses a single
 * suspension with labels 0 and 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import com.fennolor.aimatee.domain.usecase.meeting.SuggestMeetingGoalsUseCase
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Suspended worker that asks for meeting goal suggestions and merges the outcome
 * into MeetingCalendarViewModel's state.
 */
class SuggestMeetingGoalsCoroutine(
    val suggestGoalsUseCase: SuggestMeetingGoalsUseCase,
    val meetingType: MeetingKind,
    val state: MeetingCalendarViewModel.State,
    val existingGoals: ArrayList<String>,
    val viewModel: MeetingCalendarViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        // Captured before branching, so the later staleness check compares against the kind the
        // request was made for.
        val kindSnapshot: MeetingKind = this.meetingType
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ComposeWorkUtils.throwIfFailed(result)
            outcome = result
        } else {
            ComposeWorkUtils.throwIfFailed(result)
            // Tone comes from reviewTargets for interviews, from interviewConfig for custom
            // meetings, and is STANDARD otherwise. The goals sent are the stored history followed
            // by existingGoals, with no duplicates removed at this point.
            val input = SuggestMeetingGoalsUseCase.Input(
                kindSnapshot,
                state.defaultInterviewPosition(),
                when (state.toDTO) {
                    MeetingKind.INTERVIEW -> state.reviewTargets.tone
                    MeetingKind.CUSTOM -> state.interviewConfig.tone
                    else -> GoalTone.STANDARD
                },
                state.ownerByKey.suggestedHistory + existingGoals,
            )
            this.label = 1
            outcome = suspend { suggestGoalsUseCase.invoke(input) }.startCoroutineUninterceptedOrReturn(this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val suggestion = outcome as Result<SuggestedGoals>
        viewModel.uiState.update { current ->
            var next = current
            val goalState = current.ownerByKey
            // Only apply the answer while this meeting kind is still waiting for it.
            if (current.toDTO == kindSnapshot && goalState.isLoading) {
                val error = suggestion.exceptionOrNull()
                if (error == null) {
                    val suggested = suggestion.getOrThrow()
                    // At most maxGoals items are kept, or 5 when goalSettings is null. Each kept
                    // item becomes a GENERATED goal with its text and description.
                    val goals = suggested.goals
                        .take(current.goalSettings?.maxGoals ?: 5)
                        .map { GoalItem(it.text, GoalSource.GENERATED, it.description) }
                        .toPersistentList()
                    // A suggested title replaces the position only for interview or custom meetings without one.
                    val currentKind = current.toDTO
                    val title = suggested.title?.takeIf {
                        (currentKind == MeetingKind.INTERVIEW || currentKind == MeetingKind.CUSTOM) &&
                            current.defaultInterviewPosition().isBlank()
                    }
                    // The undo snapshot keeps the old goals. It keeps the old position only when a
                    // suggested title is about to replace it, and null otherwise.
                    val undo = GoalUndoSnapshot(
                        current.goals,
                        if (title != null) current.defaultInterviewPosition() else null,
                    )
                    val suggestCount = goalState.suggestCount + 1
                    // The new texts are appended, repeats are dropped (keeping the first
                    // occurrence), and the last 18 are kept. For example, 16 old entries plus 4
                    // new distinct ones give 20, trimmed to the newest 18.
                    val history = (goalState.suggestedHistory + goals.map { it.text })
                        .distinct()
                        .takeLast(18)
                        .toPersistentList()
                    next = current.copy(
                        goals = goals,
                        ownerByKey = GoalSuggestionState(false, undo, null, history, goals, suggestCount),
                    )
                    if (title != null) {
                        // Applied after the copy, so the position update works on the state that
                        // already holds the new goals.
                        next = MeetingCalendarViewModel.applySuggestedPosition(next, title)
                    }
                } else {
                    AppLogger.error(error, "MeetingCalendarViewModel: goal suggest failed")
                    // Only a GoalSuggestException carries a reason. Any other error, or an
                    // unlisted reason, maps to FAILED.
                    val status = when ((error as? GoalSuggestException)?.reason) {
                        GoalSuggestFailure.LOCKED -> GoalSuggestStatus.LOCKED
                        GoalSuggestFailure.RATE_LIMITED -> GoalSuggestStatus.RATE_LIMITED
                        else -> GoalSuggestStatus.FAILED
                    }
                    next = current.copy(ownerByKey = goalState.copy(isLoading = false, status = status))
                }
            }
            // When the guard does not match, current is returned unchanged and the state stays as
            // it was.
            next
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuggestMeetingGoalsCoroutine(
            suggestGoalsUseCase = suggestGoalsUseCase,
            meetingType = meetingType,
            state = state,
            existingGoals = existingGoals,
            viewModel = viewModel,
            completion = completion as Continuation<Any?>,
        )
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(value = p1, completion = p2) as SuggestMeetingGoalsCoroutine).invokeSuspend(
            Unit,
        )
    }
}
