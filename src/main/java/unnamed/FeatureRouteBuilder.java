package unnamed;

import com.fennolor.aimatee.core.navigation.AgentProfileRoute;
import com.fennolor.aimatee.core.navigation.AimateeChatRoute;
import com.fennolor.aimatee.core.navigation.CallSummaryRoute;
import com.fennolor.aimatee.core.navigation.CoworkerDmRoute;
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;
import com.fennolor.aimatee.core.navigation.MagicLinkConsumeRoute;
import com.fennolor.aimatee.core.navigation.MeetingLobbyRoute;
import com.fennolor.aimatee.core.navigation.MeetingResultRoute;
import com.fennolor.aimatee.core.navigation.MeetingScreenRoute;
import com.fennolor.aimatee.core.navigation.MeetingWaitingForReviewRoute;
import com.fennolor.aimatee.core.navigation.PracticeDeckRoute;
import com.fennolor.aimatee.core.navigation.PracticeRoute;
import com.fennolor.aimatee.core.navigation.PronunciationSessionDetailRoute;
import com.fennolor.aimatee.core.navigation.VoiceCallRoute;

/**
 * One instance renders one destination. routeIndex picks the branch of invoke, and callbacks is
 * the single FeatureNavigationCallbacks that every reference built in that branch points to.
 */
public final class FeatureRouteBuilder implements xv1 {

    public final int routeIndex;
    public final FeatureNavigationCallbacks callbacks;

