/*
 * Bundles many small one-argument callbacks into a single class. Each instance holds a case number
 * and one captured object, and invoke casts that object and its argument to the types that case
 * needs before running the matching branch. The branches share no state with one another. They
 * cover deck lookups, view-model start-up, coroutine resumption, list building, scroll and offset
 * arithmetic, drawing, role filtering, locale lookup and navigation updates. Any number outside 0
 * to 28 runs the default branch, and a payload of the wrong type for its case fails with a
 * ClassCastException only when invoke runs.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.fennolor.aimatee.data.cache.PracticeHubSnapshotFile;
import com.fennolor.aimatee.data.dto.PracticeDeckDto;

import io.ktor.network.sockets.SocketBase;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class ActionDispatcher2 implements Function1 {
  /**
   * n picks the branch that invoke runs, and obj must have the type that branch casts it to.
   */
  public ActionDispatcher2(int n, Object obj) {
    this.caseId = n;
    this.payload = obj;
  }

  /**
   * Fixes the case at 26, so invoke treats its argument as a traversed node and forwards that
   * node's menu data to delegate; key is not stored.
   */
  public ActionDispatcher2(ActionDispatcher2 delegate, MenuKey key) {
    this.caseId = 26;
    this.payload = delegate;
  }

  public final int caseId;
  public final Object payload;

  @Override
  public final Object invoke(Object input) {
    int result = caseId;
    // Only case 22 assigns this, and it stays null when no locale key matches.
    Object found = null;

    Object prop = payload;
    switch (result) {

      // Maps a deck index to the id of the card at that position. An index past the end, or a card
      // with a null id, yields the fixed key "deck-done"; for example, index 5 in a 5-item deck
      // gives "deck-done".
      case 0:
        {
          PracticeDeckUiState card = (PracticeDeckUiState) prop;
          PracticeSourceItem item =
              (PracticeSourceItem) ListOps.getOrNull(((Number) input).intValue(), card.items);
          if (item != null) {
            String str = item.id;
            if (str != null) return str;
          }
          return "deck-done";
        }

      case 1:
        {
          PracticeDeckDto dto = (PracticeDeckDto) prop;
          PracticeHubSnapshotFile it = (PracticeHubSnapshotFile) input;
          // Dereferences the argument so a null snapshot fails here and not inside copy.
          it.getClass();
          // Builds a copy of the incoming snapshot carrying the captured deck, with the other
          // arguments passed to copy exactly as written.
          return PracticeHubSnapshotFile.copy(it, dto, null, 0, null, null, 61);
        }

      // Lifecycle callback for the practice hub: it returns at once while a replay card is shown,
      // and otherwise may start the first load.
      case 2:
        {
          PracticeHubViewModel this$0 = (PracticeHubViewModel) prop;
          ((LifecycleHolder) input).getClass();
          if (((PracticeHubUiState) this$0.stateFlow.getValue()).replayCard
              != null) {
            return new Result2();
          }
          // The flag is cleared on every pass. A call that finds it true therefore skips loading,
          // and the next call does the load.
          boolean wasInitialized = this$0.initialized;
          this$0.initialized = false;
          if (!wasInitialized) {
            this$0.loadHub();
            // Starts the quota refresh coroutine in the view model's scope, running alongside
            // loadHub.
            CollectionsUtils.launch(
                ViewModelScopeProvider.scopeOf(this$0), null, null, new PracticeQuotaRefreshCoroutine(this$0, null, 0), 3);
            // startLoading runs only when the view model reports that it is not configured yet.
            if (!this$0.isConfigured()) {
              this$0.startLoading();
            }
          }
          return new Result2();
        }

      // Completion handler that resumes the captured continuation with Unit whatever the cause, so
      // the waiter continues after both normal and failed completion.
      case 3:
        {
          ResumableImpl continuation = (ResumableImpl) prop;
          Throwable cause = (Throwable) input;
          Unit unit = Unit.INSTANCE;
          continuation.resume(unit);
          return unit;
        }

      // Emits one lazy-list item per session turn; the key, content-type and content lambdas all
      // read from the same turns list, so their indexes stay aligned.
      case 4:
        {
          PronunciationSessionState state = (PronunciationSessionState) prop;
          ListContentScope scope = (ListContentScope) input;
          scope.getClass();
          ChoiceList turns = state.turns;
          KeyProvider keyProvider = new KeyProvider(3);
          int count = ((BaseChoiceList) turns).size();
          ItemKeyLambda key = new ItemKeyLambda(keyProvider, 18, turns);
          ContentTypeLambda contentType = new ContentTypeLambda(12, turns);
          ItemContentLambda content = new ItemContentLambda(4, turns);
          scope.items(count, key, contentType, new ComposableBlock(content, true, 802480018));
          return Unit.INSTANCE;
        }

      // Adds progress-range semantics only when the ratio is positive, so zero or a negative value
      // leaves the node without a range. For example, 0.4 records value 0.4 within the range 0 to
      // 1.
      case 5:
        {
          FloatSource ratio = (FloatSource) prop;
          Builder receiver = (Builder) input;
          if (ratio.invoke() > 0.0f) {
            RangeInfo range = new RangeInfo(ratio.invoke(), new FloatRange(0.0f, 1.0f));
            PropertyRef[] refs = Modules.properties;
            PropertyKey rangeKey = PropertyKeys.progressRange;
            PropertyRef ref = Modules.properties[1];
            receiver.set(rangeKey, range);
          }
          return Unit.INSTANCE;
        }

      case 6:
        {
          ValueSink sink = (ValueSink) prop;
          sink.accept(input);
          return Unit.INSTANCE;
        }

      // Runs when the recomposer's effect job completes; all state changes below happen under the
      // recomposer lock.
      case 7:
        {
          RecomposerCore recomposer = (RecomposerCore) prop;
          Throwable cause = (Throwable) input;
          CancellationException parentJob =
              ViewConfigurationHelper.newCancellation("Recomposer effect job completed", cause);
          synchronized (recomposer.lock) {
            RunningJob job = recomposer.job;
            // With no running job there is nothing to wait for, so the cancellation becomes the
            // close cause and the state goes straight to ShutDown.
            if (job == null) {
              recomposer.closeCause = parentJob;
              StateCell state = recomposer.state;
              ShutdownState shutDown =
                  ShutdownState.ShutDown;
              state.getClass();
              state.update(null, shutDown);
            } else {
              StateCell state = recomposer.state;
              state.getClass();
              ShutdownState shuttingDown =
                  ShutdownState.ShuttingDown;
              state.update(null, shuttingDown);
              job.cancel(parentJob);
              // The runner is cleared before the completion callback is registered; that callback
              // receives the recomposer and the original cause.
              recomposer.runner = null;
              job.onCompletion(new DispatchLambda3(recomposer, 7, cause));
            }
          }
          return Unit.INSTANCE;
        }

      case 8:
        {
          EventHandler handler = (EventHandler) prop;
          handler.handle((InputEvent) input);
          return Unit.INSTANCE;
        }

      // Stores the non-null callback, replacing any earlier one.
      case 9:
        {
          CallbackHolder holder = (CallbackHolder) prop;
          CallbackFunction callback = (CallbackFunction) input;
          callback.getClass();
          holder.callback = callback;
          return Unit.INSTANCE;
        }

      // A missing predicate accepts every value; otherwise the predicate decides.
      case 10:
        {
          ValuePredicate item2 = ((PredicateHolder) prop).predicate;
          return item2 == null ? true : item2.test(input);
        }

      // Scroll delta handler. It adds the delta to the integer position plus the fraction carried
      // from the last call, clamps the sum to 0..max, moves the position by the rounded consumed
      // amount and keeps the leftover fraction for next time.
      case 11:
        {
          ScrollPosition scroll = (ScrollPosition) prop;
          float npx = ((Number) input).floatValue();
          IntCell animatableX = scroll.value;
          float raw = npx + animatableX.getIntValue() + scroll.accumulator;
          float newValue =
              ComposeUiHelpers.coerceInFloatRange(raw, 0.0f, scroll.maxValue.getIntValue());
          // True when no clamping happened. In that case the whole delta is reported as consumed,
          // even though the position moves only by a whole number.
          boolean lastConsumed = raw == newValue;
          float consumed = newValue - animatableX.getIntValue();
          int consumedX2 = Math.round(consumed);
          animatableX.setIntValue(animatableX.getIntValue() + consumedX2);
          scroll.accumulator = consumed - consumedX2;
          // Example with position 10 and carry 0.3: a delta of 0.4 gives raw 10.7, the position
          // moves to 11, the carry becomes -0.3 and 0.4 is returned. With max 12, a delta of 5
          // clamps to 12 and returns 2.
          return Float.valueOf(!lastConsumed ? consumed : npx);
        }

      case 12:
        {
          SampleSource rawLengthStr = (SampleSource) prop;
          OffsetValue p = (OffsetValue) input;
          // Passes the packed offset through the source's map together with its start and bounds,
          // then wraps the packed result in a new offset.
          long p2 = rawLengthStr.map(rawLengthStr.start, p.packed, rawLengthStr.bounds);
          return new OffsetValue(p2);
        }

      case 13:
        {
          LongTrigger predicate = (LongTrigger) prop;
          PointerEvent event = (PointerEvent) input;
          // Consumes the event only when its type matches the trigger; all other events pass
          // through untouched.
          if (predicate.matches(event.type)) {
            event.consume();
          }
          return Unit.INSTANCE;
        }

      case 14:
        {
          ThreadPoolFactory factory = (ThreadPoolFactory) prop;
          // The argument is only null-checked; the result comes from the factory.
          input.getClass();
          return factory.invoke();
        }

      case 15:
        {
          LabeledItem item2 = (LabeledItem) prop;
          Builder path = (Builder) input;
          path.getClass();
          // Sets the role code and the item's label on the semantics builder.
          Modules.setRole(path, 3);
          Modules.setLabel(path, item2.label);
          return Unit.INSTANCE;
        }

      case 16:
        {
          RoleFilter checked = (RoleFilter) prop;
          UserRole role = (UserRole) input;
          role.getClass();
          // Keeps only roles that differ from the filter's role, comparing by identity.
          return role != ((RoleFilterImpl) checked).role;
        }

      case 17:
        {
          UserRole req = (UserRole) prop;
          UserRole role = (UserRole) input;
          role.getClass();
          // Same rule as the previous case, but against a captured role.
          return role != req;
        }

      case 18:
        {
          EntryKey key1 = (EntryKey) prop;
          KeyedEntry key2 = (KeyedEntry) input;
          // Matches an entry whose key equals the captured key.
          return Equality.areEqual(key2.key, key1);
        }

      case 19:
        {
          SlotSink slot = (SlotSink) prop;
          // Values that carry flags get flag 4 added before they are stored; all other values are
          // stored unchanged.
          if (input instanceof FlagHolder) {
            ((FlagHolder) input).addFlag(4);
          }
          slot.put(input);
          return Unit.INSTANCE;
        }

      case 20:
        {
          ObserverRegistry slot = (ObserverRegistry) prop;
          // Records a read of input against the current observation scope. On first use it creates
          // a value map for the scope's owner and registers it, so later records reuse that map.
          synchronized (slot.lock) {
            ObservationScope offsetAndToken = slot.current;
            offsetAndToken.getClass();
            Object owner = offsetAndToken.owner;
            owner.getClass();
            int tokensInQueue = offsetAndToken.token;
            ValueMap out = offsetAndToken.map;
            if (out == null) {
              out = new ValueMap();
              offsetAndToken.map = out;
              offsetAndToken.index.put(owner, out);
            }
            offsetAndToken.record(input, tokensInQueue, owner, out);
          }
          return Unit.INSTANCE;
        }

      case 21:
        {
          SocketBase socket = (SocketBase) prop;
          Throwable throwable = (Throwable) input;
          // Hands the failure to the socket's static handler and returns its result.
          return SocketBase.h(socket, throwable);
        }

      case 22:
        {
          Map optionsByLocale = (Map) prop;
          String locale = (String) input;
          locale.getClass();
          // Only the keys are lower-cased, so locale must already be lower case to match. For
          // example, keys {"en-US"} with locale "en-us" return "en-US", in the key's original
          // case.
          for (Object stringValue : optionsByLocale.keySet()) {
            String string = ((String) stringValue).toLowerCase(Locale.ROOT);
            string.getClass();
            if (string.equals(locale)) {
              found = stringValue;
              break;
            }
          }
          return (String) found;
        }

      case 23:
        {
          DensityScope dp = (DensityScope) prop;
          ((Number) input).floatValue();
          return Float.valueOf(dp.dpToPx(56.0f));
        }

      case 24:
        {
          Drawable drawable = (Drawable) prop;
          CanvasScope line = (CanvasScope) input;
          DrawCanvas top = line.getDrawContext().getCanvas();
          // Width is unpacked from the high 32 bits of the packed size and height from the low 32
          // bits. The (int) casts truncate, so a width of 100.7 gives bounds of 100.
          drawable.setBounds(
              0, 0,
              (int) Float.intBitsToFloat((int) (line.getSize() >> 32)),
              (int) Float.intBitsToFloat((int) (line.getSize() & 0xFFFFFFFFL)));
          drawable.draw(CanvasBridge.toNative(top));
          return Unit.INSTANCE;
        }

      case 25:
        {
          ActionTarget job = (ActionTarget) prop;
          ((Function1) input).invoke(job);
          return Unit.INSTANCE;
        }

      // For a MenuDataNode, its data goes to the delegate and TRUE is returned. Any other node
      // type is reported through fail, and null is returned only if fail returns.
      case 26:
        {
          ActionDispatcher2 provider = (ActionDispatcher2) prop;
          TraversableNode consumer = (TraversableNode) input;
          if (!(consumer instanceof MenuDataNode)) {
            CoroutineErrors.fail("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
          } else {
            provider.invoke(((MenuDataNode) consumer).data);
            return Boolean.TRUE;
          }
          return null;
        }

      // Applies a delta to an offset kept within 0..limit and returns how much was actually
      // applied. With offset 8 and limit 10, a delta of 5 returns 2 and leaves 10, while a delta
      // of -12 returns -8 and leaves 0.
      case 27:
        {
          OffsetLimit receiver = (OffsetLimit) prop;
          float consumed = ((Number) input).floatValue();
          MutableFloat offset = receiver.offset;
          float value = offset.getFloatValue() + consumed;
          MutableFloat limit = receiver.limit;
          if (value > limit.getFloatValue()) {
            consumed = limit.getFloatValue() - offset.getFloatValue();
          } else if (value < 0.0f) {
            consumed = -offset.getFloatValue();
          }
          offset.setFloatValue(offset.getFloatValue() + consumed);
          return Float.valueOf(consumed);
        }

      // Fills in the key on a detail or list screen that lacks one by copying the entry with a
      // rebuilt screen. A screen that already has a key, or any other screen type, comes back
      // unchanged.
      case 28:
        {
          QuadKey r4 = (QuadKey) prop;
          NavEntry state2 = (NavEntry) input;
          Screen p3 = (Screen) state2.screen;
          if (p3 instanceof DetailScreen) {
            DetailScreen item3 = (DetailScreen) p3;
            if (item3.key == null) {
              return NavEntry.copy(state2, new DetailScreen(item3.id, r4), 0, 14);
            }
          }
          if (p3 instanceof ListScreen) {
            ListScreen item4 = (ListScreen) p3;
            if (item4.key == null) {
              state2 = NavEntry.copy(state2, new ListScreen(item4.id, r4), 0, 14);
            }
          }
          return state2;
        }

      // Turns keep-screen-on on for the view and returns a handle that holds the view and its
      // previous setting.
      default:
        {
          View view = (View) prop;
          EffectScope boolean2 = (EffectScope) input;
          boolean2.getClass();
          boolean item5 = view.getKeepScreenOn();
          view.setKeepScreenOn(true);
          KeepScreenOnHandle alpha = new KeepScreenOnHandle(view, item5);
          return alpha;
        }
    }
  }
}
