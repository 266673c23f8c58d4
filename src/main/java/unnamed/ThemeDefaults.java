/*
 * Interface whose only member is Companion, bound to the ThemeDefaultsCompanion singleton.
 */
package unnamed;

public interface ThemeDefaults {
   ThemeDefaultsCompanion Companion = ThemeDefaultsCompanion.INSTANCE;
}
