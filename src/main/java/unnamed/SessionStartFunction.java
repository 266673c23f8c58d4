/*
 * Three-argument callback that reads the meeting setup from config and derives the picker's
 * display state and validation results. It then passes them, along with the stored store, clock
 * and handlers, to ComposeUtils2.MeetingPickerContent. The first argument must be a non-null
 * ScopeHolder; the second is the composer, handed through unchanged; the third is only unboxed.
 * Nothing is kept between calls: every flag is recomputed from config on each invocation, and the
 * call always returns f56.a.
 */
package unnamed;

import java.util.ArrayList;

public final class SessionStartFunction implements wv1 {

    /**
     * Source of every value used in invoke; this class only reads it and never changes it.
     */
    public final ExpandState config;
    public final SessionStore store;
    public final Clock clock;
    public final hv1 onSuccess;
    public final hv1 onError;
    public final hv1 session;
    public final Action onCancel;
    public final Action onRetry;
    public final Action onDone;

    public SessionStartFunction(ExpandState config, SessionStore store, Clock clock, hv1 onSuccess, hv1 onError, hv1 session, Action onCancel, Action onRetry, Action onDone) {
        this.config = config;
        this.store = store;
        this.clock = clock;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.session = session;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ScopeHolder optionGroup = (ScopeHolder) obj;
        uq0 composer = (uq0) obj2;
        ((Number) obj3).intValue();
        // Throws NullPointerException when the scope argument is null, before any config is read.
        optionGroup.getClass();
        MeetingKind kind = this.config.kind;
        String title = this.config.title;
        SessionLimits limit = this.config.limit;
        MeetingKind meetingKind = this.config.kind;
        OptionFlags options = this.config.options;
        ChoiceList picks = this.config.choices;
        SessionState state = this.config.state;
        TimeSpan elapsed = state.timeSpan();
        ChoiceList items = this.config.items();
        Iterable phrases = this.config.phrases;
        boolean hasPhrases = phrases != null;
        boolean hasCommitActions = state.isReady();
        // more items may be added while below the limit (5 when no limits are set)
        boolean canAddItem = state.isReady() && ((ListHolder) this.config.items()).size() < (limit != null ? limit.minCount : 5);

        int minutes = (limit != null) ? limit.minutes : 120;
        boolean allowsAll = this.config.allowsAll();

        PickerState pickerState = new PickerState(items, hasPhrases, hasCommitActions, canAddItem, minutes, options, allowsAll);
        boolean hasPicks = !this.config.items().isEmpty();

        SessionSetup setup = null;

        // setup stays null unless kind is INTERVIEW or CUSTOM. Interview setup takes its topic
        // from interviewConfig and counts as configuring only while state is an InterviewSession.
        // Custom setup uses the config title and counts as configuring whenever state is ready.
        if (kind != null) {
            if (kind == MeetingKind.INTERVIEW) {
                boolean isInterviewConfiguring = state instanceof InterviewSession;
                InterviewConfig ic = this.config.interviewConfig;
                String topic = ic.topic;
                GoalTone tone = ic.tone;
                boolean useMemory = ic.useMemory;
                boolean isTopicLocked = options.isLocked;
                setup = new SessionSetup(SessionKind.INTERVIEW, isInterviewConfiguring, topic, tone, useMemory, isTopicLocked);
            } else if (kind == MeetingKind.CUSTOM) {
                boolean customConfiguring = state.isReady();
                CustomSetupDraft draft = this.config.draft;
                GoalTone difficulty = draft.difficulty;
                boolean customUseMemory = draft.useMemory;
                boolean customTopicLocked = options.isLocked;
                setup = new SessionSetup(SessionKind.CUSTOM, customConfiguring, title, difficulty, customUseMemory, customTopicLocked);
            }
        }

        boolean isTopicEditable = state instanceof InterviewSession;
        // Interview meetings allow 1 to 3 picks and every other kind 2 to 4; the same bounds are
        // recomputed for canCommit below.
        int minPicks = (meetingKind == MeetingKind.INTERVIEW) ? 1 : 2;
        int maxPicks = (meetingKind == MeetingKind.INTERVIEW) ? 3 : 4;

        ChoiceList personas = this.config.personas;
        // An empty personas list is replaced by every Persona constant, and an empty kinds list
        // below is likewise replaced by every MeetingKind constant.
        if (personas.isEmpty()) {
            personas = BuildersKt2.toChoiceList(ArrayUtils.toList(Persona.values()));
        }

        ChoiceList kinds = this.config.kinds;
        if (kinds.isEmpty()) {
            kinds = BuildersKt2.toChoiceList(ArrayUtils.toList(MeetingKind.values()));
        }

        boolean skipIntro = this.config.skipIntro;

        boolean canCommit = false;
        // canCommit stays false unless several conditions all hold: kind is set, the size of
        // config.choices is within the bounds, a custom meeting has a non-blank title, options are
        // not locked, and an interview state is an InterviewSession. For example, an interview
        // with 4 choices fails because 4 exceeds 3.
        if (kind != null) {
            int minP = (meetingKind == MeetingKind.INTERVIEW) ? 1 : 2;
            int maxP = (meetingKind == MeetingKind.INTERVIEW) ? 3 : 4;
            int pickCount = ((ListHolder) this.config.choices).size();
            if (minP <= pickCount && pickCount <= maxP
                    && (kind != MeetingKind.CUSTOM || !StringUtil.isBlank(title))
                    && !options.isLocked
                    && (meetingKind != MeetingKind.INTERVIEW || isTopicEditable)) {
                boolean topicOk = true;
                // When phrases are present they are normalized and empty results are dropped, and
                // commit is refused if nothing remains. For example, normalized results of an
                // empty string and ab leave only ab, which is under three characters and refuses
                // commit.
                if (phrases != null) {
                    int capacity = CollectionUtil.collectionSizeOrDefault(phrases, 10);
                    ArrayList phraseList = new ArrayList(capacity);
                    for (PhraseEntry entry : (Iterable<PhraseEntry>) phrases) {
                        phraseList.add(StringUtil.normalize(entry.text).toString());
                    }
                    ArrayList normalizedPhrases = new ArrayList();
                    for (Object val : phraseList) {
                        if (((String) val).length() > 0) {
                            normalizedPhrases.add(val);
                        }
                    }
                    if (normalizedPhrases.isEmpty()) {
                        topicOk = false;
                    } else {
                        // every non-empty phrase needs at least three characters
                        for (Object val : normalizedPhrases) {
                            if (((String) val).length() < 3) {
                                topicOk = false;
                                break;
                            }
                        }
                    }
                }
                canCommit = topicOk;
            }
        }

        ComposeUtils2.MeetingPickerContent(
                kind,
                picks,
                elapsed,
                pickerState,
                hasPicks,
                this.store,
                setup,
                isTopicEditable,
                this.clock,
                minPicks,
                maxPicks,
                personas,
                kinds,
                skipIntro,
                canCommit,
                this.onSuccess,
                this.onError,
                this.session,
                this.onCancel,
                this.onRetry,
                this.onDone,
                composer,
                0);
        return f56.a;
    }
}
