/*
 * Draws one shadowing line by switching on a ShadowingViewModel's ui state across six cases: a
 * spinner while loading, a message with retry when loading fails, the line with listen and record
 * buttons, a stop button while recording, a waiting note while scoring, and the scored result.
 * Buttons call the view model, or the caller's onNext, and the view model moves the state on; the
 * screen holds no state of its own beyond the permission launcher. Recording checks RECORD_AUDIO
 * first and asks for it when missing. The scored view tints each word by its band and shows help
 * for the tapped word.
 */
@file:JvmName("ShadowingScreens")

package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fennolor.aimatee.R
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shadowing one line: the practice deck's shadowing card and the meeting review's line to
 * practise open it. The line is synthesized and played (or spoken by the device's voice when the
 * server can't), a take recorded and scored, and its words shown by score. [maxAttempts] caps the
 * tries shown (a deck card's), null leaves the server's; [onNext], when given, adds the deck's
 * "Next card" button. A null [modifier] is [Modifier]; a null [viewModel] is the graph's, one per
 * line.
 */
@Composable
fun ShadowingScreen(
    request: ShadowAttemptRequest,
    maxAttempts: Int?,
    onNext: (() -> Unit)?,
    modifier: Modifier?,
    viewModel: ShadowingViewModel?,
) {
    // The key joins source kind, source id, turn id and text, so each distinct line gets its own
    // view model, and a null turn id becomes the text "null" in the key. The request and
    // maxAttempts reach the view model's constructor through parametersOf. The key is used only
    // when no view model is passed in.
    val vm = viewModel ?: koinViewModel<ShadowingViewModel>(
        key = "shadowing:${request.sourceKind}:${request.sourceId}:${request.turnId}:${request.text}",
        parameters = { parametersOf(request, maxAttempts) },
    )
    // Collection pauses while the lifecycle is below STARTED, so the UI does not update in the
    // background.
    val state by vm.uiState.collectAsStateWithLifecycle()
    val colors = LocalAppColors.current
    val styles = WeekFocalStyleLocal.LOCAL.current
    val context = LocalContext.current
    // The launcher's callback starts recording only on a grant; a refusal leaves the state as it
    // was.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) vm.startRecording()
    }
    // Permission is checked on every tap, so a grant made earlier, or in system settings, skips
    // the dialog.
    val record = {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        if (granted) vm.startRecording() else micPermission.launch(Manifest.permission.RECORD_AUDIO)
    }
    Column(
        (modifier ?: Modifier).fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The delegated state is read once into s so that the is branches can smart-cast it.
        when (val s = state) {
            ShadowingUiState.Loading -> CircularProgressIndicator()
            ShadowingUiState.LoadFailed -> {
                Text(stringResource(R.string.pron_shadow_load_failed), style = styles.body, color = colors.textSecondary.asColor())
                TextButton(onClick = vm::retryLoad) { Text(stringResource(R.string.meta_retry)) }
            }
            is ShadowingUiState.ListenState -> {
                LineText(s.line.text)
                LineCounters(vm, s.line)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    ListenButton(vm, s.line)
                    Button(onClick = record) { Text(stringResource(R.string.pron_shadow_record)) }
                }
                // A notice, when present, replaces the recording hint; only MIC_UNAVAILABLE is
                // drawn in the danger colour.
                val notice = s.notice
                Text(
                    if (notice != null) noticeText(notice) else stringResource(R.string.ui_shadowing_recording_hint),
                    style = styles.bodySmall,
                    color = (if (notice == ShadowingNotice.MIC_UNAVAILABLE) colors.danger else colors.textSecondary).asColor(),
                )
            }
            is ShadowingUiState.Recording -> {
                LineText(s.line.text)
                Button(onClick = vm::stopRecording) { Text(stringResource(R.string.pron_shadow_stop)) }
                Text(stringResource(R.string.ui_voice_recording), style = styles.bodySmall, color = colors.textSecondary.asColor())
            }
            is ShadowingUiState.Scoring -> {
                LineText(s.line.text)
                Text(stringResource(R.string.ui_shadow_scoring), style = styles.bodySmall, color = colors.textSecondary.asColor())
            }
            is ShadowingUiState.Scored -> ScoredLine(vm, s, onNext)
        }
    }
}

@Composable
private fun LineText(text: String) {
    Text(text, style = WeekFocalStyleLocal.LOCAL.current.titleMedium, color = LocalAppColors.current.textPrimary.asColor())
}

@Composable
private fun ListenButton(vm: ShadowingViewModel, line: ShadowingLine) {
    // The spoken description carries the line's text, so screen readers announce which line will
    // play.
    val cd = stringResource(R.string.ui_shadowing_listen_cd, line.text)
    OutlinedButton(onClick = vm::playModel, modifier = Modifier.semantics { contentDescription = cd }) {
        Text(stringResource(R.string.ui_shadowing_listen))
    }
}

