/*
 * Registers one batch of navigation destinations on a NavGraphBuilder, with the batch chosen by
 * the routeGroup given at construction. Each destination pairs a serializable route class with a
 * composable content lambda built around a FeatureRouteBuilder, which receives the shared
 * navigation callbacks and an index unique to that destination. Groups 1, 2 and 6 give their first
 * destination matching enter and exit transitions, and group 3 attaches a deep link to its last
 * destination. All other destinations take the NavHost defaults. Any routeGroup outside 0 to 6
 * registers the voice-call group.
 */
package unnamed;

import com.fennolor.aimatee.core.navigation.AgentProfileRoute;
import com.fennolor.aimatee.core.navigation.AimateeChatRoute;
import com.fennolor.aimatee.core.navigation.CallSummaryRoute;
import com.fennolor.aimatee.core.navigation.CoworkerDmRoute;
import com.fennolor.aimatee.core.navigation.CrewProfileRoute;
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;
import com.fennolor.aimatee.core.navigation.FeatureNavigationRegistrar;
import com.fennolor.aimatee.core.navigation.InboxListRoute;
import com.fennolor.aimatee.core.navigation.LicensesRoute;
import com.fennolor.aimatee.core.navigation.MagicLinkConsumeRoute;
import com.fennolor.aimatee.core.navigation.MeetingCalendarRoute;
import com.fennolor.aimatee.core.navigation.MeetingLobbyRoute;
import com.fennolor.aimatee.core.navigation.MeetingResultRoute;
import com.fennolor.aimatee.core.navigation.MeetingScreenRoute;
import com.fennolor.aimatee.core.navigation.MeetingWaitingForReviewRoute;
import com.fennolor.aimatee.core.navigation.MemoryDashboardRoute;
import com.fennolor.aimatee.core.navigation.OnboardingCrewRevealRoute;
import com.fennolor.aimatee.core.navigation.OnboardingProfileRoute;
import com.fennolor.aimatee.core.navigation.OnboardingWelcomeRoute;
import com.fennolor.aimatee.core.navigation.PracticeDeckRoute;
import com.fennolor.aimatee.core.navigation.PracticeRoute;
import com.fennolor.aimatee.core.navigation.ProgressOverviewRoute;
import com.fennolor.aimatee.core.navigation.PronunciationSessionDetailRoute;
import com.fennolor.aimatee.core.navigation.SettingsRoute;
import com.fennolor.aimatee.core.navigation.TodayRoute;
import com.fennolor.aimatee.core.navigation.VoiceCallRoute;
import com.fennolor.aimatee.core.navigation.WarmupRoute;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.navigation.serialization.RouteSerializerKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.SerializersKt;

public final class ComposableRouteRegistrar implements FeatureNavigationRegistrar {
    /**
     * Selects the batch in registerComposable: 0 is chat, memory, progress and practice screens, 1
     * inbox, 2 meetings, 3 onboarding, 4 pronunciation detail, 5 settings, 6 today, and anything
     * else voice call.
     */
    public final int routeGroup;

    public ComposableRouteRegistrar(int routeGroup) {
        this.routeGroup = routeGroup;
    }

