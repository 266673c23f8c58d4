/*
 * Converts chat messages between the domain Message and the flat CachedMessage form, and merges
 * incoming message batches. toCachedMessage records the content type as a kind string plus
 * nullable columns, and encodes practice cards as one JSON string with lazyJson. fromCachedMessage
 * reverses this by switching on that kind string. It falls back to plain text, to FallbackContent
 * or to the GRAMMAR category when stored data is unknown or cannot be decoded. mergeMessages and
 * pruneCache share a seenCache map keyed by message id with TimedEntry values. mergeMessages reads
 * and filters that map and ends by calling pruneCache on it.
 */
package unnamed;

import com.fennolor.aimatee.data.cache.CachedCorrection;
import com.fennolor.aimatee.data.cache.CachedMessage;
import com.fennolor.aimatee.data.cache.CachedReplyHint;
import com.fennolor.aimatee.data.cache.CachedReplyHintWord;
import com.fennolor.aimatee.data.dto.ClozeResultDto;
import com.fennolor.aimatee.data.dto.FlashcardChoiceResultDto;
import com.fennolor.aimatee.data.dto.FlashcardResultDto;
import com.fennolor.aimatee.data.dto.PracticeCardDto;
import com.fennolor.aimatee.data.dto.PracticeClozeDto;
import com.fennolor.aimatee.data.dto.PracticeFlashcardDto;
import com.fennolor.aimatee.data.dto.PracticePhonemeDrillDto;
import com.fennolor.aimatee.data.dto.PracticeResultDto;
import com.fennolor.aimatee.data.dto.PracticeShadowingDto;
import com.fennolor.aimatee.data.dto.PracticeSourceDto;
import com.fennolor.aimatee.data.dto.ShadowingResultDto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MessageMapper {
  /**
   * A single codec both encodes and decodes practiceCardJson, so stored cards are read back with
   * the same JsonConfig they were written with.
   */
  public static final JsonCodec lazyJson = AppHelpers.buildJson(new JsonConfig(22));

  /**
   * The content type picks the kind column: TEXT, VOICE, SYSTEM, PRACTICE_CARD or
   * PRACTICE_CARD_FALLBACK. Each branch assigns all six content locals and leaves the columns that
   * kind does not use as null.
   */
  public static final CachedMessage toCachedMessage(Message message) {
    String str;
    Integer durationSec;
    String str3;
    String str4;
    String str5;
    String practiceCardJson;
    MessageContent messageContent = message.content;
    if (messageContent instanceof TextContent2) {
      str4 = "TEXT";
      str = ((TextContent2) messageContent).text;
      durationSec = null;
      str3 = null;
      str5 = null;
      practiceCardJson = null;
    } else if (messageContent instanceof VoiceContent) {
      VoiceContent voiceContent = (VoiceContent) messageContent;
      str4 = "VOICE";
      str3 = voiceContent.audioUrl;
      durationSec = voiceContent.durationSec;
      str5 = voiceContent.transcript;
      str = null;
      practiceCardJson = null;
    } else if (messageContent instanceof SystemContent) {
      str4 = "SYSTEM";
      str = ((SystemContent) messageContent).text;
      durationSec = null;
      str3 = null;
      str5 = null;
      practiceCardJson = null;
    } else if (messageContent instanceof PracticeCardContent) {
      str4 = "PRACTICE_CARD";
      EncodeStrategy serializer = (EncodeStrategy) PracticeCardDto.Companion.serializer();
      PracticeCardData practiceCardData = ((PracticeCardContent) messageContent).card;
      String str6 = practiceCardData.id;
      String name = practiceCardData.type.name();
      String name2 = practiceCardData.status.name();
      String str7 = practiceCardData.prompt;
      PracticeSource practiceSource = practiceCardData.source;
      PracticeSourceDto practiceSourceDto =
          new PracticeSourceDto(
              practiceSource.type.name(),
              practiceSource.refId,
              practiceSource.text,
              practiceSource.context);
      String name3 = practiceCardData.skill.name();
      String str8 = practiceCardData.title;
      PracticeFlashcard practiceFlashcard = practiceCardData.flashcard;
      PracticeFlashcardDto practiceFlashcardDto = null;
      // A blank flashcard audioUrl is stored as null rather than as an empty or whitespace string.
      if (practiceFlashcard != null) {
        PhraseKind phraseKind = practiceFlashcard.phraseKind;
        practiceFlashcardDto =
            new PracticeFlashcardDto(
                practiceFlashcard.front,
                practiceFlashcard.back,
                practiceFlashcard.example,
                phraseKind != null ? phraseKind.name() : null,
                practiceFlashcard.hint,
                practiceFlashcard.choices,
                practiceFlashcard.correctIndex,
                !StringUtil.isBlank(practiceFlashcard.audioUrl)
                    ? practiceFlashcard.audioUrl
                    : null);
      }
      PracticeShadowing practiceShadowing = practiceCardData.shadowing;
      PracticeShadowingDto practiceShadowingDto = null;
      if (practiceShadowing != null) {
        PaReference paReference = practiceShadowing.paReference;
        kotlinx.serialization.json.b bVar;
        // The reference's raw JSON is parsed into a JSON element. A parse failure is caught and
        // stored as null, so one bad reference does not stop the message from being cached.
        if (paReference != null) {
          Object parsed;
          try {
            parsed = DefaultJsonCodec.INSTANCE.parseToElement(paReference.rawJson);
          } catch (Throwable e) {
            parsed = new Failure(e);
          }
          bVar = (kotlinx.serialization.json.b) (parsed instanceof Failure ? null : parsed);
        } else {
          bVar = null;
        }
        PhonemeDrill phonemeDrill = practiceShadowing.phonemeDrill;
        practiceShadowingDto =
            new PracticeShadowingDto(
                practiceShadowing.text,
                practiceShadowing.translation,
                practiceShadowing.repetitions,
                practiceShadowing.words,
                !StringUtil.isBlank(practiceShadowing.audioUrl)
                    ? practiceShadowing.audioUrl
                    : null,
                bVar,
                phonemeDrill != null
                    ? new PracticePhonemeDrillDto(
                        phonemeDrill.phoneme,
                        phonemeDrill.kind.name(),
                        phonemeDrill.targetWord,
                        phonemeDrill.contrastWord,
                        phonemeDrill.position != null ? phonemeDrill.position.name() : null,
                        phonemeDrill.tip,
                        phonemeDrill.exampleSentence,
                        phonemeDrill.audioUrl)
                    : null);
      }
      PracticeCloze practiceCloze = practiceCardData.cloze;
      PracticeClozeDto practiceClozeDto = null;
      if (practiceCloze != null) {
        practiceClozeDto =
            new PracticeClozeDto(
                practiceCloze.sentence,
                practiceCloze.answer,
                practiceCloze.options,
                practiceCloze.hint,
                practiceCloze.translation);
      }
      PracticeResult practiceResult = practiceCardData.result;
      PracticeResultDto practiceResultDto = null;
      // Each of the four result parts is converted on its own, and any part that is absent stays
      // null in PracticeResultDto.
      if (practiceResult != null) {
        FlashcardResult flashcardResult = practiceResult.flashcard;
        FlashcardResultDto flashcardResultDto = null;
        if (flashcardResult != null) {
          flashcardResultDto =
              new FlashcardResultDto(
                  flashcardResult.rating.name(),
                  flashcardResult.answer,
                  flashcardResult.score);
        }
        ClozeResult clozeResult = practiceResult.cloze;
        ClozeResultDto clozeResultDto = null;
        if (clozeResult != null) {
          clozeResultDto =
              new ClozeResultDto(clozeResult.selectedIndex, clozeResult.correct);
        }
        FlashcardChoiceResult flashcardChoiceResult = practiceResult.flashcardChoice;
        FlashcardChoiceResultDto flashcardChoiceResultDto = null;
        if (flashcardChoiceResult != null) {
          flashcardChoiceResultDto =
              new FlashcardChoiceResultDto(
                  flashcardChoiceResult.selectedIndex,
                  flashcardChoiceResult.score,
                  flashcardChoiceResult.rating.name(),
                  flashcardChoiceResult.correct);
        }
        ShadowingResult shadowingResult = practiceResult.shadowing;
        ShadowingResultDto shadowingResultDto = null;
        if (shadowingResult != null) {
          shadowingResultDto =
              new ShadowingResultDto(
                  shadowingResult.score,
                  shadowingResult.attempts,
                  shadowingResult.bestScore,
                  shadowingResult.transcript,
                  shadowingResult.audioUrl);
        }
        practiceResultDto =
            new PracticeResultDto(
                flashcardResultDto,
                clozeResultDto,
                shadowingResultDto,
                flashcardChoiceResultDto);
      }
      // The whole card, nested parts included, becomes one JSON string. The text, duration, audio
      // and transcript columns are then cleared for this kind.
      practiceCardJson =
          lazyJson.encodeToString(
              serializer,
              new PracticeCardDto(
                  str6,
                  name,
                  name2,
                  str7,
                  practiceSourceDto,
                  name3,
                  str8,
                  practiceFlashcardDto,
                  practiceShadowingDto,
                  practiceClozeDto,
                  practiceResultDto,
                  practiceCardData.note,
                  practiceCardData.position));
      str = null;
      durationSec = null;
      str3 = null;
      str5 = null;
    } else {
      // FallbackContent is stored with only its kind string and no payload. Any other content
      // class reaches unreachable() and the method returns null.
      if (!Equality.equal(messageContent, FallbackContent.INSTANCE)) {
        CoroutineErrors.unreachable();
        return null;
      }
      str = null;
      durationSec = null;
      str3 = null;
      str4 = "PRACTICE_CARD_FALLBACK";
      str5 = null;
      practiceCardJson = null;
    }
    String str9 = message.id;
    String str10 = message.senderId;
    String str11 = message.threadId;
    long j = message.createdAt;
    Iterable iterable = message.corrections;
    // The list is presized from the source collection, or to 10 when the size cannot be read.
    ArrayList arrayList =
        new ArrayList(
            CollectionUtil.collectionSizeOrDefault(iterable, 10));
    Iterator it = iterable.iterator();
    while (it.hasNext()) {
      Correction correction = (Correction) it.next();
      // Only the range's first and last values are kept, and fromCachedMessage rebuilds the range
      // from them with step 1.
      IntProgressionValue textRange = correction.range;
      int i = textRange.first;
      int i2 = textRange.last;
      String str12 = correction.fixedText;
      CorrectionType correctionType = correction.type;
      arrayList.add(
          new CachedCorrection(i, i2, str12, correctionType.name(), correction.explanation));
    }
    String str14 = message.suggestedRewrite;
    ReplyHint2 replyHint2 = message.replyHint;
    CachedReplyHint cachedReplyHint = null;

    // A message without a reply hint is cached with a null hint, not an empty one.
    if (replyHint2 != null) {
      String str15 = replyHint2.translation;
      String str16 = replyHint2.prompt;
      Iterable iterable2 = replyHint2.words;

      ArrayList arrayList2 = new ArrayList(
              CollectionUtil.collectionSizeOrDefault(iterable2, 10)
      );

      Iterator it2 = iterable2.iterator();
      while (true) {
        if (!it2.hasNext()) break;
        ReplyHintWord replyHintWord = (ReplyHintWord) it2.next();
        arrayList2.add(
                new CachedReplyHintWord(
                        replyHintWord.term,
                        replyHintWord.meaning
                )
        );
      }

      cachedReplyHint = new CachedReplyHint(str15, str16, arrayList2);
    }

    return new CachedMessage(
            str9,
            str10,
            str11,
            str4,
            str,
            durationSec,
            str3,
            str5,
            j,
            arrayList,
            str14,
            practiceCardJson,
            cachedReplyHint
    );
  }

  /**
   * Rebuilds a domain Message by switching on the stored kind string, then copies the identity
   * fields, corrections and reply hint back across.
   */
  public static final Message fromCachedMessage(CachedMessage message) {
    String str;
    String str2 = message.kind;
    String str3 = message.text;
    // Starts as FallbackContent, which is kept for PRACTICE_CARD_FALLBACK and for a PRACTICE_CARD
    // row whose JSON is null or fails to decode.
    MessageContent content = FallbackContent.INSTANCE;
    // Kinds that match none of the known cases are read as plain text.
    resolve:
    {
      // The switch matches on hashCode first and then confirms with equals. A string that shares a
      // hash but differs only breaks out of the switch and reaches the text branch.
      switch (str2.hashCode()) {
        case -1833998801:
          if (!str2.equals("SYSTEM")) {
            break;
          }
          // A null text column is read as an empty string instead of failing.
          content = new SystemContent(str3 == null ? "" : str3);
          break resolve;
        case -1611086035:
          if (!str2.equals("PRACTICE_CARD_FALLBACK")) {
            break;
          }
          break resolve;
        case 81848594:
          if (!str2.equals("VOICE")) {
            break;
          }
          String str4 = message.audioUrl;
          Integer duration = message.durationSec;
          // A missing audio URL becomes an empty string and a missing duration becomes 0, while
          // the transcript may stay null.
          content = new VoiceContent(
                  str4 != null ? str4 : "",
                  duration != null ? duration.intValue() : 0,
                  message.transcript);
          break resolve;
        case 1445414804:
          if (!str2.equals("PRACTICE_CARD")) {
            break;
          }
          str = message.practiceCardJson;
          if (str != null) {
            Object decoded;
            try {
              decoded = new PracticeCardContent(
                      ((PracticeCardDto)
                              lazyJson.decodeFromString(
                                      (DecodeStrategy) PracticeCardDto.Companion.serializer(),
                                      str
                              )
                      ).toDomain()
              );
            } catch (Throwable e) {
              decoded = new Failure(e);
            }
            PracticeCardContent practiceCardContent =
                    (PracticeCardContent) (decoded instanceof Failure ? null : decoded);
            if (practiceCardContent != null) {
              content = practiceCardContent;
            }
          }
          break resolve;
        default:
          break;
      }
      // Reached only when no case ran break resolve, that is for unknown kinds and for hash
      // collisions.
      content = new TextContent2(str3 == null ? "" : str3);
    }
    String str5 = message.id;
    String str6 = message.senderId;
    String str7 = message.threadId;
    long j = message.createdAt;
    Iterable iterable = message.corrections;
    ArrayList arrayList = new ArrayList(CollectionUtil.collectionSizeOrDefault(iterable, 10));
    Iterator it = iterable.iterator();
    while (it.hasNext()) {
      CachedCorrection cachedCorrection = (CachedCorrection) it.next();
      IntRangeValue textRange = new IntRangeValue(cachedCorrection.spanFirst, cachedCorrection.spanLast, 1);
      String str8 = cachedCorrection.fixedText;
      Object parsedType;
      try {
        // An unrecognised category name, or a null one, falls back to GRAMMAR, so the correction
        // is kept rather than dropped.
        parsedType = CorrectionType.valueOf(cachedCorrection.category);
      } catch (Throwable e) {
        parsedType = new Failure(e);
      }
      if (parsedType instanceof Failure) {
        parsedType = CorrectionType.GRAMMAR;
      }
      CorrectionType correctionType = (CorrectionType) parsedType;
      String str9 = cachedCorrection.explanation;
      arrayList.add(new Correction(textRange, str8, correctionType, str9));
    }
    ChoiceList corrections = CollectionsUtils.toChoiceList(arrayList);
    String str10 = message.suggestedRewrite;
    CachedReplyHint hint = message.replyHint;
    ReplyHint2 replyHint = null;

    if (hint != null) {
      String translation = hint.translation;
      String prompt = hint.prompt;
      Iterable hintWords = hint.words;

      ArrayList words = new ArrayList(
              CollectionUtil.collectionSizeOrDefault(hintWords, 10)
      );

      for (CachedReplyHintWord word : (Iterable<CachedReplyHintWord>) hintWords) {
        words.add(new ReplyHintWord(word.term, word.meaning));
      }

      ChoiceList wordList = CollectionsUtils.toChoiceList(words);

      replyHint = new ReplyHint2(wordList, translation, prompt);
    }
    // Message is rebuilt with the cached id, sender, thread, content, time, corrections, rewrite
    // and reply hint.
    return new Message(str5, str6,  str7, content, j, corrections, str10, null, replyHint, 384);
  }

  /**
   * Returns the sorted union of the unseen new messages and those existing messages newer than the
   * whole new batch. Along the way it removes entries from seenCache and never adds to it.
   */
  public static final List mergeMessages(
          List existingMessages,
          List newMessages,
          LinkedHashMap seenCache,
          long timestamp
  ) {

    // Ids of the incoming batch, used both by the cache filter and to drop existing copies of the
    // same messages.
    HashSet newMessageIds = new HashSet<>();
    for (Object obj : newMessages) {
      newMessageIds.add(((Message) obj).id);
    }

    // Stays null only when newMessages is empty, and that null turns off both the cache filter and
    // the retention of existing messages.
    Long highestTimestamp = null;

    Iterator<Message> it = newMessages.iterator();
    while (it.hasNext()) {
      Message message = it.next();

      long timestampValue = message.createdAt;
      if (highestTimestamp == null || highestTimestamp < timestampValue) {
        highestTimestamp = timestampValue;
      }
    }

    // With no new messages the cache entries are not filtered here, although pruneCache below
    // still runs.
    if (highestTimestamp != null) {
      Iterable entries = (Iterable) seenCache.entrySet();
      ListOps.filterInPlace(entries, new CachePredicate(highestTimestamp, 16, newMessageIds), true);
    }

    List messagesToInsert = new ArrayList();

    // Runs after the filter above, so only ids that survive it can block a new message from being
    // inserted.
    for (Object obj : newMessages) {
      Message message = (Message) obj;
      String id = message.id;
      if (!seenCache.containsKey(id)) {
        messagesToInsert.add(message);
      }
    }

    Iterable remainingStaleMessages;

    // Existing messages are kept only if created after the newest incoming one and not resent in
    // it. For example, with new messages at 100 and 200, an existing message at 250 is kept, while
    // one at 150 is dropped.
    if (highestTimestamp == null) {
      remainingStaleMessages = EmptyList.INSTANCE;
    } else {
      List stale = new ArrayList();
      Iterator<Message> staleIt = existingMessages.iterator();

      while (staleIt.hasNext()) {
        Message m = staleIt.next();
        if (m.createdAt > highestTimestamp && !newMessageIds.contains(m.id)) {
          stale.add(m);
        }
      }
      remainingStaleMessages = stale;
    }

    // Pruning happens after the membership checks, so entries it removes still affected this
    // batch.
    pruneCache(seenCache, timestamp);

    // The merged list is ordered by MultiKeyComparator(0) rather than by input order.
    List combined = ListOps.plus(messagesToInsert, remainingStaleMessages);

    return ListOps.sortedWith(
            combined,
            new MultiKeyComparator(0)
    );
  }

  // Drops entries older than ten minutes, then trims the cache to 256 entries.
  public static final void pruneCache(Map seenCache, long timestamp) {

    // Removal goes through the iterator so that entries can be deleted during the walk without a
    // ConcurrentModificationException.
    Iterator iterator = seenCache.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      long entryTime = ((TimedEntry) entry.getValue()).timestamp;

      // An entry expires only when it is strictly more than 600000 older than timestamp. For
      // example, at 1000000 an entry at 350000 (difference 650000) is removed, while one at 400000
      // (difference exactly 600000) is kept.
      boolean expired = (timestamp - entryTime) > 600000L;

      if (expired) {
        iterator.remove();
      }
    }

    // Removes one entry at a time, always the first in the map's iteration order, until at most
    // 256 remain.
    while (seenCache.size() > 256) {
      Set currentKeys = seenCache.keySet();
      Object firstKey = ListOps.first((Iterable) currentKeys);
      seenCache.remove(firstKey);
    }
  }
}
