/*
 * The lifecycle a screen observes: wraps the LifecycleOwner whose events it reports.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEffects {
    public final LifecycleOwner owner;

    public LifecycleEffects(LifecycleOwner owner) {
        this.owner = owner;
    }
}
