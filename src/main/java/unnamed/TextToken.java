/*
 * Adds nothing to TokenBase; the constructor passes all three arguments straight through.
 */
package unnamed;

public final class TextToken extends TokenBase {
    public TextToken(int i, CharSequence charSequence, String str) {
        super(i, charSequence, str);
    }
}
