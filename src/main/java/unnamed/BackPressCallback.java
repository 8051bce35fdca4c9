/*
 * Back on the main screen: closes an open suggestion list first, otherwise leaves the app.
 */
package unnamed;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.example.hxhapp.MainActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressCallback(MainActivity activity) {
        // Enabled from the start, so every back press reaches this callback while it is
        // registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // A dropdown that is null counts as closed.
        boolean barcodeOpen = activity.barcodeDropdown != null && activity.barcodeDropdown.getVisibility() == View.VISIBLE;
        boolean nameOpen = activity.nameDropdown != null && activity.nameDropdown.getVisibility() == View.VISIBLE;
        if (barcodeOpen || nameOpen) {
            // Returning here consumes the press: the first back only closes the suggestions, and a
            // second one reaches finish.
            activity.dismissSuggestions();
            return;
        }
        // The activity is finished directly instead of handing the press to the default back
        // handling.
        activity.finish();
    }
}
