/*
 * FailableIntConsumer whose accept ignores its argument and never throws.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntConsumer;

public final class NoOpIntConsumer implements FailableIntConsumer {
    @Override // org.apache.commons.lang3.function.FailableIntConsumer
    public final void accept(int t) {
        // does nothing, like FailableIntConsumer.NOP
    }
}
