/*
 * Stand-in for an activity-result registry internal: a result waiting to be delivered.
 */
package unnamed;

public class PendingResult {
    public Object result;

    public PendingResult(Object result) {
        this.result = result;
    }
}
