/*
 * Subclass that passes binder, descriptor and kind unchanged to BinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy2 extends BinderBase {

    public BinderProxy2(IBinder binder, String descriptor, byte kind) {
        super(binder, descriptor, kind);
    }
}
