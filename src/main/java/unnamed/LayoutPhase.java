package unnamed;

/**
 * Each measuring and laying-out phase has a distinct Lookahead counterpart.
 */
public enum LayoutPhase {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle;
}
