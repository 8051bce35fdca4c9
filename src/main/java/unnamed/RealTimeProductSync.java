/*
 * Pushes product batch changes to the team backend, taking the team, user and device ids from
 * shared preferences. The direct senders build a product map and send it through
 * callCloudFunction, which ensures a session, signs the parameters and retries once on a session
 * error. The reply goes through decryptPayloadEnc and counts as success only when its success
 * entry is TRUE. Other paths hand work to the single-thread executor, to ParseSyncManager when
 * there is no team, or to the offline operation queues.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.example.hxhapp.parse.OfflineOperationQueue;
import com.example.hxhapp.parse.ParseSyncManager;
import com.example.hxhapp.parse.RequestSigner;
import com.example.hxhapp.parse.SessionManager;
import com.example.hxhapp.security.SecureKeyStore;
import com.parse.ParseCloud;
import com.parse.ParseException;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class RealTimeProductSync {
   public final Context context;
   /**
    * There is one worker thread, so DeferredUiUpdate tasks from syncBatchToTeam and
    * syncBatchUpdate run one at a time, in the order they were submitted.
    */
   public final ExecutorService executor = Executors.newSingleThreadExecutor();

   /**
    * Returns the product map plus teamId and an objectId entry that is always present, set to
    * empty when the batch has none. When building or serializing fails, for example for a null
    * batch, it logs a warning and returns null.
    */
   public static String buildBatchPayload(BatchRecord batch, String teamId) {
      try {
         Map<String, Object> batchData = toProductMap(batch);
         batchData.put("teamId", teamId);
         String objectId = batch.getObjectId();
         batchData.put("objectId", objectId != null ? objectId : "");
         return new TaskExecutor2((byte) 4).toJson(batchData);
      } catch (Exception e) {
         Log.w("RealTimeProductSync", "" + e.getMessage());
         return null;
      }
   }

   public RealTimeProductSync(Context context) {
      this.context = context;
   }

   /**
    * With no current team the batch goes straight to ParseSyncManager without a completeness
    * check. With a team it must pass isBatchComplete and is then queued as a DeferredUiUpdate with
    * byte 4, so the send happens off the caller's thread.
    */
   public void syncBatchToTeam(BatchRecord batch, String operationType, String operatorName, String operatorRole) {
      if (batch == null) return;
      Context ctx = this.context;
      SharedPreferences prefs = PreferencesHelper.getPreferences(ctx);
      String teamId = prefs.getString("current_team_id", "");
      String userId = prefs.getString("user_id", "");
      if (teamId.isEmpty()) {
         ParseSyncManager.getInstance(ctx).uploadSingleBatch(batch, "", operatorName, "".equals(operatorRole), new SingleBatchCallback());
      } else {
         if (!isBatchComplete(batch)) {
            return;
         }
         this.executor.execute(new DeferredUiUpdate(this, batch, teamId, operationType, operatorName, operatorRole, userId, (byte) 4));
      }
   }

   /**
    * A batch is complete when barcode, expiration date and area are each non-null and not blank
    * after trim; an area of "  ", for example, makes it incomplete.
    */
   public static boolean isBatchComplete(BatchRecord batch) {
      if (batch == null) return false;
      String barcode = batch.getBarcode();
      String expiration = batch.getExpirationDate();
      String area = batch.getArea();
      return !(barcode == null || barcode.trim().isEmpty()) && !(expiration == null || expiration.trim().isEmpty()) && !(area == null || area.trim().isEmpty());
   }

   public void softDeleteBatch(BatchRecord batch, String username, boolean wasChecked) {
      syncBatchToTeam(batch, "SOFT_DELETE", username, wasChecked ? "" : "");
   }

   /**
    * Nothing is sent when either batch is null or the updated one is incomplete. An empty
    * changesDescription uploads only the updated batch, as a one-element list. Otherwise both
    * batches and the description go to the executor as a DeferredUiUpdate with byte 5.
    */
   public void syncBatchUpdate(BatchRecord originalBatch, BatchRecord updatedBatch, String username, String role, String changesDescription) {
      if (originalBatch == null || updatedBatch == null || !isBatchComplete(updatedBatch)) return;
      Context ctx = this.context;
      String userId = PreferencesHelper.getPreferences(ctx).getString("user_id", "");
      if (changesDescription.isEmpty()) {
         ParseSyncManager syncManager = ParseSyncManager.getInstance(ctx);
         List<BatchRecord> batches = new ArrayList<>();
         batches.add(updatedBatch);
         syncManager.uploadBatches(batches, null, new BatchCallback());
      } else {
         this.executor.execute(new DeferredUiUpdate(this, originalBatch, updatedBatch, changesDescription, username, role, userId, (byte) 5));
      }
   }

   /**
    * Never throws: a failure while reading preferences yields an empty string, the same value as
    * an unset id.
    */
   public String getCurrentUserId() {
      try {
         SharedPreferences prefs = PreferencesHelper.getPreferences(this.context);
         return prefs.getString("user_id", "");
      } catch (Exception e) {
         return "";
      }
   }

   /**
    * A null batch or a blank team is refused, and the reason is logged. Otherwise the batch is
    * wrapped in a list, so the queued payload is a JSON array, and it is enqueued as
    * SYNC_PRODUCT_BATCHES for that team. Failures are logged, not thrown.
    */
   public void queueOfflineSync(BatchRecord batch, String teamId, String reason) {
      if (batch == null || teamId.trim().isEmpty()) {
         Log.w("RealTimeProductSync", "".concat(reason));
         return;
      }
      try {
         List<BatchRecord> list = new ArrayList<>();
         list.add(batch);
         String payloadJson = new TaskExecutor2((byte) 4).toJson(list);
         OfflineOperationQueue.timeoutExecutor(this.context).enqueue(OfflineOperationQueue.OperationType.SYNC_PRODUCT_BATCHES, payloadJson, teamId);
         Log.w("RealTimeProductSync", "".concat(reason));
      } catch (Exception e) {
         Log.e("RealTimeProductSync", "" + e.getMessage());
      }
   }

   /**
    * Builds a fresh mutable map on each call so callers can add keys such as teamId. objectId is
    * included only when non-blank, and shelf life and quantity are stored as strings. deletedBy
    * and deletedAt are always present and are set to null for a batch that is not deleted.
    */
   public static HashMap<String, Object> toProductMap(BatchRecord batch) {
      HashMap<String, Object> map = new HashMap<>();
      String objectId = batch.getObjectId();
      if (objectId != null && !objectId.trim().isEmpty()) {
         map.put("objectId", objectId);
      }

      map.put("barcode", batch.getBarcode());
      map.put("productName", batch.getProductName());
      map.put("manufactureDate", batch.getManufactureDate());
      map.put("shelfLife", String.valueOf(batch.getShelfLife()));
      map.put("shelfLifeUnit", batch.getShelfLifeUnit());
      map.put("expirationDate", batch.getExpirationDate());
      map.put("returnable", batch.isReturnable());
      map.put("quantity", String.valueOf(batch.getQuantity()));
      map.put("area", batch.getArea());
      map.put("category", batch.getCategory());
      map.put("saveTime", batch.getSaveTime());
      map.put("note", batch.getNote());
      map.put("isChecked", batch.isChecked());
      map.put("isDeleted", batch.isDeleted());
      if (batch.isDeleted()) {
         map.put("deletedBy", batch.getDeletedBy());
         map.put("deletedAt", batch.getDeletedAt());
      } else {
         map.put("deletedBy", null);
         map.put("deletedAt", null);
      }

      return map;
   }

   /**
    * Returns false without a network call when the batch is incomplete or no team is stored. A
    * reply whose success entry is not Boolean.TRUE after decryption gives false, and so does a
    * null reply, such as the one callCloudFunction returns when it cannot get a session. Any
    * exception is logged with the operation type and batch id and gives false.
    */
   public boolean sendBatchOperation(BatchRecord batch, String operationType, String operatorName, String operatorRole) {
      Context ctx = this.context;
      try {
         if (!isBatchComplete(batch)) return false;
         SharedPreferences prefs = PreferencesHelper.getPreferences(ctx);
         String teamId = prefs.getString("current_team_id", "");
         if (teamId.isEmpty()) return false;

         HashMap<String, Object> productData = toProductMap(batch);
         productData.put("teamId", teamId);

         HashMap<String, Object> params = new HashMap<>();
         params.put("productBatch", productData);
         params.put("operationType", operationType);
         params.put("teamId", teamId);
         params.put("operatorName", operatorName);
         params.put("operatorRole", operatorRole);
         params.put("deviceId", PreferencesHelper.getPreferences(ctx).getString("device_id", ""));
         params.put("userId", getCurrentUserId());
         params.put("timestamp", new Date().toString());

         Map<String, Object> result = decryptPayloadEnc(callCloudFunction("syncProductBatchOperation", params, teamId, getCurrentUserId()));

         boolean success = result != null && Boolean.TRUE.equals(result.get("success"));
         if (!success) {
            return false;
         }
         return true;
      } catch (Exception e) {
         Log.e("RealTimeProductSync", ColorTypeMapper.joinParts("\u79bb\u7ebf\u64cd\u4f5c\u56de\u653e\u5931\u8d25: ", operationType, ", batchId=") + batch.getBatchId(), e);
         return false;
      }
   }

   /**
    * Same checks and reply handling as sendBatchOperation, but without an operation type and
    * without logging on failure.
    */
   public boolean sendSingleProductBatch(BatchRecord batch, String operatorName, String operatorRole) {
      Context ctx = this.context;
      try {
         if (!isBatchComplete(batch)) return false;
         SharedPreferences prefs = PreferencesHelper.getPreferences(ctx);
         String teamId = prefs.getString("current_team_id", "");
         if (teamId.isEmpty()) return false;

         HashMap<String, Object> productData = toProductMap(batch);
         productData.put("teamId", teamId);

         HashMap<String, Object> params = new HashMap<>();
         params.put("productBatch", productData);
         params.put("teamId", teamId);
         params.put("operatorName", operatorName);
         params.put("operatorRole", operatorRole);
         params.put("deviceId", PreferencesHelper.getPreferences(ctx).getString("device_id", ""));
         params.put("userId", getCurrentUserId());
         params.put("timestamp", new Date().toString());

         Map<String, Object> result = decryptPayloadEnc(callCloudFunction("syncSingleProductBatch", params, teamId, getCurrentUserId()));
         return result != null && Boolean.TRUE.equals(result.get("success"));
      } catch (Exception e) {
         return false;
      }
   }

   public boolean sendProductBatchModification(BatchRecord batch, String modifierName, String modifierRole, String changes) {
      Context ctx = this.context;
      try {
         if (!isBatchComplete(batch)) return false;
         SharedPreferences prefs = PreferencesHelper.getPreferences(ctx);
         String teamId = prefs.getString("current_team_id", "");
         if (teamId.isEmpty()) return false;

         HashMap<String, Object> productData = toProductMap(batch);
         productData.put("teamId", teamId);

         HashMap<String, Object> params = new HashMap<>();
         params.put("productBatch", productData);
         // The same map object is sent under both productBatch and modifiedBatch, and the modifier
         // is sent under both the operator keys and the modifier keys.
         params.put("modifiedBatch", productData);
         params.put("teamId", teamId);
         params.put("operatorName", modifierName);
         params.put("operatorRole", modifierRole);
         params.put("modifierName", modifierName);
         params.put("modifierRole", modifierRole);
         params.put("deviceId", PreferencesHelper.getPreferences(ctx).getString("device_id", ""));
         params.put("userId", getCurrentUserId());
         params.put("timestamp", new Date().toString());
         params.put("changes", changes);

         Map<String, Object> result = decryptPayloadEnc(callCloudFunction("syncProductBatchModification", params, teamId, getCurrentUserId()));
         return result != null && Boolean.TRUE.equals(result.get("success"));
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * A null response gives null. A reply whose flag is not Boolean true is returned unchanged, and
    * so is one that lacks a payloadEnc map, the iv or ciphertext strings, a stored key, a 32-byte
    * key or at least 16 ciphertext bytes. Malformed Base64 or any failure during decryption or
    * JSON parsing gives null instead, a tag mismatch included.
    */
   public static Map<String, Object> decryptPayloadEnc(Map<String, Object> response) {
      if (response == null) return null;
      try {
         Object encFlag = response.get("");
         if (!(encFlag instanceof Boolean) || !((Boolean) encFlag).booleanValue()) return response;
         Object encObj = response.get("payloadEnc");
         if (!(encObj instanceof Map)) return response;
         Map encMap = (Map) encObj;
         String ivB64 = (String) encMap.get("");
         String ctB64 = (String) encMap.get("");
         if (ivB64 == null || ctB64 == null) return response;
         String keyB64 = SecureKeyStore.getNotifyEncKey();
         if (keyB64 == null) return response;
         byte[] keyBytes = Base64.decode(keyB64, 0);
         if (keyBytes.length != 32) return response;
         byte[] iv = Base64.decode(ivB64, 0);
         byte[] ct = Base64.decode(ctB64, 0);
         if (ct.length < 16) return response;
         // The last 16 bytes are the 128-bit GCM tag. For a 50-byte ct, bytes 0 to 33 are cipher
         // data and bytes 34 to 49 are the tag, which is fed back through update so that doFinal
         // can check it.
         byte[] cipherData = Arrays.copyOfRange(ct, 0, ct.length - 16);
         byte[] tag = Arrays.copyOfRange(ct, ct.length - 16, ct.length);
         Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
         GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
         cipher.init(2, keySpec, gcmSpec);
         cipher.updateAAD(new byte[0]);
         byte[] part1 = new byte[0];
         if (cipherData.length > 0) part1 = cipher.update(cipherData);
         cipher.update(tag);
         byte[] part2 = cipher.doFinal();
         byte[] data = null;
         // update may return null or an empty array while GCM holds output until the tag is
         // checked, so the plaintext is whichever of part1 and part2 is non-empty, or both joined.
         if (part1 != null && part1.length != 0) {
            if (part2 != null && part2.length != 0) {
               data = new byte[part1.length + part2.length];
               System.arraycopy(part1, 0, data, 0, part1.length);
               System.arraycopy(part2, 0, data, part1.length, part2.length);
            } else {
               data = part1;
            }
         } else if (part2 != null) {
            data = part2;
         } else {
            data = new byte[0];
         }
         String json = new String(data, StandardCharsets.UTF_8);
         Type mapType = (new MapTypeToken()).getType();
         return (Map) (new TaskExecutor2((byte) 4)).fromJson(json, mapType);
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Maps the action name to a numeric operation code, builds the payload JSON and hands an
    * OfflineOperation to the manager's executor. For example, HARD_DELETE becomes 6 and RESTORE
    * becomes 3, while an unknown action returns before anything is built. Exceptions are logged as
    * warnings, not thrown.
    */
   public void dispatchBatchAction(BatchRecord batch, String action, String teamId, String operatorName, String operatorRole) {
      try {
         int actionType;
         switch (action) {
            case "MARK_PROCESSED":
               actionType = 4;
               break;
            case "UNMARK_PROCESSED":
               actionType = 5;
               break;
            case "HARD_DELETE":
               actionType = 6;
               break;
            case "SOFT_DELETE":
               actionType = 2;
               break;
            case "RESTORE":
               actionType = 3;
               break;
            default:
               return;
         }
         String payloadJson = buildBatchPayload(batch, teamId);

         OfflineOperationManager manager = OfflineOperationManager.getInstance(this.context);
         OfflineOperation entity = new OfflineOperation(actionType, batch.getBatchId(), teamId, operatorName, operatorRole, payloadJson);
         // Hand the operation over to the manager's background executor
         manager.executor.execute(new TaskRunnable2(manager, entity, (byte) 23));
      } catch (Exception e) {
         Log.w("RealTimeProductSync", "" + e.getMessage());
      }
   }

   /** In a team, sends a batch's processed mark (or its removal) through the offline operation queue. */
   public void sendProcessedMark(BatchRecord batch) {
      SharedPreferences prefs = PreferencesHelper.getPreferences(this.context);
      String teamId = prefs.getString("current_team_id", "");
      if (!teamId.isEmpty()) {
         // The action follows the batch's current isChecked value, and the role label is one of
         // two fixed strings picked by the stored is_admin flag.
         dispatchBatchAction(batch, batch.isChecked() ? "MARK_PROCESSED" : "UNMARK_PROCESSED", teamId,
               prefs.getString("user_name", ""), prefs.getBoolean("is_admin", false) ? "管理员" : "队员");
      }
   }

   /**
    * Calls the named cloud function and casts its reply to a map. When operatorId is blank, the
    * stored user id is used instead.
    */
   public Map<String, Object> callCloudFunction(String functionName, HashMap<String, Object> params, String teamId, String operatorId) throws ParseException {
      Context ctx = this.context;
      String uid = operatorId;
      if (uid == null || uid.trim().isEmpty()) {
         uid = getCurrentUserId();
      }
      // A session is ensured only when a user id is known; with no id the call goes ahead without
      // one. If ensureSession returns false or throws, the failure is reported with code 209 and
      // null is returned without calling the function.
      boolean allowed = uid == null || uid.trim().isEmpty();
      if (!allowed) {
         boolean sessionOk = false;
         try {
            sessionOk = SessionManager.getInstance(ctx).ensureSession(teamId, uid);
         } catch (Exception e) {
         }
         if (!sessionOk) {
            ExceptionUtil.report(209, "无法建立有效的用户会话");
            return null;
         }
      }
      // An existing userId entry is kept; only a missing one is filled in from uid.
      if (uid != null && !uid.trim().isEmpty() && !params.containsKey("userId")) {
         params.put("userId", uid);
      }
      RequestSigner.attachSignature(ctx, params);
      try {
         Object result = ParseCloud.callFunction(functionName, params);
         return (Map<String, Object>) result;
      } catch (ParseException e) {
         // On a session error with a non-null uid, the session is ensured once more and the
         // function is called a second time with a fresh signature, and an exception from that
         // retry propagates. Otherwise, or when the new session fails, the first exception is
         // rethrown.
         if (SessionManager.isSessionError(e) && uid != null) {
            boolean retrySessionOk = false;
            try {
               retrySessionOk = SessionManager.getInstance(ctx).ensureSession(teamId, uid);
            } catch (Exception e2) {
            }
            if (retrySessionOk) {
               RequestSigner.attachSignature(ctx, params);
               Object result = ParseCloud.callFunction(functionName, params);
               return (Map<String, Object>) result;
            }
         }
         throw e;
      }
   }
}