    @Override
    public final void registerComposable(NavGraphBuilder builder, FeatureNavigationCallbacks nav) {
        // Each case returns after its last registration. The default branch covers every value not
        // listed, negative ones included.
        switch (this.routeGroup) {
            // Six destinations, indices 0 to 5, all without deep links or custom transitions.
            case 0: {
                // Index 0 here. Indices rise by one per destination across the whole switch, 0
                // through 24, and each is used exactly once, so a new destination needs an index
                // not already taken.
                FeatureRouteBuilder route1 = new FeatureRouteBuilder(nav, 0);
                // Wraps the builder as a tracked composable lambda with its own key. Each lambda
                // in this method uses a different key, and each destination gets its own lambda
                // instance.
                ComposableLambda content1 = ComposableLambdaKt.composableLambdaInstance(-1165869661, true, route1);
                KClass kClass = Reflection.getOrCreateKotlinClass(AimateeChatRoute.class);
                // One empty list is reused for every destination in the group, since none of them
                // declares a deep link.
                List noDeepLinks = CollectionsKt.emptyList();
                // After the route class come an empty type map for custom argument types, the deep
                // links, then the enter, exit, pop-enter and pop-exit transitions, the size
                // transform, and finally the content. Null transitions leave the NavHost defaults
                // in place.
                NavGraphBuilderKt.composable(builder, kClass, MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content1);
                FeatureRouteBuilder route2 = new FeatureRouteBuilder(nav, 1);
                ComposableLambda content2 = ComposableLambdaKt.composableLambdaInstance(-740501812, true, route2);
                // Same pattern as above; only the route class, lambda key and builder index
                // change.
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(MemoryDashboardRoute.class), MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content2);
                FeatureRouteBuilder route3 = new FeatureRouteBuilder(nav, 2);
                ComposableLambda content3 = ComposableLambdaKt.composableLambdaInstance(-82118933, true, route3);
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(ProgressOverviewRoute.class), MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content3);
                FeatureRouteBuilder route4 = new FeatureRouteBuilder(nav, 3);
                ComposableLambda content4 = ComposableLambdaKt.composableLambdaInstance(576263946, true, route4);
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(PracticeDeckRoute.class), MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content4);
                FeatureRouteBuilder route5 = new FeatureRouteBuilder(nav, 4);
                ComposableLambda content5 = ComposableLambdaKt.composableLambdaInstance(1234646825, true, route5);
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(PracticeRoute.class), MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content5);
                FeatureRouteBuilder route6 = new FeatureRouteBuilder(nav, 5);
                ComposableLambda content6 = ComposableLambdaKt.composableLambdaInstance(1893029704, true, route6);
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(WarmupRoute.class), MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content6);
                // Returning here prevents falling through into the inbox group.
                return;
            }
            // Three inbox-area destinations, indices 6 to 8.
            case 1: {
                // Variants 14 and 15 are built once and reused for both the forward and the back
                // direction of the list destination.
                InboxTransitions enter = new InboxTransitions(14);
                InboxTransitions exit = new InboxTransitions(15);
                FeatureRouteBuilder route1 = new FeatureRouteBuilder(nav, 6);
                // Index 6 starts this range right after group 0's last index.
                ComposableLambda content1 = ComposableLambdaKt.composableLambdaInstance(-109774624, true, route1);
                KClass kClass = Reflection.getOrCreateKotlinClass(InboxListRoute.class);
                List noDeepLinks = CollectionsKt.emptyList();
                // Only the inbox list passes transitions. enter goes to both enter and pop-enter,
                // and exit goes to both exit and pop-exit, so going back uses the same transition
                // objects as going forward.
                NavGraphBuilderKt.composable(builder, kClass, MapsKt.emptyMap(), noDeepLinks, enter, exit, enter, exit, null, (Function4) content1);
                FeatureRouteBuilder route2 = new FeatureRouteBuilder(nav, 7);
                ComposableLambda content2 = ComposableLambdaKt.composableLambdaInstance(315593225, true, route2);
                // The direct-message and agent-profile destinations keep the default transitions.
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(CoworkerDmRoute.class), MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content2);
                FeatureRouteBuilder route3 = new FeatureRouteBuilder(nav, 8);
                ComposableLambda content3 = ComposableLambdaKt.composableLambdaInstance(973976104, true, route3);
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(AgentProfileRoute.class), MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content3);
                return;
            }
            // Five meeting destinations, indices 9 to 13, with MeetingTransitions variants 4 and 5
            // built once.
            case 2: {
                MeetingTransitions enter = new MeetingTransitions(4);
                MeetingTransitions exit = new MeetingTransitions(5);
                FeatureRouteBuilder route1 = new FeatureRouteBuilder(nav, 9);
                ComposableLambda content1 = ComposableLambdaKt.composableLambdaInstance(414905058, true, route1);
                KClass kClass = Reflection.getOrCreateKotlinClass(MeetingCalendarRoute.class);
                List noDeepLinks = CollectionsKt.emptyList();
                // As in the inbox group, only the calendar gets custom transitions, reused for
                // both directions.
                NavGraphBuilderKt.composable(builder, kClass, MapsKt.emptyMap(), noDeepLinks, enter, exit, enter, exit, null, (Function4) content1);
                FeatureRouteBuilder route2 = new FeatureRouteBuilder(nav, 10);
                ComposableLambda content2 = ComposableLambdaKt.composableLambdaInstance(840272907, true, route2);
                // The lobby, screen, result and waiting-for-review pages all use the defaults.
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(MeetingLobbyRoute.class), MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content2);
                FeatureRouteBuilder route3 = new FeatureRouteBuilder(nav, 11);
                ComposableLambda content3 = ComposableLambdaKt.composableLambdaInstance(1498655786, true, route3);
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(MeetingScreenRoute.class), MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content3);
                FeatureRouteBuilder route4 = new FeatureRouteBuilder(nav, 12);
                ComposableLambda content4 = ComposableLambdaKt.composableLambdaInstance(-2137928631, true, route4);
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(MeetingResultRoute.class), MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content4);
                FeatureRouteBuilder route5 = new FeatureRouteBuilder(nav, 13);
                ComposableLambda content5 = ComposableLambdaKt.composableLambdaInstance(-1479545752, true, route5);
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(MeetingWaitingForReviewRoute.class), MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content5);
                return;
            }
            // Four onboarding destinations, indices 14 to 17; only the last has a deep link.
            case 3: {
                FeatureRouteBuilder route1 = new FeatureRouteBuilder(nav, 14);
                ComposableLambda content1 = ComposableLambdaKt.composableLambdaInstance(694259753, true, route1);
                // Welcome, profile and crew reveal share the empty deep-link list.
                KClass kClass = Reflection.getOrCreateKotlinClass(OnboardingWelcomeRoute.class);
                List noDeepLinks = CollectionsKt.emptyList();
                NavGraphBuilderKt.composable(builder, kClass, MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content1);
                FeatureRouteBuilder route2 = new FeatureRouteBuilder(nav, 15);
                ComposableLambda content2 = ComposableLambdaKt.composableLambdaInstance(-1049317472, true, route2);
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(OnboardingProfileRoute.class), MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content2);
                FeatureRouteBuilder route3 = new FeatureRouteBuilder(nav, 16);
                ComposableLambda content3 = ComposableLambdaKt.composableLambdaInstance(1010605025, true, route3);
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(OnboardingCrewRevealRoute.class), MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content3);
                // The magic-link route is also reachable through a deep link
                String pattern = RouteSerializerKt.generateRoutePattern(SerializersKt.serializer(Reflection.getOrCreateKotlinClass(MagicLinkConsumeRoute.class)), MapsKt.emptyMap(), "https://learnapp.example/magic-link");
                // A single NavDeepLink built from that pattern string; a matching incoming URI
                // fills the route's arguments.
                List deepLinks = CollectionsKt.listOf(new NavDeepLink(pattern));
                FeatureRouteBuilder route4 = new FeatureRouteBuilder(nav, 17);
                ComposableLambda content4 = ComposableLambdaKt.composableLambdaInstance(-1224439774, true, route4);
                // Unlike the other routes, this one passes deepLinks instead of the shared empty
                // list.
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(MagicLinkConsumeRoute.class), MapsKt.emptyMap(), deepLinks, null, null, null, null, null, (Function4) content4);
                return;
            }
            // One destination, index 18, with no transitions and an empty deep-link list.
            case 4: {
                FeatureRouteBuilder route1 = new FeatureRouteBuilder(nav, 18);
                ComposableLambda content1 = ComposableLambdaKt.composableLambdaInstance(-433915733, true, route1);
                // The empty list is built inline here because no second destination needs it.
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(PronunciationSessionDetailRoute.class), MapsKt.emptyMap(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) content1);
                return;
            }
            // Settings, crew profile and licenses, indices 19 to 21, all with defaults.
            case 5: {
                FeatureRouteBuilder route1 = new FeatureRouteBuilder(nav, 19);
                ComposableLambda content1 = ComposableLambdaKt.composableLambdaInstance(-1699432143, true, route1);
                KClass kClass = Reflection.getOrCreateKotlinClass(SettingsRoute.class);
                List noDeepLinks = CollectionsKt.emptyList();
                NavGraphBuilderKt.composable(builder, kClass, MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content1);
                FeatureRouteBuilder route2 = new FeatureRouteBuilder(nav, 20);
                ComposableLambda content2 = ComposableLambdaKt.composableLambdaInstance(-1986626072, true, route2);
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(CrewProfileRoute.class), MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content2);
                FeatureRouteBuilder route3 = new FeatureRouteBuilder(nav, 21);
                ComposableLambda content3 = ComposableLambdaKt.composableLambdaInstance(-2100236567, true, route3);
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(LicensesRoute.class), MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content3);
                return;
            }
            // A single today destination, index 22, with TodayTransitions variants 13 and 14 used
            // for both push and pop.
            case 6: {
                TodayTransitions enter = new TodayTransitions(13);
                TodayTransitions exit = new TodayTransitions(14);
                FeatureRouteBuilder route1 = new FeatureRouteBuilder(nav, 22);
                ComposableLambda content1 = ComposableLambdaKt.composableLambdaInstance(-1860009793, true, route1);
                // enter fills both the enter and pop-enter slots, and exit fills both the exit and
                // pop-exit slots, matching the inbox and meeting groups.
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(TodayRoute.class), MapsKt.emptyMap(), CollectionsKt.emptyList(), enter, exit, enter, exit, null, (Function4) content1);
                return;
            }
            // Reached for any routeGroup other than 0 to 6; registers the voice call and the call
            // summary, indices 23 and 24.
            default: {
                FeatureRouteBuilder route1 = new FeatureRouteBuilder(nav, 23);
                ComposableLambda content1 = ComposableLambdaKt.composableLambdaInstance(124659803, true, route1);
                KClass kClass = Reflection.getOrCreateKotlinClass(VoiceCallRoute.class);
                List noDeepLinks = CollectionsKt.emptyList();
                NavGraphBuilderKt.composable(builder, kClass, MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content1);
                FeatureRouteBuilder route2 = new FeatureRouteBuilder(nav, 24);
                // The call summary keeps the default transitions and no deep links.
                ComposableLambda content2 = ComposableLambdaKt.composableLambdaInstance(1200717508, true, route2);
                NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(CallSummaryRoute.class), MapsKt.emptyMap(), noDeepLinks, null, null, null, null, null, (Function4) content2);
                return;
            }
        }
    }
}
