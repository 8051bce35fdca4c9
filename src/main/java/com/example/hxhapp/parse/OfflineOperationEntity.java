/*
 * Row model for the offline_operations queue. The no-argument constructor stamps createdAt with
 * the current time and starts each record as PENDING, with zero retries, zero lastRetryAt and
 * version 0.
 */
package com.example.hxhapp.parse;

public class OfflineOperationEntity {

    public long operationId;

    public String operationType;
    public String teamId;
    public String jsonData; // 序列化后的操作数据
    public long createdAt;
    public int retryCount;
    public long lastRetryAt;
    public int dataVersion; // 数据版本号
    public String status; // "PENDING", "PROCESSING", "FAILED", "COMPLETED"

    public OfflineOperationEntity() {
        this.createdAt = System.currentTimeMillis();
        this.retryCount = 0;
        this.lastRetryAt = 0;
        this.dataVersion = 0;
        this.status = "PENDING";
    }
}
