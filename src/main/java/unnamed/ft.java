/*
 * Abstract type combining SupportSQLiteOpenHelper with ad2, adding no members of its own.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class ft implements SupportSQLiteOpenHelper, ad2 {
}
