/*
 * Confirm button of the transfer-admin notice: the new admin is picked in the member list, so it
 * closes the notice and tells the user so through the message callback.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class ComposableAction2 implements BinaryCallback {
    public final TaskScope scope;
    public final ActionFunction onBack;
    public final ConfigAction onMessage;
    public final BinaryCallback onRefresh;
    public final MutableValue dialog, busy;
    public final Context context;
    public final String teamId;

    public ComposableAction2(TaskScope scope, ActionFunction onBack, ConfigAction onMessage, BinaryCallback onRefresh, MutableValue dialog, MutableValue busy, Context context, String teamId) {
        this.scope = scope;
        this.onBack = onBack;
        this.onMessage = onMessage;
        this.onRefresh = onRefresh;
        this.dialog = dialog;
        this.busy = busy;
        this.context = context;
        this.teamId = teamId;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TransitionDefaults.button(composer, R.string.team_transfer_confirm_btn, (ActionFunction) () -> {
            dialog.setValue(Boolean.FALSE);
            onMessage.invoke(context.getString(R.string.team_transfer_pick_hint));
            return Unit.INSTANCE;
        }, !TransitionDefaults.on(busy));
        return Unit.INSTANCE;
    }
}
