package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/* Stand-in for AndroidX TypefaceCompatUtil.mmap (renamed): maps a font file read-only. */
public final class FontFileReader {
    private FontFileReader() {
    }

    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        // This stub takes no CancellationSignal and passes null, unlike TypefaceCompatUtil.mmap,
        // which hands its signal to openFileDescriptor.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }
}
