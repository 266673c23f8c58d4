package unnamed;

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;

/**
 * navigateToCoworkerDm adapted to one argument: the coworker's id, with the source and thread left at their defaults.
 */
public final class CoworkerDmFunctionRef extends AdaptedFunctionReference implements Function1 {
    public final int id;

    public CoworkerDmFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke(Object coworkerId) {
        ((FeatureNavigationCallbacks) this.receiver).navigateToCoworkerDm((String) coworkerId, "", "");
        return Unit.INSTANCE;
    }
}
