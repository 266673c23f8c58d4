package com.fennolor.aimatee.core.navigation;

import unnamed.BackStackEntry;
import unnamed.BottomNavTransitionFn;
import unnamed.EnterTransition;
import unnamed.EnterTransitionImpl;
import unnamed.ExitTransition;
import unnamed.ExitTransitionImpl;
import unnamed.FunctionDispatcher;
import unnamed.KotlinReflectionHelper;
import unnamed.LongHalfMapper;
import unnamed.OffsetLambda;
import unnamed.SlideData;
import unnamed.StateFlowFactory;
import unnamed.StringUtil;
import unnamed.ThemeColors;
import unnamed.TimedAnimation;
import unnamed.TransitionData;
import unnamed.TransitionDefaults;
import unnamed.TransitionScope;
import unnamed.TransitionScopeImpl;
import unnamed.AnimationSpecs2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Push and pop offset helpers move a quarter of slidePx. Dock tab switches slide in the direction
 * given by index order, or only fade when the tab stays the same.
 */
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

    public static final EnterTransition defaultNavEnterTransition(TransitionScope scope) {
        // Slides run 280 ms and fades 200 ms, so the fade completes 80 ms before the slide ends.
        TimedAnimation slideSpec = StateFlowFactory.tweenSpec(PUSH_SLIDE_DURATION_MS, 2, ThemeColors.subtleColor);
        OffsetLambda offset = new OffsetLambda(2);
        TransitionDefaults defaults = AnimationSpecs2.DEFAULTS;
        LongHalfMapper slide = new LongHalfMapper(0, offset);
        return new EnterTransitionImpl(new TransitionData(null, new SlideData(slideSpec, slide), null, null, null, 125))
                .plus(AnimationSpecs2.floatSpecFrom(StateFlowFactory.tweenSpec(PUSH_FADE_DURATION_MS, 6, null), 2));
    }

    private static final int defaultNavEnterSlide(int slidePx) {
        // Integer division truncates: slidePx 1080 gives 270, and anything below 4 gives 0.
        return slidePx / 4;
    }

    public static final ExitTransition defaultNavExitTransition(TransitionScope scope) {
        TimedAnimation slideSpec = StateFlowFactory.tweenSpec(PUSH_SLIDE_DURATION_MS, 2, ThemeColors.subtleColor);
        OffsetLambda offset = new OffsetLambda(0);
        TransitionDefaults defaults = AnimationSpecs2.DEFAULTS;
        LongHalfMapper slide = new LongHalfMapper(2, offset);
        return new ExitTransitionImpl(new TransitionData(null, new SlideData(slideSpec, slide), null, null, null, 125))
                .plus(AnimationSpecs2.floatSpecWithState(StateFlowFactory.tweenSpec(PUSH_FADE_DURATION_MS, 6, null), 2));
    }

    private static final int defaultNavExitSlide(int slidePx) {
        // Negation comes before division and Java truncates toward zero, so -1081 / 4 is -270, the
        // same size as the forward 270.
        return -slidePx / 4;
    }

    public static final EnterTransition defaultNavPopEnterTransition(TransitionScope scope) {
        TimedAnimation slideSpec = StateFlowFactory.tweenSpec(PUSH_SLIDE_DURATION_MS, 2, ThemeColors.subtleColor);
        OffsetLambda offset = new OffsetLambda(1);
        TransitionDefaults defaults = AnimationSpecs2.DEFAULTS;
        LongHalfMapper slide = new LongHalfMapper(0, offset);
        return new EnterTransitionImpl(new TransitionData(null, new SlideData(slideSpec, slide), null, null, null, 125))
                .plus(AnimationSpecs2.floatSpecFrom(StateFlowFactory.tweenSpec(PUSH_FADE_DURATION_MS, 6, null), 2));
    }

    private static final int defaultNavPopEnterSlide(int slidePx) {
        // Matches defaultNavExitSlide, so a popped-back screen returns from the offset it left at.
        return -slidePx / 4;
    }

    public static final ExitTransition defaultNavPopExitTransition(TransitionScope scope) {
        TimedAnimation slideSpec = StateFlowFactory.tweenSpec(PUSH_SLIDE_DURATION_MS, 2, ThemeColors.subtleColor);
        FunctionDispatcher offset = new FunctionDispatcher(29);
        TransitionDefaults defaults = AnimationSpecs2.DEFAULTS;
        LongHalfMapper slide = new LongHalfMapper(2, offset);
        return new ExitTransitionImpl(new TransitionData(null, new SlideData(slideSpec, slide), null, null, null, 125))
                .plus(AnimationSpecs2.floatSpecWithState(StateFlowFactory.tweenSpec(PUSH_FADE_DURATION_MS, 6, null), 2));
    }

    private static final int defaultNavPopExitSlide(int slidePx) {
        // Matches defaultNavEnterSlide, so a pop exits toward the offset a push entered from.
        return slidePx / 4;
    }

    // Maps a route to its bottom-dock tab index; null for routes outside the dock.
    public static final Integer dockRouteTabIndex(String route) {
        // The route is cut at '?' and then at '/' before matching, so appended arguments don't
        // change the tab. Two routes share tab 0 and two share tab 2. A null route matches nothing
        // and yields null.
        String canonical = route != null
                ? StringUtil.substringBefore(StringUtil.substringBefore(route, '?'), '/')
                : null;

        if (Intrinsics.areEqual(canonical, KotlinReflectionHelper.kotlinClassOf(TodayRoute.class).getQualifiedName())
                || Intrinsics.areEqual(canonical, KotlinReflectionHelper.kotlinClassOf(MeetingCalendarRoute.class).getQualifiedName())) {
            return 0;
        }
        if (Intrinsics.areEqual(canonical, KotlinReflectionHelper.kotlinClassOf(InboxListRoute.class).getQualifiedName())) {
            return 1;
        }
        if (Intrinsics.areEqual(canonical, KotlinReflectionHelper.kotlinClassOf(ProgressOverviewRoute.class).getQualifiedName())
                || Intrinsics.areEqual(canonical, KotlinReflectionHelper.kotlinClassOf(PracticeRoute.class).getQualifiedName())) {
            return 2;
        }
        if (Intrinsics.areEqual(canonical, KotlinReflectionHelper.kotlinClassOf(SettingsRoute.class).getQualifiedName())) {
            return 3;
        }
        return null;
    }

    public static final EnterTransition dockTabEnterTransition(TransitionScope scope) {
        // Precondition: scope must be a TransitionScopeImpl whose ends are BackStackEntry objects
        // with String routes; anything else throws ClassCastException.
        TransitionScopeImpl scopeImpl = (TransitionScopeImpl) scope;
        String fromRoute = (String) ((BackStackEntry) scopeImpl.from()).destination.impl.route;
        Integer fromIndex = dockRouteTabIndex(fromRoute);
        // Null means no dock transition is supplied when either end is outside the dock. The
        // target route is only read once the source is a dock route.
        if (fromIndex == null) return null;
        int from = fromIndex;

        String toRoute = (String) ((BackStackEntry) scopeImpl.to()).destination.impl.route;
        Integer toIndex = dockRouteTabIndex(toRoute);
        if (toIndex == null) return null;
        int to = toIndex;

        // Equal indices include moves between two routes that share a tab, such as TodayRoute to
        // MeetingCalendarRoute; those only fade.
        if (from == to) {
            return AnimationSpecs2.floatSpecFrom(StateFlowFactory.tweenSpec(PUSH_FADE_DURATION_MS, 6, null), 2);
        }
        TimedAnimation slideSpec = StateFlowFactory.tweenSpec(PUSH_SLIDE_DURATION_MS, 2, ThemeColors.subtleColor);
        BottomNavTransitionFn offset = new BottomNavTransitionFn(to, from, 0);
        TransitionDefaults defaults = AnimationSpecs2.DEFAULTS;
        LongHalfMapper slide = new LongHalfMapper(0, offset);
        return new EnterTransitionImpl(new TransitionData(null, new SlideData(slideSpec, slide), null, null, null, 125))
                .plus(AnimationSpecs2.floatSpecFrom(StateFlowFactory.tweenSpec(PUSH_FADE_DURATION_MS, 6, null), 2));
    }

    private static final int dockTabEnterSlideSign(int animIndex, int selectedIndex, int slidePx) {
        // With slidePx 300, animIndex 2 over selectedIndex 1 gives 300. Index 1 under 2, or equal
        // indices, give -300.
        return animIndex > selectedIndex ? slidePx : -slidePx;
    }

    public static final ExitTransition dockTabExitTransition(TransitionScope scope) {
        // Uses the same route checks as dockTabEnterTransition, so enter and exit fall back or
        // fade together for a given pair of routes.
        TransitionScopeImpl scopeImpl = (TransitionScopeImpl) scope;
        String fromRoute = (String) ((BackStackEntry) scopeImpl.from()).destination.impl.route;
        Integer fromIndex = dockRouteTabIndex(fromRoute);
        if (fromIndex == null) return null;
        int from = fromIndex;

        String toRoute = (String) ((BackStackEntry) scopeImpl.to()).destination.impl.route;
        Integer toIndex = dockRouteTabIndex(toRoute);
        if (toIndex == null) return null;
        int to = toIndex;

        if (from == to) {
            return AnimationSpecs2.floatSpecWithState(StateFlowFactory.tweenSpec(PUSH_FADE_DURATION_MS, 6, null), 2);
        }
        TimedAnimation slideSpec = StateFlowFactory.tweenSpec(PUSH_SLIDE_DURATION_MS, 2, ThemeColors.subtleColor);
        BottomNavTransitionFn offset = new BottomNavTransitionFn(to, from, 1);
        TransitionDefaults defaults = AnimationSpecs2.DEFAULTS;
        LongHalfMapper slide = new LongHalfMapper(2, offset);
        return new ExitTransitionImpl(new TransitionData(null, new SlideData(slideSpec, slide), null, null, null, 125))
                .plus(AnimationSpecs2.floatSpecWithState(StateFlowFactory.tweenSpec(PUSH_FADE_DURATION_MS, 6, null), 2));
    }

    private static final int dockTabExitSlideSign(int animIndex, int selectedIndex, int slidePx) {
        // Always the negation of dockTabEnterSlideSign for the same arguments; keep the pair in
        // step.
        return animIndex > selectedIndex ? -slidePx : slidePx;
    }
}
