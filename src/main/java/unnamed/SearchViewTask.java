/*
 * Runs a deferred SearchView action picked by the type byte: type 0 calls s() on the view, and any
 * other type dismisses its callback.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTask implements Runnable {
    public final byte type;
    public final SearchView searchView;

    public SearchViewTask(SearchView searchView, byte type) {
        this.type = type;
        this.searchView = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte type = this.type;
        SearchView searchView = this.searchView;
        switch (type) {
            case 0:
                searchView.s();
                return;
            default:
                SearchCallback searchCallback = searchView.W;
                // Only a callback that is a ComponentPair is dismissed; any other callback, or
                // null, is left alone.
                if (searchCallback instanceof ComponentPair) {
                    searchCallback.dismiss(null);
                    return;
                }
                return;
        }
    }
}
