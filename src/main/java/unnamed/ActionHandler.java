/*
 * Listener contract with two calls: deliver a request together with its dispatcher, and dismiss.
 */
package unnamed;

public interface ActionHandler extends BaseListener {
    void deliver(Request request, MainDispatcher mainDispatcher);

    void dismiss();
}
