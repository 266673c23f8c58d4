/*
 * Twenty small coroutine bodies live in one suspend-lambda class, and the label field picks which
 * one runs. create() builds a fresh instance with the same label and captured fields, and invoke()
 * calls create() and then invokeSuspend() with Unit. For labels 3, 7, 8, 9 and 12, create() also
 * stores the coroutine receiver in first, so these bodies only work when started through create()
 * or invoke(). Most bodies read an observed state, call captured callbacks and reset view-model
 * state in compare-and-set loops. Others write files or config values, and label 4 turns session
 * data into a call-summary UI state.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.fennolor.aimatee.R;
import com.fennolor.aimatee.data.cache.CachedMessage;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class VoiceSessionSuspendLambda extends SuspendLambda2 implements Callback2 {
 // Selects which of the merged suspend blocks this instance runs.
 public final int label;
 /**
  * Third captured value; which type it holds depends on label and is restored by the matching cast
  * in create().
  */
 public final Object second;
 // Either a captured value or, for some blocks, the receiver passed to create().
 public Object first;
 /**
  * Captured value read by most bodies as the observed state they react to, cast per label.
  */
 public final Object third;

 /**
  * Label 6 constructor. It stores its arguments out of parameter order (third, first, second), so
  * create() must pass them back in the same order.
  */
 public VoiceSessionSuspendLambda(ExpandState transitionState, SelectionHolder legacy, ExcludedItems protectedKeys, Continuation2 completion) {
  super(2, completion);
  this.label = 6;
  this.third = transitionState;
  this.first = legacy;
  this.second = protectedKeys;
 }

 /**
  * Label 15 constructor. onOpenAllDecks goes to third and onOpenDeck to second, so create() passes
  * third before second to keep them in place.
  */
 public VoiceSessionSuspendLambda(PracticeUiState practiceUiState, ExpandState onOpenAllDecks, ExpandState onOpenDeck, Continuation2 completion) {
  super(2, completion);
  this.label = 15;
  this.first = practiceUiState;
  this.third = onOpenAllDecks;
  this.second = onOpenDeck;
 }

 /**
  * Two-value constructor used by the bodies that take a receiver. first stays null here until
  * create() assigns the receiver.
  */
 public VoiceSessionSuspendLambda(Object obj, Object obj2, Continuation2 completion, int i) {
  super(2, completion);
  this.label = i;
  this.second = obj;
  this.third = obj2;
 }

 /**
  * Generic constructor for the labels whose three captures map straight onto first, second and
  * third.
  */
 public VoiceSessionSuspendLambda(Object obj, Object obj2, Object obj3, Continuation2 completion, int i) {
  super(2, completion);
  this.label = i;
  this.first = obj;
  this.second = obj2;
  this.third = obj3;
 }

 /**
  * Label 19 constructor, run by the default branches. The zero-arg callback lands in second and
  * the one-arg callback in first.
  */
 public VoiceSessionSuspendLambda(Callback0 onOpenGrammarReport, Callback1 onViewFullCall, ExpandState vsDelegate, Continuation2 completion) {
  super(2, completion);
  this.label = 19;
  this.second = onOpenGrammarReport;
  this.first = onViewFullCall;
  this.third = vsDelegate;
 }

 @Override
 public final Continuation2 create(Object value, Continuation2 completion) {
  // Returns a new instance that carries the same captures and the new completion, so each run
  // starts from fresh state. Every case casts the fields back to the types its body expects.
  int label = this.label;
  Object third = this.third;
  Object second = this.second;
  switch (label) {
   case 0:
    return new VoiceSessionSuspendLambda((Callback1) this.first, (ChatViewModel) second, (ExpandState) third, completion, 0);
   case 1:
    return new VoiceSessionSuspendLambda((Callback2) this.first, (FunctionHandle) second, (ExpandState) third, completion, 1);
   case 2:
    return new VoiceSessionSuspendLambda((Callback0) this.first, (ChatViewModel) second, (ExpandState) third, completion, 2);
   case 3: {
    // Receiver-taking body. The new instance keeps the receiver in first, which invokeSuspend
    // reads as the launch scope.
    VoiceSessionSuspendLambda lambda = new VoiceSessionSuspendLambda((TakeStore) second, (byte[]) third, completion, 3);
    lambda.first = value;
    return lambda;
   }
   case 4:
    return new VoiceSessionSuspendLambda((SessionData) this.first, (SummaryRequest) second, (ReviewLanguage) third, completion, 4);
   case 5:
    return new VoiceSessionSuspendLambda((Callback1) this.first, (CoworkerDmViewModel) second, (ExpandState) third, completion, 5);
   case 6:
    // The dedicated label 6 constructor takes (third, first, second), so this call puts each value
    // back into its original field.
    return new VoiceSessionSuspendLambda((ExpandState) third, (SelectionHolder) this.first, (ExcludedItems) second, completion);
   case 7: {
    VoiceSessionSuspendLambda lambda = new VoiceSessionSuspendLambda((ParticipantRegistry) second, (String) third, completion, 7);
    lambda.first = value;
    return lambda;
   }
   case 8: {
    VoiceSessionSuspendLambda lambda = new VoiceSessionSuspendLambda((ConfigKey) second, (Long) third, completion, 8);
    lambda.first = value;
    return lambda;
   }
   case 9: {
    VoiceSessionSuspendLambda lambda = new VoiceSessionSuspendLambda((Dispatcher) second, (ProgressListener) third, completion, 9);
    lambda.first = value;
    return lambda;
   }
   case 10:
    return new VoiceSessionSuspendLambda((Context) this.first, (MeetingCalendarViewModel) second, (ExpandState) third, completion, 10);
   case 11:
    return new VoiceSessionSuspendLambda((List) this.first, (ChatCacheStore) second, (String) third, completion, 11);
   case 12: {
    VoiceSessionSuspendLambda lambda = new VoiceSessionSuspendLambda((ChatCacheStore) second, (String) third, completion, 12);
    lambda.first = value;
    return lambda;
   }
   case 13:
    return new VoiceSessionSuspendLambda((Callback0) this.first, (CountdownViewModel) second, (ExpandState) third, completion, 13);
   case 14:
    return new VoiceSessionSuspendLambda((String) this.first, (Refresher) second, (ExpandState) third, completion, 14);
   case 15:
    // The label 15 constructor writes its second argument to third and its third argument to
    // second, so passing (third, second) leaves both fields unchanged.
    return new VoiceSessionSuspendLambda((PracticeUiState) this.first, (ExpandState) third, (ExpandState) second, completion);
   case 16:
    return new VoiceSessionSuspendLambda((ShadowingViewModel) this.first, (Integer) second, (Integer) third, completion, 16);
   case 17:
    return new VoiceSessionSuspendLambda((Context) this.first, (VoiceCallViewModel) second, (ObservedState) third, completion, 17);
   case 18:
    return new VoiceSessionSuspendLambda((Callback1) this.first, (VoiceCallViewModel) second, (ExpandState) third, completion, 18);
   default:
    // Covers label 19. Because its constructor swaps the first two arguments into second and
    // first, passing (second, first) keeps them where they were.
    return new VoiceSessionSuspendLambda((Callback0) second, (Callback1) this.first, (ExpandState) third, completion);
  }
 }

 @Override
 public final Object invoke(Object p1, Object p2) {
  // Only labels 7 and 8 expect a receiver other than a launch scope. The return value is whatever
  // the chosen body's invokeSuspend yields.
  UnitValue unit = UnitValue.INSTANCE;
  switch (this.label) {
   case 7:
    return ((VoiceSessionSuspendLambda) create((ToggleEvent) p1, (Continuation2) p2)).invokeSuspend(unit);
   case 8:
    return ((VoiceSessionSuspendLambda) create((ConfigAccessor) p1, (Continuation2) p2)).invokeSuspend(unit);
   default:
    return ((VoiceSessionSuspendLambda) create((LaunchScope) p1, (Continuation2) p2)).invokeSuspend(unit);
  }
 }

 @Override
 public final Object invokeSuspend(Object $result) {
  UnitValue unit = UnitValue.INSTANCE;
  switch (this.label) {
   case 0: {
    // Every body first passes $result to throwIfFailed before it touches captured state. Here, a
    // positive observed count triggers the callback and then resets the attempt counter to 0.
    ComposeWorkUtils.throwIfFailed($result);
    ExpandState expandState = (ExpandState) this.third;
    if (((Number) expandState.getValue()).intValue() > 0) {
     ((Callback1) this.first).invoke("aimatee");
     MutableState mutableState = ((ChatViewModel) this.second)._attemptCount;
     Integer num = 0;
     mutableState.getClass();
     mutableState.update(null, num);
    }
    return unit;
   }
   case 1: {
    ComposeWorkUtils.throwIfFailed($result);
    // The event is read at run time, so a null value means nothing is pending and both callbacks
    // are skipped.
    MentionNavEvent event = (MentionNavEvent) ((ExpandState) this.third).getValue();
    if (event != null) {
     ((Callback2) this.first).invoke(event.agentId, event.persona);
     ((Callback0) (FunctionHandle) this.second).invoke();
    }
    return unit;
   }
   case 2: {
    ComposeWorkUtils.throwIfFailed($result);
    ExpandState expandState2 = (ExpandState) this.third;
    // Resets the unread counter only after the callback has run, and only while the observed value
    // is above zero.
    if (((Number) expandState2.getValue()).intValue() > 0) {
     ((Callback0) this.first).invoke();
     MutableState mutableState2 = ((ChatViewModel) this.second)._unreadCount;
     Object expected;
     // Compare-and-set loop: it rereads and retries until no concurrent writer has changed the
     // value between the read and the write of 0. The intValue call has no effect on the result.
     do {
      Object value = mutableState2.getValue();
      expected = value;
      ((Number) value).intValue();
     } while (!mutableState2.compareAndSet(expected, 0));
    }
    return unit;
   }
   case 3: {
    LaunchScope scope = (LaunchScope) this.first;
    ComposeWorkUtils.throwIfFailed($result);
    TakeStore store = (TakeStore) this.second;
    byte[] wavPcm = (byte[]) this.third;
    Object outcome;
    try {
     // mkdirs runs before each write, so a deleted directory is recreated. The random UUID in the
     // name keeps concurrent takes from overwriting each other.
     store.dir.mkdirs();
     File dir = store.dir;
     String fileName = "take-" + UUID.randomUUID() + ".wav";
     File file2 = new File(dir, fileName);
     CallAudioPipeline.Companion.getClass();
     FileUtils.writeBytes(file2, CallAudioPipelineCompanion.toWav(wavPcm));
     // The file list is shared with other users of the store, so the add is done while holding its
     // monitor.
     synchronized (store.files) {
      store.files.add(file2);
     }
     String uri = file2.toURI().toString();
     uri.getClass();
     outcome = new TakeReference(uri, null);
    } catch (Throwable e) {
     outcome = new ResultFailure(e);
    }
    Throwable exceptionOrNull = ResultWrapper.exceptionOrNull(outcome);
    if (exceptionOrNull != null) {
     Logger2.instance.error(exceptionOrNull, "Shadowing: could not keep the local take");
    }
    return outcome instanceof ResultFailure ? null : outcome;
   }
   case 4: {
    MistakeType ownId = MistakeType.NONE;
    ChoiceList out = DefaultsHolder2.EMPTY;
    ComposeWorkUtils.throwIfFailed($result);
    SessionData data = (SessionData) this.first;
    SummaryRequest input = (SummaryRequest) this.second;
    String callId = input.callId;
    Context appContext = input.appContext;
    ReviewLanguage summaryLanguage = (ReviewLanguage) this.third;
    PhonemeSummaries.pattern.getClass();
    Iterable pronouncedWords = data.corrections;
    LoadState4 loadState = data.loadState;
    ChoiceList turns = data.turns;
    callId.getClass();
    appContext.getClass();
    summaryLanguage.getClass();
    String agent = data.agentName;
    agent.getClass();
    // An unknown agent still gets a persona (SARAH), but its display name follows the branches
    // below. For example, "AIMATEE" gives "Aimatee", a known agent gives its displayName, a blank
    // agent gives "" and any other value gives the fallback string resource.
    Persona match = AgentLookup.find(agent);
    Persona persona = match == null ? Persona.SARAH : match;
    String agentName;
    if (agent.equalsIgnoreCase("aimatee")) {
     agentName = "Aimatee";
    } else if (match != null) {
     agentName = match.displayName;
    } else if (StringUtil.isBlank(agent)) {
     agentName = "";
    } else {
     agentName = appContext.getString(R.string.voice_agent_fallback_name);
     agentName.getClass();
    }
    int durationSeconds = data.durationSec;
    // hasPronunciation and all score lists depend only on whether there are pronunciation turns.
    // With no turns, each score is 0 and each list below is the shared empty list.
    boolean hasPronunciation = !turns.isEmpty();
    BaseChoiceList turnList = (BaseChoiceList) turns;
    int pronunciationScore;
    if (turnList.isEmpty()) {
     pronunciationScore = 0;
    } else {
     ArrayList scores = new ArrayList<>(CollectionUtil.sizeOrDefault(turns, 10));
     Iterator scoreIterator = turns.iterator();
     while (scoreIterator.hasNext()) {
      scores.add(Double.valueOf(((PronunciationTurn) scoreIterator.next()).pronunciationScore));
     }
     // Averages per-turn scores and truncates toward zero, then clamps to 0..100 further down. For
     // example, turns scoring 80.6 and 91.2 average 85.9 and give 85.
     pronunciationScore = (int) ListOps.average(scores);
    }
    int overallScore;
    if (turnList.isEmpty()) {
     overallScore = 0;
    } else {
     ArrayList scores = new ArrayList<>(CollectionUtil.sizeOrDefault(turns, 10));
     Iterator scoreIterator = turns.iterator();
     while (scoreIterator.hasNext()) {
      scores.add(Double.valueOf(((PronunciationTurn) scoreIterator.next()).accuracyScore));
     }
     overallScore = (int) ListOps.average(scores);
    }
    int overallScore2;
    if (turnList.isEmpty()) {
     overallScore2 = 0;
    } else {
     ArrayList scores = new ArrayList<>(CollectionUtil.sizeOrDefault(turns, 10));
     Iterator scoreIterator = turns.iterator();
     while (scoreIterator.hasNext()) {
      scores.add(Double.valueOf(((PronunciationTurn) scoreIterator.next()).fluencyScore));
     }
     overallScore2 = (int) ListOps.average(scores);
    }
    // Counts words by splitting each recognized text with the summary pattern and keeping only
    // non-blank parts. The overflow check throws if the per-turn count wraps past
    // Integer.MAX_VALUE.
    Iterator turnIterator = turns.iterator();
    int totalWords = 0;
    while (turnIterator.hasNext()) {
     String recognizedText = ((PronunciationTurn) turnIterator.next()).recognizedText;
     List it = PhonemeSummaries.pattern.split(recognizedText);
     int $i$f$countWords;
     if (it.isEmpty()) {
      $i$f$countWords = 0;
     } else {
      Iterator partIterator = it.iterator();
      $i$f$countWords = 0;
      while (partIterator.hasNext()) {
       if (!StringUtil.isBlank((String) partIterator.next()) && ++$i$f$countWords < 0) {
        CollectionErrors.throwCountOverflow();
        throw null;
       }
      }
     }
     totalWords += $i$f$countWords;
    }
    PhonemeSummary summary = PhonemeSummaries.summarize(data, summaryLanguage);
    String coachSummary = summary.summary;
    ChoiceList problemSounds = summary.phonemes;
    CallPhase callPhase;
    // A FAILED load state is an error. So is a stored summary paired with a blank coach summary.
    // Otherwise the ordinal decides: 0 or 1 means in progress, 3 means an error, and 2 means
    // complete unless every turn, summary, sound, mistake, extra-word, correction and extra list
    // is empty, which gives no data. Any other ordinal is unreachable.
    if (loadState != LoadState4.FAILED && (StringUtil.isBlank(data.summary) || !StringUtil.isBlank(coachSummary))) {
     int ordinal = loadState.ordinal();
     if (ordinal != 0 && ordinal != 1) {
      if (ordinal != 2) {
       if (ordinal != 3) {
        CoroutineErrors.throwUnreachable();
        return null;
       }
       String string = appContext.getString(R.string.voice_error_load_summary);
       string.getClass();
       callPhase = new PhaseError(string, false);
      } else {
       callPhase = turnList.isEmpty() && StringUtil.isBlank(coachSummary) && ((BaseChoiceList) problemSounds).isEmpty()
         && ((BaseChoiceList) data.mistakes).isEmpty() && ((BaseChoiceList) data.extraWords).isEmpty()
         && ((BaseChoiceList) pronouncedWords).isEmpty() && ((BaseChoiceList) data.extras).isEmpty()
         ? PhaseNoData.INSTANCE : PhaseComplete.INSTANCE;
      }
     } else {
      callPhase = PhaseInProgress.INSTANCE;
     }
    } else {
     String string = appContext.getString(R.string.voice_error_load_summary);
     string.getClass();
     callPhase = new PhaseError(string, false);
    }
    PhonemeRule rule = PhonemeSummaries.toRule(problemSounds);
    String problemSound = (String) rule.prefix;
    String accentJudgement = (String) rule.accent;
    String judgedSound = (String) rule.suffix;
    String personaAvatarSlot = agentName.toUpperCase(Locale.ROOT);
    personaAvatarSlot.getClass();
    String durationLabel;
    // Only positive durations get a label, formatted as minutes and seconds with two digits each.
    // For example, 125 seconds gives "02:05", and 0 gives an empty label.
    if (durationSeconds > 0) {
     if (durationSeconds < 0) {
      durationSeconds = 0;
     }
     Object[] array = new Object[2];
     array[0] = durationSeconds / 60;
     array[1] = durationSeconds % 60;
     durationLabel = String.format("%02d:%02d", Arrays.copyOf(array, 2));
    } else {
     durationLabel = "";
    }
    int pronunciationScore2 = ComposeUiHelpers.coerceInInt(pronunciationScore, 0, 100);
    int score2 = ComposeUiHelpers.coerceInInt(overallScore, 0, 100);
    int score3 = ComposeUiHelpers.coerceInInt(overallScore2, 0, 100);
    ChoiceList wordCells;
    if (turnList.isEmpty()) {
     wordCells = out;
    } else {
     // Groups mistaken words (error type other than NONE) by lowercase text. Each tally counts
     // occurrences and keeps the lowest-accuracy occurrence as its representative, which the fix
     // card then describes.
     LinkedHashMap occurrenceCount = new LinkedHashMap<>();
     Iterator it2 = turns.iterator();
     while (it2.hasNext()) {
      for (PronunciationWordScore word : (Iterable<PronunciationWordScore>) ((PronunciationTurn) it2.next()).words) {
       if (word.errorType != ownId) {
        String key = word.word.toLowerCase(Locale.ROOT);
        key.getClass();
        WordTally existing = (WordTally) occurrenceCount.get(key);
        if (existing == null) {
         WordTally tally = new WordTally();
         tally.count = 1;
         tally.representative = word;
         occurrenceCount.put(key, tally);
        } else {
         existing.count++;
         if (word.accuracy < existing.representative.accuracy) {
          existing.representative = word;
         }
        }
       }
      }
     }
     Collection values = occurrenceCount.values();
     values.getClass();
     Iterable tallies = (Iterable) values;
     SummaryComparator wordSorter = new SummaryComparator(14);
     // Sorts the tallies with comparator 14 and keeps at most six. Insertion order from the
     // LinkedHashMap is the input order for the sort.
     Iterable topTallies = ListOps.take(ListOps.sortedWith(tallies, new WrappedComparator(0, wordSorter)), 6);
     ArrayList fixCards = new ArrayList<>(CollectionUtil.sizeOrDefault(topTallies, 10));
     for (WordTally tally : (Iterable<WordTally>) topTallies) {
      PronunciationWordScore est = tally.representative;
      int count = tally.count;
      int wordScore = ComposeUiHelpers.coerceInInt((int) est.accuracy, 0, 100);
      String wordText = est.word;
      FixCard fc = new FixCard(wordText, wordScore, "", "", "", count);
      FixCard fixed;
      // The representative's error type ordinal picks the hint string. Ordinals 2, 3, 4/5 and 6
      // get a fixed resource, and every other type falls through to the weakest-phoneme hint.
      switch (est.errorType.ordinal()) {
       case 2: {
        String string = appContext.getString(R.string.voice_fix_dropped);
        string.getClass();
        fixed = FixCard.copy$default(fc, null, null, string, 47);
        break;
       }
       case 3: {
        String string2 = appContext.getString(R.string.voice_fix_extra);
        string2.getClass();
        fixed = FixCard.copy$default(fc, null, null, string2, 47);
        break;
       }
       case 4:
       case 5: {
        String string3 = appContext.getString(R.string.voice_fix_pacing);
        string3.getClass();
        fixed = FixCard.copy$default(fc, null, null, string3, 47);
        break;
       }
       case 6: {
        String string4 = appContext.getString(R.string.voice_fix_flat);
        string4.getClass();
        fixed = FixCard.copy$default(fc, null, null, string4, 47);
        break;
       }
       default: {
        // Pick the phoneme with the lowest score.
        Iterator iterator = est.phonemes.iterator();
        Object weakest;
        // Finds the minimum phoneme score. Because only a strictly lower score replaces the
        // current pick, ties keep the earlier phoneme; for example, scores 60, 45, 45 pick the
        // second phoneme.
        if (!iterator.hasNext()) {
         weakest = null;
        } else {
         weakest = iterator.next();
         if (iterator.hasNext()) {
          double lowest = ((PhonemeResult) weakest).score;
          do {
           Object next = iterator.next();
           double nextScore = ((PhonemeResult) next).score;
           if (Double.compare(lowest, nextScore) > 0) {
            lowest = nextScore;
            weakest = next;
           }
          } while (iterator.hasNext());
         }
        }
        PhonemeResult worstPhoneme = (PhonemeResult) weakest;
        if (worstPhoneme != null) {
         String string5 = appContext.getString(R.string.voice_fix_weak_sound) + " ";
         String phonemeSymbol = HashUtils2.surround("/", worstPhoneme.phoneme, "/");
         String string6 = appContext.getString(R.string.voice_fix_score_suffix, Integer.valueOf(ComposeUiHelpers.coerceInInt((int) worstPhoneme.score, 0, 100)));
         string6.getClass();
         fixed = FixCard.copy$default(fc, string5, phonemeSymbol, string6, 35);
        } else {
         String string7 = appContext.getString(R.string.voice_fix_low_accuracy, Integer.valueOf(wordScore));
         string7.getClass();
         fixed = FixCard.copy$default(fc, null, null, string7, 47);
        }
        break;
       }
      }
      fixCards.add(fixed);
     }
     wordCells = CollectionsUtils.toChoiceList(fixCards);
    }
    ChoiceList choiceList;
    if (turnList.isEmpty()) {
     choiceList = out;
    } else {
     // Averages each phoneme across every word of every turn, keyed by the raw phoneme string. The
     // alphabet used for example words comes from the turn where that phoneme first appeared.
     LinkedHashMap acc = new LinkedHashMap<>();
     for (PronunciationTurn turn : (Iterable<PronunciationTurn>) turns) {
      Iterator wordIterator = turn.words.iterator();
      while (wordIterator.hasNext()) {
       for (PhonemeResult result2 : (Iterable<PhonemeResult>) ((PronunciationWordScore) wordIterator.next()).phonemes) {
        String phoneme = result2.phoneme;
        double score4 = result2.score;
        PhonemeTally existing2 = (PhonemeTally) acc.get(phoneme);
        if (existing2 == null) {
         String phoneme2 = result2.phoneme;
         PhonemeAlphabet alphabet = AppHelpers.alphabetFor(turn.engine);
         acc.put(phoneme2, new PhonemeTally(score4, alphabet));
        } else {
         existing2.sum += score4;
         existing2.count++;
        }
       }
      }
     }
     Set entries = acc.entrySet();
     entries.getClass();
     Iterable entryIterable = (Iterable) entries;
     ArrayList phonemeEntries = new ArrayList<>(CollectionUtil.sizeOrDefault(entryIterable, 10));
     for (Map.Entry entry : (Iterable<Map.Entry>) entryIterable) {
      entry.getClass();
      Object key = entry.getKey();
      key.getClass();
      String key2 = (String) key;
      Object value = entry.getValue();
      value.getClass();
      PhonemeTally tally = (PhonemeTally) value;
      int tallyCount = tally.count;
      double avgScore;
      if (tallyCount == 0) {
       avgScore = 0.0;
      } else {
       // Guards against division by zero, although each tally is created with one score. For
       // example, scores 50 and 80 average 65, which is below 70, so the entry is flagged as weak.
       avgScore = tally.sum / tallyCount;
      }
      String phonemeSymbol2 = HashUtils2.surround("/", key2, "/");
      int phonemeScore = ComposeUiHelpers.coerceInInt((int) avgScore, 0, 100);
      boolean z = avgScore < 70.0;
      Map examples = PhonemeExamples.arpabetExamples;
      String resolvePhonemeExampleWord = PhonemeExamples.getExampleWord(key2, tally.alphabet);
      phonemeEntries.add(new ItemEntry(phonemeScore, phonemeSymbol2, resolvePhonemeExampleWord, null, null, z));
     }
     choiceList = CollectionsUtils.toChoiceList(ListOps.take(ListOps.sortedWith(phonemeEntries, new SummaryComparator(15)), 6));
    }
    ChoiceList choiceList2;
    if (turnList.isEmpty()) {
     choiceList2 = out;
    } else {
     // Keeps one entry per trimmed, lowercase word. A later occurrence replaces the stored one
     // only when its clamped score is strictly lower, so ties keep the first occurrence. Blank
     // words are skipped.
     LinkedHashMap best = new LinkedHashMap<>();
     for (PronunciationTurn turn : (Iterable<PronunciationTurn>) turns) {
      for (PronunciationWordScore word2 : (Iterable<PronunciationWordScore>) turn.words) {
       String trimmed = StringUtil.trim(word2.word).toString();
       if (trimmed.length() != 0) {
        String key3 = trimmed.toLowerCase(Locale.ROOT);
        key3.getClass();
        String turnId = turn.turnId;
        PhonemeAlphabet alphabet = AppHelpers.alphabetFor(turn.engine);
        int cScore = ComposeUiHelpers.coerceInInt((int) word2.accuracy, 0, 100);
        // Each word shows at most five of its phonemes, ordered by comparator 17, with the same
        // below-70 weak flag as the phoneme list.
        Iterable it13 = ListOps.take(ListOps.sortedWith(word2.phonemes, new SummaryComparator(17)), 5);
        ArrayList phonemeItems = new ArrayList<>(CollectionUtil.sizeOrDefault(it13, 10));
        for (PhonemeResult p : (Iterable<PhonemeResult>) it13) {
         String phoneme = p.phoneme;
         double phonemeScoreRaw = p.score;
         String phonemeSymbol3 = HashUtils2.surround("/", phoneme, "/");
         int cScore2 = ComposeUiHelpers.coerceInInt((int) phonemeScoreRaw, 0, 100);
         boolean z2 = phonemeScoreRaw < 70.0;
         Map examples = PhonemeExamples.arpabetExamples;
         String resolvePhonemeExampleWord2 = PhonemeExamples.getExampleWord(p.phoneme, alphabet);
         phonemeItems.add(new ItemEntry(cScore2, phonemeSymbol3, resolvePhonemeExampleWord2, null, null, z2));
        }
        ChoiceList phonemes = CollectionsUtils.toChoiceList(phonemeItems);
        String wordText = word2.word;
        MistakeType errorType = word2.errorType;
        // A NONE error type is stored as a null name, so only real mistakes carry an error label.
        if (errorType == ownId) {
         errorType = null;
        }
        String errorName = errorType != null ? errorType.name() : null;
        Long offsetMs = word2.offsetMs;
        Long durationMs = word2.durationMs;
        ItemGroup candidate = new ItemGroup(wordText, cScore, phonemes, errorName, turnId, offsetMs, durationMs);
        ItemGroup current = (ItemGroup) best.get(key3);
        if (current == null || cScore < current.score) {
         best.put(key3, candidate);
        }
       }
      }
     }
     Collection values2 = best.values();
     values2.getClass();
     choiceList2 = CollectionsUtils.toChoiceList(ListOps.take(ListOps.sortedWith((Iterable) values2, new SummaryComparator(16)), 6));
    }
    // Builds a local transcript with one user segment per turn. Start and end are both the turn
    // timestamp, since turns carry no duration here.
    ArrayList segments = new ArrayList<>(CollectionUtil.sizeOrDefault(turns, 10));
    for (PronunciationTurn turn2 : (Iterable<PronunciationTurn>) turns) {
     String text = turn2.recognizedText;
     long endMs;
     long startMs = endMs = turn2.timestampMs;
     segments.add(new TranscriptSegment("user", text, startMs, endMs, true));
    }
    ChoiceList localTranscript = CollectionsUtils.toChoiceList(segments);
    Number raw = data.score;
    // The score counts only when hasScore is set. The fraction is scaled to a percent, truncated
    // and clamped; for example, 0.873 gives 87.
    if (!data.hasScore) {
     raw = null;
    }
    Integer scorePercent = raw != null
      ? Integer.valueOf(ComposeUiHelpers.coerceInInt((int) (raw.floatValue() * 100.0F), 0, 100)) : null;
    ChoiceList on2 = summary.wentWell;
    ChoiceList toFix = summary.toFix;
    ArrayList filteredCorrections = new ArrayList<>();
    // Drops corrections with a blank fix, and those whose trimmed fix equals the original ignoring
    // case. When the original is blank, the fallback text is compared instead.
    for (Object element : pronouncedWords) {
     CorrectionItem item = (CorrectionItem) element;
     if (!StringUtil.isBlank(item.fix)) {
      String fix = StringUtil.trim(item.fix).toString();
      String original = item.original;
      if (StringUtil.isBlank(original)) {
       original = item.fallback;
      }
      if (!StringMatchUtils.matchesIgnoreCase(fix, StringUtil.trim(original).toString(), true)) {
       filteredCorrections.add(element);
      }
     }
    }
    // Removes duplicates by the lowercase, trimmed (original, fix) pair and keeps the first
    // occurrence. The pair uses the original field even where the filter above compared against
    // the fallback.
    HashSet seen = new HashSet<>();
    ArrayList uniqueCorrections = new ArrayList<>();
    for (Object element : filteredCorrections) {
     CorrectionItem correction = (CorrectionItem) element;
     String originalWord = StringUtil.trim(correction.original).toString();
     Locale locale = Locale.ROOT;
     String originalWord2 = originalWord.toLowerCase(locale);
     originalWord2.getClass();
     String revisedWord2 = StringUtil.trim(correction.fix).toString().toLowerCase(locale);
     revisedWord2.getClass();
     if (seen.add(new KeyValue(originalWord2, revisedWord2))) {
      uniqueCorrections.add(element);
     }
    }
    ChoiceList corrections = CollectionsUtils.toChoiceList(uniqueCorrections);
    ChoiceList extras = data.extras;
    PronunciationState pronState = data.pronState;
    PracticeData practice = data.practice;
    String fullTranscript = data.fullTranscript;
    CallSummaryUiState prelim = new CallSummaryUiState(callId, callPhase, persona, personaAvatarSlot, durationLabel, totalWords, hasPronunciation, pronunciationScore2, score2, score3, problemSound, accentJudgement, judgedSound, wordCells, choiceList, choiceList2, localTranscript, coachSummary, scorePercent, on2, toFix, corrections, fullTranscript, summaryLanguage, extras, pronState, practice, -1107296256, 0);
    // Builds the state first, then checks each weak word's audio. A group whose local file cannot
    // be resolved, or is not a regular file, has its audio cleared, and the returned copy carries
    // the checked list.
    Iterable weakWords = prelim.weakWords;
    ArrayList checkedWords = new ArrayList<>(CollectionUtil.sizeOrDefault(weakWords, 10));
    for (ItemGroup group : (Iterable<ItemGroup>) weakWords) {
     File localFile = input.attachments.resolve(callId, group.fileKey);
     if (localFile == null || !localFile.isFile()) {
      group = ItemGroup.clearMissingAudio(group);
     }
     checkedWords.add(group);
    }
    return CallSummaryUiState.copy$default(prelim, null, null, null, null, null, null, null, null, CollectionsUtils.toChoiceList(checkedWords), null, null, null, null, null, false, false, false, false, false, null, -32769);
   }
   case 5: {
    CoworkerDmViewModel viewModel = (CoworkerDmViewModel) this.second;
    ComposeWorkUtils.throwIfFailed($result);
    ExpandState expandState3 = (ExpandState) this.third;
    // Same reset pattern as label 0. The selected tab goes to the callback before the badge count
    // is set back to 0.
    if (((Number) expandState3.getValue()).intValue() > 0) {
     ((Callback1) this.first).invoke(viewModel.selectedTab);
     MutableState mutableState3 = viewModel._unreadBadgeCount;
     Integer num2 = 0;
     mutableState3.getClass();
     mutableState3.update(null, num2);
    }
    return unit;
   }
   case 6: {
    ComposeWorkUtils.throwIfFailed($result);
    // For each item in the observed set, toggles it on in the current selection unless it is
    // already selected or is protected. current() is fetched again on each check.
    Iterable it22 = (Iterable) (Set) ((ExpandState) this.third).getValue();
    SelectionOwner legacy = (SelectionHolder) this.first;
    ExcludedItems protectedKeys = (ExcludedItems) this.second;
    for (SelectionItem protected0 : (Iterable<SelectionItem>) it22) {
     if (!((List) legacy.current().view.selectedItems.getValue()).contains(protected0) && !protectedKeys.contains(protected0)) {
      legacy.current().toggle(protected0);
     }
    }
    return unit;
   }
   case 7: {
    ToggleEvent value2 = (ToggleEvent) this.first;
    ComposeWorkUtils.throwIfFailed($result);
    MutableState mutableState4 = ((ParticipantRegistry) this.second).toggles;
    String str = (String) this.third;
    Object expected;
    Map map;
    // Never mutates the existing map. An empty map becomes a singleton, and otherwise a
    // LinkedHashMap copy keeps key order with the new toggle added or replaced. The loop retries
    // if another writer changed the map first.
    do {
     Object value3 = mutableState4.getValue();
     expected = value3;
     Map it23 = (Map) value3;
     it23.getClass();
     if (it23.isEmpty()) {
      map = Collections.singletonMap(str, value2);
      map.getClass();
     } else {
      AbstractMap copy = new LinkedHashMap<>(it23);
      copy.put(str, value2);
      map = copy;
     }
    } while (!mutableState4.compareAndSet(expected, map));
    return unit;
   }
   case 8: {
    ComposeWorkUtils.throwIfFailed($result);
    ((ConfigAccessor) this.first).write((ConfigKey) this.second, (Long) this.third);
    return unit;
   }
   case 9: {
    ComposeWorkUtils.throwIfFailed($result);
    LaunchScope $this$launch = (LaunchScope) this.first;
    LaunchMode launchMode = LaunchMode.UNDISPATCHED;
    Dispatcher dispatcher = (Dispatcher) this.second;
    ProgressListener progressListener = (ProgressListener) this.third;
    // Starts two child coroutines with the UNDISPATCHED start mode on the receiver scope, one for
    // each setup variant. Only the second launch result is returned.
    CollectionsUtils.launch($this$launch, null, launchMode, new ScreenSetupCoroutine(dispatcher, progressListener, null, 1), 1);
    return CollectionsUtils.launch($this$launch, null, launchMode, new ScreenSetupCoroutine(dispatcher, progressListener, null, 2), 1);
   }
   case 10: {
    ComposeWorkUtils.throwIfFailed($result);
    String msg = ((CalendarUiState) ((ExpandState) this.third).getValue()).message;
    // A non-null message is shown as a long toast. The state is then replaced in a compare-and-set
    // loop by a copy of whatever value is current at that moment.
    if (msg != null) {
     Toast.makeText((Context) this.first, msg, 1).show();
     MutableState mutableState5 = ((MeetingCalendarViewModel) this.second)._uiState;
     Object value4;
     while (!mutableState5.compareAndSet(value4 = mutableState5.getValue(),
       CalendarUiState.copy$default((CalendarUiState) value4, 0, null, null, null, false, false, null, null, null, null, null,
         null, null, null, null, null, false, null, null, null, null, 2097151))) {}
    }
    return unit;
   }
   case 11: {
    String threadId = (String) this.third;
    ChatCacheStore store = (ChatCacheStore) this.second;
    ComposeWorkUtils.throwIfFailed($result);
    try {
     // Maps every message to its cached form and writes the whole list as JSON to the thread's
     // file, replacing its contents. Exceptions are logged and swallowed, so callers see Unit
     // either way.
     Iterable messages = (List) this.first;
     ArrayList cachedMessages = new ArrayList<>(CollectionUtil.sizeOrDefault(messages, 10));
     for (Message message : (Iterable<Message>) messages) {
      cachedMessages.add(MessageMapper.toCachedMessage(message));
     }
     File file4 = store.fileFor(threadId);
     JsonCodec json = store.json;
     json.getClass();
     KSerializer serializer = CachedMessage.Companion.serializer();
     FileUtils.writeText(file4, json.encodeToString(new ArrayListSerializer<>(serializer), cachedMessages));
    } catch (Exception e2) {
     Logger2.instance.error(e2, HashUtils2.concat("Failed to persist cache for thread ", threadId));
    }
    return unit;
   }
   case 12: {
    LaunchScope scope = (LaunchScope) this.first;
    ComposeWorkUtils.throwIfFailed($result);
    ChatCacheStore store = (ChatCacheStore) this.second;
    String owner = (String) this.third;
    Object obj5;
    try {
     // Any throwable from the owner-file write is wrapped and logged. The wrapper returned lets
     // the caller tell success (Unit) from failure.
     FileUtils.writeText(store.ownerFile, owner);
     obj5 = unit;
    } catch (Throwable th) {
     obj5 = new ResultFailure(th);
    }
    Throwable exceptionOrNull2 = ResultWrapper.exceptionOrNull(obj5);
    if (exceptionOrNull2 != null) {
     Logger2.instance.error(exceptionOrNull2, "Failed to persist cache owner marker");
    }
    return new ResultWrapper(obj5);
   }
   case 13: {
    ComposeWorkUtils.throwIfFailed($result);
    ExpandState expandState4 = (ExpandState) this.third;
    // Same reset pattern as label 2, applied to the countdown value after the callback has run.
    if (((Number) expandState4.getValue()).intValue() > 0) {
     ((Callback0) this.first).invoke();
     MutableState mutableState6 = ((CountdownViewModel) this.second)._countdown;
     Object expected;
     do {
      Object value5 = mutableState6.getValue();
      expected = value5;
      ((Number) value5).intValue();
     } while (!mutableState6.compareAndSet(expected, 0));
    }
    return unit;
   }
   case 14: {
    ComposeWorkUtils.throwIfFailed($result);
    // Refreshes only when the observed card id differs from the captured id, so a matching card
    // causes no reload.
    if (!Equality.areEqual(((CardUiState) ((ExpandState) this.third).getValue()).cardId, (String) this.first)) {
     ((Refresher) this.second).refresh();
    }
    return unit;
   }
   case 15: {
    ComposeWorkUtils.throwIfFailed($result);
    // The callbacks are read from their states at run time, so the latest lambdas run. The
    // open-all-decks handler runs first, then the deck handler with an empty id.
    if (((PracticeUiState) this.first).openTodayDeck) {
     ((Callback0) ((ExpandState) this.third).getValue()).invoke();
     ((Callback1) ((ExpandState) this.second).getValue()).invoke("");
    }
    return unit;
   }
   case 16: {
    ComposeWorkUtils.throwIfFailed($result);
    ShadowingViewModel vm = (ShadowingViewModel) this.first;
    Integer maxAttempts = (Integer) this.second;
    Integer maxPlays = (Integer) this.third;
    Integer coerceAtMost2 = null;
    int count2 = 0;
    Integer coerceAtMost;
    // A negative attempt limit counts as 0, and the result is capped by the attempts already left.
    // For example, a limit of 5 with 3 left gives 3, and a null limit leaves attempts unchanged.
    if (maxAttempts != null) {
     int it24 = maxAttempts;
     if (it24 >= 0) {
      count2 = it24;
     }
     Number attemptsLeft = vm.attemptsLeft;
     coerceAtMost = attemptsLeft != null ? Math.min(attemptsLeft.intValue(), count2) : count2;
    } else {
     coerceAtMost = null;
    }
    // Only a positive play limit replaces the remaining replays. A null, zero or negative limit
    // keeps the current value.
    if (maxPlays != null) {
     if (maxPlays.intValue() > 0) {
      coerceAtMost2 = maxPlays;
     }
     if (coerceAtMost2 == null) {
      coerceAtMost2 = vm.remainingReplays;
     }
    } else {
     coerceAtMost2 = vm.remainingReplays;
    }
    // State is rewritten only when either value changed. Listen and failed-listen states get their
    // line rebuilt from the new limits, and any other state is stored back unchanged.
    if (!Equality.areEqual(coerceAtMost, vm.attemptsLeft) || !Equality.areEqual(coerceAtMost2, vm.remainingReplays)) {
     vm.attemptsLeft = coerceAtMost == null ? vm.attemptsLeft : coerceAtMost;
     vm.remainingReplays = coerceAtMost2;
     MutableState mutableState7 = vm._uiState;
     Object expected;
     ShadowingState updated;
     do {
      Object value6 = mutableState7.getValue();
      expected = value6;
      updated = (ShadowingState) value6;
      if (updated instanceof ListenState) {
       ListenState listenState = (ListenState) updated;
       updated = ListenState.copy$default(listenState, vm.buildLineState(listenState.line.words), false, false, 0L, 0L, 0.0F, false, 0, null, null, 4094);
      } else if (updated instanceof ListenStateFailed) {
       ListenStateFailed failedState = (ListenStateFailed) updated;
       updated = ListenStateFailed.copy$default(failedState, vm.buildLineState(failedState.line.words), null, null, null, null, null, null, null, 0.0F, null, 16382);
      }
     } while (!mutableState7.compareAndSet(expected, updated));
    }
    return unit;
   }
   case 17: {
    ComposeWorkUtils.throwIfFailed($result);
    // Resumes the call only when microphone permission is granted (0 is the granted result) and
    // the call is waiting in a pending turn.
    if (PermissionCompat.checkSelfPermission((Context) this.first, "android.permission.RECORD_AUDIO") == 0
      && ((VoiceCallState) ((ObservedState) this.third).getValue()).phase instanceof PendingTurn) {
     ((VoiceCallViewModel) this.second).ensureActiveCall();
    }
    return unit;
   }
   case 18: {
    ComposeWorkUtils.throwIfFailed($result);
    CaptionEvent caption = (CaptionEvent) ((ExpandState) this.third).getValue();
    // Delivers the caption text and then clears the flow, so the same caption is not handed to the
    // callback twice.
    if (caption != null) {
     ((Callback1) this.first).invoke(caption.text);
     ((VoiceCallViewModel) this.second).captionsFlow.setValue(null);
    }
    return unit;
   }
   default: {
    ComposeWorkUtils.throwIfFailed($result);
    CallTurn phase2 = ((VoiceCallState) ((ExpandState) this.third).getValue()).phase;
    // Only an active turn triggers anything. Blank text calls the zero-arg callback, and other
    // text is passed to the one-arg callback.
    if (phase2 instanceof ActiveTurn) {
     String text = ((ActiveTurn) phase2).text;
     if (StringUtil.isBlank(text)) {
      ((Callback0) this.second).invoke();
     } else {
      ((Callback1) this.first).invoke(text);
     }
    }
    return unit;
   }
  }
 }
}
