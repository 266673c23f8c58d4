/*
 * Singleton idle state whose string form is always Idle().
 */
package unnamed;

public final class IdleState extends ComposeUtilsKt {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public String toString() {
        return "Idle()";
    }
}
