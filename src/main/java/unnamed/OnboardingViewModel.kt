/*
 * Loads the current user's profile once when created, lets non-blank goal and struggle from the
 * draft override it, then asks the crew use case for a roster and publishes the outcome through
 * uiState. The state moves from Loading to Ready, or from Loading to Error, and retry only acts
 * from Error. Profile fields live in volatile vars that refreshProfile writes before generateCrew
 * reads them, so the greeting and the beginner flag use the merged values. A stubbed use case
 * falls back to a canned roster, while any other failure stops before the minimum loading delay,
 * the greeting and the completion event.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.model.EnglishLevel
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.GenerateCrewUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * Onboarding view model.
 *
 * 1. On init, loads the current [UserProfile] (with a short timeout).
 * 2. Values captured earlier in the onboarding flow ([OnboardingProfileStore])
 *    override the profile's goal and struggle when they are not blank.
 * 3. Calls [GenerateCrewUseCase] with the role to produce the AI crew roster,
 *    falling back to a canned roster when generation is stubbed.
 * 4. Builds the greeting and emits a [CompletionEvent] with the elapsed time.
 */
class OnboardingViewModel(
    private val application: Application,
    private val generateCrewUseCase: GenerateCrewUseCase,
    private val observeCurrentUserUseCase: ObserveCurrentUserUseCase,
    private val userProfile: ProfileDraft,
    private val completionEvents: AuthSession
) : ViewModel() {

    /**
     * Starts in Loading with an empty crew list; only generateCrew and retry change it afterwards.
     */
    private val _uiState = MutableStateFlow(
        OnboardingUiState(LoadState.Loading, persistentListOf(), "", null, false)
    )
    /**
     * Read-only view for the UI; every write goes through _uiState.update so concurrent updates do
     * not overwrite each other.
     */
    val uiState: StateFlow<OnboardingUiState> = _uiState.asStateFlow()

    // --- Private -----------------------------------------------------------

    @Volatile
    private var role = UserRole.DEV

    // Profile fields used to build the greeting.
    @Volatile
    private var goal = ""
    /**
     * Filled only from the profile's companyContext; the draft never overrides it.
     */
    @Volatile
    private var companyName = ""
    /**
     * May be replaced by a non-blank draft value in refreshProfile.
     */
    @Volatile
    private var struggle = ""

    // Together with [language], decides whether beginner mode is shown.
    @Volatile
    private var experienceLevel = EnglishLevel.INTERMEDIATE

    /**
     * With the default INTERMEDIATE level, beginner mode stays off until a profile reports
     * BEGINNER.
     */
    @Volatile
    private var language = "vi"

    /**
     * Runs in viewModelScope, so the refresh is cancelled if the view model is cleared first.
     */
    init {
        viewModelScope.launch {
            refreshProfile()
        }
    }

    /**
     * Order matters: profile first, then draft overrides, then crew generation. If no profile
     * arrives in time, the fields keep their current values.
     */
    internal suspend fun refreshProfile() {
        val profile = fetchUserWithTimeout()
        if (profile != null) {
            role = profile.role
            goal = profile.goal
            companyName = profile.companyContext
            struggle = profile.struggle
            experienceLevel = profile.englishLevel
            language = profile.nativeLanguage
        }

        // Values captured earlier in the onboarding flow win over the
        // profile whenever they are not blank.
        userProfile.goal.takeUnless { it.isBlank() }?.let { goal = it }
        // Example: profile struggle "grammar" with draft struggle "   " keeps "grammar", because
        // blank draft values are skipped.
        userProfile.struggle.takeUnless { it.isBlank() }?.let { struggle = it }

        // Called last so the greeting built inside sees the merged goal and struggle.
        generateCrew(role)
    }

    /** Builds the crew again after a failure; ignored unless the last attempt failed. */
    fun retry() {
        // Prevents a second run while one is Loading and a rebuild after Ready.
        if (_uiState.value.loadState != LoadState.Error) return
        // Clears the old error first so the UI shows Loading right away.
        _uiState.update { it.copy(loadState = LoadState.Loading, errorMessage = null) }
        viewModelScope.launch { runProfileRefresh() }
    }

    /**
     * Returns null on timeout or on any non-cancellation error.
     */
    private suspend fun fetchUserWithTimeout(): UserProfile? {
        // The observe flow may not have emitted yet, so wait a bounded time
        // and fall back to null (the role then stays [UserRole.DEV]).
        val currentUser = observeCurrentUserUseCase.invoke(Unit).filterIsInstance<UserProfile>()
        // First waits up to 2000 ms for a UserProfile; on timeout, waits up to 500 more with
        // firstOrNull, which also yields null if the flow ends without one. Worst case is about
        // 2.5 s before null.
        return try {
            withTimeoutOrNull(2000L) { currentUser.first() }
                ?: withTimeoutOrNull(500L) { currentUser.firstOrNull() }
        } catch (e: CancellationException) {
            // Rethrown so cancelling the coroutine is not turned into a null profile.
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The parameter r is only passed to the use case; the greeting uses the role field.
     */
    private suspend fun generateCrew(r: UserRole) {
        // Tag the start time so the elapsed duration can be reported.
        val start = System.currentTimeMillis()

        // The use case returns a Result; fold turns it into a roster or an early exit.
        val result = generateCrewUseCase.invoke(GenerateCrewUseCase.Input(r))
        val crew: ImmutableList<CrewMember> = result.fold(
            onSuccess = { it.toImmutableList() },
            onFailure = { throwable ->
                if (throwable is StubException) {
                    // A stub failure is not an error: the canned roster is used and the normal
                    // Ready path continues.
                    Timber.d("Crew generation stubbed \u2014 using canned roster")
                    crewRoster
                } else {
                    Timber.e(
                        throwable,
                        "Crew generation failed"
                    )
                    // Any other failure sets Error with a localized message, which lets retry act.
                    _uiState.update { current ->
                        current.copy(
                            loadState = LoadState.Error,
                            errorMessage = application.getString(R.string.onboarding_error_crew_build_failed)
                        )
                    }
                    // Returns from generateCrew itself, so no delay, greeting, Ready state or
                    // completion event follows.
                    return
                }
            }
        )

        // Keep the loading state visible for at least 1.8 s.
        val elapsed = System.currentTimeMillis() - start
        // Example: if the use case took 500 ms, remaining is 1300 and the coroutine waits that
        // long; if it took 2000 ms, remaining is negative and nothing waits.
        val remaining = 1800L - elapsed
        if (remaining > 0L) delay(remaining)

        // Measured after the padding, so a successful run reports at least about 1800 ms.
        val durationMs = System.currentTimeMillis() - start
        val greeting = buildGreeting(
            application,
            companyName,
            role,
            goal,
            struggle
        )

        // Beginner mode requires both the beginner level and the Vietnamese locale.
        _uiState.update { current ->
            current.copy(
                loadState = LoadState.Ready,
                crew = crew,
                greeting = greeting,
                errorMessage = null,
                isBeginnerMode = experienceLevel == EnglishLevel.BEGINNER && language.equals(
                    "vi",
                    ignoreCase = true
                )
            )
        }

        // Emitted only after the state is Ready, so listeners see the roster already published.
        completionEvents.emit(
            CompletionEvent(
                durationMs = durationMs
            )
        )
    }

    /**
     * Joins localized fragments into two sentences; the role alone never prevents the default
     * text.
     */
    private fun buildGreeting(
        ctx: Context,
        name: String,
        r: UserRole,
        goal: String,
        struggle: String
    ): String {
        // The default applies only when goal, struggle and company name are all blank.
        if (goal.isBlank() && struggle.isBlank() && name.isBlank()) {
            return ctx.getString(R.string.onboarding_greeting_default)
        }
        val prefix = ctx.getString(R.string.onboarding_greeting_hi_no_name)
        val companySuffix =
            if (name.isNotBlank()) ctx.getString(R.string.onboarding_greeting_from_company, name)
            else ""
        // The label is cut at its first slash and trimmed, so a label "A / B" becomes "A".
        val roleLabel = when (r) {
            UserRole.DEV -> ctx.getString(R.string.onboarding_role_developer)
            UserRole.DESIGNER -> ctx.getString(R.string.onboarding_role_designer)
            UserRole.PM -> ctx.getString(R.string.onboarding_role_pm)
            UserRole.SALES -> ctx.getString(R.string.onboarding_role_sales)
            UserRole.MARKETING -> ctx.getString(R.string.onboarding_role_marketing)
        }.substringBefore('/').trim()
        // Goal chooses between the role-with-goal and role-only templates; struggle adds a clause
        // only when non-blank.
        val roleClause = if (goal.isNotBlank()) {
            ctx.getString(R.string.onboarding_greeting_role_with_goal, roleLabel, goal)
        } else {
            ctx.getString(R.string.onboarding_greeting_role_only, roleLabel)
        }
        val struggleClause = if (struggle.isNotBlank()) {
            ctx.getString(R.string.onboarding_greeting_struggle_clause, struggle)
        } else ""
        val closer = ctx.getString(R.string.onboarding_greeting_closer)
        // Example: name blank, goal "X", struggle blank gives prefix, ". ", the role-with-goal
        // text, ". ", then the closer.
        return buildString {
            append(prefix).append(companySuffix)
            append(". ")
            append(roleClause).append(struggleClause)
            append(". ").append(closer)
        }
    }

    /**
     * Holds the fallback roster, built once and shared by every instance.
     */
    private companion object {
        /**
         * Canned crew roster used as the fallback for
         * [OnboardingViewModel.generateCrew] when [GenerateCrewUseCase]
         * fails with [StubException].
         */
        private val crewRoster: PersistentList<CrewMember> = persistentListOf(
            crewMember(
                id = "sarah",
                type = Level2.SARAH,
                name = "Sarah Chen",
                role = "Tech Lead \u00b7 American",
                accent = Accent.AMERICAN,
                preference = "Blunt but fair. Will push you to back decisions with data.",
                archetype = "Steady Pragmatist",
                traits = listOf("Sharp Closer", "Warm Mentor-Lead")
            ),
            crewMember(
                id = "jake",
                type = Level2.JAKE,
                name = "Jake Mitchell",
                role = "Business Analyst \u00b7 Australian",
                accent = Accent.AUSTRALIAN,
                preference = "Friendly and curious. Always asks 'what's the user story?'",
                archetype = "Curious Connector",
                traits = listOf("Pragmatic Synthesizer", "Friendly Skeptic")
            ),
            crewMember(
                id = "priya",
                type = Level2.PRIYA,
                name = "Priya Sharma",
                role = "QA Lead \u00b7 British-Indian",
                accent = Accent.INDIAN_ENGLISH,
                preference = "Detail-obsessed. Will not let you ship without a regression plan.",
                archetype = "Edge-Case Detective",
                traits = listOf("Calm Guardrail", "Curious Tester")
            ),
            crewMember(
                id = "emma",
                type = Level2.EMMA,
                name = "Emma Becker",
                role = "Product Manager \u00b7 German-English",
                accent = Accent.GERMAN_ENGLISH,
                preference = "Structured and direct. Time-boxes every meeting.",
                archetype = "Methodical Director",
                traits = listOf("Outcome-Driven Coach", "Time-boxer")
            ),
            crewMember(
                id = "carlos",
                type = Level2.CARLOS,
                name = "Carlos Rivera",
                role = "Senior Backend \u00b7 Mexican-American",
                accent = Accent.MEXICAN_AMERICAN,
                preference = "Warm code-switcher. Will pair-program at 2am if needed.",
                archetype = "Warm Code-Switcher",
                traits = listOf("Late-Night Pair", "Quiet Architect")
            ),
            crewMember(
                id = "alex",
                type = Level2.ALEX,
                name = "Alex Kim",
                role = "Junior Dev \u00b7 Korean-American",
                accent = Accent.AMERICAN,
                preference = "Earnest, asks clarifying questions. Wants to learn from you.",
                archetype = "Earnest Learner",
                traits = listOf("Ambitious Junior", "Sponge Apprentice")
            )
        )

        /**
         * Fills the CrewMember fields the roster does not vary with fixed defaults: an empty
         * string, Presence.ONLINE, nulls and an empty list.
         */
        private fun crewMember(
            id: String,
            type: Level2,
            name: String,
            role: String,
            accent: Accent,
            preference: String,
            archetype: String,
            traits: List<String>
        ): CrewMember = CrewMember(id, type, name, role, accent, "", preference, Presence.ONLINE, null, archetype, null, emptyList<Any>(), null)
    }
}
