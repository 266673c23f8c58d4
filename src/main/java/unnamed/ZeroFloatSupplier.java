/*
 * Float provider that returns 0 on every call.
 */
package unnamed;

public final class ZeroFloatSupplier implements FloatProvider {
    @Override // unnamed.FloatProvider
    public final float invoke() {
        return 0.0f;
    }
}
