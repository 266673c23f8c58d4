/*
 * Handles a list item click by passing the clicked position, as which, to the controller's click
 * listener along with the holder's dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertController holder;
    public final DialogController controller;

    public DialogItemClickListener(DialogController ctrl, AlertController holder) {
        this.controller = ctrl;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int which, long id) {
        controller.onClickListener.onClick(holder.mDialog, which);
        // The dialog is dismissed after the listener runs, unless the controller asks to keep it
        // open.
        if (!controller.keepOpenOnClick) {
            holder.mDialog.dismiss();
        }
    }
}
