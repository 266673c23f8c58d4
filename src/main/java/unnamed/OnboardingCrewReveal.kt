/*
 * Renders the crew reveal from OnboardingViewModel's uiState. A coach card always sits on top.
 * Below it, loadState picks a spinner, an error text, or the crew list with a count. The bottom
 * button's label, action and enabled flag follow the same loadState. PERSONA_LINES gives
 * CrewMemberCard a fixed line per persona to show in place of the status message in beginner mode.
 * Java code reaches these functions through ReviewComponents.
 */
@file:JvmName("ReviewComponents")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import org.koin.compose.viewmodel.koinViewModel

/** The beginner-mode line of each persona, in [Level2] order. */
private val PERSONA_LINES = mapOf(
    Level2.SARAH to R.string.onboarding_crew_persona_sarah,
    Level2.JAKE to R.string.onboarding_crew_persona_jake,
    Level2.PRIYA to R.string.onboarding_crew_persona_priya,
    Level2.EMMA to R.string.onboarding_crew_persona_emma,
    Level2.CARLOS to R.string.onboarding_crew_persona_carlos,
    Level2.ALEX to R.string.onboarding_crew_persona_alex,
)

/**
 * The crew reveal (OnboardingCrewRevealRoute): the coach's greeting, then the crew the profile
 * generated, each with their role and line. Its button waits while the crew is built, retries a
 * failure, and once the crew is ready opens the first chat ([onComplete]).
 */
@Composable
fun OnboardingCrewRevealScreen(onComplete: () -> Unit, modifier: Modifier?, viewModel: OnboardingViewModel?) {
    // A view model passed by the caller wins. Otherwise Koin resolves one.
    val vm = viewModel ?: koinViewModel<OnboardingViewModel>()
    // collectAsState recomposes the screen on every new uiState.
    val state by vm.uiState.collectAsState()
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    // The scrolling column takes weight(1f), so the button stays pinned below it and never scrolls
    // away.
    Column(modifier = (modifier ?: Modifier).fillMaxSize().background(colors.background.asColor())) {
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The greeting is drawn in every load state.
            CoachGreeting(state.greeting)
            when (state.loadState) {
                LoadState.Loading -> Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(color = colors.accent.asColor(), strokeWidth = 2.dp, modifier = Modifier.padding(end = 12.dp))
                    Text(stringResource(R.string.onboarding_crew_cta_loading), color = colors.textSecondary.asColor(), style = type.body)
                }
                LoadState.Error -> {
                    Text(stringResource(R.string.onboarding_crew_error_title), color = colors.textPrimary.asColor(), style = type.titleMedium)
                    Text(
                        state.errorMessage ?: stringResource(R.string.onboarding_crew_error_fallback),
                        color = colors.textSecondary.asColor(),
                        style = type.body,
                    )
                }
                LoadState.Ready -> {
                    Text(stringResource(R.string.onboarding_crew_done), color = colors.success.asColor(), style = type.labelLarge)
                    // isBeginnerMode decides whether each card shows the persona line or the
                    // status message.
                    for (member in state.crew) CrewMemberCard(member, state.isBeginnerMode)
                    Text(
                        pluralStringResource(R.plurals.onboarding_crew_others_ready, state.crew.size, state.crew.size),
                        color = colors.textSecondary.asColor(),
                        style = type.bodySmall,
                    )
                }
            }
        }
        // failed drives both the label and the click action below.
        val failed = state.loadState == LoadState.Error
        // Loading shows the loading text and Error shows the retry text. Ready shows the
        // first-message text with the coach's name formatted into it.
        val label = when {
            state.loadState == LoadState.Loading -> stringResource(R.string.onboarding_crew_cta_loading)
            failed -> stringResource(R.string.onboarding_crew_cta_error)
            else -> stringResource(R.string.onboarding_crew_cta_first_message, stringResource(R.string.onboarding_crew_greeting_name))
        }
        OnboardingButton(
            label,
            onClick = if (failed) vm::retry else onComplete,
            enabled = state.loadState != LoadState.Loading,
            modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp),
        )
    }
}

/** The coach's card: "Coach · Your English coach", the line, and the greeting built from the profile. */
@Composable
private fun CoachGreeting(greeting: String) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Column(
        modifier = Modifier.fillMaxWidth().background(colors.brandSurface.asColor(), RoundedCornerShape(16.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The header joins the coach's name and role with a middle dot.
        Text(
            stringResource(R.string.onboarding_crew_greeting_name) + " · " + stringResource(R.string.onboarding_crew_greeting_role),
            color = colors.onBrandSurface.asColor(),
            style = type.titleMedium,
        )
        // A blank greeting is skipped entirely rather than leaving an empty line.
        if (greeting.isNotBlank()) Text(greeting, color = colors.onBrandSurface.asColor(), style = type.body)
        Text(stringResource(R.string.onboarding_crew_aimatee_line), color = colors.onBrandSurface.asColor(), style = type.bodySmall)
    }
}

/** One coworker: the name with the role, and their status line (the persona's line in beginner mode). */
@Composable
private fun CrewMemberCard(member: CrewMember, usePersonaDescription: Boolean) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    // A null role becomes "", and the role text is then hidden.
    val role = member.role.orEmpty()
    // A persona missing from PERSONA_LINES, or null, gives null, which falls back to
    // statusMessage.
    val personaLine = PERSONA_LINES[member.persona]
    // For example, in beginner mode SARAH shows her persona string. Outside beginner mode a null
    // statusMessage becomes "", and no description is drawn.
    val description = if (usePersonaDescription && personaLine != null) stringResource(personaLine) else member.statusMessage.orEmpty()
    Column(
        modifier = Modifier.fillMaxWidth().background(colors.surface.asColor(), RoundedCornerShape(14.dp)).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(member.displayName, color = colors.textPrimary.asColor(), style = type.subtitleStyle)
        if (role.isNotBlank()) Text(role, color = colors.textSecondary.asColor(), style = type.label)
        if (description.isNotBlank()) Text(description, color = colors.textSecondary.asColor(), style = type.bodySmall)
    }
}
