/*
 * Animates from the owner's offset (0f if NaN) to the position the measure gives for value.
 * Nothing runs if that position is NaN.
 */
package unnamed

suspend fun ScaleController.measureValue(measure: Measure, value: Any?, owner: ScaleOwner, speed: Float) {
    measure.positionOf(value).takeIf { !it.isNaN() }?.let { current ->
        var po = if ((owner.offset.current()).isNaN()) 0f else owner.offset.current()
        // The spec is read through two casts. owner.source must be a CallFlowHolder whose flow is
        // a CallFlow, or a ClassCastException is thrown.
        LazyFactory.animateValue(po, current, speed, ((owner.source as CallFlowHolder).flow as CallFlow).animationSpec) { animated, velocity ->
            controller.scale.set(animated)
            controller.offset.set(velocity)
            po = animated
        }
    }
}
