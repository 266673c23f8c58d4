package unnamed;

/**
 * UI state for the meeting lobby. meetingId, goals, attendees and agendaTitles are required to be
 * non-null. equals calls kindLabel, purpose and userGoal directly, so comparing needs those three
 * to be non-null as well.
 */
public final class MeetingLobbyUiState {
    public final String meetingId;
    public final boolean isLoading;
    public final String errorMessage;
    public final String kindLabel;
    public final String purpose;
    public final String userGoal;
    public final ChoiceList goals;
    public final int durationMin;
    public final ChoiceList attendees;
    public final ChoiceList agendaTitles;

    public MeetingLobbyUiState(String meetingId, boolean isLoading, String errorMessage, String kindLabel, String purpose, String userGoal, ChoiceList goals, int durationMin, ChoiceList attendees, ChoiceList agendaTitles) {
        // getClass() serves as a null check, and a null argument throws NullPointerException here.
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
    public static MeetingLobbyUiState copy(MeetingLobbyUiState state, boolean isLoading, String errorMessage, String kindLabel, String purpose, String userGoal, ChoiceList goals, BaseChoiceList attendees, BaseChoiceList agendaTitles, int mask) {
        // meetingId is always kept, and isLoading and errorMessage always come from the arguments,
        // whatever the mask.
        String meetingId = state.meetingId;
        // Mask bits: 8 kindLabel, 0x10 purpose, 0x20 userGoal, 0x40 goals, 0x80 durationMin, 0x100
        // attendees, 0x200 agendaTitles. Example: mask 0x18 keeps kindLabel and purpose.
        String newKindLabel = (mask & 8) != 0 ? state.kindLabel : kindLabel;
        String newPurpose = (mask & 0x10) != 0 ? state.purpose : purpose;
        String newUserGoal;
        if ((mask & 0x20) != 0) {
            newUserGoal = state.userGoal;
        } else {
            newUserGoal = userGoal;
        }
        ChoiceList newGoals;
        if ((mask & 0x40) != 0) {
            newGoals = state.goals;
        } else {
            newGoals = goals;
        }
        // There is no duration argument, so a clear 0x80 bit sets durationMin to 0.
        int newDurationMin = (mask & 0x80) != 0 ? state.durationMin : 0;
        ChoiceList newAttendees;
        if ((mask & 0x100) != 0) {
            newAttendees = state.attendees;
        } else {
            newAttendees = attendees;
        }
        ChoiceList newAgendaTitles;
        if ((mask & 0x200) != 0) {
            newAgendaTitles = state.agendaTitles;
        } else {
            newAgendaTitles = agendaTitles;
        }
        // The null checks run on the chosen values, so a null purpose or userGoal fails here even
        // though the constructor does not check them.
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
        if (this != other) {
            if (!(other instanceof MeetingLobbyUiState)) return false;
            MeetingLobbyUiState that = (MeetingLobbyUiState) other;
            if (!Equality.nullSafeEquals(this.meetingId, that.meetingId)) return false;
            if (this.isLoading != that.isLoading) return false;
            if (!Equality.nullSafeEquals(this.errorMessage, that.errorMessage)) return false;
            if (!this.kindLabel.equals(that.kindLabel)) return false;
            if (!this.purpose.equals(that.purpose)) return false;
            if (!this.userGoal.equals(that.userGoal)) return false;
            if (!Equality.nullSafeEquals(this.goals, that.goals)) return false;
            if (this.durationMin != that.durationMin) return false;
            if (!Equality.nullSafeEquals(this.attendees, that.attendees)) return false;
            if (!Equality.nullSafeEquals(this.agendaTitles, that.agendaTitles)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils2.mixBoolean(this.meetingId.hashCode() * 31, 31, this.isLoading);
        int errorHash = this.errorMessage == null ? 0 : this.errorMessage.hashCode();
        hash = HashUtils2.mixString(HashUtils2.mixString(HashUtils2.mixString((hash + errorHash) * 31, this.kindLabel, 31), this.purpose, 31), this.userGoal, 31);
        hash = Definitions.mixHash(this.goals, hash, 31);
        hash = HashUtils.mixInt(this.durationMin, hash, 31);
        hash = Definitions.mixHash(this.attendees, hash, 31);
        return this.agendaTitles.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MeetingLobbyUiState(meetingId=");
        sb.append(this.meetingId);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", errorMessage=");
        BuilderUtils.appendPair(sb, this.errorMessage, ", kindLabel=", this.kindLabel, ", purpose=");
        BuilderUtils.appendPair(sb, this.purpose, ", userGoal=", this.userGoal, ", goals=");
        return sb.append(this.goals).append(", durationMin=").append(this.durationMin).append(", attendees=").append(this.attendees)
                .append(", agendaTitles=").append(this.agendaTitles).append(")").toString();
    }
}
