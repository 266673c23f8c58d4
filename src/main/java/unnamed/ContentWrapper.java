/*
 * Wraps a two-argument function by passing it unchanged to LambdaWrapper.
 */
package unnamed;

public final class ContentWrapper extends LambdaWrapper {
    public ContentWrapper(Function2 function2) {
        super(function2);
    }
}
