/*
 * A BaseProvider whose single method maps a ColorSpaceRef to a TimeSpanSource.
 */
package unnamed;

public interface ResourceProvider extends BaseProvider {
    TimeSpanSource provide(ColorSpaceRef colorSpaceRef);
}
