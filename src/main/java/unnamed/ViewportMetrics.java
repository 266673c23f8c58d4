/*
 * Exposes count, index, start and end as ints, plus a reversed flag.
 */
package unnamed;

public interface ViewportMetrics {
    int getCount();

    int getIndex();

    int getStart();

    boolean isReversed();

    int getEnd();
}
