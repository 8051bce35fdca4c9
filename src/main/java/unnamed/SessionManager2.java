/*
 * Acts as a multi-purpose delegate: one class implements many callback interfaces, and each
 * instance pairs a `kind` byte with one wrapped `target`. Every method casts `target` to the one
 * type it needs, so an instance may only receive calls that match the object it wraps. The methods
 * cover several jobs: JWT access-token storage, with a one-time move of token entries into secure
 * storage; camera use-case validation and a search over combinations; catalog ZIP download and
 * unpacking; preference clearing; a list of name/value pairs; and camera shutdown after a failure.
 * UI work always goes through `runOnUiThread` on the wrapped activity.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.EnhancedLanSyncActivity;
import com.example.hxhapp.MainActivity;
import com.example.hxhapp.security.EncryptionUtils;
import com.example.hxhapp.security.SecureKeyStore;
import com.example.hxhcheckapp.BatchHistoryActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionManager2 implements ExecutableTask, TokenHolder, ResultProvider, ResultConsumer2, FragmentProvider, InstanceProvider, Disposable, Handler22,
        java.util.function.Consumer<Object> {
    /**
     * Singleton slot filled by `getInstance`, which is the only code here that assigns it.
     */
    public static SessionManager2 instance;
    /**
     * Selects the branch taken in methods that switch on it: `onFailure` acts only for 14, and
     * `onSuccess` skips running `target` for 14.
     */
    public final byte kind;
    /**
     * Wrapped delegate, whose runtime type must match whichever method is called. Examples are an
     * `ArrayList` of pairs, a `PreferenceStore`, a `Context` or an activity.
     */
    public Object target;
    public Object activity;

    public SessionManager2(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
        this.activity = obj;
    }

    /**
     * Leaves `target` null, so the caller must assign it before any method uses it, as
     * `getInstance` does.
     */
    public SessionManager2(byte b, boolean z) {
        this.kind = b;
    }

    public SessionManager2(byte b) {
        this.kind = b;
        // Kind 12 starts with an `ArrayList` of capacity 20, the pair list that `removeEntry`
        // expects. Any other kind starts with a `DefaultBuffer`.
        switch (b) {
            case 12:
                this.target = new ArrayList(20);
                return;
            default:
                this.target = new DefaultBuffer();
                return;
        }
    }

    /**
     * Always sets kind 13 and keeps the application context rather than the caller's context, so
     * the instance does not hold on to an activity.
     */
    public SessionManager2(Context context, String publicKeyPem) {
        this.kind = 13;
        Context applicationContext = context.getApplicationContext();
        this.target = applicationContext;
        context.getApplicationContext();
        try {
            // Strips the PEM header and footer and all whitespace, then Base64-decodes the
            // remainder as X.509 key bytes. A malformed key or a non-RSA key is reported through
            // `ErrorHandler.fail`.
            byte[] keyBytes = Base64.decode(publicKeyPem.replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "").replaceAll("\\s+", ""), 0);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory.getInstance("RSA").generatePublic(keySpec);
        } catch (Exception e) {
            ErrorHandler.fail("Invalid JWT public key", e);
            throw null;
        }
        // One-time move of the token entries into secure storage, guarded by a stored flag
        if (!"true".equals(EncryptionUtils.getSecureData(applicationContext, "jwt_encryption_migration_done"))) {
            EncryptionUtils.migrateToSecureStorage(applicationContext, "jwt_token_manager", "access_token", "refresh_token",
                    "token_expires", "device_id");
            EncryptionUtils.saveSecureData(applicationContext, "jwt_encryption_migration_done", "true");
        }
    }

    /**
     * Returns a `CaptureConflict` naming the use-case types that must accompany `useCase`, or null
     * when `list` already holds one. For example, with kind ordinal 3 and no `PreviewUseCase` in
     * the list, the result carries `IMAGE_CAPTURE`'s text.
     */
    public static CaptureConflict validateUseCases(UseCase useCase, List list) {
        String str;
        boolean hasPreview = false;
        // Each scan is skipped only when `list` is an empty `Collection`, and then its flag stays
        // false. Any other `Iterable` is always walked.
        if (!(list instanceof Collection) || !((Collection) list).isEmpty()) {
            for (UseCaseItem useCaseItem : (Iterable<UseCaseItem>) list) {
                if (useCaseItem instanceof PreviewUseCase) {
                    hasPreview = true;
                    break;
                }
            }
        }
        boolean hasVideo = false;
        if (!(list instanceof Collection) || !((Collection) list).isEmpty()) {
            for (UseCaseItem useCaseItem : (Iterable<UseCaseItem>) list) {
                if (useCaseItem instanceof VideoUseCase || UseCaseUtils.isVideoCapable(useCaseItem)) {
                    hasVideo = true;
                    break;
                }
            }
        }
        boolean hasVideoOrAnalysis = false;
        if (!(list instanceof Collection) || !((Collection) list).isEmpty()) {
            for (UseCaseItem useCaseItem : (Iterable<UseCaseItem>) list) {
                if (useCaseItem instanceof VideoUseCase || useCaseItem instanceof ImageAnalysisUseCase
                        || UseCaseUtils.isVideoCapable(useCaseItem)) {
                    hasVideoOrAnalysis = true;
                    break;
                }
            }
        }
        boolean hasVideoCapable = false;
        if (!(list instanceof Collection) || !((Collection) list).isEmpty()) {
            for (UseCaseItem useCaseItem : (Iterable<UseCaseItem>) list) {
                if (UseCaseUtils.isVideoCapable(useCaseItem)) {
                    hasVideoCapable = true;
                    break;
                }
            }
        }
        // Each supported ordinal checks one flag computed above. When the flag is set, the message
        // is cleared to null and no conflict is produced.
        int ordinal = useCase.captureKind().ordinal();
        UseCaseType useCaseType = UseCaseType.PREVIEW;
        UseCaseType useCaseType2 = UseCaseType.VIDEO_CAPTURE;
        switch (ordinal) {
            case 0:
                str = useCaseType + " or " + useCaseType2;
                if (hasVideo) {
                    str = null;
                }
                break;
            case 1:
                str = useCaseType + " or " + useCaseType2 + " or " + UseCaseType.IMAGE_ANALYSIS;
                if (hasVideoOrAnalysis) {
                    str = null;
                }
                break;
            case 2: {
                ExtensionUseCase extensionUseCase = (ExtensionUseCase) useCase;
                throw null;
            }
            case 3:
                str = UseCaseType.IMAGE_CAPTURE.toString();
                if (hasPreview) {
                    str = null;
                }
                break;
            case 4:
                str = useCaseType2.toString();
                if (hasVideoCapable) {
                    str = null;
                }
                break;
            default:
                ErrorHandler.unreachable();
                return null;
        }
        if (str != null) {
            return new CaptureConflict(str, useCase);
        }
        return null;
    }

    private final void ignoreError(Throwable th) {
    }

    /**
     * Lazily builds the shared instance under the class lock. It binds the application's
     * `PreferenceStore`, loads the default account and, if a non-empty account id is stored,
     * parses that account's saved sign-in options.
     */
    public static SessionManager2 getInstance(Context context) {
        SessionManager2 result;
        synchronized (SessionManager2.class) {
            Class<SessionManager2> cls = SessionManager2.class;
            Context applicationContext = context.getApplicationContext();
            synchronized (cls) {
                result = instance;
                if (result == null) {
                    result = new SessionManager2((byte) 0, false);
                    PreferenceStore store = PreferenceStore.getInstance(applicationContext);
                    result.target = store;
                    store.loadDefaultAccount();
                    String accountId = store.readValue("defaultGoogleSignInAccount");
                    if (!TextUtils.isEmpty(accountId)) {
                        String options = store.readValue(PreferenceStore.buildKey("googleSignInOptions", accountId));
                        if (options != null) {
                            try {
                                // A `JSONException` here is swallowed, so corrupt stored options
                                // never stop the singleton from being created and published.
                                GoogleSignInOptions.zaa(options);
                            } catch (JSONException e) {
                            }
                        }
                    }
                    instance = result;
                }
            }
        }
        return result;
    }

    @Override
    public final Config createConfig() {
        OptionsHolder optionsHolder = new OptionsHolder(0);
        // Chooses `TYPE_THICK` when `DeviceUtils.isThickSupported()` is true and `TYPE_THIN`
        // otherwise. The wrapped `Payload` is then attached through a kind-29 `ConfigBuilder`.
        TypeEnum type = DeviceUtils.isThickSupported() ? TypeEnum.TYPE_THICK : TypeEnum.TYPE_THIN;
        Payload source = (Payload) this.target;
        optionsHolder.type = type;
        ConfigBuilder builder = new ConfigBuilder((byte) 29, false);
        builder.target = source;
        optionsHolder.wrapper = new ConfigWrapper(builder);
        return new Config(optionsHolder, 0);
    }

    @Override
    public final Object apply(Object obj) {
        Void unused = (Void) obj;
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.target;
        // The fragment's activity result registry, taken from its host activity.
        return fragment.requireActivity().getActivityResultRegistry();
    }

    @Override
    public final void dispatchMenuItem(MenuItem2 menuItem2, boolean z) {
        ((MenuWindowDelegate) this.target).closePanel(menuItem2);
    }

    /**
     * Holds both this object's monitor and the store's `ReentrantLock`. The `finally` block
     * guarantees that the lock is released even if clearing throws.
     */
    public final synchronized void clearPreferences() {
        PreferenceStore preferenceStore = (PreferenceStore) this.target;
        ReentrantLock reentrantLock = preferenceStore.lock;
        reentrantLock.lock();
        try {
            preferenceStore.preferences.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void onDownloadFailed(HttpCall httpCall, IOException iOException) {
        // Unknown-host and timeout errors post task kind 0 to the UI thread. Every other
        // `IOException` posts kind 1.
        if (!(iOException instanceof UnknownHostException) && !(iOException instanceof SocketTimeoutException)) {
            ((MainActivity) this.target).runOnUiThread(new ActivityTaskRunnable(this, (byte) 1));
        } else {
            ((MainActivity) this.target).runOnUiThread(new ActivityTaskRunnable(this, (byte) 0));
        }
    }

    @Override
    public final Object getSource(RequestSource requestSource) {
        return ((LibraryVersion) this.target);
    }

    /**
     * Searches for a working subset by include/exclude recursion over `arrayList` from index `i`,
     * with the include branch tried first. For `[A, B]` with an empty `list`, the leaves are tried
     * in the order {A,B}, {A}, {B}, {}, and the first resolved one wins, so there are up to 2^n
     * leaves.
     */
    public final ResolveOutcome solveCombinations(ResolutionPlan resolutionPlan, ArrayList arrayList, int i, List list) {
        if (i >= arrayList.size()) {
            Set useCases = resolutionPlan.useCases;
            Iterable iterable = (Iterable) list;
            Number valueOf = iterable instanceof Collection ? Integer.valueOf(((Collection) iterable).size()) : null;
            // Sizes the merged set from the chosen list's size plus the plan's use cases. When
            // `list` is not a `Collection`, it assumes twice the plan size.
            int intValue = valueOf != null ? valueOf.intValue() + useCases.size() : useCases.size() * 2;

            // A `LinkedHashSet` drops duplicates while keeping the plan's use cases ahead of the
            // chosen ones, in insertion order.
            LinkedHashSet linkedHashSet = new LinkedHashSet(MapSizing.capacityFor(intValue));
            linkedHashSet.addAll(useCases);
            MutableCollectionUtils.addAll(iterable, linkedHashSet);
            List configs = resolutionPlan.configs;
            linkedHashSet.toString();
            Objects.toString(configs);

            ArrayList kinds = new ArrayList(CollectionUtils2.sizeOrDefault(linkedHashSet, 10));
            Iterator it = linkedHashSet.iterator();
            while (it.hasNext()) {
                kinds.add(((UseCase) it.next()).captureKind());
            }
            // Each capture kind may appear at most once in the combination
            Iterator kindIterator = ((Iterable) CollectionUtils.toList(CollectionUtils.toSet(kinds))).iterator();
            while (kindIterator.hasNext()) {
                CaptureKind captureKind = (CaptureKind) kindIterator.next();
                ArrayList sameKind = new ArrayList();
                Iterator it2 = linkedHashSet.iterator();
                while (it2.hasNext()) {
                    Object element = it2.next();
                    if (((UseCase) element).captureKind() == captureKind) {
                        sameKind.add(element);
                    }
                }
                if (sameKind.size() > 1) {
                    return UnresolvedResult.INSTANCE;
                }
            }
            // Rejects the leaf if any use case is unsupported by the host, or if
            // `Resolver.resolve` throws `IllegalArgumentException` or `CameraException`. In either
            // case the search moves on to the next subset.
            CameraPresenceHost host = (CameraPresenceHost) this.target;
            UseCaseSetCallback callback = new UseCaseSetCallback(linkedHashSet, (byte) 2);
            Iterator iter = linkedHashSet.iterator();
            while (iter.hasNext()) {
                UseCase useCase = (UseCase) iter.next();
                if (!useCase.isSupported(host, resolutionPlan)) {
                    useCase.toString();
                    return UnresolvedResult.INSTANCE;
                }
            }
            try {
                Resolver.resolve(host, resolutionPlan, callback);
            } catch (IllegalArgumentException | CameraException e) {
                return UnresolvedResult.INSTANCE;
            }
            return new ResolvedResult(new UseCaseSetCallback(linkedHashSet, (byte) 2));
        }
        int i2 = i + 1;
        // Tries the subset that includes `arrayList.get(i)` first and returns at once when it
        // resolves. Otherwise it retries without that element.
        ResolveOutcome solveCombinations = solveCombinations(resolutionPlan, arrayList, i2, CollectionUtils.plus((Collection) list, arrayList.get(i)));
        if (solveCombinations instanceof ResolvedResult) {
            return solveCombinations;
        }
        return solveCombinations(resolutionPlan, arrayList, i2, list);
    }

    @Override
    public final void importCatalogZip(HttpCall httpCall, HttpResponse httpResponse) throws IOException {
        // Streams the response into `HXHcommodity.zip` in the cache after deleting old `.xls` and
        // `.xlsx` copies. It then unpacks the ZIP, using a password from `SecureKeyStore` when the
        // ZIP is encrypted. A stream `IOException` propagates to the caller.
        final MainActivity mainActivity = (MainActivity) this.target;
        boolean successful = httpResponse.successful;
        SizedStreamSource body = httpResponse.body;
        if (successful && body != null) {
            Pattern pattern = MainActivity.numberUnitPattern;
            mainActivity.deleteCacheFile("HXHcommodity.xls");
            mainActivity.deleteCacheFile("HXHcommodity.xlsx");
            final File file = new File(mainActivity.getCacheDir(), "HXHcommodity.zip");
            try (FileOutputStream fos = new FileOutputStream(file); InputStream is = body.openStream()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = is.read(buf)) != -1) {
                    fos.write(buf, 0, n);
                }
            }
            try {
                ExcelWorkbook excelWorkbook = new ExcelWorkbook(file);
                if (excelWorkbook.isEncrypted()) {
                    String str;
                    try {
                        str = SecureKeyStore.getZipDecryptPassword();
                    } catch (Exception e) {
                        Log.w("MainActivity", "SecureKeyStore 获取 ZIP 解密密码失败", e);
                        str = null;
                    }
                    // With no usable password, the ZIP is deleted, two UI tasks report the
                    // problem, and task 8 starts on a separate "cloud-catalog-import" thread.
                    if (str == null || str.isEmpty()) {
                        file.delete();
                        mainActivity.runOnUiThread(new ActivityTaskRunnable(this, (byte) 2));
                        mainActivity.runOnUiThread(new MainActivityTask(mainActivity, (byte) 7));
                        new Thread(new MainActivityTask(mainActivity, (byte) 8), "cloud-catalog-import").start();
                        return;
                    }
                    excelWorkbook.password = str.toCharArray();
                }
                excelWorkbook.extractAll(mainActivity.getCacheDir().getAbsolutePath());
                File findCachedCatalog = mainActivity.findCachedCatalog();
                // If no catalog was found after extraction, the ZIP is deleted at once. If one was
                // found, the ZIP is removed 300 ms later on the main looper, and the catalog file
                // is handed to a UI task.
                if (findCachedCatalog == null) {
                    file.delete();
                    mainActivity.runOnUiThread(new ActivityTaskRunnable(this, (byte) 3));
                    return;
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new DeleteFileRunnable(file, (byte) 3), 300L);
                    mainActivity.runOnUiThread(new TaskRunnable2(this, findCachedCatalog, (byte) 14));
                    return;
                }
            } catch (ExcelException e2) {
                mainActivity.runOnUiThread(new ActivityTaskRunnable(this, (byte) 4));
                mainActivity.runOnUiThread(new ExtractionRunnable(mainActivity, file, (byte) 1));
                return;
            }
        }
        // Reached only when the response failed or had no body, because every other path returns
        // earlier.
        mainActivity.runOnUiThread(new ActivityTaskRunnable(this, (byte) 5));
    }

    @Override
    public final Object get() {
        // Takes the context from the wrapped provider and opens the event store under the fixed
        // name "com.google.android.datatransport.events", passing 4 to the schema.
        Context context = (Context) ((InstanceProvider) this.target).get();
        List list = EventStoreSchema.migrations;
        return new EventStoreSchema(context, 4, "com.google.android.datatransport.events");
    }

    /**
     * Posts a status message to the UI thread with kind 0; `reportSyncError` uses kind 1 for
     * errors. Both can therefore be called from a background sync thread.
     */
    public final void reportSyncStatus(String str) {
        ((EnhancedLanSyncActivity) this.target).runOnUiThread(new StatusTask(this, str, (byte) 0));
    }

    public final void reportSyncError(String str) {
        ((EnhancedLanSyncActivity) this.target).runOnUiThread(new StatusTask(this, str, (byte) 1));
    }

    /** Kind 3: a tapped row of the batch history opens the export of that batch's records. */
    @Override
    public final void accept(Object entry) {
        ((BatchHistoryActivity) this.target).showExportDialog(
                BatchHistoryActivity.parseBatchItems(((ArchiveEntry) entry).recordsJson), false);
    }

    public final void onStatus(String str) {
        reportSyncStatus(str);
    }

    public final void reportStatus(String str) {
        reportSyncStatus(str);
    }

    public final void onError(String str) {
        reportSyncError(str);
    }

    public final void reportError(String str) {
        reportSyncError(str);
    }

    @Override
    public final Object invoke(Object obj) {
        return apply(obj);
    }

    /**
     * Treats the list as alternating name/value entries with names at even indexes, and removes
     * every pair whose name matches `name` case-insensitively.
     */
    public final void removeEntry(String name) {
        ArrayList arrayList = (ArrayList) this.target;
        int size = arrayList.size();
        // Entries are stored as consecutive key/value pairs
        for (int i = 0; i < size; i += 2) {
            if (name.equalsIgnoreCase((String) arrayList.get(i))) {
                arrayList.remove(i);
                arrayList.remove(i);
                size -= 2;
                // Stepping back by 2 makes the loop re-examine the same index, which now holds the
                // next pair. For `[a,1,A,2,b,3]` and "a", it removes index 0 twice and leaves
                // `[b,3]`.
                i -= 2;
            }
        }
    }

    public final void removeChildAt(int i) {
        final RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(i);
        // A missing child skips the detach steps, but `removeViewAt(i)` still runs.
        if (childAt != null) {
            recyclerView.onChildDetachedFromWindow(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    /**
     * Always stores the raw token. Its expiry is the payload's `exp` claim when the second
     * dot-separated segment decodes as JSON, and otherwise now plus 24 hours (86,400,000 ms).
     */
    public final void saveAccessToken(String str) {
        Context context = (Context) this.target;

        Map claims = null;

        try {
            String[] split = str.split("\\.");
            if (split.length >= 2) {
                // Flags 11 combine `URL_SAFE`, `NO_WRAP` and `NO_PADDING`, which match the
                // unpadded URL-safe encoding of JWT segments.
                byte[] buf = Base64.decode(split[1], 11);
                JSONObject jSONObject = new JSONObject(new String(buf, StandardCharsets.UTF_8));
                HashMap hashMap = new HashMap();
                if (jSONObject.has("sub")) {
                    hashMap.put("userId", jSONObject.getString("sub"));
                }
                if (jSONObject.has("deviceId")) {
                    hashMap.put("deviceId", jSONObject.getString("deviceId"));
                }
                if (jSONObject.has("exp")) {
                    // `exp` is in seconds, so it is multiplied by 1000. For example, `exp` = 100
                    // gives an expiry of 100,000 ms.
                    hashMap.put("expiresAt", new Date(jSONObject.getLong("exp") * 1000));
                }
                claims = hashMap;
            }
        } catch (Exception e) {
        }

        EncryptionUtils.saveSecureData(context, "access_token", str);
        long expireTime = System.currentTimeMillis() + (24 * 60 * 60 * 1000);
        if (claims != null && claims.containsKey("expiresAt")) {
            expireTime = ((Date) claims.get("expiresAt")).getTime();
        }
        EncryptionUtils.saveSecureLong(context, "token_expires", expireTime);
    }

    @Override
    public final boolean onMenuOpened(MenuItem2 menuItem2) {
        // Forwards the open event to the window's callback, if one exists, with feature id 108. It
        // always returns true.
        Window.Callback callback = ((MenuWindowDelegate) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menuItem2);
        }
        return true;
    }

    @Override
    public final void onCancel() {
        ((Cancellable) this.target).cancel();
    }

    @Override
    public final void onFailure(Throwable th) {
        // Only kind 14 reacts. It runs `PendingLoadTask` on the main thread, shuts down the camera
        // controller, resets the holder's state and calls `configure(null, null)`.
        switch (this.kind) {
            case 14: {
                TaskHolder holder = (TaskHolder) this.target;
                FutureResult future;
                Runnable callback = new PendingLoadTask(holder, (byte) 2);
                // Runs the task inline when already on the main thread. Otherwise it posts the
                // task and blocks for up to 30,000 ms on the latch given to `DispatchRunnable`. A
                // timeout or an interrupt is rethrown as an unchecked exception.
                if (CertificateCleaner.isMainThread()) {
                    callback.run();
                } else {
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    Logger22.checkState("Unable to post to main thread",
                            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(callback, countDownLatch, (byte) 10)));
                    try {
                        if (!countDownLatch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw new IllegalStateException("Timeout to wait main thread execution");
                        }
                    } catch (InterruptedException e) {
                        throw new IllegalStateFailure(e);
                    }
                }
                CameraController2 cameraController2 = (CameraController2) holder.controller;
                if (cameraController2 != null) {
                    MutableCollectionUtils.removeMatching(cameraController2.listeners, new Callback2(holder, (byte) 15));
                    CameraController2 cameraController22 = (CameraController2) holder.controller;
                    synchronized (cameraController22.lock) {
                        // Removes pending retries queued under the token "retry_token", so none
                        // fire after shutdown begins.
                        cameraController22.handler.removeCallbacksAndMessages("retry_token");
                        // State ordinal 0 moves straight to state 5 with a completed future, and
                        // ordinal 1 cannot be shut down. Ordinals 2 and 3 start a new shutdown
                        // future, while any other state reuses the existing `shutdownFuture`.
                        int state = ColorTypeMapper.ordinalOf(cameraController22.state);
                        if (state != 0) {
                            if (state == 1) {
                                throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                            }
                            if (state == 2 || state == 3) {
                                cameraController22.state = 5;
                                CameraController2.cancelPending(cameraController22.pendingInit);
                                cameraController22.shutdownFuture = FutureBridge.getFuture(new MultiTypeAdapter(cameraController22, (byte) 7));
                            }
                            future = cameraController22.shutdownFuture;
                        } else {
                            cameraController22.state = 5;
                            future = ReadyFutures.completed;
                        }
                    }
                } else {
                    future = ReadyFutures.completed;
                }
                // The holder's shared fields are reset under its own lock, after the controller
                // lock has been released.
                synchronized (holder.lock) {
                    holder.initFuture = null;
                    holder.shutdownFuture = future;
                    ((HashMap) holder.cameras).clear();
                    ((HashSet) holder.activeIds).clear();
                }
                holder.configure(null, null);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kind 14 ignores success. Every other kind runs the wrapped `Runnable2`.
        switch (this.kind) {
            case 14: {
                Void unused = (Void) obj;
                return;
            }
            default: {
                Void unused = (Void) obj;
                ((Runnable2) this.target).run();
                return;
            }
        }
    }

    /**
     * Validates the name and value, removes any existing pair with the same name regardless of
     * case, then appends the new pair. Saving "cookie" therefore replaces a stored "Cookie".
     */
    public final void saveCredentials(String name, String value) {
        PreferenceHelper.validateKey(name);
        PreferenceHelper.validateValue(value, name);
        removeEntry(name);
        PreferenceHelper.addPair(this, name, value);
    }
}
