/*
 * A Painter that wraps a DrawHost in an InnerPainter and forwards each draw to it with the alpha
 * and color filter stored here. When shouldMirror holds true and the layout is right-to-left, draw
 * scales the canvas by -1 horizontally around its centre inside a save/restore pair. The intrinsic
 * size is read from sizeState. cachedState is read at the end of every draw.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Painter ủy quyền việc vẽ cho [innerPainter]; khi [shouldMirror] bật và layout là RTL
 * thì canvas được lật ngang trước khi vẽ.
 */
public final class FlippablePainter extends Painter
{
    public final InnerPainter innerPainter;

    public float alpha;

    public BlendModeColorFilter colorFilter;

    /**
     * Holds a PackedSize whose packed long is what getIntrinsicSize returns. It starts at packed
     * 0.
     */
    public final MutableState2 sizeState =
        AgentLookup.mutableStateOf (new PackedSize (0L));

    public final MutableState2 shouldMirror = AgentLookup.mutableStateOf (Boolean.FALSE);

    // Được đọc trong draw để đăng ký theo dõi invalidation.
    public final MutableState2 cachedState;

    public FlippablePainter(final DrawHost painter) {
        InnerPainter real = new InnerPainter (painter );
        // The inner painter's invalidate callback is a ForwardingCallback bound to this painter.
        real.invalidateCallback = new ForwardingCallback (14, this);
        innerPainter = real;
        cachedState = new MutableState2 (Unit.INSTANCE, Policy.NEVER_EQUAL);
        // alpha starts at 1, so content draws fully opaque until setAlpha is called.
        alpha = 1.0F;
    }

    @Override
    public final boolean setAlpha(final float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override
    public final boolean setColorFilter(final BlendModeColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        return ((PackedSize) sizeState.getValue ()).packedValue ;
    }

    @Override
    public final void draw(final @NonNull DrawScope drawScope) {
        DrawContext canvasScope = drawScope .drawScope ;
        // A filter set through setColorFilter takes precedence. The inner painter's fallbackFilter
        // state is read only when no filter was set.
        BlendModeColorFilter colorFilterToApply =
            colorFilter != null
                ? colorFilter
                : ((BlendModeColorFilter) (innerPainter.fallbackFilter .getValue ()));
            
        FlippablePainter flipState = this;
        if (
            (((((Boolean) (flipState.shouldMirror .getValue ()))
                .booleanValue ())
                && (drawScope.getLayoutDirection ()
                    == LayoutDirection2.Rtl)) ? true : false)
        ) {
            long canvasSize = canvasScope .getSize ();
            // The size long holds width float bits in the high 32 bits and height in the low 32
            // bits. Each half is unpacked, halved and repacked, so a 200 by 100 canvas gives a
            // pivot of (100, 50).
            long pivot =
                (((long) Float.floatToRawIntBits (Float.intBitsToFloat ((int) (canvasSize >>> 32)) / 2.0F)) << 32)
                    | (Float.floatToRawIntBits (Float.intBitsToFloat ((int) canvasSize) / 2.0F) & 0xFFFFFFFFL);
            Context2 drawContext = canvasScope .drawContext ;
            // Taken before the transform and passed to Definitions.restore in the finally block
            // together with the draw context.
            long checkpoint = drawContext .getSize ();
            drawContext .getCanvas ()
                .save ();
            // Scaling x by -1 around the centre pivot mirrors the content horizontally. The
            // finally block runs even if paint throws.
            try {
                ((CanvasTransform)
                    (drawContext .transform ))
                    .scale (
                        -1.0F, 1.0F,
                        pivot
                    );
                innerPainter .paint (drawScope, ((float) alpha), colorFilterToApply);
            }
            finally {
                Definitions
                    .restore (
                        drawContext,
                        checkpoint
                    );
            }
        }
        else {
            innerPainter .paint (drawScope, ((float) alpha), colorFilterToApply);
        }
        cachedState.getValue ();
    }
}
