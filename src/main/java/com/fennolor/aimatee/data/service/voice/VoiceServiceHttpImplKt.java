package com.fennolor.aimatee.data.service.voice;

import com.fennolor.aimatee.data.dto.MeetingPronunciationDetailDto;
import com.fennolor.aimatee.data.dto.VoiceCallCorrectionDto;
import com.fennolor.aimatee.data.dto.VoiceCallSummaryBodyDto;
import com.fennolor.aimatee.data.dto.VoiceCallSummaryDto;
import com.fennolor.aimatee.data.dto.VoiceCallTranscriptTurnDto;

import io.ktor.client.plugins.ServerResponseException;
import io.ktor.http.HttpStatusCode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import unnamed.Action;
import unnamed.AccentSet;
import unnamed.AppHelpers;
import unnamed.CallSummaryState;
import unnamed.ChoiceList;
import unnamed.CollectionUtil;
import unnamed.CollectionsUtils;
import unnamed.ComposeUiHelpers;
import unnamed.CorrectionItem;
import unnamed.EmptyItems;
import unnamed.Equality;
import unnamed.Failure;
import unnamed.ListOps;
import unnamed.PhaseNotReadyException;
import unnamed.PronunciationMappers;
import unnamed.PronunciationState;
import unnamed.PronunciationTurn;
import unnamed.StringMatchUtils;
import unnamed.StringUtil;
import unnamed.SummaryStatus;
import unnamed.TranscriptTurn;
import unnamed.UnitValue;

public final class VoiceServiceHttpImplKt {
    /** Upper bound of a transcript turn score. */
    private static final int MAX_SHADOW_SCORE = 100;

    /** Returns the values only when they line up one-to-one with the items. */
    private static final ChoiceList alignedWith(List values, List items) {
        // A null values list stays null. An empty list or a size mismatch also becomes null. For
        // example, 3 highlights with 2 translations give null, so a translation is never paired
        // with the wrong item.
        List it = values;
        if (values != null && (values.isEmpty() || values.size() != items.size())) {
            it = null;
        }
        return it != null ? CollectionsUtils.toImmutableList(it) : null;
    }

    /**
     * Returns UnitValue.INSTANCE on success and a Failure holding the cause otherwise, so callers
     * get a value back rather than an exception. Throwables that are not Exceptions are not
     * caught.
     */
    public static final Object bridgeUnit(Action block) {
        Failure failure;
        try {
            block.invoke();
            return UnitValue.INSTANCE;
        } catch (ServerResponseException e) {
            // A 501 Not Implemented response is reported as PhaseNotReadyException. Every other
            // error keeps its original exception.
            if (Equality.areEqual(e.getResponse().getStatus(), HttpStatusCode.Companion.getNotImplemented())) {
                failure = new Failure(new PhaseNotReadyException("Phase 9d"));
            } else {
                failure = new Failure(e);
            }
        } catch (CancellationException th) {
            throw th;
        } catch (Exception th2) {
            failure = new Failure(th2);
        }
        return failure;
    }

