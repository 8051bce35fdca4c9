/* Stand-in for FirebaseApp (renamed): its context and options; checkState fails once deleted. */
package unnamed;

import android.content.Context;

public final class FirebaseAppHolder {
    public final Context context;
    public final AppOptionsData options;
    public boolean deleted;

    public FirebaseAppHolder(Context context, AppOptionsData options) {
        this.context = context;
        this.options = options;
    }

    public void checkState() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
