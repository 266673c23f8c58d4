package unnamed

import androidx.compose.foundation.background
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
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fennolor.aimatee.R
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

/** A native-language chip: the code the profile keeps, a short mark and the language's own name. */
private class LanguageOption(val code: String, val short: String, val name: String)

/**
 * The language chips, in display order. A stored code matches by its language part, lowercased
 * ("zh-TW" selects "zh"); a code not listed here selects no chip.
 */
private val LANGUAGES = listOf(
    LanguageOption("vi", "VI", "Tiếng Việt"),
    LanguageOption("zh", "中", "中文"),
    LanguageOption("ja", "日", "日本語"),
    LanguageOption("ko", "한", "한국어"),
    LanguageOption("hi", "हि", "हिन्दी"),
)

@Composable
internal fun SettingsScreenContent(callbacks: FeatureNavigationCallbacks, modifier: Modifier, vm: SettingsViewModel) {
    val state by vm.uiState.collectAsStateWithLifecycle()
    val backCount by vm.backNavigationCount.collectAsStateWithLifecycle()
    // After a sign-out or a deletion the session is gone: back to the welcome screen.
    LaunchedEffect(backCount) {
        if (backCount > 0) callbacks.navigateToOnboardingWelcome()
    }
    val colors = LocalAppColors.current
    val styles = WeekFocalStyleLocal.LOCAL.current
    // While a sheet is open it is all there is to read and reach: the sections wait below it,
    // at the same scroll position.
    val sheetOpen = state.goalEditor != null || state.nameEditor != null || state.feedback != null || state.paywall != null ||
        state.deleteAccountDialog is DeleteAccountDialog.UiErrorMessage || state.status != RoleSwitchStatus.Idle
    val scroll = rememberScrollState()
    Box(modifier.fillMaxSize().background(colors.background.asColor())) {
        if (!sheetOpen) Column(Modifier.fillMaxSize().verticalScroll(scroll).padding(bottom = 32.dp + LocalDockInset.current)) {
            Text(
                stringResource(R.string.settings_title),
                modifier = Modifier.padding(start = 16.dp, top = 20.dp),
                style = styles.titleLarge,
                color = colors.textPrimary.asColor(),
            )
            AccountSection(state, vm, callbacks)
            LanguageSection(state, vm)
            UsageSection(state, vm)
            VoiceSection(state, vm)
            NotificationsSection(state, vm)
            PrivacySection(state, vm, callbacks)
            AboutSection(vm, callbacks)
            AccountActions(vm)
        }
        state.goalEditor?.let { GoalSheet(it, vm) }
        state.nameEditor?.let { PreferredNameSheet(it, vm) }
        (state.deleteAccountDialog as? DeleteAccountDialog.UiErrorMessage)?.let { DeleteAccountSheet(it, vm) }
        state.feedback?.let { FeedbackSheet(it, vm) }
        if (state.status != RoleSwitchStatus.Idle) RoleSwitchSheet(state.status, vm)
        state.paywall?.let { PaywallSheet(it, state.topUpPrices, vm) }
        Notices(state, vm)
    }
}

