package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/* Stand-in for a Play services Task (renamed): completes once with a result or an exception and
 * runs its listeners on their executors. */
public class DetectorTask {
    private final ArrayList<Object[]> listeners = new ArrayList<>();
    public boolean complete;
    public Object result;
    public Exception exception;

    public synchronized void setResult(Object value) {
        result = value;
        finish();
    }

    public synchronized void setException(Exception e) {
        exception = e;
        finish();
    }

    private void finish() {
        complete = true;
        for (Object[] l : listeners) {
            ((Executor) l[0]).execute((Runnable) l[1]);
        }
        listeners.clear();
    }

    public synchronized DetectorTask addListener(Executor executor, Object listener) {
        if (!(listener instanceof Runnable)) {
            return this;
        }
        if (complete) {
            executor.execute((Runnable) listener);
        } else {
            listeners.add(new Object[]{executor, listener});
        }
        return this;
    }
}
