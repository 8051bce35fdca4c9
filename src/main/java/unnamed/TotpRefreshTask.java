/*
 * R8-merged runnable. Kind 4 redraws the authenticator's codes for the current second and runs
 * again a second later; kind 20 cancels a future whose dependent was cancelled; built without
 * arguments it downloads the image of its key (the image loader's fallback when nothing local
 * was found).
 */
package unnamed;

import com.example.hxhapp.ui.authenticator.AuthenticatorActivity;

import java.util.concurrent.Future;

public final class TotpRefreshTask implements Runnable {
    public final Object owner;
    public final byte kind;
    public Object key;

    public TotpRefreshTask() {
        this(null, (byte) 0);
    }

    public TotpRefreshTask(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                AuthenticatorActivity activity = (AuthenticatorActivity) owner;
                if (activity.totpAdapter != null) {
                    activity.totpAdapter.now = System.currentTimeMillis();
                    activity.totpAdapter.notifyDataSetChanged();
                }
                activity.handler.postDelayed(this, 1000L);
                break;
            }
            case 20:
                ((Future) owner).cancel(false);
                break;
            default:
                if (key != null) {
                    ImageLoader.downloadBitmap((ImageKey) key);
                }
                break;
        }
    }
}
