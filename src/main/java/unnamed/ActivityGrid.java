/*
 * Composes an activity card: a header with a clickable title and an optional streak row, then
 * either a grid of day cells or an unavailable message, then an optional banner. renderCard drives
 * the flow and passes the grid's change bits down to renderGrid. renderGrid lays out row labels,
 * one column per week entry whose days renderDay draws, a legend and a summary line. Each
 * composable opens a restart group, builds dirty bits from which arguments changed, and skips its
 * body when the composer allows. On exit it registers a block that reruns it with the same
 * arguments. levelColor gives cells and legend swatches the same colours.
 */
package unnamed;

import com.fennolor.aimatee.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ActivityGrid {
    /**
     * Levels drawn in this order as the legend swatches by renderGrid; levelColor maps 0 to the
     * base colour and 4 to the peak colour, so the legend runs from the base end to the peak end.
     */
    public static final List levels = Checks.of(new Integer[]{0, 1, 2, 3, 4});

    /**
     * Draws one 14 dp day cell. Days with active set get only a bordered empty box with no label
     * or click handling. Other days get a clipped box filled with their level colour, ringed only
     * when today, and made clickable through a remembered handler that captures the day, its label
     * and its suffix. renderGrid always passes 0 for changed, so the cell compares day itself.
     */
    public static final void renderDay(DayData day, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1137803685);
        // Bit 4 means day differs from the last composition and bit 2 means it matches. Example:
        // changed 0 with day unchanged gives dirty 2, so dirty & 3 is 2 and the composer may skip;
        // with day changed dirty is 4, dirty & 3 is 0 and the body runs.
        int dirty = (composerImpl.changed(day) ? 4 : 2) | changed;
        ScopeUpdate scope;
        DayUpdateBlock block;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) composerImpl.consume(LocalColors.key);
            boolean active = day.active;
            boolean today = day.today;
            Integer count = day.count;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Active days leave early. The replaceable group is closed before endRestartGroup, and
            // the restart block is stored here because the shared exit at the end is never
            // reached. This block gets 0 as its last argument where the normal exit passes 1.
            if (active) {
                composerImpl.startReplaceableGroup(-427568201);
                // The 1 dp border uses the base colour and the value read from LocalContentColors,
                // the same value the inactive path clips with.
                SpacerUtils.Spacer(composerImpl, Checks.border(SizeModifiers.size(companion, 14.0F), 1.0F, colors.base, ((ContentColors) composerImpl.consume(LocalContentColors.key)).content));
                composerImpl.endGroup(false);
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    block = new DayUpdateBlock(day, changed, 0);
                    scope.block = block;
                    return;
                }
                return;
            }
            // Each branch opens a group under its own key, so the composer can tell the active and
            // inactive layouts apart when a day switches between them.
            composerImpl.startReplaceableGroup(-427368313);
            composerImpl.endGroup(false);
            String label;
            // Label by count: null uses the recorded string, 0 uses the none string, and any other
            // value, negatives included, uses the plural resource with the count as both quantity
            // and format argument. Example: count 3 picks the plural form for quantity 3 and
            // formats 3 into it.
            if (count == null) {
                label = GenericDefinitions.resolveString(composerImpl, 1787331089, R.string.meta_activity_day_recorded_cd, composerImpl, false);
            } else if (count.intValue() == 0) {
                label = GenericDefinitions.resolveString(composerImpl, 1787333709, R.string.meta_activity_day_none_cd, composerImpl, false);
            } else {
                // Only the plural branch opens its group here; the other two calls receive their
                // group keys as arguments.
                composerImpl.startReplaceableGroup(1787335880);
                label = AgentLookup.pluralStringResource(R.plurals.meta_activity_actions, count, new Object[]{count}, composerImpl);
                composerImpl.endGroup(false);
            }
            String suffix;
            // Today appends a comma, a space and the today string; other days use an empty suffix.
            // Label and suffix are both captured by the click handler below.
            if (today) {
                composerImpl.startReplaceableGroup(1787339697);
                suffix = ", " + AgentLookup.stringResource(composerImpl, R.string.meta_activity_today_cd);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-426986333);
                composerImpl.endGroup(false);
                suffix = "";
            }
            Modifier sized = SizeModifiers.size(companion, 14.0F);
            ThemeKey key = LocalContentColors.key;
            // Order matters: clip to the content shape first, then fill with the level colour,
            // then draw the border. The border is 1.5 dp in the outline colour for today and 0 dp
            // otherwise, so only today's cell is ringed.
            Modifier positioned = Checks.border(SetUtils.background(ComposeUtils.applyClip(sized, ((ContentColors) composerImpl.consume(key)).content), levelColor(day.level, colors), BasicShapes.defaultLayout), today ? 1.5F : 0.0F, colors.outline, ((ContentColors) composerImpl.consume(key)).content);
            // The handler is rebuilt when the day argument is flagged changed ((dirty & 0xe) == 4)
            // or when the label or suffix text differs; otherwise clickable receives the same
            // remembered instance. The non-short-circuit | makes every changed call run on each
            // pass, which keeps the composer's slot reads in the same order.
            boolean invalid = (dirty & 0xe) == 4 | composerImpl.changed(label) | composerImpl.changed(suffix);
            Object value = composerImpl.rememberedValue();
            if (invalid || value == ComposerEmpty.EMPTY) {
                value = new BranchLambda(day, label, suffix, 22);
                composerImpl.updateRememberedValue(value);
            }
            BoxLayout.render(ClickableModifier.clickable(positioned, false, (Function1) value), composerImpl, 0);
        } else {
            // A skip leaves the previously emitted cell in place.
            composerImpl.skipToGroupEnd();
        }
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // If the composer returned a scope, the stored block lets it recompose this cell alone
        // with the same day and the original changed bits.
        block = new DayUpdateBlock(day, changed, 1);
        scope.block = block;
    }

    /**
     * Lays out an 8 dp spaced column. It holds a row of a label column, a spacer and a draggable
     * row of week columns. Below that come a centred legend and a summary line. longestStreak only
     * chooses and fills the footer text. The changed bits may already mark grid (bits 1 to 3) or
     * longestStreak (bits 4 to 6) as known, and then that comparison is skipped.
     */
    public static final void renderGrid(GridData grid, int longestStreak, Composer composer, int changed) {
        HorizontalAlignment startAlignment = Alignments.LEFT_BIAS;
        VerticalAlignment topAlignment = Alignments.TOP_BIAS;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(29321534);
        int dirty;
        // A nonzero changed & 6 means the caller already knows the grid's state; renderCard always
        // fills this slot with 4 or 2, so the comparison here only runs for other callers. The
        // 0x30 check does the same for longestStreak, which renderCard never fills, so that value
        // is always compared here when called from the card.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(grid) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(longestStreak) ? 32 : 16;
        }
        // 0x13 keeps bit 0 plus the unchanged bit of both arguments; only 18 (2 + 16) means both
        // are unchanged and the body may be skipped. Example: grid unchanged and streak changed
        // give 2 + 32, which masks to 2, so the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            PaywallColors colors = (PaywallColors) composerImpl.consume(LocalColors.key);
            PaywallTypography typography = (PaywallTypography) composerImpl.consume(LocalPaywallTypography.key);
            ScrollPosition scrollPosition = ScrollSupport.rememberScrollPosition(composerImpl);
            ChoiceList weeks = grid.weeks;
            int totalCount = grid.totalCount;
            int activeCount = grid.activeCount;
            Integer size = ((ItemList) weeks).size();
            boolean positionChanged = composerImpl.changed(scrollPosition);
            Object value = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // The effect block is rebuilt only when the scroll position object changes.
            if (positionChanged || value == empty) {
                value = new SuspendBlock(scrollPosition, null, 1);
                composerImpl.updateRememberedValue(value);
            }
            // The key is the boxed week count, so this effect relaunches whenever the number of
            // weeks changes, but not when only day data inside the weeks changes.
            ComposeUtils.launchEffectWithKey(composerImpl, (Function2) value, size);
            boolean rtl = TranscriptComponents.isRtl(composerImpl);
            Object expandedValue = composerImpl.rememberedValue();
            // expanded starts false. It is created only on first composition and then read back
            // from the slot on every recomposition.
            if (expandedValue == empty) {
                expandedValue = AgentLookup.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(expandedValue);
            }
            ContentHolder expanded = (ContentHolder) expandedValue;
            Object toggleValue = composerImpl.rememberedValue();
            // The block captures expanded and is created only once, because the remembered state
            // object is never replaced.
            if (toggleValue == empty) {
                toggleValue = new FlagSetter(expanded, null, 3);
                composerImpl.updateRememberedValue(toggleValue);
            }
            // Keyed on grid, so this effect restarts each time a different grid object arrives.
            ComposeUtils.launchEffectWithKey(composerImpl, (Function2) toggleValue, grid);
            float revealTarget;
            // Reveal target: 1 while expanded is true, 0 while false; animateFloat then moves
            // reveal towards that target.
            if ((Boolean) expanded.getValue()) {
                revealTarget = 1.0F;
            } else {
                revealTarget = 0.0F;
            }
            // In right-to-left layouts the tween gets 0 as its first argument, so reveal jumps
            // straight to its target; otherwise it gets 320.
            MutableState2 reveal = CountUpAnimations.animateFloat(revealTarget, AnimationSpecs.tween(rtl ? 0 : 320, 6, null), "ActivityGrid.reveal", composerImpl, 3072, 20);
            DependencyFactory radiusFactory = new DependencyFactory(26);
            // Outer column, arranged with the 8 dp ShapeSpec and top alignment.
            ColumnPolicy outerPolicy = ColumnLayout.measurePolicy(new ShapeSpec(8.0F, true, radiusFactory), topAlignment, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 compositionContext = composerImpl.getCompositionContext();
            Modifier companion = ModifierCompanion.INSTANCE;
            Modifier modifier = Contexts.materialize(composerImpl, companion);
            NodeHolder.Companion.getClass();
            NodeFactory factory = NodeProperties.constructor;
            // Node emission pattern repeated for every layout below: read the key hash,
            // composition context and materialized modifier, then start the node. On first
            // insertion the node is created; on recomposition the existing one is reused. After
            // that the measure policy, context and key hash are set, the initializer runs and the
            // modifier is set.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter policySetter = NodeProperties.setMeasurePolicy;
            NumberUtils.set(composerImpl, policySetter, outerPolicy);
            NodeSetter contextSetter = NodeProperties.setCompositionContext;
            NumberUtils.set(composerImpl, contextSetter, compositionContext);
            Integer hashValue = hashCode;
            NodeSetter keyHashSetter = NodeProperties.setCompositeKeyHash;
            NumberUtils.setInt(composerImpl, hashValue, keyHashSetter);
            NodeInitializer initializer = NodeProperties.initializer;
            NumberUtils.init(composerImpl, initializer);
            NodeSetter modifierSetter = NodeProperties.setModifier;
            NumberUtils.set(composerImpl, modifierSetter, modifier);
            // Inner row, whose children sit side by side: the label column, a spacer and the week
            // row.
            RowPolicy policy = RowLayout.measurePolicy(Arrangements.start, startAlignment, composerImpl, 0);
            int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 compositionContext1 = composerImpl.getCompositionContext();
            Modifier modifier1 = Contexts.materialize(composerImpl, companion);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NumberUtils.set(composerImpl, policySetter, policy);
            NumberUtils.set(composerImpl, contextSetter, compositionContext1);
            GenericDefinitions.initKeyHash(hashCode1, composerImpl, keyHashSetter, composerImpl, initializer);
            NumberUtils.set(composerImpl, modifierSetter, modifier1);
            // The label column is fixed at 30 dp tall. A 16 dp wide spacer comes first, then one
            // 17 dp wide, centre-left box for each entry of grid.labels.
            Modifier labelsModifier = SizeModifiers.height(companion, 30.0F);
            VerticalArrangement topArrangement = Arrangements.top;
            ColumnPolicy labelsPolicy = ColumnLayout.measurePolicy(topArrangement, topAlignment, composerImpl, 0);
            int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 compositionContext2 = composerImpl.getCompositionContext();
            Modifier modifier2 = Contexts.materialize(composerImpl, labelsModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NumberUtils.set(composerImpl, policySetter, labelsPolicy);
            NumberUtils.set(composerImpl, contextSetter, compositionContext2);
            GenericDefinitions.initKeyHash(hashCode2, composerImpl, keyHashSetter, composerImpl, initializer);
            NumberUtils.set(composerImpl, modifierSetter, modifier2);
            SpacerUtils.Spacer(composerImpl, SizeModifiers.width(companion, 16.0F));
            composerImpl.startReplaceableGroup(-1307715385);
            // Every label gets a box; blank labels keep their box but get no text.
            for (String label : (Iterable<String>) grid.labels) {
                Modifier rowModifier = SizeModifiers.width(companion, 17.0F);
                BoxPolicy boxPolicy2 = BoxLayout.box(Alignments.CENTER_LEFT, false);
                int labelHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext2 labelContext = composerImpl.getCompositionContext();
                Modifier labelModifier = Contexts.materialize(composerImpl, rowModifier);
                NodeHolder.Companion.getClass();
                NodeFactory labelFactory = NodeProperties.constructor;
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(labelFactory);
                } else {
                    composerImpl.useNode();
                }
                NumberUtils.set(composerImpl, NodeProperties.setMeasurePolicy, boxPolicy2);
                NumberUtils.set(composerImpl, NodeProperties.setCompositionContext, labelContext);
                NumberUtils.setInt(composerImpl, labelHash, NodeProperties.setCompositeKeyHash);
                NumberUtils.init(composerImpl, NodeProperties.initializer);
                NumberUtils.set(composerImpl, NodeProperties.setModifier, labelModifier);
                if (!TextChecks.isBlank(label)) {
                    composerImpl.startReplaceableGroup(924944059);
                    PaywallText.text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 1, 0,
                            TextStyle2.create(typography.labelStyle, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 27648,
                            106494);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceableGroup(925230282);
                    composerImpl.endGroup(false);
                }
                // Closes the label box node. The next two calls close the loop's group and then
                // the label column node.
                composerImpl.endGroup(true);
            }
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            SpacerUtils.Spacer(composerImpl, SizeModifiers.height(companion, 6.0F));
            // The week row drags against the remembered scroll position.
            Modifier weekModifier = ScrollSupport.draggable(companion, scrollPosition, true, false, true);
            boolean weekChanged = composerImpl.changed(reveal);
            Object weekValue = composerImpl.rememberedValue();
            // The positioning callback captures reveal and is rebuilt only when the reveal state
            // object changes.
            if (weekChanged || weekValue == empty) {
                weekValue = new RevealCallback(reveal, 3);
                composerImpl.updateRememberedValue(weekValue);
            }
            Modifier weekOnPlaced = Checks.onGloballyPositioned(weekModifier, (Function1) weekValue);
            DependencyFactory weekFactory = new DependencyFactory(26);
            // The week columns are spaced with the 3 dp ShapeSpec.
            RowPolicy rowPolicy = RowLayout.measurePolicy(new ShapeSpec(3.0F, true, weekFactory), startAlignment, composerImpl, 6);
            int hashCode3 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 weekContext = composerImpl.getCompositionContext();
            Modifier weekLayout = Contexts.materialize(composerImpl, weekOnPlaced);
            NodeHolder.Companion.getClass();
            NodeFactory weekNodeFactory = NodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(weekNodeFactory);
            } else {
                composerImpl.useNode();
            }
            NumberUtils.set(composerImpl, NodeProperties.setMeasurePolicy, rowPolicy);
            NumberUtils.set(composerImpl, NodeProperties.setCompositionContext, weekContext);
            NumberUtils.setInt(composerImpl, hashCode3, NodeProperties.setCompositeKeyHash);
            NumberUtils.init(composerImpl, NodeProperties.initializer);
            NumberUtils.set(composerImpl, NodeProperties.setModifier, weekLayout);
            composerImpl.startReplaceableGroup(-1223830508);
            // For each week: a column holding a 16 dp wide, top-left header box and then a 3 dp
            // spaced column of day cells drawn by renderDay.
            for (WeekData week : (Iterable<WeekData>) grid.weeks) {
                ColumnPolicy dayPolicy = ColumnLayout.measurePolicy(topArrangement, topAlignment, composerImpl, 0);
                int dayHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext2 dayContext = composerImpl.getCompositionContext();
                Modifier dayLayout = Contexts.materialize(composerImpl, companion);
                NodeHolder.Companion.getClass();
                NodeFactory dayFactory = NodeProperties.constructor;
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(dayFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeSetter daySetPolicy = NodeProperties.setMeasurePolicy;
                NumberUtils.set(composerImpl, daySetPolicy, dayPolicy);
                NodeSetter daySetContext = NodeProperties.setCompositionContext;
                NumberUtils.set(composerImpl, daySetContext, dayContext);
                Integer dayHashValue = dayHash;
                NodeSetter dayHashSetter = NodeProperties.setCompositeKeyHash;
                NumberUtils.setInt(composerImpl, dayHashValue, dayHashSetter);
                NodeInitializer dayInitializer = NodeProperties.initializer;
                NumberUtils.init(composerImpl, dayInitializer);
                NodeSetter daySetModifier = NodeProperties.setModifier;
                NumberUtils.set(composerImpl, daySetModifier, dayLayout);
                Modifier headerModifier = SizeModifiers.width(companion, 16.0F);
                BoxPolicy headerPolicy = BoxLayout.box(Alignments.TOP_LEFT, false);
                int headerHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext2 headerContext = composerImpl.getCompositionContext();
                Modifier headerLayout = Contexts.materialize(composerImpl, headerModifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(dayFactory);
                } else {
                    composerImpl.useNode();
                }
                NumberUtils.set(composerImpl, daySetPolicy, headerPolicy);
                NumberUtils.set(composerImpl, daySetContext, headerContext);
                GenericDefinitions.initKeyHash(headerHash, composerImpl, dayHashSetter, composerImpl, dayInitializer);
                NumberUtils.set(composerImpl, daySetModifier, headerLayout);
                // Header text is drawn only for a non-blank week label; the blank case still opens
                // its own empty group under a separate key.
                if (!TextChecks.isBlank(week.label)) {
                    composerImpl.startReplaceableGroup(-2132661888);
                    String weekLabel = week.label;
                    StateCallback state = Alignments.CENTER;
                    BoundsHelper.applyBounds(state, state);
                    BoundsHelper.applyBounds(state, Alignments.TOP_LEFT);
                    BoundsChecker bounds = new BoundsChecker(6, state);
                    DragDirection direction = DragDirection.Both;
                    PaywallText.text(weekLabel, new DraggableConfig(direction, true, bounds, state), 0L, 0L, null, 0L, null, null, 0L, 0, false, 1, 0,
                            TextStyle2.create(typography.labelStyle, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 48, 27648,
                            106492);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceableGroup(-2132253494);
                    composerImpl.endGroup(false);
                }
                // Closes the header box node, so the cell column that follows becomes the header's
                // sibling inside the week column.
                composerImpl.endGroup(true);
                DependencyFactory cellFactory = new DependencyFactory(26);
                ColumnPolicy cellPolicy = ColumnLayout.measurePolicy(new ShapeSpec(3.0F, true, cellFactory), topAlignment, composerImpl, 6);
                int cellHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext2 cellContext = composerImpl.getCompositionContext();
                Modifier cellLayout = Contexts.materialize(composerImpl, companion);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(dayFactory);
                } else {
                    composerImpl.useNode();
                }
                NumberUtils.set(composerImpl, daySetPolicy, cellPolicy);
                NumberUtils.set(composerImpl, daySetContext, cellContext);
                GenericDefinitions.initKeyHash(cellHash, composerImpl, dayHashSetter, composerImpl, dayInitializer);
                NumberUtils.set(composerImpl, daySetModifier, cellLayout);
                composerImpl.startReplaceableGroup(825308110);
                Iterator iterator = week.days.iterator();
                while (iterator.hasNext()) {
                    // Each cell gets changed 0, so it compares its own day and can skip on its own
                    // while its neighbours recompose.
                    renderDay((DayData) iterator.next(), composerImpl, 0);
                }
                StringBuilderUtils.endRow(composerImpl, false, true, true);
            }
            StringBuilderUtils.endRow(composerImpl, false, true, true);
            Modifier centerModifier = SizeModifiers.fillMaxWidth(companion, 1.0F);
            HorizontalAlignment centerAlignment = Alignments.CENTER_BIAS;
            // The legend row fills the width and centres its content: the less text, one swatch
            // for each level, and the more text.
            RowPolicy footerPolicy = RowLayout.measurePolicy(Arrangements.center, centerAlignment, composerImpl, 54);
            int hashCode4 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 footerContext = composerImpl.getCompositionContext();
            Modifier footerLayout = Contexts.materialize(composerImpl, centerModifier);
            NodeHolder.Companion.getClass();
            NodeFactory footerFactory = NodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(footerFactory);
            } else {
                composerImpl.useNode();
            }
            NumberUtils.set(composerImpl, NodeProperties.setMeasurePolicy, footerPolicy);
            NumberUtils.set(composerImpl, NodeProperties.setCompositionContext, footerContext);
            NumberUtils.setInt(composerImpl, hashCode4, NodeProperties.setCompositeKeyHash);
            NumberUtils.init(composerImpl, NodeProperties.initializer);
            NumberUtils.set(composerImpl, NodeProperties.setModifier, footerLayout);
            String lessLabel = AgentLookup.stringResource(composerImpl, R.string.meta_activity_less);
            TextStyle2 labelStyle = typography.labelStyle;
            TextStyle2 labelStyleAgain = typography.labelStyle;
            PaywallText.text(lessLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.create(labelStyle, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            SpacerUtils.Spacer(composerImpl, SizeModifiers.height(companion, 4.0F));
            composerImpl.startReplaceableGroup(823889543);
            // Each level becomes a 10 dp swatch with weight 1.5, clipped and filled through
            // levelColor, so the legend shows exactly the colours the cells use.
            Iterator levelIterator = ActivityGrid.levels.iterator();
            while (levelIterator.hasNext()) {
                int intValue = ((Number) levelIterator.next()).intValue();
                SpacerUtils.Spacer(composerImpl,
                        SetUtils.background(ComposeUtils.applyClip(SizeModifiers.size(ApiSpec.weight(companion, 1.5F, 0.0F, 2), 10.0F), ((ContentColors) composerImpl.consume(LocalContentColors.key)).content), levelColor(intValue, colors), BasicShapes.defaultLayout));
            }
            composerImpl.endGroup(false);
            SpacerUtils.Spacer(composerImpl, SizeModifiers.height(companion, 4.0F));
            PaywallText.text(AgentLookup.stringResource(composerImpl, R.string.meta_activity_more), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.create(labelStyleAgain, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            composerImpl.endGroup(true);
            String footerText;
            // longestStreak above 0 uses the plural resource with quantity longestStreak and the
            // arguments active, total and longest. Otherwise the active-days format gets active
            // and total. Example: a streak of 0 or below shows only the active-days text.
            if (longestStreak > 0) {
                composerImpl.startReplaceableGroup(1265074754);
                footerText = AgentLookup.pluralStringResource(R.plurals.meta_activity_footer_longest, longestStreak, new Object[]{activeCount, totalCount, longestStreak}, composerImpl);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1265341819);
                footerText = AgentLookup.formatStringResource(R.string.meta_activity_active_days, new Object[]{activeCount, totalCount}, composerImpl);
                composerImpl.endGroup(false);
            }
            PaywallText.text(footerText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.create(labelStyleAgain, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            // Closes the outer column node, balancing the first startNode above.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The block stores the caller's original changed bits, not dirty, so a restart
            // recomputes its own comparisons.
            scope.block = new GridUpdateBlock(grid, longestStreak, changed, 1);
        }
    }

    /**
     * Top-level card. Dirty bits: loadState 2 or 4 (compared by ordinal), grid 16 or 32, streak
     * 128 or 256. Bits 0xc00 are always set and modifier is never compared. Loading returns
     * without emitting any node. Unavailable, or a null grid, shows a message in place of the
     * grid. A zero current streak adds a banner.
     */
    public static final void renderCard(LoadState loadState, GridData grid, Streak streak, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1739322880);
        int dirty = changed | (composerImpl.changed(loadState.ordinal()) ? 4 : 2) | (composerImpl.changed(grid) ? 32 : 16) | (composerImpl.changed(streak) ? 256 : 128) | 0xc00;
        Modifier resultModifier;
        // 0x493 masks bit 0, the unchanged bit of each argument and bit 10, which is always set.
        // Only 1170 (2 + 16 + 128 + 1024) allows a skip, so any changed argument forces the body
        // to run. Example: changed 0 and nothing changed give a masked value of 1170, and the
        // composer may skip.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Loading closes the restart group before any node is opened and stores a block, so
            // the card can recompose when the state moves on.
            if (loadState == LoadState.Loading) {
                ScopeUpdate scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.block = new CardLoadingBlock(loadState, grid, streak, changed, 29);
                    return;
                }
                return;
            }
            PaywallColors colors = (PaywallColors) composerImpl.consume(LocalColors.key);
            PaywallTypography typography = (PaywallTypography) composerImpl.consume(LocalPaywallTypography.key);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The card fills the width, is clipped with the contentDim value and filled with the
            // surface colour. It is padded by 14 dp, and its children are spaced with the 10 dp
            // ShapeSpec.
            Modifier card = SetUtils.background(ComposeUtils.applyClip(SizeModifiers.fillMaxWidth(companion, 1.0F), ((ContentColors) composerImpl.consume(LocalContentColors.key)).contentDim), colors.surface, BasicShapes.defaultLayout);
            ((ConfigHolder) composerImpl.consume(LocalConfig.key)).getClass();
            Modifier padded = ApiSpec.padding(card, 14.0F);
            ColumnPolicy shape = ColumnLayout.measurePolicy(new ShapeSpec(10.0F, true, new DependencyFactory(26)), Alignments.TOP_BIAS, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 compositionContext = composerImpl.getCompositionContext();
            Modifier layout = Contexts.materialize(composerImpl, padded);
            NodeHolder.Companion.getClass();
            NodeFactory factory = NodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NumberUtils.set(composerImpl, NodeProperties.setMeasurePolicy, shape);
            NumberUtils.set(composerImpl, NodeProperties.setCompositionContext, compositionContext);
            NumberUtils.setInt(composerImpl, hashCode, NodeProperties.setCompositeKeyHash);
            NumberUtils.init(composerImpl, NodeProperties.initializer);
            NumberUtils.set(composerImpl, NodeProperties.setModifier, layout);
            Modifier headerRow = SizeModifiers.fillMaxWidth(companion, 1.0F);
            HorizontalAlignment centerAlignment = Alignments.CENTER_BIAS;
            HorizontalArrangement startArrangement = Arrangements.start;
            // Header row: the title, then the optional streak row, centred vertically.
            RowPolicy headerPolicy = RowLayout.measurePolicy(startArrangement, centerAlignment, composerImpl, 48);
            int headerHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext2 headerContext = composerImpl.getCompositionContext();
            Modifier headerLayout = Contexts.materialize(composerImpl, headerRow);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NumberUtils.set(composerImpl, NodeProperties.setMeasurePolicy, headerPolicy);
            NumberUtils.set(composerImpl, NodeProperties.setCompositionContext, headerContext);
            GenericDefinitions.initKeyHash(headerHash, composerImpl, NodeProperties.setCompositeKeyHash, composerImpl, NodeProperties.initializer);
            NumberUtils.set(composerImpl, NodeProperties.setModifier, headerLayout);
            String title = AgentLookup.stringResource(composerImpl, R.string.ov4_activity_title);
            TextStyle2 titleStyle = TextStyle2.create(typography.titleStyle, colors.outline, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            ElevationElement elevation = new ElevationElement(1.0F, true);
            Object value = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // The title's click handler captures nothing from this call, so it is created once and
            // never rebuilt.
            if (value == empty) {
                value = new ClickCallback(24);
                composerImpl.updateRememberedValue(value);
            }
            PaywallText.text(title, ClickableModifier.clickable(elevation, false, (Function1) value), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 131068);
            // The streak row is drawn only when streak is non-null. Its text is the plural
            // resource for streak.current: current 5 formats 5 into the form chosen for quantity
            // 5.
            if (streak != null) {
                composerImpl.startReplaceableGroup(472674977);
                Object[] args = new Object[1];
                int streakDays = streak.current;
                args[0] = streakDays;
                String streakText = AgentLookup.pluralStringResource(R.plurals.ov4_streak_days, streakDays, args, composerImpl);
                // The row's click handler captures the text and is rebuilt whenever the text
                // changes, which covers both count and resource changes.
                boolean textChanged = composerImpl.changed(streakText);
                Object value1 = composerImpl.rememberedValue();
                if (textChanged || value1 == empty) {
                    value1 = new DetailsClick(streakText, 20);
                    composerImpl.updateRememberedValue(value1);
                }
                Modifier streakModifier = ClickableModifier.clickable(companion, true, (Function1) value1);
                RowPolicy streakPolicy = RowLayout.measurePolicy(startArrangement, centerAlignment, composerImpl, 48);
                int streakHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext2 streakContext = composerImpl.getCompositionContext();
                Modifier streakLayout = Contexts.materialize(composerImpl, streakModifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                NumberUtils.set(composerImpl, NodeProperties.setMeasurePolicy, streakPolicy);
                NumberUtils.set(composerImpl, NodeProperties.setCompositionContext, streakContext);
                GenericDefinitions.initKeyHash(streakHash, composerImpl, NodeProperties.setCompositeKeyHash, composerImpl, NodeProperties.initializer);
                NumberUtils.set(composerImpl, NodeProperties.setModifier, streakLayout);
                // The fire icon is built once and cached for later compositions.
                ImageVector icon = AgentLookup.localFireDepartment;
                if (icon == null) {
                    // Builds a 24 by 24 icon from two paths sharing a black fill: the first given
                    // as an explicit node list, the second drawn with PathBuilder. Icon later
                    // applies the accent colour as a tint.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.LocalFireDepartment", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = Constants2.NONE;
                    long color;
                    SolidColor fill = new SolidColor(color = ColorUtils.Black);
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new MoveTo(12.0F, 12.9F));
                    nodes.add(new RelativeLineTo(-2.13F, 2.09F));
                    nodes.add(new CurveTo(9.31F, 15.55F, 9.0F, 16.28F, 9.0F, 17.06F));
                    nodes.add(new CurveTo(9.0F, 18.68F, 10.35F, 20.0F, 12.0F, 20.0F));
                    nodes.add(new RelativeReflectiveCurveTo(3.0F, -1.32F, 3.0F, -2.94F));
                    nodes.add(new RelativeCurveTo(0.0F, -0.78F, -0.31F, -1.52F, -0.87F, -2.07F));
                    nodes.add(new LineTo(12.0F, 12.9F));
                    nodes.add(PathNodes.Close);
                    ImageVectorBuilder.addPath(builder, nodes, fill);
                    SolidColor fill2 = new SolidColor(color);
                    PathBuilder path = new PathBuilder(1);
                    path.moveTo(16.0F, 6.0F);
                    path.lineToRelative(-0.44F, 0.55F);
                    path.curveTo(14.38F, 8.02F, 12.0F, 7.19F, 12.0F, 5.3F);
                    path.verticalLineTo(2.0F);
                    path.curveToRelative(0.0F, 0.0F, -8.0F, 4.0F, -8.0F, 11.0F);
                    path.curveToRelative(0.0F, 2.92F, 1.56F, 5.47F, 3.89F, 6.86F);
                    path.curveTo(7.33F, 19.07F, 7.0F, 18.1F, 7.0F, 17.06F);
                    path.curveToRelative(0.0F, -1.32F, 0.52F, -2.56F, 1.47F, -3.5F);
                    path.lineTo(12.0F, 10.1F);
                    path.lineToRelative(3.53F, 3.47F);
                    path.curveToRelative(0.95F, 0.93F, 1.47F, 2.17F, 1.47F, 3.5F);
                    path.curveToRelative(0.0F, 1.02F, -0.31F, 1.96F, -0.85F, 2.75F);
                    path.curveToRelative(1.89F, -1.15F, 3.29F, -3.06F, 3.71F, -5.3F);
                    path.curveTo(20.52F, 10.97F, 18.79F, 7.62F, 16.0F, 6.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, fill2);
                    icon = builder.build();
                    AgentLookup.localFireDepartment = icon;
                }
                long iconTint = colors.accent;
                // 16 dp icon tinted with the accent colour and given no content description.
                IconKt.Icon(icon, null, SizeModifiers.size(companion, 16.0F), iconTint, composerImpl, 432, 0);
                SpacerUtils.Spacer(composerImpl, SizeModifiers.height(companion, 4.0F));
                PaywallText.text(streakText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.create(typography.captionStyle, colors.outline, 0L, ColorValue.UNSPECIFIED, null, null, 0L, null, 0, 0L, null, 16777210), composerImpl, 0, 0, 131070);
                // Closes the streak row node, then its replaceable group.
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(473542760);
                composerImpl.endGroup(false);
            }
            // Closes the header row node.
            composerImpl.endGroup(true);
            // The grid is shown only when loadState is not Unavailable and grid is non-null; every
            // other case reaching here shows the unavailable text.
            if (loadState != LoadState.Unavailable && grid != null) {
                composerImpl.startReplaceableGroup(-1785977737);
                // dirty >> 3 & 0xe moves grid's bits 16 and 32 down to 2 and 4, renderGrid's slot
                // for grid. Example: a changed grid sets 32, which becomes 4, so renderGrid treats
                // it as changed without comparing again. The longestStreak slot stays 0, so
                // renderGrid compares that itself. A null streak passes 0, which selects the
                // active-days footer.
                renderGrid(grid, streak != null ? streak.longest : 0, composerImpl, dirty >> 3 & 0xe);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-1786266936);
                PaywallText.text(AgentLookup.stringResource(composerImpl, R.string.meta_activity_unavailable), null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, TextStyle2.create(typography.bodyStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0,
                        131070);
                composerImpl.endGroup(false);
            }
            // The banner appears only for a present streak whose current count is exactly 0; a
            // null streak shows no banner.
            if (streak != null && streak.current == 0) {
                composerImpl.startReplaceableGroup(-1785837679);
                AppHelpers.InfoBanner(0, composerImpl, null, AgentLookup.stringResource(composerImpl, R.string.meta_activity_streak_none));
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-1785750228);
                composerImpl.endGroup(false);
            }
            composerImpl.endGroup(true);
            // The restart block receives companion after a full run and the caller's modifier
            // after a skip.
            resultModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new CardUpdateBlock(loadState, grid, streak, resultModifier, changed, 11);
        }
    }

    // Blends from the base colour towards the peak colour as the activity level rises.
    public static final long levelColor(int level, PaywallColors colors) {
        // Mapping: 0 is base, 1 is 35% of the way to peak, 2 is 55%, 3 is 78%, and every other
        // value, including 4 and negatives, is peak. Example: level 2 returns lerp(base, peak,
        // 0.55).
        if (level != 0) {
            if (level != 1) {
                if (level != 2) {
                    if (level != 3) {
                        return colors.peak;
                    }
                    return ColorMapper.lerp(colors.base, colors.peak, 0.78F);
                }
                return ColorMapper.lerp(colors.base, colors.peak, 0.55F);
            }
            return ColorMapper.lerp(colors.base, colors.peak, 0.35F);
        }
        return colors.base;
    }
}
