/*
 * Builds and holds the app's single database, preferring an SQLCipher-encrypted file and falling
 * back to a plaintext file seeded from a bundled asset. getInstance calls buildDatabase once.
 * buildDatabase records the application context and then picks the encrypted or the plaintext
 * builder; both register the same chain of migrations from version 1 to 26. The static helpers
 * migrateProductBatchesTable, migrateProductsTable, columnExists and createLastModifiedTriggers
 * work on a raw SupportSQLiteDatabase handle rather than through the DAOs: they rebuild tables,
 * probe the schema and install triggers. copyDatabaseFromAssets overwrites a file with the bundled
 * database.
 */
package com.example.hxhapp;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.example.hxhapp.parse.OfflineOperationDao;
import com.example.hxhapp.security.DatabaseEncryptionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.AppDatabaseHolder;
import unnamed.BaseMigration;
import unnamed.DatabaseBuilder;
import unnamed.DatabaseFactory;
import unnamed.Flow;
import unnamed.PersistedState;
import unnamed.ProductDao;
import unnamed.RoomDatabase;
import unnamed.TeamDao;
import unnamed.VersionMigration;
import unnamed.ZipFileRepository;

/**
 * AppDatabase_Impl supplies the lazily created DAOs behind these abstract getters.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a
     * half-published reference; null until the first getInstance call builds the database.
     */
    public static volatile AppDatabase instance;

    /**
     * Application context captured by buildDatabase; null until buildDatabase first runs.
     */
    public static Context appContext;

    public abstract ZipFileRepository getProductBatchDao();

    public abstract AppDatabaseHolder getProductDao();

    public abstract OfflineOperationDao getOfflineOperationDao();

    public abstract TeamDao getTeamMemberDao();

    public abstract Flow getRoundSnapshotDao();

    public abstract PersistedState getRoundRecordDao();

    public abstract ProductDao getTeamDao();

    /** The names some callers use for the getters above. */
    public TeamDao teamDao() {
        return getTeamMemberDao();
    }

    public ZipFileRepository productBatchDao() {
        return getProductBatchDao();
    }

    public ZipFileRepository batchDao() {
        return getProductBatchDao();
    }

    public AppDatabaseHolder productDao() {
        return getProductDao();
    }

    public AppDatabaseHolder getProductCatalogDao() {
        return getProductDao();
    }

    public Flow teamMemberDao() {
        return getRoundSnapshotDao();
    }

    public Flow teamStateDao() {
        return getRoundSnapshotDao();
    }

    public Flow memberDao() {
        return getRoundSnapshotDao();
    }

    public ZipFileRepository recordDao() {
        return getProductBatchDao();
    }

    /* The product batch DAO that stores the batch records ParseSyncManager syncs. */
    public ZipFileRepository syncRecordDao() {
        return getProductBatchDao();
    }

    /**
     * Each migration's first and last constructor arguments match the versions in its field name.
     * The chain runs without gaps from 1 to 26, and both builders below register all of them in
     * order.
     */
    public static final BaseMigration migration1To2 = new BaseMigration(1, (byte) 1, 2);
    
    public static final BaseMigration migration2To3 = new BaseMigration(2, (byte) 3, 3);
    
    public static final BaseMigration migration3To4 = new BaseMigration(3, (byte) 5, 4);
    
    public static final BaseMigration migration4To5 = new BaseMigration(4, (byte) 7, 5);
    
    public static final BaseMigration migration5To6 = new BaseMigration(5, (byte) 9, 6);
    
    public static final BaseMigration migration6To7 = new BaseMigration(6, (byte) 11, 7);
    
    public static final BaseMigration migration7To8 = new BaseMigration(7, (byte) 12, 8);
    
    /**
     * From version 8 on, the steps use VersionMigration instead of BaseMigration; both kinds go
     * into the same addMigrations call.
     */
    public static final VersionMigration migration8To9 = new VersionMigration(8, (byte) 10, 9);
    
    public static final VersionMigration migration9To10 = new VersionMigration(9, (byte) 11, 10);
    
    public static final VersionMigration migration10To11 = new VersionMigration(10, (byte) 12, 11);
    
    public static final VersionMigration migration11To12 = new VersionMigration(11, (byte) 13, 12);
    
    public static final VersionMigration migration12To13 = new VersionMigration(12, (byte) 14, 13);
    
    public static final VersionMigration migration13To14 = new VersionMigration(13, (byte) 15, 14);
    
    public static final VersionMigration migration14To15 = new VersionMigration(14, (byte) 16, 15);
    
    public static final VersionMigration migration15To16 = new VersionMigration(15, (byte) 17, 16);
    
    public static final VersionMigration migration16To17 = new VersionMigration(16, (byte) 18, 17);
    
    public static final VersionMigration migration17To18 = new VersionMigration(17, (byte) 19, 18);
    
    public static final VersionMigration migration18To19 = new VersionMigration(18, (byte) 21, 19);
    
    public static final VersionMigration migration19To20 = new VersionMigration(19, (byte) 22, 20);
    
    public static final VersionMigration migration20To21 = new VersionMigration(20, (byte) 23, 21);
    
    public static final VersionMigration migration21To22 = new VersionMigration(21, (byte) 24, 22);
    
    public static final VersionMigration migration22To23 = new VersionMigration(22, (byte) 25, 23);
    
    public static final VersionMigration migration23To24 = new VersionMigration(23, (byte) 26, 24);
    
    public static final VersionMigration migration24To25 = new VersionMigration(24, (byte) 27, 25);
    
    
    /**
     * Highest step in the chain. A new step needs a field here plus an entry in both addMigrations
     * calls, because the plaintext and encrypted builders each list the migrations separately.
     */
    public static final VersionMigration migration25To26 = new VersionMigration(25, (byte) 28, 26);

    /**
     * Rebuilds product_batches with the current column set by copying its rows through
     * product_batches_temp. With fillDefaults true, the copy never reads saveTime, is_checked or
     * category and fills them with NULL, 0 and '其他'. With fillDefaults false, stored values are
     * kept and only nulls are replaced; if the old table lacks those columns, that statement fails
     * and the catch fills defaults instead.
     */
    public static void migrateProductBatchesTable(SupportSQLiteDatabase supportSQLiteDatabase, boolean fillDefaults) {
        boolean batchesTempCopied = false;
        try {
            // The temp copy is made before the drop so that rows survive the rebuild. A temp table
            // left over from an earlier run that did not reach the final drop is dropped first, so
            // the copy always holds the current rows.
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS product_batches_temp");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS product_batches_temp AS SELECT * FROM product_batches");
            batchesTempCopied = true;
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS product_batches");
            supportSQLiteDatabase.execSQL("CREATE TABLE product_batches (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, barcode TEXT, product_name TEXT, manufacture_date TEXT, shelf_life TEXT, shelf_life_unit TEXT, expiration_date TEXT, returnable TEXT, quantity TEXT, area TEXT, saveTime TEXT, is_checked INTEGER NOT NULL, category TEXT DEFAULT '其他')");
            if (fillDefaults) {
                try {
                    // The literal 0 satisfies the NOT NULL constraint on is_checked for every
                    // copied row.
                    supportSQLiteDatabase.execSQL("INSERT INTO product_batches (id, barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, saveTime, is_checked, category) SELECT id, barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, NULL, 0, '其他' FROM product_batches_temp");
                } catch (Exception e) {
                    // Fallback: rebuild an empty table and retry the default-filling insert. If
                    // that throws too, control passes to the outer catch.
                    supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS product_batches");
                    supportSQLiteDatabase.execSQL("CREATE TABLE product_batches (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, barcode TEXT, product_name TEXT, manufacture_date TEXT, shelf_life TEXT, shelf_life_unit TEXT, expiration_date TEXT, returnable TEXT, quantity TEXT, area TEXT, saveTime TEXT, is_checked INTEGER NOT NULL, category TEXT DEFAULT '其他')");
                    supportSQLiteDatabase.execSQL("INSERT INTO product_batches (id, barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, saveTime, is_checked, category) SELECT id, barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, NULL, 0, '其他' FROM product_batches_temp");
                }
            } else {
                try {
                    // Keeps saveTime and category as stored and turns a null is_checked into 0,
                    // which the NOT NULL column requires.
                    supportSQLiteDatabase.execSQL("INSERT INTO product_batches (id, barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, saveTime, is_checked, category) SELECT id, barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, IFNULL(saveTime, NULL), IFNULL(is_checked, 0), IFNULL(category, '其他') FROM product_batches_temp");
                } catch (Exception e2) {
                    // Drops and recreates the table so the default-filling retry starts from an
                    // empty table.
                    supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS product_batches");
                    supportSQLiteDatabase.execSQL("CREATE TABLE product_batches (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, barcode TEXT, product_name TEXT, manufacture_date TEXT, shelf_life TEXT, shelf_life_unit TEXT, expiration_date TEXT, returnable TEXT, quantity TEXT, area TEXT, saveTime TEXT, is_checked INTEGER NOT NULL, category TEXT DEFAULT '其他')");
                    supportSQLiteDatabase.execSQL("INSERT INTO product_batches (id, barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, saveTime, is_checked, category) SELECT id, barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, NULL, 0, '其他' FROM product_batches_temp");
                }
            }
            // Reached only after a copy succeeded. Dropping the temp table here means the next
            // run's CREATE IF NOT EXISTS copies fresh data.
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS product_batches_temp");
        } catch (Exception e3) {
            // Once the rows sit in product_batches_temp, the error is rethrown so the migration's
            // transaction keeps them. Otherwise product_batches is recreated with the new schema.
            if (batchesTempCopied) {
                throw new RuntimeException(e3);
            }
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS product_batches");
            supportSQLiteDatabase.execSQL("CREATE TABLE product_batches (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, barcode TEXT, product_name TEXT, manufacture_date TEXT, shelf_life TEXT, shelf_life_unit TEXT, expiration_date TEXT, returnable TEXT, quantity TEXT, area TEXT, saveTime TEXT, is_checked INTEGER NOT NULL, category TEXT DEFAULT '其他')");
        }
    }

    /**
     * Same temp-table rebuild for products, with fillDefaults choosing between a fixed '其他'
     * category and each row's stored category. shelf_life_days is NOT NULL, so a temp row with a
     * null there is copied as 0.
     */
    public static void migrateProductsTable(SupportSQLiteDatabase supportSQLiteDatabase, boolean fillDefaults) {
        boolean productsTempCopied = false;
        try {
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS products_temp");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS products_temp AS SELECT * FROM products");
            productsTempCopied = true;
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS products");
            supportSQLiteDatabase.execSQL("CREATE TABLE products (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, barcode TEXT, product_name TEXT, shelf_life_days INTEGER NOT NULL, returnable TEXT, category TEXT DEFAULT '其他')");
            if (fillDefaults) {
                try {
                    supportSQLiteDatabase.execSQL("INSERT INTO products (id, barcode, product_name, shelf_life_days, returnable, category) SELECT id, barcode, product_name, IFNULL(shelf_life_days, 0), returnable, '其他' FROM products_temp");
                } catch (Exception e) {
                    // Retries the identical statement without rebuilding the table; a second
                    // failure goes to the outer catch.
                    supportSQLiteDatabase.execSQL("INSERT INTO products (id, barcode, product_name, shelf_life_days, returnable, category) SELECT id, barcode, product_name, IFNULL(shelf_life_days, 0), returnable, '其他' FROM products_temp");
                }
            } else {
                try {
                    // Keeps each stored category and replaces only nulls with '其他'. When the old
                    // table has no category column, this fails and the catch copies with the fixed
                    // default.
                    supportSQLiteDatabase.execSQL("INSERT INTO products (id, barcode, product_name, shelf_life_days, returnable, category) SELECT id, barcode, product_name, IFNULL(shelf_life_days, 0), returnable, IFNULL(category, '其他') FROM products_temp");
                } catch (Exception e2) {
                    supportSQLiteDatabase.execSQL("INSERT INTO products (id, barcode, product_name, shelf_life_days, returnable, category) SELECT id, barcode, product_name, IFNULL(shelf_life_days, 0), returnable, '其他' FROM products_temp");
                }
            }
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS products_temp");
        } catch (Exception e3) {
            // Once the rows sit in products_temp, the error is rethrown so the migration's
            // transaction keeps them. Otherwise products is recreated empty with the new schema,
            // so later queries still find the expected columns.
            if (productsTempCopied) {
                throw new RuntimeException(e3);
            }
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS products");
            supportSQLiteDatabase.execSQL("CREATE TABLE products (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, barcode TEXT, product_name TEXT, shelf_life_days INTEGER NOT NULL, returnable TEXT, category TEXT DEFAULT '其他')");
        }
    }

    /**
     * Tries the encrypted database first. The plaintext one is built only when
     * DatabaseEncryptionHelper.prepareDatabase returns false or the encrypted attempt throws.
     */
    public static AppDatabase buildDatabase(Context context) {
        appContext = context.getApplicationContext();
        try {
            if (DatabaseEncryptionHelper.prepareDatabase(context)) {
                return buildEncryptedDatabase(context);
            }
            Log.e("AppDatabase", "SQLCipher 数据库准备失败，将回退到明文数据库");
        } catch (Exception | UnsatisfiedLinkError e) {
            Log.e("AppDatabase", "SQLCipher 数据库初始化异常，将回退到明文数据库", e);
        }
        // The file name app_database differs from app_database_enc, so the plaintext and encrypted
        // databases never share a file.
        DatabaseBuilder builder = DatabaseFactory.create(context.getApplicationContext(), AppDatabase.class, "app_database");
        builder.addMigrations(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6, migration6To7, migration7To8, migration8To9, migration9To10, migration10To11, migration11To12, migration12To13, migration13To14, migration14To15, migration15To16, migration16To17, migration17To18, migration18To19, migration19To20, migration20To21, migration21To22, migration22To23, migration23To24, migration24To25, migration25To26);
        // Seeds a missing plaintext database from the bundled asset; the encrypted builder sets no
        // asset path.
        builder.assetFilePath = "database/app_database.db";
        return (AppDatabase) builder.build();
    }

    public static AppDatabase buildEncryptedDatabase(Context context) {
        DatabaseBuilder builder = DatabaseFactory.create(context.getApplicationContext(), AppDatabase.class, "app_database_enc");
        // Connections to the encrypted file come from DatabaseEncryptionHelper's factory instead
        // of the default open helper.
        builder.openHelperFactory = DatabaseEncryptionHelper.getSupportFactory(context);
        builder.addMigrations(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6, migration6To7, migration7To8, migration8To9, migration9To10, migration10To11, migration11To12, migration12To13, migration13To14, migration14To15, migration15To16, migration16To17, migration17To18, migration18To19, migration19To20, migration20To21, migration21To22, migration22To23, migration23To24, migration24To25, migration25To26);
        return (AppDatabase) builder.build();
    }

    public static boolean columnExists(SupportSQLiteDatabase db, String table, String column) {
        Cursor cursor = null;
        try {
            try {
                // The table name is concatenated into the SQL unescaped, so it must be a plain
                // identifier.
                cursor = db.query("PRAGMA table_info(" + table + ")");
                while (cursor.moveToNext()) {
                    if (column.equals(cursor.getString(cursor.getColumnIndexOrThrow("name")))) {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Exception ignored) {}
                        }
                        return true;
                    }
                }
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception ignored) {}
                }
                return false;
            } catch (Exception e) {
                Log.w("AppDatabase", "探测列是否存在失败: " + table + "." + column, e);
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception ignored) {}
                }
                return false;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {}
            }
            throw th;
        }
    }

    /**
     * Replaces destinationFile with the bundled database/app_database.db, the same asset the
     * plaintext builder uses. IOException propagates to the caller, and a failure partway through
     * can leave a partial file behind.
     */
    public static void copyDatabaseFromAssets(Context context, File destinationFile) throws IOException {
        if (destinationFile.exists()) {
            // The result of delete is ignored; FileOutputStream truncates an existing file anyway,
            // so the copy still overwrites it.
            destinationFile.delete();
        }

        // try-with-resources closes both streams, in reverse order, even when read or write
        // throws.
        try (InputStream inputStream = context.getAssets().open("database/app_database.db");
             OutputStream outputStream = new FileOutputStream(destinationFile)) {

            byte[] buffer = new byte[8192];
            int length;

            // read returns -1 at end of stream. Only length bytes of each 8 KB buffer are written,
            // so the final short chunk carries no stale bytes.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        }
    }

    /**
     * Installs triggers that keep product_batches.last_modified in Unix milliseconds. The drops
     * run first so the CREATE IF NOT EXISTS statements replace any older trigger definitions
     * instead of silently keeping them.
     */
    public static void createLastModifiedTriggers(SupportSQLiteDatabase db) {
        db.execSQL("DROP TRIGGER IF EXISTS trg_product_batches_insert_last_modified");
        db.execSQL("DROP TRIGGER IF EXISTS trg_product_batches_update_last_modified");
        // Fires only when an insert left last_modified null. The Julian day of the Unix epoch,
        // 2440587.5, is subtracted from julianday('now'), and the result is multiplied by 86400000
        // ms per day. At the epoch the difference is 0, giving 0; one day later it is 1, giving
        // 86400000.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS trg_product_batches_insert_last_modified AFTER INSERT ON product_batches FOR EACH ROW WHEN NEW.last_modified IS NULL BEGIN UPDATE product_batches SET last_modified = CAST((julianday('now') - 2440587.5) * 86400000 AS INTEGER) WHERE id = NEW.id; END");
        // Fires after a change to any listed column, and only when the statement left
        // last_modified unchanged (IS treats two nulls as equal), so an explicitly written value
        // is kept. last_modified is not in the column list, so the trigger's own UPDATE does not
        // re-fire it.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS trg_product_batches_update_last_modified AFTER UPDATE OF barcode, product_name, manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, category, save_time, note, is_checked, team_id, uploader_role, uploader_name, version, object_id, is_deleted, deleted_by, deleted_at ON product_batches FOR EACH ROW WHEN NEW.last_modified IS OLD.last_modified BEGIN UPDATE product_batches SET last_modified = CAST((julianday('now') - 2440587.5) * 86400000 AS INTEGER) WHERE id = NEW.id; END");
    }

    /**
     * The unsynchronized read keeps later calls cheap, and the second check inside the lock stops
     * two threads that both saw null from building two databases. The context passed on later
     * calls is ignored.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(context);
                }
            }
        }
        return instance;
    }
}
