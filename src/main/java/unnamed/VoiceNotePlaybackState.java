/*
 * Immutable snapshot of a voice note's playback state (loading, playing, progress, error),
 * compared by value.
 */
package unnamed;

public final class VoiceNotePlaybackState {

    public final boolean loading;

    public final boolean playing;

    public final float progress;

    public final boolean error;

    public VoiceNotePlaybackState(boolean z, int i2) {
        // Builds an idle state with progress 0. error takes z unless bit 8 of i2 is set, so (true,
        // 0) gives error true and (true, 8) gives error false.
        this(false, false, 0.0f, (i2 & 8) != 0 ? false : z);
    }

    public VoiceNotePlaybackState(boolean z, boolean z2, float f, boolean z3) {
        this.loading = z;
        this.playing = z2;
        this.progress = f;
        this.error = z3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceNotePlaybackState)) {
            return false;
        }
        VoiceNotePlaybackState voiceNotePlaybackState = (VoiceNotePlaybackState) obj;
        boolean z = voiceNotePlaybackState.loading;
        boolean z2 = this.loading;
        if (z2 != z) {
            return false;
        }
        boolean z3 = voiceNotePlaybackState.playing;
        boolean z4 = this.playing;
        if (z4 != z3) {
            return false;
        }
        // Unlike ==, Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
        if (Float.compare(this.progress, voiceNotePlaybackState.progress) == 0) {
            return this.error == voiceNotePlaybackState.error;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Chains loading, playing, progress and error in that order with multiplier 31, covering
        // the same fields equals compares.
        return Boolean.hashCode(this.error) + FloatHashing.hashFloat(this.progress, HashUtils2.hashBoolean(Boolean.hashCode(this.loading) * 31, 31, this.playing), 31);
    }

    @Override
    public final String toString() {
        return "VoiceNotePlaybackState(loading=" + this.loading + ", playing=" + this.playing + ", progress=" + this.progress + ", error=" + this.error + ")";
    }
}
