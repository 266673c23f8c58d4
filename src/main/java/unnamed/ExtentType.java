/*
 * Two-valued enum, FULL or SEGMENT, with no extra state.
 */
package unnamed;

public enum ExtentType {
    FULL,
    SEGMENT;

    ExtentType() {}
}
