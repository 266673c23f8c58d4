/*
 * Marker type that adds nothing to MarkerBase and serves only as a type tag.
 */
package unnamed;

public interface FeatureMarker
extends MarkerBase {
}
