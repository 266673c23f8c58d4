/*
 * Draws a weekly summary card with a date eyebrow, an optional title, a row of animated KPI
 * figures and a footer of activity counts that can be expanded. FocalSection opens the card and
 * calls KpiList, which turns the shared ProgressOverviewUiState into up to three KpiEntry or
 * placeholder items and draws each one through KpiItem. FocalSection then calls FocalFooter, but
 * only when the state has no empty state. Each function works the same way: it collects
 * per-parameter change bits, skips its body when nothing changed, emits its layout nodes, and
 * registers a restart lambda with the same arguments. Every group opened on the composer with X or
 * Y is closed by a matching p call, and that balance must hold on every branch.
 */
package unnamed;

import com.fennolor.aimatee.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Locale;

/**
 * Holds only static composables and size constants, so it is never instantiated.
 */
public abstract class WeekFocalKt {
    /**
     * Used by KpiItem as the font size of the "/total" suffix that follows a KPI number.
     */
    public static final long KpiRowSpacing = ReviewComponents.fontSize(14);
    /**
     * Passed by KpiItem as the first value of the TextGradient that sizes the KPI number. The
     * kpiNumber font size and a 0.25 step are passed with it.
     */
    public static final long FocalEdgeSpacing = ReviewComponents.fontSize(16);

