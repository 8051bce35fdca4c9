/*
 * Observes a lifecycle from a screen: every event goes to onEvent, and onDestroy runs once the
 * lifecycle is destroyed. The observer is registered once per composition slot.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleScreens {
    private LifecycleScreens() {}

    public static void observe(LifecycleEffects effects, ConfigAction onEvent, ActionFunction onDestroy, Composer composer,
            int changed) {
        Object observer = composer.rememberedValue();
        if (observer == ComposeConstants.EMPTY) {
            LifecycleEventObserver created = (source, event) -> {
                onEvent.invoke(event);
                if (event == Lifecycle.Event.ON_DESTROY) {
                    onDestroy.invoke();
                }
            };
            effects.owner.getLifecycle().addObserver(created);
            composer.updateRememberedValue(created);
        }
    }
}
