/*
 * Two static helpers: one chains either a parent modifier or the empty modifier onto a modifier
 * chain, the other fetches the frame clock element from a coroutine context.
 */
package unnamed;

import androidx.compose.runtime.MonotonicFrameClock;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineUtilsKt {

    /**
     * Adds a {@link NodeParentModifier} for the given parent when {@code dispatchTouchEvents} is
     * {@code true}, and the empty modifier otherwise.
     */
    public static final ComposeModifier withOptionalDispatch(ComposeModifier $this$withOptionalDispatch, boolean dispatchTouchEvents, NodeParent parent) {
        // then is called in both cases; with dispatchTouchEvents false it receives
        // EmptyModifier.INSTANCE instead of a new NodeParentModifier.
        return $this$withOptionalDispatch.then(dispatchTouchEvents ? new NodeParentModifier(parent) : EmptyModifier.INSTANCE);
    }

    /**
     * Returns the {@link MonotonicFrameClock} of the given context; fails when the context has none.
     */
    public static final MonotonicFrameClock getMonotonicFrameClock(CoroutineContext $this$monotonicFrameClock) {
        // Looks up the element stored under EmptyToken.frameClockKey and casts it; an element of
        // another type under that key would fail the cast.
        MonotonicFrameClock monotonicFrameClock = (MonotonicFrameClock) $this$monotonicFrameClock.get(EmptyToken.frameClockKey);
        if (monotonicFrameClock != null) {
            return monotonicFrameClock;
        }
        Checks.throwIllegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }
}
