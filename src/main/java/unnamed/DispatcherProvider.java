/*
 * Wraps navigateToAgentProfile on a FeatureNavigationCallbacks receiver as a two-argument
 * function. invoke casts the held receiver and both arguments, so a wrong type throws
 * ClassCastException, and it returns Unit.
 */
package unnamed;

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to navigateToAgentProfile(agentId, source).
 */
public final class DispatcherProvider extends FunctionReferenceImpl implements Function2 {
    public final int id;

    public DispatcherProvider(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke(Object agentId, Object source) {
        ((FeatureNavigationCallbacks) this.receiver).navigateToAgentProfile((String) agentId, (String) source);
        return Unit.INSTANCE;
    }
}
