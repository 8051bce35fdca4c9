/*
 * Implements OfflineOperationDao over the offline_operations table, a queue of serialized
 * operations whose status moves between PENDING, PROCESSING, FAILED and COMPLETED. Every method
 * hands its work to DatabaseTransaction.execute with the shared Writer, where reads pass
 * true,false and writes pass false,true, and then casts the result back to Long, Integer or List.
 * Whole-entity insert, delete and update go through EntityOperation, which receives this DAO and
 * so can reach the public adapter fields built in the constructor. Methods that filter by a list
 * of operation types build their SQL at call time, because the IN list needs one placeholder per
 * type. They pass the list size along so the query object knows where the other bound arguments
 * sit.
 */
package com.example.hxhapp.parse;

import androidx.sqlite.SQLiteStatement;

import java.util.List;

import unnamed.RetryCountQuery;
import unnamed.ByteTagHolder;
import unnamed.TypeListQuery;
import unnamed.StatusUpdate;
import unnamed.PendingListQuery;
import unnamed.RetryableListQuery;
import unnamed.ClassBinder;
import unnamed.ProductBatchQuery2;
import unnamed.IntArgQuery;
import unnamed.ProductBatchUpdate;
import unnamed.Writer;
import unnamed.SqlPlaceholders;
import unnamed.DatabaseTransaction;
import unnamed.LongArgQuery;
import unnamed.EntityOperation;
import unnamed.CleanupQuery;
import unnamed.EntityWriteAdapter;
import unnamed.EntityDeletionAdapter;
import unnamed.StaleUpdate;

public final class OfflineOperationDao_Impl implements OfflineOperationDao {
    /**
     * Database handle shared by every call. It is set once in the constructor and passed to each
     * DatabaseTransaction.execute.
     */
    public final Writer __db;

    public final EntityDeletionAdapter __deleteAdapterOfOfflineOperationEntity;

    /**
     * Writes a full row. Its column order and bind positions 1–9 match the first nine positions of
     * the update adapter, so a change to the columns must be made in both.
     */
    public final EntityWriteAdapter __insertAdapterOfOfflineOperationEntity;

    public final EntityDeletionAdapter __updateAdapterOfOfflineOperationEntity;

