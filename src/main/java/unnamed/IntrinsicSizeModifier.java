/*
 * Layout modifier that answers intrinsic size queries by running its own measure on a wrapped
 * measurable tagged with the requested dimension and bound. Each of the four defaults picks the
 * dimension and the min or max bound, and builds constraints from the given cross-axis size. It
 * keeps the caller's layout direction and reads back either the width or the height of the result.
 */
package unnamed;

public interface IntrinsicSizeModifier extends LayoutModifier {
  MeasureResult measure(
      MeasureScope scope,
      Measurable measurable,
      long constraints);

  /**
   * Width queries build constraints from the given height and read back the result's width; the
   * height queries below mirror this with the given width.
   */
  default int maxIntrinsicWidth(
      IntrinsicMeasureScope scope,
      Measurable measurable,
      int height) {
    IntrinsicDimension dimension = IntrinsicDimension.Width;
    IntrinsicBound bound = IntrinsicBound.Max;
    IntrinsicMeasurableWrapper wrapped = new IntrinsicMeasurableWrapper(measurable, bound, dimension, 2);
    long constraints = ConstraintsHelper.constraints(0, height, 7);
    // The scope is rewrapped with its own layout direction, so measure receives a measure scope
    // that still follows the caller's direction.
    LayoutDirection layoutDirection = scope.getLayoutDirection();
    return measure(new LayoutDirectionScope(scope, layoutDirection), wrapped, constraints).width();
  }

  default int minIntrinsicWidth(
      IntrinsicMeasureScope scope,
      Measurable measurable,
      int height) {
    IntrinsicDimension dimension = IntrinsicDimension.Width;
    IntrinsicBound bound = IntrinsicBound.Min;
    IntrinsicMeasurableWrapper wrapped = new IntrinsicMeasurableWrapper(measurable, bound, dimension, 2);
    long constraints = ConstraintsHelper.constraints(0, height, 7);
    LayoutDirection layoutDirection = scope.getLayoutDirection();
    return measure(new LayoutDirectionScope(scope, layoutDirection), wrapped, constraints).width();
  }

  default int maxIntrinsicHeight(
      IntrinsicMeasureScope scope,
      Measurable measurable,
      int width) {
    IntrinsicDimension dimension = IntrinsicDimension.Height;
    IntrinsicBound bound = IntrinsicBound.Max;
    IntrinsicMeasurableWrapper wrapped = new IntrinsicMeasurableWrapper(measurable, bound, dimension, 2);
    long constraints = ConstraintsHelper.constraints(width, 0, 13);
    LayoutDirection layoutDirection = scope.getLayoutDirection();
    return measure(new LayoutDirectionScope(scope, layoutDirection), wrapped, constraints).height();
  }

  default int minIntrinsicHeight(
      IntrinsicMeasureScope scope,
      Measurable measurable,
      int width) {
    IntrinsicDimension dimension = IntrinsicDimension.Height;
    IntrinsicBound bound = IntrinsicBound.Min;
    IntrinsicMeasurableWrapper wrapped = new IntrinsicMeasurableWrapper(measurable, bound, dimension, 2);
    long constraints = ConstraintsHelper.constraints(width, 0, 13);
    LayoutDirection layoutDirection = scope.getLayoutDirection();
    return measure(new LayoutDirectionScope(scope, layoutDirection), wrapped, constraints).height();
  }
}
