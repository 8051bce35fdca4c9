package unnamed;

import androidx.compose.runtime.MonotonicFrameClock;

import kotlin.coroutines.CoroutineContext;

/*
 * Stand-in for Compose's named sentinel tokens (renamed): distinct marker objects, and the key
 * of the frame clock in a coroutine context (Compose's own).
 */
public class EmptyToken {
    public static final EmptyToken INSTANCE = new EmptyToken("EMPTY");
    public static final EmptyToken j = new EmptyToken("NONE");
    public static final EmptyToken TOGGLE = new EmptyToken("TOGGLE");
    public static final CoroutineContext.Key<MonotonicFrameClock> frameClockKey = MonotonicFrameClock.Key;

    public final String name;

    public EmptyToken(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