@Composable
private fun Notices(state: SettingsUiState, vm: SettingsViewModel) {
    val colors = LocalAppColors.current
    val text = state.error ?: state.message ?: return
    Row(
        Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background((if (state.error != null) colors.danger else colors.success).asColor(), RoundedCornerShape(10.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        Text(text, modifier = Modifier.weight(1f), color = colors.onSuccess.asColor())
        TextButton(onClick = vm::clearMessages) {
            Text(stringResource(R.string.settings_dismiss), color = colors.onSuccess.asColor())
        }
    }
}

@Composable
private fun AccountSection(state: SettingsUiState, vm: SettingsViewModel, callbacks: FeatureNavigationCallbacks) {
    val profile = state.profile
    val quota = state.quota
    SectionLabel(stringResource(R.string.settings_section_account))
    SectionCard {
        SettingRow(
            "👋",
            stringResource(R.string.settings_account_preferred_name_title),
            profile.preferredName ?: stringResource(R.string.settings_account_preferred_name_unset),
            onClick = vm::openNameEditor,
        )
        RowDivider()
        SettingRow(
            "🎯",
            stringResource(R.string.settings_account_goal_title),
            profile.goal.ifBlank { stringResource(R.string.settings_account_goal_placeholder) },
            onClick = vm::openGoalEditor,
        )
        RowDivider()
        val trial = quota?.trial?.takeIf { it.active }
        val tier = quota?.tier
        val subtitle = when {
            trial != null -> stringResource(R.string.paywall_trial_days_left, daysLeft(trial.endsAt))
            tier == QuotaSource.CAREER -> stringResource(R.string.settings_tier_career)
            tier == QuotaSource.PRO -> stringResource(R.string.settings_tier_pro)
            tier == QuotaSource.FREE -> stringResource(R.string.settings_tier_free)
            else -> stringResource(R.string.settings_account_subscription_unknown)
        }
        val badge = when {
            trial != null -> stringResource(R.string.settings_tier_badge_trial)
            tier == QuotaSource.CAREER -> stringResource(R.string.settings_tier_badge_career)
            tier == QuotaSource.PRO -> stringResource(R.string.settings_tier_badge_pro)
            tier == QuotaSource.FREE -> stringResource(R.string.settings_tier_badge_free)
            else -> null
        }
        SettingRow("✦", stringResource(R.string.settings_account_subscription_title), subtitle, badge, onClick = { vm.openPaywall() })
        RowDivider()
        SettingRow(
            "🔁",
            stringResource(R.string.settings_role_switch_title),
            profile.roleName.takeIf { it.isNotBlank() }?.let { stringResource(R.string.settings_role_switch_current_role, roleLabel(it)) },
            onClick = vm::openRolePicker,
        )
        RowDivider()
        SettingRow("👥", stringResource(R.string.settings_crew_title), stringResource(R.string.settings_crew_subtitle), onClick = callbacks::navigateToCrewProfile)
    }
}

@Composable
private fun LanguageSection(state: SettingsUiState, vm: SettingsViewModel) {
    val selected = state.profile.nativeLanguage?.lowercase(Locale.ROOT)?.substringBefore('-')?.substringBefore('_')
    SectionLabel(stringResource(R.string.settings_language_title))
    SectionCard {
        ChipPicker(
            options = LANGUAGES,
            selected = LANGUAGES.firstOrNull { it.code == selected },
            label = { "${it.short}  ${it.name}" },
            description = { it.name },
            onSelect = { vm.selectNativeLanguage(it.code) },
        )
    }
}

@Composable
private fun UsageSection(state: SettingsUiState, vm: SettingsViewModel) {
    val quota = state.quota ?: return
    val styles = WeekFocalStyleLocal.LOCAL.current
    val colors = LocalAppColors.current
    SectionLabel(stringResource(R.string.settings_section_usage))
    SectionCard {
        // A cap of 0 means messages are not part of the plan; no cap means they are unlimited.
        val messagesCap = quota.messagesCapMonthly
        val noMessages = messagesCap != null && messagesCap <= 0
        QuotaRow(
            stringResource(if (noMessages) R.string.settings_quota_messages_month_none else R.string.settings_quota_messages_month),
            quota.messagesUsedThisMonth,
            messagesCap?.takeIf { !noMessages },
            minutes = false,
        )
        // Voice minutes and meetings share one refill; one that never refills is a lifetime allowance.
        val lifetime = quota.voiceResetPeriod == ResetPeriod.NEVER
        QuotaRow(
            stringResource(if (lifetime) R.string.settings_quota_voice_lifetime else R.string.settings_quota_voice_today),
            quota.voiceSecondsUsedToday,
            quota.voiceSecondsCapDaily,
            minutes = true,
        )
        QuotaRow(
            stringResource(if (lifetime) R.string.settings_quota_meetings_lifetime else R.string.settings_quota_meetings_week),
            quota.meetingsUsed,
            quota.meetingsCap,
            minutes = false,
        )
        val shadowingCap = quota.shadowingAttemptsPerMonth
        if (shadowingCap != null) {
            QuotaRow(stringResource(R.string.settings_quota_shadowing_month), quota.shadowingAttemptsUsedThisMonth ?: 0, shadowingCap, minutes = false)
        }
        if (quota.meetingFreeCancelsPerMonth > 0) {
            Text(
                stringResource(R.string.settings_quota_meeting_free_exits, quota.meetingFreeCancelsUsed, quota.meetingFreeCancelsPerMonth),
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 4.dp),
                style = styles.bodySmall,
                color = colors.textSecondary.asColor(),
            )
        }
        // What bought top-ups still hold (voice minutes, meetings); they last until used.
        val topUps = listOfNotNull(
            quota.features?.call?.topUpRemaining?.div(60)?.takeIf { it > 0 }?.let { stringResource(R.string.settings_topup_voice, it) },
            quota.features?.meetingSlots?.topUpRemaining?.takeIf { it > 0 }?.let { stringResource(R.string.settings_topup_meetings, it) },
        )
        if (topUps.isNotEmpty()) {
            Text(
                stringResource(R.string.settings_usage_topups_left, topUps.joinToString(" · ")),
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 4.dp),
                style = styles.bodySmall,
                color = colors.textSecondary.asColor(),
            )
        }
        val refill = when (quota.voiceResetPeriod) {
            ResetPeriod.NEVER -> stringResource(R.string.settings_quota_vm_never_refills)
            ResetPeriod.MONTHLY -> quota.monthlyResetAt.takeIf { it > 0 }
                ?.let { stringResource(R.string.settings_quota_vm_refills_on, formatDate(it)) }
                ?: stringResource(R.string.settings_quota_vm_refills_monthly)
            else -> quota.dailyResetAt.takeIf { it > 0 }?.let { stringResource(R.string.settings_usage_refills_on, formatDate(it)) }
        }
        if (refill != null) {
            Text(refill, modifier = Modifier.padding(horizontal = 14.dp, vertical = 4.dp), style = styles.bodySmall, color = colors.textSecondary.asColor())
        }
        if (quota.tier == QuotaSource.FREE) {
            TextButton(onClick = { vm.openPaywall() }, modifier = Modifier.padding(horizontal = 6.dp)) {
                Text(stringResource(R.string.settings_upgrade))
            }
        }
    }
}

