package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;

import com.fennolor.aimatee.core.navigation.BottomNavTransitionsKt;

import kotlin.jvm.functions.Function1;

/**
 * The inbox list route's transitions (the R8-merged class of several): id 14 enters, 15 exits; each fills both its
 * push and its pop slot.
 */
public final class InboxTransitions implements Function1 {
    public final int id;

    public InboxTransitions(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope) {
        AnimatedContentTransitionScope transition = (AnimatedContentTransitionScope) scope;
        if (this.id == 14) {
            return BottomNavTransitionsKt.dockRootEnterTransition(transition);
        }
        return BottomNavTransitionsKt.dockRootExitTransition(transition);
    }
}
