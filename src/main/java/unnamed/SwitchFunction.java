/*
 * One-argument function object whose behaviour is chosen by an integer variant fixed at
 * construction, applied to a captured object and the call argument. Many variants pass the
 * captured object and a Throwable argument on to Ktor helpers. Others build disposal lambdas for
 * effects, consume scroll drag deltas, fill lazy lists for the meeting screen, open license
 * assets, forward meeting events, and look values up in maps or view-model state. Every branch
 * runs inside one try block, so any exception, checked ones included, reaches the caller unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.AssetManager;

import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.HttpRequestLifecycleKt;
import io.ktor.client.plugins.HttpRequestRetryKt;
import io.ktor.client.plugins.HttpTimeoutKt;
import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.LoggingKt;
import io.ktor.client.plugins.observer.ResponseObserverConfig;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.ContentType;
import io.ktor.http.MimesKt;
import io.ktor.http.cio.MultipartEvent;
import io.ktor.websocket.PingPongKt;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SwitchFunction implements hv1 {
   /**
    * Selects the switch branch in invoke; values outside 0 to 28 fall to the default branch.
    */
   public final int variant;
   /**
    * Its runtime type must match what the chosen variant casts it to, or invoke throws
    * ClassCastException.
    */
   public final Object captured;

   /**
    * Same result as the two-argument constructor, with the arguments in the other order; the third
    * argument is discarded.
    */
   public SwitchFunction(Object captured, int variant, Object unused) {
      this.variant = variant;
      this.captured = captured;
   }

   public SwitchFunction(int variant, Object captured) {
      this.variant = variant;
      this.captured = captured;
   }

   /**
    * The argument must have the type the variant casts it to; the captured object is read only
    * through this method.
    */
   @Override
   public final Object invoke(Object arg) {
      try {
         int variant = this.variant;
         // Stays 0 when variant 8 refuses a drag direction, and serves as the zero numerator in
         // variant 26 when the step size is 0.
         float consumed = 0.0F;
         // Null is the answer of variant 22 whenever no destination or no target is found.
         lf3 resultEntry = null;
         // Gives false in variant 15 and position 0 in the default branch.
         int zero = 0;
         f56 unit = f56.a;
         // Variant 9 returns this when there is no registry, so a null registry allows everything.
         boolean allowed = true;
         Object captured = this.captured;
         switch (variant) {
            case 0:
               // Variants 0 to 4, 20, 23 and 27 only forward the captured object and the Throwable
               // argument; null passes the cast.
               return HttpClientKt.a((HttpClientEngine) captured, (Throwable) arg);
            case 1:
               return HttpRequestLifecycleKt.b((un0) captured, (Throwable) arg);
            case 2:
               return HttpRequestLifecycleKt.a((ra1) captured, (Throwable) arg);
            case 3:
               return HttpRequestRetryKt.b((HttpRequestBuilder) captured, (Throwable) arg);
            case 4:
               return HttpTimeoutKt.b((bh5) captured, (Throwable) arg);
            case 5:
               {
                  EffectOwner owner = (EffectOwner) captured;
                  pa1 scope = (pa1) arg;
                  // The scope argument is ignored; the result wraps the captured owner for later
                  // disposal.
                  return new DisposeLambda(9, owner);
               }
            case 6:
               {
                  EffectSource source = (EffectSource) captured;
                  pa1 scope = (pa1) arg;
                  return new DisposeLambda(11, source);
               }
            case 7:
               {
                  ((Integer) arg).getClass();
                  return captured;
               }
            case 8:
               {
                  jl2 state = (jl2) captured;
                  // The drag delta is negated on entry and negated again on return, so the caller
                  // sees the consumed amount in its own sign.
                  float delta = -(Float) arg;
                  // A negative delta needs state.c() and a positive one needs state.b(); a refused
                  // direction returns -0 with no state change, and zero always passes.
                  if ((!(delta < 0.0F) || state.c()) && (!(delta > 0.0F) || state.b())) {
                     // A pending amount above 0.5 left over from an earlier call is reported
                     // through r72.c before more is added.
                     if (!(Math.abs(state.h) <= 0.5F)) {
                        r72.c("entered drag with non-zero pending scroll");
                     }
                     state.d = true;
                     // The delta is added to the pending amount, and only more than half a unit
                     // triggers work, so small deltas pile up across calls.
                     if (Math.abs(state.h += delta) > 0.5F) {
                        float pending = state.h;
                        // Pending 2.7 rounds to 3, which is the integer shift tried on the current
                        // measurement.
                        int round = Math.round(pending);
                        el2 measured = ((el2) state.f.getValue()).f(round, !state.b);
                        if (measured != null) {
                           el2 previous = state.c;
                           if (previous != null) {
                              // When an earlier measurement exists it must shift by the same
                              // amount too; if it cannot, the new measurement is dropped as well.
                              el2 shifted = previous.f(round, true);
                              if (shifted != null) {
                                 state.c = shifted;
                              } else {
                                 measured = null;
                              }
                           }
                        }
                        if (measured != null) {
                           state.g(measured, state.b, true);
                           state.v.setValue(unit);
                           // The pending amount is read again after the calls above, so the
                           // difference passed here is the part those calls used up.
                           state.k(pending - state.h, measured);
                        } else {
                           // Without a usable shifted measurement, a remeasurement is requested if
                           // one is set, and the current result from state.j() is used.
                           fi2 remeasurement = state.k;
                           if (remeasurement != null) {
                              remeasurement.k();
                           }
                           state.k(pending - state.h, state.j());
                        }
                     }
                     // Any leftover pending amount above 0.5 is removed from the consumed delta
                     // and cleared: delta 3 with 0.8 left reports 2.2 consumed, returned as -2.2.
                     if (!(Math.abs(state.h) <= 0.5F)) {
                        delta -= state.h;
                        state.h = 0.0F;
                     }
                     consumed = delta;
                  }
                  return -consumed;
               }
            case 9:
               {
                  bw4 registry = (bw4) captured;
                  // With a registry, its b method decides for the argument.
                  return registry != null ? registry.b(arg) : allowed;
               }
            case 10:
               {
                  List items = (List) captured;
                  al2 scope = (al2) arg;
                  scope.getClass();
                  ItemKeySelector keySelector = new ItemKeySelector(10);
                  int size = items.size();
                  IndexedKeyLambda key = new IndexedKeyLambda(keySelector, 8, items);
                  ContentTypeLambda contentType = new ContentTypeLambda(4, items);
                  ItemContentLambda content = new ItemContentLambda(1, items);
                  // One lazy item per list element is registered with key, content type and
                  // content lambdas that all index into the same captured list.
                  scope.R(size, key, contentType, new cp0(content, true, 802480018));
                  return unit;
               }
            case 11:
               {
                  // The name is appended to the licenses folder in the app assets; an IOException
                  // reaches the caller through sneakyThrow, and the caller must close the returned
                  // stream.
                  InputStream stream = ((AssetManager) captured).open("licenses/" + (String) arg);
                  stream.getClass();
                  return stream;
               }
            case 12:
               return LoggingKt.c((LogLevel) captured, (ResponseObserverConfig) arg);
            case 13:
               // Returns the element at the boxed index; a null index throws when it is unboxed.
               return ((IndexedSource) captured).get((Integer) arg);
            case 14:
               {
                  MeetingActiveUiState state = (MeetingActiveUiState) captured;
                  al2 scope = (al2) arg;
                  scope.getClass();
                  MeetingSectionLambda transportPill = new MeetingSectionLambda(state, 5);
                  // The transport pill and turn-taking sections come first in both layouts; the
                  // rest depends on whether the room intro is showing.
                  al2.Q(scope, "transport-pill", new cp0(transportPill, true, -341317578), 2);
                  MeetingSectionLambda turnTaking = new MeetingSectionLambda(state, 0);
                  al2.Q(scope, "turn-taking", new cp0(turnTaking, true, 2044332831), 2);
                  boolean roomIntro = state.showsRoomIntro();
                  String pendingTurn = state.pendingTurn;
                  ChoiceList captions = state.captions;
                  String speakingId = state.speakingId;
                  boolean userTalking = state.userTalking;
                  List transcript = state.transcript;
                  Iterable results = state.results;
                  if (!roomIntro) {
                     MeetingSectionLambda hero = new MeetingSectionLambda(state, 4);
                     al2.Q(scope, "hero", new cp0(hero, true, -809928430), 2);
                     ArrayList list = new ArrayList<>();
                     // Results before the active index are listed first, results after it last,
                     // and the result at the active index gets its own keyed entry between them.
                     for (ResultModel result : (Iterable<ResultModel>) results) {
                        result.getClass();
                        // activeIndex() is called again for each result.
                        if (result.index < state.activeIndex()) {
                           list.add(result);
                        }
                     }
                     ItemKeySelector keySelector = new ItemKeySelector(23);
                     int size = list.size();
                     IndexedKeyLambda key = new IndexedKeyLambda(keySelector, 9, list);
                     ResultContentTypeLambda contentType = new ResultContentTypeLambda(list, 0);
                     ResultItemContentLambda content = new ResultItemContentLambda(list, 0);
                     scope.R(size, key, contentType, new cp0(content, true, 802480018));
                     Iterator iterator = results.iterator();
                     Object found;
                     // Only the first result whose index equals the active index is shown; if
                     // there is none, no active entry is added.
                     do {
                        if (!iterator.hasNext()) {
                           found = null;
                           break;
                        }
                        found = iterator.next();
                     } while (((ResultModel) found).index != state.activeIndex());
                     ResultModel active = (ResultModel) found;
                     if (active != null) {
                        // The key is built from the result id, so the active entry keeps its key
                        // when the index moves.
                        String activeKey = HashUtils2.concat("active-", active.id);
                        ComposableContentLambda activeContent = new ComposableContentLambda(active, 13, state);
                        al2.Q(scope, activeKey, new cp0(activeContent, true, 931890263), 2);
                     }
                     // The iterator starts at the transcript size from x.a(), so the loop below
                     // walks backwards and finds the latest message spoken by a Participant.
                     ListIterator reverse = transcript.listIterator(((x) transcript).a());
                     Object lastFromParticipant;
                     do {
                        if (!reverse.hasPrevious()) {
                           lastFromParticipant = null;
                           break;
                        }
                        lastFromParticipant = reverse.previous();
                     } while (!(((MessageBubbleData) lastFromParticipant).speaker instanceof Participant));
                     MessageBubbleData message = (MessageBubbleData) lastFromParticipant;
                     if (message != null) {
                        Speaker speaker = message.speaker;
                        Participant participant;
                        if (speaker instanceof Participant) {
                           participant = (Participant) speaker;
                        } else {
                           participant = null;
                        }
                        Persona persona;
                        // The speaker's own persona is used when there is one; otherwise the
                        // state's persona is used.
                        if (participant == null || (persona = participant.persona) == null) {
                           persona = state.persona;
                        }
                        // The key comes from the hash of the message id, so two messages with the
                        // same id would share a key.
                        String hostKey = HashUtils2.concatInt(message.id.hashCode(), "transcript-host-");
                        ComposableContentLambda hostContent = new ComposableContentLambda(persona, 12, message);
                        al2.Q(scope, hostKey, new cp0(hostContent, true, -798035712), 2);
                     }
                     ArrayList upcoming = new ArrayList<>();
                     for (Object item : results) {
                        ResultModel result = (ResultModel) item;
                        result.getClass();
                        if (result.index > state.activeIndex()) {
                           upcoming.add(item);
                        }
                     }
                     ItemKeySelector upcomingKeySelector = new ItemKeySelector(22);
                     int upcomingSize = upcoming.size();
                     IndexedKeyLambda upcomingKey = new IndexedKeyLambda(upcomingKeySelector, 10, upcoming);
                     ResultContentTypeLambda upcomingContentType = new ResultContentTypeLambda(upcoming, 1);
                     ResultItemContentLambda upcomingContent = new ResultItemContentLambda(upcoming, 1);
                     scope.R(upcomingSize, upcomingKey, upcomingContentType, new cp0(upcomingContent, true, 802480018));
                  } else {
                     MeetingSectionLambda intro = new MeetingSectionLambda(state, 1);
                     al2.Q(scope, "room-intro", new cp0(intro, true, 1328023675), 2);
                     TranscriptKeySelector keySelector = new TranscriptKeySelector(6);
                     // The transcript must also be an x, because its size is read through x.a().
                     int size = ((x) transcript).a();
                     IndexedKeyLambda key = new IndexedKeyLambda(keySelector, 11, transcript);
                     ContentTypeLambda contentType = new ContentTypeLambda(5, transcript);
                     ItemContentLambda content = new ItemContentLambda(2, transcript);
                     scope.R(size, key, contentType, new cp0(content, true, 2039820996));
                     // Only the last caption counts: the now-speaking entry appears when it
                     // carries a message and its speaker id equals speakingId.
                     CaptionEntry lastCaption = (CaptionEntry) em0.r0(captions);
                     MessageBubbleData speaking;
                     if (lastCaption != null) {
                        speaking = lastCaption.message;
                     } else {
                        speaking = null;
                     }
                     if (speaking != null && speakingId != null) {
                        CaptionEntry caption = (CaptionEntry) em0.r0(captions);
                        if (speakingId.equals(caption != null ? caption.speakerId : null)) {
                           ItemLambda nowSpeaking = new ItemLambda(13, speaking);
                           al2.Q(scope, "now-speaking", new cp0(nowSpeaking, true, 178542208), 2);
                        }
                     }
                     // The thinking indicator shows only while a turn is pending, nobody is
                     // speaking and the user is not talking.
                     if (pendingTurn != null && speakingId == null && !userTalking) {
                        MeetingSectionLambda thinking = new MeetingSectionLambda(state, 2);
                        al2.Q(scope, "thinking", new cp0(thinking, true, -127976215), 2);
                     }
                     if (userTalking) {
                        String liveCaption = state.liveCaption;
                        // A live caption shows only while the user is talking, and only if the
                        // caption is non-null and kj5.S0 returns false for it.
                        if (liveCaption != null && !kj5.S0(liveCaption)) {
                           MeetingSectionLambda userCaption = new MeetingSectionLambda(state, 3);
                           al2.Q(scope, "user-live-caption", new cp0(userCaption, true, -1704200952), 2);
                        }
                     }
                     // The speech-to-text prompt shows only when listening and STT are both on and
                     // nobody is speaking, talking or pending.
                     if (state.listening && state.sttEnabled && !userTalking && pendingTurn == null && speakingId == null) {
                        al2.Q(scope, "user-stt", Components.userSttContent, 2);
                     }
                     ListOps notHeard = state.notHeard;
                     // The not-heard notice needs notice data, a silent user and an undismissed
                     // notice.
                     if (notHeard != null && !userTalking && !state.isNoticeDismissed()) {
                        ItemLambda notHeardContent = new ItemLambda(14, notHeard);
                        al2.Q(scope, "user-not-heard", new cp0(notHeardContent, true, -561683130), 2);
                     }
                  }
                  // The error entry is added last, whichever layout was used.
                  if (state.error != null) {
                     al2.Q(scope, "error", Components.errorContent, 2);
                  }
                  return unit;
               }
            case 15:
               {
                  MeetingPracticeViewModel viewModel = (MeetingPracticeViewModel) captured;
                  String name = (String) arg;
                  File file = viewModel.fileStore.find(viewModel.storageRoot, name);
                  // Returns true only when the store finds something under the storage root and it
                  // is a regular file; a missing or non-file entry gives false.
                  return file != null && file.isFile() ? true : zero != 0;
               }
            case 16:
               {
                  MeetingRoomClient client = (MeetingRoomClient) captured;
                  MeetingEvent event = (MeetingEvent) arg;
                  // trySend never waits; when the result is an oi0 the event was not queued, and
                  // only its class name is logged as dropped.
                  if (((MeetingRoomClientImpl) client).events.trySend_JP2dKIU(event) instanceof oi0) {
                     ru5.a.k("MeetingRoomClient dropped event %s", bp4.a(event.getClass()).f());
                  }
                  return unit;
               }
            case 17:
               {
                  LinkedHashMap map = (LinkedHashMap) captured;
                  String key = (String) arg;
                  // A null key throws here; a missing key returns null.
                  key.getClass();
                  return (Double) map.get(key);
               }
            case 18:
               return MimesKt.a((ContentType) captured, (String) arg);
            case 19:
               {
                  // The cast to ea3 is needed because the dialog is shown as soon as the effect
                  // runs, and the returned lambda keeps the dialog for later disposal.
                  Dialog dialog = (ea3) captured;
                  pa1 scope = (pa1) arg;
                  dialog.show();
                  return new DisposeLambda(12, dialog);
               }
            case 20:
               return MultipartEvent.MultipartPart.a((MultipartEvent.MultipartPart) captured, (Throwable) arg);
            case 21:
               {
                  ze3 mutex = (ze3) captured;
                  Throwable cause = (Throwable) arg;
                  // The cause is ignored; h(null) is called on the captured ze3 for every
                  // completion.
                  mutex.h(null);
                  return unit;
               }
            case 22:
               {
                  jh3 navigator = (jh3) captured;
                  lf3 entry = (lf3) arg;
                  entry.getClass();
                  nf3 arguments = entry.u;
                  bg3 destination = entry.o;
                  // Without a destination the result is null.
                  if (destination == null) {
                     destination = null;
                  }
                  if (destination != null) {
                     arguments.a();
                     bg3 target = navigator.c(destination);
                     if (target != null) {
                        // If the navigator maps the destination to itself, the same entry is
                        // reused; otherwise a new entry is built for the target from the entry's
                        // arguments; a null target gives null.
                        resultEntry = target.equals(destination) ? entry : navigator.b().b(target, target.a(arguments.a()));
                     }
                  }
                  return resultEntry;
               }
            case 23:
               return OkHttpEngine.j((sr4) captured, (Throwable) arg);
            case 24:
               {
                  LanguageSelector selector = (LanguageSelector) captured;
                  String language = (String) arg;
                  // Exactly one of the two callbacks runs per call; a null language throws first.
                  language.getClass();
                  // Unknown languages fall back to English
                  if (LanguageCatalog.find(language) == null) {
                     selector.onUnsupported.invoke("en");
                  } else {
                     selector.onSelected.invoke(language);
                  }
                  return unit;
               }
            case 25:
               {
                  KpiEntry entry = (KpiEntry) captured;
                  MetricBuilder builder = (MetricBuilder) arg;
                  builder.getClass();
                  // Only the entry value is written into the builder passed in.
                  MetricFields.putValue(builder, entry.value);
                  return unit;
               }
            case 26:
               {
                  StepDragController controller = (StepDragController) captured;
                  float floatValue = (Float) arg;
                  StepState state = controller.state;
                  // The drag distance is divided into whole steps by s81.R; a step size of 0
                  // passes 0 instead of dividing.
                  int steps = s81.R(state.stepSize() != 0 ? floatValue / state.stepSize() : consumed);
                  // The target index is clamped by the state before it is stored, so a long drag
                  // cannot select past either end.
                  int index = state.clampIndex(state.currentIndex() + steps);
                  state.selectedIndex.i(index);
                  return unit;
               }
            case 27:
               return PingPongKt.a((ec2) captured, (Throwable) arg);
            case 28:
               {
                  SerialDescriptor descriptor = (SerialDescriptor) captured;
                  int intValue = (Integer) arg;
                  // Joins descriptor.g and the a() of descriptor.i for the element at the index,
                  // with ": " between them.
                  return descriptor.g(intValue) + ": " + descriptor.i(intValue).a();
               }
            default:
               {
                  PracticeDeckViewModel viewModel = (PracticeDeckViewModel) captured;
                  String key = (String) arg;
                  key.getClass();
                  // Reads the position for the key from the current UI state; an unknown key gives
                  // 0.
                  Integer position = (Integer) ((PracticeDeckUiState) viewModel.uiStateFlow.n.getValue()).positions.get(key);
                  return position != null ? position.intValue() : zero;
               }
         }
      } catch (Throwable thrown) {
         // Throwables are rethrown as they are, without wrapping.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as IOException from AssetManager.open) unchanged
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked exception leave a method that declares none; the return
      // type only lets callers write throw.
      throw (T) thrown;
   }
}
