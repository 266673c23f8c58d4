/*
 * Re-invokes ComposeFactory.render with the index, count, modifier, style and content captured at
 * construction, passing the composer it is called with.
 */
package unnamed;

public final class ContentLambda2 implements Function2 {
   public final int index;
   public final int count;
   public final SpacerHolder modifier;
   public final TextStyleHolder style;
   public final Action content;
   public final int changedFlags;

   public ContentLambda2(int index, int count, SpacerHolder modifier, TextStyleHolder style, Action content, int changedFlags) {
      this.index = index;
      this.count = count;
      this.modifier = modifier;
      this.style = style;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1) {
      Composer composer = (Composer)arg0;
      ((Integer)arg1).intValue();
      // Sets bit 0 of the captured flags before updateChangedFlags derives the flags passed to
      // render.
      int flags = ValueHolder.updateChangedFlags(this.changedFlags | 1);
      ComposeFactory.render(this.index, this.count, this.modifier, this.style, this.content, composer, flags);
      return Unit.INSTANCE;
   }
}
