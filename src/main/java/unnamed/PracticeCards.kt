/*
 * Builds the practice screens' Compose pieces and one audio helper. The button, text, section and
 * notice pieces take colours from LocalAppColors and styles from the local text styles. The choice
 * list and the correction show a choice card before and after an answer. The cloze, flashcard and
 * shadowing card bodies combine these pieces, and each returns early when its part of the
 * PracticeSourceItem is null. ModelAudioPlayer holds one MediaPlayer at a time for a card's model
 * audio, and rememberModelAudioPlayer ties it to the composition so it is released when the screen
 * leaves.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import timber.log.Timber

/** The practice screens' parts: cards, choices, buttons and notices, in the app's palette and text styles. */

@Composable
internal fun PracticeButton(label: String, onClick: () -> Unit, enabled: Boolean = true, primary: Boolean = true) {
    val colors = LocalAppColors.current
    // A disabled button gets the disabled accent whether or not it is primary; text then uses
    // onAccent. So a disabled secondary button shows onAccent on the disabled accent, and an
    // enabled secondary one shows textPrimary on the variant surface.
    val background = if (!enabled) colors.accentDisabled else if (primary) colors.accent else colors.surfaceVariant
    Text(
        label,
        color = (if (primary || !enabled) colors.onAccent else colors.textPrimary).asColor(),
        style = WeekFocalStyleLocal.LOCAL.current.labelLarge,
        modifier = Modifier
            .background(background.asColor(), RoundedCornerShape(12.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
    )
}

@Composable
internal fun PracticeSection(content: @Composable () -> Unit) {
    val colors = LocalAppColors.current
    // Background and border share the 16 dp shape. Padding comes last, so the content sits 16 dp
    // inside the border.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.surface.asColor(), RoundedCornerShape(16.dp))
            .border(1.dp, colors.outline.asColor(), RoundedCornerShape(16.dp))
            .padding(16.dp),
    ) { content() }
}

@Composable
internal fun PracticeText(text: String, secondary: Boolean = false, title: Boolean = false, color: Long? = null) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    // An explicit colour wins over the secondary colour, and title wins over secondary for the
    // style. title and secondary together give the title style in the secondary colour.
    Text(
        text,
        color = (color ?: if (secondary) colors.textSecondary else colors.textPrimary).asColor(),
        style = if (title) type.titleStyle else if (secondary) type.bodySmall else type.body,
    )
}

/** A notice line with its close tap (a null [onDismiss]: none). */
@Composable
internal fun PracticeNotice(text: String, onDismiss: (() -> Unit)?) {
    val colors = LocalAppColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.highlight.asColor(), RoundedCornerShape(12.dp))
            .padding(12.dp),
    ) {
        // Weight 1 gives the text all the width left beside the close label, so a long notice
        // wraps rather than pushing the close tap out of the row.
        Text(text, color = colors.textPrimary.asColor(), style = WeekFocalStyleLocal.LOCAL.current.bodyMedium, modifier = Modifier.weight(1f))
        if (onDismiss != null) {
            Text(
                stringResource(R.string.practice_card_close),
                color = colors.accent.asColor(),
                style = WeekFocalStyleLocal.LOCAL.current.labelMedium,
                modifier = Modifier.clickable(onClick = onDismiss).padding(start = 8.dp),
            )
        }
    }
}

/**
 * The choices of a flashcard or a cloze card. Once [chosen] is set they are closed and show the answer: the correct
 * choice in the success colour and a wrong pick in the danger colour.
 */
