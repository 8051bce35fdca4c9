/*
 * Stand-in for Firebase JobDispatcher's GooglePlayReceiver (the library is not served): the
 * service that Play services' scheduler messages; its jobs run on the JobExecutions it hands out.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import unnamed.JobBundleParser;
import unnamed.JobCodec;
import unnamed.JobExecutions;
import unnamed.JobSpec;
import unnamed.MessengerCallback;
import unnamed.PreparedJob;

public class GooglePlayReceiver extends Service {
    public static final JobCodec g = new JobCodec();
    private final JobExecutions executions = new JobExecutions();

    /* The job a start message describes, with the callback its result goes to; null if invalid. */
    public static PreparedJob d(MessengerCallback callback, Bundle data) {
        JobSpec spec = JobBundleParser.parse(data);
        return spec == null ? null : new PreparedJob(spec, callback);
    }

    public JobExecutions a() {
        return executions;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
