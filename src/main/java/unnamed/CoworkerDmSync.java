/*
 * Runs one of four coroutine bodies against a CoworkerDmViewModel, chosen by index. Body 0
 * reconciles a streamed message list with the owner's local messages, failure states, failed ids
 * and read markers. Body 1 handles an OutgoingMessage, body 2 handles a UserIdentity, and any
 * other index tests stream items with findMatch. create copies index and owner into a fresh
 * instance that carries the emitted value in data, and invoke runs create and then invokeSuspend,
 * so each emission gets its own instance. Bodies 0 to 2 work only on the owner's shared holders
 * and fields, and body 3 only reads.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

// Shared coroutine body for several collectors of the coworker DM view model; index selects which one runs.
public final class CoworkerDmSync extends qm5 implements vv1 {
    /**
     * Value handed to create; each body casts it to its own type (message List, OutgoingMessage,
     * UserIdentity or StreamItem list), so the index and the data's type must agree.
     */
    public Object data;
    /**
     * Selects the body: 0, 1 and 2 have their own bodies, and every other value runs the last one.
     */
    public final int index;
    public final CoworkerDmViewModel owner;

    public CoworkerDmSync(int index, wu0 continuation, CoworkerDmViewModel owner) {
        super(2, continuation);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final wu0 create(Object obj, wu0 continuation) {
        int index = this.index;
        CoworkerDmViewModel owner = this.owner;
        switch (index) {
            case 0: {
                CoworkerDmSync coworkerDmSync = new CoworkerDmSync(0, continuation, owner);
                coworkerDmSync.data = obj;
                return coworkerDmSync;
            }
            case 1: {
                CoworkerDmSync coworkerDmSync = new CoworkerDmSync(1, continuation, owner);
                coworkerDmSync.data = obj;
                return coworkerDmSync;
            }
            case 2: {
                CoworkerDmSync coworkerDmSync = new CoworkerDmSync(2, continuation, owner);
                coworkerDmSync.data = obj;
                return coworkerDmSync;
            }
            // Any index outside 0 to 2 is recreated as 3, which again lands in the default body of
            // invokeSuspend.
            default: {
                CoworkerDmSync coworkerDmSync = new CoworkerDmSync(3, continuation, owner);
                coworkerDmSync.data = obj;
                return coworkerDmSync;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        int index = this.index;
        f56 unit = f56.a;
        switch (index) {
            case 0:
                ((CoworkerDmSync) create(obj, (wu0) continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((CoworkerDmSync) create(obj, (wu0) continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((CoworkerDmSync) create(obj, (wu0) continuation)).invokeSuspend(unit);
                return unit;
            default:
                return ((CoworkerDmSync) create(obj, (wu0) continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.index;
        f56 unit = f56.a;
        CoworkerDmViewModel owner = this.owner;
        switch (index) {
            case 0: {
                // The backward scan and the last-element check below treat later list positions as
                // later messages.
                List list = (List) this.data;
                qa2.O(result);
                bi5 currentUserKey = owner.currentUserKey;
                bi5 messages = owner.messages;
                String coworkerId = owner.coworkerId;
                bi5 threadSelection = owner.threadSelection;
                // Any emission replaces a placeholder thread selection.
                if (threadSelection.getValue() instanceof PlaceholderThreadSelection) {
                    threadSelection.k(null, ThreadSelectionCleared.INSTANCE);
                }
                ru5.a.i("CoworkerDm[%s] stream emit: %d", new Object[] {coworkerId, Integer.valueOf(list.size())});
                // Each message's first correction is reported once.
                for (Object item : list) {
                    Message message = (Message) item;
                    Correction correction = (Correction) em0.r0(message.corrections);
                    // The || short-circuits, so a null correction skips the message without
                    // recording its id. dismissedIds.add returning false means the id was seen in
                    // an earlier emission, so its correction is not posted again.
                    if (correction == null || !owner.dismissedIds.add(message.messageId)) {
                        continue;
                    }
                    EventSink eventSink = owner.eventSink;
                    ((EventBus) eventSink).post(new CorrectionEvent(coworkerId, correction.type.name()));
                }
                ArrayList ids = new ArrayList<>(fm0.a0(list, 10));
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ids.add(((Message) iterator.next()).messageId);
                }
                Set idSet = em0.d1(ids);
                // Null clientRefIds are left out, so a local message without a client reference
                // can only be removed by an id match.
                ArrayList refIds = new ArrayList<>();
                Iterator refIterator = list.iterator();
                while (refIterator.hasNext()) {
                    String clientRefId = ((Message) refIterator.next()).clientRefId;
                    if (clientRefId != null) {
                        refIds.add(clientRefId);
                    }
                }
                Set refIdSet = em0.d1(refIds);
                // Drop local messages that the stream now delivers, matched by id or client reference.
                Object current;
                ArrayList remaining;
                // When messages.i rejects the pair, the loop rereads messages and rebuilds
                // remaining, so the kept list is always computed from the value read in the same
                // pass. Example: local [a, p with ref r1] against a stream holding id a and ref r1
                // leaves an empty list.
                do {
                    current = messages.getValue();
                    remaining = new ArrayList<>();
                    for (Object item : (List) current) {
                        Message message = (Message) item;
                        if (!idSet.contains(message.messageId)) {
                            String clientRefId = message.clientRefId;
                            if (clientRefId != null && refIdSet.contains(clientRefId)) {
                                continue;
                            }
                            remaining.add(item);
                        }
                    }
                } while (!messages.i(current, remaining));
                // The keys are built by kj5.b1 from each local message still held and "-failed".
                // retainAll then drops every failureStates entry whose key is not in that set,
                // which clears the failure states of the messages removed just above.
                Iterable pending = (Iterable) messages.getValue();
                ArrayList failedKeys = new ArrayList<>(fm0.a0(pending, 10));
                for (Object item : pending) {
                    failedKeys.add(kj5.b1(((Message) item).messageId, "-failed"));
                }
                Set failedKeySet = em0.d1(failedKeys);
                ((AbstractMap) owner.failureStates).keySet().retainAll((Collection) failedKeySet);
                bi5 failedMessages = owner.failedMessages;
                String userKey = (String) currentUserKey.getValue();
                // Latest message not sent by the current user.
                ListIterator reverse = list.listIterator(list.size());
                Object latestIncoming;
                Message candidate;
                // The scan stops at the first message from the end for which neither senderId
                // check holds. If none qualifies, latestIncoming ends as null and the block below
                // is skipped.
                do {
                    if (!reverse.hasPrevious()) {
                        latestIncoming = null;
                        break;
                    }
                    latestIncoming = reverse.previous();
                    candidate = (Message) latestIncoming;
                } while (rj5.w0(candidate.senderId, userKey, true) || bb2.B0(candidate.senderId, "self"));
                Message incoming = (Message) latestIncoming;
                if (incoming != null) {
                    String messageId = incoming.messageId;
                    // The id is stored in pendingDraftText, so this block runs again only when a
                    // later emission's latest incoming id fails the bb2.B0 check against it.
                    if (!bb2.B0(messageId, owner.pendingDraftText)) {
                        owner.pendingDraftText = messageId;
                        bi5 sending = owner.sending;
                        sending.k(null, Boolean.FALSE);
                        kc2 messageJob = owner.messageJob;
                        if (messageJob != null) {
                            messageJob.cancel(null);
                        }
                        // Pruning runs only when failedMessages is not empty. Example: incoming
                        // timestamp 100 and streamed m1@90, m2@100, m3@120 give olderIds {m1, m2},
                        // so failed {m2, m3} becomes {m3}.
                        if (!((Collection) failedMessages.getValue()).isEmpty()) {
                            ArrayList older = new ArrayList<>();
                            Iterator olderIterator = list.iterator();
                            while (olderIterator.hasNext()) {
                                Object item = olderIterator.next();
                                if (((Message) item).timestamp <= incoming.timestamp) {
                                    older.add(item);
                                }
                            }
                            HashSet olderIds = new HashSet<>();
                            for (Object item : older) {
                                olderIds.add(((Message) item).messageId);
                            }
                            // Drop ids of messages no newer than the latest incoming one.
                            Object currentSet;
                            ArrayList kept;
                            do {
                                currentSet = failedMessages.getValue();
                                kept = new ArrayList<>();
                                for (Object item : (Iterable) currentSet) {
                                    if (!olderIds.contains((String) item)) {
                                        kept.add(item);
                                    }
                                }
                            } while (!failedMessages.i(currentSet, em0.d1(kept)));
                        }
                    }
                }
                AtomicBoolean isBootstrapped = owner.isBootstrapped;
                // compareAndSet lets only one emission start translation hydration. With no active
                // thread id the flag is put back to false so that a later emission can try again.
                if (isBootstrapped.compareAndSet(false, true)) {
                    String threadId = (String) owner.activeThreadId.getValue();
                    if (threadId == null) {
                        isBootstrapped.set(false);
                    } else {
                        ay.e0(ia6.a(owner), null, null, (scope, cont) -> new CoworkerDmContinuation(owner).hydrateTranslations(threadId, (kotlin.coroutines.Continuation) cont), 3);
                    }
                }
                // markLiveRead is launched for the last streamed message at most once per id,
                // because lastAnnouncedMessageId is set before the launch. A null currentKey skips
                // only the rj5.w0 sender check.
                Message last = (Message) em0.z0(list);
                if (last != null) {
                    String senderId = last.senderId;
                    String lastId = last.messageId;
                    if (!rj5.D0(lastId, "pending-", false)) {
                        String currentKey = (String) currentUserKey.getValue();
                        if ((currentKey == null || !rj5.w0(senderId, currentKey, true)) && !bb2.B0(senderId, "self")
                                && !lastId.equals(owner.lastAnnouncedMessageId)) {
                            owner.lastAnnouncedMessageId = lastId;
                            ay.e0(ia6.a(owner), null, null, (scope, cont) -> new CoworkerDmContinuation(owner).markLiveRead((kotlin.coroutines.Continuation) cont), 3);
                        }
                    }
                }
                return unit;
            }
            case 1: {
                // Body 1 resets sending, cancels any running messageJob, then repeatedly offers
                // failedMessages the result of w82.R on its current set and outgoing.id.
                OutgoingMessage outgoing = (OutgoingMessage) this.data;
                qa2.O(result);
                bi5 sending = owner.sending;
                sending.k(null, Boolean.FALSE);
                kc2 messageJob = owner.messageJob;
                if (messageJob != null) {
                    messageJob.cancel(null);
                }
                bi5 failedMessages = owner.failedMessages;
                Object value;
                // The loop has no body because the condition itself reads the value, computes the
                // new set and offers it, repeating only while i returns false.
                while (!failedMessages.i(value = failedMessages.getValue(), w82.R((Set) value, outgoing.id))) {
                }
                return unit;
            }
            case 2: {
                bi5 currentUserKey = owner.currentUserKey;
                UserIdentity identity = (UserIdentity) this.data;
                qa2.O(result);
                if (identity != null) {
                    String key = identity.key;
                    // A null identity, or a key that fails the kj5.S0 check or already matches
                    // currentUserKey under bb2.B0, leaves currentUserKey unchanged.
                    if (!kj5.S0(key) && !bb2.B0(currentUserKey.getValue(), key)) {
                        currentUserKey.k(null, key);
                    }
                }
                return unit;
            }
            default: {
                List items = (List) this.data;
                qa2.O(result);
                // Returns Boolean.TRUE as soon as findMatch gives a non-null result for any item,
                // and FALSE for an empty list or when nothing matches.
                if (items == null || !items.isEmpty()) {
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        if (owner.findMatch((StreamItem) iterator.next()) != null) {
                            return Boolean.TRUE;
                        }
                    }
                    return Boolean.FALSE;
                }
                return Boolean.FALSE;
            }
        }
    }
}
