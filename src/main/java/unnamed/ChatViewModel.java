/*
 * Keeps the chat screen's state in separate MutableStateFlows and folds them into one UiState
 * through publishUiState, which the constructor, sendDraft and cancelSend call after their
 * updates. The constructor seeds every flow, launches several ProgressLoadJob coroutines in the
 * view-model scope and, at most once per local day, prepends a check-in greeting with quick
 * replies. sendDraft shows the text at once as an optimistic message, marks a send in progress and
 * hands the real work to a SendDraftTask coroutine, while cancelSend stops the tracked job and
 * clears the sending flag. Most flow writes use compare-and-set loops that retry against the
 * newest value.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.fennolor.aimatee.domain.usecase.agent.ObserveAgentPresenceUseCase;
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase;
import com.fennolor.aimatee.domain.usecase.chat.MarkThreadReadUseCase;
import com.fennolor.aimatee.domain.usecase.chat.ObserveInboxUseCase;
import com.fennolor.aimatee.domain.usecase.chat.ObserveThreadMessagesUseCase;
import com.fennolor.aimatee.domain.usecase.chat.SendMessageUseCase;
import com.fennolor.aimatee.domain.usecase.memory.ObserveAllMemoryUseCase;
import com.fennolor.aimatee.domain.usecase.moderation.ReportContentUseCase;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import java.util.concurrent.CancellationException;

public final class ChatViewModel extends ViewModel {

    private static final ChatViewModelCompanion Companion = new ChatViewModelCompanion();

    public final ObserveInboxUseCase observeInbox;

    public final ObserveThreadMessagesUseCase observeMessages;

    public final SendMessageUseCase sendMessage;

    public final MarkThreadReadUseCase markThreadRead;

    public final ObserveCurrentUserUseCase observeCurrentUser;

    public final ObserveAllMemoryUseCase observeAllMemory;

    /**
     * Every analytics call in this class casts this AuthSession to EventBus before calling track,
     * so the instance passed in must also be an EventBus or those calls throw ClassCastException.
     */
    public final AuthSession eventDispatcher;

    public final MessageTranslationService translationService;

    public final ReportContentUseCase reportContent;

    public final ObserveAgentPresenceUseCase observeAgentPresence;

    /**
     * Clock supplier whose result is read as a Number of epoch milliseconds; it dates the daily
     * check-in and stamps optimistic message ids.
     */
    public final Function0 nowMillis;

    public Job checkinJob;

    /**
     * Starts as LoadState2.Loading; the constructor moves it to Ready only when it shows the
     * check-in and the state is still Loading.
     */
    public final MutableStateFlow threadState;

    /**
     * Whole ImmutableList replaced on each change: the check-in greeting is put in front,
     * optimistic sends are appended at the end.
     */
    public final MutableStateFlow messages;

    public final MutableStateFlow draftText;

    /**
     * Compared with SendState.Sending in sendDraft to refuse a second send while one is in
     * progress.
     */
    public final MutableStateFlow sendState;

    public final MutableStateFlow isSending;

    /**
     * Starts true; publishUiState derives the header status text from it together with isSending.
     */
    public final MutableStateFlow isOnline;

    /**
     * Null when there is no error; sendDraft sets the still-connecting text when there is no
     * thread id and clears it when a send starts.
     */
    public final MutableStateFlow errorMessage;

    public final MutableStateFlow headerTitle;

    /**
     * Job of the ProgressLoadJob that sendDraft starts with selector 4; any previous one is
     * cancelled before being replaced, and cancelSend cancels and nulls it.
     */
    public Job sendJob;

    /**
     * Compared with the sent text to give SendDraftTask its sameAsPreviousDraft flag, and reset to
     * null after every send.
     */
    public String previousDraft;

    public final MutableStateFlow selectedMessage;

    public final StateFlow selectedMessageFlow;

    public final MutableStateFlow unreadCount;

    public final StateFlow unreadCountFlow;

    /**
     * Suggested replies; filled with three entries by the check-in and emptied as soon as a draft
     * is sent.
     */
    public final MutableStateFlow quickReplies;

    /**
     * Raised by one per incrementAttempts call and exposed read-only through attemptCountFlow; it
     * is not part of UiState.
     */
    public final MutableStateFlow attemptCount;

    public final StateFlow attemptCountFlow;

    public final MutableStateFlow pendingMessageId;

    public final StateFlow pendingMessageIdFlow;

    public final MutableStateFlow selectedThreadId;

    public final StateFlow selectedThreadIdFlow;

    /**
     * Null when the constructor got a blank id; while null, sendDraft refuses to send.
     */
    public final MutableStateFlow<String> threadId;

    public final MutableStateFlow senderRole;

    public final LinkedHashMap pendingAttachments;

    public final LinkedHashMap failedMessages;

    /**
     * publishUiState looks entries up by each message's messageId and attaches the match to
     * messages not sent by AgentSender.
     */
    public final MutableStateFlow<Map<String, ParticipantInfo>> participantsById;

    public final AtomicBoolean initialized;

    /**
     * Starts false and is copied into UiState on each publish.
     */
    public final MutableStateFlow hasNewReplies;

    /** True once a send was refused at the plan's message cap; the screen then offers the upgrade. */
    public final MutableStateFlow quotaReached = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * Combined state the screen reads through uiStateFlow, rebuilt from the other flows by
     * publishUiState.
     */
    public final MutableStateFlow uiState;

    public final StateFlow uiStateFlow;

    /**
     * Incremented per send so optimistic ids stay distinct when two sends read the same
     * millisecond.
     */
    public int optimisticCounter;

    public final Flow connectionState;

    public volatile String activeThreadId;

    public volatile String pendingSender;

    public volatile boolean isSyncing;

    public final Application application;

    /**
     * Stores the dependencies, seeds every flow with an empty or default value, starts background
     * jobs, publishes a first UiState and only then decides whether to show the check-in, so the
     * screen has state even when no greeting is added.
     */
    public ChatViewModel(Application application, String threadId, ObserveInboxUseCase observeInboxUseCase, ObserveThreadMessagesUseCase observeThreadMessagesUseCase, SendMessageUseCase sendMessageUseCase, MarkThreadReadUseCase markThreadReadUseCase, ObserveCurrentUserUseCase observeCurrentUserUseCase, ObserveAllMemoryUseCase observeAllMemoryUseCase, AuthSession authSession, Analytics analytics, MessageTranslationService translationService, ReportContentUseCase reportContentUseCase, ObserveAgentPresenceUseCase observeAgentPresenceUseCase, CheckinState checkinState, Function0 nowMillis) {
        this.application = application;
        this.observeInbox = observeInboxUseCase;
        this.observeMessages = observeThreadMessagesUseCase;
        this.sendMessage = sendMessageUseCase;
        this.markThreadRead = markThreadReadUseCase;
        this.observeCurrentUser = observeCurrentUserUseCase;
        this.observeAllMemory = observeAllMemoryUseCase;
        this.eventDispatcher = authSession;
        this.translationService = translationService;
        this.reportContent = reportContentUseCase;
        this.observeAgentPresence = observeAgentPresenceUseCase;
        this.nowMillis = nowMillis;
        // Analytics carries no connection flow in this tree; nothing here reads connectionState.
        this.connectionState = FlowKt.emptyFlow();
        // The same Loading constant seeds threadState and the first UiState, and the check-in
        // later compares threadState against it before switching to Ready.
        LoadState2 loadState2 = LoadState2.Loading;
        this.threadState = StateFlowKt.MutableStateFlow(loadState2);
        // One empty persistent list seeds messages and both list slots of the first UiState.
        ImmutableList emptyList = ExtensionsKt.persistentListOf();
        this.messages = StateFlowKt.MutableStateFlow(emptyList);
        this.draftText = StateFlowKt.MutableStateFlow("");
        SendState sendState = SendState.Idle;
        this.sendState = StateFlowKt.MutableStateFlow(sendState);
        Boolean bool = Boolean.FALSE;
        this.isSending = StateFlowKt.MutableStateFlow(bool);
        this.isOnline = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.errorMessage = StateFlowKt.MutableStateFlow(null);
        this.headerTitle = StateFlowKt.MutableStateFlow(null);
        this.selectedMessage = StateFlowKt.MutableStateFlow(null);
        this.selectedMessageFlow = FlowKt.asStateFlow(this.selectedMessage);
        Integer num = 0;
        this.unreadCount = StateFlowKt.MutableStateFlow(num);
        this.unreadCountFlow = FlowKt.asStateFlow(this.unreadCount);
        this.quickReplies = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.attemptCount = StateFlowKt.MutableStateFlow(num);
        this.attemptCountFlow = FlowKt.asStateFlow(this.attemptCount);
        this.pendingMessageId = StateFlowKt.MutableStateFlow(null);
        this.pendingMessageIdFlow = FlowKt.asStateFlow(this.pendingMessageId);
        this.selectedThreadId = StateFlowKt.MutableStateFlow(null);
        this.selectedThreadIdFlow = FlowKt.asStateFlow(this.selectedThreadId);
        // A blank id becomes null, so an empty string or "   " gives null, which later makes
        // sendDraft report that the chat is still connecting.
        this.threadId = StateFlowKt.MutableStateFlow(!StringsKt.isBlank(threadId) ? threadId : null);
        this.senderRole = StateFlowKt.MutableStateFlow("user");
        this.pendingAttachments = new LinkedHashMap();
        this.failedMessages = new LinkedHashMap();
        this.participantsById = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        this.initialized = new AtomicBoolean(false);
        this.hasNewReplies = StateFlowKt.MutableStateFlow(bool);
        // Initial UiState built directly with a literal header status; publishUiState replaces it
        // with the resource-based status right after the jobs are launched.
        this.uiState = StateFlowKt.MutableStateFlow(new UiState(loadState2, emptyList, "", sendState, false, "thinking…", true, null, null, emptyList, false));
        this.uiStateFlow = FlowKt.asStateFlow(this.uiState);
        // Each job runs in viewModelScope and is cancelled when the view model is cleared; the
        // selector number picks what ProgressLoadJob does.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressLoadJob(6, this, null));
        if (this.threadId.getValue() == null) {
            // Started only when no usable thread id was passed in.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressLoadJob(5, this, null));
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressLoadJob(3, this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressLoadJob(2, this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressLoadJob(1, this, null));
        publishUiState();
        // Local date of nowMillis in the device's default zone; one instant can fall on different
        // dates in different zones, so the once-per-day check follows the device's zone.
        LocalDate local = Instant.ofEpochMilli(((Number) nowMillis.invoke()).longValue()).atZone(ZoneId.systemDefault()).toLocalDate();
        // The check-in greeting is shown once per local day.
        if (!Intrinsics.areEqual(checkinState.lastShownDate, local)) {
            // Recording the date on the passed-in CheckinState before building the greeting means
            // a later construction with that same state object skips it until the local date
            // changes.
            checkinState.lastShownDate = local;
            // The id is "checkin-" followed by the date's ISO form, so it differs per day; the
            // sender is CheckinSender.
            ThreadMessage threadMessage = new ThreadMessage("checkin-" + local, CheckinSender.INSTANCE, Objects.requireNonNull(application.getString(com.fennolor.aimatee.R.string.meta_chat_checkin_greeting)), Objects.requireNonNull(application.getString(com.fennolor.aimatee.R.string.meta_chat_timestamp_now)), 0L, null, null, null, null, null, null, false, false, false, false, null, null, null, 4194288);
            MutableStateFlow messagesFlow = this.messages;
            // Prepends rather than appends, so the greeting sits before any messages a launched
            // job may already have loaded; the loop retries if another writer changed the list in
            // between.
            while (true) {
                Object value = messagesFlow.getValue();
                ImmutableList currentMessages = (ImmutableList) value;
                if (messagesFlow.compareAndSet(value, ExtensionsKt.toImmutableList(CollectionsKt.plus((java.util.Collection) CollectionsKt.listOf(threadMessage), (Iterable) currentMessages)))) {
                    break;
                }
            }
            MutableStateFlow repliesFlow = this.quickReplies;
            // Each quick reply pairs a localized label with a fixed English text.
            List replies = CollectionsKt.listOf(new QuickReply[]{new QuickReply(Objects.requireNonNull(application.getString(com.fennolor.aimatee.R.string.meta_chat_quick_reply_good_label)), "Good — solid plan for today."), new QuickReply(Objects.requireNonNull(application.getString(com.fennolor.aimatee.R.string.meta_chat_quick_reply_stressed_label)), "Stressed. Lots on. Talk it through?"), new QuickReply(Objects.requireNonNull(application.getString(com.fennolor.aimatee.R.string.meta_chat_quick_reply_crushed_label)), "I crushed it yesterday.")});
            repliesFlow.getClass();
            repliesFlow.setValue(replies);
            // Only a thread still Loading is moved to Ready, so a state already set by a launched
            // job is kept.
            if (this.threadState.getValue() == loadState2) {
                MutableStateFlow threadStateFlow = this.threadState;
                while (true) {
                    Object value = threadStateFlow.getValue();
                    if (threadStateFlow.compareAndSet(value, LoadState2.Ready)) {
                        break;
                    }
                }
            }
            ((EventBus) this.eventDispatcher).track(AimateeDailyCheckInShownEvent.DAILY_CHECK_IN_SHOWN);
            // Republished because messages, quick replies and possibly threadState changed after
            // the first publish.
            publishUiState();
        }
    }

    /**
     * Reports ConversationClosed once the view model is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        ((EventBus) this.eventDispatcher).track(ConversationClosed.INSTANCE);
    }

    /**
     * Cancels the job in sendJob if there is one, forgets it and sets isSending to false before
     * republishing; with no job it still clears the flag.
     */
    public static final void cancelSend(ChatViewModel chatViewModel) {
        Job job = chatViewModel.sendJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        chatViewModel.sendJob = null;
        MutableStateFlow mutableState = chatViewModel.isSending;
        while (true) {
            Object value = mutableState.getValue();
            ((Boolean) value).getClass();
            if (mutableState.compareAndSet(value, Boolean.FALSE)) {
                break;
            }
        }
        chatViewModel.publishUiState();
    }

    /**
     * Does nothing when the trimmed draft is empty or a send is already in progress; with no
     * thread id it only sets the still-connecting error and keeps the draft. Otherwise all local
     * state is updated and published before the actual send is launched, so the message appears
     * immediately.
     */
    public final void sendDraft() {
        MutableStateFlow messagesFlow;
        MutableStateFlow draftFlow = this.draftText;
        // Leading and trailing whitespace is dropped, so "  hi \n" is sent as "hi" and a draft of
        // only spaces sends nothing.
        String text = StringsKt.trim((String) draftFlow.getValue()).toString();
        if (text.length() != 0) {
            MutableStateFlow sendStateFlow = this.sendState;
            if (sendStateFlow.getValue() != SendState.Sending) {
                String threadId = this.threadId.getValue();
                Application application = this.application;
                MutableStateFlow errorFlow = this.errorMessage;
                if (threadId == null) {
                    while (true) {
                        Object value = errorFlow.getValue();
                        if (errorFlow.compareAndSet(value, application.getString(com.fennolor.aimatee.R.string.meta_chat_still_connecting))) {
                            break;
                        }
                    }
                    publishUiState();
                    return;
                }
                Object now = this.nowMillis.invoke();
                int counter = this.optimisticCounter;
                this.optimisticCounter = counter + 1;
                // With a clock reading of 1700000000000 and counter 0 the id is
                // optimistic-1700000000000-0.
                String messageId = "optimistic-" + now + "-" + counter;
                String timestamp = application.getString(com.fennolor.aimatee.R.string.meta_chat_timestamp_now);
                timestamp.getClass();
                // Optimistic copy shown with the "now" timestamp text; SendDraftTask later
                // receives this exact object.
                ThreadMessage threadMessage = new ThreadMessage(messageId, AgentSender.INSTANCE, text, timestamp, 0L, null, null, null, null, null, null, false, false, false, false, null, null, null, 4177904);
                while (true) {
                    messagesFlow = this.messages;
                    Object value = messagesFlow.getValue();
                    ImmutableList currentMessages = (ImmutableList) value;
                    // Appended to the end of the list; the loop retries if the list changed
                    // concurrently.
                    if (messagesFlow.compareAndSet(value, ExtensionsKt.toImmutableList(CollectionsKt.plus((java.util.Collection) currentMessages, threadMessage)))) {
                        break;
                    }
                }
                while (true) {
                    Object value = draftFlow.getValue();
                    if (draftFlow.compareAndSet(value, "")) {
                        break;
                    }
                }
                MutableStateFlow repliesFlow = this.quickReplies;
                repliesFlow.getClass();
                // Quick replies disappear once the user sends anything.
                repliesFlow.setValue(CollectionsKt.emptyList());
                while (true) {
                    Object value = sendStateFlow.getValue();
                    if (sendStateFlow.compareAndSet(value, SendState.Sending)) {
                        break;
                    }
                }
                MutableStateFlow sendingFlow = this.isSending;
                while (true) {
                    Object value = sendingFlow.getValue();
                    ((Boolean) value).getClass();
                    if (sendingFlow.compareAndSet(value, Boolean.TRUE)) {
                        break;
                    }
                }
                // A still-running earlier job is cancelled before the field is overwritten, so at
                // most one such job is tracked.
                Job job = this.sendJob;
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                this.sendJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressLoadJob(4, this, null));
                // A previous error is cleared because a new send is starting.
                while (true) {
                    Object value = errorFlow.getValue();
                    if (errorFlow.compareAndSet(value, null)) {
                        break;
                    }
                }
                publishUiState();
                // Read before previousDraft is reset, which happens on every send.
                boolean sameAsPreviousDraft = text.equals(this.previousDraft);
                this.previousDraft = null;
                ((EventBus) this.eventDispatcher).track(new MessageSentEvent("aimatee", text.length()));
                // The real send runs in its own coroutine that is not stored in sendJob, so
                // cancelSend cancels only the ProgressLoadJob.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendDraftTask(this, threadId, text, sameAsPreviousDraft, threadMessage, null));
                return;
            }
        }
    }

    /**
     * Raises attemptCount by one with a compare-and-set loop, so 2 becomes 3, then reports
     * RetryRequested; it does not republish UiState.
     */
    public final void incrementAttempts() {
        MutableStateFlow mutableState = this.attemptCount;
        while (true) {
            Object value = mutableState.getValue();
            int intValue = ((Number) value).intValue();
            if (mutableState.compareAndSet(value, intValue + 1)) {
                break;
            }
        }
        ((EventBus) this.eventDispatcher).track(RetryRequested.INSTANCE);
    }

    /** Rebuilds the combined UI state from the individual state holders. */
    public final void publishUiState() {
        String headerStatus;
        LoadState2 loadState2 = (LoadState2) this.threadState.getValue();
        boolean isSending = ((Boolean) this.isSending.getValue()).booleanValue();
        Map participants = (Map) this.participantsById.getValue();
        Iterable<ThreadMessage> threadMessages = (Iterable) this.messages.getValue();
        // Sized from the message count (10 if unknown) since every message yields exactly one
        // shown entry.
        ArrayList shownMessages = new ArrayList(CollectionsKt.collectionSizeOrDefault(threadMessages, 10));
        for (ThreadMessage threadMessage : threadMessages) {
            // Only messages not sent by AgentSender that have an entry under their messageId get a
            // copy carrying that participant info; others pass through unchanged.
            ParticipantInfo participantInfo = (ParticipantInfo) participants.get(threadMessage.messageId);
            if (participantInfo != null && !(threadMessage.speaker instanceof AgentSender)) {
                threadMessage = ThreadMessage.copy(threadMessage, null, participantInfo, 4063231);
            }
            shownMessages.add(threadMessage);
        }
        ImmutableList messageList = ExtensionsKt.toImmutableList(shownMessages);
        // All other flows are reread inside the loop, so a retry after a lost compare-and-set
        // builds from fresh values.
        while (true) {
            MutableStateFlow stateFlow = this.uiState;
            Object value = stateFlow.getValue();
            UiState uiState = (UiState) value;
            String draft = (String) this.draftText.getValue();
            SendState sendState = (SendState) this.sendState.getValue();
            Application application = this.application;
            Boolean online = (Boolean) this.isOnline.getValue();
            // Offline text when not online; otherwise the thinking text while a send is in
            // progress and the online text when idle.
            if (online.booleanValue()) {
                if (isSending) {
                    headerStatus = application.getString(com.fennolor.aimatee.R.string.meta_chat_header_status_thinking);
                } else {
                    headerStatus = application.getString(com.fennolor.aimatee.R.string.meta_chat_header_status_online);
                }
            } else {
                headerStatus = application.getString(com.fennolor.aimatee.R.string.meta_chat_header_status_offline);
            }
            boolean isOnline = ((Boolean) this.isOnline.getValue()).booleanValue();
            String errorMessage = (String) this.errorMessage.getValue();
            String headerTitle = (String) this.headerTitle.getValue();
            ImmutableList replyList = ExtensionsKt.toImmutableList((Iterable) this.quickReplies.getValue());
            boolean hasNewReplies = ((Boolean) this.hasNewReplies.getValue()).booleanValue();
            uiState.getClass();
            UiState newState = new UiState(loadState2, messageList, draft, sendState, isSending, headerStatus, isOnline, errorMessage, headerTitle, replyList, hasNewReplies, (Boolean) this.quotaReached.getValue());
            if (stateFlow.compareAndSet(value, newState)) {
                return;
            }
        }
    }
}
