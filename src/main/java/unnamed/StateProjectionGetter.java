/*
 * Reads one value from the current PracticeDeckUiState in a PracticeDeckViewModel's uiStateFlow,
 * and reads it afresh on each call. With switchId 0 it returns the session's id, or null when
 * there is no session. Any other id returns Boolean.TRUE only when the mode is SourceType.HISTORY.
 */
package unnamed;

public final class StateProjectionGetter implements Action {
    public final int switchId;
    public final PracticeDeckViewModel this$0;

    public StateProjectionGetter(PracticeDeckViewModel this$0, int i) {
        this.switchId = i;
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke() {
        int $switchId = this.switchId;
        PracticeDeckViewModel practiceDeckViewModel = this.this$0;
        if ($switchId == 0) {
            SessionType sessionType = ((PracticeDeckUiState) practiceDeckViewModel.uiStateFlow.state.getValue()).session;
            if (sessionType != null) {
                return sessionType.id;
            }
            return null;
        }
        if (((PracticeDeckUiState) practiceDeckViewModel.uiStateFlow.state.getValue()).mode == SourceType.HISTORY) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
