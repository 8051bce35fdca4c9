/*
 * Reloads the category filter's categories in the background (kind 0, pull to refresh) and shows
 * them on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.example.hxhapp.AppDatabase;

import java.util.List;

public final class RefreshTask implements Runnable {
    public final CategoryFilterView view;
    public final byte kind;

    public RefreshTask(CategoryFilterView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        final List<String> loaded = AppDatabase.getInstance(context).getTeamDao().loadAll();
        Activity activity = view.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> view.showCategories(loaded));
        }
    }
}
