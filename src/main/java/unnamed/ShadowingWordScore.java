/*
 * Holds the scoring result for one word: the word, an int accuracy, an error kind, optional offset
 * and duration in milliseconds, two phoneme lists, a scored flag, an optional pause before the
 * word and an optional prosody flag. The mask constructor fills defaults for chosen arguments, and
 * copy builds a new instance taking each field from an existing instance or from its arguments
 * according to bits. equals, hashCode and toString cover all ten fields.
 */
package unnamed;

public final class ShadowingWordScore {
    public final String word;
    public final int accuracy;
    public final ErrorKind errorType;
    /**
     * offsetMs and durationMs are boxed and may be null; equals treats two nulls as equal and
     * hashCode counts null as 0.
     */
    public final Long offsetMs;
    public final Long durationMs;
    public final ChoiceList phonemes;
    public final ChoiceList phonemeScores;
    /**
     * The mask constructor always sets scored to true, and copy always carries scored over from
     * the source instance.
     */
    public final boolean scored;
    /**
     * breakBeforeMs is always null from the mask constructor and always taken from the source in
     * copy, so neither path sets it from an argument.
     */
    public final Integer breakBeforeMs;
    public final BreakKind prosodyFlag;

    public ShadowingWordScore(final String word, final int accuracy, final ErrorKind errorType, final Long offsetMs,
            final Long durationMs, final ChoiceList phonemes, final ChoiceList phonemeScores, final boolean scored,
            final Integer breakBeforeMs, final BreakKind prosodyFlag) {
        this.word = word;
        this.accuracy = accuracy;
        this.errorType = errorType;
        this.offsetMs = offsetMs;
        this.durationMs = durationMs;
        this.phonemes = phonemes;
        this.phonemeScores = phonemeScores;
        this.scored = scored;
        this.breakBeforeMs = breakBeforeMs;
        this.prosodyFlag = prosodyFlag;
    }

    // Set bits of mask replace the matching argument with its default value.
    public ShadowingWordScore(final String word, final int accuracy, final ErrorKind errorType, final Long offsetMs,
            final Long durationMs, final AccentSet phonemes, final AccentSet phonemeScores,
            final BreakKind prosodyFlag, final int mask) {
        // Only bits 0x20, 0x40 and 0x200 are read; the other arguments pass through unchanged.
        // Example: mask 0x240 replaces phonemeScores with EmptyAccentSet.INSTANCE and prosodyFlag
        // with null, while phonemes is kept as passed.
        this(word, accuracy, errorType, offsetMs, durationMs,
                (mask & 0x20) != 0 ? EmptyAccentSet.INSTANCE : phonemes,
                (mask & 0x40) != 0 ? EmptyAccentSet.INSTANCE : phonemeScores, true, null,
                (mask & 0x200) != 0 ? null : prosodyFlag);
    }

