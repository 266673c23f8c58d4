/*
 * Holds an animation call's saved locals and label. On resumption it stores the result, sets the
 * top bit of suspendLabel, and re-enters ThemeButton.animate with itself.
 */
package unnamed;

public final class ResumableCoroutine extends ContinuationImpl2 {
    public Object result;
    public float weight;
    public AnimationKey source;
    public int suspendLabel;
    public AnimationTarget target;

    public ResumableCoroutine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendLabel |= Integer.MIN_VALUE;
        return ThemeButton.animate(null, 0.0F, null, null, null, this);
    }
}
