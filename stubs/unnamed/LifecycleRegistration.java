/*
 * Stand-in for a renamed library internal: an observer waiting to be attached to a lifecycle.
 */
package unnamed;

public class LifecycleRegistration {
    public boolean attached;
    public LifecycleHandle handle;
}
