/*
 * Forwards bounds and translation-alpha updates to one implementation chosen when the class loads:
 * TransitionViewAdapter on API 29 or newer, ViewTransformImpl otherwise. IMPL is a public
 * non-final static, so replacing it changes every later call.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewTransformCompat {
    public static final PropertyKey TRANSLATION_ALPHA;
    public static ViewTransformImpl IMPL;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new TransitionViewAdapter();
        } else {
            IMPL = new ViewTransformImpl();
        }
        TRANSLATION_ALPHA = new PropertyKey(Float.class, "translationAlpha", 5);
        new PropertyKey(Rect.class, "clipBounds", 6);
    }

    public static void setBounds(View view, int i, int i2, int i3, int i4) {
        IMPL.setBoundsImpl(view, i, i2, i3, i4);
    }

    public static void setTranslationAlpha(View view, int i) {
        IMPL.setTranslationAlphaImpl(view, i);
    }
}
