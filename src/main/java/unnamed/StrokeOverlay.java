/*
 * Callback on an overlay state whose behavior depends on classId. Case 0 marks the state
 * invalidated and notifies its onInvalidate listener, while any other id draws the state's painter
 * shifted by the state's offsets.
 */
package unnamed;

public final class StrokeOverlay extends LambdaBase implements Function1 {
    public StrokeOverlay(OverlayState owner, int classId) {
        super(1);
        this.classId = classId;
        this.owner = owner;
    }

    public final int classId;
    public final OverlayState owner;

    @Override
    public final Object invoke(Object target) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        OverlayState state = this.owner;
        switch (i) {
            case 0:
                state.invalidated = true;
                state.onInvalidate.invoke();
                return unit;
            default:
                CanvasScope scope = (CanvasScope) target;
                LineBrush painter = state.painter;
                float offsetX = state.offsetX;
                float offsetY = state.offsetY;
                Context2 context = scope.getDrawContext();
                long size = context.getSize();
                // The canvas is saved before translating and restored in finally, so even a
                // failing painter.draw leaves later drawing untranslated and the context at its
                // saved size.
                context.getCanvas().save();
                try {
                    ((TransformImpl) context.transform).translate(offsetX, offsetY, 0L);
                    painter.draw(scope);
                } finally {
                    Definitions.restore(context, size);
                }
                return unit;
        }
    }
}
