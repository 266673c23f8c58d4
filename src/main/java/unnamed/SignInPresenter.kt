package unnamed

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.R
import com.fennolor.aimatee.data.service.auth.MagicLinkUnavailableException
import com.fennolor.aimatee.domain.usecase.auth.SignInWithGoogleUseCase
import com.fennolor.aimatee.domain.usecase.auth.SignInWithMagicLinkUseCase
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/** Where the sign-in is: idle, waiting on Google or on the magic-link request, or failed. */
enum class SignInStatus { Idle, GoogleLoading, MagicLinkLoading, Error }

/** Where a finished sign-in goes: the profile step for a new user, the inbox for an onboarded one. */
enum class SignInDestination { Profile, Inbox }

/** The welcome screen's state: the sign-in status, the magic-link sheet and its email, the error shown. */
data class SignInState(
    val status: SignInStatus = SignInStatus.Idle,
    val showMagicLinkSheet: Boolean = false,
    val email: String = "",
    val magicLinkSent: Boolean = false,
    val errorMessage: String? = null,
) {
    val isLoading: Boolean get() = status == SignInStatus.GoogleLoading || status == SignInStatus.MagicLinkLoading

    /** An address worth sending a link to (not blank, an '@' and a '.', five characters at least). */
    val isEmailValid: Boolean get() = email.isNotBlank() && '@' in email && '.' in email && email.length >= 5
}

/**
 * The welcome screen's sign-in: Google through Credential Manager (a Google ID option; the ID
 * token goes to [SignInWithGoogleUseCase]) and the magic link by email ([SignInWithMagicLinkUseCase]).
 * A signed-in user's next screen is put in [pending] for the screen to navigate to.
 */
class SignInPresenter(
    internal val context: Application,
    private val signInWithGoogleUseCase: SignInWithGoogleUseCase,
    internal val signInWithMagicLinkUseCase: SignInWithMagicLinkUseCase,
    @Suppress("unused") private val authSession: AuthSession,
) : ViewModel() {
    internal val _state = MutableStateFlow(SignInState())
    val state: StateFlow<SignInState> = _state.asStateFlow()

    /** The screen to open after a sign-in; the screen clears it once it has navigated. */
    val pending = MutableStateFlow<SignInDestination?>(null)

    fun onEmailChange(text: String) = _state.update { it.copy(email = text.trim()) }

    fun dismissError() = _state.update { it.copy(status = SignInStatus.Idle) }

    /** Opens the magic-link sheet; ignored while a sign-in is under way. */
    fun openMagicLinkSheet() {
        if (_state.value.isLoading) return
        _state.update { it.copy(showMagicLinkSheet = true, magicLinkSent = false, errorMessage = null) }
    }

    fun closeMagicLinkSheet() = _state.update { it.copy(showMagicLinkSheet = false, email = "", magicLinkSent = false) }

    /** Requests a link for the typed email; an address that can't be one, or a request under way, sends nothing. */
    fun sendMagicLink() {
        val current = _state.value
        if (!current.isEmailValid || current.isLoading) return
        _state.update { it.copy(status = SignInStatus.MagicLinkLoading) }
        viewModelScope.launch { sendMagicLinkTask(current.email) }
    }

    /**
     * Asks Credential Manager for a Google ID token ([activityContext]: the screen's activity, which
     * shows the account picker) and signs in with it. Its failures show [messages]' texts.
     */
    fun signInWithGoogle(activityContext: Context, messages: GoogleSignInMessages) {
        if (_state.value.isLoading) return
        _state.update { it.copy(status = SignInStatus.GoogleLoading, errorMessage = null) }
        viewModelScope.launch {
            val idToken = try {
                val option = GetGoogleIdOption.Builder()
                    .setServerClientId(GOOGLE_WEB_CLIENT_ID)
                    .setFilterByAuthorizedAccounts(false)
                    .build()
                val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
                val credential = CredentialManager.create(activityContext).getCredential(activityContext, request).credential
                if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    GoogleIdTokenCredential.createFrom(credential.data).idToken
                } else {
                    return@launch fail(messages.unavailable)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: GetCredentialException) {
                Timber.w(e, "Google credential request failed")
                return@launch fail(
                    when (e) {
                        is NoCredentialException -> messages.noAccount
                        is GetCredentialCancellationException -> messages.cancelled
                        else -> messages.unavailable
                    },
                )
            }
            signInWithGoogleUseCase(SignInWithGoogleUseCase.Input(idToken))
                .onSuccess { profile ->
                    _state.update { it.copy(status = SignInStatus.Idle, errorMessage = null) }
                    pending.value = if (profile.needsOnboarding) SignInDestination.Profile else SignInDestination.Inbox
                }
                .onFailure { error -> fail(errorMessage(context, error, R.string.onboarding_error_generic)) }
        }
    }

    private fun fail(message: String) = _state.update { it.copy(status = SignInStatus.Error, errorMessage = message) }

    private companion object {
        /** The backend's OAuth web client id, which the ID token is issued for (setting `aimatee.googleWebClientId`). */
        val GOOGLE_WEB_CLIENT_ID: String = System.getProperty("aimatee.googleWebClientId") ?: "aimatee-web.apps.example"
    }
}

/** The text a failed auth call shows: the server's own word for an unavailable magic link, else [fallback]. */
internal fun errorMessage(context: Context, error: Throwable, @StringRes fallback: Int): String =
    (error as? MagicLinkUnavailableException)?.message?.takeIf { it.isNotBlank() } ?: context.getString(fallback)
