/*
 * Stores seven values and, when invoked, forwards all but kind to one of two renderers chosen by
 * kind, with resId turned into changed flags, and returns f56.a.
 */
package unnamed;

/**
 * Composable lambda, ktorá podľa {@code kind} volá jeden z dvoch renderov s uloženými hodnotami.
 */
public final class DispatchLambda implements vv1 {
    public final String text;
    public final boolean flag;
    public final Action callback;
    public final boolean enabled;
    public final int resId;
    public final int flags;
	public final int kind;

    public DispatchLambda(String text, boolean flag, Action callback, boolean enabled, int resId, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.flag = flag;
        this.callback = callback;
        this.enabled = enabled;
        this.resId = resId;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only checked: a null makes getClass throw NullPointerException,
        // and a non-Integer fails the cast.
        uq0 composer = (uq0) obj;
        ((Integer) obj2).getClass();
		int i = this.kind;
        f56 unit = f56.a;
        int i2 = this.resId;
        // kind 0 picks ViewConfigurationHelper.renderVariant; any other value, negatives included,
        // picks TextItemRenderer.render with the same arguments.
        switch (i) {
            case 0 :
				// Setting bit 0 of resId first turns 6 into 7, while 7 stays 7.
				int updateChangedFlags = NumberUtils.updateChangedFlags(i2 | 1);
				ViewConfigurationHelper.renderVariant(this.text, this.flag, this.callback, this.enabled, composer, updateChangedFlags, this.flags);
				return unit;
            default :
				int updateChangedFlags2 = NumberUtils.updateChangedFlags(i2 | 1);
				TextItemRenderer.render(this.text, this.flag, this.callback, this.enabled, composer, updateChangedFlags2, this.flags);
				return unit;
        }
    }
}
