/* End of the settings screen's update check: the check button can be pressed again. */
package unnamed;

import android.view.View;

public final class UpdateCheckCallback implements UpdateCallback {
    public final ActionClickListener3 owner;
    public final View button;

    public UpdateCheckCallback(ActionClickListener3 owner, View button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onResult(boolean updateAvailable) {
        button.post(() -> {
            button.setEnabled(true);
            button.setAlpha(1f);
        });
    }
}
