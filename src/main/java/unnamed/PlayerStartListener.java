/*
 * Handles the MediaPlayer prepared callback for one playback request of an AudioPlayer. A callback
 * is acted on only while its player and generation still match the owner's current ones. It then
 * seeks to the start position, starts playback with a clamped speed when play was requested, and
 * on any failure logs, reports and releases the player. On success it either schedules a delayed
 * progress poller, starts a progress ticker for FULL mode, or pauses, and finally updates the
 * playback state.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;

public final class PlayerStartListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer owner;
    /**
     * Compared with owner.requestId so that a callback belonging to an earlier request is ignored.
     */
    public final int generation;
    /**
     * When set, the poller's target position is startPosition plus this delay.
     */
    public final Long delayMs;
    public final long startPosition;
    public final ExtentType playMode;
    public final String sourceUrl;
    public final Float playbackSpeed;
    public final String sourceName;

    public PlayerStartListener(AudioPlayer owner, int generation, Long delayMs, long startPosition,
                               ExtentType playMode, String sourceUrl, Float playbackSpeed, String sourceName) {
        this.owner = owner;
        this.generation = generation;
        this.delayMs = delayMs;
        this.startPosition = startPosition;
        this.playMode = playMode;
        this.sourceUrl = sourceUrl;
        this.playbackSpeed = playbackSpeed;
        this.sourceName = sourceName;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AudioPlayer audioPlayer = owner;
        Handler handler = audioPlayer.handler;
        // A callback from a replaced player or an outdated request returns without changing any
        // state.
        if (mediaPlayer != audioPlayer.mediaPlayer || this.generation != audioPlayer.requestId) {
            return;
        }
        ExtentType mode = this.playMode;
        String url = this.sourceUrl;
        long position = this.startPosition;
        // Set before the try block, so it is already true when the failure path calls reportError
        // and releasePlayer.
        audioPlayer.prepared = true;
        Object result;
        // result ends up as Unit on success or as a ResultFailure wrapping whatever was thrown;
        // exceptionOrNull below tells the two apart.
        try {
            // A start position of zero or less skips seeking; seekTo takes int milliseconds, so
            // the long is narrowed.
            if (position > 0) {
                mediaPlayer.seekTo((int) position);
            }
            // An explicit speed is clamped to [0.25, 2.0]: 3.0 becomes 2.0 and 0.1 becomes 0.25;
            // without one the owner's current speed is used.
            float speed = playbackSpeed != null
                    ? ProjectFileUtils.coerceInFloatRange(playbackSpeed, 0.25f, 2.0f) : audioPlayer.playbackSpeed;
            if (audioPlayer.playRequested) {
                mediaPlayer.start();
                // Speed 1.0 skips setPlaybackParams, and no speed is applied unless playback was
                // started.
                if (speed != 1.0f) {
                    PlaybackParams playbackParams = mediaPlayer.getPlaybackParams().setSpeed(speed);
                    mediaPlayer.setPlaybackParams(playbackParams);
                }
            }
            Unit unit = Unit.INSTANCE;
            result = unit;
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        Throwable error = ResultWrapper.exceptionOrNull(result);
        if (error != null) {
            Logger.logger.error(error, "AudioPlayer failed to start %s", this.sourceName);
            audioPlayer.reportError(url);
            audioPlayer.releasePlayer();
            return;
        }
        if (audioPlayer.playRequested) {
            Long delay = this.delayMs;
            if (delay != null) {
                // With position 5000 and delay 2000 the poller targets 7000; it is stored in
                // pendingUpdate and posted after 40 ms.
                long target = position + delay.longValue();
                ProgressPoller poller = new ProgressPoller(this.generation, audioPlayer, target);
                audioPlayer.pendingUpdate = poller;
                handler.postDelayed(poller, 40L);
            } else if (mode == ExtentType.FULL) {
                audioPlayer.setErrorMessage(url);
                // The previous ticker is cleared before a new one is stored and posted.
                audioPlayer.clearProgressTicker();
                ProgressTicker ticker = new ProgressTicker(1, audioPlayer);
                audioPlayer.progressTicker = ticker;
                handler.post(ticker);
            }
            audioPlayer.updatePlaybackState(url, PlayStatus.PLAYING, mode, position);
        } else {
            // Errors while pausing are swallowed, and the state is still reported as PAUSED.
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } catch (Throwable e) {
                // Ignore
            }
            audioPlayer.updatePlaybackState(url, PlayStatus.PAUSED, mode, position);
        }
    }
}
