package unnamed;

// Future whose pending description reports the tag of its completer while the completer is still reachable.
public final class CompleterTagFuture extends AbstractFutureBase {
    public final CompleterHolder completer;

    public CompleterTagFuture(CompleterHolder completer) {
        this.completer = completer;
    }

    @Override
    public final String pendingDescription() {
        // The completer is held through a reference whose get returns null once it has been
        // collected.
        CompleterTag tag = (CompleterTag) completer.completerRef.get();
        if (tag == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return HashUtils2.concat("tag=[", String.valueOf(tag.tag), "]");
    }
}
