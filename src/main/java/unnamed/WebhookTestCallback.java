/*
 * Reply of the team webhook test (testTeamWebhookConfig) on the compose screen: clears the loading
 * flag and puts the reply's message and counts into result, or the failure text into error.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.Map;

public final class WebhookTestCallback implements ResultCallback, FunctionCallback<Object> {
    public final byte kind;
    public final Context context;
    public final MutableValue loading;
    public final MutableValue result;
    public final MutableValue error;

    public WebhookTestCallback(Context context, MutableValue loading, MutableValue result, MutableValue error, byte kind) {
        this.kind = kind;
        this.context = context;
        this.loading = loading;
        this.result = result;
        this.error = error;
    }

    @Override
    public void invoke(Object response) {
        loading.setValue(Boolean.FALSE);
        try {
            Map map = (Map) response;
            result.setValue(context.getString(R.string.ui_member_test_stats_fmt, (String) map.get("message"),
                    String.valueOf(map.get("expiredCount")), String.valueOf(map.get("expiringCount"))));
        } catch (Exception e) {
            result.setValue(context.getString(R.string.ui_member_test_sent));
        }
    }

    @Override
    public void done(Object response, ParseException e) {
        if (e == null) {
            invoke(response);
        } else {
            loading.setValue(Boolean.FALSE);
            error.setValue(e.getMessage());
        }
    }
}
