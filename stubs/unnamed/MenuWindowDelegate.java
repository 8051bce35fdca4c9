package unnamed;

import android.view.Window;

/* Stand-in for AppCompat's window delegate (renamed): the window whose options panel it closes. */
public class MenuWindowDelegate {
    public Window window;

    public void closePanel(MenuItem2 menu) {
        if (window != null) {
            window.closePanel(Window.FEATURE_OPTIONS_PANEL);
        }
    }
}
