/*
 * Stand-in for HMS Network Kit's RequestFinishedInfo (the kit is not served): timing of a finished
 * request, here its URL and its start and end times.
 */
package com.huawei.hms.network.httpclient;

public class RequestFinishedInfo {
    public String url;
    public long startTime;
    public long endTime;
}
