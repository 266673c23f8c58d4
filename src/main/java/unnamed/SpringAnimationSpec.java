/*
 * Spring animation description holding a damping ratio, a stiffness and an optional visibility
 * threshold, turned into a vector-level solver when vectorize is called.
 */
package unnamed;

public final class SpringAnimationSpec implements AnimationSpec {
  public final float dampingRatio;
  public final float stiffness;
  public final Object visibilityThreshold;

  /**
   * The single-argument form uses damping ratio 1 and stiffness 1500.
   */
  public SpringAnimationSpec(Object visibilityThreshold) {
    this(1.0F, 1500.0F, visibilityThreshold);
  }

  public SpringAnimationSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
    super();
    this.dampingRatio = dampingRatio;
    this.stiffness = stiffness;
    this.visibilityThreshold = visibilityThreshold;
  }

  @Override
  public final CurveSolver vectorize(ColorSpaceRef converter) {
    CurveSolver typedSpring;
    // A threshold is first converted to vector form through the converter's toVector function;
    // without a threshold the solver gets null.
    if (visibilityThreshold != null) {
      typedSpring = new MultiRoleAdapter(dampingRatio,
          stiffness,
          (TimeValue) converter.toVector.invoke(visibilityThreshold));
    } else {
      typedSpring = new MultiRoleAdapter(dampingRatio, stiffness, (TimeValue) null);
    }
    return typedSpring;
  }

  @Override
  public final boolean equals(Object other) {
    boolean isEqual = false;
    if (other instanceof SpringAnimationSpec
        && ((SpringAnimationSpec) other).dampingRatio == this.dampingRatio
        && ((SpringAnimationSpec) other).stiffness == this.stiffness
        && Intrinsics.areEqual(((SpringAnimationSpec) other).visibilityThreshold,
        this.visibilityThreshold)) {
      isEqual = true;
    }
    return isEqual;
  }

  @Override
  public final int hashCode() {
    // The hash mixes the threshold hash times 31 with the damping ratio and then adds the
    // stiffness hash; a null threshold starts from 0. This covers the same three values that
    // equals compares.
    int result;
    if (visibilityThreshold != null) {
      result = visibilityThreshold.hashCode();
    } else {
      result = 0;
    }
    result = SharedHelpers.mixFloatHash(dampingRatio, result * 31, 31);
    return Float.hashCode(stiffness) + result;
  }
}
