/*
 * Moves the app's SQLite data into a SQLCipher-encrypted database and manages the passphrase that
 * opens it. prepareDatabase is the entry point: it keeps an encrypted file that opens with the
 * stored passphrase, or else rebuilds one from the plain database or from the bundled asset copy
 * by copying every table, index, trigger and user_version. When the source is the plain database,
 * it then compares row counts and zero-fills and deletes the plain files. Unusable encrypted files
 * are renamed aside by quarantineDatabaseFiles instead of being deleted. The passphrase is
 * generated once, kept in EncryptedSharedPreferences and cached in a static field, and the native
 * SQLCipher library is loaded before any encrypted database is opened.
 */
package com.example.hxhapp.security;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

/**
 * 数据库加密辅助类：负责迁移（明文重建为加密库）与密钥管理。
 * 设计要点：
 * - 自动生成并安全持久化随机口令（EncryptedSharedPreferences + AES256_GCM_SPEC）。
 */
public final class DatabaseEncryptionHelper {
    /**
     * Base name of the plain database: it is resolved through getDatabasePath, is the prefix
     * matched when cleaning leftovers, and also names the bundled asset
     * "database/app_database.db".
     */
    private static final String DB_NAME = "app_database";
    private static final String DB_ENCRYPTED_NAME = "app_database_enc";
    private static final String PREF_FILE = "db_passphrase_store";
    private static final String PREF_KEY = "db_passphrase";
    /**
     * Holds the same array that getOrCreatePassphrase returns to every caller, so changing its
     * contents changes the passphrase used for all later opens in this process.
     */
    public static volatile byte[] cachedPassphrase;
    /**
     * Set only after System.loadLibrary succeeds, so a failed load leaves it false and the next
     * call tries again.
     */
    public static volatile boolean nativeLibraryLoaded = false;

    // 将内置 assets 中的数据库复制到目标文件
    public static void copyAssetDatabase(Context context, File destFile) throws IOException {
        // Opening the FileOutputStream creates destFile or truncates it, so an earlier partial
        // copy never survives; the loop stops when read returns -1 at the end of the asset.
        try (InputStream is = context.getAssets().open("database/" + DB_NAME + ".db");
             OutputStream os = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        }
    }

