/*
 * Holds one implementation object, chosen once in the constructor by the running platform's API
 * level.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class AnimationControllerCompat {
    public wh6 impl;

    public AnimationControllerCompat(int types, Interpolator interpolator, long durationMillis) {
        // API 30 and above pass the arguments through w1.i and wrap its result in vh6; older
        // levels hand the raw arguments to sh6.
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new vh6(w1.i(types, interpolator, durationMillis));
        } else {
            this.impl = new sh6(types, interpolator, durationMillis);
        }
    }
}
