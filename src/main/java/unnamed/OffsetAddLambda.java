/*
 * Callback that, given a scope, sums two packed x/y offsets and passes the sum, merged with the
 * target's r through PackedLong.c, to the target's g0 with the stored layer; it returns f56.a.
 */
package unnamed;

public final class OffsetAddLambda extends LambdaBase implements hv1 {
    public final f04 target;
    public final long baseOffset;
    public final long addedOffset;
    public final ds layer;

    public OffsetAddLambda(f04 target, long baseOffset, long addedOffset, ds layer) {
        super(1);
        this.target = target;
        this.baseOffset = baseOffset;
        this.addedOffset = addedOffset;
        this.layer = layer;
    }

    @Override
    public final Object invoke(Object receiver) {
        e04 scope = (e04) receiver;
        long baseOffset = this.baseOffset;
        long addedOffset = this.addedOffset;
        scope.getClass();
        e04.a(scope, this.target);
        f04 wrappedByParent = this.target;
        // High 32 bits hold x and low 32 hold y; each half is added on its own, so (3,4) plus
        // (10,20) gives (13,24) with no carry crossing between halves.
        int x = (int) (baseOffset >> 32) + (int) (addedOffset >> 32);
        int y = (int) (baseOffset & 0xFFFFFFFFL) + (int) (addedOffset & 0xFFFFFFFFL);
        long packedXy = (long) x << 32 | (long) y & 0xFFFFFFFFL;
        long offset = wrappedByParent.r;
        wrappedByParent.g0(PackedLong.c(packedXy, offset), 0.0f, this.layer);
        return f56.a;
    }
}
