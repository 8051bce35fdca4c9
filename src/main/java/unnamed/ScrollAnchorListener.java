/*
 * On every scroll in the observed view tree, shows one of two thumbnail images so that the image
 * matches whether the holder's popup now sits above or below its anchor. Nothing changes once the
 * weakly held anchor has been collected, or while the popup is absent or hidden.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public final class ScrollAnchorListener implements ViewTreeObserver.OnScrollChangedListener {
    public final PopupHolder holder;

    public ScrollAnchorListener(PopupHolder popupHolder) {
        this.holder = popupHolder;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        PopupHolder popupHolder = this.holder;
        if (((WeakReference) popupHolder.anchorRef).get() == null) {
            return;
        }
        PopupWindow popupWindow = (PopupWindow) popupHolder.popup;
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        boolean zIsAboveAnchor = ((PopupWindow) popupHolder.popup).isAboveAnchor();
        ThumbnailFrame thumbnailFrame = (ThumbnailFrame) popupHolder.thumbnail;
        if (zIsAboveAnchor) {
            // Visibility 4 is INVISIBLE and 0 is VISIBLE, so the hidden image keeps its layout
            // space and swapping does not resize the frame.
            thumbnailFrame.primaryImage.setVisibility(4);
            thumbnailFrame.secondaryImage.setVisibility(0);
        } else {
            thumbnailFrame.primaryImage.setVisibility(0);
            thumbnailFrame.secondaryImage.setVisibility(4);
        }
    }
}
