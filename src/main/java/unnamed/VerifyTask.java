/*
 * Update apk steps by kind: 0 checks a cached apk off the UI thread (valid: install; else it is
 * dropped and the update starts over with a download), 1 starts the update again, 2 and 3
 * install a verified cached or freshly downloaded apk.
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
                    manager.activity.runOnUiThread(new VerifyTask(manager, apk, (byte) 1));
                }
                break;
            case 1:
                manager.startUpdate();
                break;
            default:
                manager.dismissDialog();
                manager.installApk(apk);
        }
    }
}
