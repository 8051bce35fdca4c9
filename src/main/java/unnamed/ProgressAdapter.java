/*
 * Reports the progress of a long step to its screen: the LAN sync hotspot step shows its status
 * and errors on the activity's status line (on the main thread). As a provider, get gives the
 * object it was made with. kind tells the uses apart.
 */
package unnamed;

import com.example.hxhapp.EnhancedLanSyncActivity;

public final class ProgressAdapter implements VectorFunction {
    public final Object target;
    public final byte kind;
    public EnhancedLanSyncActivity activity;

    public ProgressAdapter(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
        if (target instanceof EnhancedLanSyncActivity) {
            this.activity = (EnhancedLanSyncActivity) target;
        }
    }

    /* As an animation vector (kind 1): a spring per index, with the thresholds in target. */
    public ProgressAdapter(ProgressSource thresholds, float dampingRatio, float stiffness) {
        this(thresholds, (byte) 1);
        this.spring = new ScaleFunction(dampingRatio, stiffness);
    }

    public ScaleFunction spring;

    @Override
    public ObjectSource get(int index) {
        return spring;
    }

    public Object get() {
        return target;
    }

    public void reportStatus(String message) {
        EnhancedLanSyncActivity screen = this.activity;
        if (screen != null) {
            screen.runOnUiThread(() -> screen.showStatus(message));
        }
    }

    public void reportError(String message) {
        reportStatus(message);
    }
}
