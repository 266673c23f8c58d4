/*
 * Static helpers for a UI that runs on a composer runtime, alongside pronunciation scoring and
 * focus-tree logic. The scoring path runs buildPronunciationResult over every aligned word. It
 * asks buildPronunciationResultHelper for a feature map, falls back to scoreForFlag when there is
 * no map or no logistic scorer, and then lays break and monotone marks on top. The focus helpers
 * recurse through active children and up to focus-capable ancestors, and per-node processing flags
 * stop them from re-entering. The composable functions share one protocol: compare each argument
 * into a 3-bit slot of a dirty mask, run or skip the body, close every start call with a matching
 * end call, and hand the restart scope a lambda that holds the arguments. The visibility animation
 * flows from the AnimatedVisibility variants through AnimatedContentSwitch into AnimatedEnterExit,
 * which drives a child transition and creates only the effect animations that the specs ask for.
 */
package unnamed;

import android.os.Build;
import android.util.Base64;
import android.widget.EdgeEffect;

import com.fennolor.aimatee.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * Abstract and holding only static members, so it cannot be instantiated and acts as a namespace.
 * The static block fills every final field once, when the class loads.
 */
public abstract class ComposeUtils {
    /**
     * Filled by chevronRightIcon on its first call and returned as is on later calls. Null means
     * the icon has not been built yet.
     */
    public static VectorIcon chevronRightCache;
    public static VectorIcon iconCache;
    /**
     * Five prebuilt composable blocks, each wrapping an IndexedComposableBody selected by its
     * index (5, 6, 7, 8 or 27) together with a fixed int key. Because they are static finals,
     * every caller receives the same instance.
     */
    public static final ComposableBlock composableBlock5;
    public static final ComposableBlock composableBlock6;
    public static final ComposableBlock composableBlock7;
    public static final ComposableBlock composableBlock8;
    public static final ComposableBlock composableBlock27;
    /**
     * Theme role constants copied once from the ColorRole, TypeRole and ShapeRole enums, so
     * callers can read them as plain static fields.
     */
    public static final ColorRole primaryRole;
    public static final TypeRole primaryType;
    public static final ColorRole surfaceHighRole;
    public static final ShapeRole cornerRole;
    public static final ColorRole onSurfaceRole;
    public static final TypeRole headlineType;
    public static final ColorRole onSurfaceVariantRole;
    public static final TypeRole bodyMediumType;
    public static final ColorRole secondaryRole;
    /**
     * CIE xy chromaticity coordinates of the standard illuminants C, D50, D60 and D65, stored as
     * WhitePoint values.
     */
    public static final WhitePoint whitePointC;
    public static final WhitePoint whitePointD50;
    public static final WhitePoint whitePointD60;
    public static final WhitePoint whitePointD65;
    /**
     * XYZ of the D50 white with Y normalised to 1.0. It matches the D50 chromaticity above,
     * because X = x/y and Z = (1-x-y)/y when Y = 1: 0.34567/0.3585 ≈ 0.9642 and 0.29583/0.3585 ≈
     * 0.8252.
     */
    public static final float[] d50Xyz;
    public static final IndexedHandler indexedHandler;
    public static final IndexedProvider indexedProvider;
    public static final DefaultState defaultState;
    /**
     * One shared zero-length array. A zero-length array has no elements to change, so sharing it
     * between callers has no side effects.
     */
    public static final byte[] emptyBytes;

    static {
        // Each body is built before the block that wraps it. Index 27 is also passed to
        // indexedHandler further down, but that creates a separate object.
        IndexedComposableBody body5 = new IndexedComposableBody(5);
        composableBlock5 = new ComposableBlock(body5, false, -266893173);
        IndexedComposableBody body6 = new IndexedComposableBody(6);
        composableBlock6 = new ComposableBlock(body6, false, 2135253378);
        IndexedComposableBody body7 = new IndexedComposableBody(7);
        composableBlock7 = new ComposableBlock(body7, false, 1232760363);
        IndexedComposableBody body8 = new IndexedComposableBody(8);
        composableBlock8 = new ComposableBlock(body8, false, 1915472771);
        IndexedComposableBody body27 = new IndexedComposableBody(27);
        composableBlock27 = new ComposableBlock(body27, false, 1048121933);
        primaryRole = ColorRole.Primary;
        primaryType = TypeRole.LabelLarge;
        surfaceHighRole = ColorRole.SurfaceContainerHigh;
        cornerRole = ShapeRole.CornerExtraLarge;
        onSurfaceRole = ColorRole.OnSurface;
        headlineType = TypeRole.HeadlineSmall;
        onSurfaceVariantRole = ColorRole.OnSurfaceVariant;
        bodyMediumType = TypeRole.BodyMedium;
        secondaryRole = ColorRole.Secondary;
        whitePointC = new WhitePoint(0.31006F, 0.31616F);
        whitePointD50 = new WhitePoint(0.34567F, 0.3585F);
        whitePointD60 = new WhitePoint(0.32168F, 0.33767F);
        whitePointD65 = new WhitePoint(0.31271F, 0.32902F);
        d50Xyz = new float[]{0.964212F, 1.0F, 0.825188F};
        indexedHandler = new IndexedHandler(27);
        indexedProvider = new IndexedProvider(3);
        defaultState = new DefaultState();
        emptyBytes = new byte[0];
    }

    /**
     * Copies an animation state, taking each of two fields either from the state or from the
     * arguments, according to mask. Bit 1 keeps the state's current value from valueState; bit 2
     * keeps its current velocity. Otherwise the passed value or velocity is used. For example,
     * mask 2 with value 5 gives value 5 and the old velocity, and mask 3 ignores both arguments.
     * The type converter, frame time, finish time and running flag always come from the source, so
     * the copy continues on the same timeline.
     */
    public static AnimationStateHolder copyWithOffset(AnimationStateHolder state, float value, float velocity, int mask) {
        float newValue = (mask & 1) != 0 ? ((Number) state.valueState.getValue()).floatValue() : value;
        // The cast assumes a one-dimensional float velocity. Any other vector type throws
        // ClassCastException here.
        float newVelocity = (mask & 2) != 0 ? ((FloatVector) state.velocityVector).value : velocity;
        long lastFrameTime = state.lastFrameTimeNanos;
        long finishedTime = state.finishedTimeNanos;
        boolean running = state.isRunning;
        return new AnimationStateHolder(state.typeConverter, Float.valueOf(newValue), new FloatVector(newVelocity), lastFrameTime, finishedTime, running);
    }

    /**
     * Returns null for null input rather than throwing. Flag 11 is URL_SAFE (8) | NO_WRAP (2) |
     * NO_PADDING (1) of android.util.Base64. The output therefore uses - and _ instead of + and /,
     * has no line breaks and no trailing = padding: three input bytes give four characters, and
     * two bytes give three characters instead of four.
     */
    public static String encodeBase64(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return Base64.encodeToString(bytes, 11);
    }

    /**
     * Turns a word's mispronounced flag into a (flag, score) pair split at 60: flagged words get
     * at most 59, unflagged words at least 60. With useDefault false the base score is 0, so a
     * correct word scores 60 and a flagged word 0. With useDefault true the base is defaultScore,
     * or 100 when that is null. Example: useDefault true, defaultScore 85 gives (TRUE, 59) when
     * mispronounced and (FALSE, 85) otherwise. There is no further bound, so a defaultScore above
     * 100 or below 0 passes through on the side that matches.
     */
    public static ValuePair scoreForFlag(WordAlignment word, boolean useDefault) {
        int score;
        if (!useDefault) {
            score = 0;
        } else {
            Integer defaultScore = word.defaultScore;
            if (defaultScore != null) {
                score = defaultScore;
            } else {
                score = 100;
            }
        }
        if (word.mispronounced) {
            Boolean flag = Boolean.TRUE;
            Integer clamped = Math.min(59, score);
            return new ValuePair(flag, clamped);
        }
        Boolean flag = Boolean.FALSE;
        Integer clamped = Math.max(60, score);
        return new ValuePair(flag, clamped);
    }

    /**
     * Wraps the executor in an ExecutorDispatcher and returns it under the Dispatcher type.
     */
    public static final Dispatcher newDispatcher(Executor executor) {
        return new ExecutorDispatcher(executor);
    }

    /**
     * Joins a fixed prefix, the result code and a fixed suffix through StringConcat.concat to
     * build the message text.
     */
    public static String activityResultMessage(int resultCode) {
        return StringConcat.concat("activity with result code: ", resultCode, " indicating not RESULT_OK");
    }

    /**
     * Builds the filled chevron-right vector on the first call and caches it in chevronRightCache;
     * later calls return that object without rebuilding it. The icon has one closed path, filled
     * with solid black.
     */
    public static final VectorIcon chevronRightIcon() {
        VectorIcon cached = chevronRightCache;
        if (cached != null) {
            return cached;
        }
        // The four 24.0 values set the icon size and the viewport, so the path coordinates below
        // are in viewport units from 0 to 24.
        VectorIconBuilder builder = new VectorIconBuilder("Filled.ChevronRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = PathDefaults.defaultFillType;
        SolidBrush fill = new SolidBrush(ColorValue.black);
        ArrayList pathNodes = new ArrayList<>(32);
        // Path trace: start at (10,6), line to (8.59,7.41), then to (13.17,12). The relative step
        // (-4.58,4.59) reaches (8.59,16.59), then a line goes to (10,18). The relative step (6,-6)
        // reaches the tip at (16,12), and the close returns to (10,6), giving a right-pointing
        // chevron band.
        pathNodes.add(new MoveTo(10.0F, 6.0F));
        pathNodes.add(new LineTo(8.59F, 7.41F));
        pathNodes.add(new LineTo(13.17F, 12.0F));
        pathNodes.add(new RelativeLineTo(-4.58F, 4.59F));
        pathNodes.add(new LineTo(10.0F, 18.0F));
        pathNodes.add(new RelativeLineTo(6.0F, -6.0F));
        pathNodes.add(ClosePath.INSTANCE);
        VectorIconBuilder.addPath(builder, pathNodes, fill);
        // Assigns the cache and returns in one expression, so the first caller receives the same
        // instance that later callers read.
        return chevronRightCache = builder.build();
    }

    /**
     * Copies the items into a new String array; passing a zero-length array lets toArray allocate
     * one of the exact size. The source must be a StringCollectionImpl whose items field is a
     * Collection, or a cast throws ClassCastException. A non-String item makes toArray throw
     * ArrayStoreException.
     */
    public static final String[] toStringArray(StringCollection source) {
        return (String[]) ((Collection) ((StringCollectionImpl) source).items).toArray(new String[0]);
    }

    /**
     * EdgeEffect.getDistance exists only from API 31, so on older platforms this method returns 0
     * without touching the effect.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        return 0.0F;
    }

    /**
     * Creates a future and hands its completer to the resolver, which can complete it later. The
     * completer receives the future and a separate cancellation future before the resolver runs.
     * Its tag starts as the resolver's class, so it has a label even when attachCompleter returns
     * null, and a non-null return replaces that tag. If attachCompleter throws, the exception is
     * stored in the future's delegate and the future is still returned, so the failure is carried
     * by the future rather than thrown from this call.
     */
    public static SafeFuture buildRequest(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new PendingFuture();
        SafeFuture future = new SafeFuture(completer);
        // Linked before attachCompleter runs, so the resolver already sees a completer bound to
        // this future.
        completer.future = future;
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            // The exception is caught so that it ends up in the returned future; the caller of
            // buildRequest never sees it thrown.
            future.delegate.setException(e);
        }
        return future;
    }

    /**
     * Applies a pull to the edge effect and returns how much of deltaDistance was consumed. From
     * API 31 the platform works out the consumed part. Before that, onPull is called and the whole
     * deltaDistance is reported as consumed, so on older platforms callers treat the entire pull
     * as absorbed.
     */
    public static float onEdgePull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectBase.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Works out the transaction result for a node from its focus-state ordinal: 0 and 3 give None,
     * 2 gives Cancelled, and 1 (a parent with an active child) first recurses into that child. A
     * non-None result from the child is returned as is. Only when the child reports None does this
     * node run its own check: it compares the owner's active focus node before and after, and
     * returns None when the node did not move or is null, otherwise Cancelled or Redirected.
     * Ordinals above 3, and ordinal 1 without an active child, are reported through Errors and
     * give null.
     */
    public static final FocusTransactionResult focusEnterState(FocusNode node) {
        int ordinal = node.getFocusState().ordinal();
        FocusTransactionResult none = FocusTransactionResult.None;
        if (ordinal != 0) {
            FocusTransactionResult childResult = null;
            FocusTransactionResult cancelled = FocusTransactionResult.Cancelled;
            if (ordinal == 1) {
                FocusNode child = NodeQueries.activeChild(node);
                if (child != null) {
                    FocusTransactionResult result = focusEnterState(child);
                    // Only a non-None result counts. None leaves childResult null, so this node's
                    // own check runs next.
                    if (result != none) {
                        childResult = result;
                    }
                    if (childResult == null) {
                        // processingExit prevents re-entry: a nested call that arrives while the
                        // check is running on this node skips the check and returns None.
                        if (!node.processingExit) {
                            node.processingExit = true;
                            try {
                                FocusProperties properties = node.fetchFocusProperties();
                                FocusOwnerImpl focusOwner = (FocusOwnerImpl) NodeUtils.requireOwner(node).getFocusOwner();
                                FocusNode before = focusOwner.activeFocusNode();
                                // getClass on onExit acts only as a null check on the callback; a
                                // null callback throws NullPointerException here.
                                properties.onExit.getClass();
                                FocusNode after = focusOwner.activeFocusNode();
                                // An active node that did not change, or no active node at all,
                                // counts as None.
                                if (before == after || after == null) {
                                    return none;
                                }
                                // A moved focus counts as Cancelled when the default requester is
                                // the cancel requester, and as Redirected in every other case.
                                if (FocusRequesters.defaultRequester == FocusRequesters.cancel) {
                                    return cancelled;
                                }
                                return FocusTransactionResult.Redirected;
                            } finally {
                                node.processingExit = false;
                            }
                        }
                        return none;
                    }
                    return childResult;
                }
                // An active parent must have an active child. When none is found this is reported
                // as an illegal state, and null is returned if the report does not throw.
                Errors.illegalState("ActiveParent with no focused child");
                return null;
            }
            if (ordinal == 2) {
                return cancelled;
            }
            if (ordinal != 3) {
                Errors.noWhenBranchMatched();
                return null;
            }
        }
        return none;
    }

    /**
     * Runs the enter check for a node once, guarded by processingEnter. It reads the owner's
     * active focus node before and after a null check on onEnter, and returns Cancelled or
     * Redirected only when the active node changed to a non-null node, choosing Cancelled when the
     * default requester equals the cancel requester. An unchanged or null active node, or a
     * re-entrant call, gives None. The flag is cleared in finally, so an exception does not leave
     * the node locked.
     */
    public static final FocusTransactionResult focusExitState(FocusNode node) {
        if (!node.processingEnter) {
            node.processingEnter = true;
            try {
                FocusProperties properties = node.fetchFocusProperties();
                FocusOwnerImpl focusOwner = (FocusOwnerImpl) NodeUtils.requireOwner(node).getFocusOwner();
                FocusNode before = focusOwner.activeFocusNode();
                properties.onEnter.getClass();
                FocusNode after = focusOwner.activeFocusNode();
                if (before != after && after != null) {
                    if (FocusRequesters.defaultRequester == FocusRequesters.cancel) {
                        return FocusTransactionResult.Cancelled;
                    }
                    return FocusTransactionResult.Redirected;
                }
            } finally {
                node.processingEnter = false;
            }
        }
        return FocusTransactionResult.None;
    }

