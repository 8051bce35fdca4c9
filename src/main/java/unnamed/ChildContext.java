/*
 * A nested snapshot that takes its identity, invalid set and read-only state from its parent, or
 * from the global snapshot when there is no parent. It carries its own merged read observer and
 * never a write observer. Nested snapshots taken from it are built on the delegate, either wrapped
 * in a transparent snapshot or created directly with the merged observer. Nested activation is
 * unsupported, and dispose can cascade to the parent.
 */
package unnamed;

public final class ChildContext extends SnapshotToken {
    public final SnapshotToken parent;
    public final boolean ignoreParent;
    public final boolean closeParentOnClose;
    public ConfigAction context;
    public final long creationTime;

    /**
     * The given observer is merged with the parent's read observer, or with the global snapshot's
     * when the parent is null or has none; ignoreParent is passed on to the merge.
     */
    public ChildContext(SnapshotToken parent, ConfigAction context, boolean ignoreParent, boolean closeParentOnClose) {
        super(0, SparseLongSet.EMPTY);
        this.parent = parent;
        this.ignoreParent = ignoreParent;
        this.closeParentOnClose = closeParentOnClose;
        ConfigAction parentContext = parent != null ? parent.getReadObserver() : null;
        if (parentContext == null) {
            parentContext = ListRegistry.globalSnapshot.readObserver;
        }

        this.context = ListRegistry.mergeObservers(context, parentContext, ignoreParent);
        this.creationTime = IdCounter.next();
    }

    /**
     * Every query without its own state is forwarded here, so a parentless context behaves like
     * the global snapshot.
     */
    public final SnapshotToken getDelegate() {
        SnapshotToken delegate = this.parent;
        return delegate == null ? (SnapshotToken)ListRegistry.globalSnapshot : delegate;
    }

    @Override
    public final SparseLongSet getInvalid() {
        return this.getDelegate().getInvalid();
    }

    @Override
    public final ConfigAction getReadObserver() {
        return this.context;
    }

    @Override
    public final boolean isReadOnly() {
        return this.getDelegate().isReadOnly();
    }

    @Override
    public final long getId() {
        return this.getDelegate().getId();
    }

    /**
     * Always null, so this context never supplies a write observer of its own.
     */
    @Override
    public final ConfigAction getWriteObserver() {
        return null;
    }

    /**
     * Both activation hooks fail through TimeoutWatchdog.throwUnsupported, so this context cannot
     * itself be a nested parent.
     */
    @Override
    public final void onNestedActivated() {
        TimeoutWatchdog.throwUnsupported();
        throw null;
    }

    @Override
    public final void onNestedDeactivated() {
        TimeoutWatchdog.throwUnsupported();
        throw null;
    }

    @Override
    public final void notifyObjectsInitialized() {
        this.getDelegate().notifyObjectsInitialized();
    }

    @Override
     public final void recordModified(TrackedState state) {
        this.getDelegate().recordModified(state);
    }

    /**
     * The new observer is merged over this context's observer. Unless ignoreParent is set, the
     * delegate's own nested snapshot is wrapped in a transparent one carrying the merged observer.
     */
    @Override
    public final SnapshotToken takeNestedSnapshot(ConfigAction observer) {
         ConfigAction newContext = ListRegistry.mergeObservers(observer, this.context, true);
      if (!this.ignoreParent) {
          return ListRegistry.createTransparent(this.getDelegate().takeNestedSnapshot((ConfigAction)null), newContext, true);
      } else {
          return this.getDelegate().takeNestedSnapshot(newContext);
      }
   }

    /**
     * Only marks this context disposed. The parent is disposed too when closeParentOnClose is set
     * and a parent exists.
     */
    @Override
    public final void dispose() {
        disposed = true;
        if (closeParentOnClose && parent != null) {
            parent.dispose();
        }
    }
}
