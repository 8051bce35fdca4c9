/*
 * Something that follows whether its lifecycle owner is started (set by LifecycleAdapter kind 1).
 */
package unnamed;

public class StartAware {
    public boolean isStarted;
}
