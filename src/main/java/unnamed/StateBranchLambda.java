/*
 * Four-argument content lambda that renders one of several scaffold pieces for a state value, with
 * three variants fixed by the constructor that built it. Each invoke casts its arguments to a
 * ContentScope, a state, a UiComposer and a Number, then picks a branch. Variant 0 branches on the
 * LoadState ordinal, variant 1 on the ViewState ordinal and variant 2 on the ScreenState subtype.
 * Every branch wraps its call between startRestartGroup with its own integer key and
 * endReplaceableGroup(false), and an unmatched state throws the error built by
 * HashUtils.composeError.
 */
package unnamed;

public final class StateBranchLambda implements Lambda4 {
    /**
     * Set to 0, 1 or 2 by the constructor; invoke treats any value other than 0 and 1 as variant
     * 2.
     */
    public final int variant;
    public final Action primaryAction;
    public final Action secondaryAction;
    /**
     * subject is a PracticeUiState in variants 0 and 1 but a Lambda1 in variant 2, so it is typed
     * Object and cast in each branch.
     */
    public final Object subject;
    public final Lambda1 handler;
    /**
     * Typed LambdaBase so these can hold either Actions (variants 0 and 2) or Lambda1s (variant
     * 1).
     */
    public final LambdaBase extraFirst;
    public final LambdaBase extraSecond;

    /**
     * Variant 2: the Lambda1 passed as subject is handed to content rendering, while handler goes
     * to the error renderer.
     */
    public StateBranchLambda(Lambda1 handler, Action primaryAction, Action secondaryAction, Lambda1 subject, Action extraFirst, Action extraSecond) {
        this.variant = 2;
        this.handler = handler;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.subject = subject;
        this.extraFirst = extraFirst;
        this.extraSecond = extraSecond;
    }

    /**
     * Variant 1: extraFirst and extraSecond are Lambda1s, used only by the Summary branch.
     */
    public StateBranchLambda(PracticeUiState subject, Lambda1 handler, Action primaryAction, Action secondaryAction, Lambda1 extraFirst, Lambda1 extraSecond) {
        this.variant = 1;
        this.subject = subject;
        this.handler = handler;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.extraFirst = extraFirst;
        this.extraSecond = extraSecond;
    }

