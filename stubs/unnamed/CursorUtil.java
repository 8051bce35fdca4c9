/*
 * Stand-in for two library internals that share this name in the app: Room's SQLiteStatementUtil
 * (the static column lookups) and the compare-and-set helper base of a future implementation
 * (the abstract methods, implemented by FieldUpdaterCas).
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public abstract class CursorUtil {
    public abstract boolean casParent(SharedState obj, ParentState cmp, ParentState val);

    public abstract boolean casResult(SharedState obj, Object cmp, Object val);

    public abstract boolean casHead(SharedState obj, WaiterNode cmp, WaiterNode val);

    public abstract void setNext(WaiterNode obj, WaiterNode next);

    public abstract void setThread(WaiterNode obj, Thread thread);

    public static int columnIndex(SQLiteStatement statement, String name) {
        return StatementUtil.columnIndex(statement, name);
    }

    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        return StatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
