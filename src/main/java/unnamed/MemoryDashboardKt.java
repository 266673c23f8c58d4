/*
 * Draws a memory dashboard screen as static render functions that each take a Composer and a
 * changed bitmask, led by renderMemoryDashboard, which stacks a top bar, a fading banner and a
 * content area switched by state.phase. The other functions supply the states and parts it uses:
 * empty, error and loading views, category filter chips, weekly trend, section header, category
 * breakdown, voice and team cards, and memory cards. Every function opens a restart group, folds
 * per-argument change bits into a dirty mask, then either emits its nodes or skips to the group
 * end. At the end it stores, on the returned scope update, a block that captures its arguments.
 * Derived values such as click callbacks, breakdown entries and the body content object sit in
 * remembered slots and are rebuilt only when the inputs they capture change.
 */
package unnamed;

import com.fennolor.aimatee.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members and is abstract, so it is never instantiated directly; callers use the
 * categories list and the render functions.
 */
public abstract class MemoryDashboardKt {
    /**
     * The six categories offered as filter chips after the all-categories chip, in this fixed
     * order; renderCategoryFilter iterates the list as is, so reordering it reorders the chips. It
     * is built once when the class loads and shared by every call.
     */
    public static final List categories = ListFactory.listOf(new MemoryCategory[]{MemoryCategory.Personal, MemoryCategory.Work, MemoryCategory.Goals, MemoryCategory.Mistakes, MemoryCategory.Wins, MemoryCategory.Vocabulary});

