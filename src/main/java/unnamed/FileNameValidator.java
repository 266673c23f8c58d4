/*
 * Accepts a name only if it consists wholly of ASCII letters, digits, dots, underscores or hyphens
 * and is not "." or "..".
 */
package unnamed;

public final class FileNameValidator {
    public static boolean isValidName(String string) {
        // The empty string fails here because + needs at least one character.
        boolean bl = new kotlin.text.Regex("[A-Za-z0-9._-]+").matches(string);
        boolean bl2 = false;
        if (!bl) return false;
        if (string.equals(".")) return false;
        bl = bl2;
        if (string.equals("..")) return bl;
        return true;
    }
}
