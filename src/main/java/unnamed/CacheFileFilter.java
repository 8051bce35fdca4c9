/*
 * Accepts the update cache files (downloaded apk, partial download and its metadata) by their
 * hxh_update_ name prefix.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class CacheFileFilter implements FileFilter {
    public final AppUpdateManager manager;

    public CacheFileFilter(AppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().startsWith("hxh_update_");
    }
}
