/*
 * Two-argument function backed by reflection metadata (receiver, owner class, name, signature,
 * flags) passed to ReflectedBase. computeReflected returns this same instance after a null check
 * on the factory.
 */
package unnamed;

public final class ReflectedFunction extends ReflectedBase implements Reflective, Function2 {

    public ReflectedFunction(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        ReflectionHelper.factory.getClass();
        return this;
    }

    public final void callReflected() {
        ((ReflectedFunction) getReflected()).callReflected();
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        callReflected();
        throw null;
    }
}
