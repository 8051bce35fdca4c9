/*
 * Reacts to a broadcast by scheduling one ExpiredProductWorker run under the unique name
 * expired_product_check, so repeated broadcasts never stack up more than one pending check.
 */
package com.example.hxhapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.ExistingWorkPolicy;
import unnamed.WorkEnqueuer;
import unnamed.WorkRequestBuilder;
import unnamed.WorkScheduler;
import unnamed.a88;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Throws NullPointerException on a null context before anything is scheduled.
        context.getClass();
        WorkScheduler workScheduler = WorkScheduler.getInstance(context);
        List list = CollectionUtils2.toSingletonList((a88) new WorkRequestBuilder(ExpiredProductWorker.class, (byte) 0).build());
        // Replace any pending expiry check with a fresh one
        new WorkEnqueuer(workScheduler, "expired_product_check", ExistingWorkPolicy.REPLACE, list, 0).enqueue();
    }
}
