/*
 * Backs the settings screen with one SettingsUiState flow that every action rewrites through
 * update, so each change is a whole copy of the previous state. The init block first loads the
 * voice choices kept on the device. It then starts collectors for the signed-in user, the device's
 * native language, the quota, billing events and purchase outcomes, plus a one-off load of quota,
 * notification preferences and analytics consent. Editors, dialogs and the paywall are nullable or
 * sealed sub-states that open, take input, submit and close; while a submission runs they drop
 * edits and dismissal. Saves show the change at once and roll back on failure, and voice and
 * notification saves only roll back when no newer change has replaced them.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.R
import com.fennolor.aimatee.core.navigation.UpgradeLauncher
import com.fennolor.aimatee.domain.usecase.auth.DeleteAccountUseCase
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase
import com.fennolor.aimatee.domain.usecase.auth.SignOutUseCase
import com.fennolor.aimatee.domain.usecase.feedback.SubmitFeedbackUseCase
import com.fennolor.aimatee.domain.usecase.pronunciation.SetPronunciationEnabledUseCase
import com.fennolor.aimatee.domain.usecase.quota.ObserveQuotaUseCase
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase
import com.fennolor.aimatee.domain.usecase.role.RestoreArchivedRoleUseCase
import com.fennolor.aimatee.domain.usecase.role.SwitchRoleUseCase
import com.fennolor.aimatee.domain.usecase.settings.GetNotificationPrefsUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdateAnalyticsConsentUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdateNativeLanguageUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdateNotificationPrefsUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdatePreferredNameUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdateUserGoalUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdateVoicePrefsUseCase
import com.posthog.PostHog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import java.util.Locale

/**
 * The settings tab and its paywall: the profile fields, voice and notification preferences,
 * analytics consent, pronunciation, role switch, feedback, the quota, sign-out and account
 * deletion, and plan purchases and top-ups through [billingManager]. The paywall opens on every
 * [UpgradeLauncher] request, from anywhere in the app.
 *
 * The parameters follow the Koin factory's order. [languagePreferences] keeps the native language
 * on the device (the language chips show it); [cacheOwner] holds the local caches a sign-out or
 * deletion wipes (the auth service does it); [purchaseVerifier] reports what became of a
 * purchase; [authSession] is [analytics] under its session interface; [shadowingSession] is the
 * on-device pronunciation support check, null until the graph has an on-device scorer.
 */
