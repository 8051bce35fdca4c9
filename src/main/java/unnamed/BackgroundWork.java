/* Work run off the main thread before its callback is posted. */
package unnamed;

public interface BackgroundWork {
    void doWork() throws Exception;
}
