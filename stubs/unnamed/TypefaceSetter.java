/* Stand-in for a font callback's success task (renamed), kind 4: hands the loaded typeface to its requester. */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceSetter implements Runnable {
    public final ConfigBuilder target;
    public final Typeface typeface;
    public final byte kind;

    public TypefaceSetter(ConfigBuilder target, Typeface typeface, byte kind) {
        this.target = target;
        this.typeface = typeface;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.onSuccess(typeface);
    }
}
