/*
 * Makes a page fill the width its pager gives it (the renamed fill-parent-width modifier): the
 * served fill-max-width over the page's bounded constraints.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class StateModifier extends qw4 {
    public final ScopeState state;

    public StateModifier(ScopeState state) {
        super(SizeKt.fillMaxWidth(Modifier.Companion, 1f));
        this.state = state;
    }
}
