package unnamed;

public final class ShadowWordHelp {

    public final String word;

    public final String ipa;

    public final String hint;
    public final String prosodyNote;

    public ShadowWordHelp(String str, String str2, String str3, String str4) {
        // word and hint are required. ipa and prosodyNote may be null.
        str.getClass();
        str3.getClass();
        this.word = str;
        this.ipa = str2;
        this.hint = str3;
        this.prosodyNote = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowWordHelp)) {
            return false;
        }
        ShadowWordHelp shadowWordHelp = (ShadowWordHelp) obj;
        return Equality.areEqual(this.word, shadowWordHelp.word) && Equality.areEqual(this.ipa, shadowWordHelp.ipa) && Equality.areEqual(this.hint, shadowWordHelp.hint) && Equality.areEqual(this.prosodyNote, shadowWordHelp.prosodyNote);
    }

    @Override
    public final int hashCode() {
        // hint is hashed without a null check because the constructor guarantees it. ipa and
        // prosodyNote add 0 when null. The order and the multiplier 31 follow the fields equals
        // compares.
        int hashCode = this.word.hashCode() * 31;
        String str = this.ipa;
        int i = HashUtils.hashAppend((hashCode + (str == null ? 0 : str.hashCode())) * 31, this.hint, 31);
        String str2 = this.prosodyNote;
        return i + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder u = HashUtils.newBuilder("ShadowWordHelp(word=", this.word, ", ipa=", this.ipa, ", hint=");
        return DataClassUtils.appendTail(u, this.hint, ", prosodyNote=", this.prosodyNote, ")");
    }
}
