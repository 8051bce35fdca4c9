/*
 * A component built from the application context and its configuration.
 */
package unnamed;

import android.content.Context;

public final class ContextComponent {
    public final Context context;
    public final ByteHolder config;

    public ContextComponent(Context context, ByteHolder config) {
        this.context = context;
        this.config = config;
    }
}
