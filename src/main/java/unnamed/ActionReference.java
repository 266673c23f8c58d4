package unnamed;

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;
import com.fennolor.aimatee.core.navigation.ProgressSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to the one-argument navigation callback it names (the route bodies build one per callback).
 */
public final class ActionReference extends FunctionReferenceImpl implements Function1 {
    public final int id;

    public ActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke(Object arg) {
        FeatureNavigationCallbacks callbacks = (FeatureNavigationCallbacks) this.receiver;
        switch (getName()) {
            case "navigateToPracticeCard":
                callbacks.navigateToPracticeCard((String) arg);
                break;
            case "navigateToProgressSection":
                callbacks.navigateToProgressSection((ProgressSection) arg);
                break;
            case "navigateToPracticeDrill":
                callbacks.navigateToPracticeDrill((String) arg);
                break;
            case "navigateToMeetingLobby":
                callbacks.navigateToMeetingLobby((String) arg);
                break;
            case "navigateToMeeting":
                callbacks.navigateToMeeting((String) arg);
                break;
            case "navigateToMeetingResult":
                callbacks.navigateToMeetingResult((String) arg);
                break;
            case "navigateToMeetingWaitingForReview":
                callbacks.navigateToMeetingWaitingForReview((String) arg);
                break;
            default:
                callbacks.navigateToCallSummary((String) arg);
                break;
        }
        return Unit.INSTANCE;
    }
}
