/*
 * Two icon variants, in ordinal order: Filled, then Outlined.
 */
package unnamed;

public enum IconStyle {
    Filled,
    Outlined;

    IconStyle() {}
}
