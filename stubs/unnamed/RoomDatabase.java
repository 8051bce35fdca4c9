/*
 * Stand-in for Room's RoomDatabase (renamed in this app). It opens the database through an
 * androidx.sqlite SupportSQLiteOpenHelper (the framework one, or SQLCipher's factory when the
 * builder sets one), runs the generated open delegate (OpenHelperFactory) and the registered
 * migrations, and hands DAO code an androidx.sqlite SQLiteConnection over that handle.
 */
package unnamed;

import android.database.Cursor;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public abstract class RoomDatabase extends Writer implements n96 {
    public SupportSQLiteOpenHelper openHelper;
    public InvalidationTracker invalidationTracker;

    public abstract OpenHelperFactory createOpenHelper();

    public abstract InvalidationTracker createInvalidationTracker();

    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    public Map getDaoDependencies() {
        return new HashMap();
    }

    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return new HashMap<Class<?>, List<Class<?>>>();
    }

    /** Called by DatabaseBuilder.build: wires the open helper with the delegate and migrations. */
    final void init(final DatabaseBuilder builder) {
        this.invalidationTracker = createInvalidationTracker();
        final OpenHelperFactory delegate = createOpenHelper();
        final Map<Integer, DatabaseMigration> steps = new HashMap<Integer, DatabaseMigration>();
        for (DatabaseMigration m : builder.migrations) {
            steps.put((int) m.startVersion, m);
        }
        String asset = builder.createFromAssetPath != null ? builder.createFromAssetPath : builder.assetFilePath;
        if (asset != null && builder.name != null) {
            File file = builder.context.getDatabasePath(builder.name);
            if (!file.exists()) {
                copyAsset(builder, asset, file);
            }
        }
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(delegate.version) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // This only creates the tables; Room's own open helper also writes the schema
                // identity hash to room_master_table on create and checks it on open, which this
                // stub never does.
                delegate.createAllTables(db);
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                int v = oldVersion;
                while (v < newVersion) {
                    // Only one migration is kept per start version, and the last one registered
                    // wins, where Room picks the one that reaches furthest without passing the
                    // target version.
                    DatabaseMigration m = steps.get(v);
                    if (m == null) {
                        break;
                    }
                    m.migrate(db);
                    v = m.endVersion;
                }
                if (v != newVersion) {
                    if (!builder.fallbackToDestructiveMigration) {
                        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
                    }
                    delegate.dropAllTables(db);
                    delegate.createAllTables(db);
                }
            }

            @Override
            public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // Any downgrade wipes and recreates every table, whereas Room treats a downgrade
                // like an upgrade and throws unless a downgrade migration or destructive fallback
                // is set.
                delegate.dropAllTables(db);
                delegate.createAllTables(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                delegate.onOpen(db);
            }
        };
        SupportSQLiteOpenHelper.Factory factory = builder.openHelperFactory != null
                ? builder.openHelperFactory : new FrameworkSQLiteOpenHelperFactory();
        this.openHelper = factory.create(SupportSQLiteOpenHelper.Configuration.builder(builder.context)
                .name(builder.name).callback(callback).build());
    }

    private static void copyAsset(DatabaseBuilder builder, String asset, File file) {
        file.getParentFile().mkdirs();
        try (InputStream in = builder.context.getAssets().open(asset);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (java.io.IOException e) {
            // A failed copy is swallowed and the database is then created empty; Room's copying
            // helper throws a RuntimeException instead.
            file.delete();
        }
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    public void beginTransaction() {
        openHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        openHelper.getWritableDatabase().endTransaction();
    }

    public void runInTransaction(Runnable body) {
        beginTransaction();
        try {
            body.run();
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public <V> V runInTransaction(Callable<V> body) {
        beginTransaction();
        try {
            V result = body.call();
            setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Checked exceptions come out wrapped in RuntimeException, whereas Room rethrows the
            // original exception unchanged.
            throw new RuntimeException(e);
        } finally {
            endTransaction();
        }
    }

    /**
     * Room's performBlocking: runs block (a ConfigAction given the connection, or a Callable) on
     * the writable handle. Reads run in a transaction too, so every statement of one call uses
     * one connection and changes() and last_insert_rowid() see the statement that just ran.
     */
    public static Object performBlocking(Object database, boolean isReadOnly, boolean inTransaction, Object block) {
        RoomDatabase db = (RoomDatabase) database;
        // isReadOnly and inTransaction are never read; Room's performBlocking takes a reader
        // connection for read-only blocks and opens a transaction only when inTransaction is set.
        SupportSQLiteDatabase handle = db.openHelper.getWritableDatabase();
        handle.beginTransaction();
        try {
            Object result;
            if (block instanceof ConfigAction) {
                result = ((ConfigAction) block).invoke(new SupportConnectionWrapper(handle));
            } else {
                result = ((Callable<?>) block).call();
            }
            handle.setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            handle.endTransaction();
        }
    }

    /** A statement: queries run through a Cursor, everything else through compileStatement. */
    static final class Statement implements SQLiteStatement {
        final SupportSQLiteDatabase db;
        final String sql;
        final boolean rows;
        final ArrayList<Object> args = new ArrayList<Object>();
        Cursor cursor;

        Statement(SupportSQLiteDatabase db, String sql, boolean rows) {
            this.db = db;
            this.sql = sql;
            this.rows = rows;
        }

        private void set(int index, Object value) {
            while (args.size() < index) {
                args.add(null);
            }
            args.set(index - 1, value);
        }

        @Override public void bindBlob(int index, byte[] value) { set(index, value); }
        @Override public void bindDouble(int index, double value) { set(index, value); }
        @Override public void bindLong(int index, long value) { set(index, value); }
        @Override public void bindText(int index, String value) { set(index, value); }
        @Override public void bindNull(int index) { set(index, null); }

        private Cursor cursor() {
            if (cursor == null) {
                cursor = db.query(new SimpleSQLiteQuery(sql, args.toArray()));
            }
            return cursor;
        }

        @Override public byte[] getBlob(int index) { return cursor().getBlob(index); }
        @Override public double getDouble(int index) { return cursor().getDouble(index); }
        @Override public long getLong(int index) { return cursor().getLong(index); }
        @Override public String getText(int index) { return cursor().getString(index); }
        @Override public boolean isNull(int index) { return cursor().isNull(index); }
        @Override public int getColumnCount() { return cursor().getColumnCount(); }
        @Override public String getColumnName(int index) { return cursor().getColumnName(index); }

        @Override
        public int getColumnType(int index) {
            switch (cursor().getType(index)) {
                case Cursor.FIELD_TYPE_INTEGER: return 1;
                case Cursor.FIELD_TYPE_FLOAT: return 2;
                case Cursor.FIELD_TYPE_STRING: return 3;
                case Cursor.FIELD_TYPE_BLOB: return 4;
                default: return 5;
            }
        }

        @Override
        public boolean step() {
            if (rows) {
                return cursor().moveToNext();
            }
            SupportSQLiteStatement statement = db.compileStatement(sql);
            try {
                for (int i = 0; i < args.size(); i++) {
                    Object value = args.get(i);
                    if (value == null) {
                        statement.bindNull(i + 1);
                    } else if (value instanceof Long) {
                        statement.bindLong(i + 1, (Long) value);
                    } else if (value instanceof Double) {
                        statement.bindDouble(i + 1, (Double) value);
                    } else if (value instanceof byte[]) {
                        statement.bindBlob(i + 1, (byte[]) value);
                    } else {
                        statement.bindString(i + 1, value.toString());
                    }
                }
                statement.execute();
            } finally {
                try {
                    statement.close();
                } catch (java.io.IOException ignored) {
                }
            }
            return false;
        }

        @Override
        public void reset() {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        @Override
        public void clearBindings() {
            args.clear();
        }

        @Override
        public void close() {
            reset();
        }
    }
}
