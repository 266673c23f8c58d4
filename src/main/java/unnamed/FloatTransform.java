/*
 * Declares a float mapping paired with a mapping in the reverse direction.
 */
package unnamed;

public interface FloatTransform {
    float transform(float x);
    float inverseTransform(float y);
}
