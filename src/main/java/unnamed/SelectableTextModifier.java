/*
 * A text modifier node that hands measuring, intrinsic sizing and semantics to a TextDelegate
 * built from its constructor arguments. Its draw step only refreshes the selection controller's
 * overlay and notifies the controller's invalidation callback. Construction requires a non-null
 * selection controller and fails otherwise.
 */
package unnamed;

import java.util.List;

public final class SelectableTextModifier extends ModifierNodeBase implements IntrinsicSizeModifier, NodeModifier, DrawModifier {
    /**
     * This is the same instance registered through delegateTo; every measure, intrinsic and
     * semantics call forwards to it.
     */
    public final TextDelegate delegate;
    public SelectionController selectionController;

    public SelectableTextModifier(AnnotatedText text, TextStyle2 style, FontFamilyResolver fontFamilyResolver, LayoutCallback onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, List list, LayoutCallback layoutCallback, SelectionController selectionController, TextGradient textGradient) {
        this.selectionController = selectionController;
        TextDelegate textDelegate = new TextDelegate(text, style, fontFamilyResolver, onTextLayout, overflow, softWrap, maxLines, minLines, list, layoutCallback, selectionController, textGradient, null);
        delegateTo(textDelegate);
        this.delegate = textDelegate;
        // A non-null controller returns normally. With null, the error is reported and throw null
        // raises a NullPointerException, so the constructor cannot complete even if the report
        // call returns.
        if (this.selectionController != null) {
            return;
        }
        Checks.reportIllegalArgument("Do not use SelectionCapableStaticTextModifier unless selectionController != null");
        CoroutineErrors.unreachable();
        throw null;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        return this.delegate.maxIntrinsicHeight(intrinsicMeasureScope, measurable, i);
    }

    @Override
    public final void draw(LayoutNodeBase contentDrawScope) {
        InvalidationLayer invalidationLayer;
        // The field is read once into a local, so the null check and the later uses see the same
        // controller.
        SelectionController selectionController = this.selectionController;
        if (selectionController != null) {
            // On every draw, the overlay is replaced by the result of update$default with this
            // draw scope.
            selectionController.overlay = ActionModeListener.update$default(selectionController.overlay, contentDrawScope, null, 2);
            long j = selectionController.offset;
            // needsRedraw is cleared before the callback runs, so a redraw flag set inside the
            // callback survives. The callback receives the controller's offset.
            selectionController.state.needsRedraw = false;
            invalidationLayer = selectionController.state.callback;
            if (invalidationLayer != null) {
                invalidationLayer.invoke(j);
            }
        }
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        return this.delegate.measure(measureScope, measurable, j);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        return this.delegate.minIntrinsicHeight(intrinsicMeasureScope, measurable, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        return this.delegate.maxIntrinsicWidth(intrinsicMeasureScope, measurable, i);
    }

    @Override
    public final void applySemantics(DelegatingDrawScope delegatingDrawScope) {
        this.delegate.applySemantics(delegatingDrawScope);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        return this.delegate.minIntrinsicWidth(intrinsicMeasureScope, measurable, i);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }
}
