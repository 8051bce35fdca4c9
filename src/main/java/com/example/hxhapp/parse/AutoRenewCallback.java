package com.example.hxhapp.parse;

/**
 * 自动续期回调接口
 */
public interface AutoRenewCallback<T> {
    /**
     * 成功回调
     */
    void onSuccess(T data);

    /**
     * 失败回调
     */
    void onError(String errorMessage);

    /**
     * 正在续期回调（可选）
     */
    default void onRenewing() {
    }

    /**
     * 重试操作回调（可选）
     */
    default void onRetrying() {
    }
}
