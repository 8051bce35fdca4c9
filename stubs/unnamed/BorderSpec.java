/*
 * A border stroke (width and colour) under a shrunk library name, carrying the served
 * BorderStroke.
 */
package unnamed;

public class BorderSpec extends LayoutValue {
    public BorderSpec(Object served) {
        super(served);
    }

    public static BorderSpec of(float width, long color) {
        return new BorderSpec(Served.call("androidx.compose.foundation.BorderStrokeKt", "BorderStroke-cXLIe8U", width, color));
    }
}
