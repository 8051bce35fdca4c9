/*
 * The main screen's fixed composable pieces: the titles of its two input dialogs.
 */
package unnamed;

import com.example.hxhapp.R;

public final class MainScreenSingletons {
    public static final ScopeLambda primaryDialogTitle = new ScopeLambda(0x1f1, false,
            (BinaryCallback) (c, ch) -> { MainDialogs.text((Composer) c, mea.b(R.string.screen_main_select_area, (Composer) c)); return null; });
    public static final ScopeLambda secondaryDialogTitle = new ScopeLambda(0x1f2, false,
            (BinaryCallback) (c, ch) -> { MainDialogs.text((Composer) c, mea.b(R.string.screen_main_name_label, (Composer) c)); return null; });

    private MainScreenSingletons() {
    }
}
