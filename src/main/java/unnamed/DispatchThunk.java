/*
 * Packs one of many small deferred actions into a single Action object. kind selects the branch in
 * invoke, and receiver and argument are the two objects that branch works on, all fixed at
 * construction. Most branches cast both values, perform a call, field write or state update, and
 * return f56.a; kind 19 returns text, kind 20 Boolean.TRUE and kind 25 a ResultWrapper. Kinds 0
 * through 28 have their own cases, and any other value falls to the default branch.
 */
package unnamed;

import android.net.ConnectivityManager;

import com.fennolor.aimatee.core.navigation.ProgressSection;
import com.fennolor.aimatee.core.voice.SavedCallStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class DispatchThunk implements Action {
    /**
     * Selects the case in invoke. The casts there assume receiver and argument have the types that
     * case expects; otherwise a ClassCastException is thrown.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DispatchThunk(Object obj, int i, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    /**
     * Fixes kind 12, so invoke unregisters networkCallback from connectivityManager.
     */
    public DispatchThunk(NetworkRegistrar networkRegistrar, ConnectivityManager connectivityManager, ln networkCallback) {
        this.kind = 12;
        this.receiver = connectivityManager;
        this.argument = networkCallback;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        // index is used only by kind 19's loop. location and result are shared by kinds 23 and 25
        // and start out null.
        int index = 0;
        SlotLocation location = null;
        Object result = null;
        switch (this.kind) {
            case 0:
                BubbleAction bubbleAction = (BubbleAction) this.receiver;
                Action action = (Action) this.argument;
                // The bubble's own click handler runs before the follow-up action.
                bubbleAction.onClick.invoke();
                action.invoke();
                return f56.a;
            case 1:
                ((hv1) this.receiver).invoke((QuickReply) this.argument);
                return f56.a;
            case 2:
                ((hv1) this.receiver).invoke((SnackbarAction) this.argument);
                return f56.a;
            case 3:
                ((hv1) this.receiver).invoke((ProgressSection) this.argument);
                return f56.a;
            case 4:
                ((DispatchLambda3) this.receiver).invoke(((PracticeSourceItem) this.argument).source);
                return f56.a;
            case 5:
                ((hv1) this.receiver).invoke(((ReviewTab) this.argument).tabId);
                return f56.a;
            case 6:
                ShadowingViewModel shadowingViewModel = (ShadowingViewModel) this.receiver;
                Action action2 = (Action) this.argument;
                // Flags and the pending playback are cleared before the attempt job, the player
                // and the recording are stopped. The record and replay jobs are cancelled and
                // nulled only while the state is ShadowingActiveState, and that state is replaced
                // with stateWithReason(null) before action2 runs.
                shadowingViewModel.isActive = false;
                shadowingViewModel.isAwaitingResult = false;
                shadowingViewModel.pendingPlayback = null;
                CancellableTask attemptJob = shadowingViewModel.attemptJob;
                if (attemptJob != null) {
                    attemptJob.cancel(null);
                }
                shadowingViewModel.player.stop();
                shadowingViewModel.cancelRecording();
                bi5 shadowingState = shadowingViewModel.uiState;
                if (shadowingState.getValue() instanceof ShadowingActiveState) {
                    CancellableTask recordJob = shadowingViewModel.recordJob;
                    if (recordJob != null) {
                        recordJob.cancel(null);
                    }
                    shadowingViewModel.recordJob = null;
                    CancellableTask replayJob = shadowingViewModel.replayJob;
                    if (replayJob != null) {
                        replayJob.cancel(null);
                    }
                    shadowingViewModel.replayJob = null;
                    shadowingState.k(null, shadowingViewModel.stateWithReason(null));
                }
                action2.invoke();
                return f56.a;
            case 7:
                SheetController sheetController = (SheetController) this.receiver;
                ExpandState expandState = (ExpandState) this.argument;
                // The sheet is dismissed first, and then expandState is set to true.
                sheetController.dismiss(0);
                expandState.setValue(Boolean.TRUE);
                return f56.a;
            case 8:
                hw0 scope = (hw0) this.receiver;
                SavedStateReader savedStateReader = (SavedStateReader) this.argument;
                // Passes a new RetryCounterJob over savedStateReader to CollectionsUtils.e0
                // together with scope.
                CollectionsUtils.e0(scope, null, null, new RetryCounterJob(savedStateReader, null, 0), 3);
                return f56.a;
            case 9:
                StateChange stateChange = (StateChange) this.receiver;
                ((ExpandState) this.argument).setValue(stateChange.value);
                return f56.a;
            case 10:
                StateChange stateChange2 = (StateChange) this.receiver;
                hv1 function1 = (hv1) this.argument;
                // A null stateChange skips the callback entirely.
                if (stateChange2 != null) {
                    function1.invoke(stateChange2);
                }
                return f56.a;
            case 11:
                ((hv1) this.receiver).invoke(((ItemGroup) this.argument).items);
                return f56.a;
            case 12:
                ConnectivityManager connectivityManager = (ConnectivityManager) this.receiver;
                ln networkCallback = (ln) this.argument;
                try {
                    // Any Throwable from unregistering is swallowed, including the one thrown for
                    // a callback that is not currently registered, so this branch always returns
                    // normally.
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                } catch (Throwable th) {
                }
                return f56.a;
            case 13:
                ((DataHolder) this.receiver).value = ((Action) this.argument).invoke();
                return f56.a;
            case 14:
                ((ChannelSender) this.receiver).trySend_JP2dKIU(this.argument);
                return f56.a;
            case 15:
                ((Holder) this.receiver).callback = (Action) this.argument;
                return f56.a;
            case 16:
                PainterCache painterCache = (PainterCache) this.receiver;
                DelegatingDrawScope delegatingDrawScope = (DelegatingDrawScope) this.argument;
                painterCache.cachedPainter = painterCache.painterFactory.create(delegatingDrawScope.drawScope.getCenterOffset(), delegatingDrawScope.getLayoutDirection(), delegatingDrawScope);
                return f56.a;
            case 17:
                ObserverRegistration observerRegistration = (ObserverRegistration) this.receiver;
                b50 observer = (b50) this.argument;
                ObserverSet observerSet = observerRegistration.set;
                observerSet.getClass();
                // The removal and the empty check both happen under the set's lock. release runs
                // only when this observer was present and was the last one, so removing an absent
                // observer changes nothing.
                synchronized (observerSet.lock) {
                    if (observerSet.observers.remove(observer) && observerSet.observers.isEmpty()) {
                        observerSet.release();
                    }
                }
                return f56.a;
            case 18:
                ConsentEvent consentEvent = (ConsentEvent) this.receiver;
                ExpandState expandState2 = (ExpandState) this.argument;
                // Writes only when ConsentChecks.sameType reports a different type or the versions
                // differ, so an event equal in both does not replace the stored value.
                if (!ConsentChecks.sameType(consentEvent.type, ((ConsentEvent) expandState2.getValue()).type) || !Equality.areEqual(consentEvent.version, ((ConsentEvent) expandState2.getValue()).version)) {
                    expandState2.setValue(consentEvent);
                }
                return f56.a;
            case 19:
                TextTransformSet transformSet = (TextTransformSet) this.receiver;
                AnnotatedText input = (AnnotatedText) this.argument;
                // With a null set, the input is returned unchanged. Otherwise each transform runs
                // in list order on an editor over base, and the edited base is written back to
                // transformSet.base. That base replaces input when it is not null; for example,
                // two transforms give base edited first by one, then by the other.
                if (transformSet != null) {
                    TransformList transformList = transformSet.transforms;
                    boolean empty = transformList.isEmpty();
                    AnnotatedText base = transformSet.base;
                    if (!empty) {
                        AnnotationsEditor editor = new AnnotationsEditor(base);
                        int transformCount = transformList.size();
                        for (; index < transformCount; index++) {
                            ((hv1) transformList.get(index)).invoke(editor);
                        }
                        base = editor.result;
                    }
                    transformSet.base = base;
                    if (base != null) {
                        input = base;
                    }
                }
                return input;
            case 20:
                hw0 scope2 = (hw0) this.receiver;
                ScopeWatcher scopeWatcher = (ScopeWatcher) this.argument;
                // Passes a new ScopeWatcherJob to CollectionsUtils.e0 together with scope2. Unlike
                // the other branches, this one returns Boolean.TRUE.
                CollectionsUtils.e0(scope2, null, null, new ScopeWatcherJob(scopeWatcher, null, 0), 3);
                return Boolean.TRUE;
            case 21:
                ((hv1) this.receiver).invoke((ScreenEvent) this.argument);
                return f56.a;
            case 22:
                CallRecordCleanup callRecordCleanup = (CallRecordCleanup) this.receiver;
                Action action3 = (Action) this.argument;
                // The session is cancelled before the saved file is removed. The UI state update
                // and action3 run last.
                callRecordCleanup.session.cancel();
                SavedCallStore store = callRecordCleanup.savedCallStore;
                String callId = callRecordCleanup.callId;
                store.getClass();
                callId.getClass();
                File file = store.fileFor(callId);
                // A missing file is skipped. An Exception from delete is logged with the callId
                // and does not stop the remaining cleanup.
                if (file.exists()) {
                    try {
                        file.delete();
                    } catch (Exception e) {
                        Logger2.INSTANCE.log(e, "SavedCallStore failed to delete callId=%s", callId);
                    }
                }
                bi5 callState = callRecordCleanup.uiState;
                Object value;
                // Loops, rereading the value each time, until callState.i returns true for the
                // value just read and its copy$default copy.
                while (!callState.i(value = callState.getValue(), CallSummaryUiState.copy$default((CallSummaryUiState) value, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, null, -268435457))) {
                }
                action3.invoke();
                return f56.a;
            case 23:
                hv1 callback = (hv1) this.receiver;
                CallSummaryUiState callSummaryUiState = (CallSummaryUiState) this.argument;
                String key = callSummaryUiState.practice.key;
                // A non-blank practice key is passed on as is. A null or blank key falls back to
                // HashUtils2.prefixed with "call:" and the callId; for example, a key of two
                // spaces fails the blank check, so the callId form is sent.
                if (key != null) {
                    if (!StringUtil.isBlank(key)) {
                        result = key;
                    }
                    if (result == null) {
                        result = HashUtils2.prefixed("call:", callSummaryUiState.callId);
                    }
                } else {
                    result = HashUtils2.prefixed("call:", callSummaryUiState.callId);
                }
                callback.invoke(result);
                return f56.a;
            case 24:
                TaskHost taskHost = (TaskHost) this.receiver;
                UUID uuid = (UUID) this.argument;
                yt4 executor = taskHost.executor;
                executor.getClass();
                // The executor posts a RunnableWrapper built from taskHost, 2 and this uuid.
                // Broadcaster.broadcast is then called with the host's settings, executor and
                // targets.
                executor.post(new RunnableWrapper(taskHost, 2, uuid));
                Broadcaster.broadcast(taskHost.settings, taskHost.executor, taskHost.targets);
                return f56.a;
            case 25:
                ComposerQuery composerQuery = (ComposerQuery) this.receiver;
                Object target = this.argument;
                cr0 composer = composerQuery.composer;
                zc5 table = composer.slots;
                // Each of the two reads opens its own reader, and a finally block closes each one,
                // even when reading throws.
                yc5 reader = table.newReader();
                // Find the first group whose node or slot holds the target (directly or through a ScopeRef)
                search: {
                    found: {
                        try {
                            int nextGroup;
                            groupLoop: for (int group = 0; group < table.size; group = nextGroup) {
                                nodeCheck: {
                                    // A group that holds a node has that node checked first. A
                                    // match gives a location with a null slot, while a mismatch
                                    // falls through to the group's slots.
                                    if (reader.holdsNode(group)) {
                                        Object node = reader.nodeAt(group);
                                        if (node != target) {
                                            ScopeRef scopeRef;
                                            if (node instanceof ScopeRef) {
                                                scopeRef = (ScopeRef) node;
                                            } else {
                                                scopeRef = null;
                                            }
                                            if ((scopeRef != null ? scopeRef.value : null) != target) {
                                                break nodeCheck;
                                            }
                                        }
                                        location = new SlotLocation(group, null);
                                        break found;
                                    }
                                }
                                int[] groups = reader.groups;
                                int start = SlotArrays.dataStart(groups, group);
                                nextGroup = group + 1;
                                // The slot count is the entry read from groups for the next group,
                                // or reader.slotCount past the last group, minus this group's
                                // start from SlotArrays.dataStart.
                                int slotCount = (nextGroup < reader.groupCount ? groups[nextGroup * 5 + 4] : reader.slotCount) - start;
                                int slot = 0;
                                while (slot < slotCount) {
                                    Object slotValue = reader.slotAt(group, slot);
                                    if (slotValue != target) {
                                        ScopeRef slotRef;
                                        if (slotValue instanceof ScopeRef) {
                                            slotRef = (ScopeRef) slotValue;
                                        } else {
                                            slotRef = null;
                                        }
                                        if ((slotRef != null ? slotRef.value : null) != target) {
                                            slot++;
                                            continue;
                                        }
                                    }
                                    // A slot match records the group and slot index and ends the
                                    // whole scan. The node path reaches result through the found
                                    // label instead.
                                    location = new SlotLocation(group, slot);
                                    result = location;
                                    break groupLoop;
                                }
                            }
                            break search;
                        } finally {
                            reader.close();
                        }
                    }
                    result = location;
                }
                List list;
                // With no match, list is eg1.n. Otherwise the groups read from the match location
                // are joined with the composer's recompose scopes.
                if (result != null) {
                    int groupIndex = location.group;
                    Integer slotIndex = location.slot;
                    yc5 reader2 = table.newReader();
                    ArrayList groupList;
                    try {
                        groupList = ListUtils.readGroups(reader2, groupIndex, slotIndex);
                    } finally {
                        reader2.close();
                    }
                    list = ListOps.plusAll(groupList, composer.getRecomposeScopes());
                } else {
                    list = eg1.n;
                }
                return new ResultWrapper(list);
            case 26:
                ((hv1) this.receiver).invoke(((DataHolder) this.argument).value);
                return f56.a;
            case 27:
                ((hv1) this.receiver).invoke(((ValueEvent) this.argument).value);
                return f56.a;
            case 28:
                ((hv1) this.receiver).invoke(((CrewMember) this.argument).value);
                return f56.a;
            default:
                ValueHolder valueHolder = (ValueHolder) this.receiver;
                String expected = (String) this.argument;
                // Clears the value and notifies with null only while the holder still holds the
                // expected string. A different current value is left untouched.
                if (Equality.areEqual(valueHolder.currentValue, expected)) {
                    valueHolder.currentValue = null;
                    valueHolder.onChange.invoke(null);
                }
                return f56.a;
        }
    }
}
