/*
 * Plain mutable holder of fields with no behavior of its own.
 */
package unnamed;

public final class StateHolder {

    public Object value;

    public Function2 factory;

    public ScopeRef scope;

    public boolean dirty;

    public boolean pending;

    public OwnerRef owner;

    public MutableState2 group;

    public boolean visible;
}
