/*
 * Returns the Random held in its LocalValue holder on each getRandom call.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends JavaRandomSource {
    public final LocalValue randomHolder = new LocalValue(2);

    @Override
    public final Random getRandom() {
        Object value = randomHolder.get();
        return (Random) value;
    }
}
