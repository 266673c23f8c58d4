package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;

import com.fennolor.aimatee.core.navigation.BottomNavTransitionsKt;

import kotlin.jvm.functions.Function1;

/**
 * The meeting calendar route's transitions (the R8-merged class of several): id 4 enters, 5 exits; each fills both its
 * push and its pop slot.
 */
public final class MeetingTransitions implements Function1 {
    public final int id;

    public MeetingTransitions(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope) {
        AnimatedContentTransitionScope transition = (AnimatedContentTransitionScope) scope;
        if (this.id == 4) {
            return BottomNavTransitionsKt.dockRootEnterTransition(transition);
        }
        return BottomNavTransitionsKt.dockRootExitTransition(transition);
    }
}
