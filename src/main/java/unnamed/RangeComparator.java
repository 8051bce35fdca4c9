/*
 * Compares a start/end int pair, taking the layout direction into account.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface RangeComparator {
    int compare(int start1, int end1, LayoutDirection context);
}
