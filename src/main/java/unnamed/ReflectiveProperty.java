/*
 * Property reference whose getter is chosen by classId. computeReflected returns the object
 * itself, and invoke reads through get.
 */
package unnamed;

public final class ReflectiveProperty extends ReflectedBase implements KPropertyLike {
    public final int classId;

    public ReflectiveProperty(int flags, int classId, Class container, Object receiver, String name, String signature) {
        super(receiver, container, name, signature, flags);
        this.classId = classId;
    }

    @Override
    public final PropertyReference computeReflected() {
        KotlinReflectionHelper.factory.getClass();
        return this;
    }

    @Override
    public final Object get() {
        // Ids 0, 1, 3 and any other id read the receiver as a StateValue; only id 2 returns the
        // receiver's simple class name instead.
        switch (this.classId) {
            case 0:
                return ((StateValue) receiver).getValue();
            case 1:
                return ((StateValue) receiver).getValue();
            case 2:
                return receiver.getClass().getSimpleName();
            case 3:
                return ((StateValue) receiver).getValue();
            default:
                return ((StateValue) receiver).getValue();
        }
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
