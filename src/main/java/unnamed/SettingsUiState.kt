package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

// The settings screen's state, as SettingsViewModel, SettingsViewModelActions.kt and
// RoleSwitchHandler build it and the settings screen and paywall read it.

/** The account rows: who is signed in, the role, the goal, the native language and the preferred name. */
data class SettingsProfile(
    val userId: String = "",
    val displayName: String = "",
    val email: String = "",
    val roleName: String = "",
    val goal: String = "",
    val nativeLanguage: String? = null,
    val preferredName: String? = null,
)

/** The notifications master switch (the daily check-in); [masterTapped] once the user flipped it here. */
data class NotificationToggle(val enabled: Boolean = false, val masterTapped: Boolean = false)

/** How coworkers point out mistakes (the server's `correction_style`). */
enum class CorrectionStyle { SHOW_EVERYTHING, IMPORTANT_ONLY, WEEKLY_DIGEST }

/** One coworker voice row: the persona, its accent by default and the accents it may speak with. */
data class CoworkerVoiceChoice(val persona: Level2, val defaultAccent: Accent, val choices: ImmutableList<Accent>)

/** The voice section: the accent picked per coworker persona and the correction style. */
data class VoiceSettings(
    val accents: Map<Level2, Accent> = emptyMap(),
    val correctionStyle: CorrectionStyle = CorrectionStyle.SHOW_EVERYTHING,
) {
    fun accentOf(row: CoworkerVoiceChoice): Accent = accents[row.persona] ?: row.defaultAccent

    companion object {
        /** The coworker personas and the accents each may speak with, its own first. */
        @JvmField
        val COWORKERS: ImmutableList<CoworkerVoiceChoice> = persistentListOf(
            CoworkerVoiceChoice(Level2.SARAH, Accent.AMERICAN, persistentListOf(Accent.AMERICAN, Accent.BRITISH, Accent.AUSTRALIAN)),
            CoworkerVoiceChoice(Level2.JAKE, Accent.AUSTRALIAN, persistentListOf(Accent.AUSTRALIAN, Accent.AMERICAN, Accent.BRITISH)),
            CoworkerVoiceChoice(Level2.PRIYA, Accent.INDIAN_ENGLISH, persistentListOf(Accent.INDIAN_ENGLISH, Accent.BRITISH, Accent.SINGAPOREAN)),
            CoworkerVoiceChoice(Level2.EMMA, Accent.BRITISH, persistentListOf(Accent.BRITISH, Accent.AMERICAN, Accent.AUSTRALIAN)),
            CoworkerVoiceChoice(Level2.CARLOS, Accent.MEXICAN_AMERICAN, persistentListOf(Accent.MEXICAN_AMERICAN, Accent.AMERICAN)),
            CoworkerVoiceChoice(Level2.ALEX, Accent.GERMAN_ENGLISH, persistentListOf(Accent.GERMAN_ENGLISH, Accent.BRITISH, Accent.AMERICAN)),
        )
    }
}

/** [EditingState2] (an open editor: the goal, the preferred name) with some of its values replaced. */
internal fun EditingState2.with(
    draft: String = this.draft,
    errorMessage: String? = this.errorMessage,
    isSubmitting: Boolean = this.isSubmitting,
): EditingState2 = EditingState2(draft, errorMessage, isSubmitting)

/** The delete-account confirmation: closed ([Empty]) or open with what was typed. */
sealed interface DeleteAccountDialog {
    data object Empty : DeleteAccountDialog

    /** The user must type DELETE; [message] is the last failure, [inProgress] while the request runs. */
    data class UiErrorMessage(val typed: String = "", val message: String? = null, val inProgress: Boolean = false) :
        DeleteAccountDialog
}

/** The request RoleSwitchHandler carries out: switch to [role], or bring back its archived progress ([restore]). */
data class RoleSwitchRequest(val role: UserRole, val restore: Boolean)

/** Where the role switch stands: picking a role, confirming it by typing its name, or switching. */
sealed interface RoleSwitchStatus {
    data object Idle : RoleSwitchStatus

    /** [previousRoles]: the roles held before, which a switch brings back. */
    data class Picking(val current: UserRole, val target: UserRole?, val previousRoles: List<UserRole>) : RoleSwitchStatus

    data class Confirming(val current: UserRole, val target: UserRole, val typed: String, val restore: Boolean) :
        RoleSwitchStatus

    data class Switching(val current: UserRole, val target: UserRole) : RoleSwitchStatus
}

/** The feedback form: a rating of 0 (none) to 5 and the text. */
data class FeedbackDraft(val rating: Int = 0, val text: String = "", val isSubmitting: Boolean = false)

/** Play's price of each plan period the paywall ([ChoosingState]) knows. */
@Suppress("UNCHECKED_CAST")
internal val ChoosingState.prices: Map<PlanPeriod, PlanPrice>
    get() = playPrices as Map<PlanPeriod, PlanPrice>

/** The paywall's [ChoosingState] with some of its values replaced. */
internal fun ChoosingState.with(
    selected: PlanPeriod = this.selected,
    currentTier: QuotaSource = this.currentTier,
    currentPlan: QuotaMode = this.currentPlan,
    isLaunching: Boolean = this.isLaunching,
    plans: BillingPlans? = this.plans,
    plansLoading: Boolean = this.plansLoading,
    plansUnavailable: Boolean = this.plansUnavailable,
    playPrices: Map<PlanPeriod, PlanPrice> = prices,
): ChoosingState = ChoosingState(
    selected, currentTier, currentPlan, trialDaysLeft, perCallMaxSeconds, isLaunching, highlightReason, plans,
    plansLoading, plansUnavailable, playPrices,
)

data class SettingsUiState(
    val profile: SettingsProfile = SettingsProfile(),
    val quota: QuotaState? = null,
    /** The pronunciation switch while its change is on its way (null: the quota's value). */
    val pronunciationEnabled: Boolean? = null,
    val voice: VoiceSettings = VoiceSettings(),
    val notificationsEnabled: NotificationToggle = NotificationToggle(),
    val notifications: NotificationPrefs? = null,
    val analyticsOptIn: Boolean = false,
    val status: RoleSwitchStatus = RoleSwitchStatus.Idle,
    val deleteAccountDialog: DeleteAccountDialog = DeleteAccountDialog.Empty,
    val goalEditor: EditingState2? = null,
    val nameEditor: EditingState2? = null,
    val feedback: FeedbackDraft? = null,
    /** The paywall while it is open. */
    val paywall: ChoosingState? = null,
    /** Play's price of each top-up, by product id. */
    val topUpPrices: Map<String, TopUpPrice> = emptyMap(),
    /** A passing notice (saved, purchase verified, ...). */
    val message: String? = null,
    /** The last failure to show. */
    val error: String? = null,
)
