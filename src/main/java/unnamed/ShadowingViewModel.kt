package unnamed

import android.app.Application
import android.media.MediaPlayer
import android.net.Uri
import android.speech.tts.TextToSpeech
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.FetchLineStatusUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.LocalEngineStatus
import com.fennolor.aimatee.domain.usecase.shadowing.LocalShadowScoring
import com.fennolor.aimatee.domain.usecase.shadowing.ResolveShadowLineAudioUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.SubmitShadowAttemptUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.SynthesizeLineUseCase
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shadowing one line (a coworker's line from a chat, call or meeting, or a practice deck's): the
 * line is synthesized (POST /tts/lines; a throttled synthesis waits inside the service, an
 * unavailable one falls back to the device's TextToSpeech), its status fetched, the model played,
 * a take recorded, scored on the device when the engine can, and submitted (POST
 * /shadowing/attempts); the answer's word scores are shown.
 */
class ShadowingViewModel(
    application: Application,
    val request: ShadowAttemptRequest,
    /** The caller's cap on tries for this line (a deck card's), or null for the server's. */
    private val maxAttempts: Int?,
    private val synthesizeLine: SynthesizeLineUseCase,
    val fetchLineStatus: FetchLineStatusUseCase,
    private val submitAttempt: SubmitShadowAttemptUseCase,
    private val resolveAudio: ResolveShadowLineAudioUseCase,
    private val recorder: VoiceRecorder,
    private val refreshQuota: RefreshQuotaUseCase,
    private val localScoring: LocalShadowScoring?,
) : AndroidViewModel(application) {

    val uiState = MutableStateFlow<ShadowingUiState>(ShadowingUiState.Loading)

    private val _allowance = MutableStateFlow<MonthlyAllowance?>(null)
    /** The month's shadowing tries left and the plan's cap (null cap: unlimited), from the quota. */
    val allowance: StateFlow<MonthlyAllowance?> = _allowance.asStateFlow()

    private val _engineStatus = MutableStateFlow<LocalEngineStatus?>(null)
    /** The on-device engine's status, null without local scoring. */
    val engineStatus: StateFlow<LocalEngineStatus?> = _engineStatus.asStateFlow()

    private var player: MediaPlayer? = null
    private var tts: TextToSpeech? = null
    private var refClip: ShortArray? = null

    init {
        retryLoad()
        localScoring?.let { scoring ->
            viewModelScope.launch {
                val status = runCatching { scoring.prepare() }.getOrNull() ?: return@launch
                onEngineStatusChanged(status)
                if (status == LocalEngineStatus.Loading) ShadowReadinessPoller(scoring, this@ShadowingViewModel)()
            }
        }
    }

    /** The line shown in any state but loading. */
    private val line: ShadowingLine?
        get() = when (val s = uiState.value) {
            is ShadowingUiState.ListenState -> s.line
            is ShadowingUiState.Recording -> s.line
            is ShadowingUiState.Scoring -> s.line
            is ShadowingUiState.Scored -> s.line
            else -> null
        }

    fun onEngineStatusChanged(status: LocalEngineStatus) {
        _engineStatus.value = status
    }

    /** Synthesizes the line, then reads its status (tries left, best score). */
    fun retryLoad() {
        uiState.value = ShadowingUiState.Loading
        viewModelScope.launch {
            val outcome = synthesizeLine(request).getOrElse {
                Timber.w(it, "Shadowing: the line could not be synthesized")
                uiState.value = ShadowingUiState.LoadFailed
                return@launch
            }
            val line = when (outcome) {
                is CloudVoiceLine -> ShadowingLine(
                    request.text, outcome.line.audioUrl, outcome.line.paRef, outcome.line.lineKey, null, null,
                )
                is TtsFallback -> ShadowingLine(request.text, null, outcome.paRef, null, null, null)
            }
            uiState.value = ShadowingUiState.ListenState(line)
            refreshStatus()
            refreshAllowance()
        }
    }

    private suspend fun refreshStatus() {
        val statuses = fetchLineStatus(FetchLineStatusUseCase.Input(request.sourceKind, request.sourceId)).getOrNull()
        val status = statuses.orEmpty().filterIsInstance<ShadowLineStatus>().firstOrNull { s ->
            line?.lineKey?.let { it == s.lineKey } ?: (request.turnId != null && s.turnId == request.turnId)
        } ?: return
        updateLine { it.copy(attemptsRemaining = status.attemptsRemaining, bestScore = status.bestScore.takeIf { b -> b > 0 }) }
    }

    private suspend fun refreshAllowance() {
        val quota = refreshQuota(Unit).getOrNull() ?: return
        val cap = quota.shadowingAttemptsPerMonth
        val used = quota.shadowingAttemptsUsedThisMonth ?: 0
        _allowance.value = MonthlyAllowance(cap?.let { (it - used).coerceAtLeast(0) }, cap)
    }

    private fun updateLine(change: (ShadowingLine) -> ShadowingLine) = uiState.update { s ->
        when (s) {
            is ShadowingUiState.ListenState -> s.copy(line = change(s.line))
            is ShadowingUiState.Recording -> s.copy(line = change(s.line))
            is ShadowingUiState.Scoring -> s.copy(line = change(s.line))
            is ShadowingUiState.Scored -> s.copy(line = change(s.line))
            else -> s
        }
    }

    /** Tries left for the line: the server's count, capped by the caller's. */
    fun triesLeft(line: ShadowingLine): Int? = when {
        line.attemptsRemaining == null -> maxAttempts
        maxAttempts == null -> line.attemptsRemaining
        else -> minOf(maxAttempts, line.attemptsRemaining)
    }

    /** Plays the model: the synthesized clip, or the device's voice when synthesis fell back. */
    fun playModel() {
        val line = line ?: return
        val url = line.audioUrl
        if (url == null) speakWithDevice(line.text) else play(url)
    }

    /** Plays the last take as the server stored it. */
    fun playAttempt() {
        val url = (uiState.value as? ShadowingUiState.Scored)?.attemptAudioUrl ?: return
        play(url)
    }

    private fun play(path: String) {
        stopPlayback()
        val audio = resolveAudio(path) ?: return
        val headers = audio.bearerToken?.let { mapOf("Authorization" to it) }.orEmpty()
        try {
            MediaPlayer().also { player = it }.apply {
                setDataSource(getApplication(), Uri.parse(audio.url), headers)
                setOnPreparedListener { it.start() }
                setOnErrorListener { _, _, _ -> notice(ShadowingNotice.PLAYBACK_FAILED); true }
                prepareAsync()
            }
        } catch (e: Exception) {
            Timber.w(e, "Shadowing: playback of %s failed", path)
            stopPlayback()
            notice(ShadowingNotice.PLAYBACK_FAILED)
        }
    }

    private fun speakWithDevice(text: String) {
        val engine = tts
        if (engine != null) {
            engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, DEVICE_TTS_ID)
            return
        }
        var created: TextToSpeech? = null
        created = TextToSpeech(getApplication()) { status ->
            if (status == TextToSpeech.SUCCESS) {
                created?.language = Locale.US
                created?.speak(text, TextToSpeech.QUEUE_FLUSH, null, DEVICE_TTS_ID)
            } else {
                notice(ShadowingNotice.PLAYBACK_FAILED)
            }
        }
        tts = created
    }

    private fun stopPlayback() {
        player?.let { runCatching { it.release() } }
        player = null
        tts?.stop()
    }

    private fun notice(notice: ShadowingNotice) = uiState.update { s ->
        when (s) {
            is ShadowingUiState.ListenState -> s.copy(notice = notice)
            is ShadowingUiState.Scored -> ShadowingUiState.ListenState(s.line, notice)
            else -> s
        }
    }

    /** Starts a take; without the microphone the listen state says so. */
    fun startRecording() {
        val line = line ?: return
        if (uiState.value is ShadowingUiState.Recording || uiState.value is ShadowingUiState.Scoring) return
        stopPlayback()
        if (!recorder.start()) {
            uiState.value = ShadowingUiState.ListenState(line, ShadowingNotice.MIC_UNAVAILABLE)
            return
        }
        uiState.value = ShadowingUiState.Recording(line)
    }

    /** Ends the take and has it scored. */
    fun stopRecording() {
        val line = (uiState.value as? ShadowingUiState.Recording)?.line ?: return
        uiState.value = ShadowingUiState.Scoring(line)
        viewModelScope.launch {
            val pcm = recorder.stop().getOrNull()?.data
            if (pcm == null) {
                uiState.value = ShadowingUiState.ListenState(line, ShadowingNotice.TOO_SHORT)
                return@launch
            }
            scoreRecording(line, pcm, line.paRef, retries = 1)
        }
    }

    /**
     * Scores the take on the device when local scoring is wired (a take it cannot score is not
     * sent), then submits it; a stale reference is scored again against the new one, once.
     */
    private suspend fun scoreRecording(line: ShadowingLine, pcm: ByteArray, paRef: PaReference?, retries: Int) {
        val scoring: ScoringInput = localScoring?.let { local ->
            val clip = refClip ?: line.audioUrl?.let { local.fetchRefClip(it) }?.also { refClip = it }
            local.score(pcm, paRef, clip).toScoring() ?: run {
                uiState.value = ShadowingUiState.ListenState(line, ShadowingNotice.NOT_SCORED)
                return
            }
        } ?: NoScoring
        val outcome = submitAttempt(SubmitShadowAttemptUseCase.Input(request, pcm, scoring)).getOrElse {
            Timber.w(it, "Shadowing: the take could not be submitted")
            uiState.value = ShadowingUiState.ListenState(line, ShadowingNotice.SUBMIT_FAILED)
            return
        }
        if (outcome is RefStaleOutcome && outcome.paRef != null && retries > 0 && localScoring != null) {
            val fresh = line.copy(paRef = outcome.paRef)
            uiState.value = ShadowingUiState.Scoring(fresh)
            return scoreRecording(fresh, pcm, outcome.paRef, retries - 1)
        }
        if (outcome is AttemptOutcome.Scored || outcome is CapReached) refreshAllowance()
        uiState.value = when (outcome) {
            is AttemptOutcome.Scored -> {
                val scored = line.copy(
                    lineKey = outcome.lineKey,
                    attemptsRemaining = outcome.attemptsRemaining,
                    bestScore = outcome.bestScore,
                )
                ShadowingUiState.Scored(
                    scored,
                    outcome.pronunciation.pronScore.toInt(),
                    outcome.pronunciation.words.filterIsInstance<PronunciationWordScore>().map { it.toShadowingWord() },
                    outcome.xpAwarded,
                    outcome.attemptAudioUrl,
                    outcome.wordHelp,
                )
            }
            is DifferentSentence -> ShadowingUiState.ListenState(
                line.copy(attemptsRemaining = outcome.attemptsRemaining),
                if (outcome.noSpeech) ShadowingNotice.TOO_SHORT else ShadowingNotice.DIFFERENT_SENTENCE,
            )
            is CapReached -> ShadowingUiState.ListenState(line, ShadowingNotice.CAP_REACHED)
            is LineAttemptsExhausted -> ShadowingUiState.ListenState(line.copy(attemptsRemaining = 0), ShadowingNotice.NO_TRIES_LEFT)
            UpdateRequiredOutcome -> ShadowingUiState.ListenState(line, ShadowingNotice.UPDATE_REQUIRED)
            else -> ShadowingUiState.ListenState(line, ShadowingNotice.NOT_SCORED)
        }
    }

    /** Back to the line for another take. */
    fun tryAgain() {
        val line = line ?: return
        uiState.value = ShadowingUiState.ListenState(line)
    }

    /** Shows (or, with null, hides) a scored word's help. */
    fun selectWord(index: Int?) = uiState.update { s ->
        if (s is ShadowingUiState.Scored) s.copy(selectedWord = index?.takeIf { it in s.words.indices && it != s.selectedWord }) else s
    }

    override fun onCleared() {
        stopPlayback()
        tts?.shutdown()
        tts = null
        recorder.reset()
    }

    companion object {
        /** The utterance id of the device voice, by which playback events know it. */
        const val DEVICE_TTS_ID = "aimatee-device-tts://shadowing"
    }
}

/** The band of a word: omissions and unscored words apart, GOOD from 85 with no error, ALMOST from 60. */
internal fun PronunciationWordScore.toShadowingWord(): ShadowingWord {
    val score = accuracy.toInt()
    val band = when {
        errorType == MistakeType.OMISSION -> WordBand.OMITTED
        !scored -> WordBand.UNSCORED
        score >= 85 && errorType == MistakeType.NONE -> WordBand.GOOD
        score >= 60 -> WordBand.ALMOST
        else -> WordBand.MISSED
    }
    return ShadowingWord(word, score.takeIf { band != WordBand.OMITTED && band != WordBand.UNSCORED }, band)
}
