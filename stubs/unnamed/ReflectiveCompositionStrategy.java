/*
 * Stand-in for Compose UI's RenderNode-by-reflection layer (before API 29) under the name the app
 * uses: keeps the host view and the factories it draws with.
 */
package unnamed;

import android.view.View;

public final class ReflectiveCompositionStrategy implements CompositionStrategy {
    public final View view;
    public final ViewFactory viewFactory;
    public final RecomposerFactory recomposerFactory;

    public ReflectiveCompositionStrategy(View view, ViewFactory viewFactory, RecomposerFactory recomposerFactory) {
        this.view = view;
        this.viewFactory = viewFactory;
        this.recomposerFactory = recomposerFactory;
    }
}
