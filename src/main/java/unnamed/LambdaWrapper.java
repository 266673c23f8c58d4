/*
 * Captures the arguments of one of eight composable calls and replays that call when it is invoked
 * with a composer and a changed value. Each constructor fixes variant and spreads its arguments
 * over the six untyped slots, flag and flags in its own order. invoke casts the slots back in
 * exactly that order for the matching case, so a constructor and its case must be changed
 * together. Most cases forward to a composable function along with the stored flags. Variant 2
 * instead emits a layout node directly and then composes a consent overlay and, under some
 * conditions, a cursor.
 */
package unnamed;

import java.util.ArrayList;

public final class LambdaWrapper implements Function2 {
    // Selects which composable call invoke() makes with the captured arguments.
    public final int variant;
    /**
     * Untyped argument slots whose meaning depends on variant; for example, first holds the pager
     * state in variant 7 but a string in variant 6.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Boolean argument present in every variant; in variant 2 it gates both the overlay and the
     * cursor.
     */
    public final boolean flag;
    /**
     * Changed-flag bits captured at construction; most cases set the low bit before passing them
     * through updateChangedFlags, and variant 2 passes them into ConsentArgs.
     */
    public final int flags;

    /**
     * Variant 1: the action and key go in fourth and fifth, the config, params and model in first
     * to third, and the content lambda in sixth.
     */
    public LambdaWrapper(Action action, LocalKey localKey, boolean flag, SessionConfig sessionConfig, LayoutParams layoutParams, ItemModel itemModel, ComposableLambda composableLambda, int changedFlags, int flags) {
        this.variant = 1;
        this.fourth = action;
        this.fifth = localKey;
        this.flag = flag;
        this.first = sessionConfig;
        this.second = layoutParams;
        this.third = itemModel;
        this.sixth = composableLambda;
        this.flags = flags;
    }

    /**
     * Variant 4: firstAction goes to fourth, while secondAction and thirdAction go to second and
     * third, which is the order case 4 reads them back in.
     */
    public LambdaWrapper(MeetingLobbyUiState meetingLobbyUiState, Action firstAction, Action secondAction, Action thirdAction, boolean flag, Action fourthAction, LocalKey localKey, int flags) {
        this.variant = 4;
        this.first = meetingLobbyUiState;
        this.fourth = firstAction;
        this.second = secondAction;
        this.third = thirdAction;
        this.flag = flag;
        this.sixth = fourthAction;
        this.fifth = localKey;
        this.flags = flags;
    }

    /**
     * Variant 7, which is handled by the default branch of invoke.
     */
    public LambdaWrapper(PagerState pagerState, LocalKey localKey, boolean flag, PagerSpec pagerSpec, PagerConfig pagerConfig, ComposableLambda firstContent, ComposableLambda secondContent, int flags) {
        this.variant = 7;
        this.first = pagerState;
        this.fifth = localKey;
        this.flag = flag;
        this.second = pagerSpec;
        this.third = pagerConfig;
        this.fourth = firstContent;
        this.sixth = secondContent;
        this.flags = flags;
    }

    /**
     * Variant 2: invoke uses the view model in first for the overlay and the cursor, and puts
     * second to sixth and flags into ConsentArgs.
     */
    public LambdaWrapper(ConsentViewModel consentViewModel, ConsentSession consentSession, boolean flag, Function1 function1, ConsentEvent consentEvent, ConsentLogger consentLogger, DensityScope densityScope, int flags) {
        this.variant = 2;
        this.first = consentViewModel;
        this.second = consentSession;
        this.flag = flag;
        this.third = function1;
        this.fourth = consentEvent;
        this.fifth = consentLogger;
        this.sixth = densityScope;
        this.flags = flags;
    }

    /**
     * Variant 0: the slots follow the parameter order, with currencyMismatch in sixth.
     */
    public LambdaWrapper(LevelKind levelKind, ArrayList items, Function1 function1, Action action, LocalKey localKey, boolean flag, CurrencyMismatch currencyMismatch, int flags) {
        this.variant = 0;
        this.first = levelKind;
        this.second = items;
        this.third = function1;
        this.fourth = action;
        this.fifth = localKey;
        this.flag = flag;
        this.sixth = currencyMismatch;
        this.flags = flags;
    }

