/*
 * Renders a meeting-goals banner when a participant state is present: a clickable, clipped, padded
 * full-width row holding a goal indicator and a column with a title and a description. The title
 * is either the all-done message or a count of completed goals out of the total, and colors and
 * text styles come from the supplied palette and typography. Nodes are emitted with the composer's
 * reusable-node protocol, so each startReusableNode must be matched by an end(true) in reverse
 * order at the close.
 */
package unnamed;

import com.fennolor.aimatee.R;

public final class MeetingGoalsBanner implements Function3 {
    public final ParticipantState participantState;
    public final FocalColors colors;
    public final Action onClick;
    public final boolean allDone;
    public final int completed;
    public final int total;
    public final WeekFocalStyle typography;

    public MeetingGoalsBanner(ParticipantState participantState, FocalColors focalColors, Action action, boolean z, int i, int i2, WeekFocalStyle weekFocalStyle) {
        this.participantState = participantState;
        this.colors = focalColors;
        this.onClick = action;
        this.allDone = z;
        this.completed = i;
        this.total = i2;
        this.typography = weekFocalStyle;
    }

    /**
     * Receives the scope holder, the composer and a changed-flags Integer; the Integer is only
     * cast and null-checked.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ScopeHolder scopeHolder = (ScopeHolder) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        scopeHolder.getClass();
        ParticipantState participantState = this.participantState;
        Unit unit = Unit.INSTANCE;
        // With no participant state nothing is emitted, so the banner is absent rather than empty.
        if (participantState == null) {
            return unit;
        }
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Modifier order matters: padding comes first in the chain, so the clip, background and
        // click area all sit inside the padded space.
        Modifier paddedModifier = PaddingModifiers.paddingWithDefaults(LayoutSizes.fillMaxWidth(modifierCompanion, 1.0F), 12.0F, 0.0F, 2);
        CompositionLocal shapesLocal = ThemeLocals.LOCAL_SHAPES;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The clip shape is read from the theme's shapes composition local, so the banner follows
        // the current theme's shape.
        Modifier clippedModifier = ClipModifiers.clip(paddedModifier, ((Shapes) composerImpl.consume(shapesLocal)).shape);
        FocalColors colors = this.colors;
        Modifier clickableModifier = ClickableModifiers.clickable(BackgroundModifiers.background(clippedModifier, colors.surfaceColor, ShapeDefaults.DEFAULT_SHAPE), false, null, new Role(0), onClick, 11);
        // The semantics lambda is created once and remembered, so recomposition reuses the same
        // instance instead of allocating a new one each time.
        Object semantics = composerImpl.rememberedValue();
        if (semantics == ComposerSentinels.EMPTY) {
            semantics = new SemanticsLambdas(0);
            composerImpl.updateRememberedValue(semantics);
        }
        Modifier rowModifier = PaddingModifiers.padding(SemanticsModifiers.semantics(clickableModifier, false, (Function1) semantics), 14.0F, 12.0F);
        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
        // Row children are spaced 12 dp apart and centered vertically.
        RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(12.0F, true, new AlignmentLambdas(26)), centerVertically, composerImpl, 54);
        // The compound key hash, current locals and materialized modifier are captured before the
        // node starts and written into it by the setters that follow.
        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
        Modifier rowMaterialized = ComposedModifiers.materialize(composerImpl, rowModifier);
        ComposeUiNode.COMPANION.getClass();
        NodeFactory constructor = NodeSetters.CONSTRUCTOR;
        // Row: indicator icon followed by a column with title and description
        composerImpl.startReusableNode();
        // A new node is created only while inserting fresh composition; during recomposition the
        // existing node is reused and updated.
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
        NodeSetter setLocals = NodeSetters.SET_LOCALS;
        Updater.set(composerImpl, setLocals, localMap);
        Integer integer = keyHash;
        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
        Updater.updateKeyHash(composerImpl, integer, setKeyHash);
        NodeUpdate applyOnDeferredUpdate = NodeSetters.APPLY_ON_DEFERRED_UPDATE;
        Updater.reconcile(composerImpl, applyOnDeferredUpdate);
        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
        Updater.set(composerImpl, setModifier, rowMaterialized);
        // The goal indicator is drawn at 28 dp as the row's first child, before the text column.
        GoalIndicator.render(54, 0, composerImpl, LayoutSizes.size(modifierCompanion, 28.0F), true);
        // Weight 1 lets the text column take the row width left after the indicator and spacing.
        WeightModifier weightModifier = new WeightModifier(1.0F, true);
        // Title and description sit 2 dp apart and are aligned to the start.
        ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(2.0F, true, new AlignmentLambdas(26)), Alignments.START, composerImpl, 6);
        int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
        CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifiers.materialize(composerImpl, weightModifier);
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
        Updater.set(composerImpl, setLocals, columnLocalMap);
        Definitions.updateKeyHashAndReconcile(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyOnDeferredUpdate);
        Updater.set(composerImpl, setModifier, columnMaterialized);
        String s;
        // Each branch looks up its string inside its own group key, so switching allDone replaces
        // the title cleanly. For example completed 3 and total 5 format the title resource with
        // the arguments 3 and 5.
        if (allDone) {
            s = Definitions.groupedStringResource(composerImpl, 1580985206, R.string.meeting_goals_banner_all_done, composerImpl, false);
        } else {
            composerImpl.startReplaceGroup(1581093086);
            s = AgentLookup.stringResource(R.string.meeting_goals_banner_title, new Object[]{completed, this.total}, composerImpl);
            composerImpl.end(false);
        }
        WeekFocalStyle weekFocalStyle = this.typography;
        // The title uses the typography's title style recolored with the palette's title color;
        // copy keeps the other style attributes.
        Conditions.text(s, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                TextStyle.copy(weekFocalStyle.titleStyle, colors.titleColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
        // The description is drawn with the typography's body style and the palette's body color.
        Conditions.text(participantState.description, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 2, 0,
                TextStyle.copy(weekFocalStyle.bodyStyle, colors.bodyColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 24960, 110590);
        // These two ends close the column node and then the row node, in reverse order of their
        // starts.
        composerImpl.end(true);
        composerImpl.end(true);
        return unit;
    }
}
