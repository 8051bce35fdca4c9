/*
 * Stand-in for Room's Room.databaseBuilder (renamed in this app).
 */
package unnamed;

import android.content.Context;

public final class DatabaseFactory {
    private DatabaseFactory() {
    }

    public static DatabaseBuilder create(Context context, Class<?> klass, String name) {
        return new DatabaseBuilder(context, klass, name);
    }
}
