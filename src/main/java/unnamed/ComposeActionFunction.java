/*
 * A zero-argument Action that stores a receiver and an argument and uses kind to choose one of
 * eleven behaviours when invoked. Kinds 0 and 1 pass a key or motion event to AndroidComposeView
 * helpers and return their result. Kind 2 brings accessibility scroll state up to date, kind 3
 * works out bounds, kind 7 collects semantics from a node chain, and kind 8 applies a layer's
 * shape and clip. The remaining kinds deliver an event, copy a value, or detach an observer or
 * listener. Kinds 0, 1 and 3 return a computed value and all the other kinds return Unit.
 */
package unnamed;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeActionFunction extends LambdaBase implements Action {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ComposeActionFunction(Object obj, int i, Object obj2) {
        super(0);
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BoundsRect bounds = null;
        Unit unit = Unit.INSTANCE;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        boolean clipChanged = false;
        switch (i) {
            case 0:
                return AndroidComposeView.c((AndroidComposeView) obj2, (KeyEvent) obj);
            case 1:
                return AndroidComposeView.b((MotionEvent) obj, (AndroidComposeView) obj2);
            case 2:
                AccessibilityDelegate delegate = (AccessibilityDelegate) obj;
                ScrollObservationScope scope = (ScrollObservationScope) obj2;
                ScrollAxisRange horizontalRange = scope.horizontalRange;
                ScrollAxisRange verticalRange = scope.verticalRange;
                Float oldHorizontal = scope.oldHorizontalValue;
                Float oldVertical = scope.oldVerticalValue;
                // The delta is the current range value minus the last recorded value, and it is 0
                // when either is missing. For example, an old value of 10 and a current value of
                // 25 give 15, which goes on to the refresh below.
                float floatValue = (horizontalRange == null || oldHorizontal == null) ? 0.0f : ((Number) horizontalRange.value.invoke()).floatValue() - oldHorizontal.floatValue();
                float floatValue2 = (verticalRange == null || oldVertical == null) ? 0.0f : ((Number) verticalRange.value.invoke()).floatValue() - oldVertical.floatValue();
                if (floatValue != 0.0f || floatValue2 != 0.0f) {
                    // The virtual id for the scrolled node's semantics id is worked out once and
                    // used both to look up the node and as the key for the stored ranges.
                    int virtualId = delegate.toVirtualId(scope.semanticsId);
                    SemanticsNodeEntry firstEntry = (SemanticsNodeEntry) delegate.getCurrentNodes().get(delegate.firstTrackedId);
                    if (firstEntry != null) {
                        // Updates the screen bounds of the first tracked node's info. An
                        // IllegalStateException while computing bounds is swallowed, so the second
                        // node and the invalidation still run.
                        try {
                            NodeInfoWrapper firstInfo = delegate.firstNodeInfo;
                            if (firstInfo != null) {
                                Rect rect = delegate.boundsInScreen(firstEntry);
                                firstInfo.info.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException unused) {
                        }
                    }
                    SemanticsNodeEntry secondEntry = (SemanticsNodeEntry) delegate.getCurrentNodes().get(delegate.secondTrackedId);
                    if (secondEntry != null) {
                        try {
                            NodeInfoWrapper secondInfo = delegate.secondNodeInfo;
                            if (secondInfo != null) {
                                Rect rect2 = delegate.boundsInScreen(secondEntry);
                                secondInfo.info.setBoundsInScreen(rect2);
                            }
                        } catch (IllegalStateException unused2) {
                        }
                    }
                    // Invalidation runs whenever either axis moved, even if the changed node is
                    // not found below.
                    delegate.view.invalidate();
                    SemanticsNodeEntry changedEntry = (SemanticsNodeEntry) delegate.getCurrentNodes().get(virtualId);
                    if (changedEntry != null) {
                        SemanticsInfo semanticsInfo = changedEntry.node;
                        if (semanticsInfo != null) {
                            UiNode uiNode = semanticsInfo.layoutNode;
                            if (uiNode != null) {
                                // The ranges are recorded under the virtual id only when the node
                                // has a layout node, and then onSubtreeChanged is reported for
                                // that layout node.
                                if (horizontalRange != null) {
                                    delegate.horizontalRanges.put(virtualId, horizontalRange);
                                }
                                if (verticalRange != null) {
                                    delegate.verticalRanges.put(virtualId, verticalRange);
                                }
                                delegate.onSubtreeChanged(uiNode);
                            }
                        }
                    }
                }
                // The current values are always saved as the new baseline, whether or not anything
                // moved, so the next call measures only the movement since this one.
                if (horizontalRange != null) {
                    scope.oldHorizontalValue = (Float) horizontalRange.value.invoke();
                }
                if (verticalRange != null) {
                    scope.oldVerticalValue = (Float) verticalRange.value.invoke();
                }
                return unit;
            case 3:
                Action provider = (Action) obj2;
                if (provider != null) {
                    // A non-null rectangle from the optional provider wins over the computed one.
                    BoundsRect provided = (BoundsRect) provider.invoke();
                    if (provided != null) {
                        return provided;
                    }
                }
                LayoutNodeBase coordinator = (LayoutNodeBase) obj;
                // A coordinator whose tail node is not attached gives null instead of bounds.
                if (!coordinator.getTailNode().isAttached) {
                    coordinator = null;
                }
                if (coordinator != null) {
                    // The rectangle starts at packed offset 0 and takes the coordinator's measured
                    // size.
                    bounds = ComposeUtilsKt.rectOf(0L, ComposeUiHelpers.toSize(coordinator.measuredSize));
                }
                return bounds;
            case 4:
                ((EventSource) obj2).onEvent.invoke((SourceEvent) obj);
                return unit;
            case 5:
                ((DataHolder) obj2).value = ((ValueSource) obj).getCurrent();
                return unit;
            case 6:
                ((NodeObserver) obj2).detach((BaseState) obj);
                return unit;
            case 7:
                DiffOwner chain = ((UiNode) obj2).nodes;
                DataHolder holder = (DataHolder) obj;
                // Nothing is collected unless the root's aggregate kind set has bit 8, which saves
                // walking a chain that carries no semantics.
                if ((chain.rootNode.aggregateKindSet & 8) != 0) {
                    // Walk every node carrying semantics, expanding delegating nodes into their delegates.
                    for (BaseState node = chain.headNode; node != null; node = node.child) {
                        if ((node.kindSet & 8) != 0) {
                            BaseState current = node;
                            // An explicit stack holds sibling delegates still to visit. It is only
                            // allocated, with 16 slots, once a delegating node turns out to have
                            // more than one matching delegate.
                            ItemList stack = null;
                            while (current != null) {
                                if (current instanceof SemanticsModifier) {
                                    SemanticsModifier modifier = (SemanticsModifier) current;
                                    // A modifier that merges descendants replaces holder.value
                                    // with a new config marked as merged. Later modifiers in the
                                    // same walk write into that new config.
                                    if (modifier.shouldMergeDescendants()) {
                                        SemanticsConfig config = new SemanticsConfig();
                                        holder.value = config;
                                        config.mergeDescendants = true;
                                    }
                                    if (modifier.shouldClearDescendants()) {
                                        ((SemanticsConfig) holder.value).clearDescendants = true;
                                    }
                                    modifier.applySemantics((Builder) holder.value);
                                } else if ((current.kindSet & 8) != 0 && (current instanceof DelegatingNode)) {
                                    BaseState delegateNode = ((DelegatingNode) current).delegate;
                                    int count = 0;
                                    for (; delegateNode != null; delegateNode = delegateNode.next) {
                                        if ((delegateNode.kindSet & 8) != 0) {
                                            count++;
                                            // With one matching delegate, the walk just moves into
                                            // it. When a second appears, the pending first
                                            // delegate and every later match go onto the stack.
                                            // For example, delegates A, B and C push A, B and C,
                                            // and the walk then pops.
                                            if (count == 1) {
                                                current = delegateNode;
                                            } else {
                                                if (stack == null) {
                                                    stack = new ItemList(new BaseState[16]);
                                                }
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(delegateNode);
                                            }
                                        }
                                    }
                                    // Exactly one matching delegate continues straight into it
                                    // without popping. Zero or several fall through to pop the
                                    // next pending node, and the walk ends when popOrNull yields
                                    // null.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                current = ViewConfigurationHelper.popOrNull(stack);
                            }
                        }
                    }
                }
                return unit;
            case 8:
                Function1 block = (Function1) obj2;
                LayerScope layerScope = LayoutNodeBase.sharedLayerScope;
                // The block writes into the shared layer scope, and this method reads the scope
                // immediately afterwards.
                block.invoke(layerScope);
                LayoutNodeBase layoutNode = (LayoutNodeBase) obj;
                // The shape is compared by reference, so an equal but distinct shape object counts
                // as a change.
                boolean shapeChanged = layoutNode.layerShape != layerScope.shape;
                if (layoutNode.layerClip != layerScope.clip) {
                    clipChanged = true;
                }
                if (shapeChanged || clipChanged) {
                    layoutNode.layerShape = layerScope.shape;
                    layoutNode.layerClip = layerScope.clip;
                    // The owner's layer is invalidated only after the first run, and only when the
                    // clip changed or the shape changed while clipping is on. A shape change with
                    // clipping off just stores the new shape.
                    if (layoutNode.layerInitialized && (clipChanged || (shapeChanged && layerScope.clip))) {
                        layoutNode.owner.invalidateLayer();
                    }
                }
                layoutNode.layerInitialized = true;
                // The outline is rebuilt on every call from the current shape, size, layout
                // direction and density, even when nothing changed.
                layerScope.outline = layerScope.shape.createOutline(layerScope.size, layerScope.layoutDirection, layerScope.density);
                return unit;
            case 9:
                ((ComposeHostView) obj2).removeOnAttachStateChangeListener((AttachListener) obj);
                return unit;
            default:
                ((LifecycleHolder) obj2).removeObserver((LifecycleObserverAdapter) obj);
                return unit;
        }
    }
}
