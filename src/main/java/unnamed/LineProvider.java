/*
 * Dispatches one-argument callbacks for many screens through a single function object: the int
 * chosen at construction picks a branch of invoke, which casts the stored receiver and the
 * argument to the types that branch expects. Most branches change UI state held in a
 * MutableStateFlow. They re-read the current value, build a modified immutable copy and retry
 * compareAndSet until no concurrent write has slipped in between. Several branches first compare
 * against the current value and do nothing when it already matches, and many launch a follow-up
 * coroutine in the receiver's view-model scope only after the state has been written. The
 * deck-info branch returns the receiver's result, the key-event branch returns whether the key was
 * handled, and every other branch returns Unit.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.fennolor.aimatee.R;
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;
import com.fennolor.aimatee.domain.model.RoleArc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Holds one receiver plus a selector; BoundFunctionBase keeps the arity, flags, owner, receiver,
 * name and signature, and invoke reads the receiver back from this.receiver.
 */
public final class LineProvider extends BoundFunctionBase implements Function1 {

   // Selects which bound function this reference stands for.
   public final int lineLength;

   /**
    * Passes the metadata to the superclass in its own order (arity, flags, owner, receiver, name,
    * signature), not the parameter order; the selector is kept only here and, being final, never
    * changes after construction.
    */
   public LineProvider(int arity, Object receiver, Class owner, String name, String signature, int flags, int lineLength) {
      super(arity, flags, owner, receiver, name, signature);
      this.lineLength = lineLength;
   }

