/*
 * Draws scroll edge effects around content from a drawing node, in one of two modes fixed by the
 * constructor. Mode 0 draws each active EdgeEffect straight onto the canvas, rotated into place
 * and offset by insets from an ItemModel. Mode 1 records the content and the effects into a lazily
 * created RenderNode on hardware-accelerated canvases, enlarging the node along any axis with no
 * effect. On software canvases it finishes every effect and draws the content plainly. Both modes
 * report the draw size to the shared state first and call state.flush once when any effect draw
 * returned true.
 */
package unnamed;

import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

public final class OverscrollRenderer extends NodeDelegator implements Action {
    /**
     * 0 selects the direct padded drawing in draw; any other value takes the RenderNode branch.
     */
    public final int type;
    public final FlowCollectContinuation state;
    public final EdgeEffects edgeEffectCache;
    // Padding model for type 0, lazily created RenderNode for type 1
    public Object payload;

    public OverscrollRenderer(NodeOwner coroutineScope, FlowCollectContinuation state,
                              EdgeEffects edgeEffectCache, ItemModel fallbackModel) {
        // Mode 0 keeps the ItemModel in payload, which draw casts back to read the insets.
        this.type = 0;
        this.state = state;
        this.edgeEffectCache = edgeEffectCache;
        this.payload = fallbackModel;
        onAttach(coroutineScope);
    }

    public OverscrollRenderer(NodeOwner coroutineScope, FlowCollectContinuation state,
                              EdgeEffects edgeEffectCache) {
        // Mode 1 leaves payload null, so getRenderNode creates the node on first use.
        this.type = 1;
        this.state = state;
        this.edgeEffectCache = edgeEffectCache;
        onAttach(coroutineScope);
    }

    /**
     * A zero angle skips the save and restore entirely. Otherwise the canvas is rotated about its
     * origin and restored to the saved count, so the rotation does not leak into later draws. The
     * returned flag is EdgeEffect.draw's result, which is true while the effect still needs
     * frames.
     */
    public static boolean drawRotated(float degrees, EdgeEffect effect, android.graphics.Canvas canvas) {
        if (degrees == 0.0f) {
            return effect.draw(canvas);
        }
        int save = canvas.save();
        canvas.rotate(degrees);
        boolean result = effect.draw(canvas);
        canvas.restoreToCount(save);
        return result;
    }

    // offset packs x in the high 32 bits and y in the low 32 bits
    public static boolean drawRotatedAt(float degrees, long offset, EdgeEffect effect,
                                        android.graphics.Canvas canvas) {
        // The translation is applied after the rotation, so x and y are in rotated coordinates.
        // For example, an offset of 0x3F80000040000000 decodes to x = 1.0 and y = 2.0.
        int save = canvas.save();
        canvas.rotate(degrees);
        float x = Float.intBitsToFloat((int)(offset >> 32));
        float y = Float.intBitsToFloat((int)(offset & 0xFFFFFFFFL));
        canvas.translate(x, y);
        boolean result = effect.draw(canvas);
        canvas.restoreToCount(save);
        return result;
    }

    /**
     * Only valid in mode 1: in mode 0 payload holds the ItemModel and this cast throws
     * ClassCastException.
     */
    public RenderNode getRenderNode() {
        RenderNode rn = (RenderNode) this.payload;
        if (rn == null) {
            rn = RenderNodes.create();
            this.payload = rn;
        }
        return rn;
    }

