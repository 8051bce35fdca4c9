/*
 * A FrameLayout exposing four public view slots: two images, a placeholder and an overlay. The
 * constructor leaves all four null for callers to assign.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ThumbnailFrame extends FrameLayout {
    public ImageView primaryImage;
    public ImageView secondaryImage;
    public View placeholderView;
    public ImageView overlayImage;

    public ThumbnailFrame(Context context) {
        super(context);
    }
}
