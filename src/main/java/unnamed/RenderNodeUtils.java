/*
 * Static helpers that each make one call on an Android RenderNode or TextPaint. Callers use them
 * to set layer properties such as alpha, scale, translation, pivot, elevation, clipping, outline
 * and compositing, and to query text cursor positions.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.text.TextPaint;

// Thin wrappers that forward to RenderNode and TextPaint calls.
public abstract class RenderNodeUtils {

    public static void resetNodePivot(RenderNode node) {
        node.resetPivot();
    }

    public static void disableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(false);
    }

    public static void applyClipToOutline(RenderNode node, boolean clip) {
        node.setClipToOutline(clip);
    }

    public static void applyElevation(RenderNode node, float elevation) {
        node.setElevation(elevation);
    }

    public static void applyScaleX(RenderNode node, float scaleX) {
        node.setScaleX(scaleX);
    }

    public static void disableCompositingLayer(RenderNode node, Paint paint) {
        // Passing false turns the compositing layer off; the paint argument is forwarded as given.
        node.setUseCompositingLayer(false, paint);
    }

    public static RenderNode createGraphicsLayer() {
        // The string is the node's debug name, and each call returns a new node.
        return new RenderNode("graphicsLayer");
    }

    public static void enableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }

    public static void applyAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static int getPrecedingTextRunCursor(TextPaint paint, CharSequence text, int end, int start) {
        // Uses the context range 0 to end, left-to-right direction, and cursor option 2, which is
        // Paint.CURSOR_BEFORE, measured from offset start.
        return paint.getTextRunCursor(text, 0, end, false, start, 2);
    }

    public static void applyTranslationY(RenderNode node, float translationY) {
        node.setTranslationY(translationY);
    }

    public static void applyPivotY(RenderNode node, float pivotY) {
        node.setPivotY(pivotY);
    }

    public static void resetRotationX(RenderNode node) {
        // Sets rotation about the X axis back to 0 degrees.
        node.setRotationX(0.0f);
    }

    public static void enableCompositingLayer(RenderNode node, Paint paint) {
        node.setUseCompositingLayer(true, paint);
    }

    public static void applyAlpha(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }

    public static void applyPivotX(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }

    public static void applyTranslationX(RenderNode node, float translationX) {
        node.setTranslationX(translationX);
    }

    public static void applyScaleY(RenderNode node, float scaleY) {
        node.setScaleY(scaleY);
    }

    public static void applyCameraDistance(RenderNode node, float distance) {
        node.setCameraDistance(distance);
    }

    public static void clearClipToBounds(RenderNode node) {
        // Turns off clipping to the node's bounds.
        node.setClipToBounds(false);
    }

    public static int getFollowingTextRunCursor(TextPaint paint, CharSequence text, int end, int start) {
        // The same query with option 0, Paint.CURSOR_AFTER, to find the following cursor position.
        return paint.getTextRunCursor(text, 0, end, false, start, 0);
    }

    public static void applyOutline(RenderNode node, Outline outline) {
        node.setOutline(outline);
    }

    public static void applyClipToBounds(RenderNode node, boolean clip) {
        node.setClipToBounds(clip);
    }
}
