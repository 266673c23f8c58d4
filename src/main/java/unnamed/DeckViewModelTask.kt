package unnamed

import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The two tasks [DeckViewModel] starts for one scored session: [kind] 0 loads its turns, 1 adds
 * the turns scored while the screen is open (a turn already shown is replaced).
 */
class DeckViewModelTask(
    private val viewModel: DeckViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) load() else observeLive()
    }

    private suspend fun load() {
        val result = viewModel.repository.turnsForSession(viewModel.deckId)
        viewModel.state.update { state ->
            result.fold(
                onSuccess = { turns ->
                    val surface = turns.firstOrNull()?.surface?.name ?: state.surface
                    PronunciationSessionState(state.sourceId, surface, false, merge(turns, state.turns), null, false)
                },
                onFailure = { error ->
                    PronunciationSessionState(state.sourceId, state.surface, false, state.turns, error.message, true)
                },
            )
        }
    }

    private suspend fun observeLive() {
        viewModel.repository.observeForSession(viewModel.deckId).collect { turn ->
            viewModel.state.update { state ->
                PronunciationSessionState(state.sourceId, state.surface, state.isLoading, merge(listOf(turn), state.turns, appendNew = true), state.errorMessage, state.hasFailed)
            }
        }
    }

    /** [loaded] in order, then the shown turns they do not hold; with [appendNew], [loaded] replace or follow the shown ones. */
    private fun merge(loaded: List<PronunciationTurn>, shown: List<*>, appendNew: Boolean = false): kotlinx.collections.immutable.ImmutableList<PronunciationTurn> {
        val current = shown.filterIsInstance<PronunciationTurn>()
        if (!appendNew) {
            val ids = loaded.mapTo(HashSet()) { it.turnId }
            return (loaded + current.filter { it.turnId !in ids }).toImmutableList()
        }
        val out = current.toMutableList()
        for (turn in loaded) {
            val i = out.indexOfFirst { it.turnId == turn.turnId }
            if (i >= 0) out[i] = turn else out += turn
        }
        return out.toImmutableList()
    }
}

class PronunciationSessionCompanion
