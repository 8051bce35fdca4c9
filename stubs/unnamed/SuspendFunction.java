/* A suspend function's owner: execute is the suspend entry that OwnerContinuation resumes. */
package unnamed;

public interface SuspendFunction {
    Object execute(Object argument, Object continuation);
}
