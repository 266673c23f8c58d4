/*
 * Turns a bound function reference into a call on a navigation callbacks object. invoke takes the
 * receiver held by the superclass, branches on the id given at construction, and passes its one
 * argument to the chosen callback, cast to the type that callback takes.
 */
package unnamed;

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;
import com.fennolor.aimatee.core.navigation.ProgressSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a one-argument navigation callback (the R8-merged class of several): id picks the callback.
 */
public final class ActionReference extends FunctionReferenceImpl implements Function1 {
    public final int id;

    public ActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke(Object arg) {
        // The receiver is the object bound when the reference was made; a receiver of any other
        // type fails this cast.
        FeatureNavigationCallbacks callbacks = (FeatureNavigationCallbacks) this.receiver;
        // Ids 7 and 10 both open a progress section, and any id other than 6 to 10 falls to the
        // call summary, so a non-String argument there fails its cast.
        switch (this.id) {
            case 6:
                callbacks.navigateToPracticeCard((String) arg);
                break;
            case 7:
            case 10:
                callbacks.navigateToProgressSection((ProgressSection) arg);
                break;
            case 8:
                callbacks.navigateToPracticeDrill((String) arg);
                break;
            case 9:
                callbacks.navigateToMeetingLobby((String) arg);
                break;
            default:
                callbacks.navigateToCallSummary((String) arg);
                break;
        }
        return Unit.INSTANCE;
    }
}
