package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.R
import com.fennolor.aimatee.data.service.auth.MagicLinkUnavailableException
import com.fennolor.aimatee.domain.usecase.auth.ConsumeMagicLinkUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/** Where consuming a magic link is. */
enum class MagicLinkStatus { Verifying, Success, Error, Unavailable }

/** The consume screen's state: the status, the message of a failure and, on success, where to go. */
data class MagicLinkState(
    val status: MagicLinkStatus = MagicLinkStatus.Verifying,
    val message: String? = null,
    val navigateTo: SignInDestination? = null,
)

/**
 * Consumes the token of a magic link ([ConsumeMagicLinkUseCase]) once and publishes one final state:
 * success with the next screen (the profile step while the user still needs onboarding, else the
 * inbox), a backend without magic links as Unavailable, any other failure as Error.
 */
class MagicLinkViewModel(
    private val context: Application,
    private val consumeMagicLinkUseCase: ConsumeMagicLinkUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(MagicLinkState())
    val state: StateFlow<MagicLinkState> = _state.asStateFlow()

    private var consumedToken: String? = null

    /** Consumes [token]; a token already consumed by this model is not sent again. */
    fun consume(token: String) {
        if (token == consumedToken) return
        consumedToken = token
        _state.value = MagicLinkState()
        viewModelScope.launch {
            consumeMagicLinkUseCase(ConsumeMagicLinkUseCase.Input(token))
                .onSuccess { profile ->
                    val next = if (profile.needsOnboarding) SignInDestination.Profile else SignInDestination.Inbox
                    _state.value = MagicLinkState(MagicLinkStatus.Success, null, next)
                }
                .onFailure { error ->
                    val comingSoon = error is MagicLinkUnavailableException
                    Timber.e(error, "consumeMagicLink failed (comingSoon=%s)", comingSoon)
                    _state.value = if (comingSoon) {
                        MagicLinkState(MagicLinkStatus.Unavailable, error.message, null)
                    } else {
                        MagicLinkState(MagicLinkStatus.Error, errorMessage(context, error, R.string.onboarding_error_magic_link_generic), null)
                    }
                }
        }
    }
}