   @Override
   public final Object invoke(Object arg) {
      // A selector paired with the wrong receiver or argument type fails with ClassCastException
      // at the casts below; any selector outside 0–27 falls to the default branch.
      switch(this.lineLength) {
         case 0: {
            UserRole newRole = (UserRole) arg;
            DelayedActionOwner owner = (DelayedActionOwner) this.receiver;
            MutableStateFlow state = owner.state;
            // Role changes are applied only while the sync state is not idle; an idle state
            // ignores the new role entirely, including the job restart below.
            if (!((SyncState) state.getValue()).isIdle()) {
               Object value;
               // If another writer changes the flow between getValue and compareAndSet, the swap
               // fails and the copy is rebuilt from the fresher value, so that other write is not
               // overwritten; the same loop shape recurs in most branches.
               do {
                  value = state.getValue();
               } while (!state.compareAndSet(value, SyncState.copy$default((SyncState) value, 0, newRole, null, null, null, null, null, 125)));
               // The job from an earlier call is cancelled before a new one is launched and
               // stored, so a later role change replaces the pending timed update instead of
               // running alongside it.
               Job job = owner.job;
               if (job != null) {
                  job.cancel(null);
               }
               owner.job = CollectionsUtils.launch(ViewModelScopeProvider.scopeOf(owner), null, null, new TimedUpdateCoroutine(owner, 0, null, 2), 3);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            String text = (String) arg;
            SignInPresenter presenter = (SignInPresenter) this.receiver;
            MutableStateFlow state = presenter.state;
            Object value;
            // Stores the trimmed text, so leading and trailing whitespace typed by the user never
            // reaches the sign-in state.
            do {
               value = state.getValue();
            } while (!state.compareAndSet(value, SignInState.copy$default((SignInState) value, null, false, StringUtil.trim(text).toString(), false, null, 27)));
            return Unit.INSTANCE;
         }
         case 2: {
            // Page selection is delegated entirely to the view model; the Number cast accepts any
            // boxed numeric type and intValue truncates it.
            int page = ((Number) arg).intValue();
            ((PracticeDeckViewModel) this.receiver).selectPage(page);
            return Unit.INSTANCE;
         }
         case 3: {
            boolean enabled = (Boolean) arg;
            PracticeDeckViewModel viewModel = (PracticeDeckViewModel) this.receiver;
            MutableStateFlow state = viewModel.uiState;
            // Turning the option off re-selects the page recorded as requestedPage; turning it on
            // only rewrites the UI state through the copy helper, whose arguments decide which
            // fields change.
            if (!enabled) {
               viewModel.selectPage(((PracticeDeckUiState) state.getValue()).requestedPage);
            } else {
               Object value;
               do {
                  value = state.getValue();
               } while (!state.compareAndSet(value, PracticeDeckUiState.copy$default((PracticeDeckUiState) value, null, null, null, 0, 0, 0, null, false, 0, 0, 0, null, 0, null, null, null, null, 0, false, false, null, null, null, null, null, null, false, 0, false, false, 1071644671)));
            }
            return Unit.INSTANCE;
         }
         case 4: {
            String assignmentId = (String) arg;
            // Besides the key handler, the only branch returning something other than Unit: the
            // view model's deck info for the given assignment id.
            return ((PracticeDeckViewModel) this.receiver).buildDeckInfo(assignmentId);
         }
         case 5: {
            String itemId = (String) arg;
            PracticeHubViewModel viewModel = (PracticeHubViewModel) this.receiver;
            MutableStateFlow state = viewModel.stateFlow;
            Iterator iterator = ((PracticeUiState) state.getValue()).rows.iterator();
            Object element;
            // Linear search for the first row whose id equals itemId; when none matches, element
            // ends as null and the branch does nothing at all.
            do {
               if (!iterator.hasNext()) {
                  element = null;
                  break;
               }
               element = iterator.next();
            } while (!Intrinsics.areEqual(((PracticeRow) element).id, itemId));
            PracticeRow row = (PracticeRow) element;
            if (row != null) {
               PracticeSourceItem source = row.source;
               EventTracker tracker = viewModel.authSession;
               // The analytics event is posted before the state update and carries the enum
               // constant names of the row's source kind and skill.
               PracticeCardRendered event = new PracticeCardRendered(source.kind.name(), row.skill.name());
               ((Analytics) tracker).post(event);
               Object value;
               // Passes the row's source in the copy slot that the suspend branch below fills from
               // recordedReplay.
               do {
                  value = state.getValue();
               } while (!state.compareAndSet(value, PracticeUiState.copy$default((PracticeUiState) value, null, null, null, 0, 0, null, 0, null, null, false, false, false, null, source, null, null, null, null, 2031615)));
            }
            return Unit.INSTANCE;
         }
         case 6: {
            String itemId = (String) arg;
            PracticeHubViewModel viewModel = (PracticeHubViewModel) this.receiver;
            MutableStateFlow state = viewModel.stateFlow;
            // Same first-match lookup as the previous branch, done once against the state read
            // here; the group filter below is recomputed on every retry from the fresh rows.
            Iterator iterator = ((PracticeUiState) state.getValue()).rows.iterator();
            Object element;
            do {
               if (!iterator.hasNext()) {
                  element = null;
                  break;
               }
               element = iterator.next();
            } while (!Intrinsics.areEqual(((PracticeRow) element).id, itemId));
            PracticeRow row = (PracticeRow) element;
            if (row != null) {
               EventTracker tracker = viewModel.authSession;
               PracticeCardSuspendedEvent event = new PracticeCardSuspendedEvent(row.skill.name());
               ((Analytics) tracker).post(event);
               Object value;
               PracticeUiState current;
               PracticeSourceItem replay;
               ReadOnlyList remaining;
               do {
                  value = state.getValue();
                  current = (PracticeUiState) value;
                  Iterable rows = current.rows;
                  replay = current.recordedReplay;
                  // Drop every row of the suspended row's group.
                  ArrayList kept = new ArrayList<>();
                  // Example: rows A and B in group g1 and C in group g2; suspending A keeps only
                  // C, and suspending C afterwards would leave an empty list.
                  for (Object candidate : rows) {
                     if (!Intrinsics.areEqual(((PracticeRow) candidate).group, row.group)) {
                        kept.add(candidate);
                     }
                  }
                  // An empty result switches the load phase to Empty; the recorded replay is
                  // cleared only when its id equals the suspended item's id, otherwise it is
                  // carried over.
                  remaining = CollectionsUtils.toReadOnlyList(kept);
               } while (!state.compareAndSet(value, PracticeUiState.copy$default(current, remaining.isEmpty() ? LoadPhase.Empty : current.loadPhase, remaining, null, 0, 0, null, 0, null, null, false, false, false, null, Intrinsics.areEqual(replay != null ? replay.id : null, itemId) ? null : replay, null, null, null, null, 2031612)));
               // The message is shown and the background coroutine launched only after the group's
               // rows are gone from the state.
               String message = viewModel.app.getString(R.string.meta_practice_hub_suspended);
               viewModel.showError(message);
               CollectionsUtils.launch(ViewModelScopeProvider.scopeOf(viewModel), null, null, new SuspendCardCoroutine(viewModel, row, null), 3);
            }
            return Unit.INSTANCE;
         }
         case 7: {
            boolean newValue = (Boolean) arg;
            SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
            // A value equal to the current opt-in is a no-op: no state write, no preference write
            // and no coroutine.
            if (((SettingsUiState) viewModel.uiState.getValue()).analyticsOptIn != newValue) {
               MutableStateFlow state = viewModel.uiState;
               Object value;
               do {
                  value = state.getValue();
               } while (!state.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, false, null, null, null, null, null, null, null, newValue, null, null, null, 122879)));
               Analytics analytics = (Analytics) viewModel.eventBus;
               if (newValue) {
                  ConsentStore store = (ConsentStore) analytics.consentStore;
                  // apply writes the preference asynchronously; the in-memory opt-in state is
                  // updated right after, so readers see the new value without waiting for the disk
                  // write.
                  store.prefs.edit().putBoolean("analytics_opt_in_v2", true).apply();
                  store.optInState.updateState(null, Boolean.TRUE);
                  analytics.session.activate();
                  AppLog.INSTANCE.info("PostHog.optIn");
               } else {
                  ConsentStore store = (ConsentStore) analytics.consentStore;
                  store.prefs.edit().putBoolean("analytics_opt_in_v2", false).apply();
                  store.optInState.updateState(null, Boolean.FALSE);
                  AnalyticsSession session = analytics.session;
                  // The session lock makes the active check and the teardown one step, so two
                  // concurrent opt-outs cannot both shut down the shared SDK; an inactive session
                  // is left untouched.
                  synchronized (session) {
                     if (session.active) {
                        SdkInstance sdk = AnalyticsSdk.shared;
                        sdk.optOut();
                        sdk.reset();
                        sdk.close();
                        session.active = false;
                     }
                  }
                  AppLog.INSTANCE.info("PostHog.optOut");
               }
               // The consent coroutine is launched for both directions, after the UI state, stored
               // preference and session have been updated.
               CollectionsUtils.launch(ViewModelScopeProvider.scopeOf(viewModel), null, null, new AnalyticsConsentCoroutine(viewModel, newValue, null, 0), 3);
            }
            return Unit.INSTANCE;
         }
         case 8: {
            CorrectionStyle style = (CorrectionStyle) arg;
            SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
            MutableStateFlow state = viewModel.uiState;
            VoiceSection current = ((SettingsUiState) state.getValue()).voice;
            // Only a different style triggers work; the voice section is copied with the new style
            // while its other fields are kept.
            if (current.correctionStyle != style) {
               VoiceSection updated = VoiceSection.copy$default(current, null, null, style, 3);
               Object value;
               do {
                  value = state.getValue();
               } while (!state.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, updated, null, false, null, null, null, null, null, null, null, false, null, null, null, 131063)));
               CorrectionStyleStore store = viewModel.correctionStyleStore;
               // The store is updated after the UI state, and the incremented updateCount goes to
               // the coroutine, giving each launched voice update its own sequence number; e.g. if
               // updateCount was 2, this launch carries 3.
               store.state.updateState(null, style);
               int newCount = ++viewModel.updateCount;
               CollectionsUtils.launch(ViewModelScopeProvider.scopeOf(viewModel), null, null, new UpdateVoiceCoroutine(updated, viewModel, newCount, null, 3), 3);
            }
            return Unit.INSTANCE;
         }
         case 9: {
            String resultId = (String) arg;
            SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
            MutableStateFlow state = viewModel.uiState;
            Object value;
            SettingsUiState copy;
            do {
               value = state.getValue();
               copy = (SettingsUiState) value;
               UiMessage message = copy.message;
               // The id is applied only while a Confirming message is shown and not yet
               // submitting; otherwise copy stays the value just read and the loop writes it back
               // unchanged.
               if (message instanceof Confirming) {
                  Confirming confirming = (Confirming) message;
                  if (!confirming.submitting) {
                     // The id passes through StringUtil.truncate with a limit of 32 before it is
                     // stored.
                     copy = SettingsUiState.copy$default(copy, null, null, null, null, false, Confirming.copy$default(confirming, StringUtil.truncate(32, resultId), false, null, 2), null, null, null, null, null, null, false, null, null, null, 131007);
                  }
               }
            } while (!state.compareAndSet(value, copy));
            return Unit.INSTANCE;
         }
         case 10: {
            ImageAsset asset = (ImageAsset) arg;
            SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
            MutableStateFlow state = viewModel.uiState;
            Object value;
            SettingsUiState copy;
            do {
               value = state.getValue();
               copy = (SettingsUiState) value;
               DraftState draft = copy.draft;
               // Picker edits are ignored unless the draft is a PickerState whose loading flag is
               // off, so the asset cannot change while that flag is set.
               if (draft instanceof PickerState) {
                  PickerState picker = (PickerState) draft;
                  if (!picker.loading) {
                     copy = SettingsUiState.copy$default(copy, null, null, null, null, false, null, null, null, PickerState.copy$default(picker, asset, 0, null, false, null, 30), null, null, null, false, null, null, null, 130559);
                  }
               }
            } while (!state.compareAndSet(value, copy));
            return Unit.INSTANCE;
         }
         case 11: {
            String description = (String) arg;
            SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
            MutableStateFlow state = viewModel.uiState;
            Object value;
            SettingsUiState copy;
            do {
               value = state.getValue();
               copy = (SettingsUiState) value;
               DraftState draft = copy.draft;
               if (draft instanceof PickerState) {
                  PickerState picker = (PickerState) draft;
                  if (!picker.loading) {
                     // Under the same picker condition, the description is passed through
                     // StringUtil.truncate with a limit of 1000.
                     copy = SettingsUiState.copy$default(copy, null, null, null, null, false, null, null, null, PickerState.copy$default(picker, null, 0, StringUtil.truncate(1000, description), false, null, 27), null, null, null, false, null, null, null, 130559);
                  }
               }
            } while (!state.compareAndSet(value, copy));
            return Unit.INSTANCE;
         }
         case 12: {
            int rating = ((Number) arg).intValue();
            MutableStateFlow state = ((SettingsViewModel) this.receiver).uiState;
            Object value;
            SettingsUiState copy;
            do {
               value = state.getValue();
               copy = (SettingsUiState) value;
               DraftState draft = copy.draft;
               if (draft instanceof PickerState) {
                  PickerState picker = (PickerState) draft;
                  if (!picker.loading) {
                     // coerceIn clamps the rating to 0–5: 7 becomes 5, -2 becomes 0, 3 stays 3.
                     copy = SettingsUiState.copy$default(copy, null, null, null, null, false, null, null, null, PickerState.copy$default(picker, null, RangesKt.coerceIn(rating, 0, 5), null, false, null, 29), null, null, null, false, null, null, null, 130559);
                  }
               }
            } while (!state.compareAndSet(value, copy));
            return Unit.INSTANCE;
         }
         case 13: {
            String query = (String) arg;
            SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
            // No state is touched here; every call launches a fresh search coroutine with the
            // query, and nothing in this branch cancels an earlier one.
            CollectionsUtils.launch(ViewModelScopeProvider.scopeOf(viewModel), null, null, new PlanSearchCoroutine(viewModel, query, null), 3);
            return Unit.INSTANCE;
         }
         case 14: {
            boolean enabled = (Boolean) arg;
            SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
            MutableStateFlow state = viewModel.uiState;
            // The previous push value is captured before the write, so the coroutine receives both
            // the new and the prior setting.
            boolean previous = ((SettingsUiState) state.getValue()).notifications.push;
            if (previous != enabled) {
               Object value;
               SettingsUiState copy;
               do {
                  value = state.getValue();
                  copy = (SettingsUiState) value;
               } while (!state.compareAndSet(value, SettingsUiState.copy$default(copy, null, null, null, null, false, null, null, null, null, null, null, NotificationSettings.copy$default(copy.notifications, false, enabled, 3), false, null, null, null, 126975)));
               // The toggle event is posted only when the value actually changed, after the UI
               // state has been updated.
               EventTracker tracker = viewModel.eventBus;
               PushToggledEvent event = new PushToggledEvent(enabled);
               ((Analytics) tracker).post(event);
               CollectionsUtils.launch(ViewModelScopeProvider.scopeOf(viewModel), null, null, new PushToggleCoroutine(viewModel, enabled, previous, null), 3);
            }
            return Unit.INSTANCE;
         }
         case 15: {
            boolean enabled = (Boolean) arg;
            SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
            NotificationPrefs old = viewModel.legacyNotifications;
            // Nothing happens when legacyNotifications is null or email already matches; otherwise
            // a new NotificationPrefs with only email replaced is stored on the view model before
            // the UI state is updated.
            if (old != null && old.email != enabled) {
               NotificationPrefs updatedPrefs = viewModel.legacyNotifications = new NotificationPrefs(old.push, enabled, old.reminders, old.dailyDigest, old.uiSounds, old.haptics, old.weeklyRecap, old.accentColor);
               MutableStateFlow state = viewModel.uiState;
               Object value;
               SettingsUiState copy;
               do {
                  value = state.getValue();
                  copy = (SettingsUiState) value;
               } while (!state.compareAndSet(value, SettingsUiState.copy$default(copy, null, null, null, null, false, null, null, null, null, null, null, NotificationSettings.copy$default(copy.notifications, enabled, false, 6), false, null, null, null, 126975)));
               // Both the new and the old preference objects go to the coroutine.
               CollectionsUtils.launch(ViewModelScopeProvider.scopeOf(viewModel), null, null, new EmailToggleCoroutine(viewModel, updatedPrefs, old, null, 18), 3);
            }
            return Unit.INSTANCE;
         }
         case 16: {
            boolean enabled = (Boolean) arg;
            SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
            MutableStateFlow state = viewModel.uiState;
            QuotaSection current = ((SettingsUiState) state.getValue()).quota;
            // The replacement QuotaSection is built from the snapshot read before the loop, with
            // only pronunciationEnabled replaced, and that snapshot is also passed to the
            // coroutine.
            if (current.pronunciationEnabled != enabled) {
               Object value;
               SettingsUiState copy;
               QuotaSection updated;
               do {
                  value = state.getValue();
                  copy = (SettingsUiState) value;
                  updated = new QuotaSection(current.source, current.voiceMeetingsUsedSeconds, current.voiceMeetingsLimitSeconds, current.meetingsUsedMonth, current.meetingsLimitMonth, enabled, current.chatMessagesUsed, current.chatMessagesLimit, current.meetingFreeCancelsUsed, current.meetingFreeCancelsLimit, current.shadowingAttemptsUsed, current.shadowingAttemptsLimit, current.trialEndsAt, current.planEndsAt, current.graceEndsAt, current.currentPeriodEndsAt, current.status, current.statusRaw, current.isTrialing, current.active, current.target, current.targetEffectiveAt, current.timeLimits);
               } while (!state.compareAndSet(value, SettingsUiState.copy$default(copy, null, updated, null, null, false, null, null, null, null, null, null, null, false, null, null, null, 131067)));
               CollectionsUtils.launch(ViewModelScopeProvider.scopeOf(viewModel), null, null, new PronunciationToggleCoroutine(viewModel, enabled, current, null), 3);
            }
            return Unit.INSTANCE;
         }
         case 17: {
            UserRole newRole = (UserRole) arg;
            SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
            MutableStateFlow state = viewModel.uiState;
            Object value;
            SettingsUiState copy;
            do {
               value = state.getValue();
               copy = (SettingsUiState) value;
               SessionState session = copy.session;
               // The new role is applied only to an ActiveSession, keeping theirRole and choices;
               // any other session state is written back as read.
               if (session instanceof ActiveSession) {
                  ActiveSession active = (ActiveSession) session;
                  copy = SettingsUiState.copy$default(copy, null, null, null, null, false, null, null, null, null, new ActiveSession(active.theirRole, newRole, active.choices), null, null, false, null, null, null, 130047);
               }
            } while (!state.compareAndSet(value, copy));
            return Unit.INSTANCE;
         }
         case 18: {
            String yourLabel = (String) arg;
            SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
            MutableStateFlow state = viewModel.uiState;
            Object value;
            SettingsUiState copy;
            do {
               value = state.getValue();
               copy = (SettingsUiState) value;
               SessionState session = copy.session;
               if (session instanceof PendingSession) {
                  PendingSession pending = (PendingSession) session;
                  // Only a PendingSession takes the label, with its other fields kept; Locale.ROOT
                  // keeps upper-casing independent of the device language, and the result goes
                  // through StringUtil.truncate with a limit of 20, e.g. "host" is stored as
                  // "HOST".
                  String label = StringUtil.truncate(20, yourLabel.toUpperCase(Locale.ROOT));
                  copy = SettingsUiState.copy$default(copy, null, null, null, null, false, null, null, null, null, new PendingSession(pending.theirRole, pending.yourRole, label, pending.hasCalledOnce), null, null, false, null, null, null, 130047);
               }
            } while (!state.compareAndSet(value, copy));
            return Unit.INSTANCE;
         }
         case 19: {
            PlanPeriod plan = (PlanPeriod) arg;
            SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
            MutableStateFlow state = viewModel.uiState;
            Object value;
            SettingsUiState copy;
            do {
               value = state.getValue();
               copy = (SettingsUiState) value;
               PlanState plans = copy.accountPlans;
               // The plan is applied only while plans are being chosen and no launch is in
               // progress.
               if (plans instanceof ChoosingState) {
                  ChoosingState choosing = (ChoosingState) plans;
                  if (!choosing.launching) {
                     copy = SettingsUiState.copy$default(copy, null, null, null, null, false, null, null, null, null, null, ChoosingState.copy$default(choosing, plan, null, false, null, 2046), null, false, null, null, null, 129023);
                  }
               }
            } while (!state.compareAndSet(value, copy));
            return Unit.INSTANCE;
         }
         case 20: {
            ThemeOption newTheme = (ThemeOption) arg;
            SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
            MutableStateFlow state = viewModel.uiState;
            ThemeOption old = ((SettingsUiState) state.getValue()).theme;
            // Choosing the theme already set is ignored; otherwise both the old and the new theme
            // are passed to the coroutine.
            if (old != newTheme) {
               Object value;
               do {
                  value = state.getValue();
               } while (!state.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, newTheme, false, null, null, null, null, null, null, null, false, null, null, null, 131055)));
               CollectionsUtils.launch(ViewModelScopeProvider.scopeOf(viewModel), null, null, new ThemeChangeCoroutine(viewModel, newTheme, old, null, 24), 3);
            }
            return Unit.INSTANCE;
         }
         case 21: {
            String text = (String) arg;
            SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
            MutableStateFlow state = viewModel.uiState;
            Object value;
            SettingsUiState copy;
            do {
               value = state.getValue();
               copy = (SettingsUiState) value;
               TextEditState edit = copy.textEdit;
               if (edit instanceof EditingState) {
                  EditingState editing = (EditingState) edit;
                  // Text edits apply only to an EditingState that is not submitting, with the text
                  // passed through StringUtil.truncate with a limit of 140.
                  if (!editing.submitting) {
                     copy = SettingsUiState.copy$default(copy, null, null, null, null, false, null, EditingState.copy$default(editing, StringUtil.truncate(140, text), false, null, 2), null, null, null, null, null, false, null, null, null, 130943);
                  }
               }
            } while (!state.compareAndSet(value, copy));
            return Unit.INSTANCE;
         }
         case 22: {
            String notes = (String) arg;
            SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
            MutableStateFlow state = viewModel.uiState;
            Object value;
            SettingsUiState copy;
            do {
               value = state.getValue();
               copy = (SettingsUiState) value;
               NotesEditState edit = copy.notesEdit;
               if (edit instanceof NotesEditing) {
                  NotesEditing editing = (NotesEditing) edit;
                  // Notes follow the same pattern against NotesEditing, with a limit of 40.
                  if (!editing.submitting) {
                     copy = SettingsUiState.copy$default(copy, null, null, null, null, false, null, null, NotesEditing.copy$default(editing, StringUtil.truncate(40, notes), false, null, 2), null, null, null, null, false, null, null, null, 130815);
                  }
               }
            } while (!state.compareAndSet(value, copy));
            return Unit.INSTANCE;
         }
         case 23: {
            // The offset arrives wrapped and is unwrapped to milliseconds; when no track matches
            // the ACTIVE filter, the seek is dropped.
            long offsetMs = ((OffsetValue) arg).value;
            PlaybackController controller = (PlaybackController) this.receiver;
            Track activeTrack = (Track) Intrinsics.lookup(controller, TrackFilter.ACTIVE);
            if (activeTrack != null) {
               // The callback is built from the same controller and offset and handed to the seek
               // coroutine together with the track found above.
               CoroutinesJvm callback = new CoroutinesJvm(controller, offsetMs);
               CollectionsUtils.launch(controller.scope(), null, null, new SeekCoroutine(controller, offsetMs, activeTrack, callback, null), 3);
            }
            return Unit.INSTANCE;
         }
         case 24: {
            Function1 listener = (Function1) arg;
            ((ListenerHolder) this.receiver).listeners.add(listener);
            return Unit.INSTANCE;
         }
         case 25: {
            KeyEvent event = ((KeyPressEvent) arg).event;
            TextInputHandler handler = (TextInputHandler) this.receiver;
            CompositionState composition = handler.composition;
            boolean consumeOnly = handler.consumeOnly;
            boolean handled = true;
            TextCommit commit;
            // Only key-down events with a printable character can commit text; getUnicodeChar
            // returns 0 for keys without one, and 0 counts as an ISO control character, so such
            // keys go to the key-binding path.
            if (event.getAction() == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.getUnicodeChar())) {
               DeadKeyState deadKey = handler.deadKey;
               int unicodeChar = event.getUnicodeChar();
               Integer codePoint;
               // Android marks a combining accent by setting the top bit
               // (KeyCharacterMap.COMBINING_ACCENT), and masking with 0x7fffffff leaves the accent
               // itself.
               if ((0x80000000 & unicodeChar) != 0) {
                  // A dead key: keep its accent to combine with the next character.
                  deadKey.pendingAccent = unicodeChar & 0x7fffffff;
                  codePoint = null;
               } else {
                  Integer accent = deadKey.pendingAccent;
                  // A stored accent is used once and then cleared; getDeadChar returns 0 when
                  // accent and character do not combine, so the plain character is committed and
                  // the accent dropped. Example: a grave accent followed by e commits è.
                  if (accent != null) {
                     deadKey.pendingAccent = null;
                     int deadChar = KeyCharacterMap.getDeadChar(accent, unicodeChar);
                     codePoint = deadChar != 0 ? deadChar : unicodeChar;
                  } else {
                     codePoint = unicodeChar;
                  }
               }
               if (codePoint != null) {
                  // appendCodePoint also handles characters outside the Basic Multilingual Plane,
                  // producing a two-char surrogate pair.
                  String committed = new StringBuilder().appendCodePoint(codePoint).toString();
                  commit = new TextCommit(committed, 1);
               } else {
                  commit = null;
               }
            } else {
               commit = null;
            }
            if (commit != null) {
               // With consumeOnly set, the committed text is emitted and any pending composition
               // cleared; without it, the character is reported as unhandled.
               if (consumeOnly) {
                  handler.emit(ListUtils.listOf(commit));
                  composition.pending = null;
               } else {
                  handled = false;
               }
            } else if (KeyEvents.classify(event) == 2) {
               Binding binding = handler.keymap.lookup(event);
               // A repeatable binding runs only when consumeOnly is set; a missing binding leaves
               // the event unhandled.
               if (binding != null && (!binding.repeatable || consumeOnly)) {
                  BooleanHolder consumed = new BooleanHolder();
                  consumed.value = true;
                  KeyBindingAction action = new KeyBindingAction(binding, handler, consumed);
                  EditorValue current = handler.value;
                  // The action edits a scratch context seeded from the current value;
                  // onValueChange is called with a copy carrying the new text and selection only
                  // if either differs afterwards.
                  EditContext context = new EditContext(current, handler.scope, handler.layoutHolder.current(), composition);
                  action.invoke(context);
                  if (!SelectionUtil.rangesEqual(context.selection, current.selection) || !Intrinsics.areEqual(context.text, current.text)) {
                     handler.onValueChange.invoke(EditorValue.copy$default(current, context.text, context.selection, 4));
                  }
                  ChangeTracker tracker = handler.changeTracker;
                  if (tracker != null) {
                     tracker.dirty = true;
                  }
                  // The result is whatever the action left in consumed, which starts as true; the
                  // change tracker is marked dirty even when nothing changed.
                  handled = consumed.value;
               } else {
                  handled = false;
               }
            } else {
               handled = false;
            }
            // Returns a Boolean rather than Unit.
            return handled;
         }
         case 26: {
            String callId = (String) arg;
            ((FeatureNavigationCallbacks) this.receiver).navigateToMeetingLobby(callId);
            return Unit.INSTANCE;
         }
         case 27: {
            String contractId = (String) arg;
            StorylineViewModel viewModel = (StorylineViewModel) this.receiver;
            // Nothing happens without a pending storyline or when its mission list is empty.
            Storyline pendingStoryline = (Storyline) viewModel.pendingAction.getValue();
            if (pendingStoryline != null) {
               ArrayList missions = pendingStoryline.missions;
               if (!missions.isEmpty()) {
                  Iterator iterator = missions.iterator();
                  Mission targetMission;
                  // Finds the first mission with the given contract id that MissionRules reports
                  // as active or available; if none, the branch returns early.
                  do {
                     if (!iterator.hasNext()) {
                        return Unit.INSTANCE;
                     }
                     targetMission = (Mission) iterator.next();
                  } while (!Intrinsics.areEqual(targetMission.contractId, contractId) || !MissionRules.isActiveOrAvailable(targetMission));
                  Mission mission = viewModel.currentMission;
                  // Selecting the mission that is already current is a no-op; otherwise
                  // selectedMissionId is set before applyStoryline runs with the current role
                  // value and the pending storyline.
                  if (!Intrinsics.areEqual(mission != null ? mission.contractId : null, contractId)) {
                     viewModel.selectedMissionId = contractId;
                     viewModel.applyStoryline((RoleArc) viewModel.selectedRoleId.getValue(), pendingStoryline);
                  }
               }
            }
            return Unit.INSTANCE;
         }
         // Every selector not matched above lands here, not only 28.
         default: {
            String eventId = (String) arg;
            ((FeatureNavigationCallbacks) this.receiver).navigateToCallSummary(eventId);
            return Unit.INSTANCE;
         }
      }
   }
}
