/*
 * Four named colour roles used to select colours.
 */
package unnamed;

public enum ColorRole {
    Ink,
    Inverse,
    Accent,
    Neutral
}
