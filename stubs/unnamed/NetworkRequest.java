/* Stand-in for HMS Network Kit's internal request (renamed): method, URL, headers and body. */
package unnamed;

import com.huawei.hms.network.httpclient.Request;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class NetworkRequest extends Request {
    public String method = "GET";
    public String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public byte[] body;
}
