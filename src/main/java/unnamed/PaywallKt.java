/*
 * Draws a subscription paywall through a Compose composer. ShowPaywallEntry opens a modal bottom
 * sheet, but only for a PaywallState, and passes the state and callbacks into the sheet content
 * lambda. ShowPaywallScreen builds one price per entry of PERIODS: the Play price from
 * state.playPrices, or else a price derived from a plan's VND list price. That map feeds the
 * ShowPlanOption cards and their savings badges, the subscribe button text, and the
 * ShowPlanDetails quota card. Every function follows one pattern: fold the caller's changed flags
 * into a dirty bit set, run the body or skip to the group end, then attach a restart block built
 * from its arguments. Groups and layout nodes open and close in strict pairs, so any new branch
 * must start and end its own group.
 */
package unnamed;

import android.content.Context;

import com.fennolor.aimatee.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class PaywallKt {
   /**
    * Periods in display order: yearly, quarterly, monthly. ShowPaywallScreen iterates this list
    * twice, once to build its price map and once to emit the option cards, so the order here is
    * the on-screen order.
    */
   public static final List PERIODS;

   static {
      // Built once when the class loads; the shown code only reads it.
      PlanPeriod[] periods = new PlanPeriod[]{PlanPeriod.YEARLY, PlanPeriod.QUARTERLY, PlanPeriod.MONTHLY};
      PERIODS = SharedHelpers.listOf(periods);
   }

   /**
    * Draws a bordered card holding an "includes" title and then one of three bodies. A progress
    * row appears while loading, and loading wins over every other flag. Quota lines appear when
    * the plans are available and a PRO plan carries limits. Otherwise the unavailable caption
    * appears, which also covers null plans and plans with no PRO tier.
    */
   public static final void ShowPlanDetails(BillingPlans plans, boolean loading, boolean unavailable, int perCallMaxSeconds, Composer composerParam, int changed) {
      ComposerImpl composer = (ComposerImpl)composerParam;
      composer.startRestartGroup(-191180293);
      // Each parameter owns a 3-bit slot starting at bit 1, in argument order: plans at bits 1-3,
      // loading at 4-6, unavailable at 7-9, perCallMaxSeconds at 10-12. A changed value adds 4,
      // 32, 256 or 2048 to its slot; an unchanged value adds 2, 16, 128 or 1024.
      int dirty = changed | (composer.changedInstance(plans) ? 4 : 2) | (composer.changed(loading) ? 32 : 16) | (composer.changed(unavailable) ? 256 : 128) | (composer.changed(perCallMaxSeconds) ? 2048 : 1024);
      // The body may be skipped only when every slot reads "unchanged" and bit 0 is clear. For
      // example, 2|16|128|1024 = 1170, and 1170 & 0x493 == 1170. Any changed parameter breaks that
      // equality, and the body runs.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         PaywallColors colors = (PaywallColors)composer.consume(LocalColors.LOCAL);
         PaywallTypography typography = (PaywallTypography)composer.consume(LocalPaywallTypography.LOCAL);
         BillingLimits limits = null;
         if (plans != null) {
            // Limits of the first PRO plan
            Iterator iterator = plans.plans.iterator();
            Object candidate;
            // Linear scan that stops at the first plan whose tier is PRO. When the iterator runs
            // out, candidate becomes null, limits stays null, and the card falls through to the
            // unavailable caption, unless loading is set.
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (((BillingPlan)candidate).tier != QuotaSource.PRO);
            BillingPlan proPlan = (BillingPlan)candidate;
            if (proPlan != null) {
               limits = proPlan.limits;
            }
         }

         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
         CompositionLocalKey localShapes = AppShapesKt.LOCAL_APP_SHAPES;
         // The same cardShape is used for the clip and the border, so the 1-unit border follows
         // the clipped outline.
         Modifier cardModifier = PaddingModifiers.padding(SharedHelpers.border(ComposeHelpers.clip(fullWidth, ((AppShapes)composer.consume(localShapes)).cardShape), 1.0F, colors.border, ((AppShapes)composer.consume(localShapes)).cardShape), 16.0F, 12.0F);
         ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(6.0F, true, new SpacingAlignLambda(26)), Alignments.START, composer, 6);
         int keyHash = Long.hashCode(composer.compositeKeyHash);
         PersistentCompositionLocalMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
         NodeConstructor constructor = UiNodeCallbacks.CONSTRUCTOR;
         // Opens a layout node. A new node is created only while the composer is inserting;
         // otherwise the node already at this position is reused. This node is closed by the
         // end(true) near the bottom of the method.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         // The setters write the measure policy, the composition locals, the key hash and the
         // materialized modifier into the current node. Init runs between the key hash and the
         // modifier.
         NodeSetter setMeasurePolicy = UiNodeCallbacks.SET_MEASURE_POLICY;
         NodeUpdates.set(composer, setMeasurePolicy, columnPolicy);
         NodeSetter setLocals = UiNodeCallbacks.SET_LOCALS;
         NodeUpdates.set(composer, setLocals, localMap);
         Integer keyHashBoxed = keyHash;
         NodeSetter setKeyHash = UiNodeCallbacks.SET_KEY_HASH;
         NodeUpdates.setKeyHash(composer, keyHashBoxed, setKeyHash);
         NodeCheck initCheck = UiNodeCallbacks.INIT_CHECK;
         NodeUpdates.init(composer, initCheck);
         NodeSetter setModifier = UiNodeCallbacks.SET_MODIFIER;
         NodeUpdates.set(composer, setModifier, materialized);
         String title = StringResources.stringResource(composer, R.string.paywall_includes_title);
         TextStyle sectionStyle = typography.sectionTitle;
         TextStyle captionStyle = typography.caption;
         Texts.text(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
               TextStyle.copy(sectionStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composer, 0, 0, 131070);
         // Each of the three bodies sits in its own replaceable group with a distinct key.
         // Switching between loading, quotas and unavailable therefore replaces the content rather
         // than reusing slots laid out for another body.
         if (loading) {
            composer.startReplaceableGroup(-1841645875);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new SpacingAlignLambda(26)), centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
            PersistentCompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier rowModifier = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }

            NodeUpdates.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdates.set(composer, setLocals, rowLocalMap);
            ComposeOutlines.setKeyHashAndInit(rowKeyHash, composer, setKeyHash, composer, initCheck);
            NodeUpdates.set(composer, setModifier, rowModifier);
            long indicatorColor = colors.textSecondary;
            ProgressIndicators.circularProgress(SizeModifiers.size(modifier, 14.0F), indicatorColor, 2.0F, 0L, 0, 0.0F, composer, 390, 56);
            Texts.text(StringResources.stringResource(composer, R.string.subscription_plans_loading), null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                  0, 0, TextStyle.copy(captionStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composer, 0, 0, 131070);
            // end(true) closes the progress row node; end(false) closes the replaceable group
            // opened for the loading body.
            composer.end(true);
            composer.end(false);
         } else if (!unavailable && limits != null) {
            composer.startReplaceableGroup(-1840870038);
            // A quota type missing from limits emits no line but still opens and closes an empty
            // group. The group structure stays the same whether or not the quota exists.
            QuotaUsage messages = limits.get(QuotaType.MESSAGES);
            if (messages == null) {
               composer.startReplaceableGroup(-1840872333);
            } else {
               composer.startReplaceableGroup(-1840872332);
               ShowQuotaLine(StringResources.stringResource(R.string.paywall_quota_dm, new Object[]{messages.count}, composer), composer, 0);
            }

            composer.end(false);
            QuotaUsage voiceSeconds = limits.get(QuotaType.VOICE_SECONDS);
            if (voiceSeconds == null) {
               composer.startReplaceableGroup(-1840740831);
               composer.end(false);
            } else {
               composer.startReplaceableGroup(-1840740830);
               // Seconds become whole minutes by integer division, which truncates. For example,
               // 1800 s gives 30, and a per-call limit of 300 s gives 5. 90 s shows as 1.
               ShowQuotaLine(StringResources.stringResource(R.string.paywall_quota_call, new Object[]{voiceSeconds.count / 60, perCallMaxSeconds / 60}, composer), composer, 0);
               composer.end(false);
            }

            // The meeting line always sits between the voice line and the shadowing line. limits
            // is non-null here, which ShowMeetingQuota needs because it dereferences limits
            // without a check.
            ShowMeetingQuota(limits, composer, 0);
            QuotaUsage shadowing = limits.get(QuotaType.SHADOWING_ATTEMPTS);
            if (shadowing == null) {
               composer.startReplaceableGroup(-1840226479);
               composer.end(false);
            } else {
               composer.startReplaceableGroup(-1840226478);
               String line;
               // The unlimited flag takes priority; count is formatted only when unlimited is
               // false.
               if (shadowing.unlimited) {
                  line = ComposeOutlines.groupedString(composer, -1003378085, R.string.paywall_quota_shadow_unlimited, composer, false);
               } else {
                  composer.startReplaceableGroup(-1003262021);
                  line = StringResources.stringResource(R.string.paywall_quota_shadow, new Object[]{shadowing.count}, composer);
                  composer.end(false);
               }

               ShowQuotaLine(line, composer, 0);
               composer.end(false);
            }

            QuotaUsage cards = limits.get(QuotaType.PRACTICE_CARDS);
            if (cards == null) {
               composer.startReplaceableGroup(-1839712468);
               composer.end(false);
            } else {
               composer.startReplaceableGroup(-1839712467);
               String line;
               if (cards.unlimited) {
                  line = ComposeOutlines.groupedString(composer, 281786589, R.string.paywall_quota_cards_unlimited, composer, false);
               } else {
                  composer.startReplaceableGroup(281901661);
                  line = StringResources.stringResource(R.string.paywall_quota_cards, new Object[]{cards.count}, composer);
                  composer.end(false);
               }

               ShowQuotaLine(line, composer, 0);
               composer.end(false);
            }

            // Closes the group opened for the quota body.
            composer.end(false);
         } else {
            // Reached when not loading and either the unavailable flag is set or no PRO limits
            // were found.
            composer.startReplaceableGroup(494798424);
            Texts.text(StringResources.stringResource(composer, R.string.subscription_plans_unavailable), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                  false, 0, 0, TextStyle.copy(captionStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composer, 0, 0,
                  131070);
            composer.end(false);
         }

         // Closes the card's column node opened near the top of the method.
         composer.end(true);
      } else {
         // Nothing this function reads has changed, so the composer keeps the previous output for
         // this group.
         composer.skipToGroupEnd();
      }

      // The returned scope, when present, gets a block built from the same arguments and the
      // caller's original changed flags, used when only this function is recomposed.
      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ShowPlanDetailsUpdate(plans, loading, unavailable, perCallMaxSeconds, changed);
      }
   }

   /**
    * One quota row: a constant marker glyph followed by the given text, top-aligned with 8 units
    * of spacing, both in body style and textPrimary. The text's slot bits are forwarded through
    * dirty & 0xe, so the inner Text sees whether the string changed.
    */
   public static final void ShowQuotaLine(String text, Composer composerParam, int changed) {
      ComposerImpl composer = (ComposerImpl)composerParam;
      composer.startRestartGroup(736678810);
      int dirty = changed | (composer.changed(text) ? 4 : 2);
      // With a single parameter, an unchanged text gives slot value 2, and (2 & 3) == 2 allows the
      // skip.
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         PaywallColors colors = (PaywallColors)composer.consume(LocalColors.LOCAL);
         VerticalAlignment top = Alignments.TOP;
         RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new SpacingAlignLambda(26)), top, composer, 54);
         int keyHash = Long.hashCode(composer.compositeKeyHash);
         PersistentCompositionLocalMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, ModifierCompanion.INSTANCE);
         NodeConstructor constructor = UiNodeCallbacks.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeUpdates.set(composer, UiNodeCallbacks.SET_MEASURE_POLICY, rowPolicy);
         NodeUpdates.set(composer, UiNodeCallbacks.SET_LOCALS, localMap);
         NodeUpdates.setKeyHash(composer, keyHash, UiNodeCallbacks.SET_KEY_HASH);
         NodeUpdates.init(composer, UiNodeCallbacks.INIT_CHECK);
         NodeUpdates.set(composer, UiNodeCallbacks.SET_MODIFIER, materialized);
         CompositionLocalKey localTypography = LocalPaywallTypography.LOCAL;
         Texts.text("\u2713", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
               TextStyle.copy(((PaywallTypography)composer.consume(localTypography)).body, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composer, 6, 0,
               131070);
         Texts.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
               TextStyle.copy(((PaywallTypography)composer.consume(localTypography)).body, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composer, dirty & 0xe,
               0, 131070);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         // ShowSaveBadge also builds a ShowTextUpdate, but the trailing number differs between the
         // two call sites (19 here, 20 there).
         scope.block = new ShowTextUpdate(text, changed, 19);
      }
   }

   /**
    * Emits at most one meeting line. A positive MEETING_SECONDS quota is shown as minutes;
    * otherwise the MEETINGS quota is shown if present. limits must be non-null, since get is
    * called on it directly.
    */
   public static final void ShowMeetingQuota(BillingLimits limits, Composer composerParam, int changed) {
      ComposerImpl composer = (ComposerImpl)composerParam;
      composer.startRestartGroup(1623135236);
      int dirty = (composer.changedInstance(limits) ? 4 : 2) | changed;
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         // Meeting minutes take precedence over the meeting count
         QuotaUsage meetingSeconds = limits.get(QuotaType.MEETING_SECONDS);
         // A zero or negative seconds quota counts as absent, so the code falls through to the
         // meeting-count line.
         if (meetingSeconds == null || meetingSeconds.count <= 0) {
            meetingSeconds = null;
         }

         if (meetingSeconds != null) {
            composer.startReplaceableGroup(2080167841);
            // Integer minutes, for example 3600 s → 60.
            ShowQuotaLine(StringResources.stringResource(R.string.paywall_quota_meeting_minutes, new Object[]{meetingSeconds.count / 60}, composer), composer, 0);
            composer.end(false);
         } else {
            composer.startReplaceableGroup(2080371325);
            QuotaUsage meetings = limits.get(QuotaType.MEETINGS);
            if (meetings == null) {
               composer.startReplaceableGroup(2080371324);
               composer.end(false);
            } else {
               // Two format arguments are filled from one count: the count itself and count / 2,
               // truncated. For example, 5 gives 5 and 2.
               Object[] formatArgs = new Object[2];
               int count = meetings.count;
               composer.startReplaceableGroup(2080371325);
               formatArgs[0] = count;
               formatArgs[1] = count / 2;
               ShowQuotaLine(StringResources.stringResource(R.string.paywall_quota_meeting, formatArgs, composer), composer, 0);
               composer.end(false);
            }

            composer.end(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ShowMeetingQuotaUpdate(limits, changed, 23);
      }
   }

   /**
    * One selectable plan card. The left side holds a column with the period label, an optional
    * save badge and an optional per-month line; the right side holds the total price. A selected
    * card uses surfaceVariant with a 1.5 border in textPrimary; an unselected card uses surface
    * with a 1.0 border in the border color. Clicks reach onClick only while enabled.
    */
   public static final void ShowPlanOption(PlanPeriod period, PlanPrice price, PlanPrice monthlyPrice, boolean selected, boolean enabled, Function0 onClick, Composer composerParam, int changed) {
      ComposerImpl composer = (ComposerImpl)composerParam;
      composer.startRestartGroup(70920110);
      // Six parameter slots of 3 bits each. The skip check below compares against 74898, the value
      // when all six read "unchanged": 2+16+128+1024+8192+65536.
      int dirty = changed | (composer.changed(period.ordinal()) ? 4 : 2) | (composer.changed(price) ? 32 : 16) | (composer.changed(monthlyPrice) ? 256 : 128)
            | (composer.changed(selected) ? 2048 : 1024) | (composer.changed(enabled) ? 16384 : 8192) | (composer.changedInstance(onClick) ? 131072 : 65536);
      if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
         PaywallColors colors = (PaywallColors)composer.consume(LocalColors.LOCAL);
         PaywallTypography typography = (PaywallTypography)composer.consume(LocalPaywallTypography.LOCAL);
         int months = period.months;
         // Saving against paying the monthly price for the same number of months
         Integer savePercent;
         // Savings appear only when both prices exist, the period spans more than one month, and
         // the currency codes match. Comparing micros across currencies would be meaningless, and
         // a one-month plan has nothing to save against.
         if (price != null && monthlyPrice != null && months > 1 && price.currencyCode.equals(monthlyPrice.currencyCode)) {
            // Worked example: monthly 10,000,000 micros and a 12-month price of 96,000,000 give
            // fullPrice 120,000,000. Then 1 − 0.8 = 0.2, so the badge reads 20.
            double fullPrice = (double)monthlyPrice.amountMicros * months;
            // A zero monthly price would make the division below undefined, so it yields no badge.
            if (!(fullPrice <= 0.0)) {
               int percent = Helpers.roundToInt((1.0 - price.amountMicros / fullPrice) * 100.0);
               savePercent = percent;
               // A plan priced at or above the monthly total rounds to 0 or less and shows no
               // badge.
               if (percent <= 0) {
                  savePercent = null;
               }
            } else {
               savePercent = null;
            }
         } else {
            savePercent = null;
         }

         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
         CompositionLocalKey localShapes = AppShapesKt.LOCAL_APP_SHAPES;
         Modifier clickableCard = ClickableModifiers.clickable(SharedHelpers.border(BackgroundModifiers.background(ComposeHelpers.clip(fullWidth, ((AppShapes)composer.consume(localShapes)).cardShape), selected ? colors.surfaceVariant : colors.surface, BasicShapes.RECTANGLE), selected ? 1.5F : 1.0F,
               selected ? colors.textPrimary : colors.border, ((AppShapes)composer.consume(localShapes)).cardShape), enabled, null, new Role(3), onClick, 10);
         // The selected slot reads 2048 only when selected changed. The semantics lambda is
         // rebuilt then, or on first composition when the slot is still EMPTY; otherwise the
         // remembered lambda is reused.
         int selectedChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
         Object semanticsBlock = composer.rememberedValue();
         if (selectedChanged != 0 || semanticsBlock == ComposerEmpty.EMPTY) {
            semanticsBlock = new BooleanArgLambda(selected, 5);
            composer.updateRememberedValue(semanticsBlock);
         }

         // The selection semantics sit outside the padding, so they apply to the whole clickable
         // card.
         Modifier cardModifier = PaddingModifiers.padding(SemanticsModifiers.semantics(clickableCard, false, (Function1)semanticsBlock), 16.0F, 14.0F);
         VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
         RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.SPACE_BETWEEN, centerVertically, composer, 54);
         int keyHash = Long.hashCode(composer.compositeKeyHash);
         PersistentCompositionLocalMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
         NodeConstructor constructor = UiNodeCallbacks.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = UiNodeCallbacks.SET_MEASURE_POLICY;
         NodeUpdates.set(composer, setMeasurePolicy, rowPolicy);
         NodeSetter setLocals = UiNodeCallbacks.SET_LOCALS;
         NodeUpdates.set(composer, setLocals, localMap);
         Integer keyHashBoxed = keyHash;
         NodeSetter setKeyHash = UiNodeCallbacks.SET_KEY_HASH;
         NodeUpdates.setKeyHash(composer, keyHashBoxed, setKeyHash);
         NodeCheck initCheck = UiNodeCallbacks.INIT_CHECK;
         NodeUpdates.init(composer, initCheck);
         NodeSetter setModifier = UiNodeCallbacks.SET_MODIFIER;
         NodeUpdates.set(composer, setModifier, materialized);
         SpacedArrangement columnSpacing = new SpacedArrangement(2.0F, true, new SpacingAlignLambda(26));
         // Weight 1 on the left column makes it take all width not used by the price text, which
         // SPACE_BETWEEN pushes to the far end.
         WeightModifier columnWeight = new WeightModifier(1.0F, true);
         ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(columnSpacing, Alignments.START, composer, 6);
         int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
         PersistentCompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
         Modifier columnModifier = ModifierMaterializer.materialize(composer, columnWeight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeUpdates.set(composer, setMeasurePolicy, columnPolicy);
         NodeUpdates.set(composer, setLocals, columnLocalMap);
         ComposeOutlines.setKeyHashAndInit(columnKeyHash, composer, setKeyHash, composer, initCheck);
         NodeUpdates.set(composer, setModifier, columnModifier);
         RowMeasurePolicy titleRowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new SpacingAlignLambda(26)), centerVertically, composer, 54);
         int titleRowKeyHash = Long.hashCode(composer.compositeKeyHash);
         PersistentCompositionLocalMap titleRowLocalMap = composer.currentCompositionLocalMap();
         Modifier titleRowModifier = ModifierMaterializer.materialize(composer, modifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeUpdates.set(composer, setMeasurePolicy, titleRowPolicy);
         NodeUpdates.set(composer, setLocals, titleRowLocalMap);
         ComposeOutlines.setKeyHashAndInit(titleRowKeyHash, composer, setKeyHash, composer, initCheck);
         NodeUpdates.set(composer, setModifier, titleRowModifier);
         // The label follows the enum's ordinal: 0 → monthly, 1 → quarterly, 2 → yearly. This
         // differs from the PERIODS display order, so reordering the enum changes these labels. An
         // ordinal outside 0-2 goes through noBranchMatched and returns.
         int ordinal = period.ordinal();
         int periodLabel;
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  WhenBranches.noBranchMatched();
                  return;
               }
               periodLabel = R.string.paywall_period_yearly;
            } else {
               periodLabel = R.string.paywall_period_quarterly;
            }
         } else {
            periodLabel = R.string.paywall_period_monthly;
         }

         Texts.text(StringResources.stringResource(composer, periodLabel), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
               TextStyle.copy(typography.emphasis, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composer, 0, 0, 131070);
         // The badge text is the formatted savePercent. Both branches open a group that is closed
         // right after.
         if (savePercent != null) {
            composer.startReplaceableGroup(525714510);
            ShowSaveBadge(StringResources.stringResource(R.string.paywall_save_percent, new Object[]{savePercent}, composer), composer, 0);
         } else {
            composer.startReplaceableGroup(-882655946);
         }

         // end(false) closes the badge group; end(true) closes the title row node.
         composer.end(false);
         composer.end(true);
         // The per-month line appears only for a multi-month price. Example: 96,000,000 micros
         // over 12 months → 8,000,000 micros, formatted in the price's own currency. The months <
         // 1 guard keeps the divisor at least 1.
         if (price != null && months > 1) {
            composer.startReplaceableGroup(831241427);
            long amountMicros = price.amountMicros;
            int divisor = months < 1 ? 1 : months;
            Object[] formatArgs = new Object[1];
            formatArgs[0] = PriceFormatter.format(amountMicros / divisor, price.currencyCode);
            Texts.text(StringResources.stringResource(R.string.subscription_price_per_month, formatArgs, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                  false, 0, 0, TextStyle.copy(typography.caption, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composer, 0, 0,
                  131070);
            composer.end(false);
         } else {
            composer.startReplaceableGroup(831494170);
            composer.end(false);
         }

         // Closes the left column node.
         composer.end(true);
         // Without a price the right side stays empty, and the card shows only its label.
         if (price != null) {
            composer.startReplaceableGroup(-1116752301);
            Texts.text(price.formatted, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                  TextStyle.copy(typography.emphasis, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composer, 0, 0, 131070);
            composer.end(false);
         } else {
            composer.startReplaceableGroup(-1116601424);
            composer.end(false);
         }

         // Closes the card's outer row node.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ShowPlanOptionUpdate(period, price, monthlyPrice, selected, enabled, onClick, changed);
      }
   }

   /**
    * A small box clipped to the theme's badgeShape and filled with badgeBackground, padded 8 by 2.
    * It shows the text in caption style, recolored to badgeText and sized to 11 sp.
    */
   public static final void ShowSaveBadge(String text, Composer composerParam, int changed) {
      ComposerImpl composer = (ComposerImpl)composerParam;
      composer.startRestartGroup(-335196625);
      int dirty = changed | (composer.changed(text) ? 4 : 2);
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         PaywallColors colors = (PaywallColors)composer.consume(LocalColors.LOCAL);
         CornerShape badgeShape = ((AppShapes)composer.consume(AppShapesKt.LOCAL_APP_SHAPES)).badgeShape;
         Modifier badgeModifier = PaddingModifiers.padding(BackgroundModifiers.background(ComposeHelpers.clip(ModifierCompanion.INSTANCE, badgeShape), colors.badgeBackground, BasicShapes.RECTANGLE), 8.0F, 2.0F);
         MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false);
         int keyHash = Long.hashCode(composer.compositeKeyHash);
         PersistentCompositionLocalMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, badgeModifier);
         NodeConstructor constructor = UiNodeCallbacks.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeUpdates.set(composer, UiNodeCallbacks.SET_MEASURE_POLICY, boxPolicy);
         NodeUpdates.set(composer, UiNodeCallbacks.SET_LOCALS, localMap);
         NodeUpdates.setKeyHash(composer, keyHash, UiNodeCallbacks.SET_KEY_HASH);
         NodeUpdates.init(composer, UiNodeCallbacks.INIT_CHECK);
         NodeUpdates.set(composer, UiNodeCallbacks.SET_MODIFIER, materialized);
         Texts.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
               TextStyle.copy(((PaywallTypography)composer.consume(LocalPaywallTypography.LOCAL)).caption, colors.badgeText, TextUnits.sp(11), null, null, null, 0L, null, 0, 0L, null, 16777212), composer,
               dirty & 0xe, 0, 131070);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ShowTextUpdate(text, changed, 20);
      }
   }

   /**
    * The changed bits work differently here: when the caller already filled a parameter's slot in
    * changed, the composer.changed check for that slot is skipped and the caller's bits are
    * trusted. Bit 0x20 of defaults means the loading argument is replaced by its default.
    */
   public static final void ShowPlanButton(String text, boolean primary, boolean enabled, Function0 onClick, Modifier modifier, boolean loading, Composer composerParam, int changed, int defaults) {
      ComposerImpl composer = (ComposerImpl)composerParam;
      composer.startRestartGroup(-1819521386);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(primary) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(enabled) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.changed(modifier) ? 16384 : 8192;
      }

      // With the default in use, the loading slot is marked as fully known (0x30000), and loading
      // is forced to false inside the body.
      int loadingDefault = defaults & 0x20;
      if (loadingDefault != 0) {
         dirty |= 0x30000;
      } else if ((0x30000 & changed) == 0) {
         dirty |= composer.changed(loading) ? 131072 : 65536;
      }

      if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
         if (loadingDefault != 0) {
            loading = false;
         }

         PaywallColors colors = (PaywallColors)composer.consume(LocalColors.LOCAL);
         PaywallTypography typography = (PaywallTypography)composer.consume(LocalPaywallTypography.LOCAL);
         // Only a primary, enabled button gets the primary color. A disabled primary button and
         // every secondary button use surfaceVariant.
         long background = !primary ? colors.surfaceVariant : enabled ? colors.primary : colors.surfaceVariant;
         // A height of 48 is applied on top of the caller's modifier, followed by a clip to
         // cardShape, the background, and a click handler active only when enabled.
         Modifier buttonModifier = ClickableModifiers.clickable(BackgroundModifiers.background(ComposeHelpers.clip(SizeModifiers.height(modifier, 48.0F), ((AppShapes)composer.consume(AppShapesKt.LOCAL_APP_SHAPES)).cardShape), background, BasicShapes.RECTANGLE), enabled, null, new Role(0), onClick, 10);
         MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false);
         int keyHash = Long.hashCode(composer.compositeKeyHash);
         PersistentCompositionLocalMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, buttonModifier);
         NodeConstructor constructor = UiNodeCallbacks.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeUpdates.set(composer, UiNodeCallbacks.SET_MEASURE_POLICY, boxPolicy);
         NodeUpdates.set(composer, UiNodeCallbacks.SET_LOCALS, localMap);
         NodeUpdates.setKeyHash(composer, keyHash, UiNodeCallbacks.SET_KEY_HASH);
         NodeUpdates.init(composer, UiNodeCallbacks.INIT_CHECK);
         NodeUpdates.set(composer, UiNodeCallbacks.SET_MODIFIER, materialized);
         // While loading, a 20-unit spinner in onPrimary replaces the label, whether or not the
         // button is primary.
         if (loading) {
            composer.startReplaceableGroup(-302781375);
            long indicatorColor = colors.onPrimary;
            ProgressIndicators.circularProgress(SizeModifiers.size(ModifierCompanion.INSTANCE, 20.0F), indicatorColor, 2.0F, 0L, 0, 0.0F, composer, 390, 56);
            composer.end(false);
         } else if (primary) {
            composer.startReplaceableGroup(-302586974);
            // A disabled primary label switches to textSecondary so it stays legible on
            // surfaceVariant.
            Texts.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                  TextStyle.copy(typography.button, enabled ? colors.onPrimary : colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composer,
                  dirty & 0xe, 0, 131070);
            composer.end(false);
         } else {
            composer.startReplaceableGroup(-302358814);
            Texts.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                  TextStyle.copy(typography.label, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composer, dirty & 0xe, 0,
                  131070);
            composer.end(false);
         }

         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ShowPlanButtonUpdate(text, primary, enabled, onClick, modifier, loading, changed, defaults, 1);
      }
   }

   /**
    * Wraps the paywall in a modal bottom sheet, but only when uiState is a PaywallState. Any other
    * state draws nothing.
    */
   public static final void ShowPaywallEntry(PaywallUiState uiState, Function1 onSelectPeriod, Function0 onSubscribe, Function0 onManage, Function0 onDismiss, Composer composerParam, int changed) {
      ComposerImpl composer = (ComposerImpl)composerParam;
      composer.startRestartGroup(-2108450174);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(uiState) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onSelectPeriod) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onSubscribe) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onManage) ? 2048 : 1024;
      }

      // onDismiss gets the fifth slot, bits 13-15.
      int dirtyAll = (changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onDismiss) ? 16384 : 8192) : dirty;
      if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
         // For any other state, the function closes its restart group here and returns early,
         // because the normal endRestartGroup at the bottom is never reached. The early restart
         // block is built with 0, the normal one with 1.
         if (!(uiState instanceof PaywallState)) {
            ScopeUpdate scope = composer.endRestartGroup();
            if (scope != null) {
               scope.block = new ShowPaywallEntryUpdate(uiState, onSelectPeriod, onSubscribe, onManage, onDismiss, changed, 0);
               return;
            }

            return;
         }

         // dirtyAll >> 12 & 0xe moves onDismiss's slot (bits 13-15) down to bits 1-3, the
         // first-parameter slot of modalBottomSheet, where onDismiss is passed. The content lambda
         // is remembered under a fixed key and captures the state and all four callbacks.
         BottomSheets.modalBottomSheet(onDismiss, null, SheetStates.rememberSheetState(null, composer, 6, 2), ((PaywallColors)composer.consume(LocalColors.LOCAL)).surface, null,
               ComposeHelpers.rememberComposableLambda(-452588402, new PaywallSheetContent(uiState, onSelectPeriod, onSubscribe, onManage, onDismiss, 6), composer), composer, dirtyAll >> 12 & 0xe | 0x36000, 2);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ShowPaywallEntryUpdate(uiState, onSelectPeriod, onSubscribe, onManage, onDismiss, changed, 1);
      }
   }

   /**
    * Builds the full paywall column. It computes a price for each period, then draws the title,
    * the optional trial line, the subtitle, the option cards, the quota card, an optional currency
    * notice and the footnote. For paid users it adds a manage link, and it ends with a row holding
    * a cancel button and a subscribe button.
    */
   public static final void ShowPaywallScreen(PaywallState state, Function1 onSelectPeriod, Function0 onSubscribe, Function0 onManage, Function0 onCancel, Composer composerParam, int changed) {
      ComposerImpl composer = (ComposerImpl)composerParam;
      composer.startRestartGroup(-359921287);
      int stateDirty = changed | (composer.changed(state) ? 4 : 2);
      boolean selectChanged = composer.changedInstance(onSelectPeriod);
      int minCapacity = 16;
      int dirty = stateDirty | (selectChanged ? 32 : 16) | (composer.changedInstance(onSubscribe) ? 256 : 128) | (composer.changedInstance(onManage) ? 2048 : 1024) | (composer.changedInstance(onCancel) ? 16384 : 8192);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         PaywallColors colors = (PaywallColors)composer.consume(LocalColors.LOCAL);
         PaywallTypography typography = (PaywallTypography)composer.consume(LocalPaywallTypography.LOCAL);
         Context context = (Context)composer.consume(AndroidLocals.LOCAL_CONTEXT);
         boolean contextChanged = composer.changed(context);
         Object remembered = composer.rememberedValue();
         EmptyValue empty = ComposerEmpty.EMPTY;
         // The region string is computed once and recomputed only when the Context instance
         // changes. Recomposition does not repeat the lookup.
         if (contextChanged || remembered == empty) {
            remembered = CommonUtils.regionOf(context);
            composer.updateRememberedValue(remembered);
         }

         String region = (String)remembered;
         Iterable periods = PaywallKt.PERIODS;
         // Sizes the map for the number of periods, with a floor of 16 entries.
         int capacity = MapSizing.mapCapacity(CollectionSizing.collectionSizeOrDefault(periods, 10));
         LinkedHashMap prices = new LinkedHashMap<>(capacity >= 16 ? capacity : minCapacity);
         // One entry per period in PERIODS order. A value is null when neither a Play price nor a
         // usable list-price fallback exists.
         for (Object element : periods) {
            PlanPeriod period = (PlanPeriod)element;
            Map playPrices = state.playPrices;
            BillingPlans plans = state.plans;
            PlanPrice price = (PlanPrice)playPrices.get(period);
            if (price == null) {
               // Without a Play price, fall back to the VND list price unless the region uses another currency
               String fallbackCurrency = TextTrim.trim("VND").toString();
               boolean currencyDiffers;
               if (fallbackCurrency != null) {
                  Locale locale = Locale.ROOT;
                  // Upper-casing with Locale.ROOT keeps the comparison independent of the device
                  // language. An empty result, or a region whose currency is unknown, counts as
                  // "no difference", so the fallback is still tried.
                  String upperCurrency = fallbackCurrency.toUpperCase(locale);
                  if (upperCurrency.length() <= 0) {
                     upperCurrency = null;
                  }

                  if (upperCurrency != null) {
                     String regionCurrency = CommonUtils.currencyForRegion(region);
                     if (regionCurrency != null) {
                        currencyDiffers = !upperCurrency.equals(regionCurrency);
                     } else {
                        currencyDiffers = false;
                     }
                  } else {
                     currencyDiffers = false;
                  }
               } else {
                  currencyDiffers = false;
               }

               // The fallback takes the first plan whose basePlanId matches the period's
               // basePlanId.
               if (!currencyDiffers && plans != null) {
                  Iterator iterator = plans.plans.iterator();
                  Object candidate;
                  do {
                     if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                     }
                     candidate = iterator.next();
                  } while (!CommonUtils.areEqual(((BillingPlan)candidate).basePlanId, period.basePlanId));
                  BillingPlan plan = (BillingPlan)candidate;
                  if (plan != null) {
                     Integer listPrice = plan.listPriceVnd;
                     if (listPrice != null) {
                        // A list price of zero or less gives no fallback price.
                        if (listPrice.intValue() <= 0) {
                           listPrice = null;
                        }

                        if (listPrice != null) {
                           // The 1000000L literal forces long arithmetic, so large list prices do
                           // not overflow int. For example, 99,000 becomes 99,000,000,000 micros.
                           long micros = listPrice.intValue() * 1000000L;
                           price = new PlanPrice(micros, PriceFormatter.format(micros, "VND"), "VND");
                        } else {
                           price = null;
                        }
                     } else {
                        price = null;
                     }
                  } else {
                     price = null;
                  }
               } else {
                  price = null;
               }
            }

            // The map holds the Play price if there is one, otherwise the fallback price,
            // otherwise null.
            prices.put(element, price);
         }

         // The reference price for savings can itself be a fallback. Cards only compare prices
         // whose currency codes match.
         PlanPrice monthlyPrice = (PlanPrice)prices.get(PlanPeriod.MONTHLY);
         Map playPrices = state.playPrices;
         PlanPeriod selected = state.selected;
         boolean launching = state.launching;
         // The notice uses only Play prices: the first value in the map's iteration order, or null
         // when the map is empty. Fallback prices never influence it.
         PlanPrice firstPrice = (PlanPrice)IterableHelpers.firstOrNull((Iterable)playPrices.values());
         CurrencyMismatch currencyMismatch = CommonUtils.currencyNotice(firstPrice != null ? firstPrice.currencyCode : null, region);
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         // The whole column scrolls vertically and is padded inside the scroll area.
         Modifier columnModifier = PaddingModifiers.padding(Helpers.verticalScroll(SizeModifiers.fillMaxWidth(modifier, 1.0F), Helpers.rememberScrollState(composer), true, true, true), 20.0F, 16.0F);
         ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(12.0F, true, new SpacingAlignLambda(26)), Alignments.START, composer, 6);
         int keyHash = Long.hashCode(composer.compositeKeyHash);
         PersistentCompositionLocalMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
         NodeConstructor constructor = UiNodeCallbacks.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeUpdates.set(composer, UiNodeCallbacks.SET_MEASURE_POLICY, columnPolicy);
         NodeUpdates.set(composer, UiNodeCallbacks.SET_LOCALS, localMap);
         NodeUpdates.setKeyHash(composer, keyHash, UiNodeCallbacks.SET_KEY_HASH);
         NodeUpdates.init(composer, UiNodeCallbacks.INIT_CHECK);
         NodeUpdates.set(composer, UiNodeCallbacks.SET_MODIFIER, materialized);
         String title = StringResources.stringResource(composer, R.string.paywall_title);
         TextStyle titleStyle = typography.title;
         TextStyle labelStyle = typography.label;
         Texts.text(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
               TextStyle.copy(titleStyle, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composer, 0, 0, 131070);
         // The trial line is emitted only when trialDaysLeft is non-null; a null value keeps an
         // empty group in its place.
         Number trialDaysLeft = state.trialDaysLeft;
         if (trialDaysLeft == null) {
            composer.startReplaceableGroup(-202081502);
            composer.end(false);
         } else {
            composer.startReplaceableGroup(-202081501);
            Texts.text(StringResources.stringResource(R.string.paywall_trial_days_left, new Object[]{trialDaysLeft.intValue()}, composer), null, 0L, 0L, null, 0L,
                  null, null, 0L, 0, false, 0, 0,
                  TextStyle.copy(labelStyle, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composer, 0, 0, 131070);
            composer.end(false);
         }

         Texts.text(StringResources.stringResource(composer, R.string.paywall_subtitle), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
               TextStyle.copy(typography.body, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composer, 0, 0, 131070);
         // One group wraps all option cards, so remembered click lambdas keep their positions
         // across recompositions.
         composer.startReplaceableGroup(1240419857);
         for (PlanPeriod period : (Iterable<PlanPeriod>)periods) {
            PlanPrice price = (PlanPrice)prices.get(period);
            // While a purchase is launching, every card is disabled.
            boolean isSelected = selected == period;
            boolean enabled = !launching;
            // The single | runs composer.changed on every pass, so each iteration reads the same
            // slots. The lambda is rebuilt when onSelectPeriod changed ((dirty & 0x70) == 32) or
            // when the period at this position changed.
            boolean callbackChanged = (dirty & 0x70) == 32 | composer.changed(period.ordinal());
            Object onClick = composer.rememberedValue();
            if (callbackChanged || onClick == empty) {
               onClick = new CallbackLambda(onSelectPeriod, 3, period);
               composer.updateRememberedValue(onClick);
            }

            ShowPlanOption(period, price, monthlyPrice, isSelected, enabled, (Function0)onClick, composer, 0);
         }

         composer.end(false);
         // Plan details use the raw plans and flags from state, not the merged price map.
         ShowPlanDetails(state.plans, state.plansLoading, state.plansUnavailable, state.perCallMaxSeconds, composer, 0);
         if (currencyMismatch == null) {
            composer.startReplaceableGroup(-201137645);
         } else {
            composer.startReplaceableGroup(-201137644);
            Helpers.CurrencyNotice(currencyMismatch, null, composer, 0);
         }

         composer.end(false);
         Texts.text(StringResources.stringResource(composer, R.string.paywall_footnote), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
               TextStyle.copy(typography.caption, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composer, 0, 0, 131070);
         // The manage link appears only for paid users and is clickable unless a launch is in
         // progress.
         if (state.isPaid()) {
            composer.startReplaceableGroup(-200706093);
            String manageText = StringResources.stringResource(composer, R.string.subscription_manage_in_play);
            TextStyle manageStyle = TextStyle.copy(labelStyle, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            Texts.text(manageText, PaddingModifiers.paddingWithDefaults(ClickableModifiers.clickable(SizeModifiers.fillMaxWidth(modifier, 1.0F), !launching, null, null, onManage, 14), 0.0F, 8.0F, 1), 0L, 0L, null, 0L,
                  null, new TextAlignment(3), 0L, 0, false, 0, 0, manageStyle, composer, 0, 0, 130044);
            composer.end(false);
         } else {
            composer.startReplaceableGroup(-200296397);
            composer.end(false);
         }

         // The price for the selected period comes from the merged map, so it can be a list-price
         // fallback. It feeds the subscribe text.
         PlanPrice selectedPrice = (PlanPrice)prices.get(selected);
         SpacedArrangement buttonSpacing = new SpacedArrangement(8.0F, true, new SpacingAlignLambda(26));
         Modifier buttonRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
         RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(buttonSpacing, Alignments.TOP, composer, 6);
         int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
         PersistentCompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
         Modifier rowMaterialized = ModifierMaterializer.materialize(composer, buttonRowModifier);
         NodeConstructor rowConstructor = UiNodeCallbacks.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(rowConstructor);
         } else {
            composer.useNode();
         }

         NodeUpdates.set(composer, UiNodeCallbacks.SET_MEASURE_POLICY, rowPolicy);
         NodeUpdates.set(composer, UiNodeCallbacks.SET_LOCALS, rowLocalMap);
         NodeUpdates.setKeyHash(composer, rowKeyHash, UiNodeCallbacks.SET_KEY_HASH);
         NodeUpdates.init(composer, UiNodeCallbacks.INIT_CHECK);
         NodeUpdates.set(composer, UiNodeCallbacks.SET_MODIFIER, rowMaterialized);
         String cancelText = StringResources.stringResource(composer, R.string.subscription_sheet_cancel);
         boolean cancelEnabled = !launching;
         // Cancel takes weight 1.0 and subscribe takes 1.6, so the subscribe button gets about
         // 1.6/2.6 ≈ 62% of the row width left after the 8-unit gap. Each weight must be positive
         // and is capped at Float.MAX_VALUE.
         float cancelWeight = 1.0F;
         if (!(1.0F > 0.0)) {
            Preconditions.fail("invalid weight; must be greater than zero");
         }

         float maxWeight = Float.MAX_VALUE;
         // dirty >> 3 & 0x1c00 moves onCancel's slot (bits 13-15) into ShowPlanButton's onClick
         // slot (bits 10-12). Adding 0x30 marks primary as known, and defaults 32 makes loading
         // default to false.
         ShowPlanButton(cancelText, false, cancelEnabled, onCancel, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : cancelWeight, true), false, composer,
               dirty >> 3 & 0x1c00 | 0x30, 32);
         String ctaText;
         // The text follows a fixed order: paid users get the change text, then the
         // subscribe-with-price text when the selected period has a price, and the plain subscribe
         // text otherwise.
         if (state.isPaid()) {
            ctaText = ComposeOutlines.groupedString(composer, 1548278274, R.string.paywall_cta_change, composer, false);
         } else if (selectedPrice != null) {
            composer.startReplaceableGroup(1548280380);
            ctaText = StringResources.stringResource(R.string.paywall_cta_subscribe_price, new Object[]{selectedPrice.formatted}, composer);
            composer.end(false);
         } else {
            ctaText = ComposeOutlines.groupedString(composer, 1548282988, R.string.subscription_sheet_subscribe, composer, false);
         }

         // A launch in progress disables the subscribe button and replaces its label with a
         // spinner.
         boolean ctaLoading = state.launching;
         boolean ctaEnabled = !ctaLoading;
         if (!(1.6F > 0.0)) {
            Preconditions.fail("invalid weight; must be greater than zero");
         }

         // dirty << 3 & 0x1c00 moves onSubscribe's slot (bits 7-9) into ShowPlanButton's onClick
         // slot. Loading is passed explicitly here, with defaults 0.
         ShowPlanButton(ctaText, true, ctaEnabled, onSubscribe, new WeightModifier(maxWeight = !(1.6F > Float.MAX_VALUE) ? 1.6F : maxWeight, true), ctaLoading, composer,
               dirty << 3 & 0x1c00 | 0x30, 0);
         // The first end(true) closes the button row node, the second closes the outer column
         // node.
         composer.end(true);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ShowPaywallScreenUpdate(state, onSelectPeriod, onSubscribe, onManage, onCancel, changed, 13);
      }
   }
}
