/*
 * Packs many small Compose-style content bodies into one three-argument function object: the
 * constructor stores an integer selector and two captured values, and invoke switches on the
 * selector to decide how the captured values and the three call arguments are cast and used. Most
 * branches read the caller's change bits, ask the composer whether the body must run, and either
 * render child content or skip to the group end. Several branches emit a layout node by hand, with
 * its setters applied in a fixed order before the children. One branch builds a navigation route
 * instead of UI, and one delegates to animatedModifier. Both fields are set once at construction,
 * so each instance always runs the same branch.
 */
package unnamed;

import com.fennolor.aimatee.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlinx.serialization.KSerializer;

/**
 * Shared body for several composable content lambdas; {@link #classId} selects which one runs.
 */
public final class ComposableContentLambda implements Function3 {
    /**
     * Branch selector read by invoke: 0 to 27 pick a case, 28 runs animatedModifier, and every
     * other value, negative ones included, falls into the default branch.
     */
    public final int classId;
    /**
     * First captured value; its runtime type depends on classId, and each branch casts it to what
     * it expects, so a mismatched pair fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    /**
     * Second captured value, cast per branch like first; invoke copies it into a local before the
     * switch.
     */
    public final Object second;

    /**
     * The argument order (first, selector, second) differs from the field layout, so a caller must
     * pass the two values in the order the chosen branch reads them.
     */
    public ComposableContentLambda(Object obj, int i, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixes the selector at 11 and swaps the placement: the colors go into second and the config
     * into first, which is exactly how case 11 reads them back.
     */
    public ComposableContentLambda(FocalColors focalColors, ConfigHolder configHolder) {
        this.classId = 11;
        this.second = focalColors;
        this.first = configHolder;
    }

    /**
     * Builds a modifier for case 28: it remembers derived state from the captured action, keeps an
     * animation holder seeded from that state's first offset, launches an effect tying the two
     * together, and hands a state reader over the holder's key to the captured function, which
     * returns the resulting modifier.
     */
    private final Object animatedModifier(Object obj, Object obj2, Object obj3) {
        Action action = (Action) this.first;
        Function1 function1 = (Function1) this.second;
        LocalKey modifier = (LocalKey) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Everything remembered below lives inside this group, so the four remembered slots are
        // read back in the same order on every call; reordering the rememberedValue calls would
        // mix up their contents.
        composerImpl.startGroup(759876635);
        Object rememberedValue = composerImpl.rememberedValue();
        // The derived state is created only on the first composition, when the slot still holds
        // the empty marker, and then reused for as long as this group stays in the composition.
        if (rememberedValue == ComposerEmpty.EMPTY) {
            rememberedValue = AgentLookup.derivedStateOf(action);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        MutableState2 mutableState2 = (MutableState2) rememberedValue;
        Object rememberedValue2 = composerImpl.rememberedValue();
        // The holder is seeded with the offset the derived state holds at creation time; later
        // changes reach it only through the launched effect, not through this block.
        if (rememberedValue2 == ComposerEmpty.EMPTY) {
            long j2 = ((OffsetValue) mutableState2.getValue()).packedValue;
            OffsetValue offsetValue = new OffsetValue(j2);
            long j = ColorSpaces.Unspecified;
            rememberedValue2 = new AnimationSpecHolder(offsetValue, ColorSpaces.Srgb, new OffsetValue(j), 8);
            composerImpl.updateRememberedValue(rememberedValue2);
        }
        AnimationSpecHolder animationSpecHolder2 = (AnimationSpecHolder) rememberedValue2;
        // The effect body is rebuilt when the holder instance changes or on first composition;
        // because the holder is itself remembered once, in practice this usually happens only the
        // first time.
        boolean changed = composerImpl.changedInstance(animationSpecHolder2);
        Object rememberedValue3 = composerImpl.rememberedValue();
        if (changed || rememberedValue3 == ComposerEmpty.EMPTY) {
            rememberedValue3 = new SuspendBlock(mutableState2, animationSpecHolder2, null, 17);
            composerImpl.updateRememberedValue(rememberedValue3);
        }
        // The effect is keyed on the Unit singleton, so its key never changes and only a new body
        // instance from the remember step above can alter what it runs.
        MeetingRoomComposables.launchEffectWithKey(composerImpl, (Function2) rememberedValue3, Unit.INSTANCE);
        AnimationKey key = animationSpecHolder2.key;
        // The reader is rebuilt whenever the holder's key compares as changed, so the function
        // below always reads the current key.
        boolean changed2 = composerImpl.changed(key);
        Object rememberedValue4 = composerImpl.rememberedValue();
        if (changed2 || rememberedValue4 == ComposerEmpty.EMPTY) {
            rememberedValue4 = new StateReader(key, 1);
            composerImpl.updateRememberedValue(rememberedValue4);
        }
        // The captured function turns the reader into the final modifier; the modifier passed in
        // as the first argument is cast but not combined here, so any chaining has to happen
        // inside that function.
        LocalKey localKey = (LocalKey) function1.invoke((Action) rememberedValue4);
        // Closes the group opened at the top; endGroup must match startGroup one for one or the
        // composer's slot table gets out of step.
        composerImpl.endGroup(false);
        return localKey;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Hoisted because most branches cast the second field; case 11 reads the field directly
        // instead.
        Object obj4 = this.second;
        switch (this.classId) {
            case 0: {
                ListState listState = (ListState) this.first;
                FocalColors focalColors = (FocalColors) obj4;
                boolean booleanValue = (Boolean) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Change-bit handshake: when the caller left bits 1 and 2 empty (mask 6), the
                // composer is asked about the boolean and sets 4 if it changed or 2 if it did not.
                // For example, an incoming 16 with an unchanged boolean becomes 18.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).changed(booleanValue) ? 4 : 2;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The second argument is false only when the masked bits equal exactly 18, that is
                // the parameter was reported unchanged, bit 16 was set and bit 1 was clear. With
                // the 18 from the example above, shouldExecute may skip; with 20 (changed) the
                // body must run.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // Three mutually exclusive states: true shows a full-width divider, an empty
                    // list shows a padded empty-licenses message, and a non-empty list renders the
                    // items. Each branch gets its own group so switching branches does not reuse
                    // the other's slots.
                    if (booleanValue) {
                        composerImpl.startGroup(-849877093);
                        Divider.render(SizeModifiers.FILL_MAX, composerImpl, 6);
                        composerImpl.endGroup(false);
                    } else if (((ListHolder) listState.items).isEmpty()) {
                        composerImpl.startGroup(-576305753);
                        String stringResource = AgentLookup.stringResource(composerImpl, R.string.settings_licenses_empty);
                        // Copies the body style from the composition local, overriding only the
                        // text color from the captured colors; the trailing mask tells
                        // TextStyle.of which arguments to take from the call rather than the base
                        // style.
                        TextStyle of = TextStyle.of(((WeekFocalStyle) composerImpl.consume(WeekFocalStyleLocal.KEY)).body, focalColors.textColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
                        ((ConfigHolder) composerImpl.consume(LocalConfig.KEY)).getClass();
                        TextComposable2.Text(stringResource, FlowCollector.paddingAll(ModifierCompanion.INSTANCE, 16.0f), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, of, composerImpl, 0, 0, 131068);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(-849864900);
                        // The full items holder is passed on, not a copy, so the renderer sees the
                        // same list that was just checked for emptiness.
                        LoadingIndicatorDefaults.renderList(listState.items, composerImpl, 0);
                        composerImpl.endGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PronunciationSessionState pronunciationSessionState = (PronunciationSessionState) this.first;
                Action action = (Action) obj4;
                ItemModel itemModel = (ItemModel) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                if ((intValue2 & 6) == 0) {
                    // Same change-bit handshake as case 0, but applied to the item model passed as
                    // the first argument.
                    intValue2 |= ((ComposerImpl) composer2).changed(itemModel) ? 4 : 2;
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    // Fills the width, applies the item-derived modifier, then horizontal padding
                    // of 16; the trailing 2 is passed through as given.
                    LocalKey modifierFor = FlowCollector.padding(FlowCollector.modifierFor(SizeModifiers.FILL_MAX, itemModel), 16.0f, 0.0f, 2);
                    // Emits a column layout node by hand. The order matters: measure policy and
                    // composition data are gathered first, the node group is started, a node is
                    // created on first insertion or reused on recomposition, then each property is
                    // set in turn before any children.
                    ColumnMeasurePolicy columnMeasurePolicy = RememberBrush.columnMeasurePolicy(Arrangements.TOP, WindowBoundsStrategy.TOP_BIAS, composerImpl2, 0);
                    int hashCode = Long.hashCode(composerImpl2.compositionKey);
                    CompositionContext2 compositionContext = composerImpl2.getCompositionContext();
                    LocalKey modifierGroup = ChatComposables.rememberModifierGroup(composerImpl2, modifierFor);
                    ComposeUiNode.Companion.getClass();
                    ReflectiveLookup reflectiveLookup = ConfigDefaults.rateDefault;
                    composerImpl2.startNodeGroup();
                    // On first composition the node does not exist yet, so it is created from the
                    // factory; on later passes the existing node is reused and only changed
                    // properties are written by the setters.
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(reflectiveLookup);
                    } else {
                        composerImpl2.useNode();
                    }
                    ComposerSetters.set(composerImpl2, ConfigDefaults.durationDefault, columnMeasurePolicy);
                    ComposerSetters.set(composerImpl2, ConfigDefaults.pitchDefault, compositionContext);
                    ComposerSetters.setInt(composerImpl2, hashCode, ConfigDefaults.channelDefault);
                    ComposerSetters.initialize(composerImpl2, ConfigDefaults.windowDefault);
                    ComposerSetters.set(composerImpl2, ConfigDefaults.sizeDefault, modifierGroup);
                    ParamsFactory paramsFactory = ((ThemeTokens) composerImpl2.consume(ThemeTokensLocal.KEY)).enterParams;
                    ParamsFactory paramsFactory2 = ((ThemeTokens) composerImpl2.consume(ThemeTokensLocal.KEY)).exitParams;
                    boolean isLoading = pronunciationSessionState.isLoading;
                    ChoiceList turns = pronunciationSessionState.turns;
                    // Picks the phase in priority order. Loading with no turns gives LOADING;
                    // failure with no turns gives ERROR; no turns otherwise gives EMPTY; any turns
                    // give READY. For example, isLoading true with three turns already loaded
                    // yields READY, so existing turns stay visible during a reload.
                    LoadState loadState = isLoading && ((ListHolder) turns).isEmpty() ? LoadState.LOADING : pronunciationSessionState.hasFailed && ((ListHolder) turns).isEmpty() ? LoadState.ERROR : ((ListHolder) turns).isEmpty() ? LoadState.EMPTY : LoadState.READY;
                    // The transition lambda is rebuilt only when either the enter or exit factory
                    // from the theme tokens changes, avoiding a new instance on every pass.
                    boolean changed = composerImpl2.changed(paramsFactory) | composerImpl2.changed(paramsFactory2);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new TypographyLambda(paramsFactory, paramsFactory2, 6);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    // Passes the phase, the remembered transition function, a fixed label and
                    // derived content built from the action and session state; the content object
                    // is remembered under its own key so it is not rebuilt on each call.
                    Scaffold.renderPhases(loadState, null, (Function1) rememberedValue, null, "PronunciationSessionDetail.phase", null, MeetingRoomComposables.rememberDerivedState(-800497203, new SessionContent(action, 0, pronunciationSessionState), composerImpl2), composerImpl2, 1597440, 42);
                    // Passing true closes the node group opened before the node was created or
                    // reused.
                    composerImpl2.endGroup(true);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Iterable list = (ChoiceList) this.first;
                Action action2 = (Action) obj4;
                ColumnScope Column = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                // Case 2 does not consult the composer about its first argument: it only checks
                // bits 1 and 16 (mask 17), so the body is skippable only when the caller passes
                // exactly 16 in those bits.
                if (composerImpl3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // Constrains the column to a minimum width of 168 with no height constraint
                    // beyond the default.
                    LocalKey sizeIn = SizeModifiers.sizeIn(ModifierCompanion.INSTANCE, 168.0f, 0.0f, 2);
                    ColumnMeasurePolicy columnMeasurePolicy2 = RememberBrush.columnMeasurePolicy(Arrangements.TOP, WindowBoundsStrategy.TOP_BIAS, composerImpl3, 0);
                    int hashCode2 = Long.hashCode(composerImpl3.compositionKey);
                    CompositionContext2 compositionContext2 = composerImpl3.getCompositionContext();
                    LocalKey modifierGroup2 = ChatComposables.rememberModifierGroup(composerImpl3, sizeIn);
                    ComposeUiNode.Companion.getClass();
                    ReflectiveLookup reflectiveLookup2 = ConfigDefaults.rateDefault;
                    composerImpl3.startNodeGroup();
                    if (composerImpl3.inserting) {
                        composerImpl3.createNode(reflectiveLookup2);
                    } else {
                        composerImpl3.useNode();
                    }
                    ComposerSetters.set(composerImpl3, ConfigDefaults.durationDefault, columnMeasurePolicy2);
                    ComposerSetters.set(composerImpl3, ConfigDefaults.pitchDefault, compositionContext2);
                    ComposerSetters.setInt(composerImpl3, hashCode2, ConfigDefaults.channelDefault);
                    ComposerSetters.initialize(composerImpl3, ConfigDefaults.windowDefault);
                    ComposerSetters.set(composerImpl3, ConfigDefaults.sizeDefault, modifierGroup2);
                    // Wraps the loop in its own group, so the number of rendered actions can
                    // change between passes without disturbing the enclosing node.
                    composerImpl3.startGroup(316584739);
                    // Renders one entry per action in list order; an empty list produces an empty
                    // column node.
                    for (BubbleAction bubbleAction : (Iterable<BubbleAction>) list) {
                        SetUtils.renderAction(bubbleAction, action2, composerImpl3, 0);
                    }
                    composerImpl3.endGroup(false);
                    composerImpl3.endGroup(true);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                UiState uiState = (UiState) this.first;
                Function1 function12 = (Function1) obj4;
                ReceiverScope receiverScope = (ReceiverScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if (composerImpl4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // Renders the current quick replies from the captured UI state, handing each
                    // selection to the captured callback.
                    ChatComposables.QuickReplyRow(uiState.quickReplies, function12, composerImpl4, 0);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ComposableLambda composableLambda = (ComposableLambda) this.first;
                PanelState panelState = (PanelState) obj4;
                ColumnScope Column2 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                if ((intValue5 & 6) == 0) {
                    intValue5 |= ((ComposerImpl) composer5).changed(Column2) ? 4 : 2;
                }
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                if (composerImpl5.shouldExecute(intValue5 & 1, (intValue5 & 19) != 18)) {
                    // The content lambda bound to the panel state is created once and kept; if a
                    // different panel state were captured later, this remembered instance would
                    // still hold the first one.
                    Object rememberedValue2 = composerImpl5.rememberedValue();
                    if (rememberedValue2 == ComposerEmpty.EMPTY) {
                        rememberedValue2 = new ContentLambda(panelState, 3);
                        composerImpl5.updateRememberedValue(rememberedValue2);
                    }
                    // Forwards the caller's bits for the column scope (mask 14) combined with a
                    // constant so the inner lambda can apply its own skipping.
                    composableLambda.invoke(Column2, (Action) rememberedValue2, composerImpl5, Integer.valueOf((intValue5 & 14) | 48));
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ItemGroup itemGroup = (ItemGroup) this.first;
                Function1 function13 = (Function1) obj4;
                ScopeOwner scopeOwner = (ScopeOwner) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                if (composerImpl6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // Renders every entry of the group in iteration order, all sharing the same
                    // callback.
                    Iterator it2 = itemGroup.items.iterator();
                    while (it2.hasNext()) {
                        Components.renderItem((ItemEntry) it2.next(), function13, composerImpl6, 0);
                    }
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Function1 function14 = (Function1) this.first;
                Throwable th = (Throwable) obj;
                // Not a UI body: it forwards the captured function, the second value and the
                // context taken from the third argument to the cancellation helper, then reports
                // Unit.
                CoroutineCancelHelper.cancelWithHandler(function14, obj4, (CoroutineContext) obj3);
                return Unit.INSTANCE;
            }
            case 7: {
                String str = (String) this.first;
                Iterable list2 = (ChoiceList) obj4;
                ColumnScope MeetingCard = (ColumnScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = (Integer) obj3;
                ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                if (composerImpl7.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                    // Shows the captured caption first, then each string from the list below it.
                    ChatComposables.ChatCaptionText(str, null, null, composerImpl7, 0, 6);
                    // Each line is preceded by an 8-unit vertical gap, so even the first line is
                    // separated from the caption; an empty list shows only the caption.
                    for (String str2 : (Iterable<String>) list2) {
                        Definitions.verticalSpace((ConfigHolder) composerImpl7.consume(LocalConfig.KEY), ModifierCompanion.INSTANCE, 8.0f, composerImpl7);
                        TextStyle textStyle2 = ((WeekFocalStyle) composerImpl7.consume(WeekFocalStyleLocal.KEY)).body;
                        TextComposable2.Text(str2, null, ((FocalColors) composerImpl7.consume(FocalColorsLocal.KEY)).mutedText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composerImpl7, 0, 0, 131066);
                    }
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ClozeUi clozeUi = (ClozeUi) this.first;
                Function1 function15 = (Function1) obj4;
                ScopeOwner scopeOwner2 = (ScopeOwner) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = (Integer) obj3;
                ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                if (composerImpl8.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                    int i6 = 0;
                    // Walks the choices with a running index; the negative-index check only
                    // triggers if the counter overflows past Integer.MAX_VALUE.
                    for (Object choice : clozeUi.choices) {
                        int i7 = i6 + 1;
                        if (i6 < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        String str3 = (String) choice;
                        boolean hasChosenIndex = clozeUi.hasChosenIndex();
                        ChoiceKind choiceKind = ChoiceKind.NEUTRAL;
                        // Before an answer is chosen every choice is NEUTRAL. After one is chosen,
                        // the correct index is marked CORRECT and the chosen one, if different,
                        // INCORRECT. For example, with correctIndex 2 and chosen 0, choice 0 is
                        // INCORRECT, choice 2 CORRECT and choice 1 NEUTRAL.
                        if (hasChosenIndex) {
                            if (i6 == clozeUi.correctIndex) {
                                choiceKind = ChoiceKind.CORRECT;
                            } else {
                                Integer num = clozeUi.chosenIndex;
                                if (num != null && i6 == num.intValue()) {
                                    choiceKind = ChoiceKind.INCORRECT;
                                }
                            }
                        }
                        // Choices are clickable only while nothing has been chosen, so a second
                        // click cannot change the answer from this row.
                        boolean z2 = !clozeUi.hasChosenIndex();
                        // The click lambda is keyed on both the callback and the index, so each
                        // choice keeps its own instance and it is rebuilt only if either changes.
                        boolean changed2 = composerImpl8.changed(function15) | composerImpl8.changed(i6);
                        Object rememberedValue3 = composerImpl8.rememberedValue();
                        if (changed2 || rememberedValue3 == ComposerEmpty.EMPTY) {
                            // The lambda captures the index, so a click reports that choice's
                            // position to the callback.
                            rememberedValue3 = new ChoiceLambda(i6, 1, function15);
                            composerImpl8.updateRememberedValue(rememberedValue3);
                        }
                        Components.renderChoice(str3, choiceKind, z2, (Action) rememberedValue3, composerImpl8, 0);
                        i6 = i7;
                    }
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ClozeUi clozeUi2 = (ClozeUi) this.first;
                String str4 = (String) obj4;
                ScopeHolder scopeHolder = (ScopeHolder) obj;
                Composer composer9 = (Composer) obj2;
                ((Integer) obj3).intValue();
                // Renders the cloze unconditionally; this branch never checks the change bits, so
                // it runs on every call.
                Components.renderCloze(clozeUi2, str4, composer9, 0);
                return Unit.INSTANCE;
            }
            case 10: {
                Function1 function16 = (Function1) this.first;
                ContentSpec contentSpec = (ContentSpec) obj4;
                ColumnScope SectionCard = (ColumnScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue9 = (Integer) obj3;
                ComposerImpl composerImpl10 = (ComposerImpl) composer10;
                if (composerImpl10.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                    Object rememberedValue4 = composerImpl10.rememberedValue();
                    if (rememberedValue4 == ComposerEmpty.EMPTY) {
                        // One builder is created the first time and kept for the life of this
                        // group.
                        rememberedValue4 = new ColumnBuilder();
                        composerImpl10.updateRememberedValue(rememberedValue4);
                    }
                    ColumnBuilder columnBuilder = (ColumnBuilder) rememberedValue4;
                    // Clearing first matters: the builder is reused across passes, so without it
                    // the entries added by each pass would pile up and be rendered repeatedly.
                    columnBuilder.entries.clear();
                    // The captured function fills the builder with entries, and only then is it
                    // rendered with the content spec, so the order clear, fill, render must hold.
                    function16.invoke(columnBuilder);
                    columnBuilder.render(contentSpec, composerImpl10, 0);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // Reads the fields as set by the two-argument constructor, colors from second and
                // config from first.
                FocalColors focalColors2 = (FocalColors) this.second;
                ConfigHolder configHolder = (ConfigHolder) this.first;
                ReceiverScope receiverScope2 = (ReceiverScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue10 = (Integer) obj3;
                ComposerImpl composerImpl11 = (ComposerImpl) composer11;
                if (composerImpl11.shouldExecute(intValue10 & 1, (intValue10 & 17) != 16)) {
                    String stringResource2 = AgentLookup.stringResource(composerImpl11, R.string.dms_inbox_loading);
                    // Same style derivation as case 0: body style with only the text color
                    // replaced by the captured colors' text color.
                    TextStyle of2 = TextStyle.of(((WeekFocalStyle) composerImpl11.consume(WeekFocalStyleLocal.KEY)).body, focalColors2.textColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
                    configHolder.getClass();
                    // Shows the inbox-loading message with padding 14 on every side.
                    TextComposable2.Text(stringResource2, FlowCollector.paddingAll(ModifierCompanion.INSTANCE, 14.0f), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, of2, composerImpl11, 0, 0, 131068);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Persona persona = (Persona) this.first;
                MessageBubbleData messageBubbleData = (MessageBubbleData) obj4;
                ReceiverScope receiverScope3 = (ReceiverScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue11 = (Integer) obj3;
                ComposerImpl composerImpl12 = (ComposerImpl) composer12;
                if (composerImpl12.shouldExecute(intValue11 & 1, (intValue11 & 17) != 16)) {
                    // The card gets the persona, its display name, a fixed 'now' timestamp string
                    // and the bubble's text, followed by a 14-unit spacer.
                    MeetingActiveKt.MeetingStatusCard(persona, persona.displayName, AgentLookup.stringResource(composerImpl12, R.string.meeting_active_host_timestamp_now), messageBubbleData.text, composerImpl12, 0);
                    RefreshDefaults.spacer(composerImpl12, SizeModifiers.sizeDp(ModifierCompanion.INSTANCE, 14.0f));
                } else {
                    composerImpl12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ResultModel resultModel = (ResultModel) this.first;
                MeetingActiveUiState meetingActiveUiState = (MeetingActiveUiState) obj4;
                ReceiverScope receiverScope4 = (ReceiverScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue12 = (Integer) obj3;
                ComposerImpl composerImpl13 = (ComposerImpl) composer13;
                if (composerImpl13.shouldExecute(intValue12 & 1, (intValue12 & 17) != 16)) {
                    // Renders the task card for the captured result using the current phase from
                    // the meeting UI state, followed by the same 14-unit spacer.
                    MeetingActiveKt.TaskCard(resultModel, meetingActiveUiState.phase, composerImpl13, 0);
                    RefreshDefaults.spacer(composerImpl13, SizeModifiers.sizeDp(ModifierCompanion.INSTANCE, 14.0f));
                } else {
                    composerImpl13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ExpandState expandState2 = (ExpandState) this.first;
                Action action3 = (Action) obj4;
                ReceiverScope receiverScope5 = (ReceiverScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue13 = (Integer) obj3;
                ComposerImpl composerImpl14 = (ComposerImpl) composer14;
                if (composerImpl14.shouldExecute(intValue13 & 1, (intValue13 & 17) != 16)) {
                    // A small 2-unit gap precedes the row, which is drawn from the expand state's
                    // items and expanded flag with the captured action.
                    RefreshDefaults.spacer(composerImpl14, SizeModifiers.sizeDp(ModifierCompanion.INSTANCE, 2.0f));
                    boolean expanded = expandState2.expanded;
                    FlowCollector.renderRow(((ListHolder) expandState2.items).getItems(), 0, composerImpl14, action3, expanded);
                } else {
                    composerImpl14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                SettingsState settingsState = (SettingsState) this.first;
                SessionParams sessionParams = (SessionParams) obj4;
                ColumnScope Column3 = (ColumnScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue14 = (Integer) obj3;
                ComposerImpl composerImpl15 = (ComposerImpl) composer15;
                if (composerImpl15.shouldExecute(intValue14 & 1, (intValue14 & 17) != 16)) {
                    // Only the two settings values, a null and false are varied here; the trailing
                    // number is passed through as the caller-side flags.
                    NumberUtils.renderSettings(settingsState, sessionParams, null, false, composerImpl15, 24960);
                } else {
                    composerImpl15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                SettingsState settingsState2 = (SettingsState) this.first;
                Action action4 = (Action) obj4;
                ReceiverScope receiverScope6 = (ReceiverScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue15 = (Integer) obj3;
                ComposerImpl composerImpl6 = (ComposerImpl) composer16;
                if (composerImpl6.shouldExecute(intValue15 & 1, (intValue15 & 17) != 16)) {
                    // Checks run in order: a FAILED status wins even if hasError is also set, then
                    // hasError shows a retry row, and only otherwise is the partial screen
                    // rendered. Each outcome has its own group.
                    if (settingsState2.status == ResultStatus.FAILED) {
                        composerImpl6.startGroup(1868386369);
                        // The failure row gets only a message and no retry label, unlike the error
                        // branch below, which supplies both.
                        ChatComposables.ChatLabelRow(384, composerImpl6, action4, null, AgentLookup.stringResource(composerImpl6, R.string.meeting_result_review_partial_failed), null);
                        composerImpl6.endGroup(false);
                    } else if (settingsState2.hasError) {
                        composerImpl6.startGroup(1868395311);
                        ChatComposables.ChatLabelRow(0, composerImpl6, action4, null, AgentLookup.stringResource(composerImpl6, R.string.meeting_waiting_subtitle_load_failed), AgentLookup.stringResource(composerImpl6, R.string.meeting_waiting_try_again));
                        composerImpl6.endGroup(false);
                    } else {
                        composerImpl6.startGroup(1868408274);
                        MeetingReviewUiKt.PartialScreen(settingsState2.loadState, null, composerImpl6, 0);
                        composerImpl6.endGroup(false);
                    }
                    // The 10-unit gap is added after whichever branch ran, so all three states
                    // leave the same spacing below.
                    Definitions.verticalSpace((ConfigHolder) composerImpl6.consume(LocalConfig.KEY), ModifierCompanion.INSTANCE, 10.0f, composerImpl6);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                InterviewFeedback interviewFeedback = (InterviewFeedback) this.first;
                SettingsState settingsState3 = (SettingsState) obj4;
                ReceiverScope receiverScope7 = (ReceiverScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue16 = (Integer) obj3;
                ComposerImpl composerImpl17 = (ComposerImpl) composer17;
                if (composerImpl17.shouldExecute(intValue16 & 1, (intValue16 & 17) != 16)) {
                    // Renders the captured feedback together with the review notes from the
                    // settings state, then a 20-unit gap.
                    PressState.renderReview(interviewFeedback, settingsState3.reviewNotes, null, composerImpl17, 0);
                    Definitions.verticalSpace((ConfigHolder) composerImpl17.consume(LocalConfig.KEY), ModifierCompanion.INSTANCE, 20.0f, composerImpl17);
                } else {
                    composerImpl17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Context2 context2 = (Context2) this.first;
                ChoiceList list3 = (ChoiceList) obj4;
                ReceiverScope receiverScope8 = (ReceiverScope) obj;
                Composer composer18 = (Composer) obj2;
                int intValue17 = (Integer) obj3;
                ComposerImpl composerImpl7 = (ComposerImpl) composer18;
                if (composerImpl7.shouldExecute(intValue17 & 1, (intValue17 & 17) != 16)) {
                    String resolveString;
                    // Expanded shows the 'show less' label; collapsed formats the 'show all' label
                    // with the list's items as its only argument. The label is resolved inside a
                    // group either way.
                    if (context2.isExpanded()) {
                        resolveString = Definitions.resolveString(composerImpl7, -1924055142, R.string.meeting_review_transcript_show_less, composerImpl7, false);
                    } else {
                        composerImpl7.startGroup(-1923949649);
                        resolveString = AgentLookup.formatStringResource(R.string.meeting_review_transcript_show_all, new Object[]{((ListHolder) list3).getItems()}, composerImpl7);
                        composerImpl7.endGroup(false);
                    }
                    // The toggle lambda is rebuilt when the context changes, so a click always
                    // acts on the current context instead of a stale one.
                    boolean changed3 = composerImpl7.changed(context2);
                    Object rememberedValue5 = composerImpl7.rememberedValue();
                    if (changed3 || rememberedValue5 == ComposerEmpty.EMPTY) {
                        rememberedValue5 = new TranscriptLambda(context2, 1);
                        composerImpl7.updateRememberedValue(rememberedValue5);
                    }
                    NumberUtils.renderTranscriptToggle(0, composerImpl7, (Action) rememberedValue5, resolveString);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ChoiceList choiceList = (ChoiceList) this.first;
                SessionParams sessionParams2 = (SessionParams) obj4;
                ReceiverScope receiverScope9 = (ReceiverScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue18 = (Integer) obj3;
                ComposerImpl composerImpl19 = (ComposerImpl) composer19;
                if (composerImpl19.shouldExecute(intValue18 & 1, (intValue18 & 17) != 16)) {
                    // Renders the captured transcript list alongside the transcript taken from the
                    // session parameters.
                    NumberUtils.renderTranscript(choiceList, sessionParams2.transcript, composerImpl19, 0);
                } else {
                    composerImpl19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ItemGroup itemGroup2 = (ItemGroup) this.first;
                SessionParams sessionParams3 = (SessionParams) obj4;
                ScopeHolder scopeHolder2 = (ScopeHolder) obj;
                Composer composer20 = (Composer) obj2;
                ((Integer) obj3).intValue();
                ComposerImpl composerImpl8 = (ComposerImpl) composer20;
                // With no item group nothing is shown, but an empty group is still emitted so the
                // two branches keep distinct slot structures.
                if (itemGroup2 != null) {
                    composerImpl8.startGroup(-1492467095);
                    String stringResource3 = AgentLookup.stringResource(composerImpl8, R.string.meeting_result_word_play_you);
                    String stringResource4 = AgentLookup.stringResource(composerImpl8, R.string.meeting_result_word_play_model);
                    String stringResource5 = AgentLookup.stringResource(composerImpl8, R.string.meeting_result_word_phonemes_label);
                    Function1 function17 = sessionParams3.onPlay;
                    // The replay lambda depends on both the session parameters and the item group,
                    // so a change in either rebuilds it.
                    boolean changed4 = composerImpl8.changed(sessionParams3) | composerImpl8.changed(itemGroup2);
                    Object rememberedValue6 = composerImpl8.rememberedValue();
                    if (changed4 || rememberedValue6 == ComposerEmpty.EMPTY) {
                        rememberedValue6 = new SessionLambda(sessionParams3, 21, itemGroup2);
                        composerImpl8.updateRememberedValue(rememberedValue6);
                    }
                    // Three labels are resolved from resources, then passed with the group, the
                    // play callback and the remembered action to the word-play renderer.
                    Components.renderWordPlay(itemGroup2, stringResource3, stringResource4, stringResource5, function17, (Action) rememberedValue6, null, composerImpl8, 0);
                    composerImpl8.endGroup(false);
                } else {
                    composerImpl8.startGroup(-1491941428);
                    composerImpl8.endGroup(false);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                MemoryDetail memoryDetail = (MemoryDetail) this.first;
                Action action5 = (Action) obj4;
                ScopeHolder scopeHolder3 = (ScopeHolder) obj;
                Composer composer21 = (Composer) obj2;
                ((Integer) obj3).intValue();
                String str5 = memoryDetail.message;
                // A null message becomes an empty string before reaching the banner, so the banner
                // always receives non-null text.
                MemoryDashboardKt.renderDismissBanner(0, composer21, action5, str5 != null ? str5 : "");
                return Unit.INSTANCE;
            }
            case 22: {
                MemoryCategory memoryCategory = (MemoryCategory) this.first;
                Function1 function18 = (Function1) obj4;
                ReceiverScope receiverScope10 = (ReceiverScope) obj;
                Composer composer22 = (Composer) obj2;
                int intValue19 = (Integer) obj3;
                ComposerImpl composerImpl22 = (ComposerImpl) composer22;
                if (composerImpl22.shouldExecute(intValue19 & 1, (intValue19 & 17) != 16)) {
                    // Renders the category filter for the captured category with its change
                    // callback, then a 14-unit gap.
                    MemoryDashboardKt.renderCategoryFilter(memoryCategory, function18, composerImpl22, 0);
                    RefreshDefaults.spacer(composerImpl22, SizeModifiers.sizeDp(ModifierCompanion.INSTANCE, 14.0f));
                } else {
                    composerImpl22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ProgressOverviewUiState progressOverviewUiState = (ProgressOverviewUiState) this.first;
                Action action6 = (Action) obj4;
                ScopeHolder scopeHolder4 = (ScopeHolder) obj;
                Composer composer23 = (Composer) obj2;
                ((Integer) obj3).getClass();
                // Case 23 emits its own column node with the same ordered setup as case 1, but
                // without a skip check, so it rebuilds on every call. Each optional section below
                // appears only when it has data and is preceded by a divider.
                ColumnMeasurePolicy columnMeasurePolicy3 = RememberBrush.columnMeasurePolicy(Arrangements.TOP, WindowBoundsStrategy.TOP_BIAS, composer23, 0);
                ComposerImpl composerImpl9 = (ComposerImpl) composer23;
                int hashCode3 = Long.hashCode(composerImpl9.compositionKey);
                CompositionContext2 compositionContext3 = composerImpl9.getCompositionContext();
                LocalKey modifierGroup3 = ChatComposables.rememberModifierGroup(composer23, ModifierCompanion.INSTANCE);
                ComposeUiNode.Companion.getClass();
                ReflectiveLookup reflectiveLookup3 = ConfigDefaults.rateDefault;
                ComposerImpl composerImpl10 = (ComposerImpl) composer23;
                composerImpl10.startNodeGroup();
                if (composerImpl10.inserting) {
                    composerImpl10.createNode(reflectiveLookup3);
                } else {
                    composerImpl10.useNode();
                }
                ComposerSetters.set(composer23, ConfigDefaults.durationDefault, columnMeasurePolicy3);
                ComposerSetters.set(composer23, ConfigDefaults.pitchDefault, compositionContext3);
                ComposerSetters.setInt(composer23, hashCode3, ConfigDefaults.channelDefault);
                ComposerSetters.initialize(composer23, ConfigDefaults.windowDefault);
                ComposerSetters.set(composer23, ConfigDefaults.sizeDefault, modifierGroup3);
                BiggestWinUi biggestWinUi = progressOverviewUiState.biggestWin;
                String str6 = progressOverviewUiState.nextFocus;
                ChoiceList list4 = progressOverviewUiState.lookedUpPhrases;
                // A missing biggest win leaves an empty group; present, it shows a divider and the
                // card.
                if (biggestWinUi == null) {
                    composerImpl10.startGroup(2021656430);
                    composerImpl10.endGroup(false);
                } else {
                    composerImpl10.startGroup(2021656431);
                    ComposeUtilsKt.SectionDivider(composer23, 0);
                    ComposeUtilsKt.BiggestWinCard(biggestWinUi, composer23, 0);
                    composerImpl10.endGroup(false);
                }
                // Looked-up phrases appear only if at least one exists.
                if (!list4.isEmpty()) {
                    composerImpl10.startGroup(2021825536);
                    ComposeUtilsKt.SectionDivider(composer23, 0);
                    ComposeUtilsKt.WordCountList(list4, composer23, 0);
                    composerImpl10.endGroup(false);
                } else {
                    composerImpl10.startGroup(2021946622);
                    composerImpl10.endGroup(false);
                }
                Iterable collection = progressOverviewUiState.coworkers;
                ArrayList arrayList = new ArrayList<>();
                // Only coworkers with some activity are shown.
                for (Object obj5 : collection) {
                    WeekStat weekStat = (WeekStat) obj5;
                    if (weekStat.primary > 0 || weekStat.secondary > 0) {
                        arrayList.add(obj5);
                    }
                }
                // The summary card is shown only when the filtered set is non-empty, so a list of
                // all-idle coworkers shows no section.
                AccentSet accentSet = CollectionsUtils.toAccentSet(arrayList);
                if (!accentSet.isEmpty()) {
                    composerImpl10.startGroup(2022397424);
                    ComposeUtilsKt.SectionDivider(composer23, 0);
                    ComposeUtilsKt.TalkedSummaryCard(accentSet, composer23, 0);
                    composerImpl10.endGroup(false);
                } else {
                    composerImpl10.startGroup(2022503134);
                    composerImpl10.endGroup(false);
                }
                // A blank next-focus string skips the next-week card entirely; otherwise the card
                // gets the text and the captured action.
                if (!StringUtil.isBlankText(str6)) {
                    composerImpl10.startGroup(2022560360);
                    ComposeUtilsKt.SectionDivider(composer23, 0);
                    ComposeUtilsKt.NextWeekCard(0, composer23, action6, str6);
                    composerImpl10.endGroup(false);
                } else {
                    composerImpl10.startGroup(2022704510);
                    composerImpl10.endGroup(false);
                }
                // Closes the column node opened above; true marks it as a node group.
                composerImpl10.endGroup(true);
                return Unit.INSTANCE;
            }
            case 24: {
                PracticeDeckUiState practiceDeckUiState = (PracticeDeckUiState) this.first;
                Action action7 = (Action) obj4;
                ScopeHolder scopeHolder5 = (ScopeHolder) obj;
                Composer composer24 = (Composer) obj2;
                ((Integer) obj3).intValue();
                String str7 = practiceDeckUiState.notice;
                LoadingIndicatorDefaults.renderNotice(0, composer24, action7, str7 != null ? str7 : "");
                return Unit.INSTANCE;
            }
            case 25: {
                PhaseState phaseState = (PhaseState) this.first;
                Function1 function19 = (Function1) obj4;
                ScopeHolder scopeHolder6 = (ScopeHolder) obj;
                Composer composer25 = (Composer) obj2;
                ((Integer) obj3).getClass();
                // The column spaces its children 12 units apart, unlike the default top
                // arrangement used in the other node-emitting branches.
                ColumnMeasurePolicy columnMeasurePolicy4 = RememberBrush.columnMeasurePolicy(new SpacedArrangement(12.0f, true, new AlignmentLambda(26)), WindowBoundsStrategy.TOP_BIAS, composer25, 6);
                ComposerImpl composerImpl11 = (ComposerImpl) composer25;
                int hashCode4 = Long.hashCode(composerImpl11.compositionKey);
                CompositionContext2 compositionContext4 = composerImpl11.getCompositionContext();
                LocalKey modifierGroup4 = ChatComposables.rememberModifierGroup(composer25, ModifierCompanion.INSTANCE);
                ComposeUiNode.Companion.getClass();
                ReflectiveLookup reflectiveLookup4 = ConfigDefaults.rateDefault;
                ComposerImpl composerImpl12 = (ComposerImpl) composer25;
                composerImpl12.startNodeGroup();
                if (composerImpl12.inserting) {
                    composerImpl12.createNode(reflectiveLookup4);
                } else {
                    composerImpl12.useNode();
                }
                ComposerSetters.set(composer25, ConfigDefaults.durationDefault, columnMeasurePolicy4);
                ComposerSetters.set(composer25, ConfigDefaults.pitchDefault, compositionContext4);
                ComposerSetters.setInt(composer25, hashCode4, ConfigDefaults.channelDefault);
                ComposerSetters.initialize(composer25, ConfigDefaults.windowDefault);
                ComposerSetters.set(composer25, ConfigDefaults.sizeDefault, modifierGroup4);
                composerImpl12.startGroup(-962554995);
                for (PracticeDayRow practiceDayRow : (Iterable<PracticeDayRow>) phaseState.phases) {
                    // Each day row gets a group tagged with the row's date, so the remembered
                    // click lambda stays tied to that row rather than to its position.
                    composerImpl12.startGroupWithData(327614274, practiceDayRow.date);
                    // The click lambda is rebuilt when either the callback or the row changes.
                    boolean changed5 = composerImpl12.changed(function19) | composerImpl12.changed(practiceDayRow);
                    Object rememberedValue7 = composerImpl12.rememberedValue();
                    if (changed5 || rememberedValue7 == ComposerEmpty.EMPTY) {
                        rememberedValue7 = new PhaseLambda(function19, 11, practiceDayRow);
                        composerImpl12.updateRememberedValue(rememberedValue7);
                    }
                    ViewConfigurationHelper.renderPracticeDay(practiceDayRow, (Action) rememberedValue7, null, composer25, 0, 4);
                    composerImpl12.endGroup(false);
                }
                // Two ends: the first closes the loop group, the second (true) closes the node
                // group.
                composerImpl12.endGroup(false);
                composerImpl12.endGroup(true);
                return Unit.INSTANCE;
            }
            case 26: {
                ParamState paramState = (ParamState) this.first;
                ParamHolder paramHolder = (ParamHolder) obj4;
                ReceiverScope receiverScope11 = (ReceiverScope) obj;
                Composer composer26 = (Composer) obj2;
                int intValue20 = (Integer) obj3;
                ComposerImpl composerImpl26 = (ComposerImpl) composer26;
                if (composerImpl26.shouldExecute(intValue20 & 1, (intValue20 & 17) != 16)) {
                    // Renders the parameter state and holder, then a 10-unit gap.
                    RefreshDefaults.renderParam(paramState, paramHolder, null, composerImpl26, 0);
                    RefreshDefaults.spacer(composerImpl26, SizeModifiers.sizeDp(ModifierCompanion.INSTANCE, 10.0f));
                } else {
                    composerImpl26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                // Not a UI body: it appends one navigation argument to the route builder. The
                // first argument is the element index, the second the argument name and the third
                // its type.
                Map map = (Map) this.first;
                LogDropBuilder logDropBuilder = (LogDropBuilder) obj4;
                int intValue21 = (Integer) obj;
                String str8 = (String) obj2;
                NavArgType navArgType = (NavArgType) obj3;
                // The name must be present in the captured map; requireNonNull throws
                // NullPointerException when it is missing.
                Object obj6 = map.get(str8);
                Objects.requireNonNull(obj6);
                List list5 = (List) obj6;
                // Required, non-complex arguments go into the path; the rest become query parameters.
                int ordinal = (!(navArgType instanceof ComplexNavArgType) && !((KSerializer) logDropBuilder.serializer).getDescriptor().isElementOptional(intValue21) ? ArgumentKind.PATH : ArgumentKind.QUERY).ordinal();
                // Ordinal 0 is handled as a path segment and 1 as query parameters; any other
                // ordinal ends in throwUnexpectedKind.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        CoroutineErrors.throwUnexpectedKind();
                        return null;
                    }
                    Iterator it6 = list5.iterator();
                    // Query arguments may hold any number of values, each appended as its own
                    // name-value pair; an empty list adds nothing.
                    while (it6.hasNext()) {
                        logDropBuilder.appendQuery(str8, (String) it6.next());
                    }
                } else {
                    // A path argument must have exactly one value; zero or several values throw
                    // IllegalArgumentException naming the argument.
                    if (list5.size() != 1) {
                        String message = MessageBuilders.concat("Expected one value for argument ", str8, ", found ").append(list5.size())
                                .append("values instead.").toString();
                        throw new IllegalArgumentException(message.toString());
                    }
                    String str9 = (String) ListOps.firstElement(list5);
                    // For example, a path of 'detail', name 'id' and values ['42'] becomes
                    // 'detail/42'.
                    logDropBuilder.path = (String) logDropBuilder.path + "/" + str9;
                }
                return Unit.INSTANCE;
            }
            case 28:
                // Selector 28 builds a modifier and returns it, unlike the other UI branches,
                // which return Unit.
                return animatedModifier(obj, obj2, obj3);
            default: {
                Action action8 = (Action) this.first;
                Action action9 = (Action) obj4;
                ScopeHolder scopeHolder7 = (ScopeHolder) obj;
                Composer composer27 = (Composer) obj2;
                ((Integer) obj3).getClass();
                // Every selector not matched above lands here. It runs the session with the
                // captured action, fixed config flags and remembered derived content built from
                // both actions.
                SessionRunner.run(action8, null, new ConfigFlags(4, true, true), MeetingRoomComposables.rememberDerivedState(-955495807, new PairLambda(action8, action9, 2), composer27), composer27, 3456, 2);
                return Unit.INSTANCE;
            }
        }
    }
}
