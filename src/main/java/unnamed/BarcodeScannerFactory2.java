/*
 * Android binder interface that creates a barcode scanner (zzbn) from wrapped options and a zzba
 * argument.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzba;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbn;

public interface BarcodeScannerFactory2 extends IInterface {
    public zzbn newBarcodeScanner(IObjectWrapper options, zzba captured);
}
