/*
 * Single-argument function that bundles many unrelated callbacks: invoke switches on kind, casts
 * both its argument and the one captured object to the types that branch expects, and runs it.
 * Branches cover layout bookkeeping, inset rulers, colour clamping, drawing, graphics-layer setup,
 * traversal, subscriptions, cancellation and string rendering. A kind paired with the wrong
 * captured type fails with ClassCastException on first call, and the few locals declared before
 * the switch are shared scratch values some branches read or update.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.CancellationSignal;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SwitchLambda2 extends LambdaBase implements Function1 {
    /**
     * Branch selector; values 0 to 28 have their own case and every other value runs the
     * cancellation branch at the end.
     */
    public final int kind;
    public final Object captured;

    public SwitchLambda2(int i, Object obj) {
        // Arity 1 for the base lambda type.
        super(1);
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        float clampedAlpha = 0.0F;
        String self = "(this)";
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object target = this.captured;
        switch (kind) {
            case 0:
                {
                    NodeState parent = (NodeState) obj;
                    NodeMeasurer this_with = (NodeMeasurer) target;
                    // Nodes at depth Integer.MAX_VALUE are skipped. Otherwise a dirty record is
                    // flushed first so its entries are current, each entry is recorded against
                    // this node, and then every ancestor from the parent up to, but not including,
                    // the owner's node has its keys recorded with their counts.
                    if (parent.getDepth() != Integer.MAX_VALUE) {
                        if (parent.getRecord().dirty) {
                            parent.flush();
                        }
                        for (Map.Entry entry : (Set<Map.Entry>) parent.getRecord().entries.entrySet()) {
                            NodeMeasurer.record(this_with, (NodeKey) entry.getKey(), ((Number) entry.getValue()).intValue(), parent.getNode());
                        }
                        LayoutNodeBase parent2 = parent.getNode().parent;
                        // getClass throws NullPointerException on a null parent, so the owner's
                        // node must be an ancestor or the walk fails at the root.
                        parent2.getClass();
                        while (!parent2.equals(this_with.owner.getNode())) {
                            for (NodeKey nodeKey : (Set<NodeKey>) this_with.lookup(parent2).keySet()) {
                                NodeMeasurer.record(this_with, nodeKey, this_with.countOf(parent2, nodeKey), parent2);
                            }
                            parent2 = parent2.parent;
                            parent2.getClass();
                        }
                    }
                    return unit;
                }
            case 1:
                return ((ResolvableState) obj).resolveWith(((ValueHolder) target).value);
            case 2:
                {
                    InsetsScope scope = (InsetsScope) obj;
                    AndroidComposeView view = ((ComposeViewHost) target).view;
                    // Nothing is provided unless the listener reports pending work; otherwise the
                    // scope is left untouched and Unit is returned.
                    if (view.getInsetsListener().pendingCount.getIntValue() > 0) {
                        RulerConfig config = InsetRulers.defaults;
                        scope.active = true;
                        LayoutCoordinator coordinator = scope.coordinator;
                        Coordinates coordinates = coordinator.getCoordinates();
                        // both packed halves at Int.MAX_VALUE
                        if (OffsetCompare.isEqual(scope.origin, 9223372034707292159L)) {
                            // The origin and size are captured only on the first pass, while the
                            // origin still holds the sentinel.
                            scope.origin = OffsetMath.round(coordinates.localToRoot(0L));
                            scope.size = coordinates.getSize();
                        }
                        coordinator.getLayoutNode().layoutDelegate.invalidate();
                        long size = coordinates.getSize();
                        RulerMap values = view.getInsetsListener().insetsByType;
                        // Size packs width in the high 32 bits and height in the low 32, so
                        // 0x00000064_000000C8 gives width 100 and height 200.
                        int width = (int) (size >> 32);
                        int height = (int) (size & 0xffffffffL);
                        for (InsetsType type : InsetRulers.types) {
                            Object found = values.get(type);
                            // Every inset type must have an entry in the map, or getClass throws
                            // NullPointerException.
                            found.getClass();
                            InsetsValues insets = (InsetsValues) found;
                            InsetRulers.provide(scope, ((InsetsRulerPair) type).currentRuler, insets.current, width, height);
                            // Current and maximum rulers are always provided; source and target
                            // rulers only while this inset type is animating.
                            if ((Boolean) insets.animating.getValue()) {
                                InsetRulers.provide(scope, insets.sourceRuler, insets.source, width, height);
                                InsetRulers.provide(scope, insets.targetRuler, insets.target, width, height);
                            }
                            InsetRulers.provide(scope, ((InsetsRulerPair) type).maximumRuler, insets.maximum, width, height);
                        }
                        PlaceableResult states = view.getInsetsListener().rulerStates;
                        if (states.isNotEmpty()) {
                            RulerList rulers = view.getInsetsListener().rulers;
                            Object[] content = states.content;
                            int count = states.size;
                            // States and rulers are indexed in parallel, so rulers must hold at
                            // least as many entries as states; each Rect edge feeds the matching
                            // ruler.
                            for (; index < count; index++) {
                                ValueState state = (MutableValueState) content[index];
                                RectRulers ruler = (RectRulers) rulers.get(index);
                                Rect value = (Rect) state.getValue();
                                scope.put(ruler.getLeft(), value.left);
                                scope.put(ruler.getTop(), value.top);
                                scope.put(ruler.getRight(), value.right);
                                scope.put(ruler.getBottom(), value.bottom);
                            }
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    ResourceRecord record = (ResourceRecord) obj;
                    return ((StrategyObserver) target).resolve(record.value);
                }
            case 4:
                return RecordResources.load((ResourceRecord) obj, (Resources) target);
            case 5:
                {
                    LayoutInput input = (LayoutInput) obj;
                    ScopeHolder holder = (ScopeHolder) target;
                    // The input is ignored; a new action over the holder is returned on every
                    // call.
                    return new SwitchAction(2, holder);
                }
            case 6:
                return Equality.areEqual(obj, target);
            case 7:
                {
                    DrawEntry entry = (DrawEntry) obj;
                    ((EntryBlock) target).invoke(entry);
                    // finish runs only after the block returns normally; if the block throws, the
                    // entry is not finished.
                    entry.finish();
                    return unit;
                }
            case 8:
                {
                    ColorComponents components = (ColorComponents) obj;
                    float lightness = components.lightness;
                    // Clamps Lab components before conversion: lightness and alpha to 0..1, both
                    // chroma values to -0.5..0.5. NaN fails every comparison and passes through
                    // unchanged.
                    if (lightness < 0.0F) {
                        lightness = 0.0F;
                    }
                    float one = 1.0F;
                    if (lightness > 1.0F) {
                        lightness = 1.0F;
                    }
                    float chromaA = components.chromaA;
                    float lowerBound = -0.5F;
                    if (chromaA < -0.5F) {
                        chromaA = -0.5F;
                    }
                    float upperBound = 0.5F;
                    if (chromaA > 0.5F) {
                        chromaA = 0.5F;
                    }
                    float chromaB = components.chromaB;
                    // The second chroma reuses lowerBound and upperBound as scratch: 0.7 stays in
                    // lowerBound, fails the upper test and leaves upperBound at 0.5, while -0.9
                    // leaves both at -0.5.
                    if (!(chromaB < -0.5F)) {
                        lowerBound = chromaB;
                    }
                    if (!(lowerBound > 0.5F)) {
                        upperBound = lowerBound;
                    }
                    float alpha = components.alpha;
                    // Alpha uses the shared clampedAlpha, which stays 0 for negative input; values
                    // above 1 become one in the create call below.
                    if (!(alpha < 0.0F)) {
                        clampedAlpha = alpha;
                    }
                    long packed = ColorValue.convert(ColorFactory.create(lightness, chromaA, upperBound, !(clampedAlpha > 1.0F) ? clampedAlpha : one, ColorSpaceList.labSpace), (ColorSpaceModel) target);
                    return new ColorValue(packed);
                }
            case 9:
                // A non-null throwable cancels the signal; a null argument leaves it alone.
                if (((Throwable) obj) != null) {
                    ((CancellationSignal) target).cancel();
                }
                return unit;
            case 10:
                // True when obj differs from the state's current value, read at each call.
                return !Equality.areEqual(obj, ((StateRef) target).state.getValue());
            case 11:
                ((LayerScope) obj).setAlpha(((Number) ((ValueState) target).getValue()).floatValue());
                return unit;
            case 12:
                {
                    TraversableNode node = (TraversableNode) obj;
                    TraverseAction action;
                    // Detached nodes stop descent into their subtree but traversal continues. For
                    // an attached node the following node is visited with a fresh lambda of the
                    // same kind, its descendants are walked only if that visit says continue, and
                    // both sibling links are then cleared.
                    if (!node.modifierNode.attached) {
                        action = TraverseAction.SkipSubtreeAndContinueTraversal;
                    } else {
                        TraversableNode next = node.nextNode;
                        action = TraverseAction.ContinueTraversal;
                        if (next != null) {
                            NodeVisitor visitor = (NodeVisitor) target;
                            SwitchLambda2 nested = new SwitchLambda2(12, visitor);
                            if (nested.invoke(next) == action) {
                                NodeTraversal.visitDescendants(next, nested);
                            }
                        }
                        node.nextNode = null;
                        node.previousNode = null;
                    }
                    return action;
                }
            case 13:
                // The flag is static, so across all instances only the first invocation that flips
                // it from false to true sends; later calls do nothing.
                if (SendGate.sent.compareAndSet(false, true)) {
                    ((FlowCollectorScope) target).trySend_JP2dKIU(unit);
                }
                return unit;
            case 14:
                {
                    DrawContentScope scope = (DrawContentScope) obj;
                    LayerRecord layer = (LayerRecord) target;
                    PathShape clipPath = layer.clipPath;
                    // Path clipping needs clip, usePathClip and a non-null path; otherwise the
                    // layer draws unclipped.
                    if (layer.clip && layer.usePathClip && clipPath != null) {
                        DrawContext context = scope.getDrawContext();
                        long size = context.getSize();
                        // The canvas is saved before clipping and the finally block runs with the
                        // size captured before it, even if drawing throws.
                        context.getCanvas().save();
                        try {
                            ((DrawContext) ((DrawTransform) context.transform).drawContext).getCanvas().clipPath(clipPath);
                            layer.draw(scope);
                        } finally {
                            SharedHelpers.restoreSize(context, size);
                        }
                    } else {
                        layer.draw(scope);
                    }
                    return unit;
                }
            case 15:
                {
                    DrawContentScope scope = (DrawContentScope) obj;
                    DrawSpec spec = (DrawSpec) target;
                    CanvasHandle canvas = scope.getDrawContext().getCanvas();
                    Function2 callback = spec.callback;
                    if (callback != null) {
                        // The callback is optional and receives the canvas together with the draw
                        // context's layer.
                        callback.invoke(canvas, (LayerRecord) scope.getDrawContext().layer);
                    }
                    return unit;
                }
            case 16:
                {
                    LayoutInfo info = (LayoutInfo) obj;
                    LayoutTracker tracker = (LayoutTracker) target;
                    // The tracker is updated before the optional listener runs, so the listener is
                    // called after the update.
                    tracker.update(info);
                    Function1 listener = tracker.listener;
                    if (listener != null) {
                        listener.invoke(info);
                    }
                    return unit;
                }
            case 17:
                {
                    Subscriber subscriber = (Subscriber) obj;
                    // The subscriber's connection is closed and cleared first, then the subscriber
                    // is removed from the registry's list.
                    ConnectionHandle connection = subscriber.connection;
                    if (connection != null) {
                        connection.closeConnection();
                        subscriber.connection = null;
                    }
                    Registry registry = (Registry) target;
                    EntryList subscribers = registry.subscribers;
                    Object[] content = subscribers.content;
                    int size = subscribers.size;
                    // Linear search by equality for the first matching entry; index ends at -1
                    // when none matches and only the first match is removed.
                    while (true) {
                        if (index >= size) {
                            index = -1;
                            break;
                        }
                        if (Equality.areEqual((SubscriberEntry) content[index], subscriber)) {
                            break;
                        }
                        index++;
                    }
                    if (index >= 0) {
                        subscribers.removeAt(index);
                    }
                    // onDispose runs whenever the list is empty afterwards, including when nothing
                    // was removed from an already empty list.
                    if (subscribers.size == 0) {
                        registry.onDispose.invoke();
                    }
                    return unit;
                }
            case 18:
                {
                    Throwable cause = (Throwable) obj;
                    ((PendingResult) target).cancel(false);
                    return unit;
                }
            case 19:
                {
                    PAnchor anchor = (PAnchor) obj;
                    ((EntryList) target).add(anchor);
                    // Always answers TRUE after adding the anchor.
                    return Boolean.TRUE;
                }
            case 20:
                // Element renderers for cases 20, 21 and 23 print (this) when the element is the
                // container itself, compared by identity, which keeps a self-containing collection
                // from printing itself forever.
                return obj != ((PlaceableResult) target) ? String.valueOf(obj) : self;
            case 21:
                return obj != ((ElementSet) target) ? String.valueOf(obj) : self;
            case 22:
                {
                    ArrayList possible = (ArrayList) obj;
                    // A null list throws here; otherwise all elements are appended to the client's
                    // collection, which is returned so calls accumulate into it.
                    possible.getClass();
                    AbstractCollection collected = ((Net2Client) target).target;
                    collected.addAll(possible);
                    return collected;
                }
            case 23:
                return obj != ((SpeechRecognizerEngine) target) ? String.valueOf(obj) : self;
            case 24:
                PropertySetters.setValue((CheckResult) obj, ((OptionHolder) target).argument);
                return unit;
            case 25:
                PropertySetters.setText((CheckResult) obj, (String) target);
                return unit;
            case 26:
                {
                    ((List) obj).add((Float) ((FloatSupplier) target).invoke());
                    return true;
                }
            case 27:
                {
                    LayerScope layerScope = (LayerScope) obj;
                    ShadowElement shadow = (ShadowElement) target;
                    // Shadow radius is three times the density, so a density of 2.0 gives 6.0.
                    layerScope.setShadowRadius(layerScope.density.getDensity() * 3.0F);
                    layerScope.setShape(shadow.shape);
                    layerScope.setClip(shadow.clip);
                    layerScope.setAmbientColor(shadow.ambientColor);
                    layerScope.setSpotColor(shadow.spotColor);
                    return unit;
                }
            case 28:
                {
                    LayerScope layerScope = (LayerScope) obj;
                    SimpleGraphicsLayerElement element = (SimpleGraphicsLayerElement) target;
                    layerScope.setScaleX(element.scaleX);
                    layerScope.setScaleY(element.scaleY);
                    layerScope.setAlpha(element.alpha);
                    // Translation and Z rotation are forced to 0 regardless of the element.
                    layerScope.setTranslationX(0.0F);
                    layerScope.setTranslationY(0.0F);
                    layerScope.setShadowRadius(element.shadowElevation);
                    layerScope.setRotationZ(0.0F);
                    layerScope.setCameraDistance(element.cameraDistance);
                    layerScope.setRotationX(element.rotationX);
                    layerScope.setTransformOrigin(element.transformOrigin);
                    layerScope.setShape(element.shape);
                    layerScope.setClip(element.clip);
                    layerScope.setAmbientColor(element.ambientShadowColor);
                    layerScope.setSpotColor(element.spotShadowColor);
                    int compositingStrategy = element.compositingStrategy;
                    // Compositing strategy is written only when it changes, and bit 0x80000 of
                    // mutatedFields is set to mark that change.
                    if (layerScope.compositingStrategy != compositingStrategy) {
                        layerScope.mutatedFields |= 0x80000;
                        layerScope.compositingStrategy = compositingStrategy;
                    }
                    return unit;
                }
            default:
                {
                    Throwable cause = (Throwable) obj;
                    CoroutineScope3 this_with4 = (CoroutineScope3) target;
                    // Cancels the stored handle with the cause when present, and clears the field
                    // in either case so a later call finds null.
                    CancellableHandle job2 = this_with4.handle;
                    if (job2 != null) {
                        job2.cancel(cause);
                    }
                    this_with4.handle = null;
                    return unit;
                }
        }
    }
}
