/*
 * Font weights under their shrunk name, each carrying the served FontWeight: e medium (500),
 * f semi-bold (600), g bold (700).
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public final class s93 extends LayoutValue {
    public static final s93 e = new s93(500), f = new s93(600), g = new s93(700);

    private s93(int weight) {
        super(new FontWeight(weight));
    }
}
