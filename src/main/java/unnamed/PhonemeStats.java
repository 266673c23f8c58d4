/*
 * Holds one snapshot of phoneme statistics: a window in days, a status, the counts of phonemes
 * scored and turns scanned, a minimum of phonemes needed, and the list of per-phoneme entries. The
 * constructor stores the values unchecked. equals compares the five scalars and the list, hashCode
 * folds the same six fields with 31, and toString prints them in order.
 */
package unnamed;

import java.util.Objects;
import kotlinx.collections.immutable.ImmutableList;

public final class PhonemeStats {
    public final int windowDays;
    public final StatsStatus status;
    public final int phonemesScored;
    public final int turnsScanned;
    public final int minPhonemesNeeded;
    /**
     * A raw list compared by its own List equals, so entry order counts toward equality; a null
     * list hashes as 0.
     */
    public final ImmutableList phonemes;

    public PhonemeStats(int windowDays, StatsStatus status, int phonemesScored, int turnsScanned, int minPhonemesNeeded, ImmutableList phonemes) {
        this.windowDays = windowDays;
        this.status = status;
        this.phonemesScored = phonemesScored;
        this.turnsScanned = turnsScanned;
        this.minPhonemesNeeded = minPhonemesNeeded;
        this.phonemes = phonemes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhonemeStats)) {
            return false;
        }
        PhonemeStats o = (PhonemeStats) other;
        // The ints use == and the status and list use Objects.equals, so a null status on both
        // sides still counts as equal.
        return windowDays == o.windowDays
                && Objects.equals(status, o.status)
                && phonemesScored == o.phonemesScored
                && turnsScanned == o.turnsScanned
                && minPhonemesNeeded == o.minPhonemesNeeded
                && Objects.equals(phonemes, o.phonemes);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(windowDays);
        result = result * 31 + Objects.hashCode(status);
        result = result * 31 + Integer.hashCode(phonemesScored);
        result = result * 31 + Integer.hashCode(turnsScanned);
        result = result * 31 + Integer.hashCode(minPhonemesNeeded);
        result = result * 31 + Objects.hashCode(phonemes);
        return result;
    }

    @Override
    public String toString() {
        return "PhonemeStats(windowDays=" + windowDays + ", status=" + status + ", phonemesScored=" + phonemesScored + ", turnsScanned=" + turnsScanned + ", minPhonemesNeeded=" + minPhonemesNeeded + ", phonemes=" + phonemes + ")";
    }
}
