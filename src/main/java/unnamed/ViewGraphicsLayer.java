/*
 * Implements a graphics layer by hosting a dedicated LayerView as a child of a ContainerView. Most
 * setters record the value in a field and push it to the view, and most getters answer from those
 * fields. Clipping is decided lazily: setClipToBounds, setOutline and setPosition raise clipDirty,
 * and draw turns the flags into clip bounds. The layer type follows from layerMode and
 * compositingMode through updateLayerType. drawInto stores the draw callbacks on the view and
 * draws through a shared canvas.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public final class ViewGraphicsLayer implements LayerRenderer
{
    public final LayerView view;
    public final Resources resources;
    /**
     * Rect clipping is used only while there is no outline; with an outline the view clips to the
     * outline instead, and hasOutline records which case applies.
     */
    public boolean clipEnabled;
    public boolean hasOutline;
    public final Rect clipRect;
    public boolean clipDirty;
    public boolean pivotCentered;
    public float elevation;
    public float rotationY;
    public float rotation;
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float translationY;
    public float alpha;
    public final ContainerView container;
    public final CanvasWrapperHolder canvasHolder;
    public int compositingMode;
    public int layerMode;
    public Paint paint;
    public long ambientShadowColor;
    public long spotShadowColor;
    public int left;
    public int top;
    /**
     * Packed size, with width in the high 32 bits and height in the low 32, read by setPosition
     * and by the centered pivot.
     */
    public long size;
    public static final SharedCanvas SHARED_CANVAS;

    public ViewGraphicsLayer(final ContainerView container) {
        final CanvasWrapperHolder canvasHolder = new CanvasWrapperHolder();
        final LayerState layerState = new LayerState();
        final LayerView view = new LayerView(container, canvasHolder, layerState);
        this.container = container;
        this.canvasHolder = canvasHolder;
        this.view = view;
        this.resources = container.getResources();
        this.clipRect = new Rect();
        container.addView((View)this.view);
        this.view.setClipBounds((Rect)null);
        this.size = 0L;
        View.generateViewId();
        // Starting at 3 with layerMode 0 is the pair for which updateLayerType does not force a
        // hardware layer.
        this.compositingMode = 3;
        this.layerMode = 0;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.spotShadowColor = ColorValues.UNSPECIFIED;
        this.ambientShadowColor = ColorValues.UNSPECIFIED;
    }

    @Override
    public float getCameraDistanceDp() {
        // Inverse of setCameraDistance: a value of 8 set at 440 dpi is stored as 3520 and read
        // back as 8.
        return this.view.getCameraDistance() / this.resources.getDisplayMetrics().densityDpi;
    }

    @Override
    public float getTranslationX() {
        return this.translationX;
    }

    @Override
    public void setClipToBounds(final boolean b) {
        // With an outline present, clipping goes through the outline; otherwise the rect flag is
        // set, and raising clipDirty makes the next draw apply bounds.
        this.clipEnabled = (b && !this.hasOutline);
        this.clipDirty = true;
        this.view.setClipToOutline(b && this.hasOutline);
    }

    @Override
    public float getRotationX() {
        return 0.0f;
    }

    @Override
    public void drawInto(final DensityScope density, final LayoutDirection2 layoutDirection2, final DrawBlock drawBlock, final SwitchLambda2 switchLambda2) {
        final ContainerView container = this.container;
        final LayerView view = this.view;
        // A view detached by remove() has no parent, so it is re-added here before drawing.
        if (view.getParent() == null) {
            container.addView((View)view);
        }
        view.density = density;
        view.layoutDirection = layoutDirection2;
        view.drawBlock = drawBlock;
        view.switchLambda = switchLambda2;
        if (!view.isAttachedToWindow()) {
            return;
        }
        view.setVisibility(4);
        view.setVisibility(0);
        try {
            final CanvasWrapperHolder canvasHolder = this.canvasHolder;
            // The holder's canvas is swapped for SHARED_CANVAS for the drawChild call and put back
            // afterwards; a ClassCastException thrown in this block is swallowed.
            final SharedCanvas shared_CANVAS = ViewGraphicsLayer.SHARED_CANVAS;
            final CanvasWrapper wrapper = canvasHolder.wrapper;
            final Canvas canvas = wrapper.canvas;
            wrapper.canvas = shared_CANVAS;
            container.drawChild(wrapper, (View)view, view.getDrawingTime());
            canvasHolder.wrapper.canvas = canvas;
        }
        catch (final ClassCastException ex) {}
    }

    @Override
    public void setLayerMode(final int layerMode) {
        this.layerMode = layerMode;
        this.updateLayerType();
    }

    @Override
    public void setTranslationX(final float n) {
        this.view.setTranslationX(this.translationX = n);
    }

    @Override
    public void setSpotShadowColor(final long n) {
        // Below API 28 the call is ignored entirely, so getSpotShadowColor keeps returning the
        // earlier value.
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = n;
            this.view.setOutlineSpotShadowColor(ColorConversions.toArgb(n));
        }
    }

    @Override
    public Matrix getMatrix() {
        return this.view.getMatrix();
    }

    @Override
    public void setCameraDistance(final float n) {
        this.view.setCameraDistance(n * this.resources.getDisplayMetrics().densityDpi);
    }

    @Override
    public float getElevation() {
        return this.elevation;
    }

    @Override
    public float getScaleY() {
        return this.scaleY;
    }

    @Override
    public int getCompositingMode() {
        return this.compositingMode;
    }

    /**
     * Mode 1 gives the view a hardware layer (View type 2) with paint; mode 2 drops the layer
     * (type 0) and forbids a compositing layer; any other mode drops the layer but allows
     * compositing.
     */
    public final void applyLayerType(int n) {
        final LayerView view = this.view;
        boolean b = true;
        if (n == 1) {
            view.setLayerType(2, this.paint);
        }
        else {
            if (n == 2) {
                view.setLayerType(0, this.paint);
                b = false;
            }
            else {
                view.setLayerType(0, this.paint);
            }
        }
        view.setCanUseCompositingLayer$ui_graphics(b);
    }

    public final void updateLayerType() {
        final int layerMode = this.layerMode;
        // A hardware layer is forced whenever layerMode is 1 or compositingMode is not 3, because
        // paint reaches the view only through setLayerType; e.g. layerMode 0 with compositingMode
        // 5 ends in applyLayerType(1).
        if (layerMode != 1 && this.compositingMode == 3) {
            this.applyLayerType(layerMode);
            return;
        }
        this.applyLayerType(1);
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public void setRotationY(final float n) {
        this.view.setRotationY(this.rotationY = n);
    }

    @Override
    public float getScaleX() {
        return this.scaleX;
    }

    @Override
    public void setElevation(final float n) {
        this.view.setElevation(this.elevation = n);
    }

    @Override
    public void setRotation(final float n) {
        this.view.setRotation(this.rotation = n);
    }

    @Override
    public void setTranslationY(final float n) {
        this.view.setTranslationY(this.translationY = n);
    }

    @Override
    public void setOutline(final Outline outline, final long n) {
        final LayerView view = this.view;
        view.outline = outline;
        view.invalidateOutline();
        // Clipping requested as a rect switches to outline clipping once an outline arrives;
        // clearing clipEnabled and raising clipDirty makes draw drop the rect bounds.
        if ((this.clipEnabled || view.getClipToOutline()) && outline != null) {
            view.setClipToOutline(true);
            if (this.clipEnabled) {
                this.clipEnabled = false;
                this.clipDirty = true;
            }
        }
        // Set last so that later setClipToBounds calls route to the outline or to the rect; a null
        // outline does not turn clipToOutline back off here.
        this.hasOutline = (outline != null);
    }

    @Override
    public void setCompositingMode(final int compositingMode) {
        this.compositingMode = compositingMode;
        Paint paint;
        if ((paint = this.paint) == null) {
            paint = new Paint();
            this.paint = paint;
        }
        paint.setXfermode(new PorterDuffXfermode(BlendModeMapper.toPorterDuffMode(compositingMode)));
        this.updateLayerType();
    }

    @Override
    public void remove() {
        this.container.removeViewInLayout((View)this.view);
    }

    @Override
    public void draw(final DrawTarget drawTarget) {
        final boolean clipDirty = this.clipDirty;
        final LayerView view = this.view;
        if (clipDirty) {
            Rect clipBounds;
            // Bounds are null when no clipping is requested or when the outline does the clipping;
            // otherwise clipRect is reused and set to the view's own 0, 0, width, height.
            if (!this.clipEnabled && !view.getClipToOutline()) {
                clipBounds = null;
            }
            else if (this.hasOutline) {
                clipBounds = null;
            }
            else {
                (clipBounds = this.clipRect).left = 0;
                clipBounds.top = 0;
                clipBounds.right = view.getWidth();
                clipBounds.bottom = view.getHeight();
            }
            view.setClipBounds(clipBounds);
        }
        final Canvas canvas = CanvasDefaults.CANVAS;
        // drawTarget must be a CanvasWrapper; on a canvas that is not hardware accelerated,
        // nothing is drawn.
        if (((CanvasWrapper)drawTarget).canvas.isHardwareAccelerated()) {
            this.container.drawChild(drawTarget, (View)view, view.getDrawingTime());
        }
    }

    @Override
    public int getLayerMode() {
        return this.layerMode;
    }

    @Override
    public LayerRenderEffect getRenderEffect() {
        return null;
    }

    @Override
    public void setScaleY(final float n) {
        this.view.setScaleY(this.scaleY = n);
    }

    @Override
    public void setPosition(final int left, final int top, final long n) {
        // A size change needs a full layout and, while clipping, fresh clip bounds; a pure move
        // only offsets the view.
        final boolean areEqual = PackedPair.areEqual(this.size, n);
        final LayerView view = this.view;
        if (!areEqual) {
            if (this.clipEnabled || view.getClipToOutline()) {
                this.clipDirty = true;
            }
            view.layout(left, top, left + (int)(n >> 32), top + (int)(n & 0xFFFFFFFFL));
            this.size = n;
            if (this.pivotCentered) {
                // Keeps a centered pivot in step with the new size, e.g. a 100x50 size gives a
                // pivot of 50, 25.
                view.setPivotX((int)(n >> 32) / 2.0f);
                view.setPivotY((int)(n & 0xFFFFFFFFL) / 2.0f);
            }
        }
        else {
            final int left2 = this.left;
            if (left2 != left) {
                // Offsets by the difference from the last recorded position, e.g. left moving from
                // 10 to 25 shifts the view by 15.
                view.offsetLeftAndRight(left - left2);
            }
            final int top2 = this.top;
            if (top2 != top) {
                view.offsetTopAndBottom(top - top2);
            }
        }
        this.left = left;
        this.top = top;
    }

    @Override
    public float getRotationY() {
        return this.rotationY;
    }

    @Override
    public float getRotation() {
        return this.rotation;
    }

    @Override
    public void setPivot(final long n) {
        final LayerView view = this.view;
        // Masking clears the sign bit of each half before comparing with the constant; on a match
        // the pivot is centered, otherwise the halves are float bit patterns for x and y.
        if ((0x7FFFFFFF7FFFFFFFL & n) == 9205357640488583168L) {
            // API 28 and later reset to the view's default pivot; earlier versions set
            // pivotCentered so setPosition recenters on each resize.
            if (Build.VERSION.SDK_INT >= 28) {
                view.resetPivot();
                return;
            }
            this.pivotCentered = true;
            view.setPivotX((int)(this.size >> 32) / 2.0f);
            view.setPivotY((int)(this.size & 0xFFFFFFFFL) / 2.0f);
        }
        else {
            this.pivotCentered = false;
            view.setPivotX(Float.intBitsToFloat((int)(n >> 32)));
            view.setPivotY(Float.intBitsToFloat((int)(n & 0xFFFFFFFFL)));
        }
    }

    @Override
    public long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public void resetRotationX() {
        this.view.setRotationX(0.0f);
    }

    @Override
    public void setAlpha(final float n) {
        this.view.setAlpha(this.alpha = n);
    }

    @Override
    public float getTranslationY() {
        return this.translationY;
    }

    @Override
    public long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override
    public void setAmbientShadowColor(final long n) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = n;
            this.view.setOutlineAmbientShadowColor(ColorConversions.toArgb(n));
        }
    }

    @Override
    public void resetColorFilter() {
        Paint paint;
        // Clearing the filter still rebuilds the layer type, so the view's layer receives the
        // updated paint.
        if ((paint = this.paint) == null) {
            paint = new Paint();
            this.paint = paint;
        }
        paint.setColorFilter(null);
        this.updateLayerType();
    }

    @Override
    public void setScaleX(final float n) {
        this.view.setScaleX(this.scaleX = n);
    }

    static {
        SHARED_CANVAS = new SharedCanvas();
    }
}
