/*
 * Packs a variant number and up to five captured values into one two-argument callable that a
 * composer invokes with itself and a change bitmask. Each constructor either fixes the variant or
 * takes it as an argument, and stores its arguments into the five fields. invoke switches on the
 * variant, casts the fields back to the types that branch expects, and then either forwards them
 * to a composable function or builds layout nodes inline. The inline branches (1, 6, 8, 9, 10)
 * read the bitmask to decide whether to run or skip, and open and close nodes in strict nesting
 * order. Every path returns Unit except the one in case 8 that hits an unknown tier ordinal.
 */
package unnamed;

import com.fennolor.aimatee.R;
import com.posthog.surveys.PostHogDisplayChoiceQuestion;

import java.util.Set;

/**
 * Two-argument composable lambda; {@link #variant} selects which body runs
 * with the captured values.
 */
public final class ComposeLambdaWrapper implements Function2 {

    /**
     * Selects the branch of invoke: 0 to 13 have their own cases, and any other value falls to the
     * default profile-card branch.
     */
    public final int variant;

    /**
     * The five captured slots are plain Objects, so nothing checks their types at construction. A
     * value of the wrong type for the chosen variant only fails with a ClassCastException when
     * invoke runs.
     */
    public final Object first;

    public final Object second;

    public final Object fourth;

    public final Object third;

    public final Object fifth;

    /**
     * Fixes variant 4. The first Function0 lands in fourth and the second in first, which is the
     * order case 4 reads them back as the first and second sheet actions. The flags argument is
     * not stored.
     */
    public ComposeLambdaWrapper(Function0 fourth, Function0 first, Function0 second, Modifier fifth, SheetInsets third, int flags) {
        this.variant = 4;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
    }

