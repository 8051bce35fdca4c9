/*
 * Polls the Parse RealTimeNotification class for one team and applies each row to local data.
 * getInstance builds the shared instance with its own single-thread executors. startPolling
 * schedules a PendingLoadTask with a five-second delay between runs. fetchNotifications queries
 * rows newer than lastChecked and passes each one to handleNotification. That method first
 * decrypts any encrypted payload into the row, then by type shows a toast, queues product sync or
 * lookup work on ProductSyncManager, or queues local state changes on BackgroundExecutor.
 * findProduct and findOrCreateProduct resolve a local record by cloud id, falling back to barcode,
 * dates and area.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.example.hxhapp.security.SecureKeyStore;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Manages real-time notifications
 * Supports querying for new notifications and showing them as toasts
 */
public final class RealTimeNotificationManager {
    /**
     * The process-wide instance, created lazily by getInstance under the class lock.
     */
    public static RealTimeNotificationManager instance;
    public Object context;
    public Object pendingNotifier;
    public Object scheduler;
    public Object executor;
    /**
     * True while a poll task is scheduled. startPolling checks it together with teamId to skip
     * restarting for the same team.
     */
    public boolean enabled;
    /** Told when a poll fails; none is installed by default. */
    public Object handler;
    /**
     * Holds a Date once getInstance runs. fetchNotifications asks only for rows created after it
     * and moves it forward to the newest row it sees.
     */
    public Object lastChecked;

    /**
     * The team whose rows are polled. A null value makes fetchNotifications return without
     * querying.
     */
    public String teamId;

    /**
     * getInstance does not use this constructor; it uses the int one, which leaves these fields at
     * their defaults.
     */
    public RealTimeNotificationManager() {
        // Initialize pendingNotifier with empty map
        this.pendingNotifier = Collections.EMPTY_MAP;
        this.enabled = false;
        this.lastChecked = new ArrayList<>();
        this.teamId = "GET";
        this.executor = new SpreadsheetData();
    }

    /**
     * Looks a product up by id, falling back to barcode, dates and area.
     */
    public static ProductRecord findProduct(ProductDao dao, String productId, String barcode,
            String manufactureDate, String expirationDate, String area) {
        ProductRecord product;
        // A null or blank id skips the id lookup. An id that finds nothing still falls through to
        // the key lookup.
        if (productId != null && !productId.trim().isEmpty()) {
            product = dao.findById(productId);
        } else {
            product = null;
        }
        // The key lookup needs all four parts. The area is normalized and uppercased with
        // Locale.ROOT, so the key is the same under every device locale. If any part is null, the
        // id result is returned, possibly null.
        if (product == null && barcode != null && manufactureDate != null && expirationDate != null && area != null) {
            return dao.findByKey(barcode, manufactureDate, expirationDate,
                    TextNormalizer.normalize(area).toUpperCase(Locale.ROOT));
        }
        return product;
    }

    /**
     * Synchronized on the class, so concurrent first calls build only one instance. Later calls
     * ignore their context argument.
     */
    public static synchronized RealTimeNotificationManager getInstance(Context context) {
        if (instance == null) {
            // The application context lives as long as the process, so the singleton keeps no
            // Activity alive.
            Context appContext = context.getApplicationContext();
            // The int constructor leaves teamId null, so fetchNotifications does nothing until
            // startPolling sets a team.
            RealTimeNotificationManager manager = new RealTimeNotificationManager(0);
            manager.enabled = false;
            manager.context = appContext;
            manager.executor = Executors.newSingleThreadExecutor();
            manager.scheduler = Executors.newSingleThreadScheduledExecutor();
            // Starting at the current time means rows created before first access are never
            // fetched.
            manager.lastChecked = new Date();
            instance = manager;
        }
        return instance;
    }

