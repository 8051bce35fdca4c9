/*
 * Runs one of many unrelated background jobs, chosen by the type byte, as a Callable, so any
 * executor can run it. Each branch casts target to the object that job needs. Jobs include
 * restoring a cached access token and profile, filling a directory holder behind a latch,
 * snapshotting a View to Base64 JPEG text, probing an HTTPS endpoint, downloading a size-capped
 * image into a Bitmap, and handling a command Intent. Return values differ by branch: null, a
 * String, an se8 holder, a Bitmap, whatever lc4.c.a yields, or Integer -1. Callers must read the
 * result with the type byte in mind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.google.firebase.iid.FirebaseInstanceId;
import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.ExceptionCode;
import com.huawei.hms.framework.common.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask2 implements Callable {
    /**
     * Values 0 to 11 pick their own branches in call; any other value, negative ones included,
     * reaches the default branch, which treats target as an Intent.
     */
    public final byte type;
    /**
     * The runtime type must suit the branch, or the cast in call throws ClassCastException:
     * Context for 0, Runnable for 1, gz3 for 2, wr for 3, WeakReference of View for 4, kc8 for 5,
     * cp8 for 6, rda for 7, kha for 8, aqa for 9, kta for 10, yva for 11, Intent otherwise.
     */
    public Object target;

    public DispatchTask2(Object obj, byte type) {
        this.type = type;
        this.target = obj;
    }

    public DispatchTask2() {
        this.type = 4;
    }

    /**
     * The tag argument is not kept; only the holder becomes target, and the type is fixed at 2.
     */
    public DispatchTask2(gz3 holder, se9 tag) {
        this.type = (byte) 2;
        this.target = holder;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.type) {
            case (byte) 0: {
                i2 manager = i2.c();
                SharedPreferences tokenPrefs = (SharedPreferences) ((e2) manager.b).a;
                AccessToken token = null;
                // A token is parsed only when the key exists and holds a non-null string;
                // malformed JSON leaves token null, so nothing is installed.
                if (tokenPrefs.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                    String cachedToken = tokenPrefs.getString("com.facebook.AccessTokenManager.CachedAccessToken", null);
                    if (cachedToken != null) {
                        try {
                            token = AccessToken.a(new JSONObject(cachedToken));
                        } catch (JSONException ignored) {
                            token = null;
                        }
                    }
                } else {
                    HashSet behaviors = ez2.a;
                }
                if (token != null) {
                    manager.h(token, false);
                }
                uv5 profileManager = uv5.k();
                String cachedProfile = ((xk3) profileManager.c).a.getString("com.facebook.ProfileManager.CachedProfile", null);
                Profile profile = null;
                if (cachedProfile != null) {
                    try {
                        profile = new Profile(new JSONObject(cachedProfile));
                    } catch (JSONException ignored) {
                        profile = null;
                    }
                }
                if (profile != null) {
                    profileManager.s(profile, false);
                }
                // A profile is fetched only when a current token exists but uv5 holds no profile;
                // the data comes from rv5.a cached under the token string if present, otherwise
                // from a "me" request whose pw7 callback feeds profileFields.
                if (AccessToken.b() && (Profile) uv5.k().d == null) {
                    AccessToken currentToken = (AccessToken) i2.c().c;
                    if (!AccessToken.b()) {
                        uv5.k().s(null, true);
                    } else {
                        String str = currentToken.e;
                        cwa profileFields = new cwa((byte) 19);
                        JSONObject jSONObject = (JSONObject) rv5.a.get(str);
                        if (jSONObject != null) {
                            profileFields.e(jSONObject);
                        } else {
                            pw7 callback = new pw7(profileFields, str);
                            Bundle bundle = new Bundle();
                            bundle.putString("fields", "id,name,first_name,middle_name,last_name,link");
                            bundle.putString("access_token", str);
                            th3 graphRequest = new th3(null, "me", bundle, bo3.GET, null);
                            graphRequest.u(callback);
                            graphRequest.e();
                        }
                    }
                }
                Context context = ez2.i;
                String str2 = ez2.c;
                if (hw7.a()) {
                    gz3 logger = new gz3(context, str2);
                    gz3.d.execute(new ud3(context, logger, (byte) 4));
                }
                // Here target must be a Context, and only its application context is passed on.
                Context applicationContext = ((Context) this.target).getApplicationContext();
                new gz3(applicationContext, null);
                po.b.execute(new no(1));
                return null;
            }
            case (byte) 1:
                ((Runnable) this.target).run();
                return null;
            case (byte) 2: {
                gz3 holder = (gz3) this.target;
                // The latch is counted down in finally, so a thread waiting on it is released even
                // when the cache-directory lookup throws; holder.b then keeps its old value.
                CountDownLatch latch = (CountDownLatch) holder.c;
                try {
                    holder.b = ez2.i.getCacheDir();
                } finally {
                    latch.countDown();
                }
                return null;
            }
            case (byte) 3: {
                wr task = (wr) this.target;
                // Flag e is set before the work starts, d is set only when it throws, and b(null)
                // always runs last, even after the rethrow.
                task.e.set(true);
                try {
                    // Priority 10 is the platform's background priority, so this work yields to
                    // foreground threads.
                    android.os.Process.setThreadPriority(10);
                    task.a();
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    task.d.set(true);
                    throw th;
                } finally {
                    task.b(null);
                }
                return null;
            }
            case (byte) 4: {
                // The View is held weakly so a pending snapshot does not keep it alive; a
                // collected view or a zero width or height yields an empty string, never null.
                View view = (View) ((WeakReference) this.target).get();
                String encoded = "";
                if (view != null) {
                    if (view.getWidth() != 0) {
                        if (view.getHeight() != 0) {
                            // RGB_565 stores 2 bytes per pixel, so a 400 by 200 view needs a
                            // 160000-byte bitmap before JPEG compression at quality 10; Base64
                            // flag 2 is NO_WRAP, giving one line with no breaks.
                            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                            view.draw(new Canvas(createBitmap));
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            createBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
                            encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
                        }
                    }
                }
                return encoded;
            }
            case (byte) 5: {
                kc8 cache = (kc8) this.target;
                synchronized (cache) {
                    // The whole check runs under the cache's own lock; nothing happens when i is
                    // null, and k is reset to 0 only when U() is true after j().
                    if (cache.i != null) {
                        cache.j();
                        if (cache.U()) {
                            cache.i();
                            cache.k = 0;
                        }
                    }
                }
                return null;
            }
            case (byte) 6: {
                Context appContext = ContextHolder.getAppContext();
                cp8 request = (cp8) this.target;
                // The path is appended directly to request.e with no separator added between them.
                String url = request.e + "detectserivce/checkConnectivity";
                String appId = request.d;
                Throwable e = null;
                // A failure to build the SSL socket factory is only logged; the request still goes
                // out with whatever vma.a then holds.
                try {
                    vma.a = jb6.a(appContext, iq2.a());
                } catch (IOException e2) {
                    e = e2;
                } catch (NoSuchAlgorithmException e5) {
                    e = e5;
                } catch (CertificateException e6) {
                    e = e6;
                } catch (KeyStoreException e7) {
                    e = e7;
                } catch (KeyManagementException e8) {
                    e = e8;
                }
                if (e != null) {
                    Logger.w("c6", "catch exception when create sslSocketFactory", e);
                }
                se8 responseCode = new se8();
                // Starts at -1, then holds the HTTP status on success or the code ExceptionCode
                // maps from an IOException; runtime exceptions are not caught and leave call.
                responseCode.a = -1;
                HttpsURLConnection httpsURLConnection = null;
                try {
                    // The cast needs an https URL; any other scheme throws ClassCastException,
                    // which this branch does not catch.
                    httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
                    httpsURLConnection.addRequestProperty("App-Name", appContext.getPackageName());
                    httpsURLConnection.addRequestProperty("App-ID", appId);
                    httpsURLConnection.setRequestMethod("POST");
                    httpsURLConnection.setSSLSocketFactory(vma.a);
                    httpsURLConnection.setHostnameVerifier(new q95((byte) 1));
                    // getResponseCode sends the POST with no body and blocks until the status line
                    // arrives.
                    responseCode.a = httpsURLConnection.getResponseCode();
                } catch (IOException e4) {
                    Logger.v("c6", "connection query fail");
                    responseCode.a = ExceptionCode.getErrorCodeFromException(e4);
                } finally {
                    if (httpsURLConnection != null) {
                        httpsURLConnection.disconnect();
                    }
                }
                return responseCode;
            }
            case (byte) 7:
                // Branches 7, 9, 10 and 11 all make this same call, each on a field of a different
                // target type.
                return lc4.c.a(((rda) this.target).g);
            case (byte) 8: {
                kha download = (kha) this.target;
                new StringBuilder(String.valueOf(download.a).length() + 22);
                URLConnection openConnection = download.a.openConnection();
                // getContentLength returns -1 when the header is absent, which passes this test,
                // so the real size is checked again after reading.
                if (openConnection.getContentLength() > 1048576) {
                    u33.c("Content-Length exceeds max size of 1048576");
                    return null;
                }
                InputStream inputStream = openConnection.getInputStream();
                byte[] bytes = null;
                try {
                    // The stream is stored on download.c before any read.
                    download.c = inputStream;
                    int streamSetting = z2a.a;
                    q9a limitedStream = new q9a(inputStream);
                    ArrayDeque<byte[]> chunks = new ArrayDeque<>(20);
                    // Buffer sizes double after each full chunk (8192, 16384, 32768 and so on), so
                    // large bodies need few chunks.
                    int chunkSize = 8192;
                    int total = 0;
                    // Reads in growing chunks until the stream ends, then joins them into one array.
                    readLoop:
                    while (total < 2147483639) {
                        // 2147483639 is Integer.MAX_VALUE minus 8; trimming each chunk keeps total
                        // from ever passing it.
                        int size = Math.min(chunkSize, 2147483639 - total);
                        byte[] chunk = new byte[size];
                        chunks.add(chunk);
                        int offset = 0;
                        while (offset < size) {
                            int read = limitedStream.read(chunk, offset, size - offset);
                            // At end of stream, the chunks are joined in order; for a 20000-byte
                            // body, 8192 bytes come from the first chunk, then 11808 from the
                            // 16384-byte second chunk.
                            if (read == -1) {
                                bytes = new byte[total];
                                int remaining = total;
                                while (remaining > 0) {
                                    byte[] part = chunks.removeFirst();
                                    int count = Math.min(remaining, part.length);
                                    System.arraycopy(part, 0, bytes, total - remaining, count);
                                    remaining -= count;
                                }
                                break readLoop;
                            }
                            offset += read;
                            total += read;
                        }
                        // Doubling is done in long and clamped, so a size above Integer.MAX_VALUE
                        // cannot wrap to a negative int.
                        long doubled = (long) chunkSize << 1;
                        chunkSize = doubled > Integer.MAX_VALUE ? Integer.MAX_VALUE
                                : doubled < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) doubled;
                    }
                    // bytes is still null only if the loop stopped at the cap without reaching end
                    // of stream; one more read decides between failing and copying exactly the
                    // cap.
                    if (bytes == null) {
                        if (limitedStream.read() != -1) {
                            throw new OutOfMemoryError("input is too large to fit in a byte array");
                        }
                        bytes = new byte[2147483639];
                        int remaining = 2147483639;
                        while (remaining > 0) {
                            byte[] part = chunks.removeFirst();
                            int count = Math.min(remaining, part.length);
                            System.arraycopy(part, 0, bytes, 2147483639 - remaining, count);
                            remaining -= count;
                        }
                    }
                } catch (Throwable th5) {
                    // On any failure the stream is closed; a close error is passed to tca.a.a
                    // together with the first one, and the first is rethrown.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable th6) {
                            tca.a.a(th5, th6);
                        }
                    }
                    throw th5;
                }
                inputStream.close();
                if (Log.isLoggable("FirebaseMessaging", 2)) {
                    new StringBuilder(String.valueOf(download.a).length() + 34);
                }
                // This applies the 1048576-byte limit to the actual body, which the header check
                // could miss.
                if (bytes.length > 1048576) {
                    u33.c("Image exceeds max size of 1048576");
                    return null;
                }
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // decodeByteArray returns null for data it cannot decode, and that becomes an
                // IOException naming the URL.
                if (bitmap == null) {
                    String address = String.valueOf(download.a);
                    throw new IOException(new StringBuilder(address.length() + 24).append("Failed to decode image: ").append(address).toString());
                }
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    new StringBuilder(String.valueOf(download.a).length() + 31);
                }
                return bitmap;
            }
            case (byte) 9:
                return lc4.c.a(((aqa) this.target).a);
            case (byte) 10:
                return lc4.c.a(((kta) this.target).g);
            case (byte) 11:
                return lc4.c.a(((yva) this.target).g);
            default: {
                Intent intent = (Intent) this.target;
                String stringExtra = intent.getStringExtra("CMD");
                // An Intent without a CMD extra does nothing and still returns -1.
                if (stringExtra != null) {
                    if (Log.isLoggable("FirebaseInstanceId", 3)) {
                        String valueOf = String.valueOf(intent.getExtras());
                        new StringBuilder(valueOf.length() + stringExtra.length() + 21);
                    }
                    if (!("RST".equals(stringExtra) || "RST_FULL".equals(stringExtra))) {
                        if ("SYNC".equals(stringExtra)) {
                            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance(i43.b());
                            i76 store = FirebaseInstanceId.i;
                            String id = instanceId.j();
                            synchronized (store) {
                                // With an id of "abc", every preference key starting with "abc|T|"
                                // is removed in a single commit under the store's lock, and h()
                                // runs after the lock is released.
                                String concat = id.concat("|T|");
                                SharedPreferences.Editor edit = ((SharedPreferences) store.b).edit();
                                for (String str4 : ((SharedPreferences) store.b).getAll().keySet()) {
                                    if (str4.startsWith(concat)) {
                                        edit.remove(str4);
                                    }
                                }
                                edit.commit();
                            }
                            instanceId.h();
                        }
                    } else {
                        FirebaseInstanceId.getInstance(i43.b()).g();
                    }
                }
                // This branch always returns Integer -1, whatever the command was.
                return Integer.valueOf(-1);
            }
        }
    }
}
