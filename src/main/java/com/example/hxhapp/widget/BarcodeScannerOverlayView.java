/*
 * The scanner overlay of the main app's scanner layouts: the same viewfinder, mask, candidate box
 * and scan line as the check app's overlay.
 */
package com.example.hxhapp.widget;

import android.content.Context;
import android.util.AttributeSet;

public class BarcodeScannerOverlayView extends com.example.hxhcheckapp.widget.BarcodeScannerOverlayView {
    public BarcodeScannerOverlayView(Context context) {
        super(context);
    }

    public BarcodeScannerOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarcodeScannerOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