@Composable
private fun VoiceSection(state: SettingsUiState, vm: SettingsViewModel) {
    val quota = state.quota
    SectionLabel(stringResource(R.string.settings_section_voice))
    SectionCard {
        if (quota != null) {
            val enabled = state.pronunciationEnabled ?: quota.pronunciationEnabled
            val subtitle = when {
                !enabled -> R.string.settings_voice_pronunciation_subtitle_off
                quota.trial?.active == true -> R.string.settings_voice_pronunciation_subtitle_on_trial
                quota.resolvePlan() == QuotaMode.PRO -> R.string.settings_voice_pronunciation_subtitle_on
                else -> R.string.settings_voice_pronunciation_subtitle_on_free
            }
            ToggleRow("🗣", stringResource(R.string.settings_voice_pronunciation_title), stringResource(subtitle), enabled, onChange = vm::setPronunciationEnabled)
            RowDivider()
        }
        CorrectionSettings(state.voice.correctionStyle, vm::selectCorrectionStyle)
        RowDivider()
        for (row in VoiceSettings.COWORKERS) {
            val name = personaName(row.persona)
            Text(
                name,
                modifier = Modifier.padding(start = 14.dp, top = 8.dp),
                style = WeekFocalStyleLocal.LOCAL.current.bodyMedium,
                color = LocalAppColors.current.textPrimary.asColor(),
            )
            ChipPicker(
                options = row.choices,
                selected = state.voice.accentOf(row),
                label = { accentLabel(it) },
                description = { stringResource(R.string.settings_voice_accent_content_desc, name, accentLabel(it)) },
                onSelect = { vm.selectAccent(row.persona, it) },
            )
        }
    }
}

@Composable
private fun CorrectionSettings(style: CorrectionStyle, onSelect: (CorrectionStyle) -> Unit) {
    val subtitle = when (style) {
        CorrectionStyle.SHOW_EVERYTHING -> R.string.settings_correction_subtitle_all
        CorrectionStyle.IMPORTANT_ONLY -> R.string.settings_correction_subtitle_important
        CorrectionStyle.WEEKLY_DIGEST -> R.string.settings_correction_subtitle_weekly
    }
    SettingRow("📝", stringResource(R.string.settings_correction_title), stringResource(subtitle), onClick = null)
    ChipPicker(
        options = CorrectionStyle.entries,
        selected = style,
        label = { stringResource(correctionLabel(it)) },
        description = { stringResource(R.string.settings_correction_style_content_desc, stringResource(correctionLabel(it))) },
        onSelect = onSelect,
    )
}

