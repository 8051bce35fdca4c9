/*
 * Whole-entity write of the offline queue: kind 2 inserts the entity and returns its row id,
 * 0 deletes it, 1 updates it, each through the DAO's generated adapters.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.example.hxhapp.parse.OfflineOperationDao_Impl;
import com.example.hxhapp.parse.OfflineOperationEntity;

public final class EntityOperation implements ConfigAction {
    public final OfflineOperationDao_Impl dao;
    public final OfflineOperationEntity entity;
    public final byte kind;

    public EntityOperation(OfflineOperationDao_Impl dao, OfflineOperationEntity entity, byte kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        switch (kind) {
            case 2:
                return dao.__insertAdapterOfOfflineOperationEntity.insertAndReturnId(c, entity);
            case 0:
                dao.__deleteAdapterOfOfflineOperationEntity.handle(c, entity);
                return null;
            default:
                dao.__updateAdapterOfOfflineOperationEntity.handle(c, entity);
                return null;
        }
    }
}
