/*
 * Three review grades declared in the order AGAIN, GOOD, EASY, so ordinal() gives 0, 1 and 2.
 */
package unnamed;

public enum ReviewRating {

    AGAIN,

    GOOD,

    EASY;
}
