/*
 * The host view's autofill tracker (the renamed Compose autofill manager); the served
 * AndroidComposeView does the real tracking, so this holds only its place in AnimationHost.
 */
package unnamed;

public class AutofillManager {
    public AnimationHost view;
    public AutofillBridge bridge;
    public final IntIdSet trackedIds = new IntIdSet();
}
