/*
 * Drives a drag gesture that adjusts a text selection: onStart records the start position and
 * reports it to the controller, onDrag accumulates movement and asks the controller to update the
 * selection, and onFinish or onCancel report the selection end. startTime and accumulated are
 * shared across these callbacks, so onStart has to run before onDrag for positions to be measured
 * from the right origin. Each update and end report depends on SelectionChecks.isActive with the
 * stored timeout value.
 */
package unnamed;

public final class PointerDragger implements ProgressListener {
    public final CoordinatesProvider provider;
    public final SelectionController gestureState;
    public final long timeout;
    public long startTime;
    public long accumulated;
    public SelectionAdjustment callback;

    public PointerDragger(CoordinatesProvider provider, SelectionController gestureState, long timeout) {
        this.provider = provider;
        this.gestureState = gestureState;
        this.timeout = timeout;
        this.startTime = 0L;
        this.accumulated = 0L;
        this.callback = SelectionAdjustments.DEFAULT;
    }

    @Override
    public final void onStart(long j, SelectionAdjustment adjustment) {
        // The adjustment is stored before the attachment check, so later drags use it even when
        // this start is ignored.
        this.callback = adjustment;
        LayoutCoordinates coordinates = (LayoutCoordinates) this.provider.invoke();
        SelectionController controller = this.gestureState;
        // With null coordinates the start position is not recorded but the accumulated offset can
        // still be reset; detached coordinates end the whole start early.
        if (coordinates != null) {
            if (!coordinates.isAttached()) {
                return;
            }
            SelectionAdjustment current = this.callback;
            Function4 onSelectionStart = controller.onSelectionStart;
            if (onSelectionStart != null) {
                onSelectionStart.invoke(Boolean.TRUE, coordinates, new OffsetValue(j), current);
            }
            this.startTime = j;
        }
        if (SelectionChecks.isActive(controller, this.timeout)) {
            this.accumulated = 0L;
        }
    }

    @Override
    public final void onFinish() {
        long j = this.timeout;
        SelectionController controller = this.gestureState;
        if (SelectionChecks.isActive(controller, j)) {
            TextSelectionAction onSelectionEnd = controller.onSelectionEnd;
            if (onSelectionEnd != null) {
                onSelectionEnd.invoke();
            }
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onDrag(long j) {
        LayoutCoordinates coordinates = (LayoutCoordinates) this.provider.invoke();
        if (coordinates != null && coordinates.isAttached()) {
            SelectionController controller = this.gestureState;
            if (SelectionChecks.isActive(controller, this.timeout)) {
                // The delta is added to the running total and the candidate position is start plus
                // total. For example start (10, 5) and two deltas of (3, 0) give position (13, 5)
                // and then, if that update is rejected, (16, 5); once the controller accepts, that
                // position becomes the new start and the total resets.
                this.accumulated = OffsetValue.plus(this.accumulated, j);
                long e = OffsetValue.plus(this.startTime, this.accumulated);
                if (controller.updateSelection(coordinates, e, this.startTime, this.callback, true)) {
                    this.startTime = e;
                    this.accumulated = 0L;
                }
            }
        }
    }

    @Override
    public final void onCancel() {
        long j = this.timeout;
        SelectionController controller = this.gestureState;
        if (SelectionChecks.isActive(controller, j)) {
            TextSelectionAction onSelectionEnd = controller.onSelectionEnd;
            if (onSelectionEnd != null) {
                onSelectionEnd.invoke();
            }
        }
    }
}
