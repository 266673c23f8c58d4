/*
 * Tracks the measure and layout state of one fi2 node: dirty and pending flags, the current
 * LayoutPhase, and counts of pending work that bubble up to ancestor ji2 instances. The pending
 * setters change a count only when the node's combined pending state flips. The update methods
 * forward to the parent only when a count crosses zero, so each ancestor counts its own pending
 * state plus one per child with pending work. remeasureLookahead and updateLookaheadState act on
 * the lookahead delegate's owner and mark parents through fi2 calls.
 */
package unnamed;

public final class ji2 {
    public boolean layoutDirty;

    public boolean measureDirty;

    public boolean lookaheadMeasureDirty;

    public boolean lookaheadMeasured;

    public boolean measured;

    public ns2 lookaheadDelegate;

    public final fi2 layoutNode;

    /**
     * The phase starts as Idle, and remeasureLookahead sets its owner's phase back to Idle when it
     * finishes.
     */
    public LayoutPhase phase;

    public final wu2 measurePassDelegate;

    public int lookaheadMeasuringCount;

    public int lookaheadLayingOutCount;

    public boolean measurePending;

    public boolean layoutPending;

    public int layoutingCount;

    public int measuringCount;

    public boolean lookaheadMeasurePending;

    public boolean lookaheadLayoutPending;

    public ji2(fi2 layoutNode) {
        this.layoutNode = layoutNode;
        this.phase = LayoutPhase.Idle;
        this.measurePassDelegate = new wu2(this);
    }

    public final LayoutNodeBase getCoordinator() {
        return layoutNode.S.d;
    }

    public final void onLayoutStateChanged() {
        // The phase is read through layoutNode.T. A LookaheadLayingOut phase passes both checks
        // below, so it sets one regular and one lookahead pending flag.
        LayoutPhase phase = layoutNode.T.phase;
        LayoutPhase layingOut = LayoutPhase.LayingOut;
        LayoutPhase lookaheadLayingOut = LayoutPhase.LookaheadLayingOut;
        if (phase == layingOut || phase == lookaheadLayingOut) {
            // When measurePassDelegate.O is set, measure is marked pending instead of layout; both
            // raise layoutingCount the same way.
            if (this.measurePassDelegate.O) {
                setMeasurePending(true);
            } else {
                setLayoutPending(true);
            }
        }
        if (phase == lookaheadLayingOut) {
            ns2 lookahead = this.lookaheadDelegate;
            if (lookahead != null && lookahead.I) {
                setLookaheadLayoutPending(true);
            } else {
                setLookaheadMeasurePending(true);
            }
        }
    }

    public final void remeasureLookahead(long constraints) {
        ns2 lookahead = this.lookaheadDelegate;
        // Without a lookahead delegate, the call does nothing.
        if (lookahead != null) {
            ji2 owner = lookahead.s;
            // The state changes below are made on lookahead.s, the ji2 held by the delegate.
            owner.phase = LayoutPhase.LookaheadMeasuring;
            fi2 node = owner.layoutNode;
            owner.lookaheadMeasureDirty = false;

            lookahead.M = constraints;
            rs3 snapshotObserver = AndroidComposeViewForceDarkAndroidT.ownerOf(node).getSnapshotObserver();
            ms2 measureAction = lookahead.N;
            MeasureBlock block = snapshotObserver.b;
            // The constraints are stored on the delegate before the measure runs through the node
            // owner's snapshot observer, with action lookahead.N.
            snapshotObserver.a.c(node, block, measureAction);
            owner.lookaheadMeasured = true;
            owner.measured = true;
            boolean hasNonDefaultParent = ConnectionType.hasNonDefaultParent(node);
            wu2 measurePass = owner.measurePassDelegate;
            if (hasNonDefaultParent) {
                measurePass.J = true;
                measurePass.K = true;
            } else {
                measurePass.I = true;
            }
            owner.phase = LayoutPhase.Idle;
        }
    }

    public final void updateLayoutingCount(int count) {
        int layoutingCount = this.layoutingCount;
        this.layoutingCount = count;
        // Propagates only when the count crosses zero: going from 0 to 1 adds 1 to the parent and
        // going from 1 to 0 subtracts 1, while going from 1 to 2 leaves the parent unchanged. The
        // parent then repeats this check further up the tree.
        if ((layoutingCount == 0) != (count == 0)) {
            fi2 node = layoutNode.v();
            ji2 parent;
            if (node != null) {
                parent = node.T;
            } else {
                parent = null;
            }
            if (parent != null) {
                int parentCount = parent.layoutingCount;
                if (count == 0) {
                    parent.updateLayoutingCount(parentCount - 1);
                } else {
                    parent.updateLayoutingCount(parentCount + 1);
                }
            }
        }
    }

