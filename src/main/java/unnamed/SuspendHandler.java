/*
 * Declares a handler whose process method takes a node, a function and a continuation.
 */
package unnamed;

public interface SuspendHandler extends BaseHandler {
    Object process(final LayoutNodeBase p0, final ComposeActionFunction p1, final ContinuationImpl2 p2);
}
