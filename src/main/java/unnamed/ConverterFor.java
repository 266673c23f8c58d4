/*
 * Annotation, kept at runtime for reflection, that names a target class and carries a nullSafe
 * flag defaulting to true.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface ConverterFor {
    Class<?> value();

    boolean nullSafe() default true;
}
