package unnamed

import android.media.MediaPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import timber.log.Timber

/**
 * The player of a meeting's recording (the WAV [MeetingRecorder] wrote): whether it is prepared,
 * whether it plays, and how far it is (0..1).
 */
class PlayerState {
    @Volatile
    var mediaPlayer: MediaPlayer? = null

    val preparedState = MutableStateFlow(false)
    val playingState = MutableStateFlow(false)
    val progressState = MutableStateFlow(0f)

    /**
     * Prepares [file] when it holds audio beyond its 44-byte header; whether it is ready. A failed
     * prepare is logged and leaves the player released.
     */
    fun prepare(file: File): Boolean {
        if (!file.exists() || file.length() <= 44) return false
        release()
        val player = MediaPlayer()
        return runCatching {
            player.setDataSource(file.absolutePath)
            player.setOnCompletionListener {
                playingState.value = false
                progressState.value = 1f
            }
            player.prepare()
            mediaPlayer = player
            preparedState.value = true
            true
        }.getOrElse {
            Timber.e(it, "MeetingWavPlayer: prepare failed for %s", file.name)
            runCatching { player.release() }
            release()
            false
        }
    }

    fun toggle() {
        val player = mediaPlayer ?: return
        if (player.isPlaying) player.pause() else player.start()
        playingState.value = player.isPlaying
    }

    /** Reads the position into [progressState]. */
    fun tick() {
        val player = mediaPlayer ?: return
        val duration = player.duration
        if (duration > 0) progressState.value = (player.currentPosition.toFloat() / duration).coerceIn(0f, 1f)
    }

    fun release() {
        mediaPlayer?.let { runCatching { it.release() } }
        mediaPlayer = null
        preparedState.value = false
        playingState.value = false
    }
}
