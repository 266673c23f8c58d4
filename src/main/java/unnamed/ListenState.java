/*
 * Immutable snapshot of a listening screen for one ShadowingLineUi: audio readiness, playing and
 * buffering flags, position and duration in milliseconds, speed, loop, karaoke index, device-voice
 * use, an optional notice and device-support state. The mask constructor builds a fresh state and
 * puts defaults into the fields whose bits are set. copy derives a new state from an existing one
 * and keeps the fields whose bits are set. equals and hashCode cover all twelve fields, and
 * getLine exposes the line through HttpResponse2.
 */
package unnamed;

public final class ListenState implements HttpResponse2 {

    public final ShadowingLineUi line;
    public final boolean audioReady;
    public final boolean isPlaying;
    public final boolean isBuffering;
    public final long positionMs;
    public final long durationMs;
    public final float speed;
    public final boolean loop;
    public final int karaokeIndex;
    public final boolean usingDeviceVoice;
    public final ListenNotice notice;
    public final UnsupportedDeviceState deviceSupport;

    public ListenState(
            ShadowingLineUi line,
            boolean audioReady,
            boolean isPlaying,
            boolean isBuffering,
            long positionMs,
            long durationMs,
            float speed,
            boolean loop,
            int karaokeIndex,
            boolean usingDeviceVoice,
            ListenNotice notice,
            UnsupportedDeviceState deviceSupport
    ) {
        this.line = line;
        this.audioReady = audioReady;
        this.isPlaying = isPlaying;
        this.isBuffering = isBuffering;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.speed = speed;
        this.loop = loop;
        this.karaokeIndex = karaokeIndex;
        this.usingDeviceVoice = usingDeviceVoice;
        this.notice = notice;
        this.deviceSupport = deviceSupport;
    }

    /**
     * Defaulting constructor in which each set mask bit replaces its argument with a default. 0x2
     * makes audioReady false, 0x10 and 0x20 set position and duration to 0, and 0x40 sets speed to
     * 1.0f. 0x80 makes loop false, 0x100 sets karaokeIndex to -1, 0x200 makes usingDeviceVoice
     * false, and 0x400 and 0x800 null out notice and deviceSupport. isPlaying and isBuffering are
     * always false, and line is always used as given. Example: mask 0x140 with speed 2.0f and
     * karaokeIndex 5 yields speed 1.0f and karaokeIndex -1.
     */
    public ListenState(
            ShadowingLineUi line, boolean audioReady, long positionMs, long durationMs,
            float speed, boolean loop, int karaokeIndex, boolean usingDeviceVoice,
            ListenNotice notice, UnsupportedDeviceState deviceSupport, int mask) {
        this(line,
                (mask & 0x2) != 0 ? false : audioReady,
                false,
                false,
                (mask & 0x10) != 0 ? 0L : positionMs,
                (mask & 0x20) != 0 ? 0L : durationMs,
                (mask & 0x40) != 0 ? 1.0f : speed,
                (mask & 0x80) != 0 ? false : loop,
                (mask & 0x100) != 0 ? -1 : karaokeIndex,
                (mask & 0x200) != 0 ? false : usingDeviceVoice,
                (mask & 0x400) != 0 ? null : notice,
                (mask & 0x800) != 0 ? null : deviceSupport);
    }

