/*
 * Builds the Compose navigation enter and exit animations for the app's screens. Plain push and
 * pop transitions slide by a quarter of the offset distance while fading, with pushed screens
 * coming from the right and popped ones returning from the left. Dock transitions first map the
 * initial and target routes to tab indices through dockRouteTabIndex. They fade when both indices
 * match and return null when either route lies outside the dock; the dock sign helpers return the
 * full distance, positive or negative. The dockRoot wrappers replace that null with a plain fade,
 * and the public offset entry points forward to private helpers.
 */
package com.fennolor.aimatee.core.navigation;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import unnamed.BottomNavTransitionFn;

public final class BottomNavTransitionsKt {

    private static final int DOCK_SLIDE_DURATION_MS = 280;

    private static final int DOCK_FADE_DURATION_MS = 200;

    private static final int PUSH_SLIDE_DURATION_MS = 280;

    private static final int PUSH_FADE_DURATION_MS = 200;

    private static final int SAME_TAB_FADE_DURATION_MS = 200;

    // Entry points called by the slide-offset lambda classes.
    public static int dockTabEnterSlideOffset(int animIndex, int selectedIndex, int slidePx) {
        return dockTabEnterSlideSign(animIndex, selectedIndex, slidePx);
    }

    public static int dockTabExitSlideOffset(int animIndex, int selectedIndex, int slidePx) {
        return dockTabExitSlideSign(animIndex, selectedIndex, slidePx);
    }

    public static int defaultNavPopExitSlideOffset(int slidePx) {
        return defaultNavPopExitSlide(slidePx);
    }

    private static final int PUSH_SLIDE_FRACTION = 4;

    public static int defaultNavEnterSlideOffset(int slidePx) {
        return defaultNavEnterSlide(slidePx);
    }

    public static int defaultNavExitSlideOffset(int slidePx) {
        return defaultNavExitSlide(slidePx);
    }

    public static int defaultNavPopEnterSlideOffset(int slidePx) {
        return defaultNavPopEnterSlide(slidePx);
    }

