/*
 * Sets a view's tooltip text, handing on to AndroidX's TooltipCompat.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

public final class ContentDescriptions {
    private ContentDescriptions() {
    }

    public static void setTooltipText(View view, CharSequence text) {
        TooltipCompat.setTooltipText(view, text);
    }
}
