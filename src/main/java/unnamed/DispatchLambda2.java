/*
 * Two-argument callback that casts its first argument to uq0 and passes it, with the stored tag
 * and suffix, to fa2.showPrimary when mode is 0 or to fa2.showSecondary for any other mode. It
 * always returns f56.a.
 */
package unnamed;

public final class DispatchLambda2 implements vv1 {
    public final int mode;
    public final String tag;
    public final String suffix;

    public DispatchLambda2(int i, int mode, String str2, String str) {
        this.mode = mode;
        this.tag = str2;
        this.suffix = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        f56 unit = f56.a;
        String str = this.suffix;
        String str2 = this.tag;
        // The casts require obj to be a uq0 and obj2 to be a non-null Integer, otherwise they
        // throw.
        uq0 composer = (uq0) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                fa2.showPrimary(str2, str, composer, AgentLookup.changedFlags(1));
                return unit;
            default:
                fa2.showSecondary(str2, str, composer, AgentLookup.changedFlags(1));
                return unit;
        }
    }
}
