package unnamed;

public final class MeetingGoalDraft {

    public final String text;

    public final String ref;

    public MeetingGoalDraft(String str, String str2) {
        this.text = str;
        this.ref = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeetingGoalDraft)) {
            return false;
        }
        MeetingGoalDraft qVar = (MeetingGoalDraft) obj;
        return bb2.B0(this.text, qVar.text) && bb2.B0(this.ref, qVar.ref);
    }

    /**
     * text is dereferenced and must not be null; ref may be null and then adds 0.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.text.hashCode() * 31;
        String str = this.ref;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return StringConcat.concat("MeetingGoalDraft(text=", this.text, ", ref=", this.ref, ")");
    }
}
