/*
 * Draws the pronunciation "sounds" section as composable UI: a section title, kind headings, and
 * one card per phoneme showing its miss text, a miss bar and optional detail lines. Each draw
 * method opens a restart group on the composer, may skip its body when its inputs are reported
 * unchanged, and then sets a restart lambda so the same call can be replayed with the same
 * arguments. drawPhonemeCard builds all its strings first, then lays out a column holding a
 * clickable row that nests drawPhonemeText, drawProgressIndicator and a practice row, so every
 * group start must be paired with its end in that nesting order. buildPhoneme derives card
 * statistics from raw miss and total counts, and the static block uses it to assemble a four-entry
 * sample set.
 */
package unnamed;

import com.fennolor.aimatee.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class PronunciationUi {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        Object companion = PhonemeSet.Companion;
        // Four sample cards are built through buildPhoneme, and only the θ entry passes a heard-as
        // substitute; the others pass null and end with the empty heard-as set. For θ, 8 misses of
        // 21 give a miss rate of about 0.381, weighted misses of 64/21 ≈ 3.05 and a final count of
        // 8 / 2 = 4.
        PhonemeCard[] phonemes = new PhonemeCard[4];
        phonemes[0] = buildPhoneme("θ", PhonemeKind.CONSONANT, 8, 21, new PhonemePositions(5, 1, 2), ListFactory.of(new String[]{"think", "month"}), new PhonemeSourceCounts(1, 6, 1, 0), "t");
        phonemes[1] = buildPhoneme("æ", PhonemeKind.VOWEL, 6, 30, new PhonemePositions(1, 5, 0), ListFactory.of(new String[]{"plan", "back"}), new PhonemeSourceCounts(4, 2, 0, 0), null);
        phonemes[2] = buildPhoneme("ɹ", PhonemeKind.CONSONANT, 5, 34, new PhonemePositions(2, 1, 2), ListFactory.single("report"), new PhonemeSourceCounts(0, 0, 5, 0), null);
        phonemes[3] = buildPhoneme("eɪ", PhonemeKind.VOWEL, 3, 19, new PhonemePositions(0, 3, 0), ListFactory.single("update"), new PhonemeSourceCounts(3, 0, 0, 0), null);
        // The cards are gathered into one AccentSet and passed to the PhonemeSet constructor along
        // with the fixed counts and an OK status.
        AccentSet phonemeSet = CollectionsUtils.toAccentSet(phonemes);
        new PhonemeSet(
            30,
            PhonemeStatus.OK,
            412,
            38,
            40,
            phonemeSet
        );
    }

    /**
     * Draws the section heading inside a column: a divider, the title text in titleLarge with the
     * secondary text color, and a 6-unit spacer below. The int argument carries the caller's
     * change flags and is handed back unchanged to the restart lambda, so a replay uses the same
     * flags.
     */
    public static final void drawSectionTitle(Composer composer, int i) {
        ComposerCore core = (ComposerCore) composer;
        core.startRestartGroup(-1137021562);
        // This method has no parameter to compare, so the second condition is simply whether any
        // flag bit was passed in.
        if (core.shouldExecute(i & 1, i != 0)) {
            ColumnMeasurePolicy columnPolicy = RememberBrush.columnMeasurePolicy(ColorHolder.top, BiasAlignment.TOP_BIAS, core, 0);
            int currentCompositeKeyHash = Long.hashCode(core.compositeKeyHash);
            CompositionContext2 compositionContext = core.compositionContext();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier materialized = ChatComposables.materializeModifier(core, modifier);
            LayoutNodeHolder.holder.getClass();
            ReflectiveLookup rateDefault = ConfigDefaults.rateDefault;
            // Every layout node in this file follows this sequence. A node is created only while
            // the composer is inserting. The measure policy, composition context, composite key
            // hash, update block and materialized modifier are then written in that order.
            core.startReusableNode();
            if (core.inserting) {
                core.createNode(rateDefault);
            } else {
                core.skipToGroupEnd();
            }
            ComposerSetters.set(core, ConfigDefaults.durationDefault, columnPolicy);
            ComposerSetters.set(core, ConfigDefaults.pitchDefault, compositionContext);
            ComposerSetters.setInt(core, currentCompositeKeyHash, ConfigDefaults.channelDefault);
            ComposerSetters.setBlock(core, ConfigDefaults.windowDefault);
            ComposerSetters.set(core, ConfigDefaults.sizeDefault, materialized);
            AppHelpers.drawDivider(null, core, 0);
            // Uppercasing uses Locale.ROOT, so the heading does not follow locale-specific case
            // rules such as the Turkish dotted and dotless i.
            String upperCase = HashUtils.spacedString(12.0F, R.string.b1019_pron_sounds_title, core, core, modifier).toUpperCase(Locale.ROOT);
            TextComposable2.text(upperCase, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copyOf(((PaywallTypography) core.consume(LocalPaywallTypography.key)).titleLarge, ((PaywallColors) core.consume(LocalColors.key)).secondaryText, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    core, 0, 0, 131070);
            HashUtils.endWithSpacer(modifier, 6.0F, core, true);
        } else {
            core.skipCurrentGroup();
        }
        // When endRestartGroup returns a scope, its block is set to a lambda that re-invokes this
        // method with the same flags; a null result leaves nothing to update.
        ScopeUpdate scopeUpdate = core.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RestartLambda(i, 6);
        }
    }

    /**
     * Shows the vowels heading for VOWEL and the consonants heading for every other kind, as
     * semi-bold bodyLarge text in the heading color.
     */
    public static final void drawKindLabel(PhonemeKind kind, Composer composer, int i) {
        ComposerCore core = (ComposerCore) composer;
        core.startRestartGroup(-1580356649);
        // The kind's ordinal adds 4 to the flags when it changed and 2 when it did not, ORed into
        // the caller's flags. For example, with an unchanged kind and caller flags 0, dirty is 2
        // and (dirty & 3) == 2, so the second condition is false and the body may be skipped.
        int dirty = (core.changed(kind.ordinal()) ? 4 : 2) | i;
        if (core.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            String s = StringResources.get(core, kind == PhonemeKind.VOWEL ? R.string.b1019_pron_sounds_vowels : R.string.b1019_pron_sounds_consonants);
            TextStyle2 textStyle2 = TextStyle2.copyOf(((PaywallTypography) core.consume(LocalPaywallTypography.key)).bodyLarge, ((PaywallColors) core.consume(LocalColors.key)).headingText, 0L, ColorValue.semiBold, null, null, 0L, null, 0, 0L, null, 16777210);
            Modifier padding = PaddingModifiers.padding(ModifierCompanion.INSTANCE, 0.0F, 8.0F, 0.0F, 2.0F, 5);
            TextComposable2.text(s, padding, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, core, 48, 0, 131068);
        } else {
            core.skipCurrentGroup();
        }
        ScopeUpdate scopeUpdate = core.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new EnumRestartLambda(kind, i, 6);
        }
    }

    /**
     * Shows the phoneme between slashes, so "θ" becomes "/θ/", as bold labelMedium text centered
     * in a chip. The chip is sized through sizeIn with 56 and 44, clipped to the theme's
     * chipShape, filled with chipBackground and padded by 8.
     */
    public static final void drawPhonemeText(String text, Composer composer, int i) {
        ComposerCore core = (ComposerCore) composer;
        core.startRestartGroup(-2098794901);
        // changedObject compares the string, so an equal text leaves dirty at 2 and the body may
        // be skipped.
        int dirty = (core.changedObject(text) ? 4 : 2) | i;
        if (core.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier clipped = ComposeUtils.clip(SizeModifiers.sizeIn(ModifierCompanion.INSTANCE, 56.0F, 44.0F, 0.0F, 12), ((ThemeTokens) core.consume(ThemeLocals.key)).chipShape);
            CompositionLocal colorsLocal = LocalColors.key;
            Modifier padding = PaddingModifiers.paddingSymmetric(SetUtils.background(clipped, ((PaywallColors) core.consume(colorsLocal)).chipBackground, ComposeUtils2.rectangle), 8.0F, 0.0F, 2);
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(BiasAlignment.CENTER, false);
            int currentCompositeKeyHash = Long.hashCode(core.compositeKeyHash);
            CompositionContext2 compositionContext = core.compositionContext();
            Modifier materialized = ChatComposables.materializeModifier(core, padding);
            LayoutNodeHolder.holder.getClass();
            ReflectiveLookup rateDefault = ConfigDefaults.rateDefault;
            core.startReusableNode();
            if (core.inserting) {
                core.createNode(rateDefault);
            } else {
                core.skipToGroupEnd();
            }
            ComposerSetters.set(core, ConfigDefaults.durationDefault, boxPolicy);
            ComposerSetters.set(core, ConfigDefaults.pitchDefault, compositionContext);
            ComposerSetters.setInt(core, currentCompositeKeyHash, ConfigDefaults.channelDefault);
            ComposerSetters.setBlock(core, ConfigDefaults.windowDefault);
            ComposerSetters.set(core, ConfigDefaults.sizeDefault, materialized);
            // The slashes are added here, so callers pass the bare symbol.
            String phonemeText = "/" + text + "/";
            TextComposable2.text(phonemeText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 1, 0,
                    TextStyle2.copyOf(((PaywallTypography) core.consume(LocalPaywallTypography.key)).labelMedium, ((PaywallColors) core.consume(colorsLocal)).primaryText, 0L, ColorValue.bold, null, null, 0L, null, 0, 0L, null, 16777210),
                    core, 0, 24576, 114686);
            // Closes the box node opened by startReusableNode after its single text child.
            core.endReplaceableGroup(true);
        } else {
            core.skipCurrentGroup();
        }
        ScopeUpdate scopeUpdate = core.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda captures text, so a replay redraws the same string.
            scopeUpdate.block = new TextRestartLambda(text, i, 14);
        }
    }

    /**
     * Draws one string resource, looked up by id, as bodySmall text in the secondary color with 8
     * units of padding; the id takes part in the change check.
     */
    public static final void drawResourceLabel(int resId, Composer composer, int i) {
        ComposerCore core = (ComposerCore) composer;
        core.startRestartGroup(-1773273919);
        int dirty = (core.changed(resId) ? 4 : 2) | i;
        if (core.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            String label = StringResources.get(core, resId);
            TextStyle2 textStyle2 = TextStyle2.copyOf(((PaywallTypography) core.consume(LocalPaywallTypography.key)).bodySmall, ((PaywallColors) core.consume(LocalColors.key)).secondaryText, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            ((Spacing) core.consume(LocalSpacing.key)).getClass();
            TextComposable2.text(label, PaddingModifiers.padding(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 0.0F, 8.0F, 7), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, core, 0, 0, 131068);
        } else {
            core.skipCurrentGroup();
        }
        ScopeUpdate scopeUpdate = core.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ComposableBlock(resId, i, 7);
        }
    }

    /**
     * Draws a full-width bar 5 units high, clipped to barShape, whose track color lies 28% of the
     * way from the accent color toward headingText. The parameter i is a percentage. When
     * positive, an inner box fills i/100 of the width (i = 38 fills 0.38) and takes its color from
     * ProgressColors.forPercent. When zero or negative, only the track shows.
     */
    public static final void drawProgressIndicator(int i, Composer composer, int i2) {
        ComposerCore core = (ComposerCore) composer;
        core.startRestartGroup(-906509991);
        int dirty = (core.changed(i) ? 4 : 2) | i2;
        if (core.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) core.consume(LocalColors.key);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier track = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 5.0F);
            CompositionLocal themeLocal = ThemeLocals.key;
            Modifier clipped = ComposeUtils.clip(track, ((ThemeTokens) core.consume(themeLocal)).barShape);
            long trackColor = ModifierFunctions.lerpColor(colors.accent, colors.headingText, 0.28F);
            Shape rectangle = ComposeUtils2.rectangle;
            Modifier background = SetUtils.background(clipped, trackColor, rectangle);
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(BiasAlignment.TOP_LEFT, false);
            int currentCompositeKeyHash = Long.hashCode(core.compositeKeyHash);
            CompositionContext2 compositionContext = core.compositionContext();
            Modifier materialized = ChatComposables.materializeModifier(core, background);
            LayoutNodeHolder.holder.getClass();
            ReflectiveLookup rateDefault = ConfigDefaults.rateDefault;
            core.startReusableNode();
            if (core.inserting) {
                core.createNode(rateDefault);
            } else {
                core.skipToGroupEnd();
            }
            ComposerSetters.set(core, ConfigDefaults.durationDefault, boxPolicy);
            ComposerSetters.set(core, ConfigDefaults.pitchDefault, compositionContext);
            ComposerSetters.setInt(core, currentCompositeKeyHash, ConfigDefaults.channelDefault);
            ComposerSetters.setBlock(core, ConfigDefaults.windowDefault);
            ComposerSetters.set(core, ConfigDefaults.sizeDefault, materialized);
            // Each branch opens a group under its own key, and the empty branch still opens and
            // closes one, so the composer sees a distinct group whether or not the fill is
            // present.
            if (i > 0) {
                core.startReplaceableGroup(933761860);
                BoxLayout.box(SetUtils.background(ComposeUtils.clip(SizeModifiers.fillMaxWidth(SizeModifiers.fillMaxHeight(modifier, 1.0F), i / 100.0F), ((ThemeTokens) core.consume(themeLocal)).barShape), ProgressColors.forPercent(i, core), rectangle), core, 0);
                core.endReplaceableGroup(false);
            } else {
                core.startReplaceableGroup(934049199);
                core.endReplaceableGroup(false);
            }
            // Closes the track box node.
            core.endReplaceableGroup(true);
        } else {
            core.skipCurrentGroup();
        }
        ScopeUpdate scopeUpdate = core.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ComposableBlock(i, i2, 8);
        }
    }

    /**
     * Draws one phoneme card: the strings are computed first, then laid out as a divider and a
     * clickable row. The row holds the phoneme chip and a weighted column with the miss text, miss
     * bar, detail lines and practice label. action is the row's click handler.
     */
    public static final void drawPhonemeCard(PhonemeCard phonemeCard, Action action, Composer composer, int i) {
        ComposerCore core = (ComposerCore) composer;
        core.startRestartGroup(1790644597);
        // A changed card adds 4 (otherwise 2) and a changed action adds 32 (otherwise 16). The
        // mask 0x13 keeps bit 1 and the two "unchanged" bits, so with caller flags 0 and both
        // inputs unchanged the result is 2 | 16 = 18 and the second condition is false.
        int dirty = i | (core.changedInstance(phonemeCard) ? 4 : 2) | (core.changedInstance(action) ? 32 : 16);
        if (core.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            PaywallColors paywallColors3 = (PaywallColors) core.consume(LocalColors.key);
            PaywallTypography paywallTypographyCws = (PaywallTypography) core.consume(LocalPaywallTypography.key);
            PhonemeKind kind = phonemeCard.kind;
            String phoneme = phonemeCard.phoneme;
            // kindText picks the vowel label for VOWEL and the consonant label otherwise;
            // missedText is formatted from the card's sound and wordLabel and becomes the card's
            // headline.
            String kindText = StringResources.get(core, kind == PhonemeKind.VOWEL ? R.string.b1019_pron_sound_kind_vowel : R.string.b1019_pron_sound_kind_consonant);
            String missedText = StringResources.format(R.string.b1019_pron_sound_missed, new Object[]{phonemeCard.sound, phonemeCard.wordLabel}, core);
            PhonemePositions phonemePositions = phonemeCard.positions;
            PhonemeSourceCounts phonemeSourceCounts = phonemeCard.sources;
            int startCount = phonemePositions.start;
            // Start, middle and end counts are each formatted only when positive; the others stay
            // null and are dropped by listOfNotNull. For example, positions (5, 1, 2) yield all
            // three texts, while (0, 3, 0) yields only the middle one.
            Integer num = startCount > 0 ? Integer.valueOf(startCount) : null;
            String startText = null;
            if (num != null) {
                // Each optional string is built inside its own keyed group, with an empty group
                // under a neighbouring key when absent, so the group sequence differs between the
                // two cases.
                core.startReplaceableGroup(14445264);
                startText = StringResources.format(R.string.b1019_pron_sound_pos_start, new Object[]{Integer.valueOf(num.intValue())}, core);
                core.endReplaceableGroup(false);
            } else {
                core.startReplaceableGroup(14445263);
                core.endReplaceableGroup(false);
            }
            Integer num2 = phonemePositions.middle > 0 ? Integer.valueOf(phonemePositions.middle) : null;
            String middleText = null;
            if (num2 != null) {
                core.startReplaceableGroup(14558383);
                middleText = StringResources.format(R.string.b1019_pron_sound_pos_middle, new Object[]{Integer.valueOf(num2.intValue())}, core);
                core.endReplaceableGroup(false);
            } else {
                core.startReplaceableGroup(14558382);
                core.endReplaceableGroup(false);
            }
            Integer num3 = phonemePositions.end > 0 ? Integer.valueOf(phonemePositions.end) : null;
            String endText = null;
            if (num3 != null) {
                core.startReplaceableGroup(14669394);
                endText = StringResources.format(R.string.b1019_pron_sound_pos_end, new Object[]{Integer.valueOf(num3.intValue())}, core);
                core.endReplaceableGroup(false);
            } else {
                core.startReplaceableGroup(14669393);
                core.endReplaceableGroup(false);
            }
            ArrayList positionTexts = ArrayUtils.listOfNotNull(new String[]{startText, middleText, endText});
            // At most two heard-as entries and two examples are kept, each list joined with ", ".
            List heardAsList = ListOps.take(phonemeCard.heardAs, 2);
            // The heard-as formatter is created once and stored as a remembered value; later
            // compositions find it stored and reuse the same instance.
            Object heardAsFormatter = core.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (heardAsFormatter == empty) {
                heardAsFormatter = new IndexedLambda(3);
                core.updateRememberedValue(heardAsFormatter);
            }
            String heardText = ListOps.joinToString(heardAsList, ", ", null, null, (Function1) heardAsFormatter, 30);
            String examplesText = ListOps.joinToString(ListOps.take(phonemeCard.examples, 2), ", ", null, null, null, 62);
            core.startReplaceableGroup(1940154917);
            // Each source count is paired with its label resource. Zero counts are filtered out,
            // the rest are sorted with MultiKeyComparator, and each is formatted with its count.
            // For sources (1, 6, 1, 0) the memo pair is dropped and three labels remain.
            KeyValue[] sourcePairs = new KeyValue[4];
            sourcePairs[0] = new KeyValue(phonemeSourceCounts.meeting, R.string.b1019_pron_src_meeting);
            sourcePairs[1] = new KeyValue(phonemeSourceCounts.call, R.string.b1019_pron_src_call);
            sourcePairs[2] = new KeyValue(phonemeSourceCounts.shadowing, R.string.b1019_pron_src_shadowing);
            sourcePairs[3] = new KeyValue(phonemeSourceCounts.memo, R.string.b1019_pron_src_memo);
            Iterable sourcePairList = ListFactory.of(sourcePairs);
            ArrayList activeSources = new ArrayList<>();
            for (Object pair : sourcePairList) {
                if (((Number) ((KeyValue) pair).key).intValue() > 0) {
                    activeSources.add(pair);
                }
            }
            Iterable sortedSources = ListOps.sortedWith(activeSources, new MultiKeyComparator(2));
            ArrayList sourceItems = new ArrayList<>(CollectionSizes.sizeOrDefault(sortedSources, 10));
            Iterator it = sortedSources.iterator();
            while (it.hasNext()) {
                Object[] args = new Object[1];
                KeyValue keyValue = (KeyValue) it.next();
                int count = ((Number) keyValue.key).intValue();
                int resId = ((Number) keyValue.value).intValue();
                args[0] = count;
                sourceItems.add(StringResources.format(resId, args, core));
            }
            core.endReplaceableGroup(false);
            // An empty position list becomes null, so the "where" line is omitted rather than
            // formatted around an empty join.
            if (positionTexts.isEmpty()) {
                positionTexts = null;
            }
            String posLine = null;
            if (positionTexts != null) {
                core.startReplaceableGroup(15396220);
                posLine = StringResources.format(R.string.b1019_pron_sound_where, new Object[]{ListOps.joinToString(positionTexts, " · ", null, null, null, 62)}, core);
                core.endReplaceableGroup(false);
            } else {
                core.startReplaceableGroup(15396219);
                core.endReplaceableGroup(false);
            }
            // The heard-as, examples and sources lines follow the same rule: each is formatted
            // only when its joined text or item list is non-empty.
            String heardLine = heardText.length() > 0 ? heardText : null;
            String heardString = null;
            if (heardLine != null) {
                core.startReplaceableGroup(15521553);
                heardString = StringResources.format(R.string.b1019_pron_sound_heard_as, new Object[]{heardLine}, core);
                core.endReplaceableGroup(false);
            } else {
                core.startReplaceableGroup(15521552);
                core.endReplaceableGroup(false);
            }
            String examplesLine = examplesText.length() > 0 ? examplesText : null;
            String examplesString = null;
            if (examplesLine != null) {
                core.startReplaceableGroup(15629681);
                examplesString = StringResources.format(R.string.b1019_pron_sound_examples, new Object[]{examplesLine}, core);
                core.endReplaceableGroup(false);
            } else {
                core.startReplaceableGroup(15629680);
                core.endReplaceableGroup(false);
            }
            ArrayList sourceList = !sourceItems.isEmpty() ? sourceItems : null;
            String sourceString = null;
            if (sourceList != null) {
                core.startReplaceableGroup(15750426);
                sourceString = StringResources.format(R.string.b1019_pron_sound_sources, new Object[]{ListOps.joinToString(sourceList, " · ", null, null, null, 62)}, core);
                core.endReplaceableGroup(false);
            } else {
                core.startReplaceableGroup(15750425);
                core.endReplaceableGroup(false);
            }
            // detailLines keeps the lines that exist in a fixed order: where, heard as, examples,
            // sources. It drives both the visible detail texts and the content description.
            ArrayList detailLines = ArrayUtils.listOfNotNull(new String[]{posLine, heardString, examplesString, sourceString});
            String sourceLine = StringResources.get(core, R.string.b1019_pron_sound_practice);
            // The content description joins the phoneme-and-kind sentence, missedText, the detail
            // lines and the practice label with ". ", so the row's semantics carry the whole card
            // as one string.
            String contentDescription = ListOps.joinToString(ListOps.plusElement(ListOps.plusList(ListFactory.of(new String[]{StringResources.format(R.string.b1019_pron_sound_cd, new Object[]{phoneme, kindText}, core), missedText}), detailLines), sourceLine), ". ", null, null, null, 62);
            // Accuracy is clamped to [0, 1] before inversion, so the bar percent stays within 0 to
            // 100. For example, 0.62 gives round(38.0) = 38, and an out-of-range 1.3 gives 0.
            double accuracy = ComposeUiHelpers.clamp(phonemeCard.accuracy, 0.0, 1.0);
            int fillPercent = MathUtils.roundToInt((1.0 - accuracy) * 100.0);
            HorizontalAlignment startAlignment = BiasAlignment.TOP_BIAS;
            ColumnMeasurePolicy columnPolicy = RememberBrush.columnMeasurePolicy(ColorHolder.top, startAlignment, core, 0);
            int currentCompositeKeyHash = Long.hashCode(core.compositeKeyHash);
            CompositionContext2 compositionContext = core.compositionContext();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier materialized = ChatComposables.materializeModifier(core, modifier);
            LayoutNodeHolder.holder.getClass();
            ReflectiveLookup rateDefault = ConfigDefaults.rateDefault;
            core.startReusableNode();
            if (core.inserting) {
                core.createNode(rateDefault);
            } else {
                core.skipToGroupEnd();
            }
            ComposeSetter durationDefault = ConfigDefaults.durationDefault;
            ComposerSetters.set(core, durationDefault, columnPolicy);
            ComposeSetter pitchDefault = ConfigDefaults.pitchDefault;
            ComposerSetters.set(core, pitchDefault, compositionContext);
            Integer hashKey = currentCompositeKeyHash;
            ComposeSetter compositionSetter2 = ConfigDefaults.channelDefault;
            ComposerSetters.setInt(core, hashKey, compositionSetter2);
            ComposeSetterBlock layoutSetter2 = ConfigDefaults.windowDefault;
            ComposerSetters.setBlock(core, layoutSetter2);
            ComposeSetter sizeDefault = ConfigDefaults.sizeDefault;
            ComposerSetters.set(core, sizeDefault, materialized);
            AppHelpers.drawDivider(null, core, 0);
            // The row fills the width, is at least 48 units tall and is padded by 10. It is
            // clickable, with sourceLine as its click label and action as its handler.
            Modifier innerVertical = PaddingModifiers.paddingSymmetric(ModifierFunctions.clickable(SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(modifier, 1.0F), 48.0F, Float.NaN), false, sourceLine, new Role(0), action, 9), 0.0F, 10.0F, 1);
            // The semantics lambda captures contentDescription, so it is rebuilt and stored again
            // whenever the description changes, and is otherwise reused.
            boolean descriptionChanged = core.changedObject(contentDescription);
            Object semanticsBlock = core.rememberedValue();
            if (descriptionChanged || semanticsBlock == empty) {
                semanticsBlock = new StringLambda(contentDescription, 27);
                core.updateRememberedValue(semanticsBlock);
            }
            Modifier semanticsModifier = ClickableModifier.create(innerVertical, true, (Function1) semanticsBlock);
            VerticalAlignment centerVertically = BiasAlignment.LEFT_BIAS;
            HorizontalArrangement startArrangement = ColorHolder.start;
            RowMeasurePolicy rowPolicy = RowMeasurePolicyFactory.measurePolicy(startArrangement, centerVertically, core, 48);
            int currentCompositeKeyHash3 = Long.hashCode(core.compositeKeyHash);
            CompositionContext2 compositionContext3 = core.compositionContext();
            Modifier rowModifier = ChatComposables.materializeModifier(core, semanticsModifier);
            core.startReusableNode();
            if (core.inserting) {
                core.createNode(rateDefault);
            } else {
                core.skipToGroupEnd();
            }
            ComposerSetters.set(core, durationDefault, rowPolicy);
            ComposerSetters.set(core, pitchDefault, compositionContext3);
            // setHashAndBlock performs in one call the hash and update-block writes that the outer
            // column does with two separate setters.
            NodeUpdater.setHashAndBlock(currentCompositeKeyHash3, core, compositionSetter2, core, layoutSetter2);
            ComposerSetters.set(core, sizeDefault, rowModifier);
            PronunciationUi.drawPhonemeText(phoneme, core, 0);
            DispatcherProvider.spacer(core, SizeModifiers.width(modifier, 12.0F));
            // The text column takes weight 1, so it fills the width left after the chip and the
            // 12-unit spacer, and spaces its children 3 units apart.
            ElevationElement weight = new ElevationElement(1.0F, true);
            ColumnMeasurePolicy columnMeasurePolicy2 = RememberBrush.columnMeasurePolicy(new ShapeSpec(3.0F, true, new DependencyFactory(26)), startAlignment, core, 6);
            int currentCompositeKeyHash4 = Long.hashCode(core.compositeKeyHash);
            CompositionContext2 compositionContext4 = core.compositionContext();
            Modifier weightModifier = ChatComposables.materializeModifier(core, weight);
            core.startReusableNode();
            if (core.inserting) {
                core.createNode(rateDefault);
            } else {
                core.skipToGroupEnd();
            }
            ComposerSetters.set(core, durationDefault, columnMeasurePolicy2);
            ComposerSetters.set(core, pitchDefault, compositionContext4);
            NodeUpdater.setHashAndBlock(currentCompositeKeyHash4, core, compositionSetter2, core, layoutSetter2);
            ComposerSetters.set(core, sizeDefault, weightModifier);
            TextComposable2.text(missedText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle2.copyOf(paywallTypographyCws.headlineSmall, paywallColors3.primaryText, 0L, ColorValue.bold, null, null, 0L, null, 0, 0L, null, 16777210), core, 0, 0, 131070);
            // fillPercent drives the bar, so the bar grows as accuracy falls.
            PronunciationUi.drawProgressIndicator(fillPercent, core, 0);
            // The loop emits a varying number of texts, so it is wrapped in its own group,
            // separate from the practice row that follows.
            core.startReplaceableGroup(954995886);
            for (String lineText : (ArrayList<String>) detailLines) {
                TextComposable2.text(lineText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle2.copyOf(paywallTypographyCws.bodyLarge, paywallColors3.secondaryText, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), core, 0, 0, 131070);
            }
            core.endReplaceableGroup(false);
            Modifier practicePadding = PaddingModifiers.padding(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13);
            RowMeasurePolicy practicePolicy = RowMeasurePolicyFactory.measurePolicy(startArrangement, BiasAlignment.CENTER_VERTICALLY, core, 48);
            int currentCompositeKeyHash5 = Long.hashCode(core.compositeKeyHash);
            CompositionContext2 compositionContext5 = core.compositionContext();
            Modifier practiceModifier = ChatComposables.materializeModifier(core, practicePadding);
            LayoutNodeHolder.holder.getClass();
            ReflectiveLookup rateDefault3 = ConfigDefaults.rateDefault;
            core.startReusableNode();
            if (core.inserting) {
                core.createNode(rateDefault3);
            } else {
                core.skipToGroupEnd();
            }
            ComposerSetters.set(core, ConfigDefaults.durationDefault, practicePolicy);
            ComposerSetters.set(core, ConfigDefaults.pitchDefault, compositionContext5);
            ComposerSetters.setInt(core, currentCompositeKeyHash5, ConfigDefaults.channelDefault);
            ComposerSetters.setBlock(core, ConfigDefaults.windowDefault);
            ComposerSetters.set(core, ConfigDefaults.sizeDefault, practiceModifier);
            TextComposable2.text(sourceLine, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle2.copyOf(paywallTypographyCws.labelSmall, paywallColors3.primaryText, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), core, 0, 0, 131070);
            IconImage practiceIcon = AppIcons.forward();
            long iconColor = paywallColors3.secondaryText;
            // The forward icon is 18 units in the secondary text color and gets a null
            // description, leaving the label to the row.
            IconComposables.icon(practiceIcon, null, SizeModifiers.size(modifier, 18.0F), iconColor, core, 432, 0);
            // These four closes end, innermost first, the practice row, the weighted column, the
            // clickable row and the outer column; they must match the four node starts above.
            core.endReplaceableGroup(true);
            core.endReplaceableGroup(true);
            core.endReplaceableGroup(true);
            core.endReplaceableGroup(true);
        } else {
            core.skipCurrentGroup();
        }
        ScopeUpdate endRestartGroupResult = core.endRestartGroup();
        if (endRestartGroupResult != null) {
            // The restart lambda captures both the card and the action, so a replay redraws with
            // the same inputs.
            endRestartGroupResult.block = new TwoArgRestartLambda(phonemeCard, action, i, 15);
        }
    }

    /**
     * Builds a card from raw counts. missRate is missed/total and weightedMisses is missed²/total,
     * both in double arithmetic, so a total of 0 yields Infinity (or NaN when missed is also 0)
     * rather than an exception. For "æ", 6 of 30 gives 0.2 and 36/30 = 1.2. The key is "phoneme:"
     * plus the symbol, and the last argument is missed / 2 in integer division, so 5 misses give
     * 2.
     */
    public static final PhonemeCard buildPhoneme(String phoneme, PhonemeKind kind, int missed, int total, PhonemePositions positions, List examples, PhonemeSourceCounts sources, String heardAs) {
        double missedValue = missed;
        double totalValue = total;
        double missRate = missedValue / totalValue;
        double weightedMisses = missedValue * missedValue / totalValue;
        AccentSet heardAsSet;
        // A non-null heardAs becomes a one-entry set holding PhonemeSubstitution(heardAs, 2);
        // null, or a null result from toAccentSet, falls back to the shared empty set.
        if (heardAs == null || (heardAsSet = CollectionsUtils.toAccentSet(new PhonemeSubstitution[]{new PhonemeSubstitution(heardAs, 2)})) == null) {
            heardAsSet = DefaultsHolder2.empty;
        }
        ChoiceList examplesList = CollectionsUtils.toChoiceList(examples);
        return new PhonemeCard(phoneme, kind, total, missed, missRate, weightedMisses, positions, PhonemeAnchor.START, heardAsSet, examplesList, sources, null, "phoneme:" + phoneme, missed / 2);
    }

}
