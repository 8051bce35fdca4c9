/* Stand-in for a renamed datatransport type: a batch of log requests. */
package unnamed;

public interface LogBatch {
}
