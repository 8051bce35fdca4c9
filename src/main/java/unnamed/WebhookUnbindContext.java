/*
 * The states a team-webhook unbind reply updates (see TeamWebhookUnbindTask mode 2): the busy
 * flag, the error message and the screen states handed along with them.
 */
package unnamed;

import android.content.Context;

public final class WebhookUnbindContext {
    public final Context context;
    public final MutableValue busy;
    public final MutableValue stateH, stateI, stateJ;
    public final MutableValue itemsA, itemsB, itemsC, itemsD;
    public final MutableValue errorMessage;
    public final byte kind;

    public WebhookUnbindContext(Context context, MutableValue busy, MutableValue stateH, MutableValue stateI,
            MutableValue stateJ, MutableValue itemsA, MutableValue itemsB, MutableValue itemsC, MutableValue itemsD,
            MutableValue errorMessage, byte kind) {
        this.context = context;
        this.busy = busy;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.itemsA = itemsA;
        this.itemsB = itemsB;
        this.itemsC = itemsC;
        this.itemsD = itemsD;
        this.errorMessage = errorMessage;
        this.kind = kind;
    }
}
