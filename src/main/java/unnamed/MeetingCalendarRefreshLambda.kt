/*
 * Runs one of three suspend jobs for MeetingCalendarViewModel, chosen by classId. Case 0 loads the
 * crew, fills the view model's lookup fields and UI state, and then bumps refreshTrigger. The
 * other cases refresh the quota. Failures in every case are logged rather than rethrown.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class MeetingCalendarRefreshLambda(
    private val viewModel: MeetingCalendarViewModel,
    private val classId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (classId) {
            0 -> {
                val result = viewModel.fetchCrew(Unit)
                result.onSuccess { crew ->
                    viewModel.reviewTargets = crew
                    // Keys each crew member's id to the Persona named after that member's role
                    // name.
                    viewModel.ownerByKey = crew.associateBy({ it.id }, { Persona.valueOf(it.role.name) })
                    val crewPersonas = CollectionsUtils.toImmutableList(
                        ListOps.toList(crew.map { Persona.valueOf(it.role.name) })
                    )
                    // Replaces crewPersonas on every load but keeps any availableCrew selection
                    // already made.
                    viewModel.uiState.update { expandState ->
                        var availableCrew = expandState.availableCrew
                        // Preselect the first three crew personas when nothing is chosen yet.
                        if (availableCrew.isEmpty()) {
                            availableCrew = CollectionsUtils.toImmutableList(ListOps.take(crewPersonas, 3))
                        }
                        expandState.copy(availableCrew = availableCrew, crewPersonas = crewPersonas)
                    }
                    // Written last, after reviewTargets, ownerByKey and uiState already hold the
                    // new crew, so the trigger changes only once the crew is stored.
                    viewModel.refreshTrigger.value = System.currentTimeMillis()
                }
                result.exceptionOrNull()?.let {
                    Logger2.error(it, "MeetingCalendarViewModel: fetchCrew failed")
                }
            }
            // Case 1 and the default case make the same call and differ only in the log message,
            // which tells the initial load apart from a resume.
            1 -> {
                viewModel.refreshQuota(Unit).exceptionOrNull()?.let {
                    Logger2.error(it, "MeetingCalendarViewModel: initial refreshQuota failed")
                }
            }
            else -> {
                viewModel.refreshQuota(Unit).exceptionOrNull()?.let {
                    Logger2.error(it, "MeetingCalendarViewModel: onResume refreshQuota failed")
                }
            }
        }
    }
}
