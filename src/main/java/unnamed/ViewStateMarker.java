/*
 * A marker interface: a Flow subtype that adds no members.
 */
package unnamed;

public interface ViewStateMarker extends Flow {}
