/*
 * A Runnable that registers or unregisters a NetworkChangeReceiver on the application context,
 * chosen by the action byte.
 */
package unnamed;

import android.content.IntentFilter;

import com.huawei.hms.framework.common.ContextCompat;
import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;

public final class NetworkReceiverTask implements Runnable {
    public final byte action;
	public final NetworkChangeReceiver receiver;

	public NetworkReceiverTask(NetworkChangeReceiver receiver, byte action) {
		this.action = action;
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		byte action = this.action;
		NetworkChangeReceiver receiver = this.receiver;
		switch (action) {
			case (byte) 0: {
				// The receiver is registered for connectivity changes only when the network-state
				// permission is held; otherwise the task only logs and registeredAt stays
				// unchanged.
				if (!ContextCompat.checkSelfPermission(ContextHolder.getAppContext(),
						"android.permission.ACCESS_NETWORK_STATE")) {
					Logger.d("EventModel", "has no pomission to access network state");
				} else {
					IntentFilter filter = new IntentFilter();
					filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
					ContextHolder.getAppContext().registerReceiver(receiver, filter);
					receiver.registeredAt = System.currentTimeMillis();
				}
			}
			return;
			default: {
				// The unregistered flag turns repeat runs into no-ops, so a receiver is
				// unregistered at most once.
				if (!receiver.unregistered) {
					try {
						ContextHolder.getAppContext().unregisterReceiver(receiver);
					} catch (IllegalArgumentException e) {
						Logger.d("EventModel", "receiver was not registered");
					}
					receiver.unregistered = true;
				}
			}
			return;
		}
	}
}
