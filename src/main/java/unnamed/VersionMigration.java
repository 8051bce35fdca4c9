/*
 * One step of the app's migration chain (from, kind, to). Every step brings the schema to the
 * current tables: old product tables are rebuilt through AppDatabase's copy helpers, then
 * missing tables and columns are added.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class VersionMigration extends DatabaseMigration {
    public final byte kind;

    public VersionMigration(int startVersion, byte kind, int endVersion) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        VersionMigration.upgrade(db);
    }

    static void upgrade(SupportSQLiteDatabase db) {
        boolean checkApp = OpenHelperImpl.isCheckDatabase(db);
        if (!checkApp) {
            if (com.example.hxhapp.AppDatabase.columnExists(db, "product_batches", "id")
                    && !com.example.hxhapp.AppDatabase.columnExists(db, "product_batches", "is_checked")) {
                com.example.hxhapp.AppDatabase.migrateProductBatchesTable(db, false);
            }
            if (com.example.hxhapp.AppDatabase.columnExists(db, "products", "id")
                    && !com.example.hxhapp.AppDatabase.columnExists(db, "products", "category")) {
                com.example.hxhapp.AppDatabase.migrateProductsTable(db, false);
            }
        }
        OpenHelperImpl.ensureSchema(db, checkApp);
    }
}
