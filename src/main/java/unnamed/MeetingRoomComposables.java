/*
 * Draws the pieces of a group conversation screen as composables, and keeps a set of unrelated
 * static helpers beside them. Every composable has the same shape. It folds its arguments into
 * change bits, then either builds its layout nodes or calls impl.R instead, and finally hands a
 * restarter its arguments and the caller's original changed value. Larger composables call smaller
 * ones and forward slices of their own bits: WaitingRoom to ConnectingIndicator and CrewSeat,
 * TranscriptEntry to StatusText and TranscriptLine, ThreadReviewSection to CompactToggle. The
 * other helpers wrap file failures, delete directory trees, build kotlinx serializers, map
 * credential error types to exceptions and cache effect handles keyed on their arguments.
 */
package unnamed;

import android.graphics.Typeface;

import com.fennolor.aimatee.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.NullableSerializer;

/**
 * Abstract holder class. The static fields and methods need no instance, while subclasses must
 * supply the four abstract methods at the bottom.
 */
public abstract class MeetingRoomComposables implements CredentialCallback {
    public static SharedRegistry sharedRegistry;
    public static SharedLoader sharedLoader;
    public static SharedHandle sharedHandle;
    /**
     * The four bias constants use only -1.0 and 1.0. The horizontal pair and the vertical pair
     * differ by type, not by value.
     */
    public static final HorizontalBias START_BIAS = new HorizontalBias(-1.0F);
    public static final HorizontalBias END_BIAS = new HorizontalBias(1.0F);
    public static final VerticalBias TOP_BIAS = new VerticalBias(-1.0F);
    public static final VerticalBias BOTTOM_BIAS = new VerticalBias(1.0F);
    public static final float[] DEGREE_TABLE = new float[91];
    /**
     * These three lambdas are built once during class initialisation with false as the second
     * constructor argument, whereas rememberContentLambda builds its cached lambdas with true.
     */
    public static final ComposableLambdaImpl SINGLETON_CONTENT;
    public static final ComposableLambdaImpl FIRST_INDEXED_CONTENT;
    public static final ComposableLambdaImpl SECOND_INDEXED_CONTENT;
    public static final SharedDefaults SHARED_DEFAULTS;
    /**
     * A zero-length array has no elements that could change, so one instance can be handed to
     * every reader without copying.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final IntOption DEFAULT_OPTION;
    public static final ShapeKeyTokens FULL_CORNER;
    public static final float SMALL_SIZE;
    public static final float LARGE_SIZE;
    /**
     * The same object is also stored as element 0 of CREDENTIAL_FEATURES, so both references point
     * at one instance.
     */
    public static final CredentialFeature GET_CREDENTIAL_FEATURE;
    public static final CredentialFeature[] CREDENTIAL_FEATURES;

    static {
        // The content lambdas are built first and the feature table last. GET_CREDENTIAL_FEATURE
        // must be assigned before features[0] is filled from it.
        SingletonContent singletonContent = new SingletonContent(15);
        SINGLETON_CONTENT = new ComposableLambdaImpl(singletonContent, false, 637548120);
        IndexedSingletonContent firstContent = new IndexedSingletonContent(0);
        FIRST_INDEXED_CONTENT = new ComposableLambdaImpl(firstContent, false, -749131495);
        IndexedSingletonContent secondContent = new IndexedSingletonContent(1);
        SECOND_INDEXED_CONTENT = new ComposableLambdaImpl(secondContent, false, -990828808);
        SHARED_DEFAULTS = new SharedDefaults();
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        DEFAULT_OPTION = new IntOption(2);
        FULL_CORNER = ShapeKeyTokens.CornerFull;
        SMALL_SIZE = 8.0F;
        LARGE_SIZE = 24.0F;
        GET_CREDENTIAL_FEATURE = new CredentialFeature(1L, "GET_CREDENTIAL");
        // The table holds 14 features, each pairing a long of 1, 2 or 3 with a name.
        // GET_CREDENTIAL and CREDENTIAL_REGISTRY both carry 1L, so the long does not identify a
        // feature on its own.
        CredentialFeature[] features = new CredentialFeature[14];
        CredentialFeature credentialRegistry = new CredentialFeature(1L, "CREDENTIAL_REGISTRY");
        CredentialFeature clearRegistry = new CredentialFeature(2L, "CLEAR_REGISTRY");
        CredentialFeature clearCreationOptions = new CredentialFeature(1L, "CLEAR_CREATION_OPTIONS");
        CredentialFeature clearCredentialState = new CredentialFeature(1L, "CLEAR_CREDENTIAL_STATE");
        CredentialFeature createCredential = new CredentialFeature(3L, "CREATE_CREDENTIAL");
        CredentialFeature registerCreationOptions = new CredentialFeature(1L, "REGISTER_CREATION_OPTIONS");
        CredentialFeature registerExport = new CredentialFeature(1L, "REGISTER_EXPORT");
        CredentialFeature importCredentials = new CredentialFeature(1L, "IMPORT_CREDENTIALS");
        CredentialFeature signalCredentialState = new CredentialFeature(1L, "SIGNAL_CREDENTIAL_STATE");
        CredentialFeature clearExport = new CredentialFeature(1L, "CLEAR_EXPORT");
        CredentialFeature importForDeviceSetup = new CredentialFeature(3L, "IMPORT_CREDENTIALS_FOR_DEVICE_SETUP");
        CredentialFeature exportToDeviceSetup = new CredentialFeature(3L, "EXPORT_CREDENTIALS_TO_DEVICE_SETUP");
        CredentialFeature transferCapabilities = new CredentialFeature(3L, "GET_CREDENTIAL_TRANSFER_CAPABILITIES");
        features[0] = GET_CREDENTIAL_FEATURE;
        features[1] = credentialRegistry;
        features[2] = clearRegistry;
        features[3] = clearCreationOptions;
        features[4] = clearCredentialState;
        features[5] = createCredential;
        features[6] = registerCreationOptions;
        features[7] = registerExport;
        features[8] = importCredentials;
        features[9] = signalCredentialState;
        features[10] = clearExport;
        features[11] = importForDeviceSetup;
        features[12] = exportToDeviceSetup;
        features[13] = transferCapabilities;
        CREDENTIAL_FEATURES = features;
    }

