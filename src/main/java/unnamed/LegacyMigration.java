/*
 * One step of the app's migration chain (from, kind, to). Every step brings the schema to the
 * current tables: old product tables are rebuilt through AppDatabase's copy helpers, then
 * missing tables and columns are added.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class LegacyMigration extends DatabaseMigration {
    public final byte kind;

    public LegacyMigration(int startVersion, byte kind, int endVersion) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        VersionMigration.upgrade(db);
    }
}
