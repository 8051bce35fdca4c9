/* Stand-in for the animation listener AppCompat's action bar views use for their show/hide animation. */
package unnamed;

public interface ActionModeListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onAnimationCancel();
}