private fun correctionLabel(style: CorrectionStyle): Int = when (style) {
    CorrectionStyle.SHOW_EVERYTHING -> R.string.settings_correction_style_all
    CorrectionStyle.IMPORTANT_ONLY -> R.string.settings_correction_style_important
    CorrectionStyle.WEEKLY_DIGEST -> R.string.settings_correction_style_weekly
}

@Composable
private fun NotificationsSection(state: SettingsUiState, vm: SettingsViewModel) {
    val prefs = state.notifications ?: NotificationPrefs.DEFAULT
    val systemAllows = NotificationManagerCompat.from(LocalContext.current).areNotificationsEnabled()
    SectionLabel(stringResource(R.string.settings_section_notifications))
    SectionCard {
        ToggleRow(
            "🔔",
            stringResource(R.string.settings_notifications_daily_title),
            stringResource(R.string.settings_notifications_daily_subtitle),
            state.notificationsEnabled.enabled,
            onChange = vm::setNotificationsEnabled,
        )
        RowDivider()
        val proactiveSubtitle = when {
            !systemAllows -> R.string.settings_notifications_proactive_subtitle_unavailable
            prefs.proactiveChat -> R.string.settings_notifications_proactive_subtitle_on
            else -> R.string.settings_notifications_proactive_subtitle_off
        }
        ToggleRow(
            "💬",
            stringResource(R.string.settings_notifications_proactive_title),
            stringResource(proactiveSubtitle),
            prefs.proactiveChat,
            enabled = systemAllows,
            onChange = vm::setProactiveMessages,
        )
        RowDivider()
        ToggleRow(
            "📈",
            stringResource(R.string.settings_notifications_weekly_title),
            stringResource(R.string.settings_notifications_weekly_subtitle),
            prefs.weeklyReport,
            onChange = vm::setWeeklyReport,
        )
    }
}

@Composable
private fun PrivacySection(state: SettingsUiState, vm: SettingsViewModel, callbacks: FeatureNavigationCallbacks) {
    SectionLabel(stringResource(R.string.settings_section_privacy))
    SectionCard {
        SettingRow(
            "🧠",
            stringResource(R.string.settings_privacy_memory_title),
            stringResource(R.string.settings_privacy_memory_subtitle),
            onClick = callbacks::navigateToMemoryDashboard,
        )
        RowDivider()
        ToggleRow(
            "📊",
            stringResource(R.string.settings_privacy_analytics_title),
            stringResource(if (state.analyticsOptIn) R.string.settings_privacy_analytics_subtitle_on else R.string.settings_privacy_analytics_subtitle_off),
            state.analyticsOptIn,
            onChange = vm::setAnalyticsOptIn,
        )
    }
}

@Composable
private fun AboutSection(vm: SettingsViewModel, callbacks: FeatureNavigationCallbacks) {
    SectionLabel(stringResource(R.string.settings_section_about))
    SectionCard {
        SettingRow("✉️", stringResource(R.string.settings_about_feedback_title), null, onClick = vm::openFeedback)
        RowDivider()
        SettingRow("📜", stringResource(R.string.settings_about_licenses_title), null, onClick = callbacks::navigateToLicenses)
        RowDivider()
        SettingRow("ℹ️", stringResource(R.string.settings_about_version_title, vm.appVersion().orEmpty()), null, onClick = null)
    }
}

@Composable
private fun AccountActions(vm: SettingsViewModel) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = vm::requestSignOut, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.account_suspended_sign_out))
        }
        TextButton(onClick = vm::openDeleteAccount, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.settings_delete_account), color = LocalAppColors.current.danger.asColor())
        }
    }
}

// ---- sheets ---------------------------------------------------------------------------------

@Composable
private fun SheetTitle(title: String, body: String? = null) {
    val colors = LocalAppColors.current
    val styles = WeekFocalStyleLocal.LOCAL.current
    Text(title, style = styles.titleMedium, color = colors.textPrimary.asColor())
    if (body != null) Text(body, style = styles.bodySmall, color = colors.textSecondary.asColor())
}

