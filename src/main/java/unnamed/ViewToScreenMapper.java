/*
 * Fills a float array with the view's global transform matrix, shifted by the difference between
 * its root view's in-window and on-screen locations.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewToScreenMapper implements ScreenTransformer {
    public final int[] location = new int[2];
    public final Matrix matrix = new Matrix();

    @Override
    public void transformToScreen(View view, float[] values) {
        Matrix matrix = this.matrix;
        // reset clears the previous call's transform, since the matrix field is reused between
        // calls.
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        View rootView = view;
        // Walks up while the parent is a View, so rootView ends at the topmost View in the
        // hierarchy.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = rootView.getParent()) {
            rootView = (View) parent;
        }
        int[] location = this.location;
        rootView.getLocationOnScreen(location);
        // The screen coordinates are read out before getLocationInWindow overwrites the shared
        // array.
        int screenX = location[0];
        int screenY = location[1];
        rootView.getLocationInWindow(location);
        // Shifts by the in-window location minus the on-screen one, e.g. window (0,0) and screen
        // (0,100) give a shift of (0,-100).
        matrix.postTranslate(location[0] - screenX, location[1] - screenY);
        ListUtils.copyMatrixValues(matrix, values);
    }
}