    /**
     * If notification contains encrypted payload, decrypt and populate fields.
     */
    public static void decryptPayload(ParseObject obj) {
        // Each early return leaves obj as it was. Any exception, such as a failed tag check or bad
        // JSON, is only logged.
        try {
            boolean isEnc = obj.getBoolean("");
            if (!isEnc) return;
            ParseObject encObj = obj.getParseObject("payloadEnc");
            if (encObj == null) return;
            String ivB64 = encObj.getString("");
            String cipherB64 = encObj.getString("");
            if (ivB64 == null || cipherB64 == null) return;
            String keyB64 = SecureKeyStore.getNotifyEncKey();
            if (keyB64 == null) return;
            // The key arrives Base64-encoded from SecureKeyStore and must decode to exactly 32
            // bytes.
            byte[] key = Base64.decode(keyB64, Base64.DEFAULT);
            if (key.length != 32) return; // AES-256
            byte[] iv = Base64.decode(ivB64, Base64.DEFAULT);
            byte[] cipherPlusTag = Base64.decode(cipherB64, Base64.DEFAULT);

            int tagLen = 16; // 128-bit tag
            // A blob shorter than 16 bytes cannot hold the tag.
            if (cipherPlusTag.length < tagLen) return;

            // The blob is the ciphertext followed by the tag. For example, a 40-byte blob splits
            // into 24 bytes of ciphertext and a 16-byte tag.
            byte[] ciphertext = Arrays.copyOfRange(cipherPlusTag, 0, cipherPlusTag.length - tagLen);
            byte[] tag = Arrays.copyOfRange(cipherPlusTag, cipherPlusTag.length - tagLen, cipherPlusTag.length);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the tag length in bits and matches tagLen of 16 bytes.
            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, spec);
            // An empty array adds no associated data to the authentication.
            cipher.updateAAD(new byte[0]);
            byte[] plainA = new byte[0];
            // Ciphertext and then tag are fed back in their original order, and doFinal checks the
            // tag over the whole stream.
            if (ciphertext.length > 0) {
                plainA = cipher.update(ciphertext);
            }
            cipher.update(tag);
            byte[] plainB = cipher.doFinal();
            byte[] plain;
            // Plaintext may come back from update, from doFinal, or split across both. These
            // branches join whatever was returned; for example, 10 bytes from update and 14 from
            // doFinal give 24 bytes.
            if (plainA == null || plainA.length == 0) {
                plain = plainB != null ? plainB : new byte[0];
            } else if (plainB == null || plainB.length == 0) {
                plain = plainA;
            } else {
                plain = new byte[plainA.length + plainB.length];
                System.arraycopy(plainA, 0, plain, 0, plainA.length);
                System.arraycopy(plainB, 0, plain, plainA.length, plainB.length);
            }

            String json = new String(plain, StandardCharsets.UTF_8);
            JSONObject pl = new JSONObject(json);

            // Populate fields into ParseObject if present
            if (pl.has("productName")) {
                obj.put("productName", pl.optString("productName", null));
            }
            if (pl.has("message")) {
                obj.put("message", pl.optString("message", null));
            }
            if (pl.has("operatorName")) {
                obj.put("operatorName", pl.optString("operatorName", null));
            }
            if (pl.has("changes")) {
                obj.put("changes", pl.optString("changes", null));
            }
        } catch (Exception e) {
            Log.w("RealTimeNotificationManager", "tryDecryptNotification failed", e);
        }
    }

    /**
     * Accepts a method only if it is non-empty and consistent with whether a body is given. A body
     * is refused when kna.a rejects the method, and POST, PUT, PATCH, PROPPATCH and REPORT require
     * one. Each failure is reported and returns with no field changed. For example, ("POST", null)
     * logs "method POST must have a request body."
     */
    public void setMethod(final String method, final CleanupTarget body) {
        if (method == null) {
            NoOpEventHandler.handle("method == null");
            return;
        }
        if (method.length() == 0) {
            Logger4.error("method.length() == 0");
            return;
        }
        if (body != null && !kna.a(method)) {
            Logger4.error(ErrorFactory.format("method ", method, " must not have a request body."));
            return;
        }
        if (body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("REPORT"))) {
            Logger4.error(ErrorFactory.format("method ", method, " must have a request body."));
            return;
        }
        // Only a method and body that passed every check reach these assignments.
        this.teamId = method;
        this.scheduler = body;
    }

    /**
     * Removes the entry under name from the SpreadsheetData held in executor; nothing is added.
     */
    public void addHeader(final String name) {
        ((SpreadsheetData)this.executor).removeEntry(name);
    }

    /**
     * Returns null after a warning when context is unset; otherwise it passes this object to a new
     * qo8.
     */
    public qo8 build() {
        if (((al8)this.context) == null) {
            Logger4.warn("url == null");
            return null;
        }
        return new qo8(this);
    }

    /**
     * Handle a notification from ParseObject
     */

    public void handleNotification(ParseObject obj) {
        // Every failure is swallowed by the empty catch, including a null notificationType
        // reaching the string switch, so a bad row skips only its own handling. A type that
        // matches no case is ignored.
        Context context = (Context) this.context;
        try {
            // Try to decrypt sensitive fields if encrypted payload is present
            decryptPayload(obj);

            // Read after decryptPayload, so operatorName and productName reflect a decrypted
            // payload when there is one.
            String notificationType = obj.getString("notificationType");
            String operatorName = obj.getString("operatorName");
            String productName = obj.getString("productName");
            String productId = obj.getString("productId");
            String operationType = obj.getString("operationType");
            String barcode = obj.getString("barcode");
            String manufactureDate = obj.getString("manufactureDate");
            String expirationDate = obj.getString("expirationDate");
            String area = obj.getString("area");
            String teamId = obj.getString("teamId");

            // Handle notification types
            switch (notificationType) {
                case "IMPORTANT_ANNOUNCEMENT":
                    boolean shouldShowToast = true;
                    if (shouldShowToast) {
                        String message = "";
                        // The text is operator then product, such as "Operator: Milk". A missing
                        // field shows as the word null through string concatenation.
                        message = operatorName + ": " + productName;
                        ToastHelper.get().show(context, message);
                    }
                    break;

                case "NEW_PRODUCT":
                    // Without a cloud id the product is found by barcode. The full-key lookup runs
                    // when dates and area are all present, otherwise a barcode-only sync. A blank
                    // barcode queues nothing.
                    if (productId == null || productId.trim().isEmpty()) {
                        if (barcode != null && !barcode.trim().isEmpty()) {
                            ProductSyncManager manager = ProductSyncManager.getInstance(context);
                            if (manufactureDate != null && expirationDate != null && area != null) {
                                manager.executor.execute(new ProductLookupTask(manager, teamId, barcode, manufactureDate, expirationDate, area, (byte) 2));
                            } else {
                                manager.executor.execute(new ProductSyncTask(manager, teamId, barcode, (byte) 2));
                            }
                        }
                    } else if (teamId != null) {
                        // Reached only when an id and a teamId are both present.
                        ProductSyncManager manager = ProductSyncManager.getInstance(context);
                        manager.executor.execute(new ProductSyncTask(manager, productId, teamId, (byte) 0));
                    }
                    break;

                case "PRODUCT_OPERATION":
                    // Apply state changes for restore/soft delete/hard delete and processed flag
                    if ("SOFT_DELETE".equalsIgnoreCase(operationType)) {
                        BackgroundExecutor.get().execute(new MemberQrSuccessTask(this, productId, barcode, manufactureDate, expirationDate, area, operatorName, (byte) 3));
                    } else if ("RESTORE".equalsIgnoreCase(operationType)) {
                        BackgroundExecutor.get().execute(new LocalBackupTask(this, productId, barcode, manufactureDate, expirationDate, area, (byte) 0));
                    } else if ("CHECK".equalsIgnoreCase(operationType) || "MARK_PROCESSED".equalsIgnoreCase(operationType)) {
                        // Mark product as processed locally
                        BackgroundExecutor.get().execute(new SyncTask3(this, productId, barcode, manufactureDate, expirationDate, area, true));
                    } else if ("UNCHECK".equalsIgnoreCase(operationType) || "UNMARK_PROCESSED".equalsIgnoreCase(operationType)) {
                        // Unmark product as processed locally
                        BackgroundExecutor.get().execute(new SyncTask3(this, productId, barcode, manufactureDate, expirationDate, area, false));
                    } else if ("HARD_DELETE".equalsIgnoreCase(operationType)) {
                        BackgroundExecutor.get().execute(new LocalBackupTask(this, productId, barcode, manufactureDate, expirationDate, area, (byte) 1));
                    }
                    // Operations also refresh the product, as modifications do
                case "PRODUCT_MODIFICATION":
                    // Reached both directly and by fall-through. An id with a teamId queues a sync
                    // by id; an id without a teamId stops here with nothing queued.
                    if (productId != null && !productId.trim().isEmpty()) {
                        if (teamId != null) {
                            ProductSyncManager manager = ProductSyncManager.getInstance(context);
                            manager.executor.execute(new ProductSyncTask(manager, productId, teamId, (byte) 3));
                        }
                        break;
                    }
                    // With no id and no barcode there is nothing to look up.
                    if (barcode == null || barcode.trim().isEmpty()) {
                        break;
                    }

                    // Same barcode path as NEW_PRODUCT: full key when dates and area are all
                    // present, otherwise barcode only.
                    ProductSyncManager syncManager = ProductSyncManager.getInstance(context);
                    Executor syncExecutor = syncManager.executor;
                    if (manufactureDate != null && expirationDate != null && area != null) {
                        syncExecutor.execute(new ProductLookupTask(syncManager, teamId, barcode, manufactureDate, expirationDate, area, (byte) 2));
                    } else {
                        syncExecutor.execute(new ProductSyncTask(syncManager, teamId, barcode, (byte) 2));
                    }
                    break;
            }

        } catch (Exception e) {
        }
    }

    /**
     * Fetch new notifications
     */
    public void fetchNotifications() {
        try {
            // teamId is null before startPolling and after stopPolling.
            if (teamId == null) return;

            ParseQuery<ParseObject> query = ParseQuery.getQuery("RealTimeNotification");
            query.whereEqualTo("teamId", teamId);
            // The comparison is strictly greater than lastChecked, so a row created exactly at
            // that time is not fetched again.
            query.whereGreaterThan("createdAt", (Date)this.lastChecked);
            query.orderByAscending("createdAt");
            // Takes at most 50 rows per poll, oldest first. With 120 waiting, this poll handles
            // the oldest 50 and lastChecked moves to the 50th, so later polls take the rest.
            query.setLimit(50);

            // find runs the query synchronously, so this call blocks the calling thread until the
            // server answers.
            List<ParseObject> results = query.find();

            if (results != null && !results.isEmpty()) {
                Date latestDate = (Date)this.lastChecked;
                
                for (ParseObject notification : results) {
                    handleNotification(notification);
                    Date createdAt = notification.getCreatedAt();
                    // lastChecked only moves forward; a row without createdAt leaves it where it
                    // is.
                    if (createdAt != null && createdAt.after(latestDate)) {
                        latestDate = createdAt;
                    }
                }
                
                // Set only after every row is handled. A failed query throws into the catch before
                // this line, so the next poll asks for the same window again.
                this.lastChecked = latestDate;
            }
        } catch (Exception e) {
        }
    }

    public synchronized void startPolling(String teamId) {
        // A blank team id is ignored and leaves any current polling running.
        if (teamId == null || teamId.trim().isEmpty()) {
            return;
        }

        // Calling again for the team already being polled schedules nothing new.
        if (this.enabled && teamId.equals(this.teamId)) {
            // Already polling for this team
            return;
        }

        // Stop any existing polling
        stopPolling();

        // Must come after stopPolling, which sets teamId to null and replaces the scheduler;
        // assigning first would be undone.
        this.teamId = teamId;
        // Set before scheduling. The task then runs at once and again five seconds after each run
        // ends, so polls never overlap.
        this.enabled = true;

        // Start polling task - this will check for new notifications every 5 seconds
        ((ScheduledExecutorService) this.scheduler).scheduleWithFixedDelay(
                new PendingLoadTask(this, (byte) 16),
                0L,
                5L,
                TimeUnit.SECONDS
        );
    }

    /** One poll for new notifications. */
    public void connect() {
        fetchNotifications();
    }

    public void startListening(String teamId) {
        // start and startListening both call startPolling, and stop calls stopPolling.
        startPolling(teamId);
    }

    public void start(String teamId) {
        startPolling(teamId);
    }

    public void stop() {
        stopPolling();
    }

    /** The local batch with this cloud id, else the one with this barcode, dates and area. */
    public static BatchRecord findOrCreateProduct(ProductBatchDao dao, String productId, String barcode,
            String manufactureDate, String expirationDate, String area) {
        // dao must be a ZipFileRepository, or this cast throws ClassCastException.
        ZipFileRepository repository = (ZipFileRepository) dao;
        BatchRecord record = null;
        // The id lookup runs first when the id is non-blank; an id with no match still falls back.
        if (productId != null && !productId.trim().isEmpty()) {
            record = repository.findByObjectId(productId);
        }
        // The fallback goes through insertEntry, keyed by barcode, dates and the area normalized
        // and uppercased with Locale.ROOT. A null key part returns whatever the id lookup gave,
        // possibly null.
        if (record == null && barcode != null && manufactureDate != null && expirationDate != null && area != null) {
            record = repository.insertEntry(barcode, manufactureDate, expirationDate,
                    TextNormalizer.normalize(area).toUpperCase(Locale.ROOT));
        }
        return record;
    }

    /**
     * Synchronized with startPolling, so a restart cannot interleave with this teardown.
     */
    public synchronized void stopPolling() {
        try {
            // Cleared first, so a poll that has not yet checked teamId returns early.
            this.enabled = false;
            this.teamId = null;
            ExecutorService executorService = (ScheduledExecutorService) this.scheduler;
            if (executorService != null && !executorService.isShutdown()) {
                // shutdownNow cancels the scheduled task and interrupts a running poll. A
                // shut-down executor cannot be reused, so a fresh one replaces it for the next
                // startPolling. A null scheduler is left null.
                executorService.shutdownNow();
                // Create new executor for next use
                this.scheduler = Executors.newSingleThreadScheduledExecutor();
            }

            // Pending change notifier has nothing to release
            PendingNotifier listener = (PendingNotifier) this.pendingNotifier;
            if (listener != null) {
                listener.getClass();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Leaves every field at its Java default; getInstance fills in what polling needs.
     */
    public RealTimeNotificationManager(int unused) {}
}
