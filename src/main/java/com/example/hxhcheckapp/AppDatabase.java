/*
 * Holds the single app-wide database instance and declares the six DAO accessors that the concrete
 * subclass supplies. getInstance builds the database once, on first use, with double-checked
 * locking. The build registers the migration chain from version 1 up to 9, a prefilled asset file
 * and several builder flags. Every screen gets its DAOs from the instance this returns.
 */
package com.example.hxhcheckapp;

import android.content.Context;

import unnamed.BatchDao;
import unnamed.ByteHolder;
import unnamed.CallbackWrapper;
import unnamed.DatabaseBuilder;
import unnamed.DatabaseFactory;
import unnamed.LegacyMigration;
import unnamed.OrderDao;
import unnamed.ProductDao;
import unnamed.RoomDatabase;
import unnamed.ValueHolder2;
import unnamed.VersionMigration;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built instance once
     * another thread has assigned it.
     */
    public static volatile AppDatabase instance;

    public abstract ProductDao getProductDao();
    public abstract ByteHolder getProductBatchDao();
    public abstract CallbackWrapper getInventorySnapshotDao();
    public abstract BatchDao getRetailOrderDao();
    public abstract OrderDao getRetailOrderItemDao();
    public abstract ValueHolder2 getRetailOrderPaymentDao();

    /** The names some callers use for the getters above. */
    public BatchDao batchDao() {
        return getRetailOrderDao();
    }

    public CallbackWrapper productDao() {
        return getInventorySnapshotDao();
    }

    public CallbackWrapper archiveDao() {
        return getInventorySnapshotDao();
    }

    public OrderDao shiftDao() {
        return getRetailOrderItemDao();
    }

    public ValueHolder2 paymentDao() {
        return getRetailOrderPaymentDao();
    }

    /**
     * The first null check skips the lock on every call after the first; the second check inside
     * the lock stops two racing threads from both building a database.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Uses the application context so the singleton does not keep the calling
                    // activity alive.
                    DatabaseBuilder builder = DatabaseFactory.create(
                        context.getApplicationContext(),
                        AppDatabase.class,
                        "check_app_database"
                    );
                    // One migration for each step from version 1 to 9, so any older installed
                    // version can be brought forward one step at a time.
                    builder.addMigrations(
                        migration1To2,
                        migration2To3,
                        migration3To4,
                        migration4To5,
                        migration5To6,
                        migration6To7,
                        migration7To8,
                        migration8To9
                    );
                    // The database is created from this bundled asset file, so the first open
                    // starts with its contents instead of empty tables.
                    builder.createFromAssetPath = "database/check_app_database.db"; // 预填充数据库
                    builder.allowMainThreadQueries = true;
                    builder.fallbackToDestructiveMigration = true;
                    builder.enableMultiInstanceInvalidation = true;
                    // The assignment comes last, after all builder settings, so no other thread
                    // can receive a half-configured database.
                    instance = (AppDatabase) builder.build();
                }
            }
        }
        return instance;
    }

    /**
     * Each migration takes its source version, a byte argument passed as given, and its target
     * version, which is always the source plus one.
     */
    public static final LegacyMigration migration1To2 = new LegacyMigration(1, (byte) 20, 2);

    public static final LegacyMigration migration2To3 = new LegacyMigration(2, (byte) 29, 3);

    public static final VersionMigration migration3To4 = new VersionMigration(3, (byte) 0, 4);

    public static final VersionMigration migration4To5 = new VersionMigration(4, (byte) 2, 5);

    public static final VersionMigration migration5To6 = new VersionMigration(5, (byte) 4, 6);

    public static final VersionMigration migration6To7 = new VersionMigration(6, (byte) 6, 7);

    public static final VersionMigration migration7To8 = new VersionMigration(7, (byte) 8, 8);

    public static final VersionMigration migration8To9 = new VersionMigration(8, (byte) 10, 9);
}
