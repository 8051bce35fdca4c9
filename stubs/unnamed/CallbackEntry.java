/*
 * Stand-in for an activity-result registry internal: the callback registered under a key.
 */
package unnamed;

public class CallbackEntry {
    public ResultCallback callback;

    public CallbackEntry(ResultCallback callback) {
        this.callback = callback;
    }
}
