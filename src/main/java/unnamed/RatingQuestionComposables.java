/*
 * Renders a survey rating question through the composer as a column. The column holds a row of
 * round tappable icons, one per satisfaction level, and an optional row of low and high labels
 * below it. The size of the scale picks the icon set, and the selected value sets each icon's
 * color. Click and draw callbacks are stored in the composer's slots and rebuilt only when their
 * inputs change. If nothing changed and the composer may skip, the body is skipped, and a restart
 * block is registered to call the function again. Two small token helpers for a parser sit
 * alongside.
 */
package unnamed;

import com.posthog.surveys.PostHogDisplayRatingQuestion;
import com.posthog.surveys.PostHogDisplaySurveyRatingType;
import com.posthog.surveys.PostHogDisplaySurveyTextContentType;

import java.util.ArrayList;
import java.util.List;

public abstract class RatingQuestionComposables {

    // Emoji rating question used for previews
    static {
        new PostHogDisplayRatingQuestion(
                "preview-emoji",
                "How was your experience?",
                null,
                PostHogDisplaySurveyTextContentType.TEXT,
                false,
                "Submit",
                PostHogDisplaySurveyRatingType.EMOJI,
                1,
                5,
                "Awful",
                "Amazing"
        );
    }

    /**
     * Emits the rating UI for question, marking the option equal to selectedValue and passing taps
     * to onSelect. changed holds the caller's change bits and is OR'd with the bits computed here.
     * Both question and onSelect must be non-null.
     */
    public static final void RatingQuestionContent(PostHogDisplayRatingQuestion question, Integer selectedValue,
            Fn1 onSelect, UiComposer composer, int changed) {
        question.getClass();
        onSelect.getClass();
        UiComposerImpl composer2 = (UiComposerImpl) composer;
        composer2.startReplaceableGroup(1172365445);
        // Each argument adds either its changed bit or its unchanged bit: question adds 4 or 2,
        // selectedValue 32 or 16, and onSelect 256 or 128. With all three unchanged and nothing
        // extra from changed, the value is 146.
        int changedFlags =
                (composer2.changedInstance(question) ? 4 : 2) | changed | (composer2.changed(selectedValue) ? 32 : 16) | (composer2.changedInstance(onSelect) ? 256 : 128);
        // 147 keeps bits 1, 2, 16 and 128. The body is skipped only when bit 1 is clear, all three
        // unchanged bits are set and the composer allows skipping.
        if ((changedFlags & 147) == 146 && composer2.skipping()) {
            composer2.skipToGroupEnd();
        } else {
            AppColorScheme colors = AppTheme.colorScheme(composer2);
            // Counts the scale points inclusively: bounds 1 and 5 give 5, and bounds 0 and 1 give
            // 2.
            int range = (question.getScaleUpperBound() - question.getScaleLowerBound()) + 1;
            List options;
            // Two points get thumbs up and down, and three get dissatisfied, neutral and
            // satisfied. Any other count, 4 included, gets the five-level list.
            switch (range) {
                case 2:
                    options = Checks.listOf(new SatisfactionLevel[]{SatisfactionLevel.ThumbsUp, SatisfactionLevel.ThumbsDown});
                    break;
                case 3:
                    options = Checks.listOf(new SatisfactionLevel[]{SatisfactionLevel.Dissatisfied, SatisfactionLevel.Neutral, SatisfactionLevel.Satisfied});
                    break;
                case 4:
                default:
                    options = Checks.listOf(new SatisfactionLevel[]{SatisfactionLevel.VeryDissatisfied, SatisfactionLevel.Dissatisfied, SatisfactionLevel.Neutral, SatisfactionLevel.Satisfied, SatisfactionLevel.VerySatisfied});
                    break;
            }
            // Lists of two options never show labels.
            boolean showLabels = options.size() > 2;
            // This is the outer column's measure policy. It is written to the node below together
            // with the local map and the modifier.
            RememberedValue columnPolicy = RememberHelper.remember(ColorHolder.columnArrangement, Alignments.TOP_BIAS, composer2, 0);
            int compositeKeyHash = SetUtils.compositeKeyHash(composer2);
            CompositionContext2 currentCompositionLocalMap = composer2.currentCompositionContext();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            UiModifier modifier = Contexts.rememberModifierGroup(composer2, modifierCompanion);
            LayoutNodeHolder.Constructor.getClass();
            NodeFactory constructor = ConfigDefaults.rateDefault;
            // On insert a new node is created; otherwise the current one is reused. The setters
            // that follow then apply the policy, local map, key hash and modifier to whichever
            // node is current, and each layout node below repeats this pattern.
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            NodeUpdater setMeasurePolicy = ConfigDefaults.durationDefault;
            NumberUtils.set(composer2, setMeasurePolicy, columnPolicy);
            NodeUpdater setLocalMap = ConfigDefaults.pitchDefault;
            NumberUtils.set(composer2, setLocalMap, currentCompositionLocalMap);
            NodeUpdater setKeyHash = ConfigDefaults.channelDefault;
            // The key hash is rewritten only on insert or when the remembered value differs from
            // it.
            if (composer2.inserting || !Equality.areEqual(composer2.rememberedValue(), compositeKeyHash)) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, setKeyHash);
            }
            NodeUpdater setModifier = ConfigDefaults.sizeDefault;
            NumberUtils.set(composer2, setModifier, modifier);
            // Two options use one arrangement, and longer lists use another.
            ArrangementSpec horizontalArrangement = options.size() == 2 ? ColorHolder.twoOptionArrangement : ColorHolder.multiOptionArrangement;
            UiModifier fillMaxWidth = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
            RowMeasurePolicy rowPolicy = RowLayouts.rowPolicy(horizontalArrangement, Alignments.CENTER_BIAS, composer2, 48);
            int compositeKeyHash2 = SetUtils.compositeKeyHash(composer2);
            CompositionContext2 currentCompositionLocalMap2 = composer2.currentCompositionContext();
            UiModifier modifier2 = Contexts.rememberModifierGroup(composer2, fillMaxWidth);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            NumberUtils.set(composer2, setMeasurePolicy, rowPolicy);
            NumberUtils.set(composer2, setLocalMap, currentCompositionLocalMap2);
            if (composer2.inserting || !Equality.areEqual(composer2.rememberedValue(), compositeKeyHash2)) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash2, composer2, compositeKeyHash2, setKeyHash);
            }
            NumberUtils.set(composer2, setModifier, modifier2);
            composer2.startMovableGroup(-805567968);
            int index = 0;
            for (Object item : options) {
                int nextIndex = index + 1;
                // Guards the running index against int overflow.
                if (index < 0) {
                    Checks.throwIndexOverflow();
                    throw null;
                }
                SatisfactionLevel level = (SatisfactionLevel) item;
                // Option values follow list order starting from the lower bound. With bounds 1 to
                // 5, the third option (index 2) gets value 3.
                int value = question.getScaleLowerBound() + index;
                // A null selectedValue selects nothing.
                boolean selected = selectedValue != null && selectedValue.intValue() == value;
                // The selected option uses the primary color, and the others use the outline color
                // at half alpha.
                long color = selected ? colors.primary : ColorUtils.withAlpha(0.5f, colors.outline);
                UiModifier optionModifier = MeetingRoomComposables.applyClip(SizeModifiers.size(modifierCompanion, 48.0f), ShapeDefaults.CIRCLE);
                composer2.startMovableGroup(1970775637);
                // 896 covers bits 128, 256 and 512, so equality with 256 means onSelect's changed
                // bit is set. A change there, or in selected or value, forces a new click handler;
                // otherwise the stored one is reused unless the slot is still empty.
                boolean invalid = (changedFlags & 896) == 256 | composer2.changedBoolean(selected) | composer2.changedInt(value);
                Object remembered = composer2.rememberedValue();
                EmptyMarker empty = SlotMarkers.EMPTY;
                if (invalid || remembered == empty) {
                    // The handler captures this option's value together with onSelect and
                    // selected.
                    remembered = new OptionSelectFunction(value, 0, onSelect, selected);
                    composer2.updateRememberedValue(remembered);
                }
                Fn0 onClick = (Fn0) remembered;
                composer2.endGroup(false);
                UiModifier clickableModifier = ColorMapper.clickable(optionModifier, onClick);
                BoxMeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.CENTER, false);
                int compositeKeyHash3 = SetUtils.compositeKeyHash(composer2);
                CompositionContext2 currentCompositionLocalMap3 = composer2.currentCompositionContext();
                UiModifier modifier3 = Contexts.rememberModifierGroup(composer2, clickableModifier);
                LayoutNodeHolder.Constructor.getClass();
                NodeFactory boxConstructor = ConfigDefaults.rateDefault;
                composer2.startNode();
                if (composer2.inserting) {
                    composer2.createNode(boxConstructor);
                } else {
                    composer2.useNode();
                }
                NumberUtils.set(composer2, ConfigDefaults.durationDefault, boxPolicy);
                NumberUtils.set(composer2, ConfigDefaults.pitchDefault, currentCompositionLocalMap3);
                NodeUpdater boxSetKeyHash = ConfigDefaults.channelDefault;
                if (composer2.inserting || !Equality.areEqual(composer2.rememberedValue(), compositeKeyHash3)) {
                    ComposeHelpers.updateCompositeKeyHash(compositeKeyHash3, composer2, compositeKeyHash3, boxSetKeyHash);
                }
                NumberUtils.set(composer2, ConfigDefaults.sizeDefault, modifier3);
                UiModifier modifier4 = SizeModifiers.size(modifierCompanion, 40.0f);
                composer2.startMovableGroup(-516274981);
                // The draw callback is rebuilt only when the level or the color changes, or when
                // nothing is stored yet.
                boolean drawInvalid = composer2.changed(level) | composer2.changedLong(color);
                Object drawn = composer2.rememberedValue();
                if (drawInvalid || drawn == empty) {
                    drawn = new SvgPathFunction(level, color, 0);
                    composer2.updateRememberedValue(drawn);
                }
                Fn1 onDraw = (Fn1) drawn;
                composer2.endGroup(false);
                // The 40-unit icon sits centered in the 48-unit circular clickable box.
                MeetingRoomComposables.ClickableSpacer(modifier4, onDraw, composer2, 6);
                composer2.endGroup(true);
                index = nextIndex;
            }
            // These two calls close the movable group around the options and then the row node.
            composer2.endGroup(false);
            composer2.endGroup(true);
            String lowLabel = question.getLowerBoundLabel();
            String highLabel = question.getUpperBoundLabel();
            composer2.startMovableGroup(-2102210013);
            // The label row needs more than two options and at least one label that is not blank.
            if (showLabels && (!StringUtils.isBlankText(lowLabel) || !StringUtils.isBlankText(highLabel))) {
                // Only the top padding, 8, is non-zero.
                UiModifier labelRowModifier = ApiSpec.padding(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13);
                RowMeasurePolicy labelRowPolicy = RowLayouts.rowPolicy(ColorHolder.spacedArrangement, Alignments.LEFT_BIAS, composer2, 0);
                int compositeKeyHash4 = SetUtils.compositeKeyHash(composer2);
                CompositionContext2 currentCompositionLocalMap4 = composer2.currentCompositionContext();
                UiModifier modifier5 = Contexts.rememberModifierGroup(composer2, labelRowModifier);
                LayoutNodeHolder.Constructor.getClass();
                NodeFactory labelConstructor = ConfigDefaults.rateDefault;
                composer2.startNode();
                if (composer2.inserting) {
                    composer2.createNode(labelConstructor);
                } else {
                    composer2.useNode();
                }
                NumberUtils.set(composer2, ConfigDefaults.durationDefault, labelRowPolicy);
                NumberUtils.set(composer2, ConfigDefaults.pitchDefault, currentCompositionLocalMap4);
                NodeUpdater labelSetKeyHash = ConfigDefaults.channelDefault;
                if (composer2.inserting || !Equality.areEqual(composer2.rememberedValue(), compositeKeyHash4)) {
                    ComposeHelpers.updateCompositeKeyHash(compositeKeyHash4, composer2, compositeKeyHash4, labelSetKeyHash);
                }
                NumberUtils.set(composer2, ConfigDefaults.sizeDefault, modifier5);
                PaywallText.text(lowLabel, null, colors.onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 131066);
                // A spacer with weight 1 pushes the high label to the far end of the row.
                SpacerLayouts.spacer(composer2, new LayoutWeight(1.0f, true));
                PaywallText.text(highLabel, null, colors.onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 131066);
                composer2.endGroup(true);
            }
            composer2.endGroup(false);
            composer2.endGroup(true);
        }
        // When a scope is returned, its block is set to rerun this function with the same
        // arguments and the original changed value.
        ScopeUpdate endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RatingQuestionUpdate(question, selectedValue, onSelect, changed, 0);
        }
    }

    /**
     * Parses the token at the cursor as a float and advances the cursor by one. A non-numeric
     * token throws NumberFormatException, and reading past the end throws
     * IndexOutOfBoundsException.
     */
    public static final float nextFloat(ArrayList tokens, IndexCursor cursor) {
        return Float.parseFloat((String) tokens.get(cursor.index++));
    }

    /**
     * Moves any buffered text into tokens as a single token, empties the builder and sets done to
     * false. An empty builder changes nothing.
     */
    public static final void flushBuilder(StringBuilder builder, ArrayList tokens,
            BooleanHolder done) {
        if (builder.length() > 0) {
            tokens.add(builder.toString());
            builder.setLength(0);
            done.done = false;
        }
    }
}
