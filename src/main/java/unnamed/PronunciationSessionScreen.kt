/*
 * Shows one scored pronunciation session: a header with a back button and the session's surface,
 * then a loading placeholder, an error, an empty note or a row per scored turn. State comes from a
 * DeckViewModel, passed in or resolved through Koin for this sourceId, and is collected as Compose
 * state, so rows follow what the view model emits. TurnRow draws each turn and marks weak words in
 * the danger colour, and surfaceLabel turns the surface name into a caption.
 */
@file:JvmMultifileClass
@file:JvmName("OnboardingScreens")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * One scored session (PronunciationSessionDetailRoute): its turns with their pronunciation,
 * accuracy, fluency and prosody scores, weak words marked, and the turns scored while it is open.
 */
@Composable
fun PronunciationSessionDetailScreen(surface: String, sourceId: String, onBack: () -> Unit, modifier: Modifier?, viewModel: DeckViewModel?) {
    // The Koin key includes sourceId, so each session gets its own view model rather than another
    // session's state; a passed-in viewModel skips Koin.
    val vm = viewModel ?: koinViewModel<DeckViewModel>(key = "pron-session-$sourceId") { parametersOf(sourceId) }
    val state by vm.uiState.collectAsState()
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    // Only PronunciationTurn elements are kept, so the branches below and TurnRow see that type
    // alone.
    val turns = state.turns.filterIsInstance<PronunciationTurn>()
    Column((modifier ?: Modifier).fillMaxSize().background(colors.background.asColor())) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            val back = stringResource(R.string.meta_back)
            TextButton(onClick = onBack, modifier = Modifier.semantics { contentDescription = back }) { Text("←") }
            Column(Modifier.weight(1f)) {
                Text(stringResource(R.string.ov4_kpi_pron_label), style = type.titleStyle, color = colors.textPrimary.asColor())
                // The state's surface wins and the route argument is used only while it is blank;
                // an unmatched surface gives null and no caption.
                surfaceLabel(state.surface.ifBlank { surface })?.let { Text(it, style = type.caption, color = colors.textSecondary.asColor()) }
            }
        }
        when {
            // Loading and failure take over the screen only while no turns are shown, so turns
            // already loaded stay visible during a reload or after a later error.
            state.isLoading && turns.isEmpty() -> Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                repeat(3) { Box(Modifier.fillMaxWidth().height(72.dp).clip(RoundedCornerShape(12.dp)).background(colors.surface.asColor())) }
            }
            // A null error message goes into the format string as empty text.
            state.hasFailed && turns.isEmpty() -> Text(
                stringResource(R.string.pron_error_sessions, state.errorMessage.orEmpty()), Modifier.padding(24.dp),
                style = type.body, color = colors.danger.asColor(),
            )
            turns.isEmpty() -> Text(stringResource(R.string.pron_session_no_turns), Modifier.padding(24.dp), style = type.body, color = colors.textSecondary.asColor())
            else -> Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // key(turn.turnId) ties each row to its turn id, so rows keep their identity when
                // turns are added or moved.
                turns.forEach { turn -> key(turn.turnId) { TurnRow(turn) } }
            }
        }
    }
}

@Composable
private fun surfaceLabel(surface: String): String? = when (surface) {
    ConversationKind.VOICE_CALL.name -> stringResource(R.string.pron_session_surface_call)
    ConversationKind.MEETING.name -> stringResource(R.string.pron_session_surface_meeting)
    ConversationKind.DM_VOICE_MEMO.name -> stringResource(R.string.dms_voice_memo_fallback)
    else -> null
}

/** A turn: its overall score, what was heard with the weak words marked, and the part scores. */
@Composable
private fun TurnRow(turn: PronunciationTurn) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    // toInt truncates, so a score of 79.9 shows as 79.
    val score = turn.pronScore.toInt()
    val scoreDescription = stringResource(R.string.ov4_kpi_pron_cd, score)
    val words = turn.words.filterIsInstance<PronunciationWordScore>()
    // Without word scores the recognized text is shown as is; with them the words are rejoined
    // with single spaces and the recognized text is not used.
    val heard = if (words.isEmpty()) {
        buildAnnotatedString { append(turn.recognizedText) }
    } else {
        buildAnnotatedString {
            words.forEachIndexed { i, word ->
                if (i > 0) append(' ')
                // A word is marked only when it was scored and its accuracy is below 60.0: 59.9 is
                // marked, 60.0 is not, and an unscored word never is.
                if (word.scored && word.accuracy < 60.0) withStyle(SpanStyle(color = colors.danger.asColor())) { append(word.word) } else append(word.word)
            }
        }
    }
    Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(colors.surface.asColor()).padding(14.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(score.toString(), Modifier.semantics { contentDescription = scoreDescription }, style = type.titleLarge, color = colors.accent.asColor())
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The reference line shows only when it is non-blank and differs from what was heard.
            turn.referenceText?.takeIf { it.isNotBlank() && it != turn.recognizedText }?.let {
                Text(it, style = type.caption, color = colors.textSecondary.asColor())
            }
            Text(heard, style = type.body, color = colors.textPrimary.asColor())
            // Part scores are truncated and joined with a middle dot: accuracy 88.6, fluency 72
            // and prosody 65.2 read as the three localized labels followed by 88, 72 and 65.
            Text(
                listOf(
                    stringResource(R.string.meeting_result_metric_accuracy) to turn.accuracyScore,
                    stringResource(R.string.meeting_result_metric_fluency) to turn.fluencyScore,
                    stringResource(R.string.meeting_result_metric_prosody) to turn.prosodyScore,
                ).joinToString(" · ") { (label, value) -> "$label ${value.toInt()}" },
                style = type.caption, color = colors.textSecondary.asColor(),
            )
        }
    }
}
