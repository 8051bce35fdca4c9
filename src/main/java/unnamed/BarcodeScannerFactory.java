/*
 * Creates ML Kit barcode scanner clients from caller-supplied options, and also holds a fixed
 * float ratio constant.
 */
package unnamed;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;

/**
 * Factory for barcode scanner.
 */
public abstract class BarcodeScannerFactory {
    public static final float RATIO = 0.38F;

    public static BarcodeScanner createScanner(BarcodeScannerOptions options) {
        // Each call asks ML Kit for a new client.
        return BarcodeScanning.getClient(options);
    }
}
