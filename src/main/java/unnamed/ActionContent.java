/*
 * Top bar of the notification settings screens (kind 15 personal, kind 21 team): a back button
 * running the action and the title. Built from the caller's change flags it is the personal
 * screen's restart callback, which draws the screen again.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

import com.example.hxhapp.R;

/**
 * Chooses between two jobs by kind. Kind 0, set only by the changed-mask constructor, reruns
 * NotificationSettingsScreen. Any other kind draws a row with a Back text button and a title.
 */
public final class ActionContent implements BinaryCallback {
    public final ActionFunction action;
    public final byte kind;
    public final int changed;

    /**
     * Slot constructor: changed stays 0, and kind picks the title; a kind of 0 here would send
     * invoke down the restart branch instead.
     */
    public ActionContent(ActionFunction action, byte kind) {
        this.action = action;
        this.kind = kind;
        this.changed = 0;
    }

    /**
     * Restart constructor: kind is fixed at 0, so invoke always reruns NotificationSettingsScreen
     * with this mask.
     */
    public ActionContent(int changed, ActionFunction action) {
        this.action = action;
        this.kind = 0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        if (kind == 0) {
            NotificationSettingsUi.NotificationSettingsScreen(action, c, BitMaskUtils.updateChangedFlags(changed | 1));
            return kotlin.Unit.INSTANCE;
        }
        // Only kind 15 gets the personal title; kind 21, or any other non-zero kind, gets the
        // member webhook title.
        String title = StringResources.getText(kind == 15 ? R.string.pers_notif_title : R.string.ui_member_webhook_title, c);
        // The row fills the width with 8 padding, starts its children at the start and centres
        // them vertically.
        Nodes.layout(c, 0x4143, Mods.padding(Mods.fillMaxWidth(null), 8f),
                RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), c.real, 0),
                () -> {
                    // The button's content lambda draws the Back text through its own composer cc
                    // rather than the outer c.
                    ComposeComponents.textButton(action, null, true, null, null, null,
                            (BinaryCallback) (cc, f) -> {
                                Texts.text((Composer) cc, StringResources.getText(R.string.ui_back, (Composer) cc), null, 0L,
                                        0L, null, null, 1);
                                return kotlin.Unit.INSTANCE;
                            }, c, 0, 0);
                    Texts.text(c, title, null, 0L, TextUnits.sp(20), FontWeight.Bold, null, 1);
                });
        return kotlin.Unit.INSTANCE;
    }
}
