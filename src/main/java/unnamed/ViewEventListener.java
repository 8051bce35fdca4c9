/*
 * Lifecycle observer contract with six callbacks, each receiving the LifecycleOwner the event
 * concerns. It has no default bodies and sets no call order, so every implementation must define
 * all six.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface ViewEventListener extends LifecycleObserver {
    void onAttach(LifecycleOwner owner);

    void onBind(LifecycleOwner owner);

    void onDetach(LifecycleOwner owner);

    void onPause(LifecycleOwner owner);

    void onResume(LifecycleOwner owner);

    void onUnbind(LifecycleOwner owner);
}
