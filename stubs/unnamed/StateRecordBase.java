package unnamed;

import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

/* Stand-in for Compose's StateObjectImpl (renamed): a state object whose record chain is read and
 * replaced under the names its subclasses use, handed on to the runtime's StateObject. */
public abstract class StateRecordBase implements StateObject, TrackedState {
    public abstract SnapshotPolicy getPolicy();

    public abstract TimedNode getFirstRecord();

    public abstract void setFirstRecord(TimedNode record);

    public abstract TimedNode mergeRecords(TimedNode previous, TimedNode current, TimedNode applied);

    @Override
    public StateRecord getFirstStateRecord() {
        return getFirstRecord();
    }

    @Override
    public void prependStateRecord(StateRecord value) {
        setFirstRecord((TimedNode) value);
    }

    @Override
    public StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        return mergeRecords((TimedNode) previous, (TimedNode) current, (TimedNode) applied);
    }
}
