/*
 * Maps content states to sizes or to size animations for a ContentSizeAnimator, with mode choosing
 * which. Mode 0 takes a Segment and returns the spec for animating from its initial state's size
 * to its target state's size. Any other mode takes a state and returns its size as a PackedPair.
 * The animator's current target gets its size from measuredSize, other states get theirs from
 * targetSizeMap, and a state with no entry gets 0.
 */
package unnamed;

public final class SpringValueMapper extends LambdaBase implements Function1 {
    public final int mode;
    public final ContentSizeAnimator animator;
    public final long fallbackSize;

    public SpringValueMapper(ContentSizeAnimator animator, long j, int i) {
        super(1);
        this.mode = i;
        this.animator = animator;
        this.fallbackSize = j;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = 0;
        int i = this.mode;
        long j2 = 0;
        long j3 = this.fallbackSize;
        ContentSizeAnimator animator = this.animator;
        switch (i) {
            case 0:
                Segment segment = (Segment) obj;
                if (Intrinsics2.areEqual(segment.getInitialState(), animator.contentScope.getCurrentTarget())) {
                    // For the current target, measuredSize is used unless it equals the constant
                    // it is compared with here, in which case fallbackSize is used instead.
                    j = PackedPair.isEqual(animator.measuredSize, -9223372034707292160L) ^ true ? animator.measuredSize : j3;
                } else {
                    CountUpState countUpState = (CountUpState) animator.contentScope.targetSizeMap.get(segment.getInitialState());
                    if (countUpState != null) {
                        j = ((PackedPair) countUpState.getValue()).packedValue;
                    }
                }
                CountUpState countUpState2 = (CountUpState) animator.contentScope.targetSizeMap.get(segment.getTargetState());
                if (countUpState2 != null) {
                    j2 = ((PackedPair) countUpState2.getValue()).packedValue;
                }
                ContentOption contentOption = (ContentOption) animator.sizeTransformState.getValue();
                AnimationSpec spec = contentOption != null ? (AnimationSpec) contentOption.sizeAnimationSpec.invoke(new PackedPair(j), new PackedPair(j2)) : null;
                // When no size transform is set, or its function returns null, the mapper uses
                // Scaffold.spring with fixed arguments instead.
                return spec == null ? Scaffold.spring(0.0f, 400.0f, null, 5) : spec;
            default:
                if (Intrinsics2.areEqual(obj, animator.contentScope.getCurrentTarget())) {
                    j2 = PackedPair.isEqual(animator.measuredSize, -9223372034707292160L) ^ true ? animator.measuredSize : j3;
                } else {
                    CountUpState countUpState3 = (CountUpState) animator.contentScope.targetSizeMap.get(obj);
                    if (countUpState3 != null) {
                        j2 = ((PackedPair) countUpState3.getValue()).packedValue;
                    }
                }
                return new PackedPair(j2);
        }
    }
}
