/*
 * Animates from the owner's current offset to the position the measure gives for the constraints.
 * Each frame writes the animated value to scale and the velocity to offset.
 */
package unnamed

suspend fun ScaleController.measureAnimation(measure: Measure, constraints: Constraints, owner: CallFlow, duration: Float, spec: AnimationSpec) {
    // A NaN target skips the animation. A NaN starting offset starts from 0f.
    measure.positionOf(constraints).takeIf { !it.isNaN() }?.let { current ->
        var po = if ((owner.state.offset.current()).isNaN()) 0f else owner.state.offset.current()
        LazyFactory.animateValue(po, current, duration, spec) { animated, velocity ->
            controller.scale.set(animated)
            controller.offset.set(velocity)
            po = animated
        }
    }
}