    /**
     * Draws one KPI as a column with three lines: the animated number, the label and an optional
     * caption. The whole column has a single semantics block built from kpi. The changed bits give
     * two bits to each parameter: kpi uses mask 14, primary 48, secondary 384 and modifier 3072.
     */
    public static final void KpiItem(final KpiEntry kpi, final long primary, final long secondary, final lb3 modifier, uq0 composer, final int changed) {
        int flags;
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(620517517);
        // When the caller has not already settled a parameter's slot, the composer is asked
        // whether the value differs from last time. Within that parameter's two-bit group, the
        // higher bit (4, 32, 256, 2048) means changed and the lower bit means unchanged.
        if ((changed & 6) == 0) {
            flags = (composerImpl.f(kpi) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composerImpl.e(primary) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composerImpl.e(secondary) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= composerImpl.f(modifier) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, the four "unchanged" bits. The body is skipped only when every
        // parameter reports unchanged and the composer allows skipping.
        if (!composerImpl.O(flags & 1, (flags & 1171) != 1170)) {
            composerImpl.R();
        } else {
            PaywallTypography typography = (PaywallTypography) composerImpl.j(LocalPaywallTypography.local);
            int value = kpi.value;
            Integer total = kpi.total;
            // The count animates toward kpi.value. The displayed digits follow the animated value,
            // not the final one.
            MutableState2 countUp = CountUpAnimations.animateCount(value, ((bb) composerImpl.j(TypographyKeys.local)).c, "WeekFocal.kpiCountUp", composerImpl, 3072, 20);
            AnnotatedBuilder builder = new AnnotatedBuilder();
            // The float is truncated, not rounded, so an animated 6.9 shows as "6" until the
            // animation reaches 7.
            builder.append(String.valueOf((int) ((Number) countUp.getValue()).floatValue()));
            if (total != null) {
                FontWeights weight = FontWeights.emphasis;
                // For kpi.value 5 and total 7, the text reads "5/7". The "/7" part uses the
                // secondary colour, the emphasis weight and the KpiRowSpacing size.
                int styleIndex = builder.pushStyle(new cg5(secondary, KpiRowSpacing, weight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65528));
                try {
                    builder.append("/" + total);
                    builder.pop(styleIndex);
                } catch (Throwable th) {
                    builder.pop(styleIndex);
                    throw th;
                }
            }
            AnnotatedText text = builder.toAnnotatedString();
            // (flags & 14) == 4 means kpi itself was reported changed. The remembered semantics
            // block is then rebuilt so it reflects the new entry, and it is also created on the
            // first composition.
            boolean kpiChanged = (flags & 14) == 4;
            Object semanticsBlock = composerImpl.L();
            if (kpiChanged || semanticsBlock == ComposerEmpty.EMPTY) {
                semanticsBlock = new SwitchFunction(25, kpi);
                composerImpl.g0(semanticsBlock);
            }
            lb3 semanticsModifier = SemanticsModifiers.semantics(modifier, true, (hv1) semanticsBlock);
            // The column stacks the number, the label and the caption with 2 units of spacing
            // between them.
            RememberedValue columnPolicy = RememberHelper.columnPolicy(new ShapeSpec(2.0f, true, new DependencyFactory(26)), p02.A, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.T);
            CompositionContext2 localMap = composerImpl.l();
            lb3 materialized = Contexts.materialize(composerImpl, semanticsModifier);
            NodeCompanion.instance.getClass();
            NodeFactory factory = NodeProperties.factory;
            // a0 starts the layout node. S selects between creating a new node from the factory
            // (k) and reusing the existing one (j0). The property sets that follow apply in either
            // case, and p(true) at the end closes the node.
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            // The measure policy, the local map, the key hash, the hook and the modifier are
            // written onto the node in this fixed order for every layout node in this class.
            NumberUtils.set(composerImpl, NodeProperties.setMeasurePolicy, columnPolicy);
            NumberUtils.set(composerImpl, NodeProperties.setLocalMap, localMap);
            NumberUtils.setCompositeHash(composerImpl, keyHash, NodeProperties.setKeyHash);
            NumberUtils.applyHook(composerImpl, NodeProperties.nodeHook);
            NumberUtils.set(composerImpl, NodeProperties.setModifier, materialized);
            TextStyle2 numberStyle = typography.kpiNumber;
            TextStyle2 captionStyle = typography.caption;
            // The kpiNumber style is recoloured with primary and otherwise kept. Its span font
            // size is also read below as the upper size bound.
            TextStyle2 displayStyle = TextStyle2.copy(numberStyle, primary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            long maxFontSize = typography.kpiNumber.spanStyle.b;
            long stepSize = ReviewComponents.fontSizeOf(0.25d);
            // The annotated text is passed with maxLines 1. The TextGradient value carries
            // FocalEdgeSpacing, the kpiNumber size and a 0.25 step.
            BuildersKt2.basicText(text, null, displayStyle, null, 0, false, 1, 0, null, new TextGradient(FocalEdgeSpacing, maxFontSize, stepSize), composerImpl, 1572864, 0, 954);
            PaywallText.text(kpi.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle2.copy(captionStyle, secondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            // Both branches open and close a group with different keys. This keeps the slot
            // structure distinct whether or not a caption is shown.
            if (kpi.caption != null) {
                composerImpl.X(1267912997);
                PaywallText.text(kpi.caption, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle2.copy(captionStyle, kpi.captionColor, 0L, FontWeights.emphasis, null, null, 0L, null, 0, 0L, null, 16777210), composerImpl, 0, 0, 131070);
                composerImpl.p(false);
            } else {
                composerImpl.X(1268091743);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        }
        // The restart lambda captures the original changed value, not the computed flags, so a
        // recomposition re-derives the bits.
        ScopeUpdate scope = composerImpl.r();
        if (scope != null) {
            scope.block = new ScopeUpdateLambda(kpi, primary, secondary, modifier, changed);
        }
    }

    /**
     * Builds a row of up to three KPI slots in a fixed order: practice days, fixed practice, then
     * pronunciation. Each slot shows a placeholder while its data loads and is dropped when its
     * data is absent. The changed bits use mask 14 for state, 112 for primary and 896 for
     * secondary.
     */
    public static final void KpiList(final ProgressOverviewUiState state, final long primary, final long secondary, uq0 composer, final int changed) {
        int flags;
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(-466107838);
        if ((changed & 6) == 0) {
            flags = (composerImpl.f(state) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composerImpl.e(primary) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composerImpl.e(secondary) ? 256 : 128;
        }
        // 146 is 2+16+128, the "unchanged" bits of the three parameters. When all three hold and
        // skipping is allowed, the body is skipped.
        if (!composerImpl.O(flags & 1, (flags & 147) != 146)) {
            composerImpl.R();
        } else {
            PaywallColors colors = (PaywallColors) composerImpl.j(LocalColors.local);
            composerImpl.X(-1253026779);
            // The group opened just above stays open while the entry list is built. It is closed
            // after the list is finished, before the empty check.
            ko2 entries = ListFactory.createListBuilder();
            Integer days = state.practiceDays();
            String trendLabel = null;
            // A day count of zero or less is treated the same as a missing one, so no days KPI is
            // shown for it.
            if (days == null || days.intValue() <= 0) {
                days = null;
            }
            LoadState daysState = state.daysLoadState;
            LoadState loading = LoadState.Loading;
            EmptyItem placeholder = EmptyItem.INSTANCE;
            // Loading takes priority over the value, so a placeholder is shown even if a day count
            // is already known.
            if (daysState == loading) {
                composerImpl.X(49891579);
                composerImpl.p(false);
                entries.add(placeholder);
            } else if (days != null) {
                composerImpl.X(49893496);
                int dayCount = days.intValue();
                Integer weekLength = 7;
                String daysLabel = Flags.string(composerImpl, R.string.ov4_kpi_days_label);
                String daysDescription = Flags.stringWithArgs(R.string.ov4_kpi_days_cd, new Object[]{days}, composerImpl);
                // Days are shown against a fixed total of 7. For 4 days the number reads "4/7",
                // with no caption, in the secondary colour.
                entries.add(new KpiEntry(dayCount, weekLength, daysLabel, null, secondary, daysDescription));
                composerImpl.p(false);
            } else {
                composerImpl.X(1547062907);
                composerImpl.p(false);
            }
            FixedPractice fixedPractice = state.fixedPractice();
            // The fixed-practice slot checks only its own loading flag, independent of the days
            // slot.
            if (state.fixedLoading) {
                composerImpl.X(49908219);
                composerImpl.p(false);
                entries.add(placeholder);
            } else if (fixedPractice != null) {
                int total = fixedPractice.total;
                composerImpl.X(1547228168);
                int toPractise = fixedPractice.toPractise;
                // A count of zero or less produces no "to practise" caption, and it also leaves
                // that text out of the description.
                Number pending = toPractise > 0 ? Integer.valueOf(toPractise) : null;
                String practiseLabel;
                if (pending == null) {
                    composerImpl.X(1547277395);
                    composerImpl.p(false);
                    practiseLabel = null;
                } else {
                    composerImpl.X(1547277396);
                    int count = pending.intValue();
                    practiseLabel = Flags.plural(R.plurals.ov4_kpi_to_practise, count, new Object[]{Integer.valueOf(count)}, composerImpl);
                    composerImpl.p(false);
                }
                int fixed = fixedPractice.fixed;
                Integer fixedTotal = total;
                String fixedLabel = Flags.string(composerImpl, R.string.ov4_kpi_fixed_label);
                long fixedColor = colors.highlight;
                // The description is the fixed/total text, followed by ", " and the practise
                // caption only when there is one. The entry is drawn in the highlight colour.
                String fixedDescription = ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{Flags.stringWithArgs(R.string.ov4_kpi_fixed_cd, new Object[]{Integer.valueOf(fixedPractice.fixed), Integer.valueOf(total)}, composerImpl), practiseLabel}), ", ", null, null, null, 62);
                entries.add(new KpiEntry(fixed, fixedTotal, fixedLabel, practiseLabel, fixedColor, fixedDescription));
                composerImpl.p(false);
            } else {
                composerImpl.X(1547994395);
                composerImpl.p(false);
            }
            ChoiceList scores = state.pronunciationScores;
            // The score shown comes from the element ListUtils.elementOrNull picks from the
            // scores. The trend is computed over the whole list.
            KpiStat latest = (KpiStat) ListUtils.elementOrNull(scores);
            KpiValue pronunciation;
            if (latest == null) {
                pronunciation = null;
            } else {
                ProgressOverviewUiState.Companion.getClass();
                // The score is truncated toward zero, so 82.9 displays as 82.
                int score = (int) latest.score;
                TrendDirection direction = TrendMapper.trendOf(scores);
                pronunciation = new KpiValue(score, direction);
            }
            // Loading takes priority here too. A known score is still replaced by a placeholder
            // while pronunciationLoading is set.
            if (state.pronunciationLoading) {
                composerImpl.X(49938651);
                composerImpl.p(false);
                entries.add(placeholder);
            } else if (pronunciation != null) {
                TrendDirection trend = pronunciation.trend;
                composerImpl.X(1548171839);
                if (trend == null) {
                    composerImpl.X(1548188981);
                    composerImpl.p(false);
                } else {
                    composerImpl.X(1548188982);
                    int trendText;
                    // Trend ordinals 0, 1 and 2 map to the up, down and steady strings. The chosen
                    // string becomes both the caption and the tail of the description.
                    switch (trend.ordinal()) {
                        case 0:
                            trendText = R.string.ov4_trend_up;
                            break;
                        case 1:
                            trendText = R.string.ov4_trend_down;
                            break;
                        case 2:
                            trendText = R.string.ov4_trend_steady;
                            break;
                        default:
                            Preconditions.noWhenBranch();
                            return;
                    }
                    trendLabel = Flags.string(composerImpl, trendText);
                    composerImpl.p(false);
                }
                int scoreValue = pronunciation.value;
                String pronunciationLabel = Flags.string(composerImpl, R.string.ov4_kpi_pron_label);
                // Rising and falling trends get their own colour; a steady or missing trend keeps the secondary one.
                long trendColor;
                if (trend == null) {
                    trendColor = secondary;
                } else {
                    switch (trend.ordinal()) {
                        case 0:
                            trendColor = colors.positive;
                            break;
                        case 1:
                            trendColor = colors.highlight;
                            break;
                        default:
                            trendColor = secondary;
                            break;
                    }
                }
                // For score 82 with a rising trend, the description is the score text joined with
                // the "up" string by ", ". With no trend, it is the score text alone.
                String pronunciationDescription = ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{Flags.stringWithArgs(R.string.ov4_kpi_pron_cd, new Object[]{Integer.valueOf(pronunciation.value)}, composerImpl), trendLabel}), ", ", null, null, null, 62);
                entries.add(new KpiEntry(scoreValue, null, pronunciationLabel, trendLabel, trendColor, pronunciationDescription));
                composerImpl.p(false);
            } else {
                composerImpl.X(1548977467);
                composerImpl.p(false);
            }
            ko2 items = ListFactory.build(entries);
            composerImpl.p(false);
            // When every slot was absent, no row is emitted at all. The restart lambda is still
            // registered, tagged 0 instead of the normal exit's 1.
            if (items.isEmpty()) {
                ScopeUpdate emptyScope = composerImpl.r();
                if (emptyScope != null) {
                    emptyScope.block = new SlotScope(state, primary, secondary, changed, 0);
                }
                return;
            }
            lb3 rowModifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
            DependencyFactory spacing = new DependencyFactory(26);
            // Slots sit in a full-width row with 8 units between them.
            uu4 rowPolicy = BoxMeasure.rowPolicy(new ShapeSpec(8.0f, true, spacing), p02.x, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.T);
            CompositionContext2 localMap = composerImpl.l();
            lb3 materialized = Contexts.materialize(composerImpl, rowModifier);
            NodeCompanion.instance.getClass();
            NodeFactory factory = NodeProperties.factory;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            NumberUtils.set(composerImpl, NodeProperties.setMeasurePolicy, rowPolicy);
            NumberUtils.set(composerImpl, NodeProperties.setLocalMap, localMap);
            NumberUtils.setCompositeHash(composerImpl, keyHash, NodeProperties.setKeyHash);
            NumberUtils.applyHook(composerImpl, NodeProperties.nodeHook);
            NumberUtils.set(composerImpl, NodeProperties.setModifier, materialized);
            composerImpl.X(472095891);
            ListIterator iterator = items.listIterator(0);
            while (iterator.hasNext()) {
                ListItem item = (ListItem) iterator.next();
                // A loading slot is a 56-high box that takes one equal weight. It is clipped to
                // the theme shape and filled with primary at 10% alpha.
                if (Equality.areEqual(item, placeholder)) {
                    composerImpl.X(1348267287);
                    Divider.box(Backgrounds.background(ComposeUtils.clip(SizeModifiers.height(AlignmentFactory.INSTANCE.weight(1.0f, true), 56.0f), ((fd) composerImpl.j(gd.b)).i), ColorAlpha.withAlpha(0.1f, primary), IntersectKt.rectangleShape), composerImpl, 0);
                    composerImpl.p(false);
                } else {
                    // Only placeholders and KpiEntry items are ever added above. Any other item
                    // closes the open group and throws.
                    if (!(item instanceof KpiEntry)) {
                        throw Formatter.closeGroupAndFail(composerImpl, 1348266006, false);
                    }
                    composerImpl.X(1348277772);
                    // 1008 is 112+896, the primary and secondary bits. These sit at the same
                    // positions KpiItem reads, so the change state passes through unchanged.
                    KpiItem((KpiEntry) item, primary, secondary, AlignmentFactory.INSTANCE.weight(1.0f, true), composerImpl, flags & 1008);
                    composerImpl.p(false);
                }
            }
            composerImpl.p(false);
            composerImpl.X(472118598);
            // Pad the row with spacers so it always has three slots.
            int fillers = 3 - items.o;
            for (int index = 0; index < fillers; index++) {
                SpacerUtils.spacer(composerImpl, AlignmentFactory.INSTANCE.weight(1.0f, true));
            }
            composerImpl.p(false);
            composerImpl.p(true);
        }
        ScopeUpdate scope = composerImpl.r();
        if (scope != null) {
            scope.block = new SlotScope(state, primary, secondary, changed, 1);
        }
    }

    /**
     * Draws the weekly card: a padded, rounded full-width column holding the eyebrow, the optional
     * title, the KPI row and, when there is no empty state, the footer. The title may be null, and
     * then no title line is drawn.
     */
    public static final void FocalSection(final ProgressOverviewUiState state, final String title, lb3 modifier, uq0 composer, final int changed) {
        lb3 usedModifier;
        // Calling getClass on a null state throws NullPointerException before anything is drawn.
        state.getClass();
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(-1683675292);
        // The 384 bit is always set, so the modifier slot never counts as changed. Only state and
        // title decide whether the body is skipped.
        int flags = changed | (composerImpl.f(state) ? 4 : 2) | (composerImpl.f(title) ? 32 : 16) | 384;
        if (!composerImpl.O(flags & 1, (flags & 147) != 146)) {
            composerImpl.R();
            usedModifier = modifier;
        } else {
            PaywallColors colors = (PaywallColors) composerImpl.j(LocalColors.local);
            PaywallTypography typography = (PaywallTypography) composerImpl.j(LocalPaywallTypography.local);
            long onCard = colors.onCard;
            // The muted colour is onCard at 68% alpha. It is used for the eyebrow, the secondary
            // KPI text and the footer.
            final long muted = ColorAlpha.withAlpha(0.68f, onCard);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The card fills the width, is clipped to a theme shape, painted in the card colour
            // and padded by 18 on every side. Its children are stacked with 12 units of spacing.
            lb3 cardModifier = Backgrounds.background(ComposeUtils.clip(SizeModifiers.fillMaxWidth(companion, 1.0f), ((fd) composerImpl.j(gd.b)).k), colors.card, IntersectKt.rectangleShape);
            ((Dimens) composerImpl.j(LocalDimens.local)).getClass();
            lb3 paddedModifier = ApiSpec.paddingAll(cardModifier, 18.0f);
            RememberedValue columnPolicy = RememberHelper.columnPolicy(new ShapeSpec(12.0f, true, new DependencyFactory(26)), p02.A, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.T);
            CompositionContext2 localMap = composerImpl.l();
            lb3 materialized = Contexts.materialize(composerImpl, paddedModifier);
            NodeCompanion.instance.getClass();
            NodeFactory factory = NodeProperties.factory;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            NumberUtils.set(composerImpl, NodeProperties.setMeasurePolicy, columnPolicy);
            NumberUtils.set(composerImpl, NodeProperties.setLocalMap, localMap);
            NumberUtils.setCompositeHash(composerImpl, keyHash, NodeProperties.setKeyHash);
            NumberUtils.applyHook(composerImpl, NodeProperties.nodeHook);
            NumberUtils.set(composerImpl, NodeProperties.setModifier, materialized);
            LocalDate weekStart = state.weekStart;
            String eyebrow;
            if (weekStart != null) {
                composerImpl.X(2023284512);
                Object[] eyebrowArgs = new Object[1];
                Object[] rangeArgs = new Object[2];
                rangeArgs[0] = AppHelpers.formatLocalDate(weekStart, composerImpl);
                // Adding six days makes the range inclusive. It covers seven days, from weekStart
                // through the day six days later.
                LocalDate weekEnd = weekStart.plusDays(6L);
                weekEnd.getClass();
                rangeArgs[1] = AppHelpers.formatLocalDate(weekEnd, composerImpl);
                eyebrowArgs[0] = Flags.stringWithArgs(R.string.ov4_date_range, rangeArgs, composerImpl);
                eyebrow = Flags.stringWithArgs(R.string.ov4_focal_eyebrow, eyebrowArgs, composerImpl);
                composerImpl.p(false);
            } else {
                composerImpl.X(2023515896);
                eyebrow = Flags.string(composerImpl, R.string.ov4_focal_eyebrow_plain);
                composerImpl.p(false);
            }
            // Locale.ROOT keeps the uppercasing independent of the device locale, so
            // language-specific case rules do not change the eyebrow.
            String upperCase = eyebrow.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            PaywallText.text(upperCase, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle2.copy(typography.eyebrow, muted, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            if (title != null) {
                composerImpl.X(2023728711);
                TextStyle2 titleStyle = TextStyle2.copy(typography.title, onCard, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
                lb3 titleModifier = SizeModifiers.fillMaxWidth(companion, 1.0f);
                // This semantics block has no key, so it is created once and reused for every
                // title.
                Object titleSemantics = composerImpl.L();
                if (titleSemantics == ComposerEmpty.EMPTY) {
                    titleSemantics = new RememberedLambda(27);
                    composerImpl.g0(titleSemantics);
                }
                PaywallText.text(title, SemanticsModifiers.semantics(titleModifier, false, (hv1) titleSemantics), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, (flags >> 3) & 14, 0, 131068);
                composerImpl.p(false);
            } else {
                composerImpl.X(2023924104);
                composerImpl.p(false);
            }
            // Only the state bits are passed on. KpiList compares its two colour arguments itself
            // because they are derived here.
            KpiList(state, onCard, muted, composerImpl, flags & 14);
            // When an empty state is set, the footer and its counts are left out entirely.
            if (state.emptyState == null) {
                composerImpl.X(2024047546);
                FocalFooter(state.meetingCount, state.starCount, state.voiceCount, state.details, onCard, muted, composerImpl, 0);
                composerImpl.p(false);
            } else {
                composerImpl.X(2024368520);
                composerImpl.p(false);
            }
            composerImpl.p(true);
            // After a full render, the restart lambda receives the companion modifier instead of
            // the argument.
            usedModifier = companion;
        }
        ScopeUpdate scope = composerImpl.r();
        if (scope != null) {
            scope.block = new ComposableLambda3(state, title, usedModifier, changed, 0);
        }
    }

    /**
     * Draws a divider and a row that summarises the meeting, star and voice-note counts. When
     * obsList is non-empty, the row also has a toggle that expands an animated panel rendered by
     * FocalFooterContent. The expanded flag is kept in saveable state.
     */
    public static final void FocalFooter(final int meetings, final int stars, final int voiceNotes, final ChoiceList obsList, final long primary, final long secondary, uq0 composer, final int changed) {
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(-1649508329);
        // 74898 is the sum of the six "unchanged" bits (2, 16, 128, 1024, 8192, 65536). The body
        // is skipped only when all six hold.
        int flags = changed | (composerImpl.d(meetings) ? 4 : 2) | (composerImpl.d(stars) ? 32 : 16) | (composerImpl.d(voiceNotes) ? 256 : 128) | (composerImpl.f(obsList) ? 2048 : 1024) | (composerImpl.e(primary) ? 16384 : 8192) | (composerImpl.e(secondary) ? 131072 : 65536);
        if (!composerImpl.O(flags & 1, (flags & 74899) != 74898)) {
            composerImpl.R();
        } else {
            // Each count becomes a plural string only when it is above zero, so zero or negative
            // counts add nothing to the summary.
            Number meetingNumber = meetings > 0 ? Integer.valueOf(meetings) : null;
            String voiceText = null;
            String meetingsText;
            if (meetingNumber == null) {
                composerImpl.X(-1781559513);
                composerImpl.p(false);
                meetingsText = null;
            } else {
                composerImpl.X(-1781559512);
                int count = meetingNumber.intValue();
                meetingsText = Flags.plural(R.plurals.ov4_footer_meetings, count, new Object[]{Integer.valueOf(count)}, composerImpl);
                composerImpl.p(false);
            }
            Number starNumber = stars > 0 ? Integer.valueOf(stars) : null;
            String starsText;
            if (starNumber == null) {
                composerImpl.X(-1781458422);
                composerImpl.p(false);
                starsText = null;
            } else {
                composerImpl.X(-1781458421);
                int count = starNumber.intValue();
                starsText = Flags.plural(R.plurals.ov4_footer_stars, count, new Object[]{Integer.valueOf(count)}, composerImpl);
                composerImpl.p(false);
            }
            Number voiceNumber = voiceNotes > 0 ? Integer.valueOf(voiceNotes) : null;
            if (voiceNumber == null) {
                composerImpl.X(-1781353270);
            } else {
                composerImpl.X(-1781353269);
                int count = voiceNumber.intValue();
                voiceText = Flags.plural(R.plurals.ov4_footer_voice, count, new Object[]{Integer.valueOf(count)}, composerImpl);
            }
            // This single p call closes whichever voice group was opened above. For meetings and
            // stars, each branch closes its own group instead.
            composerImpl.p(false);
            // Only the non-null strings remain, in the order meetings, stars, voice notes.
            ArrayList parts = ArrayUtils.filterNotNull(new String[]{meetingsText, starsText, voiceText});
            // With all three counts at zero or below, nothing is drawn, not even the toggle for a
            // non-empty obsList. A restart lambda tagged 0 is registered.
            if (parts.isEmpty()) {
                ScopeUpdate emptyScope = composerImpl.r();
                if (emptyScope != null) {
                    emptyScope.block = new FocalFooterLambda(meetings, stars, voiceNotes, obsList, primary, secondary, changed, 0);
                }
                return;
            }
            PaywallTypography typography = (PaywallTypography) composerImpl.j(LocalPaywallTypography.local);
            Object[] saveInputs = new Object[0];
            // The initializer for the saveable flag is remembered once, with no key.
            Object initialValue = composerImpl.L();
            Object empty = ComposerEmpty.EMPTY;
            if (initialValue == empty) {
                initialValue = new ServiceLocator(17);
                composerImpl.g0(initialValue);
            }
            // Saving the flag with rememberSaveable lets the expanded state outlive recreation of
            // the screen.
            SaveableState expanded = (SaveableState) UiHelpers.rememberSaveableArray(saveInputs, (Action2) initialValue, composerImpl, 48);
            RememberedValue columnPolicy = RememberHelper.columnPolicy(ColorHolder.top, p02.A, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            CompositionContext2 localMap = composerImpl.l();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            lb3 materialized = Contexts.materialize(composerImpl, companion);
            NodeCompanion.instance.getClass();
            NodeFactory factory = NodeProperties.factory;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            NumberUtils.set(composerImpl, NodeProperties.setMeasurePolicy, columnPolicy);
            NumberUtils.set(composerImpl, NodeProperties.setLocalMap, localMap);
            NumberUtils.setCompositeHash(composerImpl, keyHash, NodeProperties.setKeyHash);
            NumberUtils.applyHook(composerImpl, NodeProperties.nodeHook);
            NumberUtils.set(composerImpl, NodeProperties.setModifier, materialized);
            // A 1-high full-width divider in primary at 14% alpha separates the footer from the
            // KPI row.
            Divider.box(Backgrounds.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, 1.0f), 1.0f), ColorAlpha.withAlpha(0.14f, primary), IntersectKt.rectangleShape), composerImpl, 0);
            // The row is at least 40 high. Float.NaN leaves its maximum height unbounded.
            lb3 rowModifier = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(companion, 1.0f), 40.0f, Float.NaN);
            uu4 rowPolicy = BoxMeasure.rowPolicy(ColorHolder.start, p02.y, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext2 rowLocalMap = composerImpl.l();
            lb3 rowMaterialized = Contexts.materialize(composerImpl, rowModifier);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            NumberUtils.set(composerImpl, NodeProperties.setMeasurePolicy, rowPolicy);
            NumberUtils.set(composerImpl, NodeProperties.setLocalMap, rowLocalMap);
            NumberUtils.setCompositeHash(composerImpl, rowKeyHash, NodeProperties.setKeyHash);
            NumberUtils.applyHook(composerImpl, NodeProperties.nodeHook);
            NumberUtils.set(composerImpl, NodeProperties.setModifier, rowMaterialized);
            // For meetings 2, stars 0 and voice notes 1, the summary is the meetings string and
            // the voice string joined by " · ".
            String summary = ListUtils.joinToString(parts, " · ", null, null, null, 62);
            TextStyle2 summaryStyle = TextStyle2.copy(typography.caption, secondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            PaywallText.text(summary, new ElevationElement(1.0f, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, summaryStyle, composerImpl, 0, 0, 131068);
            // The toggle exists only when there are details to show. It is at least 48 high, and
            // its click handler and semantics are remembered.
            if (!obsList.isEmpty()) {
                composerImpl.X(-607260820);
                String toggleDescription = Flags.string(composerImpl, ((Boolean) expanded.getValue()).booleanValue() ? R.string.meta_expander_expanded : R.string.meta_expander_collapsed);
                lb3 toggleModifier = SizeModifiers.heightIn(companion, 48.0f, Float.NaN);
                TransitionSpec role = new TransitionSpec(0);
                // The click handler is rebuilt when the expanded state object changes, so it
                // always acts on the current state.
                boolean expandedChanged = composerImpl.f(expanded);
                Object onToggle = composerImpl.L();
                if (expandedChanged || onToggle == empty) {
                    onToggle = new Supplier(expanded, 5);
                    composerImpl.g0(onToggle);
                }
                lb3 clickableModifier = ColorMapper.clickable(toggleModifier, false, null, role, (Action2) onToggle, 11);
                boolean descriptionChanged = composerImpl.f(toggleDescription);
                Object toggleSemantics = composerImpl.L();
                if (descriptionChanged || toggleSemantics == empty) {
                    toggleSemantics = new DetailsClick(toggleDescription, 23);
                    composerImpl.g0(toggleSemantics);
                }
                lb3 toggleContent = ApiSpec.padding(SemanticsModifiers.semantics(clickableModifier, false, (hv1) toggleSemantics), 8.0f, 0.0f, 0.0f, 0.0f, 14);
                xu2 boxPolicy = Divider.boxPolicy(p02.t, false);
                int boxKeyHash = Long.hashCode(composerImpl.T);
                CompositionContext2 boxLocalMap = composerImpl.l();
                lb3 boxMaterialized = Contexts.materialize(composerImpl, toggleContent);
                composerImpl.a0();
                if (composerImpl.S) {
                    composerImpl.k(factory);
                } else {
                    composerImpl.j0();
                }
                NumberUtils.set(composerImpl, NodeProperties.setMeasurePolicy, boxPolicy);
                NumberUtils.set(composerImpl, NodeProperties.setLocalMap, boxLocalMap);
                NumberUtils.setCompositeHash(composerImpl, boxKeyHash, NodeProperties.setKeyHash);
                NumberUtils.applyHook(composerImpl, NodeProperties.nodeHook);
                NumberUtils.set(composerImpl, NodeProperties.setModifier, boxMaterialized);
                // The link text switches between "details" and "hide details" with the flag, and
                // it always ends with " ›".
                PaywallText.text(Flags.string(composerImpl, ((Boolean) expanded.getValue()).booleanValue() ? R.string.ov4_footer_hide_details : R.string.ov4_footer_details) + " ›", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle2.copy(typography.link, primary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
                // The first call closes the toggle's box node and the second closes its group.
                // Together they keep the composer balanced.
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.X(-606394959);
                composerImpl.p(false);
            }
            composerImpl.p(true);
            // Both conditions must hold, so an expanded flag restored from saved state shows
            // nothing while obsList is empty.
            boolean visible = ((Boolean) expanded.getValue()).booleanValue() && !obsList.isEmpty();
            ci1 enter = AnimationSpecs2.enterTransition(((bb) composerImpl.j(TypographyKeys.local)).c, 2);
            RequestHolder exit = AnimationSpecs2.exitTransition(((bb) composerImpl.j(TypographyKeys.local)).e, 2);
            // The panel content captures obsList, typography and both colours. It is shown or
            // hidden by the animated visibility using the enter and exit transitions built from
            // theme values.
            ActivityResultLauncher4 content = ComposeUtils.composableLambda(-1213896603, new FocalFooterContent(obsList, typography, primary, secondary), composerImpl);
            LogMath.animatedVisibility(zm0.a, visible, null, enter, exit, null, content, composerImpl, 1572870, 18);
            composerImpl.p(true);
        }
        ScopeUpdate scope = composerImpl.r();
        if (scope == null) {
            return;
        }
        // A full render registers the restart lambda tagged 1. The early-return path uses tag 0.
        scope.block = new FocalFooterLambda(meetings, stars, voiceNotes, obsList, primary, secondary, changed, 1);
    }
}
