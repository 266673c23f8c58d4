/*
 * Contract that maps a CompositionContext2 to an arbitrary result object.
 */
package unnamed;

public interface ResultMapper {
    Object map(CompositionContext2 context);
}
