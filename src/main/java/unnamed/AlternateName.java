package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Primary name of an annotated element, together with further names it may be known by.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateName {

    String value();        // Primary name

    /**
     * Empty by default, so only the primary name applies unless alternates are listed.
     */
    String[] alternate() default {};  // Further accepted names
}
