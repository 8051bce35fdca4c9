/* Stand-in for the Recomposer's effect job (renamed): cancel, and an action when it completes. */
package unnamed;

import java.util.concurrent.CancellationException;

public interface RunnerJob {
    void cancel(CancellationException cause);

    void invokeOnCompletion(CompletionAction action);
}
