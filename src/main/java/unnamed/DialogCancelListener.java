/*
 * Forwards a cancel event to its DialogHost, passing the host's own dialog rather than the dialog
 * argument, and does nothing while the host has no dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogHost host;

    public DialogCancelListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        DialogHost host = this.host;
        Dialog hostDialog = host.dialog;
        if (hostDialog != null) {
            host.onCancel(hostDialog);
        }
    }
}
