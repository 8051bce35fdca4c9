/* Observes a lifecycle: called with each event the owner's lifecycle goes through. */
package unnamed;

public interface bd4 {
    void onStateChanged(ed4 source, LifecycleEvent event);
}
