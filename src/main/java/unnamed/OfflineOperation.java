/*
 * One queued offline batch operation: its type code (1 new product ... 7), the local batch id, the
 * team and operator, the time it was queued and the JSON payload replayed when the device is
 * online again. fromJson reads the envelope that OfflineOperationManager.enqueue writes.
 */
package unnamed;

import org.json.JSONObject;

public class OfflineOperation {
    public long operationId;
    public int type;
    public int operationType;
    public long productBatchId;
    public long batchId;
    public String teamId;
    public String operatorName;
    public String operatorRole;
    public long timestamp;
    public String jsonData;

    public OfflineOperation() {
        this.timestamp = System.currentTimeMillis();
    }

    public OfflineOperation(int type, long batchId, String teamId, String operatorName, String operatorRole, String jsonData) {
        this();
        this.type = type;
        this.operationType = type;
        this.productBatchId = batchId;
        this.batchId = batchId;
        this.teamId = teamId;
        this.operatorName = operatorName;
        this.operatorRole = operatorRole;
        this.jsonData = jsonData;
    }

    /* Reads the stored envelope; the type is stored by name and turned back into its code. */
    public static OfflineOperation fromJson(JSONObject json) {
        OfflineOperation op = new OfflineOperation();
        op.operationId = json.optLong("id", 0L);
        Object type = json.opt("operationType");
        int code = 0;
        if (type instanceof Number) {
            code = ((Number) type).intValue();
        } else if (type != null) {
            for (int candidate : ColorTypeMapper.values(7)) {
                if (String.valueOf(type).equals(HttpStatusMapper.nameOf(candidate))) {
                    code = candidate;
                }
            }
        }
        op.type = code;
        op.operationType = code;
        op.productBatchId = json.optLong("productBatchId", 0L);
        op.batchId = op.productBatchId;
        op.teamId = json.optString("teamId", null);
        op.operatorName = json.optString("operatorName", null);
        op.operatorRole = json.optString("operatorRole", null);
        op.timestamp = json.optLong("timestamp", op.timestamp);
        op.jsonData = json.has("extraData") ? json.optString("extraData", null) : null;
        return op;
    }
}