    /**
     * Only files named like "app_database.<reason>.migrated_plain.<stamp>" match, which is the
     * pattern quarantineDatabaseFiles produces for the plain file with the reason
     * "migrated_plain"; each match is zero-filled and deleted.
     */
    public static void deleteMigratedPlainFiles(Context context) {
        File directory = context.getDatabasePath(DB_NAME).getParentFile();
        // Returns silently when the database directory does not exist yet, as on a first launch.
        if (directory == null || !directory.isDirectory()) return;
        File[] files = directory.listFiles();
        if (files == null) return;
        String prefix = DB_NAME + ".";
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith(prefix) && name.contains(".migrated_plain.")) {
                overwriteAndDeleteFiles(file);
            }
        }
    }
    /**
     * synchronized together with the flag check makes concurrent callers load the library at most
     * once.
     */
    public static synchronized void loadSqlCipherLibrary() {
        if (nativeLibraryLoaded) return;
        System.loadLibrary("sqlcipher");
        nativeLibraryLoaded = true;
    }
    public static boolean createEncryptedFromAsset(Context context, File encryptedFile, byte[] passphrase) {
        // The asset is staged in the cache directory because migratePlainToEncrypted needs a real
        // file path to open the plain copy read-only.
        File tempPlain = new File(context.getCacheDir(), "temp_asset_db.db");
        try {
            File dbDir = encryptedFile.getParentFile();
            if (dbDir != null && !dbDir.exists() && !dbDir.mkdirs()) {
                Log.e("DatabaseEncryptionHelper", "无法创建数据库目录: " + dbDir.getAbsolutePath());
                return false;
            }
            // An existing file at the target path would make openOrCreateDatabase reuse it and the
            // CREATE TABLE statements fail, so it is renamed aside before the rebuild.
            if (encryptedFile.exists()) {
                // 归档不可用的加密库，避免用户误删真实数据文件。
                quarantineDatabaseFiles(encryptedFile, "asset_recreate");
            }
            copyAssetDatabase(context, tempPlain);
            // On failure migratePlainToEncrypted has already moved the partly written encrypted
            // file aside, so only the staging copy needs removing here.
            boolean created = migratePlainToEncrypted(tempPlain, encryptedFile, passphrase);
            tempPlain.delete();
            return created;
        } catch (IOException e) {
            Log.e("DatabaseEncryptionHelper", "从 assets 复制数据库失败: " + e.getMessage(), e);
            if (tempPlain.exists()) {
                tempPlain.delete();
            }
            return false;
        }
    }
    /**
     * The target file should already exist, because openOrCreateDatabase would create an empty
     * database at a missing path and this check would then return true.
     */
    public static boolean isValidEncryptedDatabase(File file, byte[] passphrase) {
        SQLiteDatabase db = null;
        try {
            db = SQLiteDatabase.openOrCreateDatabase(file.getAbsolutePath(), passphrase, null, null, null);
            // The query forces SQLCipher to read and decrypt the file, so a wrong passphrase or a
            // file that is not a database throws here and yields false; only the schema is read,
            // not the row data.
            db.rawQuery("SELECT count(*) FROM sqlite_master", null).close();
            return db.isOpen();
        } catch (Exception e) {
            Log.w("DatabaseEncryptionHelper", "加密数据库验证失败: " + e.getMessage());
            return false;
        } finally {
            if (db != null && db.isOpen()) {
                try { db.close(); } catch (Exception ignored) {}
            }
        }
    }
    /**
     * The target is expected to have no tables yet: each CREATE TABLE is executed verbatim, so a
     * table that already exists throws and sends the whole migration to the catch block.
     */
    public static boolean migratePlainToEncrypted(File plainFile, File encryptedFile, byte[] passphrase) {
        android.database.sqlite.SQLiteDatabase plainDb = null;
        SQLiteDatabase encryptedDb = null;
        try {
            plainDb = android.database.sqlite.SQLiteDatabase.openDatabase(
                    plainFile.getAbsolutePath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
            encryptedDb = SQLiteDatabase.openOrCreateDatabase(
                    encryptedFile.getAbsolutePath(), passphrase, null, null, null);
            List<String> tableNames = new ArrayList<>();
            // Tables whose names start with sqlite_, android_ or room_ are skipped. Only tables,
            // indexes and triggers are copied later, so views are not carried over.
            Cursor tableCursor = plainDb.rawQuery(
                    "SELECT name FROM sqlite_master WHERE type='table' " +
                            "AND name NOT LIKE 'sqlite_%' AND name NOT LIKE 'android_%' " +
                            "AND name NOT LIKE 'room_%'", null);
            while (tableCursor.moveToNext()) {
                tableNames.add(tableCursor.getString(0));
            }
            tableCursor.close();
            for (String tableName : tableNames) {
                Cursor schemaCursor = plainDb.rawQuery(
                        "SELECT sql FROM sqlite_master WHERE type='table' AND name=?",
                        new String[]{tableName});
                String createSql = null;
                if (schemaCursor.moveToFirst()) {
                    createSql = schemaCursor.getString(0);
                }
                schemaCursor.close();
                if (createSql == null) {
                    Log.w("DatabaseEncryptionHelper", "跳过表 " + tableName + "：无法获取建表语句");
                    continue;
                }
                encryptedDb.execSQL(createSql);
                // One INSERT is built per table from the cursor's column names; for a table "user"
                // with columns id and name it becomes INSERT INTO "user" ("id", "name") VALUES (?,
                // ?).
                Cursor dataCursor = plainDb.rawQuery("SELECT * FROM \"" + tableName + "\"", null);
                int columnCount = dataCursor.getColumnCount();
                String[] columnNames = dataCursor.getColumnNames();
                StringBuilder insertSql = new StringBuilder("INSERT INTO \"");
                insertSql.append(tableName).append("\" (");
                for (int i = 0; i < columnCount; i++) {
                    if (i > 0) insertSql.append(", ");
                    insertSql.append('"').append(columnNames[i]).append('"');
                }
                insertSql.append(") VALUES (");
                for (int i = 0; i < columnCount; i++) {
                    if (i > 0) insertSql.append(", ");
                    insertSql.append('?');
                }
                insertSql.append(')');
                // Each table's rows are inserted in their own transaction, so a failure rolls back
                // only the table in progress before the exception reaches the outer catch.
                encryptedDb.beginTransaction();
                try {
                    while (dataCursor.moveToNext()) {
                        Object[] bindArgs = new Object[columnCount];
                        for (int i = 0; i < columnCount; i++) {
                            // Values are bound with their stored type: INTEGER as Long, FLOAT as
                            // Double and BLOB as byte[]. Anything else is read as a String, so
                            // typed columns keep their affinity in the copy.
                            if (dataCursor.isNull(i)) {
                                bindArgs[i] = null;
                                continue;
                            }
                            int type = dataCursor.getType(i);
                            switch (type) {
                                case Cursor.FIELD_TYPE_INTEGER:
                                    bindArgs[i] = dataCursor.getLong(i);
                                    break;
                                case Cursor.FIELD_TYPE_FLOAT:
                                    bindArgs[i] = dataCursor.getDouble(i);
                                    break;
                                case Cursor.FIELD_TYPE_BLOB:
                                    bindArgs[i] = dataCursor.getBlob(i);
                                    break;
                                default:
                                    bindArgs[i] = dataCursor.getString(i);
                            }
                        }
                        encryptedDb.rawExecSQL(insertSql.toString(), bindArgs);
                    }
                    encryptedDb.setTransactionSuccessful();
                } finally {
                    encryptedDb.endTransaction();
                    dataCursor.close();
                }
            }
            // Indexes are created after the data is loaded. Automatic indexes for UNIQUE and
            // PRIMARY KEY have a NULL sql and are rebuilt by CREATE TABLE itself, so they are
            // filtered out; any other failure is only logged.
            Cursor indexCursor = plainDb.rawQuery(
                    "SELECT sql FROM sqlite_master WHERE type='index' AND sql IS NOT NULL " +
                            "AND name NOT LIKE 'sqlite_%' AND name NOT LIKE 'android_%'", null);
            while (indexCursor.moveToNext()) {
                String indexSql = indexCursor.getString(0);
                try {
                    encryptedDb.execSQL(indexSql);
                } catch (Exception e) {
                    Log.w("DatabaseEncryptionHelper", "索引创建失败（可能已存在）: " + e.getMessage());
                }
            }
            indexCursor.close();
            // Triggers are copied only after all rows are in place, so they do not fire during the
            // bulk insert.
            Cursor triggerCursor = plainDb.rawQuery(
                    "SELECT sql FROM sqlite_master WHERE type='trigger' AND sql IS NOT NULL", null);
            while (triggerCursor.moveToNext()) {
                String triggerSql = triggerCursor.getString(0);
                try {
                    encryptedDb.execSQL(triggerSql);
                } catch (Exception e) {
                    Log.w("DatabaseEncryptionHelper", "触发器创建失败（可能已存在）: " + e.getMessage());
                }
            }
            triggerCursor.close();
            Cursor pragmaCursor = plainDb.rawQuery("PRAGMA user_version", null);
            if (pragmaCursor.moveToFirst()) {
                int version = pragmaCursor.getInt(0);
                encryptedDb.execSQL("PRAGMA user_version = " + version);
            }
            pragmaCursor.close();
            return true;
        } catch (Exception e) {
            Log.e("DatabaseEncryptionHelper", "数据库加密迁移异常: " + e.getMessage(), e);
            // 关闭加密库后，将部分写入的加密库从原位置隔离。
            if (encryptedDb != null && encryptedDb.isOpen()) {
                try { encryptedDb.close(); } catch (Exception ignored) {}
                encryptedDb = null;
            }
            quarantineDatabaseFiles(encryptedFile, "migration_exception");
            return false;
        } finally {
            if (plainDb != null && plainDb.isOpen()) {
                try { plainDb.close(); } catch (Exception ignored) {}
            }
            if (encryptedDb != null && encryptedDb.isOpen()) {
                try { encryptedDb.close(); } catch (Exception ignored) {}
            }
        }
    }
    // 将数据库主文件及可能的辅助文件（-wal/-shm/-journal）从原位置移开。
    public static void quarantineDatabaseFiles(File file, String reason) {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String safeReason = reason.trim().isEmpty()
                ? "quarantine"
                : reason.replaceAll("[^A-Za-z0-9_\\-]", "_");
        // The empty suffix stands for the main file; each side file that exists is moved under the
        // same reason and stamp.
        String[] suffixes = {"", "-wal", "-shm", "-journal"};
        for (String suffix : suffixes) {
            File sourceFile = new File(file.getAbsolutePath() + suffix);
            if (!sourceFile.exists()) continue;
            File targetFile = new File(sourceFile.getAbsolutePath() + "." + safeReason + "." + stamp);
            int suffixIndex = 1;
            // Two quarantines within the same second would collide, so ".1", ".2" and so on are
            // appended until the name is free.
            while (targetFile.exists()) {
                targetFile = new File(sourceFile.getAbsolutePath() + "." + safeReason + "." + stamp + "." + suffixIndex);
                suffixIndex++;
            }
            // A failed rename is only logged and the file stays at its original path.
            if (sourceFile.renameTo(targetFile)) {
                Log.w("DatabaseEncryptionHelper", "数据库文件已隔离: " + sourceFile.getAbsolutePath() + " -> " + targetFile.getAbsolutePath());
            } else {
                Log.e("DatabaseEncryptionHelper", "无法隔离数据库文件，保留原文件: " + sourceFile.getAbsolutePath());
            }
        }
    }
    public static void overwriteAndDeleteFiles(File file) {
        String[] suffixes = {"", "-wal", "-shm", "-journal"};
        for (String suffix : suffixes) {
            File sourceFile = new File(file.getAbsolutePath() + suffix);
            if (!sourceFile.exists()) continue;
            // The file is zero-filled from offset 0 for its full length in 8192-byte chunks; for
            // 20000 bytes that is writes of 8192, 8192 and 3616. If the overwrite fails, the file
            // is still deleted.
            try (java.io.RandomAccessFile accessFile = new java.io.RandomAccessFile(sourceFile, "rw")) {
                long fileSize = accessFile.length();
                byte[] zeros = new byte[8192];
                while (fileSize > 0) {
                    int n = (int) Math.min(zeros.length, fileSize);
                    accessFile.write(zeros, 0, n);
                    fileSize -= n;
                }
            } catch (Exception overwriteError) {
                Log.w("DatabaseEncryptionHelper", "覆写数据库文件失败，仍尝试直接删除: " + overwriteError.getMessage());
            }
            if (!sourceFile.delete()) {
                Log.e("DatabaseEncryptionHelper", "明文数据库文件删除失败: " + sourceFile.getName());
            }
        }
    }
    /**
     * synchronized keeps two first calls from each generating a different key; after the first
     * success the cached array is returned without touching preferences.
     */
    public static synchronized byte[] getOrCreatePassphrase(Context context) {
        try {
            if (cachedPassphrase != null) return cachedPassphrase;
            // The preferences file is encrypted with a master key that MasterKeys keeps in the
            // Android Keystore.
            String mk = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            EncryptedSharedPreferences sp = (EncryptedSharedPreferences)
                    EncryptedSharedPreferences.create(PREF_FILE, mk, context.getApplicationContext(),
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            String b64 = sp.getString(PREF_KEY, null);
            if (b64 == null || b64.isEmpty()) {
                // The passphrase is not the 64 raw random bytes but the UTF-8 bytes of their
                // Base64 text: 64 bytes encode to 88 characters with "==" padding, so the
                // passphrase is 88 bytes.
                byte[] key = new byte[64];
                new SecureRandom().nextBytes(key);
                b64 = android.util.Base64.encodeToString(key, android.util.Base64.NO_WRAP);
                cachedPassphrase = b64.getBytes(StandardCharsets.UTF_8);
                // apply() writes in the background while the new value is returned at once; if
                // that write were lost, the next process would generate a different passphrase for
                // the database already created.
                sp.edit().putString(PREF_KEY, b64).apply();
                return cachedPassphrase;
            }
            cachedPassphrase = b64.getBytes(StandardCharsets.UTF_8);
            return cachedPassphrase;
        } catch (GeneralSecurityException | IOException e) {
            // Keystore or preferences failures are rethrown unchecked, so callers must handle
            // RuntimeException rather than a false result.
            throw new RuntimeException("无法初始化数据库加密口令", e);
        }
    }
    /**
     * The factory carries the same cached passphrase, so databases opened through it use the key
     * that prepareDatabase used for the encrypted file.
     */
    public static SupportOpenHelperFactory getSupportFactory(Context context) {
        loadSqlCipherLibrary();
        byte[] passphrase = getOrCreatePassphrase(context);
        return new SupportOpenHelperFactory(passphrase);
    }
    public static boolean prepareDatabase(Context context) {
        loadSqlCipherLibrary();
        Context appContext = context.getApplicationContext();
        File encryptedFile = appContext.getDatabasePath(DB_ENCRYPTED_NAME);
        File plainFile = appContext.getDatabasePath(DB_NAME);
        // An existing encrypted file that opens with the stored passphrase wins; leftover
        // quarantined plain copies are then wiped.
        if (encryptedFile.exists()) {
            byte[] passphrase = getOrCreatePassphrase(context);
            if (isValidEncryptedDatabase(encryptedFile, passphrase)) {
                deleteMigratedPlainFiles(appContext);
                return true;
            }
            // 加密库无效时不直接删除，先隔离以便恢复。
            Log.w("DatabaseEncryptionHelper", "加密数据库文件无效，已隔离备份，避免直接删除用户数据");
            // The invalid file is moved away so the migration below can create a fresh one, but
            // that only happens when a plain database is available to rebuild from.
            quarantineDatabaseFiles(encryptedFile, "invalid_encrypted");
            if (!plainFile.exists()) {
                Log.e("DatabaseEncryptionHelper", "未找到可回退的明文数据库，停止自动重建加密库");
                return false;
            }
        }
        if (plainFile.exists()) {
            byte[] passphrase = getOrCreatePassphrase(context);
            boolean migrated = migratePlainToEncrypted(plainFile, encryptedFile, passphrase);
            // The copy must both report success and reopen with the passphrase before the row
            // counts are compared.
            if (migrated && isValidEncryptedDatabase(encryptedFile, passphrase)) {
                boolean consistent = false;
                android.database.sqlite.SQLiteDatabase plainDb = null;
                SQLiteDatabase encryptedDb = null;
                try {
                    plainDb = android.database.sqlite.SQLiteDatabase.openDatabase(
                            plainFile.getAbsolutePath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
                    encryptedDb = SQLiteDatabase.openOrCreateDatabase(
                            encryptedFile.getAbsolutePath(), passphrase, null, null, null);
                    java.util.List<String> tableNames = new java.util.ArrayList<>();
                    Cursor tableCursor = plainDb.rawQuery(
                            "SELECT name FROM sqlite_master WHERE type='table' " +
                                    "AND name NOT LIKE 'sqlite_%' AND name NOT LIKE 'android_%' " +
                                    "AND name NOT LIKE 'room_%'", null);
                    while (tableCursor.moveToNext()) {
                        tableNames.add(tableCursor.getString(0));
                    }
                    tableCursor.close();
                    consistent = true;
                    for (String tableName : tableNames) {
                        if (tableName.trim().isEmpty()) continue;
                        String sql = "SELECT count(*) FROM \"" + tableName + "\"";
                        // -1 marks a count that could not be read; the tables come from the plain
                        // database, so a table missing from the encrypted copy throws and is
                        // caught below as a mismatch.
                        long plainCount = -1;
                        long encryptedCount = -1;
                        Cursor plainCountCursor = plainDb.rawQuery(sql, null);
                        if (plainCountCursor.moveToFirst()) {
                            plainCount = plainCountCursor.getLong(0);
                        }
                        plainCountCursor.close();
                        Cursor encCountCursor = encryptedDb.rawQuery(sql, null);
                        if (encCountCursor.moveToFirst()) {
                            encryptedCount = encCountCursor.getLong(0);
                        }
                        encCountCursor.close();
                        // Any difference ends the check; for example 120 plain rows against 118
                        // encrypted rows in one table makes consistent false.
                        if (plainCount != encryptedCount) {
                            consistent = false;
                            Log.w("DatabaseEncryptionHelper", "明文库与加密库行数不一致，保留明文库: 表=" + tableName +
                                    ", 明文=" + plainCount + ", 加密=" + encryptedCount);
                            break;
                        }
                    }
                } catch (Exception verifyError) {
                    Log.w("DatabaseEncryptionHelper", "明文库与加密库核对失败，保留明文库: " + verifyError.getMessage());
                    consistent = false;
                } finally {
                    if (plainDb != null && plainDb.isOpen()) {
                        try { plainDb.close(); } catch (Exception ignored) {}
                    }
                    if (encryptedDb != null && encryptedDb.isOpen()) {
                        try { encryptedDb.close(); } catch (Exception ignored) {}
                    }
                }
                // Only a full count match lets the plain file and its side files be zero-filled
                // and deleted.
                if (consistent) {
                    overwriteAndDeleteFiles(plainFile);
                    deleteMigratedPlainFiles(appContext);
                } else {
                    Log.w("DatabaseEncryptionHelper", "加密库与明文库核对不一致，明文库仍按原逻辑隔离保留，便于人工恢复");
                    quarantineDatabaseFiles(plainFile, "unverified_plain");
                    deleteMigratedPlainFiles(appContext);
                }
                // Both branches return true because a valid encrypted database was produced.
                return true;
            }
            Log.e("DatabaseEncryptionHelper", "数据库加密迁移失败！将使用明文数据库作为回退");
            // On failure the encrypted attempt is moved aside while the plain file stays at its
            // path, and false tells the caller that no encrypted database is ready.
            quarantineDatabaseFiles(encryptedFile, "failed_migration");
            return false;
        }
        // Reached only when neither the encrypted nor the plain database exists, so a first
        // install starts from the bundled asset.
        boolean created = createEncryptedFromAsset(context, encryptedFile, getOrCreatePassphrase(context));
        if (!created) {
            Log.e("DatabaseEncryptionHelper", "从内置数据库创建加密数据库失败");
        }
        return created;
    }
}
