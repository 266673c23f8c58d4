/*
 * Predicate over string keys that returns true only when keySource.getKeys() does not contain the
 * key.
 */
package unnamed;

public final class NotInSetPredicate implements Function1 {

    @Override
    public final Object invoke(Object raw) {
        String key = (String) raw;
        boolean contains;
        // Both arity branches do the same null check and lookup, so arity does not change the
        // result. A null key throws NullPointerException.
        switch (arity) {
            case 0: 
                key.getClass();
                contains = keySource.getKeys().contains(key);
                break;

            default:
                key.getClass();
                contains = keySource.getKeys().contains(key);
                break;
        }
        return !contains;
    }

    public NotInSetPredicate(KeySet keySource, int arity) {
        super();
        this.arity = arity;
        this.keySource = keySource;
    }

    public final int arity;
    public final KeySet keySource;

}
