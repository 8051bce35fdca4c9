/*
 * Follows one tracked pointer until the gesture should stop. Each round awaits an event in the
 * Main pass and then in the Final pass, checks the stop conditions, and updates trackedChange and
 * currentChange so the caller can read the latest change of the tracked pointer.
 */
package unnamed

internal suspend fun PointerGestureDetector.syncItemSelection(
    released: BooleanRef,
    trackedChange: StateHolder<PointerChange>,
    currentChange: StateHolder<PointerChange?>
) {
    var done = false

    while (!done) {
        val event = awaitPointerEvent(PointerPass.Main)

        // Every pointer has been lifted
        val changes = event.changes
        // This stays true for an empty change list too, so an event with no changes ends the loop.
        var allUp = true
        for (i in 0 until changes.size) {
            if (!changes[i].changedToUp()) {
                allUp = false
                break
            }
        }
        if (allUp) {
            done = true
        }

        val boundsChanges = event.changes
        for (i in 0 until boundsChanges.size) {
            val change = boundsChanges[i]
            // Any consumed change, or any change outside the owner's bounds widened by
            // extendedTouchPadding, ends tracking after this round.
            if (change.isConsumed || change.isOutOfBounds(owner.boundsSize, extendedTouchPadding)) {
                done = true
                break
            }
        }

        if (event.type == 2) {
            released.element = true
            done = true
        }

        // Another handler consumed the event in the final pass
        val finalEvent = awaitPointerEvent(PointerPass.Final)
        val finalChanges = finalEvent.changes
        for (i in 0 until finalChanges.size) {
            if (finalChanges[i].isConsumed) {
                done = true
                break
            }
        }

        val eventChanges = event.changes
        if (isPointerUp(event, trackedChange.element.id)) {
            // Switch tracking to another pointer that is still down
            var pressedChange: PointerChange? = null
            for (i in 0 until eventChanges.size) {
                if (eventChanges[i].pressed) {
                    pressedChange = eventChanges[i]
                    break
                }
            }
            // With no pressed pointer left, the loop ends and currentChange keeps its previous
            // value.
            if (pressedChange == null) {
                done = true
            } else {
                trackedChange.element = pressedChange
                currentChange.element = pressedChange
            }
        } else {
            // Otherwise currentChange becomes the tracked pointer's change in this event, or null
            // when the event has no change with that id.
            var matchingChange: PointerChange? = null
            for (i in 0 until eventChanges.size) {
                if (eventChanges[i].id == trackedChange.element.id) {
                    matchingChange = eventChanges[i]
                    break
                }
            }
            currentChange.element = matchingChange
        }
    }
}
