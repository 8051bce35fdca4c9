/*
 * Lifecycle observer routed by kind: kind 0 passes every event to a ConfigAction target, while any
 * other kind keeps a StartAware target's isStarted flag in step, setting it on ON_START and
 * clearing it on ON_STOP and leaving it alone for other events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleAdapter implements LifecycleEventObserver {

    public final byte kind;
    public final Object target;

    /**
     * The target must have the type that kind expects, or the cast in onStateChanged throws
     * ClassCastException.
     */
    public LifecycleAdapter(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Object target;
        switch (this.kind) {
            case 0: {
                target = this.target;
                ((ConfigAction) target).invoke(event);
                break;
            }
            default:
                target = this.target;
                if(event == Lifecycle.Event.ON_START) {
                    ((StartAware) target).isStarted = true;
                }
                if(event == Lifecycle.Event.ON_STOP) {
                    ((StartAware) target).isStarted = false;
                }
                break;
        }
    }
}
