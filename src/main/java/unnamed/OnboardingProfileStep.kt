/*
 * Draws the profile step from DelayedActionOwner's state: a header with a back link and step
 * counter, a title, and the answers for the current step. The last step adds a save button. Each
 * choice calls an owner select method. Back asks owner.back() first and leaves only when it
 * returns false. A Saved status is acknowledged and then moves on to the crew reveal. Java code
 * reaches these functions through OnboardingScreens, a class this file may share with other files
 * under that name.
 */
@file:JvmMultifileClass
@file:JvmName("OnboardingScreens")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.model.EnglishLevel
import org.koin.compose.viewmodel.koinViewModel

/**
 * mapOf keeps insertion order, so roles appear on screen in this order. A UserRole missing from
 * this map can't be picked.
 */
private val ROLE_LABELS = mapOf(
    UserRole.DEV to R.string.onboarding_role_developer,
    UserRole.DESIGNER to R.string.onboarding_role_designer,
    UserRole.PM to R.string.onboarding_role_pm,
    UserRole.SALES to R.string.onboarding_role_sales,
    UserRole.MARKETING to R.string.onboarding_role_marketing,
)

/**
 * Levels are listed in this order. An EnglishLevel missing from this map can't be picked.
 */
private val LEVEL_LABELS = mapOf(
    EnglishLevel.BEGINNER to R.string.onboarding_level_beginner,
    EnglishLevel.INTERMEDIATE to R.string.onboarding_level_intermediate,
    EnglishLevel.ADVANCED to R.string.onboarding_level_advanced,
)

/**
 * The profile step (OnboardingProfileRoute), one question at a time: role, English level, goal,
 * then the struggle, the native language and the company name. Saved, it goes on to the crew
 * reveal ([onCrewReveal]); back on the first question leaves it ([onBack]).
 */
@Composable
fun OnboardingProfileStep(onCrewReveal: () -> Unit, onBack: () -> Unit, modifier: Modifier?, viewModel: DelayedActionOwner?) {
    // A passed owner wins. Otherwise Koin resolves one.
    val owner = viewModel ?: koinViewModel<DelayedActionOwner>()
    val state by owner.state.collectAsState()
    // The effect reruns whenever the status changes. On Saved it calls onSavedShown before
    // navigating.
    LaunchedEffect(state.status) {
        if (state.status == RequestStatus.Saved) {
            owner.onSavedShown()
            onCrewReveal()
        }
    }
    // The system back button and the on-screen link share this lambda. owner.back() returning true
    // keeps the user on this screen, and false calls onBack.
    val goBack = { if (!owner.back()) onBack() }
    BackHandler(onBack = goBack)
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Column(modifier = (modifier ?: Modifier).fillMaxSize().background(colors.background.asColor())) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.onboarding_back),
                color = colors.accent.asColor(),
                style = type.label,
                modifier = Modifier.clickable(onClick = goBack).padding(end = 16.dp),
            )
            Text(
                stringResource(R.string.onboarding_profile_step_count, state.step + 1, DelayedActionOwner.LAST_STEP + 1),
                color = colors.textSecondary.asColor(),
                style = type.caption,
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Every step past 2 uses the about-you title.
            val title = when (state.step) {
                0 -> R.string.onboarding_profile_title_role
                1 -> R.string.onboarding_profile_title_level
                2 -> R.string.onboarding_profile_title_goal
                else -> R.string.onboarding_profile_title_about
            }
            Text(stringResource(title), color = colors.textPrimary.asColor(), style = type.titleLarge, modifier = Modifier.padding(bottom = 8.dp))
            // Each step's answers are nodes of their own, so no answer keeps another step's action.
            key(state.step) {
                when (state.step) {
                    // A role card is selected when it equals state.role. Level and goal cards
                    // below compare the same way.
                    0 -> for ((role, label) in ROLE_LABELS) {
                        OnboardingChoice(stringResource(label), state.role == role) { owner.selectRole(role) }
                    }
                    1 -> for ((level, label) in LEVEL_LABELS) {
                        OnboardingChoice(stringResource(label), state.level == level) { owner.selectLevel(level) }
                    }
                    2 -> for (goal in OnboardingGoal.entries) {
                        OnboardingChoice(stringResource(goal.labelRes), state.goal == goal) { owner.selectGoal(goal) }
                    }
                    else -> AboutYou(state, owner)
                }
            }
        }
        // The save button appears only on the last step.
        if (state.step == DelayedActionOwner.LAST_STEP) {
            Column(modifier = Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                val error = state.errorMessage
                // The error text needs both an Error status and a non-null message.
                if (state.status == RequestStatus.Error && error != null) {
                    Text(error, color = colors.danger.asColor(), style = type.bodySmall)
                }
                OnboardingButton(
                    stringResource(if (state.isBusy) R.string.onboarding_profile_saving else R.string.settings_role_switch_continue),
                    onClick = owner::run,
                    enabled = !state.isBusy && state.role != null && state.level != null && state.goal != null,
                )
            }
        }
    }
}

@Composable
private fun AboutYou(state: ProfileStepState, owner: DelayedActionOwner) {
    val colors = LocalAppColors.current
    // The field shows only what the state holds. Each edit goes to the owner and appears once its
    // state updates.
    OutlinedTextField(
        value = state.struggle,
        onValueChange = owner::onStruggleChange,
        label = { Text(stringResource(R.string.onboarding_profile_struggle_label)) },
        modifier = Modifier.fillMaxWidth(),
    )
    Text(
        stringResource(R.string.onboarding_profile_language_label),
        color = colors.textSecondary.asColor(),
        style = WeekFocalStyleLocal.LOCAL.current.label,
    )
    // Only languages whose code is in supportedLanguages are offered. Selection is compared by
    // code.
    for (language in AppLanguage.entries.filter { it.code in LanguageManager.supportedLanguages }) {
        OnboardingChoice(language.displayName, state.language == language.code) { owner.selectLanguage(language.code) }
    }
    // The company name is kept to a single line, unlike the struggle field.
    OutlinedTextField(
        value = state.companyName,
        onValueChange = owner::onCompanyNameChange,
        label = { Text(stringResource(R.string.onboarding_profile_company_label)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}
