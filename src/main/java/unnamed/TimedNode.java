/*
 * A snapshot state record under the app's name: a Compose StateRecord whose copy and create steps
 * are reached under any of the names its subclasses override (a/assign/copyFrom, b/create/cloneAt).
 */
package unnamed;

import androidx.compose.runtime.snapshots.StateRecord;

public abstract class TimedNode extends StateRecord {
    public TimedNode next;

    public TimedNode(long id) {
        super(id);
    }

    @Override
    public final void assign(StateRecord value) {
        a((TimedNode) value);
    }

    public void a(TimedNode value) {
        assign(value);
    }

    public void assign(TimedNode value) {
        copyFrom(value);
    }

    public void copyFrom(TimedNode value) {
    }

    @Override
    public StateRecord create() {
        return create(getSnapshotId$runtime_release());
    }

    @Override
    public TimedNode create(long id) {
        return b(id);
    }

    public TimedNode b(long id) {
        return cloneAt(id);
    }

    public TimedNode cloneAt(long id) {
        throw new UnsupportedOperationException();
    }
}
