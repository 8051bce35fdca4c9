/* Stand-in for kotlinx-coroutines' ChildHandle (renamed): a parent's link to a child job. */
package unnamed;

public interface ChildHandle {
    boolean childCancelled(Throwable cause);
}
