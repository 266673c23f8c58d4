/*
 * ContainerNode that only forwards its owner to the superclass.
 */
package unnamed;

public final class StateWrapper extends ContainerNode {
    public StateWrapper(NodeOwner owner) {
        super(owner);
    }
}
