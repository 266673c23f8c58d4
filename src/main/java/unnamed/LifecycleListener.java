/*
 * Marker interface extending ze2 with no members of its own.
 */
package unnamed;

public interface LifecycleListener extends ze2 {}
