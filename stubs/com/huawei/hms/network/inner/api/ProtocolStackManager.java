/*
 * Stand-in for HMS Network Kit's ProtocolStackManager (the kit is not served): a protocol stack
 * that reports the hosts it keeps pooled connections to.
 */
package com.huawei.hms.network.inner.api;

import java.util.List;

public abstract class ProtocolStackManager {
    public abstract List getHostsInConnectionPool();
}
