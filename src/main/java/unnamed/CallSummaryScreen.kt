/*
 * Renders one call's summary from CallSummaryViewModel.state as a scrolling body above a fixed
 * footer. The body shows a header with the agent's name and call facts, then a notice or the
 * review depending on the phase, then the pronunciation block and the transcript. The screen only
 * reads state; user actions go back through vm.load, vm.toggleSaved and vm.togglePlayback, or out
 * through the navigation lambdas. When no view model is passed, one is taken from Koin under a key
 * built from the call id.
 */
@file:JvmName("PracticeDeckScreenHolder")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The summary of call [callId] (CallSummaryRoute): while it is written the review-pending notice,
 * then the coach's summary with what went well and what to work on, the pronunciation scores and
 * the words to fix ([onOpenPronunciation] opens the details, [onPractice] the practice deck of the
 * call's cards), the transcript, and the footer's save and recording actions. A null [viewModel] is
 * the graph's for this call.
 */
@Composable
fun CallSummaryScreen(
    callId: String,
    onBack: () -> Unit,
    onOpenPronunciation: () -> Unit,
    onPractice: (String) -> Unit,
    modifier: Modifier?,
    viewModel: CallSummaryViewModel?,
) {
    // The key "call-summary-<callId>" keeps each call's view model separate within the same owner,
    // and parametersOf hands callId to the Koin definition that builds it.
    val vm = viewModel ?: koinViewModel<CallSummaryViewModel>(key = "call-summary-$callId", parameters = { parametersOf(callId) })
    // Each state update from the view model recomposes the screen.
    val state by vm.state.collectAsState()
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    // The outer column has two parts: the body takes the remaining height through weight(1f), and
    // the footer keeps its own height at the bottom.
    Column((modifier ?: Modifier).fillMaxSize().background(colors.background.asColor())) {
        // Only this inner column scrolls, so the footer stays visible while a long transcript is
        // scrolled.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(20.dp)) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.meta_back), color = colors.accent.asColor()) }
            // A blank agentName falls back to a generic name; summarize leaves it blank when the
            // summary has no agent id. The same name also labels the agent's lines in Transcript.
            val name = state.agentName.ifBlank { stringResource(R.string.voice_agent_fallback_name) }
            Text(stringResource(R.string.voice_summary_title, name), style = type.titleLarge, color = colors.textPrimary.asColor())
            // listOfNotNull drops a blank duration and a zero word count. For example, 125 seconds
            // and 14 words give "02:05 · <words spoken>", and with neither fact the line is
            // skipped.
            val facts = listOfNotNull(
                state.durationDisplay.ifBlank { null },
                if (state.pronouncedWordCount > 0) stringResource(R.string.voice_summary_words_spoken, state.pronouncedWordCount) else null,
            )
            if (facts.isNotEmpty()) Text(facts.joinToString(" · "), style = type.label, color = colors.textSecondary.asColor())
            Spacer(Modifier.height(16.dp))
            // PhaseComplete falls to the else branch and shows Review. Pending shows a notice, no
            // data shows a notice with a title, and an error shows its message.
            when (val phase = state.phase) {
                PhaseInProgress -> Notice(stringResource(R.string.voice_review_pending), null)
                PhaseNoData -> Notice(stringResource(R.string.voice_empty_body), stringResource(R.string.voice_empty_title))
                is PhaseError -> {
                    Notice(phase.message, null)
                    // Retry is offered only for retryable errors, so a call the server does not
                    // know gets no button; vm.load cancels any running load before it starts
                    // again.
                    if (phase.retryable) TextButton(onClick = vm::load) { Text(stringResource(R.string.meta_retry)) }
                }
                else -> Review(state)
            }
            // These sections do not depend on the phase, so scores and the transcript can appear
            // while the review is still pending.
            if (state.hasPronunciation) Pronunciation(state, onOpenPronunciation, onPractice)
            Transcript(state, name)
        }
        // The footer sits outside the scrolling column, below it.
        Footer(state, vm, onOpenPronunciation)
    }
}

/**
 * Notice shows a rounded surface box with an optional title above the body, then a 10dp gap.
 */
@Composable
private fun Notice(body: String, title: String?) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Column(Modifier.fillMaxWidth().background(colors.surface.asColor(), RoundedCornerShape(12.dp)).padding(16.dp)) {
        if (title != null) Text(title, style = type.titleMedium, color = colors.textPrimary.asColor())
        Text(body, style = type.body, color = colors.textSecondary.asColor())
    }
    Spacer(Modifier.height(10.dp))
}

/** The coach's summary, its score, what went well and what to work on. */
@Composable
private fun Review(state: CallSummaryUiState) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    // reviewScore is already a 0–100 value; the line is omitted when it is null.
    state.reviewScore?.let { Text(stringResource(R.string.voice_summary_score, it), style = type.titleMedium, color = colors.accent.asColor()) }
    if (state.summaryText.isNotBlank()) Text(state.summaryText, style = type.body, color = colors.textPrimary.asColor())
    // The wentWell and toFix lists are untyped, so each item is shown through toString.
    Section(stringResource(R.string.voice_review_went_well), state.wentWell.map { it.toString() })
    Section(stringResource(R.string.voice_summary_to_fix), state.toFix.map { it.toString() })
}

/**
 * Section draws nothing for an empty list, including its spacer and title; with bullets each line
 * gets a leading "• ".
 */
