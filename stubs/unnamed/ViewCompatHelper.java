/*
 * Stand-in for AndroidX's ViewCompat statics (renamed): the per-view animator map and animate.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static final WeakHashMap viewPropertyAnimatorMap = new WeakHashMap();
    public static final WeakHashMap VIEW_TAGS = viewPropertyAnimatorMap;

    private ViewCompatHelper() {
    }

    public static ViewAnimator animate(View view) {
        ViewAnimator animator = (ViewAnimator) viewPropertyAnimatorMap.get(view);
        if (animator == null) {
            animator = new ViewAnimator(view);
            viewPropertyAnimatorMap.put(view, animator);
        }
        return animator;
    }
}
