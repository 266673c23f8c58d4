/*
 * Runs one of thirty bodies for a two-argument call, picked by the id fixed at construction; case
 * labels 0 to 28 each have a body and any other id falls to the default. Bodies that take a Koin
 * Scope and ParametersHolder (8 to 12, 22, 28 and the default) resolve dependencies from that
 * scope and build or return a service or view model. Bodies that take a Composer and an Integer
 * redraw one fixed composable and return the unit value. The rest read a value out of the second
 * argument, build a list or serializer, or fold over a chain of Node values. The only state kept
 * between calls is the id; case 21 mutates the collector it is given, and case 8 connects the
 * billing manager before handing it out.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.fennolor.aimatee.core.navigation.UpgradeLauncher;
import com.fennolor.aimatee.core.voice.CallHistoryStore;
import com.fennolor.aimatee.domain.usecase.agent.OverrideAgentSoulUseCase;
import com.fennolor.aimatee.domain.usecase.agent.PickAgentSoulUseCase;
import com.fennolor.aimatee.domain.usecase.auth.DeleteAccountUseCase;
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase;
import com.fennolor.aimatee.domain.usecase.auth.SignOutUseCase;
import com.fennolor.aimatee.domain.usecase.chat.ObserveInboxUseCase;
import com.fennolor.aimatee.domain.usecase.dashboard.ObserveDashboardStatsUseCase;
import com.fennolor.aimatee.domain.usecase.feedback.SubmitFeedbackUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingsUseCase;
import com.fennolor.aimatee.domain.usecase.mistake.ObserveMistakeLedgerUseCase;
import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase;
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeDecksUseCase;
import com.fennolor.aimatee.domain.usecase.pronunciation.SetPronunciationEnabledUseCase;
import com.fennolor.aimatee.domain.usecase.quota.ObserveQuotaUseCase;
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase;
import com.fennolor.aimatee.domain.usecase.role.RestoreArchivedRoleUseCase;
import com.fennolor.aimatee.domain.usecase.role.SwitchRoleUseCase;
import com.fennolor.aimatee.domain.usecase.settings.GetNotificationPrefsUseCase;
import com.fennolor.aimatee.domain.usecase.settings.UpdateAnalyticsConsentUseCase;
import com.fennolor.aimatee.domain.usecase.settings.UpdateNativeLanguageUseCase;
import com.fennolor.aimatee.domain.usecase.settings.UpdateNotificationPrefsUseCase;
import com.fennolor.aimatee.domain.usecase.settings.UpdatePreferredNameUseCase;
import com.fennolor.aimatee.domain.usecase.settings.UpdateUserGoalUseCase;
import com.fennolor.aimatee.domain.usecase.settings.UpdateVoicePrefsUseCase;
import com.fennolor.aimatee.domain.usecase.storyline.CompleteMissionUseCase;
import com.fennolor.aimatee.domain.usecase.storyline.EnsureRoleArcUseCase;
import com.fennolor.aimatee.domain.usecase.storyline.ObserveCurrentRoleArcUseCase;
import com.fennolor.aimatee.domain.usecase.storyline.ObserveCurrentStorylineUseCase;
import com.fennolor.aimatee.domain.usecase.storyline.ObserveStorylineRefreshSignalsUseCase;
import com.fennolor.aimatee.domain.usecase.storyline.SkipMissionUseCase;
import com.fennolor.aimatee.domain.usecase.voice.EndVoiceCallUseCase;
import com.fennolor.aimatee.domain.usecase.voice.StartVoiceCallUseCase;
import com.fennolor.aimatee.domain.usecase.voice.SwitchToTextUseCase;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Two-argument lambda shared by Koin definitions, saver lambdas, serializer factories and
 * composable restart blocks; the id selects which body runs.
 */
public final class DispatchingDefinition implements TwoArgFunction {
    /**
     * Chooses which switch branch invoke runs; it is final, so one instance always runs the same
     * body.
     */
    public final int id;

    // The first argument is ignored.
    public DispatchingDefinition(int unused, int id) {
        this.id = id;
    }