/** Tries left and the best score so far, when known. */
@Composable
private fun LineCounters(vm: ShadowingViewModel, line: ShadowingLine) {
    val styles = WeekFocalStyleLocal.LOCAL.current
    val muted = LocalAppColors.current.textSecondary.asColor()
    // A null from triesLeft hides this counter; the count is passed both to choose the plural form
    // and as its format argument.
    vm.triesLeft(line)?.let { left ->
        Text(pluralStringResource(R.plurals.meta_deck_shadow_tries, left, left), style = styles.caption, color = muted)
    }
    line.bestScore?.let { Text(stringResource(R.string.pron_shadow_best, it), style = styles.caption, color = muted) }
    // The monthly line shows only when cap and remaining are both known, for example "12 of 30"; a
    // null cap shows nothing.
    val allowance by vm.allowance.collectAsStateWithLifecycle()
    allowance?.let { month ->
        val cap = month.cap
        val left = month.remaining
        if (cap != null && left != null) Text(stringResource(R.string.pron_shadow_month_left, left, cap), style = styles.caption, color = muted)
    }
}

/**
 * The FlowRow here needs the experimental layout opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ScoredLine(vm: ShadowingViewModel, s: ShadowingUiState.Scored, onNext: (() -> Unit)?) {
    val colors = LocalAppColors.current
    val styles = WeekFocalStyleLocal.LOCAL.current
    Text(stringResource(R.string.voice_fix_score_suffix, s.score), style = styles.titleMedium, color = colors.textPrimary.asColor())
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // A word without a score is described as scoring 0, but its tint comes from its band.
        s.words.forEachIndexed { i, word ->
            val cd = stringResource(R.string.ui_shadow_word_cd, word.word, word.score ?: 0)
            // MISSED and OMITTED share the danger colour, and UNSCORED uses the outline colour.
            val tint = when (word.band) {
                WordBand.GOOD -> colors.success
                WordBand.ALMOST -> colors.warning
                WordBand.MISSED, WordBand.OMITTED -> colors.danger
                WordBand.UNSCORED -> colors.outline
            }.asColor()
            Text(
                word.word,
                style = styles.body,
                color = colors.textPrimary.asColor(),
                modifier = Modifier
                    .background(tint.copy(alpha = if (s.selectedWord == i) 0.32f else 0.16f), RoundedCornerShape(6.dp))
                    .clickable { vm.selectWord(i) }
                    .semantics { contentDescription = cd }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
            )
        }
    }
    // An index outside the words list yields nothing. Help is matched to the word
    // case-insensitively, and the first match wins.
    s.selectedWord?.let { s.words.getOrNull(it) }?.let { word ->
        val help = s.wordHelp.firstOrNull { it.word.equals(word.word, ignoreCase = true) }
        if (help != null) {
            // Missing parts are dropped and the rest are joined with two spaces; if all three are
            // null, an empty line is shown.
            Text(listOfNotNull(help.ipa, help.hint, help.prosodyNote).joinToString("  "), style = styles.bodySmall, color = colors.textSecondary.asColor())
        }
    }
    // XP is shown only when some was awarded.
    if (s.xpAwarded > 0) Text(stringResource(R.string.pron_shadow_xp, s.xpAwarded), style = styles.caption, color = colors.textSecondary.asColor())
    LineCounters(vm, s.line)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        ListenButton(vm, s.line)
        // Playback of the user's own take is offered only once the attempt has an audio url.
        if (s.attemptAudioUrl != null) OutlinedButton(onClick = vm::playAttempt) { Text(stringResource(R.string.voice_word_play_you)) }
        val left = vm.triesLeft(s.line)
        // Try again stays enabled when the tries left are unknown or above zero; with 0 left it is
        // disabled.
        TextButton(onClick = vm::tryAgain, enabled = left == null || left > 0) { Text(stringResource(R.string.meta_deck_try_again)) }
        if (onNext != null) TextButton(onClick = onNext) { Text(stringResource(R.string.ui_practice_reels_next_card)) }
    }
}

/**
 * This when is an expression, so it must cover every notice, and a new notice will not compile
 * until it gets a string here. NOT_SCORED and SUBMIT_FAILED share one message, as do CAP_REACHED
 * and NO_TRIES_LEFT.
 */
@Composable
private fun noticeText(notice: ShadowingNotice): String = stringResource(
    when (notice) {
        ShadowingNotice.MIC_UNAVAILABLE -> R.string.meta_deck_mic_unavailable
        ShadowingNotice.DIFFERENT_SENTENCE -> R.string.ui_shadow_different_sentence
        ShadowingNotice.TOO_SHORT -> R.string.meta_warmup_shadow_too_short
        ShadowingNotice.NOT_SCORED, ShadowingNotice.SUBMIT_FAILED -> R.string.meta_warmup_shadow_failed
        ShadowingNotice.CAP_REACHED, ShadowingNotice.NO_TRIES_LEFT -> R.string.meta_deck_shadow_cap
        ShadowingNotice.UPDATE_REQUIRED -> R.string.pron_shadow_update_required
        ShadowingNotice.PLAYBACK_FAILED -> R.string.pron_shadow_playback_failed
    },
)
