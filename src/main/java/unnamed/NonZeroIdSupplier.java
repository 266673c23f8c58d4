/*
 * An Action that hands out ids from the owner's shared atomic counter, skipping zero. Both kind
 * values run the same loop, so every instance built on the same owner draws from one sequence.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class NonZeroIdSupplier implements Action {
    public final int kind;
    public final IdOwner owner;

    public NonZeroIdSupplier(IdOwner idOwner, int i) {
        this.kind = i;
        this.owner = idOwner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        IdOwner owner = this.owner;
        switch (kind) {
            case 0:
                {
                    // Example: if the counter holds 0, the loop reads 0, reads again and returns
                    // 1, leaving the counter at 2. The result is returned as a boxed Long.
                    AtomicLong counter = owner.idCounter;
                    long andIncrement;
                    // Zero is skipped so that every handed-out id is non-zero.
                    for (andIncrement = counter.getAndIncrement(); andIncrement == 0L; andIncrement = counter.getAndIncrement()) {}
                    return andIncrement;
                }
            default:
                {
                    AtomicLong counter = owner.idCounter;
                    long andIncrement;
                    for (andIncrement = counter.getAndIncrement(); andIncrement == 0L; andIncrement = counter.getAndIncrement()) {}
                    return andIncrement;
                }
        }
    }
}
