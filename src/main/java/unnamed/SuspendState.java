/*
 * Three states declared in this order, so ordinals run 0 to 2.
 */
package unnamed;

public enum SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private SuspendState() {
    }
}
