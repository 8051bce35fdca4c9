/*
 * Dispatches Handler messages to one of four behaviours chosen by the kind byte, with target cast
 * to the object that behaviour expects. Kinds 1 and 2 match a reply to a pending request by the id
 * in arg1, remove it under the client's lock, and then complete or fail it from the reply Bundle
 * outside that lock. Kind 0 finishes a tracked service request when its message arrives. Any other
 * kind manages a supervisor's connection map: what 0 unbinds connections nobody references, and
 * what 1 reports a connection callback that never came.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 消息处理器
 */
public final class IpcMessageHandler implements Handler.Callback {

    /**
     * Selects the branch in handleMessage, so target must have the type that branch casts to, or a
     * ClassCastException follows.
     */
    public final byte kind;

    public final Object target;

    public IpcMessageHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Used for kind 2. Unknown ids are logged and still reported as handled, and the request is
     * removed before checkEmpty so that the client sees the updated map.
     */
    private boolean handleResponse(Message msg) {
        MessengerClient client = (MessengerClient) target;
        int requestId = msg.arg1;
        PendingRequest generator;
        synchronized (client) {
            generator = (PendingRequest) client.pending.get(requestId);
            if (generator == null) {
                Log.w("MessengerIpcClient", new StringBuilder(50).append("Received response for unknown request: ").append(requestId).toString());
                return true;
            }
            client.pending.remove(requestId);
            client.checkEmpty();
        }
        // The reply is read after the lock is released, so the request's callback never runs while
        // the client is held.
        Bundle response = msg.getData();
        // The unsupported flag fails the request with error code 4. Otherwise the nested data
        // Bundle is handed to the callback, or an empty Bundle when it is absent.
        if (response.getBoolean("unsupported", false)) {
            generator.fail(new RequestError(4, "Not supported by GmsCore"));
        } else {
            Bundle body = response.getBundle("data");
            if (body == null) body = Bundle.EMPTY;
            if (Log.isLoggable("MessengerIpcClient", 3)) {
                String s1 = String.valueOf(generator);
                String s2 = String.valueOf(body);
                StringBuilder sb = new StringBuilder(s1.length() + 16 + s2.length());
            }
            generator.callback.onResult(body);
        }
        return true;
    }
    
    /**
     * Returns false only for kind 0 with what other than 0, and for the default kind with what
     * other than 0 or 1; every other message counts as consumed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (kind) {
            
            case 0:
                if (msg.what != 0) {
                    return false;
                }
                ConnectionTracker connectionTracker = (ConnectionTracker) target;
                ServiceRequest request = (ServiceRequest) msg.obj;
                synchronized (connectionTracker.lock) {
                    // 只处理当前请求或待处理请求
                    if (connectionTracker.current == request || connectionTracker.pending == request) {
                        // A message whose request has already been replaced or finished is
                        // ignored, so a late message cannot end a newer request.
                        connectionTracker.finish(request, 2);
                    }
                }
                return true;
                
            case 1:{
                // 消息请求响应处理
                MessengerIpc client = (MessengerIpc) target;
                int requestId = msg.arg1;
                PendingTask task;
                synchronized (client) {
                    task = (PendingTask) client.pending.get(requestId);
                    if (task == null) {
                        Log.w("MessengerIpcClient", new StringBuilder(50).append("Received response for unknown request: ").append(requestId).toString());
                        return true;
                    }
                    // 移除待处理请求
                    client.pending.remove(requestId);
                    // Runs after the removal so maybeStop sees whether any requests remain.
                    client.maybeStop();
                }

                Bundle bundle1 = msg.getData();

                if (bundle1.getBoolean("unsupported", false)) {
                    // GmsCore 不支持该请求
                    task.fail(new TaskException(4, "Not supported by GmsCore"));
                } else {

                    // Type 0 requests expect only the ack flag and complete with null. Every other
                    // type completes with the nested data Bundle, or an empty one, so those
                    // callers never receive null.
                    switch (task.type) {
                        case 0:
                            // 单向请求
                            if (bundle1.getBoolean("ack", false)) {
                                task.complete(null);
                            } else {
                                task.fail(new TaskException(4, "Invalid response to one way request"));
                            }
                            break;
                            
                        default:
                            // 双向请求
                            Bundle data = bundle1.getBundle("data");
                            if (data == null) {
                                data = Bundle.EMPTY;
                            }
                            task.complete(data);
                            break;
                    }
                }
                return true;
            }
            case 2: return handleResponse(msg);
            default:
                
                // Both what codes carry the ConnectionKey in obj and work only while holding the
                // connections map lock.
                int type = msg.what;
                if (type == 0) {
                    synchronized (((ConnectionSupervisor) target).connections) {
                        ConnectionKey key = (ConnectionKey) msg.obj;
                        ConnectionState connectionState1 = (ConnectionState) ((ConnectionSupervisor) target).connections.get(key);
                        if (connectionState1 == null || !connectionState1.services.isEmpty()) {
                            // 如果存在ServiceConnection的活动引用则什么都不需要做
                        } else {
                            // 其他任何对象都没有ServiceConnection的引用,需要处理连接
                            if (connectionState1.bound) {
                                // 解绑ServiceConnection
                                ConnectionKey connectionKey1 = connectionState1.key;
                                // Pending what 1 messages for this key are dropped before
                                // unbinding, so a timeout cannot fire for a connection already
                                // torn down. The state is then marked unbound with status 2 and
                                // removed from the map.
                                connectionState1.owner.handler.removeMessages(1, connectionKey1);
                                ConnectionSupervisor owner = connectionState1.owner;
                                owner.tracker.unbind(owner.context, connectionState1);
                                connectionState1.bound = false;
                                connectionState1.status = 2;
                            }
                            ((ConnectionSupervisor) target).connections.remove(key);
                        }
                    }
                    return true;
                } else if (type == 1) {
                    // 等待 ServiceConnection 回调超时

                    synchronized (((ConnectionSupervisor) target).connections) {

                        ConnectionKey key = (ConnectionKey) msg.obj;
                        ConnectionState state = (ConnectionState) ((ConnectionSupervisor) target).connections.get(key);

                        // Only a state still at status 3 is handled; a missing state or any other
                        // status consumes the message without effect.
                        if (state != null && state.status == 3) {
                            Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback " + key, new Exception());
                            // 存在ServiceConnection的回调尚未接收
                            ComponentName componentName = state.componentName;
                            if (componentName == null) {
                                // 目标组件为空时从连接键处获取
                                key.getClass();
                            }
                            // With no stored component name a placeholder is built, so
                            // onServiceDisconnected always receives a non-null name.
                            if (componentName == null) {
                                key.getClass();
                                componentName = new ComponentName("com.google.android.gms", "unknown");
                            }
                            state.onServiceDisconnected(componentName);
                        }
                    }
                    return true;
                }
                // Other what codes return false, so the Handler treats them as unhandled.
                return false;
        }
    }
}
