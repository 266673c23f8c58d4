/*
 * Single-method interface that exposes a UiStateFlow through getUiState.
 */
package unnamed;

public interface UiStateProvider {
    UiStateFlow getUiState();
}
