/*
 * Holds a flag that is nonzero only on API 31 or newer, else 0.
 */
package unnamed;

import android.os.Build;

public abstract class ApiFlags {

    public static final int MUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
