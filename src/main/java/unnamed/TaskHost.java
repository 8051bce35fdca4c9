/* Owns the executor that a job runs on and its two switches. */
package unnamed;

import java.util.concurrent.ExecutorService;

public class TaskHost {
    public md4 a;
    public md4 b;
    public ExecutorService executor;
}
