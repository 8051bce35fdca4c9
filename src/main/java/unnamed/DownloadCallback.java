/*
 * Saves the downloaded commodity workbook to the given path and then imports it, with the same
 * progress dialog; a failed download closes the dialog and says why.
 */
package unnamed;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.MainActivityWithNav;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class DownloadCallback implements Callback {
    public final MainActivityWithNav activity;
    public final AlertDialog dialog;
    public final String path;

    public DownloadCallback(MainActivityWithNav activity, AlertDialog dialog, String path) {
        this.activity = activity;
        this.dialog = dialog;
        this.path = path;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls onFailure on its own thread, so the error is passed to the UI thread, where
        // ImportCallback kind 3 closes the dialog and reports it.
        activity.runOnUiThread(() -> new ImportCallback(activity, dialog, (byte) 3).onError(e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            // A non-success status or a missing body becomes an IOException such as "HTTP 404",
            // which the catch below sends to onFailure.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            File file = new File(path);
            // try-with-resources closes both streams even when copying fails; a file already at
            // path is overwritten.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                // Copies in 8 KB chunks until read returns -1 at the end of the body.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            }
            // The import starts from the UI thread with the saved file's Uri, and ImportCallback
            // kinds 2 and 3 handle success and failure on the same dialog.
            activity.runOnUiThread(() -> BackgroundExecutor.execute(
                    new ImportTask(activity, Uri.fromFile(file), (byte) 23),
                    new ImportCallback(activity, dialog, (byte) 2),
                    new ImportCallback(activity, dialog, (byte) 3)));
        } catch (IOException e) {
            // Errors while writing the file take the same path as a failed download.
            onFailure(call, e);
        } finally {
            // The response is closed on every path, including after an error.
            response.close();
        }
    }
}