    /**
     * Variant 6: the key takes fifth and deckShadowingScreen takes third, so the slot order
     * differs from the parameter order.
     */
    public LambdaWrapper(String firstText, DeckModifier deckModifier, LocalKey localKey, DeckShadowingScreen deckShadowingScreen, String secondText, Action action, boolean flag, int flags) {
        this.variant = 6;
        this.first = firstText;
        this.second = deckModifier;
        this.fifth = localKey;
        this.third = deckShadowingScreen;
        this.sixth = secondText;
        this.fourth = action;
        this.flag = flag;
        this.flags = flags;
    }

    /**
     * Variant 5: statusInfo, statusOptions and function3 fill first to third, and action, key and
     * lambda fill fourth to sixth.
     */
    public LambdaWrapper(boolean flag, Action action, LocalKey localKey, StatusInfo statusInfo, StatusOptions statusOptions, Function3 function3, ComposableLambda composableLambda, int flags) {
        this.variant = 5;
        this.flag = flag;
        this.fourth = action;
        this.fifth = localKey;
        this.first = statusInfo;
        this.second = statusOptions;
        this.third = function3;
        this.sixth = composableLambda;
        this.flags = flags;
    }

    /**
     * Variant 3: all six slots are filled in parameter order.
     */
    public LambdaWrapper(Persona persona, String firstText, String secondText, Action firstAction, Action secondAction, Action thirdAction, boolean flag, int flags) {
        this.variant = 3;
        this.first = persona;
        this.second = firstText;
        this.third = secondText;
        this.fourth = firstAction;
        this.fifth = secondAction;
        this.sixth = thirdAction;
        this.flag = flag;
        this.flags = flags;
    }

