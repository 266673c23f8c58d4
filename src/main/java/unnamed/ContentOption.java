/*
 * Immutable holder pairing an enabled flag with a two-argument content lambda.
 */
package unnamed;

public final class ContentOption {

    public final Lambda2 content;
    public final boolean enabled;

    public ContentOption(boolean z, Lambda2 function2) {
        this.enabled = z;
        this.content = function2;
    }
}
