package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.model.EnglishLevel
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.PlantInitialMemoriesUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.SaveUserProfileUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/** Where saving the profile step is. */
enum class RequestStatus { Idle, Saving, Saved, Error }

/**
 * The profile step's answers, one question a step: role, English level, goal, then the struggle,
 * the native language and the company name.
 */
data class ProfileStepState(
    val step: Int = 0,
    val role: UserRole? = null,
    val level: EnglishLevel? = null,
    val language: String = "vi",
    val goal: OnboardingGoal? = null,
    val struggle: String = "",
    val companyName: String = "",
    val status: RequestStatus = RequestStatus.Idle,
    val errorMessage: String? = null,
) {
    val isBusy: Boolean get() = status == RequestStatus.Saving
}

/**
 * The profile step's view model. A choice moves on to the next question after a short delay
 * (a newer choice restarts it); the last step saves the profile ([SaveUserProfileUseCase], POST
 * /onboarding/profile) over the signed-in user's, plants the initial memories and keeps the goal
 * and struggle in the [ProfileDraft] the crew reveal reads.
 */
class DelayedActionOwner(
    private val context: Application,
    private val saveUserProfileUseCase: SaveUserProfileUseCase,
    private val plantInitialMemoriesUseCase: PlantInitialMemoriesUseCase,
    internal val observeUseCase: ObserveCurrentUserUseCase,
    private val profileDraft: ProfileDraft,
    @Suppress("unused") private val authSession: AuthSession,
) : ViewModel() {
    private val _state = MutableStateFlow(ProfileStepState())
    val state: StateFlow<ProfileStepState> = _state.asStateFlow()

    /** The pending move to the next step. */
    internal var job: Job? = null

    @Volatile private var user: UserProfile? = null
    private var languageChosen = false

    init {
        viewModelScope.launch { collectObserved() }
    }

    /** Collects the signed-in user; their stored native language is the step's first choice. */
    internal suspend fun collectFlow(flow: Flow<*>, onEach: suspend (UserProfile) -> Unit) {
        flow.filterIsInstance<UserProfile>().collect { profile ->
            user = profile
            val code = profile.nativeLanguage?.lowercase()
            if (!languageChosen && code != null && code in LanguageManager.supportedLanguages) _state.update { it.copy(language = code) }
            onEach(profile)
        }
    }

    fun selectRole(role: UserRole) = choose { it.copy(role = role) }

    fun selectLevel(level: EnglishLevel) = choose { it.copy(level = level) }

    fun selectGoal(goal: OnboardingGoal) = choose { it.copy(goal = goal, status = RequestStatus.Idle, errorMessage = null) }

    fun selectLanguage(code: String) {
        languageChosen = true
        _state.update { it.copy(language = code) }
    }

    fun onStruggleChange(text: String) = _state.update { it.copy(struggle = text) }

    fun onCompanyNameChange(text: String) = _state.update { it.copy(companyName = text) }

    /** Stores a choice (ignored while saving) and restarts the delayed move to the next step. */
    private fun choose(change: (ProfileStepState) -> ProfileStepState) {
        if (_state.value.isBusy) return
        _state.update(change)
        job?.cancel()
        job = viewModelScope.launch { runDelayedAction() }
    }

    internal fun onDelayElapsed() = _state.update { it.copy(step = minOf(it.step + 1, LAST_STEP)) }

    /** One step back; false on the first step, where back leaves the screen. */
    fun back(): Boolean {
        if (_state.value.step == 0 || _state.value.isBusy) return false
        job?.cancel()
        _state.update { it.copy(step = it.step - 1) }
        return true
    }

    /** Saves the profile once role, level and goal are chosen; ignored while saving. */
    fun run() {
        val answers = _state.value
        val role = answers.role ?: return
        val level = answers.level ?: return
        val goal = answers.goal ?: return
        if (answers.isBusy) return
        _state.update { it.copy(status = RequestStatus.Saving, errorMessage = null) }
        viewModelScope.launch {
            val base = user ?: withTimeoutOrNull(5_000L) { observeUseCase(Unit).filterIsInstance<UserProfile>().first() }
            if (base == null) {
                _state.update { it.copy(status = RequestStatus.Error, errorMessage = context.getString(R.string.onboarding_error_generic)) }
                return@launch
            }
            val profile = UserProfile(
                base.userId, base.displayName, base.email, role, answers.companyName.trim(), level, answers.language,
                goal.description, answers.struggle.trim(), base.createdAt, base.needsOnboarding, base.activeRoleHistory,
                base.preferredName,
            )
            saveUserProfileUseCase(profile)
                .onSuccess { saved ->
                    profileDraft.goal = goal.description
                    profileDraft.struggle = answers.struggle.trim()
                    plantInitialMemoriesUseCase(saved)
                    _state.update { it.copy(status = RequestStatus.Saved) }
                }
                .onFailure { error ->
                    _state.update {
                        it.copy(status = RequestStatus.Error, errorMessage = errorMessage(context, error, R.string.onboarding_error_generic))
                    }
                }
        }
    }

    /** The screen went on to the crew reveal. */
    fun onSavedShown() = _state.update { if (it.status == RequestStatus.Saved) it.copy(status = RequestStatus.Idle) else it }

    companion object {
        const val LAST_STEP = 3
    }
}
