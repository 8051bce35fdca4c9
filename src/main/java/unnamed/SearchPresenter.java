/* Watches the search field and runs the batch search 300 ms after the last edit. */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.SearchActivity;

/**
 * Debounced watcher. pending holds the single scheduled search so that the next edit can cancel
 * it.
 */
public final class SearchPresenter implements TextWatcher {
    public final SearchActivity owner;
    public final AppDatabase database;
    /**
     * Bound to the main looper, so the delayed search starts on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pending;

    public SearchPresenter(SearchActivity owner, AppDatabase database) {
        this.owner = owner;
        this.database = database;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cancels the previously scheduled search. Typing "a", "ab", "abc" less than 300 ms apart
        // runs only one search, for "abc".
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        // The trimmed text is captured now, so the runnable searches the text of this edit.
        final String query = s.toString().trim();
        // Each run builds a new TrimTextTask and calls execute on that fresh instance.
        pending = () -> new TrimTextTask(owner, database).execute(query);
        handler.postDelayed(pending, 300L);
    }
}
