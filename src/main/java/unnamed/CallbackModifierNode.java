/*
 * Wraps one Lambda1 callback as a node binder: getNode makes a fresh BlockAction holding the
 * callback, and setNode writes the same callback into an existing one. equals compares callbacks
 * by reference, while hashCode delegates to the callback's own hashCode.
 */
package unnamed;

final class CallbackModifierNode extends NodeBinder {

    public final Lambda1 callback;

    public CallbackModifierNode(Lambda1 function1) {
        this.callback = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallbackModifierNode)) {
            return false;
        }
        return this.callback == ((CallbackModifierNode) obj).callback;
    }

    @Override
    public final BaseState getNode() {
        BlockAction blockAction = new BlockAction();
        blockAction.block = this.callback;
        return blockAction;
    }

    /**
     * The node passed in must be a BlockAction; any other BaseState fails the cast.
     */
    @Override
    public final void setNode(BaseState baseState) {
        ((BlockAction) baseState).block = this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
