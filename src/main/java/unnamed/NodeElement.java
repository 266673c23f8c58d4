/*
 * Binds a single ElementValue to a ValueNode. getNode builds a fresh node holding the value, and
 * setNode writes the value into an existing node. Equality and hashing depend only on the value.
 */
package unnamed;

final class NodeElement extends NodeBinder
{
public final ElementValue value;
    
           public   NodeElement(ElementValue value) { this.value = value; }
    public final @Override   boolean    equals(Object o) { 
        if (this ==  o) return (true); 
        if (!( o  instanceof NodeElement)) {
            return false;
        } else  {
            ElementValue 
        value = ((NodeElement) o).value; 
        if (!Equality.areEqual(this.value, value)) return (false); 
        return  true;
        }
    }
    public final @Override  BaseState getNode() { return new ValueNode(value, 1, null); }
    /**
     * The cast assumes a ValueNode; any other BaseState throws ClassCastException.
     */
    public final @Override  void    setNode(BaseState node) { ((ValueNode) node).setValue(value); }
    /**
     * A null value hashes to 0.
     */
    public final @Override  int     hashCode() { ElementValue value = this.value; return value != null ? value.hashCode() : 0; }
}
