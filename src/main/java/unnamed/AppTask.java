/*
 * Start-up jobs of HXHApplication, picked by kind: 0 initialises the Parse client, 1 prepares the
 * request signer's device key, 3 runs the delayed prompt once the cold-start grace has passed.
 */
package unnamed;

import com.example.hxhapp.HXHApplication;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.RequestSigner;

public final class AppTask implements Runnable {
    public final HXHApplication app;
    public final byte kind;

    public AppTask(HXHApplication app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ParseManager.getInstance().initialize(app);
                break;
            case 1:
                RequestSigner.getInstance(app);
                break;
            default:
                app.adScheduled = false;
                app.showAd(app.currentActivity);
                break;
        }
    }
}
