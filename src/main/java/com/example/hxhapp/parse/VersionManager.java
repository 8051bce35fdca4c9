/*
 * Tracks a version counter for each objectId. The counters live in a concurrent map that is
 * mirrored as JSON in the "version_manager" preferences under "version_map". The constructor loads
 * the saved map once. bumpVersion increments one counter, writes it into the object and saves the
 * whole map again.
 */
package com.example.hxhapp.parse;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BatchRecord;
import com.google.gson.reflect.TypeToken;
import unnamed.TaskExecutor2;

public class VersionManager {
    /**
     * Not volatile; every access goes through the synchronized getInstance.
     */
    public static VersionManager instance;
    public final Context context;
    public final ConcurrentHashMap<String, Long> versionMap = new ConcurrentHashMap<>();
    /**
     * Does the JSON conversion of versionMap, both when loading and when saving.
     */
    public final TaskExecutor2 jsonHelper = new TaskExecutor2((byte) 4);

    @SuppressWarnings("unchecked")
    private VersionManager(Context context) {
        this.context = context.getApplicationContext();
        SharedPreferences prefs = this.context.getSharedPreferences("version_manager", Context.MODE_PRIVATE);
        String json = prefs.getString("version_map", null);
        if (json != null) {
            // The saved JSON is read back as a HashMap<String, Long>, the same shape that toJson
            // writes from versionMap.
            Type type = new TypeToken<HashMap<String, Long>>() {}.getType();
            Map<String, Long> map = (Map<String, Long>) jsonHelper.fromJson(json, type);
            versionMap.clear();
            versionMap.putAll(map);
        }
    }

    public static synchronized VersionManager getInstance(Context context) {
        if (instance == null) {
            instance = new VersionManager(context);
        }
        return instance;
    }

    /**
     * 更新版本号
     */
    public final synchronized void bumpVersion(BatchRecord obj) {
        // Objects without an id are neither counted nor saved.
        if (obj.getObjectId() == null) return;
        String objectId = obj.getObjectId();

        // A missing id starts at 0, so the first bump gives 1, and a stored 1 becomes 2.
        Long v = versionMap.getOrDefault(objectId, 0L);
        v++;
        try {
            // A failure in setVersion is ignored; the counter still advances and is still saved.
            obj.setVersion(v);
        } catch (Exception ignored) {
        }
        versionMap.put(objectId, v);
        SharedPreferences prefs = context.getSharedPreferences("version_manager", Context.MODE_PRIVATE);
        // The whole map is serialized on every bump, so each write grows with the number of
        // tracked ids.
        String json = jsonHelper.toJson(versionMap);
        // 使用 apply() 而非 commit()，它是异步的
        prefs.edit().putString("version_map", json).apply();
    }


    /**
     * 冲突解决策略
     */
    @Deprecated
    public enum ConflictResolutionStrategy {
        LOCAL_WINS,      // 本地修改优先
        REMOTE_WINS,     // 远程修改优先
        NEWEST_WINS,     // 最新修改优先（根据修改时间）
        MERGE            // 合并修改
    }
}
