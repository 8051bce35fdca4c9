/*
 * The PP-OCR recognizer behind the scanner's date OCR: the recognition model is copied out of the
 * assets and loaded into a Paddle Lite predictor, with the character keys as labels.
 */
package unnamed;

import android.content.Context;

import com.baidu.paddle.lite.PaddlePredictor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class InkjetDateOcr {
    public volatile ArrayList labels;
    public volatile PaddlePredictor predictor;

    /* Copies an asset into the files directory once and returns the copy. */
    public static File copyAsset(Context context, String name) throws IOException {
        File out = new File(context.getFilesDir(), name);
        if (out.exists() && out.length() > 0) {
            return out;
        }
        File tmp = new File(context.getFilesDir(), name + ".tmp");
        try (InputStream in = context.getAssets().open(name); OutputStream os = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
        if (!tmp.renameTo(out)) {
            throw new IOException("Could not move " + tmp + " to " + out);
        }
        return out;
    }

    /* The file's lines, one label each. */
    public static ArrayList readLines(File file) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        }
        return lines;
    }
}
