/*
 * Holds one observable value as a chain of TimedValue2 records keyed by snapshot id. ListRegistry
 * picks the record a reader sees and the record a writer may overwrite. The policy decides when a
 * new value counts as a change and when concurrent writes can merge.
 */
package unnamed;

public abstract class SnapshotMutableState extends StateRecordBase implements MutableState {
    public final SnapshotPolicy policy;
    public TimedValue2 current;

    public SnapshotMutableState(Object value, SnapshotPolicy policy) {
        super();
        this.policy = policy;
        SnapshotToken snapshot = ListRegistry.currentSnapshot();
        // The first record carries the current snapshot's id. Outside the global snapshot, a
        // second record with id 1 and the same value is chained behind it.
        TimedValue2 record = new TimedValue2(snapshot.getId(), value);
        if (!(snapshot.real instanceof androidx.compose.runtime.snapshots.GlobalSnapshot)) {
            record.next = new TimedValue2(1L, value);
        }
        this.current = record;
    }

    @Override
    public final SnapshotPolicy getPolicy() {
        return this.policy;
    }

    @Override
    public final void setFirstRecord(TimedNode r1) {
        this.current = (TimedValue2) r1;
    }

    @Override
    public final TimedNode getFirstRecord() {
        return this.current;
    }

    @Override
    public final TimedNode mergeRecords(TimedNode previous, TimedNode current, TimedNode applied) {
        TimedValue2 previousValue = (TimedValue2) previous;
        TimedValue2 currentValue = (TimedValue2) current;
        TimedValue2 appliedValue = (TimedValue2) applied;
        // Merges only when the current and applied values are equivalent, keeping current; null
        // means no merge.
        if (this.policy.equivalent(currentValue.value, appliedValue.value)) {
            return current;
        }
        return null;
    }

    @Override
    public final Object getValue() {
        return ((TimedValue2) ListRegistry.readable(this.current, this)).value;
    }

    @Override
    public final void setValue(Object value) {
        TimedValue2 record = (TimedValue2) ListRegistry.current(this.current);
        // An equivalent write is dropped, so no record changes and notifyWrite is not called.
        if (!this.policy.equivalent(record.value, value)) {
            TimedValue2 first = this.current;
            SnapshotToken snapshot;
            // The snapshot lookup and record overwrite happen together under ListRegistry.lock;
            // the write notice is sent after the lock is released.
            synchronized (ListRegistry.lock) {
                snapshot = ListRegistry.currentSnapshot();
                ((TimedValue2) ListRegistry.overwritable(first, this, snapshot, record)).value = value;
            }
            ListRegistry.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final String toString() {
        // Reads through ListRegistry.current, not the readable path that getValue uses.
        Object value = ((TimedValue2) ListRegistry.current(this.current)).value;
        int hashCode = hashCode();
        return "MutableState(value=" + value + ")@" + hashCode;
    }
}