    public static final EnterTransition defaultNavEnterTransition(AnimatedContentTransitionScope<NavBackStackEntry> scope) {
        // Slide and fade are joined with plus and run together. The slide lasts 280 ms but the
        // fade only 200 ms, so the screen is opaque before it stops moving. The other three push
        // and pop transitions use the same pairing.
        return EnterExitTransitionKt.slideInHorizontally(AnimationSpecKt.tween(PUSH_SLIDE_DURATION_MS, 0, EasingKt.getFastOutSlowInEasing()), BottomNavTransitionsKt::defaultNavEnterSlideOffset)
                .plus(EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(PUSH_FADE_DURATION_MS, 0, EasingKt.getFastOutSlowInEasing()), 0f));
    }

    /**
     * The pushed screen starts a quarter of the distance to the right, using integer division:
     * slidePx 1080 gives 270, and 1083 also gives 270.
     */
    private static final int defaultNavEnterSlide(int slidePx) {
        return slidePx / 4;
    }

    public static final ExitTransition defaultNavExitTransition(AnimatedContentTransitionScope<NavBackStackEntry> scope) {
        return EnterExitTransitionKt.slideOutHorizontally(AnimationSpecKt.tween(PUSH_SLIDE_DURATION_MS, 0, EasingKt.getFastOutSlowInEasing()), BottomNavTransitionsKt::defaultNavExitSlideOffset)
                .plus(EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(PUSH_FADE_DURATION_MS, 0, EasingKt.getFastOutSlowInEasing()), 0f));
    }

    /**
     * The value is negated before dividing, so the outgoing screen ends a quarter to the left:
     * 1080 gives -270, truncating toward zero for odd widths.
     */
    private static final int defaultNavExitSlide(int slidePx) {
        return -slidePx / 4;
    }

    public static final EnterTransition defaultNavPopEnterTransition(AnimatedContentTransitionScope<NavBackStackEntry> scope) {
        return EnterExitTransitionKt.slideInHorizontally(AnimationSpecKt.tween(PUSH_SLIDE_DURATION_MS, 0, EasingKt.getFastOutSlowInEasing()), BottomNavTransitionsKt::defaultNavPopEnterSlideOffset)
                .plus(EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(PUSH_FADE_DURATION_MS, 0, EasingKt.getFastOutSlowInEasing()), 0f));
    }

    /**
     * On back, the revealed screen comes in from a quarter to the left, the reverse of the push
     * exit.
     */
    private static final int defaultNavPopEnterSlide(int slidePx) {
        return -slidePx / 4;
    }

    public static final ExitTransition defaultNavPopExitTransition(AnimatedContentTransitionScope<NavBackStackEntry> scope) {
        return EnterExitTransitionKt.slideOutHorizontally(AnimationSpecKt.tween(PUSH_SLIDE_DURATION_MS, 0, EasingKt.getFastOutSlowInEasing()), BottomNavTransitionsKt::defaultNavPopExitSlideOffset)
                .plus(EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(PUSH_FADE_DURATION_MS, 0, EasingKt.getFastOutSlowInEasing()), 0f));
    }

    /**
     * The popped screen leaves toward the right, the reverse of the push enter.
     */
    private static final int defaultNavPopExitSlide(int slidePx) {
        return slidePx / 4;
    }

    // Maps a route to its bottom-dock tab index; null for routes outside the dock.
    public static final Integer dockRouteTabIndex(String route) {
        // The route is cut at the first '?' and then at the first '/', keeping the whole string
        // when a delimiter is absent. So 'pkg.InboxListRoute/a?b=1' reduces to
        // 'pkg.InboxListRoute' before it is compared with each route class's qualified name. A
        // null route stays null and matches nothing.
        String withoutQuery = route != null ? StringsKt.substringBefore(route, '?', route) : null;
        String canonical = withoutQuery != null ? StringsKt.substringBefore(withoutQuery, '/', withoutQuery) : null;

        // Two routes share tab 0 and two share tab 2, so moving between the routes of one pair
        // counts as staying on the same tab.
        if (Intrinsics.areEqual(canonical, Reflection.getOrCreateKotlinClass(TodayRoute.class).getQualifiedName())
                || Intrinsics.areEqual(canonical, Reflection.getOrCreateKotlinClass(MeetingCalendarRoute.class).getQualifiedName())) {
            return 0;
        }
        if (Intrinsics.areEqual(canonical, Reflection.getOrCreateKotlinClass(InboxListRoute.class).getQualifiedName())) {
            return 1;
        }
        if (Intrinsics.areEqual(canonical, Reflection.getOrCreateKotlinClass(ProgressOverviewRoute.class).getQualifiedName())
                || Intrinsics.areEqual(canonical, Reflection.getOrCreateKotlinClass(PracticeRoute.class).getQualifiedName())) {
            return 2;
        }
        if (Intrinsics.areEqual(canonical, Reflection.getOrCreateKotlinClass(SettingsRoute.class).getQualifiedName())) {
            return 3;
        }
        return null;
    }

    public static final EnterTransition dockTabEnterTransition(AnimatedContentTransitionScope<NavBackStackEntry> scope) {
                // A route outside the dock on either side yields null, which leaves the choice of
                // transition to the caller; dockRootEnterTransition turns it into a fade.
                String fromRoute = scope.getInitialState().getDestination().getRoute();
        Integer fromIndex = dockRouteTabIndex(fromRoute);
        if (fromIndex == null) return null;
        int from = fromIndex;

        String toRoute = scope.getTargetState().getDestination().getRoute();
        Integer toIndex = dockRouteTabIndex(toRoute);
        if (toIndex == null) return null;
        int to = toIndex;

        // An equal index, as from Today to meeting calendar, gives only a 200 ms fade-in with no
        // slide.
        if (from == to) {
            return EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(PUSH_FADE_DURATION_MS, 0, EasingKt.getFastOutSlowInEasing()), 0f);
        }
        BottomNavTransitionFn offset = new BottomNavTransitionFn(to, from, 0);
        return EnterExitTransitionKt.slideInHorizontally(AnimationSpecKt.tween(PUSH_SLIDE_DURATION_MS, 0, EasingKt.getFastOutSlowInEasing()), offset)
                .plus(EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(PUSH_FADE_DURATION_MS, 0, EasingKt.getFastOutSlowInEasing()), 0f));
    }

    /**
     * This is a full-distance slide, not the quarter used by pushes. An animIndex above
     * selectedIndex starts to the right, otherwise to the left: with slidePx 1080, indices 2 and 1
     * give 1080, and 0 and 1 give -1080. Equal indices fall to the negative side.
     */
    private static final int dockTabEnterSlideSign(int animIndex, int selectedIndex, int slidePx) {
        return animIndex > selectedIndex ? slidePx : -slidePx;
    }

    public static final ExitTransition dockTabExitTransition(AnimatedContentTransitionScope<NavBackStackEntry> scope) {
                String fromRoute = scope.getInitialState().getDestination().getRoute();
        Integer fromIndex = dockRouteTabIndex(fromRoute);
        if (fromIndex == null) return null;
        int from = fromIndex;

        String toRoute = scope.getTargetState().getDestination().getRoute();
        Integer toIndex = dockRouteTabIndex(toRoute);
        if (toIndex == null) return null;
        int to = toIndex;

        // As on the enter side, staying on one tab only fades out.
        if (from == to) {
            return EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(PUSH_FADE_DURATION_MS, 0, EasingKt.getFastOutSlowInEasing()), 0f);
        }
        BottomNavTransitionFn offset = new BottomNavTransitionFn(to, from, 1);
        return EnterExitTransitionKt.slideOutHorizontally(AnimationSpecKt.tween(PUSH_SLIDE_DURATION_MS, 0, EasingKt.getFastOutSlowInEasing()), offset)
                .plus(EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(PUSH_FADE_DURATION_MS, 0, EasingKt.getFastOutSlowInEasing()), 0f));
    }

    /**
     * Mirror of the enter sign: a higher animIndex sends the screen out to the left, so 3 against
     * 1 with 1080 gives -1080.
     */
    private static final int dockTabExitSlideSign(int animIndex, int selectedIndex, int slidePx) {
        return animIndex > selectedIndex ? -slidePx : slidePx;
    }

    /**
     * A dock root's own enter transition (the Today, inbox and meeting calendar routes, pushed or popped to): the
     * dock's slide between two tabs, else a fade.
     */
    public static final EnterTransition dockRootEnterTransition(AnimatedContentTransitionScope<NavBackStackEntry> scope) {
        // Null means at least one route lies outside the dock. The fallback fades from alpha 0
        // over SAME_TAB_FADE_DURATION_MS, the same 200 ms as the dock's own same-tab fade.
        EnterTransition dock = dockTabEnterTransition(scope);
        return dock != null ? dock : EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(SAME_TAB_FADE_DURATION_MS, 0, EasingKt.getFastOutSlowInEasing()), 0f);
    }

    /** A dock root's own exit transition: the dock's slide between two tabs, else a fade. */
    public static final ExitTransition dockRootExitTransition(AnimatedContentTransitionScope<NavBackStackEntry> scope) {
        // Same null fallback as the enter side, fading out to alpha 0.
        ExitTransition dock = dockTabExitTransition(scope);
        return dock != null ? dock : EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(SAME_TAB_FADE_DURATION_MS, 0, EasingKt.getFastOutSlowInEasing()), 0f);
    }
}
