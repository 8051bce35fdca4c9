/*
 * Offline-queue statement whose only arguments are a type list: kind 0 counts the matching rows,
 * kinds 1 and 2 delete them and return the number deleted.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

public final class TypeListQuery implements ConfigAction {
    public final String sql;
    public final List<String> types;
    public final byte kind;

    public TypeListQuery(String sql, List<String> types, byte kind) {
        this.sql = sql;
        this.types = types;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        SQLiteStatement statement = c.prepare(sql);
        try {
            PendingListQuery.bindTypes(statement, 1, types);
            return kind == 0 ? PendingListQuery.count(statement) : PendingListQuery.write(c, statement);
        } finally {
            statement.close();
        }
    }
}
