package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaRecorder
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import java.util.concurrent.Executor

/**
 * The app's 16 kHz mono 16-bit PCM audio path for a voice call or a meeting: the microphone
 * ([captureLoop] reads it from [android.media.AudioRecord] and hands out [capturedChunks]), the
 * agent's speech ([pushAgentPcm] plays it on an [AudioTrack]) and the phone: a phone call ducks
 * the call (the open utterance is committed and the agent's audio waits) until the audio is given
 * back ([focusRegained]). Its companion wraps raw PCM as a WAV file for the uploads that send
 * recorded speech (DM voice memos, shadowing takes, practice shadow cards).
 */
class CallAudioPipeline(
    private val context: Context,
    /** Levels the user's speech before it is queued; null sends it as recorded. */
    val trackHolder: AudioLevelMeter? = null,
    val sampleRate: Int = SAMPLE_RATE_HZ,
    /** The [MediaRecorder.AudioSource] the capture opens first (it falls back to the plain microphone). */
    val frameSize: Int = MediaRecorder.AudioSource.VOICE_COMMUNICATION,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val audioManager: AudioManager? get() = context.getSystemService(AudioManager::class.java)

    // ---- The microphone: captureLoop reads and writes these ----

    /** What the microphone is doing. */
    val callState = MutableStateFlow<CallState>(CallState.Idle)

    /** Set when an utterance opens: the capture drops the audio buffered before it. */
    @Volatile
    var listening = false

    private val active = MutableStateFlow(false)

    /** Whether an utterance is open: only then are frames queued and sent. */
    var sessionActive: Boolean
        get() = active.value
        set(value) {
            active.value = value
        }

    /** Whether an utterance is open, as a flow. */
    val activeFlow: StateFlow<Boolean> = active.asStateFlow()

    /** PCM frames of the open utterance not sent yet; guarded by itself, with [queuedBytes]. */
    val pendingChunks = ArrayDeque<ByteArray>()
    var queuedBytes = 0

    /** The smoothed loudness of the user's speech, 0 to 1. */
    val volume = MutableStateFlow(0f)

    /** The open utterance is to be committed: the capture sends what is queued as the turn's last chunk. */
    @Volatile
    var ducked = false

    /** When the capture last sent a chunk of the open utterance. */
    @Volatile
    var startedAt = 0L

    /** The chunks [captureLoop] sends. */
    val eventSink = Channel<AudioChunk>(Channel.UNLIMITED)

    /** The user's speech, in chunks of about a quarter second; the last one of a turn [AudioChunk.closesTurn]. */
    val capturedChunks: Flow<AudioChunk> = eventSink.receiveAsFlow()

    /** Whether the user's voice is heard now. */
    val isSpeaking: Flow<Boolean> = volume.map { it >= SPEECH_LEVEL }.distinctUntilChanged()

    private val connected = MutableStateFlow(false)

    /** Whether the microphone is open. */
    val isConnected: StateFlow<Boolean> = connected.asStateFlow()

    private val regained = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits when the audio comes back after a phone call held it. */
    val focusRegained: SharedFlow<Unit> = regained

    /** The turn failed: the next [disarm] reports an error instead of closing quietly. */
    @Volatile
    var errorRequested = false

    @Volatile
    private var captureJob: Job? = null

    /** Joins the capture's 16-bit samples into little-endian bytes. */
    fun pcmToBytes(frame: ShortArray, count: Int): ByteArray {
        val out = ByteBuffer.allocate(count * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until count) out.putShort(frame[i])
        return out.array()
    }

    /** Takes every queued frame as one array; the caller holds [pendingChunks]' lock. */
    fun drainQueue(): ByteArray {
        val out = ByteArray(queuedBytes)
        var offset = 0
        while (pendingChunks.isNotEmpty()) {
            val part = pendingChunks.removeFirst()
            part.copyInto(out, offset)
            offset += part.size
        }
        queuedBytes = 0
        return out
    }

    /** Opens an utterance and starts the microphone if it is not running. */
    fun startCapture() {
        ducked = false
        listening = true
        startedAt = System.currentTimeMillis()
        sessionActive = true
        synchronized(this) {
            if (captureJob?.isActive == true) return
            callState.value = CallState.Listening
            holdAudio()
            captureJob = scope.launch {
                connected.value = true
                try {
                    captureLoop(this@CallAudioPipeline)
                } finally {
                    connected.value = false
                }
            }
        }
    }

    /** Commits the open utterance: its last chunk goes out marked as the end of the turn. */
    fun endUtterance() {
        if (sessionActive) ducked = true
    }

    /** Ends the user's turn ([endUtterance]); the microphone stays open for the next one. */
    fun stopCapture() = endUtterance()

    /** Closes the open utterance without sending it; a requested error is reported. */
    fun disarm() {
        sessionActive = false
        ducked = false
        synchronized(pendingChunks) {
            pendingChunks.clear()
            queuedBytes = 0
        }
        if (errorRequested) {
            errorRequested = false
            callState.value = CallState.Error("turn_failed")
        }
    }

    // ---- The agent's speech ----

    private class AgentPcm(val pcm: ByteArray, val rate: Int)

    private val agentQueue = ArrayDeque<AgentPcm>()
    private val playing = MutableStateFlow(false)

    /** Whether the agent's audio is playing. */
    val isPlaying: StateFlow<Boolean> = playing.asStateFlow()

    /** The call controller's name for [isPlaying]. */
    val playbackState: StateFlow<Boolean> = isPlaying

    @Volatile
    private var playJob: Job? = null

    /** An interruption holds the agent's audio until it is cleared. */
    @Volatile
    var pauseRequested = false

    /** The user cut in: what is queued of the agent's audio is dropped once ([cancelFlushed]). */
    @Volatile
    var cancelRequested = false

    @Volatile
    var cancelFlushed = false

    @Volatile
    private var paused = false

    /** A phone call holds the audio: the call is ducked. */
    @Volatile
    private var phoneHold = false

    /** Another app's short sound: the agent plays quieter. */
    @Volatile
    private var quieter = false

    /** Queues the agent's base64 PCM; [mime]'s `rate=` wins over [sampleRate]. A blank or broken chunk is skipped. */
    fun pushAgentPcm(b64: String, mime: String? = null, sampleRate: Int = AGENT_SAMPLE_RATE_HZ) {
        if (b64.isBlank()) return
        val pcm = runCatching { Base64.getMimeDecoder().decode(b64) }.getOrNull() ?: return
        if (pcm.isEmpty()) return
        val rate = mime?.let { VoiceCallController.rateFromContentType(it) } ?: sampleRate
        synchronized(agentQueue) {
            if (cancelRequested && !cancelFlushed) {
                agentQueue.clear()
                cancelFlushed = true
            }
            agentQueue.addLast(AgentPcm(pcm, rate))
            playing.value = true
        }
        synchronized(this) {
            if (playJob?.isActive == true) return
            holdAudio()
            playJob = scope.launch { playQueued() }
        }
    }

    /** The meeting room's form: [b64] at [sampleRate]. */
    fun pushAgentPcm(b64: String, sampleRate: Int) = pushAgentPcm(b64, null, sampleRate)

    /** Plays the queue until it is empty and what was written has had time to sound. */
    private suspend fun playQueued() {
        var track: AudioTrack? = null
        var trackRate = 0
        var endsAt = 0L
        try {
            while (scope.isActive) {
                if (paused || pauseRequested || phoneHold) {
                    track?.takeIf { it.playState == AudioTrack.PLAYSTATE_PLAYING }?.pause()
                    delay(20)
                    continue
                }
                val next = synchronized(agentQueue) {
                    if (cancelRequested && !cancelFlushed) {
                        agentQueue.clear()
                        cancelFlushed = true
                    }
                    agentQueue.removeFirstOrNull()
                }
                if (next == null) {
                    // Nothing queued: wait out what the track still holds, then stop unless more came.
                    if (System.currentTimeMillis() < endsAt) {
                        delay(20)
                        continue
                    }
                    val done = synchronized(this) {
                        synchronized(agentQueue) {
                            agentQueue.isEmpty().also {
                                if (it) {
                                    playing.value = false
                                    playJob = null
                                }
                            }
                        }
                    }
                    if (done) break else continue
                }
                if (track == null || trackRate != next.rate) {
                    track?.release()
                    track = openTrack(next.rate)
                    trackRate = next.rate
                }
                track.setVolume(if (quieter) DUCKED_VOLUME else 1f)
                if (track.playState != AudioTrack.PLAYSTATE_PLAYING) track.play()
                var offset = 0
                while (offset < next.pcm.size) {
                    val n = track.write(next.pcm, offset, next.pcm.size - offset)
                    if (n <= 0) break
                    offset += n
                }
                val now = System.currentTimeMillis()
                endsAt = maxOf(endsAt, now) + next.pcm.size / 2 * 1000L / next.rate
            }
        } finally {
            runCatching { track?.stop() }
            runCatching { track?.release() }
            synchronized(agentQueue) { if (agentQueue.isEmpty()) playing.value = false }
        }
    }

    private fun openTrack(rate: Int): AudioTrack {
        val min = AudioTrack.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
        return AudioTrack.Builder()
            .setAudioAttributes(voiceAttributes())
            .setAudioFormat(
                AudioFormat.Builder().setSampleRate(rate).setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build(),
            )
            .setBufferSizeInBytes(maxOf(min, rate / 5 * 2))
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
    }

    private fun voiceAttributes() = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
        .build()

    // ---- The phone: audio focus and the phone's call mode ----

    private var focusRequest: AudioFocusRequest? = null
    private var modeListener: AudioManager.OnModeChangedListener? = null

    private val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        when (change) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> quieter = true
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> duck()
            AudioManager.AUDIOFOCUS_GAIN -> {
                quieter = false
                if (!isInPhoneCall()) regain()
            }
        }
    }

    /** Takes the audio focus for the call and watches the phone's call mode, once. */
    private fun holdAudio() {
        val manager = audioManager ?: return
        if (focusRequest == null) {
            val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(voiceAttributes())
                .setOnAudioFocusChangeListener(focusListener)
                .build()
            focusRequest = request
            runCatching { manager.requestAudioFocus(request) }
        }
        if (modeListener == null && Build.VERSION.SDK_INT >= 31) {
            val listener = AudioManager.OnModeChangedListener { if (isInPhoneCall()) duck() else regain() }
            modeListener = listener
            manager.addOnModeChangedListener(Executor(Runnable::run), listener)
        }
        if (isInPhoneCall()) duck()
    }

    /** A phone call took the audio: the user's open utterance is committed and the agent's audio waits. */
    private fun duck() {
        if (phoneHold) return
        phoneHold = true
        endUtterance()
    }

    private fun regain() {
        if (!phoneHold) return
        phoneHold = false
        regained.tryEmit(Unit)
    }

    private fun releaseAudio() {
        val manager = audioManager ?: return
        focusRequest?.let { runCatching { manager.abandonAudioFocusRequest(it) } }
        focusRequest = null
        modeListener?.let { runCatching { manager.removeOnModeChangedListener(it) } }
        modeListener = null
        phoneHold = false
        quieter = false
    }

    /** Resumes the audio leg of a live call after a pause. */
    fun resumeAudio() {
        paused = false
    }

    /** Stops the microphone and the agent's audio, dropping what is queued; [startCapture] starts them again. */
    fun stop() {
        paused = false
        sessionActive = false
        ducked = false
        synchronized(this) {
            captureJob?.cancel()
            captureJob = null
            playJob?.cancel()
            playJob = null
        }
        synchronized(pendingChunks) {
            pendingChunks.clear()
            queuedBytes = 0
        }
        synchronized(agentQueue) { agentQueue.clear() }
        playing.value = false
        volume.value = 0f
        releaseAudio()
    }

    /** Ends the pipeline for good: [stop], then its jobs' scope. */
    fun stopSession() {
        stop()
        eventSink.close()
        scope.cancel()
    }

    /** Whether a phone call holds the audio (ringing or in a call). */
    fun isInPhoneCall(): Boolean {
        val mode = audioManager?.mode ?: return false
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_RINGTONE
    }

    companion object {
        const val SAMPLE_RATE_HZ = 16_000

        /** The agent's speech arrives at 24 kHz unless its chunk says otherwise. */
        const val AGENT_SAMPLE_RATE_HZ = 24_000

        /** The loudness from which the user's voice counts as heard. */
        const val SPEECH_LEVEL = 0.02f

        private const val DUCKED_VOLUME = 0.3f
        private const val CHANNELS = 1
        private const val BITS_PER_SAMPLE = 16
        private const val HEADER_BYTES = 44

        /** A canonical 44-byte RIFF/WAVE header followed by [pcm] unchanged. */
        @JvmStatic
        fun buildWav(pcm: ByteArray, sampleRateHz: Int = SAMPLE_RATE_HZ): ByteArray {
            val byteRate = sampleRateHz * CHANNELS * BITS_PER_SAMPLE / 8
            val header = ByteBuffer.allocate(HEADER_BYTES).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray(Charsets.US_ASCII)).putInt(36 + pcm.size)
                .put("WAVE".toByteArray(Charsets.US_ASCII))
                .put("fmt ".toByteArray(Charsets.US_ASCII)).putInt(16).putShort(1).putShort(CHANNELS.toShort())
                .putInt(sampleRateHz).putInt(byteRate).putShort((CHANNELS * BITS_PER_SAMPLE / 8).toShort())
                .putShort(BITS_PER_SAMPLE.toShort())
                .put("data".toByteArray(Charsets.US_ASCII)).putInt(pcm.size)
            return header.array() + pcm
        }

        /** The shadowing attempt's name for [buildWav]. */
        @JvmStatic
        fun encode(pcm: ByteArray): ByteArray = buildWav(pcm)

        /** The practice card shadow upload's name for [buildWav]. */
        @JvmStatic
        fun pcmToWav(pcm: ByteArray): ByteArray = buildWav(pcm)

        /** The voice memo's name for [buildWav]. */
        @JvmStatic
        fun toWav(pcm: ByteArray): ByteArray = buildWav(pcm)
    }
}
