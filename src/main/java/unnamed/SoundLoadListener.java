/*
 * Callback for the owner's SoundPool: loads from any other pool are ignored, and failed decodes
 * are logged. Each successful sample id is added to pausedIds. If the owner's pendingSound maps to
 * this id in soundIds, the request is cleared and replayed through play2 only when no more than
 * 250 ms have passed since lastRequestTime.
 */
package unnamed;

import android.media.SoundPool;
import android.os.SystemClock;

/**
 * Records samples that finished loading in the owner's SoundPool. If the pending sound just
 * finished loading within 250 ms of being requested, it is played.
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
  public final SoundEffectPlayer soundFxOwner;

  public SoundLoadListener(SoundEffectPlayer soundFxOwner) {
    this.soundFxOwner = soundFxOwner;
  }

  @Override
  public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    if (soundPool != soundFxOwner.soundPool) {
      return;
    }

    // A SoundPool load status of 0 means success, and any other value is a failure.
    if (status != 0) {
      Logger2.logger.logWarning("SoundFx: sample %d failed to decode (%d)", sampleId, status);
      return;
    }

    soundFxOwner.pausedIds.add(sampleId);

    SoundRequest soundRequest = soundFxOwner.pendingSound;
    if (soundRequest != null) {
      Integer pendingId = (Integer) soundFxOwner.soundIds.get(soundRequest);

      if (pendingId != null && pendingId.intValue() == sampleId) {
        // The request is cleared even when it is too late to play, so a stale request is dropped
        // instead of playing later.
        soundFxOwner.pendingSound = null;
        long timeElapsed = SystemClock.uptimeMillis() - soundFxOwner.lastRequestTime;

        long timeElapsedLimit = 250;

        if (timeElapsed <= timeElapsedLimit) {
          soundFxOwner.play2(soundRequest);
        }
      }
    }
  }
}
