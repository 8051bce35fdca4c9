/*
 * Android binder interface that creates a BarcodeScannerHandle from wrapped options and a zzba
 * argument.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzba;

public interface BarcodeScannerFactory2 extends IInterface {
    public BarcodeScannerHandle newBarcodeScanner(ObjectWrapper options, zzba captured);
}
