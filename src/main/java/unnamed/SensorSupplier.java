/*
 * Small callbacks, by kind: 16 runs a database task (for runInTransaction), 8 closes the
 * activity (a screen's back action); any other kind runs its target when that is a Runnable.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.Callable;

public final class SensorSupplier implements Callable<Object>, ActionFunction {
    public final Object target;
    public final byte kind;

    public SensorSupplier(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 8) {
            ((Activity) target).finish();
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object call() {
        return invoke();
    }
}
