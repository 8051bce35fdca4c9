/*
 * Stand-in for a Play services task (renamed in this app): completes once with a result or an
 * error. type tells a one-way request (0) from one that returns data.
 */
package unnamed;

public class PendingTask {
    public final int type;
    public Object result;
    public Exception error;
    public boolean complete;

    public PendingTask(int type) {
        this.type = type;
    }

    public synchronized void complete(Object value) {
        if (!complete) {
            complete = true;
            result = value;
        }
    }

    public synchronized void fail(Exception e) {
        if (!complete) {
            complete = true;
            error = e;
        }
    }
}