@Composable
private fun Section(title: String, lines: List<String>, bullets: Boolean = true) {
    if (lines.isEmpty()) return
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Spacer(Modifier.height(16.dp))
    Text(title, style = type.titleMedium, color = colors.textPrimary.asColor())
    for (line in lines) Text(if (bullets) "• $line" else line, style = type.body, color = colors.textPrimary.asColor(), modifier = Modifier.padding(top = 4.dp))
}

/** The call's pronunciation scores and the words to fix, with the details and the practice of them. */
@Composable
private fun Pronunciation(state: CallSummaryUiState, onOpenPronunciation: () -> Unit, onPractice: (String) -> Unit) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Spacer(Modifier.height(16.dp))
    // Overall, accuracy and fluency percentages fill one formatted string.
    Text(
        stringResource(R.string.voice_summary_pronunciation, state.pronunciationScore, state.accuracyPercent, state.fluencyPercent),
        style = type.label,
        color = colors.textSecondary.asColor(),
    )
    // fixes is an untyped list; only FixCard items are shown.
    val fixes = state.fixes.filterIsInstance<FixCard>()
    if (fixes.isNotEmpty()) {
        Spacer(Modifier.height(10.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(stringResource(R.string.voice_words_eyebrow), style = type.titleMedium, color = colors.textPrimary.asColor())
            Text(stringResource(R.string.voice_words_trailing), style = type.caption, color = colors.textTertiary.asColor())
        }
        for (fix in fixes) {
            // A hint-only card has empty prefix and sound, so it reads "word · 40 — hint". A
            // weak-sound card reads "word · 40 — <prefix> /x/ <suffix>": the space after the sound
            // is added only when a sound is present, and the prefix already ends with one.
            Text(
                "${fix.word} · ${fix.score} — ${fix.prefix}${fix.sound}${if (fix.sound.isEmpty()) "" else " "}${fix.hint}",
                style = type.body,
                color = colors.textPrimary.asColor(),
                modifier = Modifier.padding(top = 4.dp),
            )
        }
        // A null or blank practice key falls back to "call:<callId>". The view model builds
        // practice as PracticeSettings.DEFAULT, whose key is null, so that fallback is the key
        // sent.
        TextButton(onClick = { onPractice(state.practice.key?.ifBlank { null } ?: "call:${state.callId}") }) {
            Text(stringResource(R.string.voice_summary_practice))
        }
    }
    // The details button appears whenever the pronunciation block is shown, even with no words to
    // fix.
    TextButton(onClick = onOpenPronunciation) { Text(stringResource(R.string.voice_summary_pronunciation_detail)) }
}

/** The call's lines as the server wrote them, or the user's scored turns when that failed. */
@Composable
private fun Transcript(state: CallSummaryUiState, name: String) {
    val you = stringResource(R.string.voice_call_you)
    // Only TranscriptTurn items are kept from the untyped fullTranscript; each line is labelled
    // with the "you" string or the agent's name.
    val lines = state.fullTranscript.filterIsInstance<TranscriptTurn>().map { "${if (it.isUser) you else name}: ${it.text}" }
    // Scored turns stand in for the transcript only when the server's transcript failed and no
    // lines are shown. For example, a failed fetch with two scored turns gives two "you: …" lines.
    val fallback = if (lines.isEmpty() && state.transcriptFailed) state.transcript.map { "$you: $it" } else emptyList()
    Section(stringResource(R.string.voice_summary_transcript), lines + fallback, bullets = false)
    // The failure note shows when the fetch failed and no fallback lines were built, either
    // because there were no scored turns or because earlier lines are still shown.
    if (state.transcriptFailed && fallback.isEmpty()) {
        Text(stringResource(R.string.voice_summary_transcript_failed), color = LocalAppColors.current.textSecondary.asColor())
    }
}

/** Saving the call and playing its recording, with the same actions under "More options". */
@Composable
private fun Footer(state: CallSummaryUiState, vm: CallSummaryViewModel, onOpenPronunciation: () -> Unit) {
    val colors = LocalAppColors.current
    // Whether the overflow menu is open is remembered across recompositions.
    var menu by remember { mutableStateOf(false) }
    // The labels follow isSaved and isPlaying; the footer buttons and the menu items share them.
    val save = stringResource(if (state.isSaved) R.string.voice_summary_saved else R.string.voice_summary_save)
    val play = stringResource(if (state.isPlaying) R.string.voice_summary_stop else R.string.voice_summary_play)
    Row(
        Modifier.fillMaxWidth().background(colors.surface.asColor()).padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        OutlinedButton(onClick = vm::toggleSaved) { Text(save) }
        // hasRecording is read from the recording file's existence when the view model is created.
        if (state.hasRecording) OutlinedButton(onClick = vm::togglePlayback) { Text(play) }
        val more = stringResource(R.string.voice_footer_more_cd)
        Box {
            // The "⋯" button carries a content description for screen readers.
            TextButton(onClick = { menu = true }, modifier = Modifier.semantics { contentDescription = more }) { Text("⋯") }
            DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                // Each menu item closes the menu before it runs its action.
                DropdownMenuItem(text = { Text(save) }, onClick = { menu = false; vm.toggleSaved() })
                if (state.hasRecording) DropdownMenuItem(text = { Text(play) }, onClick = { menu = false; vm.togglePlayback() })
                if (state.hasPronunciation) {
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.voice_summary_pronunciation_detail)) },
                        onClick = { menu = false; onOpenPronunciation() },
                    )
                }
            }
        }
    }
}
