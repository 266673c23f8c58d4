package unnamed;

public final class FiniteCheck implements Action {
    public final int kind;
    public final PackedValueSource source;

    public FiniteCheck(PackedValueSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * True unless the packed value, with both sign bits cleared, equals the
     * unspecified marker (both 32-bit halves holding the float NaN pattern).
     */
    @Override
    public final Object invoke() {
        // Every kind runs the same test. Only the exact pattern 0x7fc00000 in both halves matches,
        // so a NaN with other payload bits counts as true.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf((0x7fffffff7fffffffL & source.packedValue()) != 0x7fc000007fc00000L);
            default:
                return Boolean.valueOf((0x7fffffff7fffffffL & source.packedValue()) != 0x7fc000007fc00000L);
        }
    }
}
