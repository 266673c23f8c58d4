/*
 * Runs three one-shot updates for the weekly report view model, chosen by kind: applying feature
 * locks from a quota state, turning a weekly report into the screen's ui state, and publishing the
 * user's id as the pending action. create builds a fresh instance of the same kind that holds the
 * incoming value in payload, and invoke runs that instance's invokeSuspend straight away. Kinds 0
 * and 1 update uiState through compareAndSet loops that rebuild the new state from whatever value
 * is current, so a concurrent write makes them retry instead of being overwritten. Kind 1 maps
 * report data to display lists and localized strings, using the view model's application context
 * and locale.
 */
package unnamed;

import android.content.Context;

import com.fennolor.aimatee.R;

import java.text.SimpleDateFormat;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

public final class WeeklyReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value handed to create; depending on kind it is a QuotaState, a WeeklyReportData or a
     * UserProfile.
     */
    public Object payload;
    public final int kind;
    public final WeeklyReportViewModel viewModel;

    public WeeklyReportCoroutine(int i, Continuation continuation2, WeeklyReportViewModel weeklyReportViewModel) {
        // Arity 2 matches the value and continuation pair that invoke receives.
        super(2, continuation2);
        this.kind = i;
        this.viewModel = weeklyReportViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each call yields a new instance, so the payload is never shared between runs; any kind
        // other than 0 or 1 becomes kind 2.
        switch (this.kind) {
            case 0:
                WeeklyReportCoroutine weeklyReportCoroutine = new WeeklyReportCoroutine(0, continuation2, this.viewModel);
                weeklyReportCoroutine.payload = obj;
                return weeklyReportCoroutine;
            case 1:
                WeeklyReportCoroutine weeklyReportCoroutine2 = new WeeklyReportCoroutine(1, continuation2, this.viewModel);
                weeklyReportCoroutine2.payload = obj;
                return weeklyReportCoroutine2;
            default:
                WeeklyReportCoroutine weeklyReportCoroutine3 = new WeeklyReportCoroutine(2, continuation2, this.viewModel);
                weeklyReportCoroutine3.payload = obj;
                return weeklyReportCoroutine3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WeeklyReportCoroutine weeklyReportCoroutine;
        switch (this.kind) {
            case 0:
                // The result of invokeSuspend is discarded and Unit is returned; none of the three
                // branches suspends, so the whole update runs inside this call.
                weeklyReportCoroutine = (WeeklyReportCoroutine) create((QuotaState) obj, (Continuation) obj2);
                weeklyReportCoroutine.invokeSuspend(Unit.INSTANCE);
                break;
            case 1:
                weeklyReportCoroutine = (WeeklyReportCoroutine) create((WeeklyReportData) obj, (Continuation) obj2);
                weeklyReportCoroutine.invokeSuspend(Unit.INSTANCE);
                break;
            default:
                weeklyReportCoroutine = (WeeklyReportCoroutine) create((UserProfile) obj, (Continuation) obj2);
                weeklyReportCoroutine.invokeSuspend(Unit.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                QuotaState quotaState = (QuotaState) this.payload;
                // Rethrows if the resume value is a failure result, before any state is touched.
                ResultKt.throwOnFailure(obj);
                QuotaFeatures quotaFeatures = quotaState.features;
                // A missing features object leaves both lock flags false.
                boolean z = quotaFeatures != null && quotaFeatures.call.locked;
                WeeklyReportViewModel weeklyReportViewModel = this.viewModel;
                boolean z2 = quotaFeatures != null && quotaFeatures.meetingSlots.locked;
                MutableStateFlow mutableState = weeklyReportViewModel.uiState;
                while (true) {
                    Object value = mutableState.getValue();
                    Object obj2 = value;
                    // The copy is derived from the value read on this pass, so a retry picks up
                    // any change made by another writer.
                    ProgressOverviewUiState copy$default = ProgressOverviewUiState.copy((ProgressOverviewUiState) value, null, null, null, null, false, null, null, null, 0, 0, 0, null, null, null, 0, null, null, null, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, null, z, z2, null, 0L, false, null, null, null, null, false, -1, 1020);
                    if (mutableState.compareAndSet(obj2, copy$default)) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                WeeklyReportData weeklyReportData = (WeeklyReportData) this.payload;
                ResultKt.throwOnFailure(obj);
                WeeklyReportViewModel weeklyReportViewModel2 = this.viewModel;
                Locale locale = weeklyReportViewModel2.locale;
                MutableStateFlow mutableState2 = weeklyReportViewModel2.uiState;
                Object value2;
                ProgressOverviewUiState newState;
                do {
                    value2 = mutableState2.getValue();
                    ProgressOverviewUiState progressOverviewUiState = (ProgressOverviewUiState) value2;
                    LoadPhase loadPhase = LoadPhase.Ready;
                    // A null report takes the else branch, which blanks the report fields.
                    if (weeklyReportData != null) {
                        // readyState is the current state with the load phase set to Ready; the
                        // report fields are filled into it further down.
                        ProgressOverviewUiState readyState = ProgressOverviewUiState.copy(progressOverviewUiState, loadPhase, null, null, null, false, null, null, null, 0, 0, 0, null, null, null, 0, null, null, null, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, null, false, false, null, 0L, false, null, null, null, null, false, -524290, 1023);
                        Context context = weeklyReportViewModel2.application;
                        Iterable trend = weeklyReportData.fluencySeries;
                        Fluency weeklyGoal = weeklyReportData.fluency;
                        // A trend needs at least two points
                        if (((java.util.Collection) trend).size() < 2) {
                            trend = null;
                        }
                        ImmutableList accentSet;
                        // The trend becomes a list of bar heights, or an empty list when it has
                        // fewer than two points.
                        if (trend != null) {
                            WeeklyReportViewModel.Companion.getClass();
                            Iterator it = trend.iterator();
                            if (!it.hasNext()) {
                                throw new java.util.NoSuchElementException();
                            }
                            int maxAbs = Math.abs(((Number) it.next()).intValue());
                            while (it.hasNext()) {
                                int abs = Math.abs(((Number) it.next()).intValue());
                                if (maxAbs < abs) {
                                    maxAbs = abs;
                                }
                            }
                            // The floor of 1 prevents division by zero when every point is 0.
                            if (maxAbs < 1) {
                                maxAbs = 1;
                            }
                            int sizeOrDefault = CollectionsKt.collectionSizeOrDefault(trend, 10);
                            ArrayList arrayList = new ArrayList(sizeOrDefault);
                            for (Number number : (Iterable<Number>) trend) {
                                // Each bar is the absolute value divided by the largest absolute
                                // value, clamped to 0.1..1; points 3, -6 and 0 give a maximum of 6
                                // and bars of 0.5, 1.0 and 0.1.
                                arrayList.add(Float.valueOf(RangesKt.coerceIn((float) Math.abs(number.intValue()) / maxAbs, 0.1f, 1.0f)));
                            }
                            accentSet = ExtensionsKt.toImmutableList(arrayList);
                            if (accentSet == null) {
                                accentSet = ExtensionsKt.persistentListOf();
                            }
                        } else {
                            accentSet = ExtensionsKt.persistentListOf();
                        }
                        Iterable deckItems = weeklyReportData.lookedUpPhrases;
                        ArrayList deckList = new ArrayList(CollectionsKt.collectionSizeOrDefault(deckItems, 10));
                        for (LookedUpPhrase deckItem : (Iterable<LookedUpPhrase>) deckItems) {
                            String term = deckItem.getPhrase();
                            String meaning = deckItem.getNote();
                            int id = deckItem.getLookupCount();
                            // The phrase kind's ordinal picks one of four labels; any other
                            // ordinal throws NoWhenBranchMatchedException, so a new kind needs its
                            // own branch here.
                            int ordinal = deckItem.getKind().ordinal();
                            String kindLabel;
                            if (ordinal == 0) {
                                kindLabel = context.getString(R.string.meta_weekly_report_kind_idiom);
                            } else if (ordinal == 1) {
                                kindLabel = context.getString(R.string.meta_weekly_report_kind_phrasal);
                            } else if (ordinal == 2) {
                                kindLabel = context.getString(R.string.meta_weekly_report_kind_tech);
                            } else if (ordinal == 3) {
                                kindLabel = context.getString(R.string.meta_weekly_report_kind_slang);
                            } else {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            // The lookup count is passed as the first DeckItemUi argument, ahead
                            // of the phrase, the note and the kind label.
                            deckList.add(new DeckItemUi(id, term, meaning, kindLabel));
                        }
                        ImmutableList fromListTransform3 = ExtensionsKt.toImmutableList(deckList);
                        Iterable meetingBreakdown = weeklyReportData.meetingBreakdown;
                        ArrayList meetingList = new ArrayList(CollectionsKt.collectionSizeOrDefault(meetingBreakdown, 10));
                        for (MeetingBreakdown meetingStat : (Iterable<MeetingBreakdown>) meetingBreakdown) {
                            meetingList.add(new MeetingStatUi(meetingStat.title, meetingStat.count, meetingStat.stars));
                        }
                        ImmutableList fromListTransform4 = ExtensionsKt.toImmutableList(meetingList);
                        BiggestWin biggestWinData = weeklyReportData.biggestWin;
                        // Agents not found in the directory get this persona.
                        ColorKey defaultPersona = ColorKey.SARAH;
                        BiggestWinUi biggestWinUi;
                        if (biggestWinData != null) {
                            String winAgentId = biggestWinData.getCategory();
                            String winInitials = AgentDirectory.initialsFor(winAgentId);
                            // Directory keys are looked up lower-cased in Locale.ROOT, so the
                            // match does not depend on the device locale.
                            String winKey = winAgentId != null ? winAgentId.toLowerCase(Locale.ROOT) : null;
                            CharacterLabel winAgent = (CharacterLabel) AgentDirectory.agentsBySlug.get(winKey);
                            ColorKey winPersona = winAgent != null ? winAgent.colorKey : defaultPersona;
                            String winName = winAgent != null ? winAgent.displayNameCaps : null;
                            // Only the text before the first space of the upper-case display name
                            // is shown; a name without a space is kept whole.
                            String winFirstName = winName != null ? StringsKt.substringBefore(winName, ' ', winName) : null;
                            // Stars are clamped to 1..3, so 0 shows as 1 and 5 as 3.
                            int stars = RangesKt.coerceIn(biggestWinData.getStars(), 1, 3);
                            long timestamp = biggestWinData.getOccurredAt();
                            // A timestamp of zero or less leaves the time null; otherwise it is
                            // formatted in the view model's locale as a short weekday, a middle
                            // dot, then 12-hour time with AM or PM.
                            String time = timestamp > 0L ? new SimpleDateFormat("EEE \u00b7 h:mm a", locale).format(new Date(timestamp)) : null;
                            biggestWinUi = new BiggestWinUi(biggestWinData.getTitle(), winInitials, winPersona, winFirstName, stars, time);
                        } else {
                            biggestWinUi = null;
                        }
                        Iterable coworkers = weeklyReportData.coworkers;
                        ArrayList coworkerList = new ArrayList(CollectionsKt.collectionSizeOrDefault(coworkers, 10));
                        for (CoworkerStat coworkerStat : (Iterable<CoworkerStat>) coworkers) {
                            String agentId = coworkerStat.getAgentId();
                            String initials = AgentDirectory.initialsFor(agentId);
                            CharacterLabel agentInfo = (CharacterLabel) AgentDirectory.agentsBySlug.get(agentId.toLowerCase(Locale.ROOT));
                            ColorKey persona = agentInfo != null ? agentInfo.colorKey : defaultPersona;
                            // Coworkers not found in the directory keep the default persona and
                            // show their id upper-cased in Locale.ROOT.
                            String displayName = agentInfo != null ? StringsKt.substringBefore(agentInfo.displayNameCaps, ' ', agentInfo.displayNameCaps) : agentId.toUpperCase(Locale.ROOT);
                            coworkerList.add(new CoworkerUi(initials, persona, displayName, coworkerStat.getCount(), coworkerStat.getStars()));
                        }
                        ImmutableList accentSet2 = ExtensionsKt.toImmutableList(coworkerList);
                        WeekRange weekRange = weeklyReportData.weekRange;
                        String str2 = null;
                        if (weekRange != null) {
                            int startMonth = weekRange.startMonth;
                            int endDay = weekRange.endDay;
                            int startDay = weekRange.startDay;
                            int endMonth = weekRange.endMonth;
                            // A month outside 1..12 yields no name, which leaves str2 null and
                            // moves on to the fallbacks below.
                            String startMonthName = (1 <= startMonth && startMonth < 13) ? Month.of(startMonth).getDisplayName(TextStyle.SHORT, locale) : null;
                            if (startMonthName != null) {
                                String endMonthName = (1 <= endMonth && endMonth < 13) ? Month.of(endMonth).getDisplayName(TextStyle.SHORT, locale) : null;
                                if (endMonthName != null) {
                                    // A range within one month names the month once: month 3 from
                                    // day 4 to day 10 fills the same-month string with the short
                                    // month name, 4 and 10. Otherwise both month names are passed.
                                    if (startMonth == endMonth) {
                                        str2 = context.getString(R.string.meta_weekly_range_same_month, startMonthName, Integer.valueOf(startDay), Integer.valueOf(endDay));
                                    } else {
                                        str2 = context.getString(R.string.meta_weekly_range_cross_month, startMonthName, Integer.valueOf(startDay), endMonthName, Integer.valueOf(endDay));
                                    }
                                }
                            }
                        }
                        // Fallback order is a non-blank weekLabel, then the week-number string,
                        // then an empty string, so str2 is never null after this block.
                        if (str2 == null) {
                            String str = weeklyReportData.weekLabel;
                            str2 = (str == null || StringsKt.isBlank(str)) ? null : str;
                            if (str2 == null) {
                                Integer num = weeklyReportData.weekNumber;
                                str2 = num != null ? context.getString(R.string.meta_weekly_report_week_n, Integer.valueOf(num.intValue())) : null;
                                if (str2 == null) {
                                    str2 = "";
                                }
                            }
                        }
                        Integer num2 = weeklyReportData.weekNumber;
                        Integer valueOf = weeklyGoal != null ? Integer.valueOf(weeklyGoal.getDeltaPct()) : null;
                        // True only when the fluency basis is MEETINGS; with no fluency the flag
                        // is false and the delta is null.
                        boolean z3 = (weeklyGoal != null ? weeklyGoal.getBasis() : null) == FluencyBasis.MEETINGS;
                        Map focusExtras = weeklyReportData.nextFocusParams;
                        String nextFocusKey = weeklyReportData.nextFocusCode;
                        String focusLabel;
                        if (nextFocusKey != null) {
                            // Known next-focus codes map to localized text, and unknown codes give
                            // null and fall through to the raw nextFocus below.
                            switch (nextFocusKey) {
                                case "NO_VOICE":
                                    focusLabel = context.getString(R.string.meta_next_focus_no_voice);
                                    break;
                                case "NO_MEETINGS":
                                    focusLabel = context.getString(R.string.meta_next_focus_no_meetings);
                                    break;
                                case "DRILL_MISTAKE": {
                                    String surface = (String) focusExtras.get("surface");
                                    // DRILL_MISTAKE needs a non-blank surface; without one no
                                    // label is built.
                                    if (surface == null || StringsKt.isBlank(surface)) {
                                        focusLabel = null;
                                        break;
                                    }
                                    String category = (String) focusExtras.get("category");
                                    if (category == null) {
                                        category = "";
                                    }
                                    String categoryLabel;
                                    // Categories are matched case-insensitively, vocabulary and
                                    // vocab share one label, and an unknown category is shown as
                                    // given, or empty if absent.
                                    switch (category.toLowerCase(Locale.ROOT)) {
                                        case "vocabulary":
                                            categoryLabel = context.getString(R.string.meta_ledger_category_vocab);
                                            break;
                                        case "pronunciation":
                                            categoryLabel = context.getString(R.string.meta_ledger_category_pronunciation);
                                            break;
                                        case "vocab":
                                            categoryLabel = context.getString(R.string.meta_ledger_category_vocab);
                                            break;
                                        case "grammar":
                                            categoryLabel = context.getString(R.string.meta_ledger_category_grammar);
                                            break;
                                        case "confidence":
                                            categoryLabel = context.getString(R.string.meta_ledger_category_confidence);
                                            break;
                                        default:
                                            categoryLabel = category;
                                            break;
                                    }
                                    focusLabel = context.getString(R.string.meta_next_focus_drill_mistake, categoryLabel, surface);
                                    break;
                                }
                                case "CONTINUE_STORYLINE":
                                    focusLabel = context.getString(R.string.meta_next_focus_continue_storyline);
                                    break;
                                default:
                                    focusLabel = null;
                                    break;
                            }
                        } else {
                            focusLabel = null;
                        }
                        // A code that produced no label falls back to the report's nextFocus text,
                        // which may itself be null.
                        if (focusLabel == null) {
                            focusLabel = weeklyReportData.nextFocus;
                        }
                        // The finished state carries the week title and number, the fluency delta
                        // and basis flag, the trend bars, the focus label and the raw focus, the
                        // weekly counts and voice minutes, and the lists and biggest win built
                        // above.
                        newState = ProgressOverviewUiState.copy(readyState, null, str2, num2, valueOf, z3, accentSet, focusLabel, weeklyReportData.nextFocus, weeklyReportData.meetingCountWeek, weeklyReportData.starsEarnedWeek, 0, null, null, null, weeklyReportData.voiceMinutesWeek, fromListTransform3, fromListTransform4, biggestWinUi, accentSet2, null, null, false, null, 0, 0, 0, null, null, null, null, null, null, false, false, null, 0L, false, null, null, null, null, false, -508927, 1023);
                    } else {
                        // No report: clear the report fields, then mark the state ready
                        ImmutableList empty = ExtensionsKt.persistentListOf();
                        // The inner copy blanks strings, counts and lists, and the outer copy then
                        // applies the same Ready change as readyState.
                        newState = ProgressOverviewUiState.copy(ProgressOverviewUiState.copy(progressOverviewUiState, null, "", null, null, false, empty, "", "", 0, 0, 0, null, null, null, 0, empty, empty, null, empty, null, null, false, null, 0, 0, 0, null, null, null, null, null, null, false, false, null, 0L, false, null, null, null, null, false, -508927, 1023), loadPhase, null, null, null, false, null, null, null, 0, 0, 0, null, null, null, 0, null, null, null, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, null, false, false, null, 0L, false, null, null, null, null, false, -524290, 1023);
                    }
                } while (!mutableState2.compareAndSet(value2, newState));
                return Unit.INSTANCE;
            default:
                UserProfile userProfile = (UserProfile) this.payload;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow mutableState3 = this.viewModel.pendingAction;
                String str3 = "user";
                // Falls back to the literal "user" for a missing profile, a null id or a blank id.
                if (userProfile != null && userProfile.userId != null) {
                    str3 = StringsKt.isBlank(userProfile.userId) ? "user" : userProfile.userId;
                }
                // A plain setValue is enough here, because the new value does not depend on the
                // previous one.
                mutableState3.setValue(str3);
                return Unit.INSTANCE;
        }
    }
}
