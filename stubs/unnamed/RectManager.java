/*
 * The host view's tracker of layout node bounds (the renamed Compose RectManager); the served
 * AndroidComposeView does the real tracking, so this holds only its place in AnimationHost.
 */
package unnamed;

public class RectManager {
}
