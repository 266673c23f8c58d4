/*
 * Flings the host with its resolved fling behavior and stores the unconsumed leftover velocity in
 * target.
 */
package unnamed

internal suspend fun ScrollOwner.flingScroll(
  scroll: FlingHost,
  target: FloatHolder,
  initialVelocity: Float,
) {
  val behavior = scroll.resolvedFlingBehavior
  val remainingVelocity =
    behavior.fling(
      FlingAnimationFunction(scroll, 0, this),
      initialVelocity,
    )
  target.value = remainingVelocity
}
