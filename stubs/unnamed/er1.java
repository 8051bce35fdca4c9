/* A suspend function's owner: i is the suspend entry that SuspendStateMachine resumes. */
package unnamed;

public interface er1 {
    Object i(Object argument, Object continuation);
}
