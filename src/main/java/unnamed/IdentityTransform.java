/*
 * TransformSpec that returns the given Layer instance itself, unchanged.
 */
package unnamed;

public final class IdentityTransform implements TransformSpec {

    @Override
    public final Layer transform(Layer layer) {
        return layer;
    }
}