    /**
     * Emits the call selected by variant and returns Unit; composer must be a Composer and changed
     * must be an Integer.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        int flags = this.flags;
        // Starts true, and variant 2 clears it unless every overlay condition holds.
        boolean showOverlay = true;
        Unit unit = Unit.INSTANCE;
        Object sixth = this.sixth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object fifth = this.fifth;
        Object first = this.first;
        switch (variant) {
            case 0:
                CurrencyMismatch currencyMismatch = (CurrencyMismatch) sixth;
                ((Integer) changed).getClass();
                // Casting changed and calling getClass on it only checks that it is a non-null
                // Integer; its value is ignored and the stored flags are passed instead. Example:
                // stored flags 6 become 6 | 1 = 7 before updateChangedFlags.
                ListUtils.LevelList((LevelKind) first, (ArrayList) second, (Function1) third, (Action) fourth, (LocalKey) fifth, this.flag, currencyMismatch, (Composer) composer, AgentLookup.updateChangedFlags(flags | 1));
                return unit;
            case 1:
                ((Integer) changed).getClass();
                // Unlike the other cases, a fixed constant goes through updateChangedFlags, and
                // the stored flags follow as a separate last argument.
                SetUtils.SessionItem((Action) fourth, (LocalKey) fifth, this.flag, (SessionConfig) first, (LayoutParams) second, (ItemModel) third, (ComposableLambda) sixth, (Composer) composer, AgentLookup.updateChangedFlags(805306369), flags);
                return unit;
            case 2:
                Composer consentComposer = (Composer) composer;
                int changedValue = (Integer) changed;
                // The low two bits of changed decide whether to compose. Example: changed 6 gives
                // 6 & 3 = 2, so shouldCompose is false and forceBit is 0; changed 5 gives 1, so
                // shouldCompose is true and forceBit is 1.
                boolean shouldCompose = (changedValue & 3) != 2;
                int forceBit = changedValue & 1;
                ComposerState composerState = (ComposerState) consentComposer;
                // When shouldRun returns false, the whole group is skipped through skipToGroupEnd.
                if (composerState.shouldRun(forceBit, shouldCompose)) {
                    // Everything except the view model goes into ConsentArgs, which is set on the
                    // node below.
                    ConsentArgs consentArgs = new ConsentArgs((ConsentSession) second, (Function1) third, (ConsentEvent) fourth, (ConsentLogger) fifth, (DensityScope) sixth, flags);
                    int hashCode = Long.hashCode(composerState.compoundKeyHash);
                    CompositionContext2 currentLocals = composerState.currentLocals();
                    LocalKey modifier = ChatComposables.rememberModifierGroup(composerState, ModifierCompanion.INSTANCE);
                    UiNodeDefaults.companion.getClass();
                    NodeFactory nodeFactory = ConfigDefaults.factoryDefault;
                    // A new node is created only while inserting, and the existing one is reused
                    // otherwise; its properties are set in both cases.
                    composerState.startReusableNode();
                    if (composerState.inserting) {
                        composerState.createNode(nodeFactory);
                    } else {
                        composerState.useNode();
                    }
                    ComposerSetters.set(composerState, ConfigDefaults.durationDefault, consentArgs);
                    ComposerSetters.set(composerState, ConfigDefaults.pitchDefault, currentLocals);
                    ComposerSetters.setHash(composerState, hashCode, ConfigDefaults.channelDefault);
                    ComposerSetters.apply(composerState, ConfigDefaults.windowDefault);
                    ComposerSetters.set(composerState, ConfigDefaults.sizeDefault, modifier);
                    // Closes the node opened by startReusableNode before the overlay and the
                    // cursor are composed.
                    composerState.end(true);
                    ConsentSource consentSource = ((ConsentSession) second).getSource();
                    ConsentSource noSource = ConsentSource.None;
                    boolean enabled = this.flag;
                    // The overlay shows only when the source is not None, coordinates exist and
                    // are attached, and flag is true. Example: a Cursor source with attached
                    // coordinates but flag false gives showOverlay false.
                    if (consentSource != noSource && ((ConsentSession) second).getCoordinates() != null) {
                        NodeCoordinates coordinates = ((ConsentSession) second).getCoordinates();
                        coordinates.getClass();
                        if (!coordinates.isAttached() || !enabled) {
                            showOverlay = false;
                        }
                    } else {
                        showOverlay = false;
                    }
                    ListUtils.ConsentOverlay((ConsentViewModel) first, showOverlay, composerState, 0);
                    // Each branch opens a replace group with its own key, so switching between
                    // cursor and no cursor replaces the group instead of reusing it; end(false)
                    // closes whichever group was opened.
                    if (((ConsentSession) second).getSource() == ConsentSource.Cursor && enabled) {
                        composerState.startReplaceGroup(-714666198);
                        ListUtils.ConsentCursor((ConsentViewModel) first, composerState, 0);
                    } else {
                        composerState.startReplaceGroup(-747377894);
                    }
                    composerState.end(false);
                } else {
                    composerState.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer headerComposer = (Composer) composer;
                ((Integer) changed).getClass();
                ChatComposables.DmsChatHeader((Persona) first, (String) second, (String) third, (Action) fourth, (Action) fifth, (Action) sixth, this.flag, headerComposer, AgentLookup.updateChangedFlags(flags | 1));
                return unit;
            case 4:
                Composer lobbyComposer = (Composer) composer;
                ((Integer) changed).getClass();
                // The slot order here mirrors the variant 4 constructor, with fourth, second and
                // third as the three leading actions.
                CollectionsUtils.MeetingLobby((MeetingLobbyUiState) first, (Action) fourth, (Action) second, (Action) third, this.flag, (Action) sixth, (LocalKey) fifth, lobbyComposer, AgentLookup.updateChangedFlags(flags | 1));
                return unit;
            case 5:
                Composer statusComposer = (Composer) composer;
                ((Integer) changed).getClass();
                StatusFactory.StatusCard(this.flag, (Action) fourth, (LocalKey) fifth, (StatusInfo) first, (StatusOptions) second, (Function3) third, (ComposableLambda) sixth, statusComposer, AgentLookup.updateChangedFlags(flags | 1));
                return unit;
            case 6:
                Composer deckComposer = (Composer) composer;
                ((Integer) changed).getClass();
                // first and sixth are the two strings, and fifth, the key, is passed before third.
                AppHelpers.DeckShadowing((String) first, (DeckModifier) second, (LocalKey) fifth, (DeckShadowingScreen) third, (String) sixth, (Action) fourth, this.flag, deckComposer, AgentLookup.updateChangedFlags(flags | 1));
                return unit;
            default:
                // Covers variant 7 and any other value.
                Composer pagerComposer = (Composer) composer;
                ((Integer) changed).getClass();
                PagerComposables.PagerContent((PagerState) first, (LocalKey) fifth, this.flag, (PagerSpec) second, (PagerConfig) third, (ComposableLambda) fourth, (ComposableLambda) sixth, pagerComposer, AgentLookup.updateChangedFlags(flags | 1));
                return unit;
        }
    }
}
