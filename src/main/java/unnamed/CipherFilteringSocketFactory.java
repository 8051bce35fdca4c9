/*
 * Creates TLS sockets from one shared SSLContext whose only trust manager is a process-wide root
 * store, then narrows each socket's cipher suites. The constructor loads that store once into
 * RootCertHolder and initialises the context with it, and getInstance keeps one factory per
 * process through double-checked locking. Every SSLSocket is first passed to
 * CipherSuites.configure. Its suites are then cut down to those listed in CipherSuites.preferred;
 * if none of those are present, suites containing any of the first 16 CipherSuites.fallback
 * markers are dropped instead. The last resulting list is cached and reported by
 * getSupportedCipherSuites.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class CipherFilteringSocketFactory extends SSLSocketFactory {
    /**
     * Volatile so the unlocked null check in getInstance sees a fully constructed factory
     * published by another thread.
     */
    public static volatile CipherFilteringSocketFactory instance;
    public Context appContext;
    /**
     * Copy of the suites left on the most recently created SSLSocket, overwritten by each new
     * socket; null until the first one.
     */
    public String[] enabledCipherSuites;
    public SSLContext sslContext = null;

    /**
     * Layered variant: wraps an already connected socket for host str and port i, and passes
     * autoClose z straight to the context's factory.
     */
    @Override
    public final Socket createSocket(final Socket socket, final String str, final int i, final boolean z) throws IOException {
        Logger3.log("jb6");
        Socket createSocket = this.sslContext.getSocketFactory().createSocket(socket, str, i, z);
        // A socket that is not an SSLSocket is returned as is, with no filtering and no cache
        // update.
        if (createSocket instanceof SSLSocket) {
            SSLSocket sSLSocket = (SSLSocket) createSocket;
            Logger3.log("jb6");
            CipherSuites.configure(sSLSocket);
            Logger3.log("jb6");
            String[] enabledCipherSuites = sSLSocket.getEnabledCipherSuites();
            ArrayList arrayList = new ArrayList();
            List asList = Arrays.asList(CipherSuites.preferred);
            for (String str2 : enabledCipherSuites) {
                // Both sides are uppercased with Locale.ENGLISH so the match does not depend on
                // the device locale, but the kept name keeps its original case; the result follows
                // the socket's order, not the order of preferred.
                if (asList.contains(str2.toUpperCase(Locale.ENGLISH))) {
                    arrayList.add(str2);
                }
            }
            if (!arrayList.isEmpty()) {
                sSLSocket.setEnabledCipherSuites((String[]) arrayList.toArray(new String[arrayList.size()]));
            } else {
                // Keep only suites that contain none of the excluded markers
                ArrayList arrayList2 = new ArrayList();
                for (String str3 : sSLSocket.getEnabledCipherSuites()) {
                    String upperCase = str3.toUpperCase(Locale.ENGLISH);
                    int i2 = 0;
                    while (true) {
                        // The bound is fixed at 16, so CipherSuites.fallback must have at least 16
                        // entries; a suite is added only when the loop reaches 16 without finding
                        // any marker in its name.
                        if (i2 < 16) {
                            if (!upperCase.contains(CipherSuites.fallback[i2].toUpperCase(Locale.ENGLISH))) {
                                i2++;
                                continue;
                            }
                        } else {
                            arrayList2.add(str3);
                        }
                        break;
                    }
                }
                // If every suite is excluded, the socket keeps the list CipherSuites.configure
                // left, so it never ends up with no suites enabled.
                if (!arrayList2.isEmpty()) {
                    sSLSocket.setEnabledCipherSuites((String[]) arrayList2.toArray(new String[arrayList2.size()]));
                }
            }
            this.enabledCipherSuites = (String[]) sSLSocket.getEnabledCipherSuites().clone();
        }
        return createSocket;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        String[] strArr = this.enabledCipherSuites;
        // Returns an empty array until an SSLSocket has been created.
        return strArr != null ? strArr : new String[0];
    }

    @Override
    public final Socket createSocket(final InetAddress inetAddress, final int i) throws IOException {
        // Connects by the textual IP address, so the delegate receives an address literal rather
        // than a host name.
        return createSocket(inetAddress.getHostAddress(), i);
    }

    @Override
    public final Socket createSocket(final String str, final int i, final InetAddress inetAddress, final int i2) throws IOException {
        // The local address and port are not used; only host and port reach the socket.
        return createSocket(str, i);
    }

    @Override
    public final Socket createSocket(final InetAddress inetAddress, final int i, final InetAddress inetAddress2, final int i2) throws IOException {
        return createSocket(inetAddress.getHostAddress(), i);
    }

    /**
     * Throws if the context cannot be created or initialised, or if the root store stream cannot
     * be opened or read.
     */
    public CipherFilteringSocketFactory(final Context context, final SecureRandom secureRandom) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        this.appContext = context.getApplicationContext();
        this.sslContext = CipherSuites.create();
        Preconditions2.check(context);
        // Double-checked on RootCertHolder.class so the store is read once per process and shared
        // by every factory built afterwards.
        if (RootCertHolder.trustManager == null) {
            synchronized (RootCertHolder.class) {
                if (RootCertHolder.trustManager == null) {
                    // A stream from ResourceLoader is used first; the bundled asset is opened only
                    // when that returns null.
                    InputStream openResource = ResourceLoader.openResource(context);
                    if (openResource == null) {
                        Logger3.log("SSFSecureX509SingleInstance");
                        openResource = context.getAssets().open("hmsrootcas.bks");
                    } else {
                        Logger3.log("SSFSecureX509SingleInstance");
                    }
                    // The certificates list has to exist before load is called, and build runs
                    // after load, so the holder is published only once it is complete.
                    TrustStoreLoader trustStoreLoader2 = new TrustStoreLoader();
                    trustStoreLoader2.certificates = new ArrayList();
                    trustStoreLoader2.load(openResource);
                    trustStoreLoader2.build();
                    RootCertHolder.trustManager = trustStoreLoader2;
                }
            }
        }
        // Null key managers mean no client certificate is offered; server certificates are checked
        // only by the shared trust manager.
        this.sslContext.init(null, new X509TrustManager[]{RootCertHolder.trustManager}, secureRandom);
    }

    /**
     * The context and secureRandom take effect only on the first call that builds the instance;
     * later calls at most fill in a missing appContext.
     */
    public static CipherFilteringSocketFactory getInstance(final Context context, final SecureRandom secureRandom) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        Preconditions2.check(context);
        if (instance == null) {
            synchronized (CipherFilteringSocketFactory.class) {
                if (instance == null) {
                    instance = new CipherFilteringSocketFactory(context, secureRandom);
                }
            }
        }
        // Refills appContext if it was cleared, using the application context of the caller.
        if (instance.appContext == null && context != null) {
            CipherFilteringSocketFactory cipherFilteringSocketFactory = instance;
            cipherFilteringSocketFactory.getClass();
            cipherFilteringSocketFactory.appContext = context.getApplicationContext();
        }
        return instance;
    }

    /**
     * Plain variant: opens a new connection to host str on port i, then applies the same suite
     * selection as the layered variant.
     */
    @Override
    public final Socket createSocket(final String str, final int i) throws IOException {
        Logger3.log("jb6");
        Socket createSocket = this.sslContext.getSocketFactory().createSocket(str, i);
        if (createSocket instanceof SSLSocket) {
            SSLSocket sSLSocket = (SSLSocket) createSocket;
            Logger3.log("jb6");
            CipherSuites.configure(sSLSocket);
            Logger3.log("jb6");
            String[] enabledCipherSuites = sSLSocket.getEnabledCipherSuites();
            ArrayList arrayList = new ArrayList();
            List asList = Arrays.asList(CipherSuites.preferred);
            for (String str2 : enabledCipherSuites) {
                if (asList.contains(str2.toUpperCase(Locale.ENGLISH))) {
                    arrayList.add(str2);
                }
            }
            if (!arrayList.isEmpty()) {
                sSLSocket.setEnabledCipherSuites((String[]) arrayList.toArray(new String[arrayList.size()]));
            } else {
                // Keep only suites that contain none of the excluded markers
                ArrayList arrayList2 = new ArrayList();
                for (String str3 : sSLSocket.getEnabledCipherSuites()) {
                    String upperCase = str3.toUpperCase(Locale.ENGLISH);
                    int i2 = 0;
                    while (true) {
                        if (i2 < 16) {
                            if (!upperCase.contains(CipherSuites.fallback[i2].toUpperCase(Locale.ENGLISH))) {
                                i2++;
                                continue;
                            }
                        } else {
                            arrayList2.add(str3);
                        }
                        break;
                    }
                }
                if (!arrayList2.isEmpty()) {
                    sSLSocket.setEnabledCipherSuites((String[]) arrayList2.toArray(new String[arrayList2.size()]));
                }
            }
            this.enabledCipherSuites = (String[]) sSLSocket.getEnabledCipherSuites().clone();
        }
        return createSocket;
    }
}
