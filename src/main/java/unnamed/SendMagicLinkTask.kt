/*
 * Requests a magic sign-in link for the email and writes the outcome into the presenter's state;
 * success sets Idle, flags the link as sent and clears any error.
 */
package unnamed

import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.auth.SignInWithMagicLinkUseCase
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SignInPresenter.sendMagicLinkTask(email: String) {
    signInWithMagicLinkUseCase(SignInWithMagicLinkUseCase.Input(email = email))
        .onSuccess {
            _state.update {
                it.copy(
                    status = SignInStatus.Idle,
                    magicLinkSent = true,
                    errorMessage = null,
                )
            }
        }
        .onFailure { error ->
            Timber.e(error, "Magic link send failed")
            // Failure leaves magicLinkSent as it was and sets Error with a message built from the
            // error and a generic onboarding string.
            _state.update {
                it.copy(
                    status = SignInStatus.Error,
                    errorMessage = errorMessage(context, error, R.string.onboarding_error_generic),
                )
            }
        }
}
