/*
 * Stand-in for one WorkManager tag-DAO write run in a transaction: kind 11 stores a work spec's
 * tag (a RunRequest), keeping an existing one.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class RunTask implements ConfigAction {
    public final Object dao;
    public final RunRequest request;
    public final byte kind;

    public RunTask(Object dao, RunRequest request, byte kind) {
        this.dao = dao;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement st = ((SQLiteConnection) connection).prepare("INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)");
        try {
            st.bindText(1, request.tag);
            st.bindText(2, request.workSpecId);
            st.step();
            return null;
        } finally {
            st.close();
        }
    }
}
