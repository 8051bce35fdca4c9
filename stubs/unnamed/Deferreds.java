/* Stand-in for kotlinx-coroutines' CompletableDeferred(value) (renamed): an already completed deferred. */
package unnamed;

import kotlin.coroutines.Continuation;

public final class Deferreds {
    public static ValueProvider2 completed(final Object value) {
        return new ValueProvider2() {
            @Override
            public Object getValue() {
                return value;
            }

            @Override
            public lc7 getState() {
                return null;
            }

            @Override
            public Object resolve(Continuation input) {
                return value;
            }

            @Override
            public boolean isActive() {
                return false;
            }
        };
    }
}
