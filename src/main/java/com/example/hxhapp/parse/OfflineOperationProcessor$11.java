/*
 * Empty TypeToken subclass whose generic supertype keeps ArrayList<BatchRecord> available at
 * runtime.
 */
package com.example.hxhapp.parse;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;
import unnamed.BatchRecord;

class OfflineOperationProcessor$11 extends TypeToken<ArrayList<BatchRecord>> {
    public OfflineOperationProcessor$11(OfflineOperationProcessor processor) {}
}
