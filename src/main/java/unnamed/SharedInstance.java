/*
 * Holds a single SharedInstance, created eagerly and reached through the static instance field.
 */
package unnamed;

public final class SharedInstance extends SingletonBase {

    public static final SharedInstance instance = new SharedInstance();
}
