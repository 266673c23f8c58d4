/*
 * Runs one of thirty actions against its receiver, chosen by actionId: ids 0 to 28 each have a
 * branch, and any other id takes the last one. The receiver is cast to match the branch: a
 * practice or meeting view model, error mapper, onboarding view model, navigation callbacks,
 * delayed-action owner, sign-in presenter or practice deck view model. A receiver of the wrong
 * type makes the cast throw ClassCastException, and every branch returns Unit. State edits read a
 * state flow, build a copy with some fields changed and compareAndSet it, retrying until no other
 * update slipped in. Several branches cancel a stored job before launching its replacement in the
 * view model scope.
 */
package unnamed;

import android.media.MediaPlayer;

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;

public final class StateActionInvoker2 extends BoundFunctionBase implements Action {
    public final int actionId;

    /**
     * actionId picks the branch in invoke; the other arguments go to BoundFunctionBase, and each
     * branch casts the inherited receiver.
     */
    public StateActionInvoker2(int i, Object o, Class<?> cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, o, str, str2);
        this.actionId = i3;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            // Marks the review PENDING before reloadReview runs, so the state already shows
            // pending when reloading starts.
            case 0:
                MeetingPracticeViewModel viewModel = (MeetingPracticeViewModel) this.receiver;
                StateFlowImpl stateFlowImpl = viewModel.uiState;
                Object value;
                SettingsState settingsState;
                // In copy$default calls, the trailing masks choose which arguments apply; a set
                // bit keeps the current field value instead.
                do {
                    value = stateFlowImpl.getValue();
                    settingsState = (SettingsState) value;
                } while (!stateFlowImpl.compareAndSet(value, SettingsState.copy$default(settingsState, null, null, null, false, false, null, null, null, null, null, null, false, null, null, null, null, null, ReviewStatus.PENDING, null, null, 0.0, null, null, 0, null, null, null, null, false, null, false, 0.0f, -25166017, 255)));
                viewModel.reloadReview();
                return unit;
            // The playback reset is skipped while the state reports isBusy.
            case 1:
                MeetingPracticeViewModel viewModel2 = (MeetingPracticeViewModel) this.receiver;
                if (!((SettingsState) viewModel2.uiState.getValue()).isBusy) {
                    viewModel2.resetPlaybackState();
                }
                return unit;
            // Toggles playback of meetingWavPlayer, but only when isPlaybackAvailable is true;
            // otherwise nothing changes.
            case 2:
                MeetingPracticeViewModel practiceViewModel = (MeetingPracticeViewModel) this.receiver;
                MeetingWavPlayer meetingWavPlayer = practiceViewModel.meetingWavPlayer;
                StateFlowImpl practiceState = practiceViewModel.uiState;
                if (((SettingsState) practiceState.getValue()).isPlaybackAvailable) {
                    StateFlowImpl isPlayingState = meetingWavPlayer.isPlaying$delegate;
                    boolean booleanValue = ((Boolean) isPlayingState.getValue()).booleanValue();
                    MediaPlayer mediaPlayer = meetingWavPlayer.mediaPlayer;
                    // A playing player is paused. The media player is asked to pause only if it
                    // reports playing, yet the flag is set false either way.
                    if (booleanValue) {
                        if (mediaPlayer != null) {
                            Object pauseResult;
                            try {
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.pause();
                                }
                                // Reached only when nothing above threw; on failure the flag keeps
                                // its old value and the error is logged as a warning instead of
                                // being rethrown.
                                isPlayingState.updateState(null, Boolean.FALSE);
                                pauseResult = unit;
                            } catch (Throwable th) {
                                pauseResult = new ResultFailure(th);
                            }
                            Throwable pauseError = ResultWrapper.exceptionOrNull(pauseResult);
                            if (pauseError != null) {
                                Logger2.INSTANCE.warn(pauseError, "MeetingWavPlayer: pause failed");
                            }
                        }
                    } else if (mediaPlayer != null) {
                        Object playResult;
                        try {
                            // At progress 1.0 or more the player is rewound to 0 before start, so
                            // progress 1.0 plays from the beginning while 0.4 continues from its
                            // current position.
                            if (((Number) meetingWavPlayer.progress$delegate.getValue()).floatValue() >= 1.0f) {
                                mediaPlayer.seekTo(0);
                            }
                            mediaPlayer.start();
                            isPlayingState.updateState(null, Boolean.TRUE);
                            playResult = unit;
                        } catch (Throwable th2) {
                            playResult = new ResultFailure(th2);
                        }
                        Throwable playError = ResultWrapper.exceptionOrNull(playResult);
                        if (playError != null) {
                            Logger2.INSTANCE.warn(playError, "MeetingWavPlayer: play failed");
                        }
                    }
                    // Runs even when mediaPlayer is null or a call failed, copying the player's
                    // ready value into the screen state after the toggle.
                    Object obj;
                    SettingsState settingsState2;
                    do {
                        obj = practiceState.getValue();
                        settingsState2 = (SettingsState) obj;
                    } while (!practiceState.compareAndSet(obj, SettingsState.copy$default(settingsState2, null, null, null, false, false, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, 0.0, null, null, 0, null, null, null, null, false, null, (Boolean) meetingWavPlayer.status.ready.getValue(), 0.0f, -1, 191)));
                }
                return unit;
            case 3:
                StateFlowImpl stateFlowImpl3 = ((MeetingActiveViewModel) this.receiver).uiState;
                Object value2;
                MeetingActiveUiState meetingActiveUiState;
                do {
                    value2 = stateFlowImpl3.getValue();
                    meetingActiveUiState = (MeetingActiveUiState) value2;
                } while (!stateFlowImpl3.compareAndSet(value2, MeetingActiveUiState.copyWithDefaults$default(meetingActiveUiState, null, null, null, null, null, null, false, false, false, false, null, 0, false, null, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, null, null, null, false, false, 0, 0, null, null, false, null, -1, 32703)));
                return unit;
            // crewJob is cancelled and cleared before the state edit. goalCelebrations is then
            // replaced by its ListOps.withoutIndex result with 1, and refreshCrew runs last.
            case 4:
                MeetingActiveViewModel viewModel3 = (MeetingActiveViewModel) this.receiver;
                Job job = viewModel3.crewJob;
                if (job != null) {
                    job.cancel(null);
                }
                viewModel3.crewJob = null;
                StateFlowImpl stateFlowImpl4 = viewModel3.uiState;
                Object value3;
                MeetingActiveUiState meetingActiveUiState2;
                do {
                    value3 = stateFlowImpl4.getValue();
                    meetingActiveUiState2 = (MeetingActiveUiState) value3;
                } while (!stateFlowImpl4.compareAndSet(value3, MeetingActiveUiState.copyWithDefaults$default(meetingActiveUiState2, null, null, null, null, null, null, false, false, false, false, null, 0, false, null, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, null, null, null, false, false, 0, 0, null, CollectionsUtils.toList(ListOps.withoutIndex(meetingActiveUiState2.goalCelebrations, 1)), false, null, -1, 28671)));
                viewModel3.refreshCrew();
                return unit;
            case 5:
                StateFlowImpl stateFlowImpl5 = ((MeetingActiveViewModel) this.receiver).uiState;
                Object value4;
                do {
                    value4 = stateFlowImpl5.getValue();
                } while (!stateFlowImpl5.compareAndSet(value4, MeetingActiveUiState.copyWithDefaults$default((MeetingActiveUiState) value4, null, null, null, null, null, null, false, false, false, false, null, 0, false, null, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, null, null, null, false, true, 0, 0, null, null, false, null, -1, 32703)));
                return unit;
            case 6:
                MeetingActiveViewModel viewModel4 = (MeetingActiveViewModel) this.receiver;
                // The pause toggle is decided from the current isPaused value.
                boolean wasPaused = ((MeetingActiveUiState) viewModel4.uiState.getValue()).isPaused;
                boolean paused = !wasPaused;
                // Resuming clears sessionEnded, stops meetingState when muted, marks it inactive,
                // and restarts the cue after setPaused. Pausing runs setPaused first, then cancels
                // cueJob without relaunching it.
                if (wasPaused) {
                    viewModel4.sessionEnded = false;
                    if (viewModel4.isMuted) {
                        viewModel4.meetingState.stop();
                    }
                    viewModel4.meetingState.active = false;
                }
                viewModel4.setPaused(paused);
                if (!wasPaused) {
                    Job job2 = viewModel4.cueJob;
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                } else {
                    viewModel4.restartCue();
                }
                return unit;
            // A hand can be raised only when the meeting is not live, no user turn is pending, the
            // hand is not already raised and the mic is not recording.
            case 7:
                MeetingActiveViewModel viewModel5 = (MeetingActiveViewModel) this.receiver;
                MeetingActiveUiState meetingActiveUiState3 = (MeetingActiveUiState) viewModel5.uiState.getValue();
                if (!meetingActiveUiState3.isMeetingLive() && !meetingActiveUiState3.isUserTurnPending() && !meetingActiveUiState3.isUserHandRaised && !meetingActiveUiState3.isMicRecording) {
                    viewModel5.handRaised = true;
                    ByteChunkDeque byteChunkDeque = viewModel5.pendingTurns;
                    // Buffered chunks are logged with their count, then dropped along with
                    // flushPending before requestWrapUp runs.
                    if (!byteChunkDeque.isEmpty() || viewModel5.flushPending) {
                        Logger2.INSTANCE.debug("MeetingActiveViewModel: dropping %d stale buffered chunks on raise hand", Integer.valueOf(byteChunkDeque.size));
                        byteChunkDeque.clear();
                        viewModel5.flushPending = false;
                    }
                    viewModel5.requestWrapUp();
                }
                return unit;
            // There are three outcomes: muted and not recording does nothing, recording calls
            // resetSession, and otherwise the steps below run.
            case 8:
                MeetingActiveViewModel viewModel6 = (MeetingActiveViewModel) this.receiver;
                if (viewModel6.isMuted && !((MeetingActiveUiState) viewModel6.uiState.getValue()).isMicRecording) {
                    return unit;
                }
                if (((MeetingActiveUiState) viewModel6.uiState.getValue()).isMicRecording) {
                    viewModel6.resetSession();
                    return unit;
                }
                // Queued turns, queued audio and the flush flag are cleared, and initialized is
                // set, before any job starts.
                viewModel6.pendingTurns.clear();
                viewModel6.pendingAudio.clear();
                viewModel6.flushPending = false;
                viewModel6.initialized = true;
                // A wrap-up is requested unless the local user is already speaking.
                if (!((MeetingActiveUiState) viewModel6.uiState.getValue()).isLocalUserSpeaking()) {
                    viewModel6.requestWrapUp();
                }
                viewModel6.meetingState.reset();
                viewModel6.meetingState.clear();
                viewModel6.timeUpWarned = false;
                // lastActivityMillis restarts from clock, and timeUpWarned was cleared just
                // before.
                viewModel6.lastActivityMillis = ((Number) viewModel6.clock.invoke()).longValue();
                // pauseJob is cancelled and relaunched with volume reset to 0, while warningJob is
                // cancelled and not relaunched here.
                Job job3 = viewModel6.pauseJob;
                if (job3 != null) {
                    job3.cancel(null);
                }
                viewModel6.volumeLevel = 0.0f;
                viewModel6.pauseJob = CollectionsUtils.launch$default(ViewModelScopeProvider.viewModelScope(viewModel6), null, null, new MeetingActiveViewModelCoroutine(viewModel6, null, 10), 3);
                Job job4 = viewModel6.warningJob;
                if (job4 != null) {
                    job4.cancel(null);
                }
                StateFlowImpl stateFlowImpl6 = viewModel6.uiState;
                Object value5;
                MeetingActiveUiState meetingActiveUiState4;
                MeetingActiveUiState withPhase;
                // Both copies run inside the loop, so each retry builds from the newest state. The
                // first copy sets a CountingPhase from the current phase seconds, and the second
                // sets its seventh argument to true.
                do {
                    value5 = stateFlowImpl6.getValue();
                    meetingActiveUiState4 = (MeetingActiveUiState) value5;
                    withPhase = MeetingActiveUiState.copyWithDefaults$default(meetingActiveUiState4, null, null, new CountingPhase(meetingActiveUiState4.getPhaseSeconds()), null, null, null, false, false, false, false, null, 0, false, null, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, null, null, null, false, false, 0, 0, null, null, false, null, -16393, 32767);
                } while (!stateFlowImpl6.compareAndSet(value5, MeetingActiveUiState.copyWithDefaults$default(withPhase, null, null, null, null, null, null, true, false, false, false, null, 0, false, null, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, null, null, null, false, false, 0, 0, null, null, false, null, 2147348607, 32767)));
                // closeJob is replaced last, after the state shows the new phase.
                Job job5 = viewModel6.closeJob;
                if (job5 != null) {
                    job5.cancel(null);
                }
                viewModel6.closeJob = CollectionsUtils.launch$default(ViewModelScopeProvider.viewModelScope(viewModel6), null, null, new StateRefreshLoop(viewModel6, null, 2), 3);
                return unit;
            // This is the same resetSession call that the previous branch makes while the mic is
            // recording.
            case 9:
                ((MeetingActiveViewModel) this.receiver).resetSession();
                return unit;
            // The time-up warning is recorded only while the mic records: timeUpWarned is set, and
            // a state flag is set through the eighth argument.
            case 10:
                MeetingActiveViewModel viewModel7 = (MeetingActiveViewModel) this.receiver;
                if (((MeetingActiveUiState) viewModel7.uiState.getValue()).isMicRecording) {
                    viewModel7.timeUpWarned = true;
                    StateFlowImpl stateFlowImpl7 = viewModel7.uiState;
                    Object value6;
                    do {
                        value6 = stateFlowImpl7.getValue();
                    } while (!stateFlowImpl7.compareAndSet(value6, MeetingActiveUiState.copyWithDefaults$default((MeetingActiveUiState) value6, null, null, null, null, null, null, false, true, false, false, null, 0, false, null, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, null, null, null, false, false, 0, 0, null, null, false, null, -257, 32767)));
                }
                return unit;
            // Flips isGoalTrackerExpanded using the value read in the same loop pass, so a retry
            // flips the latest value rather than a stale one.
            case 11:
                StateFlowImpl stateFlowImpl8 = ((MeetingActiveViewModel) this.receiver).uiState;
                Object value7;
                MeetingActiveUiState meetingActiveUiState5;
                do {
                    value7 = stateFlowImpl8.getValue();
                    meetingActiveUiState5 = (MeetingActiveUiState) value7;
                } while (!stateFlowImpl8.compareAndSet(value7, MeetingActiveUiState.copyWithDefaults$default(meetingActiveUiState5, null, null, null, null, null, null, false, false, false, false, null, 0, false, null, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, null, null, null, false, false, 0, 0, null, null, !meetingActiveUiState5.isGoalTrackerExpanded, null, -1, 24575)));
                return unit;
            case 12:
                StateFlowImpl stateFlowImpl9 = ((ErrorMapper) this.receiver).state;
                Object value8;
                ErrorState errorState;
                do {
                    value8 = stateFlowImpl9.getValue();
                    errorState = (ErrorState) value8;
                } while (!stateFlowImpl9.compareAndSet(value8, ErrorState.copy$default(errorState, null, 0, null, null, null, false, null, 0, false, 0, 959)));
                return unit;
            case 13:
                ErrorMapper errorMapper = (ErrorMapper) this.receiver;
                StateFlowImpl stateFlowImpl10 = errorMapper.state;
                ErrorStatus currentStatus = ((ErrorState) stateFlowImpl10.getValue()).status;
                ErrorStatus errorStatus = ErrorStatus.Loading;
                // A load already in progress is not restarted. Only a non-Loading status moves to
                // Loading, after which the old job is cancelled and ErrorMapperLoop is launched.
                if (currentStatus != errorStatus) {
                    Object value9;
                    do {
                        value9 = stateFlowImpl10.getValue();
                    } while (!stateFlowImpl10.compareAndSet(value9, ErrorState.copy$default((ErrorState) value9, errorStatus, 0, null, null, null, true, null, 0, false, 0, 926)));
                    Job job6 = errorMapper.job;
                    if (job6 != null) {
                        job6.cancel(null);
                    }
                    errorMapper.job = CollectionsUtils.launch$default(ViewModelScopeProvider.viewModelScope(errorMapper), null, null, new ErrorMapperLoop(errorMapper, null, 0), 3);
                }
                return unit;
            case 14:
                OnboardingViewModel viewModel8 = (OnboardingViewModel) this.receiver;
                StateFlowImpl stateFlowImpl11 = viewModel8.uiStateFlow;
                // Sign-in is retried only from the Error load state; the branch switches to
                // Loading and launches SignInSlot in the view model scope.
                if (((OnboardingUiState) stateFlowImpl11.getValue()).loadState == LoadState3.Error) {
                    Object value10;
                    do {
                        value10 = stateFlowImpl11.getValue();
                    } while (!stateFlowImpl11.compareAndSet(value10, OnboardingUiState.copy$default((OnboardingUiState) value10, LoadState3.Loading, null)));
                    CollectionsUtils.launch$default(ViewModelScopeProvider.viewModelScope(viewModel8), null, null, new SignInSlot(viewModel8, null, 1), 3);
                }
                return unit;
            // Ids 15 to 22 only navigate; 20, 21 and 22 repeat the calls of 15, 16 and 18.
            case 15:
                ((FeatureNavigationCallbacks) this.receiver).navigateToOnboardingProfile();
                return unit;
            case 16:
                ((FeatureNavigationCallbacks) this.receiver).navigateToInbox();
                return unit;
            case 17:
                ((FeatureNavigationCallbacks) this.receiver).navigateToOnboardingCrewReveal();
                return unit;
            case 18:
                ((FeatureNavigationCallbacks) this.receiver).navigateBack();
                return unit;
            case 19:
                ((FeatureNavigationCallbacks) this.receiver).navigateToOnboardingComplete();
                return unit;
            case 20:
                ((FeatureNavigationCallbacks) this.receiver).navigateToOnboardingProfile();
                return unit;
            case 21:
                ((FeatureNavigationCallbacks) this.receiver).navigateToInbox();
                return unit;
            case 22:
                ((FeatureNavigationCallbacks) this.receiver).navigateBack();
                return unit;
            case 23:
                ((DelayedActionOwner) this.receiver).run();
                return unit;
            case 24:
                StateFlowImpl stateFlowImpl12 = ((SignInPresenter) this.receiver).uiState;
                Object value11;
                SignInState signInState;
                do {
                    value11 = stateFlowImpl12.getValue();
                    signInState = (SignInState) value11;
                } while (!stateFlowImpl12.compareAndSet(value11, SignInState.copy$default(signInState, SignInStatus.Idle, false, null, false, null, 14)));
                return unit;
            case 25:
                StateFlowImpl stateFlowImpl13 = ((SignInPresenter) this.receiver).uiState;
                Object value12;
                do {
                    value12 = stateFlowImpl13.getValue();
                } while (!stateFlowImpl13.compareAndSet(value12, SignInState.copy$default((SignInState) value12, null, false, "", false, null, 17)));
                return unit;
            // The second copy argument is set to true only while not loading, so repeated calls
            // during a load change nothing.
            case 26:
                StateFlowImpl stateFlowImpl14 = ((SignInPresenter) this.receiver).uiState;
                if (!((SignInState) stateFlowImpl14.getValue()).isLoading()) {
                    Object value13;
                    do {
                        value13 = stateFlowImpl14.getValue();
                    } while (!stateFlowImpl14.compareAndSet(value13, SignInState.copy$default((SignInState) value13, null, true, null, false, null, 5)));
                }
                return unit;
            case 27:
                SignInPresenter presenter = (SignInPresenter) this.receiver;
                StateFlowImpl stateFlowImpl15 = presenter.uiState;
                String str = ((SignInState) stateFlowImpl15.getValue()).email;
                if (!StringUtil.isBlank(str) && StringUtil.contains(str, '@') && StringUtil.contains(str, '.') && str.length() >= 5 && !((SignInState) stateFlowImpl15.getValue()).isLoading()) {
                    Object value14;
                    do {
                        value14 = stateFlowImpl15.getValue();
                    } while (!stateFlowImpl15.compareAndSet(value14, SignInState.copy$default((SignInState) value14, SignInStatus.MagicLinkLoading, false, null, false, null, 14)));
                    // SendMagicLinkTask receives the email read before the status change; it is
                    // not re-read from state.
                    CollectionsUtils.launch$default(ViewModelScopeProvider.viewModelScope(presenter), null, null, new SendMagicLinkTask(presenter, str, null), 3);
                }
                return unit;
            case 28:
                PracticeDeckViewModel viewModel9 = (PracticeDeckViewModel) this.receiver;
                Job job7 = viewModel9.pageJob;
                if (job7 != null) {
                    job7.cancel(null);
                }
                // After pageJob is cancelled, selectIndex gets requestedPage plus 1; for example,
                // requestedPage 2 selects index 3.
                viewModel9.selectIndex(((PracticeDeckUiState) viewModel9.uiState.getValue()).requestedPage + 1);
                return unit;
            // Every id outside 0 to 28 lands here: noticeJob is cancelled, then the fields chosen
            // by the mask are replaced with the given arguments.
            default:
                PracticeDeckViewModel viewModel10 = (PracticeDeckViewModel) this.receiver;
                Job job8 = viewModel10.noticeJob;
                if (job8 != null) {
                    job8.cancel(null);
                }
                StateFlowImpl stateFlowImpl16 = viewModel10.uiState;
                Object value15;
                do {
                    value15 = stateFlowImpl16.getValue();
                } while (!stateFlowImpl16.compareAndSet(value15, PracticeDeckUiState.copy$default((PracticeDeckUiState) value15, null, null, null, 0, 0, 0, null, false, 0, 0, 0, null, 0, null, null, null, null, 0, false, false, null, null, null, null, null, null, false, 0, false, false, 1072693247)));
                return unit;
        }
    }
}
