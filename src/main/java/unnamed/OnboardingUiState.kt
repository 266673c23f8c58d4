package unnamed

import kotlinx.collections.immutable.ImmutableList

/** The crew reveal's state: the load, the generated crew and the greeting built from the profile. */
data class OnboardingUiState(
    val loadState: LoadState,
    val crew: ImmutableList<CrewMember>,
    val greeting: String,
    val errorMessage: String?,
    val isBeginnerMode: Boolean,
)
