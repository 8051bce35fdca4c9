/* Stand-in for Huawei Network Kit's RestClient: the client settings its service methods use. */
package com.huawei.hms.network.restclient;

public class RestClient {
    public Object settings;
}
