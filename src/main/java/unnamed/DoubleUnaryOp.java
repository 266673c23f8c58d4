/*
 * Single-method contract mapping one double value to another.
 */
package unnamed;

public interface DoubleUnaryOp {
    double apply(double value);
}
