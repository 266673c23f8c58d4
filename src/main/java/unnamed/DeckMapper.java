/*
 * Flattens one practice card and its optional last result into the deck item the UI lists. The
 * flashcard, modifier and cloze sections each become a UI object only when the card has them.
 * Result fields are read null-safely, so an unanswered card gets null scores and grade, zero
 * attempts and three remaining attempts.
 */
package unnamed;

/** Maps a practice card and its last result into a deck item. */
public final class DeckMapper {
  /**
   * The completed flag is true only for COMPLETED status. The last flag needs the card to be both
   * available and featured.
   */
  public static PracticeSourceItem toDeck(PracticeCardData c) {
    // Null when the card has no result yet; every result-derived argument below checks it first.
    PracticeResult r = c.result;
    // For the remaining-attempts value, 1 used attempt with no count given yields 2, and 5 used
    // attempts yields -2, which is clamped to 0.
    return new PracticeSourceItem(
        c.id,
        c.type,
        c.section,
        c.content.text,
        c.content.style,
        c.status == CardStatus.COMPLETED,
        c.title,
        c.flashcard == null
            ? null
            : new FlashcardUi(
                c.flashcard.prompt,
                c.flashcard.answer,
                c.flashcard.hint,
                c.flashcard.media,
                c.flashcard.example,
                c.flashcard.choices,
                c.flashcard.index,
                r == null ? null : r.flashcard == null ? null : r.flashcard.score,
                r == null ? null : r.flashcard == null ? null : r.flashcard.correct,
                c.flashcard.extra),
        // The review result wins; the flashcard result is the fallback.
        r != null && r.review != null && r.review.grade != null
            ? r.review.grade
            : r == null ? null : r.flashcard == null ? null : r.flashcard.grade,
        r != null && r.review != null && r.review.points != null
            ? r.review.points
            : r == null ? null : r.flashcard == null ? null : r.flashcard.points,
        c.modifier == null
            ? null
            : new DeckModifier(
                c.modifier.text,
                c.modifier.choices,
                c.modifier.index,
                !StringUtil.isBlank(c.modifier.audio),
                null,
                r == null ? null : r.modifier == null ? null : r.modifier.score,
                r == null ? 0 : r.modifier == null ? 0 : r.modifier.attempts,
                null,
                DefaultsHolder2.DEFAULT,
                false,
                false,
                false,
                false,
                false,
                // Remaining attempts out of 3, derived from the used ones when not given.
                r == null || r.modifier == null
                    ? 3
                    : ComposeUiHelpers.coerceInIntRange(
                        r.modifier.remaining != null
                            ? r.modifier.remaining.intValue()
                            : 3 - r.modifier.attempts,
                        0,
                        3),
                c.modifier.translation,
                c.modifier.voice,
                c.modifier.level),
        c.cloze == null
            ? null
            : new ClozeUi(
                c.cloze.text,
                c.cloze.choices,
                c.cloze.index,
                c.cloze.revealed,
                r == null ? null : r.cloze == null ? null : r.cloze.score,
                r == null ? null : r.cloze == null ? null : r.cloze.correct,
                c.cloze.extra),
        c.note,
        c.order,
        c.available,
        c.available && c.featured);
  }
}
