/* A flow step's owner: execute is the suspend entry that FlowContinuation2 resumes. */
package unnamed;

public interface FlowOwner {
    Object execute(Object value, Object continuation);
}
