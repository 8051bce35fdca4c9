/*
 * Collects network client settings in public mutable fields; the constructor fills the defaults,
 * and the setters convert timeouts through TimeUtil. Fields the constructor never assigns, such as
 * cacheConfig, proxySelector, sslSocketFactory, trustManager and certificateCleaner, stay null
 * until a caller sets them.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class ClientBuilder {

    public AuthenticatorHolder authenticator;

    public BatchDao connectionPolicy = new BatchDao((byte) 2);

    public ConnectionSpecHolder connectionSpecHolder;

    /**
     * Starts at 10000, and setConnectTimeout replaces it with the converted value.
     */
    public int connectTimeout;

    public CacheConfig cacheConfig;

    /**
     * Created empty and never replaced, because the field is final; entries are added to the list
     * in place.
     */
    public final ArrayList interceptors = new ArrayList<>();

    public final ArrayList networkInterceptors = new ArrayList<>();

    public RouteRegistry routeRegistry;

    public TaskScheduler taskScheduler;

    public ProxySelector proxySelector;

    public ErrorLogger proxyConfig;

    public AuthenticatorHolder proxyAuthenticator;

    public SocketFactory socketFactory;

    public SSLSocketFactory sslSocketFactory;

    public X509TrustManager trustManager;

    public List connectionSpecs;

    public List protocols;

    public HostnameVerifier hostnameVerifier;

    public CertificatePinnerHolder certificatePinner;

    public CertificateCleaner certificateCleaner;

    public int readTimeout;

    public int writeTimeout;

    public boolean followSslRedirects;

    public char minWebSocketCompressSize;

    /**
     * Not set by the constructor, so it stays 0 until assigned.
     */
    public int pingIntervalSeconds;

    public short pingInterval;

    public boolean retryOnConnectionFailure;

    public boolean followRedirects;

    public boolean retryOnFailure;

    public CallFactoryHolder callFactory;

    public ClientBuilder() {
        TimeZone timeZone = TimeUtil.TIME_ZONE;
        this.proxyConfig = new ErrorLogger((byte) 24);
        this.retryOnConnectionFailure = true;
        this.followRedirects = true;
        // The same default instance is also assigned to proxyAuthenticator below, so both fields
        // start out sharing one object.
        AuthenticatorHolder defaultAuthenticator = this.authenticator = AuthenticatorHolder.DEFAULT;
        this.followSslRedirects = true;
        this.retryOnFailure = true;
        this.connectionSpecHolder = ConnectionSpecHolder.DEFAULT;
        this.callFactory = EventListenerHolder.DEFAULT;
        this.proxyAuthenticator = defaultAuthenticator;
        RuntimeHolder runtime = RuntimeHolder.INSTANCE;
        RuntimeHolder.INSTANCE.getClass();
        // requireNonNull makes construction fail early with NullPointerException if no default
        // factory is returned.
        SocketFactory factory = SocketFactory.getDefault();
        Objects.requireNonNull(factory);
        this.socketFactory = factory;
        this.connectionSpecs = ProtocolDefaults.DEFAULT_CONNECTION_SPECS;
        this.protocols = ProtocolDefaults.DEFAULT_PROTOCOLS;
        this.hostnameVerifier = HostVerifierDefaults.DEFAULT;
        this.certificatePinner = CertificatePinnerHolder.DEFAULT;
        // Connect, read and write timeouts all share this one starting value.
        int defaultTimeout = 10000;
        this.connectTimeout = defaultTimeout;
        this.readTimeout = defaultTimeout;
        this.writeTimeout = defaultTimeout;
        // 60000 fits in char's range of 0 to 65535, and 1024 fits in short's range, so the casts
        // keep both values unchanged.
        this.minWebSocketCompressSize = (char)60000;
        this.pingInterval = (short)1024;
    }

    /**
     * Sets the connect timeout, converted by {@link TimeUtil#toMillis}.
     */
    public final void setConnectTimeout(long timeout, TimeUnit timeUnit) {
        // getClass throws NullPointerException for a null unit before any conversion happens or
        // any field changes.
        timeUnit.getClass();
        this.connectTimeout = TimeUtil.toMillis(timeout, timeUnit);
    }

    /**
     * Sets the write timeout in seconds, converted by {@link TimeUtil#toMillis}.
     */
    public final void setWriteTimeout(long timeout) {
        // The unit is fixed to seconds, so this setter accepts whole seconds only.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        timeUnit.getClass();
        this.writeTimeout = TimeUtil.toMillis(timeout, timeUnit);
    }
}
