/*
 * Immutable result of one practice card, made of a type, a title, an optional score, optional
 * correctness and earned xp. It grades itself into a PracticeOutcome and offers value equality, a
 * hash and a string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PracticeCardOutcome {
  private static final PracticeCardOutcomeCompanion Companion = new PracticeCardOutcomeCompanion();
  public final CardType cardType;
  public final String title;
  public final Integer score;
  public final Boolean correct;
  public final int xp;

  public PracticeCardOutcome(CardType cardType, String title, Integer score, Boolean correct, int xp) {
    this.cardType = cardType;
    this.title = title;
    this.score = score;
    this.correct = correct;
    this.xp = xp;
  }

  /**
   * Graded by score when present (85 and above GOOD, 60 and above MID, else BAD), otherwise by
   * correctness; no correctness yet means pending.
   */
  public final PracticeOutcome outcome() {
    PracticeOutcome result;
    PracticeOutcome good = PracticeOutcome.GOOD;
    PracticeOutcome mid = PracticeOutcome.MID;
    PracticeOutcome bad = PracticeOutcome.BAD;
    Integer score = this.score;
    // Score is checked first, so score 84 with correct TRUE still gives MID; the bounds are
    // inclusive: 85 gives GOOD, 60 gives MID and 59 gives BAD.
    if (score != null) {
      if (score.intValue() >= 85) {
         return good;
      }

      if (score.intValue() >= 60) {
         return mid;
      }

      return bad;
    } else if (Intrinsics.areEqual(this.correct, Boolean.TRUE)) {
      return good;
    } else {
      // Score null with correct null gives PENDING; score null with correct FALSE gives BAD.
      result = Intrinsics.areEqual(this.correct, Boolean.FALSE) ? bad : PracticeOutcome.PENDING;
      return result;
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PracticeCardOutcome)) {
      return false;
    } else {
      PracticeCardOutcome that = (PracticeCardOutcome)other;
      // cardType is compared by reference; title, score and correct are compared null-safely.
      if (this.cardType != that.cardType) {
         return false;
      } else if (!Intrinsics.areEqual(this.title, that.title)) {
         return false;
      } else if (!Intrinsics.areEqual(this.score, that.score)) {
         return false;
      } else if (!Intrinsics.areEqual(this.correct, that.correct)) {
         return false;
      } else {
         return this.xp == that.xp;
      }
   }
  }

  @Override
  public final int hashCode() {
    // cardType and title are dereferenced directly, so they must be non-null; a null score or
    // correct adds 0, and Integer.hashCode(xp) is xp itself.
    var result = this.cardType.hashCode();
    result = 31 * result + this.title.hashCode();
    result = 31 * result + (this.score == null ? 0 : this.score.hashCode());
    result = 31 * result + (this.correct == null ? 0 : this.correct.hashCode());
    return 31 * result + Integer.hashCode(this.xp);
  }

  @Override
  public final String toString() {
    // Prints all five fields; a null score or correct appears as "null".
    return "PracticeCardOutcome(cardType=" + this.cardType + ", title=" + this.title + ", score=" + this.score + ", correct=" + this.correct + ", xp=" + this.xp + ")";
  }
}
