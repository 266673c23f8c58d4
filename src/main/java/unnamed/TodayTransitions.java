package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;

import com.fennolor.aimatee.core.navigation.BottomNavTransitionsKt;

import kotlin.jvm.functions.Function1;

/**
 * The Today route's transitions (the R8-merged class of several): id 13 enters, 14 exits; each fills both its
 * push and its pop slot.
 */
public final class TodayTransitions implements Function1 {
    public final int id;

    public TodayTransitions(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope) {
        AnimatedContentTransitionScope transition = (AnimatedContentTransitionScope) scope;
        if (this.id == 13) {
            return BottomNavTransitionsKt.dockRootEnterTransition(transition);
        }
        return BottomNavTransitionsKt.dockRootExitTransition(transition);
    }
}
