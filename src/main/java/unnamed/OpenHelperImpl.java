/*
 * Open delegate of the app's two databases: the schema version and the tables of the main
 * database (version 26) or of the check app's database (version 9). ensureSchema creates any
 * missing table and adds any missing column, so a database seeded from a bundled asset or brought
 * up by the migrations ends with the columns the DAOs read and write.
 */
package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

public final class OpenHelperImpl extends OpenHelper {
    /**
     * These column definitions are shared by product_batches and product_batch_round_records. Like
     * every definition in the tables below, each one must start with its column name followed by a
     * space and must not contain a comma followed by a space, because ensureSchema splits on ", ".
     */
    static final String BATCH_COLUMNS = "barcode TEXT, product_name TEXT, manufacture_date TEXT, shelf_life INTEGER NOT NULL DEFAULT 0, shelf_life_unit TEXT, expiration_date TEXT, returnable TEXT, quantity INTEGER NOT NULL DEFAULT 0, area TEXT, category TEXT DEFAULT '其他', save_time TEXT, note TEXT, is_checked INTEGER NOT NULL DEFAULT 0, team_id TEXT, uploader_role TEXT, uploader_name TEXT, version INTEGER NOT NULL DEFAULT 0";

    /** Tables of the main database: name, then the column definitions. */
    static final String[][] MAIN_TABLES = {
        {"products", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, barcode TEXT, product_name TEXT, shelf_life_days INTEGER NOT NULL DEFAULT 0, returnable TEXT, category TEXT DEFAULT '其他'"},
        {"product_batches", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + BATCH_COLUMNS + ", last_modified INTEGER, local_dirty_at INTEGER NOT NULL DEFAULT 0, object_id TEXT, is_deleted INTEGER NOT NULL DEFAULT 0, deleted_by TEXT, deleted_at INTEGER"},
        {"teams", "teamId TEXT PRIMARY KEY NOT NULL, name TEXT, inviteCode TEXT, password TEXT, adminPassword TEXT, createdAt INTEGER NOT NULL DEFAULT 0, createdBy TEXT"},
        {"team_members", "userId TEXT PRIMARY KEY NOT NULL, teamId TEXT, name TEXT, role TEXT, lastActive INTEGER NOT NULL DEFAULT 0, online INTEGER NOT NULL DEFAULT 0"},
        {"offline_operations", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, operationType TEXT, teamId TEXT, jsonData TEXT, createdAt INTEGER NOT NULL DEFAULT 0, retryCount INTEGER NOT NULL DEFAULT 0, lastRetryAt INTEGER NOT NULL DEFAULT 0, dataVersion INTEGER NOT NULL DEFAULT 0, status TEXT"},
        {"product_batch_round_snapshots", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, round_id TEXT, scope_type TEXT, team_id TEXT, label TEXT, created_at INTEGER NOT NULL DEFAULT 0, record_count INTEGER NOT NULL DEFAULT 0, source TEXT, cloud_snapshot_id TEXT, boundary_ms INTEGER NOT NULL DEFAULT 0"},
        {"product_batch_round_records", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, round_id TEXT, source_local_id INTEGER NOT NULL DEFAULT 0, " + BATCH_COLUMNS + ", last_modified_ms INTEGER NOT NULL DEFAULT 0, object_id TEXT"},
        {"totp_accounts", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, teamId TEXT, issuer TEXT, accountName TEXT, secret TEXT, digits INTEGER NOT NULL DEFAULT 6, period INTEGER NOT NULL DEFAULT 30, algorithm TEXT, createdAt INTEGER NOT NULL DEFAULT 0, sortOrder INTEGER NOT NULL DEFAULT 0"},
    };

    /** Tables of the check app's database. */
    static final String[][] CHECK_TABLES = {
        {"products", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, barcode TEXT, product_name TEXT, specification TEXT, price TEXT"},
        {"product_batches", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, barcode TEXT, product_name TEXT, specification TEXT, quantity INTEGER NOT NULL DEFAULT 0, area TEXT, saveTime TEXT, catalog_missing INTEGER NOT NULL DEFAULT 0"},
        {"inventory_snapshots", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT, created_at TEXT, area_summary TEXT, distinct_barcodes INTEGER NOT NULL DEFAULT 0, record_count INTEGER NOT NULL DEFAULT 0, total_quantity INTEGER NOT NULL DEFAULT 0, records_json TEXT"},
        {"retail_orders", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, order_no TEXT, created_at TEXT, payment_method TEXT, total_amount REAL NOT NULL DEFAULT 0, total_quantity INTEGER NOT NULL DEFAULT 0, item_count INTEGER NOT NULL DEFAULT 0, status TEXT, status_note TEXT, note TEXT, discount_amount REAL NOT NULL DEFAULT 0"},
        {"retail_order_items", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, record_id INTEGER NOT NULL DEFAULT 0, barcode TEXT, product_name TEXT, spec TEXT, quantity INTEGER NOT NULL DEFAULT 0, unit_price REAL NOT NULL DEFAULT 0, subtotal REAL NOT NULL DEFAULT 0, created_at TEXT"},
        {"retail_order_payments", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, record_id INTEGER NOT NULL DEFAULT 0, payment_method TEXT, amount REAL NOT NULL DEFAULT 0, created_at TEXT"},
    };

    /**
     * Chooses which table list both schema creation and dropping use.
     */
    public final boolean checkApp;

    /**
     * The schema version given to the parent is 9 for the check app's database and 26 for any
     * other database.
     */
    public OpenHelperImpl(RoomDatabase database) {
        super(database instanceof com.example.hxhcheckapp.AppDatabase ? 9 : 26);
        this.checkApp = database instanceof com.example.hxhcheckapp.AppDatabase;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Fresh creation goes through the same ensureSchema path as opening, so both end with the
        // same tables and columns.
        ensureSchema(db, checkApp);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the tables of the chosen list are dropped; SQLite drops a table's triggers with it.
        for (String[] table : checkApp ? CHECK_TABLES : MAIN_TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Runs on every open; this is repeatable because tables are created only if absent and
        // columns are added only if missing.
        ensureSchema(db, checkApp);
    }

    /** Creates missing tables and adds missing columns; the main database also gets its triggers. */
    public static void ensureSchema(SupportSQLiteDatabase db, boolean checkApp) {
        for (String[] table : checkApp ? CHECK_TABLES : MAIN_TABLES) {
            // The whole definition string is used as written, so a new table gets every column at
            // once.
            db.execSQL("CREATE TABLE IF NOT EXISTS `" + table[0] + "` (" + table[1] + ")");
            Set<String> present = new HashSet<String>();
            Cursor cursor = db.query("PRAGMA table_info(`" + table[0] + "`)");
            try {
                int nameIndex = cursor.getColumnIndexOrThrow("name");
                while (cursor.moveToNext()) {
                    present.add(cursor.getString(nameIndex));
                }
            } finally {
                cursor.close();
            }
            // For example, "shelf_life INTEGER NOT NULL DEFAULT 0" gives the name shelf_life; if
            // that name is not in present, the whole definition is appended with ALTER TABLE.
            for (String column : table[1].split(", ")) {
                String name = column.substring(0, column.indexOf(' '));
                // SQLite cannot add a PRIMARY KEY column with ALTER TABLE, so the id column is
                // skipped. Every NOT NULL column here carries a DEFAULT, which ADD COLUMN requires
                // for existing rows.
                if (!present.contains(name) && !column.contains("PRIMARY KEY")) {
                    db.execSQL("ALTER TABLE `" + table[0] + "` ADD COLUMN " + column);
                }
            }
        }
        // Triggers are created only for the main database, and only after the loop, so every table
        // and column already exists by then.
        if (!checkApp) {
            com.example.hxhapp.AppDatabase.createLastModifiedTriggers(db);
        }
    }

    /** True when db is the check app's database file. */
    public static boolean isCheckDatabase(SupportSQLiteDatabase db) {
        // A null path gives false; otherwise any path whose file name ends in check_app_database
        // counts as the check app's database.
        String path = db.getPath();
        return path != null && path.endsWith("check_app_database");
    }
}
