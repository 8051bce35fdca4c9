/*
 * Small holder in several roles, picked by construction: the team screen's callback for the
 * snapshot list (kind 23: the reply or the error goes to the UI thread), the wrapper of a built
 * ContentInfo, the overflow list of a SparseLongSet, and the plain owner/target holders that other
 * classes fill in (kinds 8, 25, 29).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ContentInfo;

public final class ConfigBuilder {
    public final byte kind;
    public Object fragment;
    public Object target;
    public Object instanceCaches;

    public ConfigBuilder(Object owner, byte kind) {
        this.kind = kind;
        this.fragment = owner;
        this.target = owner;
    }

    public ConfigBuilder(byte kind, boolean unused) {
        this.kind = kind;
    }

    public ConfigBuilder(ContentInfo contentInfo) {
        this.kind = 0;
        this.target = contentInfo;
    }

    public ConfigBuilder(long[] overflow) {
        this.kind = 1;
        this.instanceCaches = new GrowableLongArray(overflow);
    }

    public void onSuccess(Object result) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, result, (byte) 2));
    }

    public void onError(String message) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, message, (byte) 1));
    }

    /** Collects one value; this holder keeps nothing, so it returns at once. */
    public Object execute(Object value, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
