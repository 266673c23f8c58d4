/*
 * Most lookups forward to the object returned by getReflected, cast to DelegatedMutableProperty.
 * getDelegate returns that object's delegate for the receiver, and invoke simply calls get on the
 * receiver. computeReflected touches the shared reflection factory and returns this instance
 * itself.
 */
package unnamed;

/**
 * Mutable property reference that forwards getter, setter and delegate lookups to the
 * reflected property.
 */
public abstract class DelegatedMutableProperty extends MutablePropertyBase implements MutableProperty1Access {
    public PropertyGetter getPropertyGetter() {
        getGetter();
        return null;
    }

    public PropertySetter getSetter() {
        getProperty1Setter();
        return null;
    }

    @Override
    public FunctionReflection computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public Object getDelegate(Object receiver) {
        // The cast requires getReflected to yield a DelegatedMutableProperty; anything else throws
        // ClassCastException.
        return ((DelegatedMutableProperty) getReflected()).getDelegate(receiver);
    }

    @Override
    public Property1Getter getGetter() {
        ((DelegatedMutableProperty) getReflected()).getGetter();
        return null;
    }

    public Property1Setter getProperty1Setter() {
        ((DelegatedMutableProperty) getReflected()).getProperty1Setter();
        return null;
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    public DelegatedMutableProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
