/*
 * Holds the state of a language-choice gate: the language shown, whether the choice is settled,
 * and the function to call when a language is selected. equals and hashCode go by all three.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeLanguageGateUi {
    public final AppLanguage shownLanguage;
    public final boolean isSettled;
    public final Function1 onSelectLanguage;

    public WelcomeLanguageGateUi(AppLanguage shownLanguage, boolean isSettled, Function1 onSelectLanguage) {
        this.shownLanguage = shownLanguage;
        this.isSettled = isSettled;
        this.onSelectLanguage = onSelectLanguage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WelcomeLanguageGateUi)) return false;
        WelcomeLanguageGateUi that = (WelcomeLanguageGateUi) other;
        // shownLanguage is compared with ==, by reference, and the callback through
        // Intrinsics.areEqual.
        if (shownLanguage != that.shownLanguage) return false;
        if (isSettled != that.isSettled) return false;
        if (!Intrinsics.areEqual(onSelectLanguage, that.onSelectLanguage)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null language hashes to 0, and onSelectLanguage's own hash is added last. Example: a
        // null language with isSettled true gives (0 * 31 + 1231) * 31 = 38161 before the
        // callback's hash is added.
        if (shownLanguage != null) result = shownLanguage.hashCode();
        result = (result * 31 + Boolean.hashCode(isSettled)) * 31;
        result = result + onSelectLanguage.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "WelcomeLanguageGateUi(shownLanguage=" + shownLanguage +
                ", isSettled=" + isSettled +
                ", onSelectLanguage=" + onSelectLanguage + ")";
    }
}
