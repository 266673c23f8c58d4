/*
 * Picks one screen for one navigation destination from a route index fixed when the object is
 * built, and composes that screen with navigation lambdas built over a shared
 * FeatureNavigationCallbacks. On each invoke the four arguments are cast to the scope, the back
 * stack entry, the composer and the changed flags. Most branches then decode a typed route from
 * the entry with toRoute and read its string fields. Each lambda handed to a screen is cached in
 * the composer's remembered slots and rebuilt only when the callbacks instance changes, or, in
 * three branches, when the decoded route instance changes too. Slots are matched by the order in
 * which they are read, so within a branch the sequence of remember steps has to be the same on
 * every composition; the one conditional lambda is kept in its own replace group.
 */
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
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;

/**
 * One instance serves one destination: routeIndex selects among cases 0 to 23 and a default
 * branch, and the class implements Function4 so that it can be passed where the compiled content
 * lambda of a navigation destination is expected, which takes the animated scope, the back stack
 * entry, the composer and the changed flags. Two instances with the same callbacks but different
 * indexes render different screens, so the index and the destination it is registered under must
 * match.
 */
public final class FeatureRouteBuilder implements Function4 {

    /**
     * Set once in the constructor and read by the switch on every invoke. No range check is made:
     * an index below 0 or above 23 does not fail but runs the default branch, the same as 24.
     */
    public final int routeIndex;
    /**
     * The single navigation target shared by every branch. Each remembered lambda wraps this
     * object, and changedInstance compares it by identity, so passing a different callbacks
     * instance on a later composition makes every remember step in the running branch build a
     * fresh lambda, while an equal but distinct instance still counts as changed.
     */
    public final FeatureNavigationCallbacks callbacks;

    /**
     * Takes the callbacks first and the index second, and only stores them; nothing is composed
     * until invoke runs.
     */
    public FeatureRouteBuilder(final FeatureNavigationCallbacks callbacks, final int routeIndex) {
        this.routeIndex = routeIndex;
        this.callbacks = callbacks;
    }

