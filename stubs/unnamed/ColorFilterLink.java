/* A column child's horizontal alignment modifier (renamed): the served ColumnScope.align. */
package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

public final class ColorFilterLink extends qw4 {
    public ColorFilterLink(x10 alignment) {
        super(ColumnScopeInstance.INSTANCE.align(Modifier.Companion, (androidx.compose.ui.Alignment.Horizontal) alignment.served));
    }
}