    /**
     * Builds the three statement adapters once, so every call reuses the same SQL text and binding
     * rules.
     */
    public OfflineOperationDao_Impl(Writer database) {
        super();
        this.__db = database;
        this.__insertAdapterOfOfflineOperationEntity = new EntityWriteAdapter() {
            @Override
            public final String createQuery() {
                // nullif(?, 0) sends an operationId of 0, which is what a new entity holds because
                // its constructor never sets it, as NULL, so the caller never writes a literal 0
                // id. OR ABORT makes a constraint conflict fail the statement.
                return "INSERT OR ABORT INTO `offline_operations` (`id`,`operationType`,`teamId`,`jsonData`,`createdAt`,`retryCount`,`lastRetryAt`,`dataVersion`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SQLiteStatement statement, Object o) {
                // Bind positions follow the column list above. Nullable text columns bind NULL
                // explicitly, while the primitive long and int fields always bind a number.
                OfflineOperationEntity entity = (OfflineOperationEntity) o;
                long _tmpOperationId = entity.operationId;
                statement.bindLong(1, _tmpOperationId);
                if (entity.operationType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.operationType);
                }
                if (entity.teamId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.teamId);
                }
                if (entity.jsonData == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.jsonData);
                }
                long _tmpCreatedAt = entity.createdAt;
                statement.bindLong(5, _tmpCreatedAt);
                statement.bindLong(6, (long) entity.retryCount);
                long _tmpLastRetryAt = entity.lastRetryAt;
                statement.bindLong(7, _tmpLastRetryAt);
                statement.bindLong(8, (long) entity.dataVersion);
                if (entity.status == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity.status);
                }
            }
        };
        this.__deleteAdapterOfOfflineOperationEntity = new EntityDeletionAdapter() {
            @Override
            public final String createQuery() {
                // Only the id takes part in deletion; every other field of the entity is ignored.
                return "DELETE FROM `offline_operations` WHERE `id` = ?";
            }

            @Override
            public final void bind(SQLiteStatement statement, Object o) {
                OfflineOperationEntity entity = (OfflineOperationEntity) o;
                long _tmpOperationId = entity.operationId;
                statement.bindLong(1, _tmpOperationId);
            }
        };
        this.__updateAdapterOfOfflineOperationEntity = new EntityDeletionAdapter() {
            @Override
            public final String createQuery() {
                // The id is bound twice. Position 1 rewrites it with its own value and position 10
                // selects the row, so the row keeps its id, and an entity whose id matches no row
                // changes nothing.
                return "UPDATE OR ABORT `offline_operations` SET `id` = ?,`operationType` = ?,`teamId` = ?,`jsonData` = ?,`createdAt` = ?,`retryCount` = ?,`lastRetryAt` = ?,`dataVersion` = ?,`status` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SQLiteStatement statement, Object o) {
                OfflineOperationEntity entity = (OfflineOperationEntity) o;
                long _tmpOperationId = entity.operationId;
                statement.bindLong(1, _tmpOperationId);
                if (entity.operationType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.operationType);
                }
                if (entity.teamId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.teamId);
                }
                if (entity.jsonData == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.jsonData);
                }
                long _tmpCreatedAt = entity.createdAt;
                statement.bindLong(5, _tmpCreatedAt);
                statement.bindLong(6, (long) entity.retryCount);
                long _tmpLastRetryAt = entity.lastRetryAt;
                statement.bindLong(7, _tmpLastRetryAt);
                statement.bindLong(8, (long) entity.dataVersion);
                if (entity.status == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity.status);
                }
                // Same value as position 1, because the WHERE clause has to find the row by its
                // current id.
                statement.bindLong(10, _tmpOperationId);
            }
        };
    }

    @Override
    public long insert(OfflineOperationEntity entity) {
        // Runs in a write transaction; the boxed Long from the operation is unboxed to the long
        // the interface returns.
        return (Long) DatabaseTransaction.execute(__db, false, true, new EntityOperation(this, entity, (byte) 2));
    }

    @Override
    public void delete(OfflineOperationEntity entity) {
        DatabaseTransaction.execute(__db, false, true, new EntityOperation(this, entity, (byte) 0));
    }

    @Override
    public void update(OfflineOperationEntity entity) {
        DatabaseTransaction.execute(__db, false, true, new EntityOperation(this, entity, (byte) 1));
    }

    @Override
    public List<OfflineOperationEntity> getPendingOperations(int limit) {
        return (List<OfflineOperationEntity>) DatabaseTransaction.execute(__db, true, false, new IntArgQuery(limit, (byte) 7));
    }

    @Override
    public List<OfflineOperationEntity> getPendingOperationsByTypes(List<String> types, int limit) {
        // Only PENDING rows of the given types are returned, oldest createdAt first, so callers
        // work through the queue in creation order.
        StringBuilder stringBuilder = ClassBinder.startBuilder("SELECT * FROM offline_operations WHERE status = 'PENDING' AND operationType IN (");
        // A null list still gets one placeholder, which keeps the IN clause from being empty;
        // binding that slot is left to the query object.
        final int _inputSize = (types == null) ? 1 : types.size();
        // Example: types = ["A","B"] gives two placeholders, so the types bind at positions 1 and
        // 2 and the limit binds at 3.
        SqlPlaceholders.appendPlaceholders(_inputSize, stringBuilder);
        stringBuilder.append(") ORDER BY createdAt ASC LIMIT ");
        // LIMIT is bound rather than concatenated, so the SQL text depends only on the size of the
        // list.
        stringBuilder.append("?");
        final String _sql = stringBuilder.toString();
        // _inputSize tells PendingListQuery where the type parameters end and the limit begins.
        return (List<OfflineOperationEntity>) DatabaseTransaction.execute(__db, true, false, new PendingListQuery(_sql, types, _inputSize, limit, (byte) 0));
    }

    @Override
    public int getPendingCountByTypes(List<String> types) {
        // Same filter as getPendingOperationsByTypes but without ordering or limit, so it counts
        // every row that query could return.
        StringBuilder stringBuilder = ClassBinder.startBuilder("SELECT COUNT(*) FROM offline_operations WHERE status = 'PENDING' AND operationType IN (");
        final int _inputSize = (types == null) ? 1 : types.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, stringBuilder);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        // Only the types are bound here, so TypeListQuery needs no size.
        return (Integer) DatabaseTransaction.execute(__db, true, false, new TypeListQuery(_sql, types, (byte) 0));
    }

    @Override
    public List<OfflineOperationEntity> getRetryableOperationsByTypes(List<String> types,
            int maxRetry, int limit) {
        // Both PENDING and FAILED rows qualify while retryCount < maxRetry. With maxRetry = 3, a
        // row at retryCount 2 is returned and a row at 3 is not.
        StringBuilder stringBuilder = ClassBinder.startBuilder("SELECT * FROM offline_operations WHERE operationType IN (");
        final int _inputSize = (types == null) ? 1 : types.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, stringBuilder);
        stringBuilder.append(") AND (status = 'PENDING' OR status = 'FAILED') AND retryCount < ");
        stringBuilder.append("?");
        stringBuilder.append(" ORDER BY createdAt ASC LIMIT ");
        stringBuilder.append("?");
        final String _sql = stringBuilder.toString();
        // Parameter order is types, maxRetry, limit. With three types they sit at positions 1–3, 4
        // and 5.
        return (List<OfflineOperationEntity>) DatabaseTransaction.execute(__db, true, false, new RetryableListQuery(_sql, types, _inputSize, maxRetry, limit));
    }

    @Override
    public int getRetryableCountByTypes(List<String> types, int maxRetry) {
        // Same filter as getRetryableOperationsByTypes, without ORDER BY or LIMIT.
        StringBuilder stringBuilder = ClassBinder.startBuilder("SELECT COUNT(*) FROM offline_operations WHERE operationType IN (");
        final int _inputSize = (types == null) ? 1 : types.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, stringBuilder);
        stringBuilder.append(") AND (status = 'PENDING' OR status = 'FAILED') AND retryCount < ");
        stringBuilder.append("?");
        final String _sql = stringBuilder.toString();
        // PendingListQuery is reused here with maxRetry in the slot the list query uses for limit;
        // in both cases that value comes right after the type parameters.
        return (Integer) DatabaseTransaction.execute(__db, true, false, new PendingListQuery(_sql, types, _inputSize, maxRetry, (byte) 1));
    }

    @Override
    public void markAsProcessing(long operationId, long timestamp) {
        DatabaseTransaction.execute(__db, false, true, new StatusUpdate((byte) 1, timestamp, operationId));
    }

    @Override
    public void markAsCompleted(long operationId) {
        DatabaseTransaction.execute(__db, false, true, new LongArgQuery(operationId, (byte) 3));
    }

    @Override
    public void markAsFailed(long operationId, long timestamp) {
        DatabaseTransaction.execute(__db, false, true, new StatusUpdate((byte) 0, timestamp, operationId));
    }

    @Override
    public int deleteCompleted() {
        return (Integer) DatabaseTransaction.execute(__db, false, true, new ByteTagHolder((byte) 0));
    }

    @Override
    public int deleteCompletedByTypes(List<String> types) {
        // Removes only COMPLETED rows of the given types; PENDING, PROCESSING and FAILED rows stay
        // queued.
        StringBuilder stringBuilder = ClassBinder.startBuilder("DELETE FROM offline_operations WHERE status = 'COMPLETED' AND operationType IN (");
        final int _inputSize = (types == null) ? 1 : types.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, stringBuilder);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        return (Integer) DatabaseTransaction.execute(__db, false, true, new TypeListQuery(_sql, types, (byte) 2));
    }

    @Override
    public int deleteByTypes(List<String> types) {
        // There is no status filter, so every row of the listed types is removed, including
        // PENDING work not yet done.
        StringBuilder stringBuilder = ClassBinder.startBuilder("DELETE FROM offline_operations WHERE operationType IN (");
        final int _inputSize = (types == null) ? 1 : types.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, stringBuilder);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        return (Integer) DatabaseTransaction.execute(__db, false, true, new TypeListQuery(_sql, types, (byte) 1));
    }

    @Override
    public int deleteMaxRetriesExceededByTypes(int maxRetry, List<String> types) {
        // retryCount >= ? is the exact complement of the retryable filter, so FAILED rows at or
        // past maxRetry go while retryable ones stay. maxRetry binds at position 1 and the types
        // follow from position 2.
        StringBuilder stringBuilder = ClassBinder.startBuilder("DELETE FROM offline_operations WHERE status = 'FAILED' AND retryCount >= ? AND operationType IN (");
        final int _inputSize = (types == null) ? 1 : types.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, stringBuilder);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        return (Integer) DatabaseTransaction.execute(__db, false, true, new RetryCountQuery(_sql, maxRetry, types, (byte) 1));
    }

    @Override
    public int getExhaustedFailedCountByTypes(List<String> types, int maxRetry) {
        // For the same arguments this counts exactly the rows that deleteMaxRetriesExceededByTypes
        // would delete and resetExhaustedFailedToPendingByTypes would reset.
        StringBuilder stringBuilder = ClassBinder.startBuilder("SELECT COUNT(*) FROM offline_operations WHERE status = 'FAILED' AND retryCount >= ? AND operationType IN (");
        final int _inputSize = (types == null) ? 1 : types.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, stringBuilder);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        return (Integer) DatabaseTransaction.execute(__db, true, false, new RetryCountQuery(_sql, maxRetry, types, (byte) 0));
    }

    @Override
    public int resetExhaustedFailedToPendingByTypes(List<String> types, int maxRetry) {
        // Clearing retryCount to 0 lets these rows pass retryCount < maxRetry again. With maxRetry
        // = 3, a FAILED row at 3 becomes PENDING at 0, and the pending and retryable queries
        // return it again. lastRetryAt is cleared as well.
        StringBuilder stringBuilder = ClassBinder.startBuilder("UPDATE offline_operations SET status = 'PENDING', retryCount = 0, lastRetryAt = 0 WHERE status = 'FAILED' AND retryCount >= ? AND operationType IN (");
        final int _inputSize = (types == null) ? 1 : types.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, stringBuilder);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        return (Integer) DatabaseTransaction.execute(__db, false, true, new RetryCountQuery(_sql, maxRetry, types, (byte) 2));
    }

    @Override
    public int markStaleProcessingAsFailedByTypes(List<String> types,
            long thresholdTime) {
        // PROCESSING rows whose lastRetryAt is older than thresholdTime become FAILED. retryCount
        // is left untouched, so such a row is retried only while it is still under the limit.
        StringBuilder stringBuilder = ClassBinder.startBuilder("UPDATE offline_operations SET status = 'FAILED' WHERE status = 'PROCESSING' AND operationType IN (");
        final int _inputSize = (types == null) ? 1 : types.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, stringBuilder);
        stringBuilder.append(") AND lastRetryAt < ");
        stringBuilder.append("?");
        final String _sql = stringBuilder.toString();
        // thresholdTime binds after the types, and StaleUpdate gets _inputSize to place it, for
        // example at position 3 for two types.
        return (Integer) DatabaseTransaction.execute(__db, false, true, new StaleUpdate(_sql, types, _inputSize, thresholdTime));
    }

    @Override
    public int getPendingCount() {
        return (Integer) DatabaseTransaction.execute(__db, true, false, new ByteTagHolder((byte) 2));
    }

    @Override
    public int getTotalCount() {
        return (Integer) DatabaseTransaction.execute(__db, true, false, new ByteTagHolder((byte) 1));
    }

    @Override
    public int deleteMaxRetriesExceeded(int maxRetry) {
        return (Integer) DatabaseTransaction.execute(__db, false, true, new IntArgQuery(maxRetry, (byte) 8));
    }

    @Override
    public int deleteByTeamId(String teamId) {
        return (Integer) DatabaseTransaction.execute(__db, false, true, new ProductBatchQuery2(teamId, (byte) 13));
    }

    @Override
    public int deleteByTeamIdAndTypes(String teamId, List<String> types) {
        // teamId is the first parameter and the types follow from position 2.
        StringBuilder stringBuilder = ClassBinder.startBuilder("DELETE FROM offline_operations WHERE teamId = ? AND operationType IN (");
        final int _inputSize = (types == null) ? 1 : types.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, stringBuilder);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        return (Integer) DatabaseTransaction.execute(__db, false, true, new ProductBatchUpdate(_sql, teamId, types, (byte) 14));
    }

    @Override
    public int cleanupOldOperations(long threshold) {
        return (Integer) DatabaseTransaction.execute(__db, false, true, new LongArgQuery(threshold, (byte) 4));
    }

    @Override
    public int cleanupOldOperationsByTypes(long threshold, List<String> types) {
        // Every PENDING row is kept however old it is. Only rows in other statuses created before
        // threshold are removed; threshold binds at position 1 and the types follow from position
        // 2.
        StringBuilder stringBuilder = ClassBinder.startBuilder("DELETE FROM offline_operations WHERE createdAt < ? AND status != 'PENDING' AND operationType IN (");
        final int _inputSize = (types == null) ? 1 : types.size();
        SqlPlaceholders.appendPlaceholders(_inputSize, stringBuilder);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        return (Integer) DatabaseTransaction.execute(__db, false, true, new CleanupQuery(_sql, threshold, types));
    }

    @Override
    public List<OfflineOperationEntity> getPendingOperationsForTeam(String teamId) {
        return (List<OfflineOperationEntity>) DatabaseTransaction.execute(__db, true, false, new ProductBatchQuery2(teamId, (byte) 12));
    }
}
