/*
 * A no-argument function bound to a FeatureNavigationCallbacks receiver: invoking it calls
 * navigateBack on that receiver.
 */
package unnamed;

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to navigateBack.
 */
public final class CallbackSupplier extends FunctionReferenceImpl implements Function0 {
    public final int id;

    public CallbackSupplier(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        ((FeatureNavigationCallbacks) this.receiver).navigateBack();
        // It returns Unit.INSTANCE, which Function0 callers expect as the result.
        return Unit.INSTANCE;
    }
}
