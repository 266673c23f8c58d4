/*
 * Builds the state for one agent's profile screen and starts the background work that fills it.
 * The constructor picks a catalog entry from the agent id and an optional persona key, then seeds
 * every mutable flow before `AgentProfileFlows.uiStateOf(this)` combines them into `uiState`.
 * After that it launches a startup task on the IO dispatcher, an agent-state fetch, the user and
 * presence observers, and a lookup of the display name from the crew. These coroutines run in the
 * view-model scope, so they are cancelled with the view model.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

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

public final class AgentViewModel extends ViewModel {

   /**
    * Shared companion instance; it carries no per-agent state.
    */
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
   /**
    * Catalog entry chosen in the constructor; its persona, names, accent and blurb seed
    * `agentInfo`.
    */
   public final AgentEntry profile;
   /**
    * Starts at the fixed value "current-user" until the user observer started in the constructor
    * publishes real data.
    */
   public final MutableStateFlow currentUser;
   /**
    * Seeded with the upper-cased agent id, false, and ONLINE presence.
    */
   public final MutableStateFlow statusState;
   public final MutableStateFlow micMuted;
   /**
    * Starts as an empty list with the flag true.
    */
   public final MutableStateFlow panelState;
   public final AgentProfileUiState agentInfo;
   /**
    * Starts as the entry's role caption; `nameFromCrew` runs afterwards against this same view
    * model.
    */
   public final MutableStateFlow nameState;
   public final MutableStateFlow pendingAction;
   /**
    * Derived flow combining the mutable flows above; it is assigned only after all of them exist.
    */
   public final StateFlow uiState;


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
      // A blank or whitespace-only persona key is treated like no key at all, so the catalog falls
      // back to lookup by id.
      if (!StringsKt.isBlank(personaKey)) {
         key = personaKey;
      } else {
         key = null;
      }
      Level2 persona;
      if (key != null) {
         Object parsed;
         try {
            // `Locale.ROOT` keeps upper-casing independent of the device language, so an input
            // such as "coach" always becomes "COACH" before `valueOf`.
            String upperKey = key.toUpperCase(Locale.ROOT);
            parsed = Level2.valueOf(upperKey);
         } catch (Throwable e) {
            parsed = new Result.Failure(e);
         }
         persona = (Level2) (parsed instanceof Result.Failure ? null : parsed);
      } else {
         persona = null;
      }

      AgentEntry entry;
      // With a valid persona the entry is looked up by the (id, persona) pair; otherwise it is
      // looked up by id alone.
      if (persona != null) {
         List all = AgentCatalog.ALL;
         entry = AgentCatalog.forKey(new AgentKey(this.agentId, persona));
      } else {
         List all = AgentCatalog.ALL;
         entry = AgentCatalog.forId(this.agentId);
      }

      String roleCaps = entry.roleCaps;
      String aid = entry.agentId;

      this.profile = entry;

      // Every flow is created before `uiStateOf(this)` below, because that call is handed this
      // partly built instance and reads these fields.
      this.currentUser = StateFlowKt.MutableStateFlow("current-user");
      this.statusState = StateFlowKt.MutableStateFlow(new ToggleEvent(aid.toUpperCase(Locale.ROOT), false, Presence.ONLINE));
      this.micMuted = StateFlowKt.MutableStateFlow(Boolean.FALSE);

      ImmutableList empty = ExtensionsKt.persistentListOf();
      this.panelState = StateFlowKt.MutableStateFlow(new PastCallsState(empty, true));
      // Snapshot of the default profile state built from the chosen entry, with online presence,
      // an empty string, false, zero and the shared empty list.
      this.agentInfo = new AgentProfileUiState(AgentPhase.DEFAULT, aid, this.profile.persona, this.profile.displayNameCaps, roleCaps, this.profile.accentCaps, this.profile.blurb, PresenceState.Online, "", false, 0, empty, empty, true, null);
      this.nameState = StateFlowKt.MutableStateFlow(roleCaps);
      this.pendingAction = StateFlowKt.MutableStateFlow(null);

      this.uiState = AgentProfileFlows.uiStateOf(this);

      CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
      // The startup task runs on the IO dispatcher; the other launches use the scope's default
      // context.
      BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AgentStartupTask(this, null, 0));

      String upperId = aid.toUpperCase(Locale.ROOT);

      // The fetch and the observers receive the upper-cased id, the same form used for
      // `statusState`.
      BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AgentStateFetcher(this, upperId));
      AgentProfileFlows.observeUserAndPresence(this, upperId, viewModelScope);

      // parse the agent id as an agent kind; unknown ids give null
      Object parsed;
      try {
         parsed = Level2.valueOf(upperId);
      } catch (Throwable e) {
         parsed = new Result.Failure(e);
      }
      // An id that is not a constant name yields a null kind, which is still passed to
      // `nameFromCrew`.
      Level2 kind = (Level2) (parsed instanceof Result.Failure ? null : parsed);
      BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, cont) -> AgentProfileFlows.nameFromCrew(this, kind, cont));
   }
}
