/*
 * Makes QR code bitmaps with ZXing: a code of any text at a given size, and the LAN pairing code
 * that EnhancedLanSyncActivity.startClientSync reads (JSON with ssid and ip). Null when encoding fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

/**
 * Both methods end in the size-and-text generate. It encodes the text with ZXing's QRCodeWriter
 * and copies the module matrix, pixel by pixel, into a black-and-white ARGB bitmap. The pairing
 * variant first wraps ssid and ip into a JSON string. Failures come back as null, so callers must
 * check the result.
 */
public abstract class QrCodeGenerator {
    public static final int DEFAULT_SIZE = 512;

    public static Bitmap generate(int size, String content) {
        try {
            // UTF-8 lets text outside ASCII, such as a network name, be encoded. A margin of 1
            // keeps the quiet zone at one module instead of the wider default.
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            // A negative size makes encode throw IllegalArgumentException, which is caught below
            // and turned into null.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // The matrix can be larger than requested when the code does not fit, so the bitmap
            // takes its size from the matrix, not from size.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row: pixel (x, y) goes to y * width + x. In a
                    // 512-wide matrix, (3, 2) lands at 1027.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    public static Bitmap generate(String ssid, String address) {
        try {
            JSONObject code = new JSONObject();
            // A null ssid or address becomes an empty string, so the JSON always carries both
            // keys.
            code.put("ssid", ssid == null ? "" : ssid);
            code.put("ip", address == null ? "" : address);
            return generate(DEFAULT_SIZE, code.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
