/*
 * SilentCancellationException subtype whose shared DEFAULT instance carries no message.
 */
package unnamed;

public final class DefaultErrorState extends SilentCancellationException {

    public static final DefaultErrorState DEFAULT = new DefaultErrorState(null, 2);

    public DefaultErrorState(String message, int footprint) {
        super(message, footprint);
    }
}
