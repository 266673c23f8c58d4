/*
 * Runs one of many small coroutine bodies behind a single suspend-lambda type, with the integer
 * kind choosing the body. The coroutine machinery calls invoke, which calls create to build a
 * fresh instance carrying the same kind and captured values, then runs invokeSuspend on it with
 * Unit as the resume value. Each body reads its inputs from the two fields, input and target, and
 * most of them write view-model or holder state through compare-and-set retry loops. Some kinds
 * return a value such as a Boolean, a list or a result wrapper rather than Unit, and invoke passes
 * that value back to the caller.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;

import com.fennolor.aimatee.R;
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;
import com.fennolor.aimatee.core.util.TimestampsKt;
import com.fennolor.aimatee.data.cache.PracticeHubSnapshotCache;
import com.fennolor.aimatee.data.cache.PracticeHubSnapshotFile;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The class carries no code of its own beyond the kind switch. Adding a new body means adding a
 * matching case to create, to invoke and to invokeSuspend, and the three must agree on the kind
 * number and on the casts applied to input and target.
 */
public final class CoroutineBlock extends SuspendLambda2 implements Function2 {
   /**
    * Selects the body in create, invoke and invokeSuspend. It is copied unchanged into every
    * instance built by create, so a block never changes kind after construction.
    */
   public final int kind;
   /**
    * Holds either a second captured value, passed to the four-argument constructor, or the
    * argument given to create for kinds that capture only target. For kinds of the second sort it
    * stays null until create assigns it.
    */
   public Object input;
   /**
    * The captured object the body acts on, such as a view model, a holder, a cache or a callback.
    * It is set once in a constructor and never reassigned.
    */
   public final Object target;

   /**
    * Used by kinds that capture one value. The caller, in practice create, must fill input
    * afterwards with the create argument before invokeSuspend runs.
    */
   public CoroutineBlock(Object target, Continuation2 completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.target = target;
   }

   /**
    * Used by kinds that capture two values. Here input is a captured value rather than the
    * argument later passed to create.
    */
   public CoroutineBlock(Object input, Object target, Continuation2 completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.input = input;
      this.target = target;
   }

   /**
    * Body of kind 23. It maps the chosen language code to a speech language and stores it in the
    * owner's state. The comparison is case-insensitive, so "ZH" and "zh" both give Chinese. Any
    * code other than zh, ko, ja or hi leaves the default, Vietnamese, which also covers "vi" and
    * the empty string.
    */
   private final Object updateLanguage(Object result) {
      ComposeWorkUtils.throwIfFailed(result);
      DelayedActionOwner owner = (DelayedActionOwner) this.input;
      String code = ((LanguageChoice) target).code;
      List entries = LanguageTable.entries;
      String lower = code.toLowerCase(Locale.ROOT);
      lower.getClass();
      // The hash switch only narrows the candidates. Each branch still confirms the match with
      // equals before it replaces the default language, so an unrelated string whose hash collides
      // keeps Vietnamese.
      int hashCode = lower.hashCode();
      SpeechLanguage language = SpeechLanguage.Vietnamese;
      if (hashCode != 3329) {
         if (hashCode != 3383) {
            if (hashCode != 3428) {
               if (hashCode != 3763) {
                  if (hashCode == 3886 && lower.equals("zh")) {
                     language = SpeechLanguage.Chinese;
                  }
               } else {
                  lower.equals("vi");
               }
            } else if (lower.equals("ko")) {
               language = SpeechLanguage.Korean;
            }
         } else if (lower.equals("ja")) {
            language = SpeechLanguage.Japanese;
         }
      } else if (lower.equals("hi")) {
         language = SpeechLanguage.Hindi;
      }
      // Retries the copy until no concurrent writer changed the state between the read and the
      // compare-and-set. Only the language slot of the copied state differs from the value that
      // was read.
      MutableState2 state = owner.state;
      Object value;
      while (!state.compareAndSet(value = state.getValue(),
              LanguageState.copy((LanguageState) value, 0, null, null, language, null, null, null, 119))) {}
      return Unit.INSTANCE;
   }

   /**
    * Body of kind 26. It serializes the snapshot to JSON and writes it to snapshot.json inside the
    * cache directory. The data goes to a temporary sibling first and is then renamed into place,
    * so a reader does not see a partly written snapshot.json while the write is in progress.
    */
   private final Object writeSnapshot(Object result) {
      ComposeWorkUtils.throwIfFailed(result);
      PracticeHubSnapshotCache cache = (PracticeHubSnapshotCache) this.input;
      PracticeHubSnapshotFile snapshot = (PracticeHubSnapshotFile) this.target;
      File directory = cache.file;
      // Creates the cache directory and any missing parents before the temporary file is written.
      // Otherwise writing into a directory that was wiped, for example by kind 25, would throw.
      directory.mkdirs();
      // The temporary file sits in the same directory as the target, so the rename below stays
      // inside one directory rather than moving data across locations.
      File temp = new File(directory, "snapshot.json.tmp");
      PracticeHubSnapshotCache.Companion.getClass();
      ApiClient.Companion.getClass();
      // Any exception from encoding or writing propagates out of the block. In that case the
      // rename is never reached and the existing snapshot.json is left as it was.
      FileUtils.writeText(temp,
              ApiClient.shared.encodeToString((SerializationStrategy) PracticeHubSnapshotFile.Companion.serializer(), snapshot));
      // If the rename cannot replace the existing file, delete it and try again.
      if (!temp.renameTo(new File(directory, "snapshot.json"))) {
         new File(directory, "snapshot.json").delete();
         temp.renameTo(new File(directory, "snapshot.json"));
      }
      return Unit.INSTANCE;
   }