    /**
     * A set mask bit keeps the field from source and a clear bit takes the argument. Bits 0x1,
     * 0x4, 0x8, 0x10, 0x20, 0x40, 0x80, 0x100, 0x400 and 0x800 map in that order to line,
     * isPlaying, isBuffering, positionMs, durationMs, speed, loop, karaokeIndex, notice and
     * deviceSupport. Example: mask 0xFFB keeps everything from source except isPlaying, which
     * comes from the argument.
     */
    public static ListenState copy(
            ListenState source, ShadowingLineUi line, boolean isPlaying,
            boolean isBuffering, long positionMs, long durationMs, float speed,
            boolean loop, int karaokeIndex, ListenNotice notice, UnsupportedDeviceState deviceSupport,
            int mask) {
        ShadowingLineUi line2 = (mask & 0x1) != 0 ? source.line : line;
        // audioReady and usingDeviceVoice have no parameter here, so a copy always carries them
        // over from source.
        boolean audioReady2 = source.audioReady;
        boolean isPlaying2 = (mask & 0x4) != 0 ? source.isPlaying : isPlaying;
        boolean isBuffering2 = (mask & 0x8) != 0 ? source.isBuffering : isBuffering;
        long positionMs2 = (mask & 0x10) != 0 ? source.positionMs : positionMs;
        long durationMs2 = (mask & 0x20) != 0 ? source.durationMs : durationMs;
        float speed2 = (mask & 0x40) != 0 ? source.speed : speed;
        boolean loop2 = (mask & 0x80) != 0 ? source.loop : loop;
        int karaokeIndex2 = (mask & 0x100) != 0 ? source.karaokeIndex : karaokeIndex;
        boolean usingDeviceVoice2 = source.usingDeviceVoice;
        ListenNotice notice2 = (mask & 0x400) != 0 ? source.notice : notice;
        UnsupportedDeviceState deviceSupport2 = (mask & 0x800) != 0 ? source.deviceSupport : deviceSupport;
        return new ListenState(
                line2,
                audioReady2,
                isPlaying2,
                isBuffering2,
                positionMs2,
                durationMs2,
                speed2,
                loop2,
                karaokeIndex2,
                usingDeviceVoice2,
                notice2,
                deviceSupport2);
    }

    @Override
    public final ShadowingLineUi getLine() {
        return this.line;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ListenState other))
            return false;
        if (!Equality.areEqual(this.line, other.line))
            return false;
        if (this.audioReady != other.audioReady)
            return false;
        if (this.isPlaying != other.isPlaying)
            return false;
        if (this.isBuffering != other.isBuffering)
            return false;
        if (this.positionMs != other.positionMs)
            return false;
        if (this.durationMs != other.durationMs)
            return false;
        // Float.compare treats two NaN speeds as equal and 0.0f and -0.0f as different, unlike ==.
        if (Float.compare(this.speed, other.speed) != 0)
            return false;
        if (this.loop != other.loop)
            return false;
        if (this.karaokeIndex != other.karaokeIndex)
            return false;
        if (this.usingDeviceVoice != other.usingDeviceVoice)
            return false;
        if (this.notice != other.notice)
            return false;
        return Equality.areEqual(this.deviceSupport, other.deviceSupport);
    }

    @Override
    public final int hashCode() {
        // Folds each field into a running hash with multiplier 31, in the same order that equals
        // checks them. notice and deviceSupport contribute 0 when null.
        int h = this.line.hashCode();
        h = HashUtils2.hashBoolean((h * 31), 31, this.audioReady);
        h = HashUtils2.hashBoolean(h, 31, this.isPlaying);
        h = HashUtils2.hashBoolean(h, 31, this.isBuffering);
        h = HashUtils2.hashLong(h, 31, this.positionMs);
        h = HashUtils2.hashLong(h, 31, this.durationMs);
        h = HashUtils.hashFloat(this.speed, h, 31);
        h = HashUtils2.hashBoolean(h, 31, this.loop);
        h = HashUtils.hashInt(this.karaokeIndex, h, 31);
        h = HashUtils2.hashBoolean(h, 31, this.usingDeviceVoice);
        h = (h + (this.notice == null ? 0 : this.notice.hashCode()));
        h = (h * 31 + (this.deviceSupport == null ? 0 : this.deviceSupport.hashCode()));
        return h;
    }

    @Override
    public final String toString() {
        // Output begins with "Listen(". The appendBooleanPair and appendIntPair calls are handed
        // the values together with the labels that follow them, so the text keeps field order.
        StringBuilder sb = new StringBuilder();
        sb.append("Listen(line=").append(this.line).append(", audioReady=").append(this.audioReady)
                .append(", isPlaying=");
        HashUtils2.appendBooleanPair(sb, this.isPlaying, ", isBuffering=", this.isBuffering, ", positionMs=");
        sb.append(this.positionMs).append(", durationMs=").append(this.durationMs)
                .append(", speed=").append(this.speed).append(", loop=").append(this.loop).append(", karaokeIndex=");
        HashUtils.appendIntPair(sb, this.karaokeIndex, ", usingDeviceVoice=", this.usingDeviceVoice, ", notice=");
        sb.append(this.notice).append(", deviceSupport=").append(this.deviceSupport).append(")");
        return sb.toString();
    }
}
