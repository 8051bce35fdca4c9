/* Stand-in for a library application-context holder (renamed): asks the framework for the current application. */
package unnamed;

import android.content.Context;

public final class AppContextHolder {
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
