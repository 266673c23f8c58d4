/*
 * Dispatches one composable call chosen by index, using the captured first, second and third
 * values as that call's arguments. Index runs over cases 0 to 17, and any other index falls to the
 * default welcome-back content. The constructors only fill fields; invoke casts them per case, so
 * a value captured in the wrong slot for its index throws ClassCastException when invoke runs.
 * Most cases read invoke's first argument as the Composer and its second as an Integer change
 * mask, while case 10 takes two Floats and moves a scroll position.
 */
package unnamed;

import com.fennolor.aimatee.R;
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;
import com.posthog.surveys.PostHogDisplaySurveyQuestion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ComposableLambda3 implements Function2 {
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The int before index is not stored; second receives the LocalKey.
     */
    public ComposableLambda3(Object firstArg, LocalKey key, Object thirdArg, int ignored, int index) {
        this.index = index;
        this.first = firstArg;
        this.second = key;
        this.third = thirdArg;
    }

    /**
     * Arguments fill first, third and second in positional order, so the second parameter lands in
     * third and the third parameter in second.
     */
    public ComposableLambda3(Object firstArg, Object thirdArg, Object secondArg, int index) {
        this.index = index;
        this.first = firstArg;
        this.third = thirdArg;
        this.second = secondArg;
    }

    /**
     * Same slot order as the four-argument form; the extra int is not stored.
     */
    public ComposableLambda3(Object firstArg, Object thirdArg, Object secondArg, int ignored, int index) {
        this.index = index;
        this.first = firstArg;
        this.third = thirdArg;
        this.second = secondArg;
    }

    /**
     * Fixes index 2: first holds the retry action, second the summary and third the optional error
     * text.
     */
    public ComposableLambda3(String third, Action first, PronunciationSummary second) {
        this.index = 2;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes index 13: the two actions become the feedback and licenses click handlers, and the
     * string is inserted into the version title.
     */
    public ComposableLambda3(Action first, Action second, String third) {
        this.index = 13;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        int index = this.index;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object secondValue = this.second;
        Object thirdValue = this.third;
        Object firstValue = this.first;
        // Each case casts the captured values to what its target expects, and the slot holding
        // each value differs by case; for example, case 11 reads the view model from third and the
        // LocalKey from second.
        switch (index) {
            case 0: {
                Composer composer = (Composer) firstArg;
                ProgressOverviewUiState progressOverviewUiState = (ProgressOverviewUiState) firstValue;
                String string = (String) thirdValue;
                LocalKey localKey = (LocalKey) secondValue;
                ((Integer) secondArg).getClass();
                int changed2 = Flags.updateChangedFlags(1);
                WeekFocalKt.FocalSection(progressOverviewUiState, string, localKey, composer, changed2);
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) firstArg;
                ParamState paramState = (ParamState) firstValue;
                ParamHolder paramHolder = (ParamHolder) thirdValue;
                LocalKey localKey2 = (LocalKey) secondValue;
                ((Integer) secondArg).getClass();
                int changed4 = Flags.updateChangedFlags(1);
                SpacerUtils.spacer(paramState, paramHolder, localKey2, composer2, changed4);
                return unit;
            }
            case 2: {
                int changed5 = ((Integer) secondArg).intValue();
                Action action = (Action) firstValue;
                PronunciationSummary summary = (PronunciationSummary) secondValue;
                String string2 = (String) thirdValue;
                Composer composer3 = (Composer) firstArg;
                ComposerImpl impl = (ComposerImpl) composer3;
                // The body is skipped when shouldExecute declines; a mask of 2 passes it 0 and
                // false, since 2 & 1 is 0 and 2 & 3 equals 2.
                if (!impl.shouldExecute(changed5 & 1, (changed5 & 3) != 2)) {
                    impl.skipToGroupEnd();
                    return unit;
                }
                // The title is drawn before any branch, so it appears in every outcome, including
                // the error state.
                PronunciationUi.drawSectionTitle(impl, 0);
                // Non-null error text wins over the summary: it shows an error with retry and an
                // 8.0 high spacer, then returns without reading the status.
                if (string2 != null) {
                    impl.startGroup(-81797443);
                    int endEdge = 0;
                    AppHelpers.ErrorState(endEdge, impl, action, string2, Flags.stringResource(impl, R.string.meta_pronunciation_retry_cd));
                    ((ConfigHolder) impl.consume(LocalConfig.current)).getClass();
                    SpacerUtils.drawSpacer(impl, SizeModifiers.height(modifierCompanion, 8.0F));
                    impl.endGroup(false);
                    return unit;
                }
                // A null summary yields a null status, which matches neither status check below.
                PronunciationStatus status = summary != null ? summary.status : null;
                PronunciationStatus pronunciationStatus = PronunciationStatus.NOT_ENOUGH_DATA;
                if (status == pronunciationStatus) {
                    impl.startGroup(274467283);
                    PronunciationUi.drawResourceLabel(R.string.b1019_pron_sounds_not_enough, impl, 0);
                    impl.endGroup(false);
                    return unit;
                }
                PronunciationStatus status2 = summary != null ? summary.status : null;
                PronunciationStatus pronunciationStatus2 = PronunciationStatus.ALL_GOOD;
                // A status other than ALL_GOOD with a non-empty missing collection only opens and
                // closes an empty group, so nothing is drawn; an empty or null missing collection
                // falls through to the all-good label.
                if (status2 != pronunciationStatus2) {
                    Collection missing = summary != null ? summary.missing : null;
                    if (missing != null && !missing.isEmpty()) {
                        impl.startGroup(-81234080);
                        impl.endGroup(false);
                        return unit;
                    }
                }
                // Reached for ALL_GOOD, for a null summary, and for any other status with nothing
                // missing; for example, a null summary gives a null status and null missing, so
                // the all-good label shows.
                impl.startGroup(274472433);
                PronunciationUi.drawResourceLabel(R.string.b1019_pron_sounds_all_good, impl, 0);
                impl.endGroup(false);
                return unit;
            }
            case 3: {
                int endEdge2 = ((Integer) secondArg).intValue();
                ChoiceList list = (ChoiceList) firstValue;
                String string3 = (String) thirdValue;
                Action action2 = (Action) secondValue;
                Composer composer4 = (Composer) firstArg;
                ComposerImpl impl = (ComposerImpl) composer4;
                if (!impl.shouldExecute(endEdge2 & 1, (endEdge2 & 3) != 2)) {
                    impl.skipToGroupEnd();
                    return unit;
                }
                // Choices always render first, and the error block and the trailing 4.0 spacing
                // follow.
                ChoiceListUi.renderChoices(list, impl, 0);
                // With error text, an 8.0 spacing precedes a message formatted with that text plus
                // a retry action; otherwise only an empty group is opened.
                if (string3 != null) {
                    impl.startGroup(2017379735);
                    ConfigHolder config = (ConfigHolder) impl.consume(LocalConfig.current);
                    Definitions.spacing(config, modifierCompanion, 8.0F, impl);
                    String string4 = Flags.stringResourceFormatted(R.string.pron_error_sessions, new Object[]{string3}, impl);
                    AppHelpers.ErrorState(0, impl, action2, string4, Flags.stringResource(impl, R.string.meta_pronunciation_retry_cd));
                    impl.endGroup(false);
                } else {
                    impl.startGroup(2017684372);
                    impl.endGroup(false);
                }
                // This 4.0 spacing runs in both branches.
                Definitions.spacing((ConfigHolder) impl.consume(LocalConfig.current), modifierCompanion, 4.0F, impl);
                return unit;
            }
            case 4: {
                Composer composer5 = (Composer) firstArg;
                PhaseState phaseState = (PhaseState) firstValue;
                Function1 function1 = (Function1) thirdValue;
                LocalKey localKey3 = (LocalKey) secondValue;
                ((Integer) secondArg).getClass();
                int changed7 = Flags.updateChangedFlags(1);
                ViewConfigurationHelper.renderPhase(phaseState, function1, localKey3, composer5, changed7);
                return unit;
            }
            case 5: {
                Composer composer6 = (Composer) firstArg;
                PracticeWeekDay practiceWeekDay = (PracticeWeekDay) firstValue;
                Action action3 = (Action) thirdValue;
                LocalKey localKey4 = (LocalKey) secondValue;
                ((Integer) secondArg).getClass();
                int changed9 = Flags.updateChangedFlags(1);
                ViewConfigurationHelper.renderPracticeDay(practiceWeekDay, action3, localKey4, composer6, changed9);
                return unit;
            }
            case 6: {
                Composer composer7 = (Composer) firstArg;
                ScaffoldSlots scaffoldSlots = (ScaffoldSlots) firstValue;
                Action action4 = (Action) thirdValue;
                Action action5 = (Action) secondValue;
                ((Integer) secondArg).getClass();
                int changed11 = Flags.updateChangedFlags(1);
                Scaffold.renderScaffold(scaffoldSlots, action4, action5, composer7, changed11);
                return unit;
            }
            case 7: {
                Composer composer8 = (Composer) firstArg;
                TopBarState topBarState = (TopBarState) firstValue;
                ScaffoldBody scaffoldBody = (ScaffoldBody) thirdValue;
                ComposableLambda composableLambda = (ComposableLambda) secondValue;
                ((Integer) secondArg).getClass();
                // This case passes 385 to updateChangedFlags where most cases pass 1, and cases 9
                // and 14 pass 7; each target has its own fixed mask.
                int changed13 = Flags.updateChangedFlags(385);
                Scaffold.renderScaffoldContent(topBarState, scaffoldBody, composableLambda, composer8, changed13);
                return unit;
            }
            case 8: {
                Composer composer9 = (Composer) firstArg;
                UnsupportedDeviceState unsupportedDeviceState = (UnsupportedDeviceState) firstValue;
                Action action6 = (Action) thirdValue;
                LocalKey localKey5 = (LocalKey) secondValue;
                ((Integer) secondArg).getClass();
                int changed15 = Flags.updateChangedFlags(1);
                UnsupportedDeviceScreen.render(unsupportedDeviceState, action6, localKey5, composer9, changed15);
                return unit;
            }
            case 9: {
                Composer composer10 = (Composer) firstArg;
                Action action7 = (Action) firstValue;
                Function2 function2 = (Function2) thirdValue;
                LocalKey localKey6 = (LocalKey) secondValue;
                ((Integer) secondArg).getClass();
                int changed17 = Flags.updateChangedFlags(7);
                ComposeUiHelpers.ProfileEffectHost(action7, function2, localKey6, composer10, changed17);
                return unit;
            }
            case 10: {
                // Drag callback: firstArg is the new drag position, and secondArg must be a Float
                // but is otherwise unused.
                float dragPosition = ((Float) firstArg).floatValue();
                ((Float) secondArg).getClass();
                ScrollState scrollState = (ScrollState) firstValue;
                SampleSource source = (SampleSource) thirdValue;
                ScrollOwner scrollOwner = (ScrollOwner) secondValue;
                // The requested offset is the gap between the drag position and the stored
                // position, reversed if the source requires it, then packed to a long for
                // dispatchScroll.
                long offsetToCommit = source.toLong(source.reverseIfNeeded(dragPosition - scrollState.position));
                SampleSource logic = scrollOwner.logic;
                // Only the amount dispatchScroll returns, unpacked and reversed back, moves
                // position. For example, position 10 and drag 25 request 15, and if 15 comes back
                // unreversed, position ends at 25.
                float delta = source.reverseIfNeeded(source.toFloat(logic.dispatchScroll(logic.scrollScope, offsetToCommit, 1)));
                scrollState.position += delta;
                return unit;
            }
            case 11: {
                Composer composer11 = (Composer) firstArg;
                FeatureNavigationCallbacks featureNavigationCallbacks = (FeatureNavigationCallbacks) firstValue;
                LocalKey localKey7 = (LocalKey) secondValue;
                SettingsViewModel settingsViewModel = (SettingsViewModel) thirdValue;
                ((Integer) secondArg).getClass();
                int changedFlags = Flags.updateChangedFlags(1);
                ComposeUiHelpers.SettingsScreen(featureNavigationCallbacks, localKey7, settingsViewModel, composer11, changedFlags);
                return unit;
            }
            case 12: {
                int endEdge4 = ((Integer) secondArg).intValue();
                SettingsUiState settingsUiState = (SettingsUiState) firstValue;
                Function1 function13 = (Function1) thirdValue;
                Function1 function14 = (Function1) secondValue;
                Composer composer12 = (Composer) firstArg;
                ComposerImpl impl = (ComposerImpl) composer12;
                if (!impl.shouldExecute(endEdge4 & 1, (endEdge4 & 3) != 2)) {
                    impl.skipToGroupEnd();
                    return unit;
                }
                // Two toggle rows are built: practice sounds from the prefs flag, then proactive
                // notifications.
                String string5 = Flags.stringResource(impl, R.string.settings_practice_sounds_title);
                String string6 = Flags.stringResource(impl, R.string.settings_practice_sounds_sub);
                String string7 = "\ud83d\udd08";
                NotificationPrefsMapper uiState = settingsUiState.prefs;
                boolean z = uiState.practiceSoundsEnabled;
                SettingsScreens.ToggleRow(string7, string5, string6, z, function13, false, impl, 6, 32);
                String string8 = Flags.stringResource(impl, R.string.settings_notifications_proactive_title);
                // Subtitle choice: the unavailable text when proactiveAvailable is false, whatever
                // proactiveEnabled holds; otherwise the on or off text following proactiveEnabled.
                // For example, available and disabled gives the off subtitle.
                String string9 = uiState.proactiveAvailable ? uiState.proactiveEnabled ? Definitions.resolveText(impl, 174889207, R.string.settings_notifications_proactive_subtitle_on, impl, false) : Definitions.resolveText(impl, 174893368, R.string.settings_notifications_proactive_subtitle_off, impl, false) : Definitions.resolveText(impl, 174883648, R.string.settings_notifications_proactive_subtitle_unavailable, impl, false);
                String string10 = "\ud83d\udd14";
                // proactiveAvailable also goes into the row's sixth argument, where the first row
                // passes false.
                SettingsScreens.ToggleRow(string10, string8, string9, uiState.proactiveEnabled, function14, uiState.proactiveAvailable, impl, 6, 0);
                return unit;
            }
            case 13: {
                int changed19 = ((Integer) secondArg).intValue();
                Action action8 = (Action) firstValue;
                Action action9 = (Action) secondValue;
                String versionSummary = (String) thirdValue;
                Composer composer13 = (Composer) firstArg;
                ComposerImpl impl = (ComposerImpl) composer13;
                if (!impl.shouldExecute(changed19 & 1, (changed19 & 3) != 2)) {
                    impl.skipToGroupEnd();
                    return unit;
                }
                String string11 = "\ud83d\udcac";
                String string12 = Flags.stringResource(impl, R.string.settings_about_feedback_title);
                String string13 = "";
                // The feedback and licenses rows share an empty subtitle and differ only in icon,
                // title and click action, with a spacer after each.
                SettingsScreens.SettingRow(string11, string12, string13, null, false, action8, null, impl, 390, 88);
                SettingsScreens.SettingsSpacer(impl, 0);
                SettingsScreens.SettingRow("\ud83d\udcdc", Flags.stringResource(impl, R.string.settings_about_licenses_title), string13, null, false, action9, null, impl, 390, 88);
                SettingsScreens.SettingsSpacer(impl, 0);
                // The version row has no click action and a different mask, and its title is
                // formatted with versionSummary.
                SettingsScreens.SettingRow("\u2139", Flags.stringResourceFormatted(R.string.settings_about_version_title, new Object[]{versionSummary}, impl), string13, null, false, null, null, impl, 196998, 88);
                return unit;
            }
            case 14: {
                Composer composer14 = (Composer) firstArg;
                SerialRequestRunner serialRequestRunner = (SerialRequestRunner) firstValue;
                LocalKey localKey8 = (LocalKey) secondValue;
                Function3 function3 = (Function3) thirdValue;
                ((Integer) secondArg).getClass();
                int changed22 = Flags.updateChangedFlags(7);
                StatusFactory.renderStatus(serialRequestRunner, localKey8, function3, composer14, changed22);
                return unit;
            }
            case 15: {
                Composer composer15 = (Composer) firstArg;
                PostHogDisplaySurveyQuestion postHogDisplaySurveyQuestion = (PostHogDisplaySurveyQuestion) firstValue;
                Function1 function15 = (Function1) thirdValue;
                Action action10 = (Action) secondValue;
                ((Integer) secondArg).getClass();
                int changed24 = Flags.updateChangedFlags(1);
                SurveyPresenter.renderSurveyQuestion(postHogDisplaySurveyQuestion, function15, action10, composer15, changed24);
                return unit;
            }
            case 16: {
                Function1 function16 = (Function1) secondValue;
                ArrayList winterHallFloatingButtonState = (ArrayList) thirdValue;
                Composer composer16 = (Composer) firstArg;
                List list2 = (List) firstValue;
                ((Integer) secondArg).getClass();
                int changed25 = Flags.updateChangedFlags(1);
                UiHelpers.UsageRowList(list2, winterHallFloatingButtonState, function16, composer16, changed25);
                return unit;
            }
            case 17: {
                Composer composer17 = (Composer) firstArg;
                LevelKind levelKind = (LevelKind) firstValue;
                UsageItem usageItem = (UsageItem) thirdValue;
                LocalKey localKey9 = (LocalKey) secondValue;
                ((Integer) secondArg).getClass();
                int changed28 = Flags.updateChangedFlags(1);
                UiHelpers.UsageSummaryRow(levelKind, usageItem, localKey9, composer17, changed28);
                return unit;
            }
            // Every index outside 0 to 17 lands here, with third and second as the two actions.
            default: {
                Composer composer18 = (Composer) firstArg;
                WelcomeState welcomeState = (WelcomeState) firstValue;
                Action action11 = (Action) thirdValue;
                Action action12 = (Action) secondValue;
                ((Integer) secondArg).getClass();
                int changed29 = Flags.updateChangedFlags(1);
                AppUtils.renderWelcomeBackContent(welcomeState, action11, action12, composer18, changed29);
                return unit;
            }
        }
    }
}
