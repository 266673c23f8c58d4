/*
 * Builds enter and exit transitions for animated visibility: each factory wraps exactly one kind
 * of spec (fade, slide, size change or scale) in a TransitionData and hands it to an
 * EnterAnimation or ExitAnimation. Default springs come from SpringSpecs.spring with stiffness
 * 400. Float springs carry no threshold, while size and offset springs carry an IntSize or
 * IntOffset threshold. Four factories take a mask whose bit 0 swaps the caller's spec for such a
 * default.
 */
package unnamed;

import java.util.Map;

public abstract class AnimationSpecs2 {
  /**
   * Converter pair that turns offset values into animation vectors and back, built from the shared
   * to-vector and from-vector lambdas.
   */
  public static final ColorSpaceRef offsetConverter;
  public static final SpringAnimationSpec defaultFloatSpring;
  public static final SpringAnimationSpec colorSpring;
  public static final SpringAnimationSpec sizeSpring;

  static {
    TransitionLambdas toVector = TransitionLambdas.TO_VECTOR;
    TransitionLambdas fromVector = TransitionLambdas.FROM_VECTOR;
    offsetConverter = new ColorSpaceRef(toVector, fromVector);
    defaultFloatSpring = SpringSpecs.spring(0.0F, 400.0F, null, 5);
    SpringSpecs.spring(0.0F, 400.0F, null, 5);
    Map thresholds = VisibilityThresholds.BY_TYPE;
    // The two remaining shared springs differ only in their threshold type: one carries an
    // IntOffset, the other an IntSize.
    colorSpring = SpringSpecs.spring(0.0F, 400.0F, new IntOffset(4294967297L), 1);
    sizeSpring = SpringSpecs.spring(0.0F, 400.0F, new IntSize(4294967297L), 1);
  }

  // Bit 0 of mask selects the default size spring instead of the given spec
  public static EnterAnimation expandHorizontally(FiniteAnimationSpec spec, int mask) {
    AnimationSpec sizeSpec = spec;
    if ((mask & 1) != 0) {
      Map thresholds = VisibilityThresholds.BY_TYPE;
      sizeSpec = SpringSpecs.spring(0.0F, 400.0F, new IntSize(4294967297L), 1);
    }
    HorizontalAlignment expandFrom = Alignments.END;
    // With END as the edge, the first test fails and the second passes, so the content grows from
    // CENTER_END.
    BoxAlignment alignment = expandFrom.equals(Alignments.START)
        ? Alignments.CENTER_START
        : (expandFrom.equals(expandFrom) ? Alignments.CENTER_END : Alignments.CENTER);
    DispatchLambda initialSize = new DispatchLambda(1, 21);
    return new EnterAnimation(new TransitionData(null, null, new ChangeSizeSpec(alignment, sizeSpec, initialSize), null, null, 123));
  }

  public static EnterAnimation fadeIn(AnimationSpec spec, int mask) {
    // When bit 0 is set, the spec argument is ignored: mask 1 yields a default spring with no
    // threshold, and mask 0 keeps the caller's spec unchanged.
    AnimationSpec fadeSpec = (mask & 1) != 0 ? SpringSpecs.spring(0.0F, 400.0F, null, 5) : spec;
    return new EnterAnimation(new TransitionData(new FadeSpec(fadeSpec), null, null, null, null, 126));
  }

  public static ExitAnimation fadeOut(AnimationSpec spec, int mask) {
    AnimationSpec fadeSpec = (mask & 1) != 0 ? SpringSpecs.spring(0.0F, 400.0F, null, 5) : spec;
    return new ExitAnimation(new TransitionData(new FadeSpec(fadeSpec), null, null, null, null, 126));
  }

  public static EnterAnimation scaleIn(FiniteAnimationSpec spec, float initialScale) {
    // Scaling pivots on the center transform origin, with initialScale as the scale factor handed
    // to the scale spec.
    long origin = TransformOrigins.CENTER;
    return new EnterAnimation(new TransitionData(null, null, null, new ScaleSpec(initialScale, origin, spec), null, 119));
  }

  public static ExitAnimation scaleOut(FiniteAnimationSpec spec, float targetScale) {
    long origin = TransformOrigins.CENTER;
    return new ExitAnimation(new TransitionData(null, null, null, new ScaleSpec(targetScale, origin, spec), null, 119));
  }

  /**
   * Both shrink factories call this one; targetSize goes straight into the size-change spec
   * together with the alignment the content shrinks toward.
   */
  public static final ExitAnimation shrinkOut(BoxAlignment alignment, AnimationSpec spec, Function1 targetSize) {
    return new ExitAnimation(new TransitionData(null, null, new ChangeSizeSpec(alignment, spec, targetSize), null, null, 123));
  }

  public static ExitAnimation shrinkOutDefault() {
    Map thresholds = VisibilityThresholds.BY_TYPE;
    SpringAnimationSpec spec = SpringSpecs.spring(0.0F, 400.0F, new IntSize(4294967297L), 1);
    // The default shrink collapses toward the bottom-end corner and uses the zero-size target
    // lambda.
    return shrinkOut(Alignments.BOTTOM_END, spec, TransitionLambdas.TO_ZERO_SIZE);
  }

  // Bit 0 of mask selects the default size spring instead of the given spec
  public static ExitAnimation shrinkHorizontally(FiniteAnimationSpec spec, int mask) {
    AnimationSpec sizeSpec = spec;
    if ((mask & 1) != 0) {
      Map thresholds = VisibilityThresholds.BY_TYPE;
      sizeSpec = SpringSpecs.spring(0.0F, 400.0F, new IntSize(4294967297L), 1);
    }
    HorizontalAlignment shrinkTowards = Alignments.END;
    return shrinkOut(shrinkTowards.equals(Alignments.START)
        ? Alignments.CENTER_START
        : (shrinkTowards.equals(shrinkTowards) ? Alignments.CENTER_END : Alignments.CENTER),
        sizeSpec, new DispatchLambda(1, 22));
  }

  public static final EnterAnimation slideIn(AnimationSpec spec, Function1 offset) {
    // The caller's offset function is wrapped before use, and slide-in and slide-out use different
    // variant codes for the wrapper: 1 here and 3 in slideOut.
    SlideOffsetLambda slideOffset = new SlideOffsetLambda(1, offset);
    return new EnterAnimation(new TransitionData(null, new SlideSpec(spec, slideOffset), null, null, null, 125));
  }

  public static EnterAnimation slideInDefault(Function1 offset) {
    Map thresholds = VisibilityThresholds.BY_TYPE;
    return slideIn(SpringSpecs.spring(0.0F, 400.0F, new IntOffset(4294967297L), 1), offset);
  }

  public static final ExitAnimation slideOut(AnimationSpec spec, Function1 offset) {
    SlideOffsetLambda slideOffset = new SlideOffsetLambda(3, offset);
    return new ExitAnimation(new TransitionData(null, new SlideSpec(spec, slideOffset), null, null, null, 125));
  }

  public static ExitAnimation slideOutDefault(Function1 offset) {
    Map thresholds = VisibilityThresholds.BY_TYPE;
    return slideOut(SpringSpecs.spring(0.0F, 400.0F, new IntOffset(4294967297L), 1), offset);
  }
}
