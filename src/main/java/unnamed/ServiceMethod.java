/*
 * Takes a snapshot of a builder's request settings into final fields in the constructor, so every
 * later use shares one fixed description of the service method.
 */
package unnamed;

import com.huawei.hms.network.base.common.Headers;
import com.huawei.hms.network.restclient.Converter;
import com.huawei.hms.network.restclient.SubmitAdapter;

import java.util.regex.Pattern;

public final class ServiceMethod {

    /**
     * Matches a {name} placeholder and captures the name in group 1; the name must start with a
     * letter and may continue with letters, digits, underscores or hyphens, so {id} matches but
     * {1d} does not.
     */
    public static final Pattern PARAM_URL_REGEX = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}");

    /**
     * Same naming rule as above without the braces, for a bare parameter name.
     */
    public static final Pattern PARAM_NAME_REGEX = Pattern.compile("[a-zA-Z][a-zA-Z0-9_-]*");

    public final SubmitAdapter adapter;

    public final ClientSettings settings;

    public final Converter converter;

    public final String baseUrl;

    public final String path;

    public final Headers headers;

    public final String method;

    public final boolean hasBody;

    public final boolean isFormEncoded;

    public final ParameterBinder[] parameterAnnotations;

    public final boolean isMultipart;

    public ServiceMethod(ServiceMethodBuilder builder) {
        this.adapter = builder.adapter;
        // Settings are taken from the builder's rest client rather than from the builder itself.
        this.settings = builder.restClient.settings;
        this.converter = builder.converter;
        this.baseUrl = builder.baseUrl;
        this.path = builder.path;
        this.headers = builder.headers;
        this.method = builder.method;
        this.hasBody = builder.hasBody;
        this.isFormEncoded = builder.isFormEncoded;
        this.parameterAnnotations = builder.parameterAnnotations;
        this.isMultipart = builder.isMultipart;
    }
}
