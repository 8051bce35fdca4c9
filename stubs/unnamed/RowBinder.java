/*
 * A renamed library internal: binds an item into a row container.
 */
package unnamed;

import android.widget.FrameLayout;

public interface RowBinder {
    void bind(RowItem item, FrameLayout container, boolean animate);
}
