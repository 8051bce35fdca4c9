/*
 * Attaches a data source's state to a target under a tag once per lifecycle. It registers itself
 * with the lifecycle owner and detaches when that lifecycle reports ON_DESTROY.
 */
package unnamed;

public final class LifecycleAttachment implements bd4, AutoCloseable {
    public final DataSourceHolder dataSource;
    public final String tag;
    public boolean attached;

    public LifecycleAttachment(String tag, DataSourceHolder dataSource) {
        this.tag = tag;
        this.dataSource = dataSource;
    }

    public final void attach(AttachTarget target, LifecycleHandle lifecycleOwner) {
        target.getClass();
        lifecycleOwner.getClass();
        // A second attach only logs a warning; nothing is registered or saved again.
        if (!this.attached) {
            this.attached = true;
            lifecycleOwner.register(this);
            // Casts the source's state to RestoreContext, so any other state type throws
            // ClassCastException.
            RestoreContext restoreContext = (RestoreContext) this.dataSource.source.state;
            target.save(this.tag, restoreContext);
        } else {
            Checks.warn("Already attached to lifecycleOwner");
        }
    }

    @Override
    public final void close() {
        // Nothing to close in this implementation
    }

    @Override
    public final void onStateChanged(ed4 source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            // Resetting the flag allows a later attach to register and save again.
            this.attached = false;
            source.getLifecycle().b(this);
        }
    }
}
