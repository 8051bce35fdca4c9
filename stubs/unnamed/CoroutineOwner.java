/* A suspend function's owner: resumeWith is the suspend entry that SuspendContinuation3 resumes. */
package unnamed;

public interface CoroutineOwner {
    Object resumeWith(Object first, Object second, Object continuation);
}
