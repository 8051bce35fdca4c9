/*
 * Fixed content of the dashboard: the catalog update dialog's title.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class DashboardSingletons {
    public static final ScopeLambda DIALOG_TITLE = new ScopeLambda(0x7a44, false, (BinaryCallback) (c, f) -> {
        Composer composer = Composer.of(c);
        HeaderContent.line(composer, StringResources.getText(R.string.home_update_catalog_title, composer), 0L, 18, true);
        return Unit.INSTANCE;
    });

    private DashboardSingletons() {
    }
}
