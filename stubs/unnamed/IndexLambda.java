/* Stand-in for a Material clock-face piece (renamed): sets a semantics node's traversal index to the item's position (kind 12). */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;

public final class IndexLambda implements ConfigAction {
    public final int index;
    public final byte kind;

    public IndexLambda(int index, byte kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        SemanticsPropertiesKt.setTraversalIndex((SemanticsPropertyReceiver) receiver, index);
        return Unit.INSTANCE;
    }
}
