/*
 * Imports a product catalog picked with the file chooser: copies it into the cache on a worker
 * thread, then runs the usual ImportTask on it.
 */
package unnamed;

import android.net.Uri;

import com.example.hxhapp.MainActivity;

import java.io.File;

public final class UriImportTask {
    public final MainActivity activity;

    public UriImportTask(MainActivity activity) {
        this.activity = activity;
    }

    public final void execute(Uri... uris) {
        new Thread(() -> {
            try {
                File file = MainActivity.copyUriToCache(activity, uris[0]);
                activity.runOnUiThread(() -> new ImportTask(activity, new FileCallbacks(file, (byte) 6))
                        .execute(new String[]{file.getAbsolutePath()}));
            } catch (Exception e) {
                activity.runOnUiThread(() -> SnackbarHelper.show2(activity, "导入商品档案失败：" + e.getMessage(), true, 1));
            }
        }, "uri-import").start();
    }
}
