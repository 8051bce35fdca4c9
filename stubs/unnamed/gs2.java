/*
 * An enter transition under its shrunk name (the served EnterTransition): b is none, a joins
 * another one to it.
 */
package unnamed;

import androidx.compose.animation.EnterTransition;

public final class gs2 extends LayoutValue {
    public static final gs2 b = new gs2(EnterTransition.Companion.getNone());

    public gs2(EnterTransition served) {
        super(served);
    }

    public gs2 a(gs2 other) {
        return new gs2(((EnterTransition) served).plus((EnterTransition) other.served));
    }
}
