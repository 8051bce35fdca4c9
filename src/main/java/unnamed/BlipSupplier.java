/*
 * Supplies one value of an EscherBitmapBlip on demand, chosen by kind: 0 returns
 * EscherBitmapBlip.c(blip), 1 returns the UID and any other value returns the marker.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherBitmapBlip;

public final class BlipSupplier implements Supplier {
    public final byte kind;
    public final EscherBitmapBlip blip;

    public BlipSupplier(EscherBitmapBlip blip, byte kind) {
        this.kind = kind;
        this.blip = blip;
    }

    @Override public Object get() {
        switch (this.kind) {
            case 0:
                return EscherBitmapBlip.c(blip);
            case 1:
                return blip.getUID();
            default:
                return blip.getMarker();
        }
    }
}
