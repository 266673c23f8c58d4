package unnamed;

import java.util.Objects;

/**
 * Feedback holding three scores, a summary with strengths and improvements, optional
 * native-language copies and a review language. Equality and hashing cover all ten fields.
 */
public final class InterviewFeedback
{
    public final ReviewScore answerStructure;
    public final ReviewScore relevance;
    public final ReviewScore clarity;
    public final String summary;
    public final ChoiceList strengths;
    public final ChoiceList improvements;
    public final String summaryNative;
    public final ChoiceList strengthsNative;
    public final ChoiceList improvementsNative;
    public final String reviewLanguage;

    public InterviewFeedback(
            final ReviewScore answerStructure,
            final ReviewScore relevance,
            final ReviewScore clarity,
            final String summary,
            final AccentSet strengths,
            final AccentSet improvements,
            final String summaryNative,
            final AccentSet strengthsNative,
            final AccentSet improvementsNative,
            final String reviewLanguage
    ) {
        // Only summary, strengths and improvements are checked for null; the native variants and
        // reviewLanguage may be null. The scores are not checked, yet equals and hashCode call
        // methods on them directly, so a null score throws there.
        Objects.requireNonNull(summary);
        Objects.requireNonNull(strengths);
        Objects.requireNonNull(improvements);
        this.answerStructure = answerStructure;
        this.relevance = relevance;
        this.clarity = clarity;
        this.summary = summary;
        this.strengths = strengths;
        this.improvements = improvements;
        this.summaryNative = summaryNative;
        this.strengthsNative = strengthsNative;
        this.improvementsNative = improvementsNative;
        this.reviewLanguage = reviewLanguage;
    }

    @Override
    public boolean equals(final Object o) {
        // The same instance is equal without comparing fields.
        if (this != o) {
            if (!(o instanceof InterviewFeedback)) {
                return false;
            }
            final InterviewFeedback meetingInterviewFeedback = (InterviewFeedback)o;
            if (!this.answerStructure.equals(meetingInterviewFeedback.answerStructure)
                    || !this.relevance.equals(meetingInterviewFeedback.relevance)
                    || !this.clarity.equals(meetingInterviewFeedback.clarity)
                    || !Equality.areEqual(this.summary, meetingInterviewFeedback.summary)
                    || !Equality.areEqual(this.strengths, meetingInterviewFeedback.strengths)
                    || !Equality.areEqual(this.improvements, meetingInterviewFeedback.improvements)
                    || !Equality.areEqual(this.summaryNative, meetingInterviewFeedback.summaryNative)
                    || !Equality.areEqual(this.strengthsNative, meetingInterviewFeedback.strengthsNative)
                    || !Equality.areEqual(this.improvementsNative, meetingInterviewFeedback.improvementsNative)
                    || !Equality.areEqual(this.reviewLanguage, meetingInterviewFeedback.reviewLanguage)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain in field order; a null optional field adds 0, so with
        // reviewLanguage null the result is n7 itself. Any field added to equals must be added
        // here too, so equal objects keep equal hashes.
        final int n = this.answerStructure.hashCode() * 31;
        final int n2 = (n + this.relevance.hashCode()) * 31;
        final int n3 = this.clarity.hashCode();
        final String summary = this.summary;
        final ChoiceList strengths = this.strengths;
        final ChoiceList improvements = this.improvements;
        final int n4 = Definitions.combine(improvements, Definitions.combine(strengths, HashUtils2.combineString((n2 + n3) * 31, summary, 31), 31), 31);
        final String summaryNative = this.summaryNative;
        final int n5 = (n4 + (summaryNative == null ? 0 : summaryNative.hashCode())) * 31;
        final ChoiceList strengthsNative = this.strengthsNative;
        final int n6 = (n5 + (strengthsNative == null ? 0 : strengthsNative.hashCode())) * 31;
        final ChoiceList improvementsNative = this.improvementsNative;
        final int n7 = (n6 + (improvementsNative == null ? 0 : improvementsNative.hashCode())) * 31;
        final String reviewLanguage = this.reviewLanguage;
        return n7 + (reviewLanguage == null ? 0 : reviewLanguage.hashCode());
    }

    @Override
    public String toString() {
        return "MeetingInterviewFeedback(answerStructure=" + this.answerStructure + ", relevance=" + this.relevance + ", clarity=" + this.clarity + ", summary=" + this.summary + ", strengths=" + this.strengths + ", improvements=" + this.improvements + ", summaryNative=" + this.summaryNative + ", strengthsNative=" + this.strengthsNative + ", improvementsNative=" + this.improvementsNative + ", reviewLanguage=" + this.reviewLanguage + ")";
    }
}
