/*
 * Immutable snapshot of the meeting lobby screen: identifier, loading and error state, labels,
 * goals, duration, attendees and agenda titles. The static copy derives a new snapshot from an
 * existing one, taking each field either from the arguments or, when its mask bit is set, from the
 * old state. equals, hashCode and toString all cover the same ten fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;
import java.util.Objects;

/**
 * UI state for the meeting lobby. meetingId, goals, attendees and agendaTitles are required to be
 * non-null. equals compares kindLabel, purpose and userGoal null-safely, so those three may be null
 * when comparing.
 */
public final class MeetingLobbyUiState {
    public final String meetingId;
    public final boolean isLoading;
    public final String errorMessage;
    public final String kindLabel;
    public final String purpose;
    public final String userGoal;
    public final ImmutableList goals;
    public final int durationMin;
    public final ImmutableList attendees;
    public final ImmutableList agendaTitles;

    public MeetingLobbyUiState(String meetingId, boolean isLoading, String errorMessage, String kindLabel, String purpose, String userGoal, ImmutableList goals, int durationMin, ImmutableList attendees, ImmutableList agendaTitles) {
        // getClass() on each required reference throws NullPointerException at construction when
        // that reference is null. The other strings are not checked.
        meetingId.getClass();
        goals.getClass();
        attendees.getClass();
        agendaTitles.getClass();
        this.meetingId = meetingId;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.kindLabel = kindLabel;
        this.purpose = purpose;
        this.userGoal = userGoal;
        this.goals = goals;
        this.durationMin = durationMin;
        this.attendees = attendees;
        this.agendaTitles = agendaTitles;
    }

    // Each set bit in mask keeps the current value of the matching field instead of the argument.
    public static MeetingLobbyUiState copy(MeetingLobbyUiState state, boolean isLoading, String errorMessage, String kindLabel, String purpose, String userGoal, ImmutableList goals, ImmutableList attendees, ImmutableList agendaTitles, int mask) {
        // meetingId always comes from state. isLoading and errorMessage always come from the
        // arguments, since no mask bit covers them.
        String meetingId = state.meetingId;
        // Bits 8, 0x10, 0x20, 0x40, 0x80, 0x100 and 0x200 keep kindLabel, purpose, userGoal,
        // goals, durationMin, attendees and agendaTitles respectively. For example, mask 0x3F8
        // keeps all seven, and mask 0x40 keeps only goals and takes the rest from the arguments.
        String newKindLabel = (mask & 8) != 0 ? state.kindLabel : kindLabel;
        String newPurpose = (mask & 0x10) != 0 ? state.purpose : purpose;
        String newUserGoal;
        if ((mask & 0x20) != 0) {
            newUserGoal = state.userGoal;
        } else {
            newUserGoal = userGoal;
        }
        ImmutableList newGoals;
        if ((mask & 0x40) != 0) {
            newGoals = state.goals;
        } else {
            newGoals = goals;
        }
        // No argument carries a duration, so when bit 0x80 is clear, durationMin becomes 0.
        int newDurationMin = (mask & 0x80) != 0 ? state.durationMin : 0;
        ImmutableList newAttendees;
        if ((mask & 0x100) != 0) {
            newAttendees = state.attendees;
        } else {
            newAttendees = attendees;
        }
        ImmutableList newAgendaTitles;
        if ((mask & 0x200) != 0) {
            newAgendaTitles = state.agendaTitles;
        } else {
            newAgendaTitles = agendaTitles;
        }
        // Rejects a null purpose, userGoal, goals, attendees or agendaTitles with
        // NullPointerException before building the result. kindLabel and errorMessage may still be
        // null.
        state.getClass();
        meetingId.getClass();
        newPurpose.getClass();
        newUserGoal.getClass();
        newGoals.getClass();
        newAttendees.getClass();
        newAgendaTitles.getClass();
        return new MeetingLobbyUiState(meetingId, isLoading, errorMessage, newKindLabel, newPurpose, newUserGoal, newGoals, newDurationMin, newAttendees, newAgendaTitles);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise every field is compared, with the reference
        // fields going through Intrinsics.areEqual.
        if (this != other) {
            if (!(other instanceof MeetingLobbyUiState)) return false;
            MeetingLobbyUiState that = (MeetingLobbyUiState) other;
            if (!Intrinsics.areEqual(this.meetingId, that.meetingId)) return false;
            if (this.isLoading != that.isLoading) return false;
            if (!Intrinsics.areEqual(this.errorMessage, that.errorMessage)) return false;
            if (!Intrinsics.areEqual(this.kindLabel, that.kindLabel)) return false;
            if (!Intrinsics.areEqual(this.purpose, that.purpose)) return false;
            if (!Intrinsics.areEqual(this.userGoal, that.userGoal)) return false;
            if (!Intrinsics.areEqual(this.goals, that.goals)) return false;
            if (this.durationMin != that.durationMin) return false;
            if (!Intrinsics.areEqual(this.attendees, that.attendees)) return false;
            if (!Intrinsics.areEqual(this.agendaTitles, that.agendaTitles)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same ten fields as equals, in the same order, with null references contributing
        // 0, so equal states produce equal hashes.
        int result = Objects.hashCode(this.meetingId);
        result = result * 31 + Boolean.hashCode(this.isLoading);
        result = result * 31 + Objects.hashCode(this.errorMessage);
        result = result * 31 + Objects.hashCode(this.kindLabel);
        result = result * 31 + Objects.hashCode(this.purpose);
        result = result * 31 + Objects.hashCode(this.userGoal);
        result = result * 31 + Objects.hashCode(this.goals);
        result = result * 31 + Integer.hashCode(this.durationMin);
        result = result * 31 + Objects.hashCode(this.attendees);
        result = result * 31 + Objects.hashCode(this.agendaTitles);
        return result;
    }

    @Override
    public final String toString() {
        return "MeetingLobbyUiState(meetingId=" + this.meetingId + ", isLoading=" + this.isLoading + ", errorMessage=" + this.errorMessage + ", kindLabel=" + this.kindLabel + ", purpose=" + this.purpose + ", userGoal=" + this.userGoal + ", goals=" + this.goals + ", durationMin=" + this.durationMin + ", attendees=" + this.attendees + ", agendaTitles=" + this.agendaTitles + ")";
    }
}
