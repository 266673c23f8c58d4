package unnamed;

import android.app.Application;

import com.fennolor.aimatee.core.voice.CallHistoryStore;
import com.fennolor.aimatee.domain.usecase.agent.FetchAgentStateUseCase;
import com.fennolor.aimatee.domain.usecase.agent.ObserveAgentPresenceUseCase;
import com.fennolor.aimatee.domain.usecase.agent.PauseAgentUseCase;
import com.fennolor.aimatee.domain.usecase.agent.UnpauseAgentUseCase;
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase;
import com.fennolor.aimatee.domain.usecase.memory.ObserveAgentMemoryUseCase;
import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase;

import java.util.List;
import java.util.Locale;
import kotlin.Result;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Holds the UI state for one agent screen. The constructor resolves the profile, seeds the states,
 * and launches the background loads.
 */
public final class AgentViewModel extends BaseViewModel {

   public static final AgentViewModelCompanion Companion = new AgentViewModelCompanion();
   public final Application application;
   public final String agentId;
   public final ObserveAgentMemoryUseCase observeMemory;
   public final ObserveCurrentUserUseCase observeUser;
   public final ObserveAgentPresenceUseCase observePresence;
   public final PauseAgentUseCase pauseAgent;
   public final UnpauseAgentUseCase unpauseAgent;
   public final FetchAgentStateUseCase fetchState;
   public final FetchCrewUseCase fetchCrew;
   public final CallHistoryStore voiceController;
   public final ScopeProvider scope;
   public final AgentEntry profile;
   public final MutableState currentUser;
   public final MutableState statusState;
   public final MutableState micMuted;
   public final MutableState panelState;
   public final AgentProfileUiState agentInfo;
   public final MutableState nameState;
   public final MutableState pendingAction;
   public final UiStateFlow uiState;


   public AgentViewModel(Application application, String agentId, String personaKey, ObserveAgentMemoryUseCase observeMemory, ObserveCurrentUserUseCase observeUser, ObserveAgentPresenceUseCase observePresence, PauseAgentUseCase pauseAgent, UnpauseAgentUseCase unpauseAgent, FetchAgentStateUseCase fetchState, FetchCrewUseCase fetchCrew, CallHistoryStore voiceController, ScopeProvider scope) {

      this.application = application;
      this.agentId = agentId;
      this.observeMemory = observeMemory;
      this.observeUser = observeUser;
      this.observePresence = observePresence;
      this.pauseAgent = pauseAgent;
      this.unpauseAgent = unpauseAgent;
      this.fetchState = fetchState;
      this.fetchCrew = fetchCrew;
      this.voiceController = voiceController;
      this.scope = scope;

      String key;
      // A blank persona key is treated the same as a missing one.
      if (!StringsKt.isBlank(personaKey)) {
         key = personaKey;
      } else {
         key = null;
      }
      AgentKind persona;
      if (key != null) {
         Object parsed;
         try {
            // Locale.ROOT keeps upper-casing independent of the device locale, as with the Turkish
            // dotted i.
            String upperKey = key.toUpperCase(Locale.ROOT);
            parsed = AgentKind.valueOf(upperKey);
         } catch (Throwable e) {
            // valueOf throws for an unknown name. The failure becomes a null persona, so lookup
            // falls back to the agent id alone.
            parsed = new Result.Failure(e);
         }
         persona = (AgentKind) (parsed instanceof Result.Failure ? null : parsed);
      } else {
         persona = null;
      }

      AgentEntry entry;
      if (persona != null) {
         List all = AgentCatalog.ALL;
         // With a persona, the entry is looked up by id and persona together. Otherwise it is
         // looked up by id only.
         entry = AgentCatalog.forKey(new AgentKey(this.agentId, persona));
      } else {
         List all = AgentCatalog.ALL;
         entry = AgentCatalog.forId(this.agentId);
      }

      String roleCaps = entry.roleCaps;
      String aid = entry.agentId;

      this.profile = entry;

      this.currentUser = MutableStateFactory.create("current-user");
      // Status starts ONLINE with the upper-cased agent id and the flag false, before any presence
      // data arrives.
      this.statusState = MutableStateFactory.create(new ToggleEvent(aid.toUpperCase(Locale.ROOT), false, ConnectionStatus.ONLINE));
      this.micMuted = MutableStateFactory.create(Boolean.FALSE);

      DefaultsHolder2 empty = DefaultsHolder2.EMPTY;
      this.panelState = MutableStateFactory.create(new PastCallsState(empty, true));
      // This initial profile state is also the stateIn seed. Collectors therefore get a complete
      // state before any source emits.
      this.agentInfo = new AgentProfileUiState(AgentMode.DEFAULT, aid, this.profile.persona, this.profile.displayNameCaps, roleCaps, this.profile.accentCaps, this.profile.blurb, PresenceState.Online, "", false, 0, empty, empty, true, null);
      this.nameState = MutableStateFactory.create(roleCaps);
      this.pendingAction = MutableStateFactory.create(null);

      TransformedFlow userFlow = KotlinHelpers.flatMapLatest(this.currentUser, new AgentFlowStep(null, this, 0));
      OperatorFlow collectedUser = new OperatorFlow(userFlow, new AgentFlowCollector(this, null, 2), 2);
      Flow mappedUser = new Flow(collectedUser, 2, new AgentFlowStep(this, null, 1));
      // UiStateCombiner receives the source values in this order, so reordering the array changes
      // what it combines.
      FlowSource[] sources = {mappedUser, this.statusState, this.nameState, this.panelState, this.pendingAction};
      // uiState always has a value, starting from agentInfo, even when no source has emitted yet.
      this.uiState = KotlinHelpers.stateIn(new Flow(sources, 7, new UiStateCombiner(this, null)), ViewModelScopeKt.getScope(this), new SharingPolicy(5000L, Long.MAX_VALUE), this.agentInfo);

      Scope viewModelScope = ViewModelScopeKt.getScope(this);
      Dispatcher dispatcher = DispatcherDefaults.DEFAULT;
      // The startup task runs on BackgroundContext, not the default dispatcher.
      BuildersKt2.launch(viewModelScope, BackgroundContext.INSTANCE, null, new AgentStartupTask(this, null, 0), 2);

      FlowSource users = this.observeUser.invoke(Unit.INSTANCE);
      KotlinHelpers.launchIn(new OperatorFlow(new Flow(users, 2, new ErrorLoggingLambda(3, null, 0)), new AgentFlowCollector(this, null, 0), 2), ViewModelScopeKt.getScope(this));

      // The same upper-cased id is used for the state fetch, the presence observation and the kind
      // parse below.
      String upperId = aid.toUpperCase(Locale.ROOT);

      BuildersKt2.launch(ViewModelScopeKt.getScope(this), null, null, new AgentStateFetcher(this, upperId, null), 3);
      KotlinHelpers.launchIn(new OperatorFlow(new Flow(this.observePresence.invoke(upperId), 2, new PresenceMapper(this, null, 0)), new AgentFlowCollector(this, null, 1), 2), ViewModelScopeKt.getScope(this));

      // parse the agent id as an agent kind; unknown ids give null
      Object parsed;
      try {
         parsed = AgentKind.valueOf(upperId);
      } catch (Throwable e) {
         parsed = new Result.Failure(e);
      }
      // An id that names no AgentKind gives a null kind, and the task is still launched with it.
      AgentKind kind = (AgentKind) (parsed instanceof Result.Failure ? null : parsed);
      BuildersKt2.launch(ViewModelScopeKt.getScope(this), null, null, new SuspendStateMachine(this, kind, null, 4), 3);
   }
}