    /**
     * Decides the result of moving focus relative to a node from its state ordinal: 0 and 2 give
     * None, and 1 passes to focusEnterState on the active child. Ordinal 3 searches upward for the
     * nearest focus-capable ancestor and acts on that ancestor's state. For the ancestor, 0 runs
     * focusExitState, 1 recurses into this method, 2 returns Cancelled, and 3 recurses and falls
     * back to focusExitState when the recursion gives None. With no such ancestor the result is
     * None.
     */
    public static final FocusTransactionResult focusTraversalState(FocusNode node) {
        int ordinal = node.getFocusState().ordinal();
        FocusTransactionResult none = FocusTransactionResult.None;
        if (ordinal != 0) {
            FocusTransactionResult parentResult = null;
            if (ordinal == 1) {
                FocusNode child = NodeQueries.activeChild(node);
                if (child != null) {
                    return focusEnterState(child);
                }
                Errors.illegalState("ActiveParent with no focused child");
                return null;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    // The ancestor walk needs an attached node, so a detached node is reported
                    // before its parent link is read.
                    if (!node.node.isAttached) {
                        InlineChecks.illegalStateMessage("visitAncestors called on an unattached node");
                    }
                    // The search starts at this modifier node's parent within the same layout
                    // node, then moves outward.
                    ModifierNode current = node.node.parent;
                    LayoutNode layout = NodeUtils.requireLayoutNode(node);
                    ModifierNode found;
                    search: while (true) {
                        if (layout == null) {
                            found = null;
                            break;
                        }
                        // 0x400 is the kind bit the search looks for. When the head's aggregate
                        // kind set lacks it, this layout node's chain is skipped without walking
                        // each node.
                        if ((layout.nodes.head.aggregateChildKindSet & 0x400) != 0) {
                            for (; current != null; current = current.parent) {
                                if ((current.kindSet & 0x400) != 0) {
                                    found = current;
                                    NodeStack stack = null;
                                    // A matching node is either a FocusNode itself or a
                                    // DelegatingNode that wraps matching delegates. This loop
                                    // unpacks delegates until a FocusNode appears or the
                                    // candidates run out.
                                    while (found != null) {
                                        if (found instanceof FocusNode) {
                                            break search;
                                        }
                                        if ((found.kindSet & 0x400) != 0 && found instanceof DelegatingNode) {
                                            ModifierNode delegate = ((DelegatingNode) found).delegate;
                                            int count = 0;
                                            // A single matching delegate replaces found directly.
                                            // From the second match on, the first match and every
                                            // later one are pushed onto a stack created with room
                                            // for 16, and they are popped last-first.
                                            for (; delegate != null; delegate = delegate.child) {
                                                if ((delegate.kindSet & 0x400) != 0) {
                                                    if (++count == 1) {
                                                        found = delegate;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new NodeStack(new ModifierNode[16]);
                                                        }
                                                        if (found != null) {
                                                            stack.add(found);
                                                            found = null;
                                                        }
                                                        stack.add(delegate);
                                                    }
                                                }
                                            }
                                            // With exactly one match, the loop examines the new
                                            // found node directly. Otherwise the next candidate
                                            // comes from NodeUtils.pop. When no delegate matched,
                                            // no stack may exist yet, and pop receives null.
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        found = NodeUtils.pop(stack);
                                    }
                                }
                            }
                        }
                        // Once this chain is exhausted, the walk moves to the parent layout node
                        // and continues from the tail of its chain, so the nodes nearest to the
                        // start are checked first.
                        layout = layout.parentNode();
                        if (layout != null) {
                            NodeChain chain = layout.nodes;
                            if (chain != null) {
                                current = chain.tail;
                                continue;
                            }
                        }
                        // A parent without a chain leaves current null. The next pass then only
                        // moves further up, until layout itself is null.
                        current = null;
                    }
                    // The walk leaves through the labelled break only when found is a FocusNode,
                    // so this cast cannot fail. Reaching the root gives null.
                    FocusNode focusParent = (FocusNode) found;
                    if (focusParent == null) {
                        return none;
                    }
                    int parentOrdinal = focusParent.getFocusState().ordinal();
                    if (parentOrdinal != 0) {
                        if (parentOrdinal != 1) {
                            if (parentOrdinal != 2) {
                                if (parentOrdinal == 3) {
                                    FocusTransactionResult result = focusTraversalState(focusParent);
                                    // As in focusEnterState, a None from the recursion means no
                                    // decision yet, and the exit check then runs on the ancestor.
                                    if (result != none) {
                                        parentResult = result;
                                    }
                                    if (parentResult == null) {
                                        return focusExitState(focusParent);
                                    }
                                    return parentResult;
                                }
                                Errors.noWhenBranchMatched();
                                return null;
                            }
                            return FocusTransactionResult.Cancelled;
                        }
                        return focusTraversalState(focusParent);
                    }
                    return focusExitState(focusParent);
                }
                Errors.noWhenBranchMatched();
                return null;
            }
        }
        return none;
    }

    /**
     * Picks a style from the typography read through the composer, by size band: below 28 small,
     * below 40 title, below 96 large, otherwise huge. The upper bound of each band is exclusive,
     * so size 28 gives titleStyle and 96 gives hugeStyle. It reads a composition local, so it can
     * only run while the composer is active.
     */
    public static final TextStyleSpec getTextStyleForSize(float size, Composer composer) {
        ThemeKey key = TypographyLocals.localTypography;
        Typography typography = (Typography) ((ComposerImpl) composer).consume(key);
        if (DpMath.compare(size, 28.0F) < 0) {
            return typography.smallStyle;
        }
        if (DpMath.compare(size, 40.0F) < 0) {
            return typography.titleStyle;
        }
        if (DpMath.compare(size, 96.0F) < 0) {
            return typography.largeStyle;
        }
        return typography.hugeStyle;
    }

    /**
     * Packs the two characters at index and index+1 into one int as first*128 + second; chars with
     * codes 1 and 2 give 130. Different pairs give different values only while the second char is
     * below 128. index+1 must lie inside the string, or charAt throws
     * StringIndexOutOfBoundsException.
     */
    public static final int readChar2(int index, String str) {
        return (str.charAt(index) << 7) + str.charAt(index + 1);
    }

    /**
     * Walks rows start to end, inclusive, of a row-major table with stride entries per row. For
     * each row it adds either the entry at column or, with useMax, the largest entry among columns
     * 1 to stride-1 other than column; column 0 never takes part in the max. Example: values
     * {0,5,2, 0,1,7}, stride 3, column 1, rows 0 to 1. The plain sum is 5+1 = 6; with useMax only
     * column 2 remains, giving 2+7 = 9. When start is greater than end the result is 0.
     */
    public static double sumOrMaxColumn(double[] values, int stride, int column, int start, int end, boolean useMax) {
        double acc = 0.0;
        if (start <= end) {
            while (true) {
                int rowOffset = start * stride;
                if (!useMax) {
                    acc += values[rowOffset + column];
                } else {
                    // Any real entry replaces -1e30. With stride 1, or stride 2 and column 1, no
                    // column qualifies and -1e30 itself is added for that row.
                    double best = -1E30;
                    for (int j = 1; j < stride; j++) {
                        if (j != column) {
                            double value = values[rowOffset + j];
                            if (value > best) {
                                best = value;
                            }
                        }
                    }
                    acc += best;
                }
                // End is checked after the add, so the loop stops exactly after row end; the
                // earlier start <= end test keeps an empty range from running once.
                if (start == end) {
                    return acc;
                }
                start++;
            }
        }
        return acc;
    }

    /**
     * Maps a value to PreEnter, Visible or PostExit for the enter/exit child transition. A value
     * that the visible predicate accepts is Visible. Otherwise, while seeking, it is PostExit if
     * the parent's current state is visible and PreEnter if not. When not seeking, it is PostExit
     * once the parent's current state has ever been visible in this group, because the remembered
     * flag is set here but never cleared, and PreEnter before that. All work runs inside a movable
     * group keyed by the transition.
     */
    public static final TransitionState computeTransitionState(TransitionData transition, Function1 visible, Object state, Composer composer) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startMovableGroup(-422486745, transition);
        boolean seeking = transition.isSeeking();
        TransitionStateHolder stateHolder = transition.transitionState;
        TransitionState transitionState = TransitionState.PreEnter;
        TransitionState postExit = TransitionState.PostExit;
        TransitionState visibleState = TransitionState.Visible;
        if (seeking) {
            comp.startReplaceGroup(-212166497);
            // The seeking branch opens and closes an empty replace group under its own key, so
            // switching between seeking and not seeking swaps groups rather than reusing the
            // remembered flag's slot.
            comp.end(false);
            if ((Boolean) visible.invoke(state)) {
                transitionState = visibleState;
            } else if ((Boolean) visible.invoke(stateHolder.currentState())) {
                transitionState = postExit;
            }
        } else {
            comp.startReplaceGroup(-211892364);
            // The first composition finds the EMPTY marker and stores a new mutable false state;
            // later compositions of the same group get that state back.
            Object remembered = comp.rememberedValue();
            if (remembered == ComposerEmpty.EMPTY) {
                remembered = UiHelpers.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(remembered);
            }
            MutableStateHolder wasVisible = (MutableStateHolder) remembered;
            if ((Boolean) visible.invoke(stateHolder.currentState())) {
                wasVisible.setValue(Boolean.TRUE);
            }
            if ((Boolean) visible.invoke(state)) {
                transitionState = visibleState;
            } else if ((Boolean) wasVisible.getValue()) {
                transitionState = postExit;
            }
            // Closes the replace group before the movable group, in reverse order of opening, as
            // the composer requires.
            comp.end(false);
        }
        comp.end(false);
        return transitionState;
    }

    /**
     * Builds the feature map for one word. Returns null when the word has no start token
     * (startIndex below 0) or its first token is not aligned, and the caller then falls back to
     * scoreForFlag. Features come from the tokens startIndex to endIndex inclusive and are paired
     * by position with ScoringConfig.featureNames, so that name list must follow the feature order
     * built at the end. Empty token lists end in CollectionErrors.noSuchElement instead of a map.
     */
    public static Map buildPronunciationResultHelper(AlignmentResult alignment, WordTimings timings, int index) {
        ArrayList tokens = alignment.tokens;
        ArrayList words = alignment.words;
        WordAlignment word = (WordAlignment) words.get(index);
        int start = word.startIndex;
        // Kept as 0 or 1. A negative start skips the token lookup, which would otherwise read
        // below index 0.
        int hasStart = start >= 0 ? 1 : 0;
        double confidence = word.confidence;
        int tokenCount = word.tokenCount;
        if (hasStart != 0 && ((PhoneToken) tokens.get(start)).aligned) {
            // The subList end is exclusive, hence endIndex + 1. An endIndex of startIndex - 1
            // gives an empty list; anything lower makes subList throw IllegalArgumentException.
            List wordTokens = tokens.subList(start, word.endIndex + 1);
            // Divisor for the per-token features, at least 1 so that a tokenCount of 0 never
            // divides by zero. With tokenCount 0, the deletion and substitution rates equal the
            // raw counts.
            int maxCount = Math.max(1, tokenCount);
            int startFrame = timings.startFrames[index];
            int endFrame = timings.endFrames[index];
            // -1 marks a missing end frame, and the fallback end for the same word index is used
            // instead.
            if (endFrame == -1) {
                endFrame = timings.fallbackEnds[index];
            }
            int size = wordTokens.size();
            double[] confValues = new double[size];
            for (int k = 0; k < size; k++) {
                confValues[k] = ((PhoneToken) wordTokens.get(k)).confidence;
            }
            // Mean token confidence: the LayoutDefaults.sum result over confValues divided by
            // size. Confidences 0.8, 0.6 and 1.0 give 2.4/3 = 0.8.
            Double meanConfidence = LayoutDefaults.sum(0, size, confValues) / size;
            Iterator tokenIter = wordTokens.iterator();
            // The minimum needs at least one token. An empty list skips to
            // CollectionErrors.noSuchElement below.
            if (tokenIter.hasNext()) {
                double minConf = ((PhoneToken) tokenIter.next()).confidence;
                while (tokenIter.hasNext()) {
                    minConf = Math.min(minConf, ((PhoneToken) tokenIter.next()).confidence);
                }
                Double minConfidence = minConf;
                Double wordConfidence = confidence;
                double countDivisor = maxCount;
                // Word confidence spread over the token count: confidence 0.9 with 3 tokens gives
                // 0.3.
                Double confidencePerToken = confidence / countDivisor;
                Double tokenCountValue = (double) tokenCount;
                Iterator marginIter = wordTokens.iterator();
                if (marginIter.hasNext()) {
                    double minMargin = ((PhoneToken) marginIter.next()).margin;
                    while (marginIter.hasNext()) {
                        minMargin = Math.min(minMargin, ((PhoneToken) marginIter.next()).margin);
                    }
                    Double minMarginValue = minMargin;
                    int size2 = wordTokens.size();
                    double[] deltas = new double[size2];
                    for (int k = 0; k < size2; k++) {
                        deltas[k] = ((PhoneToken) wordTokens.get(k)).delta;
                    }
                    int substitutionCount = 0;
                    Double meanDelta = LayoutDefaults.sum(0, size2, deltas) / size2;
                    double zero = 0.0;
                    // Frame span is end minus start, or 0 when the start frame is -1. A fallback
                    // end taken above feeds in here too.
                    Double frameSpan = startFrame != -1 ? (double) (endFrame - startFrame) : 0.0;
                    WordListsCompanion companion = WordLists.Companion;
                    String text = word.word;
                    companion.getClass();
                    text.getClass();
                    Set knownWords = WordLists.knownWords;
                    String lowerWord = text.toLowerCase(Locale.ROOT);
                    lowerWord.getClass();
                    boolean contains = knownWords.contains(Strings.replace(lowerWord, "'", ""));
                    double one = 1.0;
                    Double isKnown = contains ? 1.0 : 0.0;
                    // 1.0 only for the word at the last index of the word list, 0.0 for every
                    // other word.
                    Double isLast = index == words.size() - 1 ? 1.0 : 0.0;
                    PhoneSets.Companion.getClass();
                    // 1.0 unless the phone of the word's last token is in
                    // PhoneSets.excludedPhones.
                    Double notExcluded = PhoneSets.excludedPhones.contains(((PhoneToken) CollectionOps.last(wordTokens)).phone) ? 0.0 : 1.0;
                    int deletionCount;
                    if (wordTokens.isEmpty()) {
                        deletionCount = 0;
                    } else {
                        Iterator deletionIter = wordTokens.iterator();
                        deletionCount = 0;
                        while (deletionIter.hasNext()) {
                            // Counts tokens with op 'D'. The ++count < 0 test catches int overflow
                            // and reports it through MiscHelpers.countOverflow before the throw.
                            if (((PhoneToken) deletionIter.next()).op == 'D' && ++deletionCount < 0) {
                                MiscHelpers.countOverflow();
                                throw null;
                            }
                        }
                    }
                    // An int divided by a double, so the rate is fractional: 1 deletion over 4
                    // tokens gives 0.25.
                    Double deletionRate = deletionCount / countDivisor;
                    if (!wordTokens.isEmpty()) {
                        Iterator substitutionIter = wordTokens.iterator();
                        while (substitutionIter.hasNext()) {
                            // Same counting for substitutions, op 'S'. Tokens with any other op
                            // count toward neither rate.
                            if (((PhoneToken) substitutionIter.next()).op == 'S' && ++substitutionCount < 0) {
                                MiscHelpers.countOverflow();
                                throw null;
                            }
                        }
                    }
                    Double substitutionRate = substitutionCount / countDivisor;
                    Double isMispronounced = !word.mispronounced ? 0.0 : one;
                    Double extraFeature = word.extraFeature;
                    // Fifteen values in this order: mean confidence, min confidence, word
                    // confidence, confidence per token, token count, min margin, mean delta, frame
                    // span, known word, last word, last phone not excluded, deletion rate,
                    // substitution rate, mispronounced flag, and extraFeature, or 0 when it is
                    // null.
                    List features = MiscHelpers.listOf(new Double[]{meanConfidence, minConfidence, wordConfidence,
                            confidencePerToken, tokenCountValue, minMarginValue, meanDelta, frameSpan, isKnown, isLast,
                            notExcluded, deletionRate, substitutionRate, isMispronounced,
                            extraFeature != null ? extraFeature.doubleValue() : zero});
                    ScoringConfig.Companion.getClass();
                    // Names and values are zipped by position into a map, so the order in
                    // featureNames must match the list above.
                    return MapOps.toMap(CollectionOps.zip(ScoringConfig.featureNames, features));
                }
                CollectionErrors.noSuchElement();
                return null;
            }
            CollectionErrors.noSuchElement();
        }
        return null;
    }

    /**
     * Scores every word of the alignment and returns three things: the per-word results, a
     * parallel list of states with break and monotone marks, and the monotone flag. Excluded words
     * get NONE and no score, and omitted words get OMISSION with 0. Every other word gets a (flag,
     * score) pair: from the logistic model when config holds a LogisticWordScorer and a feature
     * map exists, otherwise from scoreForFlag with isFinal as useDefault. A flagged word becomes
     * MISPRONUNCIATION. Break targets then mark included words that are still NONE, and a monotone
     * pass marks at most one word.
     */
    public static ScoreResult buildPronunciationResult(ScoreInput input, ProsodyResult prosody) {
        boolean[] included = input.included;
        boolean isFinal = input.isFinal;
        ScoringConfig config = input.config;
        BreakTargets breaks = (BreakTargets) prosody.breaks;
        AlignmentResult alignment = input.alignment;
        ArrayList words = alignment.words;
        IntProgression wordIndices = MiscHelpers.indices(words);
        int capacity = CollectionSizes.sizeOrDefault(wordIndices, 10);
        ArrayList results = new ArrayList<>(capacity);
        Iterator wordIter = wordIndices.iterator();
        TokenState baseState;
        while (true) {
            boolean hasNext = ((IntProgressionIterator) wordIter).hasNext;
            // baseState is reset to NONE at the top of every pass, so a MISPRONUNCIATION set for
            // one word never carries into the next. After the loop it is NONE, which is the value
            // the break and monotone checks compare against.
            baseState = TokenState.NONE;
            if (!hasNext) {
                break;
            }
            int wordIndex = ((IntIterator) wordIter).nextInt();
            WordAlignment word = (WordAlignment) words.get(wordIndex);
            WordTimings timings = input.timings;
            // included is indexed by word index, so it must be at least as long as the word list.
            boolean isIncluded = included[wordIndex];
            ValuePair scored;
            if (!isIncluded) {
                scored = new ValuePair(baseState, null);
            } else if (word.omitted) {
                Integer zeroScore = 0;
                TokenState omission = TokenState.OMISSION;
                scored = new ValuePair(omission, zeroScore);
            } else {
                WordScorer scorer = config.wordScorer;
                ValuePair flagged;
                if (scorer instanceof LogisticWordScorer) {
                    LogisticWordScorer logistic = (LogisticWordScorer) scorer;
                    Map features = buildPronunciationResultHelper(alignment, timings, wordIndex);
                    FeatureTransform transform = input.featureTransform;
                    if (features == null) {
                        // No feature map, because the word has no aligned start, so the flag-based
                        // score is used with isFinal deciding whether defaultScore applies.
                        flagged = scoreForFlag(word, isFinal);
                    } else {
                        // The logit comes from the model applied to the features through a
                        // FeatureLookup, which also carries the input's feature transform.
                        double logit = logistic.model.score(new FeatureLookup(features, 1, transform));
                        double probability;
                        // The sigmoid has two forms so that exp never receives a large positive
                        // argument. Logit 2 gives 1/(e^-2+1) ≈ 0.881; logit -1 gives e^-1/(e^-1+1)
                        // ≈ 0.269.
                        if (logit >= 0.0) {
                            probability = 1.0 / (Math.exp(-logit) + 1.0);
                        } else {
                            double exp = Math.exp(logit);
                            probability = exp / (exp + 1.0);
                        }
                        boolean isError;
                        // A probability at or above the threshold marks an error, so equality
                        // counts as an error.
                        if (probability >= logistic.threshold) {
                            isError = true;
                        } else {
                            isError = false;
                        }
                        // The calibrator receives the probability of being correct, 1 - p. Its
                        // output is rounded by rint, which sends halves to the even neighbour,
                        // before the banding below.
                        int rawScore = (int) Math.rint(logistic.calibrator.apply(1.0 - probability));
                        // Errors are clamped into 0..59 and correct words into 60..100, the same
                        // split at 60 that scoreForFlag uses. A correct word whose calibrated
                        // score rounds to 45 is raised to 60.
                        int clamped = isError ? Ranges.coerceIn(rawScore, 0, 59) : Ranges.coerceIn(rawScore, 60, 100);
                        Boolean errorFlag = isError;
                        Integer clampedScore = clamped;
                        flagged = new ValuePair(errorFlag, clampedScore);
                    }
                } else {
                    flagged = scoreForFlag(word, isFinal);
                }
                boolean isErrorFlag = (Boolean) flagged.first;
                int flaggedScore = ((Number) flagged.second).intValue();
                if (isErrorFlag) {
                    baseState = TokenState.MISPRONUNCIATION;
                }
                Integer boxedScore = flaggedScore;
                scored = new ValuePair(baseState, boxedScore);
            }
            TokenState state = (TokenState) scored.first;
            Integer score = (Integer) scored.second;
            boolean[] hasTiming = timings.hasTiming;
            int[] startFrames = timings.startFrames;
            boolean timed = hasTiming[wordIndex];
            String text = ((WordSpan) input.transcript.words.get(wordIndex)).text;
            List phonemes;
            // Phoneme scores are listed only for included words that have a start token; every
            // other word gets the shared empty list.
            if (isIncluded && word.startIndex >= 0) {
                Object emptyRange = IntRange.EMPTY;
                int first = word.startIndex;
                int last = word.endIndex;
                // Inclusive token range from the word's first to its last token index.
                IntProgression tokenRange = new IntRange(first, last, 1);
                int tokenCapacity = CollectionSizes.sizeOrDefault(tokenRange, 10);
                ArrayList phonemeList = new ArrayList<>(tokenCapacity);
                phonemes = phonemeList;
                Iterator tokenIter = tokenRange.iterator();
                while (((IntProgressionIterator) tokenIter).hasNext) {
                    int tokenIndex = ((IntIterator) tokenIter).nextInt();
                    PhoneToken token = (PhoneToken) alignment.tokens.get(tokenIndex);
                    int phoneScore;
                    // Deleted or unaligned tokens score 0. Other tokens map their raw score
                    // through the identity mapping or the isotonic calibrator and are rounded with
                    // rint.
                    if (token.op != 'D' && token.aligned) {
                        int raw = token.rawScore;
                        PhoneMapping mapping = config.phoneMapping;
                        double mapped;
                        if (mapping.equals(IdentityPhoneMapping.INSTANCE)) {
                            mapped = raw;
                        } else {
                            // Any other mapping type reaches Errors.noWhenBranchMatched, and the
                            // method then returns null for the whole input.
                            if (!(mapping instanceof IsotonicPhoneMapping)) {
                                Errors.noWhenBranchMatched();
                                return null;
                            }
                            mapped = ((IsotonicPhoneMapping) mapping).calibrator.apply(raw);
                        }
                        phoneScore = (int) Math.rint(mapped);
                    } else {
                        phoneScore = 0;
                    }
                    String phone = token.phone;
                    phonemeList.add(new PhonemeScore(phone, phoneScore));
                }
            } else {
                phonemes = EmptyList.INSTANCE;
            }
            int startFrame = startFrames[wordIndex];
            // Start frame shifted by the input's frameOffset, or null when the start is -1.
            Integer offsetStart = startFrame != -1 ? Integer.valueOf(startFrame + input.frameOffset) : null;
            // Untimed words report length 0 and pause 0, whatever their frames hold.
            int frameLength = timed ? timings.endFrames[wordIndex] - startFrames[wordIndex] : 0;
            // The pause is rounded to the nearest 10 with rint, which rounds halves to even: 47
            // gives rint(4.7)*10 = 50, 45 gives rint(4.5)*10 = 40, and 55 gives 60.
            int pauseMs = timed ? (int) Math.rint(timings.pauseDurations[wordIndex] / 10.0) * 10 : 0;
            results.add(new WordResult(text, isIncluded, score, state, phonemes, offsetStart, frameLength, pauseMs));
        }
        int stateCapacity = CollectionSizes.sizeOrDefault(results, 10);
        ArrayList states = new ArrayList<>(stateCapacity);
        for (WordResult result : (ArrayList<WordResult>) results) {
            states.add(result.state);
        }
        // A mutable copy of the states, so the break and monotone marks do not touch the results
        // unless applyBreakStates is set.
        ArrayList breakStates = new ArrayList<>(states);
        // Break marks apply only to included words still in NONE, so mispronounced and omitted
        // words keep their state. Unexpected marks run first, so a word listed in both arrays
        // keeps UNEXPECTED_BREAK. Every target must be a valid word index, or the array or list
        // lookup throws.
        for (int target : (int[]) breaks.unexpected) {
            if (included[target] && breakStates.get(target) == baseState) {
                breakStates.set(target, TokenState.UNEXPECTED_BREAK);
            }
        }
        for (int target : (int[]) breaks.missing) {
            if (included[target] && breakStates.get(target) == baseState) {
                breakStates.set(target, TokenState.MISSING_BREAK);
            }
        }
        PitchStats pitch = (PitchStats) prosody.pitch;
        int length = included.length;
        int includedCount = 0;
        // Counts the included words. The monotone test below needs at least 4 of them.
        for (int k = 0; k < length; k++) {
            if (included[k]) {
                includedCount++;
            }
        }
        double threshold = config.monotoneSettings.threshold;
        Double variation = pitch.pitchVariation;
        boolean monotone;
        if (variation != null) {
            double variationValue = variation;
            // Monotone needs four things: pitch variation below the threshold, at least 4 included
            // words, a voiced ratio of at least 0.2, and a final input. A null variation is never
            // monotone.
            int enoughData = includedCount >= 4 && pitch.voicedRatio >= 0.2 ? 1 : 0;
            if (variationValue < threshold && enoughData != 0 && isFinal) {
                monotone = true;
            } else {
                monotone = false;
            }
        } else {
            monotone = false;
        }
        if (monotone) {
            // Finds the first included word still in NONE and marks only that word as MONOTONE. If
            // no word qualifies, nothing changes, and the flag is still returned as true.
            Iterator indexIter = MiscHelpers.indices(breakStates).iterator();
            Object found;
            int position;
            do {
                if (!((IntProgressionIterator) indexIter).hasNext) {
                    found = null;
                    break;
                }
                found = ((IntIterator) indexIter).next();
                position = ((Number) found).intValue();
            } while (!included[position] || breakStates.get(position) != baseState);
            Integer firstIndex = (Integer) found;
            if (firstIndex != null) {
                breakStates.set(firstIndex, TokenState.MONOTONE);
            }
        }
        // With applyBreakStates set, every WordResult is rebuilt with its state from breakStates
        // and all other fields copied. Otherwise results keep their scoring states and only
        // breakStates carries the marks.
        if (config.applyBreakStates) {
            int outCapacity = CollectionSizes.sizeOrDefault(results, 10);
            ArrayList updated = new ArrayList<>(outCapacity);
            int rowIndex = 0;
            for (Object item : results) {
                int nextIndex = rowIndex + 1;
                // A negative rowIndex would mean the counter overflowed, and it is reported before
                // any lookup.
                if (rowIndex < 0) {
                    MiscHelpers.indexOverflow();
                    throw null;
                }
                WordResult result = (WordResult) item;
                TokenState newState = (TokenState) breakStates.get(rowIndex);
                String resultWord = result.word;
                boolean resultIncluded = result.included;
                Integer resultScore = result.score;
                List resultPhonemes = result.phonemes;
                Integer resultStart = result.startFrame;
                int resultLength = result.frameLength;
                int resultPause = result.pauseMs;
                resultWord.getClass();
                newState.getClass();
                updated.add(new WordResult(resultWord, resultIncluded, resultScore, newState, resultPhonemes, resultStart, resultLength, resultPause));
                rowIndex = nextIndex;
            }
            results = updated;
        }
        return new ScoreResult(results, breakStates, monotone);
    }

    /**
     * Shows a participant's persona label through StyledLabel. Only a ParticipantUi carries a
     * persona; any other participant passes null, which StyledLabel draws as the letter A on the
     * accent color. size defaults to 28 when bit 4 of defaults is set. The modifier argument is
     * not applied: the label gets the empty ModifierCompanion, and the restart lambda receives
     * that same empty modifier after a run.
     */
    public static final void IconBadge(Participant participant, Modifier modifier, float size, Composer composer, int changed, int defaults) {
        participant.getClass();
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(1745828624);
        int dirty;
        // Change bits use one 3-bit slot per parameter: participant in bits 1-3, modifier in 4-6,
        // size in 7-9. When the caller leaves a slot empty, the value is compared here and the
        // slot gets 4 for changed or 2 for same, shifted into place; for size that is 256 or 128.
        if ((changed & 6) == 0) {
            dirty = (comp.changed(participant) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 0x30 fills the modifier slot without a comparison. With a default size, 0x1b0 fills both
        // the modifier and the size slots.
        int dirty2 = dirty | 0x30;
        int sizeDefault = defaults & 4;
        if (sizeDefault != 0) {
            dirty2 = dirty | 0x1b0;
        } else if ((changed & 0x180) == 0) {
            dirty2 |= comp.changed(size) ? 256 : 128;
        }
        Modifier resolvedModifier;
        // 0x93 selects bit 0 and the "same" bit of the three slots. Only when all three say same
        // (146) and bit 0 is clear can shouldExecute skip the body.
        if (comp.shouldExecute(dirty2 & 1, (dirty2 & 0x93) != 146)) {
            size = sizeDefault != 0 ? 28.0F : size;
            boolean isUi = participant instanceof ParticipantUi;
            Persona noPersona = null;
            ParticipantUi ui;
            if (isUi) {
                ui = (ParticipantUi) participant;
            } else {
                ui = null;
            }
            Persona persona = ui != null ? ui.persona : noPersona;
            // The modifier and size slots (bits 4-9) pass on unchanged, because StyledLabel keeps
            // modifier and size in the same positions. Defaults 24 sets StyledLabel's bits for
            // shape (8) and style (16).
            int flags = dirty2 & 0x3f0;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            StyledLabel(persona, companion, size, null, null, comp, flags, 24);
            resolvedModifier = companion;
        } else {
            comp.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        // A non-null scope gets a block that holds the arguments, with the resolved size and
        // modifier, so the scope can run the function again with the same values.
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new IconBadgeLambda(participant, resolvedModifier, size, changed, defaults);
        }
    }

    /**
     * Draws text with center alignment in a box of the given size, clipped to a shape and filled
     * with color, using the style recoloured to textColor. Defaults bits: 4 for modifier, 0x10 for
     * shape (the theme's small shape), 0x20 for textColor (the theme's onPersonaText) and 0x40 for
     * style (picked by getTextStyleForSize from size). Defaults are resolved only when bit 0 of
     * changed is clear or the composer reports them invalid; otherwise the passed values are kept.
     */
    public static final void StyledText(String text, long color, Modifier modifier, float size, OutlineShape shape, long textColor, TextStyleSpec style, Composer composer, int changed, int defaults) {
        text.getClass();
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(270133284);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.changed(color) ? 32 : 16;
        }
        // Defaults are tested with the bit for the parameter's position: modifier is the third
        // parameter, hence 4.
        int modifierDefault = defaults & 4;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= comp.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.changed(size) ? 2048 : 1024;
        }
        OutlineShape resolvedShape;
        // A shape that takes its default is never compared and gets the "same" value 8192 in its
        // slot.
        if ((changed & 0x6000) == 0) {
            int shapeBits;
            if ((defaults & 0x10) == 0) {
                resolvedShape = shape;
                if (comp.changed(shape)) {
                    shapeBits = 16384;
                } else {
                    shapeBits = 8192;
                }
            } else {
                resolvedShape = shape;
                shapeBits = 8192;
            }
            dirty |= shapeBits;
        } else {
            resolvedShape = shape;
        }
        if ((0x30000 & changed) == 0) {
            int colorBits;
            if ((defaults & 0x20) == 0 && comp.changed(textColor)) {
                colorBits = 131072;
            } else {
                colorBits = 65536;
            }
            dirty |= colorBits;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= (defaults & 0x40) == 0 && comp.changed(style) ? 1048576 : 524288;
        }
        TextStyleSpec resolvedStyle;
        // 0x92493 covers bit 0 and the "same" bit of all seven slots. 599186 means all seven same
        // with bit 0 clear, the only case in which the body may be skipped.
        if (comp.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            comp.startDefaults();
            // Bit 0 of changed, with defaults still valid, means the passed values were resolved
            // earlier, so the defaults group is skipped and the slots of defaulted parameters are
            // cleared from dirty.
            if ((changed & 1) != 0 && !comp.getDefaultsInvalid()) {
                comp.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                resolvedStyle = style;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = ModifierCompanion.INSTANCE;
                }
                if ((defaults & 0x10) != 0) {
                    resolvedShape = ((ShapeSet) comp.consume(ShapeLocals.localShapes)).smallShape;
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    textColor = ((PaywallColors) comp.consume(ColorLocals.localColors)).onPersonaText;
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    resolvedStyle = getTextStyleForSize(size, comp);
                    dirty &= ~0x380000;
                } else {
                    resolvedStyle = style;
                }
            }
            comp.endDefaults();
            // Order matters: size first, then clip to the shape, then background, so the fill is
            // cut to the shape.
            Modifier boxModifier = UiDefaults.background(ComposeEffects.clip(SizeModifiers.size(resolvedModifier, size), resolvedShape), color, BasicShapes.rectangle);
            BoxPolicy policy = BoxLayouts.boxMeasurePolicy(LayoutDefaults.center, false);
            int hashCode = Long.hashCode(comp.compoundKeyHash);
            LocalValues localMap = comp.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(comp, boxModifier);
            UiNodeHolder.companion.getClass();
            IndexedFunction0 constructor = UiNodeSetters.constructor;
            // Node emission: startReusableNode, then createNode when inserting or useNode when
            // reusing, then the setters and the child text. end(true) closes the box node.
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            ComposerSetters.set(comp, UiNodeSetters.setMeasurePolicy, policy);
            ComposerSetters.set(comp, UiNodeSetters.setCompositionLocalMap, localMap);
            ComposerSetters.setHash(comp, hashCode, UiNodeSetters.setCompositeKeyHash);
            ComposerSetters.applyNodeEffect(comp, UiNodeSetters.applyOnDeactivated);
            ComposerSetters.set(comp, UiNodeSetters.setModifier, materialized);
            // dirty & 0xe forwards only the text slot, since the text is also the first parameter
            // of Text.
            TextComposables.Text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copyWith(resolvedStyle, textColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), comp, dirty & 0xe, 0, 131070);
            comp.end(true);
        } else {
            comp.skipToGroupEnd();
            resolvedStyle = style;
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new StyledTextLambda(text, color, resolvedModifier, size, resolvedShape, textColor, resolvedStyle, changed, defaults);
        }
    }

    /**
     * Draws a persona's initial through StyledText, coloured by persona. A null persona shows 'A'
     * on the accent color with onAccent text. A persona shows its own initial on one of six theme
     * colors picked by ordinal 0-5, with onPersonaText. size defaults to 28. Outside the restart
     * path the shape is always the theme's small shape and the style always comes from
     * getTextStyleForSize(size), whatever shape and style were passed.
     */
    public static final void StyledLabel(Persona persona, Modifier modifier, float size, OutlineShape shape, TextStyleSpec style, Composer composer, int changed, int defaults) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(1626833474);
        int dirty;
        if ((changed & 6) == 0) {
            // The persona is compared by ordinal, with -1 for null, so a change appears as an int
            // change.
            dirty = (comp.changed(persona == null ? -1 : persona.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            resolvedModifier = modifier;
            dirty |= comp.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        int sizeDefault = defaults & 4;
        if (sizeDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= comp.changed(size) ? 256 : 128;
        }
        // The shape and style slots are filled without comparison (0x400 and 0x2000), since the
        // body uses the passed values only on the skip path.
        if ((changed & 0xc00) == 0) {
            dirty |= 0x400;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= 0x2000;
        }
        OutlineShape resolvedShape;
        TextStyleSpec resolvedStyle;
        if (comp.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            comp.startDefaults();
            int flags;
            if ((changed & 1) != 0 && !comp.getDefaultsInvalid()) {
                comp.skipToGroupEnd();
                flags = dirty & ~0xfc00;
                resolvedStyle = style;
                resolvedShape = shape;
            } else {
                resolvedModifier = modifierDefault != 0 ? ModifierCompanion.INSTANCE : resolvedModifier;
                if (sizeDefault != 0) {
                    size = 28.0F;
                }
                resolvedShape = ((ShapeSet) comp.consume(ShapeLocals.localShapes)).smallShape;
                resolvedStyle = getTextStyleForSize(size, comp);
                flags = dirty & ~0xfc00;
            }
            comp.endDefaults();
            ThemeKey colorsKey = ColorLocals.localColors;
            PaywallColors colors = (PaywallColors) comp.consume(colorsKey);
            String initial = String.valueOf(persona != null ? persona.initial : 'A');
            ColorValue personaColor;
            if (persona == null) {
                comp.startReplaceGroup(585433699);
                comp.end(false);
                personaColor = null;
            } else {
                comp.startReplaceGroup(585433700);
                PaywallColors groupColors = (PaywallColors) comp.consume(colorsKey);
                long personaValue;
                // Ordinals 0 to 5 select the six persona colors; a larger ordinal reports no
                // matching branch and returns without drawing.
                switch (persona.ordinal()) {
                    case 0:
                        personaValue = groupColors.personaColor0;
                        break;
                    case 1:
                        personaValue = groupColors.personaColor1;
                        break;
                    case 2:
                        personaValue = groupColors.personaColor2;
                        break;
                    case 3:
                        personaValue = groupColors.personaColor3;
                        break;
                    case 4:
                        personaValue = groupColors.personaColor4;
                        break;
                    case 5:
                        personaValue = groupColors.personaColor5;
                        break;
                    default:
                        Errors.noWhenBranchMatched();
                        return;
                }
                comp.end(false);
                personaColor = new ColorValue(personaValue);
            }
            // flags << 3 moves the modifier and size slots up one position, to StyledText's
            // modifier and size slots (bits 7-12); the mask 0xff80 keeps only slots 2-4. The shape
            // and style bits were cleared above, so nothing else is carried over.
            StyledText(initial, personaColor != null ? personaColor.value : colors.accent, resolvedModifier, size, resolvedShape,
                    persona == null ? colors.onAccent : colors.onPersonaText, resolvedStyle, comp, flags << 3 & 0xff80, 0);
        } else {
            comp.skipToGroupEnd();
            resolvedShape = shape;
            resolvedStyle = style;
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new StyledLabelLambda(persona, resolvedModifier, size, resolvedShape, resolvedStyle, changed, defaults);
        }
    }

    /**
     * Shows a quoted reply as a rounded surface card. It holds a header row (a sparkle glyph and
     * the better-reply label, both in accent), then the preview inside the quoted-text resource,
     * then, when notes exist, a divider followed by one BetterReplyNote per note in list order.
     * Every slot is compared here whatever the caller's bits say, and the modifier slot is filled
     * with 0x180. The card is built on the empty modifier, not the passed one.
     */
    public static final void QuotedReplyCard(String preview, PersistentList betterReplyNotes, Modifier modifier, Composer composer, int changed) {
        preview.getClass();
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(869687951);
        int dirty = changed | (comp.changed(preview) ? 4 : 2) | (comp.changed(betterReplyNotes) ? 32 : 16) | 0x180;
        Modifier resolvedModifier;
        if (comp.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            PaywallColors colors = (PaywallColors) comp.consume(ColorLocals.localColors);
            Typography typography = (Typography) comp.consume(TypographyLocals.localTypography);
            String betterReplyLabel = UiHelpers.stringResource(comp, R.string.ui_thread_better_reply);
            CornerShape cardShape = ((ShapeSet) comp.consume(ShapeLocals.localShapes)).smallShape;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier clipped = ComposeEffects.clip(companion, cardShape);
            long surfaceColor = colors.surface;
            RectShape rectangle = BasicShapes.rectangle;
            // Clip, then the surface background, then symmetric padding of 10 and 8, so the
            // padding lies inside the coloured card.
            Modifier cardModifier = Paddings.paddingSymmetric(UiDefaults.background(clipped, surfaceColor, rectangle), 10.0F, 8.0F);
            // Children of the card column sit 4 apart vertically.
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(4.0F, true, new IndexedAlignmentFunction(26)), LayoutDefaults.start, comp, 6);
            int hashCode = Long.hashCode(comp.compoundKeyHash);
            LocalValues localMap = comp.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(comp, cardModifier);
            UiNodeHolder.companion.getClass();
            IndexedFunction0 constructor = UiNodeSetters.constructor;
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            IndexedFunction2 setPolicy = UiNodeSetters.setMeasurePolicy;
            ComposerSetters.set(comp, setPolicy, columnPolicy);
            IndexedFunction2 setLocals = UiNodeSetters.setCompositionLocalMap;
            ComposerSetters.set(comp, setLocals, localMap);
            Integer hash = hashCode;
            IndexedFunction2 setHash = UiNodeSetters.setCompositeKeyHash;
            ComposerSetters.setHash(comp, hash, setHash);
            IndexedFunction1 applyEffect = UiNodeSetters.applyOnDeactivated;
            ComposerSetters.applyNodeEffect(comp, applyEffect);
            IndexedFunction2 setModifier = UiNodeSetters.setModifier;
            ComposerSetters.set(comp, setModifier, materialized);
            VerticalAlignment centerVertically = LayoutDefaults.centerVertically;
            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, centerVertically, comp, 48);
            int rowHash = Long.hashCode(comp.compoundKeyHash);
            LocalValues rowLocals = comp.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifierMaterializer.materialize(comp, companion);
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            ComposerSetters.set(comp, setPolicy, rowPolicy);
            ComposerSetters.set(comp, setLocals, rowLocals);
            // setHashAndApply handles the hash setter and the deactivation effect for the nested
            // row node in one call.
            ComposeShortcuts.setHashAndApply(rowHash, comp, setHash, comp, applyEffect);
            ComposerSetters.set(comp, setModifier, rowMaterialized);
            TextStyleSpec sparkleStyle = TextStyleSpec.copyWith(typography.captionStyle, colors.accent, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            resolvedModifier = companion;
            TextComposables.Text("\u2726", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, sparkleStyle, comp, 6, 0, 131070);
            Spacers.Spacer(comp, SizeModifiers.width(resolvedModifier, 6.0F));
            TextComposables.Text(betterReplyLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copyWith(typography.captionStyle, colors.accent, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), comp, 0, 0, 131070);
            // Closes the header row, so the preview text after it is a direct child of the column.
            comp.end(true);
            TextComposables.Text(UiHelpers.formattedStringResource(R.string.ui_thread_quoted, new Object[]{preview}, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, TextStyleSpec.copyWith(typography.bodyStyle, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), comp, 0, 0,
                    131070);
            // Empty notes emit an empty replace group with a different key, so switching between
            // empty and non-empty swaps whole groups.
            if (!betterReplyNotes.isEmpty()) {
                ComposeShortcuts.startGroupWithSpacer(2.0F, 228968318, comp, comp, companion);
                // The divider is a full-width box one unit high, filled with the divider color.
                BoxLayouts.Box(UiDefaults.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(resolvedModifier, 1.0F), 1.0F), colors.divider, rectangle), comp, 0);
                Spacers.Spacer(comp, SizeModifiers.height(resolvedModifier, 2.0F));
                Iterator noteIter = betterReplyNotes.listIterator(0);
                while (noteIter.hasNext()) {
                    BetterReplyNote((ReplyNote) noteIter.next(), comp, 0);
                }
                comp.end(false);
            } else {
                comp.startReplaceGroup(229286409);
                comp.end(false);
            }
            // Closes the column node opened for the card.
            comp.end(true);
        } else {
            comp.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new QuotedReplyLambda(preview, betterReplyNotes, resolvedModifier, changed, 2);
        }
    }

    /**
     * Core of the visibility animation. It drives a child transition of TransitionState values
     * from the parent transition and emits content inside an animated layout only while the
     * content should be present. Content is skipped entirely when neither the target nor the
     * current parent state is visible and the transition is neither seeking nor running. It is
     * also removed once the child has settled at PostExit in both current and target and
     * shouldDispose agrees. Enter and exit specs build up while a change is in progress and reset
     * once the child settles visible.
     */
    public static final void AnimatedEnterExit(TransitionData transition, Function1 visible, Modifier modifier, EnterSpec enter, ExitSpec exit, Function2 shouldDispose, ComposableBlock content, Composer composer, int changed) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(1912839215);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.changedInstance(visible) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.changed(enter) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.changed(exit) ? 16384 : 8192;
        }
        // Slot 5 (shouldDispose) is compared here, and 0x180000 fills slot 6 without a comparison;
        // content is compared in slot 7, bits 22-24.
        int dirty2 = ((0x30000 & changed) == 0 ? dirty | (comp.changedInstance(shouldDispose) ? 131072 : 65536) : dirty) | 0x180000;
        if ((0xc00000 & changed) == 0) {
            dirty2 |= comp.changedInstance(content) ? 8388608 : 4194304;
        }
        if (comp.shouldExecute(dirty2 & 1, (0x492493 & dirty2) != 4793490)) {
            SnapshotValue target = transition.targetState;
            TransitionStateHolder stateHolder = transition.transitionState;
            // Fully hidden and idle: an empty group is emitted so the content leaves the
            // composition.
            if (!(Boolean) visible.invoke(target.getValue()) && !(Boolean) visible.invoke(stateHolder.currentState()) && !transition.isSeeking() && !transition.isRunning()) {
                comp.startReplaceGroup(-272333293);
                comp.end(false);
            } else {
                comp.startReplaceGroup(-232413539);
                int transitionDirty = dirty2 & 0xe;
                int flags = transitionDirty | 0x30;
                int flagsLow = flags & 0xe;
                // The transition slot value x is checked again with changed(transition) when (x ^
                // 6) > 4, that is, when x is 0, 1 or 3. (x & 6) == 4 means x is 4 or 5 and already
                // marks a change. In both cases the remembered value is recomputed.
                int invalid = (flagsLow ^ 6) > 4 && comp.changed(transition) || (flags & 6) == 4 ? 1 : 0;
                Object remembered = comp.rememberedValue();
                EmptyMarker empty = ComposerEmpty.EMPTY;
                if (invalid != 0 || remembered == empty) {
                    // Remembers the parent's current state at first composition, or again after
                    // the transition changed, as the initial value.
                    remembered = stateHolder.currentState();
                    comp.updateRememberedValue(remembered);
                }
                // While seeking, the live current state is used instead of the remembered one.
                Object initialValue = transition.isSeeking() ? stateHolder.currentState() : remembered;
                comp.startReplaceGroup(1844425648);
                // Both calls use group key 1844425648 but run in sequence, so each gets its own
                // group by position.
                TransitionState currentState = computeTransitionState(transition, visible, initialValue, comp);
                comp.end(false);
                Object targetValue = transition.targetState.getValue();
                comp.startReplaceGroup(1844425648);
                TransitionState targetState = computeTransitionState(transition, visible, targetValue, comp);
                comp.end(false);
                int childFlags = flagsLow | 0xc00;
                TransitionSpecDefault defaultSpec = TransitionSpecs.defaultSpec;
                int childCheck = childFlags & 0xe ^ 6;
                // Same slot test as above, this time for the remembered child transition.
                int childInvalid = childCheck > 4 && comp.changed(transition) || (childFlags & 6) == 4 ? 1 : 0;
                Object rememberedChild = comp.rememberedValue();
                if (childInvalid != 0 || rememberedChild == empty) {
                    // The child transition's label is the parent label followed by " >
                    // EnterExitTransition".
                    rememberedChild = new TransitionData(new TransitionSeed(currentState), transition, StringConcat.appendAndBuild(new StringBuilder(), transition.label, " > EnterExitTransition"));
                    comp.updateRememberedValue(rememberedChild);
                }
                TransitionData child = (TransitionData) rememberedChild;
                // The sync block is also rebuilt when the child transition instance changes.
                boolean syncInvalid = (childCheck > 4 && comp.changed(transition) || (childFlags & 6) == 4) | comp.changed(child);
                Object syncBlock = comp.rememberedValue();
                if (syncInvalid || syncBlock == empty) {
                    syncBlock = new TransitionSyncLambda(transition, 28, child);
                    comp.updateRememberedValue(syncBlock);
                }
                ComposeEffects.disposableEffect(child, (Function1) syncBlock, comp);
                // Seeking moves the child between the two computed states. Otherwise the child
                // targets the new state and its seeking flag is cleared.
                if (transition.isSeeking()) {
                    child.seek(currentState, targetState);
                } else {
                    child.updateTarget(targetState);
                    child.seekingFlag.setValue(Boolean.FALSE);
                }
                MutableStateHolder disposeState = UiHelpers.rememberUpdatedState(shouldDispose, comp);
                TransitionStateHolder childState = child.transitionState;
                TransitionStateHolder childState2 = child.transitionState;
                SnapshotValue childTarget = child.targetState;
                // Initial dispose decision from shouldDispose(child current, child target). It is
                // used only when the holder below is first created.
                Object disposeInitial = shouldDispose.invoke(childState.currentState(), childTarget.getValue());
                boolean producerInvalid = comp.changed(child) | comp.changed(disposeState);
                Object producer = comp.rememberedValue();
                if (producerInvalid || producer == empty) {
                    producer = new TargetUpdateBlock(child, disposeState, null, 7);
                    comp.updateRememberedValue(producer);
                }
                Function2 producerBlock = (Function2) producer;
                Object disposeHolder = comp.rememberedValue();
                if (disposeHolder == empty) {
                    disposeHolder = UiHelpers.mutableStateOf(disposeInitial);
                    comp.updateRememberedValue(disposeHolder);
                }
                MutableStateHolder shouldDisposeState = (MutableStateHolder) disposeHolder;
                boolean effectInvalid = comp.changedInstance(producerBlock);
                Object effect = comp.rememberedValue();
                if (effectInvalid || effect == empty) {
                    effect = new ProduceStateBlock(producerBlock, shouldDisposeState, null, 0);
                    comp.updateRememberedValue(effect);
                }
                // Keyed on Unit, so the effect is launched once for this group and is not
                // restarted on recomposition.
                ComposeEffects.launchedEffect(comp, (Function2) effect, UnitValue.INSTANCE);
                Object childCurrent = childState2.currentState();
                TransitionState postExit = TransitionState.PostExit;
                // Removal needs all three conditions: the child's current state is PostExit, its
                // target is PostExit, and shouldDispose is true.
                if (childCurrent == postExit && childTarget.getValue() == postExit && (Boolean) shouldDisposeState.getValue()) {
                    comp.startReplaceGroup(-272333293);
                    comp.end(false);
                } else {
                    comp.startReplaceGroup(-231383533);
                    // A new AnimatedScope is created when the caller reports the transition
                    // changed (slot value 4).
                    int scopeInvalid = transitionDirty == 4 ? 1 : 0;
                    Object scopeValue = comp.rememberedValue();
                    if (scopeInvalid != 0 || scopeValue == empty) {
                        scopeValue = new AnimatedScope();
                        comp.updateRememberedValue(scopeValue);
                    }
                    AnimatedScope animatedScope = (AnimatedScope) scopeValue;
                    TypeConverter originConverter = EnterExitAnimations.transformOriginConverter;
                    TypeConverter offsetConverter = UiDefaults.intOffsetConverter;
                    Object enabledValue = comp.rememberedValue();
                    if (enabledValue == empty) {
                        enabledValue = IndexedFunction0.defaultAction;
                        comp.updateRememberedValue(enabledValue);
                    }
                    Action isEnabled = (Action) enabledValue;
                    boolean enterInvalid = comp.changed(child);
                    Object enterValue = comp.rememberedValue();
                    if (enterInvalid || enterValue == empty) {
                        enterValue = UiHelpers.mutableStateOf(enter);
                        comp.updateRememberedValue(enterValue);
                    }
                    MutableStateHolder enterState = (MutableStateHolder) enterValue;
                    Object childCurrentValue = childState2.currentState();
                    Object childTargetValue = childTarget.getValue();
                    TransitionState visibleState = TransitionState.Visible;
                    // Settled visible: enter resets to NONE unless the child is seeking, so the
                    // next entry starts fresh. While heading to Visible, the passed enter is
                    // merged into the accumulated spec with plus.
                    if (childCurrentValue == childTargetValue && childState2.currentState() == visibleState) {
                        if (child.isSeeking()) {
                            enterState.setValue(enter);
                        } else {
                            enterState.setValue(EnterSpec.NONE);
                        }
                    } else if (childTarget.getValue() == visibleState) {
                        enterState.setValue(((EnterSpec) enterState.getValue()).plus(enter));
                    }
                    EnterSpec resolvedEnter = (EnterSpec) enterState.getValue();
                    boolean exitInvalid = comp.changed(child);
                    Object exitValue = comp.rememberedValue();
                    if (exitInvalid || exitValue == empty) {
                        exitValue = UiHelpers.mutableStateOf(exit);
                        comp.updateRememberedValue(exitValue);
                    }
                    MutableStateHolder exitState = (MutableStateHolder) exitValue;
                    // Exit mirrors enter: settled visible resets it, and any target other than
                    // Visible merges the passed exit.
                    if (childState2.currentState() == childTarget.getValue() && childState2.currentState() == visibleState) {
                        if (child.isSeeking()) {
                            exitState.setValue(exit);
                        } else {
                            exitState.setValue(ExitSpec.NONE);
                        }
                    } else if (childTarget.getValue() != visibleState) {
                        exitState.setValue(((ExitSpec) exitState.getValue()).plus(exit));
                    }
                    ExitSpec resolvedExit = (ExitSpec) exitState.getValue();
                    TransitionParts enterData = ((EnterSpecImpl) resolvedEnter).data;
                    TransitionParts exitData = ((ExitSpecImpl) resolvedExit).data;
                    TransitionParts enterData2 = ((EnterSpecImpl) resolvedEnter).data;
                    SlideSpec enterSlide = enterData2.slide;
                    ChangeSizeSpec enterChangeSize = enterData2.changeSize;
                    // Each deferred animation is created only when enter or exit includes the
                    // matching effect. Each has its own replace group key, so adding or dropping
                    // one does not shift the others.
                    int hasSlide = enterSlide == null && exitData.slide == null ? 0 : 1;
                    boolean hasChangeSize;
                    if (enterChangeSize == null && exitData.changeSize == null) {
                        hasChangeSize = false;
                    } else {
                        hasChangeSize = true;
                    }
                    DeferredAnimation slideAnimation;
                    if (hasSlide != 0) {
                        comp.startReplaceGroup(133792645);
                        Object label = comp.rememberedValue();
                        if (label == empty) {
                            label = "Built-in slide";
                            comp.updateRememberedValue("Built-in slide");
                        }
                        slideAnimation = TransitionSpecs.deferredAnimation(child, offsetConverter, (String) label, comp, 384, 0);
                        comp.end(false);
                    } else {
                        comp.startReplaceGroup(133898448);
                        comp.end(false);
                        slideAnimation = null;
                    }
                    DeferredAnimation sizeAnimation;
                    if (hasChangeSize) {
                        comp.startReplaceGroup(133990239);
                        TypeConverter sizeConverter = UiDefaults.intSizeConverter;
                        Object label = comp.rememberedValue();
                        if (label == empty) {
                            label = "Built-in shrink/expand";
                            comp.updateRememberedValue("Built-in shrink/expand");
                        }
                        sizeAnimation = TransitionSpecs.deferredAnimation(child, sizeConverter, (String) label, comp, 384, 0);
                        comp.end(false);
                    } else {
                        comp.startReplaceGroup(134101063);
                        comp.end(false);
                        sizeAnimation = null;
                    }
                    // A size change needs both a size animation and an offset animation, both
                    // gated by the change-size specs.
                    DeferredAnimation offsetAnimation;
                    if (hasChangeSize) {
                        comp.startReplaceGroup(134174689);
                        Object label = comp.rememberedValue();
                        if (label == empty) {
                            label = "Built-in InterruptionHandlingOffset";
                            comp.updateRememberedValue("Built-in InterruptionHandlingOffset");
                        }
                        offsetAnimation = TransitionSpecs.deferredAnimation(child, offsetConverter, (String) label, comp, 384, 0);
                        comp.end(false);
                    } else {
                        comp.startReplaceGroup(134345095);
                        comp.end(false);
                        offsetAnimation = null;
                    }
                    boolean noChangeSize = !hasChangeSize;
                    float[] identityMatrix = MatrixDefaults.identity;
                    comp.startReplaceGroup(135150476);
                    comp.end(false);
                    TransitionParts exitData2 = ((ExitSpecImpl) resolvedExit).data;
                    TypeConverter floatConverter = UiDefaults.floatConverter;
                    // Fade and scale presence are tested on enter and exit separately; either side
                    // having one is enough.
                    int hasFade = enterData2.fade == null && exitData2.fade == null ? 0 : 1;
                    int hasScale;
                    if (enterData2.scale == null && exitData2.scale == null) {
                        hasScale = 0;
                    } else {
                        hasScale = 1;
                    }
                    DeferredAnimation alphaAnimation;
                    if (hasFade != 0) {
                        comp.startReplaceGroup(-703879421);
                        Object label = comp.rememberedValue();
                        if (label == empty) {
                            label = "Built-in alpha";
                            comp.updateRememberedValue("Built-in alpha");
                        }
                        alphaAnimation = TransitionSpecs.deferredAnimation(child, floatConverter, (String) label, comp, 384, 0);
                        comp.end(false);
                    } else {
                        comp.startReplaceGroup(-703709976);
                        comp.end(false);
                        alphaAnimation = null;
                    }
                    DeferredAnimation scaleAnimation;
                    if (hasScale != 0) {
                        comp.startReplaceGroup(-703642333);
                        Object label = comp.rememberedValue();
                        if (label == empty) {
                            label = "Built-in scale";
                            comp.updateRememberedValue("Built-in scale");
                        }
                        scaleAnimation = TransitionSpecs.deferredAnimation(child, floatConverter, (String) label, comp, 384, 0);
                        comp.end(false);
                    } else {
                        comp.startReplaceGroup(-703472888);
                        comp.end(false);
                        scaleAnimation = null;
                    }
                    DeferredAnimation originAnimation;
                    // Scale brings a transform-origin animation with it, under its own label.
                    if (hasScale != 0) {
                        comp.startReplaceGroup(-703395232);
                        originAnimation = TransitionSpecs.deferredAnimation(child, EnterExitAnimations.transformOriginConverter, "TransformOriginInterruptionHandling", comp, 384, 0);
                        comp.end(false);
                    } else {
                        comp.startReplaceGroup(-703222904);
                        comp.end(false);
                        originAnimation = null;
                    }
                    // The graphics layer block is rebuilt when any animation instance, either spec
                    // or the child changes; otherwise the remembered block is reused.
                    boolean layerInvalid = comp.changedInstance(alphaAnimation) | comp.changed(resolvedEnter) | comp.changed(resolvedExit) | comp.changedInstance(scaleAnimation) | comp.changed(child) | comp.changedInstance(originAnimation);
                    Object layerValue = comp.rememberedValue();
                    ExitSpec finalExit;
                    EnterSpec finalEnter;
                    if (!layerInvalid && layerValue != empty) {
                        finalExit = resolvedExit;
                        finalEnter = resolvedEnter;
                    } else {
                        // The assignments inside the constructor call keep finalEnter and
                        // finalExit equal to the resolved specs on both paths.
                        layerValue = new GraphicsLayerBlock(alphaAnimation, scaleAnimation, child, finalEnter = resolvedEnter, finalExit = resolvedExit, originAnimation);
                        comp.updateRememberedValue(layerValue);
                    }
                    GraphicsLayerBlock layerBlock = (GraphicsLayerBlock) layerValue;
                    // noChangeSize and isEnabled feed the layer flags block, which is rebuilt when
                    // either changes.
                    boolean flagsInvalid = comp.changed(noChangeSize) | comp.changed(isEnabled);
                    Object flagsValue = comp.rememberedValue();
                    if (flagsInvalid || flagsValue == empty) {
                        flagsValue = new LayerFlagsBlock(noChangeSize, isEnabled);
                        comp.updateRememberedValue(flagsValue);
                    }
                    Function1 layerFlags = (Function1) flagsValue;
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier enterExitModifier = MiscHelpers.graphicsLayer(companion, layerFlags).then(new EnterExitModifierElement(child, sizeAnimation, offsetAnimation, slideAnimation, finalEnter, finalExit, isEnabled, layerBlock)).then(companion);
                    comp.startReplaceGroup(-7432681);
                    comp.end(false);
                    // The caller's modifier comes first, followed by the graphics layer and the
                    // enter/exit element.
                    Modifier combined = modifier.then(enterExitModifier.then(companion));
                    Object policyValue = comp.rememberedValue();
                    if (policyValue == empty) {
                        // The measure policy is created once per group and shares the scope that
                        // the content receives.
                        policyValue = new AnimatedMeasurePolicy(animatedScope);
                        comp.updateRememberedValue(policyValue);
                    }
                    AnimatedMeasurePolicy policy = (AnimatedMeasurePolicy) policyValue;
                    int hashCode = Long.hashCode(comp.compoundKeyHash);
                    LocalValues localMap = comp.currentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(comp, combined);
                    UiNodeHolder.companion.getClass();
                    IndexedFunction0 constructor = UiNodeSetters.constructor;
                    comp.startReusableNode();
                    if (comp.inserting) {
                        comp.createNode(constructor);
                    } else {
                        comp.useNode();
                    }
                    ComposerSetters.set(comp, UiNodeSetters.setMeasurePolicy, policy);
                    ComposerSetters.set(comp, UiNodeSetters.setCompositionLocalMap, localMap);
                    ComposerSetters.setHash(comp, hashCode, UiNodeSetters.setCompositeKeyHash);
                    ComposerSetters.applyNodeEffect(comp, UiNodeSetters.applyOnDeactivated);
                    ComposerSetters.set(comp, UiNodeSetters.setModifier, materialized);
                    // Content receives the scope. dirty2 >> 18 & 0x70 moves the content slot from
                    // bits 22-24 to bits 4-6, the slot after the scope parameter.
                    content.invoke(animatedScope, comp, Integer.valueOf(dirty2 >> 18 & 0x70));
                    // end(true) closes the layout node; the two end(false) calls then close the
                    // content replace group and the visible replace group.
                    comp.end(true);
                    comp.end(false);
                }
                comp.end(false);
            }
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new AnimatedEnterExitLambda(transition, visible, modifier, enter, exit, shouldDispose, content, changed);
        }
    }

    /**
     * Visibility wrapper for a Boolean. It builds a transition from visible, with defaults of
     * fadeIn plus expandIn for enter (bit 4), fadeOut plus shrinkOut for exit (bit 8) and the
     * label "AnimatedVisibility" (bit 0x10). It passes the transition to AnimatedContentSwitch
     * with a remembered selector. columnScope reaches only the restart lambda, and the content is
     * laid out with the empty modifier rather than the passed one.
     */
    public static final void AnimatedVisibilityWithTransition(ColumnScopeImpl columnScope, boolean visible, Modifier modifier, EnterSpec enter, ExitSpec exit, String label, ComposableBlock content, Composer composer, int changed, int defaults) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(1799879339);
        int dirty;
        if ((changed & 0x30) == 0) {
            // visible is the second parameter, so its slot is bits 4-6 (32 changed, 16 same). The
            // columnScope slot is not compared.
            dirty = (comp.changed(visible) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        int dirty2 = dirty | 0x180;
        int enterDefault = defaults & 4;
        EnterSpec resolvedEnter;
        if (enterDefault != 0) {
            dirty2 = dirty | 0xd80;
            resolvedEnter = enter;
        } else if ((changed & 0xc00) == 0) {
            resolvedEnter = enter;
            dirty2 |= comp.changed(enter) ? 2048 : 1024;
        } else {
            resolvedEnter = enter;
        }
        int exitDefault = defaults & 8;
        ExitSpec resolvedExit;
        if (exitDefault != 0) {
            dirty2 |= 0x6000;
            resolvedExit = exit;
        } else if ((changed & 0x6000) == 0) {
            resolvedExit = exit;
            dirty2 |= comp.changed(exit) ? 16384 : 8192;
        } else {
            resolvedExit = exit;
        }
        int labelDefault = defaults & 0x10;
        String resolvedLabel;
        if (labelDefault != 0) {
            dirty2 |= 0x30000;
            resolvedLabel = label;
        } else if ((0x30000 & changed) == 0) {
            resolvedLabel = label;
            dirty2 |= comp.changed(label) ? 131072 : 65536;
        } else {
            resolvedLabel = label;
        }
        if ((0x180000 & changed) == 0) {
            dirty2 |= comp.changedInstance(content) ? 1048576 : 524288;
        }
        Modifier resolvedModifier;
        if (comp.shouldExecute(dirty2 & 1, (0x92491 & dirty2) != 599184)) {
            // Default enter and exit are built fresh on each run where the body executes.
            resolvedEnter = enterDefault != 0 ? EnterExitAnimations.fadeIn(null, 3).plus(EnterExitAnimations.expandIn(null, 15)) : resolvedEnter;
            if (exitDefault != 0) {
                resolvedExit = EnterExitAnimations.fadeOut(null, 3).plus(EnterExitAnimations.shrinkOut(null, 15));
            }
            if (labelDefault != 0) {
                resolvedLabel = "AnimatedVisibility";
            }
            Boolean targetState = visible;
            int shifted = dirty2 >> 3;
            // Moves visible's slot down to bits 1-3 and the label slot (bits 16-18) down to bits
            // 4-6, matching updateTransition's first two parameters.
            TransitionData transition = TransitionSpecs.updateTransition(targetState, resolvedLabel, comp, shifted & 0xe | dirty2 >> 12 & 0x70);
            Object selector = comp.rememberedValue();
            if (selector == ComposerEmpty.EMPTY) {
                selector = IndexedFunction1.visibleInColumn;
                comp.updateRememberedValue(selector);
            }
            Function1 visibleSelector = (Function1) selector;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The enter, exit and modifier slots already line up with AnimatedContentSwitch and
            // pass as they are. 0x30 fills the selector slot, and the content slot moves down one
            // position, from bits 19-21 to 16-18.
            AnimatedContentSwitch(transition, visibleSelector, companion, resolvedEnter, resolvedExit, content, comp, dirty2 & 0xe000 | (dirty2 & 0x380 | 0x30 | dirty2 & 0x1c00) | shifted & 0x70000);
            resolvedModifier = companion;
        } else {
            comp.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new AnimatedVisibilityWithTransitionLambda(columnScope, visible, resolvedModifier, resolvedEnter, resolvedExit, resolvedLabel, content, changed, defaults);
        }
    }

    /**
     * Visibility wrapper driven by an existing TransitionSeed, from which it remembers a
     * transition. The exit is always fadeOut plus the default shrinkOut and the label is always
     * "AnimatedVisibility", whatever exit and label were passed; the passed values reach only the
     * restart lambda on the skip path. The passed modifier is not applied either.
     */
    public static final void AnimatedVisibilityFromScope(TransitionSeed seed, Modifier modifier, EnterSpecImpl enter, ExitSpec exit, String label, ComposableBlock content, Composer composer, int changed) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(657024243);
        int dirty = changed | (comp.changed(seed) ? 4 : 2) | 0x30 | (comp.changed(enter) ? 256 : 128) | 0x6c00;
        Modifier resolvedModifier;
        ExitSpec resolvedExit;
        String resolvedLabel;
        if (comp.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            ExitSpecImpl defaultExit = EnterExitAnimations.fadeOut(null, 3).plus(EnterExitAnimations.shrinkOutDefault());
            TransitionData transition = TransitionSpecs.rememberTransition(seed, "AnimatedVisibility", comp, dirty & 0xe | 0x30);
            Object selector = comp.rememberedValue();
            if (selector == ComposerEmpty.EMPTY) {
                selector = IndexedFunction1.visibleFromState;
                comp.updateRememberedValue(selector);
            }
            Function1 visibleSelector = (Function1) selector;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // dirty << 3 & 0x1c00 moves enter's slot (bits 7-9) up to AnimatedContentSwitch's
            // enter slot (bits 10-12). 0x361b0 fills the remaining slots with fixed values.
            AnimatedContentSwitch(transition, visibleSelector, companion, enter, defaultExit, content, comp, dirty << 3 & 0x1c00 | 0x361b0);
            resolvedModifier = companion;
            resolvedExit = defaultExit;
            resolvedLabel = "AnimatedVisibility";
        } else {
            comp.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedExit = exit;
            resolvedLabel = label;
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new AnimatedVisibilityFromScopeLambda(seed, resolvedModifier, enter, resolvedExit, resolvedLabel, content, changed);
        }
    }

    /**
     * Like AnimatedVisibilityWithTransition, but the caller's modifier is applied. modifier
     * defaults to the empty modifier (bit 2), exit to shrinkOut plus fadeOut (bit 8) and label to
     * "AnimatedVisibility" (bit 0x10). enter has no default and must be passed.
     */
    public static final void AnimatedVisibilityWithLayout(boolean visible, Modifier modifier, EnterSpecImpl enter, ExitSpec exit, String label, ComposableBlock content, Composer composer, int changed, int defaults) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(-1448730565);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            resolvedModifier = modifier;
            dirty |= comp.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.changed(enter) ? 256 : 128;
        }
        int exitDefault = defaults & 8;
        ExitSpec resolvedExit;
        if (exitDefault != 0) {
            dirty |= 0xc00;
            resolvedExit = exit;
        } else if ((changed & 0xc00) == 0) {
            resolvedExit = exit;
            dirty |= comp.changed(exit) ? 2048 : 1024;
        } else {
            resolvedExit = exit;
        }
        int labelDefault = defaults & 0x10;
        String resolvedLabel;
        if (labelDefault != 0) {
            dirty |= 0x6000;
            resolvedLabel = label;
        } else if ((changed & 0x6000) == 0) {
            resolvedLabel = label;
            dirty |= comp.changed(label) ? 16384 : 8192;
        } else {
            resolvedLabel = label;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= comp.changedInstance(content) ? 131072 : 65536;
        }
        if (comp.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (modifierDefault != 0) {
                resolvedModifier = ModifierCompanion.INSTANCE;
            }
            if (exitDefault != 0) {
                resolvedExit = EnterExitAnimations.shrinkOutDefault().plus(EnterExitAnimations.fadeOut(null, 3));
            }
            if (labelDefault != 0) {
                resolvedLabel = "AnimatedVisibility";
            }
            // dirty >> 9 & 0x70 moves the label slot (bits 13-15) to bits 4-6 for
            // updateTransition.
            TransitionData transition = TransitionSpecs.updateTransition(visible, resolvedLabel, comp, dirty & 0xe | dirty >> 9 & 0x70);
            Object selector = comp.rememberedValue();
            if (selector == ComposerEmpty.EMPTY) {
                selector = IndexedFunction1.visibleWithModifier;
                comp.updateRememberedValue(selector);
            }
            Function1 visibleSelector = (Function1) selector;
            int shifted = dirty << 3;
            // shifted moves the modifier, enter and exit slots up one position to make room for
            // the selector at 0x30. Content's slot (bits 16-18) already matches and passes
            // unchanged.
            AnimatedContentSwitch(transition, visibleSelector, resolvedModifier, enter, resolvedExit, content, comp, shifted & 0xe000 | (shifted & 0x380 | 0x30 | shifted & 0x1c00) | dirty & 0x70000);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new AnimatedVisibilityWithLayoutLambda(visible, resolvedModifier, enter, resolvedExit, resolvedLabel, content, changed, defaults);
        }
    }

    /**
     * Variant with the fixed label "AnimatedVisibility" and the empty modifier: the passed label
     * and modifier are not used when the body runs. Enter and exit have no defaults.
     */
    public static final void AnimatedVisibilityWithEnter(boolean visible, Modifier modifier, EnterSpecImpl enter, ExitSpecImpl exit, String label, ComposableBlock content, Composer composer, int changed) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(234057107);
        int dirty = ((changed & 0x30) == 0 ? (comp.changed(visible) ? 32 : 16) | changed : changed) | 0x180;
        if ((changed & 0xc00) == 0) {
            dirty |= comp.changed(enter) ? 2048 : 1024;
        }
        int dirty2 = ((changed & 0x6000) == 0 ? dirty | (comp.changed(exit) ? 16384 : 8192) : dirty) | 0x30000;
        if ((0x180000 & changed) == 0) {
            dirty2 |= comp.changedInstance(content) ? 1048576 : 524288;
        }
        String resolvedLabel;
        Modifier resolvedModifier;
        if (comp.shouldExecute(dirty2 & 1, (0x92491 & dirty2) != 599184)) {
            Boolean targetState = visible;
            int shifted = dirty2 >> 3;
            resolvedLabel = "AnimatedVisibility";
            TransitionData transition = TransitionSpecs.updateTransition(targetState, "AnimatedVisibility", comp, shifted & 0xe | dirty2 >> 12 & 0x70);
            Object selector = comp.rememberedValue();
            if (selector == ComposerEmpty.EMPTY) {
                selector = IndexedFunction1.visibleWithExit;
                comp.updateRememberedValue(selector);
            }
            Function1 visibleSelector = (Function1) selector;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            AnimatedContentSwitch(transition, visibleSelector, companion, enter, exit, content, comp, dirty2 & 0xe000 | (dirty2 & 0x380 | 0x30 | dirty2 & 0x1c00) | 0x70000 & shifted);
            resolvedModifier = companion;
        } else {
            comp.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedLabel = label;
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new AnimatedVisibilityWithEnterLambda(visible, resolvedModifier, enter, exit, resolvedLabel, content, changed);
        }
    }

    /**
     * Connects a visibility wrapper to AnimatedEnterExit. It remembers a layout block built from
     * the selector and the transition, applies it to modifier through LayoutModifiers.layout, and
     * passes a fixed default dispose block. The layout block is rebuilt when the selector's slot
     * reads 32 or the transition's slot reads 4, both meaning changed.
     */
    public static final void AnimatedContentSwitch(TransitionData transition, Function1 visible, Modifier modifier, EnterSpec enter, ExitSpec exit, ComposableBlock content, Composer composer, int changed) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(1706321816);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.changedInstance(visible) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.changed(enter) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.changed(exit) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= comp.changedInstance(content) ? 131072 : 65536;
        }
        int zero = 0;
        if (comp.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            int visibleBits = dirty & 0x70;
            int transitionBits = dirty & 0xe;
            int invalid = (visibleBits == 32 ? 1 : 0) | (transitionBits == 4 ? 1 : zero);
            Object remembered = comp.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (invalid != 0 || remembered == empty) {
                remembered = new VisibilityLayoutBlock(visible, transition);
                comp.updateRememberedValue(remembered);
            }
            Modifier layoutModifier = LayoutModifiers.layout(modifier, (Function3) remembered);
            Object disposeValue = comp.rememberedValue();
            if (disposeValue == empty) {
                disposeValue = IndexedFunction2.defaultDisposeBlock;
                comp.updateRememberedValue(disposeValue);
            }
            // The dispose block takes the shouldDispose slot, filled with 0x30000. Content's slot
            // moves from bits 16-18 to bits 22-24, where AnimatedEnterExit compares content.
            AnimatedEnterExit(transition, visible, layoutModifier, enter, exit, (Function2) disposeValue, content, comp, 0x30000 | transitionBits | visibleBits | dirty & 0x1c00 | 0xe000 & dirty | dirty << 6 & 0x1c00000);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new AnimatedContentSwitchLambda(transition, visible, modifier, enter, exit, content, changed);
        }
    }

    /**
     * Creates a fresh float animation state at initialValue. Mask bit 2 forces velocity 0;
     * otherwise initialVelocity is used. Frame and finish times start at Long.MIN_VALUE and
     * running is false, so the state begins with no recorded frame time.
     */
    public static AnimationStateHolder defaultOffsetAnimation(float initialValue, float initialVelocity, int mask) {
        float velocity = (mask & 2) != 0 ? 0.0F : initialVelocity;
        return new AnimationStateHolder(UiDefaults.floatConverter, Float.valueOf(initialValue), new FloatVector(velocity), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Shows one correction as a single annotated line. When original is non-empty it appears
     * struck through in the muted color, followed by an arrow, then the replacement in accent with
     * emphasis weight; with an empty original only the replacement appears. A description built
     * from both texts, or the replacement alone, is set through a semantics block on that line. An
     * optional note follows in the secondary caption style.
     */
    public static final void BetterReplyNote(ReplyNote note, Composer composer, int changed) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(581835577);
        int dirty = changed | (comp.changed(note) ? 4 : 2);
        if (comp.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) comp.consume(ColorLocals.localColors);
            Typography typography = (Typography) comp.consume(TypographyLocals.localTypography);
            String original = note.original;
            String replacement = note.replacement;
            String description;
            // The description uses the formatted resource only when there is an original to
            // mention.
            if (original.length() > 0) {
                comp.startReplaceGroup(-1024147735);
                description = UiHelpers.formattedStringResource(R.string.ui_thread_better_reply_note_cd, new Object[]{original, replacement}, comp);
                comp.end(false);
            } else {
                comp.startReplaceGroup(-1024048783);
                comp.end(false);
                description = replacement;
            }
            long mutedColor = colors.textMuted;
            long accentColor = colors.accent;
            // The styled string is rebuilt only when either text or either color changes;
            // otherwise the remembered one is reused.
            boolean textChanged = comp.changed(original) | comp.changed(replacement);
            boolean invalid = comp.changed(mutedColor) | textChanged | comp.changed(accentColor);
            Object remembered = comp.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (invalid || remembered == empty) {
                long fromColor = colors.textMuted;
                long toColor = colors.accent;
                replacement.getClass();
                AnnotatedBuilder builder = new AnnotatedBuilder();
                AnnotatedBuilder text;
                if (original.length() > 0) {
                    int originalStyle = (text = builder)
                            .pushStyle(new TextSpanStyle(fromColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecorations.lineThrough, null,
                            61438));
                    // pop runs in finally so the style stack stays balanced even if append throws.
                    try {
                        text.append(original);
                    } finally {
                        text.pop(originalStyle);
                    }
                    // Two spaces, an arrow (U+2192) and two spaces separate the texts. They sit
                    // outside any pushed style and take the caption style's color.
                    text.append("  \u2192  ");
                } else {
                    text = builder;
                }
                int replacementStyle = text.pushStyle(new TextSpanStyle(toColor, 0L, FontWeights.emphasisWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65530));
                try {
                    text.append(replacement);
                } finally {
                    text.pop(replacementStyle);
                }
                remembered = text.build();
                comp.updateRememberedValue(remembered);
            }
            StyledString styledText = (StyledString) remembered;
            // The line and the optional note are stacked 1 unit apart.
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(1.0F, true, new IndexedAlignmentFunction(26)), LayoutDefaults.start, comp, 6);
            int hashCode = Long.hashCode(comp.compoundKeyHash);
            LocalValues localMap = comp.currentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier materialized = ModifierMaterializer.materialize(comp, companion);
            UiNodeHolder.companion.getClass();
            IndexedFunction0 constructor = UiNodeSetters.constructor;
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            ComposerSetters.set(comp, UiNodeSetters.setMeasurePolicy, columnPolicy);
            ComposerSetters.set(comp, UiNodeSetters.setCompositionLocalMap, localMap);
            ComposerSetters.setHash(comp, hashCode, UiNodeSetters.setCompositeKeyHash);
            ComposerSetters.applyNodeEffect(comp, UiNodeSetters.applyOnDeactivated);
            ComposerSetters.set(comp, UiNodeSetters.setModifier, materialized);
            TextStyleSpec captionStyle = TextStyleSpec.copyWith(typography.captionStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            boolean descriptionChanged = comp.changed(description);
            Object semanticsValue = comp.rememberedValue();
            if (descriptionChanged || semanticsValue == empty) {
                semanticsValue = new SemanticsDescriptionBlock(description, 28);
                comp.updateRememberedValue(semanticsValue);
            }
            TextComposables.AnnotatedText(styledText, Semantics.semantics(companion, false, (Function1) semanticsValue), 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, captionStyle, comp, 0, 0, 262140);
            String detail = note.note;
            if (detail == null) {
                comp.startReplaceGroup(-787625473);
                comp.end(false);
            } else {
                comp.startReplaceGroup(-787625472);
                TextComposables.Text(detail, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyleSpec.copyWith(typography.captionStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), comp, 0, 0, 131070);
                comp.end(false);
            }
            comp.end(true);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new NoteRestartLambda(note, changed, 3);
        }
    }

    /**
     * Wraps a single string in a StringCollectionImpl built from StringLists.of, the form
     * toStringArray expects.
     */
    public static final StringCollectionImpl createAnnotated(String value) {
        return new StringCollectionImpl(StringLists.of(value));
    }

    /**
     * Error panel, centered in a column. It shows a 30-unit circular badge tinted with the error
     * color at 16% alpha holding the error badge text, a 14 spacer, the title, a 4 spacer, and the
     * detail text. The detail is message, or the fallback resource when message is null.
     */
    public static final void MagicErrorContent(String message, Composer composer, int changed) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(658484973);
        int dirty = changed | (comp.changed(message) ? 4 : 2);
        if (comp.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) comp.consume(ColorLocals.localColors);
            Typography typography = (Typography) comp.consume(TypographyLocals.localTypography);
            Spacing spacing = (Spacing) comp.consume(SpacingLocals.localSpacing);
            HorizontalAlignment centerHorizontally = LayoutDefaults.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, centerHorizontally, comp, 48);
            int hashCode = Long.hashCode(comp.compoundKeyHash);
            LocalValues localMap = comp.currentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier materialized = ModifierMaterializer.materialize(comp, companion);
            UiNodeHolder.companion.getClass();
            IndexedFunction0 constructor = UiNodeSetters.constructor;
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            IndexedFunction2 setPolicy = UiNodeSetters.setMeasurePolicy;
            ComposerSetters.set(comp, setPolicy, columnPolicy);
            IndexedFunction2 setLocals = UiNodeSetters.setCompositionLocalMap;
            ComposerSetters.set(comp, setLocals, localMap);
            Integer hash = hashCode;
            IndexedFunction2 setHash = UiNodeSetters.setCompositeKeyHash;
            ComposerSetters.setHash(comp, hash, setHash);
            IndexedFunction1 applyEffect = UiNodeSetters.applyOnDeactivated;
            ComposerSetters.applyNodeEffect(comp, applyEffect);
            IndexedFunction2 setModifier = UiNodeSetters.setModifier;
            ComposerSetters.set(comp, setModifier, materialized);
            spacing.getClass();
            // Size, then circle clip, then the translucent background, so the tint fills exactly
            // the circle.
            Modifier badgeModifier = UiDefaults.background(ComposeEffects.clip(SizeModifiers.size(companion, 30.0F), ((ShapeSet) comp.consume(ShapeLocals.localShapes)).circleShape), ColorValue.withAlpha(0.16F, colors.error), BasicShapes.rectangle);
            BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(LayoutDefaults.center, false);
            int badgeHash = Long.hashCode(comp.compoundKeyHash);
            LocalValues badgeLocals = comp.currentCompositionLocalMap();
            Modifier badgeMaterialized = ModifierMaterializer.materialize(comp, badgeModifier);
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            ComposerSetters.set(comp, setPolicy, boxPolicy);
            ComposerSetters.set(comp, setLocals, badgeLocals);
            ComposeShortcuts.setHashAndApply(badgeHash, comp, setHash, comp, applyEffect);
            ComposerSetters.set(comp, setModifier, badgeMaterialized);
            TextComposables.Text(UiHelpers.stringResource(comp, R.string.onboarding_magic_error_badge), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0, TextStyleSpec.copyWith(typography.largeStyle, colors.error, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), comp, 0, 0, 131070);
            // endWithSpacer closes the badge box before the 14 spacer, so the spacer is a sibling
            // in the column.
            LayoutShortcuts.endWithSpacer(comp, true, companion, 14.0F, comp);
            String title = UiHelpers.stringResource(comp, R.string.onboarding_magic_error_title);
            TextStyleSpec titleStyle = TextStyleSpec.copyWith(typography.titleStyle, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            TextComposables.Text(title, null, 0L, 0L, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, titleStyle, comp, 0, 0, 130046);
            Spacers.Spacer(comp, SizeModifiers.height(companion, 4.0F));
            String detail;
            if (message == null) {
                // Both branches open a group with a distinct key, so the slot layout stays stable
                // when message switches between null and non-null.
                detail = ComposeShortcuts.groupedStringResource(comp, 5131535, R.string.onboarding_magic_error_fallback, comp, false);
            } else {
                comp.startReplaceGroup(5131194);
                comp.end(false);
                detail = message;
            }
            TextStyleSpec detailStyle = TextStyleSpec.copyWith(typography.bodyStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            TextComposables.Text(detail, null, 0L, 0L, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, detailStyle, comp, 0, 0, 130046);
            comp.end(true);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new StringRestartLambda(message, changed, 4);
        }
    }

    /**
     * Full-width clickable button in accent with a medium rounded shape, showing centered text in
     * onAccent, with a semantics block labelled by description. changed and composer come first in
     * the parameter list, but the slots still follow text (bits 1-3), description (4-6) and
     * onClick (7-9).
     */
    public static final void MagicLinkMessage(int changed, Composer composer, Action onClick, String text, String description) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(-249495973);
        int dirty = changed | (comp.changed(text) ? 4 : 2) | (comp.changed(description) ? 32 : 16) | (comp.changedInstance(onClick) ? 256 : 128);
        if (comp.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            PaywallColors colors = (PaywallColors) comp.consume(ColorLocals.localColors);
            Typography typography = (Typography) comp.consume(TypographyLocals.localTypography);
            Spacing spacing = (Spacing) comp.consume(SpacingLocals.localSpacing);
            // The semantics block is rebuilt only when the description slot reads 32 (changed).
            int descriptionChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = comp.rememberedValue();
            if (descriptionChanged != 0 || remembered == ComposerEmpty.EMPTY) {
                remembered = new SemanticsLabelBlock(description, 23);
                comp.updateRememberedValue(remembered);
            }
            Function1 semanticsBlock = (Function1) remembered;
            // Order: semantics, clip, background, click handling, then full width. The padding of
            // 14 and 10 is added after that, so the click area includes the padding.
            Modifier buttonModifier = SizeModifiers.fillMaxWidth(Clickables.clickable(UiDefaults.background(ComposeEffects.clip(Semantics.semantics(ModifierCompanion.INSTANCE, false, semanticsBlock), ((ShapeSet) comp.consume(ShapeLocals.localShapes)).mediumShape), colors.accent, BasicShapes.rectangle), false, null,
                    null, onClick, 15), 1.0F);
            spacing.getClass();
            Modifier padded = Paddings.paddingSymmetric(buttonModifier, 14.0F, 10.0F);
            BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(LayoutDefaults.center, false);
            int hashCode = Long.hashCode(comp.compoundKeyHash);
            LocalValues localMap = comp.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(comp, padded);
            UiNodeHolder.companion.getClass();
            IndexedFunction0 constructor = UiNodeSetters.constructor;
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            ComposerSetters.set(comp, UiNodeSetters.setMeasurePolicy, boxPolicy);
            ComposerSetters.set(comp, UiNodeSetters.setCompositionLocalMap, localMap);
            ComposerSetters.setHash(comp, hashCode, UiNodeSetters.setCompositeKeyHash);
            ComposerSetters.applyNodeEffect(comp, UiNodeSetters.applyOnDeactivated);
            ComposerSetters.set(comp, UiNodeSetters.setModifier, materialized);
            TextComposables.Text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copyWith(typography.buttonStyle, colors.onAccent, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), comp, dirty & 0xe, 0, 131070);
            comp.end(true);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new MagicLinkMessageLambda(text, description, onClick, changed, 0);
        }
    }

    /**
     * Screen for consuming a magic link. A full-size background box, inset by the safe-content
     * window insets, holds a centered column with the animated phase content, an 18 spacer, an
     * error section shown when status is Error, and an unavailable section shown when status is
     * Unavailable or Error. Both sections fade in and out with the theme's motion specs.
     */
    public static final void MagicLinkConsumeScreen(MagicLinkState magicLinkState, Action errorAction, Action unavailableAction, Modifier modifier, Composer composer, int changed) {
        magicLinkState.getClass();
        // Status is read before the restart group opens, and the visibility tests use this value;
        // phase below reads the same field again.
        MagicLinkStatus linkStatus = magicLinkState.status;
        errorAction.getClass();
        unavailableAction.getClass();
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(1893126647);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.changed(magicLinkState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.changedInstance(errorAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.changedInstance(unavailableAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.changed(modifier) ? 2048 : 1024;
        }
        if (comp.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            PaywallColors colors = (PaywallColors) comp.consume(ColorLocals.localColors);
            Spacing spacing = (Spacing) comp.consume(SpacingLocals.localSpacing);
            Typography typography = (Typography) comp.consume(TypographyLocals.localTypography);
            MotionSpecs motion = (MotionSpecs) comp.consume(MotionLocals.localMotion);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            Modifier backgroundModifier = UiDefaults.background(modifier.then(fillMaxSize), colors.background, BasicShapes.rectangle);
            WeakHashMap insetsViews = InsetsHolder.viewMap;
            Modifier insetModifier = MiscHelpers.windowInsetsPadding(backgroundModifier, InsetsAccess.current(comp).safeContent);
            BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(LayoutDefaults.contentAlignment, false);
            int hashCode = Long.hashCode(comp.compoundKeyHash);
            LocalValues localMap = comp.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(comp, insetModifier);
            UiNodeHolder.companion.getClass();
            IndexedFunction0 constructor = UiNodeSetters.constructor;
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            IndexedFunction2 setPolicy = UiNodeSetters.setMeasurePolicy;
            ComposerSetters.set(comp, setPolicy, boxPolicy);
            IndexedFunction2 setLocals = UiNodeSetters.setCompositionLocalMap;
            ComposerSetters.set(comp, setLocals, localMap);
            Integer hash = hashCode;
            IndexedFunction2 setHash = UiNodeSetters.setCompositeKeyHash;
            ComposerSetters.setHash(comp, hash, setHash);
            IndexedFunction1 applyEffect = UiNodeSetters.applyOnDeactivated;
            ComposerSetters.applyNodeEffect(comp, applyEffect);
            IndexedFunction2 setModifier = UiNodeSetters.setModifier;
            ComposerSetters.set(comp, setModifier, materialized);
            spacing.getClass();
            // The column fills the box and is padded 16 and 18 inside the insets.
            Modifier columnModifier = Paddings.paddingSymmetric(fillMaxSize, 16.0F, 18.0F);
            HorizontalAlignment centerHorizontally = LayoutDefaults.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.center, centerHorizontally, comp, 54);
            int columnHash = Long.hashCode(comp.compoundKeyHash);
            LocalValues columnLocals = comp.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(comp, columnModifier);
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            ComposerSetters.set(comp, setPolicy, columnPolicy);
            ComposerSetters.set(comp, setLocals, columnLocals);
            ComposeShortcuts.setHashAndApply(columnHash, comp, setHash, comp, applyEffect);
            ComposerSetters.set(comp, setModifier, columnMaterialized);
            MagicLinkStatus phase = magicLinkState.status;
            boolean motionChanged = comp.changed(motion);
            Object remembered = comp.rememberedValue();
            if (motionChanged || remembered == ComposerEmpty.EMPTY) {
                // The transition spec lambda is rebuilt only when the motion specs change.
                remembered = new ContentTransformLambda(motion, 2);
                comp.updateRememberedValue(remembered);
            }
            // AnimatedContent switches on the phase and receives a remembered content lambda that
            // holds the whole state.
            AnimatedContents.AnimatedContent(phase, null, (Function1) remembered, null, "MagicLinkConsume.phase", null, ComposeEffects.rememberLambda(462075258, new PhaseContentLambda(4, magicLinkState), comp), comp,
                    1597440, 42);
            Spacers.Spacer(comp, SizeModifiers.height(ModifierCompanion.INSTANCE, 18.0F));
            MagicLinkStatus errorStatus = MagicLinkStatus.Error;
            boolean showError = linkStatus == errorStatus;
            TweenSpec enterTween = motion.enterSpec;
            TweenSpec exitTween = motion.exitSpec;
            EnterSpecImpl enterSpec = EnterExitAnimations.fadeIn(enterTween, 2);
            ExitSpecImpl exitSpec = EnterExitAnimations.fadeOut(exitTween, 2);
            ComposableBlock errorContent = ComposeEffects.rememberLambda(1103325859, new ErrorContentLambda(3, errorAction), comp);
            ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
            // Defaults 18 sets bits 2 and 16, so the label takes its default while the passed fade
            // specs are used.
            AnimatedVisibilityWithTransition(columnScope, showError, null, enterSpec, exitSpec, null, errorContent, comp, 1572870, 18);
            AnimatedVisibilityWithTransition(columnScope, linkStatus == MagicLinkStatus.Unavailable || linkStatus == errorStatus, null, EnterExitAnimations.fadeIn(motion.enterSpec, 2), EnterExitAnimations.fadeOut(exitTween, 2), null,
                    ComposeEffects.rememberLambda(145155148, new UnavailableContentLambda(spacing, typography, colors, unavailableAction), comp), comp, 1572870, 18);
            // Two end(true) calls close the column and then the outer box.
            comp.end(true);
            comp.end(true);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new MagicLinkConsumeLambda(magicLinkState, errorAction, unavailableAction, modifier, changed, 12);
        }
    }

    /**
     * Login surface. A full-size background box holds an overlay shown with a fade-in and no exit
     * animation. After the box, as siblings, come a selection dialog while dialogVisible is true
     * and the email form while loginState.showEmailForm is set. dialogVisible starts false and is
     * passed both to the overlay content lambda and to the dismiss lambda.
     */
    public static final void MagicLinkStateContent(LoginState loginState, OverlayState overlayState, Action primaryAction, Action secondaryAction, Action formSubmitAction, Function1 onEmailChange, Action formDismissAction, Action overlayAction, Modifier modifier, Composer composer,
            int changed) {
        loginState.getClass();
        primaryAction.getClass();
        secondaryAction.getClass();
        formSubmitAction.getClass();
        onEmailChange.getClass();
        formDismissAction.getClass();
        overlayAction.getClass();
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(1173191568);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.changed(loginState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.changed(overlayState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.changedInstance(primaryAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.changedInstance(secondaryAction) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.changedInstance(formSubmitAction) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= comp.changedInstance(onEmailChange) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= comp.changedInstance(formDismissAction) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= comp.changedInstance(overlayAction) ? 8388608 : 4194304;
        }
        // modifier is the ninth parameter, so its slot is bits 25-27 (67108864 changed, 33554432
        // same).
        int dirty2 = (0x6000000 & changed) == 0 ? dirty | (comp.changed(modifier) ? 67108864 : 33554432) : dirty;
        if (comp.shouldExecute(dirty2 & 1, (0x2492493 & dirty2) != 38347922)) {
            Object remembered = comp.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (remembered == empty) {
                remembered = UiHelpers.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(remembered);
            }
            MutableStateHolder dialogVisible = (MutableStateHolder) remembered;
            Modifier backgroundModifier = UiDefaults.background(modifier.then(SizeModifiers.fillMaxSize), ((PaywallColors) comp.consume(ColorLocals.localColors)).background, BasicShapes.rectangle);
            BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(LayoutDefaults.contentAlignment, false);
            int hashCode = Long.hashCode(comp.compoundKeyHash);
            LocalValues localMap = comp.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(comp, backgroundModifier);
            UiNodeHolder.companion.getClass();
            IndexedFunction0 constructor = UiNodeSetters.constructor;
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            ComposerSetters.set(comp, UiNodeSetters.setMeasurePolicy, boxPolicy);
            ComposerSetters.set(comp, UiNodeSetters.setCompositionLocalMap, localMap);
            ComposerSetters.setHash(comp, hashCode, UiNodeSetters.setCompositeKeyHash);
            ComposerSetters.applyNodeEffect(comp, UiNodeSetters.applyOnDeactivated);
            ComposerSetters.set(comp, UiNodeSetters.setModifier, materialized);
            AnimatedVisibilityWithLayout(overlayState.visible, null, EnterExitAnimations.fadeIn(((MotionSpecs) comp.consume(MotionLocals.localMotion)).fadeSpec, 2), ExitSpec.NONE, null,
                    ComposeEffects.rememberLambda(538829038, new OverlayContentLambda(loginState, overlayState, primaryAction, secondaryAction, overlayAction, dialogVisible), comp), comp, 196608, 18);
            // The box closes here, so the dialog and the form are emitted after it rather than
            // inside it.
            comp.end(true);
            if ((Boolean) dialogVisible.getValue()) {
                comp.startReplaceGroup(-1892657477);
                SelectionValue selection = overlayState.selection;
                Function1 onSelect = overlayState.onSelect;
                Object dismissValue = comp.rememberedValue();
                if (dismissValue == empty) {
                    // The dismiss lambda is created once and keeps the same dialogVisible state
                    // for the life of the group.
                    dismissValue = new DismissLambda(dialogVisible, 3);
                    comp.updateRememberedValue(dismissValue);
                }
                AppUiHelpers.SelectionDialog(selection, onSelect, (Action) dismissValue, comp, 384);
                comp.end(false);
            } else {
                comp.startReplaceGroup(-1892450862);
                comp.end(false);
            }
            if (loginState.showEmailForm) {
                comp.startReplaceGroup(-1892397821);
                String email = loginState.email;
                LoginPhase phase = loginState.phase;
                boolean loading = phase == LoginPhase.MagicLinkLoading;
                boolean canSubmit = loginState.canSubmit;
                String errorMessage = loginState.errorMessage;
                // loading is true only in the MagicLinkLoading phase, and the error message is
                // passed only in the Error phase, null otherwise. Flags: the onEmailChange and
                // formDismiss slots move down one position (>> 3, mask 0x7e000), and formSubmit's
                // slot moves from bits 13-15 to 19-21 (<< 6), matching the form's parameter order.
                UiHelpers.MagicLinkEmailForm(email, loading, canSubmit, phase != LoginPhase.Error ? null : errorMessage, onEmailChange, formDismissAction, formSubmitAction, comp, dirty2 >> 3 & 0x7e000 | 0x380000 & dirty2 << 6);
                comp.end(false);
            } else {
                comp.startReplaceGroup(-1892014382);
                comp.end(false);
            }
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new MagicLinkStateLambda(loginState, overlayState, primaryAction, secondaryAction, formSubmitAction, onEmailChange, formDismissAction, overlayAction, modifier, changed);
        }
    }

    /**
     * Success panel. A 30-unit circle tinted with the success color at 18% alpha holds a solid
     * 10-unit success dot, followed by a 14 spacer, the title and, after a 4 spacer, the body
     * text. With no parameters, changed != 0 is the only hint shouldExecute receives for running
     * the body.
     */
    public static final void MagicSuccessContent(Composer composer, int changed) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(-665730461);
        if (comp.shouldExecute(changed & 1, changed != 0)) {
            PaywallColors colors = (PaywallColors) comp.consume(ColorLocals.localColors);
            Typography typography = (Typography) comp.consume(TypographyLocals.localTypography);
            Spacing spacing = (Spacing) comp.consume(SpacingLocals.localSpacing);
            HorizontalAlignment centerHorizontally = LayoutDefaults.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, centerHorizontally, comp, 48);
            int hashCode = Long.hashCode(comp.compoundKeyHash);
            LocalValues localMap = comp.currentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier materialized = ModifierMaterializer.materialize(comp, companion);
            UiNodeHolder.companion.getClass();
            IndexedFunction0 constructor = UiNodeSetters.constructor;
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            IndexedFunction2 setPolicy = UiNodeSetters.setMeasurePolicy;
            ComposerSetters.set(comp, setPolicy, columnPolicy);
            IndexedFunction2 setLocals = UiNodeSetters.setCompositionLocalMap;
            ComposerSetters.set(comp, setLocals, localMap);
            Integer hash = hashCode;
            IndexedFunction2 setHash = UiNodeSetters.setCompositeKeyHash;
            ComposerSetters.setHash(comp, hash, setHash);
            IndexedFunction1 applyEffect = UiNodeSetters.applyOnDeactivated;
            ComposerSetters.applyNodeEffect(comp, applyEffect);
            IndexedFunction2 setModifier = UiNodeSetters.setModifier;
            ComposerSetters.set(comp, setModifier, materialized);
            spacing.getClass();
            Modifier sizedModifier = SizeModifiers.size(companion, 30.0F);
            ThemeKey shapesKey = ShapeLocals.localShapes;
            Modifier clipped = ComposeEffects.clip(sizedModifier, ((ShapeSet) comp.consume(shapesKey)).circleShape);
            long tint = ColorValue.withAlpha(0.18F, colors.success);
            RectShape rectangle = BasicShapes.rectangle;
            Modifier badgeModifier = UiDefaults.background(clipped, tint, rectangle);
            BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(LayoutDefaults.center, false);
            int badgeHash = Long.hashCode(comp.compoundKeyHash);
            LocalValues badgeLocals = comp.currentCompositionLocalMap();
            Modifier badgeMaterialized = ModifierMaterializer.materialize(comp, badgeModifier);
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            ComposerSetters.set(comp, setPolicy, boxPolicy);
            ComposerSetters.set(comp, setLocals, badgeLocals);
            ComposeShortcuts.setHashAndApply(badgeHash, comp, setHash, comp, applyEffect);
            ComposerSetters.set(comp, setModifier, badgeMaterialized);
            // The inner dot uses the same circle shape and the full-strength success color.
            BoxLayouts.Box(UiDefaults.background(ComposeEffects.clip(SizeModifiers.size(companion, 10.0F), ((ShapeSet) comp.consume(shapesKey)).circleShape), colors.success, rectangle), comp, 0);
            LayoutShortcuts.endWithSpacer(comp, true, companion, 14.0F, comp);
            String title = UiHelpers.stringResource(comp, R.string.onboarding_magic_success_title);
            TextStyleSpec titleStyle = TextStyleSpec.copyWith(typography.largeStyle, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            TextComposables.Text(title, null, 0L, 0L, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, titleStyle, comp, 0, 0, 130046);
            String body = LayoutShortcuts.spacerThenString(4.0F, R.string.onboarding_magic_success_body, comp, comp, companion);
            TextStyleSpec bodyStyle = TextStyleSpec.copyWith(typography.bodyStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            TextComposables.Text(body, null, 0L, 0L, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, bodyStyle, comp, 0, 0, 130046);
            comp.end(true);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new IntRestartLambda(changed, 5);
        }
    }

    /**
     * Unavailable panel, laid out like MagicErrorContent. A 30-unit circular badge in
     * unavailableTint holds the badge text in accent, followed by a 14 spacer, the title, a 4
     * spacer and the detail, which is message or the fallback resource when message is null.
     */
    public static final void MagicUnavailableContent(String message, Composer composer, int changed) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(-1844396251);
        int dirty = changed | (comp.changed(message) ? 4 : 2);
        if (comp.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) comp.consume(ColorLocals.localColors);
            Typography typography = (Typography) comp.consume(TypographyLocals.localTypography);
            Spacing spacing = (Spacing) comp.consume(SpacingLocals.localSpacing);
            HorizontalAlignment centerHorizontally = LayoutDefaults.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, centerHorizontally, comp, 48);
            int hashCode = Long.hashCode(comp.compoundKeyHash);
            LocalValues localMap = comp.currentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier materialized = ModifierMaterializer.materialize(comp, companion);
            UiNodeHolder.companion.getClass();
            IndexedFunction0 constructor = UiNodeSetters.constructor;
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            IndexedFunction2 setPolicy = UiNodeSetters.setMeasurePolicy;
            ComposerSetters.set(comp, setPolicy, columnPolicy);
            IndexedFunction2 setLocals = UiNodeSetters.setCompositionLocalMap;
            ComposerSetters.set(comp, setLocals, localMap);
            Integer hash = hashCode;
            IndexedFunction2 setHash = UiNodeSetters.setCompositeKeyHash;
            ComposerSetters.setHash(comp, hash, setHash);
            IndexedFunction1 applyEffect = UiNodeSetters.applyOnDeactivated;
            ComposerSetters.applyNodeEffect(comp, applyEffect);
            IndexedFunction2 setModifier = UiNodeSetters.setModifier;
            ComposerSetters.set(comp, setModifier, materialized);
            spacing.getClass();
            Modifier badgeModifier = UiDefaults.background(ComposeEffects.clip(SizeModifiers.size(companion, 30.0F), ((ShapeSet) comp.consume(ShapeLocals.localShapes)).circleShape), colors.unavailableTint, BasicShapes.rectangle);
            BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(LayoutDefaults.center, false);
            int badgeHash = Long.hashCode(comp.compoundKeyHash);
            LocalValues badgeLocals = comp.currentCompositionLocalMap();
            Modifier badgeMaterialized = ModifierMaterializer.materialize(comp, badgeModifier);
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            ComposerSetters.set(comp, setPolicy, boxPolicy);
            ComposerSetters.set(comp, setLocals, badgeLocals);
            ComposeShortcuts.setHashAndApply(badgeHash, comp, setHash, comp, applyEffect);
            ComposerSetters.set(comp, setModifier, badgeMaterialized);
            TextComposables.Text(UiHelpers.stringResource(comp, R.string.onboarding_magic_unavailable_badge), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, TextStyleSpec.copyWith(typography.badgeStyle, colors.accent, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), comp, 0, 0,
                    131070);
            LayoutShortcuts.endWithSpacer(comp, true, companion, 14.0F, comp);
            String title = UiHelpers.stringResource(comp, R.string.onboarding_magic_unavailable_title);
            TextStyleSpec titleStyle = TextStyleSpec.copyWith(typography.titleStyle, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            TextComposables.Text(title, null, 0L, 0L, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, titleStyle, comp, 0, 0, 130046);
            Spacers.Spacer(comp, SizeModifiers.height(companion, 4.0F));
            String detail;
            if (message == null) {
                // Both branches open a group with a distinct key, so the slot layout stays stable
                // when message switches between null and non-null.
                detail = ComposeShortcuts.groupedStringResource(comp, -2010517683, R.string.onboarding_magic_unavailable_fallback, comp, false);
            } else {
                comp.startReplaceGroup(-2010518024);
                comp.end(false);
                detail = message;
            }
            TextStyleSpec detailStyle = TextStyleSpec.copyWith(typography.bodyStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            TextComposables.Text(detail, null, 0L, 0L, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, detailStyle, comp, 0, 0, 130046);
            comp.end(true);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new StringRestartLambda(message, changed, 5);
        }
    }

    /**
     * Verifying panel, centered horizontally: a 26-unit circular progress indicator in accent,
     * then the title and body strings, fetched through spacerThenString with 14 and 4.
     */
    public static final void MagicVerifyingContent(Composer composer, int changed) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(1620846685);
        if (comp.shouldExecute(changed & 1, changed != 0)) {
            PaywallColors colors = (PaywallColors) comp.consume(ColorLocals.localColors);
            Typography typography = (Typography) comp.consume(TypographyLocals.localTypography);
            Spacing spacing = (Spacing) comp.consume(SpacingLocals.localSpacing);
            HorizontalAlignment centerHorizontally = LayoutDefaults.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, centerHorizontally, comp, 48);
            int hashCode = Long.hashCode(comp.compoundKeyHash);
            LocalValues localMap = comp.currentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier materialized = ModifierMaterializer.materialize(comp, companion);
            UiNodeHolder.companion.getClass();
            IndexedFunction0 constructor = UiNodeSetters.constructor;
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            ComposerSetters.set(comp, UiNodeSetters.setMeasurePolicy, columnPolicy);
            ComposerSetters.set(comp, UiNodeSetters.setCompositionLocalMap, localMap);
            ComposerSetters.setHash(comp, hashCode, UiNodeSetters.setCompositeKeyHash);
            ComposerSetters.applyNodeEffect(comp, UiNodeSetters.applyOnDeactivated);
            ComposerSetters.set(comp, UiNodeSetters.setModifier, materialized);
            long indicatorColor = colors.accent;
            spacing.getClass();
            Progress.CircularIndicator(SizeModifiers.size(companion, 26.0F), indicatorColor, 2.0F, 0L, 0, 0.0F, comp, 0, 56);
            String title = LayoutShortcuts.spacerThenString(14.0F, R.string.onboarding_magic_verifying_title, comp, comp, companion);
            TextStyleSpec titleStyle = TextStyleSpec.copyWith(typography.titleStyle, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            TextComposables.Text(title, null, 0L, 0L, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, titleStyle, comp, 0, 0, 130046);
            String body = LayoutShortcuts.spacerThenString(4.0F, R.string.onboarding_magic_verifying_body, comp, comp, companion);
            TextStyleSpec bodyStyle = TextStyleSpec.copyWith(typography.bodyStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            TextComposables.Text(body, null, 0L, 0L, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, bodyStyle, comp, 0, 0, 130046);
            comp.end(true);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new IntRestartLambda(changed, 4);
        }
    }

    /**
     * Login screen layout. A full-size column has, as its first child, a weighted, vertically
     * scrolling column (header, 48 spacer, feature list, 32 spacer, footer, padded 20 and 16) that
     * takes the remaining height. Its second child is the bottom action area, which stays outside
     * the scroll.
     */
    public static final void MagicLinkLayout(LoginState loginState, String title, Action headerAction, Action primaryAction, Action secondaryAction, Action tertiaryAction, Composer composer, int changed) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(501705648);
        int dirty = changed | (comp.changed(loginState) ? 4 : 2) | (comp.changed(title) ? 32 : 16) | (comp.changedInstance(primaryAction) ? 2048 : 1024) | (comp.changedInstance(secondaryAction) ? 16384 : 8192)
                | (comp.changedInstance(tertiaryAction) ? 131072 : 65536);
        if (comp.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Spacing spacing = (Spacing) comp.consume(SpacingLocals.localSpacing);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            HorizontalAlignment start = LayoutDefaults.start;
            VerticalArrangement top = Arrangements.top;
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(top, start, comp, 0);
            int hashCode = Long.hashCode(comp.compoundKeyHash);
            LocalValues localMap = comp.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(comp, fillMaxSize);
            UiNodeHolder.companion.getClass();
            IndexedFunction0 constructor = UiNodeSetters.constructor;
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            IndexedFunction2 setPolicy = UiNodeSetters.setMeasurePolicy;
            ComposerSetters.set(comp, setPolicy, columnPolicy);
            IndexedFunction2 setLocals = UiNodeSetters.setCompositionLocalMap;
            ComposerSetters.set(comp, setLocals, localMap);
            Integer hash = hashCode;
            IndexedFunction2 setHash = UiNodeSetters.setCompositeKeyHash;
            ComposerSetters.setHash(comp, hash, setHash);
            IndexedFunction1 applyEffect = UiNodeSetters.applyOnDeactivated;
            ComposerSetters.applyNodeEffect(comp, applyEffect);
            IndexedFunction2 setModifier = UiNodeSetters.setModifier;
            ComposerSetters.set(comp, setModifier, materialized);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The weight of 1 with fill true makes the scroll area take all height the action area
            // leaves free.
            Modifier scrollModifier = Scrolling.verticalScroll(SizeModifiers.fillMaxWidth(companion, 1.0F).then(new LayoutWeight(1.0F, true)), Scrolling.rememberScrollState(comp), true, true, true);
            spacing.getClass();
            Modifier contentModifier = Paddings.paddingSymmetric(scrollModifier, 20.0F, 16.0F);
            ColumnPolicy innerPolicy = ColumnLayouts.columnMeasurePolicy(top, start, comp, 0);
            int innerHash = Long.hashCode(comp.compoundKeyHash);
            LocalValues innerLocals = comp.currentCompositionLocalMap();
            Modifier innerMaterialized = ModifierMaterializer.materialize(comp, contentModifier);
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            ComposerSetters.set(comp, setPolicy, innerPolicy);
            ComposerSetters.set(comp, setLocals, innerLocals);
            ComposeShortcuts.setHashAndApply(innerHash, comp, setHash, comp, applyEffect);
            ComposerSetters.set(comp, setModifier, innerMaterialized);
            // dirty >> 3 & 0x7e passes the title and headerAction slots, each shifted down one
            // position.
            AppUiHelpers.Header(dirty >> 3 & 0x7e, comp, headerAction, null, title);
            Spacers.Spacer(comp, SizeModifiers.height(companion, 48.0F));
            AppUiHelpers.FeatureList(null, comp, 0);
            Spacers.Spacer(comp, SizeModifiers.height(companion, 32.0F));
            AppUiHelpers.Footer(null, comp, 0);
            // Closes the scrolling column, so the actions below belong to the outer column.
            comp.end(true);
            // Actions are padded with 20, 8, 20 and 20.
            Modifier actionsModifier = Paddings.padding(companion, 20.0F, 8.0F, 20.0F, 20.0F);
            int shifted = dirty >> 6;
            // loginState keeps slot 0, and dirty >> 6 moves the primary, secondary and tertiary
            // slots down to 1, 2 and 3, matching BottomActions.
            AppUiHelpers.BottomActions(loginState, primaryAction, secondaryAction, tertiaryAction, actionsModifier, comp, dirty & 0xe | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00);
            comp.end(true);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new MagicLinkLayoutLambda(loginState, title, headerAction, primaryAction, secondaryAction, tertiaryAction, changed);
        }
    }

    /**
     * Adds page-up, page-down, page-left and page-right accessibility actions, one for each such
     * action present in the node's semantics, each carrying its label. Nothing is added when the
     * entry is disabled or the node's role value is 8. Each missing action is skipped on its own,
     * so a node with only pageDown gets only that action.
     */
    public static final void addAccessibilityPageActions(AccessibilityNodeInfoWrapper info, SemanticsNodeEntry entry) {
        SemanticsNode node = entry.node;
        SemanticsConfiguration config = node.config;
        SemanticsKey roleKey = SemanticsProperties.role;
        Object roleValue = node.config.getOrNull(roleKey);
        // A missing role stays null, which passes the role test.
        RoleValue role = (RoleValue) (roleValue == null ? null : roleValue);
        if (NodeQueries.isEnabled(entry) && (role == null || role.value != 8)) {
            Object pageUpValue = config.getOrNull(SemanticsActions.pageUp);
            AccessibilityActionValue pageUp = (AccessibilityActionValue) (pageUpValue == null ? null : pageUpValue);
            if (pageUp != null) {
                info.addAction(new AccessibilityActionWrapper(null, android.R.id.accessibilityActionPageUp, pageUp.label, null));
            }
            Object pageDownValue = config.getOrNull(SemanticsActions.pageDown);
            AccessibilityActionValue pageDown = (AccessibilityActionValue) (pageDownValue == null ? null : pageDownValue);
            if (pageDown != null) {
                info.addAction(new AccessibilityActionWrapper(null, android.R.id.accessibilityActionPageDown, pageDown.label, null));
            }
            Object pageLeftValue = config.getOrNull(SemanticsActions.pageLeft);
            AccessibilityActionValue pageLeft = (AccessibilityActionValue) (pageLeftValue == null ? null : pageLeftValue);
            if (pageLeft != null) {
                info.addAction(new AccessibilityActionWrapper(null, android.R.id.accessibilityActionPageLeft, pageLeft.label, null));
            }
            Object pageRightValue = config.getOrNull(SemanticsActions.pageRight);
            AccessibilityActionValue pageRight = (AccessibilityActionValue) (pageRightValue == null ? null : pageRightValue);
            if (pageRight != null) {
                info.addAction(new AccessibilityActionWrapper(null, android.R.id.accessibilityActionPageRight, pageRight.label, null));
            }
        }
    }

    /**
     * Appends a pointer-input element that runs block after the existing modifier chain.
     */
    public static final Modifier pointerModifier(Modifier modifier, Function2 block) {
        return modifier.then(new PointerInputElement(block));
    }

    /**
     * Asks the nearest ancestor ScrollParentNode to bring this node into view. Only attached nodes
     * search. Starting at the parent modifier node, the walk goes up the chain and then through
     * parent layout nodes, using kind bit 0x80000 and unpacking DelegatingNode delegates as the
     * focus search does. The parent found receives this node's coordinates and a bounds lambda
     * built from boundsProvider. A suspended call returns COROUTINE_SUSPENDED so the caller
     * suspends too. Otherwise the result is Unit, as it also is when no parent exists or the node
     * is detached.
     */
    public static final Object dispatchToDescendants(DelegatableNode target, Action boundsProvider, Continuation continuation) {
        if (((ModifierNode) target).node.isAttached) {
            ModifierNode self = (ModifierNode) target;
            if (!self.node.isAttached) {
                InlineChecks.illegalStateMessage("visitAncestors called on an unattached node");
            }
            ModifierNode current = self.node.parent;
            LayoutNode layout = NodeUtils.requireLayoutNode(target);
            while (true) {
                ModifierNode found = null;
                search: {
                    if (layout != null) {
                        // A layout node whose aggregate kind set lacks 0x80000 is skipped without
                        // walking its chain.
                        if ((layout.nodes.head.aggregateChildKindSet & 0x80000) != 0) {
                            for (; current != null; current = current.parent) {
                                if ((current.kindSet & 0x80000) != 0) {
                                    found = current;
                                    NodeStack stack = null;
                                    while (found != null) {
                                        if (found instanceof ScrollParentNode) {
                                            break search;
                                        }
                                        if ((found.kindSet & 0x80000) != 0 && found instanceof DelegatingNode) {
                                            ModifierNode delegate = ((DelegatingNode) found).delegate;
                                            int count = 0;
                                            for (; delegate != null; delegate = delegate.child) {
                                                if ((delegate.kindSet & 0x80000) != 0) {
                                                    if (++count == 1) {
                                                        found = delegate;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new NodeStack(new ModifierNode[16]);
                                                        }
                                                        if (found != null) {
                                                            stack.add(found);
                                                            found = null;
                                                        }
                                                        stack.add(delegate);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        found = NodeUtils.pop(stack);
                                    }
                                }
                            }
                        }
                        layout = layout.parentNode();
                        if (layout != null) {
                            NodeChain chain = layout.nodes;
                            if (chain != null) {
                                current = chain.tail;
                                continue;
                            }
                        }
                        // With no further chain, the walk continues with current null until layout
                        // runs out, and the labelled block then ends with found still null.
                        current = null;
                        continue;
                    }
                }
                ScrollParentNode parent = (ScrollParentNode) found;
                if (parent == null) {
                    break;
                }
                LayoutCoordinatesNode coordinates = NodeUtils.requireCoordinates(target);
                Object result = parent.bringIntoView(coordinates, new BoundsLambda(boundsProvider, 3, coordinates), continuation);
                if (result == CoroutineState.COROUTINE_SUSPENDED) {
                    return result;
                }
                // Only the nearest scroll parent is asked; the loop exits after that one call.
                break;
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Deactivates an active-parent chain from the bottom up. Ordinal 1 first recurses into the
     * active child; if that succeeds, or there is no child, it dispatches focus callbacks with
     * ActiveParent and Inactive on this node and returns true. Ordinal 2 returns force; 0 and 3
     * return true without any change; other ordinals report no matching branch and return false. A
     * false from a child stops the callbacks on every node above it.
     */
    public static final boolean deactivateParents(FocusNode focusNode, boolean force) {
        int ordinal = focusNode.getFocusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusNode child = NodeQueries.activeChild(focusNode);
                if (child != null ? deactivateParents(child, force) : true) {
                    focusNode.dispatchFocusCallbacks(FocusStateKind.ActiveParent, FocusStateKind.Inactive);
                    return true;
                }
                return false;
            }
            if (ordinal == 2) {
                return force;
            }
            if (ordinal != 3) {
                Errors.noWhenBranchMatched();
                return false;
            }
        }
        return true;
    }

    /**
     * Runs a CombineBlock built from the collector, array factory, transform and flow sources
     * inside a scope coroutine that shares the caller's continuation and context.
     * startUndispatched begins it on the current thread without a dispatch. Returns
     * COROUTINE_SUSPENDED when the block suspends, so the caller suspends as well; otherwise Unit.
     */
    public static final Object runCoroutineOnMain(CoroutineContinuation continuation, FlowSink collector, Action arrayFactory, Function3 transform, FlowSource[] flows) {
        CombineBlock block = new CombineBlock(null, collector, arrayFactory, transform, flows);
        ScopeCoroutine coroutine = new ScopeCoroutine(continuation, continuation.getContext());
        Object result = CoroutineStarts.startUndispatched(coroutine, true, coroutine, block);
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