    /**
     * Shows a centred column with a title, a body line and a button that calls onStartChat when
     * clicked. onStartChat is the only argument tracked for change; it occupies dirty bits 1-2.
     */
    public static final void renderEmptyState(Action onStartChat, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1192110630);
        // The caller's bits are kept, and 4 or 2 is or-ed in depending on whether onStartChat is a
        // different instance from the last pass.
        int dirty = changed | (composerImpl.changedInstance(onStartChat) ? 4 : 2);
        // Worked case: with changed = 0 and the same onStartChat, dirty = 2, so (dirty & 3) != 2
        // is false and shouldExecute may take the skip branch. With a new instance dirty = 4 and
        // the body runs. Bit 0 of dirty is passed separately as the first argument.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Colours and typography come from composition locals, not parameters, so a theme
            // change reaches this function through the locals rather than through dirty.
            FocalColors colors = (FocalColors) composerImpl.consume(FocalColorsLocal.key);
            PaywallTypography typography = (PaywallTypography) composerImpl.consume(LocalPaywallTypography.key);
            // Full-width modifier with 24 padding on every side; it becomes the modifier of the
            // outer column node built below.
            LocalKey padded = PaddingModifiers.padding(SizeModifiers.fillWidth, 24.0F);
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            // Column policy that centres children both vertically (Arrangements.center) and
            // horizontally; the button and the texts below are laid out by it.
            ColumnMeasurePolicy policy = RememberHelper.rememberColumnPolicy(Arrangements.center, centerHorizontally, composerImpl, 54);
            // Key hash, composition context and materialized modifier are captured before
            // startNode because the setters after the node is created or reused write them into
            // it.
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 locals = composerImpl.compositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composerImpl, padded);
            NodeFactory factory = UiNodeProperties.constructor;
            // Node emission used throughout the class: startNode, then createNode with the shared
            // factory on the inserting pass or useNode to reuse the existing node on later passes.
            // The setters after it run on both paths, so a reused node also receives the current
            // values.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // Setter order is policy, locals, key hash, attach, modifier, the same for every node
            // in this class; the setter handles are kept in locals so the nested button node below
            // can reuse them.
            NodeSetter setPolicy = UiNodeProperties.setMeasurePolicy;
            ComposerSetters.set(composerImpl, setPolicy, policy);
            NodeSetter setLocals = UiNodeProperties.setCompositionLocals;
            ComposerSetters.set(composerImpl, setLocals, locals);
            NodeSetter setKeyHash = UiNodeProperties.setKeyHash;
            ComposerSetters.setInt(composerImpl, keyHash, setKeyHash);
            NodeAction attach = UiNodeProperties.onAttach;
            ComposerSetters.setBlockOnly(composerImpl, attach);
            NodeSetter setModifier = UiNodeProperties.setModifier;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            String title = Flags.stringResource(composerImpl, R.string.meta_memory_empty_title);
            // TextStyle2.copy here only swaps the colour of the headline style to textPrimary;
            // every other argument is left at 0 or null, and the final mask value is the same in
            // every copy call in the class.
            TextStyle2 titleStyle = TextStyle2.copy(typography.headline, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            // The title's semantics callback lives in a remembered slot: it is created only when
            // the slot still holds the EMPTY marker, then read back on every later pass. It
            // captures no argument, so nothing ever forces a rebuild.
            Object rememberedValue = composerImpl.rememberedValue();
            if (rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new ActionLambda(20);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Callback titleSemantics = (Callback) rememberedValue;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The title carries a semantics modifier built from that remembered callback with
            // false as its flag; the body text below is drawn without one.
            TextComposable2.text(title, ClickableModifier.semanticClick(companion, false, titleSemantics), 0L, 0L, null, 0L, null, new SemanticsLambda(3), 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 130044);
            String body = Formatter.formatString(8.0F, R.string.meta_memory_empty_body, composerImpl, composerImpl, companion);
            // Body text uses the body style recoloured with textSecondary, which sets it apart
            // from the textPrimary title.
            TextStyle2 bodyStyle = TextStyle2.copy(typography.body, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            TextComposable2.text(body, null, 0L, 0L, null, 0L, null, new SemanticsLambda(3), 0L, 0, false, 0, 0, bodyStyle, composerImpl, 0, 0, 130046);
            // 16-unit vertical spacer between the body text and the button.
            DispatcherProvider.spacer(composerImpl, SizeModifiers.height(companion, 16.0F));
            // Button modifier, built innermost first: sizeIn with 48 as its second bound, clip to
            // the theme's button shape, accent fill, clickable wired to onStartChat, then
            // symmetric padding 20 and 12. Each call wraps the previous result, so the padding is
            // the last step in the chain.
            LocalKey button = PaddingModifiers.paddingSymmetric(ClickModifiers.clickable(BackgroundModifiers.background(ComposeHelpers.clip(SizeModifiers.sizeIn(companion, 0.0F, 48.0F, 0.0F, 13), ((ShapeScheme) composerImpl.consume(LocalShapeScheme.key)).button), colors.accent, ShapeDefaults.rectangle), false,
                    null, new IndicationHolder(0), onStartChat, 11), 20.0F, 12.0F);
            // The button is a box node that centres its label; it reuses the factory and setter
            // handles declared for the column.
            BoxMeasurePolicy boxPolicy = Divider.boxPolicy(Alignments.center, false);
            int buttonKeyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 buttonLocals = composerImpl.compositionContext();
            LocalKey buttonMaterialized = ChatComposables.rememberModifierGroup(composerImpl, button);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setPolicy, boxPolicy);
            ComposerSetters.set(composerImpl, setLocals, buttonLocals);
            // setKeyHashAndAttach performs in one call the key-hash and attach steps that the
            // outer node does as two separate calls.
            ComposerSetterHelpers.setKeyHashAndAttach(buttonKeyHash, composerImpl, setKeyHash, composerImpl, attach);
            ComposerSetters.set(composerImpl, setModifier, buttonMaterialized);
            // Label uses the buttonLabel style recoloured with onAccent, drawn on the accent fill
            // set above.
            TextComposable2.text(Flags.stringResource(composerImpl, R.string.meta_memory_start_chat), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.buttonLabel, colors.onAccent, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            // The two end(true) calls close the button box and then the outer column, the reverse
            // of the order they were started; dropping or swapping one would leave the node tree
            // unbalanced.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // Skip branch: nothing is emitted and the group's earlier output stays in place.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is no scope to update. Otherwise the stored
        // block captures changed and onStartChat so this function can be run again with the same
        // arguments; renderErrorState stores the same lambda class with 7 instead of 8.
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ComposeContentLambda(changed, 8, onStartChat);
        }
    }

    /**
     * Same centred column as the empty state, but with only a title and a retry button wired to
     * onRetry. There is no body line, and the gap before the button is 12 rather than 16.
     */
    public static final void renderErrorState(Action onRetry, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1011770965);
        // onRetry is the only tracked argument: 4 when its instance changed since the last pass, 2
        // when not, so dirty = 2 with changed = 0 allows the skip branch.
        int dirty = changed | (composerImpl.changedInstance(onRetry) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FocalColors colors = (FocalColors) composerImpl.consume(FocalColorsLocal.key);
            PaywallTypography typography = (PaywallTypography) composerImpl.consume(LocalPaywallTypography.key);
            LocalKey padded = PaddingModifiers.padding(SizeModifiers.fillWidth, 24.0F);
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ColumnMeasurePolicy policy = RememberHelper.rememberColumnPolicy(Arrangements.center, centerHorizontally, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 locals = composerImpl.compositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composerImpl, padded);
            NodeFactory factory = UiNodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = UiNodeProperties.setMeasurePolicy;
            ComposerSetters.set(composerImpl, setPolicy, policy);
            NodeSetter setLocals = UiNodeProperties.setCompositionLocals;
            ComposerSetters.set(composerImpl, setLocals, locals);
            NodeSetter setKeyHash = UiNodeProperties.setKeyHash;
            ComposerSetters.setInt(composerImpl, keyHash, setKeyHash);
            NodeAction attach = UiNodeProperties.onAttach;
            ComposerSetters.setBlockOnly(composerImpl, attach);
            NodeSetter setModifier = UiNodeProperties.setModifier;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            String title = Flags.stringResource(composerImpl, R.string.meta_memory_error_title);
            TextStyle2 titleStyle = TextStyle2.copy(typography.headline, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            // Title semantics callback, created once with ActionLambda(17) when the slot is EMPTY;
            // the empty state and top bar build the same class with 20 and 19 in their own slots.
            Object rememberedValue = composerImpl.rememberedValue();
            if (rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new ActionLambda(17);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Callback titleSemantics = (Callback) rememberedValue;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            TextComposable2.text(title, ClickableModifier.semanticClick(companion, false, titleSemantics), 0L, 0L, null, 0L, null, new SemanticsLambda(3), 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 130044);
            // 12-unit spacer between the title and the retry button.
            DispatcherProvider.spacer(composerImpl, SizeModifiers.height(companion, 12.0F));
            // The retry button differs from the start-chat button in four ways: small shape
            // instead of button shape, surfaceVariant fill instead of accent, symmetric padding 16
            // and 10, and onRetry as its click action.
            LocalKey button = PaddingModifiers.paddingSymmetric(ClickModifiers.clickable(BackgroundModifiers.background(ComposeHelpers.clip(SizeModifiers.sizeIn(companion, 0.0F, 48.0F, 0.0F, 13), ((ShapeScheme) composerImpl.consume(LocalShapeScheme.key)).small), colors.surfaceVariant, ShapeDefaults.rectangle), false,
                    null, new IndicationHolder(0), onRetry, 11), 16.0F, 10.0F);
            BoxMeasurePolicy boxPolicy = Divider.boxPolicy(Alignments.center, false);
            int buttonKeyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 buttonLocals = composerImpl.compositionContext();
            LocalKey buttonMaterialized = ChatComposables.rememberModifierGroup(composerImpl, button);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setPolicy, boxPolicy);
            ComposerSetters.set(composerImpl, setLocals, buttonLocals);
            ComposerSetterHelpers.setKeyHashAndAttach(buttonKeyHash, composerImpl, setKeyHash, composerImpl, attach);
            ComposerSetters.set(composerImpl, setModifier, buttonMaterialized);
            // Retry label uses the label style in textPrimary, since it sits on surfaceVariant
            // rather than on the accent colour.
            TextComposable2.text(Flags.stringResource(composerImpl, R.string.meta_retry), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.label, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            // Closes the retry box first, then the outer column.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Stored block re-runs this function with the captured changed and onRetry.
            scopeUpdate.block = new ComposeContentLambda(changed, 7, onRetry);
        }
    }

    /**
     * Draws skeleton blocks while content loads: one 96-high block and four 64-high blocks in a
     * column spaced 12 apart, all surface-coloured and clipped to the card shape. It takes no
     * data, only changed.
     */
    public static final void renderLoadingPlaceholder(Composer composer, int changed) {
        ShapeHolder rectangle = ShapeDefaults.rectangle;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2041202207);
        // Only the caller's bits decide: changed = 0 makes the second argument false and allows
        // the skip branch; any nonzero value makes it true.
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            FocalColors colors = (FocalColors) composerImpl.consume(FocalColorsLocal.key);
            // Full width with symmetric padding 16 and 16 around the stacked blocks.
            LocalKey padded = PaddingModifiers.paddingSymmetric(SizeModifiers.fillWidth, 16.0F, 16.0F);
            // SpacedArrangement(12, ...) puts 12 units between consecutive blocks. Worked height:
            // 96 + 4 × 64 + 4 gaps × 12 = 400, plus the 16 + 16 padding gives 432.
            ColumnMeasurePolicy policy = RememberHelper.rememberColumnPolicy(new SpacedArrangement(12.0F, true, new DependencyFactory(26)), Alignments.start, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 locals = composerImpl.compositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composerImpl, padded);
            NodeFactory factory = UiNodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, UiNodeProperties.setMeasurePolicy, policy);
            ComposerSetters.set(composerImpl, UiNodeProperties.setCompositionLocals, locals);
            ComposerSetters.setInt(composerImpl, keyHash, UiNodeProperties.setKeyHash);
            ComposerSetters.setBlockOnly(composerImpl, UiNodeProperties.onAttach);
            ComposerSetters.set(composerImpl, UiNodeProperties.setModifier, materialized);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Header skeleton followed by four row skeletons
            Divider.divider(BackgroundModifiers.background(ComposeHelpers.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, 1.0F), 96.0F), ((ShapeScheme) composerImpl.consume(LocalShapeScheme.key)).card), colors.surface, rectangle), composerImpl, 0);
            // The four row blocks sit in their own replace group, opened here and closed with
            // end(false) after the loop, apart from the header block.
            composerImpl.startReplaceGroup(490652929);
            // The count is fixed at 4; each iteration reads the card shape from LocalShapeScheme
            // again and emits one full-width 64-high block.
            for (int row = 0; row < 4; row++) {
                Divider.divider(BackgroundModifiers.background(ComposeHelpers.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, 1.0F), 64.0F), ((ShapeScheme) composerImpl.consume(LocalShapeScheme.key)).card), colors.surface, rectangle), composerImpl, 0);
            }
            composerImpl.end(false);
            // Closes the column node opened above.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The stored block captures only changed, with 18 passed to KoinFactoryDispatcher.
            scopeUpdate.block = new KoinFactoryDispatcher(changed, 18);
        }
    }

    /**
     * Shows message in the negative colour in a full-width clickable row, followed by a dismiss
     * label; a click anywhere on the row calls onDismiss. The parameter order is changed,
     * composer, onDismiss, message.
     */
    public static final void renderDismissBanner(int changed, Composer composer, Action onDismiss, String message) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1768992252);
        // message takes slot bits 1-2 (4 changed, 2 same, compared with changed()). onDismiss
        // takes bits 4-5 (32 changed, 16 same, compared by instance).
        int dirty = changed | (composerImpl.changed(message) ? 4 : 2) | (composerImpl.changedInstance(onDismiss) ? 32 : 16);
        // Mask 0x13 keeps bit 0 and the low bit of each slot; it equals 18 (2 + 16) only when both
        // arguments are unchanged and bit 0 is clear. Example: changed = 0 with the same message
        // and callback gives dirty = 18, so the body may be skipped.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            FocalColors colors = (FocalColors) composerImpl.consume(FocalColorsLocal.key);
            PaywallTypography typography = (PaywallTypography) composerImpl.consume(LocalPaywallTypography.key);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Row modifier, innermost first: full width, symmetric padding 16 and 8, sizeIn with
            // 48, clip to the small shape, surfaceVariant fill, clickable with onDismiss, then an
            // inner symmetric padding 12 and 8. The first padding is applied before clickable in
            // the chain.
            LocalKey banner = PaddingModifiers.paddingSymmetric(ClickModifiers.clickable(BackgroundModifiers.background(ComposeHelpers.clip(SizeModifiers.sizeIn(PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(companion, 1.0F), 16.0F, 8.0F), 0.0F, 48.0F, 0.0F, 13),
                    ((ShapeScheme) composerImpl.consume(LocalShapeScheme.key)).small), colors.surfaceVariant, ShapeDefaults.rectangle), false, null, new IndicationHolder(0), onDismiss, 11), 12.0F, 8.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // Row starts at the start edge and centres its children vertically, so the message and
            // the dismiss label line up.
            RowMeasurePolicy policy = RowPolicyHelper.rememberRowPolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 locals = composerImpl.compositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composerImpl, banner);
            NodeFactory factory = UiNodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, UiNodeProperties.setMeasurePolicy, policy);
            ComposerSetters.set(composerImpl, UiNodeProperties.setCompositionLocals, locals);
            ComposerSetters.setInt(composerImpl, keyHash, UiNodeProperties.setKeyHash);
            ComposerSetters.setBlockOnly(composerImpl, UiNodeProperties.onAttach);
            ComposerSetters.set(composerImpl, UiNodeProperties.setModifier, materialized);
            TextStyle2 messageStyle = TextStyle2.copy(typography.body, colors.negative, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            // The message takes weight 1 so it fills the width left after the dismiss label. dirty
            // & 0xe forwards the message's own slot as the text call's first-argument change bits.
            TextComposable2.text(message, new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, messageStyle, composerImpl, dirty & 0xe, 0, 131068);
            // 8-unit horizontal gap between the message and the dismiss label.
            DispatcherProvider.spacer(composerImpl, SizeModifiers.width(companion, 8.0F));
            // The dismiss label uses the overline style in the same negative colour and has no
            // click handler of its own; the row's clickable covers it.
            TextComposable2.text(Flags.stringResource(composerImpl, R.string.meta_dismiss), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.overline, colors.negative, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Stored block captures message, onDismiss and changed for the next run.
            scopeUpdate.block = new RecomposeDismissBanner(message, onDismiss, changed, 7);
        }
    }

    /**
     * Horizontally scrolling row of chips: one all-categories chip, then one chip per entry of
     * categories. A null selectedCategory selects the all chip; otherwise only the chip whose
     * category equals selectedCategory is selected.
     */
    public static final void renderCategoryFilter(MemoryCategory selectedCategory, Callback onCategorySelected, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1504686525);
        // The category is tracked by its ordinal, with -1 for null, so switching from a category
        // to all counts as a change. The callback sits in bits 4-5 (32 changed, 16 same).
        int dirty = (composerImpl.changedInt(selectedCategory == null ? -1 : selectedCategory.ordinal()) ? 4 : 2) | changed | (composerImpl.changedInstance(onCategorySelected) ? 32 : 16);
        // Equals 18 only when both the category and the callback are unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The scroll state comes from ScrollModifiers.rememberScrollState and drives the
            // scroll modifier applied to the full-width row.
            ScrollPosition scrollPosition = ScrollModifiers.rememberScrollState(composerImpl);
            LocalKey scrolling = ScrollModifiers.scroll(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), scrollPosition, true, false, true);
            // Chips are spaced 6 apart and aligned to the top of the row.
            RowMeasurePolicy policy = RowPolicyHelper.rememberRowPolicy(new SpacedArrangement(6.0F, true, new DependencyFactory(26)), Alignments.top, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 locals = composerImpl.compositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composerImpl, scrolling);
            NodeFactory factory = UiNodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, UiNodeProperties.setMeasurePolicy, policy);
            ComposerSetters.set(composerImpl, UiNodeProperties.setCompositionLocals, locals);
            ComposerSetters.setInt(composerImpl, keyHash, UiNodeProperties.setKeyHash);
            ComposerSetters.setBlockOnly(composerImpl, UiNodeProperties.onAttach);
            ComposerSetters.set(composerImpl, UiNodeProperties.setModifier, materialized);
            String allLabel = Flags.stringResource(composerImpl, R.string.meta_memory_filter_all_categories);
            boolean allSelected = selectedCategory == null;
            // callbackDirty isolates the onCategorySelected slot; a value of 32 means the callback
            // is a different instance from the last pass.
            int callbackDirty = dirty & 0x70;
            boolean callbackChanged = callbackDirty == 32;
            Object rememberedValue = composerImpl.rememberedValue();
            EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
            // The all-chip callback captures onCategorySelected, so it is rebuilt when that
            // callback changes or on the first pass; otherwise the cached one is reused.
            if (callbackChanged || rememberedValue == emptyMarker) {
                rememberedValue = new SelectAllLambda(8, onCategorySelected);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            renderFilterChip(allLabel, allSelected, (Action) rememberedValue, composerImpl, 0);
            // Replace group around the chip loop; it is closed with end(false) before the row node
            // is closed.
            composerImpl.startReplaceGroup(358619144);
            for (MemoryCategory category : (List<MemoryCategory>) MemoryDashboardKt.categories) {
                // The label for each category comes from PressState.categoryLabel.
                String categoryLabel = PressState.categoryLabel(category, composerImpl);
                boolean isSelected = selectedCategory == category;
                // The non-short-circuit | makes changedInt run on every iteration, even when
                // callbackDirty already equals 32, so each pass performs the same sequence of
                // change checks.
                boolean inputsChanged = callbackDirty == 32 | composerImpl.changedInt(category.ordinal());
                Object rememberedCallback = composerImpl.rememberedValue();
                // Each chip's callback captures both the callback and its category, one remembered
                // slot per iteration read in loop order; the categories list therefore has to keep
                // the same order between passes for the slots to line up.
                if (inputsChanged || rememberedCallback == emptyMarker) {
                    rememberedCallback = new SelectCategoryLambda(onCategorySelected, 24, category);
                    composerImpl.updateRememberedValue(rememberedCallback);
                }
                renderFilterChip(categoryLabel, isSelected, (Action) rememberedCallback, composerImpl, 0);
            }
            composerImpl.end(false);
            // Closes the scrolling row node.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Stored block captures selectedCategory, onCategorySelected and changed.
            scopeUpdate.block = new RecomposeCategoryFilter(selectedCategory, onCategorySelected, changed, 9);
        }
    }

    /**
     * One chip: the label in a 26-high pill whose colours swap with selected, inside a clickable
     * box that carries a formatted description string for semantics.
     */
    public static final void renderFilterChip(String label, boolean selected, Action onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1583295451);
        // Three slots: label 4/2, selected 32/16, onClick 256/128. Mask 0x93 keeps bit 0 and each
        // slot's low bit; 146 = 2 + 16 + 128 means all three are unchanged.
        int dirty = changed | (composerImpl.changed(label) ? 4 : 2) | (composerImpl.changedBoolean(selected) ? 32 : 16) | (composerImpl.changedInstance(onClick) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            FocalColors colors = (FocalColors) composerImpl.consume(FocalColorsLocal.key);
            PaywallTypography typography = (PaywallTypography) composerImpl.consume(LocalPaywallTypography.key);
            // Selected chips get a textPrimary fill with background-coloured text; unselected
            // chips get a surfaceVariant fill with textSecondary text.
            long chipColor = selected ? colors.textPrimary : colors.surfaceVariant;
            long textColor = selected ? colors.background : colors.textSecondary;
            String description;
            // Each branch has its own replace group key, so flipping selected replaces one
            // resource lookup's group with the other; both format the label into the description.
            if (selected) {
                composerImpl.startReplaceGroup(-623613109);
                description = Flags.stringResourceWithArgs(R.string.meta_memory_filter_chip_cd_selected, new Object[]{label}, composerImpl);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-623525751);
                description = Flags.stringResourceWithArgs(R.string.meta_memory_filter_chip_cd_unselected, new Object[]{label}, composerImpl);
                composerImpl.end(false);
            }
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The clickable sits on the outer box, so the whole box, not only the pill drawn
            // inside it, calls onClick.
            LocalKey clickableChip = ClickModifiers.clickable(SizeModifiers.sizeIn(companion, 48.0F, 48.0F, 0.0F, 12), false, null, new IndicationHolder(0), onClick, 11);
            // The semantics callback captures the description and is rebuilt whenever the resolved
            // string changes, for example when selected flips.
            boolean descriptionChanged = composerImpl.changed(description);
            Object rememberedValue = composerImpl.rememberedValue();
            if (descriptionChanged || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new DetailsClick(description, 14);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            LocalKey described = ClickableModifier.semanticClick(clickableChip, false, (Callback) rememberedValue);
            BoxAlignment center = Alignments.center;
            BoxMeasurePolicy boxPolicy = Divider.boxPolicy(center, false);
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 locals = composerImpl.compositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composerImpl, described);
            NodeFactory factory = UiNodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = UiNodeProperties.setMeasurePolicy;
            ComposerSetters.set(composerImpl, setPolicy, boxPolicy);
            NodeSetter setLocals = UiNodeProperties.setCompositionLocals;
            ComposerSetters.set(composerImpl, setLocals, locals);
            NodeSetter setKeyHash = UiNodeProperties.setKeyHash;
            ComposerSetters.setInt(composerImpl, keyHash, setKeyHash);
            NodeAction attach = UiNodeProperties.onAttach;
            ComposerSetters.setBlockOnly(composerImpl, attach);
            NodeSetter setModifier = UiNodeProperties.setModifier;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            // Inner pill: 26 high, clipped to the chip shape, filled with chipColor, with
            // symmetric padding 12 in the first direction and 0 in the second.
            LocalKey chip = PaddingModifiers.paddingSymmetricDefault(BackgroundModifiers.background(ComposeHelpers.clip(SizeModifiers.height(companion, 26.0F), ((ShapeScheme) composerImpl.consume(LocalShapeScheme.key)).chip), chipColor, ShapeDefaults.rectangle), 12.0F, 0.0F, 2);
            BoxMeasurePolicy chipPolicy = Divider.boxPolicy(center, false);
            int chipKeyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 chipLocals = composerImpl.compositionContext();
            LocalKey chipMaterialized = ChatComposables.rememberModifierGroup(composerImpl, chip);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setPolicy, chipPolicy);
            ComposerSetters.set(composerImpl, setLocals, chipLocals);
            ComposerSetterHelpers.setKeyHashAndAttach(chipKeyHash, composerImpl, setKeyHash, composerImpl, attach);
            ComposerSetters.set(composerImpl, setModifier, chipMaterialized);
            // The label text receives dirty & 0xe, the label's own slot, as its first-argument
            // change bits.
            TextComposable2.text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.label, textColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, dirty & 0xe, 0, 131070);
            // Closes the pill box, then the outer clickable box.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Stored block captures label, selected, onClick and changed.
            scopeUpdate.block = new FilterChipLambda(label, selected, onClick, changed, 2);
        }
    }

    /**
     * Row holding a back button, a title with weight 1, and a settings button, spaced 4 apart and
     * centred vertically.
     */
    public static final void renderTopBar(Action onBack, Action onSettings, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2000404754);
        int backDirty;
        // If the caller already put onBack's state in bits 1-2 (any nonzero value there), it is
        // used as is and no comparison runs; only a zero slot triggers changedInstance.
        // renderMemoryDashboard fills these bits when it calls this function.
        if ((changed & 6) == 0) {
            backDirty = (composerImpl.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            backDirty = changed;
        }
        // Same rule for onSettings in bits 4-5: a nonzero (changed & 0x30) is trusted, otherwise
        // the instance is compared and 32 or 16 is added.
        int dirty = (changed & 0x30) == 0 ? backDirty | (composerImpl.changedInstance(onSettings) ? 32 : 16) : backDirty;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            FocalColors colors = (FocalColors) composerImpl.consume(FocalColorsLocal.key);
            // Full-width row with four unequal side paddings: 8, 10, 8 and 2.
            LocalKey padded = PaddingModifiers.paddingSides(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 8.0F, 10.0F, 8.0F, 2.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy policy = RowPolicyHelper.rememberRowPolicy(new SpacedArrangement(4.0F, true, new DependencyFactory(26)), centerVertically, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 locals = composerImpl.compositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composerImpl, padded);
            NodeFactory factory = UiNodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, UiNodeProperties.setMeasurePolicy, policy);
            ComposerSetters.set(composerImpl, UiNodeProperties.setCompositionLocals, locals);
            ComposerSetters.setInt(composerImpl, keyHash, UiNodeProperties.setKeyHash);
            ComposerSetters.setBlockOnly(composerImpl, UiNodeProperties.onAttach);
            ComposerSetters.set(composerImpl, UiNodeProperties.setModifier, materialized);
            // dirty << 3 & 0x70 moves onBack's bits from slot 1-2 to slot 4-5, the slot of
            // iconButton's second argument, where onBack is passed. Example: 4 (changed) becomes
            // 32 and 2 (same) becomes 16.
            ListFactory.iconButton(ChatComposables.arrowBackVector(), onBack, Flags.stringResource(composerImpl, R.string.meta_back), null, 0.0F, 0.0F, false, composerImpl, dirty << 3 & 0x70, 504);
            String title = Flags.stringResource(composerImpl, R.string.meta_memory_title);
            TextStyle2 titleStyle = TextStyle2.copy(((PaywallTypography) composerImpl.consume(LocalPaywallTypography.key)).screenTitle, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            // Weight 1 lets the title take the width between the two icon buttons.
            WeightModifier weight = new WeightModifier(1.0F, true);
            // Title semantics callback, created once with ActionLambda(19) while the slot is EMPTY
            // and reused afterwards.
            Object rememberedValue = composerImpl.rememberedValue();
            if (rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new ActionLambda(19);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            TextComposable2.text(title, ClickableModifier.semanticClick(weight, false, (Callback) rememberedValue), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 131068);
            // Settings icon is built once and cached
            VectorIcon settingsIcon = UiHelpers.cachedVector;
            // UiHelpers.cachedVector is a static field shared by every call; the path below is
            // built only on a pass that finds it null.
            if (settingsIcon == null) {
                // Viewport and size are both 24 by 24; the path commands below mix absolute calls
                // (moveTo, lineTo, curveTo) with calls relative to the previous point.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Settings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = Constants2.NONE;
                // The whole icon is drawn with one solid fill of ColorUtils.defaultColor.
                SolidFill solidFill = new SolidFill(ColorUtils.defaultColor);
                VectorPathBuilder pathBuilder = new VectorPathBuilder(1);
                pathBuilder.moveTo(19.14F, 12.94F);
                pathBuilder.curveToRelative(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
                pathBuilder.curveToRelative(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
                pathBuilder.lineToRelative(2.03F, -1.58F);
                pathBuilder.curveToRelative(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
                pathBuilder.lineToRelative(-1.92F, -3.32F);
                pathBuilder.curveToRelative(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
                pathBuilder.lineToRelative(-2.39F, 0.96F);
                pathBuilder.curveToRelative(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
                pathBuilder.lineTo(14.4F, 2.81F);
                pathBuilder.curveToRelative(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
                pathBuilder.horizontalLineToRelative(-3.84F);
                pathBuilder.curveToRelative(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
                pathBuilder.lineTo(9.25F, 5.35F);
                pathBuilder.curveTo(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
                pathBuilder.lineTo(5.24F, 5.33F);
                pathBuilder.curveToRelative(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
                pathBuilder.lineTo(2.74F, 8.87F);
                pathBuilder.curveTo(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
                pathBuilder.lineToRelative(2.03F, 1.58F);
                pathBuilder.curveTo(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
                pathBuilder.reflectiveCurveToRelative(0.02F, 0.64F, 0.07F, 0.94F);
                pathBuilder.lineToRelative(-2.03F, 1.58F);
                pathBuilder.curveToRelative(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
                pathBuilder.lineToRelative(1.92F, 3.32F);
                pathBuilder.curveToRelative(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
                pathBuilder.lineToRelative(2.39F, -0.96F);
                pathBuilder.curveToRelative(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
                pathBuilder.lineToRelative(0.36F, 2.54F);
                pathBuilder.curveToRelative(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
                pathBuilder.horizontalLineToRelative(3.84F);
                pathBuilder.curveToRelative(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
                pathBuilder.lineToRelative(0.36F, -2.54F);
                pathBuilder.curveToRelative(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
                pathBuilder.lineToRelative(2.39F, 0.96F);
                pathBuilder.curveToRelative(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
                pathBuilder.lineToRelative(1.92F, -3.32F);
                pathBuilder.curveToRelative(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
                pathBuilder.lineTo(19.14F, 12.94F);
                pathBuilder.close();
                // A second subpath starts after the first is closed; both are closed and end up in
                // the same path.
                pathBuilder.moveTo(12.0F, 15.6F);
                pathBuilder.curveToRelative(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
                pathBuilder.reflectiveCurveToRelative(1.62F, -3.6F, 3.6F, -3.6F);
                pathBuilder.reflectiveCurveToRelative(3.6F, 1.62F, 3.6F, 3.6F);
                pathBuilder.reflectiveCurveTo(13.98F, 15.6F, 12.0F, 15.6F);
                pathBuilder.close();
                // Both subpaths go into one addPath call. The built vector is then stored in the
                // static cache, so later calls skip this whole block.
                ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidFill);
                settingsIcon = imageVectorBuilder.build();
                UiHelpers.cachedVector = settingsIcon;
            }
            // dirty & 0x70 already holds onSettings in the second slot, which matches iconButton's
            // second argument, so no shift is needed.
            ListFactory.iconButton(settingsIcon, onSettings, Flags.stringResource(composerImpl, R.string.meta_memory_settings_cd), null, 0.0F, 0.0F, false, composerImpl, dirty & 0x70, 504);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Stored block captures onBack, onSettings and changed.
            scopeUpdate.block = new RecomposeBlock(onBack, onSettings, changed, 18);
        }
    }

    /**
     * Shows an uppercased heading, then count in a large number style, and, only when weeklyDelta
     * is not null, a trend row with a direction glyph, the signed delta and a this-week caption.
     */
    public static final void renderWeeklyTrend(int count, Integer weeklyDelta, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(989408697);
        // count is compared as an int (4/2) and weeklyDelta with changed() (32/16), so going from
        // null to a value also counts as a change.
        int dirty = changed | (composerImpl.changedInt(count) ? 4 : 2) | (composerImpl.changed(weeklyDelta) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            FocalColors colors = (FocalColors) composerImpl.consume(FocalColorsLocal.key);
            PaywallTypography typography = (PaywallTypography) composerImpl.consume(LocalPaywallTypography.key);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            LocalKey padded = PaddingModifiers.paddingSides(SizeModifiers.fillMaxWidth(companion, 1.0F), 4.0F, 12.0F, 4.0F, 8.0F);
            ColumnMeasurePolicy policy = RememberHelper.rememberColumnPolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 locals = composerImpl.compositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composerImpl, padded);
            NodeFactory factory = UiNodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = UiNodeProperties.setMeasurePolicy;
            ComposerSetters.set(composerImpl, setPolicy, policy);
            NodeSetter setLocals = UiNodeProperties.setCompositionLocals;
            ComposerSetters.set(composerImpl, setLocals, locals);
            NodeSetter setKeyHash = UiNodeProperties.setKeyHash;
            ComposerSetters.setInt(composerImpl, keyHash, setKeyHash);
            NodeAction attach = UiNodeProperties.onAttach;
            ComposerSetters.setBlockOnly(composerImpl, attach);
            NodeSetter setModifier = UiNodeProperties.setModifier;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            // Locale.ROOT keeps the uppercasing independent of the device locale, so letters are
            // not mapped by locale-specific case rules.
            String heading = Flags.stringResource(composerImpl, R.string.meta_memory_things_about_you).toUpperCase(Locale.ROOT);
            TextStyle2 overline = typography.overline;
            TextStyle2 label = typography.label;
            TextComposable2.text(heading, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(overline, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            DispatcherProvider.spacer(composerImpl, SizeModifiers.height(companion, 8.0F));
            VerticalAlignment bottom = Alignments.bottom;
            // The inner row aligns its children to the bottom edge, so the large count and the
            // smaller trend row share a bottom edge.
            RowMeasurePolicy rowPolicy = RowPolicyHelper.rememberRowPolicy(Arrangements.start, bottom, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 rowLocals = composerImpl.compositionContext();
            LocalKey rowMaterialized = ChatComposables.rememberModifierGroup(composerImpl, companion);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setPolicy, rowPolicy);
            ComposerSetters.set(composerImpl, setLocals, rowLocals);
            ComposerSetterHelpers.setKeyHashAndAttach(rowKeyHash, composerImpl, setKeyHash, composerImpl, attach);
            ComposerSetters.set(composerImpl, setModifier, rowMaterialized);
            // The count is shown as its plain decimal string, with no grouping or formatting.
            TextComposable2.text(String.valueOf(count), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.numberLarge, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            DispatcherProvider.spacer(composerImpl, SizeModifiers.width(companion, 10.0F));
            // When weeklyDelta is null, an empty replace group with a different key is opened and
            // closed, so the with-trend and no-trend outcomes occupy distinct groups.
            if (weeklyDelta != null) {
                composerImpl.startReplaceGroup(-1105487136);
                LocalKey trendPadding = PaddingModifiers.paddingSidesDefault(companion, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                VerticalAlignment centerVertically = Alignments.centerVertically;
                // The trend row spaces its glyph, delta and caption 4 apart and centres them
                // vertically.
                RowMeasurePolicy trendPolicy = RowPolicyHelper.rememberRowPolicy(new SpacedArrangement(4.0F, true, new DependencyFactory(26)), centerVertically, composerImpl, 54);
                int trendKeyHash = Long.hashCode(composerImpl.compositionKey);
                CompositionContext2 trendLocals = composerImpl.compositionContext();
                LocalKey trendMaterialized = ChatComposables.rememberModifierGroup(composerImpl, trendPadding);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposerSetters.set(composerImpl, setPolicy, trendPolicy);
                ComposerSetters.set(composerImpl, setLocals, trendLocals);
                ComposerSetterHelpers.setKeyHashAndAttach(trendKeyHash, composerImpl, setKeyHash, composerImpl, attach);
                ComposerSetters.set(composerImpl, setModifier, trendMaterialized);
                // Colour by sign: 0 gives textSecondary, a positive delta gives positive, a
                // negative delta gives negative.
                boolean flat = weeklyDelta.intValue() == 0;
                boolean rising = weeklyDelta.intValue() > 0;
                long trendColor;
                if (flat) {
                    trendColor = colors.textSecondary;
                } else if (rising) {
                    trendColor = colors.positive;
                } else {
                    trendColor = colors.negative;
                }
                // The glyph follows the same three-way split by sign, one fixed character per
                // case.
                String arrow = flat ? "\u2192" : rising ? "\u2191" : "\u2193";
                TextComposable2.text(arrow, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(label, trendColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
                // Only positive deltas get an explicit plus; zero and negatives go through
                // String.valueOf, which already includes the minus sign. Examples: 3 gives "+3", 0
                // gives "0", -2 gives "-2".
                TextComposable2.text(rising ? "+" + weeklyDelta : String.valueOf(weeklyDelta.intValue()), null, 0L, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, TextStyle2.copy(label, trendColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0,
                        0, 131070);
                TextComposable2.text(Flags.stringResource(composerImpl, R.string.meta_memory_fluency_this_week), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, TextStyle2.copy(typography.caption, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0,
                        131070);
                // end(true) closes the trend row node and end(false) the replace group around it.
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1104161917);
                composerImpl.end(false);
            }
            // Closes the count row, then the outer column.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Stored block captures weeklyDelta, count and changed.
            scopeUpdate.block = new ComposableLambdaWrapper(weeklyDelta, count, changed, 8);
        }
    }

    /**
     * Row with the uppercased title at one end and an optional action label at the other. The
     * parameter order is changed, composer, onAction, title, actionLabel.
     */
    public static final void renderSectionHeader(int changed, Composer composer, Action onAction, String title, String actionLabel) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1739215483);
        // Slots: title 4/2, actionLabel 32/16 (both compared with changed()), onAction 256/128 by
        // instance; 146 = 2 + 16 + 128 means all three are unchanged.
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(actionLabel) ? 32 : 16) | (composerImpl.changedInstance(onAction) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            FocalColors colors = (FocalColors) composerImpl.consume(FocalColorsLocal.key);
            PaywallTypography typography = (PaywallTypography) composerImpl.consume(LocalPaywallTypography.key);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Full width with symmetric padding 4 in the first direction and 0 in the second.
            LocalKey padded = PaddingModifiers.paddingSymmetricDefault(SizeModifiers.fillMaxWidth(companion, 1.0F), 4.0F, 0.0F, 2);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // spaceBetween pushes the title and the action to opposite ends of the row.
            RowMeasurePolicy policy = RowPolicyHelper.rememberRowPolicy(Arrangements.spaceBetween, centerVertically, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 locals = composerImpl.compositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composerImpl, padded);
            NodeFactory factory = UiNodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = UiNodeProperties.setMeasurePolicy;
            ComposerSetters.set(composerImpl, setPolicy, policy);
            NodeSetter setLocals = UiNodeProperties.setCompositionLocals;
            ComposerSetters.set(composerImpl, setLocals, locals);
            NodeSetter setKeyHash = UiNodeProperties.setKeyHash;
            ComposerSetters.setInt(composerImpl, keyHash, setKeyHash);
            NodeAction attach = UiNodeProperties.onAttach;
            ComposerSetters.setBlockOnly(composerImpl, attach);
            NodeSetter setModifier = UiNodeProperties.setModifier;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            // The uppercased copy is for display only; the action description below is built from
            // the title as passed in.
            String upperTitle = title.toUpperCase(Locale.ROOT);
            TextStyle2 overline = typography.overline;
            TextStyle2 caption = typography.caption;
            TextComposable2.text(upperTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(overline, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            // Three cases: label and callback both present gives a clickable label; label alone
            // gives plain text; no label gives an empty group, whatever onAction is.
            if (actionLabel != null && onAction != null) {
                composerImpl.startReplaceGroup(-1592912347);
                // The description joins label and title with one space: actionLabel "See all" and
                // title "Goals" give "See all Goals".
                String description = actionLabel + " " + title;
                // The click target is clipped to the theme's link shape and calls onAction.
                LocalKey clickableLabel = ClickModifiers.clickable(ComposeHelpers.clip(SizeModifiers.sizeIn(companion, 48.0F, 48.0F, 0.0F, 12), ((ShapeScheme) composerImpl.consume(LocalShapeScheme.key)).link), false, null, new IndicationHolder(0),
                        onAction, 11);
                // The semantics callback captures the description and is rebuilt when the
                // description string changes.
                boolean descriptionChanged = composerImpl.changed(description);
                Object rememberedValue = composerImpl.rememberedValue();
                if (descriptionChanged || rememberedValue == ComposerEmpty.EMPTY) {
                    rememberedValue = new DetailsClick(description, 12);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                LocalKey described = ClickableModifier.semanticClick(clickableLabel, false, (Callback) rememberedValue);
                BoxMeasurePolicy boxPolicy = Divider.boxPolicy(Alignments.center, false);
                int boxKeyHash = Long.hashCode(composerImpl.compositionKey);
                CompositionContext2 boxLocals = composerImpl.compositionContext();
                LocalKey boxMaterialized = ChatComposables.rememberModifierGroup(composerImpl, described);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposerSetters.set(composerImpl, setPolicy, boxPolicy);
                ComposerSetters.set(composerImpl, setLocals, boxLocals);
                ComposerSetterHelpers.setKeyHashAndAttach(boxKeyHash, composerImpl, setKeyHash, composerImpl, attach);
                ComposerSetters.set(composerImpl, setModifier, boxMaterialized);
                TextStyle2 actionStyle = TextStyle2.copy(caption, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
                // dirty >> 3 & 0xe moves actionLabel's slot (bits 4-6) into the text call's
                // first-argument slot, and 0x30 is or-ed into its second slot, where the padding
                // modifier is passed.
                TextComposable2.text(actionLabel, PaddingModifiers.paddingSymmetric(companion, 6.0F, 4.0F), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, actionStyle, composerImpl,
                        dirty >> 3 & 0xe | 0x30, 0, 131068);
                // Closes the clickable box node, then its replace group.
                composerImpl.end(true);
                composerImpl.end(false);
            } else if (actionLabel != null) {
                composerImpl.startReplaceGroup(-1592061118);
                // Plain label case: same caption style in textPrimary, with no padding, click or
                // description.
                TextComposable2.text(actionLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(caption, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, dirty >> 3 & 0xe, 0,
                        131070);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1591916007);
                composerImpl.end(false);
            }
            // Closes the header row.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Stored block captures title, actionLabel, onAction and changed.
            scopeUpdate.block = new RecomposeSectionHeader(title, actionLabel, onAction, changed, 2);
        }
    }

    /**
     * Hands all body inputs to a lazy column as one MemoryBodyContent object, with full width and
     * content padding of 16, 4, 16 and bottomInset + 12. Nothing else is drawn here.
     */
    public static final void renderMemoryBody(int memoryCount, Integer weeklyDelta, int voiceMinutes, MemoryCategory selectedCategory, ChoiceList items, Callback onCategorySelected, Action onDismissTip, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1871696070);
        // Seven three-bit slots, in order: memoryCount, weeklyDelta, voiceMinutes,
        // selectedCategory (ordinal, -1 for null), items, onCategorySelected, onDismissTip. Each
        // adds its higher value when changed and its lower value when not.
        int dirty = changed | (composerImpl.changedInt(memoryCount) ? 4 : 2) | (composerImpl.changed(weeklyDelta) ? 32 : 16) | (composerImpl.changedInt(voiceMinutes) ? 256 : 128)
                | (composerImpl.changedInt(selectedCategory == null ? -1 : selectedCategory.ordinal()) ? 2048 : 1024) | (composerImpl.changed(items) ? 16384 : 8192)
                | (composerImpl.changedInstance(onCategorySelected) ? 131072 : 65536) | (composerImpl.changedInstance(onDismissTip) ? 1048576 : 524288);
        int noChange = 0;
        // 0x92493 keeps bit 0 plus each slot's low bit; 599186 = 2 + 16 + 128 + 1024 + 8192 +
        // 65536 + 524288 means all seven are unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            float bottomInset = ((MetricsScheme) composerImpl.consume(LocalMetrics.key)).bottomInset;
            FillSize fill = SizeModifiers.fillWidth;
            // The bottom padding grows with the metrics bottom inset: an inset of 24 gives 36.
            ContentPadding contentPadding = new ContentPadding(16.0F, 4.0F, 16.0F, bottomInset + 12.0F);
            // inputsChanged is 1 if any slot holds its changed value (4, 32, 256, 2048, 16384,
            // 131072 or 1048576). Example: only voiceMinutes changing makes (dirty & 0x380) == 256
            // and forces a new content object.
            int inputsChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | ((0x70000 & dirty) == 131072 ? 1 : 0) | ((0x380000 & dirty) == 1048576 ? 1 : 0)
                    | ((0xe000 & dirty) == 16384 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : noChange);
            Object rememberedValue = composerImpl.rememberedValue();
            // MemoryBodyContent is created on the first pass and again only when one of its seven
            // inputs changes; otherwise the lazy column receives the same object.
            if (inputsChanged != 0 || rememberedValue == ComposerEmpty.EMPTY) {
                MemoryBodyContent content = new MemoryBodyContent(items, memoryCount, weeklyDelta, selectedCategory, onCategorySelected, onDismissTip, voiceMinutes);
                composerImpl.updateRememberedValue(content);
                rememberedValue = content;
            }
            // The cached content object is passed to lazyColumn as its Callback argument, along
            // with fill and contentPadding.
            LazyListComposables.lazyColumn(6, 506, null, null, null, composerImpl, null, (Callback) rememberedValue, null, fill, contentPadding, false, false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Stored block captures all seven inputs and changed.
            scopeUpdate.block = new RecomposeMemoryBody(memoryCount, weeklyDelta, voiceMinutes, selectedCategory, items, onCategorySelected, onDismissTip, changed);
        }
    }

    /**
     * Card listing one row per category found in items, each with a count and a preview, with
     * dividers between rows. When items is empty, zero-count rows for the first five categories
     * are shown instead.
     */
    public static final void renderCategoryBreakdown(ChoiceList items, Composer composer, int changed) {
        ShapeHolder rectangle = ShapeDefaults.rectangle;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(880111618);
        // items is the only tracked argument, compared with changed(): 4 when it differs, 2 when
        // not.
        int dirty = (composerImpl.changed(items) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FocalColors colors = (FocalColors) composerImpl.consume(FocalColorsLocal.key);
            // Entries are recomputed only when items changed (slot value 4) or on the first pass;
            // otherwise the cached list is reused as is.
            boolean itemsChanged = (dirty & 0xe) == 4;
            Object rememberedValue = composerImpl.rememberedValue();
            if (itemsChanged || rememberedValue == ComposerEmpty.EMPTY) {
                // Emptiness is checked through the AbstractChoiceList cast; an empty input takes
                // the placeholder path.
                if (((AbstractChoiceList) items).isEmpty()) {
                    // Placeholder rows for the first five categories
                    Iterable placeholderCategories = ListOps.take(MemoryCategory.entries, 5);
                    // The initial capacity comes from CollectionUtil.sizeOrDefault, with 10 as its
                    // fallback argument.
                    int capacity = CollectionUtil.sizeOrDefault(placeholderCategories, 10);
                    ArrayList entries = new ArrayList<>(capacity);
                    for (MemoryCategory category : (Iterable<MemoryCategory>) placeholderCategories) {
                        // Each placeholder row has count 0 and the same fixed preview string used
                        // below for cards whose text is null.
                        entries.add(new CategoryEntry(category, 0, "\u2014"));
                    }
                    rememberedValue = entries;
                } else {
                    // LinkedHashMap keeps categories in the order they first appear in items, so
                    // the grouping order before sorting does not depend on hashing.
                    LinkedHashMap grouped = new LinkedHashMap<>();
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Object card = iterator.next();
                        // Cards are appended to their category's list in input order, and a list
                        // is created the first time a category appears. Example: cards Work a,
                        // Goals b, Work c give Work → [a, c] and Goals → [b].
                        MemoryCategory category = ((MemoryCard) card).details.category;
                        Object group = grouped.get(category);
                        if (group == null) {
                            group = new ArrayList<>();
                            grouped.put(category, group);
                        }
                        ((List) group).add(card);
                    }
                    int size = grouped.size();
                    ArrayList entries = new ArrayList<>(size);
                    for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                        MemoryCategory category = (MemoryCategory) entry.getKey();
                        List cards = (List) entry.getValue();
                        // The count is the group size, and the preview comes from the first card
                        // in input order; for Work → [a, c] it is 2 and a's text.
                        int cardCount = cards.size();
                        MemoryCard firstCard = (MemoryCard) ListOps.firstOrNull(cards);
                        String text;
                        String preview;
                        // The preview is the first card's text passed through StringOps.truncate
                        // with 80; a null text falls back to the fixed string.
                        if (firstCard != null && (text = firstCard.details.text) != null) {
                            preview = StringOps.truncate(80, text);
                        } else {
                            preview = "\u2014";
                        }
                        entries.add(new CategoryEntry(category, cardCount, preview));
                    }
                    // Grouped entries are sorted with CategorySorter before caching; the
                    // placeholder list is cached unsorted.
                    rememberedValue = ListOps.sortedWith(entries, new CategorySorter(28));
                }
                composerImpl.updateRememberedValue(rememberedValue);
            }
            List entries = (List) rememberedValue;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Card modifier: full width, clipped to the card shape and filled with surface; the
            // rows stack inside it.
            LocalKey card = BackgroundModifiers.background(ComposeHelpers.clip(SizeModifiers.fillMaxWidth(companion, 1.0F), ((ShapeScheme) composerImpl.consume(LocalShapeScheme.key)).card), colors.surface, rectangle);
            ColumnMeasurePolicy policy = RememberHelper.rememberColumnPolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 locals = composerImpl.compositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composerImpl, card);
            NodeFactory factory = UiNodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, UiNodeProperties.setMeasurePolicy, policy);
            ComposerSetters.set(composerImpl, UiNodeProperties.setCompositionLocals, locals);
            ComposerSetters.setInt(composerImpl, keyHash, UiNodeProperties.setKeyHash);
            ComposerSetters.setBlockOnly(composerImpl, UiNodeProperties.onAttach);
            ComposerSetters.set(composerImpl, UiNodeProperties.setModifier, materialized);
            // Replace group around the row loop, closed with end(false) before the card column
            // closes.
            composerImpl.startReplaceGroup(-1261196073);
            Iterator iterator = entries.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // Guard that throws through ListFactory.throwIndexOverflow if index has wrapped
                // below zero after more than Integer.MAX_VALUE entries.
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                CategoryEntry categoryEntry = (CategoryEntry) item;
                // Each entry's category, count and label go straight to renderCategoryRow with
                // changed = 0, so the row compares its own inputs.
                renderCategoryRow(categoryEntry.category, categoryEntry.count, categoryEntry.label, composerImpl, 0);
                // Dividers go only between rows: for three entries, indices 0 and 1 get one and
                // index 2 does not. Each outcome has its own replace group key.
                if (index != entries.size() - 1) {
                    composerImpl.startReplaceGroup(515185796);
                    // The divider is 1 high and full width, with symmetric padding 14 in the first
                    // direction, filled with the divider colour.
                    Divider.divider(BackgroundModifiers.background(SizeModifiers.height(PaddingModifiers.paddingSymmetricDefault(SizeModifiers.fillMaxWidth(companion, 1.0F), 14.0F, 0.0F, 2), 1.0F), colors.divider, rectangle), composerImpl, 0);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(515453915);
                    composerImpl.end(false);
                }
                index = nextIndex;
            }
            // Closes the row replace group, then the card column.
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Stored block captures items and changed.
            scopeUpdate.block = new RecomposeCategoryBreakdown(items, changed, 3);
        }
    }

    /**
     * Card with an uppercased team heading, a row of one avatar per Persona entry and a caption;
     * the caller's modifier is clipped to the card shape, filled with surface and padded 14.
     */
    public static final void renderTeamSection(LocalKey modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-433927184);
        // modifier is the only tracked argument, compared with changed(); dirty = 2 means it is
        // unchanged.
        int dirty = changed | (composerImpl.changed(modifier) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FocalColors colors = (FocalColors) composerImpl.consume(FocalColorsLocal.key);
            PaywallTypography typography = (PaywallTypography) composerImpl.consume(LocalPaywallTypography.key);
            LocalKey card = PaddingModifiers.padding(BackgroundModifiers.background(ComposeHelpers.clip(modifier, ((ShapeScheme) composerImpl.consume(LocalShapeScheme.key)).card), colors.surface, ShapeDefaults.rectangle), 14.0F);
            ColumnMeasurePolicy policy = RememberHelper.rememberColumnPolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 locals = composerImpl.compositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composerImpl, card);
            NodeFactory factory = UiNodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = UiNodeProperties.setMeasurePolicy;
            ComposerSetters.set(composerImpl, setPolicy, policy);
            NodeSetter setLocals = UiNodeProperties.setCompositionLocals;
            ComposerSetters.set(composerImpl, setLocals, locals);
            NodeSetter setKeyHash = UiNodeProperties.setKeyHash;
            ComposerSetters.setInt(composerImpl, keyHash, setKeyHash);
            NodeAction attach = UiNodeProperties.onAttach;
            ComposerSetters.setBlockOnly(composerImpl, attach);
            NodeSetter setModifier = UiNodeProperties.setModifier;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            String heading = Flags.stringResource(composerImpl, R.string.meta_memory_team_label).toUpperCase(Locale.ROOT);
            TextComposable2.text(heading, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.overline, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            DispatcherProvider.spacer(composerImpl, SizeModifiers.height(companion, 8.0F));
            // Avatars are spaced 4 apart and aligned to the top of their row.
            RowMeasurePolicy rowPolicy = RowPolicyHelper.rememberRowPolicy(new SpacedArrangement(4.0F, true, new DependencyFactory(26)), Alignments.top, composerImpl, 6);
            int rowKeyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 rowLocals = composerImpl.compositionContext();
            LocalKey rowMaterialized = ChatComposables.rememberModifierGroup(composerImpl, companion);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setPolicy, rowPolicy);
            ComposerSetters.set(composerImpl, setLocals, rowLocals);
            ComposerSetterHelpers.setKeyHashAndAttach(rowKeyHash, composerImpl, setKeyHash, composerImpl, attach);
            ComposerSetters.set(composerImpl, setModifier, rowMaterialized);
            composerImpl.startReplaceGroup(-1943668228);
            // ArrayIterator walks Persona.entries from index 0, so avatars appear in entry order,
            // each drawn by personaAvatar with 26.0F.
            EntriesList personas = Persona.entries;
            ArrayIterator arrayIterator = new ArrayIterator(0, personas);
            while (arrayIterator.hasNext()) {
                AnimationComposables.personaAvatar((Persona) arrayIterator.next(), null, 26.0F, null, null, composerImpl, 384, 26);
            }
            // Closes the avatar replace group, then the avatar row.
            composerImpl.end(false);
            composerImpl.end(true);
            DispatcherProvider.spacer(composerImpl, SizeModifiers.height(companion, 8.0F));
            TextComposable2.text(Flags.stringResource(composerImpl, R.string.meta_memory_team_context), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.caption, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            // Closes the card column after the caption.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Stored block captures changed and modifier.
            scopeUpdate.block = new ArityDispatchLambda(changed, 3, modifier);
        }
    }

    /**
     * Card showing an uppercased label, the minutes value and a unit string, with a plural-aware
     * description attached to the whole card for semantics. The parameter order is minutes,
     * changed, composer, modifier.
     */
    public static final void renderVoiceLoggedCount(int minutes, int changed, Composer composer, LocalKey modifier) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(298021068);
        // minutes is compared as an int (4/2) and modifier with changed() (32/16).
        int dirty = changed | (composerImpl.changedInt(minutes) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            FocalColors colors = (FocalColors) composerImpl.consume(FocalColorsLocal.key);
            PaywallTypography typography = (PaywallTypography) composerImpl.consume(LocalPaywallTypography.key);
            // The plural resource picks its form from minutes and also formats minutes into the
            // string, so 1 and 5 can resolve to different plural forms.
            String description = Flags.pluralStringResource(R.plurals.meta_memory_voice_logged_cd, minutes, new Object[]{minutes}, composerImpl);
            LocalKey card = PaddingModifiers.padding(BackgroundModifiers.background(ComposeHelpers.clip(modifier, ((ShapeScheme) composerImpl.consume(LocalShapeScheme.key)).card), colors.surface, ShapeDefaults.rectangle), 14.0F);
            // The semantics callback captures the description and is rebuilt when the resolved
            // string changes.
            boolean descriptionChanged = composerImpl.changed(description);
            Object rememberedValue = composerImpl.rememberedValue();
            if (descriptionChanged || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new DetailsClick(description, 15);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // semanticClick gets false here, while renderMemoryCard passes true.
            LocalKey described = ClickableModifier.semanticClick(card, false, (Callback) rememberedValue);
            ColumnMeasurePolicy policy = RememberHelper.rememberColumnPolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 locals = composerImpl.compositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composerImpl, described);
            NodeFactory factory = UiNodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = UiNodeProperties.setMeasurePolicy;
            ComposerSetters.set(composerImpl, setPolicy, policy);
            NodeSetter setLocals = UiNodeProperties.setCompositionLocals;
            ComposerSetters.set(composerImpl, setLocals, locals);
            NodeSetter setKeyHash = UiNodeProperties.setKeyHash;
            ComposerSetters.setInt(composerImpl, keyHash, setKeyHash);
            NodeAction attach = UiNodeProperties.onAttach;
            ComposerSetters.setBlockOnly(composerImpl, attach);
            NodeSetter setModifier = UiNodeProperties.setModifier;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            String heading = Flags.stringResource(composerImpl, R.string.meta_memory_voice_logged_label).toUpperCase(Locale.ROOT);
            TextComposable2.text(heading, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.overline, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            DispatcherProvider.spacer(composerImpl, SizeModifiers.height(companion, 8.0F));
            VerticalAlignment bottom = Alignments.bottom;
            // The value row aligns its children to the bottom, so the large number and the smaller
            // unit share a bottom edge.
            RowMeasurePolicy rowPolicy = RowPolicyHelper.rememberRowPolicy(Arrangements.start, bottom, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 rowLocals = composerImpl.compositionContext();
            LocalKey rowMaterialized = ChatComposables.rememberModifierGroup(composerImpl, companion);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setPolicy, rowPolicy);
            ComposerSetters.set(composerImpl, setLocals, rowLocals);
            ComposerSetterHelpers.setKeyHashAndAttach(rowKeyHash, composerImpl, setKeyHash, composerImpl, attach);
            ComposerSetters.set(composerImpl, setModifier, rowMaterialized);
            // Minutes are shown as a plain decimal string in numberMedium.
            TextComposable2.text(String.valueOf(minutes), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.numberMedium, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            DispatcherProvider.spacer(composerImpl, SizeModifiers.width(companion, 4.0F));
            String unit = Flags.stringResource(composerImpl, R.string.meta_min);
            TextStyle2 unitStyle = TextStyle2.copy(typography.caption, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            TextComposable2.text(unit, PaddingModifiers.paddingSidesDefault(companion, 0.0F, 0.0F, 0.0F, 4.0F, 7), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, unitStyle, composerImpl,
                    48, 0, 131068);
            // Closes the value row, then the card column.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Stored block captures minutes, changed and modifier.
            scopeUpdate.block = new RecomposeVoiceLogged(minutes, changed, 3, modifier);
        }
    }

    /**
     * Row of two cards side by side, 10 apart: the voice-minutes card with weight 1.0 and the team
     * card with weight 1.4.
     */
    public static final void renderSplitLayout(int minutes, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1692670118);
        // minutes is the only tracked argument, compared as an int.
        int dirty = (composerImpl.changedInt(minutes) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            float voiceWeight = 1.0F;
            LocalKey fullWidth = SizeModifiers.fillMaxWidth(companion, 1.0F);
            RowMeasurePolicy policy = RowPolicyHelper.rememberRowPolicy(new SpacedArrangement(10.0F, true, new DependencyFactory(26)), Alignments.top, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 locals = composerImpl.compositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composerImpl, fullWidth);
            NodeFactory factory = UiNodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, UiNodeProperties.setMeasurePolicy, policy);
            ComposerSetters.set(composerImpl, UiNodeProperties.setCompositionLocals, locals);
            ComposerSetters.setInt(composerImpl, keyHash, UiNodeProperties.setKeyHash);
            ComposerSetters.setBlockOnly(composerImpl, UiNodeProperties.onAttach);
            ComposerSetters.set(composerImpl, UiNodeProperties.setModifier, materialized);
            if (!(1.0F > 0.0)) {
                Checks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            float maxWeight = Float.MAX_VALUE;
            // dirty & 0xe passes this function's minutes slot on, since renderVoiceLoggedCount
            // also keeps minutes in bits 1-2. The weight expression caps the value at
            // Float.MAX_VALUE, which leaves 1.0 unchanged.
            renderVoiceLoggedCount(minutes, dirty & 0xe, composerImpl, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : voiceWeight, true));
            if (!(1.4F > 0.0)) {
                Checks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The team card gets weight 1.4 against the voice card's 1.0, so the two share the row
            // in the proportion 1 : 1.4; for example, 240 units left after the gap split into 100
            // and 140.
            renderTeamSection(new WeightModifier(!(1.4F > Float.MAX_VALUE) ? 1.4F : maxWeight, true), composerImpl, 0);
            // Closes the row.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Stored block captures minutes and changed.
            scopeUpdate.block = new RecomposeSplitLayout(minutes, changed, 5);
        }
    }

    /**
     * One breakdown row: a 36-size icon box with a glyph chosen by category ordinal, then a
     * weighted column with the category label and count on one line and the preview below.
     */
    public static final void renderCategoryRow(MemoryCategory category, int count, String preview, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(317730291);
        // Slots: category ordinal 4/2, count 32/16, preview 256/128; 146 = 2 + 16 + 128 means all
        // three are unchanged.
        int dirty = changed | (composerImpl.changedInt(category.ordinal()) ? 4 : 2) | (composerImpl.changedInt(count) ? 32 : 16) | (composerImpl.changed(preview) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            FocalColors colors = (FocalColors) composerImpl.consume(FocalColorsLocal.key);
            PaywallTypography typography = (PaywallTypography) composerImpl.consume(LocalPaywallTypography.key);
            // Ordinals 0 to 5 each map to one fixed glyph; the nested ifs test them in order, and
            // any other ordinal reaches WhenErrors.noWhenBranchMatched.
            int ordinal = category.ordinal();
            String glyph;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    WhenErrors.noWhenBranchMatched();
                                    return;
                                }
                                glyph = "\ud83c\udf10";
                            } else {
                                glyph = "\u2605";
                            }
                        } else {
                            glyph = "!";
                        }
                    } else {
                        glyph = "\u25b6";
                    }
                } else {
                    glyph = "\u25cd";
                }
            } else {
                glyph = "\u25c9";
            }
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Full width with 14 padding on every side around the row.
            LocalKey padded = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(companion, 1.0F), 14.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // Children are spaced 14 apart and centred vertically.
            RowMeasurePolicy policy = RowPolicyHelper.rememberRowPolicy(new SpacedArrangement(14.0F, true, new DependencyFactory(26)), centerVertically, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 locals = composerImpl.compositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composerImpl, padded);
            NodeFactory factory = UiNodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = UiNodeProperties.setMeasurePolicy;
            ComposerSetters.set(composerImpl, setPolicy, policy);
            NodeSetter setLocals = UiNodeProperties.setCompositionLocals;
            ComposerSetters.set(composerImpl, setLocals, locals);
            NodeSetter setKeyHash = UiNodeProperties.setKeyHash;
            ComposerSetters.setInt(composerImpl, keyHash, setKeyHash);
            NodeAction attach = UiNodeProperties.onAttach;
            ComposerSetters.setBlockOnly(composerImpl, attach);
            NodeSetter setModifier = UiNodeProperties.setModifier;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            // Icon box: size 36, small shape, surfaceVariant fill, with the glyph centred in it.
            LocalKey iconBox = BackgroundModifiers.background(ComposeHelpers.clip(SizeModifiers.size(companion, 36.0F), ((ShapeScheme) composerImpl.consume(LocalShapeScheme.key)).small), colors.surfaceVariant, ShapeDefaults.rectangle);
            BoxMeasurePolicy boxPolicy = Divider.boxPolicy(Alignments.center, false);
            int boxKeyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 boxLocals = composerImpl.compositionContext();
            LocalKey boxMaterialized = ChatComposables.rememberModifierGroup(composerImpl, iconBox);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setPolicy, boxPolicy);
            ComposerSetters.set(composerImpl, setLocals, boxLocals);
            ComposerSetterHelpers.setKeyHashAndAttach(boxKeyHash, composerImpl, setKeyHash, composerImpl, attach);
            ComposerSetters.set(composerImpl, setModifier, boxMaterialized);
            TextComposable2.text(glyph, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.rowGlyph, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            // Closes the icon box before the text column starts, so the box and the column are
            // siblings in the row.
            composerImpl.end(true);
            // Weight 1 gives the text column the row width left after the 36-size box and the 14
            // gap.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy columnPolicy = RememberHelper.rememberColumnPolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 columnLocals = composerImpl.compositionContext();
            LocalKey columnMaterialized = ChatComposables.rememberModifierGroup(composerImpl, weight);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setPolicy, columnPolicy);
            ComposerSetters.set(composerImpl, setLocals, columnLocals);
            ComposerSetterHelpers.setKeyHashAndAttach(columnKeyHash, composerImpl, setKeyHash, composerImpl, attach);
            ComposerSetters.set(composerImpl, setModifier, columnMaterialized);
            LocalKey fullWidth = SizeModifiers.fillMaxWidth(companion, 1.0F);
            // Title line: spaceBetween puts the label at one end and the count at the other, both
            // aligned to the bottom.
            RowMeasurePolicy titlePolicy = RowPolicyHelper.rememberRowPolicy(Arrangements.spaceBetween, Alignments.bottom, composerImpl, 54);
            int titleKeyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 titleLocals = composerImpl.compositionContext();
            LocalKey titleMaterialized = ChatComposables.rememberModifierGroup(composerImpl, fullWidth);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setPolicy, titlePolicy);
            ComposerSetters.set(composerImpl, setLocals, titleLocals);
            ComposerSetterHelpers.setKeyHashAndAttach(titleKeyHash, composerImpl, setKeyHash, composerImpl, attach);
            ComposerSetters.set(composerImpl, setModifier, titleMaterialized);
            TextComposable2.text(PressState.categoryLabel(category, composerImpl), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.body, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            TextComposable2.text(String.valueOf(count), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(typography.rowCount, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            Formatter.verticalDivider(composerImpl, true, companion, 2.0F, composerImpl);
            // The preview uses the caption style in textSecondary; dirty >> 6 & 0xe moves
            // preview's slot (bits 7-9) into the text call's first-argument slot.
            TextComposable2.text(preview, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                    TextStyle2.copy(typography.caption, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, dirty >> 6 & 0xe, 24960,
                    110590);
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Stored block captures category, count, preview and changed; renderTopBar stores the
            // same RecomposeBlock class with 18 instead of 17.
            scopeUpdate.block = new RecomposeBlock(category, count, preview, changed, 17);
        }
    }

    /**
     * Top-level screen: a background box holding a column with the top bar, a banner that fades in
     * and out while state.banner is not null, and a content area animated between values of
     * state.phase.
     */
    public static final void renderMemoryDashboard(MemoryDashboardState state, Action onRetry, Action onStartChat, Action onSettings, Callback onCategorySelected, Action onDismissTip, Action onDismissBanner, Action onBack, LocalKey modifier, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-360887161);
        int dirty;
        // As in renderTopBar, a nonzero slot from the caller is used as is, and only a zero slot
        // triggers a comparison; state and modifier use changed(), the callbacks use
        // changedInstance.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onRetry) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onStartChat) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onSettings) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onCategorySelected) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onDismissTip) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onDismissBanner) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onBack) ? 8388608 : 4194304;
        }
        // modifier is the ninth slot: 67108864 when changed, 33554432 when not.
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.changed(modifier) ? 67108864 : 33554432;
        }
        // 0x2492493 keeps bit 0 and the low bit of all nine slots; 38347922 = 2 + 16 + 128 + 1024
        // + 8192 + 65536 + 524288 + 4194304 + 33554432, the sum of the nine unchanged values.
        if (composerImpl.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            FocalColors colors = (FocalColors) composerImpl.consume(FocalColorsLocal.key);
            // Both animation specs are read from the same motion local: fastSpec drives the banner
            // fades, and both specs feed the phase transition.
            CompositionKey motionKey = LocalMotion.key;
            AnimSpec fastSpec = ((MotionScheme) composerImpl.consume(motionKey)).fastSpec;
            AnimSpec slowSpec = ((MotionScheme) composerImpl.consume(motionKey)).slowSpec;
            FillSize fill = SizeModifiers.fillWidth;
            // The caller's modifier comes first, then fill width, then the background colour; the
            // result is the root box's modifier.
            LocalKey root = BackgroundModifiers.background(modifier.then(fill), colors.background, ShapeDefaults.rectangle);
            // The root box aligns its child to the top start.
            BoxMeasurePolicy boxPolicy = Divider.boxPolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 locals = composerImpl.compositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composerImpl, root);
            NodeFactory factory = UiNodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = UiNodeProperties.setMeasurePolicy;
            ComposerSetters.set(composerImpl, setPolicy, boxPolicy);
            NodeSetter setLocals = UiNodeProperties.setCompositionLocals;
            ComposerSetters.set(composerImpl, setLocals, locals);
            NodeSetter setKeyHash = UiNodeProperties.setKeyHash;
            ComposerSetters.setInt(composerImpl, keyHash, setKeyHash);
            NodeAction attach = UiNodeProperties.onAttach;
            ComposerSetters.setBlockOnly(composerImpl, attach);
            NodeSetter setModifier = UiNodeProperties.setModifier;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            ColumnMeasurePolicy columnPolicy = RememberHelper.rememberColumnPolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 columnLocals = composerImpl.compositionContext();
            // The inner column fills the width and stacks the top bar, the banner and the content.
            LocalKey columnMaterialized = ChatComposables.rememberModifierGroup(composerImpl, fill);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setPolicy, columnPolicy);
            ComposerSetters.set(composerImpl, setLocals, columnLocals);
            ComposerSetterHelpers.setKeyHashAndAttach(columnKeyHash, composerImpl, setKeyHash, composerImpl, attach);
            ComposerSetters.set(composerImpl, setModifier, columnMaterialized);
            // Packs onBack (bits 22-23) and onSettings (bits 10-11) into the top bar's first two
            // slots. Example: onBack unchanged, 4194304 >> 21 = 2; onSettings changed, 2048 >> 6 =
            // 32. Since both slots are then nonzero, renderTopBar compares neither callback
            // itself.
            renderTopBar(onBack, onSettings, composerImpl, dirty >> 21 & 0xe | dirty >> 6 & 0x70);
            // The banner is visible exactly while state.banner is not null; fadeIn and fadeOut
            // both use fastSpec.
            boolean bannerVisible = state.banner != null;
            EnterSpec enter = Transitions.fadeIn(fastSpec, 2);
            ExitSpec exit = Transitions.fadeOut(fastSpec, 2);
            // The banner body is a composable lambda built around state and onDismissBanner, so
            // dismissing goes through the caller's callback.
            ComposableLambda bannerContent = ComposeHelpers.composableLambda(-1239265741, new BannerContentLambda(state, 21, onDismissBanner), composerImpl);
            AnimationComposables.animatedVisibility(ColumnScopeImpl.INSTANCE, bannerVisible, null, enter, exit, null, bannerContent, composerImpl, 1572870, 18);
            DashboardPhase phase = state.phase;
            // The content area takes the column's remaining height through fillRemaining and the
            // full width.
            LocalKey contentModifier = SizeModifiers.fillMaxWidth(ColumnScopeImpl.fillRemaining(ModifierCompanion.INSTANCE), 1.0F);
            // The transition callback captures both specs and is rebuilt only when either changes;
            // joining the two changed() calls with | makes both checks run on every pass.
            boolean specsChanged = composerImpl.changed(slowSpec) | composerImpl.changed(fastSpec);
            Object rememberedValue = composerImpl.rememberedValue();
            if (specsChanged || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new PhaseTransitionLambda(slowSpec, fastSpec, 2);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // animatedContent is keyed by phase and labelled with the given string; its content
            // lambda receives onRetry, onStartChat, state, onCategorySelected and onDismissTip.
            ContentTransitions.animatedContent(phase, contentModifier, (Callback) rememberedValue, null, "MemoryDashboard.phase", null,
                    ComposeHelpers.composableLambda(-997880100, new DashboardPhaseContent(onRetry, onStartChat, state, onCategorySelected, onDismissTip), composerImpl), composerImpl, 1597440, 40);
            // Closes the column, then the root box.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Stored block captures all nine arguments and changed.
            scopeUpdate.block = new RecomposeMemoryDashboard(state, onRetry, onStartChat, onSettings, onCategorySelected, onDismissTip, onDismissBanner, onBack, modifier, changed);
        }
    }

    /**
     * Card for one memory: a header row with a letter avatar, an attribution, a separator and the
     * time label, then the memory text; one combined description covers the whole card for
     * semantics.
     */
    public static final void renderMemoryCard(MemoryCard card, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-289394955);
        // card is the only tracked argument, compared with changed().
        int dirty = changed | (composerImpl.changed(card) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FocalColors colors = (FocalColors) composerImpl.consume(FocalColorsLocal.key);
            PaywallTypography typography = (PaywallTypography) composerImpl.consume(LocalPaywallTypography.key);
            MemoryDetails details = card.details;
            String timeLabel = details.timeLabel;
            String sourceName = details.sourceName;
            // A missing source name falls back to a fixed default name, which then also feeds the
            // initial, the attribution and the description.
            if (sourceName == null) {
                sourceName = "Aimatee";
            }
            // initial is the uppercased first character, or "A" when sourceName is empty. Example:
            // a source name starting with a lowercase e gives "E".
            Character firstChar = StringOps.firstCharOrNull(sourceName);
            String initial;
            if (firstChar == null || (initial = String.valueOf(Character.toUpperCase(firstChar.charValue()))) == null) {
                initial = "A";
            }
            // Avatar color depends on the sender's initial
            int initialHash = initial.hashCode();
            long avatarColor;
            if (initialHash != 67) {
                if (initialHash != 69) {
                    if (initialHash != 74) {
                        if (initialHash != 80) {
                            if (initialHash == 83 && initial.equals("S")) {
                                avatarColor = colors.avatarS;
                            } else {
                                avatarColor = colors.accent;
                            }
                        } else if (initial.equals("P")) {
                            avatarColor = colors.avatarP;
                        } else {
                            avatarColor = colors.accent;
                        }
                    } else if (initial.equals("J")) {
                        avatarColor = colors.avatarJ;
                    } else {
                        avatarColor = colors.accent;
                    }
                } else if (initial.equals("E")) {
                    avatarColor = colors.avatarE;
                } else {
                    avatarColor = colors.accent;
                }
            } else if (initial.equals("C")) {
                avatarColor = colors.avatarC;
            } else {
                avatarColor = colors.accent;
            }
            // The description formats the source name, the time label and the text into one
            // resource string.
            String description = Flags.stringResourceWithArgs(R.string.meta_memory_card_cd, new Object[]{sourceName, timeLabel, details.text}, composerImpl);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Card modifier: full width, clipped to the card shape, surface fill and 14 padding.
            LocalKey cardModifier = PaddingModifiers.padding(BackgroundModifiers.background(ComposeHelpers.clip(SizeModifiers.fillMaxWidth(companion, 1.0F), ((ShapeScheme) composerImpl.consume(LocalShapeScheme.key)).card), colors.surface, ShapeDefaults.rectangle), 14.0F);
            boolean descriptionChanged = composerImpl.changed(description);
            Object rememberedValue = composerImpl.rememberedValue();
            if (descriptionChanged || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new DetailsClick(description, 13);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // true is passed to semanticClick here, unlike the voice card, which passes false.
            LocalKey described = ClickableModifier.semanticClick(cardModifier, true, (Callback) rememberedValue);
            ColumnMeasurePolicy policy = RememberHelper.rememberColumnPolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 locals = composerImpl.compositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composerImpl, described);
            NodeFactory factory = UiNodeProperties.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = UiNodeProperties.setMeasurePolicy;
            ComposerSetters.set(composerImpl, setPolicy, policy);
            NodeSetter setLocals = UiNodeProperties.setCompositionLocals;
            ComposerSetters.set(composerImpl, setLocals, locals);
            NodeSetter setKeyHash = UiNodeProperties.setKeyHash;
            ComposerSetters.setInt(composerImpl, keyHash, setKeyHash);
            NodeAction attach = UiNodeProperties.onAttach;
            ComposerSetters.setBlockOnly(composerImpl, attach);
            NodeSetter setModifier = UiNodeProperties.setModifier;
            ComposerSetters.set(composerImpl, setModifier, materialized);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // Header row children are spaced 8 apart and centred vertically.
            RowMeasurePolicy headerPolicy = RowPolicyHelper.rememberRowPolicy(new SpacedArrangement(8.0F, true, new DependencyFactory(26)), centerVertically, composerImpl, 54);
            int headerKeyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext2 headerLocals = composerImpl.compositionContext();
            LocalKey headerMaterialized = ChatComposables.rememberModifierGroup(composerImpl, companion);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, setPolicy, headerPolicy);
            ComposerSetters.set(composerImpl, setLocals, headerLocals);
            ComposerSetterHelpers.setKeyHashAndAttach(headerKeyHash, composerImpl, setKeyHash, composerImpl, attach);
            ComposerSetters.set(composerImpl, setModifier, headerMaterialized);
            Object[] attributionArgs = {sourceName};
            // letterAvatar receives the initial and the colour chosen above, with 18.0F.
            AnimationComposables.letterAvatar(initial, avatarColor, null, 18.0F, null, 0L, null, composerImpl, 3072, 116);
            // The attribution string formats the resolved source name, including the default when
            // the card had none.
            String attribution = Flags.stringResourceWithArgs(R.string.meta_memory_from_attribution, attributionArgs, composerImpl);
            TextStyle2 attributionStyle = typography.caption;
            TextStyle2 metaStyle = typography.caption;
            TextComposable2.text(attribution, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(attributionStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            // A one-character separator in textTertiary sits between the attribution and the time
            // label.
            TextComposable2.text("\u00b7", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(metaStyle, colors.textTertiary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 6, 0, 131070);
            TextComposable2.text(timeLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(metaStyle, colors.textTertiary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            Formatter.verticalDivider(composerImpl, true, companion, 6.0F, composerImpl);
            // The memory text is drawn in the cardBody style with textPrimary, with 2 and 3 passed
            // in the positions where the preview row passes 2 and 1.
            TextComposable2.text(details.text, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 3, 0,
                    TextStyle2.copy(typography.cardBody, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 24960, 110590);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Stored block captures card and changed.
            scopeUpdate.block = new RecomposeMemoryCard(card, changed, 0);
        }
    }
}
