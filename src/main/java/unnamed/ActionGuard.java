/*
 * Gate condition that holds only while the owner reports the GateKey in the shared holder as
 * active at this guard's fixed index; the cast throws ClassCastException if the holder holds
 * anything else.
 */
package unnamed;

public final class ActionGuard implements Condition2 {

    public final ActionOwner owner;

    public final DataHolder holder;

    public final int index;

    public ActionGuard(ActionOwner owner, DataHolder holder, int index) {
        this.owner = owner;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final boolean check() {
        GateKey value = (GateKey) holder.value;
        int index = this.index;

        return owner.isActive(value, index);
    }
}
