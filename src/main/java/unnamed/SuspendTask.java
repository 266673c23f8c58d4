/*
 * One coroutine body class serves nine small tasks, chosen by index, each acting on the object
 * held in original. invoke builds a fresh copy through create, which casts original to the type
 * that index expects, then runs invokeSuspend on it with Unit. Every case first passes the
 * incoming result to ComposeWorkUtils.throwIfFailed. Case 0 reads call-history files, keeps the
 * entries for the view model's agent and publishes them as a past-calls list. Case 4 opens a text
 * classification session, and the other cases register handlers, cancel, refresh or bump counters.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import com.fennolor.aimatee.core.voice.CallHistoryEntry;
import com.fennolor.aimatee.core.voice.CallHistoryStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class SuspendTask extends SuspendLambda2 implements Function2 {
    /**
     * Selects the task body. Values 0 to 7 have explicit cases, and any other value falls to the
     * storyline default, which create rebuilds with index 8.
     */
    public final int index;
    /**
     * Receiver of the task. Its runtime type must match index, because create and invokeSuspend
     * cast it unchecked and a mismatch throws ClassCastException.
     */
    public final Object original;

    /**
     * The 2 given to super matches the two-argument invoke below.
     */
    public SuspendTask(Object original, Continuation2 continuation2, int index) {
        super(2, continuation2);
        this.index = index;
        this.original = original;
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        // Each case casts the first argument to what create expects: a CoroutineScope for most
        // cases, and Unit for case 3 and the default. It then returns Unit and discards
        // invokeSuspend's result. Case 4 alone returns that result, which is the classifier
        // session.
        switch (this.index) {
            case 0:
                SuspendTask suspendTask = (SuspendTask) create((CoroutineScope) input, (Continuation2) continuation);
                Unit unit = Unit.INSTANCE;
                suspendTask.invokeSuspend(unit);
                return unit;
            case 1:
                SuspendTask suspendTask2 = (SuspendTask) create((CoroutineScope) input, (Continuation2) continuation);
                Unit unit2 = Unit.INSTANCE;
                suspendTask2.invokeSuspend(unit2);
                return unit2;
            case 2:
                SuspendTask suspendTask3 = (SuspendTask) create((CoroutineScope) input, (Continuation2) continuation);
                Unit unit3 = Unit.INSTANCE;
                suspendTask3.invokeSuspend(unit3);
                return unit3;
            case 3:
                SuspendTask suspendTask4 = (SuspendTask) create((Unit) input, (Continuation2) continuation);
                Unit unit4 = Unit.INSTANCE;
                suspendTask4.invokeSuspend(unit4);
                return unit4;
            case 4:
                return ((SuspendTask) create((CoroutineScope) input, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                SuspendTask suspendTask5 = (SuspendTask) create((CoroutineScope) input, (Continuation2) continuation);
                Unit unit5 = Unit.INSTANCE;
                suspendTask5.invokeSuspend(unit5);
                return unit5;
            case 6:
                SuspendTask suspendTask6 = (SuspendTask) create((CoroutineScope) input, (Continuation2) continuation);
                Unit unit6 = Unit.INSTANCE;
                suspendTask6.invokeSuspend(unit6);
                return unit6;
            case 7:
                SuspendTask suspendTask7 = (SuspendTask) create((CoroutineScope) input, (Continuation2) continuation);
                Unit unit7 = Unit.INSTANCE;
                suspendTask7.invokeSuspend(unit7);
                return unit7;
            default:
                SuspendTask suspendTask8 = (SuspendTask) create((Unit) input, (Continuation2) continuation);
                Unit unit8 = Unit.INSTANCE;
                suspendTask8.invokeSuspend(unit8);
                return unit8;
        }
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation2) {
        switch (this.index) {
            case 0:
                return new SuspendTask((AgentViewModel) this.original, continuation2, 0);
            case 1:
                return new SuspendTask((PushRegistrar) this.original, continuation2, 1);
            case 2:
                return new SuspendTask((Scope2) this.original, continuation2, 2);
            case 3:
                return new SuspendTask((MeetingActiveViewModel) this.original, continuation2, 3);
            case 4:
                return new SuspendTask((TextClassifierRequest) this.original, continuation2, 4);
            case 5:
                return new SuspendTask((SubscriptionBillingManager) this.original, continuation2, 5);
            case 6:
                return new SuspendTask((Refresher) this.original, continuation2, 6);
            case 7:
                return new SuspendTask((ShadowingViewModel) this.original, continuation2, 7);
            default:
                return new SuspendTask((StorylineViewModel) this.original, continuation2, 8);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Iterable arrayList;
        TextClassifier objCreateTextClassificationSession;
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        final Object target = this.original;
        switch (i) {
            case 0:
                ComposeWorkUtils.throwIfFailed(result);
                // Read once before the loop, so every entry's relative time is measured against
                // the same instant.
                long jCurrentTimeMillis = System.currentTimeMillis();
                AgentViewModel agentViewModel = (AgentViewModel) target;
                CallHistoryStore callHistoryStore = agentViewModel.voiceController;
                String str = agentViewModel.agentId;
                // A null store or agent id throws NullPointerException here, before any file is
                // read.
                callHistoryStore.getClass();
                str.getClass();
                // Lists the files under call_history in the app's files directory that pass
                // CallHistoryFileFilter. listFiles returns null when that directory is missing or
                // cannot be read, which the check below handles.
                File[] fileArrListFiles = new File(callHistoryStore.context.getFilesDir(), "call_history").listFiles(new CallHistoryFileFilter(3));
                if (fileArrListFiles != null) {
                    ArrayList arrayList2 = new ArrayList();
                    for (File file : fileArrListFiles) {
                        // Reset for each file, so a failed decode leaves null and that file is
                        // skipped.
                        CallHistoryEntry callHistoryEntry = null;
                        try {
                            Json json = callHistoryStore.json;
                            DeserializationStrategy deserializer = (DeserializationStrategy) CallHistoryEntry.Companion.serializer();
                            file.getClass();
                            String text = FilesKt.readText(file, Charsets.UTF_8);
                            callHistoryEntry = (CallHistoryEntry) json.decodeFromString(deserializer, text);
                        } catch (Exception e) {
                            // A read or parse failure is logged with the file name and does not
                            // stop the loop, so one bad file drops only its own entry.
                            Logger2.logger.error(e, "CallHistoryStore decode failed file=%s", file.getName());
                        }
                        if (callHistoryEntry != null) {
                            arrayList2.add(callHistoryEntry);
                        }
                    }
                    arrayList = arrayList2;
                } else {
                    // With no directory, the panel gets an empty list rather than an error.
                    arrayList = EmptyList.INSTANCE;
                }
                // Entries are sorted before they are filtered by agent. The filter keeps relative
                // order, so the published list follows CallHistoryOrder.
                Iterable listSortedWith = ListOps.sortedWith(arrayList, new CallHistoryOrder(12));
                ArrayList arrayList3 = new ArrayList();
                for (Object item : listSortedWith) {
                    // areEqual is null-safe, so an entry with a null agentId is dropped instead of
                    // throwing.
                    if (Intrinsics.areEqual(((CallHistoryEntry) item).agentId, str)) {
                        arrayList3.add(item);
                    }
                }
                ArrayList arrayList4 = new ArrayList(CollectionUtil.sizeOrDefault(arrayList3, 10));
                Iterator it = arrayList3.iterator();
                while (it.hasNext()) {
                    CallHistoryEntry callHistoryEntry2 = (CallHistoryEntry) it.next();
                    String callId = callHistoryEntry2.callId;
                    // Gives a label relative to now, such as "5 minutes ago", with minute
                    // resolution set by the 60000 ms argument.
                    String startedAgo = DateUtils.getRelativeTimeSpanString(callHistoryEntry2.startedAtEpochMillis, jCurrentTimeMillis, 60000L).toString();
                    int durationSec = callHistoryEntry2.durationSec;
                    // Negative durations are clamped to 0, so no minus sign is shown. The mm:ss
                    // format below turns 125 s into 02:05, and 6000 s gives 100:00 because %02d
                    // sets only a minimum width.
                    if (durationSec < 0) {
                        durationSec = 0;
                    }
                    // Call length as mm:ss
                    String duration = String.format("%02d:%02d",
                            Arrays.copyOf(new Object[]{Integer.valueOf(durationSec / 60), Integer.valueOf(durationSec % 60)}, 2));
                    // Looks up the call id in the view model's flaggedCalls.
                    boolean flagged = agentViewModel.flaggedCalls.contains(callHistoryEntry2.callId);
                    arrayList4.add(new PastCallItem(callId, startedAgo, duration, flagged));
                }
                ChoiceList choices = CollectionsUtils.toChoiceList(arrayList4);
                MutableStateFlow mutableStateFlow = agentViewModel.panelState;
                // Replaces the panel state with the converted list and false for the second field.
                PastCallsState pastCallsState = new PastCallsState(choices, false);
                mutableStateFlow.getClass();
                mutableStateFlow.updateState(null, pastCallsState);
                return unit;
            case 1:
                ComposeWorkUtils.throwIfFailed(result);
                // Registers the registrar itself with AppGraph.instance.events.
                AppGraph.instance.events.register((PushRegistrar) target);
                return unit;
            case 2:
                ComposeWorkUtils.throwIfFailed(result);
                ((Scope2) target).cancel();
                return unit;
            case 3:
                ComposeWorkUtils.throwIfFailed(result);
                MeetingActiveViewModel.resumeIfReady((MeetingActiveViewModel) target);
                return unit;
            case 4:
                ComposeWorkUtils.throwIfFailed(result);
                TextClassifierRequest textClassifierRequest = (TextClassifierRequest) target;
                Context context = textClassifierRequest.context;
                WidgetType widgetType = textClassifierRequest.widgetType;
                TextClassificationManager textClassificationManager = context.getSystemService(TextClassificationManager.class);
                // Maps the widget type's ordinal to a widget name: 0 is edittext and 1 is
                // textview. Any other ordinal calls CoroutineErrors.fail and returns null without
                // creating a session.
                int iOrdinal = widgetType.ordinal();
                String widgetName;
                if (iOrdinal != 0) {
                    if (iOrdinal != 1) {
                        CoroutineErrors.fail();
                        return null;
                    }
                    widgetName = "textview";
                } else {
                    widgetName = "edittext";
                }
                SessionContextFactory.prepare();
                android.view.textclassifier.TextClassificationContext.Builder builderCreate = SessionContextFactory.create(context.getPackageName(), widgetName);
                // The session is stored on the request and also returned, which is why invoke
                // passes case 4's result back to its caller.
                objCreateTextClassificationSession = textClassificationManager.createTextClassificationSession(builderCreate.build());
                textClassifierRequest.classifier = objCreateTextClassificationSession;
                return objCreateTextClassificationSession;
            case 5:
                ComposeWorkUtils.throwIfFailed(result);
                // Wraps the billing manager in a PurchaseUpdateHandler before registering, whereas
                // case 1 registers its target directly.
                AppGraph.instance.events.register(new PurchaseUpdateHandler((SubscriptionBillingManager) target));
                return unit;
            case 6:
                ComposeWorkUtils.throwIfFailed(result);
                ((Refresher) target).refresh();
                return unit;
            case 7:
                ComposeWorkUtils.throwIfFailed(result);
                ((ShadowingViewModel) target).setShadowingActive(true);
                return unit;
            default:
                ComposeWorkUtils.throwIfFailed(result);
                StorylineViewModel storylineViewModel = (StorylineViewModel) target;
                MutableStateFlow mutableStateFlow2 = storylineViewModel.reloadTrigger;
                // Both counters are raised by one from their current value, so collectors see a
                // new value on each run; 3 becomes 4, for example. Each current value must be a
                // Number, or the cast fails.
                Integer numValueOf = Integer.valueOf(((Number) mutableStateFlow2.getValue()).intValue() + 1);
                mutableStateFlow2.updateState(null, numValueOf);
                MutableStateFlow mutableStateFlow3 = storylineViewModel.refreshSignal;
                Integer numValueOf2 = Integer.valueOf(((Number) mutableStateFlow3.getValue()).intValue() + 1);
                mutableStateFlow3.updateState(null, numValueOf2);
                return unit;
        }
    }
}
