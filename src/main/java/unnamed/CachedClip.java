package unnamed;

/** A call turn's PCM held in {@link CallTurnAudioStore}'s memory; {@code lastAccess} is null until first read. */
public final class CachedClip {
    public final byte[] pcm;
    public Long lastAccess;

    public CachedClip(byte[] pcm) {
        this.pcm = pcm;
    }
}
