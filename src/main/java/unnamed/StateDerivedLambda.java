/*
 * Computes values derived from an AnchorDragState for a zero-argument Action, with kind choosing
 * which. Kinds 0 and 1 resolve a target anchor, kind 2 the progress fraction between the current
 * and target anchors, kind 3 the anchor map, and any other kind pairs the anchor map with the
 * latest target. Kinds 0 and 1 give a non-null dragTarget precedence and fall back to the current
 * value when the offset is NaN.
 */
package unnamed;

public final class StateDerivedLambda implements Action {
    public final int kind;
    public final AnchorDragState owner;

    public StateDerivedLambda(AnchorDragState ownerObj, int kindId) {
        this.kind = kindId;
        this.owner = ownerObj;
    }

    @Override
    public Object invoke() {
        int caseVal = this.kind;
        float result = 0.0f;
        AnchorDragState owner = this.owner;
        switch (caseVal) {
            case 0: {
                Object derived = owner.dragTarget.getValue();
                if (derived == null) {
                    float pos = owner.offsetState.readFloat();
                    ValueState current = owner.currentState;
                    if (!Float.isNaN(pos)) {
                        // Kind 0 lets computeTarget choose from the offset, with 0 as its second
                        // argument and the current value as its third.
                        derived = owner.computeTarget(pos, 0f, current.getValue());
                    } else {
                        derived = current.getValue();
                    }
                }
                return derived;
            }
            case 1: {
                Object derived = owner.dragTarget.getValue();
                if (derived == null) {
                    float pos = owner.offsetState.readFloat();
                    ValueState currentState = owner.currentState;
                    if (!Float.isNaN(pos)) {
                        Object current = currentState.getValue();
                        AnchorMap anchors = owner.anchors();
                        float currentPos = anchors.positionOf(current);
                        // Past the current anchor: snap towards the drag direction if possible.
                        if (currentPos != pos && !Float.isNaN(currentPos)) {
                            // An offset above the current anchor's position searches with true and
                            // one below it with false; a null from closestAnchor, an equal
                            // position or a NaN position all end at the current value.
                            if (currentPos < pos) {
                                derived = anchors.closestAnchor(pos, true);
                                if (derived != null) {
                                    return derived;
                                }
                            } else {
                                derived = anchors.closestAnchor(pos, false);
                                if (derived != null) {
                                    return derived;
                                }
                            }
                        }
                        derived = current;
                    } else {
                        derived = currentState.getValue();
                    }
                }
                return derived;
            }
            case 2: {
                // progress between the current and the target anchor, clamped to [0, 1]
                float from = owner.anchors().positionOf(owner.currentState.getValue());
                float distance = owner.anchors().positionOf(((DerivedValueState) owner.targetState).getValue()) - from;
                float delta = Math.abs(distance);
                // A distance that is NaN or no more than 1e-6 counts as arrived and gives 1, which
                // keeps the division from using a near-zero divisor.
                if (!Float.isNaN(delta) && delta > 1e-06f) {
                    // Example: current at 100, target at 300 and offset 150 give 50 / 200 = 0.25;
                    // an offset of 90 gives -0.05, which leaves result at 0.
                    float position = (owner.requireOffset() - from) / distance;
                    if (!(position < 1e-06f)) {
                        if (!(position > 0.999999f)) {
                            result = position;
                        } else {
                            result = 1f;
                        }
                    }
                } else {
                    result = 1f;
                }
                return result;
            }
            case 3: {
                return owner.anchors();
            }
            default: {
                AnchorMap anchors = owner.anchors();
                Object anchor = owner.latestTarget.getValue();
                // Anchors come first in the pair and the latest target second.
                return new KeyValue(anchors, anchor);
            }
        }
    }
}
