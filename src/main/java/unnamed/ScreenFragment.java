/*
 * Registers an entry under TraversalKeys.L through AgentLookup.Q from both D0 and v0; v0's entry
 * wraps the given controller.
 */
package unnamed;

public final class ScreenFragment extends BaseState implements TraversableNode {
    public PluginConfigurer configurer;

    @Override
    public final void D0() {
        AgentLookup.Q(this, TraversalKeys.L, new PluginConfigurer(29));
    }

    @Override
    public final void v0(Builder controller) {
        AgentLookup.Q(this, TraversalKeys.L, new NodeVisitor(controller, 0));
        this.configurer.getClass();
    }
}
