/*
 * Creates objects by invoking a reflected static method with the target class and a stored
 * constructor id. It first asks InstantiationChecks whether the class can be instantiated at all.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends Allocator {

    public final Method allocateMethod;

    public final int constructorId;

    public ReflectiveAllocator(int i, Method method) {
        this.allocateMethod = method;
        this.constructorId = i;
    }

    @Override
    public final Object allocate(Class cls) throws IllegalAccessException, InvocationTargetException {
        String reason = InstantiationChecks.checkInstantiable(cls);
        // A non-null reason means the class cannot be instantiated, and allocation stops with an
        // AssertionError that carries that reason.
        if (reason != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + reason);
        }
        // The null receiver makes this a static call. Exceptions from the reflected method arrive
        // wrapped in InvocationTargetException.
        return this.allocateMethod.invoke(null, cls, Integer.valueOf(this.constructorId));
    }
}
