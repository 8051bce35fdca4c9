/* The suspend calls of AnimatableValue (renamed Animatable), handed on to the served Animatable. */
package unnamed

suspend fun AnimatableValue.snapTo(target: Float) {
    real.snapTo(target)
}

suspend fun AnimatableValue.animateTo(target: Float, spec: TweenSpec) {
    real.animateTo(target, spec.real)
}
