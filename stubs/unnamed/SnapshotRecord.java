/*
 * Stand-in for the Compose runtime's state-list record under the name the app uses: the current
 * list handle with its version and write count.
 */
package unnamed;

import androidx.compose.runtime.snapshots.StateRecord;

public class SnapshotRecord extends StateRecord {
    public int version;
    public SnapshotHandle value;
    public int writeCount;
    public PersistentItems items;

    @Override
    public void assign(StateRecord other) {
        SnapshotRecord record = (SnapshotRecord) other;
        version = record.version;
        value = record.value;
        writeCount = record.writeCount;
        items = record.items;
    }

    @Override
    public StateRecord create() {
        return new SnapshotRecord();
    }
}
