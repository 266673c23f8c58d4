/*
 * Wraps one Android MediaPlayer at a time behind play, pause, stop, toggle and segment commands,
 * and publishes the outcome as observable playback state, error message and volume values. Each
 * load releases the previous player, builds a new one, attaches listener objects that get this
 * instance and the current request id, and prepares it asynchronously. mediaPlayer, currentSource,
 * prepared and requestId are shared state that releasePlayer resets together. Progress pollers run
 * on a main-thread handler, and segment preparation is handed to a static executor shared by every
 * instance.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class AudioPlayer {
    /**
     * Static, so all AudioPlayer instances share it; prepareSegment casts its getValue result to
     * ExecutorService.
     */
    public static final ExecutorLazy EXECUTOR = new ExecutorLazy(new ThreadPoolFactory(18));
    public final Context context;
    public final Handler handler;
    public MediaPlayer mediaPlayer;
    public ProgressPoller pendingUpdate;
    public ProgressTicker progressTicker;
    /**
     * Set true by play and prepareSegment, and false by pause and stop.
     */
    public boolean playRequested;
    /**
     * Duration and position are read from the player only while this is true; releasePlayer clears
     * it.
     */
    public boolean prepared;
    public String currentSource;
    public float playbackSpeed;
    /**
     * Incremented by every release and every load; the value at load time is handed to the
     * listeners and to PrepareTask.
     */
    public int requestId;
    public ExtentType loadMode;
    public final gv3 errorMessage;
    public final cv3 volume;
    public final gv3 playbackState;

    public AudioPlayer(Context context) {
        this.context = context;
        // Bound to the main looper, so pollers posted here run on the main thread whichever thread
        // posts them.
        this.handler = new Handler(Looper.getMainLooper());
        this.playbackSpeed = 1.0F;
        this.loadMode = ExtentType.FULL;
        this.errorMessage = a52.I(null);
        this.volume = new cv3(0.0F);
        PlaybackState.Companion.getClass();
        this.playbackState = a52.I(PlaybackState.IDLE);
    }

    public final PlaybackState getPlaybackState() {
        return (PlaybackState) this.playbackState.getValue();
    }

    public final void setPlaybackState(PlaybackState playbackState) {
        this.playbackState.setValue(playbackState);
    }

    public final void setErrorMessage(String str) {
        this.errorMessage.setValue(str);
    }

    /**
     * Builds an ERROR state with position 0 that keeps the current extent type, and keeps the
     * current duration only when bb2.B0 accepts the stored and given source names; otherwise the
     * duration is 0.
     */
    public final void reportError(String sourceName) {
        PlaybackState currentState = getPlaybackState();
        ExtentType extentType = currentState.type;
        if (!bb2.B0(currentState.sourceName, sourceName)) {
            currentState = null;
        }
        setPlaybackState(new PlaybackState(sourceName, PlayStatus.ERROR, extentType, 0L, currentState != null ? currentState.duration : 0L));
    }

    public final void clearPendingUpdate() {
        ProgressPoller progressPoller = this.pendingUpdate;
        if (progressPoller != null) {
            this.handler.removeCallbacks(progressPoller);
        }
        this.pendingUpdate = null;
    }

    public final void clearProgressTicker() {
        ProgressTicker progressTicker = this.progressTicker;
        if (progressTicker != null) {
            this.handler.removeCallbacks(progressTicker);
        }
        this.progressTicker = null;
    }

    public final void releasePlayer() {
        // Bumping the request id invalidates callbacks of the released player
        this.requestId++;
        clearPendingUpdate();
        clearProgressTicker();
        // Exceptions from release are swallowed so the fields below are still reset.
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Throwable unused) {
        }
        this.mediaPlayer = null;
        this.currentSource = null;
        this.prepared = false;
    }

    /**
     * Position comes from the first source that applies: the explicit argument; for a prepared
     * COMPLETED player, the duration; for a prepared player, getCurrentPosition; otherwise the
     * stored position when bb2.B0 accepts the stored and new source names, else 0. Duration is the
     * player's positive value, else the stored value under the same source check, else 0.
     */
    public final void updatePlaybackState(String sourceName, PlayStatus status, ExtentType type, Long position) {
        long currentPositionMs;
        PlaybackState currentState = getPlaybackState();
        Object durationResult;
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (this.prepared && mediaPlayer != null) {
                durationResult = (long) mediaPlayer.getDuration();
            } else {
                durationResult = null;
            }
        } catch (Throwable th) {
            durationResult = new zr4(th);
        }
        Long durationMs = (Long) (durationResult instanceof zr4 ? null : durationResult);
        // A non-positive reading such as -1 counts as no duration, so the stored duration or 0 is
        // used instead.
        if (durationMs != null && durationMs.longValue() <= 0) {
            durationMs = null;
        }
        long j = 0;
        if (position != null) {
            currentPositionMs = position.longValue();
        } else if (this.prepared) {
            if (status == PlayStatus.COMPLETED) {
                currentPositionMs = durationMs != null ? durationMs.longValue() : currentState.duration;
            } else {
                Object positionResult;
                try {
                    MediaPlayer mediaPlayer = this.mediaPlayer;
                    if (mediaPlayer != null) {
                        positionResult = (long) mediaPlayer.getCurrentPosition();
                    } else {
                        positionResult = null;
                    }
                } catch (Throwable th) {
                    positionResult = new zr4(th);
                }
                Long currentPositionMs2 = (Long) (positionResult instanceof zr4 ? null : positionResult);
                if (currentPositionMs2 == null) {
                    PlaybackState state = bb2.B0(currentState.sourceName, sourceName) ? currentState : null;
                    currentPositionMs = state != null ? state.position : 0L;
                } else {
                    currentPositionMs = currentPositionMs2.longValue();
                }
            }
        } else {
            PlaybackState state2 = bb2.B0(currentState.sourceName, sourceName) ? currentState : null;
            currentPositionMs = state2 != null ? state2.position : 0L;
        }
        // Negative positions are clamped to 0.
        if (currentPositionMs < 0) {
            currentPositionMs = 0;
        }
        if (durationMs != null) {
            j = durationMs.longValue();
        } else {
            PlaybackState state3 = bb2.B0(currentState.sourceName, sourceName) ? currentState : null;
            Long valueOf = state3 != null ? Long.valueOf(state3.duration) : null;
            if (valueOf != null) {
                j = valueOf.longValue();
            }
        }
        setPlaybackState(new PlaybackState(sourceName, status, type, currentPositionMs, j));
    }

    /**
     * Because releasePlayer already increments requestId, a load starting at id 5 gives 6 after
     * release and 7 here; callbacks holding 5 or 6 then carry a stale id.
     */
    public final void loadSource(final String url, final String authToken, final long seekPosition, final Long segmentEndMs, final Float playbackSpeed, final String sourceName, ExtentType extentType) {
        releasePlayer();
        final MediaPlayer player = new MediaPlayer();
        this.requestId++;
        final int newRequestId = this.requestId;
        // An explicit extent type wins; otherwise a segment end makes it SEGMENT and its absence
        // makes it FULL.
        final ExtentType finalType = extentType == null ? (segmentEndMs != null ? ExtentType.SEGMENT : ExtentType.FULL) : extentType;
        try {
            // The token is sent unchanged as the Authorization header value; with no token, fg1.n
            // is passed as the header map.
            Map headers = authToken != null ? Collections.singletonMap("Authorization", authToken) : fg1.n;
            player.setDataSource(context, Uri.parse(url), headers);
            player.setOnPreparedListener(new PlayerStartListener(this, newRequestId, segmentEndMs, seekPosition, finalType, sourceName, playbackSpeed, url));
            player.setOnCompletionListener(new CompletionListener(this, newRequestId, sourceName, finalType));
            player.setOnInfoListener(new InfoListener(this, newRequestId, sourceName, finalType));
            player.setOnErrorListener(new ErrorListener(this, newRequestId, url, sourceName));
            player.prepareAsync();
            // Fields are assigned only after prepareAsync returns, so a setup that throws never
            // leaves a half-built player stored.
            this.mediaPlayer = player;
            this.currentSource = url;
            this.loadMode = finalType;
            this.updatePlaybackState(sourceName, PlayStatus.PREPARING, finalType, null);
            return;
        } catch (Exception e) {
            ru5.a.l(e, "AudioPlayer failed to load %s", url);
        }
        // Failure path: the new player is released, the source fields are cleared and an ERROR
        // state is published.
        try {
            player.release();
        } catch (Throwable unused) {
        }
        this.mediaPlayer = null;
        this.currentSource = null;
        this.setErrorMessage(null);
        this.reportError(sourceName);
    }

    /**
     * Bit 0x10 of mask drops the speed argument; for example 112 & 0x10 = 16, which is non-zero,
     * so null is passed. The url doubles as the source name, and the extent type is left for
     * loadSource to infer.
     */
    public static void loadSourceWithDefaults(AudioPlayer audioPlayer, String str, String str2, final long j, final Long l, final Float f, final int mask) {
        audioPlayer.loadSource(str, str2, j, l, (mask & 0x10) != 0 ? null : f, str, null);
    }

    public final void play(final String url, final String authToken, final Long seekPositionMs, final Float playbackSpeed) {
        boolean equal;
        this.clearPendingUpdate();
        // A given speed is passed through t92.x with the bounds 0.25 and 2.0; without one, the
        // stored speed is reused.
        final float clampSpeed = playbackSpeed != null ? t92.x(playbackSpeed, 0.25F, 2.0F) : this.playbackSpeed;
        this.playRequested = true;
        this.playbackSpeed = clampSpeed;
        final MediaPlayer mediaPlayer = this.mediaPlayer;
        equal = bb2.B0(this.currentSource, url);
        // A different source or a missing player starts a fresh load at the requested position, or
        // at 0.
        if (!equal || mediaPlayer == null) {
            final long longValue3 = seekPositionMs != null ? seekPositionMs.longValue() : 0L;
            loadSourceWithDefaults(this, url, authToken, longValue3, null, null, 112);
            return;
        }
        // Same source that is still preparing: only the PREPARING state is refreshed, and start is
        // left to the prepared listener.
        if (!this.prepared) {
            this.updatePlaybackState(url, PlayStatus.PREPARING, this.loadMode, null);
            return;
        }
        final ExtentType fullType = ExtentType.FULL;
        final long longValue2 = seekPositionMs != null ? seekPositionMs.longValue() : 0L;
        Object startResult;
        try {
            // A seek happens when a position is given or when leaving SEGMENT mode; either way the
            // mode becomes FULL, and a missing position seeks to 0.
            if (seekPositionMs != null || this.loadMode == ExtentType.SEGMENT) {
                this.loadMode = fullType;
                mediaPlayer.seekTo((int) longValue2);
            }
            // PlaybackParams are touched only when the speed differs from the player's current
            // speed.
            if (mediaPlayer.getPlaybackParams().getSpeed() != clampSpeed) {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(clampSpeed));
            }
            mediaPlayer.start();
            startResult = f56.a;
        } catch (Throwable th) {
            startResult = new zr4(th);
        }
        // Any throw from seek, speed change or start is logged, reported as an error, and the
        // player is released.
        if (startResult instanceof zr4) {
            ru5.a.l(as4.a(startResult), "AudioPlayer could not resume %s", url);
            this.reportError(url);
            this.releasePlayer();
            return;
        }
        this.setErrorMessage(url);
        this.updatePlaybackState(url, PlayStatus.PLAYING, fullType, null);
        // Any earlier ticker is removed before the new one is posted, so only one stays scheduled.
        this.clearProgressTicker();
        ProgressTicker progressTicker = new ProgressTicker(1, this);
        this.progressTicker = progressTicker;
        this.handler.post(progressTicker);
    }

    /**
     * Releases the current player, publishes PREPARING with extent SEGMENT, and passes the rest of
     * the work to the shared executor with the application context.
     */
    public final void prepareSegment(String url, String authToken, long startMs, long durationMs, Float playbackSpeed) {
        this.clearPendingUpdate();
        this.clearProgressTicker();
        this.setErrorMessage(null);
        this.playRequested = true;
        // Durations below 1 are raised to 1, so 0 or -5 becomes 1.
        long j = durationMs < 1 ? 1L : durationMs;
        this.releasePlayer();
        // Read after releasePlayer has incremented the id, so the task carries the newest id.
        int i = this.requestId;
        this.updatePlaybackState(url, PlayStatus.PREPARING, ExtentType.SEGMENT, null);
        Context applicationContext = this.context.getApplicationContext();
        Object value = EXECUTOR.getValue();
        ((ExecutorService) value).execute(new PrepareTask(this, applicationContext, url, authToken, startMs, j, i, playbackSpeed));
    }

    /**
     * The position is read before pausing and only from a prepared player; a failed read leaves it
     * null.
     */
    public final void pause() {
        Object positionResult;
        this.playRequested = false;
        this.clearPendingUpdate();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        Long valueOf = null;
        if (mediaPlayer != null && this.prepared) {
            try {
                positionResult = (long) mediaPlayer.getCurrentPosition();
            } catch (Throwable th) {
                positionResult = new zr4(th);
            }
            valueOf = (Long) (positionResult instanceof zr4 ? null : positionResult);
        }
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Throwable unused) {
        }
        setErrorMessage(null);
        PlaybackState currentState = getPlaybackState();
        // A COMPLETED state is published unchanged; otherwise the state is copied with the
        // captured or stored position, or becomes IDLE when there is no player.
        if (currentState.status != PlayStatus.COMPLETED) {
            currentState = mediaPlayer != null ? PlaybackState.copy$default(currentState, valueOf != null ? valueOf.longValue() : currentState.position, 0L, 21) : PlaybackState.IDLE;
        }
        setPlaybackState(currentState);
    }

    /**
     * Unlike pause, this releases the player, resets volume to 0 and publishes IDLE.
     */
    public final void stop() {
        this.playRequested = false;
        this.releasePlayer();
        this.setErrorMessage(null);
        this.volume.i(0.0F);
        PlaybackState.Companion.getClass();
        this.setPlaybackState(PlaybackState.IDLE);
    }

    /**
     * Pauses when bb2.B0 accepts the current and given source names and that source is playing or
     * preparing; otherwise plays from the start with the stored speed.
     */
    public final void togglePlayback(String url, String authToken) {
        boolean equal;
        PlaybackState playbackState = getPlaybackState();
        equal = bb2.B0(playbackState.sourceName, url);
        if (equal && (playbackState.isPlaying() || playbackState.isPreparing())) {
            this.pause();
            return;
        }
        this.play(url, authToken, null, null);
    }
}
