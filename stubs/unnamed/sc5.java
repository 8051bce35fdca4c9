/*
 * A clickable chain under its shrunk name (the served clickable): d(modifier, enabled, label,
 * onClick, mask); the mask is the served function's own default mask and is passed through.
 */
package unnamed;

public final class sc5 {
    private sc5() {
    }

    public static qw4 d(Object modifier, boolean enabled, String label, Object onClick, int mask) {
        return Mods.wrap(Served.call("androidx.compose.foundation.ClickableKt", "clickable-XHw0xAI$default",
                UiModifier.of(modifier), enabled, label, null, onClick, mask, null));
    }
}
