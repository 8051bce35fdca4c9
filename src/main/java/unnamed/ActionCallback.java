/*
 * Reply of a team cloud call. Kind 13: one day's round points; a map reply opens the day's rounds
 * (SyncTask kind 21), an error shows the load-failed message (DispatchTaskRunnable's default kind).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;
import java.util.Map;

public final class ActionCallback implements FunctionCallback<Object> {
    public final byte kind;
    public final TeamFragment fragment;
    public final String day;
    public final boolean retried;

    public ActionCallback(byte kind, TeamFragment fragment, String day, boolean retried) {
        this.kind = kind;
        this.fragment = fragment;
        this.day = day;
        this.retried = retried;
    }

    @Override
    public void done(Object result, ParseException e) {
        Runnable task;
        if (e == null) {
            Map data = result instanceof Map ? (Map) result : new HashMap<>();
            task = new SyncTask(new RoundDayLoader(fragment), data, day, (byte) 21);
        } else {
            EventRecord record = new EventRecord();
            record.fragment = fragment;
            task = new DispatchTaskRunnable(record, e.getMessage(), (byte) 29);
        }
        new Handler(Looper.getMainLooper()).post(task);
    }
}
