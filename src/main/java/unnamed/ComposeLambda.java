/*
 * Holds many small behaviours behind one Action3, chosen by the kind field. Every kind except 8
 * draws a piece of UI through the Composer passed as the second argument; kind 8 instead picks the
 * next PostHog survey question and records the answer. The constructors store up to four captured
 * values in the generic fields, and invoke switches on kind and casts those fields and its three
 * arguments to the types that kind expects, so a value stored under the wrong kind fails with
 * ClassCastException. The UI kinds share one pattern: read a remembered slot, rebuild it when an
 * input changed or the slot holds EMPTY, store it back, and close every startGroup or startNode
 * with a matching endGroup. Kinds 9 to 13 delegate to private helpers, and any kind with no case
 * of its own renders a usage list.
 */
package unnamed;

import android.view.View;

import com.fennolor.aimatee.R;
import com.posthog.surveys.PostHogDisplaySurvey;
import com.posthog.surveys.PostHogNextSurveyQuestion;
import com.posthog.surveys.PostHogSurveyResponse;
import com.posthog.surveys.RatingSurveyQuestion;
import com.posthog.surveys.SingleSurveyQuestion;
import com.posthog.surveys.Survey;
import com.posthog.surveys.SurveyQuestion;
import com.posthog.surveys.SurveyQuestionBranching;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ComposeLambda implements Action3 {

    /**
     * Picks the branch that invoke runs. Each constructor sets it once, so one instance always
     * behaves the same way.
     */
    public final int kind;
    /**
     * These four captured inputs have no fixed meaning; each branch of invoke, or its helper,
     * casts them to what its kind needs.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;

    /**
     * Builds a kind 4 instance. The label provider, column builder, content and click action are
     * read back in that order by case 4.
     */
    public ComposeLambda(Action2 firstValue, ColumnBuilder secondValue, Action3 thirdValue, Action fourthValue) {
        this.kind = 4;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    /**
     * Builds a kind 1 instance for the bottom bar. The third argument goes into fourthValue and is
     * the state that SizeCallback writes the bar size into. The fourth argument goes into
     * thirdValue and is read in case 1 as a ValueState holding the badge count, so it must also be
     * a ValueState.
     */
    public ComposeLambda(MainTab firstValue, FeatureNavigator secondValue, ExpandState fourthValue, ExpandState thirdValue) {
        this.kind = 1;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.fourthValue = fourthValue;
        this.thirdValue = thirdValue;
    }

    /**
     * Builds a kind 10 instance. The parameter names match the fields they fill, and this matches
     * the reads in renderToggleRow: the ExpandState goes into fourthValue and the two actions into
     * secondValue and thirdValue.
     */
    public ComposeLambda(ProgressOverviewUiState firstValue, ExpandState fourthValue, Action secondValue, Action thirdValue) {
        this.kind = 10;
        this.firstValue = firstValue;
        this.fourthValue = fourthValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    /**
     * Stores the four values in order under any kind. This is how kinds with no typed constructor,
     * including 0, 2, 3, 5 to 8, 11 to 13 and the default branch, are built.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
        this.fourthValue = fourth;
    }

    /**
     * Builds a kind 9 instance. The configHolder argument is not stored; renderDeckMoreButton
     * reads only the deck state, styles, colors and the more action.
     */
    public ComposeLambda(PracticeDeckUiState firstValue, ConfigHolder configHolder, WeekFocalStyle secondValue, FocalColors thirdValue, Action fourthValue) {
        this.kind = 9;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    /**
     * Kind 9: lays out a centred column with an optional caption for extra due items, a spacer and
     * the "more" action button. It opens a layout node and closes it itself with endGroup(true),
     * so it returns Unit without leaving any open group.
     */
    private final Object renderDeckMoreButton(Object first, Object second, Object third) {
        PracticeDeckUiState deckState = (PracticeDeckUiState) this.firstValue;
        WeekFocalStyle styles = (WeekFocalStyle) this.secondValue;
        FocalColors colors = (FocalColors) this.thirdValue;
        Action onMore = (Action) this.fourthValue;
        ScopeHolder scope = (ScopeHolder) first;
        Composer composer = (Composer) second;
        ((Integer) third).getClass();
        scope.getClass();
        BiasValue alignment = WindowBoundsStrategy.MIDDLE_BIAS;
        ColumnMeasurePolicy policy = RememberBrush.columnMeasurePolicy(ColorHolder.FALSE, alignment, composer, 48);
        ComposerImpl impl = (ComposerImpl) composer;
        // Folds the composer's long compound key hash into an int. SET_KEY_HASH then stores it on
        // the node.
        int hashCode = Long.hashCode(impl.compoundKeyHash);
        CompositionContext2 localMap = impl.currentLocalMap();
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        LocalKey materialized = ModifierMaterializer.materialize(composer, modifier);
        UiNode.COMPANION.getClass();
        NodeConstructor constructor = UiNodeCompanion.CONSTRUCTOR;
        ComposerImpl nodeComposer = (ComposerImpl) composer;
        // When the composer is inserting, a new node is built with the shared constructor;
        // otherwise the existing node at this position is reused. Either way the node stays open
        // until endGroup(true) further down.
        nodeComposer.startNode();
        if (nodeComposer.inserting) {
            nodeComposer.createNode(constructor);
        } else {
            nodeComposer.useNode();
        }
        // Sets the measure policy, local map and key hash, then runs UPDATE_NODE, then sets the
        // modifier. Every node built in this file follows this same order.
        NodeUpdates.set(composer, UiNodeCompanion.SET_MEASURE_POLICY, policy);
        NodeUpdates.set(composer, UiNodeCompanion.SET_LOCAL_MAP, localMap);
        NodeUpdates.setHash(composer, hashCode, UiNodeCompanion.SET_KEY_HASH);
        NodeUpdates.apply(composer, UiNodeCompanion.UPDATE_NODE);
        NodeUpdates.set(composer, UiNodeCompanion.SET_MODIFIER, materialized);
        int extraDue = deckState.extraDue;
        boolean busy = deckState.busy;
        // The caption appears only when extraDue is positive. For extraDue 3, the plural resource
        // is picked for count 3 and 3 is also its single format argument.
        if (extraDue > 0) {
            nodeComposer.startGroup(732746808);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
            Object[] formatArgs = new Object[1];
            int count = deckState.extraDue;
            formatArgs[0] = count;
            String text = AgentLookup.pluralString(R.plurals.meta_deck_extra_due, count, formatArgs, composer);
            TextStyle2 style = TextStyle2.copyOf(styles.caption, colors.secondaryText, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            TextComposable2.text(text, null, 0L, 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, style, composer, 0, 0, 130046);
            nodeComposer.endGroup(false);
        } else {
            nodeComposer.startGroup(733222503);
            nodeComposer.endGroup(false);
        }
        Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
        // While busy, the button shows the busy string and is disabled because its enabled
        // argument is !busy. Otherwise it shows the call-to-action string and calls onMore when
        // pressed.
        DelayKt.actionButton(AgentLookup.string(composer, busy ? R.string.meta_deck_more_busy : R.string.meta_deck_more_cta), false, onMore, !busy, composer, 48, 0);
        // Closes the column node opened by startNode above.
        nodeComposer.endGroup(true);
        return UnitValue.INSTANCE;
    }

    /**
     * Kind 10: shows the digest section with a remembered toggle action, followed by a 10-unit
     * spacer. The body is skipped when the composer reports that nothing relevant changed.
     */
    private final Object renderToggleRow(Object first, Object second, Object third) {
        ProgressOverviewUiState overview = (ProgressOverviewUiState) this.firstValue;
        ExpandState expanded = (ExpandState) this.fourthValue;
        Action onToggle = (Action) this.secondValue;
        Action onOpen = (Action) this.thirdValue;
        LayoutScope scope = (LayoutScope) first;
        Composer composer = (Composer) second;
        int flags = (Integer) third;
        scope.getClass();
        // Bits 0x11 of flags decide whether the inputs count as changed. For example, flags 16
        // gives 16, which means unchanged, and flags 17 gives 17, which means changed. Bit 1 is
        // passed to shouldExecute separately.
        boolean inputChanged = (flags & 0x11) != 16;
        int skipBit = flags & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(skipBit, inputChanged)) {
            // Reads the expanded state once here, so the layout below gets a plain boolean.
            boolean isExpanded = (Boolean) expanded.getValue();
            // The toggle wraps onToggle together with the expanded state. It is rebuilt only when
            // one of those two changes or the slot is still EMPTY, so the layout keeps getting the
            // same instance between recompositions.
            boolean invalid = impl.changed(expanded) | impl.changed(onToggle);
            Object toggle = impl.rememberedValue();
            if (invalid || toggle == EmptyMarker.EMPTY) {
                toggle = new StateToggle(onToggle, expanded, 2);
                impl.updateRememberedValue(toggle);
            }
            ProgressSections.DigestSectionLayout(overview, isExpanded, (Action) toggle, onOpen, impl, 0);
            Spacers.spacer(impl, SizeModifiers.height(ModifierCompanion.INSTANCE, 10.0F));
        } else {
            // When the body does not run, the composer skips to the end of this group and keeps
            // what it emitted last time.
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Kind 11: shows a dialog only while the confirming value is non-null; otherwise it emits just
     * an empty group.
     */
    private final Object renderOptionalSheet(Object first, Object second, Object third) {
        Confirming confirming = (Confirming) this.firstValue;
        Action onDismiss = (Action) this.secondValue;
        Action1 onConfirm = (Action1) this.thirdValue;
        Action onCancel = (Action) this.fourthValue;
        ScopeHolder scope = (ScopeHolder) first;
        Composer composer = (Composer) second;
        ((Integer) third).getClass();
        scope.getClass();
        if (confirming != null) {
            ComposerImpl impl = (ComposerImpl) composer;
            impl.startGroup(-2013333937);
            // While a confirmation is in progress, both dismiss flags in DialogOptions are false.
            // For example, inProgress true makes dismissible false.
            boolean dismissible = !confirming.inProgress;
            // The dialog body is a composable lambda built from the confirming state and all three
            // actions. onDismiss also goes to the dialog itself as its dismiss request.
            Dialogs.dialog(onDismiss, null, new DialogOptions(4, dismissible, dismissible), ComposeHelpers.composableLambda(953495325, new SheetContent(confirming, onConfirm, onDismiss, onCancel, 0), impl), impl, 3072, 2);
            impl.endGroup(false);
        } else {
            ComposerImpl impl = (ComposerImpl) composer;
            impl.startGroup(-2009654268);
            impl.endGroup(false);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Kind 12: draws one row per entry in the choice list, marks the highlighted index as
     * selected, and gives a remembered click callback only to entries that qualify.
     */
    private final Object renderItemList(Object first, Object second, Object third) {
        Iterable entries = (ChoiceList) this.firstValue;
        Integer highlighted = (Integer) this.secondValue;
        TextStyle2 textStyle = (TextStyle2) this.thirdValue;
        Action1 onEntryClick = (Action1) this.fourthValue;
        ListScope scope = (ListScope) first;
        Composer composer = (Composer) second;
        int flags = (Integer) third;
        scope.getClass();
        boolean inputChanged = (flags & 0x11) != 16;
        int skipBit = flags & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(skipBit, inputChanged)) {
            int index = 0;
            for (Object item : entries) {
                // nextIndex is worked out before the overflow check and only assigned back at the
                // end of the loop.
                int nextIndex = index + 1;
                Action onClick = null;
                // A negative index can only come from int overflow after more than
                // Integer.MAX_VALUE entries. In that case throwIndexOverflow is called.
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                LineEntry lineEntry = (LineEntry) item;
                // Only one row can be selected, and only when highlighted is non-null. For
                // highlighted 2, the third entry (index 2) is selected.
                boolean selected = highlighted != null && index == highlighted.intValue();
                ScoreKind score;
                // Only scored, non-insertion entries are clickable.
                if (onEntryClick != null && (score = lineEntry.score) != ScoreKind.UNSCORED && score != ScoreKind.INSERTION) {
                    impl.startGroup(-225997724);
                    // Each row's callback is keyed on onEntryClick and its own index, so moving a
                    // row to a new index rebuilds its IndexLambda.
                    boolean invalid = impl.changed(onEntryClick) | impl.changedInt(index);
                    Object callback = impl.rememberedValue();
                    if (invalid || callback == EmptyMarker.EMPTY) {
                        callback = new IndexLambda(index, 6, onEntryClick);
                        impl.updateRememberedValue(callback);
                    }
                    onClick = (Action) callback;
                    impl.endGroup(false);
                } else {
                    impl.startGroup(-225930826);
                    impl.endGroup(false);
                }
                // onClick stays null for entries that are not clickable. The row gets the same
                // text style either way.
                AgentLookup.lineEntryRow(lineEntry, selected, textStyle, onClick, impl, 0);
                index = nextIndex;
            }
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Kind 13: returns the modifier to use rather than Unit. It is the incoming modifier with a
     * selection handler attached when every condition holds, or the bare companion modifier
     * otherwise.
     */
    private final Object renderAnimatedPanel(Object first, Object second, Object third) {
        ColorWrapper colorWrapper = (ColorWrapper) this.firstValue;
        FeatureFlags featureFlags = (FeatureFlags) this.secondValue;
        ConsentEvent consentEvent = (ConsentEvent) this.thirdValue;
        ActionState actionState = (ActionState) this.fourthValue;
        LocalKey modifier = (LocalKey) first;
        Composer composer = (Composer) second;
        ((Integer) third).getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startGroup(-84507373);
        // Reads the reduce-motion setting from the composition locals. The ReduceMotionState below
        // is rebuilt whenever that boolean flips.
        boolean reduceMotion = (Boolean) impl.consume(CompositionLocals.REDUCE_MOTION);
        boolean motionChanged = impl.changedBoolean(reduceMotion);
        Object remembered = impl.rememberedValue();
        EmptyValue empty = EmptyMarker.EMPTY;
        if (motionChanged || remembered == empty) {
            remembered = new ReduceMotionState(reduceMotion);
            impl.updateRememberedValue(remembered);
        }
        ReduceMotionState reduceMotionState = (ReduceMotionState) remembered;
        // hasColor is 0 only when the wrapped color value equals 16. Any other value counts as
        // having a color.
        int hasColor = colorWrapper.value == 16L ? 0 : 1;
        LocalKey result;
        // The handler is attached only when all four hold: the FLAGS local's enabled state is
        // true, featureFlags is enabled, the consent selection is valid, and hasColor is 1. If any
        // one fails, the else branch runs.
        if ((Boolean) ((FlagsHolder) (FlagsProvider) impl.consume(CompositionLocals.FLAGS)).enabled.getValue() && featureFlags.isEnabled() && ConsentChecks.isValid(consentEvent.selection) && hasColor != 0) {
            impl.startGroup(-707487962);
            AnnotatedText text = consentEvent.text;
            long selection = consentEvent.selection;
            ConsentChecks consentChecks = new ConsentChecks(selection);
            boolean stateChanged = impl.changedInstance(reduceMotionState);
            Object effect = impl.rememberedValue();
            if (stateChanged || effect == empty) {
                // The effect action captures the remembered ReduceMotionState. It is rebuilt only
                // when that instance changes.
                effect = new ScopedAction(reduceMotionState, null, 23);
                impl.updateRememberedValue(effect);
            }
            // The launched effect is keyed on the consent text and its selection wrapped in
            // ConsentChecks, so a change to either one restarts it.
            ComposeHelpers.launchedEffect(text, consentChecks, (Action2) effect, impl);
            // The handler is rebuilt when any of its five captured inputs changes. The | operator,
            // unlike ||, makes sure changed() is called for every input on every pass.
            boolean invalid = impl.changedInstance(reduceMotionState) | impl.changedInstance(actionState) | impl.changed(consentEvent) | impl.changedInstance(featureFlags) | impl.changed(colorWrapper);
            Object handler = impl.rememberedValue();
            if (invalid || handler == empty) {
                SelectionHandler selectionHandler = new SelectionHandler(reduceMotionState, actionState, consentEvent, featureFlags, colorWrapper, 6);
                impl.updateRememberedValue(selectionHandler);
                handler = selectionHandler;
            }
            result = MeetingResultUi.withHandler(modifier, (Action1) handler);
            impl.endGroup(false);
        } else {
            impl.startGroup(-705473241);
            impl.endGroup(false);
            // Returns the plain companion modifier, so no handler is attached.
            result = ModifierCompanion.INSTANCE;
        }
        // Closes the group opened at the start of this method, after whichever inner group was
        // used.
        impl.endGroup(false);
        return result;
    }

    /**
     * Runs the behaviour for this instance's kind. For UI kinds the arguments are a scope or item,
     * the Composer, and an Integer of change flags, and the result is Unit. Kind 8 gets a survey,
     * a question index and a response, and returns the next question or null. Kind 13 returns a
     * modifier.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        // Always true. Case 8 uses it as the "completed" value when the current or target index is
        // the last question.
        boolean lastFlag = true;
        switch (kind) {
            // Kind 0: lays out a lazy list through a subcompose layout. When a prefetch strategy
            // is given, it also wires up a prefetch scheduler, a disposable effect and a prefetch
            // modifier.
            case 0:
                {
                    PrefetchStrategy prefetch = (PrefetchStrategy) this.firstValue;
                    LocalKey modifier = (LocalKey) this.secondValue;
                    ListContent content = (ListContent) this.thirdValue;
                    ExpandState state = (ExpandState) this.fourthValue;
                    SaveableHolder holder = (SaveableHolder) first;
                    Composer composer = (Composer) second;
                    ((Integer) third).getClass();
                    ComposerImpl impl = (ComposerImpl) composer;
                    Object rememberedProvider = impl.rememberedValue();
                    EmptyValue empty = EmptyMarker.EMPTY;
                    // The item provider is created only when the slot is EMPTY and is never
                    // compared against later inputs. The holder and state captured on the first
                    // pass therefore stay in use for the life of this group.
                    if (rememberedProvider == empty) {
                        rememberedProvider = new ItemProvider(holder, new StateReader(state, 24));
                        impl.updateRememberedValue(rememberedProvider);
                    }
                    ItemProvider provider = (ItemProvider) rememberedProvider;
                    Object rememberedState = impl.rememberedValue();
                    if (rememberedState == empty) {
                        // The subcompose state wraps item reuse over that same provider, and it
                        // too is created only once.
                        rememberedState = new SubcomposeState(new ItemReuse(provider));
                        impl.updateRememberedValue(rememberedState);
                    }
                    SubcomposeState subcomposeState = (SubcomposeState) rememberedState;
                    // With a prefetch strategy, two nested groups are opened here. The inner one
                    // closes just before the effect is set up, and the outer one is closed after
                    // the if/else.
                    if (prefetch != null) {
                        impl.startGroup(1743490539);
                        impl.startGroup(887527095);
                        PrefetchScheduler scheduler = PrefetchDefaults.SCHEDULER;
                        // A non-null default scheduler is used as is. Only when there is none does
                        // the code fall back to a scheduler tied to the current View.
                        if (scheduler != null) {
                            impl.startGroup(1345554384);
                            impl.endGroup(false);
                        } else {
                            impl.startGroup(1345603457);
                            View view = (View) impl.consume(AndroidLocals.VIEW);
                            boolean viewChanged = impl.changed(view);
                            Object cached = impl.rememberedValue();
                            // The cached scheduler is looked up again when the View changes, so a
                            // new View gets its own scheduler from its tag.
                            if (viewChanged || cached == empty) {
                                // One scheduler per view, shared through the view's tag.
                                Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                PrefetchScheduler existing;
                                // A tag of any other type is treated as missing and is replaced
                                // with a new ViewPrefetchScheduler.
                                if (tag instanceof PrefetchScheduler) {
                                    existing = (PrefetchScheduler) tag;
                                } else {
                                    existing = null;
                                }
                                if (existing == null) {
                                    cached = new ViewPrefetchScheduler(view);
                                    view.setTag(R.id.compose_prefetch_scheduler, cached);
                                } else {
                                    cached = existing;
                                }
                                impl.updateRememberedValue(cached);
                            }
                            scheduler = (PrefetchScheduler) cached;
                            impl.endGroup(false);
                        }
                        // These four keys drive the disposable effect below. When any of them
                        // changes, the previous effect is disposed and the effect runs again.
                        Object[] keys = new Object[4];
                        keys[0] = prefetch;
                        keys[1] = provider;
                        keys[2] = subcomposeState;
                        keys[3] = scheduler;
                        impl.endGroup(false);
                        // The PrefetchEffect instance is rebuilt on the same four inputs that key
                        // the effect, so the effect that runs always captures the current values.
                        boolean invalid = impl.changed(prefetch) | impl.changedInstance(provider) | impl.changedInstance(subcomposeState) | impl.changedInstance(scheduler);
                        Object effect = impl.rememberedValue();
                        if (invalid || effect == empty) {
                            PrefetchEffect prefetchEffect = new PrefetchEffect(prefetch, provider, subcomposeState, scheduler, 5);
                            impl.updateRememberedValue(prefetchEffect);
                            effect = prefetchEffect;
                        }
                        ComposeHelpers.disposableEffect(keys, (Action1) effect, impl);
                    } else {
                        // Without a prefetch strategy, only the other outer group is opened. The
                        // endGroup after this if/else closes whichever outer group was opened.
                        impl.startGroup(1737291469);
                    }
                    impl.endGroup(false);
                    int marker = LazyLayoutMarker.VALUE;
                    if (prefetch != null) {
                        // The prefetch modifier is chained after the given modifier and replaces
                        // it only when then returns a non-null result.
                        LocalKey withPrefetch = modifier.then(new PrefetchModifier(prefetch));
                        if (withPrefetch != null) {
                            modifier = withPrefetch;
                        }
                    }
                    // The measure lambda is rebuilt when the provider or the list content changes,
                    // and is then handed to the subcompose layout together with the remembered
                    // state.
                    boolean contentChanged = impl.changed(provider) | impl.changed(content);
                    Object measure = impl.rememberedValue();
                    if (contentChanged || measure == empty) {
                        measure = new MeasureLambda(provider, 26, content);
                        impl.updateRememberedValue(measure);
                    }
                    SubcomposeLayouts.layout(subcomposeState, modifier, (Action2) measure, impl, 8);
                    return UnitValue.INSTANCE;
                }
            // Kind 1: draws the bottom navigation bar. It reports its measured size into the
            // bar-height state, gives each of the four tabs a remembered navigator reference, and
            // shows the badge count.
            case 1:
                {
                    MainTab selectedTab = (MainTab) this.firstValue;
                    FeatureNavigator navigator = (FeatureNavigator) this.secondValue;
                    ExpandState barHeight = (ExpandState) this.fourthValue;
                    ValueState badgeCount = (ValueState) this.thirdValue;
                    ScopeHolder scope = (ScopeHolder) first;
                    Composer composer = (Composer) second;
                    ((Integer) third).getClass();
                    EmptyValue empty = EmptyMarker.EMPTY;
                    scope.getClass();
                    CompositionLocalKey densityKey = CompositionLocals.DENSITY;
                    ComposerImpl impl = (ComposerImpl) composer;
                    DensityInfo density = (DensityInfo) impl.consume(densityKey);
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    boolean densityChanged = impl.changed(density);
                    Object sizeCallback = impl.rememberedValue();
                    if (densityChanged || sizeCallback == empty) {
                        // The size callback converts measured sizes with the current density and
                        // writes the result into barHeight. It is rebuilt when the density
                        // changes, so a new density gives a new callback.
                        sizeCallback = new SizeCallback(density, barHeight, 0);
                        impl.updateRememberedValue(sizeCallback);
                    }
                    LocalKey barModifier = DelayKt.onLayout(modifier, (Action1) sizeCallback);
                    // With no selected tab, the Today tab is shown as selected.
                    MainTab tab = selectedTab == null ? MainTab.Today : selectedTab;
                    boolean todayChanged = impl.changedInstance(navigator);
                    Object todayRef = impl.rememberedValue();
                    // Each tab's reference is remembered in its own slot and rebuilt only when the
                    // navigator instance changes. The last constructor argument, 0 to 3, tells the
                    // four references apart.
                    if (todayChanged || todayRef == empty) {
                        NavigatorReference reference = new NavigatorReference(0, navigator, FeatureNavigator.class, "navigateToTodayTab", "navigateToTodayTab()V", 0, 0);
                        impl.updateRememberedValue(reference);
                        todayRef = reference;
                    }
                    BoundReference toToday = (BoundReference) todayRef;
                    boolean chatsChanged = impl.changedInstance(navigator);
                    Object chatsRef = impl.rememberedValue();
                    if (chatsChanged || chatsRef == empty) {
                        chatsRef = new NavigatorReference(0, navigator, FeatureNavigator.class, "navigateToChatsTab", "navigateToChatsTab()V", 0, 1);
                        impl.updateRememberedValue(chatsRef);
                    }
                    BoundReference toChats = (BoundReference) chatsRef;
                    boolean progressChanged = impl.changedInstance(navigator);
                    Object progressRef = impl.rememberedValue();
                    if (progressChanged || progressRef == empty) {
                        NavigatorReference reference = new NavigatorReference(0, navigator, FeatureNavigator.class, "navigateToProgressTab", "navigateToProgressTab()V", 0, 2);
                        impl.updateRememberedValue(reference);
                        progressRef = reference;
                    }
                    BoundReference toProgress = (BoundReference) progressRef;
                    boolean youChanged = impl.changedInstance(navigator);
                    Object youRef = impl.rememberedValue();
                    if (youChanged || youRef == empty) {
                        NavigatorReference reference = new NavigatorReference(0, navigator, FeatureNavigator.class, "navigateToYouTab", "navigateToYouTab()V", 0, 3);
                        impl.updateRememberedValue(reference);
                        youRef = reference;
                    }
                    BoundReference toYou = (BoundReference) youRef;
                    // Reads the badge count as a Number and takes its int value for the bar.
                    int badge = ((Number) badgeCount.getValue()).intValue();
                    BottomBar.render(tab, (Action) toToday, (Action) toChats, (Action) toProgress, (Action) toYou, barModifier, badge, impl, 0);
                    return UnitValue.INSTANCE;
                }
            // Kind 2: fills the discard-confirmation sheet with a title, a body, a danger-coloured
            // confirm pill and a cancel pill, all in a full-width column.
            case 2:
                {
                    WeekFocalStyle styles = (WeekFocalStyle) this.firstValue;
                    FocalColors colors = (FocalColors) this.secondValue;
                    Action onConfirm = (Action) this.thirdValue;
                    Action onCancel = (Action) this.fourthValue;
                    SheetScope scope = (SheetScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    scope.getClass();
                    boolean inputChanged = (flags & 0x11) != 16;
                    int skipBit = flags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(skipBit, inputChanged)) {
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        LocalKey fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        CompositionLocalKey configKey = LocalConfig.CONFIG;
                        ((ConfigHolder) impl.consume(configKey)).getClass();
                        ((ConfigHolder) impl.consume(configKey)).getClass();
                        ((ConfigHolder) impl.consume(configKey)).getClass();
                        LocalKey padded = Paddings.padding(fullWidth, 20.0F, 0.0F, 20.0F, 32.0F, 2);
                        ColumnMeasurePolicy policy = RememberBrush.columnMeasurePolicy(ColorHolder.FALSE, WindowBoundsStrategy.TOP_BIAS, impl, 0);
                        int hashCode = Long.hashCode(impl.compoundKeyHash);
                        CompositionContext2 localMap = impl.currentLocalMap();
                        LocalKey materialized = ModifierMaterializer.materialize(impl, padded);
                        UiNode.COMPANION.getClass();
                        NodeConstructor constructor = UiNodeCompanion.CONSTRUCTOR;
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdates.set(impl, UiNodeCompanion.SET_MEASURE_POLICY, policy);
                        NodeUpdates.set(impl, UiNodeCompanion.SET_LOCAL_MAP, localMap);
                        NodeUpdates.setHash(impl, hashCode, UiNodeCompanion.SET_KEY_HASH);
                        NodeUpdates.apply(impl, UiNodeCompanion.UPDATE_NODE);
                        NodeUpdates.set(impl, UiNodeCompanion.SET_MODIFIER, materialized);
                        TextComposable2.text(AgentLookup.string(impl, R.string.voice_discard_confirm_title), null, 0L, 0L, null, 0L, null, null, 0L,
                                0, false, 0, 0, TextStyle2.copyOf(styles.title, colors.primaryText, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                                impl, 0, 0, 131070);
                        ComposeShortcuts.verticalSpace((ConfigHolder) impl.consume(configKey), modifier, 8.0F, impl);
                        TextComposable2.text(AgentLookup.string(impl, R.string.voice_discard_confirm_body), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, TextStyle2.copyOf(styles.body, colors.secondaryText, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl,
                                0, 0, 131070);
                        ComposeShortcuts.verticalSpace((ConfigHolder) impl.consume(configKey), modifier, 20.0F, impl);
                        // The confirm pill's background is the danger color at 14 percent alpha,
                        // and its text is the full danger color. The cancel pill uses the surface
                        // and primary text colors.
                        VoiceWidgets.pillButton(AgentLookup.string(impl, R.string.voice_discard_confirm_cta), ColorUtils.withAlpha(0.14F, colors.danger), colors.danger, onConfirm, impl, 0);
                        ComposeShortcuts.verticalSpace((ConfigHolder) impl.consume(configKey), modifier, 8.0F, impl);
                        VoiceWidgets.pillButton(AgentLookup.string(impl, R.string.voice_discard_cancel_cta), colors.surface, colors.primaryText, onCancel, impl, 0);
                        // Closes the column node opened above. In the skipped path, skipToGroupEnd
                        // stands in for all of this.
                        impl.endGroup(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            // Kind 3: shows playback for the word list with three localized labels, then a 10-unit
            // vertical spacer.
            case 3:
                {
                    ChoiceList words = (ChoiceList) this.firstValue;
                    Action1 onPlay = (Action1) this.secondValue;
                    PlaybackController controller = (PlaybackController) this.thirdValue;
                    Action1 onPhoneme = (Action1) this.fourthValue;
                    LayoutScope scope = (LayoutScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    scope.getClass();
                    boolean inputChanged = (flags & 0x11) != 16;
                    int skipBit = flags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(skipBit, inputChanged)) {
                        String youLabel = AgentLookup.string(impl, R.string.voice_word_play_you);
                        String modelLabel = AgentLookup.string(impl, R.string.voice_word_play_model);
                        String phonemesLabel = AgentLookup.string(impl, R.string.voice_word_phonemes_label);
                        // The phoneme callback joins the playback controller with onPhoneme and is
                        // rebuilt when either one changes. onPlay is passed straight through.
                        boolean invalid = impl.changed(controller) | impl.changed(onPhoneme);
                        Object callback = impl.rememberedValue();
                        if (invalid || callback == EmptyMarker.EMPTY) {
                            callback = new PhonemeCallback(controller, 18, onPhoneme);
                            impl.updateRememberedValue(callback);
                        }
                        VoiceWidgets.wordPlayback(words, youLabel, modelLabel, phonemesLabel, onPlay, (Action1) callback, null, 0, impl, 0);
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        ComposeShortcuts.verticalSpace((ConfigHolder) impl.consume(LocalConfig.CONFIG), modifier, 10.0F, impl);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            // Kind 4: draws one item through ITEM_RENDERER, with a label that must not be blank.
            // Unlike the other bodies, it works out its own change bit for the content spec.
            case 4:
                {
                    Action2 labelProvider = (Action2) this.firstValue;
                    ColumnBuilder builder = (ColumnBuilder) this.secondValue;
                    Action3 content = (Action3) this.thirdValue;
                    Action onClick = (Action) this.fourthValue;
                    ContentSpec spec = (ContentSpec) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    // When the caller left bits 1 and 2 clear, the spec is compared here: 4 means
                    // changed and 2 means unchanged. For example, flags 16 with an unchanged spec
                    // becomes 18.
                    if ((flags & 6) == 0) {
                        flags |= ((ComposerImpl) composer).changed(spec) ? 4 : 2;
                    }
                    // 18 under mask 0x13 means unchanged with no forced run, so shouldExecute may
                    // skip. For example, flags 20 (spec changed) gives 20 & 0x13 = 16, which
                    // counts as changed.
                    boolean inputChanged = (flags & 0x13) != 18;
                    int skipBit = flags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(skipBit, inputChanged)) {
                        String label = (String) labelProvider.invoke(impl, 0);
                        // A label that is empty or only whitespace fails through illegalArgument
                        // before anything is drawn.
                        if (Strings.isBlank(label)) {
                            Checks.illegalArgument("Label must not be blank");
                        }
                        builder.getClass();
                        // Moves the spec's change bits (0x0E) up by nine into 0x1C00, where the
                        // renderer's third parameter expects them. For example, flags 4 gives
                        // 0x800.
                        MeetingResultUi.ITEM_RENDERER.render(label, Boolean.TRUE, spec, content, onClick, impl, flags << 9 & 0x1c00);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            // Kind 5: draws the inbox error block, with the error message in the danger color and
            // a clickable retry link underneath, inside a column padded by 14 on all sides.
            case 5:
                {
                    ConfigHolder config = (ConfigHolder) this.firstValue;
                    InboxState inbox = (InboxState) this.secondValue;
                    FocalColors colors = (FocalColors) this.thirdValue;
                    Action onRetry = (Action) this.fourthValue;
                    LayoutScope scope = (LayoutScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    scope.getClass();
                    boolean inputChanged = (flags & 0x11) != 16;
                    int skipBit = flags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(skipBit, inputChanged)) {
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        config.getClass();
                        LocalKey padded = Paddings.paddingAll(modifier, 14.0F);
                        ColumnMeasurePolicy policy = RememberBrush.columnMeasurePolicy(ColorHolder.FALSE, WindowBoundsStrategy.TOP_BIAS, impl, 0);
                        int hashCode = Long.hashCode(impl.compoundKeyHash);
                        CompositionContext2 localMap = impl.currentLocalMap();
                        LocalKey materialized = ModifierMaterializer.materialize(impl, padded);
                        UiNode.COMPANION.getClass();
                        NodeConstructor constructor = UiNodeCompanion.CONSTRUCTOR;
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdates.set(impl, UiNodeCompanion.SET_MEASURE_POLICY, policy);
                        NodeUpdates.set(impl, UiNodeCompanion.SET_LOCAL_MAP, localMap);
                        NodeUpdates.setHash(impl, hashCode, UiNodeCompanion.SET_KEY_HASH);
                        NodeUpdates.apply(impl, UiNodeCompanion.UPDATE_NODE);
                        NodeUpdates.set(impl, UiNodeCompanion.SET_MODIFIER, materialized);
                        // The inbox error must be an InboxError, or this cast throws. Its message
                        // is the single format argument of the error string.
                        String message = AgentLookup.formattedString(R.string.dms_inbox_error, new Object[]{((InboxError) inbox.error).message}, impl);
                        CompositionLocalKey styleKey = FocalStyles.LOCAL;
                        TextComposable2.text(message, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextStyle2.copyOf(((WeekFocalStyle) impl.consume(styleKey)).body, colors.danger, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                                impl, 0, 0, 131070);
                        String retryLabel = GroupHelpers.spacedString(8.0F, R.string.dms_inbox_retry, impl, impl, modifier);
                        TextStyle2 retryStyle = TextStyle2.copyOf(((WeekFocalStyle) impl.consume(styleKey)).link, colors.accent, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
                        // The retry link is clipped to the button shape before clickable is
                        // applied, so the click ripple follows that shape. The symmetric padding
                        // of 8 and 4 is applied outside the click area.
                        TextComposable2.text(retryLabel,
                                Paddings.paddingSymmetric(DelayKt.clickable(ComposeHelpers.clip(modifier, ((Shapes) impl.consume(ShapeLocals.LOCAL)).button), false, null, new RoleValue(0), onRetry, 11), 8.0F, 4.0F),
                                0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, retryStyle, impl, 0, 0, 131068);
                        impl.endGroup(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            // Kind 6: draws one inbox thread item and a 12-unit spacer below it. Tapping the item
            // runs a callback that joins onOpen, the thread id and onOpened.
            case 6:
                {
                    InboxState inbox = (InboxState) this.firstValue;
                    Action1 onOpen = (Action1) this.secondValue;
                    Action onOpened = (Action) this.thirdValue;
                    ConfigHolder config = (ConfigHolder) this.fourthValue;
                    LayoutScope scope = (LayoutScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    scope.getClass();
                    boolean inputChanged = (flags & 0x11) != 16;
                    int skipBit = flags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(skipBit, inputChanged)) {
                        // The inbox must have a thread, since its id is read straight away.
                        InboxThread thread = inbox.thread;
                        String threadId = thread.id;
                        // The callback is rebuilt when either action or the thread id changes.
                        // Using the id rather than the thread object means edits that keep the
                        // same id reuse the callback.
                        boolean invalid = impl.changed(onOpen) | impl.changed(threadId) | impl.changed(onOpened);
                        Object callback = impl.rememberedValue();
                        if (invalid || callback == EmptyMarker.EMPTY) {
                            callback = new OpenCallback(onOpen, threadId, onOpened, 10);
                            impl.updateRememberedValue(callback);
                        }
                        RowWidgets.inboxItem(thread, (Action) callback, impl, 0);
                        ComposeShortcuts.verticalSpace(config, ModifierCompanion.INSTANCE, 12.0F, impl);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            // Kind 7: draws a transport status pill with a status dot, an upper-case label and a
            // description. The color, background alpha and texts depend on the transport state.
            case 7:
                {
                    TransportState transport = (TransportState) this.firstValue;
                    String detail = (String) this.secondValue;
                    WeekFocalStyle styles = (WeekFocalStyle) this.thirdValue;
                    FocalColors colors = (FocalColors) this.fourthValue;
                    ScopeHolder scope = (ScopeHolder) first;
                    Composer composer = (Composer) second;
                    ((Integer) third).getClass();
                    scope.getClass();
                    CompositionLocalKey colorsKey = FocalColorLocals.LOCAL;
                    ComposerImpl impl = (ComposerImpl) composer;
                    FocalColors palette = (FocalColors) impl.consume(colorsKey);
                    // The ordinal picks the pill. 0 is connecting (accent, alpha 0.16), 1 is
                    // connected (success, alpha 0), 2 is reconnecting (warning, 0.18), 3 is
                    // dropped (danger, 0.22) and 4 is cap (warning, 0.22).
                    int ordinal = transport.ordinal();
                    PillSpec spec;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        // Any ordinal above 4 ends the pill with the exception
                                        // built by invalidBranch.
                                        throw GroupHelpers.invalidBranch(impl, -845564216, false);
                                    }
                                    impl.startGroup(-845519644);
                                    spec = new PillSpec(0.22F, palette.warning, AgentLookup.string(impl, R.string.meeting_tiles_transport_cap_label),
                                            AgentLookup.string(impl, R.string.meeting_tiles_transport_cap_desc));
                                    impl.endGroup(false);
                                } else {
                                    impl.startGroup(-845531177);
                                    long droppedColor = palette.danger;
                                    String droppedLabel = AgentLookup.string(impl, R.string.meeting_tiles_transport_dropped_label);
                                    // Blank detail text counts as missing. For example, "  " falls
                                    // back to the dropped fallback string, read inside its own
                                    // group.
                                    if (detail == null || Strings.isBlank(detail)) {
                                        detail = null;
                                    }
                                    if (detail == null) {
                                        detail = ComposeShortcuts.groupedString(impl, -845523903, R.string.meeting_tiles_transport_dropped_fallback, impl,
                                                false);
                                    } else {
                                        impl.startGroup(-845525081);
                                        impl.endGroup(false);
                                    }
                                    spec = new PillSpec(0.22F, droppedColor, droppedLabel, detail);
                                    impl.endGroup(false);
                                }
                            } else {
                                impl.startGroup(-845542912);
                                long reconnectingColor = palette.warning;
                                String reconnectingLabel = AgentLookup.string(impl, R.string.meeting_tiles_transport_reconnecting_label);
                                if (detail == null || Strings.isBlank(detail)) {
                                    detail = null;
                                }
                                if (detail == null) {
                                    detail = ComposeShortcuts.groupedString(impl, -845535514, R.string.meeting_tiles_transport_reconnecting_fallback,
                                            impl, false);
                                } else {
                                    impl.startGroup(-845536692);
                                    impl.endGroup(false);
                                }
                                spec = new PillSpec(0.18F, reconnectingColor, reconnectingLabel, detail);
                                impl.endGroup(false);
                            }
                        } else {
                            impl.startGroup(-845553235);
                            // With alpha 0, the connected pill's background is fully transparent,
                            // and only the dot and text carry the success color.
                            spec = new PillSpec(0.0F, palette.success, AgentLookup.string(impl, R.string.meeting_tiles_transport_connected_label),
                                    AgentLookup.string(impl, R.string.meeting_tiles_transport_connected_desc));
                            impl.endGroup(false);
                        }
                    } else {
                        impl.startGroup(-845563597);
                        spec = new PillSpec(0.16F, palette.accent, AgentLookup.string(impl, R.string.meeting_tiles_transport_connecting_label),
                                AgentLookup.string(impl, R.string.meeting_tiles_transport_connecting_desc));
                        impl.endGroup(false);
                    }
                    float alpha = spec.alpha;
                    long color = spec.color;
                    Object[] formatArgs = new Object[2];
                    String label = spec.label;
                    String description = spec.description;
                    Locale locale = Locale.ROOT;
                    // The accessibility description uses the label lower-cased with Locale.ROOT,
                    // so the result does not depend on the device locale's case rules, followed by
                    // the description.
                    String lowerLabel = (String) (formatArgs[0] = label.toLowerCase(locale));
                    formatArgs[1] = description;
                    lowerLabel.getClass();
                    String contentDescription = AgentLookup.formattedString(R.string.meeting_tiles_voice_transport_pill_desc, formatArgs, composer);
                    // The pill is full width and clipped to the card shape, with the status color
                    // at the chosen alpha as its background and padding of 12 and 8 inside it.
                    LocalKey pillModifier = Paddings.paddingSymmetric(Backgrounds.background(ComposeHelpers.clip(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), ((Shapes) impl.consume(ShapeLocals.LOCAL)).card), ColorUtils.withAlpha(alpha, color), BasicShapes.RECT), 12.0F,
                            8.0F);
                    boolean descriptionChanged = impl.changed(contentDescription);
                    Object semantics = impl.rememberedValue();
                    // The semantics lambda holds the content description and is rebuilt only when
                    // that text changes.
                    if (descriptionChanged || semantics == EmptyMarker.EMPTY) {
                        semantics = new SemanticsLambda(contentDescription, 24);
                        impl.updateRememberedValue(semantics);
                    }
                    LocalKey rowModifier = Semantics.semantics(pillModifier, false, (Action1) semantics);
                    VerticalAlign verticalAlign = WindowBoundsStrategy.CENTER_VERTICALLY;
                    // The row puts 8 units between its children and centres them vertically.
                    RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new AlignLambda(26)), verticalAlign, impl, 54);
                    int hashCode = Long.hashCode(impl.compoundKeyHash);
                    CompositionContext2 localMap = impl.currentLocalMap();
                    LocalKey materialized = ModifierMaterializer.materialize(impl, rowModifier);
                    UiNode.COMPANION.getClass();
                    NodeConstructor constructor = UiNodeCompanion.CONSTRUCTOR;
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeCompanion.SET_MEASURE_POLICY;
                    NodeUpdates.set(impl, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocalMap = UiNodeCompanion.SET_LOCAL_MAP;
                    NodeUpdates.set(impl, setLocalMap, localMap);
                    Integer keyHash = hashCode;
                    NodeSetter setKeyHash = UiNodeCompanion.SET_KEY_HASH;
                    NodeUpdates.setHash(impl, keyHash, setKeyHash);
                    NodeUpdater updateNode = UiNodeCompanion.UPDATE_NODE;
                    NodeUpdates.apply(impl, updateNode);
                    NodeSetter setModifier = UiNodeCompanion.SET_MODIFIER;
                    NodeUpdates.set(impl, setModifier, materialized);
                    RowWidgets.statusDot(transport, color, impl, 0);
                    // The text column takes up all the row width left after the dot, because of
                    // the weight of 1.
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    ColumnMeasurePolicy columnPolicy = RememberBrush.columnMeasurePolicy(ColorHolder.FALSE, WindowBoundsStrategy.TOP_BIAS, impl, 0);
                    int columnHash = Long.hashCode(impl.compoundKeyHash);
                    CompositionContext2 columnLocalMap = impl.currentLocalMap();
                    LocalKey columnModifier = ModifierMaterializer.materialize(impl, weight);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdates.set(impl, setMeasurePolicy, columnPolicy);
                    NodeUpdates.set(impl, setLocalMap, columnLocalMap);
                    ComposeShortcuts.applyKeyHash(columnHash, impl, setKeyHash, impl, updateNode);
                    NodeUpdates.set(impl, setModifier, columnModifier);
                    // The visible label is upper-cased with Locale.ROOT, while the description is
                    // shown as it is.
                    String upperLabel = label.toUpperCase(locale);
                    upperLabel.getClass();
                    TextComposable2.text(upperLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyle2.copyOf(styles.label, color, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0, 131070);
                    TextComposable2.text(description, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyle2.copyOf(styles.caption, colors.secondaryText, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0, 131070);
                    // The first endGroup(true) closes the text column node, and the second closes
                    // the row node that holds it.
                    impl.endGroup(true);
                    impl.endGroup(true);
                    return UnitValue.INSTANCE;
                }
            // Kind 8: works out which PostHog survey question comes after the one answered at the
            // given index. While the survey is still active, it also records the response and
            // sends "survey sent" once the survey completes.
            case 8:
                {
                    SurveyManager manager = (SurveyManager) this.firstValue;
                    Survey survey = (Survey) this.secondValue;
                    String tag = (String) this.thirdValue;
                    ArrayList propertyList = (ArrayList) this.fourthValue;
                    PostHogDisplaySurvey displaySurvey = (PostHogDisplaySurvey) first;
                    int index = (Integer) second;
                    PostHogSurveyResponse response = (PostHogSurveyResponse) third;
                    displaySurvey.getClass();
                    response.getClass();
                    // getOrNull gives null when the index is outside the question list, and the
                    // branching then counts as absent.
                    SurveyQuestion question = (SurveyQuestion) CollectionUtils.getOrNull(index, survey.getQuestions());
                    // The default next index is clamped to the last question. For example, with 3
                    // questions, index 0 gives 1 and index 2 gives 2.
                    int nextIndex = Math.min(index + 1, survey.getQuestions().size() - 1);
                    SurveyQuestionBranching branching;
                    if (question != null) {
                        branching = question.getBranching();
                    } else {
                        branching = null;
                    }
                    PostHogNextSurveyQuestion nextQuestion;
                    // Without branching, the survey moves to the next question and is complete
                    // only when the answered index is the last one. For example, index 2 of 3
                    // completes it.
                    if (branching == null) {
                        nextQuestion = new PostHogNextSurveyQuestion(nextIndex,
                                index != survey.getQuestions().size() - 1 ? false : lastFlag);
                    } else if (branching instanceof SurveyQuestionBranching.End) {
                        nextQuestion = new PostHogNextSurveyQuestion(index, true);
                    } else if (branching instanceof SurveyQuestionBranching.Next) {
                        nextQuestion = new PostHogNextSurveyQuestion(nextIndex,
                                index != survey.getQuestions().size() - 1 ? false : lastFlag);
                    } else if (branching instanceof SurveyQuestionBranching.SpecificQuestion) {
                        // A specific target is clamped to the last question. For example, target 7
                        // with 3 questions becomes 2, which also completes the survey.
                        int targetIndex = Math.min(((SurveyQuestionBranching.SpecificQuestion) branching).getIndex(),
                                survey.getQuestions().size() - 1);
                        nextQuestion = new PostHogNextSurveyQuestion(targetIndex, targetIndex != survey.getQuestions().size() - 1 ? false : lastFlag);
                    } else {
                        // An unknown branching type is logged and returns null before anything is
                        // recorded.
                        if (!(branching instanceof SurveyQuestionBranching.ResponseBased)) {
                            CoroutineErrors.logUnhandled();
                            return null;
                        }
                        // The response values map each choice index, as a string, or each rating
                        // bucket name to the next step, which createNextQuestion builds.
                        Map<String, Object> responseValues = ((SurveyQuestionBranching.ResponseBased) branching)
                                .getResponseValues();
                        SurveyConfig config = manager.config;
                        if (question == null) {
                            config.logger.log("[Surveys] Got response based branching, but missing the actual question.");
                            nextQuestion = null;
                        } else if (response instanceof PostHogSurveyResponse.SingleChoice) {
                            PostHogSurveyResponse.SingleChoice singleChoice = (PostHogSurveyResponse.SingleChoice) response;
                            int size = survey.getQuestions().size();
                            if (question instanceof SingleSurveyQuestion) {
                                String selectedChoice = singleChoice.getSelectedChoice();
                                SingleSurveyQuestion singleQuestion = (SingleSurveyQuestion) question;
                                List<String> choices = singleQuestion.getChoices();
                                int choiceIndex;
                                if (choices != null) {
                                    // A null selected choice is looked up as the empty string.
                                    choiceIndex = choices.indexOf(selectedChoice == null ? "" : selectedChoice);
                                } else {
                                    choiceIndex = -1;
                                }
                                // An unknown choice maps to the open choice, which is the last one.
                                if (choiceIndex == -1 && Equality.areEqual(singleQuestion.getHasOpenChoice(), Boolean.TRUE)) {
                                    List<String> allChoices = singleQuestion.getChoices();
                                    // When no choice matches and the question has an open choice,
                                    // the last choice's index is used. For example, 4 choices give
                                    // index 3. With no choices the index is -1, and the lookup
                                    // below fails.
                                    choiceIndex = (allChoices != null ? allChoices.size() : 0) - 1;
                                }
                                Object responseValue;
                                // The key is the choice index as a string. For example, choice 1
                                // looks up "1".
                                if (choiceIndex >= 0 && (responseValue = responseValues.get(String.valueOf(choiceIndex))) != null) {
                                    nextQuestion = SurveyManager.createNextQuestion(size, responseValue);
                                } else {
                                    config.logger.log("[Surveys] Could not find response index for specific question.");
                                    nextQuestion = null;
                                }
                            } else {
                                nextQuestion = null;
                            }
                        } else if (response instanceof PostHogSurveyResponse.Rating) {
                            PostHogSurveyResponse.Rating rating = (PostHogSurveyResponse.Rating) response;
                            int size = survey.getQuestions().size();
                            if (question instanceof RatingSurveyQuestion) {
                                Integer scale = ((RatingSurveyQuestion) question).getScale();
                                Integer ratingValue = rating.getRating();
                                if (scale != null && ratingValue != null) {
                                    int scaleValue = scale;
                                    int score = ratingValue;
                                    // Map the rating to the response bucket of its scale.
                                    String bucket = "positive";
                                    if (scaleValue != 3) {
                                        if (scaleValue != 5) {
                                            if (scaleValue != 7) {
                                                if (scaleValue == 10) {
                                                    if (score >= 0 && score < 7) {
                                                        bucket = "detractors";
                                                    } else if (7 <= score && score < 9) {
                                                        bucket = "passives";
                                                    } else if (9 <= score && score < 11) {
                                                        bucket = "promoters";
                                                    } else {
                                                        bucket = null;
                                                    }
                                                } else {
                                                    bucket = null;
                                                }
                                            } else if (1 <= score && score < 4) {
                                                bucket = "negative";
                                            } else if (score == 4) {
                                                bucket = "neutral";
                                            } else if (5 > score || score >= 8) {
                                                bucket = null;
                                            }
                                        } else if (1 <= score && score < 3) {
                                            bucket = "negative";
                                        } else if (score == 3) {
                                            bucket = "neutral";
                                        } else if (4 > score || score >= 6) {
                                            bucket = null;
                                        }
                                    } else if (score == 1) {
                                        bucket = "negative";
                                    } else if (score == 2) {
                                        bucket = "neutral";
                                    } else if (score != 3) {
                                        bucket = null;
                                    }
                                    if (bucket != null) {
                                        Object responseValue = responseValues.get(bucket);
                                        if (responseValue != null) {
                                            nextQuestion = SurveyManager.createNextQuestion(size, responseValue);
                                        } else {
                                            config.logger.log("[Surveys] Could not get response bucket for rating question.");
                                            nextQuestion = null;
                                        }
                                    } else {
                                        config.logger.log("[Surveys] Could not get response bucket for rating question.");
                                        nextQuestion = null;
                                    }
                                } else {
                                    config.logger.log("[Surveys] Could not get response bucket for rating question.");
                                    nextQuestion = null;
                                }
                            } else {
                                nextQuestion = null;
                            }
                        } else {
                            config.logger.log("[Surveys] Got response based branching for an unsupported question type.");
                            nextQuestion = null;
                        }
                        // When response-based branching finds no target, the survey falls back to
                        // the clamped next index. Here completion depends on nextIndex being last,
                        // so for example index 1 of 3 completes the survey.
                        if (nextQuestion == null) {
                            nextQuestion = new PostHogNextSurveyQuestion(nextIndex, nextIndex == survey.getQuestions().size() - 1);
                        }
                    }
                    Map completedResponses;
                    // Everything that reads or writes the manager's active survey, responses and
                    // completion flag happens under the manager's lock.
                    synchronized (manager.lock) {
                        Survey activeSurvey = manager.activeSurvey;
                        // A response for a survey that is no longer active is logged and dropped,
                        // and null is returned in place of a next question.
                        if (activeSurvey == null || !Equality.areEqual(displaySurvey.getId(), activeSurvey.getId())) {
                            manager.config.logger.log("Received a response event for a non-active survey");
                            return null;
                        }
                        // The first answer is stored under "$survey_response", and later ones
                        // under "$survey_response_" plus their index. For example, index 2 gives
                        // "$survey_response_2".
                        manager.responses.put(index == 0 ? "$survey_response" : "$survey_response_" + index, response);
                        SurveyQuestion answeredQuestion = (SurveyQuestion) CollectionUtils.getOrNull(index, survey.getQuestions());
                        if (answeredQuestion != null) {
                            String id = answeredQuestion.getId();
                            if (id != null) {
                                // An empty question id counts as missing, so only a non-empty id
                                // adds the second "$survey_response_" key.
                                if (id.length() <= 0) {
                                    id = null;
                                }
                                if (id != null) {
                                    manager.responses.put("$survey_response_".concat(id), response);
                                }
                            }
                        }
                        manager.surveyCompleted = nextQuestion.isSurveyCompleted();
                        if (manager.surveyCompleted) {
                            // On completion, the responses are copied into a map while still under
                            // the lock, so the capture below works on that copy and not on the
                            // shared map.
                            completedResponses = MapUtils.toMap(manager.responses);
                        } else {
                            completedResponses = null;
                        }
                    }
                    // The capture runs outside the lock. Its properties are the survey properties
                    // plus a "$set" entry that marks this survey's "responded" key as true.
                    if (completedResponses != null) {
                        LinkedHashMap properties = SurveyManager.buildSurveyProperties(survey, completedResponses, propertyList);
                        Map respondedFlag = Collections.singletonMap(SurveyManager.surveyKey(survey, "responded"), Boolean.TRUE);
                        respondedFlag.getClass();
                        Map setProperties = Collections.singletonMap("$set", respondedFlag);
                        setProperties.getClass();
                        manager.capture("survey sent", survey, MapUtils.plus(properties, setProperties), tag);
                    }
                    return nextQuestion;
                }
            // Kinds 9 to 13 are handled by the private helpers above, which take the same three
            // arguments.
            case 9:
                return renderDeckMoreButton(first, second, third);
            case 10:
                return renderToggleRow(first, second, third);
            case 11:
                return renderOptionalSheet(first, second, third);
            case 12:
                return renderItemList(first, second, third);
            case 13:
                return renderAnimatedPanel(first, second, third);
            // Any other kind draws the usage row list, with up to two footer lines: the refill
            // date and the meeting-exit quota.
            default:
                {
                    List usageRows = (List) this.firstValue;
                    QuotaSection quotaSection = (QuotaSection) this.secondValue;
                    String subscription = (String) this.thirdValue;
                    Action1 onRowClick = (Action1) this.fourthValue;
                    ScopeHolder scope = (ScopeHolder) first;
                    Composer composer = (Composer) second;
                    ((Integer) third).getClass();
                    scope.getClass();
                    // Missing usage rows are drawn as an empty list.
                    if (usageRows == null) {
                        usageRows = EmptyList.INSTANCE;
                    }
                    Long resetAt = quotaSection.resetAt;
                    int cancelQuota = quotaSection.cancelQuota;
                    // A reset time of zero or less is treated as unknown, and no refill line is
                    // shown.
                    if (resetAt == null || resetAt.longValue() <= 0L) {
                        resetAt = null;
                    }
                    String refillText;
                    // The refill line needs a reset time and either a subscription or the free
                    // plan. For example, a paid plan with no subscription string shows no refill
                    // line.
                    if (resetAt != null && (subscription != null || quotaSection.plan == QuotaMode.FREE)) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.startGroup(-478899419);
                        refillText = AgentLookup.formattedString(R.string.settings_usage_refills_on, new Object[]{LazyFactory.formatRefillTime(resetAt)}, impl);
                        impl.endGroup(false);
                    } else {
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.startGroup(-478804435);
                        impl.endGroup(false);
                        refillText = null;
                    }
                    String exitsText;
                    // The exits line appears only when the cancel quota is positive, and is
                    // formatted as usage followed by quota.
                    if (cancelQuota > 0) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.startGroup(-478628696);
                        exitsText = AgentLookup.formattedString(R.string.settings_quota_meeting_free_exits, new Object[]{quotaSection.cancelUsage, cancelQuota}, impl);
                        impl.endGroup(false);
                    } else {
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.startGroup(-478444339);
                        impl.endGroup(false);
                        exitsText = null;
                    }
                    // listOfNonNull drops whichever footer lines are null, so the list gets zero,
                    // one or two lines.
                    UiHelpers.UsageRowList(usageRows, ArrayUtils.listOfNonNull(new String[]{refillText, exitsText}), onRowClick, composer, 0);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
