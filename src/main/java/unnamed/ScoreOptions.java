/*
 * Settings bundle with value semantics. Only inCall, surface and the optional refClip come from
 * the caller; the constructor fixes threads at 2, trim at true, timeoutMs at 8000 and
 * loadTimeoutMs at 30000. equals covers every field and compares refClip through bb2.B0, while
 * hashCode hashes refClip's contents with Arrays.hashCode and counts a null clip as 0. toString
 * prints refClip through Arrays.toString, which yields "null" when there is no clip.
 */
package unnamed;

import java.util.Arrays;

public final class ScoreOptions {

    public static final ScoreOptionsCompanion Companion = new ScoreOptionsCompanion();
    public final boolean inCall;
    public final long loadTimeoutMs;

    public final short[] refClip;
    public final boolean trim;
    public final int threads;
    public final long timeoutMs;

    public final Surface surface;

    public ScoreOptions(boolean z, Surface f, short[] sArr) {
        this.threads = 2;
        this.inCall = z;
        this.trim = true;
        this.timeoutMs = 8000L;
        this.loadTimeoutMs = 30000L;
        this.surface = f;
        this.refClip = sArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoreOptions)) {
            return false;
        }
        ScoreOptions dVar = (ScoreOptions) obj;
        return this.threads == dVar.threads && this.inCall == dVar.inCall && this.trim == dVar.trim && this.timeoutMs == dVar.timeoutMs && this.loadTimeoutMs == dVar.loadTimeoutMs && this.surface == dVar.surface && bb2.B0(this.refClip, dVar.refClip);
    }

    @Override
    public final int hashCode() {
        // Each HashCodes step takes the running hash, the multiplier 31 and the next field, in the
        // same field order that equals checks.
        int booleanHash = HashCodes.mixLong(HashCodes.mixLong(HashCodes.mixBoolean(HashCodes.mixBoolean(Integer.hashCode(this.threads) * 31, 31, this.inCall), 31, this.trim), 31, this.timeoutMs), 31, this.loadTimeoutMs);
        // 961 = 31 * 31: the always-null rateRefPps slot contributes nothing.
        int jHash = (this.surface.hashCode() + booleanHash) * 961;
        short[] sArr = this.refClip;
        return jHash + (sArr == null ? 0 : Arrays.hashCode(sArr));
    }

    @Override
    public final String toString() {
        String hexString = Arrays.toString(this.refClip);
        return "ScoreOptions(threads=" + this.threads + ", inCall=" + this.inCall + ", trim=" + this.trim + ", timeoutMs=" + this.timeoutMs + ", loadTimeoutMs=" + this.loadTimeoutMs + ", surface=" + this.surface + ", rateRefPps=null, refClip=" + hexString + ")";
    }
}
