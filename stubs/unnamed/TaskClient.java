package unnamed;

import java.util.concurrent.Executor;

/* Stand-in for the detector's pending work (renamed): runs a listener once it is done. */
public interface TaskClient {
    void addOnCompleteListener(Runnable listener, Executor executor);
}
