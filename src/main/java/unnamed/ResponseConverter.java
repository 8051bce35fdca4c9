/* A call that converts the raw response into the one its callback gets. */
package unnamed;

import com.huawei.hms.network.httpclient.Response;

public interface ResponseConverter {
    Response convert(Response response) throws Exception;
}
