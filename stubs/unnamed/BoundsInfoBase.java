package unnamed;

import android.graphics.Rect;

import java.util.List;

/* Stand-in for ML Kit's recognised-text base (renamed): text, bounds, corner points, language. */
public class BoundsInfoBase {
    public final String text;
    public final Rect boundingBox;
    public final List cornerPoints;
    public final String recognizedLanguage;

    public BoundsInfoBase(String text, Rect boundingBox, List cornerPoints, String recognizedLanguage) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.recognizedLanguage = recognizedLanguage;
    }
}
