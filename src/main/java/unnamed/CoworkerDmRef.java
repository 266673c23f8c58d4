/*
 * Callable bound reference that forwards its three arguments to navigateToCoworkerDm on the
 * receiver it was built with.
 */
package unnamed;

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to navigateToCoworkerDm(coworkerId, source, threadId).
 */
public final class CoworkerDmRef extends FunctionReferenceImpl implements Function3 {
    public final int id;

    public CoworkerDmRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke(Object coworkerId, Object source, Object threadId) {
        ((FeatureNavigationCallbacks) this.receiver).navigateToCoworkerDm((String) coworkerId, (String) source, (String) threadId);
        // Returns Unit.INSTANCE because a Kotlin Unit function called through Function3 must
        // return an object.
        return Unit.INSTANCE;
    }
}
