package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/*
 * Stand-in for okhttp's client (renamed): keeps the settings it was built from and hands on to a
 * real OkHttpClient with the same timeouts and redirect and retry choices.
 */
public final class ProtocolDefaults {
    public static final List<ConnectionSpec> DEFAULT_CONNECTION_SPECS =
            Collections.unmodifiableList(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));
    public static final List<Protocol> DEFAULT_PROTOCOLS =
            Collections.unmodifiableList(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));

    public final ClientBuilder builder;
    public final OkHttpClient client;

    public ProtocolDefaults(ClientBuilder builder) {
        this.builder = builder;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS)
                .followRedirects(builder.followRedirects)
                .followSslRedirects(builder.followSslRedirects)
                .retryOnConnectionFailure(builder.retryOnConnectionFailure)
                .build();
    }
}
