/*
 * Declares a solver that turns three TimeValue points and a long parameter into a point or a
 * tangent; pointFromEndpoints feeds findParameter's result straight into pointAt.
 */
package unnamed;

public interface CurveSolver {
    long findParameter(final TimeValue p0, final TimeValue p1, final TimeValue p2);

    boolean isValid();

    TimeValue pointAt(final long p0, final TimeValue p1, final TimeValue p2, final TimeValue p3);

    default TimeValue pointFromEndpoints(final TimeValue start, final TimeValue middle, final TimeValue end) {
        return this.pointAt(this.findParameter(start, middle, end), start, middle, end);
    }

    TimeValue tangentAt(final long p0, final TimeValue p1, final TimeValue p2, final TimeValue p3);
}
