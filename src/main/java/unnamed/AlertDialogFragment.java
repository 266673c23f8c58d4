/*
 * A DialogFragment that shows a supplied custom dialog, or else an AlertDialog it builds once from
 * the host activity, and passes cancel events to an optional listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog customDialog;

    public AlertDialogFragment() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // With no listener set, cancelling the dialog does nothing here.
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // A non-null customDialog always wins; setShowsDialog(false) is applied only on the
        // AlertDialog path.
        if (this.customDialog == null) {
            setShowsDialog(false);
            // The AlertDialog is built once and reused on later calls; this requires the fragment
            // to be attached to an activity.
            if (this.alertDialog == null) {
                Activity activity = getActivity();
                ComposeUtilsKt.requireNonNull(activity);
                this.alertDialog = new AlertDialog.Builder(activity).create();
            }
            return this.alertDialog;
        }
        return this.customDialog;
    }

    /**
     * The int argument is ignored.
     */
    public AlertDialogFragment(int i) {
    }
}
