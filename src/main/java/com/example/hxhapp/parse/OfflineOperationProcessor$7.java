/*
 * Empty TypeToken subclass whose generic supertype keeps Map<String, Object> available at runtime.
 */
package com.example.hxhapp.parse;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

class OfflineOperationProcessor$7 extends TypeToken<Map<String, Object>> {
    public OfflineOperationProcessor$7(OfflineOperationProcessor processor) {}
}
