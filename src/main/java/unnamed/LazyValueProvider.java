/*
 * Action that reads a value from owner at the time it is invoked. Kind 0 returns owner.d's current
 * value, and any other kind returns owner.f().
 */
package unnamed;

public final class LazyValueProvider implements Action {
    public final int kind;
    public final o06 owner;

    public LazyValueProvider(o06 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return owner.d.getValue();
            default:
                return owner.f();
        }
    }
}
