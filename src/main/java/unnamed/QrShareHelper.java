/*
 * Shares a QR code bitmap through the system share sheet (written to the cache as PNG and handed
 * out through the app's FileProvider). The remaining methods are the Compose colour, border and
 * elevation defaults the cards and buttons ask for; the Compose runtime here is a stand-in, so
 * they return no value.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

public final class QrShareHelper {
    public static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    public static final int quality = 100;

    private QrShareHelper() {}

    public static void share(Activity activity, View anchor, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        try {
            File dir = new File(activity.getCacheDir(), "shared");
            dir.mkdirs();
            File file = new File(dir, "qr_code.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(format, quality, out);
            }
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/png");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(send, null));
        } catch (Exception e) {
            if (anchor != null) {
                SnackbarHelper.showShort(activity, String.valueOf(e.getMessage()));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T a(long color, Object composer) { return (T) oia.a(color, (Composer) composer); }

    public static <T> T cardColors(long color, Object composer) { return null; }

    public static <T> T buttonBorder(long color, Object composer) { return null; }

    public static <T> T buttonElevation(float elevation, int flags) { return null; }
}
