/*
 * Two roles in one class. As an observer it takes each value handed to onValue and passes it on
 * to its callback. As a launched effect (invoke) of the list screens: kind 13 dismisses a shown
 * info message after a while; the other kind runs the dismiss action once an item collapses
 * while it is being removed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ValueObserver implements BinaryCallback {
    public final Object value;
    public final Object action;
    public final Object state;
    public final byte kind;

    public ValueObserver(Object value, Object action, Object state, byte kind) {
        this.value = value;
        this.action = action;
        this.state = state;
        this.kind = kind;
    }

    public ValueObserver(Object value, Object action, Object state, Object continuation) {
        this(value, action, state, (byte) 0);
    }

    public void onValue(Object newValue) {
        if (action instanceof ConfigAction) {
            ((ConfigAction) action).invoke(newValue);
        }
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        final ActionFunction dismiss = (ActionFunction) action;
        if (kind == 13) {
            if (value != null) {
                new Handler(Looper.getMainLooper()).postDelayed(dismiss::invoke, 3000L);
            }
        } else if (Boolean.TRUE.equals(value) && state instanceof MutableValue
                && Boolean.TRUE.equals(((MutableValue) state).getValue())) {
            dismiss.invoke();
        }
        return null;
    }
}
