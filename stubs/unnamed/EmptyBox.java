/* An empty box (renamed Spacer-like Box): the served Box with only a modifier. */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;

public final class EmptyBox {
    private EmptyBox() {
    }

    public static void render(Composer composer, Object modifier) {
        BoxKt.Box(UiModifier.of(modifier), composer.real, 0);
    }
}
