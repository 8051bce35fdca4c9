/*
 * Stand-in for AndroidX's WindowInsetsAnimationCompat under the name the app uses: impl is the
 * real animation, which answers the type mask and the interpolated fraction.
 */
package unnamed;

import androidx.core.view.WindowInsetsAnimationCompat;

public final class AnimationCompat {
    public final WindowInsetsAnimationCompat impl;

    public AnimationCompat(WindowInsetsAnimationCompat impl) {
        this.impl = impl;
    }
}
