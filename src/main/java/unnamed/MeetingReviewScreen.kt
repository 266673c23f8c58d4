/*
 * Draws a meeting's review from MeetingPracticeViewModel's shared state. It shows a failure with a
 * retry, or the pending progress, then the loaded review's level, stars, feedback, corrections and
 * deck link. Below that come a shadowing panel for the chosen line, the recording's play control
 * and the transcript. Buttons call into the view model, which updates the state and recomposes the
 * column; only back and the deck link leave through the callbacks.
 */
@file:JvmName("MeetingReviewUi")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/** The review's steps, in the order the loading marks show them. */
private const val REVIEW_STEPS = 4

/** Transcript lines shown before "Show all". */
private const val TRANSCRIPT_PREVIEW = 6

/**
 * The meeting's review: while it is being prepared, the steps done; once ready, the level and
 * stars, the interview feedback, the corrections to practise, the practice deck the review's cards
 * went to ([onOpenPractice] with its filter), the recording and the transcript, whose lines the user
 * said can be practised. [onBack] leaves (back, or to the calendar).
 */
@Composable
fun MeetingReviewScreen(
    meetingId: String,
    onBack: () -> Unit,
    onOpenPractice: (String) -> Unit,
    viewModel: MeetingPracticeViewModel?,
) {
    // Keyed by the meeting id, so reviews of different meetings keep separate view models.
    val vm = viewModel ?: koinViewModel<MeetingPracticeViewModel>(key = "review-$meetingId") { parametersOf(meetingId) }
    val state by vm.sharedUiState.collectAsState()
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Column(
        Modifier.fillMaxSize().background(colors.background.asColor()).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.meta_back)) }
        // The title stays blank until the meeting has been fetched, so a generic heading shows
        // until then.
        Text(state.title.ifBlank { stringResource(R.string.meeting_review_title) }, style = type.titleLarge)
        val review = state.review
        // The order of these branches matters. The failure branch wins only while no review has
        // been kept; once a review exists, a failed poll shows no failure message and the kept
        // review stays on screen.
        when {
            state.loadFailed && review == null -> {
                Text(stringResource(R.string.meeting_waiting_subtitle_load_failed), color = colors.danger.asColor())
                Button(onClick = vm::reloadReview) { Text(stringResource(R.string.meeting_waiting_try_again)) }
                TextButton(onClick = onBack) { Text(stringResource(R.string.meeting_waiting_back_to_meetings)) }
            }
            state.status == ResultStatus.PENDING -> {
                // A missing review counts as 0 steps, and the count is capped at 4. For example,
                // passesDone 6 shows 4 of 4 with a full bar.
                val done = (review?.passesDone ?: 0).coerceAtMost(REVIEW_STEPS)
                Text(stringResource(R.string.meeting_review_loading_headline), style = type.titleMedium)
                LinearProgressIndicator(progress = { done.toFloat() / REVIEW_STEPS }, modifier = Modifier.fillMaxWidth())
                Text(stringResource(R.string.meeting_review_loading_progress, done, REVIEW_STEPS), style = type.caption)
                CircularProgressIndicator()
            }
        }
        if (review != null) {
            review.levelBand?.let { Text(stringResource(R.string.meeting_review_level, it), style = type.titleMedium) }
            // The empty-star count is clamped at 0. A value of 2 gives ★★☆, while 4 gives four
            // filled stars and no empty ones.
            review.weightedStars?.let { stars ->
                Text("★".repeat(stars.toInt()) + "☆".repeat((3 - stars.toInt()).coerceAtLeast(0)), style = type.titleMedium,
                    color = colors.highlight.asColor())
            }
            // Shown while the review's processing is not done, so the results above may still
            // change.
            if (!review.progress.done) {
                Text(stringResource(R.string.meeting_review_partial_banner), style = type.bodySmall, color = colors.textSecondary.asColor())
            }
            review.interview?.let { feedback ->
                MeetingSectionHeader(stringResource(R.string.meeting_result_details))
                Text(feedback.summary, style = type.body)
                feedback.strengths.forEach { Text("+ $it", style = type.bodySmall) }
                feedback.improvements.forEach { Text("→ $it", style = type.bodySmall) }
            }
            if (review.corrections.isNotEmpty()) {
                MeetingSectionHeader(stringResource(R.string.meeting_review_corrections))
                review.corrections.forEach { fix ->
                    Column(Modifier.fillMaxWidth().background(colors.surface.asColor(), RoundedCornerShape(12.dp)).padding(12.dp)) {
                        Text(fix.original, style = type.bodySmall, color = colors.textSecondary.asColor())
                        Text(fix.better, style = type.body)
                        fix.note?.let { Text(it, style = type.caption, color = colors.textTertiary.asColor()) }
                        // Opens the shadowing panel with the corrected sentence as a user line.
                        TextButton(onClick = { vm.practiseCorrection(fix) }) {
                            Text(stringResource(R.string.meeting_review_line_practise_better))
                        }
                    }
                }
            }
            val filter = review.deckFilter
            // The deck link needs both a filter to open and at least one card.
            if (filter != null && review.cardCount > 0) {
                Button(onClick = { onOpenPractice(filter) }) { Text(stringResource(R.string.meeting_review_practice_deck)) }
            }
        }
        // The panel sits after the review section and is drawn whenever a line is chosen. Closing
        // it clears the line in the state.
        state.practiceLine?.let { line -> MeetingLineShadowing(line, meetingId, state.hostPersona, onClose = { vm.practise(null) }) }
        // This is ready only if the player could prepare the meeting's wav file when the view
        // model started.
        if (state.isPlaybackReady) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = vm::togglePlayback) {
                    Text(stringResource(if (state.isPlaybackActive) R.string.meeting_review_stop else R.string.meeting_review_play))
                }
                // The view model refreshes this progress every 250 ms while the recording plays.
                LinearProgressIndicator(progress = { state.playbackProgress }, modifier = Modifier.weight(1f))
            }
        }
        MeetingSectionHeader(stringResource(R.string.meeting_review_transcript))
        if (state.transcriptLoading) {
            CircularProgressIndicator()
        }
        // The collapsed transcript shows the first 6 lines. With 10 lines, 6 appear along with a
        // show-all button counting 10.
        val lines = if (state.transcriptExpanded) state.transcript else state.transcript.take(TRANSCRIPT_PREVIEW)
        lines.forEach { line -> ReviewLine(line, onPractise = { vm.practise(line) }) }
        // With 6 or fewer lines, everything is already shown and no toggle appears.
        if (state.transcript.size > TRANSCRIPT_PREVIEW) {
            TextButton(onClick = vm::toggleTranscript) {
                Text(
                    if (state.transcriptExpanded) stringResource(R.string.meeting_review_transcript_show_less)
                    else stringResource(R.string.meeting_review_transcript_show_all, state.transcript.size.toString()),
                )
            }
        }
    }
}

