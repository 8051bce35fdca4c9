/*
 * Stand-in for a Firebase app instance (a renamed internal): its application context, usable
 * until deleted.
 */
package unnamed;

import android.content.Context;

public class AppInstance {
    public final Context applicationContext;
    public boolean deleted;

    public AppInstance(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public void ensureNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
