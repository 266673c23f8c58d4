/*
 * Declares the constants AND and OR, with no state of their own.
 */
package unnamed;

public enum LogicalOperator {
    AND,
    OR;

    private LogicalOperator() {
    }
}
