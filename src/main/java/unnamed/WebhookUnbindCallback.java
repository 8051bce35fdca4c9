/*
 * The reply of the unbindTeamWebhookConfig cloud function: clears the busy flag and, on a
 * failure, shows the error's message.
 */
package unnamed;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class WebhookUnbindCallback implements FunctionCallback<Object> {
    public final WebhookUnbindContext states;
    public final byte kind;

    public WebhookUnbindCallback(WebhookUnbindContext states, byte kind) {
        this.states = states;
        this.kind = kind;
    }

    @Override
    public void done(Object result, ParseException e) {
        states.busy.setValue(false);
        if (e != null) {
            states.errorMessage.setValue(e.getMessage());
        }
    }
}
