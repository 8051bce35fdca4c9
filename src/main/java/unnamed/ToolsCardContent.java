/*
 * The backup screen's tools card: web sharing and LAN sync, each a button that runs its action.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class ToolsCardContent implements ComposeLambda {
    public final ActionFunction onWebShare, onLanSync;
    public final byte kind;

    public ToolsCardContent(ActionFunction onWebShare, ActionFunction onLanSync, byte kind) {
        this.onWebShare = onWebShare;
        this.onLanSync = onLanSync;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // A full-width column padded by 12 holds the two buttons in order, web share above LAN
        // sync.
        HeaderContent.column(composer, 0x7a52, Mods.padding(Mods.fillMaxWidth(null), 12f), () -> {
            // Each label is read from string resources with the composer on every composition, and
            // both buttons pass true and false for the same two flags, so they differ only in
            // label and action.
            HeaderContent.button(composer, StringResources.getText(R.string.screen_backup_web_share, composer), true, false,
                    onWebShare);
            HeaderContent.button(composer, StringResources.getText(R.string.team_lan_sync_button, composer), true,
                    false, onLanSync);
        });
        return Unit.INSTANCE;
    }
}
