/*
 * Animator update listener of the scanner overlay: stores the scan line's progress and redraws.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.example.hxhcheckapp.widget.BarcodeScannerOverlayView;

public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BarcodeScannerOverlayView view;
    public final byte kind;

    public AnimatorUpdateListener(BarcodeScannerOverlayView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.scanProgress = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
