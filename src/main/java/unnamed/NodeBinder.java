/*
 * Abstract node source that exposes getting and setting a BaseState node.
 */
package unnamed;

public abstract class NodeBinder implements NodeSource {
    public abstract BaseState getNode();

    public abstract void setNode(BaseState node);
}
