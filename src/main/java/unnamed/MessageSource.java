/*
 * Marker interface that adds no members to RungReference.
 */
package unnamed;

public interface MessageSource extends RungReference{
}
