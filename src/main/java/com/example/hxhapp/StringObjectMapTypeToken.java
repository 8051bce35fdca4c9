/*
 * Subclass fixing GenericTypeToken to Map<String, Object>; adds no behaviour.
 */
package com.example.hxhapp;

import java.util.Map;

import unnamed.GenericTypeToken;

class StringObjectMapTypeToken extends GenericTypeToken<Map<String, Object>> {
    public StringObjectMapTypeToken() {}
}
