/*
 * Readable that also exposes a current value, an lc7 state and a resolve step over Continuation input.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueProvider2 extends Readable {
    Object getValue();

    lc7 getState();

    Object resolve(Continuation input);
}
