/*
 * Wires the welcome screen. SignInPresenter's state drives the content, and its pending
 * destination turns a finished sign-in into exactly one navigation call. LanguageManager's state
 * feeds a language gate, which both the header line and the language picker read and write. The
 * picker and the magic-link sheet are overlays stacked in one Box above the content, each shown by
 * its own flag. Scrim gives both a dimmed backdrop that dismisses on tap. Java code reaches these
 * functions through OnboardingEntryScreens.
 */
@file:JvmName("OnboardingEntryScreens")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The welcome screen (OnboardingWelcomeRoute): the native-language gate, the app's pitch, Google
 * sign-in and the magic link by email. A sign-in goes on to the profile step for a new user
 * ([onOnboardingProfile]) and to the inbox for an onboarded one ([onInbox]).
 */
@Composable
fun OnboardingEntryScreen(onOnboardingProfile: () -> Unit, onInbox: () -> Unit, modifier: Modifier?, viewModel: SignInPresenter?) {
    // A caller-supplied presenter wins. Otherwise Koin resolves one.
    val presenter = viewModel ?: koinViewModel<SignInPresenter>()
    // This is the LanguageManager single that onboardingModule registers.
    val languageManager = koinInject<LanguageManager>()
    val state by presenter.state.collectAsState()
    val language by languageManager.state.collectAsState()
    val pending by presenter.pending.collectAsState()
    // The effect restarts whenever pending changes. A null value returns at once, and each
    // non-null destination navigates once.
    LaunchedEffect(pending) {
        // The when is exhaustive over SignInDestination, so any new destination must be handled
        // here.
        when (pending ?: return@LaunchedEffect) {
            SignInDestination.Profile -> onOnboardingProfile()
            SignInDestination.Inbox -> onInbox()
        }
        // Clearing pending after navigating stops the same destination from firing again. This
        // restarts the effect with null, which returns early.
        presenter.pending.value = null
    }
    val scope = rememberCoroutineScope()
    // The gate is rebuilt on every recomposition from the current language. isSettled is true only
    // when the user chose the language. The callback requires an AppLanguage and throws
    // ClassCastException otherwise. It runs setLanguage in this composition's scope, so the work
    // is cancelled if the screen leaves.
    val gate = WelcomeLanguageGateUi(
        AppLanguage.fromCode(language.code),
        language.source == LanguageSelectionSource.UserChoice,
    ) { picked: Any? -> scope.launch { languageManager.setLanguage((picked as AppLanguage).code) } }
    // remember keeps the picker flag across recompositions. Closing it sets the flag back to
    // false.
    var pickingLanguage by remember { mutableStateOf(false) }
    val colors = LocalAppColors.current
    Box(modifier = (modifier ?: Modifier).fillMaxSize().background(colors.background.asColor())) {
        // The content shows once the stored language is read, so it never flashes in the wrong one.
        if (language.source != LanguageSelectionSource.Loading) {
            WelcomeContent(state, gate, presenter, onChangeLanguage = { pickingLanguage = true })
        }
        // Box children drawn later sit on top, so the magic-link sheet would cover the picker if
        // both were open.
        if (pickingLanguage) {
            LanguagePicker(gate, onDismiss = { pickingLanguage = false })
        }
        if (state.showMagicLinkSheet) {
            MagicLinkSheet(state, presenter)
        }
    }
}

@Composable
private fun WelcomeContent(state: SignInState, gate: WelcomeLanguageGateUi, presenter: SignInPresenter, onChangeLanguage: () -> Unit) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    val context = LocalContext.current
    // stringResource works only during composition. The Google failure texts are therefore
    // resolved here and handed to the presenter, which uses them outside composition.
    val messages = GoogleSignInMessages(
        stringResource(R.string.onboarding_google_unavailable),
        stringResource(R.string.onboarding_google_no_account),
        stringResource(R.string.onboarding_google_cancelled),
    )
    Column(modifier = Modifier.fillMaxSize()) {
        // The scrolling part takes the spare height, which keeps the two sign-in buttons pinned at
        // the bottom.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The label formats the display name of the language the gate currently shows.
                Text(
                    stringResource(R.string.onboarding_language_label, gate.shownLanguage.displayName),
                    color = colors.textSecondary.asColor(),
                    style = type.label,
                )
                Text(
                    stringResource(R.string.onboarding_language_change),
                    color = colors.accent.asColor(),
                    style = type.label,
                    modifier = Modifier.clickable(onClick = onChangeLanguage),
                )
            }
            Spacer(Modifier.height(32.dp))
            Text(stringResource(R.string.onboarding_welcome_title), color = colors.textPrimary.asColor(), style = type.titleLarge)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.onboarding_welcome_subtitle), color = colors.textSecondary.asColor(), style = type.body)
            Spacer(Modifier.height(48.dp))
            // Three feature bullets are shown in this fixed order, with a 12dp gap after each.
            for (feature in listOf(
                R.string.onboarding_welcome_feature_chat,
                R.string.onboarding_welcome_feature_calls,
                R.string.onboarding_welcome_feature_feedback,
            )) {
                Text("•  " + stringResource(feature), color = colors.textPrimary.asColor(), style = type.body)
                Spacer(Modifier.height(12.dp))
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val error = state.errorMessage
            // The notice appears only when the sheet is closed, because the sheet shows its own
            // errors. Both an Error status and a non-null message are needed.
            if (state.status == SignInStatus.Error && error != null && !state.showMagicLinkSheet) {
                ErrorNotice(error, onDismiss = presenter::dismissError)
            }
            OnboardingButton(
                stringResource(if (state.status == SignInStatus.GoogleLoading) R.string.onboarding_signing_in else R.string.onboarding_google_button),
                onClick = { presenter.signInWithGoogle(context, messages) },
                enabled = !state.isLoading,
            )
            OnboardingButton(
                stringResource(R.string.onboarding_email_button),
                onClick = presenter::openMagicLinkSheet,
                enabled = !state.isLoading,
                primary = false,
            )
        }
    }
}

