/* A list's loading view: shown while loading, hidden once the data is loaded. */
package unnamed;

import android.view.View;

public final class LoadingIndicator {
    public final View view;

    public LoadingIndicator(View view) {
        this.view = view;
    }

    public void setLoaded(boolean loaded) {
        view.setVisibility(loaded ? View.GONE : View.VISIBLE);
    }
}
