/*
 * A marker interface that adds no members to ElementWriter.
 */
package unnamed;

public interface LayoutSlot extends ElementWriter {
}
