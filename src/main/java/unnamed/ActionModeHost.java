/* An activity and the action mode it currently shows (finished by RunnableTask kind 4). */
package unnamed;

import android.app.Activity;
import android.view.ActionMode;

public final class ActionModeHost {
    public final Activity activity;
    public ActionMode actionMode;

    public ActionModeHost(Activity activity) {
        this.activity = activity;
    }
}