    /**
     * Gives every back stack entry in collection a cached VisibilityDisposer and hands it to
     * rememberDisposable, keyed on that entry's lifecycle holder (entry.u.j), so a new lifecycle
     * object brings a new handle. ParticipantList passes its filtered list as list and the full
     * back stack as collection, so entries it filtered out are still covered here.
     */
    public static final void ObserveParticipants(List list, Collection collection, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(1537894851);
        // list adds 4 or 2 in the slot starting at bit 1, and collection adds 32 or 16 in the slot
        // starting at bit 4. The mask 0x13 keeps bit 0 and the low bit of each slot. The value 18
        // means bit 0 is clear and both impl.h checks returned false; only then is impl.A()
        // consulted before taking the impl.R path. Example: a true check for list gives 4 | 16 =
        // 20, so the loop runs.
        if ((((impl.h(list) ? 4 : 2) | changed | (impl.h(collection) ? 32 : 16)) & 0x13) == 18 && impl.A()) {
            impl.R();
        } else {
            boolean inspecting = (Boolean) impl.j(InspectionMode.a);
            // collection is cast to a collection of BackStackEntry, so an element of any other
            // type throws ClassCastException when the loop reaches it.
            for (BackStackEntry entry : (Collection<BackStackEntry>) collection) {
                LifecycleHolder lifecycle = entry.u.j;
                // Using `|` rather than `||` runs all three checks for every entry, whatever the
                // earlier ones return. A true from any of them, or the empty marker from impl.L,
                // rebuilds the VisibilityDisposer with the current entry, list and inspecting
                // flag.
                boolean invalid = impl.g(inspecting) | impl.h(list) | impl.h(entry);
                Object effect = impl.L();
                if (invalid || effect == ComposerEmpty.a) {
                    effect = new VisibilityDisposer(entry, list, inspecting);
                    impl.g0(effect);
                }
                rememberDisposable(lifecycle, (Callback) effect, impl);
            }
        }
        // The restarter receives list, collection and the caller's changed value, not the locally
        // computed bits.
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new GroupRestarter(list, collection, changed, 23);
        }
    }

    /**
     * Shows one line of intro text inside a padded bubble centred in a full-width box. The text is
     * R.string.meeting_room_intro formatted with count as its only argument.
     */
    public static final void MeetingIntro(int count, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(1189307531);
        // count is the only parameter, so only bits 0 and 1 matter. (dirty & 3) != 2 is false only
        // when bit 0 is clear and impl.d(count) returned false. That result and bit 0 go to
        // impl.O, whose answer picks between building and impl.R.
        int dirty = (impl.d(count) ? 4 : 2) | changed;
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.c);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.a);
            ModifierCompanion base = ModifierCompanion.a;
            Modifier fillWidth = SizeModifiers.d(base, 1.0F);
            // Every layout node in this class is built the same way. First the measure policy, the
            // hash of impl.T, the composition locals and the materialized modifier are captured.
            // Then impl.a0 runs, then impl.k(factory) when impl.S is set or impl.j0 otherwise.
            // Last, ComposerSetters applies the policy, locals, hash, NodeProperties.h and
            // modifier in that order. Each impl.a0 is matched by one later impl.p(true), innermost
            // node first.
            MeasurePolicy outerPolicy = BoxLayout.d(Alignments.s, false);
            int outerHash = Long.hashCode(impl.T);
            CompositionLocalMap outerLocals = impl.l();
            Modifier outerModifier = ComposeSupport.y0(impl, fillWidth);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            NodeSetter setPolicy = NodeProperties.f;
            ComposerSetters.b0(impl, setPolicy, outerPolicy);
            NodeSetter setLocals = NodeProperties.e;
            ComposerSetters.b0(impl, setLocals, outerLocals);
            Integer outerHashKey = outerHash;
            NodeSetter setHash = NodeProperties.g;
            ComposerSetters.N(impl, outerHashKey, setHash);
            NodeUpdater reuse = NodeProperties.h;
            ComposerSetters.Z(impl, reuse);
            NodeSetter setModifier = NodeProperties.d;
            ComposerSetters.b0(impl, setModifier, outerModifier);
            // The bubble clips base to LocalAppShapes shape h, paints colors.c behind it with
            // BasicShapes.h, and then takes padding values 12 and 5.
            Modifier bubble = PaddingModifiers.Y(BackgroundModifiers.A(applyClip(base, ((AppShapes) impl.j(LocalAppShapes.b)).h), colors.c, BasicShapes.h), 12.0F, 5.0F);
            MeasurePolicy innerPolicy = BoxLayout.d(Alignments.o, false);
            int innerHash = Long.hashCode(impl.T);
            CompositionLocalMap innerLocals = impl.l();
            Modifier innerModifier = ComposeSupport.y0(impl, bubble);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, setPolicy, innerPolicy);
            ComposerSetters.b0(impl, setLocals, innerLocals);
            ComposeShortcuts.v(innerHash, impl, setHash, impl, reuse);
            ComposerSetters.b0(impl, setModifier, innerModifier);
            // count is boxed into the format arguments, and the text style is built from
            // typography.s with colors.g.
            PaywallText.c(ComposeResources.N(R.string.meeting_room_intro, new Object[]{count}, impl), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, TextStyle.a(typography.s, colors.g, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0,
                    131070);
            // Two closing calls, one per node: the bubble box first, then the full-width box.
            impl.p(true);
            impl.p(true);
        } else {
            impl.R();
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new IntPairRestarter(count, changed, 3);
        }
    }

    /**
     * Builds no nodes even though it takes a composer. It calls k0 with Operations.c on the stack
     * reached through impl.M.b.b, then hands effect to OperationArgs.U at index 0. The argument
     * call must come after k0.
     */
    public static final void ScrollToAnchor(Action effect, Composer composer) {
        OperationStack operations = ((ComposerImpl) composer).M.b.b;
        operations.k0(Operations.c);
        OperationArgs.U(operations, 0, effect);
    }

    /**
     * Renders a row with the persona's avatar, or a 32 placeholder box when persona is null. Next
     * to it is a label saying who is thinking, and below that a bubble of three pulsing dots
     * driven by one InfiniteTransition.
     */
    public static final void ThinkingIndicator(Persona persona, Modifier modifier, Composer composer, int changed) {
        RectShape rect = BasicShapes.h;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(67161149);
        // persona is compared by ordinal, with -1 standing for null. 0x30 fills the modifier slot,
        // and 0x30 & 0x13 is 16, so the modifier slot always masks to its unchanged value. With
        // bit 0 clear and a false persona check the masked value is 2 | 16 = 18.
        int dirty = changed | (impl.d(persona == null ? -1 : persona.ordinal()) ? 4 : 2) | 0x30;
        Modifier resultModifier;
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.c);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.a);
            // The transition is created on every build, before the persona branch, and all three
            // dot animations below hang off this one transition.
            InfiniteTransition pulse = TransitionSupport.h0("Thinking.pulse", impl, 0);
            ModifierCompanion base = ModifierCompanion.a;
            Modifier fillWidth = SizeModifiers.d(base, 1.0F);
            VerticalAlignment centerVertically = Alignments.x;
            RowMeasurePolicy rowPolicy = RowLayout.a(new SpacedArrangement(10.0F, true, new AlignmentLambda(26)), centerVertically, impl, 54);
            int rowHash = Long.hashCode(impl.T);
            CompositionLocalMap rowLocals = impl.l();
            Modifier rowModifier = ComposeSupport.y0(impl, fillWidth);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            NodeSetter setPolicy = NodeProperties.f;
            ComposerSetters.b0(impl, setPolicy, rowPolicy);
            NodeSetter setLocals = NodeProperties.e;
            ComposerSetters.b0(impl, setLocals, rowLocals);
            Integer rowHashKey = rowHash;
            NodeSetter setHash = NodeProperties.g;
            ComposerSetters.N(impl, rowHashKey, setHash);
            NodeUpdater reuse = NodeProperties.h;
            ComposerSetters.Z(impl, reuse);
            NodeSetter setModifier = NodeProperties.d;
            ComposerSetters.b0(impl, setModifier, rowModifier);
            // The avatar path and the placeholder path are each bracketed by their own impl.X key
            // and impl.p(false).
            if (persona != null) {
                impl.X(1713030392);
                // dirty & 0xe passes persona's own slot bits on as the avatar's first-slot bits,
                // and 0x180 fills its third slot.
                PersonaAvatar.a(persona, null, AvatarSize.Xs, null, impl, dirty & 0xe | 0x180);
                impl.p(false);
            } else {
                impl.X(1713120881);
                BoxLayout.a(BackgroundModifiers.A(applyClip(SizeModifiers.h(base, 32.0F), ((AppShapes) impl.j(LocalAppShapes.b)).b), colors.c, rect), impl, 0);
                impl.p(false);
            }
            WeightElement weight = new WeightElement(1.0F, true);
            // The text column carries WeightElement(1.0F, true) and is built with the same node
            // sequence as the row around it.
            ColumnMeasurePolicy columnPolicy = ColumnLayout.a(Arrangements.c, Alignments.A, impl, 0);
            int columnHash = Long.hashCode(impl.T);
            CompositionLocalMap columnLocals = impl.l();
            Modifier columnModifier = ComposeSupport.y0(impl, weight);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, setPolicy, columnPolicy);
            ComposerSetters.b0(impl, setLocals, columnLocals);
            ComposeShortcuts.v(columnHash, impl, setHash, impl, reuse);
            ComposerSetters.b0(impl, setModifier, columnModifier);
            String label;
            if (persona != null) {
                impl.X(1606795804);
                // With a persona, the label is R.string.meeting_room_thinking formatted with
                // persona.o. Without one, the generic thinking string is read through
                // ComposeShortcuts.l with its own key.
                label = ComposeResources.N(R.string.meeting_room_thinking, new Object[]{persona.o}, impl);
                impl.p(false);
            } else {
                label = ComposeShortcuts.l(impl, 1606899561, R.string.meeting_room_thinking_generic, impl, false);
            }
            TextStyle labelStyle = TextStyle.a(typography.q, colors.g, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            // resultModifier becomes ModifierCompanion.a after a full build, while the skip path
            // keeps the caller's modifier. The restarter stores whichever was chosen.
            resultModifier = base;
            PaywallText.c(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, impl, 0, 0, 131070);
            SpacerLayout.n(impl, SizeModifiers.e(resultModifier, 3.0F));
            // The dots bubble clips to shape j, is filled with colors.b and padded 14 and 14. Its
            // row spaces the dots 6 apart and centres them with Alignments.y.
            Modifier dotsBubble = PaddingModifiers.Y(BackgroundModifiers.A(applyClip(resultModifier, ((AppShapes) impl.j(LocalAppShapes.b)).j), colors.b, rect), 14.0F, 14.0F);
            RowMeasurePolicy dotsPolicy = RowLayout.a(new SpacedArrangement(6.0F, true, new AlignmentLambda(26)), Alignments.y, impl, 54);
            int dotsHash = Long.hashCode(impl.T);
            CompositionLocalMap dotsLocals = impl.l();
            Modifier dotsModifier = ComposeSupport.y0(impl, dotsBubble);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, setPolicy, dotsPolicy);
            ComposerSetters.b0(impl, setLocals, dotsLocals);
            ComposeShortcuts.v(dotsHash, impl, setHash, impl, reuse);
            ComposerSetters.b0(impl, setModifier, dotsModifier);
            impl.X(-2041710134);
            // Each of the three dots runs a 600 tween from 0.25 to 1.0 that reverses on repeat.
            // The start offset is index * 200, giving 0, 200 and 400, so the dots reach their
            // peaks one after another. Each dot's label is built by ComposeUtil.i from the index
            // and "Thinking.dot".
            for (int index = 0; index < 3; index++) {
                EasingCurve linear = Easings.c;
                TransitionAnimationState dotAlpha = TransitionSupport.D(pulse, 0.25F, 1.0F, AnimationSpecs.e0(new TweenSpec(600, index * 200, linear), RepeatMode.Reverse, 4),
                        ComposeUtil.i(index, "Thinking.dot"), impl, 4536, 0);
                Modifier dot = applyClip(SizeModifiers.h(resultModifier, 7.0F), ((AppShapes) impl.j(LocalAppShapes.b)).g);
                long accent = colors.j;
                // The dot colour is Color.b of the current animated value and colors.j, read from
                // dotAlpha.p on every build.
                BoxLayout.a(BackgroundModifiers.A(dot, Color.b(((Number) dotAlpha.p.getValue()).floatValue(), accent), rect), impl, 0);
            }
            // impl.p(false) closes the group opened by impl.X before the loop. The three p(true)
            // calls then close the dots row, the text column and the outer row.
            impl.p(false);
            impl.p(true);
            impl.p(true);
            impl.p(true);
        } else {
            impl.R();
            resultModifier = modifier;
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new ModifierRestarter(persona, resultModifier, changed, 3);
        }
    }

    /**
     * Draws a 48 badge clipped to shape d with colors.K behind it. It shows the
     * StringHelpers.q1(1, ...) result for R.string.meeting_room_you in colors.L with typography.q.
     */
    public static final void YouLabel(Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(-28546462);
        // With no parameters, the caller's changed value is the only input to impl.O: its bit 0,
        // and whether it is non-zero.
        if (impl.O(changed & 1, changed != 0)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.c);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.a);
            String initial = StringHelpers.q1(1, ComposeResources.O(impl, R.string.meeting_room_you));
            Modifier badge = BackgroundModifiers.A(applyClip(SizeModifiers.h(ModifierCompanion.a, 48.0F), ((AppShapes) impl.j(LocalAppShapes.b)).d), colors.K, BasicShapes.h);
            MeasurePolicy policy = BoxLayout.d(Alignments.s, false);
            int hash = Long.hashCode(impl.T);
            CompositionLocalMap locals = impl.l();
            Modifier materialized = ComposeSupport.y0(impl, badge);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, NodeProperties.f, policy);
            ComposerSetters.b0(impl, NodeProperties.e, locals);
            ComposerSetters.N(impl, hash, NodeProperties.g);
            ComposerSetters.Z(impl, NodeProperties.h);
            ComposerSetters.b0(impl, NodeProperties.d, materialized);
            PaywallText.c(initial, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.a(typography.q, colors.L, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0, 131070);
            impl.p(true);
        } else {
            impl.R();
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new IntRestarter(changed, 16);
        }
    }

    /**
     * Shows a pill holding the processing-speech text followed by three staggered pulsing dots,
     * inside a full-width row. The pill tint, the text and the dots all come from colors.j.
     */
    public static final void ProcessingSpeechIndicator(Modifier modifier, Composer composer, int changed) {
        RectShape rect = BasicShapes.h;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(-1371344833);
        // OR-ing 6 fills the modifier slot, and the modifier is never checked. dirty & 3 is
        // therefore 2 when bit 0 of changed is clear and 3 when it is set. Example: changed 0
        // gives dirty 6, so impl.O's second argument is false.
        int dirty = changed | 6;
        Modifier resultModifier;
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.c);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.a);
            InfiniteTransition pulse = TransitionSupport.h0("UserStt.pulse", impl, 0);
            ModifierCompanion base = ModifierCompanion.a;
            Modifier fillWidth = SizeModifiers.d(base, 1.0F);
            VerticalAlignment centerVertically = Alignments.y;
            RowMeasurePolicy rowPolicy = RowLayout.a(Arrangements.b, centerVertically, impl, 54);
            int rowHash = Long.hashCode(impl.T);
            CompositionLocalMap rowLocals = impl.l();
            Modifier rowModifier = ComposeSupport.y0(impl, fillWidth);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            NodeSetter setPolicy = NodeProperties.f;
            ComposerSetters.b0(impl, setPolicy, rowPolicy);
            NodeSetter setLocals = NodeProperties.e;
            ComposerSetters.b0(impl, setLocals, rowLocals);
            Integer rowHashKey = rowHash;
            NodeSetter setHash = NodeProperties.g;
            ComposerSetters.N(impl, rowHashKey, setHash);
            NodeUpdater reuse = NodeProperties.h;
            ComposerSetters.Z(impl, reuse);
            NodeSetter setModifier = NodeProperties.d;
            ComposerSetters.b0(impl, setModifier, rowModifier);
            // The pill background is Color.b(0.14F, colors.j) on shape j, padded 14 and 12, and
            // its row spaces the text and dots 8 apart.
            Modifier pill = PaddingModifiers.Y(BackgroundModifiers.A(applyClip(base, ((AppShapes) impl.j(LocalAppShapes.b)).j), Color.b(0.14F, colors.j), rect), 14.0F, 12.0F);
            RowMeasurePolicy pillPolicy = RowLayout.a(new SpacedArrangement(8.0F, true, new AlignmentLambda(26)), centerVertically, impl, 54);
            int pillHash = Long.hashCode(impl.T);
            CompositionLocalMap pillLocals = impl.l();
            Modifier pillModifier = ComposeSupport.y0(impl, pill);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, setPolicy, pillPolicy);
            ComposerSetters.b0(impl, setLocals, pillLocals);
            ComposeShortcuts.v(pillHash, impl, setHash, impl, reuse);
            ComposerSetters.b0(impl, setModifier, pillModifier);
            PaywallText.c(ComposeResources.O(impl, R.string.meeting_room_processing_speech), null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                    0, 0, TextStyle.a(typography.q, colors.j, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0, 131070);
            RowMeasurePolicy dotsPolicy = RowLayout.a(new SpacedArrangement(5.0F, true, new AlignmentLambda(26)), Alignments.x, impl, 6);
            int dotsHash = Long.hashCode(impl.T);
            CompositionLocalMap dotsLocals = impl.l();
            resultModifier = base;
            Modifier dotsModifier = ComposeSupport.y0(impl, resultModifier);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, setPolicy, dotsPolicy);
            ComposerSetters.b0(impl, setLocals, dotsLocals);
            ComposeShortcuts.v(dotsHash, impl, setHash, impl, reuse);
            ComposerSetters.b0(impl, setModifier, dotsModifier);
            impl.X(1813271541);
            // Same dot schedule as ThinkingIndicator: a 600 tween from 0.25 to 1.0 with offsets 0,
            // 200 and 400 and Easings.c, with labels built from "UserStt.dot".
            for (int index = 0; index < 3; index++) {
                EasingCurve linear = Easings.c;
                TransitionAnimationState dotAlpha = TransitionSupport.D(pulse, 0.25F, 1.0F, AnimationSpecs.e0(new TweenSpec(600, index * 200, linear), RepeatMode.Reverse, 4),
                        ComposeUtil.i(index, "UserStt.dot"), impl, 4536, 0);
                Modifier dot = applyClip(SizeModifiers.h(resultModifier, 7.0F), ((AppShapes) impl.j(LocalAppShapes.b)).g);
                long accent = colors.j;
                BoxLayout.a(BackgroundModifiers.A(dot, Color.b(((Number) dotAlpha.p.getValue()).floatValue(), accent), rect), impl, 0);
            }
            // Closing order: the loop's impl.X group, then the dots row, the pill row and the
            // outer row.
            impl.p(false);
            impl.p(true);
            impl.p(true);
            impl.p(true);
        } else {
            impl.R();
            resultModifier = modifier;
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            // IndexedRestarter receives the caller's changed value, 2, and the modifier chosen
            // above.
            scope.d = new IndexedRestarter(changed, 2, resultModifier);
        }
    }

    /**
     * Renders text inside a colors.j pill on shape j, padded 12 and 10, on a full-width row. The
     * text uses typography.l and colors.k.
     */
    public static final void StatusText(String text, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(-47268382);
        int dirty;
        // Caller bits take priority. If the caller already set either bit of slot 0, text is not
        // checked again; otherwise impl.f(text) adds 4 or 2. TranscriptEntry calls with 48, which
        // fills the modifier slot and leaves the text slot to this check.
        if ((changed & 6) == 0) {
            dirty = changed | (impl.f(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierBits = changed & 0x30;
        ModifierCompanion base = ModifierCompanion.a;
        // The modifier slot is checked against ModifierCompanion.a because this method has no
        // modifier parameter. The check runs only when the caller left both bits of that slot
        // clear.
        if (modifierBits == 0) {
            dirty |= impl.f(base) ? 32 : 16;
        }
        // Example: changed 0, a true text check and a false base check give 4 | 16 = 20. Masked
        // with 0x13 that stays 20, not 18, so impl.O's second argument is true.
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.c);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.a);
            Modifier fillWidth = SizeModifiers.d(base, 1.0F);
            RowMeasurePolicy rowPolicy = RowLayout.a(Arrangements.b, Alignments.x, impl, 6);
            int rowHash = Long.hashCode(impl.T);
            CompositionLocalMap rowLocals = impl.l();
            Modifier rowModifier = ComposeSupport.y0(impl, fillWidth);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            NodeSetter setPolicy = NodeProperties.f;
            ComposerSetters.b0(impl, setPolicy, rowPolicy);
            NodeSetter setLocals = NodeProperties.e;
            ComposerSetters.b0(impl, setLocals, rowLocals);
            Integer rowHashKey = rowHash;
            NodeSetter setHash = NodeProperties.g;
            ComposerSetters.N(impl, rowHashKey, setHash);
            NodeUpdater reuse = NodeProperties.h;
            ComposerSetters.Z(impl, reuse);
            NodeSetter setModifier = NodeProperties.d;
            ComposerSetters.b0(impl, setModifier, rowModifier);
            Modifier pill = PaddingModifiers.Y(BackgroundModifiers.A(applyClip(base, ((AppShapes) impl.j(LocalAppShapes.b)).j), colors.j, BasicShapes.h), 12.0F, 10.0F);
            MeasurePolicy boxPolicy = BoxLayout.d(Alignments.o, false);
            int boxHash = Long.hashCode(impl.T);
            CompositionLocalMap boxLocals = impl.l();
            Modifier boxModifier = ComposeSupport.y0(impl, pill);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, setPolicy, boxPolicy);
            ComposerSetters.b0(impl, setLocals, boxLocals);
            ComposeShortcuts.v(boxHash, impl, setHash, impl, reuse);
            ComposerSetters.b0(impl, setModifier, boxModifier);
            // dirty & 0xe hands text's own slot bits to PaywallText as its first-slot bits.
            PaywallText.c(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.a(typography.l, colors.k, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, dirty & 0xe, 0, 131070);
            impl.p(true);
            impl.p(true);
        } else {
            impl.R();
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new StatusTextRestarter(text, changed);
        }
    }

    /**
     * Shows a bordered card with a fixed title and a message that depends on outcome. The whole
     * row is drawn at the opacity of an animated value, which heads to 1.0 once a remembered flag
     * becomes true; AppearEffect is given that flag.
     */
    public static final void NotHeardNotice(NotHeardOutcome outcome, Modifier modifier, Composer composer, int changed) {
        // getClass() is called only so that a null outcome throws NullPointerException before any
        // composer call.
        outcome.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(-88550978);
        // outcome is compared by ordinal. 0x30 fills the modifier slot, so only the outcome check
        // and bit 0 can move the masked value away from 18.
        int dirty = changed | (impl.d(outcome.ordinal()) ? 4 : 2) | 0x30;
        Modifier resultModifier;
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.c);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.a);
            // The flag is stored only when impl.L returns the empty marker, and later passes reuse
            // the same MutableState. It is built from ComposeResources.I(Boolean.FALSE).
            Object cachedVisible = impl.L();
            EmptyMarker empty = ComposerEmpty.a;
            if (cachedVisible == empty) {
                cachedVisible = ComposeResources.I(Boolean.FALSE);
                impl.g0(cachedVisible);
            }
            MutableState visible = (MutableState) cachedVisible;
            // AppearEffect is likewise built only on the empty marker, and rememberLaunched is
            // keyed on the constant UnitKey.a rather than on outcome.
            Object cachedEffect = impl.L();
            if (cachedEffect == empty) {
                cachedEffect = new AppearEffect(visible, null, 2);
                impl.g0(cachedEffect);
            }
            rememberLaunched(impl, (SuspendBlock) cachedEffect, UnitKey.a);
            // The target is 1.0 while the flag is true and 0.0 otherwise, using the MotionTokens.e
            // spec. The animated value becomes the DrawModifiers.t argument on the full-width row.
            AnimatedState appear = FloatAnimations.b(((Boolean) visible.getValue()).booleanValue() ? 1.0F : 0.0F, ((MotionTokens) impl.j(LocalMotionTokens.b)).e,
                    "UserTurnNotHeard.appear", impl, 3072, 20);
            ModifierCompanion base = ModifierCompanion.a;
            Modifier faded = DrawModifiers.t(SizeModifiers.d(base, 1.0F), ((Number) appear.getValue()).floatValue());
            RowMeasurePolicy rowPolicy = RowLayout.a(Arrangements.b, Alignments.x, impl, 6);
            int rowHash = Long.hashCode(impl.T);
            CompositionLocalMap rowLocals = impl.l();
            Modifier rowModifier = ComposeSupport.y0(impl, faded);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            NodeSetter setPolicy = NodeProperties.f;
            ComposerSetters.b0(impl, setPolicy, rowPolicy);
            NodeSetter setLocals = NodeProperties.e;
            ComposerSetters.b0(impl, setLocals, rowLocals);
            Integer rowHashKey = rowHash;
            NodeSetter setHash = NodeProperties.g;
            ComposerSetters.N(impl, rowHashKey, setHash);
            NodeUpdater reuse = NodeProperties.h;
            ComposerSetters.Z(impl, reuse);
            NodeSetter setModifier = NodeProperties.d;
            ComposerSetters.b0(impl, setModifier, rowModifier);
            CompositionLocal shapesLocal = LocalAppShapes.b;
            // The card clips to shape j, paints colors.c, draws a 1.5 outline in colors.n on the
            // same shape j, and pads by 14 and 10. Its column spaces the title and message 2
            // apart.
            Modifier card = PaddingModifiers.Y(ModifierSupport.o(BackgroundModifiers.A(applyClip(base, ((AppShapes) impl.j(shapesLocal)).j), colors.c, BasicShapes.h), 1.5F, colors.n, ((AppShapes) impl.j(shapesLocal)).j), 14.0F,
                    10.0F);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.a(new SpacedArrangement(2.0F, true, new AlignmentLambda(26)), Alignments.A, impl, 6);
            int columnHash = Long.hashCode(impl.T);
            CompositionLocalMap columnLocals = impl.l();
            Modifier columnModifier = ComposeSupport.y0(impl, card);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, setPolicy, columnPolicy);
            ComposerSetters.b0(impl, setLocals, columnLocals);
            ComposeShortcuts.v(columnHash, impl, setHash, impl, reuse);
            ComposerSetters.b0(impl, setModifier, columnModifier);
            PaywallText.c(ComposeResources.O(impl, R.string.meeting_room_not_heard_title), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0, TextStyle.a(typography.q, colors.f, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0, 131070);
            // Ordinal 0 selects the retry message and ordinal 1 the moved-on message. Both are
            // drawn in typography.s with colors.g under the title.
            int ordinal = outcome.ordinal();
            int messageRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    EasingCurve.n();
                    return;
                }
                messageRes = R.string.meeting_room_not_heard_moved_on;
            } else {
                messageRes = R.string.meeting_room_not_heard_retry;
            }
            PaywallText.c(ComposeResources.O(impl, messageRes), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.a(typography.s, colors.g, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0, 131070);
            impl.p(true);
            impl.p(true);
            // After a full build the restarter receives ModifierCompanion.a; after a skip it
            // receives the caller's modifier.
            resultModifier = base;
        } else {
            impl.R();
            resultModifier = modifier;
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new ModifierRestarter(outcome, resultModifier, changed, 2);
        }
    }

    /**
     * Builds an IOException whose message starts with "Inoperable file:" and whose cause is the
     * given exception. The canonical path and free space are appended when they can be read.
     */
    public static IOException wrapFileException(File file, IOException cause) {
        StringBuilder builder = new StringBuilder("Inoperable file:");
        try {
            // The appended string is built in full before append runs. If getCanonicalPath throws,
            // nothing partial is added and only the fallback phrase follows. Example: a canonical
            // path of /tmp/a with 100 free bytes gives "Inoperable file: canonical[/tmp/a]
            // freeSpace[100]". getFreeSpace reports 0 when the path names no partition.
            builder.append(" canonical[" + file.getCanonicalPath() + "] freeSpace[" + file.getFreeSpace() + "]");
        } catch (IOException ignored) {
            builder.append(" failed to attach additional metadata");
        }
        String message = builder.toString();
        return new IOException(message, cause);
    }

    /**
     * Checks whether the parent exists, is a file, and can be read or written. Every path,
     * including a null parent, ends in wrapFileException(file, cause) with the same two arguments,
     * so the returned exception has the same form whatever the parent's state.
     */
    public static IOException describeFailedFile(File file, IOException cause) {
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            return wrapFileException(file, cause);
        }
        if (parentFile.exists()) {
            if (parentFile.isFile()) {
                if (parentFile.canRead()) {
                    if (parentFile.canWrite()) {
                        return wrapFileException(file, cause);
                    }
                    return wrapFileException(file, cause);
                }
                if (parentFile.canWrite()) {
                    return wrapFileException(file, cause);
                }
                return wrapFileException(file, cause);
            }
            if (parentFile.canRead()) {
                if (parentFile.canWrite()) {
                    return wrapFileException(file, cause);
                }
                return wrapFileException(file, cause);
            }
            if (parentFile.canWrite()) {
                return wrapFileException(file, cause);
            }
            return wrapFileException(file, cause);
        }
        return wrapFileException(file, cause);
    }

    /**
     * Shifts bits left by slot % 10 * 3 + 1; Java evaluates % and * left to right before +.
     * Example: computeShift(2, 1) is 2 << 4 = 32, the value the composables here add on the true
     * branch of a second-slot check. Slot 12 shifts by the same 7 as slot 2.
     */
    public static final int computeShift(int bits, int slot) {
        return bits << slot % 10 * 3 + 1;
    }

    /**
     * Both clip helpers call ModifierSupport.G with four zeros. applyClip passes shape with the
     * value 518143, and clearClip passes null with 520191.
     */
    public static final Modifier applyClip(Modifier modifier, Shape shape) {
        return ModifierSupport.G(modifier, 0.0F, 0.0F, 0.0F, 0.0F, shape, 518143);
    }

    public static final Modifier clearClip(Modifier modifier) {
        return ModifierSupport.G(modifier, 0.0F, 0.0F, 0.0F, 0.0F, null, 520191);
    }

    /**
     * All four edges are inclusive: rect.a and rect.c bound x, rect.b and rect.d bound y. Example:
     * with a = 0, b = 0, c = 10 and d = 10, the point (10, 0) is inside and (10.5, 0) is not. NaN
     * coordinates fail every comparison and give false.
     */
    public static final boolean isInBounds(Rect rect, float x, float y) {
        float left = rect.a;
        if (x <= rect.c && left <= x) {
            float top = rect.b;
            if (y <= rect.d && top <= y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps nothing between calls: each call wraps the composer's current impl.R in a new
     * CompositionEffectScope.
     */
    public static final EffectScope rememberCompositionScope(Composer composer) {
        EffectContext context = ((ComposerImpl) composer).R;
        return new CompositionEffectScope(context);
    }

    /**
     * For a directory, recurses into each child. The recursive call sits on the left of &&, so
     * every child is attempted even after one fails, while success turns false at the first
     * failure and stays false. A null listFiles result, which comes on an I/O error, returns false
     * before any child is touched. For anything that is not a directory, delete's result is not
     * read and true is returned.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return false;
            }
            boolean success = true;
            for (File child : files) {
                if (deleteRecursively(child) && success) {
                    success = true;
                } else {
                    success = false;
                }
            }
            return success;
        }
        file.delete();
        return true;
    }

    /**
     * Folds weight and style into a code from 0 to 3. It adds 1 when weight.a(FontWeight.q) is
     * zero or more, and 2 when style equals 1. Example: a qualifying weight with style 1 gives 3,
     * and with style 0 gives 1. Any style other than 1 adds nothing.
     */
    public static final int resolveMode(FontWeight weight, int style) {
        int bold;
        if (weight.a(FontWeight.q) >= 0) {
            bold = 1;
        } else {
            bold = 0;
        }
        int italic;
        if (style == 1) {
            italic = 1;
        } else {
            italic = 0;
        }
        if (italic != 0 && bold != 0) {
            return 3;
        }
        if (bold != 0) {
            return 1;
        }
        if (italic != 0) {
            return 2;
        }
        return 0;
    }

    /**
     * Reads the palette from LocalColors and picks a field by persona ordinal: 0 gives colors.O, 1
     * colors.P, 2 colors.Q, 4 colors.N and 5 colors.M. An ordinal above 5 runs EasingCurve.n() and
     * then returns 0. A null persona throws NullPointerException at getClass, before the palette
     * is read.
     */
    public static final long personaColorFor(Persona persona, Composer composer) {
        persona.getClass();
        CompositionLocal colorsLocal = LocalColors.c;
        PaywallColors colors = (PaywallColors) ((ComposerImpl) composer).j(colorsLocal);
        int ordinal = persona.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                return colors.M;
                            }
                            EasingCurve.n();
                            return 0L;
                        }
                        return colors.N;
                    }
                    return com.fennolor.aimatee.R;
                }
                return colors.Q;
            }
            return colors.P;
        }
        return colors.O;
    }

    /**
     * Returns serializer unchanged when its descriptor's c() is true, and otherwise wraps it in
     * NullableSerializer. A null serializer throws NullPointerException at getClass.
     */
    public static final KSerializer nullable(KSerializer serializer) {
        serializer.getClass();
        if (serializer.getDescriptor().c()) {
            return serializer;
        }
        return new NullableSerializer<>(serializer);
    }

    /**
     * Rejects a null array through getClass, then passes the array itself to ArrayIterator.
     */
    public static final ArrayIterator arrayIterator(Object[] values) {
        values.getClass();
        return new ArrayIterator(values);
    }

    /**
     * onKeyInput and onPreKeyInput differ only in which KeyInputElement constructor slot receives
     * handler. Here it is the first slot, in onPreKeyInput the second, and the other slot is null.
     * Both attach the element through modifier.d.
     */
    public static final Modifier onKeyInput(Modifier modifier, Callback handler) {
        return modifier.d(new KeyInputElement(handler, null));
    }

    public static final Modifier onPreKeyInput(Modifier modifier, Callback handler) {
        return modifier.d(new KeyInputElement(null, handler));
    }

    /**
     * Draws one transcript row: an avatar or 32 placeholder, then a column with the speaker name
     * (only when persona is set) over a speech bubble. active switches the bubble fill and the
     * name colour, and adds an animated outline.
     */
    public static final void TranscriptLine(Persona persona, String text, boolean active, Composer composer, int changed) {
        RectShape rect = BasicShapes.h;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(-1880647045);
        int dirty;
        // Each slot is checked only if the caller left both of its bits clear: persona by ordinal
        // (-1 for null), text, active, and ModifierCompanion.a in slot 3. TranscriptEntry passes
        // 3456, which fills the active and modifier slots. For a null persona it passes 3462,
        // which also fills slot 0, so impl.d is not called for persona.
        if ((changed & 6) == 0) {
            dirty = (impl.d(persona == null ? -1 : persona.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.f(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.g(active) ? 256 : 128;
        }
        int modifierBits = changed & 0xc00;
        ModifierCompanion base = ModifierCompanion.a;
        if (modifierBits == 0) {
            dirty |= impl.f(base) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the low bit of slots 0 to 3, and 1170 is the 2 + 16 + 128 + 1024
        // pattern with bit 0 clear. Example: if only the active check is true, 256 replaces 128
        // and the masked value is 1042. impl.O's second argument is then true.
        if (impl.O(dirty & 1, (dirty & 0x493) != 1170)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.c);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.a);
            // The glow transition, 0.55 to 1.0 over a reversing 800 tween, is created on every
            // build, active or not. The calls made therefore stay the same when active flips, and
            // glow's value is read only for the active outline.
            TransitionAnimationState glow = TransitionSupport.D(TransitionSupport.h0("Transcript.pulse", impl, 0), 0.55F, 1.0F,
                    AnimationSpecs.e0(AnimationSpecs.p0(800, 2, Easings.c), RepeatMode.Reverse, 4), "Transcript.glow", impl, 29112, 0);
            // Active bubbles get Color.b(0.12F, colors.j); inactive ones use plain colors.b.
            long bubbleColor = active ? Color.b(0.12F, colors.j) : colors.b;
            Modifier fillWidth = SizeModifiers.d(base, 1.0F);
            VerticalAlignment centerVertically = Alignments.x;
            RowMeasurePolicy rowPolicy = RowLayout.a(new SpacedArrangement(10.0F, true, new AlignmentLambda(26)), centerVertically, impl, 54);
            int rowHash = Long.hashCode(impl.T);
            CompositionLocalMap rowLocals = impl.l();
            Modifier rowModifier = ComposeSupport.y0(impl, fillWidth);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            NodeSetter setPolicy = NodeProperties.f;
            ComposerSetters.b0(impl, setPolicy, rowPolicy);
            NodeSetter setLocals = NodeProperties.e;
            ComposerSetters.b0(impl, setLocals, rowLocals);
            Integer rowHashKey = rowHash;
            NodeSetter setHash = NodeProperties.g;
            ComposerSetters.N(impl, rowHashKey, setHash);
            NodeUpdater reuse = NodeProperties.h;
            ComposerSetters.Z(impl, reuse);
            NodeSetter setModifier = NodeProperties.d;
            ComposerSetters.b0(impl, setModifier, rowModifier);
            if (persona != null) {
                impl.X(-1224850694);
                PersonaAvatar.a(persona, null, AvatarSize.Xs, null, impl, dirty & 0xe | 0x180);
                impl.p(false);
            } else {
                impl.X(-1224760205);
                BoxLayout.a(BackgroundModifiers.A(applyClip(SizeModifiers.h(base, 32.0F), ((AppShapes) impl.j(LocalAppShapes.b)).b), colors.c, rect), impl, 0);
                impl.p(false);
            }
            WeightElement weight = new WeightElement(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.a(Arrangements.c, Alignments.A, impl, 0);
            int columnHash = Long.hashCode(impl.T);
            CompositionLocalMap columnLocals = impl.l();
            Modifier columnModifier = ComposeSupport.y0(impl, weight);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, setPolicy, columnPolicy);
            ComposerSetters.b0(impl, setLocals, columnLocals);
            ComposeShortcuts.v(columnHash, impl, setHash, impl, reuse);
            ComposerSetters.b0(impl, setModifier, columnModifier);
            if (persona != null) {
                impl.X(1834839661);
                String name = persona.o;
                TextStyle nameStyle = typography.q;
                long nameColor;
                // The name is tinted colors.j while active and colors.f otherwise.
                if (active) {
                    nameColor = colors.j;
                } else {
                    nameColor = colors.f;
                }
                PaywallText.c(name, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle.a(nameStyle, nameColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0, 131070);
                LayoutShortcuts.u(base, 3.0F, impl, false);
            } else {
                impl.X(1835135649);
                impl.p(false);
            }
            CompositionLocal shapesLocal = LocalAppShapes.b;
            Modifier bubble = BackgroundModifiers.A(applyClip(base, ((AppShapes) impl.j(shapesLocal)).j), bubbleColor, rect);
            Modifier outline;
            if (active) {
                impl.X(1835357888);
                long accent = colors.j;
                // The outline is 1.5 wide on shape j, coloured by Color.b of the glow value and
                // colors.j. It is chained after the background through bubble.d(outline), and
                // padding 12 and 10 follows.
                outline = ModifierSupport.o(base, 1.5F, Color.b(((Number) glow.p.getValue()).floatValue(), accent), ((AppShapes) impl.j(shapesLocal)).j);
                impl.p(false);
            } else {
                impl.X(1835643553);
                impl.p(false);
                outline = base;
            }
            Modifier bubbleModifier = PaddingModifiers.Y(bubble.d(outline), 12.0F, 10.0F);
            MeasurePolicy boxPolicy = BoxLayout.d(Alignments.o, false);
            int boxHash = Long.hashCode(impl.T);
            CompositionLocalMap boxLocals = impl.l();
            Modifier boxModifier = ComposeSupport.y0(impl, bubbleModifier);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, setPolicy, boxPolicy);
            ComposerSetters.b0(impl, setLocals, boxLocals);
            ComposeShortcuts.v(boxHash, impl, setHash, impl, reuse);
            ComposerSetters.b0(impl, setModifier, boxModifier);
            // dirty >> 3 & 0xe moves text's slot bits, bits 4 to 6, down to slot 0. Example: a
            // true text check sets 32; shifted right by 3 that is 4, PaywallText's own first-slot
            // bit.
            PaywallText.c(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.a(typography.l, colors.f, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, dirty >> 3 & 0xe, 0,
                    131070);
            ComposeUtil.w(impl, true, true, true);
        } else {
            impl.R();
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new TranscriptLineRestarter(persona, text, active, changed);
        }
    }

    /**
     * Keeps one ComposableLambdaImpl per call site. The first pass stores a new one built with key
     * and true. Later passes reuse it and swap in block whenever Equality.B0 is false for the
     * stored block and the new one.
     */
    public static final ComposableLambdaImpl rememberContentLambda(int key, ComposableBlock block, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        Object cached = impl.L();
        EmptyMarker empty = ComposerEmpty.a;
        int one = 1;
        if (cached == empty) {
            cached = new ComposableLambdaImpl(block, true, key);
            impl.g0(cached);
        }
        ComposableLambdaImpl lambda = (ComposableLambdaImpl) cached;
        if (!Equality.B0(lambda.p, block)) {
            Object previous = lambda.p;
            int index = 0;
            // wasNull is 1 when the previous block was null. The scope clearing below runs only
            // when there was a previous block and lambda.o is true.
            int wasNull = previous != null ? 0 : one;
            lambda.p = block;
            // Invalidate the scopes that observed the previous block.
            if (wasNull == 0 && lambda.o) {
                // The single scope in lambda.q and each scope in lambda.r are handed to their
                // owner's s(scope, null) when an owner is set. Then q is set to null and r is
                // cleared, so the next swap does not hand the same scopes over again.
                RecomposeScopeImpl scope = lambda.q;
                if (scope != null) {
                    RecomposeScopeOwner owner = scope.a;
                    if (owner != null) {
                        owner.s(scope, null);
                    }
                    lambda.q = null;
                }
                ArrayList scopes = lambda.r;
                if (scopes != null) {
                    int size = scopes.size();
                    for (; index < size; index++) {
                        RecomposeScopeImpl observer = (RecomposeScopeImpl) scopes.get(index);
                        RecomposeScopeOwner owner = observer.a;
                        if (owner != null) {
                            owner.s(observer, null);
                        }
                    }
                    scopes.clear();
                }
            }
        }
        return lambda;
    }

    /**
     * Lays out two CompactToggle segments side by side in a padded track. The first gets state.b
     * as its selected flag and the second gets !state.b, so exactly one is selected. Texts and
     * actions come from state: f, d and h for the first, e, c and g for the second.
     */
    public static final void ThreadReviewSection(ReviewToggleState state, Modifier modifier, Composer composer, int changed) {
        state.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(1115538829);
        // state is compared with impl.f, and 0x30 fills the modifier slot.
        int dirty = (impl.f(state) ? 4 : 2) | changed | 0x30;
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            RoundedShape shape = ((AppShapes) impl.j(LocalAppShapes.b)).h;
            ModifierCompanion base = ModifierCompanion.a;
            Modifier track = PaddingModifiers.X(BackgroundModifiers.A(applyClip(base, shape), ((PaywallColors) impl.j(LocalColors.c)).c, BasicShapes.h), 2.0F);
            // The test is true only when slot 0 holds exactly 4. In that case, or on the first
            // pass, ReviewSemantics(7, state) is rebuilt and stored.
            int stateChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object semantics = impl.L();
            if (stateChanged != 0 || semantics == ComposerEmpty.a) {
                semantics = new ReviewSemantics(7, state);
                impl.g0(semantics);
            }
            Modifier described = SemanticsModifiers.b(track, false, (Callback) semantics);
            VerticalAlignment centerVertically = Alignments.y;
            RowMeasurePolicy rowPolicy = RowLayout.a(Arrangements.a, centerVertically, impl, 48);
            int hash = Long.hashCode(impl.T);
            CompositionLocalMap locals = impl.l();
            Modifier materialized = ComposeSupport.y0(impl, described);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, NodeProperties.f, rowPolicy);
            ComposerSetters.b0(impl, NodeProperties.e, locals);
            ComposerSetters.N(impl, hash, NodeProperties.g);
            ComposerSetters.Z(impl, NodeProperties.h);
            ComposerSetters.b0(impl, NodeProperties.d, materialized);
            // CompactToggle gets 0 as changed, so it checks all four of its own arguments.
            CompactToggle((String) state.f, (String) state.d, state.b, (Action) state.h, impl, 0);
            CompactToggle((String) state.e, (String) state.c, !state.b, (Action) state.g, impl, 0);
            impl.p(true);
            // The modifier variable is overwritten with ModifierCompanion.a, and that is what the
            // restarter stores after a full build.
            modifier = base;
        } else {
            impl.R();
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new GroupRestarter(state, modifier, changed, 3);
        }
    }

    public static final String upperPrefix(String value) {
        String prefix = StringHelpers.o1(value, '-').toUpperCase(Locale.ROOT);
        prefix.getClass();
        return prefix;
    }

    /**
     * Shows up to three labelled sections in one padded card, always in the same order:
     * translation from hint.a, how-to-reply from hint.b, words from hint.c. A string section
     * appears when StringHelpers.S0 is false for its string, and the words section when hint.c is
     * not empty. A hint with none of these still draws the empty card.
     */
    public static final void ThreadHints(ReplyHint hint, Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(1289585845);
        int dirty = (impl.f(hint) ? 4 : 2) | changed | 0x30;
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.c);
            ModifierCompanion base = ModifierCompanion.a;
            Modifier card = PaddingModifiers.Y(BackgroundModifiers.A(applyClip(SizeModifiers.d(base, 1.0F), ((AppShapes) impl.j(LocalAppShapes.b)).i), colors.c, BasicShapes.h), 10.0F, 10.0F);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.a(new SpacedArrangement(10.0F, true, new AlignmentLambda(26)), Alignments.A, impl, 6);
            int hash = Long.hashCode(impl.T);
            CompositionLocalMap locals = impl.l();
            Modifier materialized = ComposeSupport.y0(impl, card);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, NodeProperties.f, columnPolicy);
            ComposerSetters.b0(impl, NodeProperties.e, locals);
            ComposerSetters.N(impl, hash, NodeProperties.g);
            ComposerSetters.Z(impl, NodeProperties.h);
            ComposerSetters.b0(impl, NodeProperties.d, materialized);
            // Each branch of each section is bracketed by its own impl.X key and impl.p(false).
            if (!StringHelpers.S0(hint.a)) {
                impl.X(-1632480360);
                // Each section's content lambda has its own fixed key in rememberContentLambda.
                // The two string sections pass HintContentLambda with 0 and 1 as the last
                // argument. The 48 fills HintLabel's content slot, so HintLabel checks only the
                // label.
                HintLabel(ComposeResources.O(impl, R.string.ui_thread_hint_translation), rememberContentLambda(317918872, new HintContentLambda(hint, colors, 0), impl), impl, 48);
                impl.p(false);
            } else {
                impl.X(-1632204553);
                impl.p(false);
            }
            if (!StringHelpers.S0(hint.b)) {
                impl.X(-1632159138);
                HintLabel(ComposeResources.O(impl, R.string.ui_thread_hint_how_to_reply), rememberContentLambda(-471528625, new HintContentLambda(hint, colors, 1), impl), impl, 48);
                impl.p(false);
            } else {
                impl.X(-1631889097);
                impl.p(false);
            }
            if (!hint.c.isEmpty()) {
                impl.X(-1631834475);
                // The words section uses IndexedLambda(4, hint) as its content block instead of
                // HintContentLambda.
                HintLabel(ComposeResources.O(impl, R.string.ui_thread_hint_words), rememberContentLambda(813533904, new IndexedLambda(4, hint), impl), impl, 48);
                impl.p(false);
            } else {
                impl.X(-1631463529);
                impl.p(false);
            }
            impl.p(true);
            modifier = base;
        } else {
            impl.R();
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new GroupRestarter(hint, modifier, changed, 6);
        }
    }

    /**
     * Maps a credential error type string to an exception. Six exact strings get dedicated
     * results: unknown, interrupted and provider configuration become CredentialFailure with 3, 1
     * and 2; unsupported, user canceled and no credential each get their own failure class. A null
     * type throws NullPointerException from the String switch.
     */
    public static final CredentialRetrievalException credentialExceptionFor(CharSequence message, String type) {
        switch (type) {
            case "android.credentials.GetCredentialException.TYPE_UNKNOWN":
                return new CredentialFailure(message, 3);
            case "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION":
                return new UnsupportedCredentialFailure(message);
            case "android.credentials.GetCredentialException.TYPE_INTERRUPTED":
                return new CredentialFailure(message, 1);
            case "android.credentials.GetCredentialException.TYPE_USER_CANCELED":
                return new CanceledCredentialFailure(message);
            case "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL":
                return new MissingCredentialFailure(message);
            case "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION":
                return new CredentialFailure(message, 2);
            default:
                break;
        }
        // Types that StringPrefixes.D0 matches against the public-key DOM exception string go to
        // AppTheme.R with type and the message text, where a null message stays null. A
        // TypeParsingException on that path falls back to CredentialFailure(text, type).
        if (StringPrefixes.D0(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION", false)) {
            int domMarker = DomCredentialFailure.o;
            String text;
            if (message != null) {
                text = message.toString();
            } else {
                text = null;
            }
            try {
                if (!StringPrefixes.D0(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION", false)) {
                    throw new TypeParsingException();
                }
                int domMarkerAgain = DomCredentialFailure.o;
                return AppTheme.R(type, text);
            } catch (TypeParsingException e) {
                return new CredentialFailure(text, type);
            }
        }
        // Any other type keeps the original CharSequence message and the raw type in a
        // CredentialFailure.
        return new CredentialFailure(message, type);
    }

    /**
     * changed comes first and open last, unlike the other composables here. Renders a 32 chip with
     * a lightbulb icon and the hint label, tinted colors.j when open and colors.g when closed,
     * with onToggle handed to AppTheme.J along with Role(0). The semantics strings switch between
     * hide/show and open/closed wording.
     */
    public static final void ThreadHintToggle(int changed, Composer composer, Action onToggle, Modifier modifier, boolean open) {
        onToggle.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(707755075);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (impl.g(open) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // open sits in slot 0 and onToggle in slot 1, each checked only when the caller left its
        // bits clear, and 0x180 fills the modifier slot. Since 0x180 & 0x93 is 128, the modifier
        // slot always masks to its unchanged value. Example: a true open check gives 4 | 16 | 128
        // = 148, not 146.
        int flags = ((changed & 0x30) == 0 ? dirty | (impl.h(onToggle) ? 32 : 16) : dirty) | 0x180;
        Modifier resultModifier;
        if (impl.O(flags & 1, (flags & 0x93) != 146)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.c);
            String label = ComposeResources.O(impl, R.string.ui_thread_hint);
            String actionDescription = ComposeResources.O(impl, open ? R.string.ui_thread_hint_hide_cd : R.string.ui_thread_hint_show_cd);
            String stateDescription = ComposeResources.O(impl, open ? R.string.ui_thread_hint_state_open : R.string.ui_thread_hint_state_closed);
            long tint = open ? colors.j : colors.g;
            ModifierCompanion base = ModifierCompanion.a;
            Modifier chip = PaddingModifiers.b0(AppTheme.J(BackgroundModifiers.A(applyClip(SizeModifiers.e(base, 32.0F), ((AppShapes) impl.j(LocalAppShapes.b)).i), colors.c, BasicShapes.h), false, null, new Role(0),
                    onToggle, 11), 10.0F, 0.0F, 12.0F, 0.0F, 10);
            // Both impl.f checks run because of `|`. The semantics object is rebuilt when either
            // check is true or on the first pass, not when only onToggle differs.
            boolean descriptionsChanged = impl.f(actionDescription) | impl.f(stateDescription);
            Object semantics = impl.L();
            if (descriptionsChanged || semantics == ComposerEmpty.a) {
                semantics = new HintSemantics(actionDescription, 0, stateDescription);
                impl.g0(semantics);
            }
            Modifier described = SemanticsModifiers.b(chip, false, (Callback) semantics);
            VerticalAlignment centerVertically = Alignments.y;
            RowMeasurePolicy rowPolicy = RowLayout.a(Arrangements.a, centerVertically, impl, 48);
            int hash = Long.hashCode(impl.T);
            CompositionLocalMap locals = impl.l();
            Modifier materialized = ComposeSupport.y0(impl, described);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, NodeProperties.f, rowPolicy);
            ComposerSetters.b0(impl, NodeProperties.e, locals);
            ComposerSetters.N(impl, hash, NodeProperties.g);
            ComposerSetters.Z(impl, NodeProperties.h);
            ComposerSetters.b0(impl, NodeProperties.d, materialized);
            // The first call that finds IconCache.b null builds the icon and stores it there, and
            // later calls reuse the stored vector.
            ImageVector lightbulb = IconCache.b;
            if (lightbulb == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Lightbulb", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.a;
                SolidColor fill = new SolidColor(Color.b);
                PathBuilder path = new PathBuilder(1);
                path.i(9.0F, 21.0F);
                path.d(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.f(4.0F);
                path.d(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.n(-1.0F);
                path.g(9.0F, 20.0F);
                path.n(1.0F);
                path.b();
                path.i(12.0F, 2.0F);
                path.c(8.14F, 2.0F, 5.0F, 5.14F, 5.0F, 9.0F);
                path.d(0.0F, 2.38F, 1.19F, 4.47F, 3.0F, 5.74F);
                path.g(8.0F, 17.0F);
                path.d(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.f(6.0F);
                path.d(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.n(-2.26F);
                path.d(1.81F, -1.27F, 3.0F, -3.36F, 3.0F, -5.74F);
                path.d(0.0F, -3.86F, -3.14F, -7.0F, -7.0F, -7.0F);
                path.b();
                path.i(14.85F, 13.1F);
                path.h(-0.85F, 0.6F);
                path.g(14.0F, 16.0F);
                path.f(-4.0F);
                path.n(-2.3F);
                path.h(-0.85F, -0.6F);
                path.c(7.8F, 12.16F, 7.0F, 10.63F, 7.0F, 9.0F);
                path.d(0.0F, -2.76F, 2.24F, -5.0F, 5.0F, -5.0F);
                path.k(5.0F, 2.24F, 5.0F, 5.0F);
                path.d(0.0F, 1.63F, -0.8F, 3.16F, -2.15F, 4.1F);
                path.b();
                ImageVectorBuilder.a(builder, path.a, fill);
                lightbulb = builder.b();
                IconCache.b = lightbulb;
            }
            // The 16 icon and the label share the same tint, with a 6 spacer between them.
            IconView.a(lightbulb, null, SizeModifiers.h(base, 16.0F), tint, impl, 432, 0);
            SpacerLayout.n(impl, SizeModifiers.l(base, 6.0F));
            PaywallText.c(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.a(((PaywallTypography) impl.j(LocalPaywallTypography.a)).r, tint, 0L, null, null, null, TextUnits.D(0), null, 0, 0L, null, 16777086), impl, 0,
                    0, 131070);
            impl.p(true);
            resultModifier = base;
        } else {
            impl.R();
            resultModifier = modifier;
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new HintToggleRestarter(open, onToggle, resultModifier, changed, 0);
        }
    }

    /**
     * A header row holding a back button and, in a weighted column, a title that shrinks to fit
     * over an optional subtitle. Below it is an AnimatedVisibilities region shown only while
     * toggle is non-null. title, onBack and backDescription must be non-null; subtitle and toggle
     * may be null.
     */
    public static final void ThreadHintCard(String title, String subtitle, Action onBack, String backDescription, ReviewToggleState toggle, Modifier modifier, Composer composer, int changed) {
        title.getClass();
        onBack.getClass();
        backDescription.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(-1550296093);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.f(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.h(onBack) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.f(backDescription) ? 2048 : 1024;
        }
        // Five argument slots are checked when the caller left them clear, and 0x30000 fills slot
        // 5 for the modifier. The mask 0x12493 keeps bit 0 and the low bit of all six slots, and
        // 74898 is the all-unchanged pattern. Since 0x30000 & 0x12493 is 0x10000, the modifier
        // always masks to its unchanged value.
        int flags = ((changed & 0x6000) == 0 ? dirty | (impl.f(toggle) ? 16384 : 8192) : dirty) | 0x30000;
        Modifier resultModifier;
        if (impl.O(flags & 1, (flags & 0x12493) != 74898)) {
            PaywallColors colors = AppTheme.V(impl);
            PaywallTypography typography = AppTheme.b0(impl);
            ModifierCompanion base = ModifierCompanion.a;
            Modifier fillWidth = SizeModifiers.d(base, 1.0F);
            AppTheme.a0(impl).getClass();
            AppTheme.a0(impl).getClass();
            AppTheme.a0(impl).getClass();
            AppTheme.a0(impl).getClass();
            Modifier padded = PaddingModifiers.a0(fillWidth, 12.0F, 4.0F, 16.0F, 8.0F);
            VerticalAlignment centerVertically = Alignments.y;
            AppTheme.a0(impl).getClass();
            RowMeasurePolicy rowPolicy = RowLayout.a(new SpacedArrangement(8.0F, true, new AlignmentLambda(26)), centerVertically, impl, 48);
            int rowHash = Long.hashCode(impl.T);
            CompositionLocalMap rowLocals = impl.l();
            Modifier rowModifier = ComposeSupport.y0(impl, padded);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            NodeSetter setPolicy = NodeProperties.f;
            ComposerSetters.b0(impl, setPolicy, rowPolicy);
            NodeSetter setLocals = NodeProperties.e;
            ComposerSetters.b0(impl, setLocals, rowLocals);
            Integer rowHashKey = rowHash;
            NodeSetter setHash = NodeProperties.g;
            ComposerSetters.N(impl, rowHashKey, setHash);
            NodeUpdater reuse = NodeProperties.h;
            ComposerSetters.Z(impl, reuse);
            NodeSetter setModifier = NodeProperties.d;
            ComposerSetters.b0(impl, setModifier, rowModifier);
            ImageVector backIcon = ComposeSupport.q0();
            // Shifting right by 3 moves every slot down one position. shifted & 0x3f0 then hands
            // the bits of onBack and backDescription (slots 2 and 3 here) to the back button's
            // slots 1 and 2, its second and third arguments. Example: a true onBack check sets
            // 256, and after >> 3 it is 32, the true value for slot 1.
            int shifted = flags >> 3;
            ModifierSupport.a(backIcon, onBack, backDescription, null, 0.0F, 0.0F, false, impl, shifted & 0x3f0, 504);
            if (!(1.0F > 0.0)) {
                Requirements.a("invalid weight; must be greater than zero");
            }
            // A weight of 1.0 passes the positive check, and the Float.MAX_VALUE cap leaves it at
            // 1.0.
            WeightElement weight = new WeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.a(Arrangements.c, Alignments.A, impl, 0);
            int columnHash = Long.hashCode(impl.T);
            CompositionLocalMap columnLocals = impl.l();
            Modifier columnModifier = ComposeSupport.y0(impl, weight);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, setPolicy, columnPolicy);
            ComposerSetters.b0(impl, setLocals, columnLocals);
            ComposeShortcuts.v(columnHash, impl, setHash, impl, reuse);
            ComposerSetters.b0(impl, setModifier, columnModifier);
            TextStyle titleStyle = TextStyle.a(typography.f, colors.f, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            long maxSize = TextUnits.D(14);
            long minSize = typography.f.a.b;
            long step = TextUnits.C(0.25);
            AutoSizeSpec autoSize = new AutoSizeSpec(maxSize, minSize, step);
            // This semantics lambda has no key, so it is built on the first pass and reused after
            // that.
            Object semantics = impl.L();
            if (semantics == ComposerEmpty.a) {
                semantics = new SemanticsLambda(16);
                impl.g0(semantics);
            }
            AutoSizeText.d(title, SemanticsModifiers.b(base, false, (Callback) semantics), titleStyle, 2, false, 1, 0, autoSize, impl, flags & 0xe | 0x186000, 424);
            // The subtitle shows only when it is non-null and StringHelpers.S0 is false for it.
            // shifted & 0xe carries subtitle's slot 1 bits down to PaywallText's slot 0.
            if (subtitle != null && !StringHelpers.S0(subtitle)) {
                impl.X(911922813);
                PaywallText.c(subtitle, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                        TextStyle.a(typography.s, colors.g, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, shifted & 0xe, 24960,
                        110590);
                impl.p(false);
            } else {
                impl.X(912159653);
                impl.p(false);
            }
            impl.p(true);
            // Visibility follows toggle != null, with enter and exit transitions built from
            // AppTheme.Y durations and 0.9. The LineContentLambda is still built when toggle is
            // null. Passing it through rememberContentLambda under one key means a differing block
            // is swapped into the stored lambda.
            AnimatedVisibilities.i(toggle != null, null, Transitions.b(AppTheme.Y(impl).d, 2).a(Transitions.d(AppTheme.Y(impl).c, 0.9F)),
                    Transitions.c(AppTheme.Y(impl).e, 2).a(Transitions.e(AppTheme.Y(impl).e, 0.9F)), null, rememberContentLambda(-922200545, new LineContentLambda(2, toggle), impl), impl,
                    1572870);
            impl.p(true);
            resultModifier = base;
        } else {
            impl.R();
            resultModifier = modifier;
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new HintCardRestarter(title, subtitle, onBack, backDescription, toggle, resultModifier, changed);
        }
    }

    /**
     * Applies the caller's modifier, unlike most composables here, drawing a Spacer with
     * ComposeDialogs.L(modifier, onClick). modifier and onClick sit in slots 0 and 1 and are
     * checked unless the caller set their bits.
     */
    public static final void ClickableSpacer(Modifier modifier, Callback onClick, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(-932836462);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.h(onClick) ? 32 : 16;
        }
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            SpacerLayout.n(impl, ComposeDialogs.L(modifier, onClick));
        } else {
            impl.R();
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new PairRestarter(modifier, onClick, changed, 3);
        }
    }

    /**
     * One segment of a two-part switch. Its background and label colours animate between selected
     * and unselected using a copy of MotionTokens.e, and onClick is handed to AppTheme.J with
     * Role(3). All four arguments are checked on every call, and the caller's bits are only ORed
     * on top.
     */
    public static final void CompactToggle(String label, String description, boolean selected, Action onClick, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(650817989);
        int dirty = changed | (impl.f(label) ? 4 : 2) | (impl.f(description) ? 32 : 16) | (impl.g(selected) ? 256 : 128) | (impl.h(onClick) ? 2048 : 1024);
        if (impl.O(dirty & 1, (dirty & 0x493) != 1170)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.c);
            TweenSpec motion = ((MotionTokens) impl.j(LocalMotionTokens.b)).e;
            int duration = motion.a;
            int delay = motion.b;
            EasingFunction easing = motion.c;
            // The tween is rebuilt from the token's a, b and c fields, so both colour animations
            // share this one spec object.
            TweenSpec spec = new TweenSpec(duration, delay, easing);
            // A selected segment animates to colors.b behind colors.f text; an unselected one to
            // Color.f behind colors.g text.
            AnimatedState background = ColorAnimations.a(selected ? colors.b : Color.f, spec, "ReviewCompactToggle.segment.bg", impl, 384, 8);
            AnimatedState foreground = ColorAnimations.a(selected ? colors.f : colors.g, spec, "ReviewCompactToggle.segment.fg", impl, 384, 8);
            Modifier segment = AppTheme.J(BackgroundModifiers.A(applyClip(SizeModifiers.n(SizeModifiers.f(ModifierCompanion.a, 36.0F, Float.NaN), 36.0F, 0.0F, 2), ((AppShapes) impl.j(LocalAppShapes.b)).h),
                    ((Color) background.getValue()).a, BasicShapes.h), false, null, new Role(3), onClick, 11);
            // The semantics are rebuilt when description's slot (0x70) is exactly 32, when
            // selected's slot (0x380) is exactly 256, or on the first pass. A label change alone
            // keeps the old ToggleSemantics, because the label is not part of it.
            int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object semantics = impl.L();
            if (invalid != 0 || semantics == ComposerEmpty.a) {
                semantics = new ToggleSemantics(description, selected, 0);
                impl.g0(semantics);
            }
            Modifier described = SemanticsModifiers.b(segment, false, (Callback) semantics);
            ((ConfigHolder) impl.j(LocalConfig.b)).getClass();
            // The padding values 8 and 0 wrap the semantics-bearing segment, and the label is
            // centred in the box with Alignments.s.
            Modifier padded = PaddingModifiers.Z(described, 8.0F, 0.0F, 2);
            MeasurePolicy boxPolicy = BoxLayout.d(Alignments.s, false);
            int hash = Long.hashCode(impl.T);
            CompositionLocalMap locals = impl.l();
            Modifier materialized = ComposeSupport.y0(impl, padded);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, NodeProperties.f, boxPolicy);
            ComposerSetters.b0(impl, NodeProperties.e, locals);
            ComposerSetters.N(impl, hash, NodeProperties.g);
            ComposerSetters.Z(impl, NodeProperties.h);
            ComposerSetters.b0(impl, NodeProperties.d, materialized);
            PaywallText.c(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.a(((PaywallTypography) impl.j(LocalPaywallTypography.a)).q, ((Color) foreground.getValue()).a, 0L, null, null, null, 0L, null, 0, 0L, null,
                    16777214), impl, dirty & 0xe, 0, 131070);
            impl.p(true);
        } else {
            impl.R();
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new ToggleRestarter(label, description, selected, onClick, changed, 0);
        }
    }

    /**
     * Fills the space of the given modifier with a centred column. It holds a 56 ring driven by a
     * 0 to 360 value that restarts every 1600, and a 16 core scaled by a value moving between 0.7
     * and 1.0 every 900. When total is above zero, the waiting text and a joined-of-total count
     * follow; otherwise the loader appears alone. description is attached as semantics.
     */
    public static final void ConnectingIndicator(String description, Modifier modifier, int joined, int total, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(-614791758);
        int dirty;
        // Each slot is checked only when the caller left it clear. WaitingRoom passes its own
        // joined and total bits in slots 2 and 3 plus 0x30 for the modifier, so in that call only
        // description is checked here.
        if ((changed & 6) == 0) {
            dirty = (impl.f(description) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.d(joined) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.d(total) ? 2048 : 1024;
        }
        if (impl.O(dirty & 1, (dirty & 0x493) != 1170)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.c);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.a);
            InfiniteTransition loader = TransitionSupport.h0("Connecting.loader", impl, 0);
            EasingCurve linear = Easings.c;
            TransitionAnimationState rotation = TransitionSupport.D(loader, 0.0F, 360.0F, AnimationSpecs.e0(AnimationSpecs.p0(1600, 2, linear), RepeatMode.Restart, 4), "Connecting.rotation", impl, 29112,
                    0);
            TransitionAnimationState coreScale = TransitionSupport.D(loader, 0.7F, 1.0F, AnimationSpecs.e0(AnimationSpecs.p0(900, 2, linear), RepeatMode.Reverse, 4), "Connecting.coreScale", impl, 29112,
                    0);
            Modifier filled = modifier.d(SizeModifiers.c);
            // The test is true when slot 0 holds exactly 4. In that case, or on the first pass,
            // LabelSemantics(description, 2) replaces the stored one.
            int descriptionChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object semantics = impl.L();
            if (descriptionChanged != 0 || semantics == ComposerEmpty.a) {
                semantics = new LabelSemantics(description, 2);
                impl.g0(semantics);
            }
            Modifier described = SemanticsModifiers.b(filled, false, (Callback) semantics);
            HorizontalAlignment centerHorizontally = Alignments.B;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.a(Arrangements.e, centerHorizontally, impl, 54);
            int columnHash = Long.hashCode(impl.T);
            CompositionLocalMap columnLocals = impl.l();
            Modifier columnModifier = ComposeSupport.y0(impl, described);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            NodeSetter setPolicy = NodeProperties.f;
            ComposerSetters.b0(impl, setPolicy, columnPolicy);
            NodeSetter setLocals = NodeProperties.e;
            ComposerSetters.b0(impl, setLocals, columnLocals);
            Integer columnHashKey = columnHash;
            NodeSetter setHash = NodeProperties.g;
            ComposerSetters.N(impl, columnHashKey, setHash);
            NodeUpdater reuse = NodeProperties.h;
            ComposerSetters.Z(impl, reuse);
            NodeSetter setModifier = NodeProperties.d;
            ComposerSetters.b0(impl, setModifier, columnModifier);
            MeasurePolicy loaderPolicy = BoxLayout.d(Alignments.s, false);
            int loaderHash = Long.hashCode(impl.T);
            CompositionLocalMap loaderLocals = impl.l();
            ModifierCompanion base = ModifierCompanion.a;
            Modifier loaderModifier = ComposeSupport.y0(impl, base);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, setPolicy, loaderPolicy);
            ComposerSetters.b0(impl, setLocals, loaderLocals);
            ComposeShortcuts.v(loaderHash, impl, setHash, impl, reuse);
            ComposerSetters.b0(impl, setModifier, loaderModifier);
            // The rotation value goes to TextUnits.N with the 56 size, and the ring is clipped and
            // outlined 3 wide in colors.j on shape g. The 16 core is scaled equally on both axes
            // by coreScale's value and filled with colors.K.
            Modifier ring = TextUnits.N(SizeModifiers.h(base, 56.0F), ((Number) rotation.p.getValue()).floatValue());
            CompositionLocal shapesLocal = LocalAppShapes.b;
            BoxLayout.a(ModifierSupport.o(applyClip(ring, ((AppShapes) impl.j(shapesLocal)).g), 3.0F, colors.j, ((AppShapes) impl.j(shapesLocal)).g), impl, 0);
            Modifier core = SizeModifiers.h(base, 16.0F);
            float scale = ((Number) coreScale.p.getValue()).floatValue();
            BoxLayout.a(BackgroundModifiers.A(applyClip(TransitionSupport.j0(core, scale, scale), ((AppShapes) impl.j(shapesLocal)).g), colors.K, BasicShapes.h), impl, 0);
            impl.p(true);
            // The count branch passes its own key to ComposeShortcuts.t, and the other branch
            // opens a different key with impl.X. Both end with impl.p(false).
            if (total > 0) {
                ComposeShortcuts.t(24.0F, 406042068, impl, impl, base);
                PaywallText.c(ComposeResources.O(impl, R.string.meeting_room_waiting_crew), null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, TextStyle.a(typography.q, colors.f, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0,
                        131070);
                SpacerLayout.n(impl, SizeModifiers.e(base, 6.0F));
                // The count text is formatted from the raw joined and total arguments, in that
                // order.
                PaywallText.c(ComposeResources.N(R.string.meeting_room_crew_joined, new Object[]{joined, total}, impl), null, 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        TextStyle.a(typography.s, colors.g, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0, 131070);
                impl.p(false);
            } else {
                impl.X(406509114);
                impl.p(false);
            }
            impl.p(true);
        } else {
            impl.R();
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new ConnectingRestarter(description, modifier, joined, total, changed);
        }
    }

    /**
     * One seat in the waiting row: the avatar content in a box that fades and grows as joined
     * turns true, above a name that also fades. appear animates toward 1.0 when joined and 0.0
     * otherwise over a 420 tween.
     */
    public static final void CrewSeat(boolean joined, String name, ComposableLambdaImpl avatar, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(953127349);
        // Only joined and name are checked, but the mask 0x93 also covers avatar's slot, whose low
        // bit comes from the caller. WaitingRoom passes 384, and 384 & 0x93 is 128. With both
        // checks false and bit 0 clear, the masked value is 2 | 16 | 128 = 146.
        int dirty = changed | (impl.g(joined) ? 4 : 2) | (impl.f(name) ? 32 : 16);
        if (impl.O(dirty & 1, (dirty & 0x93) != 146)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.c);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.a);
            AnimatedState appear = FloatAnimations.b(joined ? 1.0F : 0.0F, AnimationSpecs.p0(420, 2, Easings.c), "CrewSeat.appear", impl, 3072, 20);
            ModifierCompanion base = ModifierCompanion.a;
            Modifier seatWidth = SizeModifiers.l(base, 64.0F);
            HorizontalAlignment centerHorizontally = Alignments.B;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.a(new SpacedArrangement(6.0F, true, new AlignmentLambda(26)), centerHorizontally, impl, 54);
            int columnHash = Long.hashCode(impl.T);
            CompositionLocalMap columnLocals = impl.l();
            Modifier columnModifier = ComposeSupport.y0(impl, seatWidth);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            NodeSetter setPolicy = NodeProperties.f;
            ComposerSetters.b0(impl, setPolicy, columnPolicy);
            NodeSetter setLocals = NodeProperties.e;
            ComposerSetters.b0(impl, setLocals, columnLocals);
            Integer columnHashKey = columnHash;
            NodeSetter setHash = NodeProperties.g;
            ComposerSetters.N(impl, columnHashKey, setHash);
            NodeUpdater reuse = NodeProperties.h;
            ComposerSetters.Z(impl, reuse);
            NodeSetter setModifier = NodeProperties.d;
            ComposerSetters.b0(impl, setModifier, columnModifier);
            // Each visual follows appear linearly: opacity a * 0.78 + 0.22, scale a * 0.18 + 0.82,
            // name opacity a * 0.6 + 0.4. Example: halfway, a = 0.5 gives 0.61, 0.91 and 0.7. At a
            // = 1.0 all three are 1.0.
            Modifier faded = DrawModifiers.t(base, ((Number) appear.getValue()).floatValue() * 0.78F + 0.22F);
            float scale = ((Number) appear.getValue()).floatValue() * 0.18F + 0.82F;
            Modifier scaled = TransitionSupport.j0(faded, scale, scale);
            MeasurePolicy boxPolicy = BoxLayout.d(Alignments.s, false);
            int boxHash = Long.hashCode(impl.T);
            CompositionLocalMap boxLocals = impl.l();
            Modifier boxModifier = ComposeSupport.y0(impl, scaled);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, setPolicy, boxPolicy);
            ComposerSetters.b0(impl, setLocals, boxLocals);
            ComposeShortcuts.v(boxHash, impl, setHash, impl, reuse);
            ComposerSetters.b0(impl, setModifier, boxModifier);
            LayoutShortcuts.r(6, avatar, impl, true);
            // Joined names use colors.f and others colors.h. dirty >> 3 & 0xe forwards name's slot
            // bits to PaywallText's first slot.
            TextStyle nameStyle = TextStyle.a(typography.s, joined ? colors.f : colors.h, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            PaywallText.c(name, DrawModifiers.t(SizeModifiers.d(base, 1.0F), ((Number) appear.getValue()).floatValue() * 0.6F + 0.4F), 0L, 0L, null, 0L, null,
                    new TextAlignment(3), 0L, 2, false, 1, 0, nameStyle, impl, dirty >> 3 & 0xe, 24960, 109564);
            impl.p(true);
        } else {
            impl.R();
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new TripleRestarter(joined, name, avatar, changed);
        }
    }

    /**
     * Shows a dialog for each back stack entry whose stage is at least STARTED, or for every entry
     * while in inspection mode. Each dialog's dismiss action and content are tied to that entry.
     * The filtered list also goes to ObserveParticipants with the full stack. A launched
     * DialogStateEffect is keyed on the transitioning set and on a completed list shared with
     * every dialog.
     */
    public static final void ParticipantList(DialogNavigator navigator, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(294589392);
        // navigator is the only parameter. The body runs unless the masked bits equal 2 and
        // impl.A() returns true; this tests the skip case directly, unlike the impl.O calls
        // elsewhere.
        if ((((impl.h(navigator) ? 4 : 2) | changed) & 3) != 2 || !impl.A()) {
            SaveableStateHolder stateHolder = SaveableStates.L(impl);
            AnimatedState backStackState = ComposeResources.u(navigator.b().e, impl);
            Iterable backStack = (List) backStackState.getValue();
            boolean inspecting = (Boolean) impl.j(InspectionMode.a);
            boolean backStackChanged = impl.f(backStack);
            Object cachedVisible = impl.L();
            EmptyMarker empty = ComposerEmpty.a;
            // The visible list is rebuilt when impl.f(backStack) is true or on the first pass.
            // Entries whose stage compares below STARTED in enum declaration order are dropped,
            // unless inspection mode is on, in which case all pass.
            if (backStackChanged || cachedVisible == empty) {
                StateList visible = new StateList();
                cachedVisible = visible;
                ArrayList filtered = new ArrayList<>();
                for (Object element : backStack) {
                    BackStackEntry entry = (BackStackEntry) element;
                    if (inspecting || entry.u.j.c.compareTo(LifecycleStage.STARTED) >= 0) {
                        filtered.add(element);
                    }
                }
                visible.addAll(filtered);
                impl.g0(cachedVisible);
            }
            StateList visibleEntries = (StateList) cachedVisible;
            // Passing 0 as changed makes ObserveParticipants run its own checks on both lists.
            ObserveParticipants(visibleEntries, (List) backStackState.getValue(), impl, 0);
            MutableState transitioning = ComposeResources.u(navigator.b().f, impl);
            Object cachedCompleted = impl.L();
            // completed is one StateList created on the first pass and shared by every dialog's
            // content and by the DialogStateEffect.
            if (cachedCompleted == empty) {
                cachedCompleted = new StateList();
                impl.g0(cachedCompleted);
            }
            StateList completed = (StateList) cachedCompleted;
            impl.X(-367418626);
            ListIterator iterator = visibleEntries.listIterator();
            while (true) {
                StateListIterator cursor = (StateListIterator) iterator;
                if (!cursor.hasNext()) {
                    break;
                }
                BackStackEntry entry = (BackStackEntry) cursor.next();
                Destination destination = entry.o;
                destination.getClass();
                // A null destination throws NullPointerException at getClass, and any destination
                // that is not a DialogDestination throws ClassCastException here.
                DialogDestination dialog = (DialogDestination) destination;
                boolean invalid = impl.h(navigator) | impl.h(entry);
                Object dismiss = impl.L();
                // The dismiss action is rebuilt when either the navigator check or the entry check
                // is true; `|` runs both.
                if (invalid || dismiss == empty) {
                    dismiss = new DismissAction(navigator, 2, entry);
                    impl.g0(dismiss);
                }
                // Every dialog in the loop uses content-lambda key 1129586364 inside the group
                // opened by impl.X. Each pass builds a new DialogContent, which
                // rememberContentLambda swaps in when Equality.B0 is false.
                ComposeDialogs.k((Action) dismiss, dialog.s, rememberContentLambda(1129586364, new DialogContent(entry, navigator, stateHolder, completed, dialog, 0), impl), impl, 384);
            }
            impl.p(false);
            Set inTransition = (Set) transitioning.getValue();
            boolean transitionChanged = impl.f(transitioning) | impl.h(navigator);
            Object effect = impl.L();
            // The effect is rebuilt when the transition-state check or the navigator check is
            // true. rememberLaunched2 is keyed on the set read from transitioning and on
            // completed.
            if (transitionChanged || effect == empty) {
                effect = new DialogStateEffect(transitioning, navigator, completed, null);
                impl.g0(effect);
            }
            rememberLaunched2(inTransition, completed, (SuspendBlock) effect, impl);
        } else {
            impl.R();
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new IndexedLambda(navigator, changed, 15);
        }
    }

    /**
     * Each rememberDisposable variant keeps one DisposableEffectHandle per call site. The handle
     * is replaced with a new one wrapping effect when a key check is true or on the first pass;
     * otherwise the stored handle and its earlier effect stay. The two- and three-key versions use
     * `|`, so every key is checked every time.
     */
    public static final void rememberDisposable(Object key, Callback effect, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        boolean keyChanged = impl.f(key);
        Object cached = impl.L();
        if (keyChanged || cached == ComposerEmpty.a) {
            cached = new DisposableEffectHandle(effect);
            impl.g0(cached);
        }
        DisposableEffectHandle handle = (DisposableEffectHandle) cached;
    }

    public static final void rememberDisposable2(Object key, Object secondKey, Callback effect, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        boolean keysChanged = impl.f(key) | impl.f(secondKey);
        Object cached = impl.L();
        if (keysChanged || cached == ComposerEmpty.a) {
            cached = new DisposableEffectHandle(effect);
            impl.g0(cached);
        }
        DisposableEffectHandle handle = (DisposableEffectHandle) cached;
    }

    public static final void rememberDisposable3(Object key, Object secondKey, Object thirdKey, Callback effect, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        boolean keysChanged = impl.f(key) | impl.f(secondKey) | impl.f(thirdKey);
        Object cached = impl.L();
        if (keysChanged || cached == ComposerEmpty.a) {
            cached = new DisposableEffectHandle(effect);
            impl.g0(cached);
        }
        DisposableEffectHandle handle = (DisposableEffectHandle) cached;
    }

    /**
     * keys is copied before the loop, and a null array throws at keys.length. Unlike the
     * fixed-count versions, it returns early when no check is true and a handle already exists.
     */
    public static final void rememberDisposableAll(Object[] keys, Callback effect, Composer composer) {
        Object[] copy = Arrays.copyOf(keys, keys.length);
        boolean keysChanged = false;
        for (Object key : copy) {
            keysChanged |= ((ComposerImpl) composer).f(key);
        }
        ComposerImpl impl = (ComposerImpl) composer;
        Object cached = impl.L();
        if (!keysChanged && cached != ComposerEmpty.a) {
            return;
        }
        impl.g0(new DisposableEffectHandle(effect));
    }

    /**
     * Stacks label over the content slot with spacing 3. Only label is checked in slot 0;
     * ThreadHints passes 48 to fill the content slot. The label uses typography.s in colors.h, and
     * the content is run through LayoutShortcuts.r with 6.
     */
    public static final void HintLabel(String label, ComposableLambdaImpl content, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(-286972588);
        int dirty = changed | (impl.f(label) ? 4 : 2);
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            ColumnMeasurePolicy columnPolicy = ColumnLayout.a(new SpacedArrangement(3.0F, true, new AlignmentLambda(26)), Alignments.A, impl, 6);
            int hash = Long.hashCode(impl.T);
            CompositionLocalMap locals = impl.l();
            Modifier materialized = ComposeSupport.y0(impl, ModifierCompanion.a);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, NodeProperties.f, columnPolicy);
            ComposerSetters.b0(impl, NodeProperties.e, locals);
            ComposerSetters.N(impl, hash, NodeProperties.g);
            ComposerSetters.Z(impl, NodeProperties.h);
            ComposerSetters.b0(impl, NodeProperties.d, materialized);
            PaywallText.c(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.a(((PaywallTypography) impl.j(LocalPaywallTypography.a)).s, ((PaywallColors) impl.j(LocalColors.c)).h, 0L, null, null, null, 0L, null, 0, 0L, null,
                    16777214), impl, dirty & 0xe, 0, 131070);
            LayoutShortcuts.r(6, content, impl, true);
        } else {
            impl.R();
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new HintLabelRestarter(label, content, changed, 0);
        }
    }

    /**
     * Renders one entry as a bordered chip: shape h, colors.a fill, a 1.0 outline in colors.d,
     * padding 8 and 5. entry.a is drawn in typography.q with colors.f above entry.b in
     * typography.s with colors.g. Only entry is compared, with impl.f.
     */
    public static final void HintEntryCard(HintEntry entry, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(-73910142);
        int dirty = changed | (impl.f(entry) ? 4 : 2);
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.c);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.a);
            CompositionLocal shapesLocal = LocalAppShapes.b;
            RoundedShape shape = ((AppShapes) impl.j(shapesLocal)).h;
            Modifier chip = PaddingModifiers.Y(ModifierSupport.o(BackgroundModifiers.A(applyClip(ModifierCompanion.a, shape), colors.a, BasicShapes.h), 1.0F, colors.d, ((AppShapes) impl.j(shapesLocal)).h), 8.0F, 5.0F);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.a(Arrangements.c, Alignments.A, impl, 0);
            int hash = Long.hashCode(impl.T);
            CompositionLocalMap locals = impl.l();
            Modifier materialized = ComposeSupport.y0(impl, chip);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, NodeProperties.f, columnPolicy);
            ComposerSetters.b0(impl, NodeProperties.e, locals);
            ComposerSetters.N(impl, hash, NodeProperties.g);
            ComposerSetters.Z(impl, NodeProperties.h);
            ComposerSetters.b0(impl, NodeProperties.d, materialized);
            PaywallText.c(entry.a, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.a(typography.q, colors.f, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0, 131070);
            PaywallText.c(entry.b, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.a(typography.s, colors.g, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0, 131070);
            impl.p(true);
        } else {
            impl.R();
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new IndexedLambda(entry, changed, 5);
        }
    }

    /**
     * Each rememberLaunched variant reads the composer's impl.R before checking keys. It builds a
     * LaunchedEffectHandle from that context and block only when a key check is true or on the
     * first pass; otherwise the earlier handle, with its earlier block and context, is kept.
     * NotHeardNotice keys on UnitKey.a and WaitingRoom on the member count.
     */
    public static final void rememberLaunched(Composer composer, SuspendBlock block, Object key) {
        EffectContext context = ((ComposerImpl) composer).R;
        ComposerImpl impl = (ComposerImpl) composer;
        boolean keyChanged = impl.f(key);
        Object cached = impl.L();
        if (keyChanged || cached == ComposerEmpty.a) {
            cached = new LaunchedEffectHandle(context, block);
            impl.g0(cached);
        }
        LaunchedEffectHandle handle = (LaunchedEffectHandle) cached;
    }

    public static final void rememberLaunched2(Object key, Object secondKey, SuspendBlock block, Composer composer) {
        EffectContext context = ((ComposerImpl) composer).R;
        ComposerImpl impl = (ComposerImpl) composer;
        boolean keysChanged = impl.f(key) | impl.f(secondKey);
        Object cached = impl.L();
        if (keysChanged || cached == ComposerEmpty.a) {
            cached = new LaunchedEffectHandle(context, block);
            impl.g0(cached);
        }
        LaunchedEffectHandle handle = (LaunchedEffectHandle) cached;
    }

    public static final void rememberLaunched3(Object key, Object secondKey, Object thirdKey, SuspendBlock block, Composer composer) {
        EffectContext context = ((ComposerImpl) composer).R;
        ComposerImpl impl = (ComposerImpl) composer;
        boolean keysChanged = impl.f(key) | impl.f(secondKey) | impl.f(thirdKey);
        Object cached = impl.L();
        if (keysChanged || cached == ComposerEmpty.a) {
            cached = new LaunchedEffectHandle(context, block);
            impl.g0(cached);
        }
        LaunchedEffectHandle handle = (LaunchedEffectHandle) cached;
    }

    /**
     * Works like the fixed-count versions for any number of keys. It checks a copy of the array
     * and returns early when no key check is true and a handle already exists.
     */
    public static final void rememberLaunchedAll(Object[] keys, SuspendBlock block, Composer composer) {
        EffectContext context = ((ComposerImpl) composer).R;
        Object[] copy = Arrays.copyOf(keys, keys.length);
        boolean keysChanged = false;
        for (Object key : copy) {
            keysChanged |= ((ComposerImpl) composer).f(key);
        }
        ComposerImpl impl = (ComposerImpl) composer;
        Object cached = impl.L();
        if (!keysChanged && cached != ComposerEmpty.a) {
            return;
        }
        impl.g0(new LaunchedEffectHandle(context, block));
    }

    /**
     * Rejects a null element serializer through getClass before wrapping it.
     */
    public static final ArrayListSerializer listSerializer(KSerializer serializer) {
        serializer.getClass();
        return new ArrayListSerializer<>(serializer);
    }

    /**
     * Both serializers are null-checked through getClass. LinkedHashMapSerializer decodes into a
     * LinkedHashMap, which keeps entries in insertion order.
     */
    public static final LinkedHashMapSerializer mapSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        keySerializer.getClass();
        valueSerializer.getClass();
        return new LinkedHashMapSerializer<>(keySerializer, valueSerializer);
    }

    /**
     * Shows the connecting loader while crew is empty. Otherwise it shows a row of seats, the
     * first for the local user and one per Persona in crew, marked joined in order as the revealed
     * counter or joined grows, followed by the waiting text and a shown-of-seats count. crew must
     * be a CountedCollection, or the casts throw ClassCastException.
     */
    public static final void WaitingRoom(Modifier modifier, CrewMembers crew, int joined, int total, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(-1451521042);
        // The modifier slot is filled with 6, and 6 & 3 is 2, so that slot reads as unchanged.
        // crew, joined and total each add their pair of values, and the 0x493 mask with 1170
        // covers bit 0 and the low bit of all four slots.
        int dirty = changed | 6 | (impl.f(crew) ? 32 : 16) | (impl.d(joined) ? 256 : 128) | (impl.d(total) ? 2048 : 1024);
        RecomposeScopeImpl scope;
        WaitingRoomRestarter restarter;
        Modifier resultModifier;
        if (impl.O(dirty & 1, (dirty & 0x493) != 1170)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.c);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.a);
            String description = ComposeResources.O(impl, R.string.meeting_room_connecting_a11y);
            boolean noCrew = ((CountedCollection) crew).isEmpty();
            ModifierCompanion base = ModifierCompanion.a;
            // With an empty crew, ConnectingIndicator gets the connecting description,
            // ModifierCompanion.a and the raw joined and total. The method then returns right
            // after recording a restarter with kind 0, skipping the seats path.
            if (noCrew) {
                impl.X(-531990995);
                ConnectingIndicator(description, base, joined, total, impl, dirty & 0x1c00 | (dirty & 0x380 | 0x30));
                impl.p(false);
                scope = impl.r();
                if (scope != null) {
                    restarter = new WaitingRoomRestarter(base, crew, joined, total, changed, 0);
                    scope.d = restarter;
                    return;
                }
                return;
            }
            impl.X(-531799756);
            impl.p(false);
            CountedCollection members = (CountedCollection) crew;
            // seatCount is one more than members.a(), covering the user's seat drawn before the
            // crew loop. Example: members.a() of 3 gives 4.
            int seatCount = members.a() + 1;
            // revealed restarts at 0 whenever impl.d(members.a()) is true or on the first pass.
            // CounterEffect receives seatCount and revealed, and its launch is keyed on
            // members.a() boxed as memberCount.
            boolean sizeChanged = impl.d(members.a());
            Object cachedRevealed = impl.L();
            EmptyMarker empty = ComposerEmpty.a;
            if (sizeChanged || cachedRevealed == empty) {
                cachedRevealed = new IntStateHolder(0);
                impl.g0(cachedRevealed);
            }
            IntStateHolder revealed = (IntStateHolder) cachedRevealed;
            Integer memberCount = members.a();
            boolean invalid = impl.f(revealed) | impl.d(seatCount);
            Object effect = impl.L();
            if (invalid || effect == empty) {
                effect = new CounterEffect(seatCount, revealed, null, 1);
                impl.g0(effect);
            }
            rememberLaunched(impl, (SuspendBlock) effect, memberCount);
            // shown is the larger of revealed.h() and joined, passed to Ranges.y with 0 and
            // seatCount. The user seat is joined when shown > 0, and crew member k, counting from
            // 0, when shown > k + 1. Example: shown 2 marks the user seat and the first crew
            // member only.
            int shown = Ranges.y(Math.max(revealed.h(), joined), 0, seatCount);
            Modifier padded = PaddingModifiers.Z(SizeModifiers.c, 24.0F, 0.0F, 2);
            boolean descriptionChanged = impl.f(description);
            Object semantics = impl.L();
            if (descriptionChanged || semantics == empty) {
                semantics = new LabelSemantics(description, 3);
                impl.g0(semantics);
            }
            Modifier described = SemanticsModifiers.b(padded, false, (Callback) semantics);
            HorizontalAlignment centerHorizontally = Alignments.B;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.a(Arrangements.e, centerHorizontally, impl, 54);
            int columnHash = Long.hashCode(impl.T);
            CompositionLocalMap columnLocals = impl.l();
            Modifier columnModifier = ComposeSupport.y0(impl, described);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            NodeSetter setPolicy = NodeProperties.f;
            ComposerSetters.b0(impl, setPolicy, columnPolicy);
            NodeSetter setLocals = NodeProperties.e;
            ComposerSetters.b0(impl, setLocals, columnLocals);
            Integer columnHashKey = columnHash;
            NodeSetter setHash = NodeProperties.g;
            ComposerSetters.N(impl, columnHashKey, setHash);
            NodeUpdater reuse = NodeProperties.h;
            ComposerSetters.Z(impl, reuse);
            NodeSetter setModifier = NodeProperties.d;
            ComposerSetters.b0(impl, setModifier, columnModifier);
            Modifier seatsRow = DrawModifiers.T(SizeModifiers.d(base, 1.0F), DrawModifiers.P(impl), true, false, true);
            RowMeasurePolicy seatsPolicy = RowLayout.a(new SpacedArrangement(14.0F, true, new AlignmentLambda(27)), Alignments.x, impl, 54);
            int seatsHash = Long.hashCode(impl.T);
            CompositionLocalMap seatsLocals = impl.l();
            Modifier seatsModifier = ComposeSupport.y0(impl, seatsRow);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, setPolicy, seatsPolicy);
            ComposerSetters.b0(impl, setLocals, seatsLocals);
            ComposeShortcuts.v(seatsHash, impl, setHash, impl, reuse);
            ComposerSetters.b0(impl, setModifier, seatsModifier);
            // The user seat gets AppTheme.e as its avatar content and 384 as changed, which fills
            // CrewSeat's avatar slot.
            CrewSeat(shown > 0, ComposeResources.O(impl, R.string.meeting_room_you), AppTheme.e, impl, 384);
            impl.X(-1380731848);
            Iterator iterator = crew.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                int next = index + 1;
                // index becomes negative only after int overflow; ModifierSupport.W then runs and
                // `throw null` raises a NullPointerException.
                if (index < 0) {
                    ModifierSupport.W();
                    throw null;
                }
                Persona persona = (Persona) element;
                // Every crew seat shares content-lambda key -2089656095, and each pass builds a
                // new IndexedLambda(28, persona) for it.
                CrewSeat(shown > next, persona.o, rememberContentLambda(-2089656095, new IndexedLambda(28, persona), impl), impl, 384);
                index = next;
            }
            impl.p(false);
            impl.p(true);
            SpacerLayout.n(impl, SizeModifiers.e(base, 28.0F));
            String waiting = ComposeResources.O(impl, R.string.meeting_room_waiting_crew);
            TextStyle waitingStyle = TextStyle.a(typography.q, colors.f, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            Object[] joinedArgs = new Object[2];
            PaywallText.c(waiting, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, waitingStyle, impl, 0, 0, 131070);
            SpacerLayout.n(impl, SizeModifiers.e(base, 6.0F));
            // The count uses shown and seatCount, not the joined and total arguments, so it
            // includes the user's own seat. Example: 3 members and shown 2 give the format
            // arguments 2 and 4.
            joinedArgs[0] = shown;
            joinedArgs[1] = seatCount;
            PaywallText.c(ComposeResources.N(R.string.meeting_room_crew_joined, joinedArgs, impl), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0, TextStyle.a(typography.s, colors.g, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0, 131070);
            impl.p(true);
            resultModifier = base;
        } else {
            impl.R();
            resultModifier = modifier;
        }
        scope = impl.r();
        if (scope == null) {
            return;
        }
        // After a full or skipped pass the restarter gets kind 1 and the modifier chosen above,
        // while the empty-crew path used kind 0.
        restarter = new WaitingRoomRestarter(resultModifier, crew, joined, total, changed, 1);
        scope.d = restarter;
    }

    /**
     * Picks the row type from item.a. A StatusSource becomes a StatusText of item.b, a
     * PersonaSource a TranscriptLine with that persona, and any other source a TranscriptLine with
     * no persona. active reaches only the TranscriptLine cases.
     */
    public static final void TranscriptEntry(TranscriptItem item, Modifier modifier, boolean active, Composer composer, int changed) {
        item.getClass();
        String text = item.b;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(1939743232);
        // Only item is checked, and 0x30 fills the modifier slot. active's slot is not added, so
        // its low bit under mask 0x93 comes only from the caller. Example: changed 0 with a false
        // item check masks to 18, not 146, so impl.O's second argument is true.
        int dirty = (impl.f(item) ? 4 : 2) | changed | 0x30;
        if (impl.O(dirty & 1, (dirty & 0x93) != 146)) {
            TranscriptSource source = item.a;
            if (source instanceof StatusSource) {
                impl.X(77446106);
                StatusText(text, impl, 48);
                impl.p(false);
            } else if (source instanceof PersonaSource) {
                impl.X(77449322);
                TranscriptLine(((PersonaSource) source).a, text, active, impl, 3456);
                impl.p(false);
            } else {
                impl.X(77455295);
                TranscriptLine(null, text, active, impl, 3462);
                impl.p(false);
            }
            modifier = ModifierCompanion.a;
        } else {
            impl.R();
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new TripleRestarter(item, modifier, active, changed);
        }
    }

    /**
     * Draws one avatar per participant in state.v, in list order, in a padded full-width row with
     * spacing 12. A participant counts as the user by role USER or by an id equal to state.u. Each
     * avatar's persona is looked up in state.w by participant id.
     */
    public static final void SpeakerStrip(MeetingState state, Modifier modifier, Composer composer, int changed) {
        state.getClass();
        Map personas = state.w;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(838161119);
        int dirty = ((changed & 6) == 0 ? (impl.f(state) ? 4 : 2) | changed : changed) | 0x30;
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion base = ModifierCompanion.a;
            Modifier strip = PaddingModifiers.Y(DrawModifiers.T(SizeModifiers.d(base, 1.0F), DrawModifiers.P(impl), true, false, true), 12.0F, 6.0F);
            RowMeasurePolicy rowPolicy = RowLayout.a(new SpacedArrangement(12.0F, true, new AlignmentLambda(26)), Alignments.x, impl, 54);
            int hash = Long.hashCode(impl.T);
            CompositionLocalMap locals = impl.l();
            Modifier materialized = ComposeSupport.y0(impl, strip);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, NodeProperties.f, rowPolicy);
            ComposerSetters.b0(impl, NodeProperties.e, locals);
            ComposerSetters.N(impl, hash, NodeProperties.g);
            ComposerSetters.Z(impl, NodeProperties.h);
            ComposerSetters.b0(impl, NodeProperties.d, materialized);
            impl.X(1676831151);
            for (Participant participant : (Iterable<Participant>) state.v) {
                ParticipantRole role = participant.b;
                String displayName = participant.c;
                String participantId = participant.a;
                boolean isUser;
                // equals is called on participant.a only when the role is not USER, so a null id
                // throws NullPointerException for non-user participants.
                if (role != ParticipantRole.USER && !participantId.equals(state.u)) {
                    isUser = false;
                } else {
                    isUser = true;
                }
                boolean speaking;
                // The user's speaking flag comes from state.g(). Anyone else is speaking only when
                // state.B is non-null and equals their id.
                if (isUser) {
                    speaking = state.g();
                } else {
                    String speakerId = state.B;
                    speaking = speakerId != null && speakerId.equals(participantId);
                }
                // The user always shows R.string.meeting_room_you. Others keep participant.c
                // unless it is null or StringHelpers.S0 is true for it; then the persona's o field
                // from state.w is used, or an empty string when there is no persona. Each branch
                // carries its own group key.
                if (isUser) {
                    displayName = ComposeShortcuts.l(impl, 1509445414, R.string.meeting_room_you, impl, false);
                } else if (displayName != null && !StringHelpers.S0(displayName)) {
                    impl.X(1509448563);
                    impl.p(false);
                } else {
                    impl.X(1509451622);
                    impl.p(false);
                    Persona persona = (Persona) personas.get(participantId);
                    if (persona != null) {
                        displayName = persona.o;
                    } else {
                        displayName = null;
                    }
                    if (displayName == null) {
                        displayName = "";
                    }
                }
                // personas.get is called again with the same id, so the avatar and the fallback
                // name read the same map entry.
                SpeakerAvatar(isUser, (Persona) personas.get(participantId), displayName, speaking, impl, 0);
            }
            impl.p(false);
            impl.p(true);
            modifier = base;
        } else {
            impl.R();
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new PairRestarter(state, modifier, changed, 13);
        }
    }

    /**
     * A 60-wide column with a 56 halo circle, which gets a pulsing ring while speaking, above the
     * name. The circle holds either the persona avatar or an initial badge; the user always gets
     * the badge, even when a persona is passed.
     */
    public static final void SpeakerAvatar(boolean isUser, Persona persona, String name, boolean speaking, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(555454368);
        // All four arguments are checked on every call, persona by ordinal with -1 for null.
        int dirty = changed | (impl.g(isUser) ? 4 : 2) | (impl.d(persona == null ? -1 : persona.ordinal()) ? 32 : 16) | (impl.f(name) ? 256 : 128)
                | (impl.g(speaking) ? 2048 : 1024);
        if (impl.O(dirty & 1, (dirty & 0x493) != 1170)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.c);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.a);
            // The pulse runs whether or not speaking, so the calls stay the same when speaking
            // flips. While speaking, its 0.55 to 1.0 value and colors.j go to Color.b for the ring
            // colour; otherwise Color.f is used.
            TransitionAnimationState ring = TransitionSupport.D(TransitionSupport.h0("Speaker.pulse", impl, 0), 0.55F, 1.0F, AnimationSpecs.e0(AnimationSpecs.p0(800, 2, Easings.c), RepeatMode.Reverse, 4),
                    "Speaker.ring", impl, 29112, 0);
            long ringColor;
            if (speaking) {
                long accent = colors.j;
                ringColor = Color.b(((Number) ring.p.getValue()).floatValue(), accent);
            } else {
                ringColor = Color.f;
            }
            ModifierCompanion base = ModifierCompanion.a;
            Modifier slot = SizeModifiers.l(base, 60.0F);
            HorizontalAlignment centerHorizontally = Alignments.B;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.a(Arrangements.c, centerHorizontally, impl, 48);
            int columnHash = Long.hashCode(impl.T);
            CompositionLocalMap columnLocals = impl.l();
            Modifier columnModifier = ComposeSupport.y0(impl, slot);
            ComposeUiNode.d.getClass();
            NodeFactory factory = NodeProperties.b;
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            NodeSetter setPolicy = NodeProperties.f;
            ComposerSetters.b0(impl, setPolicy, columnPolicy);
            NodeSetter setLocals = NodeProperties.e;
            ComposerSetters.b0(impl, setLocals, columnLocals);
            Integer columnHashKey = columnHash;
            NodeSetter setHash = NodeProperties.g;
            ComposerSetters.N(impl, columnHashKey, setHash);
            NodeUpdater reuse = NodeProperties.h;
            ComposerSetters.Z(impl, reuse);
            NodeSetter setModifier = NodeProperties.d;
            ComposerSetters.b0(impl, setModifier, columnModifier);
            Modifier circle = SizeModifiers.h(base, 56.0F);
            CompositionLocal shapesLocal = LocalAppShapes.b;
            Modifier clipped = applyClip(circle, ((AppShapes) impl.j(shapesLocal)).d);
            long haloColor;
            if (speaking) {
                haloColor = Color.b(0.2F, colors.j);
            } else {
                haloColor = Color.f;
            }
            RectShape rect = BasicShapes.h;
            // The outline is 3 wide while speaking and 0 otherwise, on shape d. It sits over a
            // Color.b(0.2F, colors.j) fill when speaking (Color.f otherwise), and padding 4 wraps
            // the result.
            Modifier halo = PaddingModifiers.X(ModifierSupport.o(BackgroundModifiers.A(clipped, haloColor, rect), speaking ? 3.0F : 0.0F, ringColor, ((AppShapes) impl.j(shapesLocal)).d), 4.0F);
            BoxAlignment center = Alignments.s;
            MeasurePolicy haloPolicy = BoxLayout.d(center, false);
            int haloHash = Long.hashCode(impl.T);
            CompositionLocalMap haloLocals = impl.l();
            Modifier haloModifier = ComposeSupport.y0(impl, halo);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ComposerSetters.b0(impl, setPolicy, haloPolicy);
            ComposerSetters.b0(impl, setLocals, haloLocals);
            ComposeShortcuts.v(haloHash, impl, setHash, impl, reuse);
            ComposerSetters.b0(impl, setModifier, haloModifier);
            if (!isUser && persona != null) {
                impl.X(2029492165);
                // dirty >> 3 & 0xe moves persona's slot bits to the avatar's slot 0, and 0x180
                // fills the slot holding AvatarSize.Sm.
                PersonaAvatar.a(persona, null, AvatarSize.Sm, null, impl, dirty >> 3 & 0xe | 0x180);
                impl.p(false);
            } else {
                impl.X(2028856882);
                Modifier initialBadge = BackgroundModifiers.A(applyClip(SizeModifiers.h(base, 48.0F), ((AppShapes) impl.j(shapesLocal)).c), isUser ? colors.K : colors.c, rect);
                MeasurePolicy badgePolicy = BoxLayout.d(center, false);
                int badgeHash = Long.hashCode(impl.T);
                CompositionLocalMap badgeLocals = impl.l();
                Modifier badgeModifier = ComposeSupport.y0(impl, initialBadge);
                impl.a0();
                if (impl.S) {
                    impl.k(factory);
                } else {
                    impl.j0();
                }
                ComposerSetters.b0(impl, setPolicy, badgePolicy);
                ComposerSetters.b0(impl, setLocals, badgeLocals);
                ComposeShortcuts.v(badgeHash, impl, setHash, impl, reuse);
                ComposerSetters.b0(impl, setModifier, badgeModifier);
                // The badge shows the StringHelpers.q1(1, name) result upper-cased with
                // Locale.ROOT, or "?" when StringHelpers.S0 is true for it. User badges use
                // colors.K with colors.L text; others use colors.c with colors.f.
                String initial = StringHelpers.q1(1, name).toUpperCase(Locale.ROOT);
                initial.getClass();
                PaywallText.c(StringHelpers.S0(initial) ? "?" : initial, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle.a(typography.h, isUser ? colors.L : colors.f, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0,
                        131070);
                impl.p(true);
                impl.p(false);
            }
            LayoutShortcuts.t(impl, true, base, 4.0F, impl);
            TextStyle nameStyle = TextStyle.a(typography.s, speaking ? colors.j : colors.g, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            // dirty >> 6 & 0xe moves name's slot 2 bits to PaywallText's slot 0. Example: a true
            // name check sets 256, and shifted right by 6 that is 4. The name is tinted colors.j
            // while speaking and colors.g otherwise.
            PaywallText.c(name, null, 0L, 0L, null, 0L, null, new TextAlignment(3), 0L, 2, false, 1, 0, nameStyle, impl, dirty >> 6 & 0xe, 24960, 109566);
            impl.p(true);
        } else {
            impl.R();
        }
        RecomposeScopeImpl scope = impl.r();
        if (scope != null) {
            scope.d = new SpeakerRestarter(isUser, persona, name, speaking, changed);
        }
    }

    /**
     * Subclasses supply these four methods; the static code above does not call them.
     */
    public abstract void onError(Throwable error);

    public abstract void onEvent(LogDropBuilder event);

    public abstract void onProgress(int count);

    public abstract void setTypeface(Typeface typeface);
}
