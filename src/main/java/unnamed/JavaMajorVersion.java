/*
 * Derives the running Java major version once, at class load, from the java.version property, and
 * falls back to 6 when no number can be read.
 */
package unnamed;

public abstract class JavaMajorVersion {
    public static final int VERSION;

    static {
        String string = System.getProperty("java.version");
        int i = 0;
        int parsed;
        try {
            String[] parts = string.split("[._]");
            parsed = Integer.parseInt(parts[0]);
            // Old-style strings start with 1, so "1.8.0_292" yields 8, while "17.0.2" yields 17.
            if (parsed == 1 && parts.length > 1) {
                parsed = Integer.parseInt(parts[1]);
            }
        }
        catch (NumberFormatException numberFormatException) {
            parsed = -1;
        }
        if (parsed == -1) {
            parsed = -1;
            try {
                StringBuilder builder = new StringBuilder();
                // This second pass keeps the leading digits of the whole string, so "21-ea", which
                // fails the split parse, yields 21. A string with no leading digits leaves -1.
                for (; i < string.length(); i++) {
                    char c = string.charAt(i);
                    if (!Character.isDigit(c)) {
                        break;
                    }
                    builder.append(c);
                }
                parsed = Integer.parseInt(builder.toString());
            }
            catch (NumberFormatException numberFormatException) {
                // no leading digits; falls back to 6 below
            }
        }
        VERSION = parsed == -1 ? 6 : parsed;
    }
}
