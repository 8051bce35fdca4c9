/*
 * Single shared instance that passes a View on to ViewSetup.apply.
 */
package unnamed;

import android.view.View;

public final class ViewConfigurator {

    public static final ViewConfigurator INSTANCE = new ViewConfigurator();

    public final void configure(final View view) {
        ViewSetup.apply(view);
    }
}
