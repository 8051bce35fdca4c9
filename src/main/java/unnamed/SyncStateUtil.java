/*
 * Maps a sync button state (2 preparing ... 8 failed) to its label index 1..7; the idle state 1
 * and unknown states give 0, the default label.
 */
package unnamed;

public final class SyncStateUtil {
    public static int indexOf(int state) {
        return state >= 2 && state <= 8 ? state - 1 : 0;
    }
}