    /**
     * The parameter order is callbacks first, index second. Both fields are final, so an instance
     * always renders the same destination with the same callbacks.
     */
    public FeatureRouteBuilder(final FeatureNavigationCallbacks callbacks, final int i) {
        this.routeIndex = i;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3, final Object obj4) {
        // backAction is used only in case 4. It stays null unless that case's showBack branch
        // assigns the stored navigateBack reference.
        xe2 backAction = null;
        // showBack is a local, so each invoke starts it at 1 and no value carries over from an
        // earlier call. Only case 4 lowers it to 0, and only case 4 reads it.
        int showBack = 1;
        // emptyMarker is read once per call and compared by reference (==) in every remember block
        // of every case.
        s66 emptyMarker = sq0.a;
        switch (this.routeIndex) {
            case 0: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                // scope and navEntry are only null-checked here and throw NullPointerException
                // when null. scope is not used after this in any case.
                scope.getClass();
                navEntry.getClass();
                // The cast throws ClassCastException if requireArgs returns anything other than an
                // AimateeChatRoute. drillPrompt and threadId are read once and passed to the
                // screen as they are.
                AimateeChatRoute route = (AimateeChatRoute) AppHelpers.requireArgs(navEntry, bp4.a(AimateeChatRoute.class));
                String drillPrompt = route.getDrillPrompt();
                String threadId = route.getThreadId();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                // A new reference is built only when the check on navCallbacks is true or
                // rememberedValue is still emptyMarker. Otherwise the stored object is cast and
                // reused, so the screen gets the same instance on repeated calls with unchanged
                // callbacks. Every remember block in this method follows this form.
                if (changed || rememberedValue == emptyMarker) {
                    // The reference is held as xe2 and only later cast to fv1 as onBack. That cast
                    // runs on the reused object as well as on a fresh one.
                    rememberedValue = new ClockFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 13);
                    composer.g0(rememberedValue);
                }
                xe2 backRef = (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new ActionReference(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToPracticeCard", "navigateToPracticeCard(Ljava/lang/String;)V", 0, 6);
                    composer.g0(rememberedValue2);
                }
                xe2 practiceCardRef = (xe2) rememberedValue2;
                // The casts happen out of step with the block order. backRef is cast to fv1 here,
                // after the second block has run, and practiceCardRef is cast to hv1 only inside
                // the call below.
                fv1 onBack = (fv1) backRef;
                boolean changed3 = composer.h(navCallbacks);
                Object rememberedValue3 = composer.L();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new FeatureNavigationInvoker(navCallbacks, 1);
                    composer.g0(rememberedValue3);
                }
                vv1 pairHandler = (vv1) rememberedValue3;
                boolean changed4 = composer.h(navCallbacks);
                Object rememberedValue4 = composer.L();
                if (changed4 || rememberedValue4 == emptyMarker) {
                    rememberedValue4 = new NavigationEventHandler(navCallbacks, 3);
                    composer.g0(rememberedValue4);
                }
                hv1 itemHandler = (hv1) rememberedValue4;
                boolean changed5 = composer.h(navCallbacks);
                Object rememberedValue5 = composer.L();
                if (changed5 || rememberedValue5 == emptyMarker) {
                    rememberedValue5 = new NavigationAction(navCallbacks, 10);
                    composer.g0(rememberedValue5);
                }
                // Arguments are not in block order. practiceCardRef is built second but passed
                // seventh as an hv1, after the NavigationAction built fifth. The two nulls and the
                // final 0 are fixed values.
                ChatComposables.MetaChatQuotaPaywall(drillPrompt, threadId, onBack, pairHandler, itemHandler, (fv1) rememberedValue5, (hv1) practiceCardRef, null, null, composer, 0);
                return f56.a;
            }
            case 1: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    ClockFunctionRef backRef = new ClockFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 14);
                    composer.g0(backRef);
                    rememberedValue = backRef;
                }
                // The stored object is cast to xe2 and then to fv1. Both casts run whether the
                // object was just built or reused.
                fv1 onBack = (fv1) (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new NavigationAction(navCallbacks, 9);
                    composer.g0(rememberedValue2);
                }
                fv1 secondaryAction = (fv1) rememberedValue2;
                boolean changed3 = composer.h(navCallbacks);
                Object rememberedValue3 = composer.L();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    ClockFunctionRef settingsRef = new ClockFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToSettings", "navigateToSettings()V", 0, 15);
                    composer.g0(settingsRef);
                    rememberedValue3 = settingsRef;
                }
                // The settings reference is passed as the third callback, directly from the
                // remember block, with no local name.
                AgentLookup.ProfileScreen(onBack, secondaryAction, (fv1) (xe2) rememberedValue3, null, null, composer, 0);
                return f56.a;
            }
            case 2: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    ActionReference progressRef = new ActionReference(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToProgressSection", "navigateToProgressSection(Lcom/fennolor/aimatee/core/navigation/ProgressSection;)V", 0, 7);
                    composer.g0(progressRef);
                    rememberedValue = progressRef;
                }
                hv1 onProgressSection = (hv1) (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    ActionReference drillRef = new ActionReference(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToPracticeDrill", "navigateToPracticeDrill(Ljava/lang/String;)V", 0, 8);
                    composer.g0(drillRef);
                    rememberedValue2 = drillRef;
                }
                hv1 onPracticeDrill = (hv1) (xe2) rememberedValue2;
                boolean changed3 = composer.h(navCallbacks);
                Object rememberedValue3 = composer.L();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new FeatureNavigationInvoker(navCallbacks, 0);
                    composer.g0(rememberedValue3);
                }
                vv1 pairHandler = (vv1) rememberedValue3;
                boolean changed4 = composer.h(navCallbacks);
                Object rememberedValue4 = composer.L();
                if (changed4 || rememberedValue4 == emptyMarker) {
                    rememberedValue4 = new NavigationEventHandler(navCallbacks, 1);
                    composer.g0(rememberedValue4);
                }
                hv1 itemHandler = (hv1) rememberedValue4;
                boolean changed5 = composer.h(navCallbacks);
                Object rememberedValue5 = composer.L();
                if (changed5 || rememberedValue5 == emptyMarker) {
                    rememberedValue5 = new NavigationAction(navCallbacks, 6);
                    composer.g0(rememberedValue5);
                }
                fv1 secondaryAction = (fv1) rememberedValue5;
                boolean changed6 = composer.h(navCallbacks);
                Object rememberedValue6 = composer.L();
                if (changed6 || rememberedValue6 == emptyMarker) {
                    ActionReference lobbyRef = new ActionReference(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingLobby", "navigateToMeetingLobby(Ljava/lang/String;)V", 0, 9);
                    composer.g0(lobbyRef);
                    rememberedValue6 = lobbyRef;
                }
                hv1 onMeetingLobby = (hv1) (xe2) rememberedValue6;
                boolean changed7 = composer.h(navCallbacks);
                Object rememberedValue7 = composer.L();
                if (changed7 || rememberedValue7 == emptyMarker) {
                    rememberedValue7 = new NavigationAction(navCallbacks, 7);
                    composer.g0(rememberedValue7);
                }
                fv1 tertiaryAction = (fv1) rememberedValue7;
                boolean changed8 = composer.h(navCallbacks);
                Object rememberedValue8 = composer.L();
                if (changed8 || rememberedValue8 == emptyMarker) {
                    rememberedValue8 = new NavigationAction(navCallbacks, 8);
                    composer.g0(rememberedValue8);
                }
                fv1 closingAction = (fv1) rememberedValue8;
                boolean changed9 = composer.h(navCallbacks);
                Object rememberedValue9 = composer.L();
                if (changed9 || rememberedValue9 == emptyMarker) {
                    rememberedValue9 = new NavigationEventHandler(navCallbacks, 2);
                    composer.g0(rememberedValue9);
                }
                // The nine callbacks go to PracticeHubScreen in the same order their blocks run.
                // Reordering blocks or arguments independently would change which handler lands in
                // which parameter.
                PracticeHubScreens.PracticeHubScreen(onProgressSection, onPracticeDrill, pairHandler, itemHandler, secondaryAction, onMeetingLobby, tertiaryAction, closingAction, (hv1) rememberedValue9, null, null, composer, 0);
                return f56.a;
            }
            case 3: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                // The route is read once per call. date and filter go unchanged to
                // PracticeDeckScreen, with no null or empty check here.
                PracticeDeckRoute route = (PracticeDeckRoute) AppHelpers.requireArgs(navEntry, bp4.a(PracticeDeckRoute.class));
                String date = route.getDate();
                String filter = route.getFilter();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    rememberedValue = new ClockFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 16);
                    composer.g0(rememberedValue);
                }
                fv1 onBack = (fv1) (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new NavigationAction(navCallbacks, 11);
                    composer.g0(rememberedValue2);
                }
                fv1 secondaryAction = (fv1) rememberedValue2;
                boolean changed3 = composer.h(navCallbacks);
                Object rememberedValue3 = composer.L();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new NavigationAction(navCallbacks, 0);
                    composer.g0(rememberedValue3);
                }
                // Cases 3 and 5 both render PracticeDeckScreen. This one passes the route's date
                // and filter, and its final int is 96 rather than case 5's 99.
                UiHelpers.PracticeDeckScreen(date, filter, onBack, secondaryAction, (fv1) rememberedValue3, null, null, composer, 0, 96);
                return f56.a;
            }
            case 4: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                PracticeRoute route = (PracticeRoute) AppHelpers.requireArgs(navEntry, bp4.a(PracticeRoute.class));
                // The back action is only offered when the route carries a mistake entry or a deck filter
                if (kj5.S0(route.getMistakeEntryId()) && kj5.S0(route.getDeckFilter())) {
                    // Both route values must pass the kj5.S0 test for the flag to drop to 0. If
                    // either one fails, showBack stays 1 and the back reference is built.
                    showBack = 0;
                }
                // Both values are read again after the showBack test and passed to PracticeScreen
                // unchanged, whatever the test decided. The test only controls whether onBack is
                // supplied.
                String mistakeEntryId = route.getMistakeEntryId();
                String deckFilter = route.getDeckFilter();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    // This block runs before the conditional back block on every call. The number
                    // of composer calls made ahead of the X key therefore never depends on
                    // showBack.
                    rememberedValue = new ActionReference(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToProgressSection", "navigateToProgressSection(Lcom/fennolor/aimatee/core/navigation/ProgressSection;)V", 0, 10);
                    composer.g0(rememberedValue);
                }
                hv1 onProgressSection = (hv1) (xe2) rememberedValue;
                // When showBack is 0 this whole branch is skipped. backAction then keeps its null
                // start value, no navigateBack reference is built or stored for this call, and
                // PracticeScreen gets a null onBack.
                if (showBack != 0) {
                    // Each branch calls composer.X with its own fixed key, and both then reach the
                    // single composer.p(false) below. Keep exactly one X call in each branch ahead
                    // of that p call, including the else branch that does nothing else, so both
                    // paths make the same calls in the same order.
                    composer.X(-735261502);
                    boolean backChanged = composer.h(navCallbacks);
                    Object backRemembered = composer.L();
                    if (backChanged || backRemembered == emptyMarker) {
                        backRemembered = new ClockFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 17);
                        composer.g0(backRemembered);
                    }
                    backAction = (xe2) backRemembered;
                } else {
                    // This branch builds nothing. The call stays so the path with no back action
                    // makes the same X-then-p sequence as the path that has one.
                    composer.X(-735233324);
                }
                composer.p(false);
                // Casting null to fv1 succeeds in Java. When showBack is 0, onBack is null rather
                // than a no-op, and the screen is handed that null.
                fv1 onBack = (fv1) backAction;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new NavigationAction(navCallbacks, 3);
                    composer.g0(rememberedValue2);
                }
                fv1 secondaryAction = (fv1) rememberedValue2;
                boolean changed3 = composer.h(navCallbacks);
                Object rememberedValue3 = composer.L();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new NavigationEventHandler(navCallbacks, 0);
                    composer.g0(rememberedValue3);
                }
                hv1 itemHandler = (hv1) rememberedValue3;
                boolean changed4 = composer.h(navCallbacks);
                Object rememberedValue4 = composer.L();
                if (changed4 || rememberedValue4 == emptyMarker) {
                    rememberedValue4 = new NavigationAction(navCallbacks, 4);
                    composer.g0(rememberedValue4);
                }
                fv1 tertiaryAction = (fv1) rememberedValue4;
                boolean changed5 = composer.h(navCallbacks);
                Object rememberedValue5 = composer.L();
                if (changed5 || rememberedValue5 == emptyMarker) {
                    rememberedValue5 = new NavigationAction(navCallbacks, 5);
                    composer.g0(rememberedValue5);
                }
                PracticeScreens.PracticeScreen(mistakeEntryId, deckFilter, onProgressSection, onBack, secondaryAction, itemHandler, tertiaryAction, (fv1) rememberedValue5, null, null, composer, 0);
                return f56.a;
            }
            case 5: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    ClockFunctionRef backRef = new ClockFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 18);
                    composer.g0(backRef);
                    rememberedValue = backRef;
                }
                fv1 onBack = (fv1) (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new NavigationAction(navCallbacks, 1);
                    composer.g0(rememberedValue2);
                }
                fv1 secondaryAction = (fv1) rememberedValue2;
                boolean changed3 = composer.h(navCallbacks);
                Object rememberedValue3 = composer.L();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new NavigationAction(navCallbacks, 2);
                    composer.g0(rememberedValue3);
                }
                // Unlike case 3, no route arguments are read. date and filter are passed as null,
                // and the final int differs from case 3's.
                UiHelpers.PracticeDeckScreen(null, null, onBack, secondaryAction, (fv1) rememberedValue3, null, null, composer, 0, 99);
                return f56.a;
            }
            case 6: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    CoworkerDmRef coworkerDmRef = new CoworkerDmRef(3, navCallbacks, FeatureNavigationCallbacks.class, "navigateToCoworkerDm", "navigateToCoworkerDm(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0, 5);
                    composer.g0(coworkerDmRef);
                    rememberedValue = coworkerDmRef;
                }
                // The coworker DM reference is passed as a wv1 here. Case 8 passes a reference to
                // the same callback as an hv1.
                wv1 onCoworkerDm = (wv1) (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    ChatNavigationAction chatAction = new ChatNavigationAction(0, 0, FeatureNavigationCallbacks.class, navCallbacks, "navigateToAimateeChat", "navigateToAimateeChat(Ljava/lang/String;Ljava/lang/String;)V");
                    composer.g0(chatAction);
                    rememberedValue2 = chatAction;
                }
                fv1 onAimateeChat = (fv1) rememberedValue2;
                boolean changed3 = composer.h(navCallbacks);
                Object rememberedValue3 = composer.L();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    DispatcherProvider agentProfileRef = new DispatcherProvider(2, navCallbacks, FeatureNavigationCallbacks.class, "navigateToAgentProfile", "navigateToAgentProfile(Ljava/lang/String;Ljava/lang/String;)V", 0, 0);
                    composer.g0(agentProfileRef);
                    rememberedValue3 = agentProfileRef;
                }
                // The agent profile reference is passed straight from its remember block as vv1,
                // after the chat action.
                AgentLookup.CoworkerListScreen(onCoworkerDm, onAimateeChat, (vv1) (xe2) rememberedValue3, null, composer, 0);
                return f56.a;
            }
            case 7: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                // agentId, threadId and persona are read from the route once per call. The same
                // route object is also captured by routeHandler below.
                CoworkerDmRoute route = (CoworkerDmRoute) AppHelpers.requireArgs(navEntry, bp4.a(CoworkerDmRoute.class));
                String agentId = route.getAgentId();
                String threadId = route.getThreadId();
                String persona = route.getPersona();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    rememberedValue = new NavigationFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 12);
                    composer.g0(rememberedValue);
                }
                fv1 onBack = (fv1) (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new FeatureNavigationInvoker(navCallbacks, 2);
                    composer.g0(rememberedValue2);
                }
                vv1 pairHandler = (vv1) rememberedValue2;
                // The `|` evaluates both composer.h calls on every pass. `||` would skip the check
                // on route whenever the check on navCallbacks is true. The handler below is built
                // with route, so route must stay in this condition. Without it, a handler created
                // for an earlier route could be reused for a new one.
                boolean changed3 = composer.h(navCallbacks) | composer.h(route);
                Object rememberedValue3 = composer.L();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new DispatchFunction(navCallbacks, 22, route);
                    composer.g0(rememberedValue3);
                }
                hv1 routeHandler = (hv1) rememberedValue3;
                boolean changed4 = composer.h(navCallbacks);
                Object rememberedValue4 = composer.L();
                if (changed4 || rememberedValue4 == emptyMarker) {
                    rememberedValue4 = new NavigationEventHandler(navCallbacks, 4);
                    composer.g0(rememberedValue4);
                }
                // routeHandler is the only callback here that carries the route. The other three
                // are keyed on navCallbacks alone.
                ColorMapper.CoworkerDmScreen(agentId, threadId, persona, onBack, pairHandler, routeHandler, (hv1) rememberedValue4, null, composer, 0);
                return f56.a;
            }
            case 8: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                // agentId and persona come from the route. route itself is captured by the
                // DispatchFunction built further down.
                AgentProfileRoute route = (AgentProfileRoute) AppHelpers.requireArgs(navEntry, bp4.a(AgentProfileRoute.class));
                String agentId = route.getAgentId();
                String persona = route.getPersona();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    NavigationFunctionRef backRef = new NavigationFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 13);
                    composer.g0(backRef);
                    rememberedValue = backRef;
                }
                fv1 onBack = (fv1) (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    CoworkerDmFunctionRef coworkerDmRef = new CoworkerDmFunctionRef(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToCoworkerDm", "navigateToCoworkerDm(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0, 0);
                    composer.g0(coworkerDmRef);
                    rememberedValue2 = coworkerDmRef;
                }
                hv1 onCoworkerDm = (hv1) rememberedValue2;
                // As in case 7, both checks run because of `|`. route is part of the condition
                // because DispatchFunction is constructed with it.
                boolean changed3 = composer.h(navCallbacks) | composer.h(route);
                Object rememberedValue3 = composer.L();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new DispatchFunction(navCallbacks, 23, route);
                    composer.g0(rememberedValue3);
                }
                hv1 routeHandler = (hv1) rememberedValue3;
                boolean changed4 = composer.h(navCallbacks);
                Object rememberedValue4 = composer.L();
                if (changed4 || rememberedValue4 == emptyMarker) {
                    NavigationFunctionRef memoryRef = new NavigationFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMemoryDashboard", "navigateToMemoryDashboard()V", 0, 14);
                    composer.g0(memoryRef);
                    rememberedValue4 = memoryRef;
                }
                fv1 onMemoryDashboard = (fv1) (xe2) rememberedValue4;
                boolean changed5 = composer.h(navCallbacks);
                Object rememberedValue5 = composer.L();
                if (changed5 || rememberedValue5 == emptyMarker) {
                    NavigationFunctionRef calendarRef = new NavigationFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingCalendar", "navigateToMeetingCalendar()V", 0, 15);
                    composer.g0(calendarRef);
                    rememberedValue5 = calendarRef;
                }
                fv1 onMeetingCalendar = (fv1) (xe2) rememberedValue5;
                boolean changed6 = composer.h(navCallbacks);
                Object rememberedValue6 = composer.L();
                if (changed6 || rememberedValue6 == emptyMarker) {
                    ActionReference callSummaryRef = new ActionReference(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToCallSummary", "navigateToCallSummary(Ljava/lang/String;)V", 0, 23);
                    composer.g0(callSummaryRef);
                    rememberedValue6 = callSummaryRef;
                }
                // The call summary reference goes in last, straight from its block, as hv1 after
                // onMeetingCalendar.
                BuildersKt2.AgentProfileScreen(agentId, persona, onBack, onCoworkerDm, routeHandler, onMemoryDashboard, onMeetingCalendar, (hv1) (xe2) rememberedValue6, null, composer, 0);
                return f56.a;
            }
            case 9: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    NavigateBackRef backRef = new NavigateBackRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 23);
                    composer.g0(backRef);
                    rememberedValue = backRef;
                }
                fv1 onBack = (fv1) (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    MeetingActionHandler lobbyRef = new MeetingActionHandler(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingLobby", "navigateToMeetingLobby(Ljava/lang/String;)V", 0, 9);
                    composer.g0(lobbyRef);
                    rememberedValue2 = lobbyRef;
                }
                hv1 onMeetingLobby = (hv1) (xe2) rememberedValue2;
                boolean changed3 = composer.h(navCallbacks);
                Object rememberedValue3 = composer.L();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    MeetingActionHandler resultRef = new MeetingActionHandler(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingResult", "navigateToMeetingResult(Ljava/lang/String;)V", 0, 10);
                    composer.g0(resultRef);
                    rememberedValue3 = resultRef;
                }
                hv1 onMeetingResult = (hv1) (xe2) rememberedValue3;
                boolean changed4 = composer.h(navCallbacks);
                Object rememberedValue4 = composer.L();
                if (changed4 || rememberedValue4 == emptyMarker) {
                    NavigateBackRef inboxTabRef = new NavigateBackRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToInboxTab", "navigateToInboxTab()V", 0, 24);
                    composer.g0(inboxTabRef);
                    rememberedValue4 = inboxTabRef;
                }
                fv1 onInboxTab = (fv1) (xe2) rememberedValue4;
                boolean changed5 = composer.h(navCallbacks);
                Object rememberedValue5 = composer.L();
                if (changed5 || rememberedValue5 == emptyMarker) {
                    NavigateBackRef settingsRef = new NavigateBackRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToSettings", "navigateToSettings()V", 0, 25);
                    composer.g0(settingsRef);
                    rememberedValue5 = settingsRef;
                }
                fv1 onSettings = (fv1) (xe2) rememberedValue5;
                boolean changed6 = composer.h(navCallbacks);
                Object rememberedValue6 = composer.L();
                if (changed6 || rememberedValue6 == emptyMarker) {
                    rememberedValue6 = new NavigationAction(navCallbacks, 13);
                    composer.g0(rememberedValue6);
                }
                fv1 secondaryAction = (fv1) rememberedValue6;
                boolean changed7 = composer.h(navCallbacks);
                Object rememberedValue7 = composer.L();
                if (changed7 || rememberedValue7 == emptyMarker) {
                    rememberedValue7 = new NavigationAction(navCallbacks, 12);
                    composer.g0(rememberedValue7);
                }
                // The seven callbacks are passed in block order. The last one is taken straight
                // from its remember block.
                Ranges.MeetingCalendarScreen(onBack, onMeetingLobby, onMeetingResult, onInboxTab, onSettings, secondaryAction, (fv1) rememberedValue7, null, composer, 0);
                return f56.a;
            }
            case 10: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                // Only meetingId is read from the route. The route object is not kept, so none of
                // the references below depends on it.
                String meetingId = ((MeetingLobbyRoute) AppHelpers.requireArgs(navEntry, bp4.a(MeetingLobbyRoute.class))).getMeetingId();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    MeetingActionHandler meetingRef = new MeetingActionHandler(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeeting", "navigateToMeeting(Ljava/lang/String;)V", 0, 11);
                    composer.g0(meetingRef);
                    rememberedValue = meetingRef;
                }
                hv1 onMeeting = (hv1) (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    NavigateBackRef backRef = new NavigateBackRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 26);
                    composer.g0(backRef);
                    rememberedValue2 = backRef;
                }
                // This screen's arguments start with the int 0 and the composer, with meetingId
                // last. This differs from the composer-near-the-end order used by most screens
                // here. Cases 11 to 13 follow the same order.
                BuildersKt2.MeetingLobbyScreen(0, composer, (fv1) (xe2) rememberedValue2, onMeeting, null, meetingId);
                return f56.a;
            }
            case 11: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                String meetingId = ((MeetingScreenRoute) AppHelpers.requireArgs(navEntry, bp4.a(MeetingScreenRoute.class))).getMeetingId();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    MeetingActionHandler reviewRef = new MeetingActionHandler(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingWaitingForReview", "navigateToMeetingWaitingForReview(Ljava/lang/String;)V", 0, 12);
                    composer.g0(reviewRef);
                    rememberedValue = reviewRef;
                }
                hv1 onWaitingForReview = (hv1) (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    NavigateBackRef calendarRef = new NavigateBackRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingCalendar", "navigateToMeetingCalendar()V", 0, 27);
                    composer.g0(calendarRef);
                    rememberedValue2 = calendarRef;
                }
                // The calendar reference is passed first, ahead of onWaitingForReview, though its
                // block runs second.
                UiHelpers.MeetingScreen(0, composer, (fv1) (xe2) rememberedValue2, onWaitingForReview, null, meetingId);
                return f56.a;
            }
            case 12: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                String meetingId = ((MeetingResultRoute) AppHelpers.requireArgs(navEntry, bp4.a(MeetingResultRoute.class))).getMeetingId();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    NavigateBackRef backRef = new NavigateBackRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 28);
                    composer.g0(backRef);
                    rememberedValue = backRef;
                }
                fv1 onBack = (fv1) (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new NavigationEventHandler(navCallbacks, 5);
                    composer.g0(rememberedValue2);
                }
                // Cases 12 and 13 both render MeetingReviewScreen. Here the first callback targets
                // navigateBack.
                AppHelpers.MeetingReviewScreen(0, composer, onBack, (hv1) rememberedValue2, null, meetingId);
                return f56.a;
            }
            case 13: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                String meetingId = ((MeetingWaitingForReviewRoute) AppHelpers.requireArgs(navEntry, bp4.a(MeetingWaitingForReviewRoute.class))).getMeetingId();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    NavigateBackRef calendarRef = new NavigateBackRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingCalendar", "navigateToMeetingCalendar()V", 0, 29);
                    composer.g0(calendarRef);
                    rememberedValue = calendarRef;
                }
                fv1 onMeetingCalendar = (fv1) (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new NavigationEventHandler(navCallbacks, 6);
                    composer.g0(rememberedValue2);
                }
                // This is the same screen as case 12, but the first callback targets
                // navigateToMeetingCalendar instead of navigateBack. Keep the two cases distinct
                // when editing either.
                AppHelpers.MeetingReviewScreen(0, composer, onMeetingCalendar, (hv1) rememberedValue2, null, meetingId);
                return f56.a;
            }
            case 14: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    StateActionInvoker2 profileRef = new StateActionInvoker2(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToOnboardingProfile", "navigateToOnboardingProfile()V", 0, 15);
                    composer.g0(profileRef);
                    rememberedValue = profileRef;
                }
                fv1 onOnboardingProfile = (fv1) (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    StateActionInvoker2 inboxRef = new StateActionInvoker2(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToInbox", "navigateToInbox()V", 0, 16);
                    composer.g0(inboxRef);
                    rememberedValue2 = inboxRef;
                }
                // The inbox reference is passed straight from its block as the second callback.
                OnboardingEntryScreens.OnboardingEntryScreen(onOnboardingProfile, (fv1) (xe2) rememberedValue2, null, null, composer, 0);
                return f56.a;
            }
            case 15: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    StateActionInvoker2 crewRevealRef = new StateActionInvoker2(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToOnboardingCrewReveal", "navigateToOnboardingCrewReveal()V", 0, 17);
                    composer.g0(crewRevealRef);
                    rememberedValue = crewRevealRef;
                }
                fv1 onCrewReveal = (fv1) (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    StateActionInvoker2 backRef = new StateActionInvoker2(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 18);
                    composer.g0(backRef);
                    rememberedValue2 = backRef;
                }
                // The back reference is passed second, after onCrewReveal, though both are
                // no-argument callbacks.
                OnboardingScreens.OnboardingProfileStep(onCrewReveal, (fv1) (xe2) rememberedValue2, null, null, composer, 0);
                return f56.a;
            }
            case 16: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    StateActionInvoker2 completeRef = new StateActionInvoker2(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToOnboardingComplete", "navigateToOnboardingComplete()V", 0, 19);
                    composer.g0(completeRef);
                    rememberedValue = completeRef;
                }
                // This is the only callback for this screen, passed straight from its single
                // remember block.
                ReviewComponents.OnboardingCrewRevealScreen((fv1) (xe2) rememberedValue, null, null, composer, 0);
                return f56.a;
            }
            case 17: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                // token is taken from the route and passed on with no null or empty check in this
                // method.
                String token = ((MagicLinkConsumeRoute) AppHelpers.requireArgs(navEntry, bp4.a(MagicLinkConsumeRoute.class))).getToken();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    StateActionInvoker2 profileRef = new StateActionInvoker2(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToOnboardingProfile", "navigateToOnboardingProfile()V", 0, 20);
                    composer.g0(profileRef);
                    rememberedValue = profileRef;
                }
                fv1 onOnboardingProfile = (fv1) (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    StateActionInvoker2 inboxRef = new StateActionInvoker2(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToInbox", "navigateToInbox()V", 0, 21);
                    composer.g0(inboxRef);
                    rememberedValue2 = inboxRef;
                }
                fv1 onInbox = (fv1) (xe2) rememberedValue2;
                boolean changed3 = composer.h(navCallbacks);
                Object rememberedValue3 = composer.L();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    StateActionInvoker2 backRef = new StateActionInvoker2(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 22);
                    composer.g0(backRef);
                    rememberedValue3 = backRef;
                }
                // The back reference is the last of three no-argument callbacks. The order is
                // profile, inbox, then back.
                AppHelpers.MagicLinkConsumeScreen(token, onOnboardingProfile, onInbox, (fv1) (xe2) rememberedValue3, null, null, composer, 0);
                return f56.a;
            }
            case 18: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                // surface and sourceId are read once and passed unchanged. This screen receives
                // only one callback.
                PronunciationSessionDetailRoute route = (PronunciationSessionDetailRoute) AppHelpers.requireArgs(navEntry, bp4.a(PronunciationSessionDetailRoute.class));
                String surface = route.getSurface();
                String sourceId = route.getSourceId();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    CallbackSupplier backRef = new CallbackSupplier(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 17);
                    composer.g0(backRef);
                    rememberedValue = backRef;
                }
                OnboardingScreens.PronunciationSessionDetailScreen(surface, sourceId, (fv1) (xe2) rememberedValue, null, null, composer, 0);
                return f56.a;
            }
            case 19: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                // Cases 19 to 21 hand this.callbacks to their screens whole and pass composerArg
                // without the cr0 cast. Nothing is remembered in this method for them, and
                // emptyMarker is never read.
                Ranges.FeatureScreen(this.callbacks, null, null, composerArg, 0);
                return f56.a;
            }
            case 20: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                ApiSpec.FeatureScreen(this.callbacks, null, null, composerArg, 0);
                return f56.a;
            }
            case 21: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                AppHelpers.FeatureScreen(this.callbacks, null, null, composerArg, 0);
                return f56.a;
            }
            case 22: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    LineProvider lobbyRef = new LineProvider(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingLobby", "navigateToMeetingLobby(Ljava/lang/String;)V", 0, 26);
                    composer.g0(lobbyRef);
                    rememberedValue = lobbyRef;
                }
                // Both this and meetingCalendarTabRef are held as xe2 and cast only when their
                // argument slot comes up. onMeetingLobby becomes the third argument, and
                // onMeetingCalendarTab the seventh.
                xe2 meetingLobbyRef = (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    ViewActionFunction calendarTabRef = new ViewActionFunction(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingCalendarTab", "navigateToMeetingCalendarTab()V", 0, 17);
                    composer.g0(calendarTabRef);
                    rememberedValue2 = calendarTabRef;
                }
                xe2 meetingCalendarTabRef = (xe2) rememberedValue2;
                boolean changed3 = composer.h(navCallbacks);
                Object rememberedValue3 = composer.L();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new NavigationEventHandler(navCallbacks, 7);
                    composer.g0(rememberedValue3);
                }
                hv1 itemHandler = (hv1) rememberedValue3;
                boolean changed4 = composer.h(navCallbacks);
                Object rememberedValue4 = composer.L();
                if (changed4 || rememberedValue4 == emptyMarker) {
                    rememberedValue4 = new NavigationAction(navCallbacks, 14);
                    composer.g0(rememberedValue4);
                }
                fv1 secondaryAction = (fv1) rememberedValue4;
                // The lobby reference is cast to hv1 here, between blocks. The cast does not touch
                // the composer, so the sequence of remember blocks is unchanged.
                hv1 onMeetingLobby = (hv1) meetingLobbyRef;
                boolean changed5 = composer.h(navCallbacks);
                Object rememberedValue5 = composer.L();
                if (changed5 || rememberedValue5 == emptyMarker) {
                    rememberedValue5 = new NavigationAction(navCallbacks, 15);
                    composer.g0(rememberedValue5);
                }
                fv1 tertiaryAction = (fv1) rememberedValue5;
                boolean changed6 = composer.h(navCallbacks);
                Object rememberedValue6 = composer.L();
                if (changed6 || rememberedValue6 == emptyMarker) {
                    rememberedValue6 = new NavigationEventHandler(navCallbacks, 8);
                    composer.g0(rememberedValue6);
                }
                hv1 entryHandler = (hv1) rememberedValue6;
                boolean changed7 = composer.h(navCallbacks);
                Object rememberedValue7 = composer.L();
                if (changed7 || rememberedValue7 == emptyMarker) {
                    rememberedValue7 = new NavigationAction(navCallbacks, 16);
                    composer.g0(rememberedValue7);
                }
                fv1 closingAction = (fv1) rememberedValue7;
                fv1 onMeetingCalendarTab = (fv1) meetingCalendarTabRef;
                boolean changed8 = composer.h(navCallbacks);
                Object rememberedValue8 = composer.L();
                if (changed8 || rememberedValue8 == emptyMarker) {
                    rememberedValue8 = new NavigationAction(navCallbacks, 17);
                    composer.g0(rememberedValue8);
                }
                // Argument order is itemHandler, secondaryAction, lobby, tertiaryAction,
                // entryHandler, closingAction, calendar tab, then the last NavigationAction. This
                // does not match block creation order.
                MeetingsTabScreens.MeetingsTabScreen(itemHandler, secondaryAction, onMeetingLobby, tertiaryAction, entryHandler, closingAction, onMeetingCalendarTab, (fv1) rememberedValue8, null, null, composer, 0);
                return f56.a;
            }
            case 23: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                // agentId and persona come from the route. Unlike cases 7, 8 and the default
                // branch, the route object is not captured by any callback here.
                VoiceCallRoute route = (VoiceCallRoute) AppHelpers.requireArgs(navEntry, bp4.a(VoiceCallRoute.class));
                String agentId = route.getAgentId();
                String persona = route.getPersona();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    LineProvider callSummaryRef = new LineProvider(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToCallSummary", "navigateToCallSummary(Ljava/lang/String;)V", 0, 28);
                    composer.g0(callSummaryRef);
                    rememberedValue = callSummaryRef;
                }
                hv1 onCallSummary = (hv1) (xe2) rememberedValue;
                boolean changed2 = composer.h(navCallbacks);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    CaptionToggleAction backRef = new CaptionToggleAction(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 1);
                    composer.g0(backRef);
                    rememberedValue2 = backRef;
                }
                fv1 onBack = (fv1) (xe2) rememberedValue2;
                boolean changed3 = composer.h(navCallbacks);
                Object rememberedValue3 = composer.L();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new NavigationAction(navCallbacks, 18);
                    composer.g0(rememberedValue3);
                }
                // The null in fifth position sits between onBack and the NavigationAction. The
                // last three callbacks are not in the same order as their blocks.
                ChatComposables.VoiceCallScreen(agentId, persona, onCallSummary, onBack, null, (fv1) rememberedValue3, null, null, composer, 0);
                return f56.a;
            }
            // This branch takes index 24 and any other routeIndex not matched above. An unexpected
            // index therefore renders CallSummaryScreen. The cast to CallSummaryRoute throws
            // ClassCastException if requireArgs returns another route type.
            default: {
                ks scope = (ks) obj;
                lf3 navEntry = (lf3) obj2;
                uq0 composerArg = (uq0) obj3;
                ((Integer) obj4).getClass();
                scope.getClass();
                navEntry.getClass();
                // callId is read once. route is also kept for the SwitchingAction built below.
                CallSummaryRoute route = (CallSummaryRoute) AppHelpers.requireArgs(navEntry, bp4.a(CallSummaryRoute.class));
                String callId = route.getCallId();
                cr0 composer = (cr0) composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.h(navCallbacks);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyMarker) {
                    CaptionToggleAction backRef = new CaptionToggleAction(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 2);
                    composer.g0(backRef);
                    rememberedValue = backRef;
                }
                fv1 onBack = (fv1) (xe2) rememberedValue;
                // Both checks run on each pass because of `|`. SwitchingAction is built with
                // route, so a change in either navCallbacks or route yields a fresh instance.
                boolean changed2 = composer.h(navCallbacks) | composer.h(route);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new SwitchingAction(navCallbacks, 12, route);
                    composer.g0(rememberedValue2);
                }
                fv1 routeAction = (fv1) rememberedValue2;
                boolean changed3 = composer.h(navCallbacks);
                Object rememberedValue3 = composer.L();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new NavigationEventHandler(navCallbacks, 9);
                    composer.g0(rememberedValue3);
                }
                // routeAction is the only callback that carries route. The event handler is keyed
                // on navCallbacks alone.
                PracticeDeckScreenHolder.CallSummaryScreen(callId, onBack, routeAction, (hv1) rememberedValue3, null, null, composer, 0);
                return f56.a;
            }
        }
    }
}
