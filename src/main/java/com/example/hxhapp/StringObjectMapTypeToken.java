/*
 * Subclass fixing GenericTypeToken to Map<String, Object>; adds no behaviour.
 */
package com.example.hxhapp;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

class StringObjectMapTypeToken extends TypeToken<Map<String, Object>> {
    public StringObjectMapTypeToken() {}
}
