/*
 * Debug text for a Completer: its tag, or a warning once its target is gone.
 */
package unnamed;

public final class CompleterDebugInfo extends AbstractCompleterInfo {
    public final Completer completer;

    public CompleterDebugInfo(Completer completer) {
        this.completer = completer;
    }

    @Override
    public final String debugString() {
        // A null result from the reference means the referenced object was collected, and the
        // returned text warns that the future will fail.
        CompleterRef completerRef = (CompleterRef) this.completer.ref.get();
        if (completerRef == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completerRef.tag + "]";
    }
}
