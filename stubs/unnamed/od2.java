/*
 * Stand-in for Compose's font family resolver under its shrunk name: the typeface for a family.
 */
package unnamed;

import android.graphics.Typeface;

public interface od2 {
    Typeface resolve(Object fontFamily);
}
