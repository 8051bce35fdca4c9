/*
 * An exit transition under its shrunk name (the served ExitTransition): b is none, a joins
 * another one to it.
 */
package unnamed;

import androidx.compose.animation.ExitTransition;

public final class tv2 extends LayoutValue {
    public static final tv2 b = new tv2(ExitTransition.Companion.getNone());

    public tv2(ExitTransition served) {
        super(served);
    }

    public tv2 a(tv2 other) {
        return new tv2(((ExitTransition) served).plus((ExitTransition) other.served));
    }
}
