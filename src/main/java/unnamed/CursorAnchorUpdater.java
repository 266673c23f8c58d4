/*
 * Builds a CursorAnchorInfo from the current text layout, selection, composition and clip bounds,
 * and sends it to the InputMethodManager for the host view. Callers fill the public fields
 * (selection, offsetMapping, textLayout, clipBounds, editorBounds, the show flags and
 * matrixTransform) before calling updateCursorAnchorInfo2, which reads them all in one pass. The
 * builder, float array and Matrix are kept between calls, so each call resets and refills them
 * instead of allocating new ones. Editor bounds are sent only on API 33 and later, and visible
 * line bounds only on API 34 and later.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.platform.AndroidComposeView;

public final class CursorAnchorUpdater {
    public final Object lock;
    /**
     * Cleared only after an info object has actually been handed to the manager, so it stays
     * unchanged when the update returns early.
     */
    public boolean updatePending;
    public final Context2 inputHandler;
    public final AndroidComposeView view;
    public boolean monitoringEnabled;
    public TextLayoutResult textLayout;
    public ConsentEvent selection;
    public OffsetMapping offsetMapping;
    public Rect clipBounds;
    public Rect editorBounds;
    public boolean showInsertionMarker;
    public boolean showCharacterBounds;
    public boolean showEditorBounds;
    public boolean showVisibleLineBounds;
    /**
     * Starts as the identity function; on each update it receives the shared matrix array before
     * the view's own step runs on the same array.
     */
    public Function1 matrixTransform = IdentityFunction.INSTANCE;
    public final CursorAnchorInfo.Builder cursorInfoBuilder = new CursorAnchorInfo.Builder();
    /**
     * Reused 4x4 float array that starts as identity and is refilled on every update, then copied
     * into matrix.
     */
    public final float[] matrixValues = Mat4.identity();
    public final Matrix matrix = new Matrix();

    public CursorAnchorUpdater(AndroidComposeView view, Context2 inputHandler) {
        this.view = view;
        this.inputHandler = inputHandler;
        this.lock = new Object();
    }

    public final void updateCursorAnchorInfo2() {
        Context2 inputHandler = this.inputHandler;
        KSerializerElement serviceProvider = inputHandler.serviceProvider;
        InputMethodManager inputMethodManager = (InputMethodManager) serviceProvider.getValue();
        View hostView = (View) inputHandler.hostView;
        // With no active input method for the host view, the method returns before touching any
        // field or the builder.
        if (!inputMethodManager.isActive(hostView)) {
            return;
        }
        Function1 matrixTransform = this.matrixTransform;
        float[] matrixValues = this.matrixValues;
        // The order matters: the transform runs first, then view.q on the same array, and only
        // then is the array copied into the Matrix that setMatrix uses.
        matrixTransform.invoke(new Mat4(matrixValues));
        this.view.q(matrixValues);
        Matrix matrix = this.matrix;
        ListUtils.copyToMatrix(matrix, matrixValues);
        ConsentEvent consentEvent = this.selection;
        // Each getClass() call throws NullPointerException when its field is null, so selection,
        // offsetMapping, textLayout, clipBounds and editorBounds must all be set before the first
        // update.
        consentEvent.getClass();
        long selection = consentEvent.range;
        OffsetMapping offsetMapping = this.offsetMapping;
        offsetMapping.getClass();
        TextLayoutResult textLayout = this.textLayout;
        textLayout.getClass();
        LineMetrics paragraph = textLayout.lineMetrics;
        Rect clipBounds = this.clipBounds;
        clipBounds.getClass();
        float clipY2 = clipBounds.bottom;
        float clipY1 = clipBounds.top;
        Rect editorBounds = this.editorBounds;
        editorBounds.getClass();
        boolean showInsertionMarker = this.showInsertionMarker;
        boolean showCharacterBounds = this.showCharacterBounds;
        boolean showEditorBounds = this.showEditorBounds;
        boolean showLineBounds = this.showVisibleLineBounds;
        CursorAnchorInfo.Builder builder = this.cursorInfoBuilder;
        // The builder is shared across calls, so reset drops the marker, composing text and bounds
        // from the previous update before anything new is added.
        builder.reset();
        builder.setMatrix(matrix);
        ConsentChecks composition = consentEvent.composition;
        int selectionStart = ConsentChecks.start(selection);
        int selectionEnd = ConsentChecks.end(selection);
        builder.setSelectionRange(selectionStart, selectionEnd);
        TextDirection rtl = TextDirection.Rtl;
        TextLayoutResult textLayoutResult = textLayout;
        // A negative selection start skips the insertion marker entirely.
        if (showInsertionMarker && selectionStart >= 0) {
            int bidiStart = offsetMapping.mapOffset(selectionStart);
            Rect rect = textLayoutResult.getCursorRect(bidiStart);
            // The high 32 bits of the packed layout size are used as the width, and the cursor x
            // is clamped into [0, width]: with width 200, a left of -3 becomes 0 and a left of 250
            // becomes 200.
            int width = (int) (textLayoutResult.size >> 32);
            float startX = ProjectFileUtils.coerceInFloatRange(rect.left, 0.0f, width);
            boolean hasVisibleStartHandle = MeetingRoomComposables.isInBounds(clipBounds, startX, rect.top);
            boolean hasVisibleEndHandle = MeetingRoomComposables.isInBounds(clipBounds, startX, rect.bottom);
            boolean isTopHandleRtl = textLayoutResult.getBidiRunDirection(bidiStart) == rtl;
            // Flags use the CursorAnchorInfo values 1 (has visible region), 2 (has invisible
            // region) and 4 (RTL): top and bottom both inside the clip gives 1, only one inside
            // gives 3, neither inside gives 2.
            int flags = ((hasVisibleStartHandle || hasVisibleEndHandle) ? 1 : 0) | ((hasVisibleStartHandle && hasVisibleEndHandle) ? 0 : 2);
            if (isTopHandleRtl) {
                flags |= 4;
            }
            // The cursor rect's bottom is passed both as the baseline and as the bottom of the
            // marker.
            builder.setInsertionMarkerLocation(startX, rect.top, rect.bottom, rect.bottom, flags);
        }
        // Add composition character bounds.
        if (showCharacterBounds) {
            int startOffset = composition != null ? ConsentChecks.start(composition.range) : -1;
            int endOffset = composition != null ? ConsentChecks.end(composition.range) : -1;
            // No composition gives -1 for both offsets, and an empty composition has start equal
            // to end; either case skips character bounds.
            if (startOffset >= 0 && startOffset < endOffset) {
                CharSequence text = consentEvent.annotatedText.text;
                builder.setComposingText(startOffset, text.subSequence(startOffset, endOffset));
                int startBidiOffset = offsetMapping.mapOffset(startOffset);
                int endBidiOffset = offsetMapping.mapOffset(endOffset);
                // endBidiOffset is exclusive
                int boundsSize = 4 * (endBidiOffset - startBidiOffset);
                // Holds four floats per character (left, top, right, bottom) over the transformed
                // range, so transformed offsets 10 to 13 give 12 floats.
                float[] characterBounds = new float[boundsSize];
                // Build the character bounds.
                paragraph.getLineBoundsFor(
                    NumberUtils.pack(startBidiOffset, endBidiOffset), characterBounds);
                for (int offset = startOffset; offset < endOffset; offset++) {
                    int bidiOffset = offsetMapping.mapOffset(offset);
                    // Each original offset is mapped again, and its distance from startBidiOffset
                    // picks its quadruple: an offset mapping to startBidiOffset + 2 reads floats 8
                    // to 11.
                    int topLeftIndex = (bidiOffset - startBidiOffset) * 4;
                    float left = characterBounds[topLeftIndex];
                    float top = characterBounds[topLeftIndex + 1];
                    float right = characterBounds[topLeftIndex + 2];
                    float bottom = characterBounds[topLeftIndex + 3];
                    // Visible when the box overlaps the clip rect at all; the non-short-circuit &
                    // evaluates all four comparisons.
                    boolean hasVisibleCharacterBounds = (clipBounds.left < right)
                        & (left < clipBounds.right) & (clipY1 < bottom) & (top < clipY2);
                    int flags = hasVisibleCharacterBounds ? 1 : 0;
                    // The invisible flag is added when either corner falls outside the clip, so a
                    // partly clipped character gets 1 | 2 = 3.
                    if (!MeetingRoomComposables.isInBounds(clipBounds, left, top)
                        || !MeetingRoomComposables.isInBounds(clipBounds, right, bottom)) {
                        flags |= 2;
                    }
                    if (textLayoutResult.getBidiRunDirection(bidiOffset) == rtl) {
                        flags |= 4;
                    }
                    // Bounds are reported against the original text offset, not the transformed
                    // one.
                    builder.addCharacterBounds(offset, left, top, right, bottom, flags);
                }
            }
        }

        int sdkVersion3 = Build.VERSION.SDK_INT;
        if (sdkVersion3 >= 33) {
            if (showEditorBounds) {
                EditorBoundsInfo info = EditorBoundsFactory.create()
                    .setEditorBounds(ReviewComponents.toAndroidRect(editorBounds))
                    .setHandwritingBounds(ReviewComponents.toAndroidRect(editorBounds))
                    .build();
                builder.setEditorBoundsInfo(info);
            }
        }

        int sdkVersion4 = Build.VERSION.SDK_INT;
        if (sdkVersion4 >= 34) {
            // An empty clip rect adds no line bounds.
            if (showLineBounds && !clipBounds.isEmpty()) {
                LineMetrics lineMetrics = paragraph;
                TextLayoutResult textLayoutResult2 = textLayout;
                int lineCount2 = lineMetrics.lineCount;
                // With zero lines the upper limit would be -1; raising it to 0 keeps the clamp
                // range valid.
                int maxLine2 = lineCount2 - 1;
                if (maxLine2 < 0) {
                    maxLine2 = 0;
                }

                // The lines at the clip's top and bottom are clamped into [0, maxLine2], and every
                // line between them, inclusive, is added.
                int firstLine2 = ProjectFileUtils.coerceInInt(lineMetrics.getLineForVertical(clipY1),
                    0, maxLine2);
                int lastLine2 = ProjectFileUtils.coerceInInt(lineMetrics.getLineForVertical(clipY2),
                    0, maxLine2);

                for (int i = firstLine2; i <= lastLine2; i++) {
                    float left = textLayoutResult2.getLineLeft(i);
                    float top = lineMetrics.getLineTop(i);
                    float right = textLayoutResult2.getLineRight(i);
                    float bottom = lineMetrics.getLineBottom(i);
                    PlatformApiHelper.addLineBounds(builder, left, top, right, bottom);
                }
            }
        }

        CursorAnchorInfo info = builder.build();
        InputMethodManager mgr = (InputMethodManager) serviceProvider.getValue();
        mgr.updateCursorAnchorInfo(hostView, info);
        // Reached only after the manager has received the new info.
        this.updatePending = false;

    }
}
