/*
 * Checks and installs an update package. Kind 0 (background) checks a cached package: a valid one
 * is installed on the UI thread, an invalid one is dropped and the update starts over. Kind 1
 * restarts the update; kinds 2 and 3 close the dialog and install the package.
 */
package unnamed;

import java.io.File;

public final class VerifyTask implements Runnable {
    public final AppUpdateManager manager;
    public final File apk;
    public final byte kind;

    public VerifyTask(AppUpdateManager manager, File apk, byte kind) {
        this.manager = manager;
        this.apk = apk;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (manager.isApkValid(apk)) {
                    manager.activity.runOnUiThread(new VerifyTask(manager, apk, (byte) 2));
                } else {
                    AppUpdateManager.deleteFileQuietly(apk);
                    manager.cachedApk = null;
                    manager.cachedApkValid = false;
                    manager.activity.runOnUiThread(new VerifyTask(manager, null, (byte) 1));
                }
                return;
            case 1:
                manager.startUpdate();
                return;
            default:
                manager.dismissDialog();
                manager.installApk(apk);
        }
    }
}
