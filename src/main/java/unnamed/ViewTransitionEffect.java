/*
 * Base for effects run on a view container during a transition. Subclasses must provide the start
 * and end steps. The default commit and cancel hooks only reject a null container, and the two
 * public flags are left for callers to set.
 */
package unnamed;

import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewTransitionEffect {
    public boolean isCommitted;
    public boolean isCanceled;

    public boolean isFragmentTransition() {
      // True only for instances of FragmentEffect or its subclasses.
      return this instanceof FragmentEffect;
    }

    public void onCommitted(Operation operation, ViewGroup viewGroup) {
      Intrinsics.checkNotNullParameter(viewGroup, "container");
    }

    public void onCancelled(ViewGroup viewGroup) {
      Intrinsics.checkNotNullParameter(viewGroup, "container");
    }

    public abstract void applyStart(ViewGroup container);

    public abstract void applyEnd(ViewGroup container);
}
