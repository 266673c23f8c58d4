/*
 * Immutable holder for one Waiter whose toString embeds the waiter's own string form.
 */
package unnamed;

public final class WaiterEvent {

    public final Waiter waiter;

    public WaiterEvent(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + waiter + ")";
    }
}
