/*
 * Function that returns a Class argument's component type, such as String.class for
 * String[].class, and null for a non-array class; a null argument throws at the getClass check.
 */
package unnamed;

public final class ComponentTypeGetter extends BoundFunctionBase implements Function1 {
    public static final ComponentTypeGetter INSTANCE = new ComponentTypeGetter(1, Class.class, "getComponentType", "getComponentType()Ljava/lang/Class;", 0);

    @Override
    public final Object invoke(Object p0) {
        Class p02 = (Class) p0;
        p02.getClass();
        return p02.getComponentType();
    }

    public ComponentTypeGetter(int i2, Class cls, String str, String str2, int i3) {
        super(i2, cls, str, str2, i3);
    }
}
