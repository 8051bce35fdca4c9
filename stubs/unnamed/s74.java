/*
 * A row/column weight modifier under its shrunk name: (weight, fill) as the served weight.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class s74 extends qw4 {
    public s74(float weight, boolean fill) {
        super(RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill));
    }
}
