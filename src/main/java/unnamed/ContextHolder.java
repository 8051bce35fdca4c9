/* Holds a context for work that needs one later. */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public final Object context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
