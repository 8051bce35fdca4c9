/*
 * Material 3's Scaffold (modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
 * fabPosition, colours, insets, content; the defaults mask in Material's order): hands on to the
 * served Scaffold, which gives the content its padding values. Missing slots and colours and the
 * app's insets take Material's defaults.
 */
package unnamed;

public final class ScaffoldKt {
    private ScaffoldKt() {
    }

    public static void Scaffold(Object modifier, Object topBar, Object bottomBar, Object snackbarHost, Object fab,
            int fabPosition, long containerColor, long contentColor, Object insets, Object content, Composer composer,
            int changed, int defaults) {
        int d = Served.unset(Served.unset(Served.unset(Served.unset(Served.unset(Served.unset(defaults | 256, 2, topBar), 4,
                bottomBar), 8, snackbarHost), 16, fab), 64, containerColor), 128, contentColor);
        Served.call("androidx.compose.material3.ScaffoldKt", "Scaffold-TvnljyQ", ComposeModifier.of(modifier), Served.slot(topBar),
                Served.slot(bottomBar), Served.slot(snackbarHost), Served.slot(fab), fabPosition, containerColor, contentColor, null,
                Served.scoped(content), composer.real, 0, d);
    }
}
