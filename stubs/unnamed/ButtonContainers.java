/* Material 3's Card and clickable Card: hand on to the served ones, the app's colours and elevation made served CardColors and CardElevation. */
package unnamed;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.ui.graphics.Shape;

public final class ButtonContainers {
    private ButtonContainers() {}

    /**
     * Ignores changed and always passes 0 to the served Card, and only the container colour and
     * elevation are carried over from the app's colour and elevation holders.
     */
    public static void card(Object modifier, Object shape, ButtonBorder colors, ButtonElevation elevation, Object content, Composer composer,
            int changed, int defaults) {
        card(modifier, shape, colors != null ? colors.containerColor : null, elevation != null ? elevation.elevation : null, content,
                composer, defaults);
    }

    /* The served Card; a missing shape, colour or elevation takes Material's default. */
    static void card(Object modifier, Object shape, Long color, Float elevation, Object content, Composer composer, int defaults) {
        Shape s = Served.shape(shape);
        CardColors c = colors(color, composer);
        CardElevation e = elevation(elevation, composer);
        CardKt.Card(ComposeModifier.of(modifier), s, c, e, null, Served.scoped(content), composer.real, 0,
                Served.unset(Served.unset(Served.unset(defaults | 16, 2, s), 4, c), 8, e));
    }

    /**
     * Like card, this ignores changed and passes 0 to the served clickable Card.
     */
    @SuppressWarnings("unchecked")
    public static void button(ActionFunction onClick, Object modifier, boolean enabled, Object shape, ButtonBorder colors,
            ButtonElevation elevation, Object content, Composer composer, int changed) {
        Shape s = Served.shape(shape);
        CardColors c = colors(colors != null ? colors.containerColor : null, composer);
        CardElevation e = elevation(elevation != null ? elevation.elevation : null, composer);
        CardKt.Card((kotlin.jvm.functions.Function0) onClick, ComposeModifier.of(modifier), enabled, s, c, e, null, null, Served.scoped(content), composer.real, 0,
                Served.unset(Served.unset(Served.unset(0xc0, 8, s), 16, c), 32, e));
    }

    static CardColors colors(Long container, Composer composer) {
        return container == null ? null : Served.callOn(CardDefaults.INSTANCE, "cardColors-ro_MJ88", container, 0L, 0L, 0L, composer.real, 0, 14);
    }

    static CardElevation elevation(Float elevation, Composer composer) {
        return elevation == null ? null : Served.callOn(CardDefaults.INSTANCE, "cardElevation-aqJV_2Y", elevation, 0f, 0f, 0f, 0f, 0f,
                composer.real, 0, 62);
    }
}
