/*
 * Built once at class load: Overview maps to case 1, Practice to 2, and any other constant keeps
 * 0.
 */
package unnamed;

import com.fennolor.aimatee.core.navigation.ProgressSection;

// Maps ProgressSection ordinals to the case numbers used by switches over it
public abstract class ProgressSectionSwitchHolder {
    public static final int[] $SwitchMap$com$creative$aimatee$core$navigation$ProgressSection;

    static {
        int[] map = new int[ProgressSection.values().length];
        // Swallowing NoSuchFieldError leaves a missing constant's slot at 0 instead of failing
        // class initialisation.
        try {
            map[ProgressSection.Overview.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProgressSection.Practice.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$creative$aimatee$core$navigation$ProgressSection = map;
    }
}