@Composable
private fun SheetError(text: String?) {
    if (text != null) Text(text, style = WeekFocalStyleLocal.LOCAL.current.bodySmall, color = LocalAppColors.current.danger.asColor())
}

/** Cancel and save side by side; save reads Saving… while [submitting]. */
@Composable
private fun SheetButtons(submitting: Boolean, saveEnabled: Boolean, onCancel: () -> Unit, onSave: () -> Unit, saveText: String? = null) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = onCancel, enabled = !submitting, modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.settings_update_goal_cancel))
        }
        Button(onClick = onSave, enabled = !submitting && saveEnabled, modifier = Modifier.weight(1f)) {
            Text(if (submitting) stringResource(R.string.settings_update_goal_saving) else saveText ?: stringResource(R.string.settings_update_goal_save))
        }
    }
}

@Composable
private fun LabelledField(value: String, label: String, enabled: Boolean, singleLine: Boolean = true, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        singleLine = singleLine,
        label = { Text(label) },
        modifier = Modifier.fillMaxWidth().semantics { contentDescription = label },
    )
}

@Composable
private fun GoalSheet(editor: EditingState2, vm: SettingsViewModel) {
    OverlayPanel {
        SheetTitle(stringResource(R.string.settings_goal_sheet_title), stringResource(R.string.settings_goal_sheet_body))
        LabelledField(editor.draft, stringResource(R.string.settings_account_goal_title), !editor.isSubmitting, onValueChange = vm::onGoalChange)
        SheetError(editor.errorMessage)
        val length = editor.draft.trim().length
        SheetButtons(
            editor.isSubmitting,
            length in SettingsViewModel.GOAL_MIN..SettingsViewModel.GOAL_MAX,
            onCancel = vm::dismissGoalEditor,
            onSave = vm::saveGoal,
        )
    }
}

@Composable
private fun PreferredNameSheet(editor: EditingState2, vm: SettingsViewModel) {
    OverlayPanel {
        SheetTitle(stringResource(R.string.settings_preferred_name_sheet_title), stringResource(R.string.settings_preferred_name_sheet_body))
        LabelledField(editor.draft, stringResource(R.string.settings_preferred_name_field_content_desc), !editor.isSubmitting, onValueChange = vm::onNameChange)
        SheetError(editor.errorMessage)
        SheetButtons(editor.isSubmitting, editor.errorMessage == null, onCancel = vm::dismissNameEditor, onSave = vm::saveName)
    }
}

@Composable
private fun DeleteAccountSheet(dialog: DeleteAccountDialog.UiErrorMessage, vm: SettingsViewModel) {
    OverlayPanel {
        SheetTitle(stringResource(R.string.settings_delete_account_title), stringResource(R.string.settings_delete_account_body))
        LabelledField(dialog.typed, stringResource(R.string.settings_delete_account_field), !dialog.inProgress, onValueChange = vm::onDeleteConfirmationChange)
        SheetError(dialog.message)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = vm::dismissDeleteAccount, enabled = !dialog.inProgress, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.settings_update_goal_cancel))
            }
            Button(
                onClick = vm::confirmDeleteAccount,
                enabled = !dialog.inProgress && dialog.typed.trim() == SettingsViewModel.DELETE_WORD,
                modifier = Modifier.weight(1f),
            ) {
                Text(stringResource(if (dialog.inProgress) R.string.settings_delete_account_deleting else R.string.settings_delete_account_confirm))
            }
        }
    }
}

@Composable
private fun FeedbackSheet(draft: FeedbackDraft, vm: SettingsViewModel) {
    OverlayPanel {
        SheetTitle(stringResource(R.string.settings_about_feedback_title))
        ChipPicker(
            options = (1..5).toList(),
            selected = draft.rating.takeIf { it > 0 },
            label = { "★".repeat(it) },
            description = { stringResource(R.string.settings_feedback_rating_cd, it) },
            onSelect = vm::setFeedbackRating,
        )
        LabelledField(draft.text, stringResource(R.string.settings_feedback_field), !draft.isSubmitting, singleLine = false, onValueChange = vm::onFeedbackChange)
        SheetButtons(
            draft.isSubmitting,
            draft.text.trim().length in SettingsViewModel.FEEDBACK_MIN..SettingsViewModel.FEEDBACK_MAX,
            onCancel = vm::dismissFeedback,
            onSave = vm::sendFeedback,
            saveText = stringResource(R.string.settings_feedback_send),
        )
    }
}

