/*
 * Node holder for an owner that starts with a new ParamsHolder(7, false, false) and the default
 * ContentParams.
 */
package unnamed;

public final class TextFieldNode extends NodeHolderBase {
   public final ParamsHolder state;
   public final ContentParams params;

   public TextFieldNode(Owner owner) {
      super(owner);
      this.state = new ParamsHolder(7, false, false);
      this.params = Defaults.DEFAULT;
   }
}