    /**
     * Same as the two-argument constructor, without the ignored leading int.
     */
    public DispatchingDefinition(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Starts as the first argument so that case 19 can return it untouched when the node is
        // not chained.
        Object result = first;
        int id = this.id;
        boolean z = false;
        UnitValue unit = UnitValue.INSTANCE;
        // Both start null; case 19 treats a null fallback as "no integer given", case 20 returns
        // null when neither argument fits, and case 7 returns null when no serializer is found.
        Integer integer = null;
        Object fallback = null;
        switch (id) {
            case 0:
                // Cases 0 and 1 ignore the first argument and return the field held by the second.
                return ((ValueHolder) second).value;
            case 1:
                return ((ValueWrapper) second).value;
            case 2: {
                Object[] pair = new Object[2];
                ComposeScope composeScope = (ComposeScope) first;
                IndexedItem indexedItem = (IndexedItem) second;
                int index = indexedItem.index;
                // The label is resolved from the item's index with SharedUtils.DEFAULT in the
                // given compose scope, then paired with the item itself as a two-element list.
                pair[0] = LabelResolver.resolve(new IndexValue(index), SharedUtils.DEFAULT, composeScope);
                pair[1] = indexedItem.item;
                return ListFactory.of(pair);
            }
            case 3:
                return ((IndexValue) second).index;
            case 4:
                // Cases 4 and 5 read the current value at call time, from a snapshot or a
                // supplier, so each call can see a different value.
                return ((StateSource) second).source.snapshot();
            case 5:
                return ((ValueSource) second).supplier.get();
            case 6: {
                ListScope listScope = (ListScope) first;
                List list = (List) second;
                // Works on a copy of the incoming list; the original list is still passed on to
                // ListFunction with tag 2, while case 7 uses tag 3.
                ArrayList copy = LazyFactory.copyOf(ComposeUtils.emptyHolder, list, true);
                return LazyFactory.resolveSerializer(listScope, copy, new ListFunction(2, list));
            }
            case 7: {
                ListScope listScope = (ListScope) first;
                List list = (List) second;
                ArrayList copy = LazyFactory.copyOf(ComposeUtils.emptyHolder, list, true);
                KSerializer serializer = LazyFactory.resolveSerializer(listScope, copy, new ListFunction(3, list));
                // Wraps a found serializer as nullable; with no serializer the result is null.
                return serializer != null ? MeetingRoomComposables.nullable(serializer) : fallback;
            }
            case 8: {
                Scope scope = (Scope) first;
                ObserveCurrentUserUseCase observeCurrentUser = (ObserveCurrentUserUseCase) ScopeLookups.resolve(scope,
                        (ParametersHolder) second, ObserveCurrentUserUseCase.class, null, null);
                // The manager gets the Android context, the PrefsStore from the same scope, and a
                // lambda built around the current-user use case resolved with the caller's
                // parameters.
                SubscriptionBillingManager billingManager = new SubscriptionBillingManager(
                        ModuleExtKt.androidContext(scope),
                        (PrefsStore) scope.get(KClassLookup.of(PrefsStore.class), null, null),
                        new UseCaseLambda(observeCurrentUser, null, 3));
                // connect runs before the manager is returned, so every instance this definition
                // produces has already been asked to connect.
                billingManager.connect();
                return billingManager;
            }
            case 9:
                // Resolves SubscriptionBillingManager from the scope and returns it typed as
                // SubscriptionStatusSource, so the status source is whatever the scope supplies
                // for the billing manager.
                return (SubscriptionStatusSource) ScopeLookups.resolve((Scope) first, (ParametersHolder) second,
                        SubscriptionBillingManager.class, null, null);
            case 10: {
                Scope scope = (Scope) first;
                // Every dependency below is looked up by class with no qualifier or parameters, so
                // each must already be registered in this scope or the lookup fails.
                Application androidApplication = ModuleExtKt.androidApplication(scope);
                ObserveCurrentUserUseCase observeCurrentUser = (ObserveCurrentUserUseCase) scope.get(KClassLookup.of(ObserveCurrentUserUseCase.class), null, null);
                SignOutUseCase signOut = (SignOutUseCase) scope.get(KClassLookup.of(SignOutUseCase.class), null, null);
                UpdateVoicePrefsUseCase updateVoicePrefs = (UpdateVoicePrefsUseCase) scope.get(KClassLookup.of(UpdateVoicePrefsUseCase.class), null, null);
                ObserveQuotaUseCase observeQuota = (ObserveQuotaUseCase) scope.get(KClassLookup.of(ObserveQuotaUseCase.class), null, null);
                UpdateUserGoalUseCase updateUserGoal = (UpdateUserGoalUseCase) scope.get(KClassLookup.of(UpdateUserGoalUseCase.class), null, null);
                UpdateNativeLanguageUseCase updateNativeLanguage = (UpdateNativeLanguageUseCase) scope.get(KClassLookup.of(UpdateNativeLanguageUseCase.class), null, null);
                DeleteAccountUseCase deleteAccount = (DeleteAccountUseCase) scope.get(KClassLookup.of(DeleteAccountUseCase.class), null, null);
                Analytics analytics = (Analytics) scope.get(KClassLookup.of(Analytics.class), null, null);
                KeyValueStore keyValueStore = (KeyValueStore) scope.get(KClassLookup.of(KeyValueStore.class), null, null);
                LocalCache localCache = (LocalCache) scope.get(KClassLookup.of(LocalCache.class), null, null);
                SubscriptionBillingManager billingManager = (SubscriptionBillingManager) scope.get(KClassLookup.of(SubscriptionBillingManager.class), null, null);
                PlanPurchaseService planPurchaseService = (PlanPurchaseService) scope.get(KClassLookup.of(PlanPurchaseService.class), null, null);
                SwitchRoleUseCase switchRole = (SwitchRoleUseCase) scope.get(KClassLookup.of(SwitchRoleUseCase.class), null, null);
                RestoreArchivedRoleUseCase restoreArchivedRole = (RestoreArchivedRoleUseCase) scope.get(KClassLookup.of(RestoreArchivedRoleUseCase.class), null, null);
                SetPronunciationEnabledUseCase setPronunciationEnabled = (SetPronunciationEnabledUseCase) scope.get(KClassLookup.of(SetPronunciationEnabledUseCase.class), null, null);
                // ShadowingSession is fetched here but passed as the last constructor argument;
                // the argument order below must follow the SettingsViewModel signature, not this
                // lookup order.
                ShadowingSession shadowingSession = (ShadowingSession) scope.get(KClassLookup.of(ShadowingSession.class), null, null);
                RefreshQuotaUseCase refreshQuota = (RefreshQuotaUseCase) scope.get(KClassLookup.of(RefreshQuotaUseCase.class), null, null);
                SubmitFeedbackUseCase submitFeedback = (SubmitFeedbackUseCase) scope.get(KClassLookup.of(SubmitFeedbackUseCase.class), null, null);
                PrefsStore prefsStore = (PrefsStore) scope.get(KClassLookup.of(PrefsStore.class), null, null);
                UpdateAnalyticsConsentUseCase updateAnalyticsConsent = (UpdateAnalyticsConsentUseCase) scope.get(KClassLookup.of(UpdateAnalyticsConsentUseCase.class), null, null);
                GetNotificationPrefsUseCase getNotificationPrefs = (GetNotificationPrefsUseCase) scope.get(KClassLookup.of(GetNotificationPrefsUseCase.class), null, null);
                UpdateNotificationPrefsUseCase updateNotificationPrefs = (UpdateNotificationPrefsUseCase) scope.get(KClassLookup.of(UpdateNotificationPrefsUseCase.class), null, null);
                AuthSession authSession = (AuthSession) scope.get(KClassLookup.of(AuthSession.class), null, null);
                UpgradeLauncher upgradeLauncher = (UpgradeLauncher) scope.get(KClassLookup.of(UpgradeLauncher.class), null, null);
                UpdatePreferredNameUseCase updatePreferredName = (UpdatePreferredNameUseCase) scope.get(KClassLookup.of(UpdatePreferredNameUseCase.class), null, null);
                // Twenty-six arguments: the application first, then the resolved dependencies in
                // the constructor's order.
                return new SettingsViewModel(androidApplication, observeCurrentUser, signOut, updateVoicePrefs, observeQuota,
                        updateUserGoal, updateNativeLanguage, deleteAccount, analytics, keyValueStore, localCache,
                        billingManager, planPurchaseService, switchRole, restoreArchivedRole, setPronunciationEnabled,
                        refreshQuota, submitFeedback, prefsStore, updateAnalyticsConsent, getNotificationPrefs,
                        updateNotificationPrefs, authSession, upgradeLauncher, updatePreferredName, shadowingSession);
            }
            case 11: {
                Scope scope = (Scope) first;
                // Application plus five scope lookups; no parameters from the caller are read.
                return new CrewProfileViewModel(ModuleExtKt.androidApplication(scope),
                        (ObserveCurrentUserUseCase) scope.get(KClassLookup.of(ObserveCurrentUserUseCase.class), null, null),
                        (ObserveQuotaUseCase) scope.get(KClassLookup.of(ObserveQuotaUseCase.class), null, null),
                        (FetchCrewUseCase) scope.get(KClassLookup.of(FetchCrewUseCase.class), null, null),
                        (PickAgentSoulUseCase) scope.get(KClassLookup.of(PickAgentSoulUseCase.class), null, null),
                        (OverrideAgentSoulUseCase) scope.get(KClassLookup.of(OverrideAgentSoulUseCase.class), null, null));
            }
            case 12: {
                Scope scope = (Scope) first;
                // Needs only the application from the scope.
                return new UpdateNotifier(ModuleExtKt.androidApplication(scope));
            }
            case 13: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Cases 13 to 15 and 23 to 27 share one shape: the Integer is unboxed but not
                // used, the fixed composable is redrawn with ComposeFlags.changedFlags(1), and the
                // unit value is returned.
                SectionViews.SectionRow(composer, ComposeFlags.changedFlags(1));
                return unit;
            }
            case 14: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ButtonViews.ButtonRow(composer, ComposeFlags.changedFlags(1));
                return unit;
            }
            case 15: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ButtonViews.CaptionRow(composer, ComposeFlags.changedFlags(1));
                return unit;
            }
            case 16:
                // Cases 16 and 17 return the holder's state value as it is at the moment of the
                // call, cast to the expected type.
                return (CallStateValue) ((CallSource) second).holder.state.getValue();
            case 17:
                return (CallState) ((CallFlow) second).holder.state.getValue();
            case 18: {
                // Builds a list from the layout source's current snapshot together with a flag
                // computed from the holder's direction.
                LayoutHolder layoutHolder = (LayoutHolder) second;
                return ListFactory.create(layoutHolder.source.snapshot(),
                        (LayoutDirection) layoutHolder.direction.getValue() == LayoutDirection.Vertical ? true : z);
            }
            case 19: {
                Node node = (Node) second;
                // Only a chained node changes the result; for any other node the first argument
                // comes back unchanged.
                if (node instanceof ChainedNode) {
                    if (first instanceof Integer) {
                        integer = (Integer) first;
                        fallback = integer;
                    }
                    int intValue;
                    // A non-Integer first argument counts as 1. Trace: first 2 gives 3, first "x"
                    // gives 2, first 0 returns the node itself.
                    if (fallback != null) {
                        intValue = integer;
                    } else {
                        intValue = 1;
                    }
                    result = intValue == 0 ? node : Integer.valueOf(intValue + 1);
                }
                return result;
            }
            case 20: {
                ChainedNode chainedNode = (ChainedNode) first;
                Node node = (Node) second;
                // The first argument wins when it is non-null; otherwise a chained second argument
                // is returned, and anything else gives null.
                if (chainedNode != null) {
                    fallback = chainedNode;
                } else if (node instanceof ChainedNode) {
                    fallback = (ChainedNode) node;
                }
                return fallback;
            }
            case 21: {
                NodeCollector nodeCollector = (NodeCollector) first;
                Node node = (Node) second;
                if (node instanceof ChainedNode) {
                    ChainedNode chainedNode = (ChainedNode) node;
                    // The owner is read before the append and takes no part in it.
                    NodeOwner owner = nodeCollector.owner;
                    Object key = chainedNode.key();
                    Object[] keys = nodeCollector.keys;
                    int size = nodeCollector.size;
                    // Appends into two parallel arrays at the same position, keys and nodes, then
                    // advances size by one; the arrays must have room past size or the write
                    // throws.
                    keys[size] = key;
                    ChainedNode[] nodes = nodeCollector.nodes;
                    // Size is bumped before the node store, but both writes use the old size, so
                    // key and node always share one index. Trace: with size 3 both land at index 3
                    // and size becomes 4.
                    nodeCollector.size = size + 1;
                    nodes[size] = chainedNode;
                }
                return nodeCollector;
            }
            case 22: {
                Scope scope = (Scope) first;
                // The last argument wraps the scope's Clock and its nowMillis method as a function
                // object, so the view model reads the time through that wrapper and not through a
                // Clock reference.
                return new StorylineViewModel(ModuleExtKt.androidApplication(scope),
                        (ObserveCurrentUserUseCase) scope.get(KClassLookup.of(ObserveCurrentUserUseCase.class), null, null),
                        (ObserveCurrentStorylineUseCase) scope.get(KClassLookup.of(ObserveCurrentStorylineUseCase.class), null, null),
                        (ObserveCurrentRoleArcUseCase) scope.get(KClassLookup.of(ObserveCurrentRoleArcUseCase.class), null, null),
                        (ObserveStorylineRefreshSignalsUseCase) scope.get(KClassLookup.of(ObserveStorylineRefreshSignalsUseCase.class), null, null),
                        (CompleteMissionUseCase) scope.get(KClassLookup.of(CompleteMissionUseCase.class), null, null),
                        (SkipMissionUseCase) scope.get(KClassLookup.of(SkipMissionUseCase.class), null, null),
                        (ObserveMeetingsUseCase) scope.get(KClassLookup.of(ObserveMeetingsUseCase.class), null, null),
                        (ObserveQuotaUseCase) scope.get(KClassLookup.of(ObserveQuotaUseCase.class), null, null),
                        (RefreshQuotaUseCase) scope.get(KClassLookup.of(RefreshQuotaUseCase.class), null, null),
                        (ObserveInboxUseCase) scope.get(KClassLookup.of(ObserveInboxUseCase.class), null, null),
                        (ObserveDashboardStatsUseCase) scope.get(KClassLookup.of(ObserveDashboardStatsUseCase.class), null, null),
                        (ObserveMistakeLedgerUseCase) scope.get(KClassLookup.of(ObserveMistakeLedgerUseCase.class), null, null),
                        (FetchPracticeDecksUseCase) scope.get(KClassLookup.of(FetchPracticeDecksUseCase.class), null, null),
                        (EnsureRoleArcUseCase) scope.get(KClassLookup.of(EnsureRoleArcUseCase.class), null, null),
                        (EventChannelHolder) scope.get(KClassLookup.of(EventChannelHolder.class), null, null),
                        new ViewActionFunction(0, scope.get(KClassLookup.of(Clock.class), null, null), Clock.class,
                                "nowMillis", "nowMillis()J", 0, 16));
            }
            case 23: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Same restart shape as cases 13 to 15, here for the title views.
                TitleViews.TitleRow(composer, ComposeFlags.changedFlags(1));
                return unit;
            }
            case 24: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                TitleViews.ActionRow(composer, ComposeFlags.changedFlags(1));
                return unit;
            }
            case 25: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                TitleViews.PlaceholderColumn(composer, ComposeFlags.changedFlags(1));
                return unit;
            }
            case 26: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Cases 26 and 27 redraw shared placeholder and spacer composables the same way.
                SharedUtils.PlaceholderRow(composer, ComposeFlags.changedFlags(1));
                return unit;
            }
            case 27: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                SharedUtils.SettingsSpacer(composer, ComposeFlags.changedFlags(1));
                return unit;
            }
            case 28: {
                Scope scope = (Scope) first;
                // Built only from the scope's Context, with null and 510 for the remaining
                // constructor arguments.
                return new CallAudioPipeline((Context) scope.get(KClassLookup.of(Context.class), null, null), null, 510);
            }
            default: {
                Scope scope = (Scope) first;
                ParametersHolder parametersHolder = (ParametersHolder) second;
                // Both call strings are read by position, 0 and 1, from the caller's parameters,
                // so whoever requests a VoiceCallController must pass two Strings in that order.
                String str = (String) parametersHolder.elementAt(0, KClassLookup.of(String.class));
                String str2 = (String) parametersHolder.elementAt(1, KClassLookup.of(String.class));
                // The remaining dependencies, including the CallAudioPipeline, come from the scope
                // by class.
                return new VoiceCallController(ModuleExtKt.androidApplication(scope), str, str2,
                        (FetchCrewUseCase) scope.get(KClassLookup.of(FetchCrewUseCase.class), null, null),
                        (StartVoiceCallUseCase) scope.get(KClassLookup.of(StartVoiceCallUseCase.class), null, null),
                        (EndVoiceCallUseCase) scope.get(KClassLookup.of(EndVoiceCallUseCase.class), null, null),
                        (SwitchToTextUseCase) scope.get(KClassLookup.of(SwitchToTextUseCase.class), null, null),
                        (AuthSession) scope.get(KClassLookup.of(AuthSession.class), null, null),
                        (CallRepository) scope.get(KClassLookup.of(CallRepository.class), null, null),
                        (CallAudioPipeline) scope.get(KClassLookup.of(CallAudioPipeline.class), null, null),
                        (CallTurnAudioStore) scope.get(KClassLookup.of(CallTurnAudioStore.class), null, null),
                        (CallConversationRecorder) scope.get(KClassLookup.of(CallConversationRecorder.class), null, null),
                        (CallHistoryStore) scope.get(KClassLookup.of(CallHistoryStore.class), null, null),
                        (RefreshQuotaUseCase) scope.get(KClassLookup.of(RefreshQuotaUseCase.class), null, null),
                        (ObserveQuotaUseCase) scope.get(KClassLookup.of(ObserveQuotaUseCase.class), null, null));
            }
        }
    }
}
