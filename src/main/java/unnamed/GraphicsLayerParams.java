/*
 * Mutable set of layer transform values that starts with no translation or rotation, unit scale, a
 * camera distance of 8 and the OriginDefaults.center transform origin.
 */
package unnamed;

public final class GraphicsLayerParams {
    public float translationX;
    public float translationY;
    public float rotationX;
    public float rotationY;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float cameraDistance = 8.0f;
    public long transformOrigin;

    public GraphicsLayerParams() {
        int originMarker = OriginDefaults.initMarker;
        this.transformOrigin = OriginDefaults.center;
    }
}
