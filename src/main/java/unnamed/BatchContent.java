/*
 * onClick of the buttons ComposableBlock draws. Kind 1 (team security dialog) refreshes the team's
 * info through TeamSecurityUtil.refreshTeamInfo; kind 0 hands the batch to its callback.
 */
package unnamed;

import android.content.Context;

public final class BatchContent implements ActionFunction {
    public final byte kind;
    public final Object owner;
    public final Object input;
    public final MutableValue[] states;
    public final Object label;
    public final Object subtitle;

    public BatchContent(BatchRecord batch, ConfigAction callback, MutableValue d1, MutableValue d2, MutableValue d3, MutableValue d4,
            MutableValue d5, MutableValue d6, MutableValue d7, MutableValue d8, MutableValue label, MutableValue subtitle) {
        this.kind = 0;
        this.owner = callback;
        this.input = batch;
        this.states = new MutableValue[]{d1, d2, d3, d4, d5, d6, d7, d8};
        this.label = label;
        this.subtitle = subtitle;
    }

    public BatchContent(j22 scope, MutableValue adminName, MutableValue teamIdState, MutableValue inviteCode, MutableValue teamName,
            MutableValue message, MutableValue refreshing, MutableValue hasError, MutableValue loading, Context context,
            String teamId, String userId) {
        this.kind = 1;
        this.owner = scope;
        this.input = context;
        this.states = new MutableValue[]{adminName, teamIdState, inviteCode, teamName, message, refreshing, hasError, loading};
        this.label = teamId;
        this.subtitle = userId;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            ((ConfigAction) owner).invoke(input);
        } else {
            TeamSecurityUtil.refreshTeamInfo((TaskScope) owner, states[5], states[4], states[6], states[3],
                    (Context) input, (String) label, (String) subtitle);
        }
        return kotlin.Unit.INSTANCE;
    }
}