@Composable
private fun ReviewLine(line: ReviewTranscriptLine, onPractise: () -> Unit) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // User lines carry an empty speaker name, so they show the localized "you" label instead.
        Text(
            if (line.isUser) stringResource(R.string.meeting_room_you) else line.speakerName,
            style = type.labelMedium, color = colors.textSecondary.asColor(),
        )
        Text(line.text, style = type.body)
        // Only the user's own lines can be practised from the transcript.
        if (line.isUser) {
            TextButton(onClick = onPractise) { Text(stringResource(R.string.meeting_review_line_practise)) }
        }
    }
}

/**
 * The review's line practice: the line-shadowing screen for [line] of the meeting, modelled in the
 * line's speaker's voice (the host's for the user's own lines); [onClose] closes it.
 */
@Composable
private fun MeetingLineShadowing(line: ReviewTranscriptLine, meetingId: String, host: Persona, onClose: () -> Unit) {
    Column(Modifier.fillMaxWidth().background(LocalAppColors.current.surface.asColor(), RoundedCornerShape(12.dp))) {
        // The model voice is the line's persona, or the host's persona when there is none, as for
        // user lines and corrections. The turn id ties the attempt to this line of the meeting.
        ShadowingScreen(
            ShadowAttemptRequest(line.text, ConversationKind2.MEETING, meetingId, (line.persona ?: host).name, line.turnId),
            null, null, null, null,
        )
        TextButton(onClick = onClose, modifier = Modifier.align(Alignment.End)) { Text(stringResource(R.string.meeting_picker_cancel)) }
    }
}