    @Override
    public final void draw(DrawingScope drawScope) {
        switch (this.type) {

            case 0: {
                // Draws the edge effects straight onto the canvas, shifted by the padding
                CanvasDrawState dc = drawScope.drawScope;
                // The size is handed to state before any drawing in both branches, including when
                // it is empty.
                state.onSizeChanged(dc.packedSize());
                // An empty size draws only the content and skips every effect.
                if (PackedSize.packedIsEmpty(dc.packedSize())) {
                    drawScope.drawContentNodes();
                } else {
                    drawScope.drawContentNodes();
                    FlowCollectContinuation edgeCache = state;
                    edgeCache.flow.getValue();
                    EdgeEffects edgeState = edgeEffectCache;
                    ItemModel model = (ItemModel) payload;
                    android.graphics.Canvas canvas = CanvasUtils.toCanvas(dc.context.getCanvas());
                    boolean didFlush = false;

                    // The four edges are drawn in order left, top, right, bottom, each only while
                    // its effect is active. The rotations 270, 0, 90 and 180 turn the effect from
                    // the top edge to its own side.
                    EdgeEffect e0 = edgeState.left;
                    if (EdgeEffects.isActive(e0)) {
                        EdgeEffect effect = edgeState.obtainLeft();
                        // The low 32 bits of the packed size are the height, so x becomes minus
                        // the height. The left inset is converted to pixels and becomes the y
                        // offset in the rotated frame.
                        float canvasX = -Float.intBitsToFloat((int)(dc.packedSize() & 0xFFFFFFFFL));
                        float inset = model.leftInset(drawScope.getLayoutDirection());
                        float insetDp = drawScope.dpToPx(inset);
                        // x's float bits go into the upper 32 bits and y's into the lower 32,
                        // matching how drawRotatedAt unpacks them.
                        boolean drew = drawRotatedAt(270.0f,
                                ((long)Float.floatToRawIntBits(canvasX) << 32) |
                                        (Float.floatToRawIntBits(insetDp) & 0xFFFFFFFFL),
                                effect, canvas);
                        if (drew) didFlush = true;
                    }

                    EdgeEffect e1 = edgeState.top;
                    if (EdgeEffects.isActive(e1)) {
                        EdgeEffect effect = edgeState.obtainTop();
                        float insetDp = drawScope.dpToPx(model.topInset());
                        boolean drew = drawRotatedAt(0.0f,
                                ((long)Float.floatToRawIntBits(0.0f) << 32) |
                                        (Float.floatToRawIntBits(insetDp) & 0xFFFFFFFFL),
                                effect, canvas);
                        if (drew) didFlush = true;
                    }

                    EdgeEffect e2 = edgeState.right;
                    if (EdgeEffects.isActive(e2)) {
                        EdgeEffect effect = edgeState.obtainRight();
                        float width = Float.intBitsToFloat((int)(dc.packedSize() >> 32));
                        // The width comes from the high 32 bits and is rounded before negation,
                        // then added to the inset for the y offset. For example, width 1080.4 and
                        // inset 16px give y = -1064.
                        float canvasX = -(float) MathExt.roundToInt(width);
                        float inset = model.rightInset(drawScope.getLayoutDirection());
                        float insetDp = drawScope.dpToPx(inset);
                        boolean drew = drawRotatedAt(90.0f,
                                ((long)Float.floatToRawIntBits(0.0f) << 32) |
                                        (Float.floatToRawIntBits(insetDp + canvasX) & 0xFFFFFFFFL),
                                effect, canvas);
                        if (drew) didFlush = true;
                    }

                    EdgeEffect e3 = edgeState.bottom;
                    if (EdgeEffects.isActive(e3)) {
                        EdgeEffect effect = edgeState.obtainBottom();
                        float insetDp = drawScope.dpToPx(model.bottomInset());
                        // The bottom effect is turned 180 degrees and shifted by (-width, -height
                        // + inset). For a 1080x1920 size and an 8px inset, that is (-1080, -1912).
                        float width = Float.intBitsToFloat((int)(dc.packedSize() >> 32));
                        float canvasX = -width;
                        float packedHeight = Float.intBitsToFloat((int)(dc.packedSize() & 0xFFFFFFFFL));
                        float canvasY = -packedHeight + insetDp;
                        boolean drew = drawRotatedAt(180.0f,
                                ((long)Float.floatToRawIntBits(canvasX) << 32) |
                                        (Float.floatToRawIntBits(canvasY) & 0xFFFFFFFFL),
                                effect, canvas);
                        if (drew) didFlush = true;
                    }

                    // A single flush after all four edges, and only if at least one draw reported
                    // that it needs more frames.
                    if (didFlush) {
                        state.flush();
                    }
                }
                return;
            }

            default: {
                CanvasDrawState dc = drawScope.drawScope;
                state.onSizeChanged(dc.packedSize());
                android.graphics.Canvas canvas = CanvasUtils.toCanvas(dc.context.getCanvas());
                state.flow.getValue();
                if (PackedSize.packedIsEmpty(dc.packedSize())) {
                    drawScope.drawContentNodes();
                } else if (canvas.isHardwareAccelerated() == false) {
                    if (edgeEffectCache.top != null) edgeEffectCache.top.finish();
                    if (edgeEffectCache.bottom != null) edgeEffectCache.bottom.finish();
                    if (edgeEffectCache.left != null) edgeEffectCache.left.finish();
                    if (edgeEffectCache.right != null) edgeEffectCache.right.finish();
                    if (edgeEffectCache.bottomRelease != null) edgeEffectCache.bottomRelease.finish();
                    if (edgeEffectCache.topRelease != null) edgeEffectCache.topRelease.finish();
                    if (edgeEffectCache.rightRelease != null) edgeEffectCache.rightRelease.finish();
                    if (edgeEffectCache.leftRelease != null) edgeEffectCache.leftRelease.finish();
                    drawScope.drawContentNodes();
                } else {
                    // Margin of 30dp in pixels, used to enlarge the node along an axis that has no
                    // effect.
                    float margin = drawScope.dpToPx(30.0f);
                    // An axis counts as active when either of its pull effects is active, or
                    // either of its release effects is still releasing.
                    boolean horizontalActive = EdgeEffects.isActive(edgeEffectCache.left)
                            || EdgeEffects.isReleasing(edgeEffectCache.rightRelease)
                            || EdgeEffects.isActive(edgeEffectCache.right)
                            || EdgeEffects.isReleasing(edgeEffectCache.leftRelease);
                    boolean verticalActive = EdgeEffects.isActive(edgeEffectCache.top)
                            || EdgeEffects.isReleasing(edgeEffectCache.bottomRelease)
                            || EdgeEffects.isActive(edgeEffectCache.bottom)
                            || EdgeEffects.isReleasing(edgeEffectCache.topRelease);
                    // The render node grows by the margin on each side along the axis without effects
                    if (verticalActive && horizontalActive) {
                        // With both axes active the node matches the canvas exactly, so no shift
                        // is applied later.
                        RenderNodes.setSize(getRenderNode(), canvas.getWidth(), canvas.getHeight());
                    } else if (verticalActive) {
                        RenderNode node = getRenderNode();
                        int width = canvas.getWidth();
                        // The width grows by twice the rounded margin. At 2.625 pixels per dp the
                        // margin is 78.75, which rounds to 79, so a width of 1080 becomes 1238.
                        RenderNodes.setSize(node, MathExt.roundToInt(margin) * 2 + width, canvas.getHeight());
                    } else {
                        if (!horizontalActive) {
                            // Neither axis has an effect, so the content is drawn directly and no
                            // recording happens.
                            drawScope.drawContentNodes();
                            return;
                        }
                        RenderNode node = getRenderNode();
                        int width = canvas.getWidth();
                        int height = canvas.getHeight();
                        RenderNodes.setSize(node, width, MathExt.roundToInt(margin) * 2 + height);
                    }
                    // The node has already been sized. Everything drawn on recordingCanvas until
                    // endRecording goes into the node.
                    RecordingCanvas recordingCanvas = getRenderNode().beginRecording();
                    boolean rightRelease = EdgeEffects.isReleasing(edgeEffectCache.rightRelease);
                    ScrollAxis HORIZONTAL = ScrollAxis.Horizontal;
                    // Each release effect is drawn for one frame and then finished, before the
                    // pull effect that may feed it again. A release started below first shows on
                    // the next draw.
                    if (rightRelease) {
                        EdgeEffect e2 = edgeEffectCache.rightRelease;
                        // Release effects are created on demand through the cache when missing.
                        if (e2 == null) {
                            e2 = edgeEffectCache.createEffect(HORIZONTAL);
                            edgeEffectCache.rightRelease = e2;
                        }
                        drawRotated(90.0f, e2, recordingCanvas);
                        e2.finish();
                    }
                    boolean didFlush = false;
                    EdgeEffect e0 = edgeEffectCache.left;
                    if (EdgeEffects.isActive(e0)) {
                        EdgeEffect e4 = edgeEffectCache.obtainLeft();
                        boolean drew = drawRotated(270.0f, e4, recordingCanvas);
                        // Plain assignment is enough here because this is the first effect whose
                        // draw result counts toward the flush.
                        didFlush = drew;
                        // While the left effect is releasing, its current distance is passed to
                        // the right-release effect as a new pull. The distance is only readable
                        // from API 31 (S), so older versions pass 0.
                        if (EdgeEffects.isReleasing(edgeEffectCache.left)) {
                            long packedV = state.packedVelocity();
                            float velX = Float.intBitsToFloat((int)(packedV & 0xFFFFFFFFL));
                            EdgeEffect rr = edgeEffectCache.rightRelease;
                            if (rr == null) {
                                rr = edgeEffectCache.createEffect(HORIZONTAL);
                                edgeEffectCache.rightRelease = rr;
                            }
                            float current = 0.0f;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                current = EdgeEffectApi.getDistance(e4);
                            }
                            // The second pull argument is a position across the edge between 0 and
                            // 1. Here it is mirrored from the low 32 bits of packedVelocity, so
                            // 0.25 becomes 0.75.
                            float push = 1.0f - velX;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                EdgeEffectApi.onPullDistance(rr, current, push);
                            } else {
                                rr.onPull(current, push);
                            }
                        }
                    }
                    boolean bottomReleaseActive = EdgeEffects.isReleasing(edgeEffectCache.bottomRelease);
                    ScrollAxis VERTICAL = ScrollAxis.Vertical;
                    if (bottomReleaseActive) {
                        EdgeEffect e3 = edgeEffectCache.bottomRelease;
                        if (e3 == null) {
                            e3 = edgeEffectCache.createEffect(VERTICAL);
                            edgeEffectCache.bottomRelease = e3;
                        }
                        drawRotated(180.0f, e3, recordingCanvas);
                        e3.finish();
                    }
                    EdgeEffect e1 = edgeEffectCache.top;
                    if (EdgeEffects.isActive(e1)) {
                        EdgeEffect e5 = edgeEffectCache.obtainTop();
                        boolean drew = drawRotated(0.0f, e5, recordingCanvas);
                        if (drew) didFlush = true;
                        // The same hand-off runs from top to bottomRelease, using the high 32 bits
                        // of packedVelocity unchanged.
                        if (EdgeEffects.isReleasing(edgeEffectCache.top)) {
                            long packedV = state.packedVelocity();
                            float velY = Float.intBitsToFloat((int)(packedV >> 32));
                            EdgeEffect bBottom = edgeEffectCache.bottomRelease;
                            if (bBottom == null) {
                                bBottom = edgeEffectCache.createEffect(VERTICAL);
                                edgeEffectCache.bottomRelease = bBottom;
                            }
                            float current = 0.0f;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                current = EdgeEffectApi.getDistance(e5);
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                EdgeEffectApi.onPullDistance(bBottom, current, velY);
                            } else {
                                bBottom.onPull(current, velY);
                            }
                        }
                    }
                    boolean leftReleaseActive = EdgeEffects.isReleasing(edgeEffectCache.leftRelease);
                    if (leftReleaseActive) {
                        e0 = edgeEffectCache.leftRelease;
                        if (e0 == null) {
                            e0 = edgeEffectCache.createEffect(HORIZONTAL);
                            edgeEffectCache.leftRelease = e0;
                        }
                        drawRotated(270.0f, e0, recordingCanvas);
                        e0.finish();
                    }
                    EdgeEffect e2 = edgeEffectCache.right;
                    if (EdgeEffects.isActive(e2)) {
                        EdgeEffect e6 = edgeEffectCache.obtainRight();
                        boolean drew = drawRotated(90.0f, e6, recordingCanvas);
                        if (drew) didFlush = true;
                        // The right effect hands off to leftRelease, using the low 32 bits
                        // unmirrored.
                        if (EdgeEffects.isReleasing(edgeEffectCache.right)) {
                            long packedV = state.packedVelocity();
                            float velX = Float.intBitsToFloat((int)(packedV & 0xFFFFFFFFL));
                            EdgeEffect rrLeft = edgeEffectCache.leftRelease;
                            if (rrLeft == null) {
                                rrLeft = edgeEffectCache.createEffect(HORIZONTAL);
                                edgeEffectCache.leftRelease = rrLeft;
                            }
                            float current = 0.0f;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                current = EdgeEffectApi.getDistance(e6);
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                EdgeEffectApi.onPullDistance(rrLeft, current, velX);
                            } else {
                                rrLeft.onPull(current, velX);
                            }
                        }
                    }
                    boolean topReleaseActive = EdgeEffects.isReleasing(edgeEffectCache.topRelease);
                    if (topReleaseActive) {
                        e1 = edgeEffectCache.topRelease;
                        if (e1 == null) {
                            e1 = edgeEffectCache.createEffect(VERTICAL);
                            edgeEffectCache.topRelease = e1;
                        }
                        drawRotated(0.0f, e1, recordingCanvas);
                        e1.finish();
                    }
                    EdgeEffect e3 = edgeEffectCache.bottom;
                    if (EdgeEffects.isActive(e3)) {
                        EdgeEffect e7 = edgeEffectCache.obtainBottom();
                        boolean drew = drawRotated(180.0f, e7, recordingCanvas);
                        if (drew) didFlush = true;
                        if (EdgeEffects.isReleasing(edgeEffectCache.bottom)) {
                            long packedV = state.packedVelocity();
                            float velY = Float.intBitsToFloat((int)(packedV >> 32));
                            EdgeEffect tTop = edgeEffectCache.topRelease;
                            if (tTop == null) {
                                tTop = edgeEffectCache.createEffect(VERTICAL);
                                edgeEffectCache.topRelease = tTop;
                            }
                            float current = 0.0f;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                current = EdgeEffectApi.getDistance(e7);
                            }
                            // The bottom effect hands off to topRelease with the mirrored position
                            // 1 - velY, as in the left case.
                            float push = 1.0f - velY;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                EdgeEffectApi.onPullDistance(tTop, current, push);
                            } else {
                                tTop.onPull(current, push);
                            }
                        }
                    }
                    // Flushed at most once, after every edge has been drawn.
                    if (didFlush) {
                        state.flush();
                    }

                    float shiftX;
                    // An axis without effects was enlarged by the margin on each side, so the
                    // content is shifted by one margin to sit centred in the node.
                    if (horizontalActive) {
                        shiftX = 0.0f;
                    } else {
                        shiftX = margin;
                    }
                    float shiftY;
                    if (verticalActive) {
                        shiftY = 0.0f;
                    } else {
                        shiftY = margin;
                    }

                    // Draw the content into the render node by temporarily swapping the draw target
                    ReadingDirection layoutDirection = drawScope.getLayoutDirection();
                    CanvasAdapter adapter = new CanvasAdapter();
                    adapter.nativeCanvas = recordingCanvas;
                    long size = dc.packedSize();
                    CanvasContext context = dc.context;
                    DrawParameters params = ((CanvasDrawState) context.owner).drawParams;
                    DensityScale savedDensity = params.density;
                    ReadingDirection savedDirection = params.layoutDirection;
                    DrawingCanvas savedCanvas = context.getCanvas();
                    long savedSize = dc.context.getSize();
                    CanvasContext target = dc.context;
                    LayerHandle savedLayer = (LayerHandle) target.layer;
                    // The shared draw context is pointed at the recording canvas with this scope's
                    // density, direction and size, and no layer. The finally block puts back every
                    // saved value, so later drawing lands on the original canvas even if the
                    // content throws.
                    target.setDensity(drawScope);
                    target.setLayoutDirection(layoutDirection);
                    target.setCanvas(adapter);
                    target.setSize(size);
                    target.layer = null;
                    adapter.save();
                    float undoX;
                    float undoY;
                    try {
                        ((CanvasTransform) dc.context.transform).translate(shiftX, shiftY);
                        try {
                            drawScope.drawContentNodes();
                        } catch (Throwable e) {
                            ((CanvasTransform) dc.context.transform).translate(-shiftX, -shiftY);
                            throw e;
                        }
                        CanvasTransform transform = (CanvasTransform) dc.context.transform;
                        // These negated shifts are reused after recording. The node is drawn at
                        // (-shiftX, -shiftY), so the content lines up with the canvas while the
                        // extra margin spills outward.
                        undoX = -shiftX;
                        undoY = -shiftY;
                        transform.translate(undoX, undoY);
                    } finally {
                        adapter.restore();
                        CanvasContext restored = dc.context;
                        restored.setDensity(savedDensity);
                        restored.setLayoutDirection(savedDirection);
                        restored.setCanvas(savedCanvas);
                        restored.setSize(savedSize);
                        restored.layer = savedLayer;
                    }

                    // Recording must end before the node can be drawn onto the canvas.
                    getRenderNode().endRecording();
                    int save = canvas.save();
                    canvas.translate(undoX, undoY);
                    canvas.drawRenderNode(getRenderNode());
                    canvas.restoreToCount(save);
                }
                return;
            }
        }
    }
}
