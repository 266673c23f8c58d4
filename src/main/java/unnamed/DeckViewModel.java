/*
 * Keeps one deck's session state in a MutableStateFlow, exposes it read-only, and starts two
 * coroutines in the view model's scope that each receive this instance. Both flows are set before
 * either launch, so the tasks find them ready.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DeckViewModel extends ViewModel {
    public final String deckId;
    public final SessionRepository repository;
    public final MutableStateFlow<PronunciationSessionState> state;
    public final StateFlow<PronunciationSessionState> uiState;

    public DeckViewModel(String deckId, SessionRepository repository) {
        super();
        // Null arguments are rejected before any field, flow or coroutine is created.
        if (deckId == null) {
            throw new NullPointerException("deckId is null");
        }
        if (repository == null) {
            throw new NullPointerException("repository is null");
        }
        this.deckId = deckId;
        this.repository = repository;

        PronunciationSessionState.Companion.getClass();
        PronunciationSessionState initialState = new PronunciationSessionState(deckId, "", true, ExtensionsKt.persistentListOf(), null, false);
        this.state = StateFlowKt.MutableStateFlow(initialState);
        // Observers get a read-only view of the same flow; only code holding state can change what
        // they see.
        this.uiState = FlowKt.asStateFlow(this.state);

        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // Both tasks share one class and differ only in the final 0 or 1; viewModelScope cancels
        // them when the view model is cleared.
        BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeckViewModelTask(this, null, 0));

        CoroutineScope viewModelScope2 = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(viewModelScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeckViewModelTask(this, null, 1));
    }
}
