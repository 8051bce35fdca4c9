/*
 * Stand-in for Room's open delegate (RoomOpenHelper.Delegate, renamed in this app): the schema
 * version and the callbacks that create, drop and check the generated tables.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class OpenHelperFactory {
    public final int version;

    protected OpenHelperFactory(int version) {
        this.version = version;
    }

    public abstract void createAllTables(SupportSQLiteDatabase db);

    public abstract void dropAllTables(SupportSQLiteDatabase db);

    public void onOpen(SupportSQLiteDatabase db) {
    }
}
