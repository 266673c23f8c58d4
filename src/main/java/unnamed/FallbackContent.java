package unnamed;

/**
 * Content of a message whose kind this app version does not know.
 */
public final class FallbackContent implements MessageContent {
    public static final FallbackContent INSTANCE = new FallbackContent();

    private FallbackContent() {
    }

    @Override
    public String toString() {
        return "FallbackContent";
    }
}
