/*
 * Holds a Context that callers store through setContext and read back with getContext.
 */
package unnamed;

import android.content.Context;

public interface ContextHolder2 {
    void setContext(Context context);

    Context getContext();
}
