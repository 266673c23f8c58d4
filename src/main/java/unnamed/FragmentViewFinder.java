/*
 * Finds views by id inside a fragment's current view, which may be absent. hasView lets callers
 * check first, because otherwise findView hands an error naming the fragment to
 * CoroutineErrors.throwIllegalState.
 */
package unnamed;

import android.view.View;

public final class FragmentViewFinder extends ViewFinder {
    public final FragmentBase fragment;

    public FragmentViewFinder(FragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View findView(int i) {
        FragmentBase fragment = this.fragment;
        View view = fragment.mView;
        if (view != null) {
            return view.findViewById(i);
        }
        CoroutineErrors.throwIllegalState(HashUtils.concat("Fragment ", fragment, " does not have a view"));
        return null;
    }

    @Override
    public final boolean hasView() {
        return this.fragment.mView != null;
    }
}
