/*
 * One static SettingsPool built with 4, shared by every subclass.
 */
package unnamed;

public abstract class SettingsHolder implements SettingsSource {
    public static final SettingsPool pool = new SettingsPool(4);
}
