/*
 * Base for a schema migration from startVersion to endVersion. The connection overload unwraps a
 * SupportConnectionWrapper and delegates to the database overload. A subclass must override one of
 * the two migrate methods, since unoverridden both end in a MigrationException.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DatabaseMigration {
   public final int endVersion;
   public final int startVersion;

   public DatabaseMigration(int startVersion, int endVersion) {
      this.startVersion = startVersion;
      this.endVersion = endVersion;
   }

   public void migrate(SQLiteConnection connection) {
      // Only the wrapper exposes a SupportSQLiteDatabase; any other connection type needs the
      // connection overload overridden.
      if (connection instanceof SupportConnectionWrapper) {
         this.migrate(((SupportConnectionWrapper)connection).database);
      } else {
         throw new MigrationException("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
      }
   }

   public void migrate(SupportSQLiteDatabase database) {
      throw new MigrationException("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
   }
}
