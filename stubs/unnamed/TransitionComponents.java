/*
 * Stand-in for a transition's host listener (renamed Compose internal): registers the callback
 * once per slot, for the host view's attach (callback kind 0) or detach (kind 1) events.
 */
package unnamed;

import android.view.View;

public final class TransitionComponents {
    private TransitionComponents() {}

    public static void listen(BinaryCallback callback, Composer composer, AnimationHost host) {
        Object registered = composer.rememberedValue();
        if (registered != ComposeConstants.EMPTY) {
            return;
        }
        boolean onAttach = !(callback instanceof TransitionLambda) || ((TransitionLambda) callback).kind == 0;
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (onAttach) callback.invoke(v, null);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (!onAttach) callback.invoke(v, null);
            }
        };
        host.addOnAttachStateChangeListener(listener);
        if (onAttach && host.isAttachedToWindow()) callback.invoke(host, null);
        composer.updateRememberedValue(listener);
    }
}
