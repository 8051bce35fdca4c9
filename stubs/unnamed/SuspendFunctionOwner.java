/* A suspend function's owner: runSuspend is the suspend entry that SuspendContinuation2 resumes. */
package unnamed;

public interface SuspendFunctionOwner {
    Object runSuspend(Object argument, Object continuation);
}
