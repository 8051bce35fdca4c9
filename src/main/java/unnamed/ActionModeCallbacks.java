/* The callbacks of a floating (type 1) action mode, as ActionModeCallbackAdapter hands them on. */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public interface ActionModeCallbacks {
    boolean onCreate(ActionMode mode, Menu menu);

    boolean onPrepare(ActionMode mode, Menu menu);

    boolean onItemClicked(ActionMode mode, MenuItem item);

    void onDestroy(ActionMode mode);

    void getContentRect(ActionMode mode, View view, Rect outRect);
}
