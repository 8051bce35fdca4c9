/*
 * Registration writes a properties file and then hands the call on to Robolectric's own handling.
 * Discovery runs one daemon thread per listener. Each round it rereads the directory and diffs the
 * result against the previous round to report services found and lost. Resolution rereads a single
 * file by name. State lives in two static concurrent collections shared by every NsdManager in the
 * process; only the Executor overloads of register and discover are replaced.
 */
package com.example.hxhapp;

import android.net.Network;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNsdManager;

/*
 * Stand-in for the local network's service discovery, which Robolectric's NsdManager lacks (it finds
 * no other device): a registered service is written to a small registry on this machine (a file per
 * service under the temp dir's hxh-nsd, with its type, port, attributes and the start's process),
 * where another start's discovery finds it and resolves it to 127.0.0.1 and its port. Services of
 * this process and of ended processes are not listed. Registered in robolectric.properties.
 */
@Implements(NsdManager.class)
public class LocalNsdShadow extends ShadowNsdManager {
    /**
     * Every start on the machine shares this directory, which is how separate processes see each
     * other's services.
     */
    static final File DIR = new File(System.getProperty("java.io.tmpdir"), "hxh-nsd");
    /**
     * Written into each file, and compared in read to leave out this process's own services.
     */
    static final long PID = ProcessHandle.current().pid();
    /**
     * Maps each listener to its file, so unregistering deletes exactly what that listener
     * registered.
     */
    private static final Map<NsdManager.RegistrationListener, File> registered = new ConcurrentHashMap<>();
    /**
     * A discovery thread keeps looping only while its listener is in this set.
     */
    private static final Set<NsdManager.DiscoveryListener> searching = ConcurrentHashMap.newKeySet();

    @Implementation(minSdk = 33)
    protected void registerService(NsdServiceInfo info, int protocol, Executor executor, NsdManager.RegistrationListener listener) {
        // Keys are type, port and pid, plus one attr.-prefixed key per attribute with its value
        // decoded as UTF-8.
        Properties p = new Properties();
        p.setProperty("type", info.getServiceType());
        p.setProperty("port", String.valueOf(info.getPort()));
        p.setProperty("pid", String.valueOf(PID));
        info.getAttributes().forEach((k, v) -> p.setProperty("attr." + k, new String(v, StandardCharsets.UTF_8)));
        // The file is named after the service, so a second registration under the same name
        // overwrites the first.
        File file = new File(DIR, info.getServiceName());
        DIR.mkdirs();
        try (Writer w = new FileWriter(file, StandardCharsets.UTF_8)) {
            p.store(w, null);
        } catch (IOException e) {
            // On a write failure the error goes through the executor and super is not called, so
            // no registration is recorded.
            executor.execute(() -> listener.onRegistrationFailed(info, NsdManager.FAILURE_INTERNAL_ERROR));
            return;
        }
        // Removes the file at normal JVM exit even without unregistering; a killed process leaves
        // it behind, which read's liveness check covers.
        file.deleteOnExit();
        registered.put(listener, file);
        // Calling Robolectric's registerService last means it runs only once the file exists.
        super.registerService(info, protocol, executor, listener);
    }

    @Implementation
    protected void unregisterService(NsdManager.RegistrationListener listener) {
        File file = registered.remove(listener);
        // A listener that was never registered, or was already removed, simply skips the delete.
        if (file != null) file.delete();
        super.unregisterService(listener);
    }

    /* Looks for other starts' services of the type every half second until the search stops. */
    @Implementation(minSdk = 33)
    protected void discoverServices(String type, int protocol, Network network, Executor executor, NsdManager.DiscoveryListener listener) {
        super.discoverServices(type, protocol, network, executor, listener);
        searching.add(listener);
        Thread t = new Thread(() -> {
            // Keyed by file name, this holds the previous round's matches.
            Map<String, NsdServiceInfo> seen = new HashMap<>();
            while (searching.contains(listener)) {
                Map<String, NsdServiceInfo> now = new HashMap<>();
                File[] files = DIR.listFiles();
                for (File f : files == null ? new File[0] : files) {
                    NsdServiceInfo info = read(f);
                    // Types are compared without leading or trailing dots, so "_http._tcp."
                    // matches "_http._tcp". Files that read returns null for are left out.
                    if (info != null && bare(info.getServiceType()).equals(bare(type))) now.put(f.getName(), info);
                }
                now.forEach((name, info) -> {
                    // Found is reported only for names absent from the previous round, so a
                    // service that stays is announced once.
                    if (!seen.containsKey(name)) executor.execute(() -> listener.onServiceFound(info));
                });
                seen.forEach((name, info) -> {
                    // Lost covers deleted files and also services whose process has ended, since
                    // read now returns null for them.
                    if (!now.containsKey(name)) executor.execute(() -> listener.onServiceLost(info));
                });
                seen.clear();
                seen.putAll(now);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupt ends the thread without reporting anything as lost.
                    return;
                }
            }
        }, "nsd-discovery");
        // A daemon thread, so a search still running does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    @Implementation
    protected void stopServiceDiscovery(NsdManager.DiscoveryListener listener) {
        // The thread sees the removal at its next check, up to half a second later, so a round in
        // progress can still call back.
        searching.remove(listener);
        super.stopServiceDiscovery(listener);
    }

    @Implementation
    protected void resolveService(NsdServiceInfo info, NsdManager.ResolveListener listener) {
        // Rereads the file, so a service gone since discovery fails to resolve. The listener is
        // called on the caller's thread, not through an executor.
        NsdServiceInfo found = read(new File(DIR, info.getServiceName()));
        if (found == null) listener.onResolveFailed(info, NsdManager.FAILURE_INTERNAL_ERROR);
        else listener.onServiceResolved(found);
    }

    /* The service of another running start that a registry file holds, at 127.0.0.1, or null. */
    private static NsdServiceInfo read(File file) {
        Properties p = new Properties();
        try (Reader r = new FileReader(file, StandardCharsets.UTF_8)) {
            p.load(r);
            // A missing pid makes parseLong throw, which the catch below turns into null.
            long pid = Long.parseLong(p.getProperty("pid"));
            // Skips this process's own services and those of processes no longer alive.
            if (pid == PID || !ProcessHandle.of(pid).map(ProcessHandle::isAlive).orElse(false)) return null;
            NsdServiceInfo info = new NsdServiceInfo();
            info.setServiceName(file.getName());
            info.setServiceType(p.getProperty("type"));
            info.setPort(Integer.parseInt(p.getProperty("port")));
            // The host is set to the loopback address, since every registered service runs on this
            // machine.
            info.setHost(InetAddress.getLoopbackAddress());
            for (String k : p.stringPropertyNames()) {
                // substring(5) drops the "attr." prefix.
                if (k.startsWith("attr.")) info.setAttribute(k.substring(5), p.getProperty(k));
            }
            return info;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String bare(String type) {
        // The regex strips runs of dots at both ends; null becomes "".
        return type == null ? "" : type.replaceAll("^\\.+|\\.+$", "");
    }
}
