package unnamed;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import java.util.List;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KClass;

/**
 * navigation-compose's {@code composable<T>} for a route class, as the registrars call it (no argument types of
 * their own, no size transform).
 */
public final class NavRoutes {
    private NavRoutes() {
    }

    public static void composable(NavGraphBuilder builder, KClass route, List deepLinks, Function1 enter, Function1 exit,
            Function1 popEnter, Function1 popExit, Function4 content) {
        NavGraphBuilderKt.composable(builder, route, MapsKt.emptyMap(), deepLinks, enter, exit, popEnter, popExit, null, content);
    }
}
