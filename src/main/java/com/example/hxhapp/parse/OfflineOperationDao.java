/*
 * Data-access contract for stored offline operations. It covers insert, update and delete, status
 * changes that take an id and sometimes a timestamp, and counts, queries and bulk deletes filtered
 * by type list, team id or a maxRetries ceiling. Methods returning int report a number of rows.
 */
package com.example.hxhapp.parse;

import java.util.List;

public interface OfflineOperationDao {

    /**
     * Returns a long, the same type the markAs methods take as an id.
     */
    long insert(OfflineOperationEntity entity);

    void update(OfflineOperationEntity entity);

    void delete(OfflineOperationEntity entity);

    void markAsCompleted(long id);

    void markAsFailed(long id, long timestamp);

    void markAsProcessing(long id, long timestamp);

    List<OfflineOperationEntity> getPendingOperations(int maxRetries);

    List<OfflineOperationEntity> getPendingOperationsByTypes(List<String> types, int maxRetries);

    List<OfflineOperationEntity> getPendingOperationsForTeam(String teamId);

    int getExhaustedFailedCountByTypes(List<String> types, int maxRetries);

    int cleanupOldOperationsByTypes(long timeout, List<String> types);

    int cleanupOldOperations(long timeout);

    int getPendingCount();

    int getPendingCountByTypes(List<String> types);

    int getRetryableCountByTypes(List<String> types, int maxRetries);

    /**
     * The limit argument caps how many retryable operations come back in one call.
     */
    List<OfflineOperationEntity> getRetryableOperationsByTypes(List<String> types, int maxRetries, int limit);

    int deleteMaxRetriesExceeded(int maxRetries);

    int deleteMaxRetriesExceededByTypes(int maxRetries, List<String> types);

    int getTotalCount();

    int deleteCompleted();

    int deleteCompletedByTypes(List<String> types);

    /**
     * 将卡在 processing 状态且超时的指定类型操作重置为 failed
     */
    int markStaleProcessingAsFailedByTypes(List<String> types, long timeoutThreshold);

    /**
     * Takes the same types and maxRetries arguments as getExhaustedFailedCountByTypes.
     */
    int resetExhaustedFailedToPendingByTypes(List<String> types, int maxRetries);

    /**
     * 删除指定团队的操作
     */
    int deleteByTeamId(String teamId);

    /**
     * 删除指定团队+指定类型的操作
     */
    int deleteByTeamIdAndTypes(String teamId, List<String> types);

    int deleteByTypes(List<String> types);
}