   /**
    * Body of kind 27. It runs the captured suspend function on the dispatcher of the caller's
    * scope and returns its result, blocking the current thread until the deferred value completes.
    */
   private final Object awaitBlocking(Object result) {
      ComposeWorkUtils.throwIfFailed(result);
      // Looks up the interceptor element of the calling scope's context. The getClass call
      // dereferences it, so a scope without an interceptor throws a NullPointerException here
      // instead of failing later in the cast.
      ContextElement element = ((CoroutineScope) this.input).getCoroutineContext().get(InterceptorKeyHolder.KEY);
      element.getClass();
      Dispatcher dispatcher = (Dispatcher) element;
      DeferredResult deferred = CollectionsUtils.newDeferred();
      // The completing block runs the captured function and completes the deferred value with its
      // outcome. That deferred value is what the loop below waits for.
      CompletingBlock block = new CompletingBlock(deferred, (Function2) target, null, 14);
      // With CoroutineStart.UNDISPATCHED the block starts running on the current thread at once
      // and is only handed to the dispatcher at its first suspension. The detached scope means the
      // launched job is not a child of the caller's scope.
      CollectionsUtils.launchWithStart(DetachedScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, block);
      // Block until the deferred result is available, retrying when interrupted.
      while (!deferred.isCompleted()) {
         try {
            if (false) {
               throw (InterruptedException) null;
            }
            return CollectionsUtils.blockOn(dispatcher, new AwaitBlock(deferred, null, 1));
         } catch (InterruptedException e) {}
      }
      // Reached only when the deferred value had already completed before the loop ran, for
      // example when the function finished during the undispatched start without suspending.
      return deferred.getCompleted();
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            return new CoroutineBlock((Boolean) this.input, (SessionHolder) target, completion, 0);
         case 1:
            return new CoroutineBlock((String) this.input, (ChatViewModel) target, completion, 1);
         case 2:
            {
               // Pattern for single-capture kinds: construct with target only, then assign the
               // create argument to input. Kind 2 receives the key-value pair of messages and user
               // id this way.
               CoroutineBlock block = new CoroutineBlock((ChatViewModel) target, completion, 2);
               block.input = value;
               return block;
            }
         case 3:
            return new CoroutineBlock((String) this.input, (MutableStateHolder) target, completion, 3);
         case 4:
            return new CoroutineBlock((ObservedState) this.input, (ContentHolder) target, completion, 4);
         case 5:
            return new CoroutineBlock((Action) this.input, (MutableStateHolder) target, completion, 5);
         case 6:
            return new CoroutineBlock((AudioPlayer) this.input, (MutableStateHolder) target, completion, 6);
         case 7:
            {
               CoroutineBlock block = new CoroutineBlock((CrewProfileViewModel) target, completion, 7);
               block.input = value;
               return block;
            }
         case 8:
            {
               CoroutineBlock block = new CoroutineBlock((PendingTask) target, completion, 8);
               block.input = value;
               return block;
            }
         case 9:
            {
               CoroutineBlock block = new CoroutineBlock((ValueHolder) target, completion, 9);
               block.input = value;
               return block;
            }
         case 10:
            return new CoroutineBlock((AudioPlayer) this.input, (PlaybackHandle) target, completion, 10);
         case 11:
            {
               CoroutineBlock block = new CoroutineBlock((InboxHolder) target, completion, 11);
               block.input = value;
               return block;
            }
         case 12:
            {
               CoroutineBlock block = new CoroutineBlock((LicenseLoader) target, completion, 12);
               block.input = value;
               return block;
            }
         case 13:
            return new CoroutineBlock((ControllerRef) this.input, (String) target, completion, 13);
         case 14:
            {
               CoroutineBlock block = new CoroutineBlock((MeetingActiveViewModel) target, completion, 14);
               block.input = value;
               return block;
            }
         case 15:
            {
               CoroutineBlock block = new CoroutineBlock((ReleasableHolder) target, completion, 15);
               block.input = value;
               return block;
            }
         case 16:
            return new CoroutineBlock((GoalItem) this.input, (Callback) target, completion, 16);
         case 17:
            return new CoroutineBlock((ItemList) this.input, (MeetingPracticeViewModel) target, completion, 17);
         case 18:
            {
               CoroutineBlock block = new CoroutineBlock((ErrorMapper) target, completion, 18);
               block.input = value;
               return block;
            }
         case 19:
            {
               CoroutineBlock block = new CoroutineBlock((ChatCacheStore) target, completion, 19);
               block.input = value;
               return block;
            }
         case 20:
            return new CoroutineBlock((ChatCacheStore) this.input, (String) target, completion, 20);
         case 21:
            return new CoroutineBlock((Context) this.input, (PermissionRequester) target, completion, 21);
         case 22:
            {
               CoroutineBlock block = new CoroutineBlock((UserProfile) target, completion, 22);
               block.input = value;
               return block;
            }
         case 23:
            return new CoroutineBlock((DelayedActionOwner) this.input, (LanguageChoice) target, completion, 23);
         case 24:
            return new CoroutineBlock((String) this.input, (Function1) target, completion, 24);
         case 25:
            {
               CoroutineBlock block = new CoroutineBlock((PracticeHubSnapshotCache) target, completion, 25);
               block.input = value;
               return block;
            }
         case 26:
            return new CoroutineBlock((PracticeHubSnapshotCache) this.input, (PracticeHubSnapshotFile) target, completion, 26);
         case 27:
            {
               CoroutineBlock block = new CoroutineBlock((Function2) target, completion, 27);
               block.input = value;
               return block;
            }
         case 28:
            return new CoroutineBlock((FeatureNavigationCallbacks) this.input, (MutableStateHolder) target, completion, 28);
         // Any kind not listed above, including 29, becomes a kind-29 block capturing a set of
         // required keys. That body checks the set against the keys of a configuration accessor.
         default:
            {
               CoroutineBlock block = new CoroutineBlock((Set) target, completion, 29);
               block.input = value;
               return block;
            }
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0:
            {
               ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 1:
            {
               ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 2:
            {
               ((CoroutineBlock) create((KeyValue) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 3:
            {
               ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 4:
            {
               ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 5:
            {
               ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 6:
            {
               ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 7:
            {
               ((CoroutineBlock) create((QuotaState) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 8:
            // Kind 8 returns the Boolean from its body, which tells the caller whether the new job
            // was installed.
            return ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
         case 9:
            return ((CoroutineBlock) create((ValueHolder) value, (Continuation2) completion)).invokeSuspend(unit);
         case 10:
            {
               ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 11:
            {
               ((CoroutineBlock) create((List) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 12:
            return ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
         case 13:
            {
               ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 14:
            {
               ((CoroutineBlock) create((String) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 15:
            {
               ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 16:
            {
               ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 17:
            return ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
         case 18:
            {
               ((CoroutineBlock) create((List) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 19:
            return ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
         case 20:
            return ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
         case 21:
            {
               ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 22:
            return ((CoroutineBlock) create((ScoreList) value, (Continuation2) completion)).invokeSuspend(unit);
         case 23:
            {
               ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 24:
            {
               ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 25:
            return ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
         case 26:
            {
               ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         case 27:
            return ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
         case 28:
            {
               ((CoroutineBlock) create((CoroutineScope) value, (Continuation2) completion)).invokeSuspend(unit);
               return unit;
            }
         default:
            return ((CoroutineBlock) create((ConfigAccessor) value, (Continuation2) completion)).invokeSuspend(unit);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      boolean matched = true;
      int index = 0;
      switch (kind) {
         case 0:
            {
               // Rethrows if the resume value is a failure. Bodies run this check before touching
               // state, so a failed resume changes nothing.
               ComposeWorkUtils.throwIfFailed(result);
               // Kind 0 moves the session to the Active phase only when the captured flag is
               // false. A null flag or true leaves the phase unchanged.
               if (Equality.areEqual((Boolean) this.input, Boolean.FALSE)) {
                  MutableState2 state = ((SessionHolder) this.target).state;
                  SessionPhase phase = SessionPhase.Active;
                  state.getClass();
                  state.updateState(null, phase);
               }
               return Unit.INSTANCE;
            }
         case 1:
            {
               ComposeWorkUtils.throwIfFailed(result);
               String text = (String) this.input;
               // Kind 1 restores a saved draft. Blank text, meaning null-free but empty or
               // whitespace only, is ignored entirely.
               if (!StringUtil.isBlank(text)) {
                  ChatViewModel viewModel = (ChatViewModel) this.target;
                  MutableState2 draft = viewModel.draftText;
                  // Only restore the draft when the input field is still empty.
                  if (!StringUtil.isBlank(text) && ((CharSequence) draft.getValue()).length() <= 0) {
                     draft.updateState(null, text);
                     // Keeps the trimmed text as the previous draft, so later comparisons against
                     // it ignore leading and trailing whitespace, then republishes the UI state so
                     // observers see the restored draft.
                     viewModel.previousDraft = StringUtil.trim(text).toString();
                     viewModel.publishUiState();
                  }
               }
               return Unit.INSTANCE;
            }
         case 2:
            {
               // Kind 2 turns a list of stored messages for the given user into chat rows, then
               // merges them with local rows that the store has not yet returned: optimistic
               // sends, check-ins and anchored rows. The merged list, load state and seen-message
               // tracking are then written back to the view model.
               SelfSender self = SelfSender.INSTANCE;
               KeyValue pair = (KeyValue) this.input;
               ComposeWorkUtils.throwIfFailed(result);
               List messages = (List) pair.key;
               String userId = (String) pair.value;
               ChatViewModel viewModel = (ChatViewModel) this.target;
               // Presizes the result list to the message count, or to 10 when the messages are an
               // Iterable with no known size.
               int capacity = CollectionUtil.collectionSizeOrDefault(messages, 10);
               ArrayList list = new ArrayList<>(capacity);
               for (Message message : (List<Message>) messages) {
                  Context context = viewModel.context;
                  // The clock is read once per message, so relative timestamps within one batch
                  // can differ slightly if it advances between messages.
                  long now = ((Number) viewModel.nowMillis.invoke()).longValue();
                  Map levels = LevelMap.levels;
                  FallbackContent fallback = FallbackContent.INSTANCE;
                  OtherSender other = OtherSender.INSTANCE;
                  String senderId = message.senderId;
                  ObservableList annotations = message.annotations;
                  MessageContent content = message.content;
                  MessageSender sender;
                  // A message counts as the user's own only when its sender id equals the given
                  // user id and is not the fixed assistant sender id. Every other sender,
                  // including a null one, is treated as another participant.
                  if (Equality.areEqual(senderId, "aimatee") || !Equality.areEqual(senderId, userId)) {
                     sender = other;
                  } else {
                     sender = self;
                  }
                  String text;
                  // Text comes from the content type. A voice message with no transcript gets the
                  // empty string, a practice card has no text, and the fallback content uses a
                  // localized placeholder string.
                  if (content instanceof TextContent2) {
                     text = ((TextContent2) content).text;
                  } else if (content instanceof VoiceContent) {
                     text = ((VoiceContent) content).transcript;
                     if (text == null) {
                        text = "";
                     }
                  } else if (content instanceof SystemContent) {
                     text = ((SystemContent) content).text;
                  } else if (!(content instanceof PracticeCardContent)) {
                     // Content of any type other than the five handled here ends in the
                     // unreachable branch, which does not produce a row.
                     if (!Equality.areEqual(content, fallback)) {
                        WhenErrors.unreachable();
                        return null;
                     }
                     text = context.getString(R.string.meta_chat_practice_card_fallback);
                     text.getClass();
                  } else {
                     text = "";
                  }
                  PracticeCardRendered card;
                  // Practice cards are converted to a deck for rendering. The fallback content
                  // gets a card with no deck, and every other content type gets no card at all.
                  if (content instanceof PracticeCardContent) {
                     DeckMapper mapper = PracticeSourceItem.Companion;
                     PracticeCardData data = ((PracticeCardContent) content).card;
                     mapper.getClass();
                     PracticeSourceItem deck = DeckMapper.toDeck(data);
                     card = new PracticeCardRendered(deck);
                  } else {
                     card = Equality.areEqual(content, fallback) ? new PracticeCardRendered(null) : null;
                  }
                  VoiceContent voice;
                  if (content instanceof VoiceContent) {
                     voice = (VoiceContent) content;
                  } else {
                     voice = null;
                  }
                  // A duration is set only for voice messages, taken from the voice content's
                  // seconds. All other rows carry null here.
                  Integer duration = voice != null ? Integer.valueOf(voice.durationSeconds) : null;
                  AccentSet accents = CollectionsUtils.buildAccentSet(annotations, text);
                  AccentSet mentions;
                  // Mentions are extracted only for messages from other participants, and only
                  // when the text contains an '@'. Pattern matches are mapped and filtered into a
                  // list of names, and the user's own rows always get the empty default set.
                  if (sender.equals(other)) {
                     List names;
                     if (text.length() == 0 || !StringUtil.contains(text, '@')) {
                        names = EmptyList.INSTANCE;
                     } else {
                        MatchSequence matches = TextUtils.compile(LevelMap.patterns, text);
                        Transformer transformer = new Transformer(6);
                        Matcher mapped = new Matcher(matches, transformer);
                        Filter filter = new Filter(29);
                        names = Sequences.toList(new FilteringSequence(mapped, false, filter));
                     }
                     mentions = CollectionsUtils.toImmutable(names);
                  } else {
                     mentions = AccentDefaults.EMPTY;
                  }
                  String id = message.id;
                  // Formats the creation time relative to the clock value read for this message.
                  String time = TimestampsKt.formatTimestampRelative(message.createdAt, now);
                  String subtitle = CollectionsUtils.buildSubtitle(annotations, text, message.metadata);
                  list.add(new ChatMessage(id, sender, text, time, 0L, duration, null, null, accents, subtitle, null, false,
                          false, false, false, mentions, null, card, 1815408));
               }
               // Collects the ids of the incoming rows in arrival order. These ids decide below
               // which optimistic and anchored rows still have a matching stored message.
               LinkedHashSet ids = new LinkedHashSet<>();
               for (ChatMessage chatMessage : (ArrayList<ChatMessage>) list) {
                  ids.add(chatMessage.id);
               }
               ChatViewModel loader = (ChatViewModel) this.target;
               AtomicBoolean initialized = loader.initialized;
               // The flag ensures the thread load below is launched at most once. If no thread id
               // is known yet, the flag is reset, so a later emission can try again once a thread
               // id exists.
               if (initialized.compareAndSet(false, true)) {
                  String currentThread = (String) loader.threadId.getValue();
                  if (currentThread == null) {
                     initialized.set(false);
                  } else {
                     CollectionsUtils.launch(ViewModelScopeProvider.get(loader), null, null,
                             new ChatLoadBlock(loader, currentThread, null, 1), 3);
                  }
               }
               // The set of values in the failed-messages map. An own row whose id is in it is
               // skipped below and does not replace any optimistic row.
               Set failedIds = ListOps.toSet((Iterable) ((ChatViewModel) this.target).failedMessages.values());
               // Pairs each chat row with its source message by position. This works because list
               // was built from messages one to one and in the same order.
               ArrayList pairs = ListOps.zip(list, messages);
               ArrayList ownPairs = new ArrayList<>();
               for (Object element : pairs) {
                  ChatMessage chatMessage = (ChatMessage) ((KeyValue) element).key;
                  if (chatMessage.sender instanceof SelfSender && !failedIds.contains(chatMessage.id)) {
                     ownPairs.add(element);
                  }
               }
               int ownCount = CollectionUtil.collectionSizeOrDefault(ownPairs, 10);
               ArrayList sentTexts = new ArrayList<>(ownCount);
               // For each own row that has not failed, records its text and creation time. Each
               // record can confirm at most one optimistic row.
               for (KeyValue entry : (ArrayList<KeyValue>) ownPairs) {
                  ChatMessage chatMessage = (ChatMessage) entry.key;
                  Message message = (Message) entry.value;
                  String text = chatMessage.text;
                  long createdAt = message.createdAt;
                  Long boxed = new Long(createdAt);
                  sentTexts.add(new KeyValue(text, boxed));
               }
               // A mutable copy, so each record can be removed once it confirms an optimistic row.
               // Two identical sends therefore need two stored messages before both optimistic
               // rows go away.
               ArrayList unmatched = new ArrayList<>(sentTexts);
               Iterable current = (Iterable) ((ChatViewModel) this.target).messages.getValue();
               ChatViewModel owner = (ChatViewModel) this.target;
               ArrayList optimistic = new ArrayList<>();
               // Keep optimistic entries until a sent message with the same text arrives (allowing one minute of skew).
               for (Object element : current) {
                  ChatMessage chatMessage = (ChatMessage) element;
                  // Only rows whose id starts with the optimistic prefix are considered. One is
                  // also dropped when the failed-messages map sends its id to an id that is among
                  // the incoming rows.
                  if (!StringChecks.startsWith(chatMessage.id, "optimistic-", false)
                          || ListOps.contains(ids, owner.failedMessages.get(chatMessage.id))) {
                     continue;
                  }
                  // Reads the send time from the optimistic id, namely the part after the prefix
                  // up to the next '-'. For "optimistic-120000-x" that gives 120000. A non-numeric
                  // part gives null, which accepts a stored message with matching text at any
                  // time.
                  Long sentAt = StringChecks.toLongOrNull(
                          StringUtil.substringBefore(StringUtil.substringAfter(chatMessage.id, "optimistic-"), '-'));
                  Iterator iterator = unmatched.iterator();
                  int matchIndex = 0;
                  while (true) {
                     if (!iterator.hasNext()) {
                        matchIndex = -1;
                        break;
                     }
                     KeyValue entry = (KeyValue) iterator.next();
                     String text = (String) entry.key;
                     long createdAt = ((Number) entry.value).longValue();
                     // Matches on equal text and a stored time no earlier than one minute before
                     // the send time. With a send time of 120000, a stored message at 60000 or
                     // later matches, while one at 59999 does not.
                     if (Equality.areEqual(text, chatMessage.text) && (sentAt == null || createdAt >= sentAt - 60000L)) {
                        break;
                     }
                     matchIndex++;
                  }
                  // Removing the matched record stops it from confirming a second optimistic row.
                  // A row with no match at all stays visible as optimistic.
                  if (matchIndex >= 0) {
                     unmatched.remove(matchIndex);
                  }
                  if (matchIndex < 0) {
                     optimistic.add(element);
                  }
               }
               // Rows with the check-in prefix are kept from the current list whether or not the
               // store returned them. They go to the front of the merged list.
               Iterable checkinSource = (Iterable) ((ChatViewModel) this.target).messages.getValue();
               ArrayList checkins = new ArrayList<>();
               for (Object element : checkinSource) {
                  if (StringChecks.startsWith(((ChatMessage) element).id, "checkin-", false)) {
                     checkins.add(element);
                  }
               }
               Iterable anchoredSource = (Iterable) ((ChatViewModel) this.target).messages.getValue();
               ArrayList anchored = new ArrayList<>();
               for (Object element : anchoredSource) {
                  // Anchored rows are current rows for which an anchor is found. The anchors map
                  // then decides where each one is placed.
                  if (Equality.anchorOf((ChatMessage) element) != null) {
                     anchored.add(element);
                  }
               }
               ChatViewModel anchorOwner = (ChatViewModel) this.target;
               ListBuilder builder = ListBuilders.newBuilder();
               ArrayList unanchored = new ArrayList<>();
               for (Object element : anchored) {
                  ChatMessage chatMessage = (ChatMessage) element;
                  // Anchored rows with no entry in the anchors map cannot be placed next to a
                  // message, so they are added first, ahead of all stored rows.
                  if (anchorOwner.anchors.get(chatMessage.id) == null) {
                     unanchored.add(element);
                  }
               }
               for (ChatMessage chatMessage : (ArrayList<ChatMessage>) unanchored) {
                  builder.add(chatMessage);
               }
               // Each stored row is followed directly by the anchored rows whose anchor id names
               // it. For example, with stored rows m1 and m2 and a row a anchored to m1, the order
               // is m1, a, m2.
               for (ChatMessage chatMessage : (ArrayList<ChatMessage>) list) {
                  builder.add(chatMessage);
                  for (ChatMessage attached : (ArrayList<ChatMessage>) anchored) {
                     if (Equality.areEqual(anchorOwner.anchors.get(attached.id), chatMessage.id)) {
                        builder.add(attached);
                     }
                  }
               }
               // Anchored rows whose target id is not among the incoming ids are appended after
               // all stored rows, so they stay visible rather than being dropped.
               for (ChatMessage attached : (ArrayList<ChatMessage>) anchored) {
                  String anchorId = (String) anchorOwner.anchors.get(attached.id);
                  if (anchorId != null && !ids.contains(anchorId)) {
                     builder.add(attached);
                  }
               }
               // The final order is check-ins, then the built list, then the unconfirmed
               // optimistic rows.
               ArrayList merged = ListOps.plus(ListOps.plus(checkins, ListBuilders.build(builder)), optimistic);
               HashSet seen = new HashSet<>();
               ArrayList distinct = new ArrayList<>();
               // De-duplicates by id and keeps the first occurrence. A check-in that is also
               // anchored therefore stays only in its front position.
               for (Object element : merged) {
                  if (seen.add(((ChatMessage) element).id)) {
                     distinct.add(element);
                  }
               }
               ImmutableItems updated = CollectionsUtils.toImmutable(distinct);
               MutableState2 messageState = ((ChatViewModel) this.target).messages;
               Object previousMessages;
               // Replaces the message list through compare-and-set. The value read is discarded,
               // so the new list wins over any concurrent write.
               do {
                  previousMessages = messageState.getValue();
                  AccentSet currentList = (AccentSet) previousMessages;
               } while (!messageState.compareAndSet(previousMessages, updated));
               ChatViewModel tracker = (ChatViewModel) this.target;
               ChatMessage latest = (ChatMessage) ListOps.lastOrNull(list);
               String latestId;
               if (latest != null) {
                  latestId = latest.id;
               } else {
                  latestId = null;
               }
               String threadId = (String) tracker.threadId.getValue();
               // Launches a reload for the thread when a thread id is known and the newest
               // incoming id differs from the last one seen. It also launches when the batch is
               // empty, because latestId is then null.
               if (threadId != null && (latestId == null || !latestId.equals(tracker.lastSeenMessageId))) {
                  tracker.lastSeenMessageId = latestId;
                  CollectionsUtils.launch(ViewModelScopeProvider.get(tracker), null, null,
                          new ChatLoadBlock(tracker, threadId, null, 0), 3);
               }
               MutableState2 loadState = ((ChatViewModel) this.target).loadState;
               Object previousLoad;
               do {
                  previousLoad = loadState.getValue();
                  ChatLoadState currentLoad = (ChatLoadState) previousLoad;
               } while (!loadState.compareAndSet(previousLoad, updated.isEmpty() ? ChatLoadState.Empty : ChatLoadState.Ready));
               // The loaded flag only goes from false to true and is never cleared here.
               if (!(Boolean) ((ChatViewModel) this.target).hasLoaded.getValue()) {
                  MutableState2 hasLoaded = ((ChatViewModel) this.target).hasLoaded;
                  Object previousFlag;
                  do {
                     previousFlag = hasLoaded.getValue();
                     ((Boolean) previousFlag).getClass();
                  } while (!hasLoaded.compareAndSet(previousFlag, Boolean.TRUE));
               }
               ChatMessage newest = (ChatMessage) ListOps.lastOrNull(list);
               // Treats the batch as incoming unless its last row is the user's own. An empty
               // batch also takes this path, because null differs from the self sender.
               if (!Equality.areEqual(newest != null ? newest.sender : null, self)) {
                  ChatViewModel.onIncomingMessage((ChatViewModel) this.target);
               }
               ((ChatViewModel) this.target).publishUiState();
               return Unit.INSTANCE;
            }
         case 3:
            {
               ComposeWorkUtils.throwIfFailed(result);
               String text = (String) this.input;
               MutableStateHolder state = (MutableStateHolder) this.target;
               // Kind 3 replaces the text field only when the incoming text differs from what it
               // already shows. This avoids resetting the cursor while the user is typing the same
               // content.
               if (!Equality.areEqual(text, ((TextState) state.getValue()).annotated.text)) {
                  int length = text.length();
                  // A collapsed range at the text length puts the cursor after the last character.
                  // For "abc" the range is 3 to 3.
                  long range = TextRanges.of(length, length);
                  state.setValue(new TextState(range, 4, text));
               }
               return Unit.INSTANCE;
            }
         case 4:
            {
               ComposeWorkUtils.throwIfFailed(result);
               // Kind 4 scrolls to the first item only while the observed flag is true.
               if ((Boolean) ((ObservedState) this.input).getValue()) {
                  ((ContentHolder) this.target).scrollTo(0);
               }
               return Unit.INSTANCE;
            }
         case 5:
            {
               // Kind 5 only checks the resume value and has no further effect.
               ComposeWorkUtils.throwIfFailed(result);
               return Unit.INSTANCE;
            }
         case 6:
            {
               ComposeWorkUtils.throwIfFailed(result);
               MutableStateHolder state = (MutableStateHolder) this.target;
               PlaybackStatus status = (PlaybackStatus) state.getValue();
               PlaybackState playback = ((AudioPlayer) this.input).getPlaybackState();
               playback.getClass();
               // Drop the status once its track is no longer playing or has finished.
               if (status != null) {
                  String trackId = status.trackId;
                  if (trackId != null) {
                     if (!Equality.areEqual(playback.trackId, trackId)) {
                        status = null;
                     } else {
                        PlayStatus playStatus = playback.status;
                        if (playStatus == PlayStatus.COMPLETED || playStatus == PlayStatus.ERROR) {
                           status = null;
                        }
                     }
                  }
               } else {
                  status = null;
               }
               state.setValue(status);
               return Unit.INSTANCE;
            }
         case 7:
            {
               QuotaState quota = (QuotaState) this.input;
               ComposeWorkUtils.throwIfFailed(result);
               // Kind 7 shows PRO when the stored tier is FREE but the resolved plan is not. Every
               // other tier is shown as stored.
               QuotaSource tier = quota.tier == QuotaSource.FREE && quota.resolvePlan() != QuotaMode.FREE
                       ? QuotaSource.PRO : quota.tier;
               MutableState2 state = ((CrewProfileViewModel) this.target).uiState;
               Object value;
               while (!state.compareAndSet(value = state.getValue(),
                       CrewProfileUiState.copy((CrewProfileUiState) value, null, null, tier, null, null, null, false, false,
                               null, null, 2043))) {}
               return Unit.INSTANCE;
            }
         case 8:
            {
               ComposeWorkUtils.throwIfFailed(result);
               CoroutineScope scope = (CoroutineScope) this.input;
               PendingTask task = (PendingTask) this.target;
               // Kind 8 takes the current job out of the reference before launching, so the new
               // block receives the previous job, presumably to handle it, and the slot is empty
               // while the launch happens.
               JobHandle previous = (JobHandle) task.currentJob.getAndSet(null);
               AtomicReference currentJob = task.currentJob;
               LaunchedJob job = CollectionsUtils.launch(scope, null, null, new PendingTaskBlock(previous, task, null, 0), 3);
               // Installs the new job only if the slot is still empty. If another caller filled it
               // in the meantime, the body returns false, and the job it launched is not stored.
               while (!currentJob.compareAndSet(null, job)) {
                  if (currentJob.get() != null) {
                     matched = false;
                     break;
                  }
               }
               return matched;
            }
         case 9:
            {
               ComposeWorkUtils.throwIfFailed(result);
               ValueHolder value = (ValueHolder) this.input;
               // Kind 9 returns false for any value that is not an elapsed value, or whose elapsed
               // time exceeds the captured one, and true otherwise. Against a captured 10, a value
               // of 5 or 10 gives true and 11 gives false.
               return !(value instanceof ElapsedValue)
                       || ((ElapsedValue) value).elapsed > ((ElapsedValue) (ValueHolder) this.target).elapsed ? false : matched;
            }
         case 10:
            {
               ComposeWorkUtils.throwIfFailed(result);
               // Kind 10 clears a pending action and calls back with null only when the player
               // reports no error and the handle is active with something pending. Clearing the
               // fields before the callback keeps a second run from firing it again.
               if ((String) ((AudioPlayer) this.input).errorMessage.getValue() == null) {
                  PlaybackHandle handle = (PlaybackHandle) this.target;
                  if (handle.active && handle.pending != null) {
                     handle.pending = null;
                     handle.active = false;
                     handle.callback.invoke(null);
                  }
               }
               return Unit.INSTANCE;
            }
         case 11:
            {
               Object[] args = new Object[1];
               List threads = (List) this.input;
               ComposeWorkUtils.throwIfFailed(result);
               Log2 log = Logger2.logger;
               int size = threads.size();
               args[0] = new Integer(size);
               // Kind 11 reconciles one running session per wanted kind name with the threads just
               // emitted. Entries whose state is not a participant level, or whose level has no
               // kind, are ignored.
               log.info("InboxList stream emit: %d threads", args);
               InboxHolder holder = (InboxHolder) this.target;
               ConcurrentHashMap sessions = holder.sessions;
               ArrayList levels = new ArrayList<>();
               Iterator iterator = threads.iterator();
               while (iterator.hasNext()) {
                  ParticipantState state = ((ParticipantEntry) iterator.next()).state;
                  ParticipantLevel level;
                  if (state instanceof ParticipantLevel) {
                     level = (ParticipantLevel) state;
                  } else {
                     level = null;
                  }
                  if (level != null) {
                     levels.add(level);
                  }
               }
               ArrayList names = new ArrayList<>();
               for (ParticipantLevel level : (ArrayList<ParticipantLevel>) levels) {
                  InboxKind inboxKind = level.kind;
                  String name;
                  if (inboxKind != null) {
                     name = inboxKind.name();
                  } else {
                     name = null;
                  }
                  if (name != null) {
                     names.add(name);
                  }
               }
               Set wanted = ListOps.toSet(names);
               Set active = ((AbstractMap) sessions).keySet();
               Iterable wantedKeys = (Iterable) wanted;
               // Stop sessions that are no longer wanted and drop their state.
               for (String key : (Set<String>) SetUtils2.subtract(active, wantedKeys)) {
                  JobHandle job = (JobHandle) sessions.remove(key);
                  if (job != null) {
                     job.cancel(null);
                  }
                  MutableState2 flowState = holder.flowState;
                  Object previous;
                  LinkedHashMap copy;
                  do {
                     previous = flowState.getValue();
                     Map currentMap = (Map) previous;
                     currentMap.getClass();
                     copy = new LinkedHashMap<>(currentMap);
                     copy.remove(key);
                  } while (!flowState.compareAndSet(previous, MapFactory.copyOf(copy)));
               }
               ArrayList missing = new ArrayList<>();
               // Keys already present in sessions keep their running session. Only new keys start
               // a session, so an emission with an unchanged set of names launches nothing.
               for (Object key : wantedKeys) {
                  if (!sessions.containsKey((String) key)) {
                     missing.add(key);
                  }
               }
               // Start a session for each newly wanted key.
               for (String key : (ArrayList<String>) missing) {
                  // Each session flow is wrapped so that errors are caught by the handler for that
                  // key before collection starts. The job launched in the holder's scope is
                  // recorded under the key for later cancellation.
                  MessageFlow flow = holder.flowFactory.invoke(key);
                  FlowCollectorHolder handler = new FlowCollectorHolder(key, null, 6);
                  CatchingFlow guarded = new CatchingFlow(flow, 2, handler);
                  VoiceSessionSuspendLambda collector = new VoiceSessionSuspendLambda(holder, key, null, 7);
                  sessions.put(key, Equality.launchIn(new OperatorFlow(guarded, collector, 2), ViewModelScopeProvider.get(holder)));
               }
               return Unit.INSTANCE;
            }
         case 12:
            {
               EmptyList empty = EmptyList.INSTANCE;
               Object fallback = empty;
               CoroutineScope scope = (CoroutineScope) this.input;
               ComposeWorkUtils.throwIfFailed(result);
               LicenseLoader loader = (LicenseLoader) this.target;
               Object licenses;
               try {
                  AssetManager assets = loader.context.getAssets();
                  // Kind 12 lists the bundled license assets. A null listing is treated as an
                  // empty list, and each name is mapped through the asset manager.
                  String[] files = assets.list("licenses");
                  List names;
                  if (files != null) {
                     names = ArrayUtils.asList(files);
                  } else {
                     names = null;
                  }
                  licenses = AppHelpers.mapList(names == null ? empty : names, new LicenseMapper(11, assets));
               } catch (Throwable e) {
                  licenses = new Failure(e);
               }
               // Any exception from listing or mapping is logged, and the body then returns the
               // empty list instead of propagating the error.
               Throwable error = ResultWrapper.exceptionOrNull(licenses);
               if (error != null) {
                  Logger2.logger.error(error, "Could not list bundled licenses");
               }
               return !(licenses instanceof Failure) ? licenses : fallback;
            }
         case 13:
            {
               ComposeWorkUtils.throwIfFailed(result);
               ((ControllerRef) this.input).handle((String) this.target);
               return Unit.INSTANCE;
            }
         case 14:
            {
               String selectedId = (String) this.input;
               ComposeWorkUtils.throwIfFailed(result);
               MutableState2 uiState = ((MeetingActiveViewModel) this.target).uiState;
               Object previous;
               MeetingActiveUiState state;
               do {
                  previous = uiState.getValue();
                  state = (MeetingActiveUiState) previous;
                  // Kind 14 selects a caption segment by id. A null id only clears an existing
                  // highlight, and a null id with no highlight leaves the state untouched.
                  if (selectedId != null) {
                     MeetingActiveUiState selected = MeetingActiveUiState.copy(state, null, null, null, null, null, null,
                             false, false, false, false, null, 0, false, null, 0, 0, 0, null, null, null, null, null, null,
                             null, null, selectedId, null, false, null, null, null, false, null, null, null, false, false,
                             0, 0, null, null, false, null, -134217729, 32767);
                     ObservableList segments = selected.pendingSegments;
                     MeetingActiveUiState trimmed;
                     // Move segments that precede the selected one into the captions.
                     if (!((ImmutableItems) segments).isEmpty()
                             && !((CaptionSegment) ListOps.first(segments)).id.equals(selectedId)) {
                        ArrayList captions = ListOps.toMutableList(selected.captions);
                        int position = 0;
                        ImmutableItems segmentList;
                        while (true) {
                           segmentList = (ImmutableItems) segments;
                           if (position >= segmentList.count()
                                   || ((CaptionSegment) segments.get(position)).id.equals(selectedId)) {
                              break;
                           }
                           captions.add(((CaptionSegment) segments.get(position)).entry);
                           position++;
                        }
                        trimmed = MeetingActiveUiState.copy(selected, null, null, null, null,
                                CollectionsUtils.toImmutable(captions), null, false, false, false, false, null, 0, false,
                                null, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, false,
                                CollectionsUtils.toImmutable(segments.subList(position, segmentList.count())), null, null,
                                false, null, null, null, false, false, 0, 0, null, null, false, null, -1073741857, 32767)
                                .clearCaptions();
                     } else {
                        trimmed = selected.clearCaptions();
                     }
                     state = trimmed.refreshDerived();
                  } else if (state.highlightedId != null) {
                     state = MeetingActiveUiState.copy(state, null, null, null, null, null, null, false, false, false,
                             false, null, 0, false, null, 0, 0, 0, null, null, null, null, null, null, null, null, null,
                             null, false, null, null, null, false, null, null, null, false, false, 0, 0, null, null,
                             false, null, -134217729, 32767).resetHighlight();
                  }
               } while (!uiState.compareAndSet(previous, state));
               return Unit.INSTANCE;
            }
         case 15:
            {
               CoroutineScope scope = (CoroutineScope) this.input;
               ComposeWorkUtils.throwIfFailed(result);
               ReleasableHolder holder = (ReleasableHolder) this.target;
               try {
                  ReleasableHolder shared = ReleasableHolder.INSTANCE;
                  // Kind 15 releases the captured holder. Any exception thrown is swallowed, so
                  // the caller always gets Unit.
                  holder.release();
               } catch (Throwable e) {
                  // Release failures are ignored.
               }
               return Unit.INSTANCE;
            }
         case 16:
            {
               ComposeWorkUtils.throwIfFailed(result);
               // Kind 16 invokes the callback only when a goal item is present.
               if ((GoalItem) this.input != null) {
                  ((Callback) this.target).perform(16);
               }
               return Unit.INSTANCE;
            }
         case 17:
            {
               ComposeWorkUtils.throwIfFailed(result);
               Iterable items = SequenceAdapters.toIterable(((ItemList) this.input).items);
               MeetingPracticeViewModel viewModel = (MeetingPracticeViewModel) this.target;
               int capacity = CollectionUtil.collectionSizeOrDefault(items, 10);
               ArrayList list = new ArrayList<>(capacity);
               // Kind 17 keeps each attachment, but drops its file reference when the file cannot
               // be resolved or is not a regular file. The result is then returned as a set
               // result.
               for (Attachment attachment : (Iterable<Attachment>) items) {
                  File file = viewModel.fileStore.resolve(viewModel.context, attachment.fileName);
                  if (file == null || !file.isFile()) {
                     attachment = Attachment.withoutFile(attachment);
                  }
                  list.add(attachment);
               }
               return CollectionsUtils.toSetResult(list);
            }
         case 18:
            {
               Iterable entries = (List) this.input;
               ComposeWorkUtils.throwIfFailed(result);
               ErrorMapper mapper = (ErrorMapper) this.target;
               TimeSource clock = mapper.clock;
               Application application = mapper.application;
               int capacity = CollectionUtil.collectionSizeOrDefault(entries, 10);
               ArrayList cards = new ArrayList<>(capacity);
               // Kind 18 turns memory entries into cards. Category ordinals 0 to 5 map in order to
               // Personal, Work, Goals, Mistakes, Wins and Vocabulary.
               for (MemoryEntry entry : (Iterable<MemoryEntry>) entries) {
                  long now = ((Number) clock.invoke()).longValue();
                  String id = entry.id;
                  String text = entry.text;
                  int ordinal = entry.category.ordinal();
                  MemoryCategory category;
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        if (ordinal != 2) {
                           if (ordinal != 3) {
                              if (ordinal != 4) {
                                 if (ordinal != 5) {
                                    WhenErrors.unreachable();
                                    return null;
                                 }
                                 category = MemoryCategory.Vocabulary;
                              } else {
                                 category = MemoryCategory.Wins;
                              }
                           } else {
                              category = MemoryCategory.Mistakes;
                           }
                        } else {
                           category = MemoryCategory.Goals;
                        }
                     } else {
                        category = MemoryCategory.Work;
                     }
                  } else {
                     category = MemoryCategory.Personal;
                  }
                  String addedAt = DayData.format(application, entry.createdAt, now);
                  String source = entry.sourceLabel;
                  // The source falls back to the entry's source id when no label is set. The fixed
                  // assistant id is hidden and becomes null.
                  if (source == null) {
                     source = entry.sourceId;
                     if (Equality.areEqual(source, "aimatee")) {
                        source = null;
                     }
                  }
                  MemoryHeader header = new MemoryHeader(text, category, addedAt, source);
                  cards.add(new MemoryCard(id, header));
               }
               AccentSet items = CollectionsUtils.toImmutable(cards);
               // Find the most recently created entry.
               Iterator iterator = entries.iterator();
               Object newest;
               if (!iterator.hasNext()) {
                  newest = null;
               } else {
                  newest = iterator.next();
                  if (iterator.hasNext()) {
                     long newestAt = ((MemoryEntry) newest).createdAt;
                     do {
                        Object candidate = iterator.next();
                        long candidateAt = ((MemoryEntry) candidate).createdAt;
                        // Strict comparison keeps the earlier entry on a tie. For times [5, 9, 9]
                        // the entry at index 1 wins.
                        if (newestAt < candidateAt) {
                           newest = candidate;
                           newestAt = candidateAt;
                        }
                     } while (iterator.hasNext());
                  }
               }
               MemoryEntry latest = (MemoryEntry) newest;
               // The cards are published to the cards flow before the UI state is updated, so a
               // collector of that flow can see the new cards first.
               mapper.cardsFlow.publish(items);
               MutableState2 uiState = mapper.uiState;
               Unit done;
               while (true) {
                  Object previous = uiState.getValue();
                  CountUpState state = (CountUpState) previous;
                  AccentSet merged = ErrorMapper.mergeCards(items, state.cards);
                  // The last-added label is shown only when at least one entry exists. The status
                  // is Empty for no entries and Ready otherwise, and the count comes from the item
                  // list.
                  if (uiState.compareAndSet(previous,
                          CountUpState.copy(state, items.isEmpty() ? MemoryListStatus.Empty : MemoryListStatus.Ready,
                                  items.count(),
                                  latest != null
                                  ? application.getString(R.string.meta_memory_last_added,
                                  DayData.format(application, latest.createdAt, ((Number) clock.invoke()).longValue()))
                                  : null, null, merged, false, null, 0, false, 0, 904))) {
                     done = Unit.INSTANCE;
                     break;
                  }
               }
               return done;
            }
         case 19:
            {
               CoroutineScope scope = (CoroutineScope) this.input;
               ComposeWorkUtils.throwIfFailed(result);
               // Kind 19 deletes each entry of the cache directory. It returns Unit, or null when
               // listing the directory returns null, as File.listFiles does for a missing
               // directory. A non-empty subdirectory stays, because File.delete does not remove
               // it.
               File[] files = ((ChatCacheStore) this.target).cacheDir.listFiles();
               Unit done;
               if (files != null) {
                  int length = files.length;
                  for (; index < length; index++) {
                     File file = files[index];
                     try {
                        file.delete();
                     } catch (Throwable e) {
                        // Files that cannot be deleted are skipped.
                     }
                  }
                  done = Unit.INSTANCE;
               } else {
                  done = null;
               }
               return done;
            }
         case 20:
            {
               ComposeWorkUtils.throwIfFailed(result);
               ChatCacheStore store = (ChatCacheStore) this.input;
               ConcurrentHashMap flows = store.flows;
               String key = (String) this.target;
               CacheFlowFactory factory = new CacheFlowFactory(store, 15, key);
               // Kind 20 returns the flow cached for the key and creates it through the factory
               // only on first request. computeIfAbsent makes concurrent callers with the same key
               // receive the same flow.
               return flows.computeIfAbsent(key, new ComputeAdapter(1, factory));
            }
         case 21:
            {
               Unit done = Unit.INSTANCE;
               ComposeWorkUtils.throwIfFailed(result);
               Context context = (Context) this.input;
               context.getClass();
               // Ask for the notification permission only once.
               if (!context.getSharedPreferences("aimatee_notification_permission", 0)
                       .getBoolean("post_notifications_asked", false)) {
                  // A value of 0 from the permission check means the permission is granted,
                  // matching PackageManager.PERMISSION_GRANTED.
                  int granted = ActivityCompatHelper.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0 ? 1 : 0;
                  // The asked flag is stored before any request is made, and even when the
                  // permission is already granted. The request therefore never repeats on this
                  // device, whatever the user's later choice.
                  context.getSharedPreferences("aimatee_notification_permission", 0).edit()
                          .putBoolean("post_notifications_asked", true).apply();
                  if (granted == 0) {
                     ((PermissionRequester) this.target).request("android.permission.POST_NOTIFICATIONS");
                  }
               }
               return done;
            }
         case 22:
            {
               ScoreList score = (ScoreList) this.input;
               ComposeWorkUtils.throwIfFailed(result);
               AccentSet defaults = UserProfile.EMPTY;
               // Kind 22 returns false when scoring is enabled but the value is blank, and true in
               // every other case.
               return score.enabled && StringUtil.isBlank(score.value) ? false : matched;
            }
         case 23:
            return updateLanguage(result);
         case 24:
            {
               ComposeWorkUtils.throwIfFailed(result);
               String value = (String) this.input;
               // Kind 24 invokes the callback only with a non-null value.
               if (value != null) {
                  ((Function1) this.target).invoke(value);
               }
               return Unit.INSTANCE;
            }
         case 25:
            {
               CoroutineScope scope = (CoroutineScope) this.input;
               ComposeWorkUtils.throwIfFailed(result);
               PracticeHubSnapshotCache cache = (PracticeHubSnapshotCache) this.target;
               Object outcome;
               try {
                  // Kind 25 deletes the snapshot directory recursively. A thrown exception is
                  // captured as a failure and logged, and the outcome is returned wrapped rather
                  // than rethrown.
                  outcome = FileUtils.deleteRecursively(cache.file);
               } catch (Throwable e) {
                  outcome = new Failure(e);
               }
               Throwable error = ResultWrapper.exceptionOrNull(outcome);
               if (error != null) {
                  Logger2.logger.error(error, "Practice hub snapshot wipe failed");
               }
               return new ResultWrapper(outcome);
            }
         case 26:
            return writeSnapshot(result);
         case 27:
            return awaitBlocking(result);
         case 28:
            {
               ComposeWorkUtils.throwIfFailed(result);
               // Kind 28 opens the onboarding welcome screen only when the held count is positive.
               if (((Number) ((MutableStateHolder) this.target).getValue()).intValue() > 0) {
                  ((FeatureNavigationCallbacks) this.input).navigateToOnboardingWelcome();
               }
               return Unit.INSTANCE;
            }
         default:
            {
               ComposeWorkUtils.throwIfFailed(result);
               // Kind 29 collects the key names present in the configuration values and then
               // compares them with the captured set of required keys.
               Iterable keys = (Iterable) ((ConfigAccessor) this.input).getValues().keySet();
               int capacity = CollectionUtil.collectionSizeOrDefault(keys, 10);
               ArrayList names = new ArrayList<>(capacity);
               for (KeyEntry entry : (Iterable<KeyEntry>) keys) {
                  names.add(entry.key);
               }
               Set required = (Set) this.target;
               // True when any required key is missing from the configured values.
               if (required != KeySetSentinel.INSTANCE) {
                  Iterable requiredKeys = (Iterable) required;
                  check: {
                     // An empty required collection skips the scan and gives false. When the
                     // captured set is the sentinel, no scan is made and the body returns true.
                     if (!(requiredKeys instanceof Collection) || !((Collection) requiredKeys).isEmpty()) {
                        Iterator iterator = requiredKeys.iterator();
                        do {
                           if (!iterator.hasNext()) {
                              break check;
                           }
                        } while (names.contains((String) iterator.next()));
                        return matched;
                     }
                  }
                  matched = false;
               }
               return matched;
            }
      }
   }
}
