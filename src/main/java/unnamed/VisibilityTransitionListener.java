/*
 * Keeps layout of a view group suppressed while a transition runs: pause lifts the suppression and
 * resume restores it. End lifts it and detaches the listener.
 */
package unnamed;

import android.view.ViewGroup;

public final class VisibilityTransitionListener extends TransitionListenerAdapter {
  public final ViewGroup viewGroup;
  public boolean mIsSilent;

  public VisibilityTransitionListener(ViewGroup viewGroup) {
    super();
    this.viewGroup = viewGroup;
    this.mIsSilent = false;
  }

  @Override
  public final void onTransitionPause() {
    ViewGroups.setSuppressLayout(viewGroup, false);
  }

  @Override
  public final void onTransitionResume() {
    ViewGroups.setSuppressLayout(viewGroup, true);
  }

  @Override
  public final void onTransitionCancel(Transition transition) {
    ViewGroups.setSuppressLayout(viewGroup, false);
    // Marking the listener silent after a cancel stops the end callback from clearing the
    // suppression a second time.
    mIsSilent = true;
  }

  @Override
  public final void onTransitionEnd(Transition transition) {
    if (!mIsSilent) {
      ViewGroups.setSuppressLayout(viewGroup, false);
    }

    transition.removeListener(this);
  }
}