    /**
     * Returns Unit.INSTANCE from every branch, so the result carries no data; the work is the
     * composition of the chosen screen into the composer passed as the third argument. The
     * arguments arrive as Object, and a wrong type in any of the first three positions or in the
     * fourth fails with ClassCastException at the start of the branch.
     */
    @Override
    public final Object invoke(final Object scopeValue, final Object entryValue, final Object composerValue, final Object changedValue) {
        // Stays null in every branch except case 4, where it is filled only when the back action
        // is offered; a null here reaches the practice screen as its back parameter.
        KFunction backAction = null;
        // Starts at 1, meaning a back action is offered; only case 4 reads it and may clear it to
        // 0, so the other branches leave it untouched.
        int showBack = 1;
        // Composer.Empty is the sentinel that rememberedValue returns for a slot that has never
        // been written. Comparing with == against it detects the first composition of a branch,
        // when there is no cached lambda yet to reuse.
        Object emptyMarker = Composer.Companion.getEmpty();
        // Each case is self-contained and ends in its own return, so there is no fall-through
        // between branches even though the switch has no break statements.
        switch (this.routeIndex) {
            case 0: {
                // Every branch begins with the same three casts. In each, the cast of the changed
                // flags to Integer and the getClass calls on the scope and the entry throw
                // NullPointerException for a null argument before any slot is read or written, so
                // a failure here leaves the composer untouched.
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                // The cast throws ClassCastException if toRoute returns anything other than an
                // AimateeChatRoute. drillPrompt and threadId are read once and passed to the
                // screen as they are.
                AimateeChatRoute route = (AimateeChatRoute) NavBackStackEntryKt.toRoute(navEntry, Reflection.getOrCreateKotlinClass(AimateeChatRoute.class));
                String drillPrompt = route.getDrillPrompt();
                String threadId = route.getThreadId();
                Composer composer = composerArg;
                // Copied into a local so the same object serves both as the key given to
                // changedInstance and as the receiver captured by each new lambda.
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                // changedInstance checks the callbacks against the instance recorded at the
                // composer's current position and records the new one. It advances the composer's
                // slot position, so it must run once before each rememberedValue read, in the same
                // order on every pass.
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                // Worked case: on the first composition rememberedValue gives emptyMarker, so the
                // reference is built and stored. On the next recomposition with the same
                // callbacks, changed is false and the slot holds that reference, so it is reused
                // unchanged. If the callbacks object is replaced, changed turns true and a new
                // reference replaces the stored one.
                if (changed || rememberedValue == emptyMarker) {
                    // Wraps navigateBack on the callbacks by its name and JVM descriptor; the
                    // leading 0 agrees with the descriptor's empty parameter list, which is why
                    // the result can later be cast to Function0.
                    rememberedValue = new ClockFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 13);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The slot holds an Object, so the cast to KFunction is where a value of another
                // type at this position would fail.
                KFunction backRef = (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    // A one-argument reference to navigateToPracticeCard, whose descriptor takes
                    // one String; it is remembered second but passed seventh to the screen, which
                    // shows that slot order and argument order are independent of each other.
                    rememberedValue2 = new ActionReference(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToPracticeCard", "navigateToPracticeCard(Ljava/lang/String;)V", 0, 6);
                    composer.updateRememberedValue(rememberedValue2);
                }
                KFunction practiceCardRef = (KFunction) rememberedValue2;
                // The cast to Function0 holds because the reference was built with no parameters;
                // building it with another arity would make this cast fail.
                Function0 onBack = (Function0) backRef;
                boolean changed3 = composer.changedInstance(navCallbacks);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    // FeatureNavigationInvoker, NavigationEventHandler and NavigationAction are
                    // built from the callbacks and a constant, and each is cast to the arity the
                    // screen expects for that parameter: Function2 here, then Function1, then
                    // Function0.
                    rememberedValue3 = new FeatureNavigationInvoker(navCallbacks, 1);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function2 pairHandler = (Function2) rememberedValue3;
                boolean changed4 = composer.changedInstance(navCallbacks);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == emptyMarker) {
                    rememberedValue4 = new NavigationEventHandler(navCallbacks, 3);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function1 itemHandler = (Function1) rememberedValue4;
                boolean changed5 = composer.changedInstance(navCallbacks);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed5 || rememberedValue5 == emptyMarker) {
                    rememberedValue5 = new NavigationAction(navCallbacks, 10);
                    composer.updateRememberedValue(rememberedValue5);
                }
                // Arguments are positional: the two route strings come first, then the five
                // lambdas, then two nulls, the composer and 0 as the changed flags. The practice
                // card reference is cast to Function1 only at this call, matching its one String
                // parameter.
                ChatComposables.MetaChatQuotaPaywall(drillPrompt, threadId, onBack, pairHandler, itemHandler, (Function0) rememberedValue5, (Function1) practiceCardRef, null, null, composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                Composer composer = composerArg;
                // Three remember steps in fixed order: back, a NavigationAction and settings. Only
                // the callbacks key them, since this branch decodes no route from the entry.
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    // Building into a named local and then assigning it back to rememberedValue
                    // gives the same result as the pattern in case 0: the new reference is both
                    // stored in the slot and used on this pass.
                    ClockFunctionRef backRef = new ClockFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 14);
                    composer.updateRememberedValue(backRef);
                    rememberedValue = backRef;
                }
                // Two casts are chained: KFunction checks the stored value is a function
                // reference, Function0 checks it takes no argument.
                Function0 onBack = (Function0) (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new NavigationAction(navCallbacks, 9);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 secondaryAction = (Function0) rememberedValue2;
                boolean changed3 = composer.changedInstance(navCallbacks);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    // A no-argument reference to navigateToSettings, passed to the profile screen
                    // as its third lambda.
                    ClockFunctionRef settingsRef = new ClockFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToSettings", "navigateToSettings()V", 0, 15);
                    composer.updateRememberedValue(settingsRef);
                    rememberedValue3 = settingsRef;
                }
                // The profile screen receives three Function0 values in the order back, the
                // NavigationAction, settings, and the branch never reads the entry's route.
                AgentLookup.ProfileScreen(onBack, secondaryAction, (Function0) (KFunction) rememberedValue3, null, null, composer, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                // Nine lambdas are remembered here in a fixed sequence with no conditions between
                // them, so each composition reads the same nine slots in the same order. Adding a
                // remember step inside an if without its own group would shift every later slot on
                // the passes that skip it.
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    // navigateToProgressSection takes a ProgressSection, so this reference becomes
                    // a Function1 whose argument is a section value rather than a string.
                    ActionReference progressRef = new ActionReference(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToProgressSection", "navigateToProgressSection(Lcom/fennolor/aimatee/core/navigation/ProgressSection;)V", 0, 7);
                    composer.updateRememberedValue(progressRef);
                    rememberedValue = progressRef;
                }
                Function1 onProgressSection = (Function1) (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    // A one-String reference to navigateToPracticeDrill; together with the
                    // progress reference it fills the first two screen parameters.
                    ActionReference drillRef = new ActionReference(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToPracticeDrill", "navigateToPracticeDrill(Ljava/lang/String;)V", 0, 8);
                    composer.updateRememberedValue(drillRef);
                    rememberedValue2 = drillRef;
                }
                Function1 onPracticeDrill = (Function1) (KFunction) rememberedValue2;
                boolean changed3 = composer.changedInstance(navCallbacks);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new FeatureNavigationInvoker(navCallbacks, 0);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function2 pairHandler = (Function2) rememberedValue3;
                boolean changed4 = composer.changedInstance(navCallbacks);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == emptyMarker) {
                    rememberedValue4 = new NavigationEventHandler(navCallbacks, 1);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function1 itemHandler = (Function1) rememberedValue4;
                boolean changed5 = composer.changedInstance(navCallbacks);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed5 || rememberedValue5 == emptyMarker) {
                    rememberedValue5 = new NavigationAction(navCallbacks, 6);
                    composer.updateRememberedValue(rememberedValue5);
                }
                Function0 secondaryAction = (Function0) rememberedValue5;
                boolean changed6 = composer.changedInstance(navCallbacks);
                Object rememberedValue6 = composer.rememberedValue();
                if (changed6 || rememberedValue6 == emptyMarker) {
                    // A one-String reference to navigateToMeetingLobby, so the practice hub hands
                    // a meeting id straight to the lobby navigation.
                    ActionReference lobbyRef = new ActionReference(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingLobby", "navigateToMeetingLobby(Ljava/lang/String;)V", 0, 9);
                    composer.updateRememberedValue(lobbyRef);
                    rememberedValue6 = lobbyRef;
                }
                Function1 onMeetingLobby = (Function1) (KFunction) rememberedValue6;
                boolean changed7 = composer.changedInstance(navCallbacks);
                Object rememberedValue7 = composer.rememberedValue();
                if (changed7 || rememberedValue7 == emptyMarker) {
                    rememberedValue7 = new NavigationAction(navCallbacks, 7);
                    composer.updateRememberedValue(rememberedValue7);
                }
                Function0 tertiaryAction = (Function0) rememberedValue7;
                boolean changed8 = composer.changedInstance(navCallbacks);
                Object rememberedValue8 = composer.rememberedValue();
                if (changed8 || rememberedValue8 == emptyMarker) {
                    rememberedValue8 = new NavigationAction(navCallbacks, 8);
                    composer.updateRememberedValue(rememberedValue8);
                }
                Function0 closingAction = (Function0) rememberedValue8;
                boolean changed9 = composer.changedInstance(navCallbacks);
                Object rememberedValue9 = composer.rememberedValue();
                if (changed9 || rememberedValue9 == emptyMarker) {
                    rememberedValue9 = new NavigationEventHandler(navCallbacks, 2);
                    composer.updateRememberedValue(rememberedValue9);
                }
                // The nine cached lambdas go to the hub screen in a different order from the one
                // they were remembered in, followed by two nulls, the composer and 0.
                PracticeHubScreens.PracticeHubScreen(onProgressSection, onPracticeDrill, pairHandler, itemHandler, secondaryAction, onMeetingLobby, tertiaryAction, closingAction, (Function1) rememberedValue9, null, null, composer, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                // The route supplies both the date and the filter strings, and both are handed to
                // the deck screen without any check or change.
                PracticeDeckRoute route = (PracticeDeckRoute) NavBackStackEntryKt.toRoute(navEntry, Reflection.getOrCreateKotlinClass(PracticeDeckRoute.class));
                String date = route.getDate();
                String filter = route.getFilter();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    // Wraps navigateBack like the other back references; every remember step in
                    // this branch is keyed only on the callbacks, so the remembered lambdas stay
                    // the same when only the date or filter changes.
                    rememberedValue = new ClockFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 16);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onBack = (Function0) (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new NavigationAction(navCallbacks, 11);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 secondaryAction = (Function0) rememberedValue2;
                boolean changed3 = composer.changedInstance(navCallbacks);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new NavigationAction(navCallbacks, 0);
                    composer.updateRememberedValue(rememberedValue3);
                }
                // Case 5 calls the same deck screen with null date and filter, so this branch is
                // the one that carries route data into it. The final two integers are the changed
                // flags and a second flag value passed as they stand.
                UiHelpers.PracticeDeckScreen(date, filter, onBack, secondaryAction, (Function0) rememberedValue3, null, null, composer, 0, 96);
                return Unit.INSTANCE;
            }
            case 4: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                // Decodes the mistake entry id and the deck filter; both are tested for blankness
                // and then passed on as they are.
                PracticeRoute route = (PracticeRoute) NavBackStackEntryKt.toRoute(navEntry, Reflection.getOrCreateKotlinClass(PracticeRoute.class));
                // The back action is only offered when the route carries a mistake entry or a deck filter
                if (StringsKt.isBlank(route.getMistakeEntryId()) && StringsKt.isBlank(route.getDeckFilter())) {
                    // Worked case: an empty mistake entry id and a deck filter of spaces are both
                    // blank, so showBack becomes 0 and the screen gets no back action; a non-blank
                    // value in either field keeps showBack at 1.
                    showBack = 0;
                }
                // The two fields are read again after the test, so the screen always gets the
                // route's values, even the blank ones.
                String mistakeEntryId = route.getMistakeEntryId();
                String deckFilter = route.getDeckFilter();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    // Remembered before the optional back group, so this slot stays at the same
                    // position whether or not a back action is offered.
                    rememberedValue = new ActionReference(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToProgressSection", "navigateToProgressSection(Lcom/fennolor/aimatee/core/navigation/ProgressSection;)V", 0, 10);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function1 onProgressSection = (Function1) (KFunction) rememberedValue;
                // The optional back lambda sits in a replace group whose key differs between the
                // two branches. If a later composition of the same entry flips showBack, the key
                // change makes the composer drop or insert the back slot instead of handing it to
                // the next remember step, which keeps the following slots aligned.
                if (showBack != 0) {
                    // When showBack is 1 the group holds one changedInstance check and one slot
                    // for the back reference.
                    composer.startReplaceGroup(-735261502);
                    boolean backChanged = composer.changedInstance(navCallbacks);
                    Object backRemembered = composer.rememberedValue();
                    if (backChanged || backRemembered == emptyMarker) {
                        backRemembered = new ClockFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 17);
                        composer.updateRememberedValue(backRemembered);
                    }
                    backAction = (KFunction) backRemembered;
                } else {
                    // An empty group with its own key, opened only so that the single
                    // endReplaceGroup below closes a group on either branch.
                    composer.startReplaceGroup(-735233324);
                }
                // Closes whichever group was opened above; the start and end calls must pair on
                // every path or later slot reads misalign.
                composer.endReplaceGroup();
                // Null when the branch above skipped the back group, because backAction keeps its
                // initial value; the screen then receives null as its back parameter.
                Function0 onBack = (Function0) backAction;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    // From here on the slots again come after the group, so their positions do not
                    // depend on whether the back action was offered.
                    rememberedValue2 = new NavigationAction(navCallbacks, 3);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 secondaryAction = (Function0) rememberedValue2;
                boolean changed3 = composer.changedInstance(navCallbacks);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new NavigationEventHandler(navCallbacks, 0);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function1 itemHandler = (Function1) rememberedValue3;
                boolean changed4 = composer.changedInstance(navCallbacks);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == emptyMarker) {
                    rememberedValue4 = new NavigationAction(navCallbacks, 4);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function0 tertiaryAction = (Function0) rememberedValue4;
                boolean changed5 = composer.changedInstance(navCallbacks);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed5 || rememberedValue5 == emptyMarker) {
                    rememberedValue5 = new NavigationAction(navCallbacks, 5);
                    composer.updateRememberedValue(rememberedValue5);
                }
                // The two route strings come first, then the progress handler, the possibly null
                // back action and four more lambdas, two nulls, the composer and 0.
                PracticeScreens.PracticeScreen(mistakeEntryId, deckFilter, onProgressSection, onBack, secondaryAction, itemHandler, tertiaryAction, (Function0) rememberedValue5, null, null, composer, 0);
                return Unit.INSTANCE;
            }
            case 5: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                // This branch reads no route: it reuses the deck screen from case 3 with its own
                // back and action lambdas and no date or filter.
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    ClockFunctionRef backRef = new ClockFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 18);
                    composer.updateRememberedValue(backRef);
                    rememberedValue = backRef;
                }
                Function0 onBack = (Function0) (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new NavigationAction(navCallbacks, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 secondaryAction = (Function0) rememberedValue2;
                boolean changed3 = composer.changedInstance(navCallbacks);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new NavigationAction(navCallbacks, 2);
                    composer.updateRememberedValue(rememberedValue3);
                }
                // Passes null for both date and filter, so the screen runs without route data. The
                // trailing integer differs from the one in case 3 and is passed as it stands.
                UiHelpers.PracticeDeckScreen(null, null, onBack, secondaryAction, (Function0) rememberedValue3, null, null, composer, 0, 99);
                return Unit.INSTANCE;
            }
            case 6: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    // A three-argument reference over navigateToCoworkerDm, whose descriptor takes
                    // three Strings, cast below to Function3.
                    CoworkerDmRef coworkerDmRef = new CoworkerDmRef(3, navCallbacks, FeatureNavigationCallbacks.class, "navigateToCoworkerDm", "navigateToCoworkerDm(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0, 5);
                    composer.updateRememberedValue(coworkerDmRef);
                    rememberedValue = coworkerDmRef;
                }
                Function3 onCoworkerDm = (Function3) (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    // Built from the callbacks alone, with no constant or route, and used as the
                    // no-argument chat action for the list.
                    ChatNavigationAction chatAction = new ChatNavigationAction(navCallbacks);
                    composer.updateRememberedValue(chatAction);
                    rememberedValue2 = chatAction;
                }
                Function0 onAimateeChat = (Function0) rememberedValue2;
                boolean changed3 = composer.changedInstance(navCallbacks);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    // A two-argument reference over navigateToAgentProfile(String, String), so the
                    // list supplies both strings when it calls it.
                    DispatcherProvider agentProfileRef = new DispatcherProvider(2, navCallbacks, FeatureNavigationCallbacks.class, "navigateToAgentProfile", "navigateToAgentProfile(Ljava/lang/String;Ljava/lang/String;)V", 0, 0);
                    composer.updateRememberedValue(agentProfileRef);
                    rememberedValue3 = agentProfileRef;
                }
                // The coworker list gets a Function3, a Function0 and a Function2, then one null,
                // the composer and 0; it reads nothing from the entry.
                AgentLookup.CoworkerListScreen(onCoworkerDm, onAimateeChat, (Function2) (KFunction) rememberedValue3, null, composer, 0);
                return Unit.INSTANCE;
            }
            case 7: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                // All three strings, agent id, thread id and persona, come from the decoded route
                // and go straight to the screen.
                CoworkerDmRoute route = (CoworkerDmRoute) NavBackStackEntryKt.toRoute(navEntry, Reflection.getOrCreateKotlinClass(CoworkerDmRoute.class));
                String agentId = route.getAgentId();
                String threadId = route.getThreadId();
                String persona = route.getPersona();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    // NavigationFunctionRef here wraps navigateBack with no parameters, the same
                    // shape as the back references in the earlier branches.
                    rememberedValue = new NavigationFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 12);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onBack = (Function0) (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new FeatureNavigationInvoker(navCallbacks, 2);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function2 pairHandler = (Function2) rememberedValue2;
                // The bitwise | makes both changedInstance calls run every time. With ||, a
                // changed callbacks object would skip the route check, and that skipped check
                // would leave the composer's slot position one step behind on that pass.
                boolean changed3 = composer.changedInstance(navCallbacks) | composer.changedInstance(route);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    // DispatchFunction captures the route as well as the callbacks. Worked case:
                    // opening another thread gives a new route instance, changedInstance on the
                    // route turns true, and a new handler holding that route replaces the cached
                    // one.
                    rememberedValue3 = new DispatchFunction(navCallbacks, 22, route);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function1 routeHandler = (Function1) rememberedValue3;
                boolean changed4 = composer.changedInstance(navCallbacks);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == emptyMarker) {
                    rememberedValue4 = new NavigationEventHandler(navCallbacks, 4);
                    composer.updateRememberedValue(rememberedValue4);
                }
                // The screen gets the three route strings, the back lambda, the pair handler, the
                // route-bound handler and one more handler, then null, the composer and 0.
                ColorMapper.CoworkerDmScreen(agentId, threadId, persona, onBack, pairHandler, routeHandler, (Function1) rememberedValue4, null, composer, 0);
                return Unit.INSTANCE;
            }
            case 8: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                // Reads the agent id and persona; the route object itself is also kept because the
                // handler built below captures it.
                AgentProfileRoute route = (AgentProfileRoute) NavBackStackEntryKt.toRoute(navEntry, Reflection.getOrCreateKotlinClass(AgentProfileRoute.class));
                String agentId = route.getAgentId();
                String persona = route.getPersona();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    // Same no-argument navigateBack reference as in case 7.
                    NavigationFunctionRef backRef = new NavigationFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 13);
                    composer.updateRememberedValue(backRef);
                    rememberedValue = backRef;
                }
                Function0 onBack = (Function0) (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    CoworkerDmFunctionRef coworkerDmRef = new CoworkerDmFunctionRef(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToCoworkerDm", "navigateToCoworkerDm(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0, 0);
                    composer.updateRememberedValue(coworkerDmRef);
                    rememberedValue2 = coworkerDmRef;
                }
                Function1 onCoworkerDm = (Function1) rememberedValue2;
                // The same non-short-circuit pattern as case 7, so both identity checks always run
                // and this slot is rebuilt whenever either the callbacks or the route instance
                // changes.
                boolean changed3 = composer.changedInstance(navCallbacks) | composer.changedInstance(route);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new DispatchFunction(navCallbacks, 23, route);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function1 routeHandler = (Function1) rememberedValue3;
                boolean changed4 = composer.changedInstance(navCallbacks);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == emptyMarker) {
                    // Two no-argument references follow, to navigateToMemoryDashboard and then
                    // navigateToMeetingCalendar, each cast to Function0.
                    NavigationFunctionRef memoryRef = new NavigationFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMemoryDashboard", "navigateToMemoryDashboard()V", 0, 14);
                    composer.updateRememberedValue(memoryRef);
                    rememberedValue4 = memoryRef;
                }
                Function0 onMemoryDashboard = (Function0) (KFunction) rememberedValue4;
                boolean changed5 = composer.changedInstance(navCallbacks);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed5 || rememberedValue5 == emptyMarker) {
                    NavigationFunctionRef calendarRef = new NavigationFunctionRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingCalendar", "navigateToMeetingCalendar()V", 0, 15);
                    composer.updateRememberedValue(calendarRef);
                    rememberedValue5 = calendarRef;
                }
                Function0 onMeetingCalendar = (Function0) (KFunction) rememberedValue5;
                boolean changed6 = composer.changedInstance(navCallbacks);
                Object rememberedValue6 = composer.rememberedValue();
                if (changed6 || rememberedValue6 == emptyMarker) {
                    // A one-String reference to navigateToCallSummary, passed last among the
                    // lambdas.
                    ActionReference callSummaryRef = new ActionReference(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToCallSummary", "navigateToCallSummary(Ljava/lang/String;)V", 0, 23);
                    composer.updateRememberedValue(callSummaryRef);
                    rememberedValue6 = callSummaryRef;
                }
                // The profile screen takes the two route strings first, then six lambdas in the
                // order they were remembered, then null, the composer and 0.
                BuildersKt2.AgentProfileScreen(agentId, persona, onBack, onCoworkerDm, routeHandler, onMemoryDashboard, onMeetingCalendar, (Function1) (KFunction) rememberedValue6, null, composer, 0);
                return Unit.INSTANCE;
            }
            case 9: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                Composer composer = composerArg;
                // This branch reads no route; all seven lambdas are keyed only on the callbacks.
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    // NavigateBackRef here wraps three different no-argument callbacks:
                    // navigateBack, navigateToInboxTab and navigateToSettings.
                    NavigateBackRef backRef = new NavigateBackRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 23);
                    composer.updateRememberedValue(backRef);
                    rememberedValue = backRef;
                }
                Function0 onBack = (Function0) (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    // MeetingActionHandler is used with one String parameter for both
                    // navigateToMeetingLobby and navigateToMeetingResult, so the calendar passes a
                    // meeting id to either.
                    MeetingActionHandler lobbyRef = new MeetingActionHandler(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingLobby", "navigateToMeetingLobby(Ljava/lang/String;)V", 0, 9);
                    composer.updateRememberedValue(lobbyRef);
                    rememberedValue2 = lobbyRef;
                }
                Function1 onMeetingLobby = (Function1) (KFunction) rememberedValue2;
                boolean changed3 = composer.changedInstance(navCallbacks);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    MeetingActionHandler resultRef = new MeetingActionHandler(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingResult", "navigateToMeetingResult(Ljava/lang/String;)V", 0, 10);
                    composer.updateRememberedValue(resultRef);
                    rememberedValue3 = resultRef;
                }
                Function1 onMeetingResult = (Function1) (KFunction) rememberedValue3;
                boolean changed4 = composer.changedInstance(navCallbacks);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == emptyMarker) {
                    NavigateBackRef inboxTabRef = new NavigateBackRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToInboxTab", "navigateToInboxTab()V", 0, 24);
                    composer.updateRememberedValue(inboxTabRef);
                    rememberedValue4 = inboxTabRef;
                }
                Function0 onInboxTab = (Function0) (KFunction) rememberedValue4;
                boolean changed5 = composer.changedInstance(navCallbacks);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed5 || rememberedValue5 == emptyMarker) {
                    NavigateBackRef settingsRef = new NavigateBackRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToSettings", "navigateToSettings()V", 0, 25);
                    composer.updateRememberedValue(settingsRef);
                    rememberedValue5 = settingsRef;
                }
                Function0 onSettings = (Function0) (KFunction) rememberedValue5;
                boolean changed6 = composer.changedInstance(navCallbacks);
                Object rememberedValue6 = composer.rememberedValue();
                if (changed6 || rememberedValue6 == emptyMarker) {
                    rememberedValue6 = new NavigationAction(navCallbacks, 13);
                    composer.updateRememberedValue(rememberedValue6);
                }
                Function0 secondaryAction = (Function0) rememberedValue6;
                boolean changed7 = composer.changedInstance(navCallbacks);
                Object rememberedValue7 = composer.rememberedValue();
                if (changed7 || rememberedValue7 == emptyMarker) {
                    // The last two NavigationAction lambdas are remembered with 13 before 12 but
                    // passed in that same order, 13 sixth and 12 seventh.
                    rememberedValue7 = new NavigationAction(navCallbacks, 12);
                    composer.updateRememberedValue(rememberedValue7);
                }
                // Seven lambdas, then null, the composer and 0; the calendar screen gets no route
                // data from the entry.
                Ranges.MeetingCalendarScreen(onBack, onMeetingLobby, onMeetingResult, onInboxTab, onSettings, secondaryAction, (Function0) rememberedValue7, null, composer, 0);
                return Unit.INSTANCE;
            }
            case 10: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                // Only the meeting id is read; the route object is not kept, so the lambdas here
                // are keyed on the callbacks alone.
                String meetingId = ((MeetingLobbyRoute) NavBackStackEntryKt.toRoute(navEntry, Reflection.getOrCreateKotlinClass(MeetingLobbyRoute.class))).getMeetingId();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    // A one-String reference to navigateToMeeting, letting the lobby move on to
                    // the meeting screen with an id.
                    MeetingActionHandler meetingRef = new MeetingActionHandler(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeeting", "navigateToMeeting(Ljava/lang/String;)V", 0, 11);
                    composer.updateRememberedValue(meetingRef);
                    rememberedValue = meetingRef;
                }
                Function1 onMeeting = (Function1) (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    NavigateBackRef backRef = new NavigateBackRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 26);
                    composer.updateRememberedValue(backRef);
                    rememberedValue2 = backRef;
                }
                // This screen takes its changed flags and composer first and the meeting id last,
                // unlike the route-first order used in most other branches.
                BuildersKt2.MeetingLobbyScreen(0, composer, (Function0) (KFunction) rememberedValue2, onMeeting, null, meetingId);
                return Unit.INSTANCE;
            }
            case 11: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                // Decodes only the meeting id, as case 10 does, but from the meeting screen's own
                // route type.
                String meetingId = ((MeetingScreenRoute) NavBackStackEntryKt.toRoute(navEntry, Reflection.getOrCreateKotlinClass(MeetingScreenRoute.class))).getMeetingId();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    // Leads on to the waiting-for-review destination with a meeting id.
                    MeetingActionHandler reviewRef = new MeetingActionHandler(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingWaitingForReview", "navigateToMeetingWaitingForReview(Ljava/lang/String;)V", 0, 12);
                    composer.updateRememberedValue(reviewRef);
                    rememberedValue = reviewRef;
                }
                Function1 onWaitingForReview = (Function1) (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    // The exit lambda for this screen goes to navigateToMeetingCalendar rather
                    // than navigateBack.
                    NavigateBackRef calendarRef = new NavigateBackRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingCalendar", "navigateToMeetingCalendar()V", 0, 27);
                    composer.updateRememberedValue(calendarRef);
                    rememberedValue2 = calendarRef;
                }
                // Same argument shape as the lobby call: flags, composer, the no-argument exit,
                // the one-String handler, null, then the meeting id.
                UiHelpers.MeetingScreen(0, composer, (Function0) (KFunction) rememberedValue2, onWaitingForReview, null, meetingId);
                return Unit.INSTANCE;
            }
            case 12: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                // Cases 12 and 13 both render the review screen and differ only in the route type
                // decoded and the two lambdas passed.
                String meetingId = ((MeetingResultRoute) NavBackStackEntryKt.toRoute(navEntry, Reflection.getOrCreateKotlinClass(MeetingResultRoute.class))).getMeetingId();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    NavigateBackRef backRef = new NavigateBackRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 28);
                    composer.updateRememberedValue(backRef);
                    rememberedValue = backRef;
                }
                Function0 onBack = (Function0) (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new NavigationEventHandler(navCallbacks, 5);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // Here the first lambda is navigateBack; case 13 passes navigateToMeetingCalendar
                // in the same position.
                AppHelpers.MeetingReviewScreen(0, composer, onBack, (Function1) rememberedValue2, null, meetingId);
                return Unit.INSTANCE;
            }
            case 13: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                // The waiting-for-review route also carries only a meeting id.
                String meetingId = ((MeetingWaitingForReviewRoute) NavBackStackEntryKt.toRoute(navEntry, Reflection.getOrCreateKotlinClass(MeetingWaitingForReviewRoute.class))).getMeetingId();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    NavigateBackRef calendarRef = new NavigateBackRef(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingCalendar", "navigateToMeetingCalendar()V", 0, 29);
                    composer.updateRememberedValue(calendarRef);
                    rememberedValue = calendarRef;
                }
                Function0 onMeetingCalendar = (Function0) (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new NavigationEventHandler(navCallbacks, 6);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // The review screen is reused with the calendar as its exit and another
                // NavigationEventHandler as its handler.
                AppHelpers.MeetingReviewScreen(0, composer, onMeetingCalendar, (Function1) rememberedValue2, null, meetingId);
                return Unit.INSTANCE;
            }
            case 14: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                // StateActionInvoker2 wraps no-argument callbacks in this and the next three
                // branches.
                if (changed || rememberedValue == emptyMarker) {
                    StateActionInvoker2 profileRef = new StateActionInvoker2(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToOnboardingProfile", "navigateToOnboardingProfile()V", 0, 15);
                    composer.updateRememberedValue(profileRef);
                    rememberedValue = profileRef;
                }
                Function0 onOnboardingProfile = (Function0) (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    StateActionInvoker2 inboxRef = new StateActionInvoker2(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToInbox", "navigateToInbox()V", 0, 16);
                    composer.updateRememberedValue(inboxRef);
                    rememberedValue2 = inboxRef;
                }
                // The entry screen gets two Function0 values, to the onboarding profile step and
                // to the inbox, then two nulls, the composer and 0.
                OnboardingEntryScreens.OnboardingEntryScreen(onOnboardingProfile, (Function0) (KFunction) rememberedValue2, null, null, composer, 0);
                return Unit.INSTANCE;
            }
            case 15: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    // The profile step moves forward to the crew reveal or back through
                    // navigateBack.
                    StateActionInvoker2 crewRevealRef = new StateActionInvoker2(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToOnboardingCrewReveal", "navigateToOnboardingCrewReveal()V", 0, 17);
                    composer.updateRememberedValue(crewRevealRef);
                    rememberedValue = crewRevealRef;
                }
                Function0 onCrewReveal = (Function0) (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    StateActionInvoker2 backRef = new StateActionInvoker2(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 18);
                    composer.updateRememberedValue(backRef);
                    rememberedValue2 = backRef;
                }
                // Forward action first, back action second.
                OnboardingScreens.OnboardingProfileStep(onCrewReveal, (Function0) (KFunction) rememberedValue2, null, null, composer, 0);
                return Unit.INSTANCE;
            }
            case 16: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    // The crew reveal branch builds only one lambda, which moves on to the
                    // onboarding complete step.
                    StateActionInvoker2 completeRef = new StateActionInvoker2(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToOnboardingComplete", "navigateToOnboardingComplete()V", 0, 19);
                    composer.updateRememberedValue(completeRef);
                    rememberedValue = completeRef;
                }
                // A single Function0 followed by two nulls, the composer and 0; no back action is
                // given to this screen.
                ReviewComponents.OnboardingCrewRevealScreen((Function0) (KFunction) rememberedValue, null, null, composer, 0);
                return Unit.INSTANCE;
            }
            case 17: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                // The token is read from the route and passed on as it is; this branch does not
                // look at its contents.
                String token = ((MagicLinkConsumeRoute) NavBackStackEntryKt.toRoute(navEntry, Reflection.getOrCreateKotlinClass(MagicLinkConsumeRoute.class))).getToken();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    StateActionInvoker2 profileRef = new StateActionInvoker2(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToOnboardingProfile", "navigateToOnboardingProfile()V", 0, 20);
                    composer.updateRememberedValue(profileRef);
                    rememberedValue = profileRef;
                }
                Function0 onOnboardingProfile = (Function0) (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    StateActionInvoker2 inboxRef = new StateActionInvoker2(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToInbox", "navigateToInbox()V", 0, 21);
                    composer.updateRememberedValue(inboxRef);
                    rememberedValue2 = inboxRef;
                }
                Function0 onInbox = (Function0) (KFunction) rememberedValue2;
                boolean changed3 = composer.changedInstance(navCallbacks);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    StateActionInvoker2 backRef = new StateActionInvoker2(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 22);
                    composer.updateRememberedValue(backRef);
                    rememberedValue3 = backRef;
                }
                // The token comes first, then the profile, inbox and back lambdas in the order
                // they were remembered.
                AppHelpers.MagicLinkConsumeScreen(token, onOnboardingProfile, onInbox, (Function0) (KFunction) rememberedValue3, null, null, composer, 0);
                return Unit.INSTANCE;
            }
            case 18: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                // The surface and source id strings are read from the route and passed together to
                // the detail screen.
                PronunciationSessionDetailRoute route = (PronunciationSessionDetailRoute) NavBackStackEntryKt.toRoute(navEntry, Reflection.getOrCreateKotlinClass(PronunciationSessionDetailRoute.class));
                String surface = route.getSurface();
                String sourceId = route.getSourceId();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    // CallbackSupplier wraps navigateBack, the only lambda in this branch.
                    CallbackSupplier backRef = new CallbackSupplier(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 17);
                    composer.updateRememberedValue(backRef);
                    rememberedValue = backRef;
                }
                // Two route strings, the back lambda, two nulls, the composer and 0.
                OnboardingScreens.PronunciationSessionDetailScreen(surface, sourceId, (Function0) (KFunction) rememberedValue, null, null, composer, 0);
                return Unit.INSTANCE;
            }
            case 19: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                // Cases 19 to 21 remember nothing: the callbacks object itself goes to the screen
                // with the composer and 0, so any lambda caching for these screens happens inside
                // them.
                Ranges.FeatureScreen(this.callbacks, null, null, composerArg, 0);
                return Unit.INSTANCE;
            }
            case 20: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                // Same shape as case 19, calling a different FeatureScreen.
                ApiSpec.FeatureScreen(this.callbacks, null, null, composerArg, 0);
                return Unit.INSTANCE;
            }
            case 21: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                // Same shape again; these three branches also ignore the entry's route.
                AppHelpers.FeatureScreen(this.callbacks, null, null, composerArg, 0);
                return Unit.INSTANCE;
            }
            case 22: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                // Eight lambdas are remembered for the meetings tab. The two KFunction references
                // are cast to their Function types only later, at the points where they are used,
                // which has no effect on slot order.
                if (changed || rememberedValue == emptyMarker) {
                    // LineProvider wraps navigateToMeetingLobby with one String parameter.
                    LineProvider lobbyRef = new LineProvider(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingLobby", "navigateToMeetingLobby(Ljava/lang/String;)V", 0, 26);
                    composer.updateRememberedValue(lobbyRef);
                    rememberedValue = lobbyRef;
                }
                KFunction meetingLobbyRef = (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    // ViewActionFunction wraps navigateToMeetingCalendarTab with no parameters.
                    ViewActionFunction calendarTabRef = new ViewActionFunction(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateToMeetingCalendarTab", "navigateToMeetingCalendarTab()V", 0, 17);
                    composer.updateRememberedValue(calendarTabRef);
                    rememberedValue2 = calendarTabRef;
                }
                KFunction meetingCalendarTabRef = (KFunction) rememberedValue2;
                boolean changed3 = composer.changedInstance(navCallbacks);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new NavigationEventHandler(navCallbacks, 7);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function1 itemHandler = (Function1) rememberedValue3;
                boolean changed4 = composer.changedInstance(navCallbacks);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == emptyMarker) {
                    rememberedValue4 = new NavigationAction(navCallbacks, 14);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function0 secondaryAction = (Function0) rememberedValue4;
                // The lobby reference is cast to Function1 here, after later slots have already
                // been read; casting changes only the static type, not the stored object.
                Function1 onMeetingLobby = (Function1) meetingLobbyRef;
                boolean changed5 = composer.changedInstance(navCallbacks);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed5 || rememberedValue5 == emptyMarker) {
                    rememberedValue5 = new NavigationAction(navCallbacks, 15);
                    composer.updateRememberedValue(rememberedValue5);
                }
                Function0 tertiaryAction = (Function0) rememberedValue5;
                boolean changed6 = composer.changedInstance(navCallbacks);
                Object rememberedValue6 = composer.rememberedValue();
                if (changed6 || rememberedValue6 == emptyMarker) {
                    rememberedValue6 = new NavigationEventHandler(navCallbacks, 8);
                    composer.updateRememberedValue(rememberedValue6);
                }
                Function1 entryHandler = (Function1) rememberedValue6;
                boolean changed7 = composer.changedInstance(navCallbacks);
                Object rememberedValue7 = composer.rememberedValue();
                if (changed7 || rememberedValue7 == emptyMarker) {
                    rememberedValue7 = new NavigationAction(navCallbacks, 16);
                    composer.updateRememberedValue(rememberedValue7);
                }
                Function0 closingAction = (Function0) rememberedValue7;
                // The calendar tab reference becomes a Function0 here, matching its empty
                // descriptor.
                Function0 onMeetingCalendarTab = (Function0) meetingCalendarTabRef;
                boolean changed8 = composer.changedInstance(navCallbacks);
                Object rememberedValue8 = composer.rememberedValue();
                if (changed8 || rememberedValue8 == emptyMarker) {
                    rememberedValue8 = new NavigationAction(navCallbacks, 17);
                    composer.updateRememberedValue(rememberedValue8);
                }
                // The tab screen gets the lambdas in an order unlike the remember order: the lobby
                // handler goes third and the calendar tab seventh, followed by two nulls, the
                // composer and 0.
                MeetingsTabScreens.MeetingsTabScreen(itemHandler, secondaryAction, onMeetingLobby, tertiaryAction, entryHandler, closingAction, onMeetingCalendarTab, (Function0) rememberedValue8, null, null, composer, 0);
                return Unit.INSTANCE;
            }
            case 23: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                // The agent id and persona for the call come from the voice call route.
                VoiceCallRoute route = (VoiceCallRoute) NavBackStackEntryKt.toRoute(navEntry, Reflection.getOrCreateKotlinClass(VoiceCallRoute.class));
                String agentId = route.getAgentId();
                String persona = route.getPersona();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    // LineProvider here wraps navigateToCallSummary with one String, so the call
                    // screen supplies an id when it ends.
                    LineProvider callSummaryRef = new LineProvider(1, navCallbacks, FeatureNavigationCallbacks.class, "navigateToCallSummary", "navigateToCallSummary(Ljava/lang/String;)V", 0, 28);
                    composer.updateRememberedValue(callSummaryRef);
                    rememberedValue = callSummaryRef;
                }
                Function1 onCallSummary = (Function1) (KFunction) rememberedValue;
                boolean changed2 = composer.changedInstance(navCallbacks);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    // CaptionToggleAction is used here to wrap navigateBack with no parameters.
                    CaptionToggleAction backRef = new CaptionToggleAction(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 1);
                    composer.updateRememberedValue(backRef);
                    rememberedValue2 = backRef;
                }
                Function0 onBack = (Function0) (KFunction) rememberedValue2;
                boolean changed3 = composer.changedInstance(navCallbacks);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new NavigationAction(navCallbacks, 18);
                    composer.updateRememberedValue(rememberedValue3);
                }
                // The fifth argument is null and the NavigationAction goes sixth, so positions
                // must be kept exactly when this call is edited.
                ChatComposables.VoiceCallScreen(agentId, persona, onCallSummary, onBack, null, (Function0) rememberedValue3, null, null, composer, 0);
                return Unit.INSTANCE;
            }
            // This branch takes index 24 and any other routeIndex not matched above. An unexpected
            // index therefore renders CallSummaryScreen. The cast to CallSummaryRoute throws
            // ClassCastException if toRoute returns another route type.
            default: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeValue;
                NavBackStackEntry navEntry = (NavBackStackEntry) entryValue;
                Composer composerArg = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                scope.getClass();
                navEntry.getClass();
                CallSummaryRoute route = (CallSummaryRoute) NavBackStackEntryKt.toRoute(navEntry, Reflection.getOrCreateKotlinClass(CallSummaryRoute.class));
                // Only the call id is passed as a string, but the route object is also kept
                // because the action built below captures it.
                String callId = route.getCallId();
                Composer composer = composerArg;
                FeatureNavigationCallbacks navCallbacks = this.callbacks;
                boolean changed = composer.changedInstance(navCallbacks);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyMarker) {
                    // CaptionToggleAction again wraps navigateBack, the same shape as in case 23.
                    CaptionToggleAction backRef = new CaptionToggleAction(0, navCallbacks, FeatureNavigationCallbacks.class, "navigateBack", "navigateBack()V", 0, 2);
                    composer.updateRememberedValue(backRef);
                    rememberedValue = backRef;
                }
                Function0 onBack = (Function0) (KFunction) rememberedValue;
                // The same | pattern as cases 7 and 8: both identity checks always run, and the
                // action is rebuilt when either the callbacks or the route instance changes.
                boolean changed2 = composer.changedInstance(navCallbacks) | composer.changedInstance(route);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyMarker) {
                    // SwitchingAction captures the route, so a new call summary route instance
                    // leads to a new action holding that route.
                    rememberedValue2 = new SwitchingAction(navCallbacks, 12, route);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 routeAction = (Function0) rememberedValue2;
                boolean changed3 = composer.changedInstance(navCallbacks);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new NavigationEventHandler(navCallbacks, 9);
                    composer.updateRememberedValue(rememberedValue3);
                }
                // The call id, the back lambda, the route-bound action and one handler, then two
                // nulls, the composer and 0.
                PracticeDeckScreenHolder.CallSummaryScreen(callId, onBack, routeAction, (Function1) rememberedValue3, null, null, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
