/*
 * Stand-in for an obfuscated CameraX rotation provider: its lock (a), context (b), orientation
 * listener made on first need (c), listeners (d) and whether it was released (f).
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.Map;

public class y96 extends RotationProvider {
    public final Object a = lock;
    public final Context b;
    public OrientationEventListener c;
    public final Map d = listeners;
    public boolean f;

    public y96(Context context) {
        super(context);
        this.b = context;
    }
}
