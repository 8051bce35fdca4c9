/*
 * Touch handling by kind: 0 clears a search field when its end (clear) icon is tapped; 5, 6 and 7
 * feed the scanner screens' pinch-zoom detector and focus where a single tap lifts (5 the check
 * app's scanner, 6 the smart barcode scanner, 7 the QR scanner).
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.EditText;

import com.example.hxhapp.SmartQRCodeScannerActivity;

/**
 * target is typed Object and cast by kind: an EditText for kind 0, otherwise one of three scanner
 * activities; a target that does not match its kind throws ClassCastException on the first touch.
 */
public final class ListTouchListener implements View.OnTouchListener {
    public final Object target;
    public final byte kind;

    public ListTouchListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 0) {
            EditText field = (EditText) target;
            // Index 2 of the relative compound drawables is the end drawable; without one, every
            // touch falls through.
            Drawable clear = field.getCompoundDrawablesRelative()[2];
            // A tap counts only on ACTION_UP at or right of the icon's left edge, e.g. width 600,
            // end padding 24 and a 48-wide icon give x >= 528.
            if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= field.getWidth() - field.getPaddingEnd() - clear.getBounds().width()) {
                field.setText("");
                return true;
            }
            // Returning false lets the field handle other touches itself, such as placing the
            // cursor.
            return false;
        }
        ScaleGestureDetector detector;
        if (kind == 5) {
            detector = ((com.example.hxhcheckapp.SmartBarcodeScannerActivity) target).scaleDetector;
        } else if (kind == 6) {
            detector = ((com.example.hxhapp.SmartBarcodeScannerActivity) target).scaleDetector;
        } else {
            detector = ((SmartQRCodeScannerActivity) target).scaleDetector;
        }
        // Every event reaches the detector first, so pinch gestures are tracked across the whole
        // touch sequence.
        detector.onTouchEvent(event);
        // Focus follows only a lift that is not part of a pinch; true is passed to focusAt as is.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !detector.isInProgress()) {
            float x = event.getX();
            float y = event.getY();
            if (kind == 5) {
                ((com.example.hxhcheckapp.SmartBarcodeScannerActivity) target).focusAt(x, y, true);
            } else if (kind == 6) {
                ((com.example.hxhapp.SmartBarcodeScannerActivity) target).focusAt(x, y, true);
            } else {
                ((SmartQRCodeScannerActivity) target).focusAt(x, y, true);
            }
            // performClick keeps the view's click handling and accessibility events in step with
            // the consumed touch.
            view.performClick();
        }
        // Every scanner touch is consumed, so the view's own touch handling never receives it.
        return true;
    }
}
