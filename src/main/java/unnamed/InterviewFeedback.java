/*
 * Immutable value holder for interview feedback: three review scores, a summary with strength and
 * improvement lists, optional native-language copies of that text, and a review language.
 * Equality, hashing and toString all cover the same ten fields. Two instances built from equal
 * parts therefore behave as one value, for example as map keys.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class InterviewFeedback
{
    public final ReviewScore answerStructure;
    public final ReviewScore relevance;
    public final ReviewScore clarity;
    public final String summary;
    public final ImmutableList strengths;
    public final ImmutableList improvements;
    /**
     * The three native fields and reviewLanguage are not null-checked by the constructor and may
     * hold null; equals, hashCode and toString all accept that.
     */
    public final String summaryNative;
    public final ImmutableList strengthsNative;
    public final ImmutableList improvementsNative;
    public final String reviewLanguage;

    public InterviewFeedback(
            final ReviewScore answerStructure,
            final ReviewScore relevance,
            final ReviewScore clarity,
            final String summary,
            final ImmutableList strengths,
            final ImmutableList improvements,
            final String summaryNative,
            final ImmutableList strengthsNative,
            final ImmutableList improvementsNative,
            final String reviewLanguage
    ) {
        // Only summary and the two main lists are required; a null here throws
        // NullPointerException before any field is assigned, so no half-built instance exists.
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
        // The same reference returns true at once, without touching any field.
        if (this != o) {
            if (!(o instanceof InterviewFeedback)) {
                return false;
            }
            final InterviewFeedback meetingInterviewFeedback = (InterviewFeedback)o;
            // Fields are compared in declaration order and the first mismatch returns false;
            // Intrinsics.areEqual treats two nulls as equal and otherwise defers to the left
            // value's equals, so the lists compare by their own equality.
            if (!this.answerStructure.equals(meetingInterviewFeedback.answerStructure)
                    || !this.relevance.equals(meetingInterviewFeedback.relevance)
                    || !this.clarity.equals(meetingInterviewFeedback.clarity)
                    || !Intrinsics.areEqual(this.summary, meetingInterviewFeedback.summary)
                    || !Intrinsics.areEqual(this.strengths, meetingInterviewFeedback.strengths)
                    || !Intrinsics.areEqual(this.improvements, meetingInterviewFeedback.improvements)
                    || !Intrinsics.areEqual(this.summaryNative, meetingInterviewFeedback.summaryNative)
                    || !Intrinsics.areEqual(this.strengthsNative, meetingInterviewFeedback.strengthsNative)
                    || !Intrinsics.areEqual(this.improvementsNative, meetingInterviewFeedback.improvementsNative)
                    || !Intrinsics.areEqual(this.reviewLanguage, meetingInterviewFeedback.reviewLanguage)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the same fields that equals uses, with null hashing to 0 and
        // int overflow wrapping silently; for example, if only summary were non-null with hash h,
        // the result would be h times 31 to the sixth power, modulo 2^32.
        int result = Objects.hashCode(this.answerStructure);
        result = result * 31 + Objects.hashCode(this.relevance);
        result = result * 31 + Objects.hashCode(this.clarity);
        result = result * 31 + Objects.hashCode(this.summary);
        result = result * 31 + Objects.hashCode(this.strengths);
        result = result * 31 + Objects.hashCode(this.improvements);
        result = result * 31 + Objects.hashCode(this.summaryNative);
        result = result * 31 + Objects.hashCode(this.strengthsNative);
        result = result * 31 + Objects.hashCode(this.improvementsNative);
        result = result * 31 + Objects.hashCode(this.reviewLanguage);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; the scores and lists render through their own
        // toString.
        return "MeetingInterviewFeedback(answerStructure=" + this.answerStructure + ", relevance=" + this.relevance + ", clarity=" + this.clarity + ", summary=" + this.summary + ", strengths=" + this.strengths + ", improvements=" + this.improvements + ", summaryNative=" + this.summaryNative + ", strengthsNative=" + this.strengthsNative + ", improvementsNative=" + this.improvementsNative + ", reviewLanguage=" + this.reviewLanguage + ")";
    }
}
