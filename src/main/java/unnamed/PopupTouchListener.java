/*
 * Touch listener that schedules the controller's resize task 250 ms after a press lands inside the
 * showing popup, and cancels it when the finger lifts. It never consumes the event, so normal
 * touch handling still runs.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final PopupController controller;

    public PopupTouchListener(PopupController controller) {
        this.controller = controller;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PopupController controller = this.controller;
        PopupResizeTask resizeTask = controller.resizeTask;
        Handler handler = controller.handler;
        PopupWindow popupWindow = controller.popup;
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Action 0 is a down event, and its coordinates must fall inside the popup's width and
        // height.
        if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
            handler.postDelayed(resizeTask, 250L);
            return false;
        }
        // Action 1 is an up event; any other action, such as a move or cancel, leaves a pending
        // task in place.
        if (action != 1) {
            return false;
        }
        handler.removeCallbacks(resizeTask);
        return false;
    }
}
