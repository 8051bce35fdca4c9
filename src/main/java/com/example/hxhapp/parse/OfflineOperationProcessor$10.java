/*
 * Empty TypeToken subclass whose generic supertype keeps Map<String, Object> available at runtime.
 */
package com.example.hxhapp.parse;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

class OfflineOperationProcessor$10 extends TypeToken<Map<String, Object>> {
    public OfflineOperationProcessor$10(OfflineOperationProcessor processor) {}
}