    /**
     * Generic form where the caller supplies the variant. Only fourth is typed, as a Function0;
     * the other slots take whatever the chosen branch will cast them to.
     */
    public ComposeLambdaWrapper(int variant, Function0 fourth, Object first, Object second, Object third, Object fifth) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
    }

    /**
     * Fixes variant 9, the voice settings section. Apart from second, which holds the
     * SettingsState, every slot holds a Function1 callback.
     */
    public ComposeLambdaWrapper(Function1 first, SettingsState second, Function1 third, Function1 fourth, Function1 fifth) {
        this.variant = 9;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fixes variant 11. The Integer value goes to second and the TextStyle to third, matching the
     * casts in case 11. The flags argument is not stored.
     */
    public ComposeLambdaWrapper(IconSpec first, Modifier fifth, Integer second, TextStyle third, Function1 fourth, int flags) {
        this.variant = 11;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes variant 6. The modifier is kept in fifth and the content lambda in second, which case
     * 6 reads back in that arrangement.
     */
    public ComposeLambdaWrapper(Modifier fifth, LayoutState first, ComposableLambda second, OverlayRenderer third, Function0 fourth) {
        this.variant = 6;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Variant-last form that puts the two Function0 values in fourth and second; flags is not
     * stored.
     */
    public ComposeLambdaWrapper(Object first, Function0 fourth, Function0 second, Object third, Object fifth, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
    }

    /**
     * Variant-last form that puts the two Function0 values in fourth and third; flags is not
     * stored.
     */
    public ComposeLambdaWrapper(Object first, Object second, Function0 fourth, Function0 third, Object fifth, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
    }

    /**
     * Fully untyped variant-last form; each argument goes to the slot of the same name, and flags
     * is not stored.
     */
    public ComposeLambdaWrapper(Object first, Object second, Object third, Object fourth, Object fifth, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fixes variant 7. Title and subtitle go to first and second, the click action to fourth and
     * the row colours to third; flags is not stored.
     */
    public ComposeLambdaWrapper(String first, String second, Function0 fourth, Modifier fifth, RowColors third, int flags) {
        this.variant = 7;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
    }

    /**
     * Fixes variant 10, the privacy section. The memory action goes to fourth and the policy
     * action to first, and case 10 reads them back that way.
     */
    public ComposeLambdaWrapper(Function0 fourth, Function0 first, SettingsState second, Function1 third, Function0 fifth) {
        this.variant = 10;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        EmptySlot empty = Composers.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        // Each case reads the captured slots in its own order. Swapping slots in a constructor
        // therefore silently changes which callback a button fires.
        switch (variant) {
            case 0:
                {
                    CardModel model = (CardModel) first;
                    CardStyle style = (CardStyle) second;
                    CardState state = (CardState) third;
                    Function0 onClick = (Function0) fourth;
                    Modifier modifier = (Modifier) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Forwards the five values plus a recomputed change mask. The incoming mask is
                    // only checked for null, not passed through.
                    ThreadComposables.card(model, style, state, onClick, modifier, composer, Composables.updateChangedFlags(1));
                    return unit;
                }
            case 1:
                {
                    DialogColors colors = (DialogColors) first;
                    Typography typography = (Typography) second;
                    Function0 onKeep = (Function0) fourth;
                    Function0 onConfirm = (Function0) third;
                    String tag = (String) fifth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // shouldRun is false only when the low two bits equal 2. For example, changed
                    // = 2 gives 2 & 3 = 2, so shouldRun is false and forceFlag is 0; changed = 3
                    // gives shouldRun true and forceFlag 1.
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    // When shouldExecute refuses, the else branch calls skipToGroupEnd so the
                    // composer keeps its slots in step without re-emitting the dialog.
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        CompositionLocal localShapes = ShapeLocals.localShapes;
                        // The dialog shape comes from the shapes composition local, so the clip
                        // follows whatever shape set an ancestor provides.
                        Shape dialogShape = ((ShapeSet) impl.consume(localShapes)).dialog;
                        EmptyModifier base = EmptyModifier.INSTANCE;
                        Modifier clipped = ClipModifiers.clip(base, dialogShape);
                        long background = colors.background;
                        PlainShape rectangle = ShapeDefaults.rectangle;
                        // Order matters here: clipping before the background keeps the fill inside
                        // the dialog shape, and padding after the background insets the content
                        // within the painted area by 24.
                        Modifier columnModifier = PaddingModifiers.padding(BackgroundModifiers.background(clipped, background, rectangle), 24.0F);
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, impl, 0);
                        // The compound key hash is captured before the node opens and written to
                        // it below, tying the node to its position in the composition.
                        int keyHash = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap localMap = impl.currentLocalMap();
                        Modifier columnMaterialized = ModifierMaterializer.materialize(impl, columnModifier);
                        UiNodes.companion.getClass();
                        NodeFactory factory = NodeOps.constructor;
                        // This sequence is repeated for every inline node: start a reusable node,
                        // create it while inserting or reuse the existing one otherwise, then set
                        // measure policy, local map, key hash, deactivation hook and modifier.
                        // Children must be emitted only after it.
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
                        Updater.set(impl, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocalMap = NodeOps.setLocalMap;
                        Updater.set(impl, setLocalMap, localMap);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = NodeOps.setKeyHash;
                        Updater.update(impl, keyHashValue, setKeyHash);
                        NodeAction onDeactivated = NodeOps.onDeactivated;
                        Updater.apply(impl, onDeactivated);
                        NodeSetter setModifier = NodeOps.setModifier;
                        Updater.set(impl, setModifier, columnMaterialized);
                        // The title, body and spacer below become the column's children because
                        // the column node is still open.
                        String title = Composables.stringResource(impl, R.string.ui_thread_unsay_title);
                        TextStyle titleStyle = typography.title;
                        TextStyle labelStyle = typography.label;
                        TextComposables.text(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextStyle.copy(titleStyle, colors.text, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0, 131070);
                        TextComposables.text(TextHelpers.spacedString(8.0F, R.string.ui_thread_unsay_body, impl, impl, base), null, 0L, 0L, null, 0L, null,
                                null, 0L, 0, false, 0, 0,
                                TextStyle.copy(typography.body, colors.mutedText, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0,
                                131070);
                        // A 16-unit spacer separates the body text from the button row.
                        CommonComposables.spacer(impl, SizeModifiers.height(base, 16.0F));
                        Modifier rowModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
                        // The row spaces its children 10 units apart and centres them vertically.
                        // It holds only the keep and confirm boxes.
                        RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(10.0F, true, new AlignmentFunctions(26)), Alignments.centerVertically, impl, 6);
                        int rowKeyHash = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap rowLocalMap = impl.currentLocalMap();
                        Modifier rowMaterialized = ModifierMaterializer.materialize(impl, rowModifier);
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        Updater.set(impl, setMeasurePolicy, rowPolicy);
                        Updater.set(impl, setLocalMap, rowLocalMap);
                        ComposeHelpers.updateKeyHash(rowKeyHash, impl, setKeyHash, impl, onDeactivated);
                        Updater.set(impl, setModifier, rowMaterialized);
                        if (!(1.0F > 0.0)) {
                            Preconditions.fail("invalid weight; must be greater than zero");
                        }
                        // The keep button has weight 1, is clipped to the button shape from the
                        // same composition local, is filled with the surface colour and calls
                        // onKeep on click. The weight is clamped to Float.MAX_VALUE.
                        Modifier keepModifier = PaddingModifiers.symmetricPadding(ClickableModifiers.clickable(BackgroundModifiers.background(ClipModifiers.clip(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                                ((ShapeSet) impl.consume(localShapes)).button), colors.surface, rectangle), false, null, new Role(0), onKeep, 11), 0.0F, 12.0F, 1);
                        BiasAlignment center = Alignments.center;
                        BoxPolicy keepPolicy = BoxLayout.measurePolicy(center, false);
                        int keepKeyHash = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap keepLocalMap = impl.currentLocalMap();
                        Modifier keepMaterialized = ModifierMaterializer.materialize(impl, keepModifier);
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        Updater.set(impl, setMeasurePolicy, keepPolicy);
                        Updater.set(impl, setLocalMap, keepLocalMap);
                        ComposeHelpers.updateKeyHash(keepKeyHash, impl, setKeyHash, impl, onDeactivated);
                        Updater.set(impl, setModifier, keepMaterialized);
                        TextComposables.text(Composables.stringResource(impl, R.string.ui_thread_unsay_keep), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, TextStyle.copy(labelStyle, colors.text, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl,
                                0, 0, 131070);
                        // Closes the keep box before the confirm box opens, so the two boxes are
                        // siblings inside the row.
                        impl.end(true);
                        float weight = 1.0F;
                        if (!(1.0F > 0.0)) {
                            Preconditions.fail("invalid weight; must be greater than zero");
                        }
                        // The confirm button is built like the keep button, but with the danger
                        // fill and onConfirm. Both have weight 1, so they split the row width
                        // equally.
                        Modifier confirmBase = PaddingModifiers.symmetricPadding(ClickableModifiers.clickable(BackgroundModifiers.background(ClipModifiers.clip(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true),
                                ((ShapeSet) impl.consume(localShapes)).button), colors.danger, rectangle), false, null, new Role(0), onConfirm, 11), 0.0F, 12.0F, 1);
                        // The semantics lambda is remembered and rebuilt only when tag differs
                        // from the last composition or the slot is still empty. Otherwise the same
                        // instance is reused.
                        boolean tagChanged = impl.changed(tag);
                        Object semantics = impl.rememberedValue();
                        if (tagChanged || semantics == empty) {
                            semantics = new TagSemantics(tag, 0);
                            impl.updateRememberedValue(semantics);
                        }
                        Modifier confirmModifier = SemanticsModifiers.semantics(confirmBase, false, (Function1) semantics);
                        BoxPolicy confirmPolicy = BoxLayout.measurePolicy(center, false);
                        int confirmKeyHash = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap confirmLocalMap = impl.currentLocalMap();
                        Modifier confirmMaterialized = ModifierMaterializer.materialize(impl, confirmModifier);
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        Updater.set(impl, setMeasurePolicy, confirmPolicy);
                        Updater.set(impl, setLocalMap, confirmLocalMap);
                        ComposeHelpers.updateKeyHash(confirmKeyHash, impl, setKeyHash, impl, onDeactivated);
                        Updater.set(impl, setModifier, confirmMaterialized);
                        // The confirm label uses the onDanger colour so it reads against the
                        // danger fill.
                        TextComposables.text(Composables.stringResource(impl, R.string.ui_thread_unsay_confirm), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, TextStyle.copy(labelStyle, colors.onDanger, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl,
                                0, 0, 131070);
                        // Three nodes are still open at this point (the confirm box, the row and
                        // the column), matching the three flags.
                        NodeHelpers.endNodes(impl, true, true, true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ToolbarModel model = (ToolbarModel) first;
                    Function0 firstAction = (Function0) fourth;
                    Function0 secondAction = (Function0) second;
                    Function0 thirdAction = (Function0) third;
                    Function0 fourthAction = (Function0) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The toolbar takes its four actions in the order fourth, second, third,
                    // fifth, not in slot order.
                    ThreadComposables.toolbar(model, firstAction, secondAction, thirdAction, fourthAction, composer, Composables.updateChangedFlags(24577));
                    return unit;
                }
            case 3:
                {
                    ListEntryModel entry = (ListEntryModel) first;
                    Function0 onClick = (Function0) fourth;
                    Function0 onLongClick = (Function0) second;
                    ListItemStyle style = (ListItemStyle) third;
                    Modifier modifier = (Modifier) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The click action comes from fourth and the long-click action from second.
                    ListComposables.listItem(entry, onClick, onLongClick, style, modifier, composer, Composables.updateChangedFlags(24577));
                    return unit;
                }
            case 4:
                {
                    Function0 firstAction = (Function0) fourth;
                    Function0 secondAction = (Function0) first;
                    Function0 thirdAction = (Function0) second;
                    Modifier modifier = (Modifier) fifth;
                    SheetInsets insets = (SheetInsets) third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The sheet receives fourth as its first action and first as its second, which
                    // mirrors the variant-4 constructor.
                    Composables.actionSheet(firstAction, secondAction, thirdAction, modifier, insets, composer, Composables.updateChangedFlags(1));
                    return unit;
                }
            case 5:
                {
                    PostHogDisplayChoiceQuestion question = (PostHogDisplayChoiceQuestion) first;
                    Set set = (Set) second;
                    Function1 onSelectionChange = (Function1) third;
                    String otherText = (String) fourth;
                    Function1 onOtherTextChange = (Function1) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // A multi-choice survey question carries its current selections as a Set in
                    // second. Compare case 12, which carries a single selected String.
                    MultipleChoiceQuestion.content(question, set, onSelectionChange, otherText, onOtherTextChange, composer, Composables.updateChangedFlags(1));
                    return unit;
                }
            case 6:
                {
                    Modifier modifier = (Modifier) fifth;
                    LayoutState layoutState = (LayoutState) first;
                    ComposableLambda content = (ComposableLambda) second;
                    OverlayRenderer overlay = (OverlayRenderer) third;
                    Function0 onDismiss = (Function0) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        // The layout callback is created once, when the slot is empty, and reused
                        // on later compositions. A different layoutState passed later does not
                        // replace it.
                        Object callback = impl.rememberedValue();
                        if (callback == empty) {
                            callback = new LayoutCallback(layoutState, 12);
                            impl.updateRememberedValue(callback);
                        }
                        // The positioned callback is attached to the caller's modifier, so the box
                        // reports its placement into layoutState.
                        Modifier positioned = LayoutModifiers.onPositioned(modifier, (Function1) callback);
                        BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, true);
                        int keyHash = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap localMap = impl.currentLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(impl, positioned);
                        UiNodes.companion.getClass();
                        NodeFactory factory = NodeOps.constructor;
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        Updater.set(impl, NodeOps.setMeasurePolicy, boxPolicy);
                        Updater.set(impl, NodeOps.setLocalMap, localMap);
                        Updater.update(impl, keyHash, NodeOps.setKeyHash);
                        Updater.apply(impl, NodeOps.onDeactivated);
                        Updater.set(impl, NodeOps.setModifier, materialized);
                        // The content is composed before the overlay, so the overlay's nodes
                        // follow the content's nodes inside the same box.
                        content.invoke(impl, Integer.valueOf(0));
                        // The overlay gets onDismiss directly. The content lambda is invoked with
                        // a change mask of 0.
                        overlay.render(onDismiss, impl, 6);
                        impl.end(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    String title = (String) first;
                    String subtitle = (String) second;
                    Function0 onClick = (Function0) fourth;
                    Modifier modifier = (Modifier) fifth;
                    RowColors colors = (RowColors) third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    CommonComposables.titledRow(title, subtitle, onClick, modifier, colors, composer, Composables.updateChangedFlags(1));
                    return unit;
                }
            case 8:
                {
                    SettingsState state = (SettingsState) first;
                    AccountActions actions = (AccountActions) second;
                    Function0 onGoalClick = (Function0) fourth;
                    String trialLabel = (String) third;
                    Function0 onSubscriptionClick = (Function0) fifth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        // The account section emits three rows separated by dividers: preferred
                        // name, goal and subscription.
                        String nameTitle = Composables.stringResource(impl, R.string.settings_account_preferred_name_title);
                        AccountInfo account = state.account;
                        String preferredName = account.preferredName;
                        // A null preferred name is replaced by the unset string inside its own
                        // group. The non-null branch opens and closes an empty group with a
                        // different key, so both paths leave one group at this position.
                        if (preferredName == null) {
                            preferredName = ComposeHelpers.groupString(impl, 1708126504, R.string.settings_account_preferred_name_unset, impl, false);
                        } else {
                            impl.startReplaceGroup(1708124737);
                            impl.end(false);
                        }
                        // The edit action comes from the AccountActions in second, not from a
                        // separate captured callback.
                        SettingsRows.row("\ud83d\udc4b", nameTitle, preferredName, null, false, actions.onEditName, null, impl, 6, 88);
                        SettingsRows.divider(impl, 0);
                        String goalTitle = Composables.stringResource(impl, R.string.settings_account_goal_title);
                        // The goal text and the tier lookup sit inside their own replace group.
                        impl.startReplaceGroup(1708138256);
                        String goal = account.goal;
                        SubscriptionTier tier = account.tier;
                        // A blank goal, whether empty or whitespace only, shows the placeholder
                        // string; any other goal is shown as is.
                        String goalText = Strings.isBlank(goal) ? Composables.stringResource(impl, R.string.settings_account_goal_placeholder) : goal;
                        impl.end(false);
                        SettingsRows.row("\ud83c\udfaf", goalTitle, goalText, null, false, onGoalClick, null, impl, 6, 88);
                        SettingsRows.divider(impl, 0);
                        String subscriptionTitle = Composables.stringResource(impl, R.string.settings_account_subscription_title);
                        String badge = null;
                        tierLabels: {
                            String subtitle;
                            // A non-null trialLabel wins over the tier as the subtitle. Only when
                            // it is null is the tier mapped to a label.
                            if (trialLabel == null) {
                                impl.startReplaceGroup(1413341011);
                                if (tier == null) {
                                    impl.startReplaceGroup(1413341010);
                                    impl.end(false);
                                    subtitle = null;
                                } else {
                                    impl.startReplaceGroup(1413341011);
                                    // Ordinal 0 maps to the free label, 1 to pro and 2 to career.
                                    // For example, tier ordinal 1 with trialLabel null gives the
                                    // pro subtitle and, further down, the pro badge.
                                    int ordinal = tier.ordinal();
                                    int labelRes;
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            if (ordinal != 2) {
                                                // The labelled break leaves the block without
                                                // emitting the subscription row.
                                                SharedLambdas.noWhenBranch();
                                                break tierLabels;
                                            }
                                            labelRes = R.string.settings_tier_career;
                                        } else {
                                            labelRes = R.string.settings_tier_pro;
                                        }
                                    } else {
                                        labelRes = R.string.settings_tier_free;
                                    }
                                    subtitle = Composables.stringResource(impl, labelRes);
                                    impl.end(false);
                                }
                                impl.end(false);
                            } else {
                                impl.startReplaceGroup(1708158546);
                                impl.end(false);
                                subtitle = trialLabel;
                            }
                            // A null subtitle, which happens when both trialLabel and tier are
                            // null, falls back to the unknown-subscription string.
                            if (subtitle == null) {
                                subtitle = ComposeHelpers.groupString(impl, 1708161736, R.string.settings_account_subscription_unknown, impl, false);
                            } else {
                                impl.startReplaceGroup(1708158636);
                                impl.end(false);
                            }
                            // A trial always shows the trial badge. Otherwise the badge follows
                            // the same ordinal mapping as the subtitle, and stays null when tier
                            // is null.
                            if (trialLabel != null) {
                                badge = ComposeHelpers.groupString(impl, 1413524438, R.string.settings_tier_badge_trial, impl, false);
                            } else {
                                impl.startReplaceGroup(1413673331);
                                if (tier == null) {
                                    impl.startReplaceGroup(1413673330);
                                } else {
                                    impl.startReplaceGroup(1413673331);
                                    int ordinal = tier.ordinal();
                                    int labelRes;
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            if (ordinal != 2) {
                                                SharedLambdas.noWhenBranch();
                                                break tierLabels;
                                            }
                                            labelRes = R.string.settings_tier_badge_career;
                                        } else {
                                            labelRes = R.string.settings_tier_badge_pro;
                                        }
                                    } else {
                                        labelRes = R.string.settings_tier_badge_free;
                                    }
                                    badge = Composables.stringResource(impl, labelRes);
                                }
                                // These two ends close the badge groups opened just above, one for
                                // the tier check and one for the outer branch.
                                impl.end(false);
                                impl.end(false);
                            }
                            // The subscription row is the only row here that receives a badge and
                            // a true flag.
                            SettingsRows.row("\u2726", subscriptionTitle, subtitle, badge, true, onSubscriptionClick, null, impl, 24582, 64);
                            return unit;
                        }
                        // reached only for an unknown tier ordinal
                        unit = null;
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    Function1 onHeaderClick = (Function1) first;
                    SettingsState state = (SettingsState) second;
                    Function1 onPronunciationToggle = (Function1) third;
                    Function1 onOptionsChange = (Function1) fourth;
                    Function1 onSelectionChange = (Function1) fifth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        // The header summary comes from the profile composition local, not from
                        // SettingsState.
                        SettingsRows.headerRow(((ProfileInfo) impl.consume(ProfileLocals.localProfile)).summary, onHeaderClick, impl, 0);
                        SettingsRows.divider(impl, 0);
                        String pronunciationTitle = Composables.stringResource(impl, R.string.settings_voice_pronunciation_title);
                        VoiceSettings voice = state.voice;
                        boolean enabled = voice.pronunciationEnabled;
                        VoicePlan plan = voice.plan;
                        boolean planKnown = voice.planKnown;
                        // This throws if plan is null, even when pronunciation is disabled and the
                        // plan is never shown.
                        plan.getClass();
                        // The subtitle is chosen in order: off when disabled, unknown when enabled
                        // but the plan is not known, then pro, trial, and free for any other plan.
                        // For example, enabled with a known TRIAL plan gives the trial subtitle.
                        SettingsRows.toggleRow("\ud83d\udde3", pronunciationTitle,
                                Composables.stringResource(impl,
                                !enabled ? R.string.settings_voice_pronunciation_subtitle_off
                                : !planKnown ? R.string.settings_voice_pronunciation_subtitle_on_unknown
                                : plan == VoicePlan.PRO ? R.string.settings_voice_pronunciation_subtitle_on
                                : plan == VoicePlan.TRIAL ? R.string.settings_voice_pronunciation_subtitle_on_trial
                                : R.string.settings_voice_pronunciation_subtitle_on_free), state.voice.pronunciationEnabled, onPronunciationToggle, false, impl, 6, 32);
                        SettingsRows.divider(impl, 0);
                        // A notice, when present, gets its own row and a trailing divider. Both
                        // branches open a group with different keys so the slot layout stays
                        // consistent.
                        Notice notice = state.notice;
                        if (notice == null) {
                            impl.startReplaceGroup(1535857884);
                            impl.end(false);
                        } else {
                            impl.startReplaceGroup(1535857885);
                            Composables.notice(notice, impl, 0);
                            SettingsRows.divider(impl, 0);
                            impl.end(false);
                        }
                        // The options row gets only the selected value. The selection row gets the
                        // whole selection state.
                        SettingsRows.optionsRow(state.options.selected, onOptionsChange, impl, 0);
                        SettingsRows.divider(impl, 0);
                        SettingsRows.selectionRow(state.selection, onSelectionChange, impl, 0);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    Function0 onMemoryClick = (Function0) fourth;
                    Function0 onPolicyClick = (Function0) first;
                    SettingsState state = (SettingsState) second;
                    Function1 onAnalyticsToggle = (Function1) third;
                    Function0 onTermsClick = (Function0) fifth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        // The privacy section emits four rows separated by dividers: memory,
                        // policy, analytics toggle and terms.
                        SettingsRows.row("\ud83e\udde0", Composables.stringResource(impl, R.string.settings_privacy_memory_title),
                                Composables.stringResource(impl, R.string.settings_privacy_memory_subtitle), null, false, onMemoryClick, null, impl, 6, 88);
                        SettingsRows.divider(impl, 0);
                        SettingsRows.row("\ud83d\udd12", Composables.stringResource(impl, R.string.settings_privacy_policy_title),
                                Composables.stringResource(impl, R.string.settings_privacy_policy_subtitle), null, false, onPolicyClick, null, impl, 6, 88);
                        SettingsRows.divider(impl, 0);
                        String analyticsTitle = Composables.stringResource(impl, R.string.settings_privacy_analytics_title);
                        int groupKey;
                        int subtitleRes;
                        // The group key and the string resource are chosen together, so each
                        // analytics subtitle is read inside its own group.
                        if (state.analyticsEnabled) {
                            groupKey = 717532514;
                            subtitleRes = R.string.settings_privacy_analytics_subtitle_on;
                        } else {
                            groupKey = 717648609;
                            subtitleRes = R.string.settings_privacy_analytics_subtitle_off;
                        }
                        SettingsRows.toggleRow("\ud83d\udcca", analyticsTitle, ComposeHelpers.groupString(impl, groupKey, subtitleRes, impl, false), state.analyticsEnabled, onAnalyticsToggle, false, impl, 6, 32);
                        SettingsRows.divider(impl, 0);
                        // The terms row passes an empty subtitle and uses a different mask from
                        // the other rows.
                        SettingsRows.row("\ud83d\udcc3", Composables.stringResource(impl, R.string.settings_terms_title), "", null, false, onTermsClick, null, impl,
                                390, 88);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    IconSpec icon = (IconSpec) first;
                    Modifier modifier = (Modifier) fifth;
                    Integer value = (Integer) second;
                    TextStyle style = (TextStyle) third;
                    Function1 onChange = (Function1) fourth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The boxed Integer value in second is passed through unchanged, so null
                    // reaches the icon label as is.
                    Composables.iconLabel(icon, modifier, value, style, onChange, composer, Composables.updateChangedFlags(1));
                    return unit;
                }
            case 12:
                {
                    PostHogDisplayChoiceQuestion question = (PostHogDisplayChoiceQuestion) first;
                    String selected = (String) second;
                    Function1 onSelectionChange = (Function1) third;
                    String otherText = (String) fourth;
                    Function1 onOtherTextChange = (Function1) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // A single-choice survey question passes the selected option as a String, and
                    // the free-text value and its change callback in fourth and fifth.
                    SingleChoiceQuestion.content(question, selected, onSelectionChange, otherText, onOtherTextChange, composer, Composables.updateChangedFlags(1));
                    return unit;
                }
            case 13:
                {
                    SessionModel session = (SessionModel) first;
                    Function1 onChange = (Function1) second;
                    Function0 firstAction = (Function0) fourth;
                    Function0 secondAction = (Function0) third;
                    Function0 thirdAction = (Function0) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The session header gets the change callback from second, then actions from
                    // fourth, third and fifth in that order.
                    SessionComposables.header(session, onChange, firstAction, secondAction, thirdAction, composer, Composables.updateChangedFlags(1));
                    return unit;
                }
            default:
                {
                    String title = (String) first;
                    ProfileStats stats = (ProfileStats) second;
                    Function0 firstAction = (Function0) fourth;
                    Function0 secondAction = (Function0) third;
                    Modifier modifier = (Modifier) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Any variant not listed above lands here and must carry a title String,
                    // ProfileStats and two actions, or the casts throw.
                    ProfileComposables.card(title, stats, firstAction, secondAction, modifier, composer, Composables.updateChangedFlags(1));
                    return unit;
                }
        }
    }
}