    // Set bits of n take the value from shadowingWordScore instead of the argument.
    public static ShadowingWordScore copy(final ShadowingWordScore shadowingWordScore, final String word,
            final int accuracy, final ErrorKind errorType, final Long offsetMs, final Long durationMs,
            final AccentSet phonemes, final AccentSet phonemeScores, final BreakKind prosodyFlag, final int n) {
        // Only bits 0x1, 0x2, 0x4, 0x8, 0x10, 0x20, 0x40 and 0x200 are read. For example,
        // n = 0x3 keeps word and accuracy
        // from shadowingWordScore and takes the rest from the arguments.
        String word2;
        if ((n & 0x1) != 0x0) {
            word2 = shadowingWordScore.word;
        } else {
            word2 = word;
        }
        int accuracy2;
        if ((n & 0x2) != 0x0) {
            accuracy2 = shadowingWordScore.accuracy;
        } else {
            accuracy2 = accuracy;
        }
        ErrorKind errorType2;
        if ((n & 0x4) != 0x0) {
            errorType2 = shadowingWordScore.errorType;
        } else {
            errorType2 = errorType;
        }
        ChoiceList phonemes2;
        if ((n & 0x20) != 0x0) {
            phonemes2 = shadowingWordScore.phonemes;
        } else {
            phonemes2 = phonemes;
        }
        ChoiceList phonemeScores2;
        if ((n & 0x40) != 0x0) {
            phonemeScores2 = shadowingWordScore.phonemeScores;
        } else {
            phonemeScores2 = phonemeScores;
        }
        // scored and breakBeforeMs have no argument or bit here, so the result always keeps the
        // source's values for them.
        final boolean scored2 = shadowingWordScore.scored;
        final Integer breakBeforeMs2 = shadowingWordScore.breakBeforeMs;
        BreakKind prosodyFlag2;
        if ((n & 0x200) != 0x0) {
            prosodyFlag2 = shadowingWordScore.prosodyFlag;
        } else {
            prosodyFlag2 = prosodyFlag;
        }
        // Bits 0x8 and 0x10 pick offsetMs and durationMs inline. Example: n = 0x18 keeps both
        // timings from the source and takes the other fields from the arguments, apart from the
        // two always-copied ones.
        return new ShadowingWordScore(word2, accuracy2, errorType2,
                (n & 0x8) != 0x0 ? shadowingWordScore.offsetMs : offsetMs,
                (n & 0x10) != 0x0 ? shadowingWordScore.durationMs : durationMs, phonemes2, phonemeScores2,
                scored2, breakBeforeMs2, prosodyFlag2);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadowingWordScore)) {
            return false;
        }
        final ShadowingWordScore that = (ShadowingWordScore) other;
        if (!Equality.areEqual(this.word, that.word)) {
            return false;
        }
        if (this.accuracy != that.accuracy) {
            return false;
        }
        // errorType, and prosodyFlag at the end, are compared with ==, by reference rather than
        // through equals.
        if (this.errorType != that.errorType) {
            return false;
        }
        if (!Equality.areEqual(this.offsetMs, that.offsetMs)) {
            return false;
        }
        if (!Equality.areEqual(this.durationMs, that.durationMs)) {
            return false;
        }
        if (!Equality.areEqual(this.phonemes, that.phonemes)) {
            return false;
        }
        if (!Equality.areEqual(this.phonemeScores, that.phonemeScores)) {
            return false;
        }
        if (this.scored != that.scored) {
            return false;
        }
        if (!Equality.areEqual(this.breakBeforeMs, that.breakBeforeMs)) {
            return false;
        }
        return this.prosodyFlag == that.prosodyFlag;
    }

    @Override
    public final int hashCode() {
        // word and errorType are dereferenced without a null check, so a null in either throws
        // NullPointerException here, while the nullable offsetMs, durationMs, breakBeforeMs and
        // prosodyFlag each contribute 0 when null. Fields are folded in the same order equals
        // checks them.
        final int mix = HashUtils.mix(this.accuracy, this.word.hashCode() * 31, 31);
        final int hashCode = (this.errorType.hashCode() + mix) * 31;
        final Long offsetMs = this.offsetMs;
        int lhs;
        int hashCode2;
        if (offsetMs == null) {
            lhs = 0;
        } else {
            lhs = offsetMs.hashCode();
        }
        final Long durationMs = this.durationMs;
        if (durationMs == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = durationMs.hashCode();
        }
        final int combine = Definitions.combine(this.phonemes, ((hashCode + lhs) * 31 + hashCode2) * 31, 31);
        final int hashBoolean = HashUtils2.hashBoolean(Definitions.combine(this.phonemeScores, combine, 31), 31,
                this.scored);
        final Integer breakBeforeMs = this.breakBeforeMs;
        int lhs2;
        if (breakBeforeMs == null) {
            lhs2 = 0;
        } else {
            lhs2 = breakBeforeMs.hashCode();
        }
        final BreakKind prosodyFlag = this.prosodyFlag;
        int hashCode3;
        if (prosodyFlag == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = prosodyFlag.hashCode();
        }
        return (hashBoolean + lhs2) * 31 + hashCode3;
    }

    @Override
    public final String toString() {
        return Definitions.startString(this.accuracy,
                "ShadowingWordScore(word=", this.word, ", accuracy=", ", errorType=").append(this.errorType)
                .append(", offsetMs=").append(this.offsetMs).append(", durationMs=").append(this.durationMs)
                .append(", phonemes=").append(this.phonemes).append(", phonemeScores=").append(this.phonemeScores)
                .append(", scored=").append(this.scored).append(", breakBeforeMs=").append(this.breakBeforeMs)
                .append(", prosodyFlag=").append(this.prosodyFlag).append(")").toString();
    }
}
