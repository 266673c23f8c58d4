/*
 * Packs many unrelated two-argument functions into one class; the variant fixed at construction
 * picks which branch of invoke runs, and no other state is kept between calls. The branches fall
 * into groups: Koin factories that pull dependencies from a Scope to build view models, recorders
 * and audio helpers; composable lambdas that redraw one fixed piece of UI; key builders for list
 * items; savers that turn scroll or navigation state into restorable values; and a fallback that
 * measures intrinsic height. Each branch casts both arguments to the types it expects. A
 * dispatcher built with the wrong variant for its call site therefore fails with
 * ClassCastException rather than returning a wrong value.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.fennolor.aimatee.core.navigation.MeetingExitGuard;
import com.fennolor.aimatee.core.navigation.MeetingScheduleLauncher;
import com.fennolor.aimatee.domain.usecase.auth.ConsumeMagicLinkUseCase;
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase;
import com.fennolor.aimatee.domain.usecase.auth.SignInWithGoogleUseCase;
import com.fennolor.aimatee.domain.usecase.auth.SignInWithMagicLinkUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.CedeTurnUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.DeleteMeetingUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingGoalPresetsUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingReviewUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingTranscriptUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.FinalizeMeetingUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingReviewUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingRoomUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingsUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.PokeMeetingUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.RaiseHandUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.ScheduleMeetingUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.SendMeetingAudioUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.SetMeetingPausedUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.StartMeetingUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.SuggestMeetingGoalsUseCase;
import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase;
import com.fennolor.aimatee.domain.usecase.onboarding.GenerateCrewUseCase;
import com.fennolor.aimatee.domain.usecase.onboarding.PlantInitialMemoriesUseCase;
import com.fennolor.aimatee.domain.usecase.onboarding.SaveUserProfileUseCase;
import com.fennolor.aimatee.domain.usecase.practice.ResolveShadowingAudioUseCase;
import com.fennolor.aimatee.domain.usecase.quota.ObserveQuotaUseCase;
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryModifyRequestContext;
import io.ktor.client.request.HttpRequestBuilder;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.androidx.fragment.koin.KoinApplicationExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class KoinFactoryDispatcher implements BinaryCallback {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own case, and every other value,
     * including negatives, falls to the default height branch.
     */
    public final int variant;

    public KoinFactoryDispatcher(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0:
                // Casts the retry context and request builder and hands them on unchanged; the
                // result is whatever that call returns.
                return HttpRequestRetryConfig.g((HttpRetryModifyRequestContext) first, (HttpRequestBuilder) second);
            case 1:
                // Passes the Koin scope and parameter holder straight through and returns that
                // call's result.
                return KoinApplicationExtKt.b((Scope) first, (ParametersHolder) second);
            case 2: {
                ComposeScope composeScope = (ComposeScope) first;
                // Saves a scroll position as a two-item list, index first and offset second. For
                // example, index 3 with offset 120 is saved as [3, 120]; a restoring reader must
                // use the same order.
                Integer[] values = new Integer[2];
                ScrollPositionState scrollState = (ScrollPositionState) second;
                values[0] = scrollState.index();
                values[1] = scrollState.offset();
                return ListFactory.asList(values);
            }
            case 3: {
                ComposeScope composeScope = (ComposeScope) first;
                MapHolder mapHolder = (MapHolder) second;
                Map snapshot = mapHolder.snapshot();
                // An empty snapshot yields null, so nothing is saved for it, rather than an empty
                // map.
                return snapshot.isEmpty() ? null : snapshot;
            }
            case 4: {
                UiComposer composer = (UiComposer) first;
                ((Integer) second).getClass();
                // The Integer argument is only checked for null, and its value is never read. The
                // composable is always called with updateChangedFlags(1), whatever the caller
                // passed.
                ComposeUtils.MagicVerifyingContent(composer, AgentLookup.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 5: {
                UiComposer composer = (UiComposer) first;
                ((Integer) second).getClass();
                ComposeUtils.MagicSuccessContent(composer, AgentLookup.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 6: {
                int index = (Integer) first;
                MessageBubbleData bubble = (MessageBubbleData) second;
                bubble.getClass();
                // The key joins the row index with the hash of the bubble body. Equal bodies at
                // different indexes therefore still get different keys.
                return KeyFormat.join(index, bubble.body.hashCode(), "turn-", "-");
            }
            case 7: {
                UiComposer composer = (UiComposer) first;
                ((Integer) second).getClass();
                EventComposables.handleEvent(composer, AgentLookup.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 8: {
                Scope scope = (Scope) first;
                ParametersHolder parametersHolder = (ParametersHolder) second;
                // These two getClass calls throw NullPointerException on a null scope or parameter
                // holder before any dependency is resolved; every Koin factory branch below starts
                // the same way.
                scope.getClass();
                parametersHolder.getClass();
                // The Android Context is resolved from the Koin scope, so a Context definition
                // must be available in that scope when this factory runs.
                Object context = scope.get(KotlinReflectionHelper.kotlinClassOf(Context.class), null, null);
                // Each call builds a new pipeline with its own fresh AudioLevelMeter. The value
                // 122 is passed through as given.
                return new CallAudioPipeline((Context) context, new AudioLevelMeter(), 122);
            }
            case 9: {
                Scope scope = (Scope) first;
                ParametersHolder parametersHolder = (ParametersHolder) second;
                scope.getClass();
                parametersHolder.getClass();
                Object context = scope.get(KotlinReflectionHelper.kotlinClassOf(Context.class), null, null);
                // Like the audio pipeline, the recorder only needs the Context taken from the
                // scope.
                return new MeetingRecorder((Context) context);
            }
            case 10: {
                Scope scope = (Scope) first;
                ParametersHolder parametersHolder = (ParametersHolder) second;
                scope.getClass();
                parametersHolder.getClass();
                // Needs nothing from the scope; each call returns a new PlayerState.
                return new PlayerState();
            }
            case 11: {
                Scope scope = (Scope) first;
                ParametersHolder parametersHolder = (ParametersHolder) second;
                scope.getClass();
                parametersHolder.getClass();
                // androidApplication reads the Application registered with Koin, so this factory
                // depends on the container having been started with one.
                Application application = ModuleExtKt.androidApplication(scope);
                Object observeMeetings = scope.get(KotlinReflectionHelper.kotlinClassOf(ObserveMeetingsUseCase.class), null, null);
                Object scheduleMeeting = scope.get(KotlinReflectionHelper.kotlinClassOf(ScheduleMeetingUseCase.class), null, null);
                Object deleteMeeting = scope.get(KotlinReflectionHelper.kotlinClassOf(DeleteMeetingUseCase.class), null, null);
                Object observeQuota = scope.get(KotlinReflectionHelper.kotlinClassOf(ObserveQuotaUseCase.class), null, null);
                Object refreshQuota = scope.get(KotlinReflectionHelper.kotlinClassOf(RefreshQuotaUseCase.class), null, null);
                Object fetchCrew = scope.get(KotlinReflectionHelper.kotlinClassOf(FetchCrewUseCase.class), null, null);
                Object scheduleLauncher = scope.get(KotlinReflectionHelper.kotlinClassOf(MeetingScheduleLauncher.class), null, null);
                Object fetchReview = scope.get(KotlinReflectionHelper.kotlinClassOf(FetchMeetingReviewUseCase.class), null, null);
                Object exitGuard = scope.get(KotlinReflectionHelper.kotlinClassOf(MeetingExitGuard.class), null, null);
                // The clock is passed as a reference bound to the resolved AppClock instance, not
                // as a long. The view model can therefore read the current time each time it calls
                // it, instead of keeping the time this factory ran.
                BoundMethodReference nowMillis = new BoundMethodReference(0, scope.get(KotlinReflectionHelper.kotlinClassOf(AppClock.class), null, null), AppClock.class, "nowMillis", "nowMillis()J", 0, 22);
                Object goalPresets = scope.get(KotlinReflectionHelper.kotlinClassOf(FetchMeetingGoalPresetsUseCase.class), null, null);
                Object suggestGoals = scope.get(KotlinReflectionHelper.kotlinClassOf(SuggestMeetingGoalsUseCase.class), null, null);
                // Dependencies are resolved in constructor order. If any one of them has no Koin
                // definition, the whole view model resolution fails.
                return new MeetingCalendarViewModel(application, (ObserveMeetingsUseCase) observeMeetings, (ScheduleMeetingUseCase) scheduleMeeting, (DeleteMeetingUseCase) deleteMeeting, (ObserveQuotaUseCase) observeQuota, (RefreshQuotaUseCase) refreshQuota, (FetchCrewUseCase) fetchCrew, (MeetingScheduleLauncher) scheduleLauncher, (FetchMeetingReviewUseCase) fetchReview, (MeetingExitGuard) exitGuard, nowMillis, (FetchMeetingGoalPresetsUseCase) goalPresets, (SuggestMeetingGoalsUseCase) suggestGoals, (ObserveCurrentUserUseCase) scope.get(KotlinReflectionHelper.kotlinClassOf(ObserveCurrentUserUseCase.class), null, null));
            }
            case 12: {
                Scope scope = (Scope) first;
                ParametersHolder parametersHolder = (ParametersHolder) second;
                scope.getClass();
                parametersHolder.getClass();
                // The meeting id must be passed as the first Koin parameter when this view model
                // is resolved, and it is read as a String.
                Object meetingId = parametersHolder.elementAt(0, KotlinReflectionHelper.kotlinClassOf(String.class));
                Object fetchMeeting = scope.get(KotlinReflectionHelper.kotlinClassOf(FetchMeetingUseCase.class), null, null);
                return new MeetingSummaryViewModel((String) meetingId, (FetchMeetingUseCase) fetchMeeting, (FetchCrewUseCase) scope.get(KotlinReflectionHelper.kotlinClassOf(FetchCrewUseCase.class), null, null));
            }
            case 13: {
                Scope scope = (Scope) first;
                ParametersHolder parametersHolder = (ParametersHolder) second;
                scope.getClass();
                parametersHolder.getClass();
                Object meetingId = parametersHolder.elementAt(0, KotlinReflectionHelper.kotlinClassOf(String.class));
                Object startMeeting = scope.get(KotlinReflectionHelper.kotlinClassOf(StartMeetingUseCase.class), null, null);
                Object observeRoom = scope.get(KotlinReflectionHelper.kotlinClassOf(ObserveMeetingRoomUseCase.class), null, null);
                Object raiseHand = scope.get(KotlinReflectionHelper.kotlinClassOf(RaiseHandUseCase.class), null, null);
                Object sendAudio = scope.get(KotlinReflectionHelper.kotlinClassOf(SendMeetingAudioUseCase.class), null, null);
                // Besides use cases, this view model takes AuthSession, the audio pipeline, the
                // meeting recorder and the turn audio store from the scope. It receives whichever
                // instances those definitions produce.
                return new MeetingActiveViewModel((String) meetingId, (StartMeetingUseCase) startMeeting, (ObserveMeetingRoomUseCase) observeRoom, (RaiseHandUseCase) raiseHand, (SendMeetingAudioUseCase) sendAudio, (PokeMeetingUseCase) scope.get(KotlinReflectionHelper.kotlinClassOf(PokeMeetingUseCase.class), null, null), (FinalizeMeetingUseCase) scope.get(KotlinReflectionHelper.kotlinClassOf(FinalizeMeetingUseCase.class), null, null), (FetchCrewUseCase) scope.get(KotlinReflectionHelper.kotlinClassOf(FetchCrewUseCase.class), null, null), (AuthSession) scope.get(KotlinReflectionHelper.kotlinClassOf(AuthSession.class), null, null), (CallAudioPipeline) scope.get(KotlinReflectionHelper.kotlinClassOf(CallAudioPipeline.class), null, null), (MeetingRecorder) scope.get(KotlinReflectionHelper.kotlinClassOf(MeetingRecorder.class), null, null), (CallTurnAudioStore) scope.get(KotlinReflectionHelper.kotlinClassOf(CallTurnAudioStore.class), null, null), (MeetingExitGuard) scope.get(KotlinReflectionHelper.kotlinClassOf(MeetingExitGuard.class), null, null), (CedeTurnUseCase) scope.get(KotlinReflectionHelper.kotlinClassOf(CedeTurnUseCase.class), null, null), (SetMeetingPausedUseCase) scope.get(KotlinReflectionHelper.kotlinClassOf(SetMeetingPausedUseCase.class), null, null));
            }
            case 14: {
                Scope scope = (Scope) first;
                ParametersHolder parametersHolder = (ParametersHolder) second;
                scope.getClass();
                parametersHolder.getClass();
                // As in the summary and active-meeting factories, the meeting id is read from the
                // first parameter as a String.
                Object meetingId = parametersHolder.elementAt(0, KotlinReflectionHelper.kotlinClassOf(String.class));
                Object observeReview = scope.get(KotlinReflectionHelper.kotlinClassOf(ObserveMeetingReviewUseCase.class), null, null);
                // Shares several dependencies with the active-meeting factory (recorder, turn
                // audio store, AuthSession) and also pulls in practice-only helpers such as the
                // shadowing recorder, player state and language preferences.
                return new MeetingPracticeViewModel((String) meetingId, (ObserveMeetingReviewUseCase) observeReview, (FetchMeetingUseCase) scope.get(KotlinReflectionHelper.kotlinClassOf(FetchMeetingUseCase.class), null, null), (FetchCrewUseCase) scope.get(KotlinReflectionHelper.kotlinClassOf(FetchCrewUseCase.class), null, null), (AuthSession) scope.get(KotlinReflectionHelper.kotlinClassOf(AuthSession.class), null, null), (ResolveShadowingAudioUseCase) scope.get(KotlinReflectionHelper.kotlinClassOf(ResolveShadowingAudioUseCase.class), null, null), (ShadowingRecorder) scope.get(KotlinReflectionHelper.kotlinClassOf(ShadowingRecorder.class), null, null), (CallTurnAudioStore) scope.get(KotlinReflectionHelper.kotlinClassOf(CallTurnAudioStore.class), null, null), (FetchMeetingTranscriptUseCase) scope.get(KotlinReflectionHelper.kotlinClassOf(FetchMeetingTranscriptUseCase.class), null, null), (MeetingRecorder) scope.get(KotlinReflectionHelper.kotlinClassOf(MeetingRecorder.class), null, null), (PlayerState) scope.get(KotlinReflectionHelper.kotlinClassOf(PlayerState.class), null, null), (LanguagePreferences) scope.get(KotlinReflectionHelper.kotlinClassOf(LanguagePreferences.class), null, null), (ShadowingSession) scope.get(KotlinReflectionHelper.kotlinClassOf(ShadowingSession.class), null, null));
            }
            case 15: {
                UiComposer composer = (UiComposer) first;
                ((Integer) second).getClass();
                MeetingReviewUiKt.ReviewPlaceholder(composer, AgentLookup.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 16: {
                UiComposer composer = (UiComposer) first;
                ((Integer) second).getClass();
                MeetingRoomComposables.YouLabel(composer, AgentLookup.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 17: {
                int index = (Integer) first;
                TurnInfo turnInfo = (TurnInfo) second;
                turnInfo.getClass();
                // Example: index 2 with turnId 7 gives "turn-2-7". Keys stay unique as long as no
                // two items share both index and turnId.
                return "turn-" + index + "-" + turnInfo.turnId;
            }
            case 18: {
                UiComposer composer = (UiComposer) first;
                ((Integer) second).getClass();
                MemoryDashboardKt.renderLoadingPlaceholder(composer, AgentLookup.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 19: {
                ComposeScope composeScope = (ComposeScope) first;
                ComponentState componentState = (ComponentState) second;
                // Converts navigation controller state into a Bundle. Each section writes only
                // when it has data, and the Bundle is created on the first section that needs it.
                // If every section is empty, the method returns null instead of an empty Bundle.
                ItemStore itemStore = componentState.store;
                LinkedHashMap backStackStates = itemStore.backStackStates;
                ByteChunkDeque backStack = itemStore.backStack;
                LinkedHashMap backStackIds = itemStore.backStackIds;
                Bundle bundle = null;
                ArrayList navigatorNames = new ArrayList<>();
                Bundle navigatorState = ListUtils.bundleOf(new KeyValue[0]);
                for (Map.Entry entry : (Set<Map.Entry>) MapFactory.snapshotMap(itemStore.entryMap.entries).entrySet()) {
                    String navigatorName = (String) entry.getKey();
                    ((EntryValue) entry.getValue()).getClass();
                }
                if (!navigatorNames.isEmpty()) {
                    bundle = ListUtils.bundleOf(new KeyValue[0]);
                    BundleHelper.putStringList(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames);
                    bundle.putBundle("android-support-nav:controller:navigatorState", navigatorState);
                }
                if (!backStack.isEmpty()) {
                    if (bundle == null) {
                        bundle = ListUtils.bundleOf(new KeyValue[0]);
                    }
                    ArrayList entryBundles = new ArrayList();
                    for (ComponentEntry componentEntry : (Iterable<ComponentEntry>) backStack) {
                        componentEntry.getClass();
                        Bundle arguments = componentEntry.entryState.getArguments();
                        Bundle savedState = ListUtils.bundleOf(new KeyValue[0]);
                        // Each entry's saved state is written into a fresh Bundle by its own
                        // savedStateWriter, so entries never share a state Bundle.
                        componentEntry.entryState.savedStateWriter.write(savedState);
                        Bundle entryBundle = ListUtils.bundleOf(new KeyValue[0]);
                        entryBundle.putString("nav-entry-state:id", componentEntry.entryId);
                        entryBundle.putInt("nav-entry-state:destination-id", componentEntry.destination.node.id);
                        // Null arguments become an empty Bundle, so every saved entry has an args
                        // Bundle under the same key.
                        if (arguments == null) {
                            arguments = ListUtils.bundleOf(new KeyValue[0]);
                        }
                        entryBundle.putBundle("nav-entry-state:args", arguments);
                        entryBundle.putBundle("nav-entry-state:saved-state", savedState);
                        entryBundles.add(entryBundle);
                    }
                    // Entry Bundles are stored as one list in back stack order.
                    bundle.putParcelableArrayList("android-support-nav:controller:backStack", entryBundles);
                }
                if (!backStackIds.isEmpty()) {
                    if (bundle == null) {
                        bundle = ListUtils.bundleOf(new KeyValue[0]);
                    }
                    // Destination ids and entry ids go into two parallel lists in the map's
                    // iteration order, which for a LinkedHashMap is insertion order. Position i in
                    // one list matches position i in the other.
                    int[] destIds = new int[backStackIds.size()];
                    ArrayList ids = new ArrayList();
                    Iterator it = backStackIds.entrySet().iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        int destId = ((Number) entry.getKey()).intValue();
                        String id = (String) entry.getValue();
                        int nextIndex = index + 1;
                        destIds[index] = destId;
                        // A null id becomes an empty string, so both lists keep the same length.
                        // For example, {5 → "a", 9 → null} is saved as destIds [5, 9] and ids
                        // ["a", ""].
                        if (id == null) {
                            id = "";
                        }
                        ids.add(id);
                        index = nextIndex;
                    }
                    bundle.putIntArray("android-support-nav:controller:backStackDestIds", destIds);
                    BundleHelper.putStringList(bundle, "android-support-nav:controller:backStackIds", ids);
                }
                if (!backStackStates.isEmpty()) {
                    if (bundle == null) {
                        bundle = ListUtils.bundleOf(new KeyValue[0]);
                    }
                    ArrayList stateKeys = new ArrayList();
                    // Each saved stack gets its own list under the shared prefix plus its key. The
                    // keys are then written once as a list, so a reader can find every stack. For
                    // example, keys "home" and "settings" produce two lists, one suffixed ":home"
                    // and one ":settings", plus a key list ["home", "settings"].
                    for (Map.Entry entry : (Set<Map.Entry>) backStackStates.entrySet()) {
                        String key = (String) entry.getKey();
                        AbstractList savedEntries = (ByteChunkDeque) entry.getValue();
                        stateKeys.add(key);
                        ArrayList stateBundles = new ArrayList();
                        Iterator holders = savedEntries.iterator();
                        while (holders.hasNext()) {
                            NavEntryState navEntryState = ((NavEntryHolder) holders.next()).navEntryState;
                            navEntryState.getClass();
                            Bundle stateBundle = ListUtils.bundleOf(new KeyValue[0]);
                            String entryId = (String) navEntryState.entryId;
                            Bundle args = (Bundle) navEntryState.args;
                            navEntryState.savedState.getClass();
                            stateBundle.putString("nav-entry-state:id", entryId);
                            stateBundle.putInt("nav-entry-state:destination-id", navEntryState.destinationId);
                            // Only the args get an empty-Bundle substitute. The saved state is
                            // stored as it is, after the getClass call above has already rejected
                            // null.
                            if (args == null) {
                                args = ListUtils.bundleOf(new KeyValue[0]);
                            }
                            stateBundle.putBundle("nav-entry-state:args", args);
                            stateBundle.putBundle("nav-entry-state:saved-state", (Bundle) navEntryState.savedState);
                            stateBundles.add(stateBundle);
                        }
                        bundle.putParcelableArrayList("android-support-nav:controller:backStackStates:" + key, stateBundles);
                    }
                    BundleHelper.putStringList(bundle, "android-support-nav:controller:backStackStates", stateKeys);
                }
                // The flag is written only when true, so a missing key stands for false.
                if (componentState.deepLinkHandled) {
                    if (bundle == null) {
                        bundle = ListUtils.bundleOf(new KeyValue[0]);
                    }
                    bundle.putBoolean("android-support-nav:controller:deepLinkHandled", componentState.deepLinkHandled);
                }
                // Null means there was no state to save.
                return bundle;
            }
            case 20: {
                UiComposer composer = (UiComposer) first;
                ((Integer) second).getClass();
                // Variants 20 and 21 run the same composable with the same flags.
                ScreenComposables.showScreen(composer, AgentLookup.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 21: {
                UiComposer composer = (UiComposer) first;
                ((Integer) second).getClass();
                ScreenComposables.showScreen(composer, AgentLookup.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 22: {
                UiComposer composer = (UiComposer) first;
                ((Integer) second).getClass();
                AgentLookup.refreshAgent(composer, AgentLookup.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 23: {
                UiComposer composer = (UiComposer) first;
                ((Integer) second).getClass();
                ComposeUtilsKt.CrewLoadingIndicator(composer, AgentLookup.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 24: {
                Scope scope = (Scope) first;
                ParametersHolder parametersHolder = (ParametersHolder) second;
                scope.getClass();
                parametersHolder.getClass();
                ProfileDraft profileDraft = new ProfileDraft();
                // Each draft starts with an empty display name, not null.
                profileDraft.displayName = "";
                return profileDraft;
            }
            case 25: {
                Scope scope = (Scope) first;
                ParametersHolder parametersHolder = (ParametersHolder) second;
                scope.getClass();
                parametersHolder.getClass();
                Application application = ModuleExtKt.androidApplication(scope);
                Object signInWithGoogle = scope.get(KotlinReflectionHelper.kotlinClassOf(SignInWithGoogleUseCase.class), null, null);
                Object signInWithMagicLink = scope.get(KotlinReflectionHelper.kotlinClassOf(SignInWithMagicLinkUseCase.class), null, null);
                Object authSession = scope.get(KotlinReflectionHelper.kotlinClassOf(AuthSession.class), null, null);
                // The presenter gets the Application plus both sign-in use cases and the shared
                // AuthSession from the scope.
                return new SignInPresenter(application, (SignInWithGoogleUseCase) signInWithGoogle, (SignInWithMagicLinkUseCase) signInWithMagicLink, (AuthSession) authSession);
            }
            case 26: {
                Scope scope = (Scope) first;
                ParametersHolder parametersHolder = (ParametersHolder) second;
                scope.getClass();
                parametersHolder.getClass();
                Application application = ModuleExtKt.androidApplication(scope);
                Object saveProfile = scope.get(KotlinReflectionHelper.kotlinClassOf(SaveUserProfileUseCase.class), null, null);
                Object plantMemories = scope.get(KotlinReflectionHelper.kotlinClassOf(PlantInitialMemoriesUseCase.class), null, null);
                Object observeUser = scope.get(KotlinReflectionHelper.kotlinClassOf(ObserveCurrentUserUseCase.class), null, null);
                Object profileDraft = scope.get(KotlinReflectionHelper.kotlinClassOf(ProfileDraft.class), null, null);
                // Both this factory and the onboarding factory below resolve ProfileDraft from the
                // scope. They see the same draft only if that definition gives out a single
                // instance.
                return new DelayedActionOwner(application, (SaveUserProfileUseCase) saveProfile, (PlantInitialMemoriesUseCase) plantMemories, (ObserveCurrentUserUseCase) observeUser, (ProfileDraft) profileDraft, (AuthSession) scope.get(KotlinReflectionHelper.kotlinClassOf(AuthSession.class), null, null));
            }
            case 27: {
                Scope scope = (Scope) first;
                ParametersHolder parametersHolder = (ParametersHolder) second;
                scope.getClass();
                parametersHolder.getClass();
                Application application = ModuleExtKt.androidApplication(scope);
                Object generateCrew = scope.get(KotlinReflectionHelper.kotlinClassOf(GenerateCrewUseCase.class), null, null);
                Object observeUser = scope.get(KotlinReflectionHelper.kotlinClassOf(ObserveCurrentUserUseCase.class), null, null);
                Object profileDraft = scope.get(KotlinReflectionHelper.kotlinClassOf(ProfileDraft.class), null, null);
                // The onboarding view model also takes AuthSession from the scope, alongside crew
                // generation and the current-user stream.
                return new OnboardingViewModel(application, (GenerateCrewUseCase) generateCrew, (ObserveCurrentUserUseCase) observeUser, (ProfileDraft) profileDraft, (AuthSession) scope.get(KotlinReflectionHelper.kotlinClassOf(AuthSession.class), null, null));
            }
            case 28: {
                Scope scope = (Scope) first;
                ParametersHolder parametersHolder = (ParametersHolder) second;
                scope.getClass();
                parametersHolder.getClass();
                // Needs only the Application and the magic-link consume use case.
                return new MagicLinkViewModel(ModuleExtKt.androidApplication(scope), (ConsumeMagicLinkUseCase) scope.get(KotlinReflectionHelper.kotlinClassOf(ConsumeMagicLinkUseCase.class), null, null));
            }
            default:
                // Any variant outside 0 to 28 arrives here and measures intrinsic height for the
                // given Integer.
                return ((HeightMeasurer) first).intrinsicHeight((Integer) second);
        }
    }

    /**
     * The first argument is ignored; only the variant is stored, just as in the one-argument
     * constructor.
     */
    public KoinFactoryDispatcher(int arity, int variant) {
        this.variant = variant;
    }
}
