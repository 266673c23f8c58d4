/*
 * Plays short sound effects through a SoundPool assigned from outside, looking up each effect's
 * sound id in soundIds. An effect is played only when its id is in pausedIds; otherwise it is kept
 * as pending together with the request time. Turning the player off clears the pending effect and
 * auto-pauses the pool.
 */
package unnamed;

import android.content.Context;
import android.media.SoundPool;
import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class SoundFx implements SoundFxPlayer {
    private static final SoundFxCompanion Companion = new SoundFxCompanion();
    public final Context context;
    public long lastRequestTime;
    public SoundPool soundPool;
    public SoundEffect pendingSound = null;
    public final LinkedHashMap soundIds = new LinkedHashMap();
    public final LinkedHashSet pausedIds = new LinkedHashSet();
    /**
     * Volatile, so a write in setEnabled is visible to play when play runs on another thread.
     */
    public volatile boolean enabled = true;

    public SoundFx(Context context) {
        this.context = context;
    }

    @Override
    public final void play(SoundEffect effect) {
        if (this.enabled) {
            SoundPool soundPool = this.soundPool;
            if (soundPool != null) {
                Integer num = (Integer) this.soundIds.get(effect);
                if (num == null) {
                    // Effects with no registered id are dropped silently.
                    return;
                }
                // Ids missing from pausedIds are not played; the effect and the current uptime are
                // stored instead, replacing any earlier pending effect.
                if (!this.pausedIds.contains(Integer.valueOf(num.intValue()))) {
                    this.pendingSound = effect;
                    this.lastRequestTime = SystemClock.uptimeMillis();
                    return;
                }
                this.pendingSound = null;
                Object result;
                try {
                    // Any throwable from SoundPool.play is captured, then logged with the effect
                    // instead of being thrown.
                    result = Integer.valueOf(soundPool.play(num.intValue(), 1.0f, 1.0f, 1, 0, 1.0f));
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                }
                Throwable thExceptionOrNull = ResultWrapper.exceptionOrNull(result);
                if (thExceptionOrNull != null) {
                    Logger2.instance.error(thExceptionOrNull, "SoundFx: play(%s) failed", effect);
                }
            }
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            return;
        }
        this.pendingSound = null;
        // Errors from autoPause are swallowed, so disabling does not throw.
        try {
            SoundPool soundPool = this.soundPool;
            if (soundPool != null) {
                soundPool.autoPause();
            }
        } catch (Throwable th) {
        }
    }
}
