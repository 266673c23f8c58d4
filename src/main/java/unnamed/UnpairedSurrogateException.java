/*
 * Rejects input with an unpaired surrogate; HashUtils2.formatMessage builds the message from both
 * indices.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int startIndex) {
        super(HashUtils2.formatMessage(index, startIndex, "Unpaired surrogate at index ", " of "));
    }
}
