package unnamed;

/* Stand-in for ML Kit's device/model check (renamed): whether the bundled barcode model is in
 * the app. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isThickSupported() {
        try {
            Class.forName("com.google.mlkit.vision.barcode.bundled.internal.ThickBarcodeScannerCreator");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean c() {
        return isThickSupported();
    }
}
