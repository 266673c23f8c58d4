/*
 * Loads the pronunciation part of the weekly report: it marks uiState as loading and clears both
 * inline errors, fetches recent sessions and phoneme stats from reportRepository, then writes the
 * merged result in one update. Both writes retry with compareAndSet until they win against
 * concurrent writers. A failed fetch leaves an empty or null section plus its error string instead
 * of failing the screen.
 */
package unnamed

import android.content.Context
import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.pronunciation.FetchPhonemeStatsUseCase
import kotlinx.collections.immutable.toImmutableList
import timber.log.Timber

class ProgressOverviewLoader(
    private val viewModel: WeeklyReportViewModel,
) {
    suspend fun load() {
        val context: Context = viewModel.application
        val preferences = viewModel.reportRepository
        @Suppress("UNCHECKED_CAST")
        val uiState = viewModel.uiState as kotlinx.coroutines.flow.MutableStateFlow<ProgressOverviewUiState>
        while (true) {
            val value = uiState.value
            val state = value as ProgressOverviewUiState
            // The copy keeps every other field of the current state; only the loading flag and the
            // two errors change.
            if (uiState.compareAndSet(value, state.copy(pronunciationLoading = true, pronunciationSessionsError = null, phonemeStatsError = null))) break
        }

        // Load failures fall back to an empty summary with the inline error set instead of
        // failing the whole screen.
        val sessions = preferences.recentSessions(50)
        // Both fetches finish before the merge loop, so a lost compareAndSet recomputes the merge
        // without fetching again.
        val statsResult = FetchPhonemeStatsUseCase(preferences).invoke(FetchPhonemeStatsUseCase.Input())
        val stats = statsResult
        while (true) {
            var focus: PhonemeFocus? = null
            val current = uiState.value
            val state = current as ProgressOverviewUiState
            // A failed session fetch is logged and replaced by an empty list.
            val sessionItems: Any? = if (sessions.exceptionOrNull() == null) sessions.getOrNull()
            else {
                Timber.e(sessions.exceptionOrNull(), "ProgressOverview: recentSessions failed")
                emptyList<KpiStat>()
            }
            // Sessions are ordered newest first, so start times 300, 100, 200 become 300, 200,
            // 100.
            val summary = (sessionItems as Iterable<*>).sortedByDescending { (it as KpiStat).startedAtMillis }.toImmutableList()
            val loadedStats: Any? = if (stats.exceptionOrNull() == null) stats.getOrNull()
            else {
                Timber.e(stats.exceptionOrNull(), "ProgressOverview: phonemeStats failed")
                null
            }
            val phonemes = loadedStats as PhonemeStats?
            if (stats.exceptionOrNull() == null) {
                // Focus phoneme: the one with the highest positive count. A non-OK status hides it;
                // a failed fetch keeps the previous one.
                val okStats = stats.getOrNull() as PhonemeStats
                var entries: Iterable<*>? = okStats.phonemes
                // A non-OK status sets entries to null, which leaves focus null.
                if (okStats.status != StatsStatus.OK) {
                    entries = null
                }
                if (entries != null) {
                    val list = ArrayList<Any?>()
                    for (entry in entries) {
                        // Only phonemes with more than zero errors can become the focus.
                        if ((entry as PhonemeStat).errors > 0) list.add(entry)
                    }
                    val iterator = list.iterator()
                    var best: Any? = null
                    if (iterator.hasNext()) {
                        best = iterator.next()
                        if (iterator.hasNext()) {
                            var bestCount = (best as PhonemeStat).errors
                            do {
                                val candidate = iterator.next()
                                val candidateCount = (candidate as PhonemeStat).errors
                                // Strict less-than keeps the first of equal counts: errors 3, 5, 5
                                // pick the first 5.
                                if (bestCount < candidateCount) {
                                    best = candidate
                                    bestCount = candidateCount
                                }
                            } while (iterator.hasNext())
                        }
                    }
                    // With no positive counts best stays null and no focus is set.
                    val top = best as PhonemeStat?
                    if (top != null) {
                        focus = PhonemeFocus(top.ipa, top.errors)
                    }
                }
            } else {
                // When the stats fetch failed, the previous focus carries over.
                focus = state.phonemeFocus
            }
            // Each error string is set only when its own fetch failed, so one section can show
            // data while the other shows an error.
            val updated = state.copy(pronunciationLoading = false, pronunciationSessions = summary, phonemeStats = phonemes,
                pronunciationSessionsError = if (sessions.exceptionOrNull() != null) context.getString(R.string.meta_pronunciation_load_error) else null,
                phonemeStatsError = if (stats.exceptionOrNull() != null) context.getString(R.string.b1019_pron_sounds_error) else null,
                phonemeFocus = focus)
            // On failure the loop rebuilds the update from the newer state.
            if (uiState.compareAndSet(current, updated)) break
        }
    }
}
