/* Compose's RowScope (renamed): weight hands on to the served RowScopeInstance. */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;

public final class WeightScope {
    public static final WeightScope INSTANCE = new WeightScope();

    private WeightScope() {}

    public ComposeModifier weight(Object modifier, float weight, boolean fill) {
        return new qw4(RowScopeInstance.INSTANCE.weight(UiModifier.of(modifier), weight, fill));
    }
}