@Composable
internal fun PracticeChoices(choices: List<*>, chosen: Int?, correctIndex: Int, enabled: Boolean, onPick: (Int) -> Unit) {
    val colors = LocalAppColors.current
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        choices.forEachIndexed { i, choice ->
            val answered = chosen != null
            // The correct branch is checked first, so a right pick shows only success. With
            // correctIndex 2 and chosen 0, row 2 is success, row 0 is danger and the rest use the
            // variant surface; a correctIndex outside the list tints no row as correct.
            val tint = when {
                answered && i == correctIndex -> colors.success
                answered && i == chosen -> colors.danger
                else -> colors.surfaceVariant
            }
            // The correct row and a wrongly picked row both take onSuccess text. Taps are off once
            // answered or when not enabled, so no second pick can be sent.
            Text(
                choice.toString(),
                color = (if (answered && (i == correctIndex || i == chosen)) colors.onSuccess else colors.textPrimary).asColor(),
                style = WeekFocalStyleLocal.LOCAL.current.body,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(tint.asColor(), RoundedCornerShape(12.dp))
                    .clickable(enabled = enabled && !answered) { onPick(i) }
                    .padding(12.dp),
            )
        }
    }
}

/** What an answered choice card says: right, or wrong with the correct answer and the card's explanation. */
@Composable
internal fun PracticeCorrection(correct: Boolean?, answer: String?, explanation: String?) {
    // A null correctness shows nothing, so the correction appears only once a verdict is set.
    if (correct == null) return
    val colors = LocalAppColors.current
    if (correct) {
        PracticeText(stringResource(R.string.practice_deck_correct), color = colors.success)
    } else {
        PracticeText(stringResource(R.string.practice_deck_wrong), color = colors.danger)
        // A wrong answer names the correct one only when it is known; the explanation below shows
        // in both cases unless it is blank.
        if (answer != null) PracticeText(stringResource(R.string.practice_deck_answer, answer))
    }
    if (!explanation.isNullOrBlank()) PracticeText(explanation, secondary = true)
}

/** A cloze card: its prompt, the sentence with the gap, its choices and, once answered, the correction. */
@Composable
internal fun ClozeCardContent(item: PracticeSourceItem, busy: Boolean, onPick: (Int) -> Unit) {
    val cloze = item.cloze ?: return
    if (cloze.prompt.isNotBlank()) PracticeText(cloze.prompt, secondary = true)
    PracticeText(cloze.sentenceWithBlank, title = true)
    PracticeChoices(cloze.choices, cloze.chosenIndex, cloze.correctIndex, !busy, onPick)
    // getOrNull yields null for a correctIndex outside the choices, which makes PracticeCorrection
    // skip the answer line rather than throw.
    PracticeCorrection(cloze.correct, cloze.choices.getOrNull(cloze.correctIndex)?.toString(), item.explanation)
}

/** A flashcard played by picking its meaning among the choices. */
@Composable
internal fun FlashcardChoiceContent(item: PracticeSourceItem, busy: Boolean, onPick: (Int) -> Unit) {
    val card = item.flashcard ?: return
    PracticeText(card.front, title = true)
    card.contextSentence?.takeIf { it.isNotBlank() }?.let { PracticeText(it, secondary = true) }
    PracticeChoices(card.choices, card.chosenIndex, card.correctIndex, !busy, onPick)
    // For a flashcard, its back meaning serves as the explanation under the correction.
    PracticeCorrection(card.correct, card.choices.getOrNull(card.correctIndex)?.toString(), card.backMeaning)
}

/** A flashcard graded by the learner: its front, then (once shown) its meaning and the three grades. */
@Composable
internal fun FlashcardGradeContent(item: PracticeSourceItem, revealed: Boolean, busy: Boolean, onReveal: () -> Unit, onGrade: (ReviewRating) -> Unit) {
    val card = item.flashcard ?: return
    PracticeText(card.front, title = true)
    card.contextSentence?.takeIf { it.isNotBlank() }?.let { PracticeText(it, secondary = true) }
    // Before the reveal, only the front, the context and the show-answer button are drawn; the
    // early return keeps the meaning and the grades hidden.
    if (!revealed) {
        PracticeButton(stringResource(R.string.practice_card_show_answer), onReveal)
        return
    }
    card.backMeaning?.let { PracticeText(it) }
    card.example?.takeIf { it.isNotBlank() }?.let { PracticeText(it, secondary = true) }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Only GOOD uses the primary style, and all three grades are disabled while busy.
        PracticeButton(stringResource(R.string.practice_card_grade_again), { onGrade(ReviewRating.AGAIN) }, !busy, primary = false)
        PracticeButton(stringResource(R.string.practice_card_grade_good), { onGrade(ReviewRating.GOOD) }, !busy)
        PracticeButton(stringResource(R.string.practice_card_grade_easy), { onGrade(ReviewRating.EASY) }, !busy, primary = false)
    }
}

