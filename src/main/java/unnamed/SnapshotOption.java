/*
 * One product batch snapshot to choose from: its id and label.
 */
package unnamed;

public final class SnapshotOption {
    public final String snapshotId;
    public final String label;

    public SnapshotOption(String snapshotId, String label) {
        this.snapshotId = snapshotId;
        this.label = label;
    }
}
