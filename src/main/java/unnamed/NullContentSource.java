/*
 * Singleton cz0 whose lookup returns null for every key.
 */
package unnamed;

public final class NullContentSource extends cz0 {

    public static final NullContentSource INSTANCE = new NullContentSource();

    @Override
    public Object a(bz0 key) {
        return null;
    }
}