@Composable
private fun ErrorNotice(message: String, onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Row(
        modifier = Modifier.fillMaxWidth().background(colors.surfaceVariant.asColor(), RoundedCornerShape(12.dp)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The message takes the remaining width, which keeps the dismiss link at the right edge.
        Text(message, color = colors.danger.asColor(), style = type.bodySmall, modifier = Modifier.weight(1f))
        Text(
            stringResource(R.string.onboarding_error_dismiss),
            color = colors.accent.asColor(),
            style = type.label,
            modifier = Modifier.clickable(onClick = onDismiss).padding(start = 12.dp),
        )
    }
}

/** The language list over the screen: a tap picks the language and closes it. */
@Composable
private fun LanguagePicker(gate: WelcomeLanguageGateUi, onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    Scrim(onDismiss) {
        Text(
            stringResource(R.string.onboarding_language_pick_title),
            color = colors.textPrimary.asColor(),
            style = WeekFocalStyleLocal.LOCAL.current.titleMedium,
        )
        // All AppLanguage entries are listed here. The profile step instead filters them by
        // LanguageManager.supportedLanguages.
        for (language in AppLanguage.entries) {
            // A row is marked selected only when the language is settled. A language the user
            // never chose shows no row as selected.
            OnboardingChoice(language.displayName, selected = language == gate.shownLanguage && gate.isSettled) {
                // The change runs in a coroutine, so the picker closes before setLanguage
                // finishes.
                gate.onSelectLanguage.invoke(language)
                onDismiss()
            }
        }
    }
}

/** The magic-link sheet: the email form, then "sending", then where the link went. */
@Composable
private fun MagicLinkSheet(state: SignInState, presenter: SignInPresenter) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    // Set by a send the address can't take; the form then says so.
    var refused by remember { mutableStateOf(false) }
    // Tapping the backdrop does nothing while a request is loading.
    Scrim(onDismiss = { if (!state.isLoading) presenter.closeMagicLinkSheet() }) {
        Text(stringResource(R.string.onboarding_magic_sheet_title), color = colors.textPrimary.asColor(), style = type.titleMedium)
        // The branch order matters: a sent link beats the sending state, which beats the form.
        when {
            state.magicLinkSent -> Text(
                stringResource(R.string.onboarding_magic_sent_body, state.email),
                color = colors.textSecondary.asColor(),
                style = type.body,
            )
            state.status == SignInStatus.MagicLinkLoading -> Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(color = colors.accent.asColor(), strokeWidth = 2.dp, modifier = Modifier.padding(end = 12.dp))
                Text(stringResource(R.string.onboarding_magic_sending), color = colors.textSecondary.asColor(), style = type.body)
            }
            else -> {
                OutlinedTextField(
                    value = state.email,
                    onValueChange = { refused = false; presenter.onEmailChange(it) },
                    label = { Text(stringResource(R.string.onboarding_magic_email_label)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The local invalid-email message outranks the presenter's error. For example,
                // "abc" after a refused send shows the invalid text. A valid address with an Error
                // status shows errorMessage, and nothing if that is null.
                val error = when {
                    refused && !state.isEmailValid -> stringResource(R.string.onboarding_magic_email_invalid)
                    state.status == SignInStatus.Error -> state.errorMessage
                    else -> null
                }
                if (error != null) Text(error, color = colors.danger.asColor(), style = type.bodySmall)
                OnboardingButton(stringResource(R.string.onboarding_magic_send), onClick = {
                    if (state.isEmailValid) presenter.sendMagicLink() else refused = true
                })
            }
        }
        // Once the link has been sent, the label becomes the dismiss text, but the action still
        // closes the sheet.
        OnboardingButton(
            stringResource(if (state.magicLinkSent) R.string.onboarding_error_dismiss else R.string.onboarding_magic_cancel),
            onClick = presenter::closeMagicLinkSheet,
            enabled = !state.isLoading,
            primary = false,
        )
    }
}

/** A dimmed layer over the screen with a card at its bottom; a tap on the dimmed part dismisses. */
@Composable
private fun Scrim(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    val colors = LocalAppColors.current
    // The backdrop covers the whole screen and dismisses on tap. The card sits at the bottom
    // centre.
    Box(
        modifier = Modifier.fillMaxSize().background(colors.overlayColor.asColor()).clickable(onClick = onDismiss),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The no-op clickable on the card consumes taps before they reach the backdrop. With a
        // null indication it also shows no ripple.
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(colors.surface.asColor(), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                // Taps on the card stay on it.
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) { content() }
    }
}