    /**
     * Variant 0: all four extra callbacks are plain Actions; the three constructors are told apart
     * by their parameter types and order.
     */
    public StateBranchLambda(Action primaryAction, Action secondaryAction, PracticeUiState subject, Lambda1 handler, Action extraFirst, Action extraSecond) {
        this.variant = 0;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.subject = subject;
        this.handler = handler;
        this.extraFirst = extraFirst;
        this.extraSecond = extraSecond;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        LambdaBase extraSecond = this.extraSecond;
        LambdaBase extraFirst = this.extraFirst;
        Object subject = this.subject;
        switch (variant) {
            case 0: {
                PracticeUiState practiceState = (PracticeUiState) subject;
                Action firstExtra = (Action) extraFirst;
                Action secondExtra = (Action) extraSecond;
                ContentScope scope = (ContentScope) obj;
                LoadState loadState = (LoadState) obj2;
                UiComposer composer = (UiComposer) obj3;
                ((Number) obj4).intValue();
                // getClass on the scope and the state throws NullPointerException for null before
                // any group starts.
                scope.getClass();
                loadState.getClass();
                // Ordinal 0 renders Body with primaryAction, 1 renders Leading with
                // secondaryAction, 2 renders the full PracticeScaffold, and any later constant
                // throws.
                int ordinal = loadState.ordinal();
                Action primaryAction = this.primaryAction;
                if (ordinal != 0) {
                    Action secondaryAction = this.secondaryAction;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw HashUtils.composeError((UiComposerImpl) composer, 2023047839, false);
                        }
                        UiComposerImpl composerImpl = (UiComposerImpl) composer;
                        composerImpl.startRestartGroup(2023064092);
                        FillModifier fill = SizeModifiers.fill;
                        // Mind the order: secondaryAction goes third and primaryAction fifth,
                        // between the two extras; 1572864 is passed as the flags unchanged.
                        Scaffold.PracticeScaffold(practiceState, this.handler, secondaryAction, firstExtra, primaryAction, secondExtra, fill, composerImpl, 1572864);
                        composerImpl.endReplaceableGroup(false);
                    } else {
                        UiComposerImpl composerImpl = (UiComposerImpl) composer;
                        composerImpl.startRestartGroup(2023060735);
                        Scaffold.Leading(secondaryAction, composerImpl, 0);
                        composerImpl.endReplaceableGroup(false);
                    }
                } else {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    composerImpl.startRestartGroup(2023049056);
                    Scaffold.Body(primaryAction, composerImpl, 0);
                    composerImpl.endReplaceableGroup(false);
                }
                return unit;
            }
            case 1: {
                PracticeUiState practiceState = (PracticeUiState) subject;
                Lambda1 firstExtra = (Lambda1) extraFirst;
                Lambda1 secondExtra = (Lambda1) extraSecond;
                ContentScope scope = (ContentScope) obj;
                ViewState viewState = (ViewState) obj2;
                UiComposer composer = (UiComposer) obj3;
                ((Number) obj4).intValue();
                scope.getClass();
                viewState.getClass();
                // Ordinal 0 shows Empty, 1 shows Attempt, 2 shows Summary and 3 shows TrailingOnly
                // with secondaryAction; higher ordinals throw.
                int ordinal = viewState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw HashUtils.composeError((UiComposerImpl) composer, 987969029, false);
                            }
                            UiComposerImpl composerImpl = (UiComposerImpl) composer;
                            composerImpl.startRestartGroup(987981665);
                            Scaffold.TrailingOnly(this.secondaryAction, composerImpl, 0);
                            composerImpl.endReplaceableGroup(false);
                        } else {
                            UiComposerImpl composerImpl = (UiComposerImpl) composer;
                            composerImpl.startRestartGroup(987984724);
                            // Summary's boolean is true when the state's drillMistakeEntryId is
                            // not blank according to StringUtil.isBlank.
                            Scaffold.Summary(practiceState.rows, !StringUtil.isBlank(practiceState.drillMistakeEntryId), firstExtra, secondExtra, composerImpl, 0);
                            composerImpl.endReplaceableGroup(false);
                        }
                    } else {
                        UiComposerImpl composerImpl = (UiComposerImpl) composer;
                        composerImpl.startRestartGroup(987972896);
                        SessionKind sessionKind = practiceState.sessionKind();
                        Lambda1 handler = this.handler;
                        // The ActionAdapter wrapping handler is cached and rebuilt only when
                        // handler changes or the slot is still EMPTY, so Attempt keeps one action
                        // object across runs with the same handler.
                        boolean zChanged = composerImpl.changed(handler);
                        Object objRememberedValue = composerImpl.rememberedValue();
                        if (zChanged || objRememberedValue == ComposerEmpty.EMPTY) {
                            objRememberedValue = new ActionAdapter(10, handler);
                            composerImpl.updateRememberedValue(objRememberedValue);
                        }
                        Scaffold.Attempt(sessionKind, (Action) objRememberedValue, this.primaryAction, composerImpl, 0);
                        composerImpl.endReplaceableGroup(false);
                    }
                } else {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    composerImpl.startRestartGroup(987970446);
                    Scaffold.Empty(composerImpl, 0);
                    composerImpl.endReplaceableGroup(false);
                }
                return unit;
            }
            default: {
                Lambda1 subjectHandler = (Lambda1) subject;
                Action firstExtra = (Action) extraFirst;
                Action secondExtra = (Action) extraSecond;
                ContentScope scope = (ContentScope) obj;
                ScreenState screenState = (ScreenState) obj2;
                UiComposer composer = (UiComposer) obj3;
                // Unlike variants 0 and 1, this variant keeps the flags and passes (changed >> 3)
                // & 14 to each renderer; e.g. changed 48 becomes 6, and changed 8 becomes 0.
                int changed = ((Number) obj4).intValue();
                scope.getClass();
                screenState.getClass();
                // LoadingState opens and closes its group without emitting anything else; the
                // checks run in the order Loading, Error, Content, Empty.
                if (screenState instanceof LoadingState) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    composerImpl.startRestartGroup(598396192);
                    composerImpl.endReplaceableGroup(false);
                } else if (screenState instanceof ErrorState) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    composerImpl.startRestartGroup(598398569);
                    // The error renderer gets handler with both actions, while content rendering
                    // below uses the subject lambda and the two extras.
                    StateRenderers.renderError((ErrorState) screenState, this.handler, this.primaryAction, this.secondaryAction, composerImpl, (changed >> 3) & 14);
                    composerImpl.endReplaceableGroup(false);
                } else if (screenState instanceof ContentState) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    composerImpl.startRestartGroup(598406729);
                    StateRenderers.renderContent((ContentState) screenState, subjectHandler, firstExtra, secondExtra, composerImpl, (changed >> 3) & 14);
                    composerImpl.endReplaceableGroup(false);
                } else {
                    if (!(screenState instanceof EmptyState)) {
                        // Any ScreenState outside the four handled subtypes throws.
                        throw HashUtils.composeError((UiComposerImpl) composer, 598394767, false);
                    }
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    composerImpl.startRestartGroup(598414686);
                    StateRenderers.renderEmpty((EmptyState) screenState, composerImpl, (changed >> 3) & 14);
                    composerImpl.endReplaceableGroup(false);
                }
                return unit;
            }
        }
    }
}
