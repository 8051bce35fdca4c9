/*
 * Button-like composables the screens call with Material's parameters (onClick, modifier, enabled,
 * shape, colours, ..., content). Material is not served, so each is drawn as a served row: a
 * clickable, rounded, primary-coloured box holding the content, or plain for text buttons. Bit 4
 * of defaults leaves enabled at its default, true.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;

public final class ComposeComponents {
    private ComposeComponents() {
    }

    static void draw(Composer composer, int key, Object onClick, Object modifier, boolean enabled, Object shape,
            boolean filled, Object content) {
        Object rounded = shape != null ? shape : fa6.a(20f);
        long container = filled ? ConfigValue.DEFAULT.primary : HashSeeds.TRANSPARENT;
        if (!enabled) container = HashSeeds.withAlpha(0.38f, container);
        qw4 chain = sc5.d(modifier, enabled, null, onClick, 6);
        chain = Mods.padding(kj4.a(chain, container, rounded), 16f, 8f, 0);
        Nodes.layout(composer, key, chain, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(),
                Alignment.Companion.getCenterVertically(), composer.real, 0),
                () -> Nodes.content(content, RowScopeInstance.INSTANCE, composer));
    }

    public static void button(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        draw(composer, 0x6275, onClick, modifier, enabled || (defaults & 4) != 0, shape, true, content);
    }

    public static void contentButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        draw(composer, 0x6276, onClick, modifier, enabled || (defaults & 4) != 0, shape, true, content);
    }

    public static void render(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        draw(composer, 0x6277, onClick, modifier, enabled || (defaults & 4) != 0, shape, true, content);
    }

    public static void a(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        draw(composer, 0x6278, onClick, modifier, enabled || (defaults & 4) != 0, shape, true, content);
    }

    public static void showCard(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        draw(composer, 0x6279, onClick, modifier, enabled || (defaults & 4) != 0, shape, true, content);
    }

    public static void textButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object border, Object content, Composer composer, int changed, int defaults) {
        draw(composer, 0x627a, onClick, modifier, enabled || (defaults & 4) != 0, shape, false, content);
    }

    public static void tonalButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object border, Object content, Composer composer, int changed, int defaults) {
        draw(composer, 0x627b, onClick, modifier, enabled || (defaults & 4) != 0, shape, true, content);
    }

    public static void showDialog(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object border, Object content, Composer composer, int changed, int defaults) {
        draw(composer, 0x627c, onClick, modifier, enabled || (defaults & 4) != 0, shape, false, content);
    }
}
