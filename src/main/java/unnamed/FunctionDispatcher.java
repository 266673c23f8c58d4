/*
 * A one-argument function whose kind chooses one of thirty behaviours. The small cases halve
 * floats, return constant values or test node types. One case registers a batch of Koin singletons
 * on a module. Others pick navigation enter and exit transitions, falling back to defaults, or
 * fill in navigation options. The rest pass their argument to helper functions for HTTP timeout
 * setup, byte formatting, bean and plugin building, draw scope release and tab slide offsets.
 */
package unnamed;

import com.fennolor.aimatee.core.navigation.BottomNavTransitionsKt;
import com.fennolor.aimatee.core.navigation.MeetingCalendarRoute;
import com.fennolor.aimatee.core.navigation.MeetingExitGuard;
import com.fennolor.aimatee.core.navigation.MeetingScheduleLauncher;
import com.fennolor.aimatee.core.navigation.MeetingWaitingForReviewRoute;
import com.fennolor.aimatee.core.navigation.PracticeReadyBus;
import com.fennolor.aimatee.core.navigation.UpgradeLauncher;
import com.fennolor.aimatee.core.navigation.VoiceCallRoute;
import com.fennolor.aimatee.data.service.appversion.AppVersionServiceHttpImpl;
import com.fennolor.aimatee.data.service.audio.AudioPrefetcherImpl;
import com.fennolor.aimatee.data.service.auth.AuthServiceHttpImpl;

import io.ktor.client.plugins.BodyProgressKt;
import io.ktor.client.plugins.HttpTimeoutConfig;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.http.cio.internals.AsciiCharTree;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

