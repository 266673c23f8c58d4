/*
 * Shared drawer whose execute ignores context, tracker and state, runs ComposerSetters.process on
 * target and writer, then flushes target.
 */
package unnamed;

public final class DefaultDrawer extends DrawerBase
{
   public static final DefaultDrawer DEFAULT = new DefaultDrawer(0, 0, 3);

   @Override
   public void execute(DrawContext context, OpWriter writer, DrawTarget target, CompositionTracker tracker, ShapeState state) {
       ComposerSetters.process(target, writer, 0);
       target.flush();
   }

   public DefaultDrawer(int i, int i1, int i2) {
       super(i, i1, i2);
   }
}
