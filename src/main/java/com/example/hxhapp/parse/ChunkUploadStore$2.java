/*
 * FileFilter accepting regular files named with the chunk prefix and suffix, such as
 * chunk_0001.json; it ignores its constructor argument.
 */
package com.example.hxhapp.parse;

import java.io.File;
import java.io.FileFilter;

class ChunkUploadStore$2 implements FileFilter {
    public ChunkUploadStore$2(ChunkUploadStore store) {}

    @Override
    public boolean accept(File f) {
        String name = f.getName();
        return f.isFile() && name.startsWith(ChunkUploadStore.CHUNK_PREFIX) && name.endsWith(ChunkUploadStore.CHUNK_SUFFIX);
    }
}
