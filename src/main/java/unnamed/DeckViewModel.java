package unnamed;

public final class DeckViewModel extends BaseViewModel {
    public final String deckId;
    public final SessionRepository repository;
    public final bi5 state;
    public final UiStateFlow uiState;

    /**
     * Both arguments are checked before any state is built.
     */
    public DeckViewModel(String deckId, SessionRepository repository) {
        super();
        if (deckId == null) {
            throw new NullPointerException("deckId is null");
        }
        if (repository == null) {
            throw new NullPointerException("repository is null");
        }
        this.deckId = deckId;
        this.repository = repository;

        PronunciationSessionState.Companion.getClass();
        PronunciationSessionState initialState = new PronunciationSessionState(deckId, "", true, DefaultsHolder2.o, null, false);
        this.state = MutableStateFactory.a(initialState);
        // uiState wraps the same state object, so every write to state is visible through uiState.
        this.uiState = new UiStateFlow(this.state);

        hw0 viewModelScope = ViewModelScopeProvider.a(this);
        // Two tasks start during construction, differing only in the final int (0 and 1). state
        // and uiState must already be assigned because each task receives this.
        CollectionsUtils.e0(viewModelScope, null, null, new DeckViewModelTask(this, null, 0), 3);

        hw0 viewModelScope2 = ViewModelScopeProvider.a(this);
        CollectionsUtils.e0(viewModelScope2, null, null, new DeckViewModelTask(this, null, 1), 3);
    }
}
