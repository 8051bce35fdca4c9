/* Stand-in for a font request's result (renamed): status 0 with the typeface, or the failure status. */
package unnamed;

import android.graphics.Typeface;

public final class FontRequestResult {
    public final int status;
    public final Typeface typeface;

    public FontRequestResult(int status, Typeface typeface) {
        this.status = status;
        this.typeface = typeface;
    }
}
