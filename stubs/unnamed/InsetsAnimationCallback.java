/*
 * Stand-in for AndroidX's WindowInsetsAnimationCompat.Callback under the types the app's code
 * uses: the served callback's events are handed on with the animation wrapped in AnimationCompat
 * and the insets in InsetsCompat.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class InsetsAnimationCallback extends WindowInsetsAnimationCompat.Callback {
    public InsetsAnimationCallback(int dispatchMode) {
        super(dispatchMode);
    }

    public void onPrepare(AnimationCompat animation) {
    }

    public CallbackWrapper onStart(AnimationCompat animation, CallbackWrapper bounds) {
        return bounds;
    }

    public abstract InsetsCompat onProgress(InsetsCompat insets, List animations);

    public void onEnd(AnimationCompat animation) {
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        onPrepare(new AnimationCompat(animation));
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        // The subclass gets null bounds and what it returns is dropped, while the AndroidX
        // Callback uses the bounds its onStart returns.
        onStart(new AnimationCompat(animation), null);
        return bounds;
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> running) {
        ArrayList<AnimationCompat> wrapped = new ArrayList<>();
        for (WindowInsetsAnimationCompat a : running) {
            wrapped.add(new AnimationCompat(a));
        }
        onProgress(InsetsCompat.of(insets.toWindowInsets(), (View) null), wrapped);
        // The subclass's returned insets are dropped here, whereas AndroidX passes them on.
        return insets;
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        onEnd(new AnimationCompat(animation));
    }
}
