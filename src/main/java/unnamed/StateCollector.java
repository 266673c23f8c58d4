/*
 * Reacts to values emitted by flows on behalf of a ChatViewModel, choosing its handling by the
 * kind fixed at construction. Kind 0 copies a toggle's paused flag into hasNewReplies, kind 1
 * turns the newest memory entry into an appended reveal message, kind 2 takes the thread id of the
 * first AIMATEE inbox thread, and any other kind sets senderRole from the user profile's id. Each
 * branch writes the owner's MutableStateFlows only when the value changes, and every branch
 * returns Unit without using the continuation.
 */
package unnamed;

import com.fennolor.aimatee.core.util.TimestampsKt;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateCollector implements FlowCollector {
    /**
     * kind selects the branch in emit; 0, 1 and 2 have their own cases and any other value takes
     * the default user-profile branch.
     */
    public final int kind;
    public final ChatViewModel owner;

    public StateCollector(final ChatViewModel owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        final int kind = this.kind;
        Object o2 = null;
        switch (kind) {
            default: {
                // A null profile, a null userId or a blank userId all become "user". Example: "  "
                // is blank and yields "user", while "u7" is kept as is.
                final UserProfile userProfile = (UserProfile) o;
                final MutableStateFlow senderRole = this.owner.senderRole;
                String userId;
                if (userProfile != null && (userId = userProfile.userId) != null) {
                    if (StringsKt.isBlank(userId)) {
                        userId = null;
                    }
                    if (userId == null) {
                        userId = "user";
                    }
                } else {
                    userId = "user";
                }
                // The write is skipped when the value is unchanged, so repeated equal profiles
                // cause no state change.
                if (!Intrinsics.areEqual(senderRole.getValue(), userId)) {
                    senderRole.setValue(userId);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Iterable iterable = (List) o;
                final MutableStateFlow threadId = this.owner.threadId;
                // Only the first thread whose kind is "AIMATEE" counts; if none matches, threadId
                // keeps its previous value instead of being cleared.
                for (final Object next : iterable) {
                    if ("AIMATEE".equals(((InboxThread) next).getKind())) {
                        o2 = next;
                        break;
                    }
                }
                final InboxThread threadRow = (InboxThread) o2;
                if (threadRow != null) {
                    final String key = threadRow.getThreadId();
                    if (!Intrinsics.areEqual(threadId.getValue(), key)) {
                        threadId.setValue(key);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final ChatViewModel owner = this.owner;
                final Iterable entries = (List) o;
                final Iterator iterator2 = entries.iterator();
                // Pick the newest entry; on equal timestamps the first one wins.
                Object latestObj;
                if (!iterator2.hasNext()) {
                    latestObj = null;
                } else {
                    latestObj = iterator2.next();
                    if (iterator2.hasNext()) {
                        // The comparison is strict, so with createdAt values 5, 9, 9 the second
                        // entry is chosen and the third never replaces it.
                        long createdAt = ((MemoryEntry) latestObj).createdAt;
                        do {
                            final Object next3 = iterator2.next();
                            final long createdAt2 = ((MemoryEntry) next3).createdAt;
                            if (createdAt < createdAt2) {
                                latestObj = next3;
                                createdAt = createdAt2;
                            }
                        } while (iterator2.hasNext());
                    }
                }
                final MemoryEntry latest = (MemoryEntry) latestObj;
                // The first emission with a non-empty list only records the newest entry id and
                // turns isSyncing on, without adding a message. After that, a newest entry with a
                // different id adds a reveal message; the same id or an empty list does nothing.
                if (!owner.isSyncing) {
                    if (latest != null) {
                        owner.activeThreadId = latest.entryId;
                        owner.isSyncing = true;
                    }
                } else if (latest != null && !Intrinsics.areEqual(latest.entryId, owner.activeThreadId)) {
                    owner.activeThreadId = latest.entryId;
                    final MutableStateFlow threadState = owner.threadState;
                    // The reveal message id is "reveal-" plus the entry id, and the same string is
                    // the key stored in pendingAttachments below.
                    final String concat = "reveal-" + latest.entryId;
                    final long nowMillis = ((Number) owner.nowMillis.invoke()).longValue();
                    final String relativeTime = TimestampsKt.formatTimestampRelative(latest.createdAt, nowMillis);
                    final ThreadMessage threadMessage2 = new ThreadMessage(concat, CheckinSender.INSTANCE,
                            latest.text, relativeTime, 0L, null, null, null, null, null, null, false, false, false,
                            false, null, null, new MessageBody(latest.text), 2097136);
                    final MutableStateFlow messages = owner.messages;
                    final List current = (List) messages.getValue();
                    // Starting the iterator at size puts it after the last element, so previous
                    // walks from the newest message; if every message is skipped, found and
                    // anchorId end up null.
                    final ListIterator iterator3 = current.listIterator(current.size());
                    // Search backwards for the last message without a source id that is not a
                    // check-in or optimistic placeholder.
                    Object found;
                    String sourceId;
                    String messageId;
                    do {
                        if (!iterator3.hasPrevious()) {
                            found = null;
                            break;
                        }
                        found = iterator3.previous();
                        final ThreadMessage candidate = (ThreadMessage) found;
                        sourceId = candidate.rawSenderId;
                        messageId = candidate.messageId;
                    } while (sourceId != null || StringsKt.startsWith(messageId, "checkin-", false)
                            || StringsKt.startsWith(messageId, "optimistic-", false));
                    final ThreadMessage threadMessage = (ThreadMessage) found;
                    final String anchorId = threadMessage != null ? threadMessage.messageId : null;
                    // Maps the reveal id to the anchor message id, which may be null; the anchor
                    // comes from the snapshot read before the append.
                    owner.pendingAttachments.put(concat, anchorId);
                    Object messageList;
                    // compareAndSet retries with a freshly read list until the append lands, so a
                    // message added concurrently by another writer is not dropped.
                    while (!messages.compareAndSet(messageList = messages.getValue(),
                            ExtensionsKt.toImmutableList(CollectionsKt.plus((java.util.Collection) messageList, threadMessage2)))) {
                    }
                    // threadState is forced to Ready once a reveal arrives; the event is tracked
                    // and the UI state republished only after both flows are updated.
                    if (threadState.getValue() != LoadState2.Ready) {
                        Object value;
                        do {
                            value = threadState.getValue();
                        } while (!threadState.compareAndSet(value, LoadState2.Ready));
                    }
                    ((EventBus) owner.eventDispatcher).track(new MemoryRevealShown(latest.entryId));
                    owner.publishUiState();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final ToggleEvent toggleEvent = (ToggleEvent) o;
                final ChatViewModel owner2 = this.owner;
                final MutableStateFlow hasNewReplies = owner2.hasNewReplies;
                // hasNewReplies changes only when the toggle's paused value differs from it, and
                // publishUiState runs only in that case.
                if (((Boolean) hasNewReplies.getValue()).booleanValue() != toggleEvent.paused) {
                    Object value2;
                    do {
                        value2 = hasNewReplies.getValue();
                    } while (!hasNewReplies.compareAndSet(value2, toggleEvent.paused));
                    owner2.publishUiState();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
