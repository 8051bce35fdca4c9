/*
 * Loads bitmaps for image requests, first from a local or redirect-cached source and otherwise
 * over HTTP, and posts each result to the main thread. pendingRequests maps an ImageKey to a
 * ConnectionState holding the request (writerStream), its queued task (socketStreams) and the
 * connected flag, which cancelRequest sets once the task has already started. Every path that
 * finishes or re-queues a key first takes the entry out with removeRequest, so only the path that
 * removed it acts, and an entry whose connected flag is set is dropped silently. loadBitmap falls
 * back to a TotpRefreshTask on fastExecutor, and downloadBitmap queues a RedirectRequest on
 * slowExecutor for a redirect.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.internal.FileLruCache;
import com.facebook.internal.ImageResponseCache;
import com.facebook.internal.UrlRedirectCache;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public abstract class ImageLoader {
    /**
     * Created on first delivery under the ImageLoader.class lock and reused afterwards.
     */
    public static Handler mainHandler;
    public static final TaskExecutor fastExecutor = new TaskExecutor(8);
    public static final TaskExecutor slowExecutor = new TaskExecutor(2);
    public static final HashMap pendingRequests = new HashMap();

    /**
     * The key is rebuilt from the request's uri and extra. It must equal the key the request was
     * queued under, or nothing is cancelled.
     */
    public static void cancelRequest(Flow request) {
        ImageKey key = new ImageKey((Uri) request.uri, request.extra);
        final HashMap map = ImageLoader.pendingRequests;
        synchronized (map) {
            final ConnectionState state = (ConnectionState) map.get(key);
            if (state != null) {
                QueuedTask task = state.socketStreams;
                boolean started;
                // A task that has not started yet is taken out of its executor's queue
                synchronized (((TaskExecutor) task.executor).lock) {
                    started = task.started;
                    if (!started) {
                        TaskExecutor executor = (TaskExecutor) task.executor;
                        executor.queue = task.removeFrom(executor.queue);
                    }
                }
                // A running task cannot be pulled back. Marking the entry lets it finish, and
                // deliverResult, the redirect path and the fallback path then drop its result
                // because connected is true.
                if (started) {
                    state.connected = true;
                    return;
                }
                // Only an unstarted task's entry is removed here; a started one stays until its
                // own removeRequest call.
                map.remove(key);
            }
        }
    }

    public static void downloadBitmap(ImageKey key) {
        boolean deliver = true;
        final Uri uri = key.uri;
        Bitmap decodeStream = null;
        Exception error;
        InputStream stream = null;
        HttpURLConnection httpURLConnection = null;
        try {
            final String string = uri.toString();
            httpURLConnection = (HttpURLConnection) new URL(string).openConnection();
            // Redirects are handled by hand, so the mapping can be stored with
            // UrlRedirectCache.cacheUriRedirect and the new location queued under its own key.
            httpURLConnection.setInstanceFollowRedirects(false);
            final int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == 200) {
                stream = ImageResponseCache.interceptAndCacheImageStream(httpURLConnection);
                // decodeStream returns null for data it cannot decode, so a 200 response can still
                // deliver a null bitmap with a null error.
                decodeStream = BitmapFactory.decodeStream(stream);
                error = null;
            } else if (responseCode == 301 || responseCode == 302) {
                // A redirect delivers nothing itself; the new location is queued instead
                deliver = false;
                final String headerField = httpURLConnection.getHeaderField("location");
                // With an empty location header nothing is delivered, and the entry for key stays
                // in pendingRequests.
                if (!IoUtils.isEmpty(headerField)) {
                    final Uri parsedUri = Uri.parse(headerField);
                    UrlRedirectCache.cacheUriRedirect(uri, parsedUri);
                    final ConnectionState state = removeRequest(key);
                    if (state != null && !state.connected) {
                        Flow request = state.writerStream;
                        // The redirect key keeps the original tag with the new uri.
                        ImageKey redirectKey = new ImageKey(parsedUri, key.tag);
                        RedirectRequest redirectRequest = new RedirectRequest();
                        redirectRequest.key = redirectKey;
                        redirectRequest.fromCache = false;
                        enqueueRequest(request, redirectKey, slowExecutor, redirectRequest);
                    }
                }
                decodeStream = null;
                error = null;
            } else {
                // Any other status, such as 404 or 500, reads the error body in 128-char chunks
                // into the exception message. With no error stream, a fixed message is used
                // instead.
                stream = httpURLConnection.getErrorStream();
                final StringBuilder sb = new StringBuilder();
                if (stream != null) {
                    final InputStreamReader reader = new InputStreamReader(stream);
                    char[] array = new char[128];
                    while (true) {
                        int read = reader.read(array, 0, 128);
                        if (read <= 0) {
                            break;
                        }
                        sb.append(array, 0, read);
                    }
                    IoUtils.close(reader);
                } else {
                    sb.append("Unexpected error while downloading an image.");
                }
                final String message = sb.toString();
                error = new FacebookException(message);
                decodeStream = null;
            }
        }
        catch (IOException ex) {
            error = ex;
        }
        finally {
            IoUtils.close(stream);
            IoUtils.disconnect(httpURLConnection);
        }
        // Only redirects skip delivery. Success, HTTP errors and exceptions all reach
        // deliverResult with fromCache false.
        if (deliver) {
            deliverResult(key, error, decodeStream, false);
        }
    }

    /**
     * The entry is stored before the task is submitted, and the whole step holds the map lock. A
     * task that starts at once and calls removeRequest therefore waits until socketStreams is set.
     * A second request with an equal key replaces the earlier entry.
     */
    public static void enqueueRequest(Flow request, ImageKey key, TaskExecutor taskExecutor, Runnable runnable) {
        final HashMap map = ImageLoader.pendingRequests;
        synchronized (map) {
            final ConnectionState state = new ConnectionState();
            state.writerStream = request;
            map.put(key, state);
            state.socketStreams = taskExecutor.submit(runnable);
        }
    }

    /**
     * Because the entry is removed and connected is checked first, a cancelled or already handled
     * key posts nothing. b is passed on as the fromCache flag from loadBitmap, and it is false
     * from downloadBitmap.
     */
    public static void deliverResult(ImageKey key, Exception ex, Bitmap bitmap, boolean b) {
        final ConnectionState removeRequest = removeRequest(key);
        if (removeRequest != null && !removeRequest.connected) {
            final Flow writerStream = removeRequest.writerStream;
            final ConfigBuilder config = (ConfigBuilder) writerStream.config;
            Handler handler;
            synchronized (ImageLoader.class) {
                handler = ImageLoader.mainHandler;
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                    ImageLoader.mainHandler = handler;
                }
            }
            handler.post(new ProfilePictureUpdate(writerStream, ex, b, bitmap, config));
        }
    }

    public static void loadBitmap(ImageKey key, final boolean checkCache) {
        boolean fromCache = false;
        final Uri uri = key.uri;
        InputStream bufferedInputStream;
        // With checkCache set, the disk cache is read as a chain of redirects in which each
        // entry's text is the next uri to look up. If A is stored as B, B is stored as C, and C
        // has no entry, the loop ends with s equal to C.
        if (checkCache) {
            Uri parse = null;
            if (uri != null) {
                String s = uri.toString();
                InputStreamReader inputStreamReader = null;
                try {
                    final FileLruCache diskCache = UrlRedirectCache.getCache();
                    boolean redirected = false;
                    // Follow the chain of redirects stored in the disk cache
                    while (true) {
                        InputStream cached = diskCache.get(s);
                        if (cached == null) {
                            break;
                        }
                        final InputStreamReader reader = new InputStreamReader(cached);
                        // Kept in the outer variable so the finally block can close the reader if
                        // reading throws.
                        inputStreamReader = reader;
                        char[] array = new char[128];
                        final StringBuilder sb = new StringBuilder();
                        while (true) {
                            int read = reader.read(array, 0, 128);
                            if (read <= 0) {
                                break;
                            }
                            sb.append(array, 0, read);
                        }
                        IoUtils.close(reader);
                        s = sb.toString();
                        redirected = true;
                    }
                    // parse stays null when the first lookup already misses, so a uri with no
                    // redirect record is opened directly below.
                    if (redirected) {
                        parse = Uri.parse(s);
                    }
                }
                catch (IOException ex) {
                    parse = null;
                }
                finally {
                    IoUtils.close(inputStreamReader);
                }
            }
            if (parse != null) {
                bufferedInputStream = ImageResponseCache.getCachedImageStream(parse);
                if (bufferedInputStream != null) {
                    fromCache = true;
                }
            } else {
                bufferedInputStream = null;
            }
        } else {
            bufferedInputStream = null;
        }

        // Also reached when the redirected target fails to open, so the original uri is tried
        // before going to the network.
        if (!fromCache) {
            bufferedInputStream = ImageResponseCache.getCachedImageStream(uri);
        }
        if (bufferedInputStream != null) {
            final Bitmap decodeStream = BitmapFactory.decodeStream(bufferedInputStream);
            IoUtils.close(bufferedInputStream);
            // Local decode results are delivered with a null error, even when decodeStream
            // returned null.
            deliverResult(key, null, decodeStream, fromCache);
        }
        else {
            // Nothing local opened, so the entry is removed and re-queued with the same key on
            // fastExecutor, unless it was cancelled in the meantime.
            final ConnectionState state = removeRequest(key);
            if (state != null && !state.connected) {
                Flow request = state.writerStream;
                TotpRefreshTask task = new TotpRefreshTask();
                task.key = key;
                enqueueRequest(request, key, fastExecutor, task);
            }
        }
    }

    /**
     * Removal under the map lock is where competing paths claim an entry; any later caller for the
     * same key gets null.
     */
    public static ConnectionState removeRequest(ImageKey key) {
        final HashMap map = ImageLoader.pendingRequests;
        synchronized (map) {
            return (ConnectionState) map.remove(key);
        }
    }
}
