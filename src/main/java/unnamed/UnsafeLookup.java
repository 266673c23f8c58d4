/*
 * Privileged action that returns the Unsafe instance by reading the class's declared fields
 * through reflection.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLookup implements PrivilegedExceptionAction {
    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }

    // Scans Unsafe's static fields for its singleton instance
    public static Unsafe getUnsafe() throws IllegalAccessException {
        // Returns the first field whose value is an Unsafe instance.
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object obj = field.get(null);
            if (Unsafe.class.isInstance(obj)) {
                return Unsafe.class.cast(obj);
            }
        }
        // Reached only when no field holds an instance.
        return null;
    }
}
