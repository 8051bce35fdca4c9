/* A text holder that takes a loaded typeface and redraws itself. */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public class StyledTextHolder {
    public final TextView view;
    public Typeface typeface;

    public StyledTextHolder(TextView view) {
        this.view = view;
    }

    /* True when the typeface differs from the one held. */
    public boolean applyTypeface(Typeface typeface) {
        if (typeface == this.typeface) return false;
        this.typeface = typeface;
        return true;
    }

    public void refresh(boolean force) {
        view.setTypeface(typeface);
        if (force) view.requestLayout();
    }
}
