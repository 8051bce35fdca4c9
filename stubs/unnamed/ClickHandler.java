/*
 * Stand-in for androidx's OnApplyWindowInsetsListener under the name the app's code uses: told
 * the insets a view receives, it returns the insets to pass on.
 */
package unnamed;

import android.view.View;

public interface ClickHandler {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
