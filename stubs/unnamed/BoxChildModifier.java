/* A box child's modifier (the renamed BoxChildData): matchParentSize, or align to the given alignment. */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class BoxChildModifier extends qw4 {
    public BoxChildModifier(Object alignment, boolean matchParentSize) {
        super(matchParentSize ? BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion)
                : BoxScopeInstance.INSTANCE.align(Modifier.Companion, (Alignment) LayoutValue.served(alignment)));
    }
}
