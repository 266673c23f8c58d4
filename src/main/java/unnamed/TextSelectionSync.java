/*
 * Traversal callbacks that copy inset values between consumed-insets nodes, with the direction
 * picked by mode.
 */
package unnamed;

public final class TextSelectionSync implements Function1 {
  public TextSelectionSync(ConsumedInsetsNode node, int mode) {
    this.mode = mode;
    this.node = node;
  }

  public final int mode;
  public final ConsumedInsetsNode node;

  @Override
  public final Object invoke(Object it) {
    switch (mode) {
      // Copies this node's insets into each visited node's base insets, recomputing consumed
      // insets only when the value changed, then skips the visited subtree.
      case 0:
        {
          it.getClass();
          ConsumedInsetsNode node = (ConsumedInsetsNode) it;
          InsetsData value = this.node.insets;
          if (!Equality.areEqual(node.baseInsets, value)) {
            node.baseInsets = value;
            node.updateConsumedInsets();
          }
          return TraversalAction.SkipSubtreeAndContinueTraversal;
        }
      // Any other mode copies the visited node's insets into this node's base insets and returns
      // false.
      default:
        {
          it.getClass();
          node.baseInsets = ((ConsumedInsetsNode) it).insets;
          return Boolean.FALSE;
        }
    }
  }
}
