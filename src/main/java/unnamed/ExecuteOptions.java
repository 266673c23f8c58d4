/*
 * Mutable option holder with an enabled flag, an integer code and two untyped slots.
 */
package unnamed;

public final class ExecuteOptions {
    public boolean enabled;
    public int code;
    public Object primary;
    public Object secondary;

    public static ExecuteOptions createDefault() {
        ExecuteOptions v = new ExecuteOptions();
        v.enabled = true;
        v.code = 0;
        return v;
    }

    /**
     * Requires `primary` to be set. The copy links back to this instance through `secondary` and
     * takes this instance's `secondary` array as its `primary`. It stays enabled only if that
     * array is non-null and this one was enabled.
     */
    public ExecuteOptions withActions() {
        ComposeUtilsKt.checkWithMessage("execute parameter required", primary != null);
        Action3[] invokes = (Action3[]) secondary;
        boolean result = enabled;
        int code = this.code;

        ExecuteOptions v = new ExecuteOptions();
        v.secondary = this;
        v.primary = invokes;
        v.enabled = invokes != null && result;
        v.code = code;
        return v;
    }
}
