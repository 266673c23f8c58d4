/*
 * Two-argument callback that forwards to one of ten composable functions, chosen by index. It
 * casts the stored subject, handler and extra to that function's parameter types and passes flag
 * along. invoke receives the Composer and an Integer. It checks only that the Integer is non-null
 * and passes a flags value that AgentLookup.updateChangedFlags builds from a constant fixed for
 * each case. The constructors fill the same four slots in different orders. Four of them fix the
 * index, and the first two take it from their last argument.
 */
package unnamed;

import java.text.DateFormat;

public final class TaskLambda implements Function2 {
    /**
     * Values 0 to 8 have explicit cases. Any other value, including the 9 set by the LineEntry
     * constructor, runs the transcript-line default.
     */
    public final int index;
    public final boolean flag;
    /**
     * The subject, handler and extra slots are typed Object so that one class fits every case.
     * What each slot holds depends on index, and a mismatch throws ClassCastException in invoke.
     */
    public final Object subject;
    /**
     * Holds a String, SessionParams, Action or Function1, depending on the case.
     */
    public final Object handler;
    public final Object extra;

    /**
     * The index comes from i2. The string goes into handler, which cases 3 and 7 read as a String.
     */
    public TaskLambda(Object obj, String str, boolean z, Object obj2, int i, int i2) {
        this.index = i2;
        this.subject = obj;
        this.handler = str;
        this.flag = z;
        this.extra = obj2;
    }

    /**
     * Stores the callback as handler and takes the index from i2.
     */
    public TaskLambda(Object obj, boolean z, Callback callback, Object obj2, int i, int i2) {
        this.index = i2;
        this.subject = obj;
        this.flag = z;
        this.handler = callback;
        this.extra = obj2;
    }

    /**
     * Fixes index 9, which reaches the default case. The style goes in extra and the action in
     * handler.
     */
    public TaskLambda(LineEntry lineEntry, boolean z, TextStyle2 textStyle2, Action action, int i) {
        this.index = 9;
        this.subject = lineEntry;
        this.flag = z;
        this.extra = textStyle2;
        this.handler = action;
    }

    /**
     * Fixes index 2, matching the choiceChip case: the label goes in subject, the chip kind in
     * extra and the action in handler.
     */
    public TaskLambda(String str, ChoiceKind choiceKind, boolean z, Action action, int i) {
        this.index = 2;
        this.subject = str;
        this.extra = choiceKind;
        this.flag = z;
        this.handler = action;
    }

    /**
     * Fixes index 1: the ChoiceList goes in subject, the LocalKey in extra and the action in
     * handler.
     */
    public TaskLambda(int i, Action action, ChoiceList choiceList, LocalKey localKey, boolean z) {
        this.index = 1;
        this.flag = z;
        this.handler = action;
        this.subject = choiceList;
        this.extra = localKey;
    }

    /**
     * Fixes index 4: settings go in subject, SessionParams in handler and the LocalKey in extra.
     */
    public TaskLambda(SettingsState settingsState, SessionParams sessionParams, LocalKey localKey, boolean z, int i) {
        this.index = 4;
        this.subject = settingsState;
        this.handler = sessionParams;
        this.extra = localKey;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        Object handler = this.handler;
        Object extra = this.extra;
        Object subject = this.subject;
        switch (i) {
            case 0:
                ((Integer) changed).getClass();
                BottomNavTabSpec tab = (BottomNavTabSpec) subject;
                Action onClick = (Action) handler;
                LocalKey slot = (LocalKey) extra;
                Composer composer = (Composer) composerArg;
                // Most cases pass 1 here. Case 1 passes 49 and case 4 passes 24961.
                int iUpdateChangedFlags = AgentLookup.updateChangedFlags(1);
                ListUtils.bottomNavTab(tab, this.flag, onClick, slot, composer, iUpdateChangedFlags);
                return unit;
            case 1:
                ((Integer) changed).getClass();
                Action onCopy = (Action) handler;
                ChoiceList ai = (ChoiceList) subject;
                LocalKey slot2 = (LocalKey) extra;
                Composer composer2 = (Composer) composerArg;
                // aiMessageActions takes the flags and composer first and the flag last, unlike
                // the other targets, which take the composer second to last.
                SetUtils.aiMessageActions(AgentLookup.updateChangedFlags(49), composer2, onCopy, ai, slot2, this.flag);
                return unit;
            case 2:
                ((Integer) changed).getClass();
                Components.choiceChip((String) subject, (ChoiceKind) extra, this.flag, (Action) handler, (Composer) composerArg, AgentLookup.updateChangedFlags(1));
                return unit;
            case 3:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changed).getClass();
                ComposeUtilsKt2 vm = (ComposeUtilsKt2) subject;
                String onChoice = (String) handler;
                SequenceUtils.choicePrompt(vm, onChoice, this.flag, (LocalKey) extra, composer3, AgentLookup.updateChangedFlags(1));
                return unit;
            case 4:
                ((Integer) changed).getClass();
                SettingsState settings = (SettingsState) subject;
                SessionParams onDeltaCommit = (SessionParams) handler;
                LocalKey slot3 = (LocalKey) extra;
                Composer composer4 = (Composer) composerArg;
                NumberUtils.settingsSection(settings, onDeltaCommit, slot3, this.flag, composer4, AgentLookup.updateChangedFlags(24961));
                return unit;
            case 5:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changed).getClass();
                OnboardingGoal goal = (OnboardingGoal) subject;
                // Here handler must be a Function1, not an Action.
                Sub.goalOption(goal, this.flag, (Function1) handler, (LocalKey) extra, composer5, AgentLookup.updateChangedFlags(1));
                return unit;
            case 6:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changed).getClass();
                ProgressOverviewUiState progressOverviewUiState = (ProgressOverviewUiState) subject;
                Action onNavigate = (Action) handler;
                Action onReviewClick = (Action) extra;
                ComposeUtilsKt.DigestSectionLayout(progressOverviewUiState, this.flag, onNavigate, onReviewClick, composer6, AgentLookup.updateChangedFlags(1));
                return unit;
            case 7:
                Composer composer7 = (Composer) composerArg;
                ((Integer) changed).getClass();
                MemberProfile profile = (MemberProfile) subject;
                String userId = (String) handler;
                // In this case extra holds a DateFormat.
                DelayKt.memberProfileCard(profile, userId, this.flag, (DateFormat) extra, composer7, AgentLookup.updateChangedFlags(1));
                return unit;
            case 8:
                ((Integer) changed).getClass();
                ChoiceList projects = (ChoiceList) subject;
                Function1 onToggle = (Function1) handler;
                Function1 onDelete = (Function1) extra;
                Composer composer8 = (Composer) composerArg;
                // Both callbacks are Function1 values, held in handler and extra.
                Scaffold.projectList(projects, this.flag, onToggle, onDelete, composer8, AgentLookup.updateChangedFlags(1));
                return unit;
            default:
                Composer composer9 = (Composer) composerArg;
                ((Integer) changed).getClass();
                LineEntry line = (LineEntry) subject;
                TextStyle2 textStyle2 = (TextStyle2) extra;
                Action action = (Action) handler;
                // The default rebuilds a transcript line from the LineEntry, with the style from
                // extra and the action from handler.
                AgentLookup.transcriptLine(line, this.flag, textStyle2, action, composer9, AgentLookup.updateChangedFlags(1));
                return unit;
        }
    }
}
