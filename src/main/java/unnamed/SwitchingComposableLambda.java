/*
 * Holds seven composable bodies behind one three-argument callback, chosen by switchId: 0 a
 * delete-event confirmation card, 1 a new-messages pill, 2 a theme editor, 3 a practice status
 * area, 4 a RAM explainer, 5 an empty group, and any other value a paywall screen. Up to five
 * captured values sit in arg0 to arg4. Each constructor fills those slots in its own order, and
 * each case casts the slots back to its own types, so a constructor and its case must agree on the
 * layout. Each layout node is emitted with the same start, create-or-reuse, set and end sequence
 * on UiComposerImpl.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import com.fennolor.aimatee.R;

import java.util.Locale;

public final class SwitchingComposableLambda implements TriFunction {
    /**
     * Fixed at 3, 4 or 5 by the typed constructors and passed in by the two generic ones.
     */
    public final int switchId;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Stores action in arg3 and the four objects in arg0, arg1, arg2 and arg4. Case 0 relies on
     * this: its onCancel Action is read from arg3.
     */
    public SwitchingComposableLambda(int i, Action action, Object obj, Object obj2, Object obj3, Object obj4) {
        this.switchId = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = action;
        this.arg4 = obj4;
    }

    /**
     * Used for case 5. The model is not stored, and case 5 reads none of the slots, so these
     * values are only held.
     */
    public SwitchingComposableLambda(SpeechScreenModel model, Integer position, SpeechPlaybackState playbackState,
            SpeechEngineHolder engineHolder, TextToSpeech textToSpeech, SpeechCallbacks callbacks) {
        this.switchId = 5;
        this.arg0 = position;
        this.arg1 = playbackState;
        this.arg2 = engineHolder;
        this.arg3 = textToSpeech;
        this.arg4 = callbacks;
    }

    /**
     * Places colors in arg0, deviceState in arg1, typography in arg2, onDismiss in arg3 and locale
     * in arg4. These are exactly the slots that case 4 casts back.
     */
    public SwitchingComposableLambda(UnsupportedDeviceState deviceState, Locale locale, PaywallTypography typography,
            PaywallColors colors, Action onDismiss) {
        this.switchId = 4;
        this.arg1 = deviceState;
        this.arg4 = locale;
        this.arg2 = typography;
        this.arg0 = colors;
        this.arg3 = onDismiss;
    }

    /**
     * The third parameter goes to arg3 and the fifth to arg2, which is the reverse of their
     * position. A caller of case 1 must therefore pass the view model third and the typography
     * fifth.
     */
    public SwitchingComposableLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.switchId = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
        this.arg2 = obj5;
    }

    /**
     * Places uiState in arg0, onQuotaAction in arg1, onSecondaryAction in arg2, onRetry in arg3
     * and onPrimaryAction in arg4, matching the reads in case 3.
     */
    public SwitchingComposableLambda(Action onRetry, PracticeUiState uiState, UnaryFunction onQuotaAction,
            Action onPrimaryAction, Action onSecondaryAction) {
        this.switchId = 3;
        this.arg3 = onRetry;
        this.arg0 = uiState;
        this.arg1 = onQuotaAction;
        this.arg4 = onPrimaryAction;
        this.arg2 = onSecondaryAction;
    }

    /**
     * scope is the receiver of the content lambda, which is a visibility scope, a column scope or
     * a LoadStatus depending on the case. changed carries the composer's change flags as an
     * Integer.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int switchId = this.switchId;
        // rememberedValue returns this sentinel when nothing is cached yet. Every remember step
        // compares against it before building a new value.
        EmptyMarker empty = ComposerMarkers.EMPTY;
        EmptyUiModifier modifierBase = EmptyUiModifier.INSTANCE;
        Object arg2 = this.arg2;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        UnitResult unit = UnitResult.INSTANCE;
        // Read only by the default case, as the false arm of its render test.
        boolean notRendering = false;
        switch (switchId) {
            case 0:
                {
                    PaywallColors colors = (PaywallColors) arg0;
                    String eventTitle = (String) arg1;
                    PaywallTypography typography = (PaywallTypography) arg2;
                    Action onCancel = (Action) arg3;
                    Action onConfirm = (Action) arg4;
                    VisibilityScope visibilityScope = (VisibilityScope) scope;
                    UiComposer uiComposer = (UiComposer) composer;
                    ((Integer) changed).getClass();
                    visibilityScope.getClass();
                    // The root box fills the available size with 28 padding and centers the card
                    // inside it.
                    UiModifier rootModifier = PaddingModifiers.padding(SizeModifiers.FILL_MAX_SIZE, 28.0F);
                    BoxAlignment center = Alignments.center;
                    MeasureRule rootPolicy = BoxLayouts.boxMeasurePolicy(center, false);
                    UiComposerImpl composerImpl = (UiComposerImpl) uiComposer;
                    // The compound key hash is read before the node starts, and it is stored on
                    // the node through setKeyHash below.
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValueMap locals = composerImpl.currentLocals();
                    UiModifier materialized = ComposeUtil.materializeModifier(uiComposer, rootModifier);
                    UiNodeSpec.companion.getClass();
                    NodeFactory nodeFactory = UiNodeOps.nodeFactory;
                    UiComposerImpl activeComposer = (UiComposerImpl) uiComposer;
                    // startReusableNode begins a node. createNode builds it while the composer is
                    // inserting, and otherwise useNode reuses the existing one. The setters then
                    // apply the measure rule, locals, key hash, update and modifier. Every node
                    // opened this way needs a matching end(true) later.
                    activeComposer.startReusableNode();
                    if (activeComposer.inserting) {
                        activeComposer.createNode(nodeFactory);
                    } else {
                        activeComposer.useNode();
                    }
                    NodeSetter setMeasureRule = UiNodeOps.setMeasureRule;
                    NodeUpdater.set(uiComposer, setMeasureRule, rootPolicy);
                    NodeSetter setLocals = UiNodeOps.setLocals;
                    NodeUpdater.set(uiComposer, setLocals, locals);
                    Integer keyHash = hashCode;
                    NodeSetter setKeyHash = UiNodeOps.setKeyHash;
                    NodeUpdater.setKeyHash(uiComposer, keyHash, setKeyHash);
                    NodeUpdate updateNode = UiNodeOps.updateNode;
                    NodeUpdater.applyUpdate(uiComposer, updateNode);
                    NodeSetter setModifier = UiNodeOps.setModifier;
                    NodeUpdater.set(uiComposer, setModifier, materialized);
                    UiModifier fullWidth = SizeModifiers.fillMaxWidth(modifierBase, 1.0F);
                    LocalKey shapesKey = ShapeLocals.current;
                    UiModifier clipped = ClipModifiers.clip(fullWidth, ((ShapeSet) activeComposer.consume(shapesKey)).dialog);
                    long surfaceColor = colors.surface;
                    DrawShape rectangle = ShapePresets.rectangle;
                    UiModifier background = BackgroundModifiers.background(clipped, surfaceColor, rectangle);
                    // The click action is built only when the slot is empty, so one ClickAction
                    // instance survives recompositions. The card's clickable modifier uses it.
                    Object consumeClick = activeComposer.rememberedValue();
                    if (consumeClick == empty) {
                        consumeClick = new ClickAction(7);
                        activeComposer.updateRememberedValue(consumeClick);
                    }
                    UiModifier cardModifier = PaddingModifiers.padding(
                            ClickModifiers.clickable(background, false, null, null, (Action) consumeClick, 14), 24.0F);
                    // The card column stacks the header, body, spacer and buttons with 12 between
                    // them, aligned to the start edge.
                    ColumnRule cardPolicy = ColumnLayouts.columnPolicy(
                            new SpacedArrangement(12.0F, true, new AlignmentFunction(26)), Alignments.start, uiComposer, 6);
                    int hashCode1 = Long.hashCode(activeComposer.compoundKeyHash);
                    LocalValueMap cardLocals = activeComposer.currentLocals();
                    UiModifier cardMaterialized = ComposeUtil.materializeModifier(uiComposer, cardModifier);
                    activeComposer.startReusableNode();
                    if (activeComposer.inserting) {
                        activeComposer.createNode(nodeFactory);
                    } else {
                        activeComposer.useNode();
                    }
                    NodeUpdater.set(uiComposer, setMeasureRule, cardPolicy);
                    NodeUpdater.set(uiComposer, setLocals, cardLocals);
                    NodeUpdater.setKeyHash(uiComposer, hashCode1, setKeyHash);
                    NodeUpdater.applyUpdate(uiComposer, updateNode);
                    NodeUpdater.set(uiComposer, setModifier, cardMaterialized);
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    // The header row places the icon and title side by side with 10 between them,
                    // centered vertically.
                    RowRule headerPolicy = RowLayouts.rowPolicy(
                            new SpacedArrangement(10.0F, true, new AlignmentFunction(26)), centerVertically, uiComposer, 54);
                    int hashCode2 = Long.hashCode(activeComposer.compoundKeyHash);
                    LocalValueMap headerLocals = activeComposer.currentLocals();
                    UiModifier headerMaterialized = ComposeUtil.materializeModifier(uiComposer, modifierBase);
                    activeComposer.startReusableNode();
                    if (activeComposer.inserting) {
                        activeComposer.createNode(nodeFactory);
                    } else {
                        activeComposer.useNode();
                    }
                    NodeUpdater.set(uiComposer, setMeasureRule, headerPolicy);
                    NodeUpdater.set(uiComposer, setLocals, headerLocals);
                    NodeUpdater.setKeyHash(uiComposer, hashCode2, setKeyHash);
                    NodeUpdater.applyUpdate(uiComposer, updateNode);
                    NodeUpdater.set(uiComposer, setModifier, headerMaterialized);
                    // The icon is a 36-size circle filled with the danger color at alpha 0.18.
                    UiModifier iconModifier = BackgroundModifiers.background(
                            ClipModifiers.clip(SizeModifiers.size(modifierBase, 36.0F),
                                    ((ShapeSet) activeComposer.consume(shapesKey)).circle),
                            ColorUtils.withAlpha(0.18F, colors.danger), rectangle);
                    MeasureRule iconPolicy = BoxLayouts.boxMeasurePolicy(center, false);
                    int hashCode3 = Long.hashCode(activeComposer.compoundKeyHash);
                    LocalValueMap iconLocals = activeComposer.currentLocals();
                    UiModifier iconMaterialized = ComposeUtil.materializeModifier(uiComposer, iconModifier);
                    activeComposer.startReusableNode();
                    if (activeComposer.inserting) {
                        activeComposer.createNode(nodeFactory);
                    } else {
                        activeComposer.useNode();
                    }
                    NodeUpdater.set(uiComposer, setMeasureRule, iconPolicy);
                    NodeUpdater.set(uiComposer, setLocals, iconLocals);
                    NodeUpdater.setKeyHash(uiComposer, hashCode3, setKeyHash);
                    NodeUpdater.applyUpdate(uiComposer, updateNode);
                    NodeUpdater.set(uiComposer, setModifier, iconMaterialized);
                    // The symbol takes typography.symbol restyled in the full danger color.
                    PaywallText.text("\u2715", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleSpec.copy(typography.symbol, colors.danger, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                            uiComposer, 6, 0, 131070);
                    // Closes the icon box. The end on the next title line closes the header row.
                    activeComposer.end(true);
                    PaywallText.text(AgentLookup.stringResource(uiComposer, R.string.meeting_calendar_delete_title), null, 0L, 0L,
                            null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleSpec.copy(typography.title, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                            uiComposer, 0, 0, 131070);
                    activeComposer.end(true);
                    // A null event title is replaced by an empty string, so the body format always
                    // receives one argument.
                    PaywallText.text(AgentLookup.formattedStringResource(R.string.meeting_calendar_delete_body,
                            new Object[]{eventTitle == null ? "" : eventTitle}, uiComposer), null, 0L, 0L, null, 0L, null, null,
                            0L, 0, false, 0, 0,
                            TextStyleSpec.copy(typography.body, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                            uiComposer, 0, 0, 131070);
                    // Adds 8 of space between the body text and the button row.
                    Spacers.spacer(uiComposer, SizeModifiers.height(modifierBase, 8.0F));
                    String cancelLabel = AgentLookup.stringResource(uiComposer, R.string.meeting_calendar_delete_cancel);
                    String confirmLabel = AgentLookup.stringResource(uiComposer, R.string.meeting_calendar_delete_confirm);
                    RowRule buttonsPolicy = RowLayouts.rowPolicy(
                            new SpacedArrangement(10.0F, true, new AlignmentFunction(26)), Alignments.top, uiComposer, 6);
                    int hashCode4 = Long.hashCode(activeComposer.compoundKeyHash);
                    LocalValueMap buttonsLocals = activeComposer.currentLocals();
                    UiModifier buttonsMaterialized = ComposeUtil.materializeModifier(uiComposer, modifierBase);
                    activeComposer.startReusableNode();
                    if (activeComposer.inserting) {
                        activeComposer.createNode(nodeFactory);
                    } else {
                        activeComposer.useNode();
                    }
                    NodeUpdater.set(uiComposer, setMeasureRule, buttonsPolicy);
                    NodeUpdater.set(uiComposer, setLocals, buttonsLocals);
                    NodeUpdater.setKeyHash(uiComposer, hashCode4, setKeyHash);
                    NodeUpdater.applyUpdate(uiComposer, updateNode);
                    NodeUpdater.set(uiComposer, setModifier, buttonsMaterialized);
                    // With a constant weight of 1.0 the check passes and the clamp keeps 1.0. Both
                    // buttons therefore get weight 1.0 and split the row equally.
                    if (!(1.0F > 0.0)) {
                        ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    WeightModifier cancelWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    // The semantics lambda is rebuilt only when the label string changes or
                    // nothing is cached.
                    boolean cancelChanged = activeComposer.changed(cancelLabel);
                    Object cancelSemantics = activeComposer.rememberedValue();
                    if (cancelChanged || cancelSemantics == empty) {
                        cancelSemantics = new LabelSemantics(cancelLabel, 2);
                        activeComposer.updateRememberedValue(cancelSemantics);
                    }
                    UiComponents.cancelButton(0, uiComposer, onCancel,
                            SemanticsModifiers.semantics(cancelWeight, false, (UnaryFunction) cancelSemantics), cancelLabel);
                    if (!(1.0F > 0.0)) {
                        ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    WeightModifier confirmWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    boolean confirmChanged = activeComposer.changed(confirmLabel);
                    Object confirmSemantics = activeComposer.rememberedValue();
                    if (confirmChanged || confirmSemantics == empty) {
                        confirmSemantics = new LabelSemantics(confirmLabel, 3);
                        activeComposer.updateRememberedValue(confirmSemantics);
                    }
                    UiComponents.confirmButton(0, uiComposer, onConfirm,
                            SemanticsModifiers.semantics(confirmWeight, false, (UnaryFunction) confirmSemantics), confirmLabel);
                    // Closes the three nodes still open: the button row, the card column and the
                    // root box. The icon box and header row were closed earlier.
                    ComposerNodes.endNodes(activeComposer, true, true, true);
                    return unit;
                }
            case 1:
                {
                    PaywallColors colors = (PaywallColors) arg0;
                    AsyncScope asyncScope = (AsyncScope) arg1;
                    MessagesViewModel viewModel = (MessagesViewModel) arg3;
                    ThreadSummary summary = (ThreadSummary) arg4;
                    PaywallTypography typography = (PaywallTypography) arg2;
                    VisibilityScope visibilityScope = (VisibilityScope) scope;
                    UiComposer uiComposer = (UiComposer) composer;
                    ((Integer) changed).getClass();
                    visibilityScope.getClass();
                    UiModifier fullWidth = SizeModifiers.fillMaxWidth(modifierBase, 1.0F);
                    // The outer full-width box pins the pill to the bottom center.
                    MeasureRule rowPolicy = BoxLayouts.boxMeasurePolicy(Alignments.bottomCenter, false);
                    UiComposerImpl composerImpl = (UiComposerImpl) uiComposer;
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValueMap locals = composerImpl.currentLocals();
                    UiModifier materialized = ComposeUtil.materializeModifier(uiComposer, fullWidth);
                    UiNodeSpec.companion.getClass();
                    NodeFactory nodeFactory = UiNodeOps.nodeFactory;
                    UiComposerImpl activeComposer = (UiComposerImpl) uiComposer;
                    activeComposer.startReusableNode();
                    if (activeComposer.inserting) {
                        activeComposer.createNode(nodeFactory);
                    } else {
                        activeComposer.useNode();
                    }
                    NodeSetter setMeasureRule = UiNodeOps.setMeasureRule;
                    NodeUpdater.set(uiComposer, setMeasureRule, rowPolicy);
                    NodeSetter setLocals = UiNodeOps.setLocals;
                    NodeUpdater.set(uiComposer, setLocals, locals);
                    Integer keyHash = hashCode;
                    NodeSetter setKeyHash = UiNodeOps.setKeyHash;
                    NodeUpdater.setKeyHash(uiComposer, keyHash, setKeyHash);
                    NodeUpdate updateNode = UiNodeOps.updateNode;
                    NodeUpdater.applyUpdate(uiComposer, updateNode);
                    NodeSetter setModifier = UiNodeOps.setModifier;
                    NodeUpdater.set(uiComposer, setModifier, materialized);
                    // The content description always carries the numeric count, whichever visible
                    // label is chosen below.
                    String description = AgentLookup.formattedStringResource(R.string.ui_thread_new_messages_cd,
                            new Object[]{summary.count()}, uiComposer);
                    String label;
                    // A count of exactly 1 uses the singular string, while a count of 3 gives the
                    // plural string formatted with 3. Each branch runs in its own group key, so
                    // the composer keeps the two shapes apart.
                    if (summary.count() == 1) {
                        activeComposer.startGroup(-27185166);
                        label = AgentLookup.stringResource(uiComposer, R.string.ui_thread_new_message);
                        activeComposer.end(false);
                    } else {
                        activeComposer.startGroup(-27101497);
                        label = AgentLookup.formattedStringResource(R.string.ui_thread_new_messages,
                                new Object[]{summary.count()}, uiComposer);
                        activeComposer.end(false);
                    }
                    UiModifier pillBackground = BackgroundModifiers.background(
                            ClipModifiers.clip(modifierBase, ((ShapeSet) activeComposer.consume(ShapeLocals.current)).pill),
                            colors.accent, ShapePresets.rectangle);
                    SemanticRole role = new SemanticRole(0);
                    // Uses a non-short-circuit or, so both changed checks always run. The click
                    // action is rebuilt when either the scope instance or the view model changes.
                    boolean clickChanged = activeComposer.changedInstance(asyncScope) | activeComposer.changed(viewModel);
                    Object onClick = activeComposer.rememberedValue();
                    if (clickChanged || onClick == empty) {
                        onClick = new ScopedAction(asyncScope, 8, viewModel);
                        activeComposer.updateRememberedValue(onClick);
                    }
                    // The clickable pill gets 14 and 8 of symmetric padding around its text.
                    UiModifier clickable = PaddingModifiers.paddingSymmetric(
                            ClickModifiers.clickable(pillBackground, false, null, role, (Action) onClick, 11), 14.0F, 8.0F);
                    boolean descriptionChanged = activeComposer.changed(description);
                    Object descriptionSemantics = activeComposer.rememberedValue();
                    // The description semantics lambda is remembered per description string, the
                    // same way as the click action.
                    if (descriptionChanged || descriptionSemantics == empty) {
                        descriptionSemantics = new DescriptionSemantics(description, 4);
                        activeComposer.updateRememberedValue(descriptionSemantics);
                    }
                    UiModifier pillModifier = SemanticsModifiers.semantics(clickable, false, (UnaryFunction) descriptionSemantics);
                    MeasureRule pillPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);
                    int hashCode1 = Long.hashCode(activeComposer.compoundKeyHash);
                    LocalValueMap pillLocals = activeComposer.currentLocals();
                    UiModifier pillMaterialized = ComposeUtil.materializeModifier(uiComposer, pillModifier);
                    activeComposer.startReusableNode();
                    if (activeComposer.inserting) {
                        activeComposer.createNode(nodeFactory);
                    } else {
                        activeComposer.useNode();
                    }
                    NodeUpdater.set(uiComposer, setMeasureRule, pillPolicy);
                    NodeUpdater.set(uiComposer, setLocals, pillLocals);
                    NodeUpdater.setKeyHash(uiComposer, hashCode1, setKeyHash);
                    NodeUpdater.applyUpdate(uiComposer, updateNode);
                    NodeUpdater.set(uiComposer, setModifier, pillMaterialized);
                    // The label is drawn in the onAccent color over the accent pill background.
                    PaywallText.text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleSpec.copy(typography.label, colors.onAccent, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                            uiComposer, 0, 0, 131070);
                    // The first end closes the pill box and the second closes the outer box.
                    activeComposer.end(true);
                    activeComposer.end(true);
                    return unit;
                }
            case 2:
                {
                    ThemeState themeState = (ThemeState) arg0;
                    Explanation explanation = (Explanation) arg1;
                    UnaryFunction onCustomChange = (UnaryFunction) arg2;
                    Action onDismiss = (Action) arg3;
                    ReadableState themeStateSource = (StateHolder) arg4;
                    VisibilityScope visibilityScope = (VisibilityScope) scope;
                    UiComposer uiComposer = (UiComposer) composer;
                    ((Integer) changed).getClass();
                    visibilityScope.getClass();
                    // Fall back to the last known state when none was passed in
                    if (themeState == null) {
                        // Reads the state holder only when no ThemeState was captured. If the
                        // holder is also empty, nothing is emitted.
                        themeState = (ThemeState) themeStateSource.getValue();
                        if (themeState == null) {
                            return unit;
                        }
                    }
                    // For a custom theme, the explanation is copied with onCustomChange in its
                    // second field, keeping key, title and footer. The getClass calls throw if
                    // either value is null.
                    if (themeState.type == ThemeType.CUSTOM) {
                        explanation.getClass();
                        onCustomChange.getClass();
                        explanation = new Explanation(explanation.key, onCustomChange, explanation.title, explanation.footerMessage);
                    }
                    ThemeComposables.themeEditor(themeState, explanation, onDismiss, uiComposer, 0);
                    return unit;
                }
            case 3:
                {
                    Action onRetry = (Action) arg3;
                    PracticeUiState uiState = (PracticeUiState) arg0;
                    UnaryFunction onQuotaAction = (UnaryFunction) arg1;
                    Action onPrimaryAction = (Action) arg4;
                    Action onSecondaryAction = (Action) arg2;
                    // In this case the receiver is a LoadStatus rather than a layout scope, and
                    // its ordinal picks what to show.
                    LoadStatus status = (LoadStatus) scope;
                    UiComposer uiComposer = (UiComposer) composer;
                    int flags = (Integer) changed;
                    status.getClass();
                    // When bits 2 and 4 (mask 6) are both clear, the status has not been checked
                    // yet. changedInt on its ordinal then sets 4 if the status changed, or 2 if it
                    // is the same.
                    if ((flags & 6) == 0) {
                        int ordinal = status.ordinal();
                        flags |= ((UiComposerImpl) uiComposer).changedInt(ordinal) ? 4 : 2;
                    }
                    // With mask 0x13, a value of 18 means bit 2 and bit 16 are set. For example,
                    // flags 18 give shouldRender false, while flags 20 give 20 & 0x13 = 16, so
                    // shouldRender is true.
                    boolean shouldRender = (flags & 0x13) != 18;
                    UiComposerImpl composerImpl = (UiComposerImpl) uiComposer;
                    // When shouldExecute declines, skipToGroupEnd keeps the previous output in
                    // place.
                    if (composerImpl.shouldExecute(flags & 1, shouldRender)) {
                        int ordinal = status.ordinal();
                        // Ordinal 0 shows the loading banner and 1 shows the error banner with
                        // retry. Ordinal 2 shows the quota card when quota is present, and any
                        // other ordinal throws unexpectedBranch.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw ComposeErrors.unexpectedBranch(composerImpl, 270777955, false);
                                }
                                composerImpl.startGroup(-195434143);
                                QuotaLimits quota = uiState.quota;
                                // A null quota still opens and closes an empty group under a
                                // different key, so the group structure is present in both
                                // branches.
                                if (quota != null) {
                                    composerImpl.startGroup(-195343530);
                                    // onQuotaAction is wrapped in CallbackAction(11), and the
                                    // wrapper is rebuilt only when the callback instance changes.
                                    boolean callbackChanged = composerImpl.changed(onQuotaAction);
                                    Object quotaAction = composerImpl.rememberedValue();
                                    if (callbackChanged || quotaAction == empty) {
                                        quotaAction = new CallbackAction(11, onQuotaAction);
                                        composerImpl.updateRememberedValue(quotaAction);
                                    }
                                    UiComponents.quotaCard(quota, (Action) quotaAction, null, onPrimaryAction, onSecondaryAction,
                                            uiState.quotaDetails, composerImpl, 0);
                                    composerImpl.end(false);
                                } else {
                                    composerImpl.startGroup(-194960091);
                                    composerImpl.end(false);
                                }
                                composerImpl.end(false);
                            } else {
                                composerImpl.startGroup(270780943);
                                String errorText = AgentLookup.stringResource(composerImpl, R.string.meta_practice_today_load_error);
                                ((ConfigHolder) composerImpl.consume(LocalConfig.current)).getClass();
                                StatusBanners.errorBanner(0, composerImpl, onRetry, errorText);
                                composerImpl.end(false);
                            }
                        } else {
                            composerImpl.startGroup(270778891);
                            StatusBanners.loadingBanner(composerImpl, 0);
                            composerImpl.end(false);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    UnsupportedDeviceState deviceState = (UnsupportedDeviceState) arg1;
                    Locale locale = (Locale) arg4;
                    PaywallTypography typography = (PaywallTypography) arg2;
                    PaywallColors colors = (PaywallColors) arg0;
                    Action onDismiss = (Action) arg3;
                    ColumnContentScope columnScope = (ColumnContentScope) scope;
                    UiComposer uiComposer = (UiComposer) composer;
                    int flags = (Integer) changed;
                    columnScope.getClass();
                    // With mask 0x11, a value of 16 means bit 16 is set and bit 1 is clear. For
                    // example, flags 16 give shouldRender false, while flags 17 or 0 give true.
                    boolean shouldRender = (flags & 0x11) != 16;
                    int forceFlag = flags & 1;
                    UiComposerImpl composerImpl = (UiComposerImpl) uiComposer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                        // The explainer column is full width, with 16 of symmetric padding and 8
                        // between its children.
                        UiModifier fullWidth = SizeModifiers.fillMaxWidth(modifierBase, 1.0F);
                        LocalKey configKey = LocalConfig.current;
                        ((ConfigHolder) composerImpl.consume(configKey)).getClass();
                        ((ConfigHolder) composerImpl.consume(configKey)).getClass();
                        UiModifier padded = PaddingModifiers.paddingSymmetric(fullWidth, 16.0F, 16.0F);
                        ((ConfigHolder) composerImpl.consume(configKey)).getClass();
                        ColumnRule columnPolicy = ColumnLayouts.columnPolicy(
                                new SpacedArrangement(8.0F, true, new AlignmentFunction(26)), Alignments.start, composerImpl, 0);
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap locals = composerImpl.currentLocals();
                        UiModifier materialized = ComposeUtil.materializeModifier(composerImpl, padded);
                        UiNodeSpec.companion.getClass();
                        NodeFactory nodeFactory = UiNodeOps.nodeFactory;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setMeasureRule = UiNodeOps.setMeasureRule;
                        NodeUpdater.set(composerImpl, setMeasureRule, columnPolicy);
                        NodeSetter setLocals = UiNodeOps.setLocals;
                        NodeUpdater.set(composerImpl, setLocals, locals);
                        Integer keyHash = hashCode;
                        NodeSetter setKeyHash = UiNodeOps.setKeyHash;
                        NodeUpdater.setKeyHash(composerImpl, keyHash, setKeyHash);
                        NodeUpdate updateNode = UiNodeOps.updateNode;
                        NodeUpdater.applyUpdate(composerImpl, updateNode);
                        NodeSetter setModifier = UiNodeOps.setModifier;
                        NodeUpdater.set(composerImpl, setModifier, materialized);
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        ((ConfigHolder) composerImpl.consume(configKey)).getClass();
                        // The header row puts a 24-size info icon in the info color next to the
                        // title, 8 apart and centered vertically.
                        RowRule headerPolicy = RowLayouts.rowPolicy(
                                new SpacedArrangement(8.0F, true, new AlignmentFunction(26)), centerVertically, composerImpl, 48);
                        int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap headerLocals = composerImpl.currentLocals();
                        UiModifier headerMaterialized = ComposeUtil.materializeModifier(composerImpl, modifierBase);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, setMeasureRule, headerPolicy);
                        NodeUpdater.set(composerImpl, setLocals, headerLocals);
                        ComposeInlines.setKeyHashAndUpdate(hashCode1, composerImpl, setKeyHash, composerImpl, updateNode);
                        NodeUpdater.set(composerImpl, setModifier, headerMaterialized);
                        ImagePainter infoIcon = PainterResources.painterResource(composerImpl, R.drawable.ic_ms_info);
                        long infoColor = colors.info;
                        IconComposables.icon(infoIcon, null, SizeModifiers.size(modifierBase, 24.0F), infoColor, composerImpl, 440);
                        PaywallText.text(AgentLookup.stringResource(composerImpl, R.string.ram_explainer_title), null, 0L, 0L, null,
                                0L, null, null, 0L, 0, false, 0, 0,
                                TextStyleSpec.copy(typography.title, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                                composerImpl, 0, 0, 131070);
                        // Closes the header row. The column stays open for the body and the
                        // button.
                        composerImpl.end(true);
                        String body;
                        // With memory info, the body is formatted with the total memory and the
                        // requirement, both formatted for the captured locale. Without it, the
                        // no-figure string is read inside its own group.
                        if (deviceState.hasMemoryInfo()) {
                            composerImpl.startGroup(1645182371);
                            body = AgentLookup.formattedStringResource(R.string.ram_explainer_body,
                                    new Object[]{RamFormatter.formatGb(deviceState.totalMemory, locale, null),
                                            RamFormatter.formatRequirement(deviceState, locale)}, composerImpl);
                            composerImpl.end(false);
                        } else {
                            body = ComposeInlines.groupedStringResource(composerImpl, 1645420761, R.string.ram_explainer_body_nofig,
                                    composerImpl, false);
                        }
                        PaywallText.text(body, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextStyleSpec.copy(typography.body, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                                composerImpl, 0, 0, 131070);
                        // The OK button calls onDismiss. The end below closes the explainer
                        // column.
                        RamFormatter.okButton(onDismiss, composerImpl, 0);
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    VisibilityScope visibilityScope = (VisibilityScope) scope;
                    UiComposer uiComposer = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    visibilityScope.getClass();
                    UiComposerImpl composerImpl = (UiComposerImpl) uiComposer;
                    // Emits only an empty group, and none of the captured values are read.
                    composerImpl.startGroup(-2048038173);
                    composerImpl.end(false);
                    return unit;
                }
            default:
                {
                    PaywallState paywallState = (PaywallState) arg0;
                    UnaryFunction onSelect = (UnaryFunction) arg1;
                    Action onFirstAction = (Action) arg3;
                    Action onSecondAction = (Action) arg4;
                    Action onThirdAction = (Action) arg2;
                    ColumnContentScope columnScope = (ColumnContentScope) scope;
                    UiComposer uiComposer = (UiComposer) composer;
                    int flags = (Integer) changed;
                    columnScope.getClass();
                    // Uses the same 0x11 test as case 4: flags 16 skip, and all other combinations
                    // of those two bits render.
                    boolean shouldRender = (flags & 0x11) != 16 ? true : notRendering;
                    int forceFlag = flags & 1;
                    UiComposerImpl composerImpl = (UiComposerImpl) uiComposer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                        // The state is cast to PaywallScreenState, so a PaywallState of any other
                        // kind throws here.
                        PaywallEntryStateHolder.showPaywallScreen((PaywallScreenState) paywallState, onSelect, onFirstAction,
                                onSecondAction, onThirdAction, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
