/*
 * Stand-in for Room's RoomDatabase.Builder (renamed in this app): collects the settings the app
 * sets as fields (asset to seed from, open helper factory, flags) and the migrations, then builds
 * the generated <Name>_Impl class.
 */
package unnamed;

import android.content.Context;


import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DatabaseBuilder {
    public final Context context;
    public final Class<?> klass;
    public final String name;
    public final List<DatabaseMigration> migrations = new ArrayList<DatabaseMigration>();
    public String assetFilePath;
    public String createFromAssetPath;
    public SupportSQLiteOpenHelper.Factory openHelperFactory;
    public boolean allowMainThreadQueries;
    public boolean fallbackToDestructiveMigration;
    public boolean enableMultiInstanceInvalidation;

    public DatabaseBuilder(Context context, Class<?> klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    public DatabaseBuilder addMigrations(DatabaseMigration... steps) {
        Collections.addAll(migrations, steps);
        return this;
    }

    public RoomDatabase build() {
        RoomDatabase db;
        try {
            db = (RoomDatabase) Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + klass.getName(), e);
        }
        db.init(this);
        return db;
    }
}
