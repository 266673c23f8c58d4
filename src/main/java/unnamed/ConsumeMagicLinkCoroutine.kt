/*
 * Consumes a magic-link value through the owner's use case and writes the result into the owner's
 * onboarding state. A fresh instance from create runs the call at label 0, and a resume at label 1
 * receives the same result. Success picks the next destination from needsOnboarding. Failure is
 * logged and mapped to an Unavailable or Error status with localized text.
 */
package unnamed

import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.auth.ConsumeMagicLinkUseCase

class ConsumeMagicLinkCoroutine(val owner: OnboardingViewModel, val value: String, completion: wu0?) : qm5(2, completion), vv1 {
    // Resume point of the suspended use case call.
    var label: Int = 0

    override fun create(value: Any?, completion: wu0): wu0 {
        return ConsumeMagicLinkCoroutine(owner, this.value, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as wu0) as ConsumeMagicLinkCoroutine).invokeSuspend(f56.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val owner = this.owner
        val state = owner._state
        var outcome = result
        val step = label
        if (step != 0) {
            if (step != 1) {
                vz.r("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            qa2.O(outcome)
        } else {
            qa2.O(outcome)
            val useCase = owner.consumeMagicLinkUseCase
            val input = ConsumeMagicLinkUseCase.Input(value)
            // label is set before invoking the use case so a resumed run goes straight to reading
            // the result.
            label = 1
            outcome = useCase.invoke(input, this)
            val suspended = iw0.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        // outcome is either the use case's direct return or the resume result, and both are
        // unwrapped the same way through n and as4.a.
        val boxed = (outcome as as4).n
        val exceptionOrNull = as4.a(boxed)
        if (exceptionOrNull == null) {
            // needsOnboarding true leads to Profile and false to Inbox; the new state carries no
            // error text.
            val navigateTo = if ((boxed as MagicLinkSession).needsOnboarding) Destination.Profile else Destination.Inbox
            // The compareAndSet loop retries if another writer changes state between the read and
            // the write, and it replaces the whole state instead of merging it.
            do {
                val oldValue = state.value
            } while (!state.compareAndSet(oldValue, OnboardingUiState(ConsumeStatus.Success, null, navigateTo)))
        } else {
            // A missing magic-link backend is reported as "coming soon" rather than as an error.
            val comingSoon = bb2.B0(bp4.a(exceptionOrNull.javaClass).f(), "MagicLinkUnavailableException")
            Log3.tree.log(exceptionOrNull, "consumeMagicLink failed (comingSoon=%s)", comingSoon)
            do {
                val oldValue = state.value
                val consumeStatus = if (comingSoon) ConsumeStatus.Unavailable else ConsumeStatus.Error
                // Error text is rebuilt on each retry, with the generic magic-link string as
                // fallback; navigation is left null, so no destination is set on failure.
                val errorText = ErrorMessages.errorText(owner.context, exceptionOrNull, R.string.onboarding_error_magic_link_generic)
            } while (!state.compareAndSet(oldValue, OnboardingUiState(consumeStatus, errorText, null)))
        }
        return f56.a
    }
}
