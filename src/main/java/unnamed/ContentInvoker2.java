/*
 * Function2 that stores the title, level, icon, enabled and selected arguments of a
 * SettingsScreens.QuotaRow call, then repeats that call with the Composer it receives. The Integer
 * second argument is cast and ignored.
 */
package unnamed;

public final class ContentInvoker2 implements Function2 {

    public final String title;

    public final int level;

    public final Integer icon;
    public final boolean enabled;
    public final boolean selected;

    public final int changed;

    public final int defaults;

    public ContentInvoker2(String str, int i, Integer num, boolean z, boolean z2, int i2, int i3) {
        this.title = str;
        this.level = i;
        this.icon = num;
        this.enabled = z;
        this.selected = z2;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object nextButtonContent, Object trailingButtonContent) {
        Composer composer = (Composer) nextButtonContent;
        ((Integer) trailingButtonContent).getClass();
        // Bit 1 is set on the stored changed flags, and the result passes through
        // updateChangedFlags; the defaults go through as stored.
        int i = this.changed | 1;
        int i2 = this.defaults;
        String str = this.title;
        int i3 = this.level;
        Integer num = this.icon;
        boolean z = this.enabled;
        boolean z2 = this.selected;
        int updateChangedFlags = AgentLookup.updateChangedFlags(i);
        SettingsScreens.QuotaRow(str, i3, num, z, z2, composer, updateChangedFlags, i2);
        return Unit.INSTANCE;
    }
}
