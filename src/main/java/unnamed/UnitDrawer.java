/*
 * Reads a draw op from argument slot 1 and a source location from slot 0, then draws the op
 * resolved against that location between begin and end on the canvas.
 */
package unnamed;

public final class UnitDrawer extends DrawerBase {
    public static final UnitDrawer DEFAULT = new UnitDrawer(0, 2, 1);

    @Override
    public final void draw(fk0 args, OpWriter opWriter, DrawCanvas drawCanvas, qp4 tracker, DrawState drawState) {
        DrawOp drawOp = (DrawOp) args.e(1);
        SourceLocation sourceLocation = (SourceLocation) args.e(0);
        drawCanvas.begin();
        // A null source location throws here, before resolve sees it.
        sourceLocation.getClass();
        drawCanvas.drawOp(drawOp, drawOp.resolve(sourceLocation));
        drawCanvas.end();
    }

    public UnitDrawer(int first, int second, int third) {
        super(first, second, third);
    }
}
