/*
 * Column content lambda for the player controls. When the composer agrees to run it, it reads the
 * current uiState value, builds callbacks bound to the ShadowingViewModel, and passes them with
 * onBack, onRetry and isExpanded to PlayerScreens.PlayerControlsScreen. Each callback is cached in
 * a remembered slot and rebuilt only when the view model instance changes or the slot still holds
 * the ComposerEmpty.EMPTY marker. Slots are read by position through rememberedValue with no key,
 * so the remember blocks must keep the same order on every run. When the composer declines, the
 * group is skipped.
 */
package unnamed;

public final class PlayerControlsContent implements Lambda3 {
    public final boolean $isExpanded;
    public final Action $onBack;
    public final Action $onRetry;
    public final MutableState2 $uiState;
    /**
     * Every bound function reference targets this same view model instance.
     */
    public final ShadowingViewModel $viewModel;

    /**
     * The constructor order differs from the field order, and the ObservableState argument is
     * stored as a MutableState2.
     */
    public PlayerControlsContent(ShadowingViewModel shadowingViewModel, Action action, Action action2, boolean z, ObservableState observableState) {
        this.$viewModel = shadowingViewModel;
        this.$onBack = action;
        this.$onRetry = action2;
        this.$isExpanded = z;
        this.$uiState = observableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Action action;
        ColumnContentScope columnScope = (ColumnContentScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // getClass throws NullPointerException for a null column scope; the scope is otherwise
        // untouched here.
        columnScope.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // The third argument holds the changed flags. shouldExecute gets bit 0 and whether bits 0
        // and 4 are anything other than bit 4 alone; e.g. 16 passes (0, false) and 17 passes (1,
        // true).
        if (composerImpl.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
            // uiState is read with getValue on every run rather than remembered, so the screen
            // always receives the current HttpResponse2.
            HttpResponse2 response2 = (HttpResponse2) this.$uiState.getValue();
            ShadowingViewModel shadowingViewModel = this.$viewModel;
            // changedInstance on the view model is checked separately for each block, so each
            // cached callback is rebuilt when a different ShadowingViewModel instance arrives.
            boolean zChanged = composerImpl.changedInstance(shadowingViewModel);
            Object objRememberedValue = composerImpl.rememberedValue();
            // EMPTY marks a slot that has never been filled, so the first run builds every
            // callback.
            MyEdgeLabeler myEdgeLabeler = ComposerEmpty.EMPTY;
            if (zChanged || objRememberedValue == myEdgeLabeler) {
                // ClockFunctionRef with arity 0 binds togglePlayback()V on this view model; the
                // trailing int is different for each reference and is passed as given.
                objRememberedValue = new ClockFunctionRef(0, this.$viewModel, ShadowingViewModel.class, "togglePlayback", "togglePlayback()V", 0, 19);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            // The cached object is cast through RungReference to Action; a slot holding anything
            // else fails the cast.
            Action action2 = (Action) ((RungReference) objRememberedValue);
            boolean zChanged2 = composerImpl.changedInstance(shadowingViewModel);
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (zChanged2 || objRememberedValue2 == myEdgeLabeler) {
                objRememberedValue2 = new ClockFunctionRef(0, this.$viewModel, ShadowingViewModel.class, "replay", "replay()V", 0, 23);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            Action action3 = (Action) ((RungReference) objRememberedValue2);
            boolean zChanged3 = composerImpl.changedInstance(shadowingViewModel);
            Object objRememberedValue3 = composerImpl.rememberedValue();
            if (zChanged3 || objRememberedValue3 == myEdgeLabeler) {
                // FunctionRef with arity 1 binds setSpeed, whose descriptor takes a float, so the
                // screen receives it as a Lambda1.
                objRememberedValue3 = new FunctionRef(1, this.$viewModel, ShadowingViewModel.class, "setSpeed", "setSpeed(F)V", 0, 14);
                composerImpl.updateRememberedValue(objRememberedValue3);
            }
            Lambda1 function1 = (Lambda1) ((RungReference) objRememberedValue3);
            boolean zChanged4 = composerImpl.changedInstance(shadowingViewModel);
            Object objRememberedValue4 = composerImpl.rememberedValue();
            if (zChanged4 || objRememberedValue4 == myEdgeLabeler) {
                objRememberedValue4 = new ClockFunctionRef(0, this.$viewModel, ShadowingViewModel.class, "toggleLoop", "toggleLoop()V", 0, 24);
                composerImpl.updateRememberedValue(objRememberedValue4);
            }
            Action action4 = (Action) ((RungReference) objRememberedValue4);
            boolean zChanged5 = composerImpl.changedInstance(shadowingViewModel);
            Object objRememberedValue5 = composerImpl.rememberedValue();
            if (zChanged5 || objRememberedValue5 == myEdgeLabeler) {
                objRememberedValue5 = new ClockFunctionRef(0, this.$viewModel, ShadowingViewModel.class, "startRecording", "startRecording()V", 0, 25);
                composerImpl.updateRememberedValue(objRememberedValue5);
            }
            Action action5 = (Action) ((RungReference) objRememberedValue5);
            boolean zChanged6 = composerImpl.changedInstance(shadowingViewModel);
            Object objRememberedValue6 = composerImpl.rememberedValue();
            if (zChanged6 || objRememberedValue6 == myEdgeLabeler) {
                objRememberedValue6 = new ClockFunctionRef(0, this.$viewModel, ShadowingViewModel.class, "stopRecording", "stopRecording()V", 0, 26);
                composerImpl.updateRememberedValue(objRememberedValue6);
            }
            Action action6 = (Action) ((RungReference) objRememberedValue6);
            boolean zChanged7 = composerImpl.changedInstance(shadowingViewModel);
            Object objRememberedValue7 = composerImpl.rememberedValue();
            if (zChanged7 || objRememberedValue7 == myEdgeLabeler) {
                objRememberedValue7 = new ClockFunctionRef(0, this.$viewModel, ShadowingViewModel.class, "tryAgain", "tryAgain()V", 0, 27);
                composerImpl.updateRememberedValue(objRememberedValue7);
            }
            Action action7 = (Action) ((RungReference) objRememberedValue7);
            // The dispatcher depends on three inputs, so a change to the view model, onBack or
            // onRetry rebuilds it; the non-short-circuit | makes all three checks run every time.
            boolean zChanged8 = composerImpl.changedInstance(shadowingViewModel) | composerImpl.changed(this.$onBack) | composerImpl.changed(this.$onRetry);
            Action action8 = this.$onBack;
            Action action9 = this.$onRetry;
            Object objRememberedValue8 = composerImpl.rememberedValue();
            if (zChanged8 || objRememberedValue8 == myEdgeLabeler) {
                action = action9;
                // ActionDispatcher3 is built directly as an Action rather than through a function
                // reference, and captures the view model with onBack and onRetry.
                objRememberedValue8 = new ActionDispatcher3(this.$viewModel, action8, action, 1);
                composerImpl.updateRememberedValue(objRememberedValue8);
            } else {
                action = action9;
            }
            // Unlike the other cached values, this one is cast straight to Action without going
            // through RungReference.
            Action action10 = (Action) objRememberedValue8;
            boolean zChanged9 = composerImpl.changedInstance(shadowingViewModel);
            Object objRememberedValue9 = composerImpl.rememberedValue();
            if (zChanged9 || objRememberedValue9 == myEdgeLabeler) {
                objRememberedValue9 = new ClockFunctionRef(0, this.$viewModel, ShadowingViewModel.class, "retryLoad", "retryLoad()V", 0, 28);
                composerImpl.updateRememberedValue(objRememberedValue9);
            }
            Action action11 = (Action) ((RungReference) objRememberedValue9);
            boolean zChanged10 = composerImpl.changedInstance(shadowingViewModel);
            Object objRememberedValue10 = composerImpl.rememberedValue();
            if (zChanged10 || objRememberedValue10 == myEdgeLabeler) {
                // selectWord's descriptor takes a boxed Integer, unlike the word-playback
                // references below, which take a primitive int.
                objRememberedValue10 = new FunctionRef(1, this.$viewModel, ShadowingViewModel.class, "selectWord", "selectWord(Ljava/lang/Integer;)V", 0, 11);
                composerImpl.updateRememberedValue(objRememberedValue10);
            }
            Lambda1 function12 = (Lambda1) ((RungReference) objRememberedValue10);
            boolean zChanged11 = composerImpl.changedInstance(shadowingViewModel);
            Object objRememberedValue11 = composerImpl.rememberedValue();
            if (zChanged11 || objRememberedValue11 == myEdgeLabeler) {
                objRememberedValue11 = new ClockFunctionRef(0, this.$viewModel, ShadowingViewModel.class, "backToSentence", "backToSentence()V", 0, 20);
                composerImpl.updateRememberedValue(objRememberedValue11);
            }
            Action action12 = (Action) ((RungReference) objRememberedValue11);
            boolean zChanged12 = composerImpl.changedInstance(shadowingViewModel);
            Object objRememberedValue12 = composerImpl.rememberedValue();
            if (zChanged12 || objRememberedValue12 == myEdgeLabeler) {
                objRememberedValue12 = new ClockFunctionRef(0, this.$viewModel, ShadowingViewModel.class, "playModel", "playModel()V", 0, 21);
                composerImpl.updateRememberedValue(objRememberedValue12);
            }
            Action action13 = (Action) ((RungReference) objRememberedValue12);
            boolean zChanged13 = composerImpl.changedInstance(shadowingViewModel);
            Object objRememberedValue13 = composerImpl.rememberedValue();
            if (zChanged13 || objRememberedValue13 == myEdgeLabeler) {
                objRememberedValue13 = new ClockFunctionRef(0, this.$viewModel, ShadowingViewModel.class, "playAttempt", "playAttempt()V", 0, 22);
                composerImpl.updateRememberedValue(objRememberedValue13);
            }
            Action action14 = (Action) ((RungReference) objRememberedValue13);
            boolean zChanged14 = composerImpl.changedInstance(shadowingViewModel);
            Object objRememberedValue14 = composerImpl.rememberedValue();
            if (zChanged14 || objRememberedValue14 == myEdgeLabeler) {
                objRememberedValue14 = new FunctionRef(1, this.$viewModel, ShadowingViewModel.class, "playWordModel", "playWordModel(I)V", 0, 12);
                composerImpl.updateRememberedValue(objRememberedValue14);
            }
            Lambda1 function13 = (Lambda1) ((RungReference) objRememberedValue14);
            boolean zChanged15 = composerImpl.changedInstance(shadowingViewModel);
            Object objRememberedValue15 = composerImpl.rememberedValue();
            if (zChanged15 || objRememberedValue15 == myEdgeLabeler) {
                objRememberedValue15 = new FunctionRef(1, this.$viewModel, ShadowingViewModel.class, "playWordAttempt", "playWordAttempt(I)V", 0, 13);
                composerImpl.updateRememberedValue(objRememberedValue15);
            }
            Lambda1 function14 = (Lambda1) ((RungReference) objRememberedValue15);
            // Arguments follow the screen's parameter order: the response, a null second argument,
            // fifteen callbacks with isExpanded placed right after the eighth (the dispatcher),
            // then the composer and flags 0. Moving any of them changes which handler each screen
            // parameter receives.
            PlayerScreens.PlayerControlsScreen(response2, null, action2, action3, function1, action4, action5, action6, action7, action10, this.$isExpanded, action11, function12, action12, action13, action14, function13, function14, composerImpl, 0);
        } else {
            // When the composer declines to run, skipToGroupEnd skips this group and no remembered
            // slot is read or written.
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