class SettingsViewModel(
    internal val application: Application,
    observeCurrentUser: ObserveCurrentUserUseCase,
    internal val signOutUseCase: SignOutUseCase,
    internal val updateVoicePrefs: UpdateVoicePrefsUseCase,
    observeQuota: ObserveQuotaUseCase,
    private val updateUserGoal: UpdateUserGoalUseCase,
    private val updateNativeLanguage: UpdateNativeLanguageUseCase,
    internal val deleteAccountUseCase: DeleteAccountUseCase,
    internal val analytics: Analytics,
    internal val languagePreferences: LanguagePreferences,
    internal val cacheOwner: MessageCacheOwnerManager,
    internal val billingManager: BillingBackend,
    private val planPurchaseService: PlanPurchaseService,
    internal val switchRole: SwitchRoleUseCase,
    internal val restoreArchivedRole: RestoreArchivedRoleUseCase,
    private val setPronunciationEnabledUseCase: SetPronunciationEnabledUseCase,
    internal val refreshQuotaUseCase: RefreshQuotaUseCase,
    private val submitFeedback: SubmitFeedbackUseCase,
    internal val purchaseVerifier: PurchaseVerifier,
    internal val updateAnalyticsConsentUseCase: UpdateAnalyticsConsentUseCase,
    internal val getNotificationPrefsUseCase: GetNotificationPrefsUseCase,
    private val updateNotificationPrefs: UpdateNotificationPrefsUseCase,
    internal val authSession: AuthSession,
    private val upgradeLauncher: UpgradeLauncher,
    internal val updatePreferredNameUseCase: UpdatePreferredNameUseCase?,
    internal val shadowingSession: ShadowingSession?,
) : AndroidViewModel(application) {

    // The Application doubles as the Context for string lookups, so getString calls hold no
    // Activity.
    internal val context: Context get() = application

    // The opt-in switch starts from the device's consent store, so it shows the stored choice
    // before anything else loads.
    internal val _uiState = MutableStateFlow(SettingsUiState(analyticsOptIn = analytics.consentStore.isGranted()))
    // Read-only view for the screen; all writes go through _uiState or its alias state.
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    /** The same state under the name the role switch writes it. */
    internal val state: MutableStateFlow<SettingsUiState> get() = _uiState

    /** Goes up once per request to leave the screen (after a sign-out or a deletion). */
    internal val _backNavigationCount = MutableStateFlow(0)
    // A counter rather than a flag: StateFlow drops a value equal to the current one, so each
    // request must differ from the last to reach a collector.
    val backNavigationCount: StateFlow<Int> = _backNavigationCount.asStateFlow()

    /** The notification preferences as last loaded or saved. */
    internal var notificationPrefs: NotificationPrefs? = null

    // The last user the auth flow emitted, read by the role picker for the current role and the
    // role history; a null emission (signed out) sets it back to null.
    private var currentProfile: UserProfile? = null

    // Voice preference saves: each one gets a number; only the newest failed one rolls the
    // screen back, and only to the newest saved state.
    private var latestVoiceRequest = 0
    // Number of the newest save that succeeded; a success with a number no higher than this is not
    // recorded, so an older save finishing late can't replace a newer stored choice.
    private var savedVoiceRequest = 0
    // The voice settings the server last accepted, or the device copy at start; a failed newest
    // save puts the screen back to this.
    private var savedVoice = VoiceSettings()
    // Saves go up one at a time, in the order they were made, so the server keeps the newest.
    private val voiceSaves = Mutex()

    // Device copy of the voice choices: one entry per persona enum name plus the correction-style
    // key, rewritten whole by storeLocalVoice.
    private val voiceStore = application.getSharedPreferences(VOICE_PREFS, Context.MODE_PRIVATE)

    // loadLocalVoice runs first and without suspending, so the screen and savedVoice hold the
    // stored choices before any coroutine starts.
    init {
        loadLocalVoice()
        viewModelScope.launch {
            // A null user clears currentProfile but leaves the profile section as last shown; a
            // non-null user replaces the whole section.
            observeCurrentUser(Unit).collect { user ->
                val profile = user as UserProfile?
                currentProfile = profile
                if (profile != null) _uiState.update { it.copy(profile = profile.toSettingsProfile()) }
            }
        }
        viewModelScope.launch {
            // Null codes are dropped, so the chips only change once the device has a language
            // stored; each code replaces only the profile's nativeLanguage.
            languagePreferences.nativeLanguage().filterNotNull().collect { code ->
                _uiState.update { it.copy(profile = it.profile.copy(nativeLanguage = code)) }
            }
        }
        viewModelScope.launch {
            // Each new quota clears the pending pronunciation override, so the switch falls back
            // to the quota's value, and updates the open paywall's tier and plan; a closed paywall
            // stays null.
            observeQuota(Unit).filterNotNull().collect { quota ->
                _uiState.update { state ->
                    state.copy(
                        quota = quota,
                        pronunciationEnabled = null,
                        paywall = state.paywall?.with(currentTier = quota.tier, currentPlan = quota.resolvePlan()),
                    )
                }
            }
        }
        viewModelScope.launch {
            // These steps run in order in one coroutine: the quota refresh finishes before the
            // notification preferences load, and notificationPrefs is copied into the screen only
            // after loadNotificationPrefs returns.
            refreshQuota()
            loadNotificationPrefs()
            _uiState.update { it.copy(notifications = notificationPrefs) }
            resyncAnalyticsConsent()
        }
        // Both streams are collected for the view model's lifetime and turned into message or
        // error notices by the handlers below.
        viewModelScope.launch { billingManager.uiEvent.collect(::onBillingEvent) }
        viewModelScope.launch { purchaseVerifier.outcomes.collect(::onPurchaseOutcome) }
    }

    /**
     * Opens the paywall on each [UpgradeLauncher] request, for as long as the settings screen
     * shows: a You tab left through the dock keeps its view model, which must not take the next
     * request away from the screen the Upgrade opens.
     */
    suspend fun openRequestedPaywalls() = upgradeLauncher.requests.collect { openPaywall(it.reason) }

    // ---- profile -----------------------------------------------------------------------------

    fun openGoalEditor() {
        // The editor starts from the shown goal with no error and not submitting; opening it again
        // resets any draft.
        _uiState.update { it.copy(goalEditor = EditingState2(it.profile.goal, null, false)) }
    }

    fun onGoalChange(text: String) {
        _uiState.update { state ->
            val editor = state.goalEditor?.takeUnless { it.isSubmitting } ?: return@update state
            // The draft is cut to GOAL_MAX characters as typed, before any trimming, and each
            // keystroke clears an earlier error.
            state.copy(goalEditor = editor.with(draft = text.take(GOAL_MAX), errorMessage = null))
        }
    }

    /** Saves a goal of 4 to 140 characters (trimmed); shorter drafts are not sent. */
    fun saveGoal() {
        // Nothing changes when no editor is open, a save is already running, or the trimmed draft
        // is out of range: "  hi  " trims to 2 characters, below GOAL_MIN of 4, so it returns.
        val editor = _uiState.value.goalEditor?.takeUnless { it.isSubmitting } ?: return
        if (editor.draft.trim().length !in GOAL_MIN..GOAL_MAX) return
        // The editor is marked submitting before the launch, so a second tap reads that state and
        // returns early.
        _uiState.update { it.copy(goalEditor = editor.with(isSubmitting = true, errorMessage = null)) }
        viewModelScope.launch {
            updateUserGoal(editor.draft)
                .onSuccess {
                    // Success closes the editor and shows the trimmed draft as the goal without
                    // waiting for the user flow.
                    _uiState.update { it.copy(goalEditor = null, profile = it.profile.copy(goal = editor.draft.trim())) }
                }.onFailure { t ->
                    Timber.e(t, "SettingsViewModel: update goal failed")
                    // Failure puts back the editor snapshot taken before submitting, which is not
                    // submitting, now with the save-failed text, so the user can edit and retry.
                    _uiState.update {
                        it.copy(goalEditor = editor.with(errorMessage = context.getString(R.string.settings_save_failed)))
                    }
                }
        }
    }

    fun dismissGoalEditor() {
        // Ignored while a save runs; the save's result then closes or reopens the editor itself.
        _uiState.update { if (it.goalEditor?.isSubmitting == true) it else it.copy(goalEditor = null) }
    }

    fun openNameEditor() {
        // Without the preferred-name use case the editor never opens, and saveName returns early
        // too.
        if (updatePreferredNameUseCase == null) return
        // A missing preferred name starts as an empty draft.
        _uiState.update { it.copy(nameEditor = EditingState2(it.profile.preferredName.orEmpty(), null, false)) }
    }

    /** A name longer than 40 characters (trimmed) is shown with its error and can't be saved. */
    fun onNameChange(text: String) {
        _uiState.update { state ->
            val editor = state.nameEditor?.takeUnless { it.isSubmitting } ?: return@update state
            // The draft is not cut to length: an over-long name stays as typed and carries its
            // error, which saveName checks again.
            state.copy(nameEditor = editor.with(draft = text, errorMessage = nameError(text)))
        }
    }

    fun saveName() {
        val useCase = updatePreferredNameUseCase ?: return
        val editor = _uiState.value.nameEditor?.takeUnless { it.isSubmitting } ?: return
        // Only a trimmed length above MAX_LENGTH stops the save; an empty draft passes.
        if (nameError(editor.draft) != null) return
        _uiState.update { it.copy(nameEditor = editor.with(isSubmitting = true)) }
        viewModelScope.launch {
            // On success the saved name returned by the use case is shown; when the result or its
            // name is null, the trimmed draft is shown instead, and a blank draft becomes null (no
            // preferred name).
            useCase(editor.draft)
                .onSuccess { saved ->
                    _uiState.update { state ->
                        state.copy(
                            nameEditor = null,
                            profile = state.profile.copy(preferredName = saved?.preferredName ?: editor.draft.trim().ifEmpty { null }),
                        )
                    }
                }.onFailure { t ->
                    Timber.e(t, "SettingsViewModel: update preferred name failed")
                    // Failure reopens the pre-submit editor with the save-failed text.
                    _uiState.update {
                        it.copy(nameEditor = editor.with(errorMessage = context.getString(R.string.settings_save_failed)))
                    }
                }
        }
    }

    fun dismissNameEditor() {
        _uiState.update { if (it.nameEditor?.isSubmitting == true) it else it.copy(nameEditor = null) }
    }

    // Returns the too-long message with the limit filled in, or null when the trimmed text fits; "
    // Sam   " counts as 3 characters.
    private fun nameError(text: String): String? =
        if (text.trim().length > UpdatePreferredNameUseCase.MAX_LENGTH) {
            context.getString(R.string.settings_preferred_name_too_long, UpdatePreferredNameUseCase.MAX_LENGTH)
        } else {
            null
        }

    fun selectNativeLanguage(code: String) {
        // The previous code is taken before the change so a failure can put it back.
        val previous = _uiState.value.profile.nativeLanguage
        // equals on a nullable receiver: a null previous never matches, so a first choice is
        // always sent; case is ignored, so "EN" after "en" sends nothing.
        if (previous.equals(code, ignoreCase = true)) return
        _uiState.update { it.copy(profile = it.profile.copy(nativeLanguage = code)) }
        viewModelScope.launch {
            // Only failure is handled; on success the value set above stays.
            updateNativeLanguage(code).onFailure { t ->
                Timber.e(t, "SettingsViewModel: update native language failed")
                _uiState.update {
                    // Failure puts back the code taken before the change, which may be null, and
                    // shows the save-failed text.
                    it.copy(profile = it.profile.copy(nativeLanguage = previous), error = context.getString(R.string.settings_save_failed))
                }
            }
        }
    }

    // ---- voice -------------------------------------------------------------------------------

    fun selectAccent(persona: Level2, accent: Accent) {
        val voice = _uiState.value.voice
        if (voice.accents[persona] == accent) return
        // A persona with no entry yet has a null lookup, so picking its default accent still saves
        // and adds the entry.
        saveVoice(voice.copy(accents = voice.accents + (persona to accent)))
    }

    fun selectCorrectionStyle(style: CorrectionStyle) {
        val voice = _uiState.value.voice
        if (voice.correctionStyle == style) return
        saveVoice(voice.copy(correctionStyle = style))
    }

    private fun saveVoice(voice: VoiceSettings) {
        _uiState.update { it.copy(voice = voice) }
        // The request number is taken before the launch, so numbers follow the order of the taps.
        val request = ++latestVoiceRequest
        viewModelScope.launch {
            // Keys are the personas' names in lowercase.
            val accents = voice.accents.entries.associate { (persona, accent) -> persona.name.lowercase(Locale.ROOT) to accent }
            // withLock covers only the server call; the success and failure handling below run
            // after the lock is released.
            voiceSaves.withLock { updateVoicePrefs(VoicePrefs(accents, voice.correctionStyle)) }
                .onSuccess {
                    // Only a save newer than the last recorded success is recorded: if save 2
                    // succeeds and save 1's success arrives later, 1 is below savedVoiceRequest
                    // and changes nothing.
                    if (request > savedVoiceRequest) {
                        savedVoiceRequest = request
                        savedVoice = voice
                        // The device copy is written only after the server accepted the choice, so
                        // it matches savedVoice.
                        storeLocalVoice(voice)
                    }
                }.onFailure { t ->
                    Timber.e(t, "SettingsViewModel: update voice prefs failed")
                    // A failure rolls back only if no newer tap followed: with saves 3 and 4 made
                    // and 3 failing, latestVoiceRequest is 4, so the screen keeps 4's choice.
                    if (request == latestVoiceRequest) {
                        _uiState.update { it.copy(voice = savedVoice, error = context.getString(R.string.settings_save_failed)) }
                    }
                }
        }
    }

    /** There is no endpoint to read voice preferences back: the last saved ones are kept on the device. */
    private fun loadLocalVoice() {
        // Personas are read from COWORKERS, so stored keys for other names are ignored; an unknown
        // stored accent name is skipped and that row shows its default through accentOf.
        val accents = VoiceSettings.COWORKERS.mapNotNull { row ->
            voiceStore.getString(row.persona.name, null)
                ?.let { name -> Accent.entries.firstOrNull { it.name == name } }
                ?.let { row.persona to it }
        }.toMap()
        // A missing or unknown style falls back to SHOW_EVERYTHING, the same as VoiceSettings'
        // default.
        val style = voiceStore.getString(KEY_CORRECTION_STYLE, null)
            ?.let { name -> CorrectionStyle.entries.firstOrNull { it.name == name } }
            ?: CorrectionStyle.SHOW_EVERYTHING
        // savedVoice gets the device copy, so a failed first save rolls back to it rather than to
        // empty settings.
        savedVoice = VoiceSettings(accents, style)
        _uiState.update { it.copy(voice = savedVoice) }
    }

    private fun storeLocalVoice(voice: VoiceSettings) {
        // The first apply is Kotlin's scope function on the editor; the trailing apply() writes
        // the edits in the background.
        voiceStore.edit().apply {
            // Clearing first removes personas that are no longer in the map.
            clear()
            voice.accents.forEach { (persona, accent) -> putString(persona.name, accent.name) }
            putString(KEY_CORRECTION_STYLE, voice.correctionStyle.name)
        }.apply()
    }

    // ---- notifications, analytics, pronunciation ----------------------------------------------

    /** The master switch: the daily check-in. */
    fun setNotificationsEnabled(enabled: Boolean) {
        // masterTapped is set on every flip, whatever becomes of the save; the daily check-in
        // change then goes through saveNotifications.
        _uiState.update { it.copy(notificationsEnabled = NotificationToggle(enabled, masterTapped = true)) }
        saveNotifications { it.copy(dailyCheckIn = enabled) }
    }

    fun setProactiveMessages(enabled: Boolean) = saveNotifications { it.copy(proactiveChat = enabled) }

    fun setWeeklyReport(enabled: Boolean) = saveNotifications { it.copy(weeklyReport = enabled) }

    private fun saveNotifications(change: (NotificationPrefs) -> NotificationPrefs) {
        // With nothing loaded yet, changes start from NotificationPrefs.DEFAULT; a change that
        // alters nothing is not sent.
        val previous = notificationPrefs ?: NotificationPrefs.DEFAULT
        val updated = change(previous)
        if (updated == previous) return
        // The field is set before the launch, so a following toggle builds on this change rather
        // than on the last loaded value.
        notificationPrefs = updated
        _uiState.update { it.copy(notifications = updated) }
        viewModelScope.launch {
            updateNotificationPrefs(updated).onFailure { t ->
                Timber.e(t, "SettingsViewModel: update notification prefs failed")
                // Rolls back only if this change is still the latest; if another toggle replaced
                // notificationPrefs meanwhile, the failure is only logged. The rollback also
                // returns the master switch to the previous daily check-in.
                if (notificationPrefs == updated) {
                    notificationPrefs = previous
                    _uiState.update {
                        it.copy(
                            notifications = previous,
                            notificationsEnabled = it.notificationsEnabled.copy(enabled = previous.dailyCheckIn),
                            error = context.getString(R.string.settings_save_failed),
                        )
                    }
                }
            }
        }
    }

    /**
     * The opt-in is stored on the device first (analytics starts or stops at once), then sent to
     * the server as an opt-out.
     */
    fun setAnalyticsOptIn(optIn: Boolean) {
        if (_uiState.value.analyticsOptIn == optIn) return
        _uiState.update { it.copy(analyticsOptIn = optIn) }
        val store = analytics.consentStore
        store.prefs.edit().putBoolean(ConsentStore.KEY, optIn).apply()
        // The screen, the stored preference and the store's optInState all change before any SDK
        // call.
        store.optInState.value = optIn
        val session = analytics.session
        if (optIn) {
            session.activate()
        } else {
            // The SDK is shut down only while the session is active.
            synchronized(session) {
                // The check and the reset of active share one lock, so two opt-outs in a row shut
                // the SDK down once.
                if (session.active) {
                    PostHog.optOut()
                    PostHog.reset()
                    PostHog.close()
                    session.active = false
                }
            }
        }
        viewModelScope.launch {
            // The server takes an opt-out flag, hence the negation; a failure is only logged and
            // the device choice stays.
            updateAnalyticsConsentUseCase(!optIn).onFailure { t ->
                Timber.e(t, "SettingsViewModel: update analytics consent (server) failed")
            }
        }
    }

    fun setPronunciationEnabled(enabled: Boolean) {
        val state = _uiState.value
        // The shown value is the pending override, else the quota's; with no quota yet the tap is
        // ignored, and the same value does nothing.
        val current = state.pronunciationEnabled ?: state.quota?.pronunciationEnabled ?: return
        if (current == enabled) return
        _uiState.update { it.copy(pronunciationEnabled = enabled) }
        viewModelScope.launch {
            // On success the quota is refreshed, and the next quota emission clears the override;
            // on failure the override is set to the value before the tap, so the switch goes back.
            setPronunciationEnabledUseCase(enabled)
                .onSuccess { refreshQuota() }
                .onFailure { t ->
                    Timber.e(t, "SettingsViewModel: set pronunciation failed")
                    _uiState.update { it.copy(pronunciationEnabled = current, error = context.getString(R.string.settings_save_failed)) }
                }
        }
    }

    // ---- role ----------------------------------------------------------------------------------

    /**
     * A free account on the free plan gets the paywall instead of the role picker. With the quota
     * not known yet the picker opens; the server then answers `upgrade_required` if need be.
     */
    fun openRolePicker() {
        val quota = _uiState.value.quota
        // Tier FREE with resolved plan FREE opens the paywall with reason ROLE_SWITCH; a FREE tier
        // on a paid resolved plan, or a null quota, opens the picker.
        if (quota != null && quota.tier == QuotaSource.FREE && quota.resolvePlan() == QuotaMode.FREE) {
            onEvent(UpgradeLauncher.UpgradeReason.ROLE_SWITCH)
            return
        }
        // Without a loaded profile or role, DEV counts as the current role.
        val current = currentProfile?.role ?: UserRole.DEV
        // The picker starts with no target and with the history's roles other than the current
        // one.
        _uiState.update { it.copy(status = RoleSwitchStatus.Picking(current, null, previousRoles(current))) }
    }

    fun pickRole(role: UserRole) {
        _uiState.update { state ->
            val picking = state.status as? RoleSwitchStatus.Picking ?: return@update state
            // Only while picking; a tap in any other status leaves the state as it is.
            state.copy(status = picking.copy(target = role))
        }
    }

    fun continueRoleSwitch() {
        _uiState.update { state ->
            val picking = state.status as? RoleSwitchStatus.Picking ?: return@update state
            // No target, or the current role picked again, keeps the picker open; restore is true
            // when the target is among the previous roles.
            val target = picking.target?.takeIf { it != picking.current } ?: return@update state
            state.copy(status = RoleSwitchStatus.Confirming(picking.current, target, "", target in picking.previousRoles))
        }
    }

    fun onRoleConfirmationChange(text: String) {
        _uiState.update { state ->
            val confirming = state.status as? RoleSwitchStatus.Confirming ?: return@update state
            // Typing is capped at ROLE_TYPED_MAX characters; edits outside the confirming step are
            // dropped.
            state.copy(status = confirming.copy(typed = text.take(ROLE_TYPED_MAX)))
        }
    }

    /** Runs once the typed text (trimmed) is the target role's name. */
    fun confirmRoleSwitch() {
        val confirming = _uiState.value.status as? RoleSwitchStatus.Confirming ?: return
        // The match is exact on the enum name after trimming: for target DEV, " DEV " passes and
        // "dev" does not.
        if (confirming.typed.trim() != confirming.target.name) return
        // Switching clears the last error, and while it lasts cancelRoleSwitch leaves the status
        // alone.
        _uiState.update { it.copy(status = RoleSwitchStatus.Switching(confirming.current, confirming.target), error = null) }
        // The handler gets the request and this view model and runs in viewModelScope.
        viewModelScope.launch { RoleSwitchHandler(RoleSwitchRequest(confirming.target, confirming.restore), this@SettingsViewModel).run() }
    }

    fun cancelRoleSwitch() {
        _uiState.update { if (it.status is RoleSwitchStatus.Switching) it else it.copy(status = RoleSwitchStatus.Idle) }
    }

    // Entries that aren't RoleHistoryEntry or have no role are skipped; the current role is
    // removed and each other role kept once, in history order.
    private fun previousRoles(current: UserRole): List<UserRole> =
        (currentProfile?.activeRoleHistory.orEmpty())
            .mapNotNull { (it as? RoleHistoryEntry)?.role }
            .filter { it != current }
            .distinct()

    /** An event a step reports to the app: the paywall for an upgrade reason. */
    internal fun onEvent(reason: String) = openPaywall(reason)

    // ---- feedback ------------------------------------------------------------------------------

    fun openFeedback() {
        // Opening always starts a fresh empty draft, dropping any earlier one.
        _uiState.update { it.copy(feedback = FeedbackDraft()) }
    }

    fun setFeedbackRating(rating: Int) {
        _uiState.update { state ->
            val draft = state.feedback?.takeUnless { it.isSubmitting } ?: return@update state
            // Ratings outside 0 to 5 are clamped: 7 becomes 5, -1 becomes 0.
            state.copy(feedback = draft.copy(rating = rating.coerceIn(0, 5)))
        }
    }

    fun onFeedbackChange(text: String) {
        _uiState.update { state ->
            val draft = state.feedback?.takeUnless { it.isSubmitting } ?: return@update state
            // Text is cut to FEEDBACK_MAX as typed, so the send check can only fail on the low
            // end.
            state.copy(feedback = draft.copy(text = text.take(FEEDBACK_MAX)))
        }
    }

    /** Sends text of 4 to 1000 characters (trimmed). */
    fun sendFeedback() {
        val draft = _uiState.value.feedback?.takeUnless { it.isSubmitting } ?: return
        val text = draft.text.trim()
        // "ok  " trims to 2 characters, below FEEDBACK_MIN, so nothing is sent.
        if (text.length !in FEEDBACK_MIN..FEEDBACK_MAX) return
        _uiState.update { it.copy(feedback = draft.copy(isSubmitting = true)) }
        viewModelScope.launch {
            // A rating of 0 is sent as null; the category is always GENERAL, and the device line
            // names the Android release, maker and model.
            val report = FeedbackReport(
                text,
                FeedbackReport.Category.GENERAL,
                draft.rating.takeIf { it > 0 },
                appVersion(),
                "Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL}",
            )
            // Success closes the form and shows the sent notice.
            submitFeedback(report)
                .onSuccess { _uiState.update { it.copy(feedback = null, message = context.getString(R.string.settings_feedback_sent)) } }
                .onFailure { t ->
                    Timber.e(t, "SettingsViewModel: submit feedback failed")
                    // Failure puts back the pre-submit draft, not submitting, with the save-failed
                    // text.
                    _uiState.update { it.copy(feedback = draft, error = context.getString(R.string.settings_save_failed)) }
                }
        }
    }

    fun dismissFeedback() {
        _uiState.update { if (it.feedback?.isSubmitting == true) it else it.copy(feedback = null) }
    }

    // Any failure to read the package info gives null instead of an exception.
    fun appVersion(): String? =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()

    // ---- account -------------------------------------------------------------------------------

    fun requestSignOut() {
        viewModelScope.launch { signOut() }
    }

    fun openDeleteAccount() {
        // Opens with nothing typed, no message and no deletion running.
        _uiState.update { it.copy(deleteAccountDialog = DeleteAccountDialog.UiErrorMessage()) }
    }

    fun onDeleteConfirmationChange(text: String) {
        _uiState.update { state ->
            val dialog = state.deleteAccountDialog as? DeleteAccountDialog.UiErrorMessage ?: return@update state
            // Typing is frozen while the deletion runs and capped at DELETE_TYPED_MAX characters.
            if (dialog.inProgress) state else state.copy(deleteAccountDialog = dialog.copy(typed = text.take(DELETE_TYPED_MAX)))
        }
    }

    /** Deletes the account once DELETE is typed; a second tap while it runs does nothing. */
    fun confirmDeleteAccount() {
        val dialog = _uiState.value.deleteAccountDialog as? DeleteAccountDialog.UiErrorMessage ?: return
        // Case matters and surrounding spaces don't: " DELETE " passes, "delete" does not.
        if (dialog.inProgress || dialog.typed.trim() != DELETE_WORD) return
        // inProgress is set before the launch, so a repeated tap reads it and returns; the old
        // failure message is cleared.
        _uiState.update { it.copy(deleteAccountDialog = dialog.copy(inProgress = true, message = null)) }
        viewModelScope.launch { deleteAccount() }
    }

    fun dismissDeleteAccount() {
        _uiState.update { state ->
            val dialog = state.deleteAccountDialog
            // An open dialog with a deletion running stays; any other state closes to Empty.
            if (dialog is DeleteAccountDialog.UiErrorMessage && dialog.inProgress) state
            else state.copy(deleteAccountDialog = DeleteAccountDialog.Empty)
        }
    }

    fun clearMessages() {
        _uiState.update { it.copy(message = null, error = null) }
    }

    // ---- paywall and purchases -------------------------------------------------------------------

    /** Opens the paywall (again) and loads the plan catalog and Play's prices. */
    fun openPaywall(reason: String? = null) {
        val quota = _uiState.value.quota
        // Trial days are computed only for an active trial; otherwise they are null.
        val trialDays = quota?.trial?.takeIf { it.active }
            ?.let { daysLeft(it.endsAt) }
        // Reopening keeps the selected period (YEARLY the first time) and resets the rest: not
        // launching, plans loading, no plans, not unavailable, no prices, with tier, plan and call
        // length from the quota or FREE, FREE and 0.
        _uiState.update {
            it.copy(
                paywall = ChoosingState(
                    it.paywall?.selected ?: PlanPeriod.YEARLY,
                    quota?.tier ?: QuotaSource.FREE,
                    quota?.resolvePlan() ?: QuotaMode.FREE,
                    trialDays,
                    quota?.features?.maxCallSeconds ?: 0,
                    false,
                    reason,
                    null,
                    true,
                    false,
                    emptyMap<PlanPeriod, PlanPrice>(),
                ),
            )
        }
        viewModelScope.launch {
            // Plans, subscription prices and top-up prices are fetched one after another; each
            // failure becomes null or an empty map instead of an exception.
            val plans = planPurchaseService.fetchPlans()
                .onFailure { t -> Timber.e(t, "SettingsViewModel: fetchPlans failed") }
                .getOrNull()
            val prices = runCatching { billingManager.querySubscriptionPrices() }.getOrDefault(emptyMap())
            val topUps = runCatching { billingManager.queryTopUpPrices() }.getOrDefault(emptyMap())
            // If the paywall was dismissed meanwhile, the results are dropped, top-up prices
            // included; otherwise null plans mark the catalog unavailable.
            _uiState.update { state ->
                val paywall = state.paywall ?: return@update state
                state.copy(
                    paywall = paywall.with(plans = plans, plansLoading = false, plansUnavailable = plans == null, playPrices = prices),
                    topUpPrices = topUps,
                )
            }
        }
    }

    fun selectPlanPeriod(period: PlanPeriod) {
        _uiState.update { state ->
            val paywall = state.paywall?.takeUnless { it.isLaunching } ?: return@update state
            state.copy(paywall = paywall.with(selected = period))
        }
    }

    /** Launches Play's purchase of the selected period; Play's answer arrives as a billing event. */
    fun subscribe(activity: Activity) {
        // No open paywall, or one already launching, makes this a no-op.
        val paywall = _uiState.value.paywall?.takeUnless { it.isLaunching } ?: return
        _uiState.update { it.copy(paywall = paywall.with(isLaunching = true), message = null, error = null) }
        viewModelScope.launch {
            // A launch that throws goes through the same path as Play's failure event, which
            // clears isLaunching and shows the failure text.
            runCatching { billingManager.purchaseSubscription(activity, paywall.selected) }.onFailure { t ->
                Timber.e(t, "SettingsViewModel: launchPurchase threw")
                onBillingEvent(BillingUiEvent.LaunchFailed)
            }
        }
    }

    fun topUp(activity: Activity, productId: String) {
        viewModelScope.launch {
            // Top-ups leave the paywall's launching state alone, and a launch that throws is only
            // logged.
            runCatching { billingManager.purchaseTopUp(activity, productId) }.onFailure { t ->
                Timber.e(t, "SettingsViewModel: launch top-up threw")
            }
        }
    }

    /** The paywall can't be closed while a purchase is launching. */
    fun dismissPaywall() {
        _uiState.update { if (it.paywall?.isLaunching == true) it else it.copy(paywall = null) }
    }

    private fun onBillingEvent(event: BillingUiEvent) {
        // Each event sets exactly one of message or error and nulls the other, replacing any
        // notice shown before.
        val (message, error) = when (event) {
            BillingUiEvent.Launched -> context.getString(R.string.subscription_purchase_started) to null
            BillingUiEvent.AlreadySubscribed -> context.getString(R.string.subscription_already_subscribed) to null
            BillingUiEvent.LaunchFailed -> null to context.getString(R.string.subscription_purchase_failed)
            BillingUiEvent.Unavailable -> null to context.getString(R.string.subscription_billing_unavailable)
        }
        // Every billing event ends the launching state; with no paywall open it stays null.
        _uiState.update { it.copy(paywall = it.paywall?.with(isLaunching = false), message = message, error = error) }
    }

    private fun onPurchaseOutcome(outcome: PurchaseOutcome) {
        var message: String? = null
        var error: String? = null
        // Each outcome sets either message or error, never both.
        when (outcome) {
            is GrantedPurchase -> message = context.getString(R.string.subscription_purchase_verified)
            is PendingPurchase -> message = context.getString(R.string.subscription_purchase_pending)
            is HeldPurchase -> error = context.getString(R.string.subscription_purchase_held)
            is InactivePurchase -> error = context.getString(R.string.subscription_purchase_inactive)
            is FailedPurchase -> error = context.getString(if (outcome.isTopUp) R.string.topup_failed_toast else R.string.subscription_verify_failed)
            is RejectedPurchase -> error = context.getString(
                when {
                    outcome.isTopUp -> R.string.topup_rejected_toast
                    // For a subscription, TOKEN_INVALID picks the other-account text and any other
                    // reason the product text; top-ups ignore the reason.
                    outcome.reason == PurchaseErrorCode.TOKEN_INVALID -> R.string.subscription_rejected_other_account
                    else -> R.string.subscription_rejected_product
                },
            )
            is GrantedTopUp -> message = context.getString(R.string.topup_granted_toast)
            is PendingTopUp -> message = context.getString(R.string.topup_pending_toast)
        }
        // Unlike billing events, an outcome only replaces the notice it set; the other keeps its
        // current value.
        _uiState.update { state ->
            state.copy(
                message = message ?: state.message,
                error = error ?: state.error,
                // A verified subscription closes the paywall.
                paywall = if (outcome is GrantedPurchase) null else state.paywall,
            )
        }
        // Granted subscriptions and top-ups refresh the quota so the new allowance shows; other
        // outcomes don't.
        if (outcome is GrantedPurchase || outcome is GrantedTopUp) viewModelScope.launch { refreshQuota() }
    }

    // A missing display name, email, role or goal becomes an empty string; native language and
    // preferred name stay nullable.
    private fun UserProfile.toSettingsProfile() = SettingsProfile(
        userId = userId,
        displayName = displayName.orEmpty(),
        email = email.orEmpty(),
        roleName = role?.name.orEmpty(),
        goal = goal.orEmpty(),
        nativeLanguage = nativeLanguage,
        preferredName = preferredName,
    )

    companion object {
        // Goal limits count trimmed characters; GOAL_MAX also caps typing.
        const val GOAL_MIN = 4
        const val GOAL_MAX = 140
        // Feedback limits count trimmed characters; FEEDBACK_MAX also caps typing.
        const val FEEDBACK_MIN = 4
        const val FEEDBACK_MAX = 1000
        // The word the delete dialog needs, compared case-sensitively after trimming.
        const val DELETE_WORD = "DELETE"
        private const val DELETE_TYPED_MAX = 32
        private const val ROLE_TYPED_MAX = 20
        // SharedPreferences file for the device voice copy; persona entries and the style key
        // share it.
        private const val VOICE_PREFS = "aimatee_voice_prefs"
        private const val KEY_CORRECTION_STYLE = "correction_style"
    }
}
