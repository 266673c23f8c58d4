/*
 * Applies a power curve after clamping negative inputs to 0. Kind 0 raises the input to
 * 1/exponent, and any other kind raises it to exponent. With exponent 2, kind 0 maps 9 to 3 and
 * the other kind maps 3 to 9.
 */
package unnamed;

public final class PowerCurve implements DoubleUnaryOp {
    public final double exponent;
    public final int kind;

    public PowerCurve(double d, int i) {
        this.kind = i;
        this.exponent = d;
    }

    @Override
    public final double apply(double d) {
        double d2 = 0.0d;
        switch (this.kind) {
            case 0:
                if (d < 0.0d) {
                    d = 0.0d;
                }
                return Math.pow(d, 1.0d / this.exponent);
            default:
                if (d >= 0.0d) {
                    d2 = d;
                }
                return Math.pow(d2, this.exponent);
        }
    }
}
