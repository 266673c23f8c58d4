/*
 * Immutable state for a pronunciation session detail screen: source id, surface, loading flag,
 * turn list, optional error message and failed flag. copy$default makes a changed copy, using a
 * bitmask to choose which fields come from the arguments and which are kept from the old instance.
 * equals, hashCode and toString cover all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class PronunciationSessionState {
    public static final PronunciationSessionCompanion Companion = new PronunciationSessionCompanion();
    public final String sourceId;
    public final String surface;
    public final boolean isLoading;
    public final ImmutableList turns;
    public final String errorMessage;
    public final boolean hasFailed;

    public PronunciationSessionState(String sourceId, String surface, boolean isLoading, ImmutableList turns, String errorMessage, boolean hasFailed) {
        super();
        this.sourceId = sourceId;
        this.surface = surface;
        this.isLoading = isLoading;
        this.turns = turns;
        this.errorMessage = errorMessage;
        this.hasFailed = hasFailed;
    }


    /**
     * A set mask bit keeps the instance's value, and a clear bit takes the argument: 2 is surface,
     * 4 is isLoading, 8 is turns, 16 is errorMessage, 32 is hasFailed. Bit 1 is never read.
     * Example: mask 18 (2 plus 16) keeps surface and errorMessage, and takes isLoading, turns and
     * hasFailed from the arguments.
     */
    public static PronunciationSessionState copy$default(PronunciationSessionState instance, String newSurface, boolean isLoading, ImmutableList turns, String errorMessage, boolean hasFailed, int mask) {
        // sourceId has no parameter, so every copy keeps the original source id.
        String sourceId = instance.sourceId;
        String surface;
        ImmutableList turns2;
        String errorMessage2;
        boolean hasFailed2;
        boolean isLoading3;

        if((mask & 2) == 0) {
            surface = newSurface;
        }else {
            surface = instance.surface;
        }

        if((mask & 4) == 0) {
            isLoading3 = isLoading;
        }else {
            isLoading3 = instance.isLoading;
        }

        if((mask & 8) == 0) {
            turns2 = turns;
        }else {
            turns2 = instance.turns;
        }

        if((mask & 16) == 0) {
            errorMessage2 = errorMessage;
        }else {
            errorMessage2 = instance.errorMessage;
        }

        if((mask & 32) == 0) {
            hasFailed2 = hasFailed;
        }else {
            hasFailed2 = instance.hasFailed;
        }

        // The result is always a new instance; the old state is never changed.
        return new PronunciationSessionState(sourceId, surface, isLoading3, turns2, errorMessage2, hasFailed2);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }if(!(other instanceof PronunciationSessionState)) {
            return false;
        }if(!Intrinsics.areEqual(this.sourceId, ((PronunciationSessionState)other).sourceId)) {
            return false;
        }if(!this.surface.equals(((PronunciationSessionState)other).surface)) {
            return false;
        }if(this.isLoading != ((PronunciationSessionState)other).isLoading) {
            return false;
        }if(!Intrinsics.areEqual(this.turns, ((PronunciationSessionState)other).turns)) {
            return false;
        }if(!Intrinsics.areEqual(this.errorMessage, ((PronunciationSessionState)other).errorMessage)) {
            return false;
        }if(this.hasFailed != ((PronunciationSessionState)other).hasFailed) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // 0x1F is 31. sourceId, surface and turns are dereferenced here, so they must be non-null.
        int flagged = (((this.sourceId.hashCode() * 0x1F + this.surface.hashCode()) * 0x1F) + Boolean.hashCode(this.isLoading)) * 0x1F;
        int withTurns = (flagged + this.turns.hashCode()) * 0x1F;
        String error = this.errorMessage;
        // A null errorMessage adds 0. This matches equals, where two null messages are equal.
        int result = (withTurns + (error == null ? 0 : error.hashCode())) * 0x1F;
        return Boolean.hashCode(this.hasFailed) + result;

    }

    @Override
    public final String toString() {
        String sourceId = this.sourceId;
        String surface = this.surface;
        boolean isLoading = this.isLoading;
        ImmutableList turns = this.turns;
        String errorMessage = this.errorMessage;
        boolean hasFailed = this.hasFailed;
        // The printed text starts with "PronunciationSessionDetailUiState(", not with this class's
        // name.
        String prefix = "PronunciationSessionDetailUiState(sourceId=";
        StringBuilder builder = new StringBuilder(prefix).append(sourceId).append(", surface=").append(surface).append(", isLoading=");
        builder.append(isLoading);
        builder.append(", turns=");
        builder.append(turns);
        builder.append(", errorMessage=");
        builder.append(errorMessage);
        builder.append(", hasFailed=");
        builder.append(hasFailed);
        builder.append(")");
        return builder.toString();

    }
}
