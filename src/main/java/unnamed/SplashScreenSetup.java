/*
 * Sets up the splash screen for the main activity. applySplashTheme switches the activity to the
 * theme named by the postSplashScreenTheme attribute. Below API level 33 it also installs a
 * hierarchy listener on the window's decor view. That listener is created once, in the
 * constructor, from this object and the activity.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.fennolor.aimatee.MainActivity;
import com.fennolor.aimatee.R;

public final class SplashScreenSetup extends TypedHolder {
    public final HierarchyListener hierarchyListener;

    public SplashScreenSetup(MainActivity mainActivity) {
        super(28, mainActivity);
        hierarchyListener = new HierarchyListener(this, mainActivity);
    }

    @Override
    public final void applySplashTheme() {
        MainActivity mainActivity = (MainActivity)payload;
        Resources.Theme theme = mainActivity.getTheme();
        theme.getClass();
        TypedValue typedValue = new TypedValue();
        // The theme changes only when the attribute resolves to a non-zero resource id; otherwise
        // the current theme stays.
        boolean resolved = theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true);
        if (resolved) {
            int resourceId = typedValue.resourceId;
            if (resourceId != 0) {
                mainActivity.setTheme(resourceId);
            }
        }
        if (Build.VERSION.SDK_INT < 33) {
            View decorView = mainActivity.getWindow().getDecorView();
            decorView.getClass();
            // The decor view is cast to ViewGroup, and a null decor view throws at getClass.
            ViewGroup viewGroup = (ViewGroup)decorView;
            viewGroup.setOnHierarchyChangeListener(hierarchyListener);
        }
    }
}