    public final void updateMeasuringCount(int count) {
        int measuringCount = this.measuringCount;
        this.measuringCount = count;
        // Applies the same zero-crossing rule as updateLayoutingCount, written as an XOR of the
        // two zero tests.
        if (((measuringCount == 0 ? 1 : 0) ^ (count == 0 ? 1 : 0)) != 0) {
            fi2 node = layoutNode.v();
            ji2 parent;
            if (node != null) {
                parent = node.T;
            } else {
                parent = null;
            }
            if (parent != null) {
                int parentCount = parent.measuringCount;
                if (count == 0) {
                    parent.updateMeasuringCount(parentCount - 1);
                } else {
                    parent.updateMeasuringCount(parentCount + 1);
                }
            }
        }
    }

    public final void setLayoutPending(boolean value) {
        if (this.layoutPending != value) {
            this.layoutPending = value;
            // The node adds 1 to layoutingCount while either layout or measure is pending, so
            // toggling layoutPending while measurePending is true changes nothing.
            if (value && !this.measurePending) {
                updateLayoutingCount(this.layoutingCount + 1);
            } else if (!value && !this.measurePending) {
                updateLayoutingCount(this.layoutingCount - 1);
            }
        }
    }

    public final void setMeasurePending(boolean value) {
        if (this.measurePending != value) {
            this.measurePending = value;
            if (value && !this.layoutPending) {
                updateLayoutingCount(this.layoutingCount + 1);
            } else if (!value && !this.layoutPending) {
                updateLayoutingCount(this.layoutingCount - 1);
            }
        }
    }

    public final void setLookaheadMeasurePending(boolean value) {
        if (this.lookaheadMeasurePending != value) {
            this.lookaheadMeasurePending = value;
            // measuringCount is driven by the two lookahead pending flags and counts 1 while
            // either is set.
            if (value && !this.lookaheadLayoutPending) {
                updateMeasuringCount(this.measuringCount + 1);
            } else if (!value && !this.lookaheadLayoutPending) {
                updateMeasuringCount(this.measuringCount - 1);
            }
        }
    }

    public final void setLookaheadLayoutPending(boolean value) {
        if (this.lookaheadLayoutPending != value) {
            this.lookaheadLayoutPending = value;
            if (value && !this.lookaheadMeasurePending) {
                updateMeasuringCount(this.measuringCount + 1);
            } else if (!value && !this.lookaheadMeasurePending) {
                updateMeasuringCount(this.measuringCount - 1);
            }
        }
    }

    public final void updateLookaheadState() {
        wu2 pass = this.measurePassDelegate;
        ji2 delegate = pass.s;
        Object lastValue = pass.F;
        fi2 node = this.layoutNode;
        // When pass.E is set and either the cached pass.F or the coordinator value is non-null, E
        // is cleared, the current value is cached in F, and the parent is passed to fi2.X.
        if ((lastValue != null || delegate.getCoordinator().getValue() != null) && pass.E) {
            pass.E = false;
            pass.F = delegate.getCoordinator().getValue();
            fi2 parent = node.v();
            if (parent != null) {
                fi2.X(parent, false, 7);
            }
        }
        ns2 lookaheadPass = this.lookaheadDelegate;
        if (lookaheadPass != null) {
            ji2 lookaheadOwner = lookaheadPass.s;
            // If no L is stored and the lookahead state has no measurer yet, the method returns
            // before looking at K.
            if (lookaheadPass.L == null) {
                LookaheadState state = lookaheadOwner.getCoordinator().getLookaheadState();
                // getClass throws NullPointerException if the coordinator has no lookahead state.
                state.getClass();
                if (state.measurer.get() == null) {
                    return;
                }
            }
            if (lookaheadPass.K) {
                lookaheadPass.K = false;
                LookaheadState state = lookaheadOwner.getCoordinator().getLookaheadState();
                state.getClass();
                lookaheadPass.L = state.measurer.get();
                // Once K is consumed and the measurer stored in L, the parent goes to fi2.X when
                // ConnectionType.hasNonDefaultParent holds and to fi2.V otherwise.
                if (ConnectionType.hasNonDefaultParent(node)) {
                    fi2 parent = node.v();
                    if (parent != null) {
                        fi2.X(parent, false, 7);
                        return;
                    }
                    return;
                }
                fi2 parent = node.v();
                if (parent != null) {
                    fi2.V(parent, false, 7);
                }
            }
        }
    }
}
