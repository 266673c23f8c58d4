/*
 * One action class with three behaviours selected by variant. Variant 0 ends a transition on a
 * view group. Variant 1 either completes the pending transition items at once or animates the
 * controller's transition back to its start. Any other value removes an attach listener and a
 * state listener from a view. The two constructors fill the item and transition slots in different
 * orders.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class FragmentTransitionTask extends LambdaBase implements Action {

    public final int variant;
    public final Object item;
    public final Object _this;
    public final Object transition;

    public FragmentTransitionTask(Object obj, Object obj2, Object obj3, int i) {
        super(0);
        this.variant = i;
        this._this = obj;
        this.transition = obj2;
        this.item = obj3;
    }

    /**
     * Variant 1 reads this.transition as the ViewGroup to animate, so this constructor puts the
     * view group in that slot and the object in item.
     */
    public FragmentTransitionTask(TransitionController transitionController, Object obj, ViewGroup viewGroup) {
        super(0);
        this.variant = 1;
        this._this = transitionController;
        this.item = obj;
        this.transition = viewGroup;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((TransitionController) this._this).transitionImpl.endTransition((ViewGroup) this.transition, this.item);
                return Unit.INSTANCE;
            case 1:
                TransitionController transitionController = (TransitionController) this._this;
                Object obj2 = this.item;
                ArrayList arrayList = transitionController.pendingItems;
                TransitionImpl transitionImpl = transitionController.transitionImpl;
                if (!arrayList.isEmpty()) {
                    Iterator iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        // A single item that is not ready makes the whole set complete at once.
                        if (!((TransitionItem) ((PendingItem) iterator.next()).item).ready) {
                            if (FragmentManagerLog.isLoggable(2)) {
                                Log.v("FragmentManager", "Completing animating immediately");
                            }
                            // The signal is received right after beginTransition, so the
                            // transition completes at once instead of animating. It starts from
                            // the first pending item's target view, which need not be the item
                            // that was not ready.
                            CompletionSignal completionSignal = new CompletionSignal();
                            transitionImpl.beginTransition(((TransitionItem) ((PendingItem) arrayList.get(0)).item).targetView, obj2, completionSignal, new RunnableWrapper(11, transitionController));
                            completionSignal.receiveSignal();
                            return Unit.INSTANCE;
                        }
                    }
                }
                if (FragmentManagerLog.isLoggable(2)) {
                    Log.v("FragmentManager", "Animating to start");
                }
                Object startTransition = transitionController.transition;
                // Throws NullPointerException if the controller has no transition to animate back.
                startTransition.getClass();
                ViewGroup viewGroup2 = (ViewGroup) this.transition;
                transitionImpl.animateToStart(startTransition, new ActionWrapper(transitionController, 19, viewGroup2));
                return Unit.INSTANCE;
            default:
                // Removes the attach listener from the view and the state listener from the
                // listener list of the view's PressState.
                View view = (ComposeViewBase) this._this;
                view.removeOnAttachStateChangeListener((AttachListener) this.transition);
                ViewStateListener viewStateListener = (ViewStateListener) this.item;
                PressState.stateOf(view).listeners.remove(viewStateListener);
                return Unit.INSTANCE;
        }
    }
}
