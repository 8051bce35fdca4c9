/*
 * Body of the dashboard's catalog update dialog: the question and the choice between an
 * incremental and a full update; the full one is offered to an unlocked admin only.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class AdminDialogBody implements BinaryCallback {
    public final boolean admin;
    public final MutableValue mode;
    public final byte kind;

    public AdminDialogBody(boolean admin, MutableValue mode, byte kind) {
        this.admin = admin;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        Composer composer = Composer.of(c);
        HeaderContent.column(composer, 0x7a42, null, () -> {
            HeaderContent.line(composer, StringResources.getText(R.string.home_update_catalog_msg, composer), 0L, 14, false);
            option(composer, CatalogLoader.INCREMENTAL, R.string.home_sync_mode_incremental, true);
            option(composer, CatalogLoader.FULL, R.string.home_sync_mode_full, admin);
        });
        return Unit.INSTANCE;
    }

    private void option(Composer composer, CatalogLoader value, int text, boolean enabled) {
        HeaderContent.check(composer, 0x7a43, mode.getValue() == value, enabled, StringResources.getText(text, composer),
                () -> {
                    mode.setValue(value);
                    return Unit.INSTANCE;
                });
    }
}
