/*
 * Stores a batch upload on disk as one directory per request id under filesDir/batch_upload_queue.
 * Each directory holds metadata.json plus numbered chunk files. The constructor creates the root
 * and deletes request directories last modified more than 48 hours ago. initRequestDir then wipes
 * and recreates a request's directory and writes its QueuedRequestMetadata as JSON through the
 * gson field. chunkFileName defines the chunk naming that ChunkUploadStore$2 filters on. The
 * static file helpers do all reads, writes and deletes.
 */
package com.example.hxhapp.parse;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.SneakyThrows;
import com.google.gson.reflect.TypeToken;
import unnamed.LogUtils;
import unnamed.QueueEntryFilter;
import unnamed.TaskExecutor2;

/**
 * 分块批量上传本地存储
 * 
 * 将批量上传拆分为多个chunk文件，存储到
 * {@code filesDir/batch_upload_queue/{requestId}/} 目录下。
 * 
 */
public class ChunkUploadStore {

    private static final String QUEUE_DIR = "batch_upload_queue";
    private static final String METADATA_FILE = "metadata.json";
    /**
     * The chunk prefix and suffix are package-private so the chunk file filter matches exactly the
     * names chunkFileName produces.
     */
    static final String CHUNK_PREFIX = "chunk_";
    static final String CHUNK_SUFFIX = ".json";

    // TTL: 48小时 = 172800000ms
    private static final long TTL_MS = 48L * 60 * 60 * 1000;

    public final File queueDir;
    /**
     * Converts metadata to JSON in initRequestDir.
     */
    public final TaskExecutor2 gson = new TaskExecutor2((byte) 4);

    // chunk列表的泛型类型
    public final Type chunkListType = new TypeToken<List<Map<String, Object>>>() {
    }.getType();

    /**
     * 请求元数据
     */
    public static class QueuedRequestMetadata {
        public String requestId;
        public String teamId;
        public boolean isAdmin;
        public String deviceId;
        public String uploaderName;
        public String uploaderId;
        public String uploaderRole;
        /**
         * Records how many chunk files the request was split into.
         */
        public int totalChunks;

        public QueuedRequestMetadata() {
        }

        public QueuedRequestMetadata(String requestId, String teamId, boolean isAdmin,
                                     String deviceId, String uploaderName,
                                     String uploaderId, String uploaderRole, int totalChunks) {
            this.requestId = requestId;
            this.teamId = teamId;
            this.isAdmin = isAdmin;
            this.deviceId = deviceId;
            this.uploaderName = uploaderName;
            this.uploaderId = uploaderId;
            this.uploaderRole = uploaderRole;
            this.totalChunks = totalChunks;
        }
    }

    public ChunkUploadStore(Context context) {
        queueDir = new File(context.getFilesDir(), QUEUE_DIR);
        if (!queueDir.exists()) {
            queueDir.mkdirs();
        }
        // 清理过期的请求目录（48小时TTL）
        File[] dirs = queueDir.listFiles(new QueueEntryFilter((byte) 0));
        if (dirs != null) {
            long now = System.currentTimeMillis();
            for (File dir : dirs) {
                // A directory last modified 50 hours ago gives 180000000 > 172800000 ms and is
                // removed with everything in it.
                if (now - dir.lastModified() > TTL_MS) {
                    deleteRecursively(dir);
                }
            }
        }
    }

    /**
     * 初始化请求目录并写入元数据
     */
    public final void initRequestDir(String requestId, QueuedRequestMetadata metadata) throws IOException {
        // A null or empty id writes nothing and logs nothing.
        if (TextUtils.isEmpty(requestId)) return;
        File reqDir = requestDir(requestId);
        // An existing directory is removed first so chunks from an earlier attempt with the same
        // id can't mix with the new ones.
        if (reqDir.exists()) {
            deleteRecursively(reqDir);
        }
        // If the directory can't be created, the failure is logged and no metadata file is
        // written.
        if (!reqDir.mkdirs()) {
            LogUtils.log("Unable to create chunk directory for request " + requestId);
            return;
        }
        File metaFile = new File(reqDir, METADATA_FILE);
        writeFile(metaFile, gson.toJson(metadata));
    }

    public final File requestDir(String requestId) {
        return new File(queueDir, requestId);
    }

    /**
     * chunk文件名，例如 chunk_0001.json
     */
    public static String chunkFileName(int chunkNo) {
        // Zero-pads to four digits, so chunk 7 gives chunk_0007.json and 12345 gives
        // chunk_12345.json; names sort in numeric order up to 9999.
        return String.format(Locale.US, "%s%04d%s", CHUNK_PREFIX, chunkNo, CHUNK_SUFFIX);
    }

    // --- File I/O ---

    @SneakyThrows
    public static void writeFile(File file, String content) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file, false));
            writer.write(content);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    public static String readFile(File file) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks and none are added back, so multi-line content comes
                // back joined; single-line JSON is returned unchanged.
                sb.append(line);
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return sb.toString();
    }

    /**
     * Deletes depth-first so each directory is empty before its own delete; the boolean results of
     * delete are not checked.
     */
    public static void deleteRecursively(File dir) {
        if (!dir.exists()) return;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                } else {
                    child.delete();
                }
            }
        }
        dir.delete();
    }
}
