/* The dialog paddings under their shrunk names: b below the title (16 dp), c below the text (24 dp). */
package unnamed;

public final class la {
    public static final LayoutValue b = bottom(16f), c = bottom(24f);

    private la() {
    }

    private static LayoutValue bottom(float dp) {
        return new LayoutValue(Served.call("androidx.compose.foundation.layout.PaddingKt", "PaddingValues-a9UjIt4", 0f, 0f, 0f, dp));
    }
}
