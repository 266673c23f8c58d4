package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The Kotlin class of a Java class (Kotlin's {@code Reflection.getOrCreateKotlinClass}), under the short name the
 * route bodies and the Koin definitions call it by.
 */
public final class bp4 {
    private bp4() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
