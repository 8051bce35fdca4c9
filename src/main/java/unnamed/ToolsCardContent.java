/*
 * The backup screen's tools card: web sharing and the local stocktake rounds, each a button that
 * runs its action.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class ToolsCardContent implements ComposeLambda {
    public final ActionFunction onWebShare, onRounds;
    public final byte kind;

    public ToolsCardContent(ActionFunction onWebShare, ActionFunction onRounds, byte kind) {
        this.onWebShare = onWebShare;
        this.onRounds = onRounds;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        HeaderContent.column(composer, 0x7a52, Mods.padding(Mods.fillMaxWidth(null), 12f), () -> {
            HeaderContent.button(composer, StringResources.getText(R.string.screen_backup_web_share, composer), true, false,
                    onWebShare);
            HeaderContent.button(composer, StringResources.getText(R.string.screen_backup_local_rounds, composer), true,
                    false, onRounds);
        });
        return Unit.INSTANCE;
    }
}
