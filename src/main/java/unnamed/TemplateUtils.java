/*
 * Holds a NONE constant of 0; loading the class compiles a ${...} placeholder pattern.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class TemplateUtils {
    public static final int NONE = 0;

    static {
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
