/* Collects what a ServiceMethod is built from: client, adapter, converter, URL parts, headers and parameter binders. */
package unnamed;

import com.huawei.hms.network.base.common.Headers;
import com.huawei.hms.network.restclient.Converter;
import com.huawei.hms.network.restclient.SubmitAdapter;

public final class ServiceMethodBuilder {
    public RestClientHolder restClient;
    public SubmitAdapter adapter;
    public Converter converter;
    public String baseUrl;
    public String path;
    public Headers headers;
    public String method;
    public boolean hasBody;
    public boolean isFormEncoded;
    public boolean isMultipart;
    public ParameterBinder[] parameterAnnotations;

    /* The client the method belongs to, with its settings. */
    public static final class RestClientHolder {
        public ClientSettings settings;
    }
}
