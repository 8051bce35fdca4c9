package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collections;
import java.util.List;

/* Stand-in for a transport library's event store (renamed): a SQLite database of queued events. */
public final class EventStoreSchema extends SQLiteOpenHelper {
    public static final List migrations = Collections.emptyList();

    public EventStoreSchema(Context context, int version, String name) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, payload BLOB, timestamp_ms INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs no migration; onCreate only adds a missing events table, so existing columns stay
        // unchanged.
        onCreate(db);
    }
}
