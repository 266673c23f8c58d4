package unnamed;

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a no-argument function (the R8-merged class of several): id picks the function and the
 * receiver's type. 7 to 12 read a {@link Clock}; 13 to 18 navigate.
 */
public final class ClockFunctionRef extends FunctionReferenceImpl implements Function0 {
    public final int id;

    public ClockFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                return ((Clock) this.receiver).nowMillis();
            case 15:
                ((FeatureNavigationCallbacks) this.receiver).navigateToSettings();
                return Unit.INSTANCE;
            default:
                ((FeatureNavigationCallbacks) this.receiver).navigateBack();
                return Unit.INSTANCE;
        }
    }
}