public final class FunctionDispatcher implements Function1 {
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Halves the float, so 8.0 gives 4.0.
                return Float.valueOf(((Float) obj).floatValue() / 2.0f);
            case 1:
                TargetEntry entry = (TargetEntry) obj;
                return Boolean.TRUE;
            case 2:
                ((Integer) obj).getClass();
                // Checks that the index is not null and returns NaN for any value.
                return Float.valueOf(Float.NaN);
            case 3:
                return Boolean.TRUE;
            case 4:
                // Accepts every content node except a PlaceholderNode.
                return Boolean.valueOf(!(((ContentNode) obj) instanceof PlaceholderNode));
            case 5:
                ((String) obj).getClass();
                return unit;
            case 6:
                ((String) obj).getClass();
                return unit;
            case 7:
                // Registers nine singletons in the root scope: ThemeSettings,
                // MeetingScheduleLauncher, PracticeReadyBus, UpgradeLauncher, MeetingExitGuard,
                // PushRegistrar, Producer, SessionCoordinator and LanguageManager. Each has no
                // qualifier and no secondary types, and each is built by a DefinitionFactory whose
                // kind runs from 17 to 25 in that order. Reordering these blocks changes which
                // factory builds which type.
                Module module = (Module) obj;
                module.getClass();
                DefinitionFactory definitionFactory = new DefinitionFactory(17);
                ScopeRegistry.Companion companion = ScopeRegistry.Companion;
                Kind singleton = Kind.Singleton;
                EmptyList emptyList;
                SingleInstanceFactory factory = ModuleRegistration.singleFactory(new BeanDefinition<>(companion.getRootScopeQualifier(), KotlinReflectionHelper.kotlinClassOf(ThemeSettings.class), null, definitionFactory, singleton, emptyList = EmptyList.INSTANCE), module);
                // When the module creates its definitions at start, each factory is also prepared
                // for eager creation. The KoinDefinition wrappers are built and then dropped.
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(factory);
                }
                new KoinDefinition<>(module, factory);
                DefinitionFactory definitionFactory2 = new DefinitionFactory(18);
                SingleInstanceFactory factory2 = ModuleRegistration.singleFactory(new BeanDefinition<>(companion.getRootScopeQualifier(), KotlinReflectionHelper.kotlinClassOf(MeetingScheduleLauncher.class), null, definitionFactory2, singleton, emptyList), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(factory2);
                }
                new KoinDefinition<>(module, factory2);
                DefinitionFactory definitionFactory3 = new DefinitionFactory(19);
                SingleInstanceFactory factory3 = ModuleRegistration.singleFactory(new BeanDefinition<>(companion.getRootScopeQualifier(), KotlinReflectionHelper.kotlinClassOf(PracticeReadyBus.class), null, definitionFactory3, singleton, emptyList), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(factory3);
                }
                new KoinDefinition<>(module, factory3);
                DefinitionFactory definitionFactory4 = new DefinitionFactory(20);
                SingleInstanceFactory factory4 = ModuleRegistration.singleFactory(new BeanDefinition<>(companion.getRootScopeQualifier(), KotlinReflectionHelper.kotlinClassOf(UpgradeLauncher.class), null, definitionFactory4, singleton, emptyList), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(factory4);
                }
                new KoinDefinition<>(module, factory4);
                DefinitionFactory definitionFactory5 = new DefinitionFactory(21);
                SingleInstanceFactory factory5 = ModuleRegistration.singleFactory(new BeanDefinition<>(companion.getRootScopeQualifier(), KotlinReflectionHelper.kotlinClassOf(MeetingExitGuard.class), null, definitionFactory5, singleton, emptyList), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(factory5);
                }
                new KoinDefinition<>(module, factory5);
                DefinitionFactory definitionFactory6 = new DefinitionFactory(22);
                SingleInstanceFactory factory6 = ModuleRegistration.singleFactory(new BeanDefinition<>(companion.getRootScopeQualifier(), KotlinReflectionHelper.kotlinClassOf(PushRegistrar.class), null, definitionFactory6, singleton, emptyList), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(factory6);
                }
                new KoinDefinition<>(module, factory6);
                DefinitionFactory definitionFactory7 = new DefinitionFactory(23);
                SingleInstanceFactory factory7 = ModuleRegistration.singleFactory(new BeanDefinition<>(companion.getRootScopeQualifier(), KotlinReflectionHelper.kotlinClassOf(Producer.class), null, definitionFactory7, singleton, emptyList), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(factory7);
                }
                new KoinDefinition<>(module, factory7);
                DefinitionFactory definitionFactory8 = new DefinitionFactory(24);
                SingleInstanceFactory factory8 = ModuleRegistration.singleFactory(new BeanDefinition<>(companion.getRootScopeQualifier(), KotlinReflectionHelper.kotlinClassOf(SessionCoordinator.class), null, definitionFactory8, singleton, emptyList), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(factory8);
                }
                new KoinDefinition<>(module, factory8);
                DefinitionFactory definitionFactory9 = new DefinitionFactory(25);
                SingleInstanceFactory factory9 = ModuleRegistration.singleFactory(new BeanDefinition<>(companion.getRootScopeQualifier(), KotlinReflectionHelper.kotlinClassOf(LanguageManager.class), null, definitionFactory9, singleton, emptyList), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(factory9);
                }
                new KoinDefinition<>(module, factory9);
                return unit;
            case 8:
                NavTransitionScope scope = (NavTransitionScope) obj;
                scope.getClass();
                EnterTransitionSpec dockTabEnterTransition = BottomNavTransitionsKt.dockTabEnterTransition(scope);
                // The dock-tab transition is used when it exists, and otherwise the default enter
                // transition. Cases 9 to 11 follow the same pattern for exit, pop-enter and
                // pop-exit.
                return dockTabEnterTransition == null ? BottomNavTransitionsKt.defaultNavEnterTransition(scope) : dockTabEnterTransition;
            case 9:
                NavTransitionScope scope2 = (NavTransitionScope) obj;
                scope2.getClass();
                ExitTransitionSpec dockTabExitTransition = BottomNavTransitionsKt.dockTabExitTransition(scope2);
                return dockTabExitTransition == null ? BottomNavTransitionsKt.defaultNavExitTransition(scope2) : dockTabExitTransition;
            case 10:
                NavTransitionScope scope3 = (NavTransitionScope) obj;
                scope3.getClass();
                EnterTransitionSpec dockTabEnterTransition2 = BottomNavTransitionsKt.dockTabEnterTransition(scope3);
                return dockTabEnterTransition2 == null ? BottomNavTransitionsKt.defaultNavPopEnterTransition(scope3) : dockTabEnterTransition2;
            case 11:
                NavTransitionScope scope4 = (NavTransitionScope) obj;
                scope4.getClass();
                ExitTransitionSpec dockTabExitTransition2 = BottomNavTransitionsKt.dockTabExitTransition(scope4);
                return dockTabExitTransition2 == null ? BottomNavTransitionsKt.defaultNavPopExitTransition(scope4) : dockTabExitTransition2;
            case 12:
                ((NavigationOptions) obj).launchSingleTop = true;
                return unit;
            case 13:
                NavigationOptions options = (NavigationOptions) obj;
                options.getClass();
                MeetingCalendarRoute meetingCalendarRoute = MeetingCalendarRoute.INSTANCE;
                meetingCalendarRoute.getClass();
                // Cases 13 and 17 pop back to the meeting calendar route while keeping it, launch
                // single-top and do not save state.
                options.popUpToRoute = meetingCalendarRoute;
                options.inclusive = false;
                options.setPopUpToId(-1);
                // inclusive is written again after setPopUpToId, so this second value is the one
                // that is kept: false here, true in cases 14 and 16.
                options.inclusive = false;
                options.saveState = false;
                options.launchSingleTop = true;
                return unit;
            case 14:
                NavigationOptions options2 = (NavigationOptions) obj;
                options2.getClass();
                // Case 14 pops up to and including the VoiceCallRoute class, and case 16 does the
                // same for MeetingWaitingForReviewRoute.
                options2.popUpToRouteClass = KotlinReflectionHelper.kotlinClassOf(VoiceCallRoute.class);
                options2.inclusive = false;
                options2.setPopUpToId(-1);
                options2.inclusive = true;
                options2.saveState = false;
                options2.launchSingleTop = true;
                return unit;
            case 15:
                ((NavigationOptions) obj).launchSingleTop = true;
                return unit;
            case 16:
                NavigationOptions options3 = (NavigationOptions) obj;
                options3.getClass();
                options3.popUpToRouteClass = KotlinReflectionHelper.kotlinClassOf(MeetingWaitingForReviewRoute.class);
                options3.inclusive = false;
                options3.setPopUpToId(-1);
                options3.inclusive = true;
                options3.saveState = false;
                options3.launchSingleTop = true;
                return unit;
            case 17:
                NavigationOptions options4 = (NavigationOptions) obj;
                options4.getClass();
                MeetingCalendarRoute meetingCalendarRoute2 = MeetingCalendarRoute.INSTANCE;
                meetingCalendarRoute2.getClass();
                options4.popUpToRoute = meetingCalendarRoute2;
                options4.inclusive = false;
                options4.setPopUpToId(-1);
                options4.inclusive = false;
                options4.saveState = false;
                options4.launchSingleTop = true;
                return unit;
            case 18:
                ((NavigationOptions) obj).launchSingleTop = true;
                return unit;
            case 19:
                NavigationOptions options5 = (NavigationOptions) obj;
                options5.getClass();
                // Launches single-top and restores any saved state for the destination.
                options5.launchSingleTop = true;
                options5.restoreState = true;
                return unit;
            case 20:
                // Cases 20 and 23 pass the HTTP timeout config to the version-check and auth
                // services' timeout setup lambdas.
                return AppVersionServiceHttpImpl.getCheck$lambda$2((HttpTimeoutConfig) obj);
            case 21:
                return ((AsciiCharTree.Companion) null).a((CharSequence) obj);
            case 22:
                // Formats one byte through the audio prefetcher's hex helper.
                return AudioPrefetcherImpl.formatHexByte$lambda$4((Byte) obj);
            case 23:
                return AuthServiceHttpImpl.applyHttpTimeouts$lambda$8((HttpTimeoutConfig) obj);
            case 24:
                InitStatus status = (InitStatus) obj;
                int code = InitConstants.CODE;
                return unit;
            case 25:
                Long value = (Long) obj;
                // Unboxes the Long only as a null check and returns the same object.
                value.longValue();
                return value;
            case 26:
                return BeanDefinition.a((ScopeParameters) obj);
            case 27:
                return BodyProgressKt.a((ClientPluginBuilder) obj);
            case 28:
                ((DelegatingDrawScope) obj).release();
                return unit;
            default:
                // The tab slide offset is computed from the Integer argument.
                return BottomNavTransitionsKt.tabSlideOffset((Integer) obj);
        }
    }
}
