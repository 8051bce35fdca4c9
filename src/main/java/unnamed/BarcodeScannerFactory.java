package unnamed;

import java.util.concurrent.Executor;

/**
 * Factory for barcode scanner.
 */
public abstract class BarcodeScannerFactory {
    public static final float RATIO = 0.38F;

    public static aw9 createScanner(jx options) {
        os9 factory = (os9) nv4.c().a(os9.class);
        o9a scanner = (o9a) factory.a.i(options);
        Executor executor = (Executor) factory.b.a.get();
        yva modelLoader = hwa.b(DeviceUtils.c() != true ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
        nv4 app = factory.c;
        return new aw9(options, scanner, executor, modelLoader, app);
    }
}
