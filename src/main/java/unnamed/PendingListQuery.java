/*
 * Offline-queue query over a type list followed by one int: kind 0 lists the matching
 * offline_operations rows (the int is the LIMIT), kind 1 counts them (the int is maxRetry).
 * Also holds the row mapper and the binding helpers the other offline-queue queries share.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.example.hxhapp.parse.OfflineOperationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The sql needs one placeholder per type (one for a null list), followed by exactly one more for
 * value. bindTypes and the final bindLong fill them in that order.
 */
public final class PendingListQuery implements ConfigAction {
    public final String sql;
    public final List<String> types;
    public final int inputSize;
    public final int value;
    public final byte kind;

    public PendingListQuery(String sql, List<String> types, int inputSize, int value, byte kind) {
        this.sql = sql;
        this.types = types;
        this.inputSize = inputSize;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // For types ["A", "B"], positions 1 and 2 take the types, bindTypes returns 3, and
            // value is bound there. An empty list returns 1, so value takes the first placeholder.
            int next = bindTypes(statement, 1, types);
            statement.bindLong(next, value);
            // Any kind other than 0 returns the count. The statement is closed in finally
            // whichever branch runs or throws.
            return kind == 0 ? readOperations(statement) : count(statement);
        } finally {
            statement.close();
        }
    }

    /** Binds the type list from position start (one NULL for a null list); returns the next position. */
    static int bindTypes(SQLiteStatement statement, int start, List<String> types) {
        // A null list still fills exactly one placeholder, with NULL, while an empty list fills
        // none.
        if (types == null) {
            statement.bindNull(start);
            return start + 1;
        }
        int index = start;
        for (String type : types) {
            // A null element is bound as NULL at its own position, so later positions stay in step
            // with the list.
            if (type == null) {
                statement.bindNull(index);
            } else {
                statement.bindText(index, type);
            }
            index++;
        }
        return index;
    }

    static Integer count(SQLiteStatement statement) {
        // Reads the first column of the first row as a long and narrows it to int; with no row the
        // count is 0.
        return statement.step() ? (int) statement.getLong(0) : 0;
    }

    /** Runs a write statement and returns the number of changed rows. */
    static Integer write(SQLiteConnection connection, SQLiteStatement statement) {
        // One step runs the whole write statement; the count is then read from the connection, not
        // from the statement.
        statement.step();
        return EntityDeletionAdapter.changes(connection);
    }

    static List<OfflineOperationEntity> readOperations(SQLiteStatement statement) {
        // Column positions are looked up by name once before the loop, so the query may return the
        // columns in any order.
        int id = StatementUtil.getColumnIndexOrThrow(statement, "id");
        int type = StatementUtil.getColumnIndexOrThrow(statement, "operationType");
        int team = StatementUtil.getColumnIndexOrThrow(statement, "teamId");
        int json = StatementUtil.getColumnIndexOrThrow(statement, "jsonData");
        int created = StatementUtil.getColumnIndexOrThrow(statement, "createdAt");
        int retries = StatementUtil.getColumnIndexOrThrow(statement, "retryCount");
        int lastRetry = StatementUtil.getColumnIndexOrThrow(statement, "lastRetryAt");
        int version = StatementUtil.getColumnIndexOrThrow(statement, "dataVersion");
        int status = StatementUtil.getColumnIndexOrThrow(statement, "status");
        List<OfflineOperationEntity> list = new ArrayList<OfflineOperationEntity>();
        while (statement.step()) {
            OfflineOperationEntity entity = new OfflineOperationEntity();
            entity.operationId = statement.getLong(id);
            // The text columns are null-checked and may stay null. The numeric columns are read
            // directly with getLong and narrowed to int where the entity field is an int.
            entity.operationType = statement.isNull(type) ? null : statement.getText(type);
            entity.teamId = statement.isNull(team) ? null : statement.getText(team);
            entity.jsonData = statement.isNull(json) ? null : statement.getText(json);
            entity.createdAt = statement.getLong(created);
            entity.retryCount = (int) statement.getLong(retries);
            entity.lastRetryAt = statement.getLong(lastRetry);
            entity.dataVersion = (int) statement.getLong(version);
            entity.status = statement.isNull(status) ? null : statement.getText(status);
            list.add(entity);
        }
        return list;
    }
}
