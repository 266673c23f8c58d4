/*
 * Holds every argument of one composable call so that the call can be replayed later through
 * invoke with a composer. The id chooses which o50 function receives the stored fields. Id 0
 * treats value as a String and calls o50.b. Any other id treats value as a tr5 and calls o50.a.
 * Both branches pass the composer as uq0 and rebuild the two flag words through a52.U in the same
 * way, so the two paths differ only in the value type and the target function.
 */
package unnamed;

public final class ComposableInvoker implements vv1 {
    public final int id;
    public final Object value;
    public final hv1 onChange;
    public final lb3 target;
    public final boolean enabled;
    public final ct5 style;
    public final gg2 inputOptions;
    public final eg2 inputActions;
    public final boolean compact;
    public final int upperLimit;
    public final int lowerLimit;
    public final l06 transformation;
    public final hv1 onResult;
    public final ad3 source;
    public final if5 brush;
    public final wv1 content;
    public final int changed;
    public final int changed1;
    /**
     * Forwarded unchanged as the last argument of both o50 calls, unlike changed and changed1,
     * which go through a52.U first.
     */
    public final int defaults;

    public ComposableInvoker(Object value, hv1 onChange, lb3 target, boolean enabled, ct5 style, gg2 inputOptions, eg2 inputActions, boolean compact, int upperLimit, int lowerLimit, l06 transformation, hv1 onResult,
            ad3 source, if5 brush, wv1 content, int changed, int changed1, int defaults, int id) {
        this.id = id;
        this.value = value;
        this.onChange = onChange;
        this.target = target;
        this.enabled = enabled;
        this.style = style;
        this.inputOptions = inputOptions;
        this.inputActions = inputActions;
        this.compact = compact;
        this.upperLimit = upperLimit;
        this.lowerLimit = lowerLimit;
        this.transformation = transformation;
        this.onResult = onResult;
        this.source = source;
        this.brush = brush;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // unnamed.vv1
    public final Object invoke(Object composer, Object changedArg) {
        // Every branch returns this same f56.a, so the caller gets the same result whichever id
        // was built.
        f56 unit = f56.a;
        switch (this.id) {
            case 0: {
                // The cast assumes an instance with id 0 was built with a String value; any other
                // type throws ClassCastException here.
                String text = (String) this.value;
                uq0 uq = (uq0) composer;
                // Bit 0 of changed is forced on before a52.U, so changed 6 becomes 7 while 7 stays
                // 7; changed1 gets no such bit.
                int flags = a52.U(this.changed | 1);
                int flags1 = a52.U(this.changed1);
                o50.b(text, this.onChange, this.target, this.enabled, this.style, this.inputOptions, this.inputActions, this.compact, this.upperLimit, this.lowerLimit, this.transformation, this.onResult, this.source, this.brush, this.content, uq, flags, flags1, this.defaults);
                return unit;
            }
            default: {
                // Every id other than 0, negative ones included, lands here and requires value to
                // be a tr5.
                tr5 fieldValue = (tr5) this.value;
                uq0 uq = (uq0) composer;
                int flags = a52.U(this.changed | 1);
                int flags1 = a52.U(this.changed1);
                o50.a(fieldValue, this.onChange, this.target, this.enabled, this.style, this.inputOptions, this.inputActions, this.compact, this.upperLimit, this.lowerLimit, this.transformation, this.onResult, this.source, this.brush, this.content, uq, flags, flags1, this.defaults);
                return unit;
            }
        }
    }
}
