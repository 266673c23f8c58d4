/*
 * Shows the progress of signing in from a link token: it starts consuming the token once per
 * token, navigates when the view model names a destination, and draws a spinner, result text and,
 * on failure, a way back. JvmName puts this file's top-level functions in a JVM class named
 * MagicLinkConsumeScreens.
 */
@file:JvmName("MagicLinkConsumeScreens")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import org.koin.compose.viewmodel.koinViewModel

/**
 * The magic-link screen (MagicLinkConsumeRoute, through AppHelpers.MagicLinkConsumeScreen):
 * consumes [token] while it shows "signing you in", then goes on to the profile step for a new
 * user ([onOnboardingProfile]) or the inbox ([onInbox]). A failed or unavailable link says so and
 * offers the way back to sign-in ([onBack]).
 */
@Composable
fun MagicLinkConsumeRouteScreen(
    token: String,
    onOnboardingProfile: () -> Unit,
    onInbox: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier?,
    viewModel: MagicLinkViewModel?,
) {
    // A view model passed in is used as is; otherwise Koin supplies one for the current owner.
    val vm = viewModel ?: koinViewModel<MagicLinkViewModel>()
    val state by vm.state.collectAsState()
    // Keyed on the token, so recomposition does not consume it again; a new token cancels the
    // running effect and consumes the new one.
    LaunchedEffect(token) { vm.consume(token) }
    // Keyed on the destination: a null one does nothing, and each change to a non-null destination
    // navigates once; the same destination set again does not fire again.
    LaunchedEffect(state.navigateTo) {
        when (state.navigateTo ?: return@LaunchedEffect) {
            SignInDestination.Profile -> onOnboardingProfile()
            SignInDestination.Inbox -> onInbox()
        }
    }
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize().background(colors.background.asColor()).padding(horizontal = 16.dp, vertical = 18.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is kept as a resource id and the body as a resolved string, since error and
        // unavailable bodies may be the view model's own message. The when must cover every
        // status, so a new status needs a branch here.
        val (title, body) = when (state.status) {
            MagicLinkStatus.Verifying -> {
                // Drawn inside the branch, so the spinner sits above the title only while
                // verifying.
                CircularProgressIndicator(color = colors.accent.asColor(), strokeWidth = 2.dp, modifier = Modifier.size(26.dp))
                R.string.onboarding_magic_verifying_title to stringResource(R.string.onboarding_magic_verifying_body)
            }
            MagicLinkStatus.Success -> R.string.onboarding_magic_success_title to stringResource(R.string.onboarding_magic_success_body)
            MagicLinkStatus.Error -> {
                Badge(stringResource(R.string.onboarding_magic_error_badge), colors.danger)
                R.string.onboarding_magic_error_title to (state.message ?: stringResource(R.string.onboarding_magic_error_fallback))
            }
            MagicLinkStatus.Unavailable -> {
                Badge(stringResource(R.string.onboarding_magic_unavailable_badge), colors.accent)
                R.string.onboarding_magic_unavailable_title to (state.message ?: stringResource(R.string.onboarding_magic_unavailable_fallback))
            }
        }
        Text(stringResource(title), color = colors.textPrimary.asColor(), style = type.titleStyle, textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 14.dp))
        Text(body, color = colors.textSecondary.asColor(), style = type.bodyStyle, textAlign = TextAlign.Center)
        // Only the two failure states get the back-to-sign-in button; verifying and success offer
        // no action.
        if (state.status == MagicLinkStatus.Error || state.status == MagicLinkStatus.Unavailable) {
            OnboardingButton(stringResource(R.string.onboarding_magic_btn_back_to_sign_in), onClick = onBack, modifier = Modifier.padding(top = 18.dp))
        }
    }
}

@Composable
private fun Badge(text: String, tint: Long) {
    // A pill on the surface-variant colour; the tint arrives as a Long and asColor turns it into
    // the text's colour.
    Box(
        modifier = Modifier.background(LocalAppColors.current.surfaceVariant.asColor(), CircleShape).padding(horizontal = 10.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = tint.asColor(), style = WeekFocalStyleLocal.LOCAL.current.labelSmall)
    }
}
