/*
 * Record holding a payload, a timestamp and a dirty flag.
 */
package unnamed;

public final class SyncRecord extends RecordBase {
    public Payload payload;
    public long timestamp;
    public boolean dirty;
}
