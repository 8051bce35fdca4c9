/*
 * Gson type token for a Map<String, Object>.
 */
package com.example.hxhapp;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public final class StringObjectAliasToken extends TypeToken<Map<String, Object>> {
    public final Type type = getType();
}
