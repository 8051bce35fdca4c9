/*
 * ConfigAction that performs one BatchRecord write for a ZipFileRepository, taking the
 * SQLiteConnection as the invoke argument and choosing the path by kind: 0 and 4 return the result
 * of zipModel's insertAndReturnId, 1 passes the entity to watchEnabledState, 3 and any other kind
 * pass it to zipInput, and 2 resolves a row id through the owner's own query methods and returns
 * it. Kinds 1, 3 and others return null.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

public final class ConnectionAction implements ConfigAction {
    public final byte kind;
    public final ZipFileRepository owner;
    public final BatchRecord entity;

    public ConnectionAction(ZipFileRepository owner, BatchRecord entity, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        BatchRecord entity = this.entity;
        ZipFileRepository owner = this.owner;
        // The cast requires an SQLiteConnection even for kind 2, which never uses it.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (kind) {
            case 0:
                return ((ChunkedBuffer) owner.zipModel).insertAndReturnId(connection, entity);
            case 1:
                ((EntityWriteAdapter) owner.watchEnabledState).handle(connection, entity);
                return null;
            case 2: {
                // Reuse the stored row's id when the entity already exists by id or by object id.
                long id;
                // Only a positive id is looked up; when getById finds a row, that row is updated
                // from the entity and its own id is returned, e.g. id 12 with a stored row
                // returns 12.
                if (entity.getId() > 0L && owner.getById(entity.getId()) != null) {
                    owner.update(entity);
                    id = entity.getId();
                } else {
                    String objectId = entity.getObjectId();
                    // A null or blank objectId, e.g. a string of spaces, skips the name lookup and
                    // inserts.
                    if (objectId != null && !objectId.trim().isEmpty()) {
                        BatchRecord existing = owner.getItemByName(objectId);
                        // On a name hit the two entities are merged, the entity takes the stored
                        // row's id, the merged record is written to that row, and that id is
                        // returned; no hit inserts and returns the new id.
                        if (existing != null) {
                            id = existing.getId();
                            BatchRecord merged = EntryMerger.mergeEntries(existing, entity);
                            entity.setId(id);
                            owner.update(merged);
                        } else {
                            id = owner.insertAndGetId(entity);
                        }
                    } else {
                        id = owner.insertAndGetId(entity);
                    }
                }
                return id;
            }
            case 3:
                ((EntityWriteAdapter) owner.zipInput).handle(connection, entity);
                return null;
            case 4:
                return ((ChunkedBuffer) owner.zipModel).insertAndReturnId(connection, entity);
            default:
                ((EntityWriteAdapter) owner.zipInput).handle(connection, entity);
                return null;
        }
    }
}
