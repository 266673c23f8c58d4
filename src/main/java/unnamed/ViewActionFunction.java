/*
 * A no-argument action whose actionId picks one of thirty handlers, each run against the receiver
 * given to the hw1 constructor. Each case casts receiver to the type it expects, so the id and the
 * receiver must be paired correctly. Most cases edit a settings screen state flow: they read its
 * value, build a copy with one field replaced, and retry while i(value, copy) returns false, the
 * usual compare-and-set loop, so a concurrent writer's change is never lost. Some cases then
 * launch a coroutine on the ia6.a scope through ay.e0. Role switching runs as a small state
 * machine: 3 turns a RoleSelection into a RoleDraft, 1 turns a draft back into a selection, 2
 * confirms a draft into RoleStep, and 4 returns anything but RoleStep to RoleIdle. The later ids
 * drive navigation, storyline loading and voice-call turn handling.
 */
package unnamed;

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;
import com.fennolor.aimatee.domain.usecase.settings.UpdatePreferredNameUseCase;

public final class ViewActionFunction extends hw1 implements fv1 {
    public final int actionId;

    /**
     * The super constructor takes these values in the order arity, flags, owner, receiver, name,
     * signature, which differs from this constructor's parameter order; only actionId is kept
     * here.
     */
    public ViewActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int actionId) {
        super(arity, flags, owner, receiver, name, signature);
        this.actionId = actionId;
    }

    @Override // unnamed.fv1
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                ((FeatureNavigationCallbacks) this.receiver).navigateToMemoryDashboard();
                return f56.a;
            case 1: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                bi5 mutableStateFlow = settingsViewModel.state;
                SelectionState selection = ((SettingsUiState) mutableStateFlow.getValue()).selection;
                // Acts only while a RoleDraft is open; the draft's current and target roles carry
                // over into the RoleSelection built below.
                if (selection instanceof RoleDraft) {
                    UserProfile userProfile = settingsViewModel.currentProfile;
                    // A missing profile or a null history falls back to eg1.n, so the pipeline
                    // below always receives a non-null source.
                    Object previous = userProfile == null ? null : userProfile.roleHistory;
                    if (previous == null) {
                        previous = eg1.n;
                    }
                    // Earlier roles from the profile, filtered against the current draft and without repeats
                    zz historySequence = new zz(1, previous);
                    SequenceMappers mapper = new SequenceMappers(3);
                    zz5 mappedSequence = new zz5(historySequence, mapper);
                    SequenceFilters filter = new SequenceFilters(16, selection);
                    bm1 filteredSequence = new bm1(mappedSequence, true, filter);
                    zf4 keySelector = new zf4(15);
                    hy3 builder = dd5.o.i();
                    d0 distinctIterator = new xa1(new am1(filteredSequence), keySelector);
                    while (distinctIterator.hasNext()) {
                        builder.add(distinctIterator.next());
                    }
                    // builder.d() finishes the collected roles, which are passed as the third
                    // RoleSelection argument.
                    s0 roles = builder.d();
                    RoleDraft roleDraft = (RoleDraft) selection;
                    Object value;
                    // In every SettingsUiState copy the final mask has one bit cleared relative to
                    // 131071, and that bit moves with the argument being replaced: 1024 here for
                    // the selection, and 32 for the boolean slot in cases 5 to 7.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.i(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, false, null, null, null, null, new RoleSelection(roleDraft.currentRole, roleDraft.targetRole, roles), null, null, false, null, null, null, 130047)));
                }
                return f56.a;
            }
            case 2: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                bi5 mutableStateFlow = settingsViewModel.state;
                SelectionState selection = ((SettingsUiState) mutableStateFlow.getValue()).selection;
                RoleDraft roleDraft = selection instanceof RoleDraft ? (RoleDraft) selection : null;
                if (roleDraft != null) {
                    UserRole target = roleDraft.targetRole;
                    // The typed confirmation goes through kj5.r1 and must match the target role's
                    // enum name under bb2.B0. Only then is the selection set to RoleStep, and that
                    // happens before RoleSwitchHandler is launched, so case 4 cannot dismiss a
                    // switch that is already running.
                    if (bb2.B0(kj5.r1(roleDraft.confirmationText).toString(), target.name())) {
                        Object value;
                        do {
                            value = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.i(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, false, null, null, null, null, new RoleStep(roleDraft.currentRole, target), null, null, false, null, null, null, 130047)));
                        ay.e0(ia6.a(settingsViewModel), null, null, new RoleSwitchHandler(roleDraft, settingsViewModel, null), 3);
                    }
                }
                return f56.a;
            }
            case 3: {
                bi5 mutableStateFlow = ((SettingsViewModel) this.receiver).state;
                SelectionState selection = ((SettingsUiState) mutableStateFlow.getValue()).selection;
                RoleSelection roleSelection = selection instanceof RoleSelection ? (RoleSelection) selection : null;
                if (roleSelection != null) {
                    UserRole current = roleSelection.currentRole;
                    UserRole target = roleSelection.targetRole;
                    // A null target, or one equal to the current role, leaves the selection as it
                    // is.
                    if (target != null && target != current) {
                        // usedBefore records whether the target is already in the role history
                        // list. The new draft starts with an empty string as its text, so case 2
                        // needs fresh input before it will confirm.
                        boolean usedBefore = roleSelection.previousRoles.contains(target);
                        Object value;
                        do {
                            value = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.i(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, false, null, null, null, null, new RoleDraft(current, target, "", usedBefore), null, null, false, null, null, null, 130047)));
                    }
                }
                return f56.a;
            }
            case 4: {
                bi5 mutableStateFlow = ((SettingsViewModel) this.receiver).state;
                // isCurrent is true for every selection except RoleStep.
                boolean isCurrent = !(((SettingsUiState) mutableStateFlow.getValue()).selection instanceof RoleStep);
                if (isCurrent) {
                    Object value;
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.i(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, false, null, null, null, null, RoleIdle.INSTANCE, null, null, false, null, null, null, 130047)));
                }
                return f56.a;
            }
            case 5: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                bi5 mutableStateFlow = settingsViewModel.state;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.i(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, false, null, null, null, null, null, null, null, false, null, null, null, 131039)));
                ay.e0(ia6.a(settingsViewModel), null, null, new SuspendAction(settingsViewModel, null, 3), 3);
                return f56.a;
            }
            case 6: {
                bi5 mutableStateFlow = ((SettingsViewModel) this.receiver).state;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.i(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, false, null, null, null, null, null, null, null, false, null, null, null, 131039)));
                return f56.a;
            }
            case 7: {
                bi5 mutableStateFlow = ((SettingsViewModel) this.receiver).state;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.i(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, true, null, null, null, null, null, null, null, false, null, null, null, 131039)));
                return f56.a;
            }
            case 8: {
                bi5 mutableStateFlow = ((SettingsViewModel) this.receiver).state;
                PaywallEntryState paywallEntryState = ((SettingsUiState) mutableStateFlow.getValue()).paywallEntry;
                // The reset is skipped only while a ChoosingState is launching; every other
                // paywall state becomes ChoosingDisabled.
                if (!(paywallEntryState instanceof ChoosingState) || !((ChoosingState) paywallEntryState).isLaunching) {
                    Object value;
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.i(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, false, null, null, null, null, null, ChoosingDisabled.INSTANCE, null, false, null, null, null, 129023)));
                }
                return f56.a;
            }
            case 9: {
                bi5 mutableStateFlow = ((SettingsViewModel) this.receiver).state;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.i(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, false, null, null, null, null, null, null, null, false, null, null, null, 98303)));
                return f56.a;
            }
            case 10: {
                bi5 mutableStateFlow = ((SettingsViewModel) this.receiver).state;
                ThemeDefaults themeDefaults = ((SettingsUiState) mutableStateFlow.getValue()).theme;
                // Mirrors case 8 for the theme slot: an EditingState that is submitting is left
                // alone, and anything else becomes EditingDisabled.
                if (!(themeDefaults instanceof EditingState) || !((EditingState) themeDefaults).isSubmitting) {
                    Object value;
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.i(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, false, null, EditingDisabled.INSTANCE, null, null, null, null, null, false, null, null, null, 130943)));
                }
                return f56.a;
            }
            case 11: {
                bi5 mutableStateFlow = ((SettingsViewModel) this.receiver).state;
                String englishLevel = ((SettingsUiState) mutableStateFlow.getValue()).profile.englishLevel;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.i(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, false, null, new EditingState(englishLevel, null, false), null, null, null, null, null, false, null, null, null, 130943)));
                return f56.a;
            }
            case 12: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                bi5 mutableStateFlow = settingsViewModel.state;
                ThemeDefaults themeDefaults = ((SettingsUiState) mutableStateFlow.getValue()).theme;
                EditingState editingState = themeDefaults instanceof EditingState ? (EditingState) themeDefaults : null;
                if (editingState != null && !editingState.isSubmitting) {
                    int length = kj5.r1(editingState.draft).toString().length();
                    // After kj5.r1, the draft must be 4 to 140 characters long inclusive; 3
                    // characters are ignored, while 4 or 140 submit.
                    if (4 <= length && length < 141) {
                        Object value;
                        do {
                            value = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.i(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, false, null, EditingState.copy$default(editingState, null, true, null, 1), null, null, null, null, null, false, null, null, null, 130943)));
                        ay.e0(ia6.a(settingsViewModel), null, null, new SuspendBlock(editingState, settingsViewModel, null, 19), 3);
                    }
                }
                return f56.a;
            }
            case 13: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                bi5 mutableStateFlow = settingsViewModel.state;
                // The editor opens only when the use case is present. Its draft is seeded from
                // nativeLanguage, or from an empty string when that is null.
                if (settingsViewModel.updatePreferredNameUseCase != null) {
                    String initialName = ((SettingsUiState) mutableStateFlow.getValue()).profile.nativeLanguage;
                    if (initialName == null) {
                        initialName = "";
                    }
                    Object value;
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.i(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, false, null, null, new EditingState2(initialName, null, false), null, null, null, null, false, null, null, null, 130815)));
                }
                return f56.a;
            }
            case 14: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                UpdatePreferredNameUseCase updatePreferredNameUseCase = settingsViewModel.updatePreferredNameUseCase;
                bi5 mutableStateFlow = settingsViewModel.state;
                PreferredNameState preferredNameState = ((SettingsUiState) mutableStateFlow.getValue()).preferredNameState;
                EditingState2 editingState = preferredNameState instanceof EditingState2 ? (EditingState2) preferredNameState : null;
                // Requires the use case, an open editor that is not submitting, and a draft of at
                // most 40 characters after kj5.r1; an empty draft also passes.
                if (updatePreferredNameUseCase != null && editingState != null && !editingState.isSubmitting && kj5.r1(editingState.draft).toString().length() <= 40) {
                    Object value;
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.i(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, false, null, null, EditingState2.copy$default(editingState, null, true, null, 1), null, null, null, null, false, null, null, null, 130815)));
                    ay.e0(ia6.a(settingsViewModel), null, null, new SuspendBlock(updatePreferredNameUseCase, editingState, settingsViewModel, null, 20), 3);
                }
                return f56.a;
            }
            case 15: {
                bi5 mutableStateFlow = ((SettingsViewModel) this.receiver).state;
                PreferredNameState preferredNameState = ((SettingsUiState) mutableStateFlow.getValue()).preferredNameState;
                // Same guard as case 8, applied to the preferred-name editor: it is left open only
                // while it is submitting.
                if (!(preferredNameState instanceof EditingState2) || !((EditingState2) preferredNameState).isSubmitting) {
                    Object value;
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.i(value, SettingsUiState.copy$default((SettingsUiState) value, null, null, null, null, false, null, null, PreferredNameDisabled.INSTANCE, null, null, null, null, false, null, null, null, 130815)));
                }
                return f56.a;
            }
            case 16:
                // Unlike every other id, this returns whatever u35.a() returns instead of f56.a.
                return ((u35) this.receiver).a();
            case 17:
                ((FeatureNavigationCallbacks) this.receiver).navigateToMeetingCalendarTab();
                return f56.a;
            case 18: {
                StorylineViewModel storylineViewModel = (StorylineViewModel) this.receiver;
                MissionRow missionRow = storylineViewModel.currentMission;
                if (missionRow != null) {
                    String missionId = missionRow.missionId;
                    if (missionId != null) {
                        // A missing mission, a null id, or an id for which kj5.S0 is true launches
                        // nothing; otherwise MissionAction variant 1 runs with the id.
                        if (kj5.S0(missionId)) {
                            missionId = null;
                        }
                        if (missionId != null) {
                            ay.e0(ia6.a(storylineViewModel), null, null, new MissionAction(storylineViewModel, missionId, null, 1), 3);
                        }
                    }
                }
                return f56.a;
            }
            case 19:
                ((StorylineViewModel) this.receiver).beginLoading();
                return f56.a;
            case 20: {
                StorylineViewModel storylineViewModel = (StorylineViewModel) this.receiver;
                bi5 mutableStateFlow = storylineViewModel.uiStateFlow;
                Object value;
                do {
                    // The state shows LoadState.Loading before onRefresh is called with "retry"
                    // and true, so the loading screen is in place before the refresh begins.
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.i(value, TodayUiState.copy$default((TodayUiState) value, LoadState.Loading, null, null, null, null, false, null, null, null, null, null, null, 4094)));
                storylineViewModel.onRefresh("retry", true);
                return f56.a;
            }
            case 21:
                ((StorylineViewModel) this.receiver).onRefresh("resume", false);
                return f56.a;
            case 22: {
                VoiceCallViewModel voiceCallViewModel = (VoiceCallViewModel) this.receiver;
                // Clears a single field of the call state through a masked copy; all other fields
                // keep their current values.
                voiceCallViewModel.setState(VoiceCallState.copy$default(voiceCallViewModel.currentState(), null, null, null, null, null, 0, null, false, false, false, false, false, false, false, false, false, 523263));
                return f56.a;
            }
            case 23:
                ((VoiceCallViewModel) this.receiver).endCall("user");
                return f56.a;
            case 24:
                ((VoiceCallViewModel) this.receiver).endUtterance();
                return f56.a;
            case 25: {
                VoiceCallViewModel voiceCallViewModel = (VoiceCallViewModel) this.receiver;
                // Ignored while the call is ending or a remote turn is active.
                if (!voiceCallViewModel.currentState().ending && !voiceCallViewModel.remoteTurnActive) {
                    CallTurn turn = voiceCallViewModel.currentState().turn;
                    // When a retry is offered, that flag is cleared first, before the turn kind
                    // decides what happens next.
                    if (voiceCallViewModel.currentState().canRetry) {
                        voiceCallViewModel.setState(VoiceCallState.copy$default(voiceCallViewModel.currentState(), null, null, null, null, null, 0, null, false, false, false, false, false, false, false, false, false, 458751));
                    }
                    // A listening turn resumes the call; otherwise a dropped transport ends the
                    // utterance, and only FloorHolder, ErrorPhase or ProcessingPhase turns start a
                    // new utterance below.
                    if (turn instanceof ListeningTurn) {
                        voiceCallViewModel.resumeCall();
                    } else if (voiceCallViewModel.currentState().transportDropped) {
                        voiceCallViewModel.endUtterance();
                    } else if ((turn instanceof FloorHolder) || (turn instanceof ErrorPhase) || (turn instanceof ProcessingPhase)) {
                        if (turn instanceof ErrorPhase) {
                            // errorRequested is set before disarm, so the session already sees the
                            // error request when it is disarmed.
                            voiceCallViewModel.voiceSession.errorRequested = true;
                        }
                        voiceCallViewModel.voiceSession.disarm();
                        voiceCallViewModel.utteranceOpen = true;
                        // Both timestamps take the current time, and the audio-related fields are
                        // reset together so that the new utterance starts with no captions and no
                        // pending speech output.
                        voiceCallViewModel.utteranceStartedAt = System.currentTimeMillis();
                        voiceCallViewModel.speechStartedAt = System.currentTimeMillis();
                        voiceCallViewModel.micMuted = false;
                        voiceCallViewModel.playbackActive = false;
                        voiceCallViewModel.hasPendingAudio = true;
                        voiceCallViewModel.pendingCaptions.clear();
                        voiceCallViewModel.ttsPending = false;
                        // Any previous watchdog is cancelled before VoiceCallCoroutine variant 10
                        // replaces it, so the field never holds two live watchdogs.
                        kc2 job = voiceCallViewModel.watchdogJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        voiceCallViewModel.watchdogJob = ay.e0(ia6.a(voiceCallViewModel), null, null, new VoiceCallCoroutine(voiceCallViewModel, null, 10), 3);
                        // Finally the turn moves to ConnectingPhase and one more boolean flag is
                        // set to true.
                        voiceCallViewModel.setState(VoiceCallState.copy$default(voiceCallViewModel.currentState(), null, null, null, ConnectingPhase.INSTANCE, null, 0, null, false, false, false, false, true, false, false, false, false, 516079));
                    }
                }
                return f56.a;
            }
            case 26: {
                VoiceCallViewModel voiceCallViewModel = (VoiceCallViewModel) this.receiver;
                // Acts only when the transport has dropped: it mutes the microphone field and sets
                // one flag in the call state.
                if (voiceCallViewModel.currentState().transportDropped) {
                    voiceCallViewModel.micMuted = true;
                    voiceCallViewModel.setState(VoiceCallState.copy$default(voiceCallViewModel.currentState(), null, null, null, null, null, 0, null, false, false, false, false, false, true, false, false, false, 507903));
                }
                return f56.a;
            }
            case 27: {
                VoiceCallViewModel voiceCallViewModel = (VoiceCallViewModel) this.receiver;
                // The voice session is stopped only while the call is ending; otherwise nothing
                // happens.
                if (voiceCallViewModel.currentState().ending) {
                    voiceCallViewModel.voiceSession.stop();
                }
                return f56.a;
            }
            case 28: {
                VoiceCallViewModel voiceCallViewModel = (VoiceCallViewModel) this.receiver;
                VoiceCallState voiceCallState = voiceCallViewModel.currentState();
                CallTurn turn = voiceCallState.turn;
                // Only a DroppedPhase caused by PROVIDER_TIMEOUT with a recorded errorCause hands
                // the turn to FloorHolder and sets one flag; every other state resumes the call.
                if (turn instanceof DroppedPhase && ((DroppedPhase) turn).reason == AgentTurnResult.PROVIDER_TIMEOUT && voiceCallState.errorCause != null) {
                    voiceCallViewModel.setState(VoiceCallState.copy$default(voiceCallState, null, null, null, FloorHolder.INSTANCE, null, 0, null, false, false, false, false, false, false, false, true, false, 458735));
                } else {
                    voiceCallViewModel.resumeCall();
                }
                return f56.a;
            }
            // Any id above 28, or below 0, starts listening with UserTap.USER_TAP.
            default:
                ((VoiceCallViewModel) this.receiver).startListening(UserTap.USER_TAP);
                return f56.a;
        }
    }
}