    /** Replaces the turn with the same id, or appends it when there is none. */
    static final ChoiceList mergePronunciationTurn(ChoiceList existing, PronunciationTurn next) {
        // Returns a new immutable list and never changes existing. With ids [a, b], a next turn
        // with id b gives [a, next], and id c gives [a, b, c].
        int i;
        // An empty turnId can never match, so such turns are always appended, even when they
        // repeat.
        if (next.turnId.length() == 0) {
            return CollectionsUtils.toImmutableList(ListOps.plus(existing, next));
        }
        // Linear scan for the first turn with an equal id. Only that first match is replaced if
        // the list already has duplicates.
        Iterator<PronunciationTurn> it = existing.iterator();
        i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (Equality.areEqual(it.next().turnId, next.turnId)) {
                break;
            }
            i++;
        }
        if (i == -1) {
            return CollectionsUtils.toImmutableList(ListOps.plus(existing, next));
        }
        // The replaced turn keeps its original position, so the list order stays the same.
        ArrayList arrayList = new ArrayList(existing);
        arrayList.set(i, next);
        return CollectionsUtils.toImmutableList(arrayList);
    }

    /**
     * Maps a correction one field to one field. The only change is that a null or blank note
     * becomes null, so consumers can test for null alone.
     */
    private static final CorrectionItem toDomain(VoiceCallCorrectionDto voiceCallCorrectionDto) {
        String str = voiceCallCorrectionDto.original;
        String str2 = voiceCallCorrectionDto.corrected;
        String str3 = voiceCallCorrectionDto.category;
        String str4 = voiceCallCorrectionDto.explanation;
        String str5 = voiceCallCorrectionDto.note;
        return new CorrectionItem(str, str2, str3, str4, (str5 == null || StringUtil.isBlank(str5)) ? null : str5);
    }

    /**
     * Builds the new state from the DTO on top of state, so anything the copy does not set keeps
     * its current value.
     */
    static final CallSummaryState applyOn(VoiceCallSummaryDto voiceCallSummaryDto, CallSummaryState state) {
        List<String> list;
        String upperCase;
        VoiceCallSummaryBodyDto summary = voiceCallSummaryDto.summary;
        String status = summary.status;
        if (status != null) {
            // Locale.ROOT makes the uppercasing independent of the device locale, which keeps the
            // comparisons below case-insensitive everywhere.
            upperCase = status.toUpperCase(Locale.ROOT);
        } else {
            upperCase = null;
        }
        // A status that is missing or unknown, e.g. "done", counts as READY. Only PENDING and
        // FAILED in any letter case map to other values.
        SummaryStatus summaryStatus = Equality.areEqual(upperCase, "PENDING") ? SummaryStatus.PENDING
                : Equality.areEqual(upperCase, "FAILED") ? SummaryStatus.FAILED : SummaryStatus.READY;
        String str = voiceCallSummaryDto.title;
        String str2 = str != null ? str : "";
        int i = voiceCallSummaryDto.durationSeconds;
        Integer num = voiceCallSummaryDto.turnCount;
        // The primitive count falls back to 0, while the raw, possibly null num is also passed
        // separately to the copy below.
        int intValue = num != null ? num.intValue() : 0;
        String str3 = voiceCallSummaryDto.startedAt;
        // Without a start time, the state's own defaultStartedAtMs is used, so the field always
        // holds a timestamp. A missing end time stays null.
        long atIsoMillis = str3 != null ? AppHelpers.parseIsoMillis(str3) : state.defaultStartedAtMs;
        String str4 = voiceCallSummaryDto.endedAt;
        Long valueOf = str4 != null ? Long.valueOf(AppHelpers.parseIsoMillis(str4)) : null;
        String str5 = summary.overview;
        List<String> list3 = summary.improvements;
        List<String> list4 = summary.strengths;
        Float f = summary.score;
        List highlights = summary.highlights;
        AccentSet t0 = CollectionsUtils.toImmutableList(highlights);
        // The score is clamped into [0, 1], e.g. 1.4 becomes 1.0. A missing score becomes 0.0 with
        // the flag below set false, so a real 0 can be told apart from no score.
        float x = f != null ? ComposeUiHelpers.clampFloat(f, 0.0f, 1.0f) : 0.0f;
        boolean z = f != null;
        if (list4 == null) {
            list4 = EmptyItems.INSTANCE;
        }
        AccentSet t02 = CollectionsUtils.toImmutableList(list4);
        AccentSet toListOfStrings = CollectionsUtils.toImmutableList(list3 == null ? EmptyItems.INSTANCE : list3);
        List<VoiceCallCorrectionDto> list5 = summary.corrections;
        if (list5 == null) {
            list5 = EmptyItems.INSTANCE;
        }
        // The list is presized from the source size, with 10 passed as the fallback.
        int items = CollectionUtil.collectionSizeOrDefault(list5, 10);
        ArrayList arrayList = new ArrayList(items);
        for (VoiceCallCorrectionDto voiceCallCorrectionDto : list5) {
            arrayList.add(toDomain(voiceCallCorrectionDto));
        }
        AccentSet t03 = CollectionsUtils.toImmutableList(arrayList);
        String reviewLocaleTag = summary.reviewLocaleTag;
        String str6 = (reviewLocaleTag == null || StringUtil.isBlank(reviewLocaleTag)) ? null : reviewLocaleTag;
        String persianSummary = summary.persianSummary;
        String str7 = (persianSummary == null || StringUtil.isBlank(persianSummary)) ? null : persianSummary;
        // Translations are checked against the same source lists that feed the displayed items, so
        // a count mismatch drops the whole translation list.
        ChoiceList<String> alignedWith = alignedWith(summary.highlightTranslations, highlights);
        ChoiceList<String> alignedWith2 = alignedWith(summary.strengthTranslations, list4 == null ? EmptyItems.INSTANCE : list4);
        ChoiceList<String> alignedWith3 = alignedWith(summary.improvementTranslations, list3 == null ? EmptyItems.INSTANCE : list3);
        List<VoiceCallTranscriptTurnDto> list6 = voiceCallSummaryDto.transcript;
        if (list6 == null) {
            list6 = EmptyItems.INSTANCE;
        }
        int items2 = CollectionUtil.collectionSizeOrDefault(list6, 10);
        ArrayList arrayList2 = new ArrayList(items2);
        for (VoiceCallTranscriptTurnDto voiceCallTranscriptTurnDto : list6) {
            arrayList2.add(toDomain(voiceCallTranscriptTurnDto));
        }
        AccentSet t04 = CollectionsUtils.toImmutableList(arrayList2);
        List<MeetingPronunciationDetailDto> list7 = voiceCallSummaryDto.pronunciationDetails;
        if (list7 == null) {
            list7 = EmptyItems.INSTANCE;
        }
        int items3 = CollectionUtil.collectionSizeOrDefault(list7, 10);
        ArrayList arrayList3 = new ArrayList(items3);
        Iterator<MeetingPronunciationDetailDto> it = list7.iterator();
        while (it.hasNext()) {
            arrayList3.add(PronunciationMappers.toDetail(it.next()));
        }
        AccentSet t05 = CollectionsUtils.toImmutableList(arrayList3);
        Integer pronunciationScore = voiceCallSummaryDto.pronunciationScore;
        Integer prosodyScore = voiceCallSummaryDto.prosodyScore;
        PronunciationState phrasePassRate = PronunciationMappers.toPronunciationState(voiceCallSummaryDto.phrasePassRate);
        String pronunciationResetsAt = voiceCallSummaryDto.pronunciationResetsAt;
        String str8 = (pronunciationResetsAt == null || StringUtil.isBlank(pronunciationResetsAt)) ? null : pronunciationResetsAt;
        return CallSummaryState.copy(state, str2, i, intValue, atIsoMillis, valueOf, summaryStatus, str5, t0, x, z, null, t02, toListOfStrings, t03, str6, str7, alignedWith, alignedWith2, alignedWith3, t04, t05, pronunciationScore, prosodyScore, num, phrasePassRate, str8, PronunciationMappers.toShadowRecords(voiceCallSummaryDto.shadowRecords), 2049);
    }

    /**
     * Maps a transcript turn. The user flag is set only when textEquals matches role against
     * "USER", and a missing timestamp stays null.
     */
    public static final TranscriptTurn toDomain(VoiceCallTranscriptTurnDto voiceCallTranscriptTurnDto) {
        String str = voiceCallTranscriptTurnDto.id;
        boolean w0 = StringMatchUtils.textEquals(voiceCallTranscriptTurnDto.role, "USER", true);
        String str2 = voiceCallTranscriptTurnDto.text;
        String str3 = voiceCallTranscriptTurnDto.timestamp;
        Long valueOf = str3 != null ? Long.valueOf(AppHelpers.parseIsoMillis(str3)) : null;
        Integer num = voiceCallTranscriptTurnDto.score;
        // The score is clamped to 0..MAX_SHADOW_SCORE, e.g. 130 becomes 100 and -5 becomes 0. A
        // null score stays null rather than turning into 0.
        return new TranscriptTurn(str, w0, str2, valueOf, num != null ? Integer.valueOf(ComposeUiHelpers.clampInt(num.intValue(), 0, MAX_SHADOW_SCORE)) : null);
    }
}
