/*
 * One row of product_batch_round_snapshots: an archived round of batch records (its round id,
 * personal or TEAM scope, team, label, time, record count, source and cloud snapshot id, and the
 * cutoff time it covers). The list screens also read key/count/scope/label for their chips.
 */
package unnamed;

public class ArchiveRecord {
    public long id;
    public String roundId;
    public String scopeType;
    public String teamId;
    public String label;
    public long createdAt;
    public int recordCount;
    public String source;
    public String cloudSnapshotId;
    public long boundaryMs;
    /* The note given when archiving, and the names the list screens use for the same values. */
    public String note;
    public String key;
    public String scope;
    public String title;
    public int count;
    public int fetchedCount;
    public long cutoffMs;
    public long productId;

    public ArchiveRecord() {}

    public ArchiveRecord(String roundId, String scope, String teamId, String label, long createdAt, int recordCount,
                         String source, String note, long boundaryMs) {
        this.roundId = roundId;
        this.key = roundId;
        this.scopeType = scope;
        this.scope = scope;
        this.teamId = teamId;
        this.label = label;
        this.title = label;
        this.createdAt = createdAt;
        this.recordCount = recordCount;
        this.count = recordCount;
        this.fetchedCount = recordCount;
        this.source = source;
        this.note = note;
        this.boundaryMs = boundaryMs;
        this.cutoffMs = boundaryMs;
    }
}
