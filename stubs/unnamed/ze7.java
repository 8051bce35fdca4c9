/*
 * A text decoration under its shrunk name (the served TextDecoration); d strikes the text through.
 */
package unnamed;

import androidx.compose.ui.text.style.TextDecoration;

public final class ze7 extends LayoutValue {
    public static final ze7 d = new ze7(TextDecoration.Companion.getLineThrough());

    public ze7(Object served) {
        super(served);
    }
}
