/*
 * Holds two suspend workers for MeetingPracticeViewModel, chosen by loadKind. Kind 0 resolves the
 * app language code. Any other kind loads the crew, the meeting review and the meeting detail into
 * the view model and its uiState. Both run as label-driven state machines in invokeSuspend: each
 * step stores the label it will resume at, and continuationViewModelField carries the target view
 * model across a suspension. The loading path is strictly ordered. The crew comes first, so that
 * crewNames and crewCharacters are set before the meeting detail reads them. The review comes
 * next, and the meeting last.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Suspended workers of MeetingPracticeViewModel: [loadKind] 0 reads the stored language code,
 * any other value loads the crew, the meeting review and the meeting itself.
 */
class MeetingResultCoroutine(
    val continuationViewModel: MeetingPracticeViewModel,
    completion: Continuation<Any?>?,
    val loadKind: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Holds the target view model while a step is suspended, so a resumed label 1 or 2 branch can
     * read it. The loading path clears it once the crew step is done.
     */
    var continuationViewModelField: MeetingPracticeViewModel? = null
    /**
     * Resume point: kind 0 uses labels 0 to 2, and the loading path uses 0 to 3.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (loadKind) {
            0 -> {
                val label = this.label
                val target: MeetingPracticeViewModel
                var appLanguageCode: String?
                if (label != 0) {
                    if (label != 1) {
                        // Label 2 resumes after the fallback read. Its value is stored as it is,
                        // even when it is still null.
                        if (label == 2) {
                            val stored = continuationViewModelField!!
                            ComposeWorkUtils.throwIfFailed(result)
                            stored.appLanguageCode = result as String?
                            return Unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    target = continuationViewModelField!!
                    ComposeWorkUtils.throwIfFailed(result)
                    appLanguageCode = result as String?
                } else {
                    ComposeWorkUtils.throwIfFailed(result)
                    target = continuationViewModel
                    // The cast to LanguagePreferences is needed to reach the context whose
                    // language DataStore is read.
                    val languagePreferences = target.languageSettings as LanguagePreferences
                    val appLanguageData = LanguageStore.getLanguageDataStore(languagePreferences.context).data
                    val readAppLanguageCode = PreferenceMapFlow(appLanguageData, 3)
                    continuationViewModelField = target
                    this.label = 1
                    // first() takes a single current value and stops collecting, so this is a
                    // one-shot read rather than a subscription.
                    val firstValue = suspend { readAppLanguageCode.first() }.startCoroutineUninterceptedOrReturn(this)
                    if (firstValue === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    appLanguageCode = firstValue as String?
                }
                // Nothing stored yet: fall back to the default language flow.
                if (appLanguageCode == null) {
                    val fallbackFlow = (continuationViewModel.languageSettings as LanguagePreferences).fallbackLanguage()
                    continuationViewModelField = target
                    this.label = 2
                    val fallbackValue = suspend { fallbackFlow.first() }.startCoroutineUninterceptedOrReturn(this)
                    if (fallbackValue === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    appLanguageCode = fallbackValue as String?
                }
                // Reached after a stored code was found, or after a fallback read that finished
                // without suspending.
                target.appLanguageCode = appLanguageCode
                return Unit
            }

            else -> {
                val viewModel = continuationViewModel
                val uiState = viewModel.uiState
                val label = this.label
                val meetingOutcome: Any?
                if (label != 0 && label != 1 && label != 2) {
                    if (label != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ComposeWorkUtils.throwIfFailed(result)
                    meetingOutcome = result
                } else {
                    val reviewOutcome: Any?
                    if (label == 2) {
                        ComposeWorkUtils.throwIfFailed(result)
                        reviewOutcome = result
                    } else {
                        val target: MeetingPracticeViewModel
                        val crewOutcome: Any?
                        if (label == 1) {
                            target = continuationViewModelField!!
                            ComposeWorkUtils.throwIfFailed(result)
                            crewOutcome = result
                        } else {
                            ComposeWorkUtils.throwIfFailed(result)
                            val fetchCrew: FetchCrewUseCase = viewModel.fetchCrew
                            continuationViewModelField = viewModel
                            this.label = 1
                            crewOutcome = suspend { fetchCrew.invoke(Unit) }.startCoroutineUninterceptedOrReturn(this)
                            if (crewOutcome === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            target = viewModel
                        }
                        // A failed crew fetch is logged and leaves crewCharacters empty, but the
                        // load goes on. In that case crewNames keeps whatever it already held.
                        val crewResult = crewOutcome as Result<List<CrewMember>>
                        val crewError = crewResult.exceptionOrNull()
                        val characters: Map<String, CrewCharacter>
                        if (crewError == null) {
                            val crew = crewResult.getOrThrow()
                            viewModel.crewNames = crew.associateBy({ it.id }, { it.displayName })
                            // valueOf needs each persona name to match a CrewCharacter constant
                            // exactly. A name with no matching constant throws here.
                            characters = crew.associateBy({ it.id }, { CrewCharacter.valueOf(it.persona.name) })
                        } else {
                            AppLogger.error(crewError, "MeetingResultViewModel: fetchCrew failed")
                            characters = emptyMap()
                        }
                        target.crewCharacters = characters
                        // Cleared before the review call, because the later steps read viewModel
                        // directly instead of the field.
                        continuationViewModelField = null
                        this.label = 2
                        reviewOutcome = suspend { MeetingPracticeViewModel.loadMeetingReview(viewModel) }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (reviewOutcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // The review is written into uiState before the meeting fetch starts, so it
                    // stays set even if that fetch fails.
                    val meetingReview = reviewOutcome as ImmutableList<MeetingReviewItem>
                    uiState.update { it.copy(meetingReview = meetingReview) }
                    val fetchMeeting: FetchMeetingUseCase = viewModel.fetchMeeting
                    val meetingId = viewModel.meetingId
                    continuationViewModelField = null
                    this.label = 3
                    meetingOutcome = suspend { fetchMeeting.invoke(meetingId) }.startCoroutineUninterceptedOrReturn(this)
                    if (meetingOutcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val meeting = meetingOutcome as Result<MeetingDetail>
                // On failure, uiState keeps its earlier score, character and transcript fields.
                // Only the log line below reacts.
                if (meeting.isSuccess) {
                    val detail = meeting.getOrThrow()
                    uiState.update { current ->
                        val transcript = detail.lines.map { line ->
                            // Feedback text is shown only for lines flagged as having feedback.
                            val feedback = line.feedback?.takeIf { line.hasFeedback }
                            TranscriptLine(line.id, line.text, feedback, line.hasFeedback)
                        }.toPersistentList()
                        // The name falls back to an empty string when crewNames has no entry for
                        // the meeting's crew id.
                        val characterName = viewModel.crewNames[detail.crewId] ?: ""
                        // The character is looked up in order: the fetched crew map, then a
                        // constant whose name matches crewId ignoring case (for example, "sarah"
                        // gives SARAH), and finally SARAH.
                        val character = viewModel.crewCharacters[detail.crewId]
                            ?: CrewCharacter.values().firstOrNull { it.name.equals(detail.crewId, ignoreCase = true) }
                            ?: CrewCharacter.SARAH
                        val score = ComposeWorkUtils.asInt(detail.score)
                        val displayScore = detail.displayScore()
                        // completedAt prefers finishedAt, then updatedAt, then createdAt but only
                        // when it is positive. For example, with both of the first two null and
                        // createdAt 0, the result is null.
                        val completedAt = detail.finishedAt
                            ?: detail.updatedAt
                            ?: detail.createdAt.takeIf { it > 0L }
                        current.copy(
                            score = score,
                            character = character,
                            characterName = characterName,
                            displayScore = displayScore,
                            completedAt = completedAt,
                            transcript = transcript,
                        )
                    }
                }
                val meetingError = meeting.exceptionOrNull()
                if (meetingError != null) {
                    AppLogger.log("MeetingResultViewModel: fetchMeeting failed (${meetingError.message})")
                }
                return Unit
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Any non-zero loadKind becomes 1, which the else branches handle the same way.
        return when (loadKind) {
            0 -> MeetingResultCoroutine(continuationViewModel, completion as Continuation<Any?>, 0)
            else -> MeetingResultCoroutine(continuationViewModel, completion as Continuation<Any?>, 1)
        }
    }

    /**
     * invoke always works on a new instance from create, so the label starts at 0 and the stored
     * field starts empty.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(value = p1, completion = p2) as MeetingResultCoroutine).invokeSuspend(
            Unit,
        )
    }
}
