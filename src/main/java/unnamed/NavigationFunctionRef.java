package unnamed;

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to the no-argument navigation callback it names (the route bodies build one per callback).
 */
public final class NavigationFunctionRef extends FunctionReferenceImpl implements Function0 {
    public final int id;

    public NavigationFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        FeatureNavigationCallbacks callbacks = (FeatureNavigationCallbacks) this.receiver;
        switch (getName()) {
            case "navigateToMemoryDashboard":
                callbacks.navigateToMemoryDashboard();
                break;
            case "navigateToMeetingCalendar":
                callbacks.navigateToMeetingCalendar();
                break;
            case "navigateToMeetingCalendarTab":
                callbacks.navigateToMeetingCalendarTab();
                break;
            case "navigateToOnboardingProfile":
                callbacks.navigateToOnboardingProfile();
                break;
            case "navigateToOnboardingCrewReveal":
                callbacks.navigateToOnboardingCrewReveal();
                break;
            case "navigateToOnboardingComplete":
                callbacks.navigateToOnboardingComplete();
                break;
            case "navigateToInbox":
                callbacks.navigateToInbox();
                break;
            default:
                callbacks.navigateBack();
                break;
        }
        return Unit.INSTANCE;
    }
}
