/*
 * Polls a media player's position and pauses playback once it reaches a stop position,
 * rescheduling itself on the player's handler until then. It acts only while its request id still
 * matches the player's, so a newer request ends older polls without further work.
 */
package unnamed;

import android.media.MediaPlayer;

public final class ProgressPoller implements Runnable {
    public final int requestId;
    public final AudioPlayer player;
    public final long stopPositionMs;

    public ProgressPoller(int i, AudioPlayer audioPlayer, long j) {
        this.requestId = i;
        this.player = audioPlayer;
        this.stopPositionMs = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioPlayer audioPlayer = this.player;
        if (this.requestId == audioPlayer.requestId) {
            MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
            if (mediaPlayer != null) {
                Object valueOf;
                try {
                    valueOf = Long.valueOf(mediaPlayer.getCurrentPosition());
                } catch (Throwable th) {
                    valueOf = new Failure(th);
                }
                if (valueOf instanceof Failure) {
                    // A failure reading the position counts as position 0, which keeps polling
                    // rather than stopping.
                    valueOf = 0L;
                }
                long longValue = ((Number) valueOf).longValue();
                long j = this.stopPositionMs;
                if (longValue < j) {
                    // The next check waits for the remaining time clamped to 5 to 40 ms; for
                    // example 100 ms left waits 40 and 3 ms left waits 5.
                    audioPlayer.handler.postDelayed(this, ComposeUiHelpers.coerceIn(j - longValue, 5L, 40L));
                    return;
                }
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                } catch (Throwable unused) {
                }
                PlaybackState playbackState = audioPlayer.getPlaybackState();
                // The playback state is updated only while it still shows PLAYING, passing the
                // reached position into the copy.
                if (playbackState.status == PlayStatus.PLAYING) {
                    audioPlayer.setPlaybackState(PlaybackState.copy(playbackState, longValue, 0L, 21));
                }
            }
        }
    }
}
