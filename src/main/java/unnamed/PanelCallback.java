/*
 * Receives show, hide and slide notifications for a panel view; slides also carry a float
 * progress.
 */
package unnamed;

import android.view.View;

public interface PanelCallback {
    void show(View panel);

    void hide(View panel);

    void slide(View panel, float progress);
}
