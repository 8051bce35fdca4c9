/*
 * Typeface callback for two kinds of target, with mode deciding how target is cast and handled; a
 * target of the wrong type for its mode fails with ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

// Mode 0 refreshes a Chip's text, other modes mark a TextWidthTracker as dirty.
public final class ChipTypefaceCallback extends ChipCallback {
    public final byte mode;

    public final Object target;

    public ChipTypefaceCallback(Object target, byte b) {
        this.mode = b;
        this.target = target;
    }

    private final void noOp(int value) {}

    @Override
    public final void onFontRetrievalFailed(int i) {
        // On failure, mode 0 does nothing, so the chip keeps its current text.
        switch (this.mode) {
            case 0:
                return;
            default:
                TextWidthTracker tracker = ((TextWidthTracker) this.target);
                tracker.widthDirty = true;
                // When listenerRef.get() returns null the width stays marked dirty but no listener
                // is told.
                TextSizeListener listener = (TextSizeListener) tracker.listenerRef.get();
                if (listener != null) {
                    listener.onTextSizeChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (this.mode) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipTextHolder holder = chip.e;
                // Uses the holder read from chip.e when its shouldDrawText is true, otherwise
                // re-sets the chip's own current text; requestLayout and invalidate then force a
                // new measure and redraw.
                chip.setText(holder.shouldDrawText ? holder.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // When z is true the tracker is left untouched; only a false z marks the width
                // dirty and notifies the listener.
                if (z) {
                    return;
                }
                TextWidthTracker tracker = (TextWidthTracker) this.target;
                tracker.widthDirty = true;
                TextSizeListener listener = (TextSizeListener) tracker.listenerRef.get();
                if (listener != null) {
                    listener.onTextSizeChanged();
                    return;
                }
                return;
        }
    }
}
