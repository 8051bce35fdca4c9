/*
 * Keeps a queue of product-batch operations made offline and sends them to RealTimeProductSync
 * later. enqueue writes rows to a Room table; loadPendingOperations reads the retryable rows back
 * as OfflineOperation objects, limited to the type names in offlineTypes, and executeOperation
 * sends each one, returning whether the remote call succeeded. An older queue kept as a JSON array
 * in preferences is moved into encrypted preferences at construction and read by loadLegacyQueue.
 * All queued work runs on one single-thread executor, so tasks run one at a time in submission
 * order.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.parse.OfflineOperationDao;
import com.example.hxhapp.parse.OfflineOperationEntity;
import com.example.hxhapp.security.EncryptionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OfflineOperationManager {
   /**
    * Set only by getInstance, which is synchronized on the class.
    */
   public static OfflineOperationManager instance;
   public final Context context;
   public final ExecutorService executor;
   /**
    * Holds the encrypted preferences, or null when they could not be opened; loadLegacyQueue then
    * returns an empty list.
    */
   public final SharedPreferences prefs;
   public final RealTimeProductSync remoteApi;
   /**
    * Holds the stored names of every handled operation type; filled once by the static block and
    * used as the type filter for every DAO query.
    */
   public static final ArrayList<String> offlineTypes = new ArrayList();

   public OfflineOperationManager(Context context) {
      this.context = context;
      this.executor = Executors.newSingleThreadExecutor();
      SharedPreferences legacyPrefs = PreferencesHelper.getPreferences(context);
      SharedPreferences encryptedPrefs = null;
      try {
         encryptedPrefs = EncryptionUtils.getEncryptedPreferences(context);
         // Move a queue left in the plain preferences into the encrypted ones.
         if (encryptedPrefs != null && legacyPrefs != null) {
            String encryptedOps = encryptedPrefs.getString("offline_operations", null);
            String legacyOps = legacyPrefs.getString("offline_operations", null);
            // Migration happens only when the encrypted queue is absent or "[]" and the plain one
            // holds something else, so a non-empty encrypted queue is never overwritten.
            if ((encryptedOps == null || encryptedOps.equals("[]")) && legacyOps != null && !legacyOps.equals("[]")) {
               encryptedPrefs.edit().putString("offline_operations", legacyOps).apply();
               legacyPrefs.edit().remove("offline_operations").apply();
            }
         }
      } catch (Exception migrationError) {
         Log.e("OfflineOperationManager", "Encrypted prefs unavailable, legacy offline queue migration disabled", migrationError);
      }

      // If opening the encrypted preferences threw, this is null; if only the migration threw, the
      // opened preferences are still kept.
      this.prefs = encryptedPrefs;
      this.remoteApi = new RealTimeProductSync(context);
      // Submitted during construction, so this task runs before any task added later by
      // processQueue.
      this.executor.execute(new QueueRunnable(this, (byte) 0));
   }

   public static synchronized OfflineOperationManager getInstance(Context context) {
      if (instance == null) {
         // Only the first caller's context is used, and only its application context is kept.
         instance = new OfflineOperationManager(context.getApplicationContext());
      }

      return instance;
   }

   /**
    * Builds a BatchRecord from the operation's JSON payload, or returns null when the payload is
    * null, blank or fails to parse. Missing string fields become "", teamId falls back to the
    * operation's own teamId, and quantity and shelfLife are set only when their keys exist.
    */
   public static BatchRecord buildProduct(OfflineOperation op) {
      String json = op.jsonData;
      if (json != null && !json.trim().isEmpty()) {
         try {
            JSONObject jsonObject = new JSONObject(json);
            BatchRecord product = new BatchRecord();
            product.setBatchId(op.productBatchId);
            // An empty objectId is not set, so the record keeps its default object id.
            String objectId = jsonObject.optString("objectId", "");
            if (!objectId.isEmpty()) {
               product.setObjectId(objectId);
            }

            product.setBarcode(jsonObject.optString("barcode", ""));
            product.setProductName(jsonObject.optString("productName", ""));
            product.setManufactureDate(jsonObject.optString("manufactureDate", ""));
            product.setExpirationDate(jsonObject.optString("expirationDate", ""));
            product.setShelfLifeUnit(jsonObject.optString("shelfLifeUnit", ""));
            product.setReturnable(jsonObject.optString("returnable", ""));
            product.setArea(jsonObject.optString("area", ""));
            product.setCategory(jsonObject.optString("category", ""));
            product.setSaveTime(jsonObject.optString("saveTime", ""));
            product.setNote(jsonObject.optString("note", ""));
            product.setTeamId(jsonObject.optString("teamId", op.teamId));
            // isChecked wins when present; for {"checked":true} with no isChecked key, the default
            // comes from checked, so the result is true.
            product.setChecked(jsonObject.optBoolean("isChecked", jsonObject.optBoolean("checked", false)));
            if (jsonObject.has("quantity")) {
               product.setQuantity(jsonObject.optInt("quantity", 0));
            }

            if (jsonObject.has("shelfLife")) {
               product.setShelfLife(jsonObject.optInt("shelfLife", 0));
            }

            return product;
         } catch (Exception e) {
            Log.w("OfflineOperationManager", "重建离线回放对象失败: " + e.getMessage());
            return null;
         }
      } else {
         return null;
      }
   }

   public final void processQueue() {
      // With no connection nothing is queued, so a later call must start the run again.
      if (this.isNetworkAvailable()) {
         QueueRunnable task = new QueueRunnable(this, (byte) 1);
         this.executor.execute(task);
      }
   }

   /**
    * The stored record is used when it exists; otherwise the record is rebuilt from the payload.
    * Returns true only when the remote call reports success, and false for a missing record with
    * no usable payload, an unknown type, or any exception.
    */
   public final boolean executeOperation(OfflineOperation op, ZipFileRepository repository) {
      long batchId = 0L;
      try {
         batchId = op.productBatchId;
         String operatorRole = op.operatorRole;
         String operatorName = op.operatorName;
         BatchRecord product = repository.getById(batchId);
         if (product == null) {
            product = buildProduct(op);
            if (product == null) {
               Log.w("OfflineOperationManager", "离线操作对应商品不存在且无可回放载荷，保留重试: id=" + op.operationId + ", batchId=" + batchId);
               return false;
            }
         }
         // Types 1 to 5 differ only in the action label sent; type 6 also passes the raw payload,
         // and any other ordinal fails.
         int opType = ColorTypeMapper.ordinal(op.operationType);

         RealTimeProductSync remoteApi = this.remoteApi;
         switch (opType) {
            case 0:
               return remoteApi.sendSingleProductBatch(product, operatorName, operatorRole);
            case 1:
               return remoteApi.sendBatchOperation(product, "SOFT_DELETE", operatorName, operatorRole);
            case 2:
               return remoteApi.sendBatchOperation(product, "RESTORE", operatorName, operatorRole);
            case 3:
               return remoteApi.sendBatchOperation(product, "MARK_PROCESSED", operatorName, operatorRole);
            case 4:
               return remoteApi.sendBatchOperation(product, "UNMARK_PROCESSED", operatorName, operatorRole);
            case 5:
               return remoteApi.sendBatchOperation(product, "HARD_DELETE", operatorName, operatorRole);
            case 6:
               return remoteApi.sendProductBatchModification(product, operatorName, operatorRole, op.jsonData);
            default:
               return false;
         }
      } catch (Exception e) {
         Log.e("OfflineOperationManager", "执行离线操作失败: operationId=" + op.operationId, e);
         return false;
      }
   }

   /**
    * Stores the operation as a PENDING row with retry count and data version 0. The JSON envelope
    * repeats the operation's fields, and the payload is nested as a string under extraData.
    * JSONException from building the envelope goes to the caller, and no row is inserted.
    */
   public final void enqueue(OfflineOperation operation) throws JSONException {
      OfflineOperationEntity entity = new OfflineOperationEntity();
      // Uses the same name conversion as the static block, so the stored type matches the
      // offlineTypes filter.
      entity.operationType = HttpStatusMapper.nameOf(operation.operationType);
      entity.teamId = operation.teamId;
      JSONObject envelope = new JSONObject();
      envelope.put("id", operation.operationId);
      envelope.put("operationType", HttpStatusMapper.nameOf(operation.operationType));
      envelope.put("productBatchId", operation.productBatchId);
      envelope.put("teamId", operation.teamId);
      envelope.put("operatorName", operation.operatorName);
      envelope.put("operatorRole", operation.operatorRole);
      envelope.put("timestamp", operation.timestamp);
      envelope.put("extraData", operation.jsonData);
      entity.jsonData = envelope.toString();
      entity.createdAt = operation.timestamp;
      entity.retryCount = 0;
      entity.lastRetryAt = 0L;
      entity.dataVersion = 0;
      entity.status = "PENDING";
      AppDatabase.getInstance(this.context).getOfflineOperationDao().insert(entity);
   }

   /** Queues the operation and, when online, sends the queue. */
   public final void addOperation(OfflineOperation operation) throws JSONException {
      enqueue(operation);
      processQueue();
   }

   public final boolean hasPending() {
      return countPending() > 0;
   }

   public final void flush() {
      processQueue();
   }

   public final ArrayList<OfflineOperation> loadPendingOperations() {
      ArrayList<OfflineOperation> result = new ArrayList();

      try {
         AppDatabase database = AppDatabase.getInstance(this.context);
         OfflineOperationDao dao = database.getOfflineOperationDao();
         // Entries stuck in processing for more than 30 minutes are marked as failed.
         dao.markStaleProcessingAsFailedByTypes(offlineTypes, System.currentTimeMillis() - 30L * 60L * 1000L);
         // Runs after the stale rows are reset, so rows just marked failed can be picked up by
         // this read; at most 500 are returned.
         List<OfflineOperationEntity> entities = database.getOfflineOperationDao().getRetryableOperationsByTypes(offlineTypes, 5, 500);

         for (OfflineOperationEntity entity : entities) {
            OfflineOperation operation = toOperation(entity);
            // Rows whose JSON cannot be read are dropped here and stay in the table.
            if (operation != null) {
               result.add(operation);
            }
         }
      } catch (Exception e) {
         Log.e("OfflineOperationManager", "读取 Room 离线操作队列失败", e);
      }

      // A failure in any DAO call is logged and gives an empty list.
      return result;
   }

   public final int countPending() {
      try {
         AppDatabase database = AppDatabase.getInstance(this.context);
         // Uses the same type list and the same 5 as loadPendingOperations, so the count matches
         // the rows that method would consider.
         return database.getOfflineOperationDao().getRetryableCountByTypes(offlineTypes, 5);
      } catch (Exception e) {
         Log.e("OfflineOperationManager", "获取待处理离线操作数量失败", e);
         // An error gives 0, so a failure looks the same as an empty queue.
         return 0;
      }
   }

   /**
    * Reads the older preferences queue as a JSON array. A single item that fails to parse is
    * skipped with a log entry; if the whole array cannot be read, the raw text is saved under a
    * timestamped backup key and the active key is removed.
    */
   public final ArrayList<OfflineOperation> loadLegacyQueue() {
      ArrayList<OfflineOperation> result = new ArrayList();
      if (this.prefs == null) {
         return result;
      } else {
         try {
            String queueJson = this.prefs.getString("offline_operations", "[]");
            JSONArray queue = new JSONArray(queueJson);

            for (int i = 0; i < queue.length(); i++) {
               try {
                  JSONObject item = queue.getJSONObject(i);
                  result.add(OfflineOperation.fromJson(item));
               } catch (JSONException e) {
                  Log.e("OfflineOperationManager", "解析旧离线操作失败，已跳过", e);
               }
            }
         } catch (Exception e) {
            // Keep a backup of the unreadable queue and drop it from the active key.
            try {
               String corruptQueue = this.prefs.getString("offline_operations", null);
               // Null, blank or "[]" values are not backed up, so no empty backup keys are
               // created.
               if (corruptQueue != null && !corruptQueue.trim().isEmpty() && !"[]".equals(corruptQueue)) {
                  this.prefs.edit().putString("offline_operations_corrupt_" + System.currentTimeMillis(), corruptQueue).remove("offline_operations").apply();
               }
            } catch (Exception backupError) {
               Log.e("OfflineOperationManager", "备份损坏离线队列失败", backupError);
            }

            Log.e("OfflineOperationManager", "读取旧离线操作队列失败，已保护性返回空队列", e);
         }

         // After the outer failure, this holds only the items parsed before the error, often none.
         return result;
      }
   }

   /**
    * Returns null for a blank payload or a parse error, so callers can skip the row.
    */
   public static OfflineOperation toOperation(OfflineOperationEntity entity) {
      try {
         String json = entity.jsonData;
         if (json != null && !json.trim().isEmpty()) {
            OfflineOperation operation = OfflineOperation.fromJson(new JSONObject(json));
            // The row's database id and creation time replace the values parsed from the stored
            // JSON.
            operation.operationId = entity.operationId;
            operation.timestamp = entity.createdAt;
            return operation;
         } else {
            return null;
         }
      } catch (Exception e) {
         Log.e("OfflineOperationManager", "解析 Room 离线操作失败: id=" + entity.operationId, e);
         return null;
      }
   }

   public final boolean isNetworkAvailable() {
      // The "connectivity" name is the Context.CONNECTIVITY_SERVICE key, so the cast to
      // ConnectivityManager holds.
      ConnectivityManager cm = (ConnectivityManager)this.context.getSystemService("connectivity");
      NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
      // False when there is no active network or the active one is not connected.
      return activeNetwork != null && activeNetwork.isConnected();
   }

   // Collects the names of all operation types handled by this queue.
   static {
      // Each status from ColorTypeMapper.values(7) is turned into the same name string that
      // enqueue stores, so queries match the stored rows.
      for (int status : ColorTypeMapper.values(7)) {
         offlineTypes.add(HttpStatusMapper.nameOf(status));
      }

   }
}
