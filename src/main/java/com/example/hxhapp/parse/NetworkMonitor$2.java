/*
 * ProcessCallback passed when the network returns; its progress and completion methods do nothing,
 * and the monitor argument is unused.
 */
package com.example.hxhapp.parse;

class NetworkMonitor$2 implements OfflineOperationQueue.ProcessCallback {
    public NetworkMonitor$2(NetworkMonitor monitor) {}

    @Override
    public void onProgress(int progress, int total, String message) {
    }

    @Override
    public void onComplete(boolean success, String message) {
    }
}
