/*
 * Innermost layout coordinator of a layout node. It measures through the node's measure policy and
 * answers intrinsic queries through the intrinsics policy. It hit-tests z-sorted children from the
 * top one down and draws placed children in z order, plus an optional bounds outline. After
 * placement it tells the measure-pass delegate that the node was placed, unless
 * `skipPlacementCallback` is set. Lookahead alignment is served by `lookaheadDelegate` when one
 * exists.
 */
package unnamed;

public final class DebugLayoutNode extends LayoutNodeBase {
    /**
     * One shared paint for drawing layout bounds, built once in the static block with the debug
     * colour, a 1-pixel stroke and style 1.
     */
    public static final PaintStyler boundsPaint;
    public final TailNode measureNode;
    public IntrinsicMeasureNode lookaheadDelegate;

    static {
        PaintStyler paint = ChatComposables.createPaintHolder();
        int defaultColor = ColorUtils.DEFAULT;
        paint.setColor2(ColorUtils.DEBUG_COLOR);
        paint.setStrokeWidth2(1.0F);
        paint.setStyle2(1);
        boundsPaint = paint;
    }

    public DebugLayoutNode(UiNode layoutNode) {
        super(layoutNode);
        TailNode measureNode = new TailNode();
        // The tail node starts with no aggregated child kinds and points back to this coordinator,
        // so node-chain lookups end here.
        measureNode.aggregateChildKindSet = 0;
        this.measureNode = measureNode;
        this.measureNode.coordinator = this;

        // A lookahead delegate is created up front only for nodes inside a lookahead tree;
        // `ensureLookaheadDelegate` creates one lazily if it is needed later.
        if (layoutNode.lookaheadRoot != null) {
            this.lookaheadDelegate = new IntrinsicMeasureNode(this);
        } else {
            this.lookaheadDelegate = null;
        }
    }

    @Override
    public final void ensureLookaheadDelegate() {
        if (this.lookaheadDelegate == null) {
            this.lookaheadDelegate = new IntrinsicMeasureNode(this);
        }
    }

    @Override
    public final LookaheadDelegateBase getLookaheadDelegate() {
        return this.lookaheadDelegate;
    }

    @Override
    public final BaseState getTail() {
        return this.measureNode;
    }

