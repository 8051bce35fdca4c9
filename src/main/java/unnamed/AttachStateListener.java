/*
 * Attach/detach hook: without a target it asks for the window insets again when the view is
 * attached; with an AttachedCompositionStrategy it (un)registers the configuration callbacks.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final Object target;
    public final byte kind;

    public AttachStateListener(byte kind) {
        this(null, kind);
    }

    public AttachStateListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // An AttachedCompositionStrategy target takes precedence; any other target, or none, falls
        // through to the insets request.
        if (target instanceof AttachedCompositionStrategy) {
            AttachedCompositionStrategy strategy = (AttachedCompositionStrategy) target;
            // The flag stops a second registration when the view is attached again, and pairs each
            // registration with one unregistration on detach.
            if (!strategy.callbacksRegistered) {
                // The application context is used both here and on detach, so the same context
                // registers and unregisters the callbacks.
                view.getContext().getApplicationContext().registerComponentCallbacks(strategy.configCallbacks);
                strategy.callbacksRegistered = true;
            }
            return;
        }
        // Insets are dispatched again so the newly attached view receives them.
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Other targets need nothing on detach.
        if (target instanceof AttachedCompositionStrategy) {
            AttachedCompositionStrategy strategy = (AttachedCompositionStrategy) target;
            if (strategy.callbacksRegistered) {
                view.getContext().getApplicationContext().unregisterComponentCallbacks(strategy.configCallbacks);
                strategy.callbacksRegistered = false;
            }
        }
    }
}
