/*
 * Receives a cloud function's reply. Kinds 0 and 1 fill the event log screen's product and
 * notification pages (replies for an outdated request are dropped); kind 24 opens the team's
 * round days picker; kind 8 passes a Parse reply on to the callback it wraps.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.EventLogActivity;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.Map;

public final class CloudCallback implements FunctionCallback<Object> {
    public final byte kind;
    public final Object target;
    public final Object extra;
    public final int seq;
    public final boolean reset;

    public CloudCallback(EventLogActivity activity, int seq, boolean reset, byte kind) {
        this.kind = kind;
        this.target = activity;
        this.extra = null;
        this.seq = seq;
        this.reset = reset;
    }

    public CloudCallback(TeamFragment fragment, byte kind) {
        this.kind = kind;
        this.target = fragment;
        this.extra = null;
        this.seq = 0;
        this.reset = false;
    }

    public CloudCallback(Object callback, Context context, byte kind) {
        this.kind = kind;
        this.target = callback;
        this.extra = context;
        this.seq = 0;
        this.reset = false;
    }

    public void onSuccess(Object result) {
        if (kind == 0 || kind == 1) {
            EventLogActivity activity = (EventLogActivity) target;
            if (activity.isStaleRequest(seq)) return;
            activity.loading = false;
            activity.onPageLoaded(result instanceof Map ? (Map<?, ?>) result : new java.util.HashMap<>(), reset);
        } else if (kind == 24) {
            // The day picker (or the cut points, or the plain start dialog) opens from the reply
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new DispatchRunnable(
                    new DaysCallback(target), result instanceof Map ? result : new java.util.HashMap<>(), (byte) 7));
        }
    }

    public void onError(String message) {
        if (kind == 0 || kind == 1) {
            EventLogActivity activity = (EventLogActivity) target;
            if (activity.isStaleRequest(seq)) return;
            activity.loading = false;
            activity.showLoadError(message);
        } else if (kind == 24) {
            SnackbarHelper.showError(((TeamFragment) target).getContext(), message);
        }
    }

    @Override
    public void done(Object result, ParseException e) {
        if (kind == 8 && target instanceof FunctionCallback) {
            ((FunctionCallback<Object>) target).done(result, e);
        } else if (e == null) {
            onSuccess(result);
        } else {
            onError(e.getMessage());
        }
    }
}