@Composable
private fun RoleSwitchSheet(status: RoleSwitchStatus, vm: SettingsViewModel) {
    OverlayPanel {
        when (status) {
            RoleSwitchStatus.Idle -> Unit
            is RoleSwitchStatus.Picking -> {
                SheetTitle(stringResource(R.string.settings_role_switch_title), stringResource(R.string.settings_role_switch_current_role, roleLabel(status.current.name)))
                ChipPicker(
                    options = UserRole.entries.filter { it != status.current },
                    selected = status.target,
                    label = { roleLabel(it.name) },
                    description = { roleLabel(it.name) },
                    onSelect = vm::pickRole,
                )
                status.target?.takeIf { it in status.previousRoles }?.let {
                    Text(stringResource(R.string.settings_role_restore_hint, roleLabel(it.name)), style = WeekFocalStyleLocal.LOCAL.current.bodySmall)
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = vm::cancelRoleSwitch, modifier = Modifier.weight(1f)) {
                        Text(stringResource(R.string.settings_role_switch_cancel))
                    }
                    Button(onClick = vm::continueRoleSwitch, enabled = status.target != null, modifier = Modifier.weight(1f)) {
                        Text(stringResource(R.string.settings_role_switch_continue))
                    }
                }
            }
            is RoleSwitchStatus.Confirming -> {
                val target = roleLabel(status.target.name)
                SheetTitle(
                    stringResource(R.string.settings_role_switch_confirm_title, target),
                    stringResource(R.string.settings_role_switch_warning, roleLabel(status.current.name)),
                )
                LabelledField(status.typed, stringResource(R.string.settings_role_switch_type_prompt, status.target.name), true, onValueChange = vm::onRoleConfirmationChange)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = vm::cancelRoleSwitch, modifier = Modifier.weight(1f)) {
                        Text(stringResource(R.string.settings_role_switch_cancel))
                    }
                    Button(onClick = vm::confirmRoleSwitch, enabled = status.typed.trim() == status.target.name, modifier = Modifier.weight(1f)) {
                        Text(stringResource(R.string.settings_role_switch_confirm_btn))
                    }
                }
            }
            is RoleSwitchStatus.Switching -> {
                SheetTitle(
                    stringResource(R.string.settings_role_switch_switching, roleLabel(status.target.name)),
                    stringResource(R.string.settings_role_switch_archiving, roleLabel(status.current.name)),
                )
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

// ---- labels -----------------------------------------------------------------------------------

@Composable
private fun roleLabel(roleName: String): String = when (roleName.uppercase(Locale.ROOT)) {
    "DEV" -> stringResource(R.string.settings_role_developer)
    "DESIGNER" -> stringResource(R.string.settings_role_designer)
    "PM" -> stringResource(R.string.settings_role_product_manager)
    "SALES" -> stringResource(R.string.settings_role_sales)
    "MARKETING" -> stringResource(R.string.settings_role_marketing)
    else -> roleName
}

@Composable
private fun accentLabel(accent: Accent): String = stringResource(
    when (accent) {
        Accent.AMERICAN -> R.string.accent_american
        Accent.BRITISH -> R.string.accent_british
        Accent.AUSTRALIAN -> R.string.accent_australian
        Accent.INDIAN_ENGLISH -> R.string.accent_indian
        Accent.SINGAPOREAN -> R.string.accent_singaporean
        Accent.MEXICAN_AMERICAN -> R.string.accent_mexican
        Accent.GERMAN_ENGLISH -> R.string.accent_german
    },
)

private fun personaName(persona: Level2): String = persona.name.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }

/** A trial's days left, counted as Today counts them: rounded up, at least 1. */
internal fun daysLeft(endsAt: Long): Int = ceil((endsAt - System.currentTimeMillis()) / 86_400_000.0).toInt().coerceAtLeast(1)

private fun formatDate(epochMillis: Long): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(epochMillis))
