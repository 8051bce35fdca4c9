/* The column scope under its shrunk name: a is the scope, a() a child that takes the room left without filling it. */
package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

public final class cr1 {
    public static final ColumnScopeInstance a = ColumnScopeInstance.INSTANCE;

    private cr1() {
    }

    public static qw4 a() {
        return new qw4(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, false));
    }
}
