/*
 * View group whose two child-drawing hooks are overridden with empty bodies, so they draw nothing
 * to the canvas or into a display list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class NoDrawContainerView extends NoChildViewGroup {
    public NoDrawContainerView(Context context) {
        super(context);
    }

    @Override // android.view.ViewGroup
    public final void dispatchDraw(Canvas canvas) {
    }

    @Override // android.view.ViewGroup
    public final void dispatchGetDisplayList() {
    }
}
