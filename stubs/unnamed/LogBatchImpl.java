/* Stand-in for a renamed datatransport value: the batch's log requests. */
package unnamed;

import java.util.List;

public final class LogBatchImpl implements LogBatch {
    public final List<Object> logRequests;

    public LogBatchImpl(List<Object> logRequests) {
        this.logRequests = logRequests;
    }
}
