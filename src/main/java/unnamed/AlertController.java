/*
 * Sets up an alert dialog's controller. The constructor reads layout resource ids and a title flag
 * from the dialog style, keeps the dialog only through a weak reference inside a holder, and asks
 * the dialog's delegate for window feature 1. The view fields start null and are filled in after
 * construction. resolveContainer chooses which of two candidate views becomes a panel's container
 * and inflates a stub on demand.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.fennolor.aimatee.R;

import java.lang.ref.WeakReference;

public final class AlertController {
   public final Context context;
   public final AlertDialog2 dialogInterface;
   public final Window window;
   public CharSequence title;
   public View customPanel;
   public Button negativeButton;
   public Button neutralButton;
   public Button positiveButton;
   public AlertController$RecycleListView listView;
   public NestedScrollView scrollView;
   public TextView messageView;
   public TextView titleView;
   public final boolean showTitle;
   public final int listLayout;
   public final int listItemLayout;
   public final int buttonPanelLayout;
   public final int alertDialogLayout;
   public final ControllerHolder holder;
   public Drawable icon;
   public ImageView iconView;
   public ListAdapter adapter;
   /**
    * Starts at -1, which is outside any valid adapter position.
    */
   public int checkedItem = -1;
   public final ButtonHandler handler = new ButtonHandler(1, this);

   public AlertController(Context context, AlertDialog2 dialog, Window window) {
      this.context = context;
      this.dialogInterface = dialog;
      this.window = window;
      ControllerHolder controllerHolder = new ControllerHolder();
      // The holder sees the dialog only weakly, so the holder alone does not keep the dialog
      // reachable.
      controllerHolder.reference = new WeakReference(dialog);
      this.holder = controllerHolder;
      // No attribute set is passed, so every value comes from the theme's alertDialogStyle. Each
      // index below is a position within Styleable.alertDialog.
      TypedArray attributes = context.obtainStyledAttributes((AttributeSet)null, Styleable.alertDialog, R.attr.alertDialogStyle, 0);
      this.alertDialogLayout = attributes.getResourceId(0, 0);
      attributes.getResourceId(2, 0);
      this.listLayout = attributes.getResourceId(4, 0);
      attributes.getResourceId(5, 0);
      this.buttonPanelLayout = attributes.getResourceId(7, 0);
      this.listItemLayout = attributes.getResourceId(3, 0);
      // showTitle defaults to true when the style omits it, and each resource id defaults to 0.
      this.showTitle = attributes.getBoolean(6, true);
      attributes.getDimensionPixelSize(1, 0);
      // Recycle only after the last read, because the TypedArray must not be used afterwards.
      attributes.recycle();
      DialogDelegate delegate = dialog.getDialogDelegate();
      // Feature 1 is the value of Window.FEATURE_NO_TITLE.
      delegate.requestWindowFeature(1);
   }

   /**
    * Returns preferred when it is non-null, and first detaches fallback from its parent so only
    * one of the two stays in the layout. Otherwise it returns fallback. A ViewStub is inflated
    * first, and the inflated view is returned in its place. Example: a null preferred with a stub
    * fallback gives the stub's inflated root; two non-null views give preferred and remove
    * fallback. If both are null, the result is null.
    */
   public static ViewGroup resolveContainer(View preferred, View fallback) {
      if (preferred == null) {
         if (fallback instanceof ViewStub) {
            fallback = ((ViewStub)fallback).inflate();
         }

         return (ViewGroup)fallback;
      } else {
         if (fallback != null) {
            ViewParent parent = fallback.getParent();
            if (parent instanceof ViewGroup) {
               ((ViewGroup)parent).removeView(fallback);
            }
         }

         if (preferred instanceof ViewStub) {
            preferred = ((ViewStub)preferred).inflate();
         }

         return (ViewGroup)preferred;
      }
   }
}
