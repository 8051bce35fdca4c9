/*
 * Arrangements under their shrunk names: a start, c top, f space between.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class sq {
    public static final mq a = new mq(Arrangement.INSTANCE.getStart());
    public static final nq c = new nq(Arrangement.INSTANCE.getTop());
    public static final ko1 f = new ko1(Arrangement.INSTANCE.getSpaceBetween());

    private sq() {
    }
}
