/*
 * Turns one stored id into a call on one of the no-argument navigation methods of
 * FeatureNavigationCallbacks. The constructor passes its first six arguments to
 * FunctionReferenceImpl, which keeps the receiver. invoke() casts that receiver and switches on
 * id, so a single Function0 class can stand for several bound callbacks.
 */
package unnamed;

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a no-argument navigation callback of the meeting routes (the R8-merged class of several): id
 * picks the callback.
 */
public final class NavigateBackRef extends FunctionReferenceImpl implements Function0 {
    public final int id;

    public NavigateBackRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // The bound receiver must be a FeatureNavigationCallbacks, or this cast throws
        // ClassCastException.
        FeatureNavigationCallbacks callbacks = (FeatureNavigationCallbacks) this.receiver;
        switch (this.id) {
            case 24:
                callbacks.navigateToInboxTab();
                break;
            case 25:
                callbacks.navigateToSettings();
                break;
            case 27:
            // Ids 27 and 29 both go to the calendar.
            case 29:
                callbacks.navigateToMeetingCalendar();
                break;
            default:
                // Every id other than 24, 25, 27 and 29 lands here. For example, id 26 navigates
                // back.
                callbacks.navigateBack();
                break;
        }
        return Unit.INSTANCE;
    }
}
