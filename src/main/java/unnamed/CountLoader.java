/*
 * Effect of the team screen: when the menu opens, loads the team's member count from the cloud
 * into its state (the menu offers the last-admin choices when it is 1).
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.parse.ParseManager;

import kotlin.Unit;

public final class CountLoader implements BinaryCallback {
    public final MutableValue menuVisible;
    public final String teamId;
    public final Context context;
    public final ValueState count;
    public final byte kind;

    public CountLoader(MutableValue menuVisible, String teamId, Context context, ValueState count, Object completion, byte kind) {
        this.menuVisible = menuVisible;
        this.teamId = teamId;
        this.context = context;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (TransitionDefaults.on(menuVisible) && teamId != null) {
            TransitionDefaults.io(() -> {
                try {
                    ParseManager manager = ParseManager.getInstance();
                    if (!manager.initialized) {
                        manager.reinitialize(context, false);
                    }
                    ((MutableValue) count).setValue(manager.getTeamMembers(teamId).size());
                } catch (Exception e) {
                    ((MutableValue) count).setValue(-1);
                }
            });
        }
        return Unit.INSTANCE;
    }
}
