/* Stops the records web server and shows the dialog in its stopped state. */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Click handler of the server dialog's stop button. It holds the dialog's views so that the
 * fragment's shared updateServerUi call can redraw them after the server state is cleared.
 */
public final class ServerStopListener implements View.OnClickListener {
    public final CheckBatchesFragment fragment;
    public final TextView statusText;
    public final Button startButton;
    public final Button stopButton;
    public final ViewGroup accessInfo;
    public final TextView urlText;

    public ServerStopListener(CheckBatchesFragment fragment, TextView statusText, Button startButton, Button stopButton, ViewGroup accessInfo, TextView urlText) {
        this.fragment = fragment;
        this.statusText = statusText;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.accessInfo = accessInfo;
        this.urlText = urlText;
    }

    @Override
    public void onClick(View view) {
        // The null check lets a repeated click, or a click when no server exists, still reset the
        // flag and the views without calling stop.
        if (fragment.webServer != null) {
            fragment.webServer.stop();
            // With the reference cleared, a later start has to create a new server instance.
            fragment.webServer = null;
        }
        fragment.serverRunning = false;
        // The URL text is blanked here because updateServerUi is not given urlText.
        urlText.setText("");
        fragment.updateServerUi(statusText, startButton, stopButton, accessInfo);
    }
}