/**
 * A shadowing card: the line, its model audio to listen to, the record button (stop sends the take), the take's score
 * and the best one, and the tries left.
 */
@Composable
internal fun ShadowCardContent(
    item: PracticeSourceItem,
    recording: Boolean,
    busy: Boolean,
    takeScore: Int?,
    onListen: (() -> Unit)?,
    onRecord: () -> Unit,
) {
    val line = item.shadowing ?: return
    PracticeText(line.referenceText, title = true)
    line.translation?.takeIf { it.isNotBlank() }?.let { PracticeText(it, secondary = true) }
    PracticeText(stringResource(R.string.ui_shadowing_recording_hint), secondary = true)
    val left = line.attemptsRemaining
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (onListen != null) PracticeButton(stringResource(R.string.ui_shadowing_listen), onListen, primary = false)
        // The record button stays while the tries are unknown (null), while some are left, or
        // while a take is running, so a take can still be stopped when the count is 0. With 0 left
        // and no take, the replay-only note takes its place.
        if (left == null || left > 0 || recording) {
            PracticeButton(
                stringResource(if (busy) R.string.ui_shadow_scoring else if (recording) R.string.practice_deck_stop else R.string.practice_deck_record),
                onRecord,
                enabled = !busy,
            )
        } else {
            PracticeText(stringResource(R.string.meta_deck_shadow_replay_only), secondary = true)
        }
    }
    if (recording) PracticeText(stringResource(R.string.ui_voice_recording), secondary = true)
    takeScore?.let { PracticeText(stringResource(R.string.practice_deck_take_score, it), title = true) }
    line.bestScore?.let { PracticeText(stringResource(R.string.practice_deck_best_score, it), secondary = true) }
    // left serves as both the plural quantity and the format argument, so 2 picks the plural form
    // and shows 2.
    if (left != null) PracticeText(pluralStringResource(R.plurals.meta_deck_shadow_tries, left, left), secondary = true)
}

/** Plays a card's model audio, fetched with the session's Authorization header. */
internal class ModelAudioPlayer(private val context: Context) {
    private var player: MediaPlayer? = null

    fun play(audio: ShadowingAudio?) {
        if (audio == null) return
        // The previous player is released first, so a new clip stops the old one and only one
        // MediaPlayer is held.
        release()
        runCatching {
            // The new player is stored before setDataSource, so if any setup step throws,
            // release() in onFailure frees it too.
            MediaPlayer().also { player = it }.apply {
                setDataSource(context, Uri.parse(audio.url), audio.authHeader?.let { mapOf("Authorization" to it) } ?: emptyMap())
                // prepareAsync returns at once and the prepared listener starts playback, so play
                // does not block while the audio loads.
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
        }.onFailure {
            Timber.e(it, "Practice: model audio failed")
            release()
        }
    }

    fun release() {
        player?.release()
        player = null
    }
}

@Composable
internal fun rememberModelAudioPlayer(): ModelAudioPlayer {
    val context = LocalContext.current
    // remember keeps one player across recompositions, bound to the first composition's context.
    // DisposableEffect releases it when it leaves the composition, which stops any model audio
    // still playing.
    val player = remember { ModelAudioPlayer(context) }
    DisposableEffect(player) { onDispose { player.release() } }
    return player
}

/**
 * A fixed 4 dp vertical gap between practice parts.
 */
@Composable
internal fun PracticeSpacer() = Spacer(Modifier.height(4.dp))
