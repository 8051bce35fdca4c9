/* The renamed Material scaffold under another name: hands on to PageScaffold. */
package unnamed;

public final class ScaffoldComposable {
    private ScaffoldComposable() {
    }

    public static void render(Object modifier, Object topBar, Object bottomBar, Object snackbarHost, Object fab,
            int fabPosition, long containerColor, long contentColor, Object insets, Object content, Composer composer,
            int changed, int defaults) {
        // Every argument is handed on unchanged to PageScaffold.
        PageScaffold.render(modifier, topBar, bottomBar, snackbarHost, fab, fabPosition, containerColor, contentColor,
                insets, content, composer, changed, defaults);
    }
}
