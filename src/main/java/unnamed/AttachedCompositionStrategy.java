/*
 * Creates and disposes Composition objects for one AnimationHost view, choosing a strategy by
 * platform level. The constructor registers configCallbacks with the application context at once
 * if the view is already attached, and always adds an attach-state listener. createComposition and
 * disposeComposition hold the same lock. On API 29 and up the modern strategy is used. Below that,
 * the reflective strategy is tried, and a failure sends every later call to the fallback, which
 * works inside one lazily made host view.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.example.hxhapp.R;

public final class AttachedCompositionStrategy implements CompositionProvider {
    /**
     * Static, so one failed reflective attempt affects all instances, and nothing here sets it
     * back to true.
     */
    public static boolean useAndroidRecomposer = true;
    public final Object lock;
    public final ConfigCallbacks configCallbacks;
    public final AnimationHost view;
    /**
     * Keeps configCallbacks from being registered twice.
     */
    public boolean callbacksRegistered;
    public NoDrawContainerView hostView;

    public AttachedCompositionStrategy(AnimationHost view) {
        this.view = view;
        this.lock = new Object();
        this.configCallbacks = new ConfigCallbacks();
        if (view.isAttachedToWindow()) {
            Context context = view.getContext();
            if (!this.callbacksRegistered) {
                context.getApplicationContext().registerComponentCallbacks(this.configCallbacks);
                this.callbacksRegistered = true;
            }
        }
        view.addOnAttachStateChangeListener(new AttachStateListener(this, (byte) 0));
    }

    @Override
    public final Composition createComposition() {
        synchronized (this.lock) {
            View view = this.view;
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 29) {
                view.getUniqueDrawingId();
            }
            CompositionStrategy compositionStrategy;
            if (sdkInt >= 29) {
                compositionStrategy = new ModernCompositionStrategy();
            } else if (AttachedCompositionStrategy.useAndroidRecomposer) {
                try {
                    compositionStrategy = new ReflectiveCompositionStrategy(this.view, new ViewFactory(), new RecomposerFactory());
                } catch (Throwable ignored) {
                    // Any Throwable, errors included, lands here, and clearing the flag makes
                    // later calls go straight to the fallback.
                    AttachedCompositionStrategy.useAndroidRecomposer = false;
                    compositionStrategy = new FallbackCompositionStrategy(this.createHostView(this.view));
                }
            } else {
                compositionStrategy = new FallbackCompositionStrategy(this.createHostView(this.view));
            }
            return new Composition(compositionStrategy);
        }
    }

    @Override
    public final void disposeComposition(Composition composition) {
        synchronized (this.lock) {
            // A second dispose of the same composition does nothing.
            if (!composition.disposed) {
                composition.disposed = true;
                composition.disposeScopeMap();
            }
        }
    }

    /**
     * Runs under lock when called from createComposition. The first call adds the new view at the
     * end of parent, and later calls return the cached one.
     */
    public final NoChildViewGroup createHostView(AnimationHost parent) {
        NoDrawContainerView view = this.hostView;
        if (view == null) {
            view = new NoDrawContainerView(parent.getContext());

            view.setClipChildren(false);
            view.setClipToPadding(false);
            view.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);

            parent.addView(view, -1);

            this.hostView = view;
        }

        return view;
    }
}
