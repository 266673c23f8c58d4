/*
 * One-method contract that turns a SourceBuffer position, byte limit and layout direction into an
 * int.
 */
package unnamed;

public interface Resolver {
    int resolve(SourceBuffer source, long offset, int maxBytes, LayoutDirection2 layoutDirection);
}
