/*
 * Routes messages on one Handler to one of six behaviours, chosen by the kind byte and the object
 * held in target: dialog button callbacks, job start and stop requests, local broadcast delivery,
 * a bound service's reply, a cache update registry, and intents carrying a reply messenger. The
 * constructors fix kind together with the type target is later cast to. Kinds 2 and 4 come only
 * from the first constructor, so they rely on the caller pairing them with a LocalBroadcaster or
 * DispatcherRegistry.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.util.Log;

import com.firebase.jobdispatcher.GooglePlayReceiver;
import com.google.android.gms.iid.MessengerCompat;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class MessageDispatchHandler extends Handler {
    public final byte kind;
    public Object target;

    public MessageDispatchHandler(Object obj, Looper looper, byte kind) {
        super(looper);
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 0 with no target; the button branch reads target as a WeakReference to the dialog.
     */
    public MessageDispatchHandler() {
        super();
        this.kind = 0;
    }

    public MessageDispatchHandler(ServiceBinding serviceBinding) {
        super();
        this.kind = 3;
        this.target = serviceBinding;
    }

    public MessageDispatchHandler(Looper looper, GooglePlayReceiver googlePlayReceiver) {
        super(looper);
        this.kind = 1;
        this.target = googlePlayReceiver;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case (byte) 0:
                switch (message.what) {
                    // These are the DialogInterface button ids (-1 positive, -2 negative, -3
                    // neutral). The listener in obj gets the dialog from the weak reference, which
                    // is null once that dialog has been collected.
                    case -3:
                    case -2:
                    case -1:
                        ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                        break;
                    case 1:
                        ((DialogInterface) message.obj).dismiss();
                        break;
                    default:
                        break;
                }
                return;
            case (byte) 1: {
                GooglePlayReceiver receiver = (GooglePlayReceiver) this.target;
                if (message != null) {
                    AppOpsManager appOpsManager = (AppOpsManager) receiver.getApplicationContext().getSystemService("appops");
                    try {
                        // checkPackage throws SecurityException when the sending uid does not own
                        // the named package; such messages are logged and dropped before what is
                        // looked at.
                        appOpsManager.checkPackage(message.sendingUid, "com.google.android.gms");
                    } catch (SecurityException e) {
                        Log.e("FJD.GooglePlayReceiver", "Message was not sent from GCM.");
                        return;
                    }
                    int what = message.what;
                    if (what != 1) {
                        if (what != 2) {
                            // what 4 is accepted silently; any value other than 1, 2 and 4 is only
                            // logged.
                            if (what != 4) {
                                Log.e("FJD.GooglePlayReceiver", "Unrecognized message received: " + message);
                            }
                        } else {
                            JobCodec codec = GooglePlayReceiver.g;
                            JobSpec jobSpec = JobBundleParser.parse(message.getData());
                            if (jobSpec != null) {
                                // A bundle that does not parse to a JobSpec is ignored; otherwise
                                // the built job is stopped with true passed as the second
                                // argument.
                                JobExecutions.stop(jobSpec.build(), true);
                            }
                        }
                    } else {
                        Bundle data = message.getData();
                        Messenger replyTo = message.replyTo;
                        String tag = data.getString("tag");
                        // Starting a job needs both a reply messenger and a tag; a message lacking
                        // either is dropped without a log.
                        if (replyTo != null && tag != null) {
                            PreparedJob preparedJob = GooglePlayReceiver.d(new MessengerCallback(replyTo, tag), data);
                            receiver.a().a(preparedJob);
                        }
                    }
                }
                return;
            }
            case (byte) 2:
                if (message.what == 1) {
                    LocalBroadcaster broadcaster = (LocalBroadcaster) this.target;
                    while (true) {
                        int size;
                        BroadcastRecord[] records;
                        // Pending broadcasts are copied out and cleared while holding the
                        // receivers lock, then delivered after it is released, so receivers may
                        // queue new broadcasts. The loop repeats until a pass finds the list
                        // empty, which is its only normal way out.
                        synchronized (broadcaster.receivers) {
                            size = broadcaster.pending.size();
                            if (size <= 0) {
                                return;
                            }
                            records = new BroadcastRecord[size];
                            broadcaster.pending.toArray(records);
                            broadcaster.pending.clear();
                        }
                        for (int i = 0; i < size; i++) {
                            BroadcastRecord record = records[i];
                            int receiverCount = ((ArrayList) record.receivers).size();
                            for (int j = 0; j < receiverCount; j++) {
                                ReceiverRecord receiverRecord = (ReceiverRecord) ((ArrayList) record.receivers).get(j);
                                // Receivers marked dead are skipped; the rest receive the
                                // application context and the record's intent in list order.
                                if (!receiverRecord.dead) {
                                    receiverRecord.receiver.onReceive(broadcaster.appContext, (Intent) record.intent);
                                }
                            }
                        }
                    }
                }
                // Only messages other than what 1 reach the base handler.
                super.handleMessage(message);
                return;
            case (byte) 3: {
                ServiceBinding serviceBinding = (ServiceBinding) this.target;
                // Messages with any other what are ignored; a reply carrying the error-type key is
                // passed on as null rather than as its bundle.
                if (message.what == serviceBinding.replyWhat) {
                    Bundle data = message.getData();
                    if (data.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                        serviceBinding.deliverResult(null);
                    } else {
                        serviceBinding.deliverResult(data);
                    }
                    try {
                        // The binding is released after each matching reply; an
                        // IllegalArgumentException, which unbindService throws when the service is
                        // not bound, is ignored.
                        serviceBinding.context.unbindService(serviceBinding);
                    } catch (IllegalArgumentException e) {
                    }
                }
                return;
            }
            case (byte) 4:
                // The base handler runs first, then the Updatable registered under the message's
                // what gets obj.
                super.handleMessage(message);
                try {
                    Updatable updatable = (Updatable) ((DispatcherRegistry) this.target).handlers.get(message.what);
                    if (updatable != null) {
                        Logger.v("DispatcherMessage", "the handler message will obtain, what =" + message.what);
                        updatable.updateCacheInfo(message.obj);
                        return;
                    }
                    Logger.i("DispatcherMessage", "please register firstly");
                    return;
                } catch (RuntimeException e) {
                    Logger.i("DispatcherMessage", "the handler has exception!");
                    return;
                } catch (Throwable e2) {
                    HianalyticsHelper.getInstance().reportException(e2, "crash");
                    return;
                }
            default: {
                PendingBroadcasts pendingBroadcasts = (PendingBroadcasts) this.target;
                if (message == null) {
                    return;
                }
                if (message.obj instanceof Intent) {
                    Intent intent = (Intent) message.obj;
                    // The class loader is set before the extras are read so a MessengerCompat
                    // parcel can be rebuilt. A messenger extra of either type replaces the stored
                    // one, and the intent is dispatched whether or not it had one.
                    intent.setExtrasClassLoader(MessengerCompat.class.getClassLoader());
                    if (intent.hasExtra("google.messenger")) {
                        Parcelable parcelableExtra = intent.getParcelableExtra("google.messenger");
                        if (parcelableExtra instanceof MessengerCompat) {
                            pendingBroadcasts.compatMessenger = (MessengerCompat) parcelableExtra;
                        }
                        if (parcelableExtra instanceof Messenger) {
                            pendingBroadcasts.messenger = (Messenger) parcelableExtra;
                        }
                    }
                    pendingBroadcasts.dispatch((Intent) message.obj);
                    return;
                }
                // Messages whose obj is not an Intent are logged and dropped.
                Log.w("InstanceID/Rpc", "Dropping invalid message");
                return;
            }
        }
    }
}
