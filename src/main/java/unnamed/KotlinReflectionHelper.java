/*
 * Builds Kotlin class and type references for Java classes. The static initializer loads the full
 * Kotlin reflection factory by name and falls back to a plain ReflectionFactory when that fails.
 * The three typeOf helpers wrap a class reference with no, one or several type arguments, each
 * passing 0 as the last constructor argument.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class KotlinReflectionHelper
{
    public static final ReflectionFactory factory;

    static
    {
        ReflectionFactory impl = null;
        try
        {
            // Only the four listed exceptions are swallowed; each leaves impl null and selects the
            // fallback factory.
            impl = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        }
        catch (final ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored)
        {
        }

        factory = impl == null ? new ReflectionFactory() : impl;
    }

    public static KotlinClassReference kotlinClassOf(final Class javaClass)
    {
        return new KotlinClassReference(javaClass);
    }

    public static KotlinTypeReference typeOfClass(final Class javaClass)
    {
        final KotlinClassReference clazz = kotlinClassOf(javaClass);
        // A class with no type arguments gets the shared empty list.
        final List arguments = Collections.EMPTY_LIST;
        return new KotlinTypeReference(clazz, Objects.requireNonNull(arguments), 0);
    }

    public static KotlinTypeReference typeOfSingleArgument(final Class javaClass, final TypeProjection argument)
    {
        final KotlinClassReference clazz = kotlinClassOf(javaClass);
        final List arguments = Collections.singletonList(argument);
        return new KotlinTypeReference(clazz, Objects.requireNonNull(arguments), 0);
    }

    public static KotlinTypeReference typeOfArguments(final Class javaClass, final TypeProjection... arguments)
    {
        final KotlinClassReference clazz = kotlinClassOf(javaClass);
        final List factoryArguments = ArrayUtils.asList(arguments);
        return new KotlinTypeReference(clazz, factoryArguments, 0);
    }
}