    @Override
    public final void hitTestChild(HitTestSource hitTestSource, long pointerOffset, HitTestResult hitTestResult, int hitTestResultIndex, boolean isTouchEvent) {
        UiNode layoutNode = this.layoutNode;
        boolean isMatch = false;

        // Children are searched when the pointer is inside the bounds. If it is outside, they are
        // searched only when `hitTestResultIndex` is 1 and the pointer lies within the extended
        // touch target. In that case the children get `isTouchEvent` false.
        if (hitTestSource.shouldHitTestChildren(layoutNode)) {
            if (!this.isPointerInBounds(pointerOffset)) {
                if (hitTestResultIndex == 1) {
                    float distFromEdge = this.distanceInTouchTarget(pointerOffset, this.touchTargetSize());
                    // finite distance check
                    if ((Float.floatToRawIntBits(distFromEdge) & 0x7fffffff) < 2139095040) {
                        isTouchEvent = false;
                        isMatch = true;
                    }
                }
            } else {
                isMatch = true;
            }
        }

        if (isMatch) {
            int positionIndex = hitTestResult.hitDepth;
            ItemList children = layoutNode.getZSortedChildren();
            Object[] data = children.content;

            // Iterates from the last z-sorted child, so the topmost child is hit-tested first.
            outer:
            for (int i = children.size - 1; i >= 0; --i) {
                UiNode childNode = (UiNode) data[i];
                if (childNode.isPlaced()) {
                    hitTestSource.childHitTest(childNode, pointerOffset, hitTestResult, hitTestResultIndex, isTouchEvent);

                    long distToChild = hitTestResult.findBestHitDistance();
                    // A direct, in-layer, non-expanded hit on this child normally ends the search.
                    // The exception is a descendant of kind bit 0x10 that intercepts out-of-bounds
                    // child events: then `hitDepth` is moved to the newest entry and the next
                    // sibling is still tested.
                    if (SetUtils.distanceOf(distToChild) < 0.0F && SetUtils.isInLayer(distToChild) && !SetUtils.isInExpandedBounds(distToChild)) {
                        LayoutNodeBase childInnerNode = childNode.nodes.innerCoordinator;
                        BaseState node = childInnerNode.findHead(NodeKinds.mask(16));
                        // No attached head of that kind means nothing can intercept, so the search
                        // stops at this child.
                        if (node == null || !node.isAttached) {
                            break;
                        }
                        if (!node.node.isAttached) {
                            InlineErrors.throwIllegalState("visitLocalDescendants called on an unattached node");
                        }

                        // look for a descendant that intercepts out-of-bounds child events
                        BaseState current = node.node;
                        if ((current.aggregateChildKindSet & 0x10) != 0) {
                            for (; current != null; current = current.child) {
                                if ((current.kindSet & 0x10) != 0) {
                                    BaseState candidate = current;
                                    ItemList stack = null;
                                    while (candidate != null) {
                                        if (candidate instanceof OutOfBoundsInterceptor) {
                                            if (((OutOfBoundsInterceptor) candidate).interceptOutOfBoundsChildEvents()) {
                                                hitTestResult.hitDepth = hitTestResult.entries.size - 1;
                                                continue outer;
                                            }
                                        } else if ((candidate.kindSet & 0x10) != 0 && candidate instanceof DelegatingNodeBase) {
                                            // A delegating node with one matching delegate
                                            // continues straight into it. With more than one, all
                                            // matches are pushed on a lazily created stack (the
                                            // current candidate first) and popped one at a time by
                                            // `ViewConfigurationHelper.pop`.
                                            BaseState delegate = ((DelegatingNodeBase) candidate).delegateHead;
                                            int count = 0;
                                            for (; delegate != null; delegate = delegate.child) {
                                                if ((delegate.kindSet & 0x10) != 0) {
                                                    if (++count == 1) {
                                                        candidate = delegate;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new ItemList(new BaseState[16]);
                                                        }
                                                        if (candidate != null) {
                                                            stack.add(candidate);
                                                            candidate = null;
                                                        }
                                                        stack.add(delegate);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        candidate = ViewConfigurationHelper.pop(stack);
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
            // Restores the depth saved before the loop, so sibling searches do not leave the
            // result at a deeper level.
            hitTestResult.hitDepth = positionIndex;
        }
    }

    @Override
    public final PlaceableResult measure(long constraints) {
        this.setConstraints(constraints);

        UiNode layoutNode = this.layoutNode;
        ItemList childNodes = layoutNode.getChildren();
        Object[] data = childNodes.content;
        int size = childNodes.size;
        // Each child's usage-by-parent is reset to NotUsed before the policy runs, so any usage
        // recorded afterwards comes from this measure pass.
        for (int i = 0; i < size; ++i) {
            UiNode child = (UiNode) data[i];
            child.layoutDelegate.measurePassDelegate.usageByParent = UsageByParent.NotUsed;
        }

        // The policy receives this coordinator as its measure scope and the result is stored
        // before `onMeasured`; the coordinator itself is returned as the placeable.
        PlaceableResult result = layoutNode.measurePolicy.measure(this, layoutNode.getChildMeasurables(), constraints);
        setMeasureResult(result);
        onMeasured();

        return this;
    }

    @Override
    public final int minIntrinsicWidth(int size) {
        // Each intrinsic query goes to the intrinsics handle's policy with that node's inner
        // coordinator and child measurables, rather than measuring here.
        ViewHandle handle = layoutNode.getIntrinsicsHandle();
        IntrinsicsPolicy policy = handle.getPolicy();
        UiNode node = (UiNode) handle.node;
        return policy.minIntrinsicWidth(node.nodes.innerCoordinator, node.getChildMeasurables(), size);
    }

    @Override
    public final int minIntrinsicHeight(int size) {
        ViewHandle handle = layoutNode.getIntrinsicsHandle();
        IntrinsicsPolicy policy = handle.getPolicy();
        UiNode node = (UiNode) handle.node;
        return policy.minIntrinsicHeight(node.nodes.innerCoordinator, node.getChildMeasurables(), size);
    }

    @Override
    public final int maxIntrinsicWidth(int size) {
        ViewHandle handle = layoutNode.getIntrinsicsHandle();
        IntrinsicsPolicy policy = handle.getPolicy();
        UiNode node = (UiNode) handle.node;
        return policy.maxIntrinsicWidth(node.nodes.innerCoordinator, node.getChildMeasurables(), size);
    }

    @Override
    public final int maxIntrinsicHeight(int size) {
        ViewHandle handle = layoutNode.getIntrinsicsHandle();
        IntrinsicsPolicy policy = handle.getPolicy();
        UiNode node = (UiNode) handle.node;
        return policy.maxIntrinsicHeight(node.nodes.innerCoordinator, node.getChildMeasurables(), size);
    }

    @Override
    public final int alignmentLinePosition(AlignmentLineKey line) {
        // During lookahead the delegate answers alone, and none of the usage flags below are
        // touched.
        IntrinsicMeasureNode delegate = this.lookaheadDelegate;
        if (delegate != null) {
            return delegate.calculateLookaheadAlignment(line);
        }

        MeasurePassDelegate state = layoutNode.layoutDelegate.measurePassDelegate;
        AlignmentLinesState alignByLayoutMapUpdater = state.alignmentLines;

        // Records whether alignment lines were read during the parent's measure or its layout. A
        // query during measuring with dirty lines also requests layout of this node and its
        // children.
        if (!state.duringAlignmentLinesQuery) {
            if (state.delegate.layoutState == LayoutPhase.Measuring) {
                alignByLayoutMapUpdater.usedDuringParentMeasurement = true;
                if (alignByLayoutMapUpdater.dirty) {
                    state.pendingLayout = true;
                    state.pendingChildLayout = true;
                }
            } else {
                alignByLayoutMapUpdater.usedDuringParentLayout = true;
            }
        }

        // lay out children with the placing-for-alignment flag set, then restore it
        PlacementState placement = state.getOuterState();
        // Children are laid out with placing-for-alignment set, and the previous flag is restored
        // so an enclosing alignment query keeps its own value.
        boolean wasPlacing = placement.isPlacingForAlignment;
        placement.isPlacingForAlignment = true;
        state.layoutChildren();
        placement.isPlacingForAlignment = wasPlacing;

        Integer result = (Integer) alignByLayoutMapUpdater.lineValues.get(line);
        // `Integer.MIN_VALUE` signals that the line has no position for this node.
        return result != null ? result : Integer.MIN_VALUE;
    }

    @Override
    public final void performDraw(DrawCanvas canvas, GraphicsLayerRef graphicsLayer) {
        UiNode layoutNode = this.layoutNode;
        LayoutOwner owner = LayoutOwners.requireOwner(layoutNode);

        ItemList children = layoutNode.getZSortedChildren();
        Object[] data = children.content;
        int size = children.size;

        for (int i = 0; i < size; ++i) {
            Object o = data[i];
            UiNode child = (UiNode) o;
            if (child.isPlaced()) {
                child.draw(canvas, graphicsLayer);
            }
        }

        if (owner.getShowLayoutBounds()) {
            long measured = this.measuredSize;
            // The packed size holds width in the high 32 bits and height in the low 32. For 100 by
            // 40 the outline runs from 0.5 to 99.5 and 0.5 to 39.5, which keeps the 1-pixel stroke
            // inside the bounds.
            float width = (float) (int) (measured >> 32);
            float height = (float) (int) (measured & 4294967295L);
            canvas.drawRect(0.5F, 0.5F, width - 0.5F, height - 0.5F, boundsPaint);
        }
    }

    @Override
    public final void placeWithBlock(long position, float zIndex, Function1 layerBlock) {
        this.placeSelf(position, zIndex, layerBlock, null);
        // When placement callbacks are suppressed, placement still happens but `onNodePlaced` is
        // not called.
        if (skipPlacementCallback) {
            return;
        }
        UiNode layoutNode = this.layoutNode;
        layoutNode.layoutDelegate.measurePassDelegate.onNodePlaced();
    }

    @Override
    public final void placeWithLayer(long position, float zIndex, GraphicsLayerRef graphicsLayer) {
        this.placeSelf(position, zIndex, (Function1) null, graphicsLayer);
        if (skipPlacementCallback) {
            return;
        }
        UiNode layoutNode = this.layoutNode;
        layoutNode.layoutDelegate.measurePassDelegate.onNodePlaced();
    }
}
